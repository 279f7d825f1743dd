/*
 * Drives an on-screen control bar for a libVLC MediaPlayer: play/pause, rewind and fast forward by
 * a fixed step, and a 0–100 seek bar. Two java.util.Timer tasks tick once a second on background
 * threads. One posts a UI-thread refresh of the seek bar and the hh:mm:ss texts while the control
 * layout is visible. The other counts seekCounter up and hides the controls once it passes 6.
 * Focus changes and decreaseSeekCounter push that count back by 2, and the userSeeking flag
 * decides whether seek bar changes move the player or the timer moves the bar.
 */
package app.vlc;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.IxneRex.im.players.VLCCustomController$IOException;
import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage$2;
import com.jrc.im.jrcrebrands.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.backup.AppUtils;
import logging.Logger;

import org.videolan.libvlc.MediaPlayer;

public class VlcPlayerController {
    private boolean controlsVisible = false;
    /**
     * While true, seek bar progress changes seek the player, and updateProgress leaves the bar
     * position alone, so the timer never fights the user.
     */
    private boolean userSeeking = false;
    private long currentTime = 0;
    private long length = 0;
    /**
     * Idle count in one-second ticks: SeekTickTask adds 1 and hides the controls above 6, focus
     * events subtract 2, and it is reset to 0 on a seek, on stopTickTimer, and when it falls below
     * -6.
     */
    private int seekCounter = 0;
    /**
     * Both timers are replaced with new instances in the start methods, because a cancelled Timer
     * cannot be scheduled again; the constructor creates them but schedules nothing.
     */
    private Timer progressTimer;
    private Timer tickTimer;
    private Handler handler;
    private final SeekBar seekBar;
    private final TextView positionText;
    private final TextView durationText;
    private final ImageButton playButton;
    private final ImageButton fastForwardButton;
    private final ImageButton rewindButton;
    private final Activity activity;
    private final MediaPlayer mediaPlayer;
    /**
     * Milliseconds, since it is added to and subtracted from MediaPlayer.getTime().
     */
    private final long seekStep;

    /**
     * The views are looked up in the activity, so its content view must already contain these ids;
     * callers must start the timers themselves.
     */
    public VlcPlayerController(Activity activity, MediaPlayer mediaPlayer, long seekStep) {
        this.seekBar = activity.findViewById(R.id.vlc_seakbar);
        this.positionText = activity.findViewById(R.id.vlc_position);
        this.durationText = activity.findViewById(R.id.vlc_duration);
        this.playButton = activity.findViewById(R.id.vlc_play);
        this.fastForwardButton = activity.findViewById(R.id.vlc_ffwd);
        this.rewindButton = activity.findViewById(R.id.vlc_rew);
        this.activity = activity;
        this.mediaPlayer = mediaPlayer;
        this.seekStep = seekStep;
        bindControls();
        handler = new Handler();
        progressTimer = new Timer();
        tickTimer = new Timer();
    }

    /**
     * Focus moving onto rewind delays the auto-hide by two ticks.
     */
    private void onRewindFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            seekCounter = seekCounter - 2;
        }
    }

    /**
     * No clamping happens here: at 58,000 ms with a 10,000 ms step the player is asked for 68,000
     * ms whatever the length.
     */
    private void fastForward(View view) {
        try {
            mediaPlayer.setTime(mediaPlayer.getTime() + seekStep);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    private void onFastForwardFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            seekCounter = seekCounter - 2;
        }
    }

    /**
     * Focus alone sets userSeeking, so progress changes made while the bar is focused, for example
     * with arrow keys, seek the player.
     */
    private void onSeekBarFocusChanged(View view, boolean hasFocus) {
        userSeeking = hasFocus;
        if (hasFocus) {
            seekCounter = seekCounter - 2;
        }
    }

    /**
     * Listeners are attached in order; an exception during binding is printed and any listener
     * after the failing call stays unattached.
     */
    private void bindControls() {
        try {
            playButton.setOnClickListener(this::togglePlayback);
            playButton.setOnFocusChangeListener(this::onPlayFocusChanged);

            rewindButton.setOnClickListener(this::rewind);
            rewindButton.setOnFocusChangeListener(this::onRewindFocusChanged);

            fastForwardButton.setOnClickListener(this::fastForward);
            fastForwardButton.setOnFocusChangeListener(this::onFastForwardFocusChanged);

            seekBar.setOnFocusChangeListener(this::onSeekBarFocusChanged);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is a percentage: 25 on a 200,000 ms file seeks to 50,000 ms.
                    // setProgress calls from updateProgress also land here, but only when
                    // userSeeking is false, so they cause no seek.
                    if (userSeeking) {
                        seekCounter = 0;
                        float newLength = mediaPlayer.getLength();
                        long newTime = (long) (newLength * (progress / 100f));
                        mediaPlayer.setTime(newTime);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    try {
                        userSeeking = true;
                    } catch (VLCCustomController$IOException ignored) {
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        userSeeking = false;
                    } catch (VLCCustomController$IOException ignored) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread via ProgressTickTask; while the layout is not visible it returns
     * without touching anything, so the cached currentTime and length go stale.
     */
    private void updateProgress() {
        View controllerLayout = activity.findViewById(R.id.vlc_controller_layout);
        if (controllerLayout.getVisibility() == View.VISIBLE) {
            long newCurrentTime = mediaPlayer.getTime();
            currentTime = newCurrentTime;
            long newLength = mediaPlayer.getLength();
            length = newLength;
            // The length is 0 until the media is known
            if (!userSeeking && newLength != 0) {
                // Multiplying before dividing keeps integer precision: 30,000 ms of 120,000 ms
                // gives 25.
                seekBar.setProgress((int) (newCurrentTime * 100 / newLength));
            }
            // Splits milliseconds into hours, minutes within the hour and seconds within the
            // minute: 3,725,000 ms gives 1, 2 and 5.
            positionText.setText(String.format(
                    Interners$2.b("", 190),
                    TimeUnit.MILLISECONDS.toHours(newCurrentTime),
                    TimeUnit.MILLISECONDS.toMinutes(newCurrentTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(newCurrentTime)),
                    TimeUnit.MILLISECONDS.toSeconds(newCurrentTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(newCurrentTime))
            ));
            // Same breakdown applied to the total length.
            durationText.setText(String.format(
                    Interners$2.b("", 334),
                    TimeUnit.MILLISECONDS.toHours(newLength),
                    TimeUnit.MILLISECONDS.toMinutes(newLength) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(newLength)),
                    TimeUnit.MILLISECONDS.toSeconds(newLength) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(newLength))
            ));
        }

    }

    /**
     * The icon is switched to the action the button will perform next.
     */
    private void togglePlayback(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.exo_icon_play);
        } else {
            mediaPlayer.play();
            playButton.setImageResource(R.drawable.exo_controls_pause);
        }
    }

    private void onPlayFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            seekCounter = seekCounter - 2;
        }
    }

    private void rewind(View view) {
        try {
            mediaPlayer.setTime(mediaPlayer.getTime() - seekStep);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    /**
     * Overwritten by updateProgress on its next tick while the controls are visible.
     */
    public void setCurrentTime(long currentTime) {
        try {
            this.currentTime = currentTime;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void setLength(long length) {
        try {
            this.length = length;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    /**
     * Focus goes to play so key navigation starts there, and the icon is set from the player's
     * current state.
     */
    public void showControls() {
        activity.findViewById(R.id.vlc_controller_layout).setVisibility(View.VISIBLE);
        controlsVisible = true;
        playButton.requestFocus();
        if (mediaPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.exo_icon_pause);
        } else {
            playButton.setImageResource(R.drawable.exo_icon_play);
        }
        startTickTimer();
    }

    /**
     * The first tick runs immediately, then every 1000 ms, until stopTickTimer cancels it.
     */
    public void startTickTimer() {
        try {
            tickTimer = new Timer();
            tickTimer.schedule(new SeekTickTask(), 0, 1000L);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    /**
     * Keeps ticking until stopProgressTimer, whether or not the controls are shown; updateProgress
     * does the visibility check.
     */
    public void startProgressTimer() {
        try {
            progressTimer = new Timer();
            progressTimer.schedule(new ProgressTickTask(), 0, 1000);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    /**
     * Resetting the count gives the next showControls the full timeout.
     */
    public void stopTickTimer() {
        try {
            tickTimer.cancel();
            seekCounter = 0;
        } catch (VLCCustomController$IOException e) {
        }
    }

    /**
     * Lets outside input extend the auto-hide by two ticks, the same as a focus change.
     */
    public void decreaseSeekCounter() {
        try {
            seekCounter = seekCounter - 2;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void stopProgressTimer() {
        try {
            progressTimer.cancel();
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getLength() {
        return length;
    }

    /**
     * The tick timer is stopped first so no further hide requests are posted; the fade transition
     * on mainLayout is begun before the layout is set to GONE.
     */
    public void hideControls() {
        try {
            controlsVisible = false;
            stopTickTimer();
            AppUtils.beginFadeTransition((ViewGroup) activity.findViewById(R.id.mainLayout));
            activity.findViewById(R.id.vlc_controller_layout).setVisibility(View.GONE);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public boolean isControlsVisible() {
        // Reads the layout itself rather than controlsVisible, so visibility changes made outside
        // this class are reflected.
        View controllerLayout = activity.findViewById(R.id.vlc_controller_layout);
        return controllerLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Timer threads must not touch views, so each tick posts the refresh to the UI thread, where
     * any exception from updateProgress is discarded.
     */
    private class ProgressTickTask extends TimerTask {
        private void updateProgressOnUi() {
            try {
                updateProgress();
            } catch (Exception e) {
            }
        }

        @Override
        public void run() {
            try {
                activity.runOnUiThread(this::updateProgressOnUi);
            } catch (VLCCustomController$IOException ignored) {
            }
        }
    }

    /**
     * Starting from 0, the tick at 0 s makes it 1 and the tick at 6 s makes it 7, which hides the
     * controls; one focus change adds two seconds. A count of -8 is reset to 0, capping how far
     * repeated focus changes can defer the hide.
     */
    private class SeekTickTask extends TimerTask {
        @Override
        public void run() {
            if (seekCounter < -6) {
                seekCounter = 0;
            }
            seekCounter++;
            // Logs the count on every tick after a prefix from a helper call.
            Logger.log(FirebaseStorage$2.b("", 583) + seekCounter);
            if (seekCounter > 6) {
                // hideControls touches views so it runs on the UI thread, and it cancels this
                // timer.
                activity.runOnUiThread(VlcPlayerController.this::hideControls);
            }
        }
    }
}
