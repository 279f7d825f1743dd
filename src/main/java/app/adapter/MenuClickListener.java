/*
 * Click handler for one channel row: it forwards the adapter, channel and position captured at
 * construction to ChannelListAdapter.onChannelClick, then passes the clicked view to
 * BoxBRHandler.channelsViewRequesrFocus.
 */
package app.adapter;

import android.view.View;

import com.IxneRex.core.BoxBRHandler;

import app.vod.Channel;

public final class MenuClickListener implements View.OnClickListener {

    public final ChannelListAdapter adapter;

    public final Channel channel;

    public final int position;

    public MenuClickListener(ChannelListAdapter channelListAdapter, Channel channel, int i) {
        this.adapter = channelListAdapter;
        this.channel = channel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ChannelListAdapter.onChannelClick(this.adapter, this.channel, this.position, view);
        BoxBRHandler.channelsViewRequesrFocus(view);
    }
}
