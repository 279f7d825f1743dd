/*
 * Plays a stream through LibVLC while writing it to a file path, and after a configurable delay
 * hands playback of the current item back to the hosting PlayerActivity2. A single shared instance
 * (getInstance) holds the LibVLC engine, the player, the delay handler and two values read from
 * PlayerActivity2.prefs, the delay in milliseconds and a storage flag. playMedia cancels any
 * pending hand-back, starts playback and schedules a new one, while stopMedia, release and
 * cancelHide remove it. showSettings opens a dialog whose switches and delay list write back to
 * the same preferences and fields, and showInfoDialog shows two pass/fail marks over a captured
 * image of the activity window.
 */
package timeshift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.IxneRex.im.timeshift.TimeShiftModule$ArrayOutOfBoundsException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import java.io.File;
import java.util.ArrayList;

import app.backup.AppUtils;
import app.backup.DialogUtils;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import strings.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import logging.Logger;

import imaging.ImageLoader;

/**
 * Callers reach this through getInstance so that every caller shares one player, one handler and
 * one set of loaded preferences.
 */
public class TimeShiftController {
    /**
     * Created on the first getInstance call and kept for the life of the process, even across
     * activities.
     */
    private static volatile TimeShiftController instance;
    private PlayerActivity2 activity;
    private LibVLC libVlc = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * Null when no hand-back is pending. scheduleHide creates it and cancelHide clears it.
     */
    private Handler hideHandler;
    /**
     * Read by getMediaDirectory and isExternalStorageAvailable. It is loaded from prefs and
     * changed by the override switch in the settings dialog.
     */
    public boolean primaryStorageOnly;
    /**
     * Set by the constructor and never cleared in this class, so it only shows that an instance
     * has been built at some point.
     */
    public static boolean initialized;
    /**
     * Milliseconds before hideRunnable runs. The settings list offers 3000 to 30000, and other
     * stored values still work but preselect the first radio button.
     */
    public long hideDelay = 5000;
    /**
     * Output path of the last playMedia call: the caller's prefix plus a fixed suffix string.
     */
    public String filePath = "";

    /**
     * Loads the preferences before the instance is used, so hideDelay and primaryStorageOnly hold
     * stored values rather than the field defaults.
     */
    public TimeShiftController(PlayerActivity2 activity) {
        this.activity = activity;
        loadPreferences();
        initialized = true;

    }

    /**
     * Later calls ignore whether the passed activity differs and only rebind the field, so
     * playChannel, toasts and dialogs target the most recent activity.
     */
    public static TimeShiftController getInstance(PlayerActivity2 activity) {
        if (instance == null) instance = new TimeShiftController(activity);
        instance.activity = activity;
        return instance;
    }

    /**
     * Releases the player before the LibVLC instance it was built from. Nulling both makes the
     * next playMedia build fresh ones.
     */
    public void release() {
        cancelHide();
        if (mediaPlayer != null) mediaPlayer.release();
        if (libVlc != null) libVlc.release();
        mediaPlayer = null;
        libVlc = null;
    }

    /**
     * The Handler binds to the calling thread's Looper. A second call without cancelHide in
     * between queues a second run, which is why playMedia cancels first.
     */
    public void scheduleHide() {
        if (hideHandler == null) hideHandler = new Handler();
        hideHandler.postDelayed(hideRunnable, hideDelay);
    }

    // Hands playback of the current item back to the activity once the delay has passed
    private final Runnable hideRunnable = new Runnable() {
        // Runs on the handler's thread after hideDelay and passes the activity's static current
        // item and index back to playChannel.
        @Override
        public void run() {
            TimeShiftController.this.activity.playChannel(PlayerActivity2.currentItem, PlayerActivity2.selectedIndex,
                    false, false, null, null, false, true, true);
        }
    };

    /**
     * url must be non-null. An empty url only shows a toast and leaves any current playback and
     * pending hand-back untouched.
     */
    public void playMedia(String url, String prefix) {
        if (url.isEmpty()) {
            int toastSeed = AttributeContextProto$1.a();
            Toast.makeText(activity, AttributeContextProto$1.b(119, toastSeed * 3 % toastSeed != 0 ? FirebaseInstanceId$1.b(79, "") : ""), Toast.LENGTH_SHORT).show();
            return;
        }
        // Drops a hand-back left by an earlier call so that only the one scheduled at the end of
        // this call can fire.
        cancelHide();
        // Both engine objects are built lazily on first use and reused until release, so later
        // option changes here do not apply until then.
        if (libVlc == null) {
            ArrayList<String> options = new ArrayList<>();
            int optionSeed = AttributeContextProto$1.a();
            options.add(AttributeContextProto$1.b(-1, optionSeed * 2 % optionSeed != 0 ? FirebaseStorage$2.b("", 6) : ""));
            libVlc = new LibVLC(activity, options);
        }
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer(libVlc);
        // isPlaying or stop can throw on a player in a bad state. The failure is printed and
        // playback setup continues.
        try {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            int messageSeed = AttributeContextProto$1.a();
            message.contains(AttributeContextProto$1.b(236, messageSeed * 2 % messageSeed == 0 ? "" : StringDecoder.decode("", 104, 35)));
        }
        // The deletion result is appended to the log line, so the log shows false when no earlier
        // file existed at that path or it could not be removed.
        Uri uri = Uri.parse(url);
        int pathSeed = AttributeContextProto$1.a();
        // Assigns filePath inline so the field, the file deleted below and the media option all
        // use the same path.
        File file = new File((filePath = (new StringBuilder().append(prefix).append(AttributeContextProto$1.b(140, pathSeed * 3 % pathSeed != 0 ? FirebaseStorage$2.b("", 61) : ""))).toString()));
        int prefixSeed = AttributeContextProto$1.a();
        StringBuilder logMessage = new StringBuilder().append(AttributeContextProto$1.b(294, prefixSeed * 5 % prefixSeed != 0 ? FirebaseStorage$2.b("", 87) : "")).append(file.getAbsolutePath());
        int suffixSeed = AttributeContextProto$1.a();
        Logger.log(logMessage.append(AttributeContextProto$1.b(340, suffixSeed * 5 % suffixSeed == 0 ? "" : AttributeContextProto$1.b(104, ""))).append(file.delete()).toString());
        // The option below is an option string followed by filePath, which hands the output path
        // to LibVLC for this media only.
        Media media = new Media(libVlc, uri);
        int optionSeed = AttributeContextProto$1.a();
        media.addOption(AttributeContextProto$1.b(234, optionSeed * 3 % optionSeed == 0 ? "" : FirebaseStorage$2.b("", 28)) + filePath + "");
        // The player keeps its own reference after setMedia, so the local Media is released at
        // once. scheduleHide runs only if play did not throw.
        try {
            mediaPlayer.setMedia(media);
            media.release();
            mediaPlayer.play();
            scheduleHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call before any playMedia, because a null player is skipped. isBuffering is still
     * reset in that case.
     */
    public void stopMedia() {
        cancelHide();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.detachViews();
            }
            // Runs whether or not anything was playing, so the activity never stays in its
            // buffering state after a stop.
            activity.isBuffering = false;
        } catch (Exception ignored) {
        }
    }

    /**
     * Nulling the handler lets the next scheduleHide create one on whichever thread calls it.
     */
    public void cancelHide() {
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler = null;
        }
    }

    /**
     * getExternalMediaDirs lists the primary volume first. Later entries can be null when that
     * storage is unavailable.
     */
    public String getMediaDirectory() {
        File[] dirs = activity.getExternalMediaDirs();
        // With no directories at all the result is "", so callers must handle an empty path.
        if (dirs.length == 0) return "";
        File defaultDir = dirs[0];
        // For example, with two usable dirs and primaryStorageOnly false, dirs[1] is returned.
        // With the flag true, or dirs[1] null, dirs[0] is returned.
        if (!primaryStorageOnly && dirs.length > 1 && dirs[1] != null) defaultDir = dirs[1];
        return defaultDir.getAbsolutePath();
    }

    /**
     * The dialog has two screens in one view: mainLayout with the switches and the delay item, and
     * offsetLayout with the delay radio list. Listeners swap between them.
     */
    public void showSettings() {
        Dialog dialog = DialogUtils.createDialog(activity, false);
        // Applies the flag only in touch mode, where system bars would otherwise appear over the
        // dialog.
        if (PlayerActivity2.touchEnabled)
            dialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        View view = activity.getLayoutInflater().inflate(R.layout.timeshift_settings, null);
        dialog.setContentView(view);
        dialog.show();
        final TextView androidTvSettingsText = view.findViewById(R.id.androidTvSettingsText);
        final ViewGroup mainLayout = view.findViewById(R.id.mainLayout);
        final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        final ImSwitch auto = view.findViewById(R.id.auto);
        final ImSwitch override = view.findViewById(R.id.override);
        final ImMenuItem offsetButton = view.findViewById(R.id.playbackOffset);
        int prefixSeed = Interners$2.a();
        String subtitlePrefix = Interners$2.b(prefixSeed * 4 % prefixSeed == 0 ? "" : AttributeContextProto$1.b(85, ""), 110);
        int suffixSeed = Interners$2.a();
        offsetButton.setSubTitle(subtitlePrefix + hideDelay / 1000 + Interners$2.b(suffixSeed * 5 % suffixSeed != 0 ? FirebaseInstanceId$1.b(100, "") : "", 106));
        // Integer.parseInt("0") is 0, so the override switch always starts from
        // primaryStorageOnly.
        if (Integer.parseInt("0") == 0) override.getSwitch().setChecked(primaryStorageOnly);
        // The override switch drives primaryStorageOnly through onAutoHideChecked, and the auto
        // switch drives PlayerActivity2.isCastEnabled through onPrimaryStorageChecked.
        auto.getSwitch().setChecked(PlayerActivity2.isCastEnabled);
        // Each focus listener writes its own help text into androidTvSettingsText, so the text
        // follows the focused row.
        override.setOnFocusChangeListener((title1, hasFocus) -> onTitleFocusChange(androidTvSettingsText, title1, hasFocus));
        override.getSwitch().setOnCheckedChangeListener((title12, hasFocus) -> onAutoHideChecked(title12, hasFocus));
        auto.setOnFocusChangeListener((title13, hasFocus) -> onOverrideFocusChange(androidTvSettingsText, title13, hasFocus));
        auto.getSwitch().setOnCheckedChangeListener((title14, hasFocus) -> onPrimaryStorageChecked(title14, hasFocus));
        offsetButton.setOnFocusChangeListener((title15, hasFocus) -> onOffsetFocusChange(androidTvSettingsText, title15, hasFocus));
        // The radio listener is attached only when the list opens and is removed when it closes,
        // so checking the stored value on open does not save it again.
        offsetButton.setOnClickListener(v -> showDelayOptions(view, mainLayout, radioGroup, offsetButton, v));
        offsetButton.requestFocus();
        // Back handling is routed through the dialog so that Back first leaves the delay list, and
        // only then closes the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onDelayMenuKey(view, mainLayout, offsetButton, radioGroup, dialogInterface, keyCode, event));
        // Cancelling the settings dialog, including by Back from the main screen, reopens the
        // activity's rewind dialog.
        dialog.setOnCancelListener(title16 -> onSettingsCancel(title16));
    }

    /**
     * Returns true only when the current title matches a fixed string regardless of case, and
     * either a second media dir exists or primaryStorageOnly is set. Any exception, such as a null
     * title, yields false.
     */
    public boolean isExternalStorageAvailable() {
        try {
            File[] dirs = activity.getExternalMediaDirs();
            int titleSeed = AttributeContextProto$1.a();
            boolean titleMatches = PlayerActivity2.currentTitle.equalsIgnoreCase(AttributeContextProto$1.b(-39, titleSeed * 4 % titleSeed == 0 ? "" : AttributeContextProto$1.b(18, "")));
            boolean noSecondaryDir = dirs.length <= 1 || dirs[1] == null;
            // For example, with a matching title, one dir and primaryStorageOnly false, the result
            // is false. With the same title and dirs[1] present, it is true.
            return titleMatches && (!noSecondaryDir || primaryStorageOnly);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The defaults are 5000 ms and false when the keys are absent.
     */
    public void loadPreferences() {
        int delaySeed = Interners$2.a();
        String delayKey = delaySeed * 5 % delaySeed == 0 ? "" : FirebaseInstanceId$1.b(12, "");
        // getLong throws ClassCastException if the key already holds a non-long value.
        hideDelay = PlayerActivity2.prefs.getLong(Interners$2.b(delayKey, Integer.parseInt("0") != 0 ? 1 : 252), 5000);
        int storageSeed = Interners$2.a();
        primaryStorageOnly = PlayerActivity2.prefs.getBoolean(Interners$2.b(storageSeed * 5 % storageSeed != 0 ? AttributeContextProto$1.b(119, "") : "", 1739), false);
    }

    /**
     * Shows help text for the delay item when it gains focus. The exception type caught here is
     * specific to this module and is ignored.
     */
    private static void onOffsetFocusChange(TextView title, View v, boolean hasFocus) {
        if (hasFocus) {
            try {
                int textSeed = FirebaseStorage$2.a();
                title.setText(FirebaseStorage$2.b(textSeed * 5 % textSeed != 0 ? FirebaseInstanceId$1.b(9, "") : "", 266));
            } catch (TimeShiftModule$ArrayOutOfBoundsException e) {
            }
        }
    }

    /**
     * Despite its name, it persists the auto switch and mirrors the state into the static
     * PlayerActivity2.isCastEnabled. It writes true and false under keys built from different
     * arguments.
     */
    private static void onPrimaryStorageChecked(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            int keySeed = FirebaseStorage$2.a();
            String key = keySeed * 4 % keySeed == 0 ? "" : AttributeContextProto$1.b(27, "");
            PlayerActivity2.prefs.edit().putBoolean(Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(key, 298) : key, true).apply();
            PlayerActivity2.isCastEnabled = true;
        } else {
            int keySeed = FirebaseStorage$2.a();
            PlayerActivity2.prefs.edit().putBoolean(FirebaseStorage$2.b(keySeed * 3 % keySeed != 0 ? FirebaseInstanceId$1.b(118, "") : "", Integer.parseInt("0") == 0 ? 104 : 1), false).apply();
            PlayerActivity2.isCastEnabled = false;
        }
    }

    /**
     * Runs on any cancel, so leaving settings always leads to the rewind dialog anchored at
     * popChannelName.
     */
    private void onSettingsCancel(DialogInterface dialogInterface) {
        try {
            activity.showRewindDialog(activity.findViewById(R.id.popChannelName));
        } catch (TimeShiftModule$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Consumes only Back or Close key-downs while the delay list is visible. Otherwise it returns
     * false so the dialog cancels normally.
     */
    private static boolean onDelayMenuKey(View v, ViewGroup mainLayout, ImMenuItem offsetButton, RadioGroup radioGroup, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.beginSharedAxisTransition((ViewGroup) v.findViewById(R.id.firstLayout), false);
            // Reverses showDelayOptions: the transition runs backward, the main screen returns,
            // focus goes back to the delay item and the radio listener is removed.
            if (v.findViewById(R.id.offsetLayout).getVisibility() == View.VISIBLE) {
                v.findViewById(R.id.offsetLayout).setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                offsetButton.requestFocus();
                radioGroup.setOnCheckedChangeListener(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps to the delay list with a forward shared-axis transition, then marks and focuses the
     * radio button that matches hideDelay.
     */
    private void showDelayOptions(View v, ViewGroup mainLayout, RadioGroup radioGroup, ImMenuItem offsetButton, View v2) {
        AppUtils.beginSharedAxisTransition((ViewGroup) v.findViewById(R.id.firstLayout), true);
        mainLayout.setVisibility(View.GONE);
        v.findViewById(R.id.offsetLayout).setVisibility(View.VISIBLE);
        // The index follows the order of the radio group's children. For example, 10000 maps to
        // child 4, and any unlisted delay maps to child 0.
        int id = 0;
        if (hideDelay == 3000) id = 1;
        else if (hideDelay == 4000) id = 2;
        else if (hideDelay == 5000) id = 3;
        else if (hideDelay == 10000) id = 4;
        else if (hideDelay == 15000) id = 5;
        else if (hideDelay == 20000) id = 6;
        else if (hideDelay == 25000) id = 7;
        else if (hideDelay == 30000) id = 8;
        // A missing child or a non-RadioButton at that index throws. The exception is swallowed
        // and the list opens with nothing preselected.
        try {
            ((RadioButton) radioGroup.getChildAt(id)).setChecked(true);
            ((RadioButton) radioGroup.getChildAt(id)).requestFocus();
        } catch (Exception ignored) {
        }

        // Attached after the preselection so that only a user choice reaches onDelaySelected.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onDelaySelected(radioGroup, offsetButton, v, mainLayout, group, checkedId));
    }

    /**
     * Turns the chosen label into milliseconds, stores it, updates the subtitle and returns to the
     * main screen the same way the Back key path does.
     */
    private void onDelaySelected(RadioGroup radioGroup, ImMenuItem offsetButton, View v2, ViewGroup mainLayout, RadioGroup group, int checkedId) {
        RadioButton radioButton = radioGroup.findViewById(checkedId);
        int unitSeed = AttributeContextProto$1.a();
        // Strips a fixed unit string from the label, leaving digits. For example, a label reduced
        // to "15" gives 15000 ms. Non-numeric text throws NumberFormatException, which is not
        // caught here.
        String valueStr = radioButton.getText().toString().replace(AttributeContextProto$1.b(18, unitSeed * 4 % unitSeed == 0 ? "" : FirebaseStorage$2.b("", 92)), "");
        // The multiplication is done in int before widening. It cannot overflow for the listed
        // values up to 30 seconds.
        long delayValue = Integer.parseInt("0") != 0 ? 0 : Integer.parseInt(valueStr) * 1000;
        int keyIndex = 3;
        int keySeed = 1;
        if (Integer.parseInt("0") == 0) {
            // keyIndex becomes 3 + 3 + 77 + 77 = 160, which is passed to AttributeContextProto$1.b
            // to build the preference key.
            keyIndex += 3 + 77 + 77;
            keySeed = AttributeContextProto$1.a();
        }
        PlayerActivity2.prefs.edit().putLong(AttributeContextProto$1.b(keyIndex, keySeed * 5 % keySeed != 0 ? StringDecoder.decode("", 19, 26) : ""), delayValue).apply();
        hideDelay = delayValue;
        int subtitleSeed = AttributeContextProto$1.a();
        // Shows whole seconds followed by a suffix string. For example, 20000 ms shows 20.
        offsetButton.setSubTitle(hideDelay / 1000 + AttributeContextProto$1.b(5, subtitleSeed * 3 % subtitleSeed == 0 ? "" : AttributeContextProto$1.b(122, "")));
        ViewGroup firstLayout = Integer.parseInt("0") != 0 ? null : (ViewGroup) v2.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition(firstLayout, false);
        View offsetLayout = Integer.parseInt("0") != 0 ? null : v2.findViewById(R.id.offsetLayout);
        if (Integer.parseInt("0") == 0) {
            offsetLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
        // Focus goes back to the delay item, matching the Back key path.
        offsetButton.requestFocus();
        radioGroup.setOnCheckedChangeListener(null);
    }

    /**
     * Sets the help text when the auto switch gains focus.
     */
    private static void onOverrideFocusChange(TextView title, View v, boolean hasFocus) {
        if (hasFocus) {
            int textSeed = Interners$2.a();
            title.setText(Interners$2.b(textSeed * 5 % textSeed == 0 ? "" : Interners$2.b("", 4), 200));
        }
    }

    /**
     * Sets the help text when the override switch gains focus.
     */
    private static void onTitleFocusChange(TextView title, View v, boolean hasFocus) {
        if (hasFocus) {
            int textSeed = Interners$2.a();
            title.setText(Interners$2.b(textSeed * 2 % textSeed != 0 ? FirebaseStorage$2.b("", 62) : "", 13));
        }
    }

    /**
     * Despite its name, it persists the override switch and updates primaryStorageOnly in the same
     * step, so getMediaDirectory sees the change at once.
     */
    private void onAutoHideChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            int keySeed = Interners$2.a();
            PlayerActivity2.prefs.edit().putBoolean(Interners$2.b(keySeed * 2 % keySeed != 0 ? AttributeContextProto$1.b(98, "") : "", Integer.parseInt("0") != 0 ? 1 : 140), true).apply();
            primaryStorageOnly = true;
        } else {
            int keySeed = Interners$2.a();
            String key = keySeed * 4 % keySeed != 0 ? FirebaseStorage$2.b("", 8) : "";
            PlayerActivity2.prefs.edit().putBoolean(Integer.parseInt("0") == 0 ? Interners$2.b(key, 134) : key, false).apply();
            primaryStorageOnly = false;
        }
    }

    /**
     * cancel also triggers any cancel listener. The info dialog sets none, so it simply closes.
     */
    private static void dismissDialog(Dialog dialog, View v2) {
        dialog.cancel();
    }

    /**
     * Each flag shows exactly one of its two marks, the Ok view or the NotOk view, and the views
     * are left visible for the life of this dialog.
     */
    public void showInfoDialog(boolean isFirstOk, boolean isSecondOk) {
        Dialog infoDialog = new Dialog(activity, R.style.DialogBlack);
        View view = Integer.parseInt("0") != 0 ? null : activity.getLayoutInflater().inflate(R.layout.timeshift_info_dialog, null);
        ImageView imageView = Integer.parseInt("0") != 0 ? null : view.findViewById(R.id.imageView);
        Window window = Integer.parseInt("0") != 0 ? null : activity.getWindow();
        // The activity window's decor view is the source captured into imageView as the dialog
        // background.
        View decorView = window.getDecorView();
        Button cancel = view.findViewById(R.id.cancel);
        // Captures the decor view with radius 10 and sampling 5 into imageView. A failure leaves
        // the image empty but still shows the dialog.
        try {
            ImageLoader.with(activity)
                    .radius(10)
                    .sampling(5)
                    .capture(decorView)
                    .into(imageView);
        } catch (Exception ignored) {
        }
        // Only the matching view is made visible. The other view keeps whatever visibility the
        // layout gives it.
        if (isFirstOk) view.findViewById(R.id.firstOk).setVisibility(View.VISIBLE);
        else view.findViewById(R.id.firstNotOk).setVisibility(View.VISIBLE);
        if (isSecondOk) view.findViewById(R.id.secondOk).setVisibility(View.VISIBLE);
        else view.findViewById(R.id.secondNotOk).setVisibility(View.VISIBLE);
        // A failed logo load from PlayerActivity2.iconUrl is ignored, so the dialog still opens
        // without the logo.
        try {
            ImageView logoView = view.findViewById(R.id.logoView);
            AppUtils.loadImage(logoView, PlayerActivity2.iconUrl, activity);
        } catch (Exception ignored) {
        }
        // The cancel button is the only close path set here. Other dismissal follows the dialog's
        // default behaviour.
        cancel.setOnClickListener(v -> dismissDialog(infoDialog, v));

        infoDialog.setContentView(view);
        infoDialog.show();
    }
}
