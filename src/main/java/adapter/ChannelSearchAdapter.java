/*
 * Builds rows for a fixed channel list with the same layout and drawing as the side list, through
 * ChannelListAdapter.bindChannelRow. Each bound row gets two listeners: gaining focus asks the
 * fragment to schedule a guide update for the channel, and a click hands the fragment the channel,
 * the whole list and its position. The list is held as passed, not copied, so the owner must
 * notify the adapter after changing it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import app.adapter.ChannelListAdapter;
import app.adapter.ChannelListAdapter3;
import app.backup.AppUtils;
import app.vod.Channel;
import io.realm.Realm;

/**
 * The channels of the live TV screen's channel list dialog (the group chosen, or all/favourites). Moving onto a row
 * shows that channel's guide beside the list; a click switches to the channel.
 */
public class ChannelSearchAdapter extends RecyclerView.Adapter<ChannelListAdapter3.ChannelViewHolder> {

    private final List<Channel> channels;
    private final Context context;
    private final LiveTvFragment fragment;
    /**
     * Passed unchanged to switchChannel with every click.
     */
    private final boolean allGroups;
    private final boolean showProgramLogo;

    public ChannelSearchAdapter(List<Channel> channels, Context context, LiveTvFragment fragment, boolean allGroups,
                                boolean showProgramLogo, Realm realm) {
        this.channels = channels;
        this.context = context;
        this.fragment = fragment;
        this.allGroups = allGroups;
        this.showProgramLogo = showProgramLogo;
    }

    @NonNull
    @Override
    public ChannelListAdapter3.ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelListAdapter3.ChannelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelListAdapter3.ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        ChannelListAdapter.bindChannelRow(context, holder, channel, position, showProgramLogo);
        // Listeners are set again on each bind because a recycled holder would otherwise keep the
        // previous channel's closures.
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Sends the index AppUtils.getCurrentSlotIndex returns for the channel's guide
                // items together with the channel.
                fragment.scheduleEpgUpdate(channel, AppUtils.getCurrentSlotIndex(channel.getItemsOrEmpty()));
            }
        });
        // The full list and the position go along, so the fragment switches within this same list.
        holder.rowLayout.setOnClickListener(v -> fragment.switchChannel(channel, channels, position, allGroups));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
