package ui;

import listeners.ChannelClickListener;

// The screen that lists channels with ChannelListAdapter2; the screen is missing from the first commit, and the
// adapter needs of it only the click on a channel.
public interface ChannelListScreen extends ChannelClickListener {
}
