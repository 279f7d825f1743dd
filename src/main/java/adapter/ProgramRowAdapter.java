/*
 * Shows one row for each programme name of a single EpgProgram and fills the start time from the
 * start calendar at the same index. Names set the row count. A row with no matching start entry
 * gets no time text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jrc.im.jrcrebrands.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.player.PlayerActivity2;
import app.vod.EpgProgram;

/**
 * The programmes of the channel shown in the live TV screen's info panel: start time and title, one a row.
 */
public class ProgramRowAdapter extends RecyclerView.Adapter<ProgramRowAdapter.ProgramViewHolder> {

    private final EpgProgram program;
    /**
     * Chooses the time pattern: true gives 24-hour HH:mm, false gives hh:mm with an AM/PM marker.
     */
    private final boolean use24h;

    // layoutSize is the screen's row size setting; the rows here have one size.
    public ProgramRowAdapter(EpgProgram program, Context context, PlayerActivity2 activity, boolean use24h, String layoutSize) {
        this.program = program;
        this.use24h = use24h;
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_list_dialog_epg_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        holder.name.setText(program.getNames().get(position));
        List<Calendar> starts = program.getStartCalendars();
        // Guards a name with no start entry; for example, 5 names and 4 starts leave row 4's time
        // unset.
        if (position < starts.size()) {
            // Locale.US keeps the AM/PM marker in English whatever the device locale; a 14:05
            // start shows as 14:05 or 02:05 PM.
            holder.time.setText(new SimpleDateFormat(use24h ? "HH:mm" : "hh:mm a", Locale.US).format(starts.get(position).getTime()));
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the names alone, so starts beyond the last name are never
        // shown.
        return program.getNames().size();
    }

    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        final TextView name, time;

        ProgramViewHolder(android.view.View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
        }
    }
}
