/*
 * Plays one video (a direct URL, a local file, an offline title served by HttpFileServer, or a URL
 * fetched from a stream server) with either ExoPlayer in playerView or LibVLC in vlcLayout, chosen
 * in onCreate from a saved engine preference. Both player objects are static fields, so setVolume
 * and nearly every handler branch on which one is non-null. onStop releases the players and
 * onRestart starts playback again through reloadPlayer. With an episode list, a 5-second timer
 * watches the watched percentage to offer the next episode. Key handlers drive seeking, track
 * menus and a subtitle search (SubtitleSearchTask), and progress is stored in Realm or returned as
 * the activity result.
 */
package com.IxneRex.im.players;

import okhttp3.ResponseBody;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;
import app.player.HttpFileServer;
import app.player.ApiConstants;
import app.adapter.ListSheet;
import app.vod.VodItem2;
import app.vod.Episode;
import app.vod.Series;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import listeners.ChannelListener;
import listeners.ApiService2;
import app.backup.DialogUtils;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;
import retrofit2.Call;
import retrofit2.Retrofit;
import decoder.StringDecoder;
import app.vlc.VlcPlayerController;
import logging.Logger;
import android.net.Uri;
import android.widget.Toast;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import app.player.PlayerActivity2;
import java.io.File;
import org.videolan.libvlc.Media;
import app.vlc.DataStore;
import android.util.Log;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TimerTask;
import android.view.animation.Animation;
import android.widget.Button;
import java.util.concurrent.TimeUnit;
import app.backup.AppUtils;
import app.backup.RealmConfigs;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import app.vod.SubtitleItem;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import downloads.DownloadRecord;
import downloads.DownloadRequest;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.os.Build;
import android.os.Bundle;
import db.ChannelRecord;
import android.content.res.Configuration;
import app.vod.MovieItem;
import android.os.AsyncTask;
import androidx.leanback.widget.VerticalGridView;
import app.player.AppConfig;
import app.adapter.SubtitleListAdapter;
import l8.SubtitleApiService;
import l8.LoginService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import q8.JsonUtils;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ChannelListener supplies openExternalPlayer and onSubtitleResult, and OnItemSelectedListener
 * receives the subtitle language spinner's choices; ListSheet, DialogUtils and SubtitleListAdapter
 * are all given this activity.
 */
public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {

    /**
     * Static, so setVolume and a later instance of this activity see the same player. initPlayer
     * releases any previous one before building a new one, and pollPlayer releases it before a
     * rebuild and on stop or destroy.
     */
    static SimpleExoPlayer exoPlayer;
    /**
     * Set to the newest instance at the end of onCreate; openExternalPlayer shows its retry toast
     * on it.
     */
    public static Activity currentActivity;
    /**
     * Static like exoPlayer. A non-null value means the VLC engine is active, and most handlers
     * test it to choose between VLC and ExoPlayer calls; onStop releases it and sets it back to
     * null.
     */
    static MediaPlayer vlcPlayer;
    /**
     * Local file path, or in offline mode the URI string of the HttpFileServer started in
     * onCreate; initPlayer reads it instead of the URL when controlsLocked or isOffline is set.
     */
    private String mediaPath;
    /**
     * Countdown of the resume prompt built in showProgressDialog; both prompt buttons and the back
     * key cancel it.
     */
    private CountDownTimer channelTimer;
    /**
     * Intent flag for stream-server mode: when set, onCreate builds the Retrofit service and
     * fetches the URL instead of playing streamUrl, and reloadPlayer replays currentUrl2 through
     * playUrl.
     */
    private boolean controlsVisible;
    private ImageView thumbnailView;
    /**
     * Set once a source error has triggered a fresh requestStream; from then on playUrl's error
     * handler neither asks again nor shows the error panel.
     */
    private boolean errorShown;
    private ProgressBar progressBar;
    /**
     * Read from the intent in server mode; sent as the second requestChannel argument and used as
     * the fallback host in playUrl when the URL cannot be parsed.
     */
    String defaultHost;
    /**
     * Factory behind the current ExoPlayer source; onSubtitleResult reuses it to load a
     * side-loaded subtitle through the same kind of data source.
     */
    private DefaultDataSourceFactory dataSourceFactory;
    /**
     * The in-flight requestChannel call; requestStream cancels it, and callback and
     * channelRequest, before sending a new request.
     */
    private Call<ResponseBody> pendingCallback;
    /**
     * Main media source prepared last; onSubtitleResult merges a subtitle source with it, so it
     * must belong to the running player.
     */
    private MediaSource mediaSource;
    Call<ResponseBody> callback;
    Call<ResponseBody> channelRequest;
    private Retrofit channelAdapterSource;
    private Spinner languageSpinner;
    private String userAgent;
    /**
     * Retrofit API created in onCreate with setExternalPlayerTextVisible as base URL.
     * requestStream calls requestChannel on it, so every requestStream path depends on server mode
     * having built it.
     */
    ApiService2 mediaSource2;
    String referer;
    boolean subtitlesEnabled;
    String trackMeta;
    private ProgressBar progressBar2;
    String trackLabel;
    boolean controlsVisible2;
    private long savedPosition;
    /**
     * Holds the HttpFileServer instance started for offline playback; its URI becomes mediaPath.
     */
    private HttpFileServer loadControl;
    /**
     * Rebuilt on every ExoPlayer build with renderer 2 (text) disabled; applySubtitleStyle and
     * onSubtitleResult enable it again.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Set only in initPlayer's branch for a non-empty posterUrl; onSubtitleResult uses it when
     * setClosedCaptionsTextVisible is non-empty.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    /**
     * Episode list from the intent; when non-empty, every start runs the next-episode progress
     * checks.
     */
    ArrayList<Episode> episodes;
    String currentUrl;
    /**
     * URL last played from ApiConstants.pendingStreamUrl; reloadPlayer and openExternalPlayer
     * reuse it instead of asking the server again.
     */
    private String currentUrl2;
    /**
     * Created on the first VLC start and kept until onStop releases it and sets it to null.
     */
    private LibVLC libVlc;
    /**
     * Chooses the buildCacheKey layout that appends the episode id instead of episodeNumber.
     */
    private boolean useEpisodeKey2;
    private VLCVideoLayout vlcLayout;
    /**
     * VLC control overlay and progress timer; created with the seek step on the first VLC start
     * and dropped in onStop so the next start makes a new one.
     */
    VlcPlayerController playbackHelper;
    /**
     * Repeating 5-second progress check from startNextEpisodeCountdown; cancelled when the next
     * episode starts, by back on the next-episode panel and in onDestroy.
     */
    Timer autoHideTimer;
    private TextView titleView;
    private TextView channelMenuTitleView;
    private TextView channelMenuNumberView;
    private TextView channelMenuEpgView;
    private TextView channelMenuDescView;
    private TextView channelMenuTimeView;
    private TextView channelMenuStatusView;
    private TextView channelMenuInfoView;
    String channelName;
    /**
     * Latest list or subtitle-search dialog; openExternalPlayer and onSubtitleResult cancel it.
     */
    private Dialog mainDialog;
    private Dialog progressDialog;
    /**
     * Intent flag for local-file playback: mediaPath becomes a file URI, the ExoPlayer path is
     * forced, fullscreen muting is off and the episode-mode key and back handling apply.
     */
    private boolean controlsLocked;
    /**
     * Chooses the opaque black caption background in applySubtitleStyle.
     */
    private boolean boldCaptions;
    private ImageButton channelMenuButton;
    private ImageButton closedCaptionButton;
    private ImageButton playButton;
    PlayerView playerView;
    private ImageButton audioButton;
    private ImageButton audioTrackButton;
    /**
     * Opened in onCreate before any setting is read; every saved player setting below comes from
     * it.
     */
    private SharedPreferences preferences;
    private ImageButton closeButton;
    /**
     * Reopened before each write and closed after it, so it is often closed between saves.
     */
    private Realm realm;
    /**
     * Intent flag: progress is saved as a DownloadRequest and returned in the activity result on
     * back.
     */
    private boolean autoPlay = false;
    private boolean closing = false;
    private boolean hasResumePoint = false;
    private String logTag;
    private String channelName3 = "";
    private boolean isLive = false;
    /**
     * While true, every start mutes the player. It is cleared for episodes and local files and
     * after entering picture-in-picture; leaving PiP sets volume 100 again.
     */
    private boolean fullscreen = true;
    /**
     * False until the language spinner first gains focus, so the selection made while filling the
     * spinner is not saved.
     */
    private boolean isPrepared = false;
    private String channelName2 = "";
    private int position = 0;
    /**
     * Set while the channel menu or the subtitle dialog is open; it blocks another long-press menu
     * and the short-press controller toggle.
     */
    private boolean longPressActive = false;
    String contentId = "";
    /**
     * Saved preference. When set, the text renderer is switched on and styled 5 seconds after each
     * start, and VLC attaches its subtitle surface.
     */
    private boolean autoNext = false;
    /**
     * Season number from the intent, -1 when absent. A value of 0 or -1 hides the season and
     * episode inputs and makes the subtitle search a title-only one.
     */
    private int episodeNumber = 0;
    int episodeIndex2 = 0;
    /**
     * Intent flag for episode playback; it enables the back-key layers and D-pad seeking and turns
     * off fullscreen muting.
     */
    private boolean episodeMode = false;
    private String streamId = "";
    private String episodeKey = "";
    private String seriesTitle = "";
    private String keyPrefix = "";
    private String episodeCacheKey = "";
    private String posterUrl = "";
    private String subtitleUrl = "";
    private String subtitleLanguage = "";
    private String defaultLabel;
    /**
     * Direct URL from the intent. Outside server mode nothing starts when it is null unless a
     * local file or offline source is set.
     */
    private String streamUrl = "";
    private List<String> channelNames = new ArrayList<>();
    /**
     * Watched percentage (default 95, overridable by the intent) at which the progress check sends
     * the next-episode message.
     */
    int skipPosition = 95;
    private String episodeCacheKey2 = "";
    private String seasonId = "";
    private String seasonTitle = "";
    private String episodeTitle = "";
    private VodItem2 vodItem = null;
    private Series series = null;
    private boolean episodeMode2 = false;
    private String lastChannelName = "";
    private int errorCount = 0;
    /**
     * Resume position from the intent; together with a non-zero durationMillis it makes onCreate
     * show the resume prompt.
     */
    long lastPosition = 0L;
    /**
     * True while the resume prompt is on screen; onKeyUp ignores playback keys and back dismisses
     * the prompt while it is set.
     */
    boolean isDialogShowing = false;
    /**
     * Index in episodes of what plays now, -1 when absent; playEpisode updates it and the
     * countdown plays index + 1.
     */
    int episodeIndex = 0;
    String selectedCategory = "";
    String logPrefixA = "";
    String logPrefixB = "";
    String keySuffix = "";
    String logPrefixD = "";
    String logPrefixC = "";
    String playlistName = "";
    private boolean episodeMode3 = false;
    private String extraInfo = "";
    /**
     * 5-second countdown on the next-episode button; startNextEpisodeCountdown creates it but does
     * not start it.
     */
    CountDownTimer nextEpisodeTimer = null;
    /**
     * Intent flag: progress is saved as a DownloadRecord with an episode key, and episode data
     * goes into the result on back.
     */
    boolean isEpisodeSubtitle = false;
    private int skipPosition2 = 95;
    /**
     * Receives message 0 each time the progress check reaches skipPosition.
     */
    public Handler progressHandler;
    private ImageButton actionButton;
    /**
     * Saved step for the controller's rewind and fast-forward buttons and the VLC helper, default
     * 10000 ms; the D-pad keys in onKeyUp use a fixed 10000 ms instead.
     */
    private long seekIncrementMs;
    private boolean useSecondLocation;
    /**
     * When non-empty, initPlayer merges a second progressive source from this URL with the main
     * source.
     */
    private String secondaryUrl;
    /**
     * Intent flag: onCreate starts HttpFileServer and playback goes through ExoPlayer using its
     * URI.
     */
    private boolean isOffline;
    private String backupUrl;
    private String streamName;
    private String categoryName;
    /**
     * Saved choice flipped by the decoding button; when set, the renderers factory enables
     * extension renderers (mode 1).
     */
    private boolean preferExtensionRenderer = false;
    Call<ResponseBody> currentCall;
    Call<ResponseBody> nextCall;
    ApiService2 apiService;
    String channelUrl;
    String currentSubtitle;
    private TextView titleView2;
    private TextView audioTrackTextView;
    /**
     * Label for the decoding button; set when the toggle changes and once in onCreate when the
     * preference is on.
     */
    private String softwareDecodingState;
    String channelAdapterUrl;
    String streamTitle;
    String streamGroup;
    String streamLogo;
    String streamCategory;
    String streamDescription;
    private boolean closeRequested;
    /**
     * Intent flag that chooses which of playUrl's two header sets goes on every HTTP request.
     */
    boolean onCloseClick;
    private String lastUrl;
    /**
     * Movie details from the intent shown in the info panel and subtitle dialog; channelData below
     * holds series details in the same way.
     */
    private VodItem2 channelState;
    private Series channelData;
    /**
     * Value shown as hours, minutes and seconds in the resume prompt.
     */
    long durationMillis;
    private int focusIndex;
    /**
     * When non-empty it switches the poster getters in the subtitle dialog and makes
     * onSubtitleResult load through httpDataSourceFactory.
     */
    private String setClosedCaptionsTextVisible;
    private String sourceUrl;
    /**
     * Episode index the activity was opened with; unlike episodeIndex, playEpisode does not change
     * it, so back can tell whether the viewer moved on.
     */
    private int currentEpisodeIndex;
    String nextEpisodeTitle;
    /**
     * True while the info panel opened by up or down is shown; back hides it before anything else
     * below it.
     */
    private boolean channelMenuShown;
    private String pendingTag;
    private String channelLogTag;
    private String nextChannelLogTag;
    private String currentTitle;
    /**
     * Sent as the last argument of the subtitle search; loaded from preferences in onCreate and
     * replaced by the language chosen in the spinner.
     */
    private String apiToken;
    String setVideoTrackTextVisible;
    boolean isResumeRequested;
    private String channelDocId;
    private boolean isSearchMode;
    private boolean rememberPosition;
    private String lastTitle;
    private String subtitlePath;
    private String streamHost;
    private String streamPath;
    private String lastSubtitle;
    private String seriesName;
    private String seasonName;
    private String contentKey;
    String setAudioTextVisible;
    String onStopClick;
    String setExternalPlayerTextVisible;
    String setSubtitlesTextVisible;
    private String lastDetail;
    private CountDownTimer countDownTimer;
    private int currentIndex;
    private int seriesId;
    private String selectedLanguage;
    /**
     * Results dialog of the last subtitle search.
     */
    Dialog subtitlesDialog;
    boolean countdownShown;
    boolean isSeries;
    Call<ResponseBody> infoCall;
    // The stream server's sign-in and what it is sent (nothing in this source sets them).
    LoginService loginService;
    String apiUser;
    String apiPassword;
    String apiAction;
    String tokenSource;
    String tokenSalt;
    ExecutorService requestManager = Executors.newSingleThreadExecutor();

    /**
     * Field initialisers run first; then logTag and defaultLabel come from StringDecoder and the
     * handler that receives the next-episode message is created with this activity.
     */
    public PlayerActivity() {
        int key = StringDecoder.key();
        logTag = StringDecoder.decode(key * 3 % key == 0 ? ""
                : FirebaseStorage$2.b("", 60), 112, 63);
        int key2 = StringDecoder.key();
        defaultLabel = StringDecoder.decode(key2 * 2 % key2 != 0 ? StringDecoder.decode("", 106, 39)
                : "", 92, 15);
        progressHandler = new NextEpisodeHandler(this);
    }

    /**
     * enable goes straight into setRendererDisabled, so false turns subtitles on and true turns
     * them off; the delayed tasks in playUrl and initControls pass false. Only ExoPlayer is
     * touched; with VLC active nothing happens.
     */
    private void applySubtitleStyle(boolean enable) {
        if (vlcPlayer == null) {
            try {
                // Mapped track info stays null until a source has been prepared, so nothing is
                // overridden before that.
                if (trackSelector.getCurrentMappedTrackInfo() != null
                        && trackSelector.getCurrentMappedTrackInfo().getRendererCount() > 0) {
                    // Renderer index 2 is the text renderer
                    TrackGroupArray textGroups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(2);
                    if (textGroups.length > 0) {
                        DefaultTrackSelector.SelectionOverride override = null;
                        DefaultTrackSelector.ParametersBuilder params;
                        // Integer.parseInt("0") is 0, so the else branch runs: it builds on the
                        // current parameters and creates an override for track 0 of group 0 of the
                        // text renderer.
                        if (Integer.parseInt("0") != 0) {
                            params = null;
                        } else {
                            params = trackSelector.buildUponParameters();
                            override = new DefaultTrackSelector.SelectionOverride(0, 0);
                        }
                        params.setRendererDisabled(2, enable);

                        // override is set on the branch that runs, so the first text track is
                        // forced rather than overrides being cleared.
                        if (override != null) {
                            params.setSelectionOverride(2, textGroups, override);
                        } else {
                            params.clearSelectionOverrides(2);
                        }

                        trackSelector.setParameters(params);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                SubtitleView subtitleView = playerView.getSubtitleView();
                CaptionStyleCompat captionStyle;
                // Colours are ARGB ints: -1 is opaque white text, -16777216 (0xFF000000) an opaque
                // black background when boldCaptions is set and 0 a transparent one otherwise; the
                // window colour is 0, edge type 2 is a drop shadow and typeface style 1 is bold.
                if (boldCaptions) {
                    int key = FirebaseInstanceId$1.a();
                    captionStyle = new CaptionStyleCompat(-1, -16777216, 0, 2, 0,
                            Typeface.create(FirebaseInstanceId$1.b(83,
                                    key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 7)), 1));
                } else {
                    int key = FirebaseInstanceId$1.a();
                    captionStyle = new CaptionStyleCompat(-1, 0, 0, 2, 0,
                            Typeface.create(FirebaseInstanceId$1.b(336,
                                    key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 119)), 1));
                }

                subtitleView.setApplyEmbeddedStyles(true);
                subtitleView.setStyle(captionStyle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays nothing itself: it opens the list dialog titled with ApiConstants.listTitle, or
     * channelName3 when that is empty, and keeps it in mainDialog so openExternalPlayer can close
     * it. The external-player button and menu row lead here.
     */
    private void startPlayback() {
        String title = !ApiConstants.listTitle.isEmpty() ? ApiConstants.listTitle : this.channelName3;
        ListSheet listSheet = new ListSheet(new ArrayList<>(), title, this.getApplicationContext(), this, 0, null);
        this.mainDialog = DialogUtils.showListDialog(this, this, title, this.preferences, listSheet, true, null, -1, null);
    }

    /**
     * Builds the key under which episode progress is stored and returned: contentId, a separator
     * text, then the episode id (useEpisodeKey2) or episodeNumber, then position + 1. For
     * episodeNumber 2 and position 4 the default layout gives contentId, the separator, "2" and
     * "5".
     */
    private String buildCacheKey(Episode ep, int position) {
        try {
            int step = 6;
            if (this.useEpisodeKey2) {
                StringBuilder builder = new StringBuilder();
                builder.append(contentId);
                int key = FirebaseStorage$2.a();
                String text = key * 2 % key == 0 ? "" : AttributeContextProto$1.b(27, "");
                int shift;
                // parseInt("0") is 0, so step becomes 4 and shift 266, and the id is appended
                // after the separator.
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    step = 4;
                    shift = 266;
                }
                if (step != 0) {
                    builder.append(FirebaseStorage$2.b(text, shift));
                    text = ep.getId();
                }
                return builder.append(text).append("").append(position + 1).toString();
            }
            StringBuilder builder = new StringBuilder();
            builder.append(contentId);
            int key = FirebaseStorage$2.a();
            String text = key * 5 % key == 0 ? "" : FirebaseStorage$2.b("", 46);
            int shift = 3;
            // Here the else branch sets shift to 76 while step stays 6, so episodeNumber is
            // appended, not 1.
            if (Integer.parseInt("0") != 0) {
                step = 8;
            } else {
                shift = 76;
            }
            int number;
            if (step != 0) {
                builder.append(FirebaseStorage$2.b(text, shift));
                number = episodeNumber;
            } else {
                number = 1;
            }
            return builder.append(number).append("").append(position + 1).toString();
        } catch (PlayerActivity$IOException e) {
            return null;
        }
    }

    /**
     * Wires every overlay button through a chain whose taken branches all follow from
     * parseInt("0") being 0 or a non-zero step. The fields hold other views than their names
     * suggest (see initViews): the subtitle button opens subtitles, the decoding button toggles
     * decoders, the caption button opens text tracks, then come video tracks, audio tracks and the
     * external-player list. It needs initViews to have filled the fields.
     */
    private void bindClickListeners() {
        ImageButton button = channelMenuButton;
        String text = "0";
        String savedText = "0";
        String current;
        int step;
        if (Integer.parseInt("0") != 0) {
            current = "0";
            step = 9;
        } else {
            button.setOnClickListener(v -> onSubtitlesClick(v));
            button = channelMenuButton;
            current = "0";
            step = 7;
        }
        int last = 0;
        if (step != 0) {
            // Each focus listener shows that button's label only while it has focus; for VLC most
            // also call the helper's decreaseSeekCounter.
            button.setOnFocusChangeListener((v, hasFocus) -> onSubtitlesFocus(v, hasFocus));
            button = closedCaptionButton;
            current = "0";
            step = 0;
        } else {
            step += 12;
        }
        int next;
        if (Integer.parseInt(current) != 0) {
            next = step + 7;
        } else {
            button.setOnClickListener(v -> onSoftwareDecodingClick(v));
            button = closedCaptionButton;
            next = step + 7;
            current = "0";
        }
        if (next != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> onSoftwareStateFocus(v, hasFocus));
            button = playButton;
            current = "0";
            next = 0;
        } else {
            next += 10;
        }
        if (Integer.parseInt(current) != 0) {
            next += 4;
        } else {
            button.setOnClickListener(v -> onSubtitleTrackClick(v));
            button = playButton;
            next += 8;
            current = "0";
        }
        if (next != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> onClosedCaptionFocus(v, hasFocus));
            button = audioButton;
            current = "0";
            next = 0;
        } else {
            next += 5;
        }
        if (Integer.parseInt(current) != 0) {
            next += 6;
            savedText = current;
        } else {
            button.setOnClickListener(v -> onVideoTrackClick(v));
            button = audioButton;
            next += 13;
        }
        if (next != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> onVideoTrackFocus(v, hasFocus));
            button = audioTrackButton;
        } else {
            last = next + 9;
            text = savedText;
        }
        if (Integer.parseInt(text) != 0) {
            last += 13;
        } else {
            button.setOnClickListener(v -> onAudioTrackClick(v));
            button = audioTrackButton;
            last += 2;
        }
        if (last != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> onAudioTextFocus(v, hasFocus));
            button = closeButton;
        }
        button.setOnClickListener(v -> onStopClick(v));
        closeButton.setOnFocusChangeListener((v, hasFocus) -> onExternalPlayerFocus(v, hasFocus));
    }

    /**
     * Opened by a long press on select: slides in the channel menu, hides whichever player's
     * controls are up, shows contentId as heading and moves focus to the closed-caption row. The
     * rows open the text, video and audio track dialogs and the list dialog. longPressActive stays
     * set until back hides the menu.
     */
    private void showChannelMenu() {
        try {
            String text = "0";
            String savedText = "0";
            LinearLayout externalPlayerLayout = null;
            int step;
            String current;
            LinearLayout channelList;
            if (Integer.parseInt("0") != 0) {
                step = 5;
                current = "0";
                channelList = null;
            } else {
                // Every guard is on parseInt("0") or a non-zero step, so each view lookup below
                // runs and none of the views is left null.
                channelList = (LinearLayout) findViewById(R.id.channelMenuLayout);
                current = "0";
                step = 2;
            }
            TextView channelName;
            if (step != 0) {
                channelName = (TextView) findViewById(R.id.channelMenuChannelName);
                current = "0";
            } else {
                channelName = null;
            }
            channelList.startAnimation(Integer.parseInt(current) != 0 ? null
                    : AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
            int layoutId = 1;
            longPressActive = true;
            MediaPlayer player = vlcPlayer;
            int last = 0;
            if (player != null) {
                playbackHelper.hideControls();
            } else {
                playerView.hideController();
                playerView.setUseController(false);
            }
            channelName.setText(contentId);
            int next;
            String current2;
            Activity activity;
            if (Integer.parseInt("0") != 0) {
                next = 8;
                current2 = "0";
                activity = null;
            } else {
                channelList.setVisibility(View.VISIBLE);
                layoutId = R.id.channelMenuClosedCaptionLayout;
                activity = this;
                current2 = "0";
                next = 13;
            }
            LinearLayout selectCCList;
            if (next != 0) {
                selectCCList = (LinearLayout) activity.findViewById(layoutId);
                activity = this;
                current2 = "0";
                next = 0;
            } else {
                next += 14;
                selectCCList = null;
            }
            LinearLayout selectVideoList;
            if (Integer.parseInt(current2) != 0) {
                next += 9;
                selectVideoList = null;
                savedText = current2;
            } else {
                selectVideoList = (LinearLayout) activity.findViewById(R.id.channelMenuVideoLayout);
                next += 13;
            }
            LinearLayout selectAudioList;
            if (next != 0) {
                selectAudioList = (LinearLayout) findViewById(R.id.channelMenuAudioLayout);
            } else {
                last = next + 14;
                text = savedText;
                selectAudioList = null;
            }
            View externalView;
            if (Integer.parseInt(text) != 0) {
                last += 4;
                externalView = null;
                selectAudioList = null;
            } else {
                externalView = findViewById(R.id.externalPlayerLayout);
                last += 12;
            }
            if (last != 0) {
                externalPlayerLayout = (LinearLayout) externalView;
                selectCCList.requestFocus();
            }
            selectVideoList.setOnClickListener(v -> {
                onVideoTrackClick(v);
            });
            selectAudioList.setOnClickListener(v -> {
                onAudioTrackClick(v);
            });
            selectCCList.setOnClickListener(v -> {
                onSubtitleTrackClick(v);
            });
            externalPlayerLayout.setOnClickListener(v -> {
                onStopClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the stream server for a playback URL via mediaSource2.requestChannel(logPrefixD,
     * defaultHost, logPrefixA, label) and hands the reply to PlayerInfoCallback with resume, the
     * target package and isLive. The isLive parameter shadows the field. Called from onCreate in
     * server mode, the ExoPlayer source-error retry and the external-player retry.
     */
    final void requestStream(boolean isLive, boolean resume, PackageInfo currentChannel) {
        // All three earlier calls are cancelled first so an older request does not run alongside
        // the new one.
        if (this.pendingCallback != null) {
            this.pendingCallback.cancel();
        }
        if (this.channelRequest != null) {
            this.channelRequest.cancel();
        }
        if (this.callback != null) {
            this.callback.cancel();
        }
        StringBuilder suffixLog = new StringBuilder();
        String text = "0";
        int hostStep = 10;
        int fallbackShift = 1;
        int base = 0;
        int partA;
        int partB;
        int partC;
        int flag;
        if (Integer.parseInt("0") != 0) {
            partA = 0;
            partB = 0;
            partC = 1;
            flag = 10;
        } else {
            partA = 20;
            partB = 41;
            partC = 61;
            flag = 6;
        }
        int shift;
        int key;
        // flag is 6, so the shift is 61 + 20 + 41 = 122; it only feeds the label text of the first
        // log line.
        if (flag != 0) {
            shift = partC + partA + partB;
            key = FirebaseInstanceId$1.a();
        } else {
            key = 1;
            shift = 1;
        }
        String label = FirebaseInstanceId$1.b(shift,
                key * 2 % key == 0 ? "" : StringDecoder.decode("", 49, 33));
        int logStep = 13;
        String savedText = "0";
        String current;
        String message;
        int stage;
        if (Integer.parseInt("0") != 0) {
            current = "0";
            message = null;
            stage = 13;
        } else {
            // Each of the four log lines is a label followed by one request value: keySuffix,
            // logPrefixA, defaultHost and logPrefixD.
            message = suffixLog.append(label).append(keySuffix).toString();
            stage = 15;
            current = "0";
        }
        StringBuilder prefixLog;
        if (stage != 0) {
            Logger.log(message);
            prefixLog = new StringBuilder();
            current = "0";
        } else {
            prefixLog = null;
        }
        int partD;
        int partE;
        int partF;
        if (Integer.parseInt(current) != 0) {
            partD = 0;
            partE = 1;
            partF = 0;
        } else {
            partD = 32;
            partE = 44;
            partF = 12;
        }
        // 32 + (12 + 44) = 88 is the second label's argument.
        int shift2 = partD + (partF + partE);
        int key2 = FirebaseInstanceId$1.a();
        String label2 = FirebaseInstanceId$1.b(shift2,
                key2 * 2 % key2 == 0 ? "" : AttributeContextProto$1.b(85, ""));
        Logger.log(Integer.parseInt("0") != 0 ? null : prefixLog.append(label2).append(logPrefixA).toString());
        StringBuilder hostLog = new StringBuilder();
        int partG;
        int partH;
        int partI;
        if (Integer.parseInt("0") != 0) {
            partG = 0;
            partH = 0;
            partI = 1;
        } else {
            partG = 62;
            partH = 125;
            partI = 187;
        }
        // 62 + (187 + 125) = 374 is the third label's argument.
        int shift3 = partG + (partI + partH);
        int key3 = FirebaseInstanceId$1.a();
        String label3 = FirebaseInstanceId$1.b(shift3,
                key3 * 3 % key3 == 0 ? "" : Interners$2.b("", 59));
        int finalStage = 5;
        String current2;
        String message2;
        if (Integer.parseInt("0") != 0) {
            current2 = "0";
            message2 = null;
        } else {
            message2 = hostLog.append(label3).append(defaultHost).toString();
            current2 = "0";
            logStep = 5;
        }
        StringBuilder prefixLog2;
        if (logStep != 0) {
            Logger.log(message2);
            prefixLog2 = new StringBuilder();
            current2 = "0";
        } else {
            prefixLog2 = null;
        }
        int partJ;
        int partK;
        if (Integer.parseInt(current2) != 0) {
            partJ = 0;
            hostStep = 0;
            partK = 1;
        } else {
            partJ = 80;
            partK = 90;
        }
        // 10 + 90 + 80 = 180 is the fourth label's argument.
        int shift4 = hostStep + partK + partJ;
        int key4 = FirebaseInstanceId$1.a();
        String label4 = FirebaseInstanceId$1.b(shift4,
                key4 * 2 % key4 != 0 ? AttributeContextProto$1.b(95, "") : "");
        String current3;
        String message3;
        if (Integer.parseInt("0") != 0) {
            current3 = "0";
            message3 = null;
        } else {
            message3 = prefixLog2.append(label4).append(logPrefixD).toString();
            finalStage = 7;
            current3 = "0";
        }
        PlayerActivity owner;
        PlayerActivity target;
        int requestStage;
        if (finalStage != 0) {
            Logger.log(message3);
            owner = this;
            target = owner;
            current3 = "0";
            requestStage = 0;
        } else {
            requestStage = finalStage + 12;
            owner = null;
            target = null;
        }
        ApiService2 apiService2;
        String first;
        String second;
        if (Integer.parseInt(current3) != 0) {
            requestStage += 9;
            savedText = current3;
            apiService2 = null;
            first = null;
            second = null;
        } else {
            // owner is this, so the three request arguments are logPrefixD, defaultHost and
            // logPrefixA in that order.
            apiService2 = owner.mediaSource2;
            first = logPrefixD;
            second = defaultHost;
            requestStage += 14;
        }
        String third;
        int partL;
        int partM;
        if (requestStage != 0) {
            third = logPrefixA;
            base = 101;
            partL = 9;
            partM = 101;
        } else {
            text = savedText;
            third = null;
            partL = 0;
            partM = 0;
        }
        // text stays "0", so the last argument's shift is 9 + (101 + 9) + 101 = 220.
        int shift5 = Integer.parseInt(text) == 0 ? partL + (base + 9) + partM : fallbackShift;
        int key5 = FirebaseInstanceId$1.a();
        target.pendingCallback = apiService2.requestChannel(first, second, third,
                FirebaseInstanceId$1.b(shift5, key5 * 4 % key5 != 0 ? FirebaseInstanceId$1.b(18, "") : ""));
        // target is this, so the call just stored is the one enqueued; on Android Retrofit
        // delivers the callback on the main thread.
        this.pendingCallback.enqueue(new PlayerInfoCallback(this, resume, currentChannel, isLive));
    }

    /**
     * ExoPlayer path used by initControls (engine preference, local file or offline). It rebuilds
     * the track selector with subtitles off, releases the previous static player, builds a new one
     * with the saved renderer mode, picks the URI and source type, optionally merges a second
     * source, and starts playing with the controller off; onCreate and onSoftwareDecodingClick
     * turn the controller back on.
     */
    private void initPlayer(String playUrl) {
        // Trackselector
        trackSelector = null;
        AdaptiveTrackSelection.Factory adaptiveTrackSelection = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(this,
                adaptiveTrackSelection);
        // Renderer 2 is the text renderer in the default factory's order, so subtitles start
        // hidden until applySubtitleStyle or onSubtitleResult enables them.
        DefaultTrackSelector.ParametersBuilder params = trackSelector.getParameters().buildUpon().setRendererDisabled(2, true);
        trackSelector.setParameters(params.build());

        new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 64 * 1024));

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // 1 is EXTENSION_RENDERER_MODE_ON: extension decoders are offered alongside the platform
        // decoders of the same type.
        if(preferExtensionRenderer){
            renderersFactory.setExtensionRendererMode(1);
        }

        // exoPlayer is static, so the player from an earlier start is released before the field is
        // overwritten.
        if (exoPlayer != null) exoPlayer.release();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
        exoPlayer = builder.setTrackSelector(trackSelector).build();

        // Wake mode 2 is WAKE_MODE_NETWORK, which keeps the CPU and Wi-Fi awake while playing.
        exoPlayer.setWakeMode(2);
        playerView.setPlayer(exoPlayer);

        // You need to add listener, so you will get updates about the state of the media
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // This is event that will fire when your stream status will switch from buffering to ready and the other way round

                // Playback state constants:
                // 1 - STATE_IDLE
                // 2 - STATE_BUFFERING
                // 3 - STATE_READY (playWhenReady = false means media is paused, true - media is playing
                // 4 - STATE_ENDED
                switch (playbackState) {
                    // thumbnailView is the pause icon (R.id.pauseIcon): it shows only in
                    // STATE_READY while paused, and the spinner only while buffering.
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
            public void onPlayerError(ExoPlaybackException e) {
                // this event happens when your stream stops because of some error
                try {
                    // Any playback error shows the error panel; a failure while finding its views
                    // is ignored.
                    LinearLayout errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
                    TextView errorTextView = (TextView) findViewById(R.id.playerErrorTextView);
                    errorTextView.setText(FirebaseStorage$2.b("", 3));
                    errorLayout.setVisibility(View.VISIBLE);
                } catch (Exception error) {
                }
            }
        });

        Uri videoUrl;
        // Offline: mediaPath holds the file server URI, and an unparsable value falls back to an
        // empty URI. Local file: mediaPath is a path. Otherwise the given URL is used.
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
        // Source choice: offline and plain URLs use a progressive source through a factory given
        // PlayerActivity2.appLanguage in its user-agent slot. A non-empty posterUrl uses an HTTP
        // factory with two extra default headers, the second valued posterUrl. A plain URL
        // containing the marker text is played as HLS instead.
        if(isOffline){
            dataSourceFactory = new DefaultDataSourceFactory(PlayerActivity.this,
                    PlayerActivity2.appLanguage);

            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUrl);
        }else if (posterUrl!=null && !posterUrl.isEmpty()){
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(PlayerActivity2.appLanguage);
            httpDataSourceFactory = dataSourceFactory;
            // this.dataSourceFactory wraps the same HTTP factory, so subtitle loads later carry
            // the same headers even though the media source here is built on
            // httpDataSourceFactory.
            this.dataSourceFactory = new DefaultDataSourceFactory(PlayerActivity.this, httpDataSourceFactory);
            HttpDataSource.RequestProperties headers = dataSourceFactory.getDefaultRequestProperties();
            String eHead1 = FirebaseInstanceId$1.b(170, "");
            String eHead2 = FirebaseInstanceId$1.b(6, "");
            headers.set(eHead1, eHead2);
            headers = httpDataSourceFactory.getDefaultRequestProperties();
            headers.set(
                    FirebaseInstanceId$1.b(231, ""),
                    posterUrl
            );
            mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(videoUrl);
        }else {

            dataSourceFactory = new DefaultDataSourceFactory(PlayerActivity.this,
                    PlayerActivity2.appLanguage);

            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUrl);
            // !controlsLocked is tested first; for a local file playUrl may be null and is then
            // never read.
            if(!controlsLocked && playUrl.contains(FirebaseInstanceId$1.b(3, ""))) {
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoUrl);
            }

        }

        // MergingMediaSource plays both sources together, adding the tracks of secondaryUrl to the
        // main stream's; with an empty secondaryUrl only the main source is prepared.
        if (secondaryUrl!=null && !secondaryUrl.isEmpty()){
            MediaSource secondaryMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(secondaryUrl));
            MediaSource audioSource = secondaryMediaSource;
            MediaSource mergedSource = new MergingMediaSource(mediaSource,
                    audioSource);

            // Prepare the player with the merged source
            exoPlayer.prepare(mergedSource);
        }else {
            exoPlayer.prepare(mediaSource);
        }
        exoPlayer.setPlayWhenReady(true);
        playerView.setUseController(false);

        // Controller seek buttons move by the saved seekIncrementMs (default 10000 ms); the int
        // cast holds any step below about 24.8 days.
        playerView.setFastForwardIncrementMs((int) seekIncrementMs);

        playerView.setRewindIncrementMs((int) seekIncrementMs);


    }

    /**
     * type serves as both the renderer index and the menu kind: 0 video, 1 audio, 2 text, in the
     * default renderer order. With VLC, DialogUtils builds the list; with ExoPlayer the library's
     * track dialog edits trackSelector directly. When nothing has been prepared yet a toast is
     * shown.
     */
    private void showTrackSelection(int type) {
        String trackTypeTitle;
        try {
            if (null!=vlcPlayer){
                DialogUtils.showVlcTrackSelection(this,
                        this,
                        type,
                        PlayerActivity.vlcPlayer);
            }else {
                trackSelector.getParameters();
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    if (type == 0) {
                        trackTypeTitle = FirebaseInstanceId$1.b(182, "");
                    } else if (type == 1) {
                        trackTypeTitle = FirebaseInstanceId$1.b(4, "");
                    } else {
                        trackTypeTitle = FirebaseInstanceId$1.b(3, "");
                    }
                    // getRendererType returns a track-type constant (2 video, 1 audio). Adaptive
                    // selection is offered for the video renderer, or for audio when the video
                    // type reports support 0 (no tracks), as in audio-only streams.
                    int hasVidTracks = mappedTrackInfo.getRendererType(type);
                    boolean isVideo = hasVidTracks == 2
                            || hasVidTracks == 1 && mappedTrackInfo.getTypeSupport(2) == 0;
                    TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(this, trackTypeTitle, trackSelector, type);
                    builder.setAllowAdaptiveSelections(isVideo);
                    builder.setShowDisableOption(true);
                    builder.build().show();
                } else {
                    Toast.makeText(this, getString(R.string.no_track),
                            Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * VLC path: reuses libVlc and the static vlcPlayer when they exist, re-attaching the layout if
     * it was detached, builds a hardware-decoded Media with a network caching option, then plays
     * and starts the helper's progress timer. A null URL becomes an empty one.
     */
    private void playWithVlc(String media) {

        if (null==media){
            media = "";
        }
        final Uri uri = Uri.parse(media);
        // LibVLC is built once per start cycle with one option; onStop releases it and sets it to
        // null, so the next start builds it again.
        if (libVlc == null) {
            final ArrayList<String> options = new ArrayList<>();
            options.add(FirebaseStorage$2.b("", 208));

            libVlc = new LibVLC(PlayerActivity.this, options);
        }
        Media vlcMedia = new Media(libVlc, uri);
        // Hardware decoding on but not forced, so VLC may fall back to software.
        vlcMedia.setHWDecoderEnabled(true, false);

        if (vlcPlayer == null) {
            vlcPlayer = new MediaPlayer(libVlc);
            // The event listener gets the buffering layout, the pause icon (passed twice), the
            // progress bar and this activity.
            vlcPlayer.setEventListener(new DataStore((LinearLayout) findViewById(R.id.bufferLayout),
                    thumbnailView,
                    progressBar,
                    thumbnailView,
                    null,
                    this));
            // The third argument turns on VLC's subtitle surface, so subtitles render under VLC
            // only when autoNext is set; no texture view is used.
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

        // The helper keeps the seek step it was created with until onStop drops it.
        if (playbackHelper == null) {
            playbackHelper = new VlcPlayerController(this,
                    vlcPlayer,
                    seekIncrementMs);
        }

        // Network caching in ms: 10000 with no stored email, one fixed larger value for each of
        // four texts compared with PlayerActivity2.userEmail, and otherwise 300 plus three extra
        // media options. The summed literals only give the integer arguments 126, 202, 210, 246
        // and 148.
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

        // The caching option is a prefix text followed by the number, for example the prefix then
        // 300.
        StringBuilder a = new StringBuilder();
        String b = FirebaseStorage$2.b("", 897);
        vlcMedia.addOption(a.append(b)
              .append(networkCachingTime)
                .toString());
        // If setMedia throws with a certain text in its message, the player and helper are dropped
        // and the method restarts from scratch with the same URL, returning so the dropped player
        // is not used.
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
        // The Media is released right after setMedia because the player holds its own reference to
        // it.
        vlcMedia.release();
        vlcPlayer.play();
        playbackHelper.startProgressTimer();
    }

    // Picks the control views of the layout that matches the player type.
    private void initViews() {
        // The ExoPlayer layout and the VLC layout each carry their own overlay views, so every
        // later handler works on whichever set is picked here. It must run after channelName2 is
        // final and before bindClickListeners and the title updates in onCreate.
        if (channelName2.equalsIgnoreCase(StringDecoder.decode("", 40, 148))) {
            titleView = findViewById(R.id.name);
            // titleView2 and channelMenuNumberView are the same view, so the episode label from
            // onCreate and showSubtitle write to one line.
            titleView2 = findViewById(R.id.secondName);
            channelMenuNumberView = findViewById(R.id.secondName);
            channelMenuButton = findViewById(R.id.subtitleButton);
            closedCaptionButton = findViewById(R.id.softwareButton);
            playButton = findViewById(R.id.closedCaptionButton);
            audioButton = findViewById(R.id.videoTrackButton);
            audioTrackButton = findViewById(R.id.audioTrackButton);
            closeButton = findViewById(R.id.externalPlayerButton);
            channelMenuEpgView = findViewById(R.id.subtitlesTextView);
            channelMenuTimeView = findViewById(R.id.softwareTextView);
            channelMenuTitleView = findViewById(R.id.closedCaptionsTextView);
            channelMenuDescView = findViewById(R.id.videoTrackTextView);
            audioTrackTextView = findViewById(R.id.audioTrackTextView);
            channelMenuStatusView = findViewById(R.id.externalPlayerTextView);
        } else {
            titleView = findViewById(R.id.vlc_name);
            titleView2 = findViewById(R.id.vlc_secondName);
            channelMenuNumberView = findViewById(R.id.vlc_secondName);
            channelMenuButton = findViewById(R.id.vlc_subtitleButton);
            closedCaptionButton = findViewById(R.id.vlc_softwareButton);
            playButton = findViewById(R.id.vlc_closedCaptionButton);
            audioButton = findViewById(R.id.vlc_videoTrackButton);
            audioTrackButton = findViewById(R.id.vlc_audioTrackButton);
            closeButton = findViewById(R.id.vlc_externalPlayerButton);
            channelMenuEpgView = findViewById(R.id.vlc_subtitlesTextView);
            channelMenuTimeView = findViewById(R.id.vlc_softwareTextView);
            channelMenuTitleView = findViewById(R.id.vlc_closedCaptionsTextView);
            channelMenuDescView = findViewById(R.id.vlc_videoTrackTextView);
            audioTrackTextView = findViewById(R.id.vlc_audioTrackTextView);
            channelMenuStatusView = findViewById(R.id.vlc_externalPlayerTextView);
        }
    }

    /**
     * When the subtitle label contains a certain text, subtitles are turned off: VLC selects the
     * first entry of its subtitle list and ExoPlayer disables the text renderer and relabels.
     * Otherwise the subtitle search dialog opens and longPressActive is set, so a long press
     * cannot open the channel menu over it until the dialog is cancelled.
     */
    private void onSubtitlesClick(View view) {
        if (channelMenuEpgView.getText().toString().contains(FirebaseInstanceId$1.b(192, ""))) {
            try {
                if (vlcPlayer != null) {
                    vlcPlayer.setSpuTrack(vlcPlayer.getSpuTracks()[0].id);
                } else {
                    // Disables renderer 2 in the track selector parameters.
                    DefaultTrackSelector.ParametersBuilder builder =
                            trackSelector.getParameters().buildUpon();
                    // Disabling renderer 2 hides text without touching the media source, so a
                    // merged subtitle stays part of the stream.
                    trackSelector.setParameters(builder.setRendererDisabled(2, true).build());
                    channelMenuEpgView.setText(FirebaseInstanceId$1.b(98, ""));
                }
            } catch (Exception ignore) {
            }
        } else {
            longPressActive = true;
            showSubtitleDialog();
        }
    }

    /**
     * On focus with VLC the helper's decreaseSeekCounter is called, then the audio label shows
     * until focus leaves.
     */
    private void onAudioTextFocus(View id, boolean hasFocus) {
        if (hasFocus) {
            if (vlcPlayer != null) {
                try {
                    playbackHelper.decreaseSeekCounter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            audioTrackTextView.setVisibility(View.VISIBLE);
        } else {
            audioTrackTextView.setVisibility(View.GONE);
        }
    }

    /**
     * External-player button: with VLC it calls the helper first, then opens the list dialog;
     * playback is not stopped here.
     */
    private void onStopClick(View view) {
        if (vlcPlayer != null) {
            playbackHelper.decreaseSeekCounter();
        }
        startPlayback();
    }

    private void onExternalPlayerFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            channelMenuStatusView.setVisibility(View.VISIBLE);
        } else {
            channelMenuStatusView.setVisibility(View.GONE);
        }
    }

    private void onSubtitlesFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            if (vlcPlayer != null) {
                playbackHelper.decreaseSeekCounter();
            }
            channelMenuEpgView.setVisibility(View.VISIBLE);
        } else {
            channelMenuEpgView.setVisibility(View.GONE);
        }
    }

    /**
     * Flips extension decoders and rebuilds playback so the new renderer mode applies: the choice
     * and label are stored, pollPlayer releases ExoPlayer and initControls starts streamUrl again,
     * which prepares a new source from its beginning.
     */
    private void onSoftwareDecodingClick(View view) {

        if (preferExtensionRenderer) {
            preferExtensionRenderer = false;
            softwareDecodingState = FirebaseInstanceId$1.b(-115, "");
            preferences.edit().putBoolean(FirebaseInstanceId$1.b(88, ""), false).apply();
        } else {
            preferExtensionRenderer = true;
            softwareDecodingState = FirebaseInstanceId$1.b(236, "");
            preferences.edit().putBoolean(FirebaseInstanceId$1.b(160, ""), true).apply();
        }
        channelMenuTimeView.setText(softwareDecodingState);
        pollPlayer();
        initControls(streamUrl);
        playerView.setUseController(true);
    }

    /**
     * Shows the current decoding label only while the button has focus.
     */
    private void onSoftwareStateFocus(View id, boolean hasFocus) {
        if (hasFocus) {
            channelMenuTimeView.setText(softwareDecodingState);
            channelMenuTimeView.setVisibility(View.VISIBLE);
        } else {
            channelMenuTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Closed-caption button: the text tracks (renderer 2) of ExoPlayer, or VLC's list for type 2.
     */
    private void onSubtitleTrackClick(View view) {
        try {
            showTrackSelection(2);
        } catch (PlayerActivity$IOException e) {
        }
    }

    private void onClosedCaptionFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            if (vlcPlayer != null) {
                playbackHelper.decreaseSeekCounter();
            }
            channelMenuTitleView.setVisibility(View.VISIBLE);
        } else {
            channelMenuTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Video-track button and menu row: type 0.
     */
    private void onVideoTrackClick(View view) {
        try {
            showTrackSelection(0);
        } catch (PlayerActivity$IOException e) {
        }
    }

    private void onVideoTrackFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            if (vlcPlayer != null && playbackHelper != null) {
                playbackHelper.decreaseSeekCounter();
            }
            channelMenuDescView.setVisibility(View.VISIBLE);
        } else {
            channelMenuDescView.setVisibility(View.GONE);
        }
    }

    /**
     * Audio-track button and menu row: type 1.
     */
    private void onAudioTrackClick(View view) {
        try {
            showTrackSelection(1);
        } catch (PlayerActivity$IOException e) {
        }
    }

    private void onClosedCaptionClick(View view) {
        try {
            showTrackSelection(0);
        } catch (PlayerActivity$IOException e) {
        }
    }

    /**
     * Starts a URL from the stream server. With the VLC engine it goes to playWithVlc; otherwise
     * it builds a new ExoPlayer whose HTTP requests carry fixed headers, one of them the stream's
     * host, chooses HLS or progressive by the URL text, and plays with the controller on.
     * Afterwards, as in initControls, it mutes in fullscreen, wires the resize button, starts
     * episode checks and schedules the caption style.
     */
    final void playUrl(String url) {
        try {
            if (channelName2.equalsIgnoreCase(StringDecoder.decode("", 26, 130)))
            {
                playWithVlc(url);
            } else {

                // host defaults to defaultHost and becomes the URL's host part when the URL
                // parses.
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

                // A new selector with subtitles disabled, built the same way as in initPlayer.
                trackSelector = null;
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);

                DefaultTrackSelector.ParametersBuilder parametersBuilder =
                        trackSelector.getParameters().buildUpon().setRendererDisabled(2, true);

                trackSelector.setParameters(parametersBuilder.build());

                DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
                loadBuilder.setAllocator(new DefaultAllocator(/* trimOnReset= */ true, 65536));

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                // Включаем рендереры расширений
                if (preferExtensionRenderer)
                    renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

                SimpleExoPlayer.Builder playerBuilder;
                playerBuilder = new SimpleExoPlayer.Builder(this, renderersFactory)
                        .setTrackSelector(trackSelector);
                exoPlayer = playerBuilder.build();

                exoPlayer.setWakeMode(2);
                playerView.setPlayer(exoPlayer);

                Player.EventListener eventListener = new Player.EventListener() {
                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
                    }

                    @Override
                    public void onIsLoadingChanged(boolean isLoading) {
                        Player.EventListener.super.onIsLoadingChanged(isLoading);
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {
                        Player.EventListener.super.onPositionDiscontinuity(reason);
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {
                        Player.EventListener.super.onRepeatModeChanged(repeatMode);
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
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
                    public void onSeekProcessed() {
                        Player.EventListener.super.onSeekProcessed();
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isEffectivelyPlaying) {
                        Player.EventListener.super.onIsPlayingChanged(isEffectivelyPlaying);
                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int reason) {
                        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        try
                        {
                            String details = "";
                            switch (error.type) {
                                case ExoPlaybackException.TYPE_SOURCE:
                                    String message = error.getSourceException().getMessage();
                                    // For a source error one message text selects a specific
                                    // detail, and another clears ApiConstants.cachedValue and, the
                                    // first time only, asks the server for a new URL. That request
                                    // sets errorShown, so the panel below then stays hidden for
                                    // this error and all later ones.
                                    if (message.contains(Interners$2.b("", 214))) {
                                        details = Interners$2.b("", 204);
                                    }
                                    if (error.getSourceException().getMessage().contains(Interners$2.b("", 164))) {
                                        ApiConstants.cachedValue = "";
                                        if (!errorShown) {
                                            requestStream(false, false, null);
                                            errorShown = true;
                                        }
                                    }
                                    Log.e(logTag, Interners$2.b("", 110) + error.getSourceException().getLocalizedMessage());
                                    break;
                                case ExoPlaybackException.TYPE_RENDERER:
                                    Log.e(logTag, Interners$2.b("", 162) + error.getRendererException().getMessage());
                                    break;
                                case ExoPlaybackException.TYPE_UNEXPECTED:
                                    Log.e(logTag, Interners$2.b("", 182) + error.getUnexpectedException().getMessage());
                                    break;
                                case 4:
                                    Log.e(logTag, Interners$2.b("", 102) + error.getCause().getMessage());
                                    break;
                            }

                            if (!errorShown) {
                                LinearLayout errorLayout = findViewById(R.id.errorLayout);

                                TextView errorText = findViewById(R.id.playerErrorTextView);
                                // The panel shows the generic text unless a specific detail was
                                // found above.
                                if (details.isEmpty()) {
                                    errorText.setText(Interners$2.b("", 240));
                                }
                                else errorText.setText(details);

                                errorLayout.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) { e.printStackTrace(); }
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {
                        Player.EventListener.super.onTimelineChanged(timeline, reason);
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
                    }
                };
                exoPlayer.addListener(eventListener);

                Uri uri = Uri.parse(url);

                // A user agent from StringDecoder, no transfer listener, 8000 ms connect and read
                // timeouts, and redirects between http and https allowed.
                HttpDataSource.BaseFactory dataSourceFactory = new DefaultHttpDataSourceFactory(
                            StringDecoder.decode("", 83, 915),null,8000,8000,true);
                // onCloseClick picks the header set: six headers (the last with an empty value) or
                // four; in both one header carries host.
                if (onCloseClick)
                {
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 122, 3), StringDecoder.decode("", 66, 15));
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 15, 126), StringDecoder.decode("", 50, 72));
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 121, 109), host);
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 101, 212), StringDecoder.decode("", 66, 80));
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 9, 196), StringDecoder.decode("", 104,224));
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 125, 53), "");
                } else {
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 1, 75), StringDecoder.decode("", 123, 1175));
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 34, 276), StringDecoder.decode("", 119, -60));
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 63, 108), host);
                    dataSourceFactory.getDefaultRequestProperties().set(StringDecoder.decode("", 123, 120), StringDecoder.decode("", 62, 262));
                }

                // Wrapping the HTTP factory lets file and content URIs play too; it also becomes
                // this.dataSourceFactory for later subtitle loading.
                DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, null, dataSourceFactory);
                this.dataSourceFactory = mediaDataSourceFactory;

                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri);
                // Progressive by default; a URL containing either of two texts is played as HLS
                // instead.
                if (url.contains(StringDecoder.decode("", 113, 108)) ||
                        url.contains(StringDecoder.decode("", 23, 2585))) {
                    mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                }
                exoPlayer.prepare(mediaSource);

                exoPlayer.setPlayWhenReady(true);
                // Включаем элементы управления плеером
                playerView.setUseController(true);

                // Назначаем перемотку
                playerView.setFastForwardIncrementMs((int) seekIncrementMs);
                playerView.setRewindIncrementMs((int) seekIncrementMs);
            }

            // Fullscreen starts are muted; leaving picture-in-picture sets volume 100.
            if (fullscreen) setVolume(0);

            ImageButton resizeButton = findViewById(R.id.resizeButton);
            TextView resizeTextView = findViewById(R.id.resizeTextView);
            resizeButton.setOnClickListener(this::onResizeClick);
            resizeButton.setOnFocusChangeListener((v, hasFocus) -> onResizeFocusChanged(resizeTextView, v, hasFocus));

            // With an episode list, each start begins the 5-second progress checks and keeps the
            // next episode's title.
            if(episodes != null && !(episodes.isEmpty())) {
                startNextEpisodeCountdown();
                bindEpisodeControls();
            }

            // With autoNext, 5 seconds after the start the text renderer is enabled and styled
            // from a Timer thread.
            if (autoNext)
            {
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run() {
                        try
                        {
                            applySubtitleStyle(false);
                        }
                        catch (PlayerActivityException ignored) { }
                    }
                }, 5000L);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Start for direct URLs, local files and offline titles: the ExoPlayer engine, a local file or
     * offline mode go to initPlayer, anything else to playWithVlc, followed by the same post-start
     * steps as playUrl. Called from onCreate, reloadPlayer, playEpisode and the decoding toggle.
     */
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
                    } catch (PlayerActivity$IOException e) {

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
                // Releases the static ExoPlayer so a new one can be built; used before rebuilding
                // (decoding toggle, playEpisode) and on stop and destroy.
                exoPlayer.release();
            }
        } catch (PlayerActivity$IOException c) {

        } catch (Throwable thrown) {
            // Any other throwable is rethrown unchanged through rethrow$, without being wrapped.
            throw rethrow$(thrown);
        }
    }

    private void startNextEpisodeCountdown() {
        // Only one progress timer runs: the previous one is cancelled before the new Timer is
        // stored.
        if (autoHideTimer != null) autoHideTimer.cancel();
        Timer timer = new Timer();
        autoHideTimer = timer;
        Button nextButton = findViewById(R.id.nextEpisodeButton);
        // 5000 ms in 1000 ms ticks, built here but not started here.
        nextEpisodeTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                int key = FirebaseInstanceId$1.a();
                nextButton.setText(FirebaseInstanceId$1.b(-3,
                        key * 5 % key != 0 ? FirebaseStorage$2.b("", 49) : ""));
                Episode episode = null;
                try {
                    // When the countdown ends the next entry, episodeIndex + 1, is played; past
                    // the end of the list get throws, the error is printed and nothing plays.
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
                // Shows whole seconds left: 4300 ms remaining appears as 4.
                nextButton.setText(new StringBuilder().append(Interners$2.b(key * 4 % key == 0 ? ""
                        : FirebaseInstanceId$1.b(88, ""), 236)).append(millisUntilFinished / 1000).append("").toString());
            }
        };
        // Every 5 seconds from now, on the Timer's own thread, the watched percentage is computed
        // from whichever player is active.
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
                        // Float arithmetic: 5,700,000 ms of 6,000,000 ms gives 95, which reaches
                        // the default skipPosition of 95.
                        percent = (int) (position * 100.0F / duration);
                    }
                    int key = StringDecoder.seed();
                    Logger.log(StringDecoder.decode(key * 4 % key != 0 ? AttributeContextProto$1.b(61, "") : "",
                            38, 150) + percent, new Object[0]);
                    // At or past skipPosition the VLC helper's length and time are zeroed,
                    // skipPosition becomes this percent and message 0 goes to progressHandler;
                    // since the threshold now equals the last percent, later checks at the same or
                    // a higher percent pass again.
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


    /**
     * Fills the info panel opened by up or down in episode or local mode, from channelState, else
     * from channelData; with both null nothing is filled. The poster getter depends on whether
     * posterUrl is empty, and each label is a fixed text followed by the item's value.
     */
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
                // The numbering line appears only when getThumbnailUrl() is non-empty and both
                // numbers are non-zero; it shows episode number, season number, a separator text
                // and then getThumbnailUrl().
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

    /**
     * Resume prompt shown by onCreate when the intent brings a position and a durationMillis: the
     * controller is hidden and disabled, the panel slides in, and a 10-second countdown with
     * 1-second ticks runs in CountdownLabelTimer, which gets the text, panel and exit animation.
     * Yes acts as the countdown's end; Close dismisses it.
     */
    private void showProgressDialog() {
        try {
            isDialogShowing = true;

            playerView.hideController();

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
            // Hours, minutes within the hour and seconds within the minute: 3,725,000 ms gives 1,
            // 2 and 5.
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
            // On any failure the flag is cleared so back and keys do not treat the prompt as open.
            isDialogShowing = false;
            e.printStackTrace();
        }
    }


    /**
     * Static so it works on whichever player exists, ExoPlayer first, else VLC; 0 mutes either.
     * The int goes to VLC unchanged and to ExoPlayer as a float gain.
     */
    public static void setVolume(int volume) {
        if (exoPlayer != null) {
            try {
                float gain = volume;
                exoPlayer.setVolume(gain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vlcPlayer != null) {
            vlcPlayer.setVolume(volume);
        }
    }

    /**
     * Opens the subtitle search form prefilled with contentId, episode episodeIndex + 1 and season
     * episodeNumber; index 0 and season 3 give "1" and "3". It becomes mainDialog so
     * onSubtitleResult closes it.
     */
    private void showSubtitleDialog() {
        try {
            Dialog dialog = DialogUtils.createDialog(PlayerActivity.this, false);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.subtitle_dialog, null);
            dialog.setContentView(dialogLayout);
            dialog.show();
            mainDialog = dialog;

            progressBar2 = dialogLayout.findViewById(R.id.subtitleProgressBar);
            progressBar2.setVisibility(View.GONE);

            EditText inputName = dialogLayout.findViewById(R.id.name);
            EditText inputEpisode = dialogLayout.findViewById(R.id.episode);
            EditText inputSeason = dialogLayout.findViewById(R.id.season);
            ImageView imageView = dialogLayout.findViewById(R.id.imageView);
            Button searchButton = dialogLayout.findViewById(R.id.search);
            LinearLayout episodeLayout = dialogLayout.findViewById(R.id.episodeLayout);
            LinearLayout seasonLayout = dialogLayout.findViewById(R.id.seasonLayout);

            // The spinner is filled before its focus listener is set; its first focus sets
            // isPrepared, after which choices are saved.
            addItemsSpinnerLanguage(dialogLayout);
            languageSpinner.setOnFocusChangeListener((view, hasFocus) -> onSpinnerFocusChanged(view, hasFocus));
            searchButton.requestFocus();

            // Poster: a non-empty setClosedCaptionsTextVisible uses getCountry() or
            // getEpisodeCountCopy(); otherwise getLanguage() (getCast() when that is empty) or
            // getPlotCopy().
            if (channelState != null) {
                if (setClosedCaptionsTextVisible != null && !setClosedCaptionsTextVisible.isEmpty()) {
                    AppUtils.loadUrl(imageView, null, channelState.getCountry(), PlayerActivity.this);
                } else {
                    String posterUrl = channelState.getLanguage();
                    AppUtils.loadUrl(imageView, null, posterUrl.isEmpty() ? channelState.getCast() : posterUrl, PlayerActivity.this);
                }
            } else if (channelData != null) {
                if (setClosedCaptionsTextVisible != null && !setClosedCaptionsTextVisible.isEmpty()) {
                    AppUtils.loadUrl(imageView, null, channelData.getEpisodeCountCopy(), PlayerActivity.this);
                } else {
                    AppUtils.loadUrl(imageView, null, channelData.getPlotCopy(), PlayerActivity.this);
                }
            }

            inputName.setText(contentId);
            inputEpisode.setText("" + ((episodeIndex + 1)));
            inputSeason.setText("" + episodeNumber);

            // 0 or -1 means no season, so the season and episode rows are hidden.
            if (episodeNumber == 0 || episodeNumber == -1) {
                episodeLayout.setVisibility(View.GONE);
                seasonLayout.setVisibility(View.GONE);
            }

            searchButton.setOnClickListener(view -> onSearchClick(inputName, inputEpisode, inputSeason, view));
            dialog.setOnCancelListener(dialogInterface -> onDialogCancel(dialogInterface));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores watch progress in Realm when the activity stops: the position in ms from the active
     * player and its percent of the length, so 1,800,000 of 3,600,000 ms is 50. autoPlay writes a
     * DownloadRequest keyed by contentId, isEpisodeSubtitle a DownloadRecord with the episode key,
     * episodeIndex and season index episodeNumber - 1; with neither flag nothing is written.
     */
    private void saveSubtitleProgress() {
        try {
            int progressPercentage;
            long currentPositionMillis;

            if (vlcPlayer != null) {
                currentPositionMillis = playbackHelper.getCurrentTime();
                progressPercentage = (int) (currentPositionMillis * 100.0f / playbackHelper.getLength());
            } else {
                currentPositionMillis = exoPlayer.getCurrentPosition();
                progressPercentage = (int) (currentPositionMillis * 100.0f / exoPlayer.getDuration());
            }

            if (autoPlay) {
                // realm is closed after each save, so it is reopened first.
                if (realm.isClosed()) {
                    reopenRealm();
                }

                realm.beginTransaction();
                DownloadRequest downloadQueueItem = new DownloadRequest();
                downloadQueueItem.setContentId(contentId);
                downloadQueueItem.setProgress(progressPercentage);
                downloadQueueItem.setPosition(currentPositionMillis);

                realm.insertOrUpdate(downloadQueueItem);
                realm.commitTransaction();
                closeRealm();
            } else if (isEpisodeSubtitle) {
                if (realm.isClosed()) {
                    reopenRealm();
                }

                realm.beginTransaction();
                DownloadRecord storageEntry = new DownloadRecord();
                storageEntry.setContentId(contentId);
                // The key's Episode comes from currentEpisodeIndex (the one opened with), while
                // its position part and the stored index use episodeIndex, which playEpisode moves
                // on.
                storageEntry.setEpisodeKey(buildCacheKey(episodes.get(currentEpisodeIndex), episodeIndex));
                storageEntry.setEpisodeIndex(episodeIndex);
                storageEntry.setSeasonIndex(episodeNumber - 1);
                storageEntry.setProgress(progressPercentage);
                storageEntry.setPosition(currentPositionMillis);

                realm.insertOrUpdate(storageEntry);
                realm.commitTransaction();
                closeRealm();
            }
        } catch (Exception exception) {
            // A failure still closes the Realm before the error is printed.
            closeRealm();
            exception.printStackTrace();
        }
    }

    /**
     * Closes only an open Realm; errors are printed, not thrown.
     */
    private void closeRealm() {
        try {
            if (!realm.isClosed()) {
                realm.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Attaches a chosen subtitle to the running stream after closing the search dialogs, with the
     * item URL rewritten by one replaceAll. VLC adds it as a slave of type 0 (subtitle) and
     * selects it. ExoPlayer enables the text renderer, merges a single-sample text source with
     * mediaSource and prepares without resetting position or state, so playback continues where it
     * was.
     */
    @Override
    public void onSubtitleResult(SubtitleItem item) {
        try {
            progressDialog.cancel();
            mainDialog.cancel();
        } catch (Exception e) {
            // the dialogs may not have been created
        }
        try {
            String subtitleUrl = item.getUrl().replaceAll(FirebaseInstanceId$1.b(158, ""), FirebaseInstanceId$1.b(146, ""));

            if (this.vlcPlayer != null) {
                this.vlcPlayer.addSlave(0, Uri.parse(subtitleUrl), true);
            } else {
                Uri subtitleUri = Uri.parse(subtitleUrl);
                logging.Logger.log((FirebaseInstanceId$1.b(90, "") + subtitleUrl));
                String mimeType = FirebaseInstanceId$1.b(74, "");
                // Default selection flag, no id or language, and the MIME type given for 74.
                Format subtitleFormat = Format.createTextSampleFormat(null, mimeType, C.SELECTION_FLAG_DEFAULT, null);
                trackSelector.setParameters(trackSelector.getParameters().buildUpon().setRendererDisabled(2, false).build());

                MediaSource subtitleSource;
                // A non-empty setClosedCaptionsTextVisible loads through the HTTP factory and its
                // headers, otherwise through the player's own data source factory.
                if (this.setClosedCaptionsTextVisible != null
                        && !this.setClosedCaptionsTextVisible.isEmpty()) {
                    subtitleSource = new SingleSampleMediaSource.Factory(this.httpDataSourceFactory).createMediaSource(subtitleUri,
                            subtitleFormat, C.TIME_UNSET);
                } else {
                    subtitleSource = new SingleSampleMediaSource.Factory(this.dataSourceFactory).createMediaSource(subtitleUri,
                            subtitleFormat, C.TIME_UNSET);
                }

                MergingMediaSource mergedSource = new MergingMediaSource(this.mediaSource, subtitleSource);
                exoPlayer.prepare(mergedSource, false, false);
                SubtitleView subtitleView = this.playerView.getSubtitleView();
                // White text, transparent background and window, drop-shadow edge and a bold
                // typeface.
                CaptionStyleCompat subtitleStyle = new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.TRANSPARENT, Typeface.create(FirebaseInstanceId$1.b(124, ""), Typeface.BOLD));
                subtitleView.setApplyEmbeddedStyles(true);
                subtitleView.setStyle(subtitleStyle);
            }

            Toast.makeText(this, FirebaseInstanceId$1.b(252, ""), Toast.LENGTH_SHORT).show();
            TextView subtitlesTextView = findViewById(R.id.subtitlesTextView);
            subtitlesTextView.setText(FirebaseInstanceId$1.b(100, ""));
        } catch (Exception e) {
            Toast.makeText(this, FirebaseInstanceId$1.b(156, ""), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fills the subtitle language spinner with 15 fixed entries and selects the first one equal,
     * ignoring case, to the saved language; with no match the first entry stays selected.
     * Selections reach onItemSelected, which ignores them until isPrepared.
     */
    public void addItemsSpinnerLanguage(View v) {
        languageSpinner = v.findViewById(R.id.languageSpinner);
        List<String> spinnerArray = new ArrayList<>();
        // Language entries are decoded at runtime
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*2)%StringDecoder.seed() != 0 ? FirebaseStorage$2.b("", 63) : "",11,104));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() != 0 ? Interners$2.b("", 88) : "",67,312));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() == 0 ? "" : FirebaseStorage$2.b("", 2),34,230));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*3)%StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 116, 62),90,184));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*5)%StringDecoder.seed() != 0 ? FirebaseInstanceId$1.b(36, "") : "",118,36));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() != 0 ? FirebaseStorage$2.b("", 46) : "",117,336));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*5)%StringDecoder.seed() != 0 ? AttributeContextProto$1.b(82, "") : "",67,244));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*5)%StringDecoder.seed() != 0 ? StringDecoder.decode("", 8, 102) : "",125,228));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() == 0 ? "" : FirebaseStorage$2.b("", 5),15,198));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*3)%StringDecoder.seed() == 0 ? "" : Interners$2.b("", 6),90,240));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*5)%StringDecoder.seed() == 0 ? "" : FirebaseStorage$2.b("", 17),98,168));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*2)%StringDecoder.seed() == 0 ? "" : FirebaseInstanceId$1.b(97, ""),60,236));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*5)%StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 54, 86),62,326));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() != 0 ? FirebaseInstanceId$1.b(4, "") : "",88,6));
        spinnerArray.add(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() == 0 ? "" : FirebaseStorage$2.b("", 47),22,186));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(PlayerActivity.this, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        languageSpinner.setOnItemSelectedListener(this);
        String selectedLanguage = this.preferences.getString(StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() == 0 ? "" : FirebaseInstanceId$1.b(60, ""),48,-19),StringDecoder.decode((StringDecoder.seed()*4)%StringDecoder.seed() != 0 ? AttributeContextProto$1.b(70, "") : "",20,234));
        for (int i = 0; i < spinnerArray.size(); i++) {
            if (spinnerArray.get(i).equalsIgnoreCase(selectedLanguage)) {
                languageSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Select, D-pad center and Enter while the next-episode panel is hidden: a long press opens
     * the channel menu once (longPressActive blocks repeats) and consumes the event, and a short
     * release shows the ExoPlayer controller, or with VLC the helper's controls when hidden. Every
     * other path goes on to normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
			int action = event.getAction();
			int keyCode = event.getKeyCode();
			LinearLayout episodesLayout = findViewById(R.id.nextEpisodeLayout);
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT || keyCode == KeyEvent.KEYCODE_ENTER) {
				if (episodesLayout.getVisibility() == View.GONE) {
					// isLongPress is set on the repeated ACTION_DOWN sent after the system's
					// long-press timeout, so the menu opens while the key is still held.
					if (action == KeyEvent.ACTION_DOWN && event.isLongPress() && !longPressActive) {
						longPressActive = true;
						if (playerView.isControllerVisible())
							playerView.hideController();
						if (playbackHelper != null)
							playbackHelper.hideControls();
						showChannelMenu();
						return true;
					} else if (!event.isLongPress() && action == KeyEvent.ACTION_UP && !longPressActive) {
						if (episodesLayout.getVisibility() == View.GONE) {
							if (vlcPlayer == null || isDialogShowing || episodesLayout.getVisibility() != View.GONE)
								playerView.showController();
							else
								if (!playbackHelper.isControlsVisible())
									playbackHelper.showControls();
						}
					}
				}			
			}
        }
		catch (Exception e) {
			e.printStackTrace();
		}
        return super.dispatchKeyEvent(event);        
    } 


    /**
     * Acts only in episode or local mode; elsewhere back does nothing because neither super nor
     * finish is reached. Each press removes one layer in order: ExoPlayer controller, VLC
     * controls, info panel, next-episode panel (cancelling both timers), channel menu (clearing
     * longPressActive), resume prompt; with none left it builds the result and finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            if(episodeMode || controlsLocked){
                LinearLayout menuLayout = findViewById(R.id.channelMenuLayout);
				LinearLayout nextEpisodeLayout = findViewById(R.id.nextEpisodeLayout);
				LinearLayout playerInfoLayout = findViewById(R.id.playerInfoLayout);
                if (playerView.isControllerVisible() && (PlayerActivity.vlcPlayer == null)) {
                    playerView.hideController();
                } else if (playbackHelper != null && playbackHelper.isControlsVisible()) {
					playbackHelper.hideControls();
                } else if (channelMenuShown) {
					playerInfoLayout.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.slide_up));
					playerView.setUseController(true);
					channelMenuShown = false;
                } else if (nextEpisodeLayout.getVisibility() == View.VISIBLE) {
                    try {
                        if (nextEpisodeTimer != null)
							nextEpisodeTimer.cancel();
                        if (autoHideTimer != null)
                            autoHideTimer.cancel();
                    } catch (Exception ignore) {
                    }
					nextEpisodeLayout.setVisibility(View.GONE);
                    playerView.setUseController(true);
                } else if (menuLayout.getVisibility() == View.VISIBLE) {
					menuLayout.setVisibility(View.GONE);
                    playerView.setUseController(true);
                    longPressActive = false;

                } else if (isDialogShowing) {
					menuLayout = findViewById(R.id.progressDialogLayout);
					menuLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
					try {
						channelTimer.cancel();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					playerView.setUseController(true);
					playerView.showController();
					isDialogShowing = false;
				} else {
					// Result for callers that track progress: position in ms, percent (900,000 of
					// 3,600,000 ms gives 25) and contentId, plus for episodes the key, episode
					// index, season index and a false flag while still on the opened episode. -1
					// is RESULT_OK.
					if (autoPlay || isEpisodeSubtitle) {
						try {
							Intent contentIntent = new Intent();
							int watchingPercent;
							if (vlcPlayer != null) {
								watchingPercent = (int) (100.0f * (float) playbackHelper.getCurrentTime() / (float) playbackHelper.getLength());
								contentIntent.putExtra(Interners$2.b((Interners$2.a()*3)%Interners$2.a() != 0 ? AttributeContextProto$1.b(80, "") : "",106), playbackHelper.getCurrentTime());
							}
							else {
								watchingPercent = (int) (100.0f * (float) exoPlayer.getCurrentPosition() / (float) exoPlayer.getDuration());
								contentIntent.putExtra(Interners$2.b((Interners$2.a()*5)%Interners$2.a() == 0 ? "" : FirebaseStorage$2.b("", 96),5),exoPlayer.getCurrentPosition());
							}
							contentIntent.putExtra(Interners$2.b((Interners$2.a()*5)%Interners$2.a() == 0 ? "" : Interners$2.b("", 115),208),watchingPercent);
							contentIntent.putExtra(Interners$2.b((Interners$2.a()*3)%Interners$2.a() == 0 ? "" : StringDecoder.decode("", 12, 55),1665),contentId);
							if (isEpisodeSubtitle) {
								try {
									contentIntent.putExtra(Interners$2.b((Interners$2.a()*3)%Interners$2.a() != 0 ? AttributeContextProto$1.b(6, "") : "",3),buildCacheKey(episodes.get(currentEpisodeIndex), episodeIndex));
									contentIntent.putExtra(Interners$2.b((Interners$2.a()*5)%Interners$2.a() == 0 ? "" : Interners$2.b("", 79),110),episodeIndex);
									contentIntent.putExtra(Interners$2.b((Interners$2.a()*2)%Interners$2.a() != 0 ? Interners$2.b("", 40) : "",174),episodeNumber-1);
									if (episodeIndex == currentEpisodeIndex)
										contentIntent.putExtra(Interners$2.b((Interners$2.a()*4)%Interners$2.a() == 0 ? "" : FirebaseStorage$2.b("", 48),106),false);
										
								}
								catch (Exception e) {
									e.printStackTrace();
								}
								setResult(-1,contentIntent);
							}
							else if (autoPlay)
								setResult(-1,contentIntent);
						}
						catch (Exception e) {
						}
					}
					finish();
				}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: player views, then preferences, then intent extras, then the engine choice
     * and initViews before any start, and bindClickListeners last, once the buttons exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jrc.im.jrcrebrands.R.layout.activity_player);
        // 128 is FLAG_KEEP_SCREEN_ON, so the screen stays on during playback.
        getWindow().addFlags(128);
        if (PlayerActivity2.touchEnabled) {
            // 5894 is 0x1706: layout stable, layout hide navigation, layout fullscreen, hide
            // navigation, fullscreen and immersive sticky.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        Intent intent = getIntent();
        int guard = Integer.parseInt("0");
        String checkText = "0";
        String stepText;
        int viewId;
        int playerViewStep;
        PlayerActivity self;
        PlayerActivity target;
        // guard is 0, so the else branch runs and every view and preference step below takes its
        // working path.
        if (guard != 0) {
            stepText = "0";
            viewId = 1;
            intent = null;
            playerViewStep = 4;
            self = null;
            target = null;
        } else {
            self = this;
            target = self;
            stepText = "0";
            viewId = com.jrc.im.jrcrebrands.R.id.playerView;
            playerViewStep = 13;
        }
        int vlcStep;
        if (playerViewStep != 0) {
            // Initialize views
            target.playerView = (PlayerView) self.findViewById(viewId);
            self = this;
            target = self;
            stepText = "0";
            vlcStep = 0;
        } else {
            vlcStep = playerViewStep + 4;
        }
        int prefsStep;
        if (Integer.parseInt(stepText) != 0) {
            prefsStep = vlcStep + 4;
        } else {
            target.vlcLayout = (VLCVideoLayout) self.findViewById(com.jrc.im.jrcrebrands.R.id.vlcPlayerView);
            prefsStep = vlcStep + 4;
            stepText = "0";
        }
        PlayerActivity prefsOwner;
        Activity prefsContext;
        int keyLow;
        int keyMid;
        int keyHigh;
        if (prefsStep != 0) {
            prefsOwner = this;
            prefsContext = prefsOwner;
            stepText = "0";
            keyLow = 22;
            keyMid = 19;
            keyHigh = 22;
        } else {
            keyLow = 0;
            prefsOwner = null;
            keyMid = 0;
            keyHigh = 0;
            prefsContext = null;
        }
        // stepText is "0", so the key argument is 22 + (19 + (22 + 19)) = 82.
        int prefsKey = Integer.parseInt(stepText) != 0 ? 1 : keyHigh + (keyMid + (keyLow + 19));
        int seedPrefs = FirebaseInstanceId$1.a();
        prefsOwner.preferences = prefsContext.getSharedPreferences(FirebaseInstanceId$1.b(prefsKey,
                seedPrefs * 2 % seedPrefs == 0 ? "" : AttributeContextProto$1.b(46, "")), 0);
        int seedStreamUrl = FirebaseInstanceId$1.a();
        // The extras below set the mode flags and content data; absent booleans default to false,
        // episodeNumber and episodeIndex to -1 and skipPosition to 95.
        this.streamUrl = intent.getStringExtra(FirebaseInstanceId$1.b(-27,
                seedStreamUrl * 3 % seedStreamUrl != 0 ? StringDecoder.decode("", 110, 2)
                : ""));
        int seedContentKey = FirebaseInstanceId$1.a();
        contentKey = intent.getStringExtra(FirebaseInstanceId$1.b(208,
                seedContentKey * 5 % seedContentKey == 0 ? "" : Interners$2.b("", 94)));
        int seedEpisodeMode = FirebaseInstanceId$1.a();
        episodeMode = intent.getBooleanExtra(FirebaseInstanceId$1.b(142,
                seedEpisodeMode * 2 % seedEpisodeMode != 0 ? AttributeContextProto$1.b(89, "") : ""), false);
        int seedMediaPath = FirebaseInstanceId$1.a();
        mediaPath = intent.getStringExtra(FirebaseInstanceId$1.b(178,
                seedMediaPath * 4 % seedMediaPath == 0 ? "" : StringDecoder.decode("", 111, 39)));
        int seedLocked = FirebaseInstanceId$1.a();
        controlsLocked = intent.getBooleanExtra(FirebaseInstanceId$1.b(276,
                seedLocked * 5 % seedLocked == 0 ? "" : FirebaseInstanceId$1.b(82, "")), false);
        int seedOffline = FirebaseInstanceId$1.a();
        isOffline = intent.getBooleanExtra(FirebaseInstanceId$1.b(6,
                seedOffline * 4 % seedOffline == 0 ? "" : FirebaseInstanceId$1.b(113, "")), false);
        int seedSearch = FirebaseInstanceId$1.a();
        isSearchMode = intent.getBooleanExtra(FirebaseInstanceId$1.b(-30,
                seedSearch * 4 % seedSearch == 0 ? ""
                : FirebaseInstanceId$1.b(15, "")), false);
        int seedAutoPlay = FirebaseInstanceId$1.a();
        autoPlay = intent.getBooleanExtra(FirebaseInstanceId$1.b(429,
                seedAutoPlay * 3 % seedAutoPlay == 0 ? "" : Interners$2.b("", 108)), false);
        int seedSubtitle = FirebaseInstanceId$1.a();
        isEpisodeSubtitle = intent.getBooleanExtra(FirebaseInstanceId$1.b(252,
                seedSubtitle * 3 % seedSubtitle == 0 ? "" : AttributeContextProto$1.b(113, "")), false);
        int seedControls = FirebaseInstanceId$1.a();
        controlsVisible = intent.getBooleanExtra(FirebaseInstanceId$1.b(304,
                seedControls * 3 % seedControls != 0 ? StringDecoder.decode("", 86, 117) : ""),
                false);
        int seedCloseClick = FirebaseInstanceId$1.a();
        onCloseClick = intent.getBooleanExtra(FirebaseInstanceId$1.b(52,
                seedCloseClick * 4 % seedCloseClick != 0 ? Interners$2.b("", 115) : ""),
                false);
        int seedResume = FirebaseInstanceId$1.a();
        isResumeRequested = intent.getBooleanExtra(FirebaseInstanceId$1.b(134,
                seedResume * 5 % seedResume != 0 ? StringDecoder.decode("", 12, 101)
                : ""), false);
        int seedLastPosition = FirebaseInstanceId$1.a();
        lastPosition = intent.getIntExtra(FirebaseInstanceId$1.b(104,
                seedLastPosition * 5 % seedLastPosition != 0 ? Interners$2.b("", 94) : ""), 0);
        int seedDuration = FirebaseInstanceId$1.a();
        durationMillis = intent.getLongExtra(FirebaseInstanceId$1.b(-4,
                seedDuration * 5 % seedDuration == 0 ? "" : AttributeContextProto$1.b(122, "")), 0L);
        int seedPoster = FirebaseInstanceId$1.a();
        posterUrl = intent.getStringExtra(FirebaseInstanceId$1.b(174,
                seedPoster * 3 % seedPoster != 0
                ? Interners$2.b("",
                38) : ""));
        int seedEpisodeNumber = FirebaseInstanceId$1.a();
        episodeNumber = intent.getIntExtra(FirebaseInstanceId$1.b(279,
                seedEpisodeNumber * 5 % seedEpisodeNumber != 0 ? FirebaseInstanceId$1.b(42, "") : ""), -1);
        int seedEpisodeIndex = FirebaseInstanceId$1.a();
        // Both indexes start equal; only episodeIndex moves later.
        currentEpisodeIndex = episodeIndex = intent.getIntExtra(FirebaseInstanceId$1.b(777,
                seedEpisodeIndex * 5 % seedEpisodeIndex == 0 ? ""
                : StringDecoder.decode("",
                97, 71)), -1);
        int seedEpisodes = FirebaseInstanceId$1.a();
        // An absent list gives null, which turns the next-episode features off.
        episodes = intent.getParcelableArrayListExtra(FirebaseInstanceId$1.b(292,
                seedEpisodes * 5 % seedEpisodes != 0 ? Interners$2.b("", 38)
                : ""));
        int seedStreamId = FirebaseInstanceId$1.a();
        streamId = intent.getStringExtra(FirebaseInstanceId$1.b(336,
                seedStreamId * 2 % seedStreamId == 0 ? "" : FirebaseInstanceId$1.b(116, "")));
        int seedEpisodeTitle = FirebaseInstanceId$1.a();
        episodeTitle = intent.getStringExtra(FirebaseInstanceId$1.b(89,
                seedEpisodeTitle * 4 % seedEpisodeTitle == 0 ? ""
                : StringDecoder.decode("", 87, 77)));
        int seedDocId = FirebaseInstanceId$1.a();
        channelDocId = intent.getStringExtra(FirebaseInstanceId$1.b(104,
                seedDocId * 3 % seedDocId != 0 ? FirebaseInstanceId$1.b(95, "") : ""));
        int seedUserAgent = FirebaseInstanceId$1.a();
        userAgent = intent.getStringExtra(FirebaseInstanceId$1.b(196,
                seedUserAgent * 4 % seedUserAgent == 0 ? "" : Interners$2.b("", 45)));
        int seedSkip = FirebaseInstanceId$1.a();
        skipPosition = intent.getIntExtra(FirebaseInstanceId$1.b(68,
                seedSkip * 5 % seedSkip != 0 ? FirebaseInstanceId$1.b(113, "")
                : ""), 95);
        int seedFocus = FirebaseInstanceId$1.a();
        focusIndex = intent.getIntExtra(FirebaseInstanceId$1.b(272,
                seedFocus * 5 % seedFocus == 0 ? ""
                : AttributeContextProto$1.b(60, "")), 95);
        int seedState = FirebaseInstanceId$1.a();
        channelState = (VodItem2) intent.getParcelableExtra(FirebaseInstanceId$1.b(184,
                seedState * 3 % seedState == 0 ? "" : FirebaseInstanceId$1.b(20, "")));
        int seedData = FirebaseInstanceId$1.a();
        channelData = (Series) intent.getParcelableExtra(FirebaseInstanceId$1.b(121,
                seedData * 4 % seedData != 0
                ? AttributeContextProto$1.b(122,
                "") : ""));
        int seedContentId = FirebaseInstanceId$1.a();
        contentId = intent.getStringExtra(FirebaseInstanceId$1.b(48,
                seedContentId * 5 % seedContentId == 0 ? "" : FirebaseStorage$2.b("", 25)));
        int seedLabel = FirebaseInstanceId$1.a();
        String episodeLabel = intent.getStringExtra(FirebaseInstanceId$1.b(250,
                seedLabel * 2 % seedLabel != 0 ? FirebaseStorage$2.b("", 38) : ""));
        int progressStep;
        String progressText;
        int progressViewId;
        PlayerActivity viewOwner;
        PlayerActivity viewTarget;
        if (Integer.parseInt("0") != 0) {
            progressStep = 7;
            progressText = "0";
            progressViewId = 1;
            viewOwner = null;
            viewTarget = null;
            episodeLabel = null;
        } else {
            progressViewId = com.jrc.im.jrcrebrands.R.id.progressBar;
            viewOwner = this;
            viewTarget = viewOwner;
            progressText = "0";
            progressStep = 9;
        }
        int iconStep;
        if (progressStep != 0) {
            viewTarget.progressBar = (ProgressBar) viewOwner.findViewById(progressViewId);
            viewOwner = this;
            viewTarget = viewOwner;
            progressText = "0";
            iconStep = 0;
        } else {
            iconStep = progressStep + 13;
        }
        if (Integer.parseInt(progressText) != 0) {
            iconStep += 5;
        } else {
            viewTarget.thumbnailView = (ImageView) viewOwner.findViewById(com.jrc.im.jrcrebrands.R.id.pauseIcon);
            iconStep += 13;
        }
        int tokenKeyFactor;
        SharedPreferences prefs;
        int tokenKeyBase;
        PlayerActivity settingsTarget;
        if (iconStep != 0) {
            prefs = this.preferences;
            tokenKeyFactor = 27;
            settingsTarget = this;
            tokenKeyBase = 19;
        } else {
            tokenKeyBase = 0;
            tokenKeyFactor = 0;
            prefs = null;
            settingsTarget = null;
        }
        // 19 * 27 = 513 is the argument for the token's preference key.
        int tokenKey = tokenKeyBase * tokenKeyFactor;
        int seedTokenKey = FirebaseInstanceId$1.a();
        String tokenPrefKey = FirebaseInstanceId$1.b(tokenKey,
                seedTokenKey * 2 % seedTokenKey == 0 ? "" : StringDecoder.decode("", 64, 36));
        int defaultTokenMid;
        int defaultTokenStep;
        int defaultTokenHigh;
        int defaultTokenLow;
        if (Integer.parseInt("0") != 0) {
            defaultTokenMid = 0;
            defaultTokenStep = 4;
            defaultTokenHigh = 1;
            defaultTokenLow = 0;
        } else {
            defaultTokenMid = 115;
            defaultTokenStep = 13;
            defaultTokenHigh = 130;
            defaultTokenLow = 15;
        }
        int defaultTokenKey;
        int seedDefaultToken;
        if (defaultTokenStep != 0) {
            // 130 + 115 + 15 = 260 is the argument for the token's default value.
            defaultTokenKey = defaultTokenHigh + defaultTokenMid + defaultTokenLow;
            seedDefaultToken = FirebaseInstanceId$1.a();
        } else {
            defaultTokenKey = 1;
            seedDefaultToken = 1;
        }
        String defaultToken = FirebaseInstanceId$1.b(defaultTokenKey,
                seedDefaultToken * 2 % seedDefaultToken == 0 ? "" : StringDecoder.decode("", 105, 77));
        int rendererStep;
        if (Integer.parseInt("0") != 0) {
            rendererStep = 4;
        } else {
            settingsTarget.apiToken = prefs.getString(tokenPrefKey, defaultToken);
            prefs = this.preferences;
            rendererStep = 9;
            settingsTarget = this;
        }
        int rendererKeyHigh;
        int rendererKeyMid;
        int rendererKeyLow;
        if (rendererStep != 0) {
            rendererKeyHigh = 67;
            rendererKeyMid = 73;
            rendererKeyLow = 6;
        } else {
            rendererKeyHigh = 0;
            rendererKeyMid = 1;
            rendererKeyLow = 0;
        }
        // 6 + (73 + 67) = 146 is the argument for the renderer preference key.
        int rendererKey = rendererKeyLow + (rendererKeyMid + rendererKeyHigh);
        int seedRenderer = FirebaseInstanceId$1.a();
        String rendererPrefKey = FirebaseInstanceId$1.b(rendererKey,
                seedRenderer * 5 % seedRenderer != 0 ? AttributeContextProto$1.b(54, "") : "");
        PlayerActivity autoNextOwner;
        int autoNextStep;
        if (Integer.parseInt("0") != 0) {
            autoNextOwner = null;
            autoNextStep = 15;
        } else {
            settingsTarget.preferExtensionRenderer = prefs.getBoolean(rendererPrefKey, false);
            autoNextOwner = this;
            settingsTarget = autoNextOwner;
            autoNextStep = 2;
        }
        int autoNextKeyLow;
        int autoNextKeyMid;
        int autoNextKeyHigh;
        SharedPreferences autoNextPrefs;
        int autoNextKeyTop;
        if (autoNextStep != 0) {
            autoNextPrefs = autoNextOwner.preferences;
            autoNextKeyLow = 30;
            autoNextKeyMid = 49;
            autoNextKeyHigh = 30;
            autoNextKeyTop = 49;
        } else {
            autoNextKeyTop = 0;
            autoNextKeyLow = 0;
            autoNextKeyMid = 0;
            autoNextKeyHigh = 0;
            autoNextPrefs = null;
        }
        // 49 + (30 + (49 + 30)) = 158 is the argument for the autoNext preference key.
        int autoNextKey = autoNextKeyTop + (autoNextKeyLow + (autoNextKeyMid + autoNextKeyHigh));
        int seedAutoNext = FirebaseInstanceId$1.a();
        String autoNextPrefKey = FirebaseInstanceId$1.b(autoNextKey,
                seedAutoNext * 4 % seedAutoNext != 0 ? AttributeContextProto$1.b(95, "")
                : "");
        int rememberStep;
        PlayerActivity rememberOwner;
        if (Integer.parseInt("0") != 0) {
            rememberStep = 11;
            rememberOwner = null;
        } else {
            settingsTarget.autoNext = autoNextPrefs.getBoolean(autoNextPrefKey, false);
            rememberStep = 8;
            rememberOwner = this;
            settingsTarget = rememberOwner;
        }
        SharedPreferences rememberPrefs;
        int rememberKeyLow;
        int rememberKeyHigh;
        int rememberKeyMid;
        if (rememberStep != 0) {
            rememberPrefs = rememberOwner.preferences;
            rememberKeyLow = 34;
            rememberKeyHigh = 70;
            rememberKeyMid = 36;
        } else {
            rememberPrefs = null;
            rememberKeyLow = 0;
            rememberKeyHigh = 1;
            rememberKeyMid = 0;
        }
        // 34 + (36 + 70) = 140 is the argument for the remember-position preference key.
        int rememberKey = rememberKeyLow + (rememberKeyMid + rememberKeyHigh);
        int seedRemember = FirebaseInstanceId$1.a();
        String rememberPrefKey = FirebaseInstanceId$1.b(rememberKey,
                seedRemember * 5 % seedRemember != 0 ? StringDecoder.decode("", 77, 16)
                : "");
        int seekStep;
        PlayerActivity seekOwner;
        if (Integer.parseInt("0") != 0) {
            seekStep = 8;
            seekOwner = null;
        } else {
            settingsTarget.rememberPosition = rememberPrefs.getBoolean(rememberPrefKey, false);
            seekStep = 3;
            seekOwner = this;
            settingsTarget = seekOwner;
        }
        SharedPreferences seekPrefs;
        int seekKey;
        int seedSeek;
        if (seekStep != 0) {
            seekPrefs = seekOwner.preferences;
            seekKey = 75;
            seedSeek = FirebaseInstanceId$1.a();
        } else {
            seekPrefs = null;
            seekKey = 1;
            seedSeek = 1;
        }
        String seekPrefKey = FirebaseInstanceId$1.b(seekKey,
                seedSeek * 3 % seedSeek == 0 ? ""
                : AttributeContextProto$1.b(36, ""));
        PlayerActivity engineOwner;
        int engineStep;
        if (Integer.parseInt("0") != 0) {
            engineOwner = null;
            engineStep = 14;
        } else {
            // The seek step defaults to 10000 ms when nothing is saved.
            settingsTarget.seekIncrementMs = seekPrefs.getLong(seekPrefKey, 10000L);
            settingsTarget = this;
            engineOwner = settingsTarget;
            engineStep = 2;
        }
        SharedPreferences enginePrefs;
        int engineKeyLow;
        int engineKeyMid;
        int engineKeyHigh;
        int engineKeyTop;
        if (engineStep != 0) {
            enginePrefs = engineOwner.preferences;
            engineKeyLow = 33;
            engineKeyMid = 33;
            engineKeyHigh = 22;
            engineKeyTop = 22;
        } else {
            enginePrefs = null;
            engineKeyLow = 0;
            engineKeyMid = 0;
            engineKeyHigh = 0;
            engineKeyTop = 0;
        }
        // 22 + (33 + (22 + 33)) = 110 is the argument for the engine preference key.
        int engineKey = engineKeyTop + (engineKeyLow + (engineKeyHigh + engineKeyMid));
        int seedEngine = FirebaseInstanceId$1.a();
        String enginePrefKey = FirebaseInstanceId$1.b(engineKey,
                seedEngine * 3 % seedEngine == 0 ? ""
                : FirebaseStorage$2.b("", 49));
        int defaultEngineKey;
        int seedDefaultEngine;
        if (Integer.parseInt("0") != 0) {
            defaultEngineKey = 1;
            seedDefaultEngine = 1;
        } else {
            defaultEngineKey = 559;
            seedDefaultEngine = FirebaseInstanceId$1.a();
        }
        settingsTarget.channelName2 = enginePrefs.getString(enginePrefKey,
                FirebaseInstanceId$1.b(defaultEngineKey,
                        seedDefaultEngine * 3 % seedDefaultEngine != 0 ? Interners$2.b("", 111) : ""));
        // Local files and offline titles always take the engine text for 1323, replacing the saved
        // choice.
        if (controlsLocked || isOffline) {
            int seedForcedEngine = FirebaseInstanceId$1.a();
            this.channelName2 = FirebaseInstanceId$1.b(1323,
                    seedForcedEngine * 3 % seedForcedEngine != 0 ? AttributeContextProto$1.b(30, "")
                    : "");
        }
        String engine = this.channelName2;
        int seedEngineCheck = FirebaseInstanceId$1.a();
        // Any engine other than the one compared here shows the VLC layout and hides playerView.
        if (!engine.equalsIgnoreCase(FirebaseInstanceId$1.b(170,
                seedEngineCheck * 2 % seedEngineCheck == 0 ? "" : StringDecoder.decode("", 27, 29)))) {
            vlcLayout.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }
        // initViews reads channelName2, so it runs only after the engine is final.
        initViews();
        if (preferExtensionRenderer) {
            int seedDecoding = FirebaseInstanceId$1.a();
            softwareDecodingState = FirebaseInstanceId$1.b(6,
                    seedDecoding * 3 % seedDecoding != 0 ? AttributeContextProto$1.b(79, "") : "");
        }

        String titleText = contentId;
        if (titleText != null) {
            this.titleView.setText(titleText);
        }

        // The label is the intent's text, else season, separator and episodeIndex + 1; season 2
        // and index 4 give "2", the separator, "5".
        if (episodeLabel != null) {
            this.channelMenuNumberView.setText(episodeLabel);
        } else if (episodeIndex != -1 && episodeNumber != -1) {
            TextView numberView = this.channelMenuNumberView;
            StringBuilder builder;
            String prefix;
            int labelStep;
            if (Integer.parseInt("0") != 0) {
                builder = null;
                prefix = null;
                labelStep = 15;
            } else {
                builder = new StringBuilder();
                prefix = "";
                labelStep = 12;
            }
            int separatorOffset;
            if (labelStep != 0) {
                builder.append(prefix);
                builder.append(episodeNumber);
                separatorOffset = -28;
            } else {
                separatorOffset = 0;
            }
            // -28 - 36 = -64 is the separator's argument.
            int separatorKey = separatorOffset - 36;
            int seedSeparator = FirebaseInstanceId$1.a();
            numberView.setText(builder.append(FirebaseInstanceId$1.b(separatorKey,
                    seedSeparator * 5 % seedSeparator != 0 ? Interners$2.b("", 96) : ""))
                    .append(episodeIndex + 1).toString());
        }
        // Offline: starts the HttpFileServer singleton with the intent's names and paths, and
        // mediaPath becomes its URI for initPlayer.
        if (isOffline) {
            int seedSeason = FirebaseInstanceId$1.a();
            seasonName = intent.getStringExtra(FirebaseInstanceId$1.b(302,
                    seedSeason * 4 % seedSeason != 0 ? StringDecoder.decode("", 43, 62)
                    : ""));
            int seedSeries = FirebaseInstanceId$1.a();
            seriesName = intent.getStringExtra(FirebaseInstanceId$1.b(-4,
                    seedSeries * 2 % seedSeries == 0 ? ""
                    : Interners$2.b("", 124)));
            int seedLastTitle = FirebaseInstanceId$1.a();
            lastTitle = intent.getStringExtra(FirebaseInstanceId$1.b(80,
                    seedLastTitle * 3 % seedLastTitle == 0 ? ""
                    : StringDecoder.decode("",
                    60, 35)));
            int seedSubtitlePath = FirebaseInstanceId$1.a();
            subtitlePath = intent.getStringExtra(FirebaseInstanceId$1.b(127,
                    seedSubtitlePath * 5 % seedSubtitlePath != 0 ? Interners$2.b("", 54)
                    : ""));
            int seedLastSubtitle = FirebaseInstanceId$1.a();
            lastSubtitle = intent.getStringExtra(FirebaseInstanceId$1.b(228,
                    seedLastSubtitle * 2 % seedLastSubtitle == 0 ? "" : StringDecoder.decode("", 63, 88)));
            int seedStreamHost = FirebaseInstanceId$1.a();
            streamHost = intent.getStringExtra(FirebaseInstanceId$1.b(172,
                    seedStreamHost * 3 % seedStreamHost != 0 ? Interners$2.b("", 46) : ""));
            int seedStreamPath = FirebaseInstanceId$1.a();
            streamPath = intent.getStringExtra(FirebaseInstanceId$1.b(152,
                    seedStreamPath * 2 % seedStreamPath == 0 ? "" : FirebaseStorage$2.b("", 72)));
            try {
                HttpFileServer server = HttpFileServer.getInstance();
                String serverText;
                int serverStep;
                String season;
                if (Integer.parseInt("0") != 0) {
                    serverText = "0";
                    serverStep = 13;
                    server = null;
                    season = null;
                } else {
                    loadControl = server;
                    season = seasonName;
                    serverText = "0";
                    serverStep = 12;
                }
                String subtitle;
                String subPath;
                PlayerActivity serverOwner;
                if (serverStep != 0) {
                    subtitle = lastSubtitle;
                    subPath = subtitlePath;
                    serverText = "0";
                    serverOwner = this;
                } else {
                    serverOwner = null;
                    subtitle = null;
                    subPath = null;
                }
                String host;
                String path;
                String serverTitle;
                if (Integer.parseInt(serverText) != 0) {
                    host = null;
                    path = null;
                    serverTitle = null;
                } else {
                    host = serverOwner.streamHost;
                    path = streamPath;
                    serverTitle = lastTitle;
                }
                server.start(season, subtitle, subPath, host, path, serverTitle, seriesName);
                mediaPath = loadControl.getUri(null).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Episode and local playback are never muted at start.
        if (episodeMode || controlsLocked) fullscreen = false;
        // Server mode: builds a Retrofit service on the setExternalPlayerTextVisible URL, then
        // plays a waiting ApiConstants.pendingStreamUrl (keeping it in currentUrl2 and clearing
        // it) or asks the server through requestStream.
        if (controlsVisible) {
            int seedDefaultHost = FirebaseInstanceId$1.a();
            defaultHost = intent.getStringExtra(FirebaseInstanceId$1.b(162,
                    seedDefaultHost * 5 % seedDefaultHost != 0 ? StringDecoder.decode("", 6, 92) : ""));
            int seedAudioText = FirebaseInstanceId$1.a();
            setAudioTextVisible = intent.getStringExtra(FirebaseInstanceId$1.b(4,
                    seedAudioText * 3 % seedAudioText == 0 ? ""
                    : FirebaseStorage$2.b("", 70)));
            int seedSubtitlesText = FirebaseInstanceId$1.a();
            setSubtitlesTextVisible = intent.getStringExtra(FirebaseInstanceId$1.b(212,
                    seedSubtitlesText * 5 % seedSubtitlesText == 0 ? "" : AttributeContextProto$1.b(75, "")));
            int seedExternalText = FirebaseInstanceId$1.a();
            setExternalPlayerTextVisible = intent.getStringExtra(FirebaseInstanceId$1.b(260,
                    seedExternalText * 2 % seedExternalText != 0 ? Interners$2.b("", 73) : ""));
            int seedCurrentUrl = FirebaseInstanceId$1.a();
            currentUrl = intent.getStringExtra(FirebaseInstanceId$1.b(4,
                    seedCurrentUrl * 5 % seedCurrentUrl != 0 ? AttributeContextProto$1.b(99, "") : ""));
            int seedStopClick = FirebaseInstanceId$1.a();
            onStopClick = intent.getStringExtra(FirebaseInstanceId$1.b(242,
                    seedStopClick * 2 % seedStopClick == 0 ? "" : FirebaseStorage$2.b("", 56)));
            int seedVideoTrackText = FirebaseInstanceId$1.a();
            setVideoTrackTextVisible = intent.getStringExtra(FirebaseInstanceId$1.b(216,
                    seedVideoTrackText * 5 % seedVideoTrackText == 0 ? ""
                    : StringDecoder.decode("", 54, 28)));
            int seedChannelName = FirebaseInstanceId$1.a();
            String nameExtra = intent.getStringExtra(FirebaseInstanceId$1.b(22,
                    seedChannelName * 5 % seedChannelName != 0 ? FirebaseStorage$2.b("", 20) : ""));
            int builderStep;
            Retrofit.Builder serviceBuilder;
            if (Integer.parseInt("0") != 0) {
                builderStep = 10;
                checkText = "0";
                serviceBuilder = null;
            } else {
                channelName = nameExtra;
                serviceBuilder = new Retrofit.Builder();
                builderStep = 13;
            }
            if (builderStep != 0) {
                // Retrofit rejects a base URL whose path does not end in "/", so this extra has to
                // meet that rule.
                serviceBuilder = serviceBuilder.baseUrl(setExternalPlayerTextVisible).addConverterFactory(GsonConverterFactory.create());
                checkText = "0";
            }
            Retrofit service;
            if (Integer.parseInt(checkText) != 0) {
                service = null;
            } else {
                service = serviceBuilder.build();
                channelAdapterSource = service;
            }
            mediaSource2 = service.create(ApiService2.class);

            if (ApiConstants.pendingStreamUrl.isEmpty())
                requestStream(false, false, null);
            else {
                playUrl(ApiConstants.pendingStreamUrl);
                this.currentUrl2 = ApiConstants.pendingStreamUrl;
                ApiConstants.pendingStreamUrl = "";
            }
        } else {
            String url = this.streamUrl;
            // Direct mode starts only with a URL, a local file or offline mode.
            if (url != null || controlsLocked || isOffline) {
                initControls(url);
            }
        }
        currentActivity = this;
        // From API 24, a direct stream outside episode and local mode goes into picture-in-picture
        // at once; it is marked live and fullscreen is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!episodeMode && !controlsLocked) {
                if (this.streamUrl != null) {
                    enterPictureInPictureMode();
                    isLive = true;
                    fullscreen = false;
                }
            }
        }

        if (episodeMode || controlsLocked) playerView.setUseController(true);
        PlayerView controllerView = playerView;
        // parseInt("0") is 0, so the controller is enabled and shown here after any start above.
        if (Integer.parseInt("0") == 0) {
            controllerView.showController();
            playerView.setUseController(true);
        }
        // Realm must be initialised before reopenRealm; for autoPlay or episode playback a record
        // with title and doc id is upserted in a transaction.
        Realm.init(this);
        reopenRealm();
        if (autoPlay || isEpisodeSubtitle) {
            ChannelRecord record = new ChannelRecord();
            if (Integer.parseInt("0") != 0) {
                record = null;
            } else {
                record.setTitle(contentId);
            }
            record.setDocId(channelDocId);
            ChannelRecord finalRecord = record;
            realm.executeTransaction(transactionRealm -> bindRecord(finalRecord, transactionRealm));
        }
        bindClickListeners();
        // The resume prompt needs both a position and durationMillis.
        if (lastPosition != 0 && durationMillis != 0L) showProgressDialog();
    }

    /**
     * Only logs a fixed text before the normal start.
     */
    @Override
    protected void onStart() {
        int seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : Interners$2.b("", 98), Integer.parseInt("0") != 0 ? 1 : 224));
        super.onStart();
    }

    /**
     * Sends the stream to another app whose package pi names, after closing the list dialog. With
     * useRetry it calls itself again with currentUrl2 when known, else asks the server with resume
     * true and pi; without it an intent with a fixed action and MIME type, limited to pi's
     * package, starts that app and this activity finishes. Failures show a toast with the message.
     */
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
                if(currentUrl2 != null && !currentUrl2.isEmpty()) openExternalPlayer(pi, currentUrl2, false);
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
                // setDataAndType replaces the data set by the constructor with the same URI plus a
                // MIME type.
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

    /**
     * VLC and its progress timer stop when the activity pauses; ExoPlayer is left untouched here.
     */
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

    /**
     * Only logs a fixed text before the normal resume.
     */
    @Override
    protected void onResume() {
        int seed = StringDecoder.seed();
        Logger.log(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 80, 29), 122, 6));
        super.onResume();
    }

    /**
     * Spinner choice: ignored until isPrepared, then saved under the key for 3 + 83 = 86 and used
     * as apiToken for the next subtitle search.
     */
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

    /**
     * Logs when VLC is active, releases ExoPlayer through pollPlayer and stops the progress timer
     * so its thread does not outlive the activity.
     */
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

    /**
     * Releases VLC entirely (views, player, LibVLC, helper) so the next start rebuilds it; in
     * episode mode ExoPlayer is released too; then progress is saved.
     */
    @Override
    protected void onStop() {
        int shift = Integer.parseInt("0") != 0 ? 1 : 326;
        int seed = AttributeContextProto$1.a();
        Logger.log(AttributeContextProto$1.b(shift, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(88, "")));
        if(vlcPlayer != null){
            try {
                vlcPlayer.detachViews();
                vlcPlayer.release();
                vlcPlayer = null;
                libVlc.release();
                libVlc = null;
                playbackHelper = null;
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        if(episodeMode) pollPlayer();
        saveSubtitleProgress();
        super.onStop();
    }

    /**
     * The system may clear immersive flags while focus is elsewhere, so they are set again when
     * focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(PlayerActivity2.touchEnabled){
            if(hasFocus) getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Starts again the playback that onStop released.
     */
    @Override
    protected void onRestart() {
        int seed = AttributeContextProto$1.a();
        Logger.log(AttributeContextProto$1.b(-9, seed * 5 % seed != 0 ? StringDecoder.decode("", 83, 92) : ""));
        reloadPlayer();
        super.onRestart();
    }

    /**
     * Leaving picture-in-picture restores volume 100 after the muted start.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if(!isInPictureInPictureMode) setVolume(100);
    }

    /**
     * Episode and local mode with no resume prompt: right and forward keys focus the next-episode
     * button when its panel shows, else seek 10000 ms ahead (65,000 ms becomes 75,000); left keys
     * seek back 10000 ms. Seeking happens only while no controls show, so it does not clash with
     * the controller's own navigation.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        String zero = "0";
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
                            else if(!playerView.isControllerVisible()) exoPlayer.seekTo(exoPlayer.getCurrentPosition()  + (10*1000));
                        }
                    }
                    else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD) {
                        if(vlcPlayer != null && !playbackHelper.isControlsVisible()) vlcPlayer.setTime(vlcPlayer.getTime() - (10*1000));
                        else if(!playerView.isControllerVisible()) exoPlayer.seekTo(exoPlayer.getCurrentPosition()  - (10*1000));
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        if(vlcPlayer != null)  vlcPlayer.play();
                        else exoPlayer.setPlayWhenReady(true);
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        if(vlcPlayer != null)  vlcPlayer.pause();
                        else exoPlayer.setPlayWhenReady(false);
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        if(vlcPlayer != null) {
                            if(vlcPlayer.isPlaying()) vlcPlayer.pause();
                            else vlcPlayer.play();
                        }
                        else if(exoPlayer.getPlayWhenReady()) exoPlayer.setPlayWhenReady(false);
                        else exoPlayer.setPlayWhenReady(true);
                    }
                    else if(keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                        // Rewind and previous restart from the beginning: VLC position 0 (a
                        // fraction of the length), ExoPlayer 0 ms, and ExoPlayer resumes playing.
                        if(vlcPlayer != null)  vlcPlayer.setPosition(0);
                        else{
                            exoPlayer.seekTo(0);
                            exoPlayer.setPlayWhenReady(true);
                        }
                    }
                    else if((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && !channelMenuShown){
                        if(channelState != null || channelData != null) {
                            LinearLayout channelMenuLayout = findViewById(R.id.channelMenuLayout);
                            if(vlcPlayer != null) {
                                if(playbackHelper.isControlsVisible()) return super.onKeyUp(keyCode, event);
                            }else if(playerView.isControllerVisible()) return super.onKeyUp(keyCode, event);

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
                                // parseInt("0") is 0 and step runs 12, 0, then 4, so the 500 ms
                                // slide-down plays and the panel is shown and filled.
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

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause;
        // the statement always throws, and the return type only lets callers write throw
        // rethrow$(...).
        throw (T) throwable;
    }

    // Opens the app's Realm again (the player closes it after each save).
    private void reopenRealm() {
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
    }

    /**
     * Runs inside realm.executeTransaction from onCreate; insertOrUpdate inserts the record or
     * updates the one with the same primary key.
     */
    private void bindRecord(ChannelRecord record, Realm transactionRealm) {
        transactionRealm.insertOrUpdate(record);
    }

    // Opens the stream again after the activity was stopped (onStop releases the players).
    private void reloadPlayer() {
        // Server mode replays currentUrl2 through playUrl; direct mode repeats onCreate's start
        // condition.
        if (controlsVisible) {
            playUrl(currentUrl2);
        } else if (streamUrl != null || controlsLocked || isOffline) {
            initControls(streamUrl);
        }
    }

    // The watched percentage reached the point where the next episode is offered.
    private void handleSkipPoint(int percent) {
        skipPosition = percent;
    }

    // Plays the given episode of the list: it becomes the current one and the player opens its file.
    void playEpisode(Episode episode) {
        // indexOf uses equals; an episode missing from the list gives -1, so the next countdown
        // would offer index 0.
        episodeIndex = episodes.indexOf(episode);
        findViewById(R.id.nextEpisodeLayout).setVisibility(View.GONE);
        titleView.setText(episode.getTitle());
        // The old ExoPlayer is released before initControls builds the next one.
        pollPlayer();
        initControls(episode.getFile());
    }

    // Keeps the next episode's title for the next-episode prompt, when there is a next episode.
    private void bindEpisodeControls() {
        // On the last episode nothing changes, so nextEpisodeTitle keeps its previous value.
        if (episodeIndex + 1 < episodes.size()) {
            nextEpisodeTitle = episodes.get(episodeIndex + 1).getTitle();
        }
    }

    // Steps the picture through the player view's resize modes (fit, fixed width, fixed height, fill, zoom).
    private void onResizeClick(View view) {
        // Resize modes are 0 to 4; from 4 (zoom) the next press wraps to 0 (fit).
        playerView.setResizeMode((playerView.getResizeMode() + 1) % 5);
    }

    private void onResizeFocusChanged(TextView resizeTextView, View view, boolean hasFocus) {
        if (hasFocus) {
            resizeTextView.setVisibility(View.VISIBLE);
        } else {
            resizeTextView.setVisibility(View.GONE);
        }
    }

    // "Resume": the same as when the countdown of the resume prompt runs out.
    private void onDialogYesClick(LinearLayout layout, Animation animation, View view) {
        // onFinish is called directly so Yes does exactly what the timeout does.
        channelTimer.cancel();
        channelTimer.onFinish();
    }

    // "Start over": the prompt goes away and playback goes on from the start.
    private void onDialogCloseClick(LinearLayout layout, Animation animation, View view) {
        channelTimer.cancel();
        // animation is the slide-up exit built in showProgressDialog.
        layout.startAnimation(animation);
        isDialogShowing = false;
        playerView.setUseController(true);
        playerView.showController();
    }

    // Once the subtitle language list has had focus, a language chosen in it is saved and searched in (the
    // selection it is given when it opens is not).
    private void onSpinnerFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) isPrepared = true;
    }

    // Searches subtitles for the title, season and episode typed in the subtitle dialog.
    private void onSearchClick(EditText inputName, EditText inputEpisode, EditText inputSeason, View view) {
        // Arguments go as title, season, episode, the order fetchSubtitles reads them; showResults
        // hides the progress bar again.
        progressBar2.setVisibility(View.VISIBLE);
        new SubtitleSearchTask().execute(inputName.getText().toString(), inputSeason.getText().toString(),
                inputEpisode.getText().toString());
    }

    void setCallback(Call<ResponseBody> call) {
        // Stored so requestStream can cancel it before a new request.
        callback = call;
    }

    void setInfoCall(Call<ResponseBody> call) {
        infoCall = call;
    }

    // The title and the subtitle line that the stream server gives for the stream.
    void showTitle(String title) {
        titleView.setText(title);
    }

    void showSubtitle(String subtitle) {
        // titleView2 is also the episode-label view, so this replaces that label.
        titleView2.setText(subtitle);
    }

    // The stream server found no stream: its message is shown.
    void show_server_selection_diag(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // The subtitle dialog was closed: a long press may open the channel menu again.
    private void onDialogCancel(DialogInterface dialogInterface) {
        longPressActive = false;
    }

    /**
     * Runs the subtitle search off the main thread (doInBackground calls fetchSubtitles) and shows
     * results on it (onPostExecute calls showResults). Its fields keep the parsed query for the
     * results header.
     */
    public class SubtitleSearchTask extends AsyncTask<String, Void, List<SubtitleItem>> {
        String title = "";
        int season = 0;
        int episode = 0;
        private String searchLanguage = "";

        /**
         * A non-numeric season or episode leaves that field at its current value, 0 for a new
         * task.
         */
        protected List<SubtitleItem> fetchSubtitles(String... params) {
            List<SubtitleItem> subtitleList = new ArrayList<>();
            int offsetA = 0;
            title = params[0];
            int offsetB = 1;
            try {
                season = Integer.parseInt(params[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                episode = Integer.parseInt(params[2]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                Retrofit.Builder builder = new Retrofit.Builder();
                int urlKey;
                int urlSeed;
                if (Integer.parseInt("0") != 0) {
                    urlKey = 1;
                    urlSeed = 1;
                } else {
                    urlKey = 93;
                    urlSeed = AttributeContextProto$1.a();
                }
                String baseUrl = AttributeContextProto$1.b(urlKey,
                        urlSeed * 3 % urlSeed == 0 ? ""
                        : FirebaseInstanceId$1.b(118, ""));
                int flagValue = Integer.parseInt("0");
                String separator = null;
                String flag;
                Retrofit retrofit;
                int step;
                if (flagValue != 0) {
                    step = 9;
                    flag = "0";
                    retrofit = null;
                } else {
                    retrofit = builder.baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
                    flag = "0";
                    step = 14;
                }
                SubtitleApiService apiservice;
                if (step != 0) {
                    apiservice = retrofit.create(SubtitleApiService.class);
                    flag = "0";
                    step = 0;
                } else {
                    step += 13;
                    apiservice = null;
                }
                String rawTitle;
                if (Integer.parseInt(flag) != 0) {
                    step += 6;
                    rawTitle = null;
                    apiservice = null;
                } else {
                    rawTitle = title;
                    step += 6;
                    separator = " ";
                }
                int replacementBase;
                if (step != 0) {
                    offsetA = 60;
                    replacementBase = 102;
                    offsetB = 162;
                } else {
                    replacementBase = 0;
                }
                int replacementKey = replacementBase + (offsetA + offsetB);
                int replacementSeed = AttributeContextProto$1.a();
                // Spaces in the title are replaced (as a regex) by the text for 102 + (60 + 162) =
                // 324, and the result is lower-cased.
                String cleanTitle = rawTitle.replaceAll(separator,
                        AttributeContextProto$1.b(replacementKey,
                        replacementSeed * 4 % replacementSeed != 0 ? FirebaseInstanceId$1.b(22, "") : ""))
                        .toLowerCase();

                // Series lookups also send season and episode
                if (PlayerActivity.this.episodeNumber != 0 && PlayerActivity.this.episodeNumber != -1) {
                    // execute runs the request synchronously on the task's background thread; any
                    // failure, or a reply that is not a JSON array, leaves the list empty.
                    Call<ResponseBody> call = apiservice.searchEpisodeSubtitles(cleanTitle, season, episode, PlayerActivity.this.apiToken);
                    subtitleList = JsonUtils.parseSubtitles(new JSONArray(call.execute().body().string()));
                } else {
                    Call<ResponseBody> call = apiservice.searchSubtitles(cleanTitle, PlayerActivity.this.apiToken);
                    subtitleList = JsonUtils.parseSubtitles(new JSONArray(call.execute().body().string()));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return subtitleList;
        }

        /**
         * Runs on the main thread: hides the spinner, then with results opens an 800 by 900 dialog
         * with a header and a grid of SubtitleListAdapter items, and with none moves focus to the
         * language spinner and shows a fixed toast.
         */
        protected void showResults(List<SubtitleItem> subtitleList) {
            try {
                PlayerActivity.this.progressBar2.setVisibility(View.GONE);
                if (!subtitleList.isEmpty()) {
                    PlayerActivity activity = PlayerActivity.this;
                    int flagValue = Integer.parseInt("0");
                    SubtitleSearchTask owner = null;
                    int step;
                    Dialog dialog;
                    SubtitleSearchTask task;
                    if (flagValue != 0) {
                        step = 5;
                        dialog = null;
                        task = null;
                    } else {
                        dialog = DialogUtils.createDialog(activity, 800, 900);
                        task = this;
                        step = 6;
                    }
                    View view = (step != 0 ? task.outerActivity().getLayoutInflater() : null)
                            .inflate(com.jrc.im.jrcrebrands.R.layout.subtitles_results_dialog, null);
                    try {
                        AppUtils.loadImage((ImageView) view.findViewById(com.jrc.im.jrcrebrands.R.id.logoView), AppConfig.iconUrl,
                                PlayerActivity.this);
                    } catch (Exception ignored) {
                    }

                    View foundView = view.findViewById(com.jrc.im.jrcrebrands.R.id.descView);
                    TextView infotextView;
                    if (Integer.parseInt("0") != 0) {
                        infotextView = null;
                    } else {
                        infotextView = (TextView) foundView;
                        foundView = view.findViewById(com.jrc.im.jrcrebrands.R.id.subtitlesGridView);
                    }
                    VerticalGridView gridView = (VerticalGridView) foundView;
                    // For a series the header is a text, the title, a text, then episode and
                    // season; "Show", episode 3, season 2 gives "Show", "3", "2" around the fixed
                    // texts.
                    if (PlayerActivity.this.episodeNumber != 0 && PlayerActivity.this.episodeNumber != -1) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = Interners$2.a();
                        StringBuilder prefix = builder.append(Interners$2.b(prefixSeed * 2 % prefixSeed != 0
                                ? Interners$2.b("", 84)
                                : "", -6)).append(title);
                        int middleSeed = Interners$2.a();
                        infotextView.setText(prefix.append(Interners$2.b(middleSeed * 4 % middleSeed == 0 ? ""
                                : FirebaseInstanceId$1.b(106, ""), 164)).append(episode).append("").append(season)
                                .append("").toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = Interners$2.a();
                        infotextView.setText(builder.append(Interners$2.b(prefixSeed * 5 % prefixSeed != 0
                                ? Interners$2.b("", 38)
                                : "", 300)).append(title).append("")
                                .toString());
                    }

                    SubtitleListAdapter subtitleListAdapter = new SubtitleListAdapter(subtitleList, PlayerActivity.this, PlayerActivity.this);
                    int step2;
                    if (Integer.parseInt("0") != 0) {
                        step2 = 14;
                    } else {
                        gridView.setAdapter(subtitleListAdapter);
                        gridView.requestFocus();
                        step2 = 15;
                    }
                    if (step2 != 0) {
                        dialog.setContentView(view);
                        owner = this;
                    }
                    // Kept in subtitlesDialog on the activity before it is shown.
                    owner.outerActivity().subtitlesDialog = dialog;
                    dialog.show();
                } else {
                    PlayerActivity activity = PlayerActivity.this;
                    if (Integer.parseInt("0") == 0) {
                        activity.languageSpinner.requestFocus();
                        activity = PlayerActivity.this;
                    }
                    int messageSeed = Interners$2.a();
                    String encodedMessage = messageSeed * 3 % messageSeed == 0 ? ""
                            : FirebaseInstanceId$1.b(103, "");
                    // keyA becomes 112 and keyB 198, so the toast text's argument is 310.
                    int keyA = 43;
                    int keyB;
                    if (Integer.parseInt("0") != 0) {
                        keyB = 1;
                    } else {
                        keyB = 198;
                        keyA = 112;
                    }
                    Toast.makeText(activity, Interners$2.b(encodedMessage, keyA + keyB), Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected List<SubtitleItem> doInBackground(String... params) {
            try {
                return fetchSubtitles(params);
            } catch (PlayerActivity$IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<SubtitleItem> subtitleList) {
            try {
                showResults(subtitleList);
            } catch (PlayerActivity$IOException e) {
            }
        }

        /**
         * Gives the task's code a named way to reach the enclosing activity.
         */
        private PlayerActivity outerActivity() {
            return PlayerActivity.this;
        }
    }
}
