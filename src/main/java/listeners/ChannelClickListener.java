package listeners;

import app.vod.Channel;

// A channel chosen in a channel list (ChannelListAdapter2 gives the channel and its position).
public interface ChannelClickListener {
    void onChannelClicked(Channel channel, int position);
}
