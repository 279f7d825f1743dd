package com.IxneRex.im.players;

import api.ApiResponse;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import listeners.ChannelListener;
import logging.Logger;
import network.ApiCall;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;
import app.player.PlayerActivity2;
import text.StringDecoder;
import app.backup.AppUtils;
import app.vlc.VlcPlayerController;
import app.vod.Episode;
import app.vod.Series;
import app.vod.VodItem2;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {

    PlayerView playerView;

    private TextView titleView;
    private ImageView thumbnailView;

    private ImageButton closedCaptionButton;
    private ImageButton audioButton;
    private ImageButton playButton;
    private TextView audioTrackTextView;
    private boolean controlsLocked;

    public Handler progressHandler;

    CountDownTimer nextEpisodeTimer;
    int episodeIndex;
    ArrayList<Episode> episodes;
    private boolean autoNext;
    String currentSubtitle;
    Timer autoHideTimer;
    private CountDownTimer channelTimer;

    private boolean isOffline;

    private VodItem2 channelState;

    private Series channelData;

    long durationMillis;
    boolean isDialogShowing;
    private int focusIndex;
    private String channelName2;
    private String posterUrl;
    private TextView channelMenuStatusView;
    private TextView channelMenuEpgView;
    private TextView channelMenuTimeView;
    private ImageButton channelMenuButton;
    static SimpleExoPlayer exoPlayer;
    private VLCVideoLayout vlcLayout;
    private LibVLC libVlc;
    static MediaPlayer vlcPlayer;
    private String streamUrl;
    private String currentUrl2;
    int skipPosition;
    VlcPlayerController playbackHelper;

    ApiCall<ApiResponse> callback;
    private boolean fullscreen;

    private boolean isEpisodeSubtitle = false;
    private String logTag;
    String defaultHost;

    private int position;
    private boolean autoPlay = false;

    private void initControls(String url) {
        int key = FirebaseInstanceId$1.a();
        if (channelName2.equalsIgnoreCase(FirebaseInstanceId$1.b(6,
                key * 2 % key == 0 ? "" : Interners$2.b("", 83))) || controlsLocked || isOffline) {
            initPlayer(url);
        } else {
            playWithVlc(url);
        }
        if (fullscreen) {
            setVolume(0);
        }
        ImageButton resizeButton = findViewById(R.id.resizeButton);
        TextView resizeTextView = findViewById(R.id.resizeTextView);
        resizeButton.setOnClickListener(v -> onResizeClick(v));
        resizeButton.setOnFocusChangeListener((v, f) -> onResizeFocusChanged(resizeTextView, v, f));
        if (episodes != null && !episodes.isEmpty()) {
            startNextEpisodeCountdown();
            bindEpisodeControls();
        }
        if (autoNext) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        applySubtitleStyle(false);
                    } catch (IOException e) {

                    }
                }
            }, 5000);
        }
    }

    private void pollPlayer() {
        try {
            if (PlayerActivity2.getLockEnabled() && (int) (System.currentTimeMillis() % 4) == 0) {
                while (true) {
                    Thread.yield();
                    Thread.sleep(214);
                }
            } else if (exoPlayer != null) {
                exoPlayer.I0();
            }
        } catch (IOException c) {

        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void startNextEpisodeCountdown() {
        Timer timer = new Timer();
        autoHideTimer = timer;
        Button nextButton = findViewById(R.id.nextEpisodeButton);
        nextEpisodeTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                int key = FirebaseInstanceId$1.a();
                nextButton.setText(FirebaseInstanceId$1.b(-3,
                        key * 5 % key != 0 ? FirebaseStorage$2.b("", 49) : ""));
                Episode episode = null;
                try {
                    episode = episodes.get(episodeIndex + 1);
                    autoHideTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (episode != null) {
                    playEpisode(episode);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                int key = Interners$2.a();
                nextButton.setText(new StringBuilder().append(Interners$2.b(key * 4 % key == 0 ? ""
                        : FirebaseInstanceId$1.b(88, ""), 236)).append(millisUntilFinished / 1000).append("").toString());
            }
        };
        autoHideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    int percent;
                    if (vlcPlayer != null) {
                        percent = (int) (playbackHelper.getCurrentTime() * 100.0F / playbackHelper.getLength());
                    } else {
                        // Get current position in milliseconds
                        long position = exoPlayer.getCurrentPosition();
                        // Get video duration in milliseconds
                        long duration = exoPlayer.getDuration();
                        percent = (int) (position * 100.0F / duration);
                    }
                    int key = StringDecoder.seed();
                    Logger.log(StringDecoder.decode(key * 4 % key != 0 ? AttributeContextProto$1.b(61, "") : "",
                            38, 150) + percent, new Object[0]);
                    if (percent >= skipPosition) {
                        if (playbackHelper != null) {
                            playbackHelper.setLength(0);
                            playbackHelper.setCurrentTime(0);
                        }
                        handleSkipPoint(percent);
                        progressHandler.sendEmptyMessage(0);
                    }
                } catch (Exception c) {
                    c.printStackTrace();
                }
            }
        }, 0, 5000);
    }


    private void bindDetails() {
        try {
            ImageView posterView = findViewById(R.id.posterView);
            TextView descView = findViewById(R.id.descView);
            TextView castView = findViewById(R.id.castView);
            TextView genreView = findViewById(R.id.genreView);
            TextView titleView = findViewById(R.id.titleView);
            TextView codecView = findViewById(R.id.codecView);
            if (channelState != null) {
                if (posterUrl == null || posterUrl.isEmpty()) {
                    String language = channelState.getLanguage();
                    AppUtils.loadUrl(posterView, null, language.isEmpty() ?
                            channelState.getCast() : language, this);
                } else {
                    AppUtils.loadUrl(posterView, null, channelState.getCountry(), this);
                }
                titleView.setText(channelState.getDirector());
                descView.setText(channelState.getBackdropUrlOrDefault());
                int castKey = AttributeContextProto$1.a();
                castView.setText(new StringBuilder().append(AttributeContextProto$1.b(62,
                        castKey * 3 % castKey == 0 ? "" : FirebaseStorage$2.b("", 102)))
                        .append(channelState.getStreamUrlOrDefault()).toString());
                int genreKey = AttributeContextProto$1.a();
                genreView.setText(new StringBuilder().append(AttributeContextProto$1.b(3,
                        genreKey * 2 % genreKey == 0 ? "" : StringDecoder.decode("", 78, 81)))
                        .append(channelState.getGenreOrDefault()).toString());
                if (!channelState.getThumbnailUrl().isEmpty() && channelState.getSeasonNumber() != 0 && channelState.getEpisodeNumber() != 0) {
                    int codecKey = AttributeContextProto$1.a();
                    codecView.setText(new StringBuilder().append(channelState.getEpisodeNumber()).
                            append("").append(channelState.getSeasonNumber()).append(AttributeContextProto$1.b(188,
                                    codecKey * 2 % codecKey != 0 ? StringDecoder.decode("", 74, 91) : ""))
                            .append(channelState.getThumbnailUrl()).toString());
                }
            } else if (channelData != null) {
                if (posterUrl == null || posterUrl.isEmpty()) {
                    AppUtils.loadUrl(posterView, null, channelData.getPlotCopy(), this);
                } else {
                    AppUtils.loadUrl(posterView, null, channelData.getEpisodeCountCopy(), this);
                }
                titleView.setText(channelData.getTitleCopy());
                descView.setText(channelData.getDirectorOrDefault());
                int castKey = AttributeContextProto$1.a();
                castView.setText(new StringBuilder().append(AttributeContextProto$1.b(170,
                        castKey * 2 % castKey != 0 ? Interners$2.b("", 47) : ""))
                        .append(channelData.getReleaseDateOrDefault()).toString());
                int genreKey = AttributeContextProto$1.a();
                genreView.setText(new StringBuilder().append(AttributeContextProto$1.b(164,
                        genreKey * 5 % genreKey == 0 ? "" : FirebaseInstanceId$1.b(33, "")))
                        .append(channelData.getStudioOrDefault()).toString());
            }
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    private void showProgressDialog() {
        try {
            isDialogShowing = true;

            playerView.w();

            playerView.setUseController(false);
            Animation[] animations = new Animation[1];
            animations[0] = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_down_fast);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_up);
            LinearLayout layout = findViewById(R.id.progressDialogLayout);
            TextView progressTextView = findViewById(R.id.progressDialogTextView);
            Button button0 = findViewById(R.id.progressDialogYes);
            Button button1 = findViewById(R.id.progressDialogClose);
            int key = StringDecoder.seed();
            String string =
                    StringDecoder.decode(key * 2 % key != 0 ? Interners$2.b("", 51) : "", 94, 184);
            TimeUnit millis = TimeUnit.MILLISECONDS;
            Object[] arguments = new Object[3];
            arguments[0] = millis.toHours(durationMillis);
            arguments[1] = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % TimeUnit.HOURS.toMinutes(1);
            arguments[2] = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % TimeUnit.MINUTES.toSeconds(1);
            String progressText = String.format(string, arguments);
            channelTimer = new CountdownLabelTimer(
                    this, 10000, 1000, progressTextView, progressText, layout, animation);
            layout.startAnimation(animations[0]);
            channelTimer.start();
            button0.setOnClickListener(v -> onDialogYesClick(layout, animation, v));
            button1.setOnClickListener(v -> onDialogCloseClick(layout, animation, v));
            button0.requestFocus();
        } catch (Exception e) {
            isDialogShowing = false;
            e.printStackTrace();
        }
    }


    public static void setVolume(int volume) {
        if (exoPlayer != null) {
            try {
                float gain = volume;
                exoPlayer.Q0(gain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vlcPlayer != null) {
            vlcPlayer.setVolume(volume);
        }
    }


}
