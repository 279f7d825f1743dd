/*
 * Shows one selectable row per day, each with a day name and a date string taken at the same index
 * from two parallel lists. Selecting a row, by tap or by calling selectDate, gathers the EPG
 * entries whose channel name equals that day's name. It merges their first title, tag, start and
 * end into one ChannelProgram and sends it with the position to the ContentListener. The selected
 * position is shared state: bindDate reads it to colour the chosen date, and selectDate updates it
 * and then redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.EpgLayoutDateAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;
import app.vod.ChannelProgram;

import java.util.ArrayList;
import java.util.List;

public class EpgDateAdapter2 extends RecyclerView.Adapter<EpgDateAdapter2.DateViewHolder> {

    /**
     * Parallel lists: the count comes from dayNames, so dateStrings must hold at least as many
     * entries.
     */
    private List<String> dayNames, dateStrings;
    private List<ChannelProgram> epgEntries;
    private Context context;
    /**
     * Starts at 0, so the first date is coloured as selected before any tap, though the listener
     * hears nothing until selectDate runs.
     */
    private int selectedPosition = 0;
    private ContentListener listener;

    public EpgDateAdapter2(List<ChannelProgram> epgEntries, List<String> dayNames, List<String> dates, Context context, ContentListener listener) {
        this.epgEntries = epgEntries;
        this.dateStrings = dates;
        this.dayNames = dayNames;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public DateViewHolder createDateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.epg_date_row, parent, false);
        return new DateViewHolder(view);
    }

    public void bindDate(@NonNull DateViewHolder holder, int position) {
        holder.dayView.setText(dayNames.get(position));
        holder.dateView.setText(dateStrings.get(position));

        // Both branches set a colour, so a row that lost the selection is repainted white when it
        // is rebound.
        if(selectedPosition ==  position){
            holder.dateView.setTextColor(context.getResources().getColor(R.color.focused_button));
        }else {
            holder.dateView.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        holder.rowLayout.setOnClickListener(view1 -> onDateClick(position, view1));
    }

    private void onDateClick(int position, View view) {
        try {
            selectDate(position);
        } catch (EpgLayoutDateAdapter$Exception ignored) {
        }
    }

    /**
     * Example: with dayNames [Mon, Tue] and position 1, only entries whose getChannelName() is
     * "Tue" are merged, into a program named "Tue" with dateStrings.get(1).
     */
    public void selectDate(int position){
        try {
            this.selectedPosition = position;
            List<ChannelProgram> channelPrograms = new ArrayList<>();

            for (ChannelProgram program : epgEntries) {
                if (program.getChannelName().equals(dayNames.get(position))) {
                    channelPrograms.add(program);
                }
            }

            ChannelProgram newProgram = new ChannelProgram(dayNames.get(position), dateStrings.get(position));

            for (ChannelProgram p : channelPrograms) {
                // Each get(0) requires every matched entry to hold at least one title, tag, start
                // and end; only that first element of each is copied, in entry order.
                newProgram.addTitle(p.getTitles().get(0));
                newProgram.addTag(p.getTags().get(0));
                newProgram.addStart(p.getStarts().get(0));
                newProgram.addEnd(p.getEnds().get(0));
            }

            listener.onDateSelected(newProgram, position);
            // Redrawing after the listener call lets bindDate repaint the old and new selection
            // colours.
            notifyDataSetChanged();
        }
        catch (EpgLayoutDateAdapter$Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return dayNames.size();
        }
        catch (EpgLayoutDateAdapter$Exception ignored) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView never reuses a holder made for
        // one row at another position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        try {
            bindDate(holder, position);
        }
        catch (EpgLayoutDateAdapter$Exception ignored) {
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createDateHolder(parent, viewType);
        }
        catch (EpgLayoutDateAdapter$Exception ignored) {
            return null;
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dayView, dateView;
        public LinearLayout rowLayout;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.dayView = itemView.findViewById(R.id.day);
            this.dateView = itemView.findViewById(R.id.date);
            this.rowLayout =  itemView.findViewById(R.id.row);
        }
    }


}
