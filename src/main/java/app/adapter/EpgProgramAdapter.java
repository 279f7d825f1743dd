/*
 * Shows one channel's program guide as rows in a RecyclerView, reading the guide's title, start,
 * end and tag lists at the same adapter position. Each bound row gets its title and start time, a
 * "now" marker while the current time lies inside the program, and a description that appears only
 * while the row has focus. Badges show catch-up for programs that have ended on flagged channels,
 * and record or reminder icons when the caller's title and time lists match the program. Clicking
 * a row passes the guide, position and channel to the ContentListener. The row count comes from
 * the title list, so the other guide lists must be at least that long.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.EpgLayoutProgramAdapter;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;

import app.vod.Channel;
import app.vod.ChannelProgram;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EpgProgramAdapter extends RecyclerView.Adapter {
    /**
     * Record entries supplied by the caller: a row gets the record badge only when these titles
     * contain both the channel name and the program title, and these epoch-millisecond times
     * contain the program start minus one minute.
     */
    private List<Long> recordTimes = new ArrayList<>();
    private List<String> recordTitles = new ArrayList<>();
    /**
     * Parallel per-program lists (titles, starts, ends, tags), all indexed by adapter position.
     */
    private app.vod.ChannelProgram guide;
    private List<String> extraNames;
    private ContentListener clickHandler;
    private Context context;
    private Channel settings;
    /**
     * When false, start times are shown in 12-hour form with an AM/PM marker instead of the
     * zero-padded HH:mm string.
     */
    boolean use24Hour;
    private final boolean compact;
    /**
     * Reminder entries, matched against the channel name, program title and start-minus-one-minute
     * time in the same way as the record entries.
     */
    private List<Long> reminderTimes = new ArrayList<>();
    private List<String> reminderTitles = new ArrayList<>();

    /**
     * Keeps references to the caller's lists rather than copies, so later changes the caller makes
     * to them show up the next time rows are bound.
     */
    public EpgProgramAdapter(
            app.vod.ChannelProgram guide,
            boolean use24Hour,
            Context context,
            ContentListener clickHandler,
            List<String> extraNames,
            List<String> reminderTitles,
            List<Long> reminderTimes,
            List<String> recordTitles,
            List<Long> recordTimes,
            Channel settings,
            boolean compact) {
        this.guide = guide;
        this.use24Hour = use24Hour;
        this.context = context;
        this.clickHandler = clickHandler;
        this.extraNames = extraNames;
        this.reminderTimes = reminderTimes;
        this.reminderTitles = reminderTitles;
        this.recordTimes = recordTimes;
        this.recordTitles = recordTitles;
        this.settings = settings;
        this.compact = compact;
    }

    /**
     * Shows the program description while the row has focus and hides it otherwise.
     */
    private void onDescFocusChanged(final ProgramViewHolder holder, final int position, final View v, final boolean hasFocus) {
        if (hasFocus) {
            // The parse always yields zero, so the description is always the tag string at this
            // row's position.
            String desc = Integer.parseInt("0") != 0 ? null : guide.getTags().get(position);
            holder.descView.setText(desc);
            holder.descView.setVisibility(View.VISIBLE);
        } else {
            holder.descView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the clicked program, together with the channel's flag, to the content listener.
     */
    private void onRowClick(final int position, final ProgramViewHolder holder, final View v) {
        // The channel flag is read at click time, so it reflects the channel's state when the row
        // is pressed rather than when it was bound.
        boolean isFlagged = settings.isFlagged();
        clickHandler.markDate(guide, position, settings, isFlagged, holder.rowLayout);
    }

    /**
     * Fills one recycled row from the guide at this position and rebinds its listeners, so the
     * captured position always matches the row's current content.
     */
    public void bindRow(final ProgramViewHolder holder, final int position) {
        TextView titleView = holder.titleView;
        int parseInt = Integer.parseInt("0");
        Calendar endCal = null;
        String flag;
        Object title;
        int step;
        // The parse yields zero, so this always takes the else branch: the title is read and step
        // becomes 2.
        if (parseInt != 0) {
            flag = "0";
            title = null;
            step = 10;
        } else {
            title = guide.getTitles().get(position);
            flag = "14";
            step = 2;
        }
        List<Calendar> starts;
        int startStep;
        // With step 2 the title is set, the start list is fetched and flag is reset to "0", so the
        // next block reads this row's start.
        if (step != 0) {
            titleView.setText((CharSequence) title);
            starts = guide.getStarts();
            flag = "0";
            startStep = 0;
        } else {
            startStep = step + 10;
            starts = null;
        }
        int endStep;
        Calendar startCal;
        EpgProgramAdapter adapter;
        // Flag is "0" here, so the start Calendar is read and endStep becomes 2, which makes the
        // next block read the end Calendar.
        if (Integer.parseInt(flag) != 0) {
            endStep = startStep + 10;
            startCal = null;
            adapter = null;
        } else {
            startCal = starts.get(position);
            endStep = startStep + 2;
            adapter = this;
        }
        if (endStep != 0) {
            endCal = adapter.guide.getEnds().get(position);
        }
        // Builds a zero-padded HH:mm string: a start at 9:05 gives "09" and "05", so "09:05".
        int minutes = startCal.get(Calendar.MINUTE);
        String str = (minutes >= 10) ? "" + minutes : "0" + minutes;
        int hour = startCal.get(Calendar.HOUR_OF_DAY);
        String hTime = String.valueOf(hour);
        String hTime24 = (startCal.get(Calendar.HOUR_OF_DAY) >= 10) ? hTime : "0" + hTime;
        StringBuilder sb10 = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            sb10.append(hTime24);
            sb10.append(":");
        }
        sb10.append(str);
        String timeStr = sb10.toString();
        String formatted = timeStr;
        // In 12-hour mode 21:05 becomes "09:05" followed by the AM/PM marker.
        if (!this.use24Hour) {
            formatted = (String) DateFormat.format("hh:mm aaa", startCal.getTime());
        }
        holder.timeView.setText(formatted);
        Calendar now = Calendar.getInstance();
        // Both comparisons are strict, so the marker is hidden at the exact start and end
        // instants.
        if (now.after(startCal) && now.before(endCal)) {
            holder.nowView.setVisibility(View.VISIBLE);
        } else {
            holder.nowView.setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt("0") == 0) {
            // Focus and click listeners are replaced on every bind because the holder may
            // previously have shown a different position.
            holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> this.onDescFocusChanged(holder, position, v, hasFocus));
        }
        holder.rowLayout.setOnClickListener(view -> this.onRowClick(position, holder, view));
        try {
            // All badges are reset first so that a recycled holder does not keep icons from the
            // row it showed before.
            holder.rowBadges.setVisibility(View.GONE);
            holder.catchUpIcon.setVisibility(View.GONE);
            holder.recordIcon.setVisibility(View.GONE);
            holder.reminderIcon.setVisibility(View.GONE);
            // Catch-up icon only for programs that have already ended on flagged channels.
            if (settings.isFlagged()) {
                if (now.after(endCal)) {
                    holder.catchUpIcon.setVisibility(View.VISIBLE);
                    holder.rowBadges.setVisibility(View.VISIBLE);
                }
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }

            // The match time is the start minus one minute: a program starting at 20:00:00.000 is
            // matched against 19:59:00.000, and only an exact millisecond match counts.
            Calendar fire = Calendar.getInstance();
            fire.setTimeInMillis(startCal.getTimeInMillis());
            fire.add(Calendar.MINUTE, -1);
            // Record and reminder entries are matched one minute before the start time.
            if (!recordTitles.isEmpty() && recordTitles.contains(settings.getChannelName())) {
                // Title and time are checked independently, so any saved time equal to this
                // start-minus-one-minute value counts once the title is present.
                if (recordTitles.contains(guide.getTitles().get(position))) {
                    if (recordTimes.contains(fire.getTimeInMillis())) {
                        holder.rowBadges.setVisibility(View.VISIBLE);
                        holder.recordIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.recordIcon.setVisibility(View.GONE);
                }
            }
            if (!reminderTitles.isEmpty() && reminderTitles.contains(settings.getChannelName())) {
                if (reminderTitles.contains(guide.getTitles().get(position))) {
                    if (reminderTimes.contains(fire.getTimeInMillis())) {
                        holder.reminderIcon.setVisibility(View.VISIBLE);
                        holder.rowBadges.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.reminderIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates the program row layout against the parent without attaching it, as RecyclerView
     * requires; the parse is zero, so a view is always inflated.
     */
    public ProgramViewHolder createRow(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View rootView = Integer.parseInt("0") != 0 ? null
                : LayoutInflater.from(ctx).inflate(R.layout.epg_layout_program_row, parent, false);
        return new ProgramViewHolder(rootView);
    }

    /**
     * The row count is the number of titles, and every other guide list is read at the same
     * positions.
     */
    @Override
    public int getItemCount() {
        try {
            return guide.getTitles().size();
        } catch (EpgLayoutProgramAdapter.ParseException ignored) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            bindRow((ProgramViewHolder) holder, position);
        } catch (EpgLayoutProgramAdapter.ParseException ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (EpgLayoutProgramAdapter.ParseException ignored) {
            return null;
        }
    }

    /**
     * Caches the row's child views by id once, so binding avoids repeated lookups.
     */
    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView descView;
        public TextView nowView;
        public LinearLayout rowBadges;
        public LinearLayout rowLayout;
        public ImageView recordIcon;
        public ImageView catchUpIcon;
        public ImageView reminderIcon;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            // The container that holds the catch-up, record and reminder icons; it is shown
            // whenever any one of them becomes visible.
            rowBadges = (LinearLayout) itemView.findViewById(R.id.layout);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.row);
            titleView = (TextView) itemView.findViewById(R.id.name);
            timeView = (TextView) itemView.findViewById(R.id.time);
            descView = (TextView) itemView.findViewById(R.id.desc);
            nowView = (TextView) itemView.findViewById(R.id.now);
            recordIcon = (ImageView) itemView.findViewById(R.id.record);
            catchUpIcon = (ImageView) itemView.findViewById(R.id.catchUp);
            reminderIcon = (ImageView) itemView.findViewById(R.id.reminder);
        }
    }
}
