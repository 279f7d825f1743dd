package com.IxneRex.im.players;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import app.vlc.VlcPlayerController;
import app.vod.Episode;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import listeners.ChannelListener;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import strings.StringDecoder;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener  {

    ArrayList<Episode> episodes;

    private TextView titleView;
    private ProgressBar progressBar;
    VlcPlayerController playbackHelper;
    CountDownTimer nextEpisodeTimer;
    private CountDownTimer channelTimer;

    int episodeIndex;
    private int currentEpisodeIndex;
    private int episodeNumber;
    private boolean episodeMode;
    private String contentId;
    String nextEpisodeTitle;
    private SharedPreferences preferences;
    private Spinner languageSpinner;
    private boolean longPressActive;
    private boolean controlsLocked;
    private boolean autoPlay = false;
    private boolean isEpisodeSubtitle = false;
    private boolean channelMenuShown;
    boolean isDialogShowing;
    private LibVLC libVlc;
    PlayerView playerView;
    static SimpleExoPlayer exoPlayer;
    static MediaPlayer vlcPlayer;
    private String pendingTag;

    private String channelLogTag;
    private String nextChannelLogTag;
    private String logTag;
    private String currentTitle;
    Timer autoHideTimer;

    public void addItemsSpinnerLanguage(View v) {
        languageSpinner = v.findViewById(R.ViewIds.languageSpinner);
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
			int action = event.getAction();
			int keyCode = event.getKeyCode();
			LinearLayout episodesLayout = findViewById(R.ViewIds.nextEpisodeLayout);
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT || keyCode == KeyEvent.KEYCODE_ENTER) {
				if (episodesLayout.getVisibility() == View.GONE) {
					if (action == KeyEvent.ACTION_DOWN && event.isLongPress() && !longPressActive) {
						longPressActive = true;
						if (playerView.x())
							playerView.w();
						if (playbackHelper != null)
							playbackHelper.hideControls();
						showChannelMenu();
						return true;
					} else if (!event.isLongPress() && action == KeyEvent.ACTION_UP && !longPressActive) {
						if (episodesLayout.getVisibility() == View.GONE) {
							if (vlcPlayer == null || isDialogShowing || episodesLayout.getVisibility() != View.GONE)
								playerView.G();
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


    @Override
    public void onBackPressed() {
        try {
            if(episodeMode || controlsLocked){
                LinearLayout menuLayout = findViewById(R.ViewIds.channelMenuLayout);
				LinearLayout nextEpisodeLayout = findViewById(R.ViewIds.nextEpisodeLayout);
				LinearLayout playerInfoLayout = findViewById(R.ViewIds.playerInfoLayout);
                if (playerView.x() && (PlayerActivity.vlcPlayer == null)) {
                    playerView.w();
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
					menuLayout = findViewById(R.ViewIds.progressDialogLayout);
					menuLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
					try {
						channelTimer.cancel();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					playerView.setUseController(true);
					playerView.G();
					isDialogShowing = false;
				} else {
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

}
