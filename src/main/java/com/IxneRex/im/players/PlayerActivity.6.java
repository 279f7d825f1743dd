package com.IxneRex.im.players;

import model.ApiResponse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import app.backup.AppUtils;
import app.backup.DialogUtils;
import app.vlc.VlcPlayerController;
import app.vod.Episode;
import app.vod.Series;
import app.vod.SubtitleItem;
import app.vod.VodItem2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import io.realm.Realm;
import java.util.ArrayList;

import listeners.ChannelListener;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import api.ApiCall;

import downloads.DownloadRecord;
import downloads.DownloadRequest;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {
    static SimpleExoPlayer exoPlayer;
    static MediaPlayer vlcPlayer;
    long durationMillis;
    boolean isDialogShowing;
    private String logTag;
    private int position;
    private int lastPosition;
    private boolean autoPlay = false;

    private boolean controlsLocked;
    private boolean fullscreen;
    PlayerView playerView;
    private DefaultDataSourceFactory dataSourceFactory;

    //Vlc
    private LibVLC libVlc;

    //Exo
    private MediaSource mediaSource;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;

    private ImageButton playButton, closeButton, audioTrackButton;
    private String setClosedCaptionsTextVisible;
    private DefaultTrackSelector trackSelector;
    private TextView titleView, channelMenuTimeView, channelMenuNumberView;
    private ProgressBar progressBar2;

    private Series channelData;
    private VodItem2 channelState;
    private String channelName2;
    private String sourceUrl, posterUrl, contentId;

    ArrayList<Episode> episodes;
    private Spinner languageSpinner;
    private boolean isEpisodeSubtitle = false;
    private int episodeNumber;
    private Dialog progressDialog, mainDialog;
    private Realm realm;

    int episodeIndex;
    VlcPlayerController playbackHelper;
    String currentUrl;
    String currentUrl2;
    private int currentEpisodeIndex;
    ApiCall<ApiResponse> channelRequest;
    private String mediaPath;
    private ApiCall<ApiResponse> pendingCallback;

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

            addItemsSpinnerLanguage(dialogLayout);
            languageSpinner.setOnFocusChangeListener((view, hasFocus) -> onSpinnerFocusChanged(view, hasFocus));
            searchButton.requestFocus();

            if (channelState != null) {
                if (setClosedCaptionsTextVisible != null && !setClosedCaptionsTextVisible.isEmpty()) {
                    AppUtils.loadUrl(imageView, null, channelState.getImageUrl(), PlayerActivity.this);
                } else {
                    String posterUrl = channelState.getCoverUrl();
                    AppUtils.loadUrl(imageView, null, posterUrl.isEmpty() ? channelState.getPosterUrl() : posterUrl, PlayerActivity.this);
                }
            } else if (channelData != null) {
                if (setClosedCaptionsTextVisible != null && !setClosedCaptionsTextVisible.isEmpty()) {
                    AppUtils.loadUrl(imageView, null, channelData.getImageUrl(), PlayerActivity.this);
                } else {
                    AppUtils.loadUrl(imageView, null, channelData.getCoverUrl(), PlayerActivity.this);
                }
            }

            inputName.setText(contentId);
            inputEpisode.setText("" + ((episodeIndex + 1)));
            inputSeason.setText("" + episodeNumber);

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
                if (realm.isClosed()) {
                    reopenRealm();
                }

                realm.beginTransaction();
                DownloadRequest downloadQueueItem = new DownloadRequest();
                downloadQueueItem.setContentId(contentId);
                downloadQueueItem.setProgress(progressPercentage);
                downloadQueueItem.setPosition(currentPositionMillis);

                realm.R0(downloadQueueItem);
                realm.f();
                closeRealm();
            } else if (isEpisodeSubtitle) {
                if (realm.isClosed()) {
                    reopenRealm();
                }

                realm.beginTransaction();
                DownloadRecord storageEntry = new DownloadRecord();
                storageEntry.setContentId(contentId);
                storageEntry.setEpisodeKey(buildCacheKey(episodes.get(currentEpisodeIndex), episodeIndex));
                storageEntry.setEpisodeIndex(episodeIndex);
                storageEntry.setSeasonIndex(episodeNumber - 1);
                storageEntry.setProgress(progressPercentage);
                storageEntry.setPosition(currentPositionMillis);

                realm.R0(storageEntry);
                realm.f();
                closeRealm();
            }
        } catch (Exception exception) {
            closeRealm();
            exception.printStackTrace();
        }
    }

    private void closeRealm() {
        try {
            if (!realm.isClosed()) {
                realm.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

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
                Format subtitleFormat = Format.createTextSampleFormat(null, mimeType, C.SELECTION_FLAG_DEFAULT, null);
                trackSelector.setParameters(trackSelector.getParameters().buildUpon().setRendererDisabled(2, false).build());

                MediaSource subtitleSource;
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
}
