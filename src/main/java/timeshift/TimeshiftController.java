package timeshift;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import org.videolan.libvlc.MediaPlayer;

// The VLC time-shift bar of the player's channel pop-up (ChannelPopUp): the play/pause button and the seek bar over
// the libVLC player, which steps by the player's seek step. Written from its caller: start() binds and follows the
// player, stop() stops following it.
public class TimeshiftController {
    private final PlayerActivity2 activity;
    private final MediaPlayer mediaPlayer;
    private final long seekStep;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::update;

    public TimeshiftController(PlayerActivity2 activity, MediaPlayer mediaPlayer, long seekStep) {
        this.activity = activity;
        this.mediaPlayer = mediaPlayer;
        this.seekStep = seekStep;
    }

    public void start() {
        ImageButton play = activity.findViewById(R.id.vlc_timeshift_play);
        SeekBar seekBar = activity.findViewById(R.id.vlc_timeshift_seakbar);
        play.setOnClickListener(v -> {
            if (mediaPlayer == null) return;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                play.setImageResource(R.drawable.exo_icon_play);
            } else {
                mediaPlayer.play();
                play.setImageResource(R.drawable.exo_controls_pause);
            }
        });
        seekBar.setKeyProgressIncrement((int) seekStep);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) mediaPlayer.setTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        update();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    // Follows the player's length and time every second while the bar shows.
    private void update() {
        if (mediaPlayer != null) {
            SeekBar seekBar = activity.findViewById(R.id.vlc_timeshift_seakbar);
            seekBar.setMax((int) mediaPlayer.getLength());
            seekBar.setProgress((int) mediaPlayer.getTime());
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }
}
