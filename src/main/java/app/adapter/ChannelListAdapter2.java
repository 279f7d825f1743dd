/*
 * Shows a list of channels in a RecyclerView, one row each, with a logo loaded by Glide, the
 * channel name, a 1-based number and, when a current programme slot is found, that programme's
 * name and a progress bar. onCreateViewHolder hands off to createRow, which inflates
 * channel_list_row, and onBindViewHolder hands off to bindChannel, which fills the row and wires
 * its focus and click handlers. Programme data comes from parallel lists on the channel's items,
 * all indexed by the slot index that AppUtils.getCurrentSlotIndex returns. A click passes the
 * channel and its position to the listener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.MultiItemsAdapter$ArrayOutOfBoundsException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.vod.Channel;

import app.backup.AppUtils;
import listeners.ChannelClickListener;
import ui.ChannelListScreen;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ChannelListAdapter2 extends RecyclerView.Adapter<ChannelListAdapter2.ChannelViewHolder> {

    private final List<Channel> channels;
    private boolean selectable;
    private final Context context;
    private final ChannelClickListener clickListener;

    /**
     * The ChannelListScreen passed in is stored as the ChannelClickListener that row clicks are
     * forwarded to.
     */
    public ChannelListAdapter2(List<Channel> channels, Context context, ChannelListScreen listener, boolean selectable) {
        this.channels = channels;
        this.context = context;
        this.clickListener = listener;
        this.selectable = selectable;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // If the named exception type is thrown while inflating, null is returned in place of
            // a holder.
            return createRow(parent, viewType);
        } catch (MultiItemsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        try {
            bindChannel(holder, position);
        } catch (MultiItemsAdapter$ArrayOutOfBoundsException e) { }
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        } catch (MultiItemsAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public ChannelViewHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View inflated = LayoutInflater.from(context).inflate(R.layout.channel_list_row, parent, false);
        return new ChannelViewHolder(inflated);
    }

    /**
     * Reads the channel at position, works out which programme slot is live now, and sets every
     * view in the holder so that a recycled row shows no leftover EPG text or visibility.
     */
    public void bindChannel(ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // -1 means no live slot; it also stays -1 when the lookup throws, which hides the EPG
        // views below.
        int currentIndex = -1;
        try {
            currentIndex = AppUtils.getCurrentSlotIndex(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String logoUrl = channel.getThumbnail();
        // An empty thumbnail skips the load, so the logo view is not touched for that row.
        if (!logoUrl.isEmpty()) {
            // RoundedCorners takes its radius in pixels, so the logo corners are rounded by 16 px.
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(16));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(logoUrl).apply(requestOptions);
            requestBuilder.into(holder.logo);
        }

        String currentProgram = "";
        if(currentIndex != -1) {
            holder.epgLayout.setVisibility(View.VISIBLE);
            holder.epgText.setVisibility(View.VISIBLE);
            holder.epgProgress.setVisibility(View.VISIBLE);
            // currentIndex is used at the same position in the names, start and end lists, so
            // those lists must line up slot for slot.
            currentProgram = channel.getItemsOrEmpty().getNames().get(currentIndex);
            try {
                long progress;
                // Start and end times come from the date lists when start dates exist, otherwise
                // from the calendar lists through getTime(); a failure here leaves the bar at its
                // earlier value.
                if(channel.getItemsOrEmpty().getStartDates() != null && !channel.getItemsOrEmpty().getStartDates().isEmpty()) {
                    progress = AppUtils.getProgressPercent(channel.getItemsOrEmpty().getStartDates().get(currentIndex), channel.getItemsOrEmpty().getEndDates().get(currentIndex));
                } else {
                    progress = AppUtils.getProgressPercent(channel.getItemsOrEmpty().getStartCalendars().get(currentIndex).getTime(), channel.getItemsOrEmpty().getEndCalendars().get(currentIndex).getTime());
                }
                // The percentage is truncated to an int because ProgressBar takes whole values.
                int percent = (int) progress;
                holder.epgProgress.setProgress(percent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.epgLayout.setVisibility(View.GONE);
            holder.epgText.setVisibility(View.GONE);
            holder.epgProgress.setVisibility(View.GONE);
        }
        // Set after both branches so a row without a live slot gets empty text.
        holder.epgText.setText(currentProgram);

        holder.nameText.setText(channel.getChannelName());
        // Numbers are 1-based: position 0 shows "1".
        holder.numberText.setText("" + (position + 1));

        // setSelected on a TextView is what lets a marquee run, so name and programme text only
        // scroll while the row has focus.
        holder.rowLayout.setOnFocusChangeListener(
            (v, hasFocus) -> {
                if (hasFocus) {
                    holder.nameText.setSelected(true);
                    holder.epgText.setSelected(true);
                } else {
                    holder.nameText.setSelected(false);
                    holder.epgText.setSelected(false);
                }
            });

        holder.rowLayout.setOnClickListener(v -> {
            try {
                // The position passed on is the one captured when this row was bound.
                clickListener.onChannelClicked(channel, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Looks up each row view by id once, when the holder is made, so binding does not search the
     * view tree again.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView numberText;
        public ImageView logo;
        public TextView epgText;
        public ProgressBar epgProgress;
        public LinearLayout epgLayout;
        public LinearLayout rowLayout;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            logo = itemView.findViewById(R.id.channelLogo);
            epgText = itemView.findViewById(R.id.epg);
            numberText = itemView.findViewById(R.id.number);
            epgProgress = itemView.findViewById(R.id.epgProgressBar);
            epgLayout = itemView.findViewById(R.id.epgLayout);
            rowLayout = itemView.findViewById(R.id.channelRowLayout);
        }
    }
}
