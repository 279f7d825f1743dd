/*
 * Click handler that keeps a ChannelListAdapter, a Channel and its position from creation time. On
 * click it passes them, with the clicked view, to ChannelListAdapter.onChannelSelectClick and then
 * calls BoxBRHandler.channelsViewRequesrFocus on the view.
 */
package app.adapter;

import android.view.View;

import com.IxneRex.core.BoxBRHandler;

import app.vod.Channel;

public final class ChannelSelectClickListener implements View.OnClickListener {
    public final ChannelListAdapter presenter;
    public final Channel itemCaptured;
    public final int positionCaptured;

    public ChannelSelectClickListener(ChannelListAdapter presenter, Channel item, int position) {
        this.presenter = presenter;
        this.itemCaptured = item;
        this.positionCaptured = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter call runs before the focus request.
        ChannelListAdapter.onChannelSelectClick(presenter, itemCaptured, positionCaptured, view);
        BoxBRHandler.channelsViewRequesrFocus(view);
    }
}
