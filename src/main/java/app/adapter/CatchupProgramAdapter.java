/*
 * Feeds a RecyclerView with catch-up programme rows built from a list of EpgEntry objects, each
 * row showing title, description, start time and full start date. createProgramHolder inflates a
 * row and caches its child views in a ProgramViewHolder. bindProgram then fills those views for
 * one position and attaches focus and click handlers that capture that position. The focus
 * handlers on the row, the title and the download button show the description while one of them is
 * focused, and show the download button only for entries that are not replayable. The row click
 * reports a selected programme to ProgramListener, and the button click reports a download
 * request.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.CatchupProgramAdapterNew$IOException;
import com.jrc.im.jrcrebrands.R;

import app.vod.EpgEntry;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import listeners.ProgramListener;

public class CatchupProgramAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Called from the click handlers, so it must be set before any row can be clicked.
     */
    private ProgramListener listener;
    /**
     * Held by reference and indexed directly by bind positions, so the item count and the bound
     * rows follow whatever this list holds.
     */
    private List<EpgEntry> programs;

    /**
     * Looks up the row's child views once per inflated row, so each rebind of a recycled row only
     * sets values.
     */
    public static class ProgramViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        private TextView timeView;
        private LinearLayout rowLayout;
        private TextView descView;
        private LinearLayout descLayout;
        public TextView fullDateView;
        public ImageButton downloadButton;
        public ImageView okIcon;
        private LinearLayout container;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.timeView = itemView.findViewById(R.id.time);
            this.rowLayout = itemView.findViewById(R.id.row);
            this.descView = itemView.findViewById(R.id.desc);
            this.descLayout = itemView.findViewById(R.id.descLayout);
            this.fullDateView = itemView.findViewById(R.id.fullDate);
            this.downloadButton = itemView.findViewById(R.id.download);
            this.okIcon = itemView.findViewById(R.id.ok);
            this.container = itemView.findViewById(R.id.layout);
        }
    }

    public CatchupProgramAdapter(List<EpgEntry> programs, Context context, ProgramListener listener) {
        this.context = context;
        this.listener = listener;
        this.programs = programs;
    }

    /**
     * Renders the calendar's hour and minute as H:MM, with the hour unpadded and the minute
     * zero-padded: 9 h 5 min gives "9:05", and 14 h 30 min gives "14:30".
     */
    private String formatTime(Calendar calendar) {
        int minute = calendar.get(Calendar.MINUTE);
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        StringBuilder sb = new StringBuilder();
        String str = null;
        if (Integer.parseInt("0") == 0) {
            sb.append(calendar.get(Calendar.HOUR_OF_DAY));
            str = ":";
        }
        sb.append(str);
        sb.append(minuteStr);
        return sb.toString();
    }

    /**
     * Focus handler for the row layout. On gain it reveals the description and, only for entries
     * whose isReplayable() is false, the download button.
     */
    private void onDescFocusChange(ProgramViewHolder holder, int position, View view, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.descLayout.setVisibility(View.VISIBLE);
                if (!programs.get(position).isReplayable()) {
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            holder.descLayout.setVisibility(View.GONE);
            // Otherwise moving focus from the row onto the button would hide the button it just
            // landed on; INVISIBLE rather than GONE keeps the button's space in the layout.
            if (!holder.downloadButton.hasFocus()) {
                holder.downloadButton.setVisibility(View.INVISIBLE);
            }
        } catch (CatchupProgramAdapterNew$IOException unused) {
        }
    }

    /**
     * Focus handler for the title view, using the same show and hide rules as onDescFocusChange;
     * on gain it first hands focus on to the row layout.
     */
    private void onRowFocusChange(ProgramViewHolder holder, int position, View view, boolean hasFocus) {
        if (hasFocus) {
            (Integer.parseInt("0") != 0 ? null : holder.rowLayout).requestFocus();
            holder.descLayout.setVisibility(View.VISIBLE);
            if (!programs.get(position).isReplayable()) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        holder.descLayout.setVisibility(View.GONE);
        if (!holder.downloadButton.hasFocus()) {
            holder.downloadButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static because it needs only the holder. On loss the button hides itself unless focus went
     * into the description layout.
     */
    private static void onDownloadFocusChange(ProgramViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            holder.descLayout.setVisibility(View.VISIBLE);
            return;
        }
        holder.descLayout.setVisibility(View.GONE);
        if (!holder.descLayout.hasFocus()) {
            holder.downloadButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks the row by showing the ok icon, then passes the entry at the captured position to the
     * listener as a download request.
     */
    private void onDownloadClick(ProgramViewHolder holder, int position, View view) {
        CatchupProgramAdapter adapter = null;
        ImageView okIcon = holder.okIcon;
        ProgramListener listener = null;
        if (Integer.parseInt("0") == 0) {
            okIcon.setVisibility(View.VISIBLE);
            adapter = this;
            listener = this.listener;
        }
        listener.onDownloadRequested(adapter.programs.get(position));
    }

    /**
     * Exceptions of type CatchupProgramAdapterNew$IOException raised while reporting the selection
     * are swallowed here.
     */
    private void onRowClick(int i, View view) {
        try {
            this.listener.onProgramSelected(programs.get(i));
        } catch (CatchupProgramAdapterNew$IOException unused) {
        }
    }

    public void bindProgram(ProgramViewHolder holder, int i) {
        String title = this.programs.get(i).getTitle();
        EpgEntry entry = this.programs.get(i);
        String description = entry.getDescription();
        Calendar endTime = this.programs.get(i).getEndTime();
        Calendar startTime = this.programs.get(i).getStartTime();
        holder.nameView.setText(title);
        holder.descView.setText(description);
        try {
            // Moving both calendars to the device zone makes the HOUR_OF_DAY and MINUTE fields
            // that formatTime reads come out in local time; a failure is only printed, and binding
            // goes on.
            startTime.setTimeZone(TimeZone.getDefault());
            endTime.setTimeZone(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Date.toString prints the instant in the default zone in its fixed format.
        holder.fullDateView.setText(startTime.getTime().toString());
        holder.timeView.setText(formatTime(startTime));
        // Holders are recycled, so without the GONE branch a row could keep the icon shown for an
        // earlier catch-up entry.
        if (this.programs.get(i).isCatchUpAvailable()) {
            holder.okIcon.setVisibility(View.VISIBLE);
        } else {
            holder.okIcon.setVisibility(View.GONE);
        }
        // Each lambda captures i from this bind, so a handler acts on whatever entry sits at that
        // index when it fires.
        holder.rowLayout.setOnFocusChangeListener((view, hasFocus) -> onDescFocusChange(holder, i, view, hasFocus));
        holder.nameView.setOnFocusChangeListener((view, hasFocus) -> onRowFocusChange(holder, i, view, hasFocus));
        holder.downloadButton.setOnFocusChangeListener((view, hasFocus) -> onDownloadFocusChange(holder, view, hasFocus));
        holder.downloadButton.setOnClickListener(view -> onDownloadClick(holder, i, view));
        holder.rowLayout.setOnClickListener(view -> onRowClick(i, view));
    }

    /**
     * Inflates without attaching to parent, because RecyclerView adds the row itself; viewType is
     * ignored, so every row uses this one layout.
     */
    public ProgramViewHolder createProgramHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.catchup_program_row_new, parent, false);
        return new ProgramViewHolder(view);
    }

    /**
     * Reports 0 items if reading the size throws CatchupProgramAdapterNew$IOException.
     */
    @Override
    public int getItemCount() {
        try {
            return this.programs.size();
        } catch (CatchupProgramAdapterNew$IOException unused) {
            return 0;
        }
    }

    /**
     * The cast holds because every holder that onCreateViewHolder returns comes from
     * createProgramHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindProgram((ProgramViewHolder) viewHolder, i);
        } catch (CatchupProgramAdapterNew$IOException unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createProgramHolder(parent, viewType);
        } catch (CatchupProgramAdapterNew$IOException unused) {
            return null;
        }
    }
}
