package com.IxneRex.im.players;

import api.ApiResponse;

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
import com.google.android.exoplayer2.text.CaptionStyleCompat;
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

import net.ApiCall;
import net.AdManager;

import decoder.StringDecoder;

import app.vlc.VlcPlayerController;

import logging.Logger;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {

    static SimpleExoPlayer exoPlayer;
    public static Activity currentActivity;
    static MediaPlayer vlcPlayer;
    private String mediaPath;
    private CountDownTimer channelTimer;
    private boolean controlsVisible;
    private ImageView thumbnailView;
    private boolean errorShown;
    private ProgressBar progressBar;
    String defaultHost;
    private DefaultDataSourceFactory dataSourceFactory;
    private ApiCall<ApiResponse> pendingCallback;
    private MediaSource mediaSource;
    ApiCall<ApiResponse> callback;
    ApiCall<ApiResponse> channelRequest;
    private AdManager channelAdapterSource;
    private Spinner languageSpinner;
    private String userAgent;
    ApiService2 mediaSource2;
    String referer;
    boolean subtitlesEnabled;
    String trackMeta;
    private ProgressBar progressBar2;
    String trackLabel;
    boolean controlsVisible2;
    private long savedPosition;
    private HttpFileServer loadControl;
    private DefaultTrackSelector trackSelector;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    ArrayList<Episode> episodes;
    private String currentUrl;
    private String currentUrl2;
    private LibVLC libVlc;
    private boolean useEpisodeKey2;
    private VLCVideoLayout vlcLayout;
    VlcPlayerController playbackHelper;
    Timer autoHideTimer;
    private TextView titleView;
    private TextView channelMenuTitleView;
    private TextView channelMenuNumberView;
    private TextView channelMenuEpgView;
    private TextView channelMenuDescView;
    private TextView channelMenuTimeView;
    private TextView channelMenuStatusView;
    private TextView channelMenuInfoView;
    private String channelName;
    private Dialog mainDialog;
    private Dialog progressDialog;
    private boolean controlsLocked;
    private boolean boldCaptions;
    private ImageButton channelMenuButton;
    private ImageButton closedCaptionButton;
    private ImageButton playButton;
    PlayerView playerView;
    private ImageButton audioButton;
    private ImageButton audioTrackButton;
    private SharedPreferences preferences;
    private ImageButton closeButton;
    private Realm realm;
    private boolean autoPlay = false;
    private boolean closing = false;
    private boolean hasResumePoint = false;
    private String logTag;
    private String channelName3 = "";
    private boolean isLive = false;
    private boolean fullscreen = true;
    private boolean isPrepared = false;
    private String channelName2 = "";
    private int position = 0;
    private boolean longPressActive = false;
    private String contentId = "";
    private boolean autoNext = false;
    private int episodeNumber = 0;
    int episodeIndex2 = 0;
    private boolean episodeMode = false;
    private String streamId = "";
    private String episodeKey = "";
    private String seriesId = "";
    private String seriesTitle = "";
    private String keyPrefix = "";
    private String episodeCacheKey = "";
    private String posterUrl = "";
    private String subtitleUrl = "";
    private String subtitleLanguage = "";
    private String defaultLabel;
    private String streamUrl = "";
    private List<String> channelNames = new ArrayList<>();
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
    long lastPosition = 0L;
    boolean isDialogShowing = false;
    private int episodeIndex = 0;
    String selectedCategory = "";
    String logPrefixA = "";
    String logPrefixB = "";
    String keySuffix = "";
    String logPrefixD = "";
    String logPrefixC = "";
    String playlistName = "";
    private boolean episodeMode3 = false;
    private String extraInfo = "";
    CountDownTimer nextEpisodeTimer = null;
    boolean isEpisodeSubtitle = false;
    private int skipPosition2 = 95;
    public Handler progressHandler;

    public PlayerActivity() {
        int key = StringDecoder.key();
        logTag = StringDecoder.decode(key * 3 % key == 0 ? ""
                : FirebaseStorage$2.b("", 60), 112, 63);
        int key2 = StringDecoder.key();
        defaultLabel = StringDecoder.decode(key2 * 2 % key2 != 0 ? StringDecoder.decode("", 106, 39)
                : "", 92, 15);
        progressHandler = new NextEpisodeHandler(this);
    }

    private void applySubtitleStyle(boolean enable) {
        if (vlcPlayer == null) {
            try {
                if (trackSelector.getCurrentMappedTrackInfo() != null
                        && trackSelector.getCurrentMappedTrackInfo().getRendererCount() > 0) {
                    // Renderer index 2 is the text renderer
                    TrackGroupArray textGroups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(2);
                    if (textGroups.length > 0) {
                        DefaultTrackSelector.SelectionOverride override = null;
                        DefaultTrackSelector.ParametersBuilder params;
                        if (Integer.parseInt("0") != 0) {
                            params = null;
                        } else {
                            params = trackSelector.buildUponParameters();
                            override = new DefaultTrackSelector.SelectionOverride(0, 0);
                        }
                        params.setRendererDisabled(2, enable);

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

    private void startPlayback() {
        String title = !ApiConstants.listTitle.isEmpty() ? ApiConstants.listTitle : this.channelName3;
        ListSheet listSheet = new ListSheet(new ArrayList<>(), title, this.getApplicationContext(), this, 0, null);
        this.mainDialog = DialogUtils.showListDialog(this, this, title, this.preferences, listSheet, true, null, -1, null);
    }

    private String buildCacheKey(Episode ep, int position) {
        try {
            int step = 6;
            if (this.useEpisodeKey2) {
                StringBuilder builder = new StringBuilder();
                builder.append(contentId);
                int key = FirebaseStorage$2.a();
                String text = key * 2 % key == 0 ? "" : AttributeContextProto$1.b(27, "");
                int shift;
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
        } catch (IOException e) {
            return null;
        }
    }

    private void bindClickListeners() {
        ImageButton button = channelMenuButton;
        String text = "";
        String savedText = "";
        String current;
        int step;
        if (Integer.parseInt("0") != 0) {
            current = "";
            step = 9;
        } else {
            button.setOnClickListener(v -> onChannelMenuClick(v));
            button = channelMenuButton;
            current = "";
            step = 7;
        }
        int last = 0;
        if (step != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> setSubtitlesTextVisible(v, hasFocus));
            button = closedCaptionButton;
            current = "";
            step = 0;
        } else {
            step += 12;
        }
        int next;
        if (Integer.parseInt(current) != 0) {
            next = step + 7;
        } else {
            button.setOnClickListener(v -> onClosedCaptionClick(v));
            button = closedCaptionButton;
            next = step + 7;
            current = "";
        }
        if (next != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> onClosedCaptionFocusChanged(v, hasFocus));
            button = playButton;
            current = "";
            next = 0;
        } else {
            next += 10;
        }
        if (Integer.parseInt(current) != 0) {
            next += 4;
        } else {
            button.setOnClickListener(v -> onPlayClick(v));
            button = playButton;
            next += 8;
            current = "";
        }
        if (next != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> setClosedCaptionsTextVisible(v, hasFocus));
            button = audioButton;
            current = "";
            next = 0;
        } else {
            next += 5;
        }
        if (Integer.parseInt(current) != 0) {
            next += 6;
            savedText = current;
        } else {
            button.setOnClickListener(v -> onAudioClick(v));
            button = audioButton;
            next += 13;
        }
        if (next != 0) {
            button.setOnFocusChangeListener((v, hasFocus) -> setVideoTrackTextVisible(v, hasFocus));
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
            button.setOnFocusChangeListener((v, hasFocus) -> setAudioTextVisible(v, hasFocus));
            button = closeButton;
        }
        button.setOnClickListener(v -> onStopClick(v));
        closeButton.setOnFocusChangeListener((v, hasFocus) -> setExternalPlayerTextVisible(v, hasFocus));
    }

    private void showChannelMenu() {
        try {
            String text = "";
            String savedText = "";
            LinearLayout externalPlayerLayout = null;
            int step;
            String current;
            LinearLayout channelList;
            if (Integer.parseInt("0") != 0) {
                step = 5;
                current = "";
                channelList = null;
            } else {
                channelList = (LinearLayout) findViewById(R.id.channelMenuLayout);
                current = "";
                step = 2;
            }
            TextView channelName;
            if (step != 0) {
                channelName = (TextView) findViewById(R.id.channelMenuChannelName);
                current = "";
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
                playbackHelper.hideController();
            } else {
                playerView.w();
                playerView.setUseController(false);
            }
            channelName.setText(contentId);
            int next;
            String current2;
            Activity activity;
            if (Integer.parseInt("0") != 0) {
                next = 8;
                current2 = "";
                activity = null;
            } else {
                channelList.setVisibility(View.VISIBLE);
                layoutId = R.id.channelMenuClosedCaptionLayout;
                activity = this;
                current2 = "";
                next = 13;
            }
            LinearLayout selectCCList;
            if (next != 0) {
                selectCCList = (LinearLayout) activity.findViewById(layoutId);
                activity = this;
                current2 = "";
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
                onVideoLayoutClick(v);
            });
            selectAudioList.setOnClickListener(v -> {
                onAudioLayoutClick(v);
            });
            selectCCList.setOnClickListener(v -> {
                onClosedCaptionLayoutClick(v);
            });
            externalPlayerLayout.setOnClickListener(v -> {
                onExternalPlayerClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void requestStream(boolean isLive, boolean resume, PackageInfo currentChannel) {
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
        String text = "";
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
        String savedText = "";
        String current;
        String message;
        int stage;
        if (Integer.parseInt("0") != 0) {
            current = "";
            message = null;
            stage = 13;
        } else {
            message = suffixLog.append(label).append(keySuffix).toString();
            stage = 15;
            current = "";
        }
        StringBuilder prefixLog;
        if (stage != 0) {
            Logger.log(message);
            prefixLog = new StringBuilder();
            current = "";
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
        int shift3 = partG + (partI + partH);
        int key3 = FirebaseInstanceId$1.a();
        String label3 = FirebaseInstanceId$1.b(shift3,
                key3 * 3 % key3 == 0 ? "" : Interners$2.b("", 59));
        int finalStage = 5;
        String current2;
        String message2;
        if (Integer.parseInt("0") != 0) {
            current2 = "";
            message2 = null;
        } else {
            message2 = hostLog.append(label3).append(defaultHost).toString();
            current2 = "";
            logStep = 5;
        }
        StringBuilder prefixLog2;
        if (logStep != 0) {
            Logger.log(message2);
            prefixLog2 = new StringBuilder();
            current2 = "";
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
        int shift4 = hostStep + partK + partJ;
        int key4 = FirebaseInstanceId$1.a();
        String label4 = FirebaseInstanceId$1.b(shift4,
                key4 * 2 % key4 != 0 ? AttributeContextProto$1.b(95, "") : "");
        String current3;
        String message3;
        if (Integer.parseInt("0") != 0) {
            current3 = "";
            message3 = null;
        } else {
            message3 = prefixLog2.append(label4).append(logPrefixD).toString();
            finalStage = 7;
            current3 = "";
        }
        PlayerActivity owner;
        PlayerActivity target;
        int requestStage;
        if (finalStage != 0) {
            Logger.log(message3);
            owner = this;
            target = owner;
            current3 = "";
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
        int shift5 = Integer.parseInt(text) == 0 ? partL + (base + 9) + partM : fallbackShift;
        int key5 = FirebaseInstanceId$1.a();
        target.pendingCallback = apiService2.requestChannel(first, second, third,
                FirebaseInstanceId$1.b(shift5, key5 * 4 % key5 != 0 ? FirebaseInstanceId$1.b(18, "") : ""));
        this.pendingCallback.enqueue(new PlayerInfoCallback(this, resume, currentChannel, isLive));
    }
}
