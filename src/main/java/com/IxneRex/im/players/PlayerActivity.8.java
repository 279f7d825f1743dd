package com.IxneRex.im.players;

import af.g0_2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import app.player.ApiConstants;
import app.player.HttpFileServer;
import app.player.PlayerActivity2;

import app.vod.Episode;
import app.vod.Series;
import app.vod.VodItem2;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import listeners.ApiService2;
import listeners.ChannelListener;
import org.videolan.libvlc.util.VLCVideoLayout;

import ph.b_2;
import ph.t_2;

import strings.StringDecoder;
import db.ChannelRecord;

public class PlayerActivity extends Activity implements ChannelListener,
        AdapterView.OnItemSelectedListener {

    public static Activity currentActivity;
    private String mediaPath;
    private boolean controlsLocked;
    private ImageView thumbnailView;
    private boolean controlsVisible;
    private ProgressBar progressBar;
    String defaultHost;
    b_2<g0_2> channelRequest;
    private t_2 channelAdapterSource;
    private String apiToken;
    ApiService2 mediaSource2;
    String currentUrl;
    boolean onCloseClick;
    String setVideoTrackTextVisible;
    String channelName;
    boolean isResumeRequested;
    private long seekIncrementMs;
    private HttpFileServer loadControl;
    ArrayList<Episode> episodes;
    private String channelName2;
    private String channelDocId;
    private boolean isSearchMode;
    private VLCVideoLayout vlcLayout;
    private TextView titleView;
    private String userAgent;
    private TextView channelMenuNumberView;
    private TextView channelMenuTimeView;
    private TextView channelMenuDescView;
    private boolean autoNext;
    private TextView channelMenuInfoView;
    private boolean rememberPosition;
    PlayerView playerView;
    private SharedPreferences preferences;
    private Realm realm;
    private boolean autoPlay = false;
    private boolean isEpisodeSubtitle = false;
    private boolean preferExtensionRenderer = false;
    private String streamUrl;
    private boolean isLive;
    private boolean fullscreen;
    private boolean episodeMode;
    private String posterUrl;
    private String contentId;
    private int episodeNumber;
    int episodeIndex;
    private boolean isOffline;
    private String streamId;
    private String episodeTitle;
    private String lastTitle;
    private String subtitlePath;
    private String streamHost;
    private String streamPath;
    private String lastSubtitle;
    private String seriesName;
    private String seasonName;
    private String softwareDecodingState;
    private List<String> channelNames;
    int skipPosition;
    private VodItem2 channelState;
    private Series channelData;
    private String contentKey;
    private int lastPosition;
    long durationMillis;
    private int currentEpisodeIndex;
    String setAudioTextVisible;
    String onStopClick;
    String setExternalPlayerTextVisible;
    String setSubtitlesTextVisible;
    private String currentUrl2;
    private int focusIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jrc.im.jrcrebrands.R.layout.activity_player);
        getWindow().addFlags(128);
        if (PlayerActivity2.touchEnabled) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        Intent intent = getIntent();
        int guard = Integer.parseInt("0");
        String checkText = "";
        String stepText;
        int viewId;
        int playerViewStep;
        PlayerActivity self;
        PlayerActivity target;
        if (guard != 0) {
            stepText = "";
            viewId = 1;
            intent = null;
            playerViewStep = 4;
            self = null;
            target = null;
        } else {
            self = this;
            target = self;
            stepText = "";
            viewId = com.jrc.im.jrcrebrands.R.id.playerView;
            playerViewStep = 13;
        }
        int vlcStep;
        if (playerViewStep != 0) {
            // Initialize views
            target.playerView = (PlayerView) self.findViewById(viewId);
            self = this;
            target = self;
            stepText = "";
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
            stepText = "";
        }
        PlayerActivity prefsOwner;
        Activity prefsContext;
        int keyLow;
        int keyMid;
        int keyHigh;
        if (prefsStep != 0) {
            prefsOwner = this;
            prefsContext = prefsOwner;
            stepText = "";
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
        int prefsKey = Integer.parseInt(stepText) != 0 ? 1 : keyHigh + (keyMid + (keyLow + 19));
        int seedPrefs = FirebaseInstanceId$1.a();
        prefsOwner.preferences = prefsContext.getSharedPreferences(FirebaseInstanceId$1.b(prefsKey,
                seedPrefs * 2 % seedPrefs == 0 ? "" : AttributeContextProto$1.b(46, "")), 0);
        int seedStreamUrl = FirebaseInstanceId$1.a();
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
        currentEpisodeIndex = episodeIndex = intent.getIntExtra(FirebaseInstanceId$1.b(777,
                seedEpisodeIndex * 5 % seedEpisodeIndex == 0 ? ""
                : StringDecoder.decode("",
                97, 71)), -1);
        int seedEpisodes = FirebaseInstanceId$1.a();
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
            progressText = "";
            progressViewId = 1;
            viewOwner = null;
            viewTarget = null;
            episodeLabel = null;
        } else {
            progressViewId = com.jrc.im.jrcrebrands.R.id.progressBar;
            viewOwner = this;
            viewTarget = viewOwner;
            progressText = "";
            progressStep = 9;
        }
        int iconStep;
        if (progressStep != 0) {
            viewTarget.progressBar = (ProgressBar) viewOwner.findViewById(progressViewId);
            viewOwner = this;
            viewTarget = viewOwner;
            progressText = "";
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
        if (controlsLocked || isOffline) {
            int seedForcedEngine = FirebaseInstanceId$1.a();
            this.channelName2 = FirebaseInstanceId$1.b(1323,
                    seedForcedEngine * 3 % seedForcedEngine != 0 ? AttributeContextProto$1.b(30, "")
                    : "");
        }
        String engine = this.channelName2;
        int seedEngineCheck = FirebaseInstanceId$1.a();
        if (!engine.equalsIgnoreCase(FirebaseInstanceId$1.b(170,
                seedEngineCheck * 2 % seedEngineCheck == 0 ? "" : StringDecoder.decode("", 27, 29)))) {
            vlcLayout.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }
        loadChannels();
        if (preferExtensionRenderer) {
            int seedDecoding = FirebaseInstanceId$1.a();
            softwareDecodingState = FirebaseInstanceId$1.b(6,
                    seedDecoding * 3 % seedDecoding != 0 ? AttributeContextProto$1.b(79, "") : "");
        }

        String titleText = contentId;
        if (titleText != null) {
            this.titleView.setText(titleText);
        }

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
            int separatorKey = separatorOffset - 36;
            int seedSeparator = FirebaseInstanceId$1.a();
            numberView.setText(builder.append(FirebaseInstanceId$1.b(separatorKey,
                    seedSeparator * 5 % seedSeparator != 0 ? Interners$2.b("", 96) : ""))
                    .append(episodeIndex + 1).toString());
        }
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
                    serverText = "";
                    serverStep = 13;
                    server = null;
                    season = null;
                } else {
                    loadControl = server;
                    season = seasonName;
                    serverText = "";
                    serverStep = 12;
                }
                String subtitle;
                String subPath;
                PlayerActivity serverOwner;
                if (serverStep != 0) {
                    subtitle = lastSubtitle;
                    subPath = subtitlePath;
                    serverText = "";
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
        if (episodeMode || controlsLocked) fullscreen = false;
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
            t_2.b_2 serviceBuilder;
            if (Integer.parseInt("0") != 0) {
                builderStep = 10;
                checkText = "";
                serviceBuilder = null;
            } else {
                channelName = nameExtra;
                serviceBuilder = new t_2.b_2();
                builderStep = 13;
            }
            if (builderStep != 0) {
                serviceBuilder = serviceBuilder.c(setExternalPlayerTextVisible).a(qh.a_2.f());
                checkText = "";
            }
            t_2 service;
            if (Integer.parseInt(checkText) != 0) {
                service = null;
            } else {
                service = serviceBuilder.d();
                channelAdapterSource = service;
            }
            mediaSource2 = service.b(ApiService2.class);

            if (ApiConstants.pendingStreamUrl.isEmpty())
                requestStream(false, false, null);
            else {
                playUrl(ApiConstants.pendingStreamUrl);
                this.currentUrl2 = ApiConstants.pendingStreamUrl;
                ApiConstants.pendingStreamUrl = "";
            }
        } else {
            String url = this.streamUrl;
            if (url != null || controlsLocked || isOffline) {
                initControls(url);
            }
        }
        currentActivity = this;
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
        if (Integer.parseInt("0") == 0) {
            controllerView.G();
            playerView.setUseController(true);
        }
        Realm.init(this);
        setupChannelMenu();
        if (autoPlay || isEpisodeSubtitle) {
            ChannelRecord record = new ChannelRecord();
            if (Integer.parseInt("0") != 0) {
                record = null;
            } else {
                record.setTitle(contentId);
            }
            record.setDocId(channelDocId);
            ChannelRecord finalRecord = record;
            realm.k0(transactionRealm -> bindRecord(finalRecord, transactionRealm));
        }
        bindClickListeners();
        if (lastPosition != 0 && durationMillis != 0L) showProgressDialog();
    }
}
