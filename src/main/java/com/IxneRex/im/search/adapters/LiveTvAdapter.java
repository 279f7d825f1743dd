/*
 * Binds a list of channels into focusable rows that show each channel's name and logo, grow when
 * focused and hand a click to the search fragment. Rows are inflated from the vertical VOD item
 * layout, and binding reads the list by position, so the list given to the constructor must hold
 * the order and size the RecyclerView was last told about.
 */
package com.IxneRex.im.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.search.SearchFragment;
import com.bumptech.glide.Glide;
import com.jrc.im.jrcrebrands.R;

import app.vod.Channel;

import java.util.List;

// The channels found by the search (the live TV row and the channels airing the programmes found): logo and name;
// choosing one plays it (SearchFragment.onChannelSelected).
public class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.ChannelViewHolder> {

    /**
     * Finds the row container, logo and name views once, when the row is created, so each later
     * bind only sets their contents.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rowLayout;
        public ImageView logoView;
        public TextView nameView;

        public ChannelViewHolder(View view) {
            super(view);
            this.rowLayout = (ViewGroup) view.findViewById(R.id.layout);
            this.logoView = (ImageView) view.findViewById(R.id.imageView);
            this.nameView = (TextView) view.findViewById(R.id.name);
        }
    }

    private final List<Channel> items;
    private final Context context;
    private final SearchFragment searchFragment;

    /**
     * The list is kept as given, not copied, so changes made to it afterwards show only once the
     * adapter is notified.
     */
    public LiveTvAdapter(List items, Context context, SearchFragment searchFragment) {
        this.items = items;
        this.context = context;
        this.searchFragment = searchFragment;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // attachToRoot is false because the RecyclerView adds the row to itself; passing the
            // parent still lets the layout's size attributes apply.
            return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_apple_vertical_item, parent, false));
        } catch (LiveTvAdapter$NullPointerException ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = items.get(position);
        holder.nameView.setText(channel.getChannelName());
        try {
            // A failure while starting the logo load is swallowed, so the row still shows its name
            // and the logo view keeps whatever it held.
            Glide.with(context).load(channel.getThumbnail()).into(holder.logoView);
        } catch (Exception ignored) {
        }
        // Listeners are set on every bind so that a recycled row acts for the channel it now
        // shows; gaining focus plays the scale-in animation and losing it plays scale-out.
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> v.startAnimation(
                AnimationUtils.loadAnimation(context, hasFocus ? R.anim.scale_in : R.anim.scale_out)));
        holder.rowLayout.setOnClickListener(v -> searchFragment.onChannelSelected(channel));
    }

    @Override
    public int getItemCount() {
        try {
            // The count comes straight from the list's size, so it must match what
            // onBindViewHolder can fetch by position.
            return items.size();
        } catch (LiveTvAdapter$NullPointerException ignored) {
            return 0;
        }
    }
}
