/*
 * Runs an info overlay on top of a PlayerActivity2 screen: it shows channel and programme-guide
 * details, a horizontal channel strip, a download-speed and signal meter, a VPN badge and
 * timeshift controls. Views are looked up from the activity in one of two layouts, chosen each
 * time by comparing PlayerActivity2.categoryName with a fixed value. The usual flow is showInfo or
 * showForDelay, then scheduleHide posting hideTask on hideHandler, then hideInfo; speed updates
 * start from showInfo and stop in hideInfo. setChannelList should run before showInfo, because
 * showInfo uses the static channelGrid that setChannelList assigns. State is shared through this
 * class's statics and many PlayerActivity2 statics.
 */
package app.catchup;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.IxneRex.im.modules.PopUpModule$NullPointerException;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.adapter.PopupRowAdapter;

import app.vod.Channel;
import app.vod.EpgEntry;
import app.vod.EpgProgram;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timeshift.TimeshiftController;

import app.backup.AppUtils;

import obfuscated.StringDecoder;

import com.bumptech.glide.request.RequestOptions;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

/**
 * One instance per player activity. It holds view references and timers, while channelGrid,
 * popUpActive and selectedIndex are static and shared with other code.
 */
public class ChannelPopUp {
    /**
     * Static so that the static handleKeyIntercept can read the selected position. It is assigned
     * only in setChannelList and stays null until then.
     */
    public static HorizontalGridView channelGrid;
    /**
     * Set to false by showInfo and scheduleHide; nothing in this class sets it to true.
     */
    public static boolean popUpActive = false;
    /**
     * Last channel position passed to showInfo, scheduleHide or hideInfo; hideTask reuses it when
     * the delayed hide fires.
     */
    public static int selectedIndex;
    /**
     * Three-bar signal meter used by SpeedUpdater in the classic layout.
     */
    LinearLayout meterTop, meterMiddle, meterBottom;
    /**
     * Four-step quality meter used by SpeedUpdater in the modern layout; these views are assigned
     * only when initViews takes the modern branch, so they stay null otherwise.
     */
    View qualityDivider4, qualityDivider3, qualityDivider2, qualityDivider1;
    private LinearLayout popVpnLayout;
    private PlayerControlView playerControls;
    /**
     * Created lazily in startUpdates; SpeedUpdater reposts updateTask on it every 2 seconds.
     */
    Handler uiHandler;
    ConnectionClassManager speedMonitor;
    /**
     * Bandwidth sampler that feeds speedMonitor; started in startUpdates and stopped in
     * cancelTimers.
     */
    private DeviceBandwidthSampler pollTask;
    TextView speedText;
    private LinearLayout popQualityLayout;
    /**
     * Written by SpeedUpdater: speedLabel holds the formatted rate and signalState holds the
     * bandwidth-quality name that selects the meter state.
     */
    String speedLabel;
    String signalState;
    private ViewGroup infoPopUp;
    /**
     * Null until the first scheduleHide, which is why showInfo and showForDelay check it before
     * removing hideTask.
     */
    private Handler hideHandler;
    public TimeshiftController timeshiftController;
    /**
     * Field initialisers run before the constructor body, so this runnable exists before
     * initViews; it keeps a reference back to this popup.
     */
    final Runnable updateTask = new SpeedUpdater(this);
    /**
     * Assigned once in the constructor; the same instance must be used for postDelayed and
     * removeCallbacks, or cancelling a pending hide would not match.
     */
    private final Runnable hideTask;
    private PlayerActivity2 activity;
    Context context;


    /**
     * Looks up every view at once, so the activity's content view must already be set; otherwise
     * findViewById returns null and later calls fail.
     */
    public ChannelPopUp(PlayerActivity2 activity, Context context) {
hideTask = () -> hideFromTask();
       this.activity = activity;
       this.context = context;
        initViews();
    }

    /**
     * Reads the classic view IDs first and then, if the category matches, overwrites the shared
     * fields with the modern IDs. In the classic case popQualityLayout and the dividers keep their
     * previous value, which is null on first use.
     */
    private void initViews() {
        // initialize PopUp and DownloadSpeedIndicator View elements
        speedMonitor = ConnectionClassManager.getInstance();
        pollTask = DeviceBandwidthSampler.getInstance();

        popVpnLayout = activity.findViewById(R.id.popVpnClassic);


        playerControls = activity.findViewById(R.id.controls);

        meterTop = activity.findViewById(R.id.meter1);
        meterMiddle = activity.findViewById(R.id.meter2);
        meterBottom = activity.findViewById(R.id.meter3);

        speedText = activity.findViewById(R.id.popSpeedTextView);
        infoPopUp = activity.findViewById(R.id.infoPopUp);


        // The category test picks the modern layout; the same kind of comparison is repeated in
        // setChannelList, showInfo, hideInfo and SpeedUpdater, and each must agree for the right
        // views to be used.
        if (PlayerActivity2.categoryName.equals(AttributeContextProto$1.b(178, ""))) {
            playerControls = activity.findViewById(R.id.controls_modern);
            popVpnLayout = activity.findViewById(R.id.popVpnModern);
            speedText = activity.findViewById(R.id.popDownloadSpeedModern);
            popQualityLayout = activity.findViewById(R.id.popQualityModern);

            qualityDivider4 = activity.findViewById(R.id.mQualityDivider4);
            qualityDivider3 = activity.findViewById(R.id.mQualityDivider3);
            qualityDivider2 = activity.findViewById(R.id.mQualityDivider2);
            qualityDivider1 = activity.findViewById(R.id.mQualityDivider1);
            infoPopUp = activity.findViewById(R.id.infoPopUpModern);
        }

    }

    /**
     * Runs on hideHandler when the delay ends. It passes dismiss=false, so the modern layout
     * animates out, and it reuses the static selectedIndex because a Runnable takes no arguments.
     */
    private void hideFromTask() {
        try {
            hideInfo(selectedIndex, false);
        } catch (PopUpModule$NullPointerException ignored) {

        }

    }

    /**
     * Makes D-pad navigation wrap around the channel strip. LEFT at position 0 jumps to the end of
     * the list. RIGHT at the last position jumps to 0; with 5 channels, pressing RIGHT at position
     * 4 selects 0. Only ACTION_DOWN is consumed by returning true. ACTION_UP and every other key
     * return false, so the grid handles them as usual.
     */
    private static boolean handleKeyIntercept(List<String> channelList, KeyEvent keyEvent) {

        try {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (channelGrid.getSelectedPosition() == 0) {
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            channelGrid.setSelectedPosition(channelList.size());
                            return true;
                        }
                    }

                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (channelGrid.getSelectedPosition() == (channelList.size() - 1)) {

                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            channelGrid.setSelectedPosition(0);
                            return true;
                        }
                    }

                    break;
            }


        } catch (PopUpModule$NullPointerException ignored) {

        }


        return false;
    }




    /**
     * While the popup is marked as showing (isLoading3, set by showInfo), a touch hides it and is
     * consumed. Otherwise it returns false so the touch passes through. During a timed show,
     * scheduleHide has already cleared isLoading3, so a touch does not dismiss it.
     */
    private boolean handleInfoTouch(int selId, View v, MotionEvent event) {
        try {
            if (PlayerActivity2.isLoading3) {
                hideInfo(selId, false);
                return true;
            }


        } catch (PopUpModule$NullPointerException ignored) {

        }
        return false;
    }

    /**
     * Opens or closes the modern button row under the touch arrow. Opening uses a delayed slide
     * transition and flips the arrow up; closing is immediate and flips the arrow down.
     */
    private void toggleButtons(View view) {
        LinearLayout buttonsLayout = activity.findViewById(R.id.popButtonsLayoutModern);
        ImageView imageView = activity.findViewById(R.id.touchPopUpImageView);
        Slide animationParams = new Slide(80);
        if (buttonsLayout.getVisibility() != View.VISIBLE) {
            imageView.setImageResource(R.drawable.ic_arrow_up);
            TransitionManager.beginDelayedTransition(buttonsLayout, animationParams);
            buttonsLayout.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_arrow_down);
            buttonsLayout.setVisibility(View.GONE);
        }
    }








    /**
     * Posted 500 ms after showInfo. The controller is created on the first call and reused
     * afterwards, but start() is called every time. Focus goes to the play button, and down from
     * the seek bar leads to the modern channel grid.
     */
    private void showTimeshiftControls() {

        // show the timeshift controls
        activity.findViewById(R.id.vlc_timeshift_controler_layout).setVisibility(View.VISIBLE);


        // init timeshift controller
        if(timeshiftController == null){
            timeshiftController = new TimeshiftController( activity, activity.mediaPlayer, PlayerActivity2.seekStepMs);
        }
        timeshiftController.start();
        activity.findViewById(R.id.vlc_timeshift_seakbar).setNextFocusDownId(R.id.modernPopUpGridView);
        activity.findViewById(R.id.vlc_timeshift_play).requestFocus();

        // The play button shows the pause icon only while the media player exists and is playing;
        // otherwise it shows the play icon.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            ((ImageButton) activity.findViewById(R.id.vlc_timeshift_play)).setImageResource(R.drawable.exo_controls_pause);
        } else {
            ((ImageButton) activity.findViewById(R.id.vlc_timeshift_play)).setImageResource(R.drawable.exo_icon_play);

        }
    }


    /**
     * When enableOffline is set, makes the speed text (and, for one category, the quality layout)
     * visible and starts the speed polling. Any failure is printed rather than thrown. Otherwise
     * it hides both views, with null checks because popQualityLayout is null in the classic
     * layout.
     */
    private void updateTextVisibility() {
        if (PlayerActivity2.enableOffline) {


            try {
                if (speedText.getVisibility() == View.GONE) {
                    speedText.setVisibility(View.VISIBLE);

                }
                if (PlayerActivity2.categoryName.equals(AttributeContextProto$1.b(3, ""))) {
                    if (popQualityLayout.getVisibility() == View.GONE) {
                        popQualityLayout.setVisibility(View.VISIBLE);

                    }
                }


                startUpdates();


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            if (speedText != null && speedText.getVisibility() == View.VISIBLE) {
                speedText.setVisibility(View.GONE);
            }
            if (popQualityLayout != null && popQualityLayout.getVisibility() == View.VISIBLE) {
                popQualityLayout.setVisibility(View.GONE);

            }

        }


    }

    /**
     * The VPN badge is shown only when the indicator is enabled and AppUtils reports an active
     * VPN; every other case hides it.
     */
    private void updateVpnVisibility() {
        try {
            if (PlayerActivity2.showVpnIndicator) {
                if (AppUtils.isVpnActive()) {
                    popVpnLayout.setVisibility(View.VISIBLE);
                } else {
                    popVpnLayout.setVisibility(View.GONE);
                }
            } else {
                popVpnLayout.setVisibility(View.GONE);
            }
        } catch (PopUpModule$NullPointerException ignored) {

        }
    }

    /**
     * Picks the modern or classic grid from the category and binds an adapter to it. Each item
     * counts as 200 px. For example, 8 channels give 1600 px, which fits a 1920 px display, so the
     * grid is set to exactly 1600; 12 channels give 2400 px, so the grid fills the parent instead.
     * For a null list the grid is still assigned but gets no adapter or listeners.
     */
    public void setChannelList(List<String> channelList) {

        if (PlayerActivity2.categoryName.equals(StringDecoder.decode("", 36, 106))) {
            channelGrid = activity.findViewById(R.id.modernPopUpGridView);
        } else {
            channelGrid = activity.findViewById(R.id.oldPopUpGridView);

        }


        if (channelList != null) {
            PopupRowAdapter channelListAdapter = new PopupRowAdapter(channelList, context, activity);
            int totalWidth = 200 * channelList.size();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (totalWidth > displayMetrics.widthPixels) {
                // screen takes the while width
                channelGrid.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else {
                // define total width
                channelGrid.getLayoutParams().width = totalWidth;
            }
            channelGrid.setAdapter(channelListAdapter);

            // The lambda captures this list, so the wrap-around bounds follow the list last passed
            // in, not later changes to the adapter.
            channelGrid.setOnKeyInterceptListener(event -> handleKeyIntercept(channelList, event));


            // check if touch is enabled
            if(PlayerActivity2.touchEnabled)
                channelGrid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        }


    }

    /**
     * Sets infoPopUp from the flag, but initViews then reassigns infoPopUp and every other view
     * from the category name.
     */
    public void setModernLayout(boolean state) {
        if (state) {

            infoPopUp = activity.findViewById(R.id.infoPopUpModern);
        } else
            infoPopUp = activity.findViewById(R.id.infoPopUp);
        initViews();

    }

    /**
     * Cancels any pending hide, refreshes the indicators, records the index, shows the modern or
     * classic panel, and fills its guide data unless playback is paused. It then sets isLoading3,
     * optionally hides again at once, and finally decides whether to open the timeshift controls.
     * Every exception is printed, so a failure part-way leaves the later steps undone.
     */
    public void showInfo(boolean isTimerStarted, int selId) {

        // set popUpActive false
        popUpActive = false;

        try {


            if(hideHandler != null){
                // Without this, a hide scheduled by an earlier call could close the panel that is
                // being shown now.
                hideHandler.removeCallbacks(hideTask);

            }


            TextView channelName;

            // The classic name view; the modern branch replaces it, and it is the view focused
            // when isTimerStarted is true.
            channelName = activity.findViewById(R.id.popChannelName);

            // Constructor has already obtained infoPopUp reference

            if (infoPopUp == null) {
                if (PlayerActivity2.categoryName.equals(FirebaseStorage$2.b("", 278))) {
                    infoPopUp = activity.findViewById(R.id.infoPopUpModern);
                } else
                    infoPopUp = activity.findViewById(R.id.infoPopUp);
            }

            updateTextVisibility();
            updateVpnVisibility();

            // set selectedIndex
            selectedIndex = selId;



            // show playbackControls only in the paused state with a matching title
            if(PlayerActivity2.isPaused3) {
                    if (PlayerActivity2.currentTitle.equalsIgnoreCase(FirebaseStorage$2.b("", 130))) {
                        playerControls.setVisibility(View.VISIBLE);

                        channelGrid.setNextFocusUpId(playerControls.getId());
                    } else {
                        if (playerControls.getVisibility() == View.VISIBLE) {
                            playerControls.setVisibility(View.GONE);

                        }
                    }
                } else {
                    if (playerControls.getVisibility() == View.VISIBLE) {

                        playerControls.setVisibility(View.GONE);

                    }
                }



            // check category and show the popUp
            if (PlayerActivity2.categoryName.equals(FirebaseStorage$2.b("", 344)) && PlayerActivity2.currentItem.usesModernPopUp()) {
                        channelName = activity.findViewById(R.id.popChannelNameModern);

                        // set epg Info
                        if (!PlayerActivity2.isPaused3) {
                            fillModernInfo(PlayerActivity2.currentItem, selectedIndex);

                        }


                        // The transition must begin before the visibility change so that the
                        // change is animated.
                        AppUtils.beginSharedAxisTransition(infoPopUp, true);
                        infoPopUp.setVisibility(View.VISIBLE);


                        // check if touch is enabled
                        if(PlayerActivity2.touchEnabled)
                        {
                            // The touch listener captures selId from this call, not the static
                            // selectedIndex.
                            infoPopUp.setOnTouchListener((v, event) -> handleInfoTouch(selId, v, event));
                            // show touch popup
                            LinearLayout touchLayoutButton = activity.findViewById(R.id.touchInfoPopUp);
                            touchLayoutButton.setVisibility(View.VISIBLE);

                            // set click listener
                            touchLayoutButton.setOnClickListener(this::toggleButtons);

                        }

                } else {

                infoPopUp.setVisibility(View.VISIBLE);

                // update epg
                if (!PlayerActivity2.isPaused3) {
                    fillEpgInfo(PlayerActivity2.currentItem, selectedIndex, null);

                }

            }

            // Marks the panel as showing; handleInfoTouch reads this, and hideInfo and
            // scheduleHide clear it.
            PlayerActivity2.isLoading3 = true;

            // With isTimerStarted the panel is hidden straight after being filled, and focus moves
            // to the channel name.
            if (isTimerStarted) {
                hideInfo(selId, false);
                channelName.requestFocus();
            }


            // check timeshift close status
            if (!activity.isBuffering) {
                if (!PlayerActivity2.isPaused3) {
                    activity.findViewById(R.id.vlc_timeshift_controler_layout).setVisibility(View.GONE);
                    return;
                }

                if (PlayerActivity2.currentTitle.equalsIgnoreCase(FirebaseStorage$2.b("", 260))) {
                    activity.findViewById(R.id.vlc_timeshift_controler_layout).setVisibility(View.GONE);
                    return;
                }
            }


            // The 500 ms delay lets the panel's own transition start before the timeshift controls
            // take focus.
            if (PlayerActivity2.categoryName.equals(FirebaseStorage$2.b("", 252))) {
                // open timeshift controls
                new Handler(Looper.getMainLooper()).postDelayed(this::showTimeshiftControls, 500);

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the panel and hides it after 2000 ms. Because scheduleHide clears isLoading3 right
     * after showInfo sets it, touch-to-dismiss is off during this timed show.
     */
    public void showForDelay(int selId) {
        // check if runnable is running
        if(hideHandler != null){
            hideHandler.removeCallbacks(hideTask);

        }

        showInfo(false, selId);
        scheduleHide(selId, 2_000);

    }

    /**
     * Stops bandwidth sampling and the pending SpeedUpdater post. The null check on uiHandler
     * covers calls made before startUpdates has ever run.
     */
    public void cancelTimers() {
        if (pollTask != null)
            pollTask.stopSampling();
        if (uiHandler != null)
            uiHandler.removeCallbacks(updateTask);
    }

    /**
     * Keeps a single pending hide: removeCallbacks runs before postDelayed, so repeated calls only
     * push the deadline back. The Handler is bound to the looper of the thread that first calls
     * this, so that first call must be on a looper thread, normally the UI thread.
     */
    public void scheduleHide(int selId, long delay) {
        PlayerActivity2.isLoading3 = false;
        popUpActive = false;

        if (hideHandler == null) hideHandler = new Handler();
        hideHandler.removeCallbacks(hideTask);
        selectedIndex = selId;
        hideHandler.postDelayed(hideTask, delay);


    }

    /**
     * Stops speed updates when enableOffline is set, then hides the panel and clears isLoading3.
     * In the modern category it also closes the button row and animates out unless dismiss is
     * true. Open timeshift controls are stopped and hidden too.
     */
    public void hideInfo(int selId, boolean dismiss) {

        if (PlayerActivity2.enableOffline) {
            // stop the speed updates
            cancelTimers();


        }



        // Same fallback as in showInfo, so hiding works even if the panel was never shown.
        if (infoPopUp == null) {
            if (PlayerActivity2.categoryName.equals(FirebaseInstanceId$1.b(208, ""))) {
                infoPopUp = activity.findViewById(R.id.infoPopUpModern);
            } else
                infoPopUp = activity.findViewById(R.id.infoPopUp);
        }

        if (PlayerActivity2.categoryName.equals(FirebaseInstanceId$1.b(98, ""))) {
            LinearLayout buttonsLayout = activity.findViewById(R.id.popButtonsLayoutModern);
            buttonsLayout.setVisibility(View.GONE);

            if(!dismiss) AppUtils.beginSharedAxisTransition(infoPopUp, false);

        }


        infoPopUp.setVisibility(View.GONE);
        PlayerActivity2.isLoading3 = false;


        selectedIndex = selId;

        //check if timeshift controller is open
        if(activity.findViewById(R.id.vlc_timeshift_controler_layout).getVisibility() == View.VISIBLE){
            // check if timeshiftController is not null
            if(timeshiftController != null)
                timeshiftController.stop();
            activity.findViewById(R.id.vlc_timeshift_controler_layout).setVisibility(View.GONE);

        }

    }


    /**
     * Posts updateTask once right away; SpeedUpdater then reposts itself every 2 seconds until
     * cancelTimers removes it.
     */
    private void startUpdates() {

        if (uiHandler == null) {
            uiHandler = new Handler();
        }

        pollTask.startSampling();
        uiHandler.post(updateTask);
    }


    /**
     * Fills the classic panel from the channel's programme data. Each step is wrapped in
     * try/catch, so a missing field or view only blanks its own part. The current slot index
     * decides which names, times and details are shown, and also updates
     * PlayerActivity2.selectedIndex.
     */
    private void fillEpgInfo(Channel mList, int selectedIndex, EpgEntry liveModel) {
        try {
            LinearLayout pbutton;
            TextView description, mTitleNow, mNextTitle, startTime, endTime, category, channelNumber, channelName, startTimeText, mStardDate;
            ImageView imageView;

            ProgressBar progressBar;


            imageView = activity.findViewById(R.id.imageLogo);
            channelName = activity.findViewById(R.id.popChannelName);
            mTitleNow = activity.findViewById(R.id.popTitle);
            description = activity.findViewById(R.id.popDescription);
            startTime = activity.findViewById(R.id.popTime);
            endTime = activity.findViewById(R.id.nextTime);
            category = activity.findViewById(R.id.popGroupText);
            mNextTitle = activity.findViewById(R.id.next);
            channelNumber = activity.findViewById(R.id.channelNumber);
            pbutton = activity.findViewById(R.id.catchup);
            progressBar = activity.findViewById(R.id.progressBar);
            startTimeText = activity.findViewById(R.id.popTimeText);
            mStardDate = activity.findViewById(R.id.popDateText);


            startTimeText.setText(PlayerActivity2.deviceId);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode("", 123 ,222), Locale.US);
            // Stores the formatted current date plus the day of the month in the static
            // PlayerActivity2.channelName, then shows a similar text in the date view.
            PlayerActivity2.channelName = formatter.format(c.getTime()) + " " + c.get(Calendar.DAY_OF_MONTH);
            mStardDate.setText(formatter.format(c.getTime()) + StringDecoder.decode("", 96, 144) + c.get(Calendar.DAY_OF_MONTH));

            EpgProgram mModel = null;
            try {
                category.setText(StringDecoder.decode("", 125, 87) + mList.getUrl());

                // now set channel number, name and icon
                channelNumber.setText(selectedIndex + 1 + "");

                mModel = mList.getItemsOrEmpty();
                channelName.setText(mList.getChannelName());
                String logo = mList.getThumbnail();
                // When autoPlay2 is set, the guide's author value replaces the channel thumbnail
                // as the logo source, but only if it is not null.
                if (PlayerActivity2.autoPlay2) {
                    try {
                        logo = mList.getItemsOrEmpty().getAuthor() != null ? mList.getItemsOrEmpty().getAuthor() : logo;
                    } catch (Exception ignored) {

                    }
                }
                Uri epgUri = Uri.parse(logo);
                Glide.with(context).load(epgUri).into(imageView);
            } catch (Exception x) {


                x.printStackTrace();

            }

            // show the catchup button if the channel supports it
            try {
                if (mList.isFlagged()) {
                    pbutton.setVisibility(View.VISIBLE);

                } else {
                    if (mList.isFlagged()) {
                        pbutton.setVisibility(View.VISIBLE);

                    } else
                        pbutton.setVisibility(View.GONE);
                }
            } catch (Exception x) {
                x.printStackTrace();
            }


            // check if scheduled programs exists
            if (mModel != null) {
                String channelTitle;
                int counter;
                // AppUtils.getCurrentSlotIndex returns -1 when no slot is current, and that case
                // takes the placeholder branch below.
                counter = AppUtils.getCurrentSlotIndex(mModel);

                if (counter != -1) {
                    // there are scheduled programs
                    PlayerActivity2.selectedIndex = counter;

                    long diffMin;
                    // The slot's end is taken from the Date list when it is present and non-empty,
                    // otherwise from the Calendar list; the result is the minutes from now until
                    // that end.
                    if (mModel.getStartDates() != null && !mModel.getStartDates().isEmpty())
                    {
                        Calendar programEnd = Calendar.getInstance();
                        programEnd.setTime(mModel.getEndDates().get(counter));
                        diffMin = AppUtils.minutesBetween(Calendar.getInstance(), programEnd);

                    }
                    else
                    {
                        Calendar mOne = Calendar.getInstance();
                        Calendar mTwo = mModel.getEndCalendars().get(counter);
                        diffMin = AppUtils.minutesBetween(mOne, mTwo);

                    }
                    // The long minute count is cast to int for the title text.
                    int programLength = (int) diffMin;
                    channelTitle = mModel.getNames().get(counter) + StringDecoder.decode("", 43 ,164) + programLength + StringDecoder.decode("", 99, 3);
                    mTitleNow.setText(channelTitle);


                    // Unlike fillModernInfo, the progress here always uses the Calendar lists,
                    // even when Date lists exist.
                    Date currentProgramDate = mModel.getStartCalendars().get(counter).getTime();
                    Date nextProgramDate = mModel.getEndCalendars().get(counter).getTime();


                    long difference = AppUtils.getProgressPercent(currentProgramDate, nextProgramDate );

                    // Resetting to 0 first makes the animated setProgress (available from Android
                    // N) run up from zero each time the panel opens.
                    progressBar.setProgress(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress((int) difference, true);
                    } else
                        progressBar.setProgress((int) difference);


                    description.setText(mModel.getDetails().get(counter));
                    // isLoading5 chooses between the label form and the time form of the start and
                    // end texts.
                    startTime.setText(PlayerActivity2.isLoading5 ? mModel.formatStartLabels().get(counter) : mModel.formatStartTimes().get(counter));
                    endTime.setText(PlayerActivity2.isLoading5 ? mModel.formatEndLabels().get(counter) : mModel.formatEndTimes().get(counter));



                    // At the last slot, get(counter + 1) throws, and the next title falls back to
                    // empty.
                    try {
                        mNextTitle.setText(mModel.getNames().get(counter + 1));
                    } catch (Exception ex) {
                        mNextTitle.setText("");
                        ex.printStackTrace();
                    }
                } else {

                    channelTitle = StringDecoder.decode("", 121, 162);

                    mTitleNow.setText(channelTitle);
                    description.setText(StringDecoder.decode("", 46, 302));


                    startTime.setText("");

                    mNextTitle.setText(StringDecoder.decode("", 111, 295));
                    endTime.setText("");

                }
            } else {

                String noProgram = StringDecoder.decode("", 75, 216);
                mTitleNow.setText(noProgram);
                mNextTitle.setText(StringDecoder.decode("", 46, 190));
                description.setText(StringDecoder.decode("", 36, 160));

                startTime.setText("");
                mNextTitle.setText("");
                endTime.setText("");
            }


        } catch (Exception x) {
            x.printStackTrace();

        }


    }

    /**
     * Modern counterpart of fillEpgInfo. It shows the device ID and the current time in one line,
     * uses a fallback image while the logo loads, prefers the Date lists for both remaining time
     * and progress, and puts the remaining minutes in their own view.
     */
    private void fillModernInfo(Channel liveModel, int selectedIndex) {


        try {
            TextView description, mTitleNow, mNextTitle, endTime, channelName, testingTextView, timeTxt;
            ImageView imageView;

            ProgressBar progressBar;


            imageView = activity.findViewById(R.id.imageLogoModern);
            channelName = activity.findViewById(R.id.popChannelNameModern);
            mTitleNow = activity.findViewById(R.id.popTitleModern);
            description = activity.findViewById(R.id.popDescriptionModern);
            endTime = activity.findViewById(R.id.nextTimeModern);
            mNextTitle = activity.findViewById(R.id.nextModern);

            progressBar = activity.findViewById(R.id.progressBarModern);

            testingTextView = activity.findViewById(R.id.popUpStartTime);
            timeTxt = activity.findViewById(R.id.popTimeTextModern);



            Calendar c = Calendar.getInstance();
            // No Locale is passed, so the time follows the device's default locale.
            SimpleDateFormat format = new SimpleDateFormat(FirebaseStorage$2.b("", 166));
            PlayerActivity2.channelName = format.format(c.getTime());
            // A null device ID is replaced with an empty string in the shared static before it is
            // joined into the time text.
            if (PlayerActivity2.deviceId == null) {
                PlayerActivity2.deviceId = "";
            }
            timeTxt.setText(PlayerActivity2.deviceId + FirebaseStorage$2.b("", -52) + format.format(c.getTime()));


            EpgProgram mModel = null;
            try {
                mModel = liveModel.getItemsOrEmpty();
                channelName.setText(liveModel.getChannelName());
                String logo = liveModel.getThumbnail();
                if (PlayerActivity2.autoPlay2) {
                    try {
                        logo = liveModel.getItemsOrEmpty().getAuthor() != null ? liveModel.getItemsOrEmpty().getAuthor() : logo;
                    } catch (Exception ignored) {

                    }
                }

                Uri epgUri = Uri.parse(logo);
                // The fallback drawable is shown until the logo has loaded.
                Glide.with(context).load(epgUri).apply(new RequestOptions().placeholder(R.drawable.fallback)).into(imageView);

            } catch (Exception x) {


                x.printStackTrace();

            }


            // check if scheduled programs exists
            if (mModel != null) {
                String programtitle;
                int counter;
                counter = AppUtils.getCurrentSlotIndex(mModel);

                if (counter != -1) {
                    // there are scheduled programs
                    PlayerActivity2.selectedIndex = counter;

                    long diffMin;
                    if (mModel.getStartDates() != null && !mModel.getStartDates().isEmpty())
                    {
                        Calendar programEnd = Calendar.getInstance();
                        programEnd.setTime(mModel.getEndDates().get(counter));
                        diffMin = AppUtils.minutesBetween(Calendar.getInstance(), programEnd);

                    }
                    else
                    {
                        Calendar mOne = Calendar.getInstance();
                        Calendar mTwo = mModel.getEndCalendars().get(counter);
                        diffMin = AppUtils.minutesBetween(mOne, mTwo);
                    }
                    int programLength = (int) diffMin;

                    // title
                    programtitle = mModel.getNames().get(counter);
                    mTitleNow.setText(programtitle);



                    // now set time according to progress
                    Date currentProgramDate;
                    Date nextProgramDate;

                    // The same choice between the Date and Calendar lists is used for the start
                    // and end of the progress range as for the remaining minutes above.
                    if (mModel.getStartDates() != null && !mModel.getStartDates().isEmpty())
                    {
                        currentProgramDate = mModel.getStartDates().get(counter);
                        nextProgramDate = mModel.getEndDates().get(counter) ;

                    }
                    else {
                        List<Calendar> previousProgramCal = mModel.getStartCalendars();
                        currentProgramDate = previousProgramCal.get(counter).getTime()  ;
                        nextProgramDate = mModel.getEndCalendars().get(counter).getTime() ;
                    }

                    long difference = AppUtils.getProgressPercent(currentProgramDate, nextProgramDate );

                    // set the progress
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress((int) difference, true);
                    } else
                        progressBar.setProgress((int) difference);

                    description.setText(mModel.getDetails().get(counter));
                    // Only the end label is shown here, picked by isLoading5 as in the classic
                    // panel.
                    endTime.setText(PlayerActivity2.isLoading5 ? mModel.getFormattedLabel(counter) : mModel.getFormattedEndTime(counter));

                    testingTextView.setText(programLength + FirebaseStorage$2.b("", 3));



                    try {
                        // At the last slot this index is out of range, and the next title is set
                        // to empty.
                        mNextTitle.setText(mModel.getNames().get(counter + 1));
                    } catch (Exception ex) {
                        mNextTitle.setText("");
                        ex.printStackTrace();
                    }
                } else {

                    mTitleNow.setText(FirebaseStorage$2.b("", 206));
                    description.setText(FirebaseStorage$2.b("", 222));

                    mNextTitle.setText(FirebaseStorage$2.b("", 162));
                    endTime.setText("");
                    testingTextView.setText("");

                }
            } else {
                String noProgram = FirebaseStorage$2.b("", 675);
                mTitleNow.setText(noProgram);
                mNextTitle.setText(FirebaseStorage$2.b("", 334));
                description.setText(FirebaseStorage$2.b("", 1365));
                mNextTitle.setText("");
                endTime.setText("");
                testingTextView.setText("");

            }


        } catch (Exception x) {
            x.printStackTrace();

        }


    }


    /**
     * Builds an ordered set of 13 fixed values. LinkedHashSet keeps insertion order and collapses
     * any duplicates, so the set can hold fewer than 13 entries.
     */
    public static Set<String> buildKeySet() {
        List<String> keyList = new ArrayList<>();
        keyList.add(FirebaseStorage$2.b("", 3843));
        keyList.add(FirebaseStorage$2.b("", 201));
        keyList.add(FirebaseStorage$2.b("", 318));
        keyList.add(FirebaseStorage$2.b("", 122));
        keyList.add(FirebaseStorage$2.b("", 166));
        keyList.add(FirebaseStorage$2.b("", 216));
        keyList.add(FirebaseStorage$2.b("", 214));
        keyList.add(FirebaseStorage$2.b("", 322));
        keyList.add(FirebaseStorage$2.b("", 50));
        keyList.add(FirebaseStorage$2.b("", 118));
        keyList.add(FirebaseStorage$2.b("", 8));
        keyList.add(FirebaseStorage$2.b("", 92));
        keyList.add(FirebaseStorage$2.b("", 130));
        return new LinkedHashSet<>(keyList);
    }
}
