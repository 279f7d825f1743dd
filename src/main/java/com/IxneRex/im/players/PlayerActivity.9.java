package com.IxneRex.im.players;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.MovieItem;
import app.vod.VodItem2;
import java.util.Timer;

import listeners.ChannelListener;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import obfuscated.StringDecoder;

import logging.Logger;

import app.vlc.VlcPlayerController;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {
    PlayerView playerView;
    static SimpleExoPlayer exoPlayer;
    private boolean isPrepared;
    private String apiToken;
    private ImageButton audioButton;
    private ImageButton closedCaptionButton;
    private ImageButton playButton;
    private ImageButton closeButton;
    private LibVLC libVlc;
    static MediaPlayer vlcPlayer;
    VlcPlayerController playbackHelper;
    private boolean controlsVisible;
    private boolean fullscreen;

    private VodItem2 channelState;
    private MovieItem channelData;
    private String channelName2;
    private String channelName3;
    private boolean channelMenuShown;
    private TextView channelMenuStatusView;
    private TextView channelMenuTimeView;
    private TextView titleView;

    public static Activity currentActivity;
    boolean isDialogShowing;
    private boolean controlsLocked;
    private boolean episodeMode;

    private String lastTitle;
    private String lastSubtitle;
    private String lastDetail;
    private String mediaPath;
    private String currentUrl2;

    private Dialog mainDialog;

    Timer autoHideTimer;
    private SharedPreferences preferences;

    @Override
    protected void onStart() {
        int seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : Interners$2.b("", 98), Integer.parseInt("0") != 0 ? 1 : 224));
        super.onStart();
    }

    @Override
    public void openExternalPlayer(PackageInfo pi, String streamUrl, boolean useRetry) {
        if(pi == null) return;
        try {
            mainDialog.cancel();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try{
            if(useRetry) {
                int seed = FirebaseStorage$2.a();
                String message = seed * 4 % seed != 0 ? AttributeContextProto$1.b(18, "") : "";
                Toast.makeText(currentActivity, Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(message, 124) : message, Toast.LENGTH_SHORT).show();
                if(!currentUrl2.isEmpty()) openExternalPlayer(pi, currentUrl2, false);
                else requestStream(false,true, pi);
            }
            else{
                StringBuilder builder = new StringBuilder();
                int seed = FirebaseStorage$2.a();
                String prefix = seed * 3 % seed != 0 ? StringDecoder.decode("", 121, 39) : "";
                int base = 1;
                int offset = 25;
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 13;
                } else {
                    base = 160;
                    offset = 110;
                    step = 9;
                }
                if (step != 0) builder.append(FirebaseStorage$2.b(prefix, base + offset));
                Logger.log(builder.append(streamUrl).toString());
                int actionSeed = FirebaseStorage$2.a();
                Intent intent = new Intent(FirebaseStorage$2.b(actionSeed * 2 % actionSeed != 0 ? FirebaseInstanceId$1.b(101, "") : "", 5), Uri.parse(streamUrl));
                Uri uri = Uri.parse(streamUrl);
                int typeSeed = FirebaseStorage$2.a();
                intent.setDataAndType(uri, FirebaseStorage$2.b(typeSeed * 5 % typeSeed != 0 ? AttributeContextProto$1.b(83, "") : "", 3));
                if(Integer.parseInt("0") == 0) intent.setPackage(pi.packageName);

                startActivity(intent);
                finish();
            }
        }catch (Exception e){
            StringBuilder builder = new StringBuilder();
            int seed = FirebaseStorage$2.a();
            String text = seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(109, "") : "";
            if (Integer.parseInt("0") == 0) {
                builder.append(FirebaseStorage$2.b(text, 55));
                text = e.getMessage();
            }
            Toast.makeText(this, builder.append(text).toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        int seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(34, ""), 111));
        if(vlcPlayer != null){
            try {
                playbackHelper.stopProgressTimer();
                vlcPlayer.stop();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        int seed = StringDecoder.seed();
        Logger.log(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 80, 29), 122, 6));
        super.onResume();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if(!isPrepared) return;
        Object item = adapterView.getItemAtPosition(position);
        int parseInt = Integer.parseInt("0");
        String qualityText = null;
        int step;
        SharedPreferences.Editor editor;
        if (parseInt != 0) {
            step = 5;
            editor = null;
        } else {
            qualityText = item.toString();
            editor = preferences.edit();
            step = 13;
        }
        int base = 1;
        int offset;
        if (step != 0) {
            offset = 83;
            base = 3;
        } else {
            offset = 1;
        }
        int keyLength = base + offset;
        int seed = AttributeContextProto$1.a();
        editor.putString(AttributeContextProto$1.b(keyLength, seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(120, "")), qualityText).apply();
        apiToken = qualityText;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDestroy() {
        if(vlcPlayer != null){
            try {
                int seed = StringDecoder.seed();
                String encoded = seed * 4 % seed != 0 ? AttributeContextProto$1.b(2, "") : "";
                int base = 60;
                int offset;
                if (Integer.parseInt("0") != 0) {
                    offset = 1;
                } else {
                    base = 78;
                    offset = 198;
                }
                Logger.log(StringDecoder.decode(encoded, 62, base + offset));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        pollPlayer();

        if(autoHideTimer != null) {
            try {
                autoHideTimer.cancel();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        int shift = Integer.parseInt("0") != 0 ? 1 : 326;
        int seed = AttributeContextProto$1.a();
        Logger.log(AttributeContextProto$1.b(shift, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(88, "")));
        if(vlcPlayer != null){
            try {
                vlcPlayer.detachViews();
                vlcPlayer.release();
                libVlc.release();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        if(episodeMode) pollPlayer();
        saveSubtitleProgress();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(PlayerActivity2.touchEnabled){
            if(hasFocus) getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    protected void onRestart() {
        int seed = AttributeContextProto$1.a();
        Logger.log(AttributeContextProto$1.b(-9, seed * 5 % seed != 0 ? StringDecoder.decode("", 83, 92) : ""));
        reloadPlayer();
        super.onRestart();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if(!isInPictureInPictureMode) setVolume(100);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        String zero = "";
        if(episodeMode || controlsLocked) {
            LinearLayout nextEpisodeLayout = findViewById(R.id.nextEpisodeLayout);
            LinearLayout progressLayout = findViewById(R.id.progressDialogLayout);
            try {
                if(!isDialogShowing) {
                    if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD) {
                        if(nextEpisodeLayout.getVisibility() == View.VISIBLE) {
                            Button nextEpisodeButton = findViewById(R.id.nextEpisodeButton);
                            nextEpisodeButton.requestFocus();
                        }
                        else{
                            if(vlcPlayer != null && !playbackHelper.isControlsVisible()) vlcPlayer.setTime(vlcPlayer.getTime() + (10*1000));
                            else if(!playerView.x()) exoPlayer.X(exoPlayer.getCurrentPosition()  + (10*1000));
                        }
                    }
                    else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD) {
                        if(vlcPlayer != null && !playbackHelper.isControlsVisible()) vlcPlayer.setTime(vlcPlayer.getTime() - (10*1000));
                        else if(!playerView.x()) exoPlayer.X(exoPlayer.getCurrentPosition()  - (10*1000));
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        if(vlcPlayer != null)  vlcPlayer.play();
                        else exoPlayer.z(true);
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        if(vlcPlayer != null)  vlcPlayer.pause();
                        else exoPlayer.z(false);
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        if(vlcPlayer != null) {
                            if(vlcPlayer.isPlaying()) vlcPlayer.pause();
                            else vlcPlayer.play();
                        }
                        else if(exoPlayer.h()) exoPlayer.z(false);
                        else exoPlayer.z(true);
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                        if(vlcPlayer != null)  vlcPlayer.setPosition(0);
                        else{
                            exoPlayer.X(0);
                            exoPlayer.z(true);
                        }
                    }
                    else if((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && !channelMenuShown){
                        if(channelState != null || channelData != null) {
                            LinearLayout channelMenuLayout = findViewById(R.id.channelMenuLayout);
                            if(vlcPlayer != null) {
                                if(playbackHelper.isControlsVisible()) return super.onKeyUp(keyCode, event);
                            }else if(playerView.x()) return super.onKeyUp(keyCode, event);

                            if(channelMenuLayout.getVisibility() != View.VISIBLE) {
                                int parseInt = Integer.parseInt("0");
                                Animation animationToShow = null;
                                int step;
                                String pending;
                                LinearLayout playerInfoLayout;
                                if (parseInt != 0) {
                                    step = 15;
                                    pending = "";
                                    playerInfoLayout = null;
                                } else {
                                    playerInfoLayout = findViewById(R.id.playerInfoLayout);
                                    pending = "";
                                    step = 12;
                                }
                                if (step != 0) {
                                    animationToShow = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_down);
                                    step = 0;
                                } else {
                                    step += 7;
                                    zero = pending;
                                }
                                if (Integer.parseInt(zero) == 0) {
                                    animationToShow.setDuration(500);
                                    playerInfoLayout.startAnimation(animationToShow);
                                }
                                step += 4;
                                if (step != 0) {
                                    playerInfoLayout.setVisibility(View.VISIBLE);
                                    bindDetails();
                                }

                                this.channelMenuShown = true;
                                playerView.setUseController(false);
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
