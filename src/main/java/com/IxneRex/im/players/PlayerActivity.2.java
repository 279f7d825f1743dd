package com.IxneRex.im.players;

import app.model.ApiResponse;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;

import app.player.PlayerActivity2;
import app.player.HttpFileServer;

import com.jrc.im.jrcrebrands.R;

import java.io.File;
import java.util.ArrayList;

import listeners.ChannelListener;
import app.backup.DialogUtils;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import app.api.ApiCall;

import app.vlc.VlcPlayerController;
import app.vlc.DataStore;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {

    PlayerView playerView;
    private ProgressBar progressBar;
    private ImageView thumbnailView;
    private ImageButton actionButton;

    String channelName;
    String currentUrl;
    private long seekIncrementMs;
    private boolean fullscreen;
    private boolean useSecondLocation;
    private boolean autoNext;
    private boolean controlsLocked;

    private String userAgent;
    private DefaultDataSourceFactory dataSourceFactory;
    private MediaSource mediaSource;
    private HttpFileServer loadControl;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    static SimpleExoPlayer exoPlayer;
    private boolean isLive;

    private Spinner languageSpinner;
    private LibVLC libVlc;
    private VLCVideoLayout vlcLayout;
    private ApiCall<ApiResponse> pendingCallback;
    private String mediaPath;
    private String posterUrl;
    private String secondaryUrl;
    private boolean isOffline;
    private String backupUrl;
    private String streamName;
    private String streamId;
    private String categoryName;

    ApiCall<ApiResponse> callback;
    static MediaPlayer vlcPlayer;
    private boolean preferExtensionRenderer = false;
    VlcPlayerController playbackHelper;
    private void initPlayer(String playUrl) {
        // Trackselector
        trackSelector = null;
        AdaptiveTrackSelection.Factory adaptiveTrackSelection = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(this,
                adaptiveTrackSelection);
        DefaultTrackSelector.ParametersBuilder params = trackSelector.w().f().j(2, true);
        trackSelector.L(params.a());

        new DefaultLoadControl.Builder()
                .b(new DefaultAllocator(true, 64 * 1024));

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        if(preferExtensionRenderer){
            renderersFactory.i(1);
        }

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
        exoPlayer = builder.c(trackSelector).a();

        exoPlayer.R0(2);
        playerView.setPlayer(exoPlayer);

        // You need to add listener, so you will get updates about the state of the media
        exoPlayer.q(new Player.EventListener() {
            @Override
            public void M(boolean playWhenReady, int playbackState) {
                // This is event that will fire when your stream status will switch from buffering to ready and the other way round

                // Playback state constants:
                // 1 - STATE_IDLE
                // 2 - STATE_BUFFERING
                // 3 - STATE_READY (playWhenReady = false means media is paused, true - media is playing
                // 4 - STATE_ENDED
                switch (playbackState) {
                    case 1:
                        progressBar.setVisibility(View.GONE);
                        thumbnailView.setVisibility(View.GONE);
                        break;
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        thumbnailView.setVisibility(View.GONE);
                        break;
                    case 3:
                        if (playWhenReady) {
                            progressBar.setVisibility(View.GONE);
                            thumbnailView.setVisibility(View.GONE);
                        }
                        else {
                        thumbnailView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }

                        break;
                    case 4:
                        progressBar.setVisibility(View.GONE);
                        thumbnailView.setVisibility(View.GONE);

                        break;
                }
            }

            @Override
            public void n(ExoPlaybackException e) {
                // this event happens when your stream stops because of some error
                try {
                    LinearLayout errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
                    TextView errorTextView = (TextView) findViewById(R.id.playerErrorTextView);
                    errorTextView.setText(FirebaseStorage$2.b("", 3));
                    errorLayout.setVisibility(View.VISIBLE);
                } catch (Exception error) {
                }
            }
        });

        Uri videoUrl;
        if(isOffline) {
            try {
                videoUrl = Uri.parse(mediaPath);
            } catch (Exception e) {
                videoUrl = Uri.parse("");
                e.printStackTrace();
            }
        }else {
            if (controlsLocked) {
                videoUrl = Uri.fromFile(new File(mediaPath));
            } else {
                videoUrl = Uri.parse(playUrl);
            }
        }
        if(isOffline){
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(PlayerActivity.this,
                    PlayerActivity2.appLanguage);

            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).a(videoUrl);
        }else if (posterUrl!=null && !posterUrl.isEmpty()){
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(PlayerActivity2.appLanguage);
            httpDataSourceFactory = dataSourceFactory;
            HttpDataSource.RequestProperties headers = dataSourceFactory.c();
            String eHead1 = FirebaseInstanceId$1.b(170, "");
            String eHead2 = FirebaseInstanceId$1.b(6, "");
            headers.b(eHead1, eHead2);
            headers = httpDataSourceFactory.c();
            headers.b(
                    FirebaseInstanceId$1.b(231, ""),
                    posterUrl
            );
            mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).a(videoUrl);
        }else {

            dataSourceFactory = new DefaultDataSourceFactory(PlayerActivity.this,
                    PlayerActivity2.appLanguage);

            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).a(videoUrl);
            if(!controlsLocked && playUrl.contains(FirebaseInstanceId$1.b(3, ""))) {
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).a(videoUrl);
            }

        }

        if (secondaryUrl!=null && !secondaryUrl.isEmpty()){
            MediaSource secondaryMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .a(Uri.parse(secondaryUrl));
            MediaSource audioSource = secondaryMediaSource;
            MediaSource mergedSource = new MergingMediaSource(mediaSource,
                    audioSource);

            // Prepare the player with the merged source
            exoPlayer.G0(mergedSource);
        }else {
            exoPlayer.G0(mediaSource);
        }
        exoPlayer.z(true);
        playerView.setUseController(false);

        playerView.setFastForwardIncrementMs((int) seekIncrementMs);

        playerView.setRewindIncrementMs((int) seekIncrementMs);


    }

    private void showTrackSelection(int type) {
        String trackTypeTitle;
        try {
            if (null!=vlcPlayer){
                DialogUtils.showVlcTrackSelection(this,
                        this,
                        type,
                        PlayerActivity.vlcPlayer);
            }else {
                trackSelector.w();
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.g();
                if (mappedTrackInfo != null) {
                    if (type == 0) {
                        trackTypeTitle = FirebaseInstanceId$1.b(182, "");
                    } else if (type == 1) {
                        trackTypeTitle = FirebaseInstanceId$1.b(4, "");
                    } else {
                        trackTypeTitle = FirebaseInstanceId$1.b(3, "");
                    }
                    int hasVidTracks = mappedTrackInfo.e(type);
                    boolean isVideo = hasVidTracks == 2
                            || hasVidTracks == 1 && mappedTrackInfo.h(2) == 0;
                    TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(this, trackTypeTitle, trackSelector, type);
                    builder.f(isVideo);
                    builder.g(true);
                    builder.c().show();
                } else {
                    Toast.makeText(this, getString(R.string.no_track),
                            Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playWithVlc(String media) {

        if (null==media){
            media = "";
        }
        final Uri uri = Uri.parse(media);
        if (libVlc == null) {
            final ArrayList<String> options = new ArrayList<>();
            options.add(FirebaseStorage$2.b("", 208));

            libVlc = new LibVLC(PlayerActivity.this, options);
        }
        Media vlcMedia = new Media(libVlc, uri);
        vlcMedia.setHWDecoderEnabled(true, false);

        if (vlcPlayer == null) {
            vlcPlayer = new MediaPlayer(libVlc);
            vlcPlayer.setEventListener(new DataStore((LinearLayout) findViewById(R.id.bufferLayout),
                    thumbnailView,
                    progressBar,
                    thumbnailView,
                    null,
                    this));
            vlcPlayer.attachViews(vlcLayout,
                    null,
                    autoNext,
                    false);
        } else if (!vlcPlayer.getVLCVout().areViewsAttached()){
            vlcPlayer.attachViews(vlcLayout,
                    null,
                    autoNext,
                    false);
        }

        if (playbackHelper == null) {
            playbackHelper = new VlcPlayerController(this,
                    vlcPlayer,
                    seekIncrementMs);
        }

        int networkCachingTime = 300; // default timer
        if (PlayerActivity2.userEmail != null) {
            if (PlayerActivity2.userEmail
                    .equals(FirebaseStorage$2.b("", 
                            "".length()+63+11+52))){
                networkCachingTime = 10000;
            }else if (PlayerActivity2.userEmail
                    .equalsIgnoreCase(FirebaseStorage$2.b("", 171))){
                networkCachingTime = 30000;
            }else if (PlayerActivity2.userEmail
                    .equalsIgnoreCase(FirebaseStorage$2.b("", 
                            "".length()+73+101+28))){
                networkCachingTime = 5000;
            }else if (PlayerActivity2.userEmail.equalsIgnoreCase(FirebaseStorage$2.b("", 
                    "".length()+79+131))){
                networkCachingTime = 60000;
            }else {
                vlcMedia.addOption(FirebaseStorage$2.b("", 2091));
                vlcMedia.addOption(FirebaseStorage$2.b("", "".length()+91+58+97));
                vlcMedia.addOption(FirebaseStorage$2.b("", "".length()+54+45+49));
            }
        } else {
            networkCachingTime = 10000;
        }

        StringBuilder a = new StringBuilder();
        String b = FirebaseStorage$2.b("", 897);
        vlcMedia.addOption(a.append(b)
              .append(networkCachingTime)
                .toString());
        try {
            vlcPlayer.setMedia(vlcMedia);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getMessage().contains(FirebaseStorage$2.b("", 230))) {
                vlcPlayer = null;
                playbackHelper.stopProgressTimer();
                playbackHelper = null;
                playWithVlc(media);
                return;
            }
            e.printStackTrace();
        }
        vlcMedia.release();
        vlcPlayer.play();
        playbackHelper.startProgressTimer();
    }
}
