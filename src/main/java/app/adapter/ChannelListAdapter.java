/*
 * Binds a held channel list to rows and routes every play request through the private play, which
 * gives the fragment's onChannelClick the channel, its position and the favourites flag. The
 * static bindChannelRow draws a row and is shared with ChannelSearchAdapter. This adapter adds the
 * selection mark by comparing each channel's name with the name set through selectChannel. Each
 * bind attaches a ChannelClickListener built from this adapter, the channel and its position.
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
import com.bumptech.glide.Glide;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import app.backup.AppUtils;
import app.vod.Channel;
import io.realm.Realm;

/**
 * The live TV screen's channel list (the host's side list): number, logo, name and current programme of each channel;
 * the playing channel's row is marked. A click plays the channel through the fragment.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter3.ChannelViewHolder> {

    private final List<Channel> channels;
    private final Context context;
    private final LiveTvFragment fragment;
    private final boolean favoritesList;
    private final boolean showProgramLogo;
    /**
     * Empty until selectChannel runs, so no row is marked at first; a null name also marks none,
     * because a channel's name is checked for null before equals is called.
     */
    private String selectedName = "";

    // layoutSize, hiddenNames and mode are the screen's settings for the list; the rows here have one size.
    public ChannelListAdapter(List<Channel> channels, Context context, LiveTvFragment fragment, boolean favoritesList,
                              String layoutSize, List<String> hiddenNames, String mode, boolean showProgramLogo, Realm realm) {
        this.channels = channels;
        this.context = context;
        this.fragment = fragment;
        this.favoritesList = favoritesList;
        this.showProgramLogo = showProgramLogo;
    }

    /**
     * All four static entry points end in play with the same channel and position.
     */
    public static void handleChannelClick(ChannelListAdapter adapter, Channel channel, int position, View view) {
        adapter.play(channel, position);
    }

    public static void onChannelClick(ChannelListAdapter adapter, Channel channel, int position, View view) {
        adapter.play(channel, position);
    }

    public static void onChannelSelectClick(ChannelListAdapter adapter, Channel channel, int position, View view) {
        adapter.play(channel, position);
    }

    public static void onChannelFocusClick(ChannelListAdapter adapter, Channel channel, int position, View view) {
        adapter.play(channel, position);
    }

    private void play(Channel channel, int position) {
        // The adapter's favourites flag travels with every play request.
        fragment.onChannelClick(channel, position, favoritesList);
    }

    // Marks the row of the channel of that name as the one playing.
    public void selectChannel(String channelName) {
        selectedName = channelName;
        // Rebinds all rows because the position of the previously marked row is not remembered.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChannelListAdapter3.ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelListAdapter3.ChannelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_list_row, parent, false));
    }

    // Shows a channel's logo (or its guide's), number, name and current programme in a row.
    public static void bindChannelRow(Context context, ChannelListAdapter3.ChannelViewHolder holder, Channel channel,
                                      int position, boolean showProgramLogo) {
        String image = channel.getThumbnail();
        // With showProgramLogo on, the guide's author field, when not null, replaces the channel
        // thumbnail as the logo.
        if (showProgramLogo && channel.getItemsOrEmpty().getAuthor() != null) {
            image = channel.getItemsOrEmpty().getAuthor();
        }
        // A null or empty image loads the bundled fallback drawable instead; the cast to Object
        // lets the ternary mix a resource id and a string.
        Glide.with(context).load(image == null || image.isEmpty() ? (Object) R.drawable.fallback : image).into(holder.logoView);
        holder.nameView.setText(channel.getChannelName());
        // The number shown comes from the row position, counted from 1, not from the channel; row
        // 0 shows 1.
        holder.numberView.setText(String.valueOf(position + 1));
        int index = AppUtils.getCurrentSlotIndex(channel.getItemsOrEmpty());
        // Hides the programme line when no slot is current (-1) or the index is outside the names
        // list, for example index 3 with 3 names; otherwise the name at that index is shown.
        if (index == -1 || index >= channel.getItemsOrEmpty().getNames().size()) {
            holder.epgLayout.setVisibility(View.GONE);
        } else {
            holder.epgLayout.setVisibility(View.VISIBLE);
            holder.epgView.setText(channel.getItemsOrEmpty().getNames().get(index));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelListAdapter3.ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        bindChannelRow(context, holder, channel, position, showProgramLogo);
        // The mark is decided by name equality, so two channels with the same name are both
        // marked.
        holder.rowLayout.setSelected(channel.getChannelName() != null && channel.getChannelName().equals(selectedName));
        // A new listener is made on each bind so the click carries this row's current channel and
        // position.
        holder.rowLayout.setOnClickListener(new ChannelClickListener(this, channel, position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
