/*
 * Click handler that keeps a channel and its list position, passes each click to
 * ChannelListAdapter.handleChannelClick, then gives the clicked view to
 * BoxBRHandler.channelsViewRequesrFocus.
 */
package app.adapter;

import android.view.View;

import com.IxneRex.core.BoxBRHandler;

import app.vod.Channel;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelListAdapter owner;
    public final Channel channel;
    public final int position;

    public ChannelClickListener(ChannelListAdapter owner, Channel channel, int i) {
        this.owner = owner;
        this.channel = channel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ChannelListAdapter.handleChannelClick(this.owner, this.channel, this.position, view);
        BoxBRHandler.channelsViewRequesrFocus(view);
    }
}
