/*
 * Turns each handled player event into one call of show, which sets the buffering layout, spinner,
 * pause icon and thumbnail together, so after such an event all four are in a known state. The
 * views are changed inside runOnUiThread, so updates land on the activity's UI thread whatever
 * thread delivers the event.
 */
package app.vlc;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.videolan.libvlc.MediaPlayer;

// Listens to the VLC player's events and shows them on the player screen: the buffering layout and spinner while the
// media opens, the pause icon while paused, nothing over the picture while it plays.
public class DataStore implements MediaPlayer.EventListener {
    private final LinearLayout bufferLayout;
    private final ImageView pauseIcon;
    private final ProgressBar progressBar;
    private final ImageView thumbnailView;
    private final Activity activity;

    public DataStore(LinearLayout bufferLayout, ImageView pauseIcon, ProgressBar progressBar, ImageView thumbnailView,
                     TextView statusText, Activity activity) {
        this.bufferLayout = bufferLayout;
        this.pauseIcon = pauseIcon;
        this.progressBar = progressBar;
        this.thumbnailView = thumbnailView;
        this.activity = activity;
    }

    /**
     * Any view may be null and is then skipped. When the same ImageView is given as both pauseIcon
     * and thumbnailView, the identity check keeps it from being set a second time.
     */
    private void show(boolean buffering, boolean paused) {
        if (bufferLayout != null) bufferLayout.setVisibility(buffering ? View.VISIBLE : View.GONE);
        if (progressBar != null) progressBar.setVisibility(buffering ? View.VISIBLE : View.GONE);
        if (pauseIcon != null) pauseIcon.setVisibility(paused ? View.VISIBLE : View.GONE);
        if (thumbnailView != null && thumbnailView != pauseIcon) thumbnailView.setVisibility(paused ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        activity.runOnUiThread(() -> {
            switch (event.type) {
                case MediaPlayer.Event.Opening:
                    show(true, false);
                    break;
                case MediaPlayer.Event.Buffering:
                    // The spinner stays only while the reported percentage is below 100: 42.5
                    // shows it, 100 hides it. The pause views are hidden either way.
                    show(event.getBuffering() < 100f, false);
                    break;
                case MediaPlayer.Event.Paused:
                    show(false, true);
                    break;
                case MediaPlayer.Event.Playing:
                // Stopped, end of media and errors clear everything, like Playing; event types
                // with no case here leave the views as they were.
                case MediaPlayer.Event.Stopped:
                case MediaPlayer.Event.EndReached:
                case MediaPlayer.Event.EncounteredError:
                    show(false, false);
                    break;
            }
        });
    }
}
