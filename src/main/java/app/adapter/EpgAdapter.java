/*
 * Builds the rows of one channel's program guide strip in a RecyclerView, one row per title, and
 * sizes each row's width from its program's start and end times so rows line up on a time axis. A
 * full bind sets the text, icons and width from the title, start and end lists, which share
 * positions, using the current time moved by timeOffset. Partial binds from setItemState and
 * refreshRange only restyle focus and highlight, through Boolean and Integer payloads. shiftTime
 * moves the reference time and rebinds every row. Clicking a row collects the program's details
 * from epgData and passes them to the ContentListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.IxneRex.im.adapter.EpgAdapterV2$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;
import app.player.PlayerActivity2;

import app.vod.Channel;
import app.vod.EpgProgram;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EpgAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Compared against row positions in bindRow: rows before it, or more than three after it, get
     * a fixed width.
     */
    private int channelIndex;
    private final Channel channelInfo;
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private final boolean compactMode;
    /**
     * Indexed by the same positions as titles; startTimes and endTimes must be at least as long as
     * titles for any row whose width is computed.
     */
    private List<Date> startTimes;
    private List<Date> endTimes;
    private EpgProgram epgData;
    private List<String> titles;
    private String sizeName;
    private boolean focusEnabled;
    private Context context;
    private boolean hasSelection = false;
    private ContentListener scheduler;
    /**
     * Reminder start times in epoch milliseconds, matched against a program's start minus one
     * minute.
     */
    private List<Long> reminderStarts = new ArrayList<>();
    private List<String> reminderChannels = new ArrayList<>();
    private List<Long> recordStarts = new ArrayList<>();
    private List<String> recordChannels = new ArrayList<>();
    /**
     * Minutes added to the current time when deciding what is airing; only shiftTime changes it,
     * and a negative value shows the catch-up icon in compact mode.
     */
    private int timeOffset = 0;

    /**
     * Keeps the given lists by reference; null reminder or recording lists leave the empty
     * defaults, so the contains checks in bindRow do not meet null for those four lists.
     */
    public EpgAdapter(List<String> playlist, List<Date> startTimes, List<Date> endTimes, Channel channel,
                      EpgProgram epgData, int selectedIdx, ContentListener scheduler, String size,
                      Context ctx, int channelIndex, boolean compactMode,
                      List<String> reminderChannels, List<Long> reminderStarts,
                      List<String> recordingChannels, List<Long> recordingStarts,
                      boolean selected, boolean focusEnabled) {
        this.titles = playlist;
        this.context = ctx;
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        this.epgData = epgData;
        this.channelInfo = channel;
        this.scheduler = scheduler;
        this.sizeName = size;
        this.channelIndex = channelIndex;
        this.compactMode = compactMode;

        selectedPositions.put(channelIndex, true);

        if (reminderStarts != null) {
            this.reminderStarts = reminderStarts;
        }
        if (reminderChannels != null) {
            this.reminderChannels = reminderChannels;
        }
        if (recordingStarts != null) {
            this.recordStarts = recordingStarts;
        }
        if (recordingChannels != null) {
            this.recordChannels = recordingChannels;
        }

        this.focusEnabled = focusEnabled;
    }

    /**
     * Whole minutes from start to end, truncated toward zero, so 90 seconds gives 1 and an end
     * before start gives a negative count.
     */
    public static long minutesBetween(Date start, Date end) {
        try {
            long diff = end.getTime() - start.getTime();
            return TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Gathers name, subtitle, details, a "start - end" string, the channel thumbnail and the
     * channel name for the clicked position and passes them to scheduler.showProgramDetails; a
     * null epgData does nothing.
     */
    private void onProgramClicked(int position, View v) {
        try {
            EpgProgram p = epgData;

            if (p != null) {
                String name = p.getNames().get(position);
                String subtitle = "";
                try {
                    // A failed subtitle lookup is printed and the subtitle stays "", so the
                    // details are still shown.
                    subtitle = p.getSubtitles().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String details = epgData.getDetails().get(position);
                StringBuilder timeRange = new StringBuilder();
                timeRange.append(epgData.formatStartTimes().get(position)).append(" - ").append(epgData.formatEndTimes().get(position));
                String timeString = timeRange.toString();
                String poster = channelInfo.getThumbnail();
                String channelName = channelInfo.getChannelName();
                scheduler.showProgramDetails(name, subtitle, details, timeString, poster, channelName, position, -1, null, null, null, channelInfo);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full bind: any exception is printed, and the steps after it are skipped, leaving that part
     * of the row as it was.
     */
    public void bindRow(EpgAdapter.EpgRowHolder holder, int position) {
        try {

            // Set the program title text
            if (channelInfo.isSelected()) {
                // The title text is set only while the channel reports itself selected.
                holder.title.setText(titles.get(position));
            }

            // Title line mode; catch-up icon when browsing past times
            holder.title.setSingleLine(PlayerActivity2.isCastAvailable);
            // Two-line ellipsized titles when cast is unavailable, a single-line marquee
            // otherwise.
            if (!PlayerActivity2.isCastAvailable) {
                holder.title.setMaxLines(2);
                holder.title.setEllipsize(android.text.TextUtils.TruncateAt.END);
            } else {
                holder.title.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
            }
            if (compactMode && timeOffset < 0) {
                holder.catchUpIcon.setVisibility(View.VISIBLE);
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }

            // Focused-text background when focus is enabled
            if (focusEnabled) {
                Drawable border = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_text);

                holder.title.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                holder.row.setBackground(border);
            }

            // Adjust the layout width based on the program's duration
            if (startTimes != null && !startTimes.isEmpty()) {
                int widthFactor = 0;
                try {
                    // Five units per minute, doubled later, so a 30-minute program gives 30*5=150
                    // and a width of 300; a failed lookup leaves 0.
                    widthFactor = (int) (minutesBetween(startTimes.get(position), endTimes.get(position)) * 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Calendar now = Calendar.getInstance();
                // now is moved by timeOffset, so shifting the guide changes which program counts
                // as airing.
                now.add(Calendar.MINUTE, timeOffset);

                Calendar startTime = Calendar.getInstance();
                startTime.setTimeInMillis(startTimes.get(position).getTime());

                Calendar endTime = Calendar.getInstance();
                endTime.setTimeInMillis(endTimes.get(position).getTime());

                long elapsedMs = now.getTimeInMillis() - endTimes.get(position).getTime();
                long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMs);
                // Minute of the shifted time, read before now is changed below; it picks the
                // half-hour slot.
                int minute = now.get(Calendar.MINUTE);

                Calendar reminderCheck = Calendar.getInstance();
                reminderCheck.setTimeInMillis(startTimes.get(position).getTime());
                // Reminders and recordings are keyed by start minus one minute, so a program at
                // 20:00:00 matches a stored 19:59:00 in milliseconds.
                reminderCheck.add(Calendar.MINUTE, -1);
                // Both icons are hidden first, so a row bound again does not keep an icon from an
                // earlier bind.
                holder.reminderIcon.setVisibility(View.GONE);
                holder.recordIcon.setVisibility(View.GONE);
                // The reminder icon shows only if the channel name and this row's title are both
                // in reminderChannels and the adjusted start is in reminderStarts.
                if (!reminderChannels.isEmpty()) {
                    if (reminderChannels.contains(channelInfo.getChannelName())) {
                        if (reminderChannels.contains(titles.get(position))) {
                            if (reminderStarts.contains(reminderCheck.getTimeInMillis())) {
                                holder.reminderIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Same three checks against the recording lists for the record icon.
                if (!recordChannels.isEmpty()) {
                    if (recordChannels.contains(channelInfo.getChannelName())) {
                        if (recordChannels.contains(titles.get(position))) {
                            if (recordStarts.contains(reminderCheck.getTimeInMillis())) {
                                holder.recordIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Program currently airing: width from the half-hour slot to its end
                if ((now.after(startTime) || startTime.equals(now)) && now.before(endTime)) {

                    // Snaps now back to the start of its half hour: 20:47 becomes 20:30 and 20:12
                    // becomes 20:00; seconds and milliseconds are kept.
                    if (minute < 30) {
                        now.set(Calendar.MINUTE, 0);
                    } else {
                        now.set(Calendar.MINUTE, 30);
                    }

                    // At now 20:47:00.000 a program ending 21:15 gives 21:15 - 20:30 = 45 minutes,
                    // so 45*5*2 = 450.
                    long durationMs = endTimes.get(position).getTime() - now.getTimeInMillis();
                    long durationMinutes = TimeUnit.MILLISECONDS.toMinutes(durationMs);

                    holder.title.setWidth((int) durationMinutes * 5 * 2);


                } else if (position < channelIndex) {
                    holder.title.setWidth(350);
                } else if (position > channelIndex + 3) {
                    holder.title.setWidth(350);
                } else {
                    // The remaining rows scale with duration, ten units per minute.
                    holder.title.setWidth(widthFactor * 2);
                }
            } else {
                // Without start times every row gets a fixed width of 2000.
                holder.title.setWidth(2000);
            }


            // The listener keeps the position from this bind, so a click reports the position the
            // row had when it was last bound.
            holder.title.setOnClickListener(v -> onProgramClicked(position, v));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Partial rebind driven by the payload of notifyItemChanged. Only one payload is read, the
     * latest Boolean or else the latest payload.
     */
    public void bindRowPartial(final EpgAdapter.EpgRowHolder holder, int position, List<Object> payloads) {

        // With no payload the default RecyclerView handling calls the two-argument
        // onBindViewHolder, so bindRow does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            try {
                // The focused cell's Boolean outranks the range's Integer sent with it.
                Object payload = payloads.get(payloads.size() - 1);
                // A later Boolean replaces an earlier one, so the payloads [Integer 1, Boolean
                // false] resolve to false.
                for (Object p : payloads) {
                    if (p instanceof Boolean) payload = p;
                }
                if (payload instanceof EpgProgram) {
                    // An EpgProgram payload only resets the title width to 300.
                    holder.title.setWidth(300);

                } else if (payload instanceof Boolean) {
                    if ((boolean) payload) {
                        // true marks the focused cell with white text on the focused background.
                        Drawable border = ContextCompat.getDrawable(context, R.drawable.epg_background_focused);

                        holder.title.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                        holder.row.setBackground(border);

                    } else {
                        // Reset background and text color if the row is not focused
                        if (!focusEnabled) {
                            // The text colour is reset only when focusEnabled is off, keeping the
                            // white text that bindRow sets in focus mode.
                            holder.title.setTextColor(context.getResources().getColor(R.color.epg_selected_false));
                        }
                        Drawable defaultBg = ContextCompat.getDrawable(context, R.drawable.epg_background);
                        // In focus mode an unfocused row gets the line-on background instead of
                        // the plain one.
                        if (focusEnabled) {
                            defaultBg = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_line_on);
                        }
                        holder.row.setBackground(defaultBg);
                    }
                } else if (payload instanceof Integer) {
                    // Integer payloads come from refreshRange: 1 highlights the row with the style
                    // bindRow uses in focus mode, and any other value resets it.
                    if ((Integer) payload == 1) {

                        Drawable border = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_text);
                        holder.title.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                        holder.row.setBackground(border);
                    } else {
                        holder.title.setTextColor(context.getResources().getColor(R.color.epg_selected_false));
                        Drawable defaultBg = ContextCompat.getDrawable(context, R.drawable.epg_background);
                        // The plain background is set only when focusEnabled is off; the text
                        // colour is reset in both cases.
                        if (!focusEnabled) {
                            holder.row.setBackground(defaultBg);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the row layout by comparing sizeName, ignoring case, against four names; viewType is
     * not used, and any other name leaves view null, so sizeName must be one of the four.
     */
    public EpgAdapter.EpgRowHolder createRow(ViewGroup parent, int viewType) {

        try {
            View view = null;
            if (sizeName.equalsIgnoreCase("xsmall")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xsmall, parent, false);

            } else if (sizeName.equalsIgnoreCase("small")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_small, parent, false);

            } else if (sizeName.equalsIgnoreCase("large")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_large, parent, false);

            } else if (sizeName.equalsIgnoreCase("xlarge")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xlarge, parent, false);
            }

            return new EpgAdapter.EpgRowHolder(view);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Sends a Boolean payload for one row, which bindRowPartial turns into the focused or
     * unfocused style.
     */
    public void setItemState(boolean state, int position) {
        try {
            // Rebind the row with the state as payload
            notifyItemChanged(position, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the Integer state to rows 0 through count-1; the loop stops at the first notify that
     * throws.
     */
    public void refreshRange(int state, int count) {
        for (int i = 0; i < count; i++) {
            try {
                // Rebind the row with the state as payload
                notifyItemChanged(i, state);

            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Offsets add up: shiftTime(-30) twice leaves timeOffset at -60, and every row is then bound
     * again against the new time.
     */
    public void shiftTime(int offsetMinutes) {
        try {
            timeOffset += offsetMinutes;
            notifyDataSetChanged();
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            // The row count follows titles; the start and end lists are read at the same
            // positions.
            return titles.size();
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the program.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the position
        // it was made for.
        return position;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((EpgAdapter.EpgRowHolder) holder, position);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, List payloads)
    {
        try {
            // RecyclerView calls this overload for each bind; bindRowPartial sends an empty
            // payload list on to a full bind.
            bindRowPartial((EpgAdapter.EpgRowHolder) holder, position, payloads);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (EpgAdapterV2$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Looks up the row's views once per holder; each size layout in createRow must contain these
     * ids for bindRow to style the row.
     */
    public class EpgRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout row;
        public ImageView catchUpIcon;
        public ImageView reminderIcon, recordIcon;

        public EpgRowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            row = itemView.findViewById(R.id.row);
            catchUpIcon = itemView.findViewById(R.id.catchUpPlaylist);
            reminderIcon = itemView.findViewById(R.id.reminder);
            recordIcon = itemView.findViewById(R.id.record);

        }
    }
}
