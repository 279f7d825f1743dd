/*
 * Counts down toward the end of playback and shows a label with the remaining whole seconds on
 * each tick. When the countdown ends, it animates the overlay away and seeks whichever player is
 * active (VLC if set, otherwise ExoPlayer) to the activity's durationMillis. It then clears the
 * activity's isDialogShowing flag.
 */
package com.IxneRex.im.players;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.firebase.storage.FirebaseStorage$2;

import java.util.concurrent.TimeUnit;

class CountdownLabelTimer extends CountDownTimer {
    Animation hideAnimation;
    TextView countdownText;
    LinearLayout overlayLayout;
    String labelText;
    PlayerActivity playerActivity;

    /**
     * j is the total countdown length and j2 the tick interval, both in milliseconds, as
     * CountDownTimer expects.
     */
    CountdownLabelTimer(PlayerActivity playerActivity, long j, long j2, TextView textView, String str, LinearLayout linearLayout, Animation animation) {
        super(j, j2);
        this.playerActivity = playerActivity;
        this.countdownText = textView;
        this.labelText = str;
        this.overlayLayout = linearLayout;
        this.hideAnimation = animation;
    }

    @Override
    public void onFinish() {
        this.overlayLayout.startAnimation(this.hideAnimation);
        if (PlayerActivity.vlcPlayer != null) {
            PlayerActivity.vlcPlayer.setTime(this.playerActivity.durationMillis);
        } else {
            BasePlayer player = PlayerActivity.exoPlayer;
            player.seekTo(this.playerActivity.durationMillis);
            this.playerActivity.playerView.setUseController(true);
            this.playerActivity.playerView.showController();
        }
        this.playerActivity.isDialogShowing = false;
    }

    @Override
    public void onTick(long j) {
        TextView value = countdownText;
        StringBuilder builder = new StringBuilder();
        builder.append(FirebaseStorage$2.b("", 3));
        builder.append(labelText);
        builder.append(FirebaseStorage$2.b("", 254));
        // toSeconds truncates, so 4999 ms remaining displays as 4.
        value.setText(builder.append(TimeUnit.MILLISECONDS.toSeconds(j)).append("").toString());
    }
}
