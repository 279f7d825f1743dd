/*
 * Shows live channels in a RecyclerView, one row per Channel with a logo, name, row number and,
 * when a current EPG slot exists, the program name with a progress bar. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createChannelHolder and bindChannel.
 * ChannelViewHolder finds the row's views once, so each bind only sets values. Tapping a row
 * passes the channel at that position to the LiveTvFragment through onChannelSelected. The channel
 * list is the state shared by binding, taps and counting, and clearChannels swaps it for an empty
 * list before telling the fragment to reset its pending items.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.adapter.LastViewAdapter$Exception;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.backup.AppUtils;
import app.vod.Channel;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ChannelListAdapter3 extends RecyclerView.Adapter<ChannelListAdapter3.ChannelViewHolder> {

    /**
     * Starts empty so a null list from the constructor still yields a count of 0 and no lookups.
     */
    private List<Channel> channels = new ArrayList<>();
    private Context context;
    private LiveTvFragment fragment;
    /**
     * When true, a non-null author from getItemsOrEmpty() replaces the thumbnail as the row image.
     */
    private boolean showProgramTitle;

    public ChannelListAdapter3(List<Channel> channels, Context context, LiveTvFragment fragment,  boolean showProgramTitle) {
        if (channels != null) {
            // The caller's list is kept by reference, so later changes to it show up on the next
            // count or bind.
            this.channels = channels;
        }

        this.context = context;
        this.fragment = fragment;
        this.showProgramTitle = showProgramTitle;
    }

    @NonNull
    public ChannelViewHolder createChannelHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_list_row, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * Binds one row from channels.get(position); any exception along the way is swallowed, so the
     * row keeps whatever had been set before the failure.
     */
    public void bindChannel(@NonNull ChannelViewHolder holder, int position) {
        try {
            Channel channel = channels.get(position);

            // Channels that are not visible clear the row and return.
            if(!channel.isVisible()) {
                holder.nameView.setText("");
                holder.numberView.setText("");
                holder.epgView.setText("");
                holder.epgLayout.setVisibility(View.GONE);
                holder.epgView.setVisibility(View.GONE);
                holder.epgProgressBar.setVisibility(View.GONE);
                // Cancels any pending or finished logo load for this view, so a recycled row shows
                // no earlier channel's logo.
                Glide.with(context).clear(holder.logoView);
                // Removing the listener keeps a tap on the hidden row from selecting the channel
                // that was bound to it before.
                holder.rowLayout.setOnClickListener(null);
                return;
            }

            // Slot index of this channel's current program; -1 means none, and the EPG views are
            // hidden below.
            int index = AppUtils.getCurrentSlotIndex(channel);
            String image = channel.getThumbnail();

            // The author lookup has its own guard, so a failure there keeps the thumbnail and the
            // rest of the row still binds.
            try {
               if(showProgramTitle && channel.getItemsOrEmpty() !=null && channel.getItemsOrEmpty().getAuthor() != null){
                   image = channel.getItemsOrEmpty().getAuthor();
               }
            } catch (Exception ignored)
            {}


            if(!image.isEmpty()){
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new RoundedCorners(16)); // Define o raio da borda

                // Glide loads the image string asynchronously into logoView and applies the
                // rounded-corner transform before showing it.
                Glide.with(context)
                        .load(image)
                        .apply(requestOptions)
                        .into(holder.logoView);
            }

            String epgName = "";

            try {
                if (index == -1) {
                    holder.epgLayout.setVisibility(View.GONE);
                    holder.epgView.setVisibility(View.GONE);
                    holder.epgProgressBar.setVisibility(View.GONE);
                } else if (channel.getItemsOrEmpty() != null && index < channel.getItemsOrEmpty().getNames().size()) {
                    holder.epgLayout.setVisibility(View.VISIBLE);
                    holder.epgView.setVisibility(View.VISIBLE);
                    holder.epgProgressBar.setVisibility(View.VISIBLE);

                    // The index was checked against the names list first, so this get stays in
                    // range; for example, index 2 with names [A, B, C, D] shows "C".
                    epgName = channel.getItemsOrEmpty().getNames().get(index);

                    try {
                        if (index < channel.getItemsOrEmpty().getStartCalendars().size() && index <= channel.getItemsOrEmpty().getEndCalendars().size()) {
                            // The progress is computed from the start and end of the same slot,
                            // and its long result is narrowed to int for the bar.
                            long percent = AppUtils.getProgressPercent(channel.getItemsOrEmpty().getStartCalendars().get(index).getTime(), channel.getItemsOrEmpty().getEndCalendars().get(index).getTime());
                            holder.epgProgressBar.setProgress((int) percent);
                        }
                    } catch (Exception e){
                        // A progress failure is only printed; the EPG name and visibility already
                        // set stay in place.
                        e.printStackTrace();
                    }
                }
            }catch (Exception ignored){
            }


            // epgName stays empty when no slot matched, which clears any text a recycled row
            // carried.
            holder.epgView.setText(epgName);
            holder.nameView.setText(channel.getChannelName());
            // Row numbers are 1-based, so position 0 shows "1".
            holder.numberView.setText("" + (position + 1));


            // The lambda captures position at bind time, and onChannelClick looks up the channel
            // at that index only when tapped.
            holder.rowLayout.setOnClickListener(view -> onChannelClick(position, view));
        }catch (Exception e){
        }
    }

    /**
     * Looks up the channel at tap time and hands it to the fragment; any failure is only printed.
     */
    private void onChannelClick(int position, View view) {
        try {
            this.fragment.onChannelSelected(channels.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Swaps in a new empty list, leaving the caller's list untouched, redraws through
     * notifyDataSetChanged, and only then resets the fragment's pending items.
     */
    public void clearChannels(){
        try {
            this.channels = new ArrayList<>();
            notifyDataSetChanged();
            fragment.resetPendingItems();
        }
        catch (LastViewAdapter$Exception ignored){
        }
    }

    @Override
    public int getItemCount() {
        try {
            return channels.size();
        }
        catch (LastViewAdapter$Exception ignored){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        try {
            bindChannel(holder, position);
        }
        catch (LastViewAdapter$Exception ignored){
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createChannelHolder(parent, viewType);
        }
        catch (LastViewAdapter$Exception ignored){
            return null;
        }
    }

    /**
     * Holds the row's views, found once at inflation so each bind avoids repeated findViewById
     * lookups.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, epgView, numberView;
        public ImageView logoView;
        public ProgressBar epgProgressBar;
        public LinearLayout rowLayout, epgLayout;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            this.logoView = itemView.findViewById(R.id.channelLogo);
            this.nameView = itemView.findViewById(R.id.name);
            this.epgView =  itemView.findViewById(R.id.epg);
            this.numberView =  itemView.findViewById(R.id.number);
            this.epgProgressBar = itemView.findViewById(R.id.epgProgressBar);
            this.rowLayout = itemView.findViewById(R.id.channelRowLayout);
            this.epgLayout = itemView.findViewById(R.id.epgLayout);
        }
    }


}
