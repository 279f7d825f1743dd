package com.IxneRex.im.players;

import model.ApiResponse;
import app.player.HttpFileServer;
import app.player.ApiConstants;
import app.vod.Episode;
import listeners.ChannelListener;
import obfuscated.StringDecoder;
import api.ApiCall;
import logging.Logger;

import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.collect.Interners$2;
import com.jrc.im.jrcrebrands.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener
{
    static SimpleExoPlayer exoPlayer;
    private boolean isLive;
    private ImageView thumbnailView;
    private ProgressBar progressBar;
    String defaultHost;
    private MediaSource mediaSource;
    ApiCall<ApiResponse> callback;
    private Spinner languageSpinner;
    String currentUrl;
    boolean onCloseClick;
    private long seekIncrementMs;
    private HttpFileServer loadControl;
    private DefaultTrackSelector trackSelector;
    ArrayList<Episode> episodes;
    private String channelName2;
    private TextView titleView;
    private String userAgent;
    private TextView channelMenuDescView;
    private TextView channelMenuEpgView;
    private TextView channelMenuTimeView;
    private boolean autoNext;
    private ImageButton audioButton;
    PlayerView playerView;
    private ImageButton channelMenuButton;
    private boolean autoPlay = false;
    private boolean preferExtensionRenderer = false;
    private String logTag;
    private boolean isPrepared;
    private boolean fullscreen;
    private boolean controlsLocked;
    private String lastUrl;
    private boolean errorShown;
    private String currentUrl2;
    CountDownTimer nextEpisodeTimer;
    boolean controlsVisible2;

    final void playUrl(String url) {
        try {
            if (channelName2.equalsIgnoreCase(StringDecoder.decode("", 26, 130)))
            {
                playWithVlc(url);
            } else {

                String host = defaultHost;
                try
                {
                    host = new URL(url).getHost();
                } catch (MalformedURLException e) {
                    // Адрес без схемы: хост выделяется из строки вручную
                    if (!url.contains(defaultHost)) {
                        url.replace(StringDecoder.decode("", 57, 160), "");
                        host = url.replace(StringDecoder.decode("", 123, 248), "");
                        try {
                            host = host.substring(0, host.indexOf(""));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    e.printStackTrace();
                }

                Logger.log(StringDecoder.decode("", 51, 204) + url);
                Logger.logFormat(StringDecoder.decode("", 51, 44) + host, new Object[0]);

                trackSelector = null;
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);

                DefaultTrackSelector.ParametersBuilder parametersBuilder =
                        trackSelector.w().f().j(2, true);

                trackSelector.L(parametersBuilder.a());

                DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
                loadBuilder.b(new DefaultAllocator(/* trimOnReset= */ true, 65536));

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                // Включаем рендереры расширений
                if (preferExtensionRenderer)
                    renderersFactory.i(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

                SimpleExoPlayer.Builder playerBuilder;
                playerBuilder = new SimpleExoPlayer.Builder(this, renderersFactory)
                        .c(trackSelector);
                exoPlayer = playerBuilder.a();

                exoPlayer.R0(2);
                playerView.setPlayer(exoPlayer);

                Player.EventListener eventListener = new Player.EventListener() {
                    @Override
                    public void D(boolean shuffleModeEnabled) {
                        Player.EventListener.super.D(shuffleModeEnabled);
                    }

                    @Override
                    public void a0(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                        Player.EventListener.super.a0(trackGroups, trackSelections);
                    }

                    @Override
                    public void j0(boolean isLoading) {
                        Player.EventListener.super.j0(isLoading);
                    }

                    @Override
                    public void c(PlaybackParameters playbackParameters) {
                        Player.EventListener.super.c(playbackParameters);
                    }

                    @Override
                    public void d(int reason) {
                        Player.EventListener.super.d(reason);
                    }

                    @Override
                    public void F(int repeatMode) {
                        Player.EventListener.super.F(repeatMode);
                    }

                    @Override
                    public void M(boolean playWhenReady, int playbackState) {
                        try
                        {
                            switch (playbackState) {
                                case Player.STATE_BUFFERING:
                                    progressBar.setVisibility(View.VISIBLE);
                                    thumbnailView.setVisibility(View.GONE);
                                    break;

                                case Player.STATE_READY:
                                    if (playWhenReady) {
                                        progressBar.setVisibility(View.GONE);
                                        thumbnailView.setVisibility(View.GONE);
                                    } else {
                                        thumbnailView.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    break;

                                case Player.STATE_ENDED:
                                    progressBar.setVisibility(View.GONE);
                                    thumbnailView.setVisibility(View.GONE);
                                    break;

                                case Player.STATE_IDLE:
                                    progressBar.setVisibility(View.GONE);
                                    thumbnailView.setVisibility(View.GONE);
                                    break;
                            }
                        } catch (PlayerActivityException ignored) { }
                    }

                    @Override
                    public void p() {
                        Player.EventListener.super.p();
                    }

                    @Override
                    public void e(boolean isEffectivelyPlaying) {
                        Player.EventListener.super.e(isEffectivelyPlaying);
                    }

                    @Override
                    public void f(int reason) {
                        Player.EventListener.super.f(reason);
                    }

                    @Override
                    public void n(ExoPlaybackException error) {
                        try
                        {
                            String details = "";
                            switch (error.r) {
                                case ExoPlaybackException.TYPE_SOURCE:
                                    String message = error.g().getMessage();
                                    if (message.contains(Interners$2.b("", 214))) {
                                        details = Interners$2.b("", 204);
                                    }
                                    if (error.g().getMessage().contains(Interners$2.b("", 164))) {
                                        ApiConstants.cachedValue = "";
                                        if (!errorShown) {
                                            openExternalPlayer(false, false, null);
                                            toggleControlsLocked(true);
                                        }
                                    }
                                    Log.e(logTag, Interners$2.b("", 110) + error.g().getLocalizedMessage());
                                    break;
                                case ExoPlaybackException.TYPE_RENDERER:
                                    Log.e(logTag, Interners$2.b("", 162) + error.f().getMessage());
                                    break;
                                case ExoPlaybackException.TYPE_UNEXPECTED:
                                    Log.e(logTag, Interners$2.b("", 182) + error.h().getMessage());
                                    break;
                                case 4:
                                    Log.e(logTag, Interners$2.b("", 102) + error.e().getMessage());
                                    break;
                            }

                            if (!errorShown) {
                                LinearLayout errorLayout = findViewById(R.id.errorLayout);

                                TextView errorText = findViewById(R.id.playerErrorTextView);
                                if (details.isEmpty()) {
                                    errorText.setText(Interners$2.b("", 240));
                                }
                                else errorText.setText(details);

                                errorLayout.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) { e.printStackTrace(); }
                    }

                    @Override
                    public void y(Timeline timeline, int reason) {
                        Player.EventListener.super.y(timeline, reason);
                    }

                    @Override
                    public void R(Timeline timeline, Object manifest, int reason) {
                        Player.EventListener.super.R(timeline, manifest, reason);
                    }
                };
                exoPlayer.q(eventListener);

                Uri uri = Uri.parse(url);

                HttpDataSource.BaseFactory dataSourceFactory = new DefaultHttpDataSourceFactory(
                            StringDecoder.decode("", 83, 915),null,8000,8000,true);
                if (onCloseClick)
                {
                    dataSourceFactory.c().b(StringDecoder.decode("", 122, 3), StringDecoder.decode("", 66, 15));
                    dataSourceFactory.c().b(StringDecoder.decode("", 15, 126), StringDecoder.decode("", 50, 72));
                    dataSourceFactory.c().b(StringDecoder.decode("", 121, 109), host);
                    dataSourceFactory.c().b(StringDecoder.decode("", 101, 212), StringDecoder.decode("", 66, 80));
                    dataSourceFactory.c().b(StringDecoder.decode("", 9, 196), StringDecoder.decode("", 104,224));
                    dataSourceFactory.c().b(StringDecoder.decode("", 125, 53), "");
                } else {
                    dataSourceFactory.c().b(StringDecoder.decode("", 1, 75), StringDecoder.decode("", 123, 1175));
                    dataSourceFactory.c().b(StringDecoder.decode("", 34, 276), StringDecoder.decode("", 119, -60));
                    dataSourceFactory.c().b(StringDecoder.decode("", 63, 108), host);
                    dataSourceFactory.c().b(StringDecoder.decode("", 123, 120), StringDecoder.decode("", 62, 262));
                }

                DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, null, dataSourceFactory);

                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .a(uri);
                if (url.contains(StringDecoder.decode("", 113, 108)) ||
                        url.contains(StringDecoder.decode("", 23, 2585))) {
                    mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).a(uri);
                }
                exoPlayer.G0(mediaSource);

                exoPlayer.z(true);
                // Включаем элементы управления плеером
                playerView.setUseController(true);

                // Назначаем перемотку
                playerView.setFastForwardIncrementMs((int) seekIncrementMs);
                playerView.setRewindIncrementMs((int) seekIncrementMs);
            }

            if (fullscreen) setVolume(0);

            ImageButton resizeButton = findViewById(R.id.resizeButton);
            TextView resizeTextView = findViewById(R.id.resizeTextView);
            resizeButton.setOnClickListener(this::onResizeClick);
            resizeButton.setOnFocusChangeListener((v, hasFocus) -> onResizeFocusChanged(resizeTextView, v, hasFocus));

            if(episodes != null && !(episodes.isEmpty())) {
                startNextEpisodeCountdown();
                populateChannelMenu();
            }

            if (autoNext)
            {
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run() {
                        try
                        {
                            hideControls(false);
                        }
                        catch (PlayerActivityException ignored) { }
                    }
                }, 5000L);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
