/*
 * Main-thread Handler that shows the fragment's next-episode prompt over the player in
 * PlayerActivity2. Each message hides and disables the player controls and slides the prompt
 * layout in if it is hidden. It may start the fragment's countdown, and it wires the prompt button
 * so that a click plays the next episode and hides the prompt. It works on shared fragment state:
 * episodes, itemCount, both timers and the handler references, which it clears to stop further
 * messages. The fragment's activity must be a PlayerActivity2, or the casts throw and the
 * exception is only printed.
 */
package com.IxneRex.im.vod;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jrc.im.jrcrebrands.R;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import app.player.PlayerActivity2;

import app.vod.Episode;

class NextEpisodeHandler extends Handler {
    private final MoviesFragment owner;

    NextEpisodeHandler(MoviesFragment fragment) {
        owner = fragment;
    }

    /**
     * This method restores the controller, then reads episodes at index itemCount. If that index
     * is past the list, get throws, the exception is caught and both timers keep running. Only a
     * found episode leads to cancelling both timers and clearing both handler references.
     */
    private void dismissNextEpisode(LinearLayout linearLayout, View view) {
        ((PlayerActivity2) owner.requireActivity()).playerView.setUseController(true);
        Episode episode = null;
        try {
            episode = owner.episodes.get(owner.itemCount - 1 + 1);
            owner.refreshTimer.cancel();
            owner.countdown.cancel();
            owner.setTrailerHandler(null);
            owner.setNextEpisodeHandler(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // playEpisode is given the list and itemCount, not the episode fetched above.
        if (episode != null)
            owner.playEpisode(owner.episodes, owner.itemCount);
        // The prompt is hidden in every case, even when no next episode exists.
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            LinearLayout linearLayout = owner.requireActivity().findViewById(R.id.nextEpisodeLayout);
            Button button = owner.requireActivity().findViewById(R.id.nextEpisodeButton);
            if (((PlayerActivity2) owner.requireActivity()).playerView.isControllerVisible()) {
                ((PlayerActivity2) owner.requireActivity()).playerView.hideController();
            }
            if (((PlayerActivity2) owner.requireActivity()).playerController != null) {
                ((PlayerActivity2) owner.requireActivity()).playerController.hideControls();
            }
            ((PlayerActivity2) owner.requireActivity()).playerView.setUseController(false);
            // 0 is View.VISIBLE, so the slide transition runs only when the prompt is not already
            // showing, not on every repeated message.
            if (linearLayout.getVisibility() != 0) {
                TransitionManager.beginDelayedTransition(linearLayout, new Slide(80));
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The countdown starts only when retryCount exceeds 97 and focus has not been
            // requested. The queued flag, the cancelled refresh timer and the cleared trailer
            // handler go with it.
            if (owner.retryCount > 97 && !owner.focusRequested) {
                owner.setNextEpisodeQueued(true);
                owner.countdown.start();
                owner.refreshTimer.cancel();
                owner.setTrailerHandler(null);
            }
            button.requestFocus();
            // The listener is replaced on each message and captures that message's layout lookup.
            button.setOnClickListener(view -> {
                dismissNextEpisode(linearLayout, view);
            });
            button.requestFocus();
        } catch (Exception e) {
            // Any failure, such as requireActivity throwing for a detached fragment, is only
            // printed and the prompt is left as it was.
            e.printStackTrace();
        }
    }
}
