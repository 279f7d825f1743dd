/*
 * Builds one horizontal row of an EPG grid, with one programme cell per position. Each cell is
 * sized from the programme's duration and marked with catch-up, reminder and record icons. Titles,
 * start times and end times are parallel lists indexed by position, while epgData supplies the
 * detail text sent to the listener when a cell is clicked. A full bind in bindRow sizes and
 * decorates a cell; later focus changes arrive as payloads from setRowFocused and
 * notifyRangeChanged and are only restyled in bindRowPartial. shiftTimeOffset moves the notional
 * current time and rebinds every cell.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ContentListener;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgProgram;

import com.IxneRex.im.adapter.EpgAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EpgRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private final Channel channel;
    private final boolean showCatchUp;
    private boolean hasPendingUpdate = false;
    /**
     * Times are epoch milliseconds matched against a programme's start minus one minute, and the
     * channel lists hold both channel names and titles. The empty defaults let bindRow test them
     * when the constructor gets null.
     */
    private List<Long> reminderTimes = new ArrayList<>();
    private List<String> reminderChannels = new ArrayList<>();
    private List<Long> recordTimes = new ArrayList<>();
    private List<String> recordChannels = new ArrayList<>();
    /**
     * These are parallel per-position lists. Titles also drives getItemCount, so the start and end
     * times need an entry for every title position that bindRow reads.
     */
    private List<String> titles;
    private List<Calendar> startTimes;
    private List<Calendar> endTimes;
    private Context context;
    private ContentListener reminderScheduler;
    private EpgProgram epgData;
    private String layoutSize;
    /**
     * Cells from this position to three places after it get duration-based widths.
     */
    private int selectedIndex;
    /**
     * Minutes added to the clock when judging which programme is running; a negative value means
     * the grid is looking into the past.
     */
    private int timeOffset = 0;
    private boolean useFocusedBackground;
    /**
     * Non-null reminder and record lists are stored as given, so later changes the caller makes to
     * them show up on the next bind.
     */
    public EpgRowAdapter(List<String> titles, List<Calendar> startTimes, List<Calendar> endTimes, Channel channel,
                         EpgProgram epgData, int maxItems, ContentListener reminderScheduler,
                         String layoutSize, Context context, int selectedPosition, boolean catchUp,
                         List<String> reminderChannels, List<Long> reminderTimes,
                         List<String> recordChannels, List<Long> recordTimes, boolean isCastAvailable,
                         boolean useFocusedBackground) {
        this.titles = titles;
        this.context = context;
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        this.epgData = epgData;
        this.channel = channel;
        this.reminderScheduler = reminderScheduler;
        this.layoutSize = layoutSize;
        this.selectedIndex = selectedPosition;
        this.showCatchUp = catchUp;
        selectedPositions.put(selectedPosition, true);

        if (reminderTimes != null) {
            this.reminderTimes = reminderTimes;
        }

        if (reminderChannels != null) {
            this.reminderChannels = reminderChannels;
        }

        if (recordTimes != null) {
            this.recordTimes = recordTimes;
        }

        if (recordChannels != null) {
            this.recordChannels = recordChannels;
        }

        this.useFocusedBackground = useFocusedBackground;
    }

    /**
     * The result truncates toward zero: 20:00 to 21:30 gives 90, and an end before the start gives
     * a negative count.
     */
    public static long minutesBetween(Calendar start, Calendar end) {
        try {
            long durationInMillis = end.getTimeInMillis() - start.getTimeInMillis(); // Calculate the duration of the EPG entry
            return TimeUnit.MILLISECONDS.toMinutes(durationInMillis);
        } catch (EpgAdapter$Exception e) {
            return 0;
        }
    }

    /**
     * Reads the same position from epgData's parallel lists. A missing subtitle only leaves the
     * description empty, but any other lookup failure skips showProgramDetails, and without
     * epgData a click does nothing.
     */
    private void onItemClick(int position, View retView) {
        if (epgData != null) {
            try {
                String title = epgData.getNames().get(position);
                String desc = "";
                try {
                    desc = epgData.getSubtitles().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String details = epgData.getDetails().get(position);
                StringBuilder builder = new StringBuilder();
                builder.append(epgData.formatStartTimes().get(position));
                builder.append(" - ");
                builder.append(epgData.formatEndTimes().get(position));
                String time = builder.toString();
                // The icon and channel name come from the row's channel, not from epgData.
                String iconUrl = channel.getThumbnail();
                String channelName = channel.getChannelName();

                reminderScheduler.showProgramDetails(title, desc, details, time, iconUrl, channelName, position, -1, null, null, null, channel);
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * The width follows one of three cases: the running programme, cells outside the selection
     * window, and the rest. Any exception is printed and leaves the cell bound only up to that
     * step.
     */
    public void bindRow(final EpgRowAdapter.EpgViewHolder holder, int position) {
        try {
            // The text is written only while the channel reports itself selected; otherwise the
            // view keeps its current text.
            if (channel.isSelected()) {
                holder.titleView.setText(titles.get(position));
            }

            int width = 0;
            // The static cast flag selects a single marquee line; without it, titles wrap to two
            // lines and end with an ellipsis.
            holder.titleView.setSingleLine(PlayerActivity2.isCastAvailable);
            if (!PlayerActivity2.isCastAvailable) {
                holder.titleView.setMaxLines(2);
                holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                holder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
            // This depends only on row-wide state, so every cell shows or hides the catch-up icon
            // together.
            if (showCatchUp && timeOffset < 0) {
                holder.catchUpIcon.setVisibility(View.VISIBLE);
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }

            // Focused-background mode restyles the cell on every full bind, not only when a focus
            // payload arrives.
            if (useFocusedBackground) {
                Drawable focusBackground = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_text);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                holder.rowLayout.setBackground(focusBackground);
            }

            if (startTimes != null && !startTimes.isEmpty()) {
                try {
                    // The base is 5 px per minute, doubled later: a 90-minute programme gives 450
                    // here and 900 px inside the selection window, and a failure zeroes it.
                    long durationInMinutes = minutesBetween(startTimes.get(position), endTimes.get(position));
                    width = (int) (durationInMinutes * 5);
                } catch (Exception e) {
                    e.printStackTrace();
                    width = 0;
                }
                // For example, 20:47 with an offset of -60 becomes 19:47 for the running check.
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.add(Calendar.MINUTE, this.timeOffset);
                Calendar calendarStartTime = startTimes.get(position);
                long durationMillis = nowCalendar.getTimeInMillis() - endTimes.get(position).getTimeInMillis();
                TimeUnit.MILLISECONDS.toMinutes(durationMillis);
                int minute = nowCalendar.get(Calendar.MINUTE);
                Calendar reminderStartTime = Calendar.getInstance();
                reminderStartTime.setTimeInMillis(startTimes.get(position).getTimeInMillis());
                // The keys sit one minute before the start, so a 21:00 programme matches a stored
                // 20:59.
                reminderStartTime.add(Calendar.MINUTE, -1);
                // The channel name and the title are each looked up anywhere in the same list, not
                // as a pair, and the record check below works the same way.
                if (!reminderChannels.isEmpty() && reminderChannels.contains(channel.getChannelName())
                        && reminderChannels.contains(titles.get(position))
                        && reminderTimes.contains(reminderStartTime.getTimeInMillis())) {
                    holder.reminderIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.reminderIcon.setVisibility(View.GONE);
                }

                if (!recordChannels.isEmpty() && recordChannels.contains(channel.getChannelName())
                        && recordChannels.contains(titles.get(position))
                        && recordTimes.contains(reminderStartTime.getTimeInMillis())) {
                    holder.recordIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.recordIcon.setVisibility(View.GONE);
                }

                // A running programme is sized from the current half hour to its end
                if ((nowCalendar.after(calendarStartTime) || calendarStartTime.equals(nowCalendar)) && nowCalendar.before(endTimes.get(position))) {
                    // Rounding to the half hour keeps the seconds, so at 20:47:30 with an end of
                    // 21:15 the span is 20:30:30 to 21:15, which is 44 whole minutes and gives 440
                    // px.
                    if (minute < 30) {
                        nowCalendar.set(Calendar.MINUTE, 0);
                    } else {
                        nowCalendar.set(Calendar.MINUTE, 30);
                    }

                    long durationRemainingMillis = endTimes.get(position).getTimeInMillis() - nowCalendar.getTimeInMillis();
                    long durationRemainingMinutes = TimeUnit.MILLISECONDS.toMinutes(durationRemainingMillis);

                    holder.titleView.setWidth((int) durationRemainingMinutes * 5 * 2);
                } else if (position < selectedIndex) {
                    holder.titleView.setWidth(350);
                } else if (position > selectedIndex + 3) {
                    holder.titleView.setWidth(350);
                } else {
                    // Inside the window the width is minutes times 10, or 0 after a failed
                    // duration.
                    holder.titleView.setWidth(width * 2);
                }
            } else {
                // Without start times no duration is known.
                holder.titleView.setWidth(2000);
            }

            // The listener captures the position from this bind, so a click reports that index
            // until the cell is rebound.
            holder.titleView.setOnClickListener(view -> onItemClick(position, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Partial bind. Only one payload is read, the latest Boolean or else the latest payload: an
     * EpgProgram sets 300 px, a Boolean comes from setRowFocused, and an Integer comes from
     * notifyRangeChanged. An empty list falls back to the full bind.
     */
    public void bindRowPartial(final EpgRowAdapter.EpgViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            try {
                // The focused cell's Boolean outranks the range's Integer sent with it.
                Object payload = payloads.get(payloads.size() - 1);
                for (Object p : payloads) {
                    if (p instanceof Boolean) payload = p;
                }
                // An EpgProgram payload only narrows the title to 300 px and changes no colours.
                if (payload instanceof EpgProgram) {
                    holder.titleView.setWidth(300);
                }

                // A true value gives the focused background with white text. On false, the text
                // turns grey outside focused-background mode, and the background becomes the plain
                // one or, in that mode, the line variant.
                if (payload instanceof Boolean) {
                    boolean value = (boolean) payload;
                    if (value) {
                        Drawable focusBackground = ContextCompat.getDrawable(context, R.drawable.epg_background_focused);
                        holder.rowLayout.setBackground(focusBackground);
                        holder.titleView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                    } else {
                        if (!useFocusedBackground) {
                            holder.titleView.setTextColor(context.getResources().getColor(R.color.epg_selected_false));
                        }

                        Drawable noFocusBackground = ContextCompat.getDrawable(context, R.drawable.epg_background);
                        if (useFocusedBackground) {
                            noFocusBackground = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_line_on);
                        }

                        holder.rowLayout.setBackground(noFocusBackground);
                    }
                }

                // Status 1 applies the focused-text look. Other statuses grey the text, and the
                // plain background returns only outside focused-background mode, which keeps its
                // current background.
                if (payload instanceof Integer) {
                    int status = (int) payload;
                    if (status == 1) {
                        Drawable focusBackground = ContextCompat.getDrawable(context, R.drawable.epg_background_focused_text);
                        holder.rowLayout.setBackground(focusBackground);
                        holder.titleView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
                    } else {
                        holder.titleView.setTextColor(context.getResources().getColor(R.color.epg_selected_false));
                        Drawable noFocusBackground = ContextCompat.getDrawable(context, R.drawable.epg_background);
                        if (!useFocusedBackground) {
                            holder.rowLayout.setBackground(noFocusBackground);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * The four sizes are compared ignoring case, and viewType plays no part.
     */
    public EpgRowAdapter.EpgViewHolder createRow(ViewGroup parent, int viewType) {
        try {
            View xRow;
            if (layoutSize.equalsIgnoreCase("xsmall")) {
                xRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xsmall, parent, false);
            } else if (layoutSize.equalsIgnoreCase("small")) {
                xRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_small, parent, false);
            } else if (layoutSize.equalsIgnoreCase("large")) {
                xRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_large, parent, false);
            } else if (layoutSize.equalsIgnoreCase("xlarge")) {
                xRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_black_xlarge, parent, false);
            } else {
                xRow = null;
            }

            return new EpgRowAdapter.EpgViewHolder(xRow);
        } catch (EpgAdapter$Exception e) {
            return null;
        }
    }

    /**
     * A Boolean payload restyles the focus on one cell without a full rebind.
     */
    public void setRowFocused(boolean value, int position) {
        try {
            notifyItemChanged(position, value);
        } catch (Exception exception) {
            exception.printStackTrace();
            exception.printStackTrace();
        }
    }

    /**
     * An Integer payload goes to positions 0 to range minus one, so range 3 touches 0, 1 and 2; an
     * exception stops the loop.
     */
    public void notifyRangeChanged(int status, int range) {
        for (int i = 0; i < range; i++) {
            try {
                notifyItemChanged(i, status);
            } catch (Exception exception) {
                exception.printStackTrace();
                exception.printStackTrace();
                break;
            }
        }
    }

    /**
     * Offsets add up, so two calls with -30 give -60. Each cell is then fully rebound, which
     * redoes the widths, the running check and the catch-up icons.
     */
    public void shiftTimeOffset(int minutes) {
        try {
            this.timeOffset += minutes;
            notifyDataSetChanged(); // Update the UI
        } catch (EpgAdapter$Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return titles.size();
        } catch (EpgAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((EpgViewHolder) holder, position);
        } catch (EpgAdapter$Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindRowPartial((EpgViewHolder) holder, position, payloads);
        } catch (EpgAdapter$Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (EpgAdapter$Exception e) {
            return null;
        }
    }

    /**
     * Looks up the title, the background layout and the three status icons by id in the inflated
     * row.
     */
    public class EpgViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout rowLayout;
        public ImageView catchUpIcon;
        public ImageView reminderIcon;
        public ImageView recordIcon;

        public EpgViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            rowLayout = v.findViewById(R.id.row);
            catchUpIcon = v.findViewById(R.id.catchUpPlaylist);
            reminderIcon = v.findViewById(R.id.reminder);
            recordIcon = v.findViewById(R.id.record);
        }
    }
}
