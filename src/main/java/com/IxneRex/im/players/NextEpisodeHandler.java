/*
 * Reacts to any message by hiding the player's own controls and sliding in the next-episode panel
 * from the bottom. It focuses the panel's button and wires it to play the following episode. The
 * first time skipPosition passes 97, it starts the activity's nextEpisodeTimer and cancels
 * autoHideTimer. The countdownShown flag keeps that from repeating on later messages.
 */
package com.IxneRex.im.players;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jrc.im.jrcrebrands.R;

import app.vod.Episode;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

class NextEpisodeHandler extends Handler {
    PlayerActivity playerActivity;

    NextEpisodeHandler(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    /**
     * On the last episode, get(episodeIndex + 1) throws before either timer is cancelled. The
     * catch leaves episode null, so nothing is played.
     */
    private void playNextEpisode(View view) {
        Episode episode = null;
        try {
            episode = this.playerActivity.episodes.get(this.playerActivity.episodeIndex + 1);
            this.playerActivity.autoHideTimer.cancel();
            this.playerActivity.nextEpisodeTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (episode != null) {
            this.playerActivity.playEpisode(episode);
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        try {
            LinearLayout layout = (LinearLayout) this.playerActivity.findViewById(R.id.nextEpisodeLayout);
            Button button = (Button) this.playerActivity.findViewById(R.id.nextEpisodeButton);
            if (this.playerActivity.playerView.isControllerVisible()) {
                this.playerActivity.playerView.hideController();
            }
            if (this.playerActivity.playbackHelper != null) this.playerActivity.playbackHelper.hideControls();
            // Disabling the controller keeps it from reappearing over the panel until the
            // countdown's onFinish re-enables it.
            this.playerActivity.playerView.setUseController(false);
            // 0 is View.VISIBLE, so the slide transition runs only when the panel is not already
            // showing.
            if (layout.getVisibility() != 0) {
                // 80 is Gravity.BOTTOM, so the panel slides in from the bottom edge.
                TransitionManager.beginDelayedTransition(layout, new Slide(80));
                layout.setVisibility(View.VISIBLE);
            }
            if (this.playerActivity.skipPosition > 97 && !this.playerActivity.countdownShown) {
                this.playerActivity.countdownShown = true;
                this.playerActivity.nextEpisodeTimer.start();
                this.playerActivity.autoHideTimer.cancel();
            }
            button.requestFocus();
            // A new listener is set on every message and replaces the earlier one.
            button.setOnClickListener(view -> playNextEpisode(view));
            button.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
