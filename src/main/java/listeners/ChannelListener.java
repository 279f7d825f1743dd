package listeners;

import android.content.pm.PackageInfo;

import app.vod.SubtitleItem;

// What the player screen offers the lists it opens: the subtitle picked from the search results, and the external
// player picked for the stream.
public interface ChannelListener {
    void onSubtitleResult(SubtitleItem item);

    void openExternalPlayer(PackageInfo packageInfo, String streamUrl, boolean useRetry);
}
