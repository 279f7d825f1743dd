/*
 * Lists the programmes of one channel's guide, one row each, with name, start time, an optional
 * day header and a catch-up icon. Start and end times come from the EpgProgram's Date lists when
 * these are non-null and non-empty, and otherwise from its Calendar lists at the same index; the
 * names list sets the row count. Focusing a row asks the LiveTvFragment to show that programme's
 * date title, and clicking a row asks it for the record menu. The highlighted row is fixed when
 * the adapter is built.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.AppUtils;
import app.vod.Channel;
import app.vod.EpgProgram;
import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.adapter.ChannelListDialogEpgAdapter$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EpgChannelsAdapter extends RecyclerView.Adapter {
    private Channel settings;
    private final boolean showDates;
    private final EpgProgram channelData;
    private Context context;
    private int selectedPosition;
    private LiveTvFragment liveTvFragment;
    /**
     * The formatters are built once and reused on every bind; the weekday and month names use the
     * US locale, while the time format uses the default locale.
     */
    private final SimpleDateFormat timeFormat;
    private final SimpleDateFormat dayFormat;
    private final SimpleDateFormat monthFormat;

    public EpgChannelsAdapter(Channel settings, EpgProgram channelData, Context context, boolean showDates, int selectedPosition, LiveTvFragment liveTvFragment) {
        String pattern;
        this.settings = settings;
        this.showDates = showDates;
        this.channelData = channelData;
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.liveTvFragment = liveTvFragment;
        // showDates selects a 24-hour clock such as 18:05; otherwise a 12-hour clock with an AM/PM
        // marker such as 06:05 PM is used.
        if (showDates) {
            pattern = "HH:mm";
        } else {
            pattern = "hh:mm aa";
        }
        this.timeFormat = new SimpleDateFormat(pattern);
        this.dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        this.monthFormat = new SimpleDateFormat("MMMM", Locale.US);
    }

    /**
     * Only focus gain calls the fragment; the calendar passed is the row's start time captured at
     * bind.
     */
    private void onDateFocusChange(EpgRowViewHolder holder, Calendar durationTime, int position, View view, boolean hasFocus) {
        holder.nameView.setSelected(hasFocus);
        if (hasFocus) {
            liveTvFragment.showProgramDateTitle(channelData, durationTime, position);
        }
    }

    /**
     * Hands the fragment the channel data, channel settings, row position and row layout.
     */
    private void onRowClick(int position, EpgRowViewHolder holder, View view) {
        try {
            liveTvFragment.showRecordMenu(channelData, settings, position, holder.rowLayout);
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException e) {
        }
    }

    public void bindRow(EpgRowViewHolder holder, int position) {
        try {
            Calendar startTime;
            // A Date is wrapped in a fresh Calendar, while a Calendar from the fallback list is
            // used as it is.
            if (this.channelData.getStartDates() != null && !this.channelData.getStartDates().isEmpty()) {
                startTime = Calendar.getInstance();
                startTime.setTime(this.channelData.getStartDates().get(position));
            } else {
                startTime = this.channelData.getStartCalendars().get(position);
            }
            // Read once per bind and used only for the catch-up check below.
            Calendar now = Calendar.getInstance();
            if (position != 0) {
                Calendar previousTime;
                // The previous row's start is read from whichever list supplied this row's start.
                if (this.channelData.getStartDates() != null && !this.channelData.getStartDates().isEmpty()) {
                    previousTime = Calendar.getInstance();
                    previousTime.setTime(this.channelData.getStartDates().get(position - 1));
                } else {
                    previousTime = this.channelData.getStartCalendars().get(position - 1);
                }
                // A date header is shown only where the day changes from the previous row.
                if (DateUtils.isToday(startTime.getTimeInMillis()) && AppUtils.isYesterday(previousTime.getTime())) {
                    holder.dateView.setText("Today");
                    holder.dateView.setVisibility(View.VISIBLE);
                } else if (AppUtils.isTomorrow(startTime.getTime()) && DateUtils.isToday(previousTime.getTimeInMillis())) {
                    holder.dateView.setText("Tomorrow");
                    holder.dateView.setVisibility(View.VISIBLE);
                } else if (startTime.get(Calendar.DAY_OF_MONTH) != previousTime.get(Calendar.DAY_OF_MONTH)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(this.dayFormat.format(startTime.getTime()));
                    builder.append(", ");
                    builder.append(this.monthFormat.format(startTime.getTime()));
                    builder.append(" ");
                    holder.dateView.setText(builder.append(startTime.get(Calendar.DAY_OF_MONTH)).toString());
                    holder.dateView.setVisibility(View.VISIBLE);
                } else {
                    // Hiding is needed because recycled holders could still show a header left by
                    // an earlier row.
                    holder.dateView.setVisibility(View.GONE);
                }
            } else {
                // The first row always shows a header, choosing "Yesterday", "Today" or the full
                // weekday, month and day form.
                if (AppUtils.isYesterday(startTime.getTime())) {
                    holder.dateView.setText("Yesterday");
                } else if (DateUtils.isToday(startTime.getTimeInMillis())) {
                    holder.dateView.setText("Today");
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(this.dayFormat.format(startTime.getTime()));
                    builder.append(", ");
                    builder.append(this.monthFormat.format(startTime.getTime()));
                    builder.append(" ");
                    holder.dateView.setText(builder.append(startTime.get(Calendar.DAY_OF_MONTH)).toString());
                }
                holder.dateView.setVisibility(View.VISIBLE);
            }
            // The catch-up icon appears only when the channel settings are flagged and the
            // programme's end time is already before now.
            if (this.settings.isFlagged()) {
                Calendar endTime;
                if (this.channelData.getEndDates() != null && !this.channelData.getEndDates().isEmpty()) {
                    endTime = Calendar.getInstance();
                    endTime.setTime(this.channelData.getEndDates().get(position));
                } else {
                    endTime = this.channelData.getEndCalendars().get(position);
                }
                // Example: a programme ending at 14:00 bound at 14:30 shows the icon, and the same
                // one bound at 13:59 does not.
                if (now.after(endTime)) {
                    holder.catchupIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.catchupIcon.setVisibility(View.GONE);
                }
            } else {
                holder.catchupIcon.setVisibility(View.GONE);
            }
            try {
                holder.nameView.setText(this.channelData.getNames().get(position));
                // The selected row draws both name and time in the highlight colour; every other
                // row is reset to white because holders are reused.
                if (this.selectedPosition == position) {
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
                    holder.timeView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
                } else {
                    holder.nameView.setTextColor(this.context.getResources().getColor(android.R.color.white));
                    holder.timeView.setTextColor(this.context.getResources().getColor(android.R.color.white));
                }
                if (this.channelData.getStartDates() != null && !this.channelData.getStartDates().isEmpty()) {
                    holder.timeView.setText(this.timeFormat.format(this.channelData.getStartDates().get(position)));
                } else {
                    holder.timeView.setText(this.timeFormat.format(this.channelData.getStartCalendars().get(position).getTime()));
                }
                // The listeners capture this row's start calendar and position, so each rebind
                // replaces them with the current row's values.
                holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onDateFocusChange(holder, startTime, position, v, hasFocus));
                holder.rowLayout.setOnClickListener(v -> onRowClick(position, holder, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    public EpgRowViewHolder inflateViewHolder(ViewGroup viewGroup,
                                              int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_list_dialog_epg_row, viewGroup, false);
        return new EpgRowViewHolder(view);
    }

    /**
     * The count follows the names list; the start lists, and the end lists when the channel is
     * flagged, are read at the same indices, so they need at least as many entries.
     */
    @Override
    public int getItemCount() {
        try {
            return this.channelData.getNames().size();
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((EpgRowViewHolder) holder, position);
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (ChannelListDialogEpgAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Holds the views found by id in the row layout, looked up once when the holder is created.
     */
    public static class EpgRowViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ProgressBar progressBar;
        public TextView timeView;
        public TextView dateView;
        public ImageView catchupIcon;
        public ConstraintLayout rowLayout;

        public EpgRowViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            this.timeView = (TextView) itemView.findViewById(R.id.time);
            this.dateView = (TextView) itemView.findViewById(R.id.date);
            this.catchupIcon = (ImageView) itemView.findViewById(R.id.catchup);
            this.rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row);
        }
    }
}
