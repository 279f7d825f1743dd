/*
 * Holds everything one session's button needs, captured when the sources menu builds the button,
 * and on each click passes those values unchanged, plus the clicked view, to the static
 * SourcesMenu.openPlayer.
 */
package app.sources;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;
import app.vod.UserSession;

// A session's button in the sources menu: opens that session (SourcesMenu.openPlayer).
public class SessionClickListener implements View.OnClickListener {
    private final UserSession userSession;
    private final ItemViewModel channel;
    private final boolean startLive;
    private final PlayerActivity2 activity;
    private final Dialog dialog;
    private final Context context;
    private final String serverUrl;

    public SessionClickListener(UserSession userSession, ItemViewModel channel, boolean startLive, PlayerActivity2 activity, Dialog dialog, Context context, String serverUrl) {
        this.userSession = userSession;
        this.channel = channel;
        this.startLive = startLive;
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.serverUrl = serverUrl;
    }

    @Override
    public void onClick(View v) {
        // Fields are final and never changed, so repeated clicks on the same button always pass
        // identical arguments; only the clicked view can differ.
        SourcesMenu.openPlayer(userSession, channel, startLive, activity, dialog, context, serverUrl, v);
    }
}
