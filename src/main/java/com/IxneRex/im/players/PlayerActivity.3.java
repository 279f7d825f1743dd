package com.IxneRex.im.players;

import api.ApiResponse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import listeners.ChannelListener;
import listeners.ApiService2;
import org.videolan.libvlc.MediaPlayer;

import network.ApiCall;
import network.AdManager;

import obfuscated.StringDecoder;

import app.vlc.VlcPlayerController;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {

    static MediaPlayer vlcPlayer;

    private CountDownTimer channelTimer;

    private boolean controlsVisible;

    private ApiCall<ApiResponse> pendingCallback;
    ApiCall<ApiResponse> currentCall;
    ApiCall<ApiResponse> nextCall;

    private AdManager channelAdapterSource;
    private Spinner languageSpinner;

    ApiService2 apiService;

    String channelUrl;
    boolean errorShown;
    String currentUrl2;

    private ProgressBar progressBar;

    String currentSubtitle;

    private DefaultTrackSelector trackSelector;

    private String channelName2;

    VlcPlayerController playbackHelper;

    private TextView titleView;
    private TextView titleView2;
    private TextView channelMenuEpgView;
    private TextView channelMenuTimeView;
    private TextView channelMenuTitleView;
    private TextView channelMenuDescView;
    private TextView audioTrackTextView;
    private TextView channelMenuStatusView;

    private ImageButton channelMenuNumberView;
    private ImageButton channelMenuButton;
    private ImageButton closedCaptionButton;

    PlayerView playerView;

    private ImageButton playButton;
    private ImageButton audioButton;

    private SharedPreferences preferences;

    private ImageButton closeButton;

    private boolean preferExtensionRenderer = false;
    private String currentUrl;
    private String channelName3;
    private boolean longPressActive;
    private String channelName;
    private String softwareDecodingState;

    String channelAdapterUrl;
    String streamTitle;
    String streamGroup;
    String streamLogo;
    String streamCategory;
    String streamDescription;

    private boolean closeRequested;
    private String logTag;

    // Picks the control views of the layout that matches the player type.
    private void initViews() {
        if (channelName2.equalsIgnoreCase(StringDecoder.decode("", 40, 148))) {
            titleView = findViewById(R.id.name);
            titleView2 = findViewById(R.id.secondName);
            channelMenuNumberView = findViewById(R.id.subtitleButton);
            channelMenuButton = findViewById(R.id.softwareButton);
            closedCaptionButton = findViewById(R.id.closedCaptionButton);
            playButton = findViewById(R.id.videoTrackButton);
            audioButton = findViewById(R.id.audioTrackButton);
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
            channelMenuNumberView = findViewById(R.id.vlc_subtitleButton);
            channelMenuButton = findViewById(R.id.vlc_softwareButton);
            closedCaptionButton = findViewById(R.id.vlc_closedCaptionButton);
            playButton = findViewById(R.id.vlc_videoTrackButton);
            audioButton = findViewById(R.id.vlc_audioTrackButton);
            closeButton = findViewById(R.id.vlc_externalPlayerButton);
            channelMenuEpgView = findViewById(R.id.vlc_subtitlesTextView);
            channelMenuTimeView = findViewById(R.id.vlc_softwareTextView);
            channelMenuTitleView = findViewById(R.id.vlc_closedCaptionsTextView);
            channelMenuDescView = findViewById(R.id.vlc_videoTrackTextView);
            audioTrackTextView = findViewById(R.id.vlc_audioTrackTextView);
            channelMenuStatusView = findViewById(R.id.vlc_externalPlayerTextView);
        }
    }

    private void onSubtitlesClick(View view) {
        if (channelMenuEpgView.getText().toString().contains(FirebaseInstanceId$1.b(192, ""))) {
            try {
                if (vlcPlayer != null) {
                    vlcPlayer.setSpuTrack(vlcPlayer.getSpuTracks()[0].id);
                } else {
                    // Disables renderer 2 in the track selector parameters.
                    DefaultTrackSelector.ParametersBuilder builder =
                            trackSelector.w().f();
                    trackSelector.L(builder.j(2, true).a());
                    channelMenuEpgView.setText(FirebaseInstanceId$1.b(98, ""));
                }
            } catch (Exception ignore) {
            }
        } else {
            longPressActive = true;
            showSubtitleDialog();
        }
    }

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
        initControls(channelName3);
        playerView.setUseController(true);
    }

    private void onSoftwareStateFocus(View id, boolean hasFocus) {
        if (hasFocus) {
            channelMenuTimeView.setText(softwareDecodingState);
            channelMenuTimeView.setVisibility(View.VISIBLE);
        } else {
            channelMenuTimeView.setVisibility(View.GONE);
        }
    }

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
}
