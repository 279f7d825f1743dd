/*
 * Drives the two settings dialogs shown over the player: show2 inflates either the general list or
 * the playback list and keeps its sub-menu layouts in fields, and each init method hides the list,
 * shows one sub-menu and checks the radio button that matches a static value on PlayerActivity2.
 * The radio listeners map the checked child index back to a value, write it to that static field
 * and to SharedPreferences, close the sub-menu and refresh one row of the list adapter. Source
 * entries in PlayerActivity2.channels2 are added, tested and removed here, with removals also sent
 * to Firestore. show2 must run before any menu method, and cancelling the dialog clears the view
 * fields again through releaseViews.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.listener.LayoutManager;
import com.IxneRex.im.modules.settings.AdvancedPlaybackSettings$ParseException;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.Interners$2;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.adapter.LivePlayerAdapter;
import app.adapter.CatchupSourceAdapter;

import app.vod.ChannelGroup;
import app.vod.Channel;
import app.vod.UrlConfig;

import util.FirestoreHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import timeshift.TimeShiftController;

import listeners.PackageSelectListener;

import app.backup.AppUtils;
import app.backup.DataExporter;
import app.backup.DialogUtils;

import app.sources.SourcesMenu;

import app.settings2.SettingsAdapter2;
import app.settings2.SettingsAdapter4;

import obfuscated.StringDecoder;

import logging.Logger;

import res.ResourceStrings;

import io.reactivex.functions.Action;

import io.reactivex.schedulers.Schedulers;

/**
 * Builds the settings and playback option menus shown in a dialog over the player
 * and stores the options chosen in them.
 */
public class MenuHelper implements PackageSelectListener {
    /**
     * Context for toasts, adapters, dialogs and the package manager lookups in loadInstalledApps
     * and filterInstalledApps.
     */
    private Context context;
    /**
     * Heading text of the open dialog. show2 sets it from settingsText, or from playbackText in
     * playback mode, and setStatusText and setPlaybackStatusText rewrite it as the highlighted row
     * changes. It is null after releaseViews.
     */
    private TextView statusText;
    /**
     * Host activity: supplies the layout inflater and package manager, and receives the player
     * calls (initPlayer, releasePlayer, stopPlayback, backupSettings, showBuyDialog,
     * applyDisplayOption).
     */
    private PlayerActivity2 owner;
    /**
     * prefs receives almost every option written in this class; startPrefs is written only by
     * saveServerAddress.
     */
    private SharedPreferences prefs, startPrefs;
    /**
     * Used only when a dialog is cancelled: restoreFocus gets 3 after the playback dialog and 4
     * after the general dialog.
     */
    private PlayerController controller;
    /**
     * Grid that lists the source entries. show2 looks it up only when isVoD is false, so
     * initSourceMenuRaw, saveSource and removeSource need the general dialog to have been opened.
     */
    private VerticalGridView sourceGrid;
    private View settingsView;
    /**
     * Static and public, so every instance shares one value. After a choice it holds the checked
     * child index plus one (1 to 4), and initPlaylistChooserMenu checks a button only for those
     * four values.
     */
    public static int playlistChoice;
    /**
     * Sub-menu containers. mainLayout is the root passed to every transition in both modes; the
     * other four are looked up only in playback mode and are set to null by releaseViews, so the
     * methods that show them need an open playback dialog.
     */
    private ViewGroup mainLayout, externalPlayerLayout, bufferLayout, fwRwLayout, reconnectionLayout;
    /**
     * Both player views get setKeepContentOnPlayerReset when playback option 9 is toggled in
     * onBooleanSettingToggled.
     */
    private PlayerView playerView;
    private PlayerView secondaryPlayerView;
    /**
     * removeSource uses these two: a collection reached through firestore when
     * PlayerActivity2.useFirestore is set, otherwise defaultCollection.
     */
    private final FirebaseFirestore firestore;
    private final CollectionReference defaultCollection;
    /**
     * Main list of the open dialog. Its adapter is SettingsAdapter2 in general mode and
     * SettingsAdapter4 in playback mode, and the casts before notifyItemChanged depend on which
     * one is present.
     */
    private ImVerticalList verticalList;

    /**
     * Only stores references; no views exist yet, so show2 has to be called before any menu or
     * listener method in this class.
     */
    public MenuHelper(PlayerActivity2 owner, Context context, SharedPreferences startSharedPreferences, SharedPreferences sharedPreferences, PlayerController controller, PlayerView playerView, PlayerView playerView2, List<UrlConfig> channels22, FirebaseFirestore firestore, CollectionReference defaultCollection2) {
        this.owner = owner;
        this.context = context;
        startPrefs = startSharedPreferences;
        prefs = sharedPreferences;
        this.controller = controller;
        this.playerView = playerView;
        secondaryPlayerView = playerView2;
        this.firestore = firestore;
        defaultCollection = defaultCollection2;
    }

    /**
     * Opens a fixed 400 by 700 dialog with the add-source form. The one-element adapter array
     * comes from initSourceMenuRaw and is passed on to the add listener, so a successful save can
     * put its new adapter in the same slot. The content view is set and the dialog shown before
     * the logo is loaded and the listeners are attached.
     */
    private void showAddSourceDialog(CatchupSourceAdapter[] catchupSourceAdapters, View view) {
        Dialog dialog;
        MenuHelper helper;
        // Integer.parseInt("0") evaluates to 0, so here and in every matching check in this class
        // the else branch runs: here the dialog is created and helper is this.
        if (Integer.parseInt("0") != 0) {
            helper = null;
            dialog = null;
        } else {
            dialog = DialogUtils.createDialog(context, 400, 700);
            helper = this;
        }

        LayoutInflater inflater = helper.owner.getLayoutInflater();
        View dialogView = Integer.parseInt("0") != 0 ? null : inflater.inflate(R.layout.catchup_source_dialog, null);

        View found = dialogView.findViewById(R.id.add);
        Button addButton;
        if (Integer.parseInt("0") != 0) {
            addButton = null;
        } else {
            addButton = (Button) found;
            found = dialogView.findViewById(R.id.check);
        }
        Button checkButton = (Button) found;
        found = dialogView.findViewById(R.id.stalkerSwitch);
        Switch stalkerSwitch;
        if (Integer.parseInt("0") != 0) {
            stalkerSwitch = null;
        } else {
            stalkerSwitch = (Switch) found;
            // The content view must be set before show at the next step, otherwise the dialog
            // would open with no form.
            dialog.setContentView(dialogView);
        }
        dialog.show();

        View logoView = dialogView.findViewById(R.id.logoView);
        if (Integer.parseInt("0") == 0) {
            // The form logo is loaded from PlayerActivity2.iconUrl into logoView through
            // AppUtils.loadImage.
            AppUtils.loadImage((ImageView) logoView, PlayerActivity2.iconUrl, context);
        }

        EditText nicknameField = (EditText) dialogView.findViewById(R.id.nickname);
        View field;
        if (Integer.parseInt("0") != 0) {
            field = null;
            nicknameField = null;
        } else {
            field = dialogView.findViewById(R.id.portal);
        }
        EditText portalEdit = (EditText) field;
        field = dialogView.findViewById(R.id.username);
        EditText usernameField;
        if (Integer.parseInt("0") != 0) {
            usernameField = null;
        } else {
            usernameField = (EditText) field;
            field = dialogView.findViewById(R.id.password);
        }
        EditText passwordEdit = (EditText) field;
        field = dialogView.findViewById(R.id.mac);
        EditText macField = null;
        if (Integer.parseInt("0") == 0) {
            macField = (EditText) field;
            field = dialogView.findViewById(R.id.loading);
        }
        EditText nicknameEdit = nicknameField;
        EditText usernameEdit = usernameField;
        EditText macEdit = macField;
        View loadingView = field;

        // A one-element array lets the switch lambda change the mode flag while the button
        // lambdas, which can only capture effectively final locals, read its current value at
        // click time. stalkerModeRef refers to the same array, so the add and check buttons see
        // one shared flag. It starts false, matching the username and password form that is shown
        // first.
        boolean[] isStalkerMode = new boolean[1];
        boolean[] stalkerModeRef = isStalkerMode;
        if (Integer.parseInt("0") != 0) {
            stalkerModeRef = null;
        } else {
            isStalkerMode[0] = false;
            // Each toggle of the switch updates the flag and swaps which credential fields are
            // visible, through setAuthMode.
            stalkerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                setAuthMode(isStalkerMode, macEdit, usernameEdit, passwordEdit, buttonView, isChecked);
            });
        }

        // SourceFormListener is given the form fields, the shared mode flag, the adapter holder
        // and the dialog; submitSource takes these same arguments plus the clicked view.
        addButton.setOnClickListener(new SourceFormListener(this, nicknameEdit, portalEdit, usernameEdit, passwordEdit, macEdit, stalkerModeRef, catchupSourceAdapters, dialog));
        // The check button validates and tests without saving; the loading view found above is
        // what testSource passes on to SourcesMenu.loadItemCount.
        checkButton.setOnClickListener(view1 -> testSource(nicknameEdit, portalEdit, usernameEdit, passwordEdit, macEdit, isStalkerMode, loadingView, view1));
    }

    /**
     * Switches the form between two credential kinds: checked means only the MAC field, unchecked
     * means username and password. The flag written here is what saveSource and testSource read to
     * decide which fields must be filled, so hidden fields are skipped in validation but their
     * text is still passed into the new ChannelGroup.
     */
    private static void setAuthMode(boolean[] isStalkerMode, EditText macEdit, EditText usernameEdit, EditText passwordEdit, CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            isStalkerMode[0] = true;
            macEdit.setVisibility(View.VISIBLE);
            usernameEdit.setVisibility( View.GONE);
            passwordEdit.setVisibility(View.GONE);
        } else {
            isStalkerMode[0] = false;
            macEdit.setVisibility(View.GONE);
            usernameEdit.setVisibility( View.VISIBLE);
            passwordEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that forwards every argument to saveSource on the given helper.
     */
    public static void submitSource(MenuHelper helper, EditText nickname, EditText portal, EditText username, EditText password, EditText mac, boolean[] stalkerMode, CatchupSourceAdapter[] catchupSourceAdapters, Dialog dialog, View view) {
        helper.saveSource(nickname, portal, username, password, mac, stalkerMode, catchupSourceAdapters, dialog, view);
    }

    /**
     * Validates the form, appends a new ChannelGroup to the shared PlayerActivity2.channels2 list,
     * writes the whole list with DataExporter.exportItemsJson and rebuilds the grid from it.
     * Nickname and portal are required in both modes; MAC mode also needs the MAC, the other mode
     * both username and password. Example: MAC mode with nickname, portal and MAC filled but
     * username empty is saved; username mode with an empty password shows the inner toast and
     * keeps the dialog open.
     */
    private void saveSource(EditText nickname, EditText portal, EditText username, EditText password, EditText mac, boolean[] stalkerMode, CatchupSourceAdapter[] catchupSourceAdapters, Dialog dialog, View vv) {
        Editable nicknameEditable = nickname.getText();
        String nicknameText;
        String portalText;
        if (Integer.parseInt("0") != 0) {
            portalText = null;
            nicknameText = null;
        } else {
            nicknameText = nicknameEditable.toString();
            portalText = portal.getText().toString();
        }
        String usernameText = username.getText().toString();
        String passwordText = password.getText().toString();
        String macText = mac.getText().toString();

        // Missing nickname or portal goes straight to the outer else and its toast, before
        // credentials are looked at.
        if (!nicknameText.isEmpty() && !portalText.isEmpty()) {
            // && binds tighter than ||, so this reads as (MAC mode and MAC filled) or (not MAC
            // mode and username and password filled).
            if (stalkerMode[0] && !macText.isEmpty() || !stalkerMode[0] && !usernameText.isEmpty() && !passwordText.isEmpty()) {
                String portalUrl = !portalText.endsWith("") ? portalText + "" : portalText;
                // The flag is stored in the entry together with all four text values, including
                // the fields hidden in the current mode.
                ChannelGroup source = new ChannelGroup(portalUrl, usernameText, passwordText, macText, nicknameText, stalkerMode[0]);
                if (Integer.parseInt("0") == 0) {
                    PlayerActivity2.channels2.add(source);
                }

                // The export runs after the add, so the written file already contains the new
                // entry.
                DataExporter.exportItemsJson(PlayerActivity2.channels2, context);
                // A fresh adapter over the updated list replaces slot 0 of the holder, so the
                // holder keeps referring to what the grid shows and the next save replaces it
                // again.
                catchupSourceAdapters[0] = new CatchupSourceAdapter(PlayerActivity2.channels2, context, this);
                sourceGrid.setAdapter(catchupSourceAdapters[0]);
                // The dialog closes only on a successful save; both error branches leave the form
                // open so the user can correct it.
                dialog.cancel();
            } else {
                // Credentials missing for the chosen mode: a short toast is shown and nothing is
                // added or exported.
                int seed = StringDecoder.key();
                String messageSource = seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(42, "");
                int lengthOffset = 56;
                int lengthBase;
                int lengthExtra;
                if (Integer.parseInt("0") != 0) {
                    lengthBase = 1;
                    lengthOffset = 0;
                    lengthExtra = 56;
                } else {
                    lengthBase = 182;
                    lengthExtra = 126;
                }
                Toast.makeText(context, StringDecoder.decode(messageSource, 112, lengthExtra + (lengthOffset + lengthBase)), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Nickname or portal empty: a short toast is shown, and the list, file and grid stay
            // unchanged.
            int seed = StringDecoder.key();
            Toast.makeText(context, StringDecoder.decode(seed * 4 % seed != 0 ? AttributeContextProto$1.b(18, "") : "", 7, 30), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tests a source without saving it. The credential rule matches saveSource, but the nickname
     * is not required here. On success a temporary ChannelGroup is handed to
     * SourcesMenu.loadItemCount together with view1, which is the loading view from the form;
     * channels2 and the exported file are left alone. view2 is the clicked check button.
     */
    private void testSource(EditText nickname, EditText portal, EditText username, EditText password, EditText mac, boolean[] stalkerMode, View view1, View view2) {
        Editable nicknameEditable = nickname.getText();
        String nicknameText;
        String portalText;
        if (Integer.parseInt("0") != 0) {
            portalText = null;
            nicknameText = null;
        } else {
            nicknameText = nicknameEditable.toString();
            portalText = portal.getText().toString();
        }
        String usernameText = username.getText().toString();
        String passwordText = password.getText().toString();
        String macText = mac.getText().toString();

        // Example: username mode with portal, username and password filled but no nickname still
        // runs the test, while the same input would be refused by saveSource.
        if (!portalText.isEmpty() && (stalkerMode[0] && !macText.isEmpty() || !stalkerMode[0] && !usernameText.isEmpty() && !passwordText.isEmpty())) {
            SourcesMenu.loadItemCount(new ChannelGroup(portalText, usernameText, passwordText, macText, nicknameText, stalkerMode[0]), view1, context);
        } else {
            int messageShift = Integer.parseInt("0") != 0 ? 1 : 70;
            int seed = FirebaseInstanceId$1.a();
            Toast.makeText(context, FirebaseInstanceId$1.b(messageShift, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(38, "")), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the sources sub-menu of the general dialog, which needs sourceGrid and therefore a
     * prior show2 with isVoD false. When PlayerActivity2.shouldExitOnError is false nothing is
     * opened and owner.initPlayer() is called instead.
     */
    public void initSourceMenuRaw() {
        if (PlayerActivity2.shouldExitOnError) {
            ViewGroup listGroup;
            int listVisibility;
            if (Integer.parseInt("0") != 0) {
                listGroup = null;
                listVisibility = View.VISIBLE;
            } else {
                // The transition on mainLayout is started before any visibility changes; every
                // opening path in this class passes true and every closing path false.
                AppUtils.beginSharedAxisTransition(mainLayout, true);
                listGroup = verticalList;
                listVisibility = View.GONE;
            }
            listGroup.setVisibility(listVisibility);
            View layoutRoot = settingsView;
            if (Integer.parseInt("0") == 0) {
                layoutRoot.findViewById(R.id.sourcesLayout).setVisibility(View.VISIBLE);
                layoutRoot = settingsView;
            }
            Button button = (Button) layoutRoot.findViewById(R.id.addSourceButton);
            CatchupSourceAdapter[] sourceAdapter;
            if (Integer.parseInt("0") != 0) {
                sourceAdapter = null;
            } else {
                // Focus goes to the add button first, so D-pad input starts on it rather than on
                // the grid.
                button.requestFocus();
                // One-element holder shared with showAddSourceDialog and saveSource, letting a
                // later save swap the grid adapter through it.
                sourceAdapter = new CatchupSourceAdapter[1];
            }
            // The grid is filled from PlayerActivity2.channels2 each time the menu opens; the key
            // listener in show2 clears this adapter again when the layout is closed.
            CatchupSourceAdapter adapter6 = new CatchupSourceAdapter(PlayerActivity2.channels2, context, this);
            CatchupSourceAdapter[] shownAdapters = null;
            if (Integer.parseInt("0") == 0) {
                sourceAdapter[0] = adapter6;
                sourceGrid.setAdapter(sourceAdapter[0]);
                shownAdapters = sourceAdapter;
            }
            CatchupSourceAdapter[] clickAdapters = shownAdapters;
            // Every click opens a new form dialog that works on the same holder.
            button.setOnClickListener(view -> showAddSourceDialog(clickAdapters, view));
        } else {
            owner.initPlayer();
        }
    }

    /**
     * Listener for autoFullRadioGroup, attached by initAutoFullMenu. Child 0 gives -1, children 1
     * to 7 give 4000 to 10000 in steps of 1000, and 8 to 11 give 15000 to 30000 in steps of 5000.
     * Example: child 9 stores 20 * 1000 = 20000 in PlayerActivity2.lastPlayPosition. A child above
     * 11 leaves the previous value, which is then written again.
     */
    private void onBufferTimeChecked(RadioGroup buffer2, RadioGroup buffer, int checkedId) {
        int index3 = buffer2.indexOfChild((RadioButton) buffer2.findViewById(checkedId));

        if (index3 == 0) {
            PlayerActivity2.lastPlayPosition = -1;
        } else if (index3 == 1) {
            PlayerActivity2.lastPlayPosition = 4 * 1000;
        } else if (index3 == 2) {
            PlayerActivity2.lastPlayPosition = 5 * 1000;
        } else if (index3 == 3) {
            PlayerActivity2.lastPlayPosition = 6 * 1000;
        } else if (index3 == 4) {
            PlayerActivity2.lastPlayPosition = 7 * 1000;
        } else if (index3 == 5) {
            PlayerActivity2.lastPlayPosition = 8 * 1000;
        } else if (index3 == 6) {
            PlayerActivity2.lastPlayPosition = 9 * 1000;
        } else if (index3 == 7) {
            PlayerActivity2.lastPlayPosition = 10 * 1000;
        } else if (index3 == 8) {
            PlayerActivity2.lastPlayPosition = 15 * 1000;
        } else if (index3 == 9) {
            PlayerActivity2.lastPlayPosition = 20 * 1000;
        } else if (index3 == 10) {
            PlayerActivity2.lastPlayPosition = 25 * 1000;
        } else if (index3 == 11) {
            PlayerActivity2.lastPlayPosition = 30 * 1000;
        }

        // The same number is persisted with putLong, so the preference and the static field hold
        // equal values after this call.
        SharedPreferences.Editor editor = prefs.edit();
        int seed = Interners$2.a();
        String keySource = seed * 4 % seed != 0 ? StringDecoder.decode("", 55, 104) : "";
        if (Integer.parseInt("0") == 0) {
            editor = editor.putLong(Interners$2.b(keySource, -10), PlayerActivity2.lastPlayPosition);
        }
        editor.apply();
        // Closes autoFullScreenLayout and returns focus to the main list.
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        View autoFullScreenLayout = Integer.parseInt("0") != 0 ? null : settingsView.findViewById(R.id.autoFullScreenLayout);
        autoFullScreenLayout.setVisibility(View.GONE);
        ViewGroup listGroup = verticalList;
        if (Integer.parseInt("0") == 0) {
            listGroup.setVisibility(View.VISIBLE);
            verticalList.requestFocus();
        }
        // Refreshes row 5 so the list shows the new value. The cast expects the general dialog's
        // SettingsAdapter2 in verticalList; a SettingsAdapter4 there would make it throw
        // ClassCastException.
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter2) verticalList.getAdapter();
        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(5);
        }
    }

    /**
     * Listener for bufferRadioGroup. Each of children 0 to 4 sets PlayerActivity2.userEmail to its
     * own computed string; any other child keeps the current one. The string is stored, and
     * minBufferMs and maxBufferMs are then derived from it through AppUtils.getConnectTimeout and
     * AppUtils.getBufferTimeout, so both limits follow the stored choice.
     */
    private void onBufferTypeChecked(RadioGroup buffer, int checkedId) {
        View radioBuffer = buffer.findViewById(checkedId);
        int index = buffer.indexOfChild(radioBuffer);
        if (index == 0) {
            int seed = FirebaseInstanceId$1.a();
            PlayerActivity2.userEmail = FirebaseInstanceId$1.b(651, seed * 5 % seed != 0 ? StringDecoder.decode("", 107, 104) : "");
        } else if (index == 1) {
            int valueShift = Integer.parseInt("0") != 0 ? 1 : 182;
            int seed = FirebaseInstanceId$1.a();
            PlayerActivity2.userEmail = FirebaseInstanceId$1.b(valueShift, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 5, 55));
        } else if (index == 2) {
            int seed = FirebaseInstanceId$1.a();
            PlayerActivity2.userEmail = FirebaseInstanceId$1.b(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 52, 1) : "");
        } else if (index == 3) {
            int seed = FirebaseInstanceId$1.a();
            PlayerActivity2.userEmail = FirebaseInstanceId$1.b(5, seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(8, "") : "");
        } else if (index == 4) {
            int seed = FirebaseInstanceId$1.a();
            PlayerActivity2.userEmail = FirebaseInstanceId$1.b(259, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(40, ""));
        }

        SharedPreferences.Editor editor;
        int keyShift;
        if (Integer.parseInt("0") != 0) {
            editor = null;
            keyShift = 0;
        } else {
            // The editor and a key shift of 308 come from this branch, and the key itself is
            // computed at the next steps.
            editor = prefs.edit();
            keyShift = 308;
        }
        int seed = FirebaseInstanceId$1.a();
        String key = FirebaseInstanceId$1.b(keyShift, seed * 2 % seed != 0 ? Interners$2.b("", 83) : "");
        int minBuffer;
        if (Integer.parseInt("0") != 0) {
            minBuffer = 1;
        } else {
            // The choice is persisted before the limits are recalculated, both from the same
            // userEmail value.
            editor.putString(key, PlayerActivity2.userEmail).apply();
            minBuffer = AppUtils.getConnectTimeout(PlayerActivity2.userEmail);
        }
        PlayerActivity2.minBufferMs = minBuffer;
        // maxBufferMs is calculated outside the branch, so it is updated even when minBufferMs is
        // not.
        PlayerActivity2.maxBufferMs = AppUtils.getBufferTimeout(PlayerActivity2.userEmail);

        ViewGroup closing;
        if (Integer.parseInt("0") != 0) {
            closing = null;
        } else {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            closing = bufferLayout;
        }
        closing.setVisibility(View.GONE);
        ViewGroup listGroup = verticalList;
        if (Integer.parseInt("0") == 0) {
            listGroup.setVisibility(View.VISIBLE);
            verticalList.requestFocus();
        }
        // Refreshes row 1 of the playback list; the cast expects SettingsAdapter4, i.e. a dialog
        // opened with isVoD true.
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter4) verticalList.getAdapter();
        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(1);
        }
    }

    /**
     * Listener for catchupTypeRadioGroup. Child 0 selects one key, value and authToken3 string;
     * any other child selects the second set. The value is written to prefs before
     * PlayerActivity2.authToken3 changes, then the layout closes and row 6 of the general list is
     * refreshed.
     */
    private void onCatchUpTypeChecked(RadioGroup catchUp, RadioGroup type, int checkedId) {
        int index3 = catchUp.indexOfChild((RadioButton) catchUp.findViewById(checkedId));

        if (index3 == 0) {
            SharedPreferences.Editor editor;
            int keyShift;
            if (Integer.parseInt("0") != 0) {
                editor = null;
                keyShift = 0;
            } else {
                editor = prefs.edit();
                keyShift = 126;
            }
            int keySeed = AttributeContextProto$1.a();
            String key = AttributeContextProto$1.b(keyShift, keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decode("", 27, 91));
            int valueSeed = AttributeContextProto$1.a();
            String value = AttributeContextProto$1.b(4, valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.decode("", 120, 64));
            int tokenShift;
            if (Integer.parseInt("0") != 0) {
                tokenShift = 26;
            } else {
                // The preference is written inside this branch, before the token is computed, so
                // the stored value and the field change together on each choice.
                editor.putString(key, value).apply();
                tokenShift = 118;
            }
            int tokenSeed = AttributeContextProto$1.a();
            PlayerActivity2.authToken3 = AttributeContextProto$1.b(tokenShift, tokenSeed * 5 % tokenSeed != 0 ? Interners$2.b("", 69) : "");
        } else {
            SharedPreferences.Editor editor;
            int keyShift;
            if (Integer.parseInt("0") != 0) {
                editor = null;
                keyShift = 1;
            } else {
                editor = prefs.edit();
                keyShift = 112;
            }
            int keySeed = AttributeContextProto$1.a();
            String key = AttributeContextProto$1.b(keyShift, keySeed * 4 % keySeed == 0 ? "" : FirebaseStorage$2.b("", 22));
            int valueShift = Integer.parseInt("0") != 0 ? 2 : 222;
            int valueSeed = AttributeContextProto$1.a();
            String value = AttributeContextProto$1.b(valueShift, valueSeed * 2 % valueSeed != 0 ? StringDecoder.decode("", 120, 101) : "");
            int tokenShift;
            if (Integer.parseInt("0") != 0) {
                tokenShift = 0;
            } else {
                editor.putString(key, value).apply();
                tokenShift = 178;
            }
            int tokenSeed = AttributeContextProto$1.a();
            PlayerActivity2.authToken3 = AttributeContextProto$1.b(tokenShift, tokenSeed * 4 % tokenSeed != 0 ? FirebaseStorage$2.b("", 123) : "");
        }

        // layoutId starts at 1 only so the variable is initialised; the branch that runs replaces
        // it with R.id.catchUpTypeLayout.
        View layoutRoot;
        int layoutId = 1;
        if (Integer.parseInt("0") != 0) {
            layoutRoot = null;
        } else {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            layoutRoot = settingsView;
            layoutId = R.id.catchUpTypeLayout;
        }
        layoutRoot.findViewById(layoutId).setVisibility(View.GONE);
        ViewGroup listGroup = null;
        if (Integer.parseInt("0") == 0) {
            verticalList.setVisibility(View.VISIBLE);
            listGroup = verticalList;
        }
        listGroup.requestFocus();
        // The cast expects the general dialog's SettingsAdapter2; row 6 is the one that shows this
        // option.
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter2) verticalList.getAdapter();
        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(6);
        }
    }

    /**
     * Listener for fwRwRadioGroup. Children 0 to 10 map to 5000, 10000, 15000, 30000, 45000,
     * 60000, 75000, 90000, 105000, 120000 and 130000, stored with putLong and copied into
     * PlayerActivity2.seekStepMs. Each case creates its own editor and computes its own key; a
     * child outside 0 to 10 falls to default, writes nothing and keeps the old step, but the
     * layout still closes.
     */
    private void onFwRwTimeChecked(RadioGroup radioGroup, int checkedId) {
        View radioVodItem = radioGroup.findViewById(checkedId);
        int indexChild = radioGroup.indexOfChild(radioVodItem);
        // Starts null; every numbered case assigns it before use, and the default case never
        // touches it.
        SharedPreferences.Editor editor = null;

        switch (indexChild) {
            case 0: {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 340;
                }
                int seed = AttributeContextProto$1.a();
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 2 % seed != 0 ? StringDecoder.decode("", 47, 115) : ""), 5000L).apply();
                // The field and the stored value are equal in every case. initFwRwMenu maps this
                // field back to a child index with the same table, so adding an option means
                // changing both places together.
                PlayerActivity2.seekStepMs = 5000L;
                break;
            }
            case 1: {
                int keyShift;
                int seed = 1;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    seed = AttributeContextProto$1.a();
                    keyShift = 119;
                }
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 2 % seed != 0 ? StringDecoder.decode("", 103, 115) : ""), 10000L).apply();
                PlayerActivity2.seekStepMs = 10000L;
                break;
            }
            case 2: {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    keyShift = 270;
                }
                int seed = AttributeContextProto$1.a();
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(11, "")), 15000L).apply();
                PlayerActivity2.seekStepMs = 15000L;
                break;
            }
            case 3: {
                int keyShift;
                int seed = 1;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    seed = AttributeContextProto$1.a();
                    keyShift = 156;
                }
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 3 % seed == 0 ? "" : Interners$2.b("", 33)), 30000L).apply();
                PlayerActivity2.seekStepMs = 30000L;
                break;
            }
            case 4: {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 176;
                }
                int seed = AttributeContextProto$1.a();
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(93, "")), 45000L).apply();
                PlayerActivity2.seekStepMs = 45000L;
                break;
            }
            case 5: {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 102;
                }
                int seed = AttributeContextProto$1.a();
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 6)), 60000L).apply();
                PlayerActivity2.seekStepMs = 60000L;
                break;
            }
            case 6: {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    keyShift = 146;
                }
                int seed = AttributeContextProto$1.a();
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 3 % seed != 0 ? Interners$2.b("", 122) : ""), 75000L).apply();
                PlayerActivity2.seekStepMs = 75000L;
                break;
            }
            case 7: {
                int keyShift;
                int seed = 1;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    seed = AttributeContextProto$1.a();
                    keyShift = -86;
                }
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 3 % seed != 0 ? StringDecoder.decode("", 124, 61) : ""), 90000L).apply();
                PlayerActivity2.seekStepMs = 90000L;
                break;
            }
            case 8: {
                int keyShift;
                int seed = 1;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    seed = AttributeContextProto$1.a();
                    keyShift = 185;
                }
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(51, "") : ""), 105000L).apply();
                PlayerActivity2.seekStepMs = 105000L;
                break;
            }
            case 9: {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 298;
                }
                int seed = AttributeContextProto$1.a();
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 5 % seed != 0 ? StringDecoder.decode("", 113, 36) : ""), 120000L).apply();
                PlayerActivity2.seekStepMs = 120000L;
                break;
            }
            case 10: {
                int keyShift;
                int seed = 1;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    seed = AttributeContextProto$1.a();
                    keyShift = 184;
                }
                editor.putLong(AttributeContextProto$1.b(keyShift, seed * 3 % seed != 0 ? Interners$2.b("", 48) : ""), 130000L).apply();
                PlayerActivity2.seekStepMs = 130000L;
                break;
            }
            default:
                break;
        }

        // Closing path shared by every case: hide fwRwLayout, show and focus the list, and refresh
        // row 7 of the playback list.
        ViewGroup layout = mainLayout;
        int layoutVisibility;
        if (Integer.parseInt("0") != 0) {
            layoutVisibility = View.VISIBLE;
        } else {
            AppUtils.beginSharedAxisTransition(layout, false);
            layout = fwRwLayout;
            layoutVisibility = View.GONE;
        }
        layout.setVisibility(layoutVisibility);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter4) verticalList.getAdapter();

        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(7);
        }
    }

    /**
     * Opens the seek-step sub-menu, which exists only in playback mode. PlayerActivity2.seekStepMs
     * is mapped back to a child index with the inverse of onFwRwTimeChecked, and any value not in
     * the table falls back to child 0. Example: 45000 checks child 4, while 20000 checks child 0.
     */
    public void initFwRwMenu() {
        try {
            ViewGroup listGroup;
            int listVisibility;
            if (Integer.parseInt("0") != 0) {
                listGroup = null;
                listVisibility = View.VISIBLE;
            } else {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
                listGroup = verticalList;
                listVisibility = View.GONE;
            }
            listGroup.setVisibility(listVisibility);
            fwRwLayout.setVisibility(View.VISIBLE);
            final RadioGroup buffer = Integer.parseInt("0") == 0 ? (RadioGroup) settingsView.findViewById(R.id.fwRwRadioGroup) : null;
            long seekStep = PlayerActivity2.seekStepMs;
            int childIndex;
            if (seekStep == 5000L) {
                childIndex = 0;
            } else if (seekStep == 10000L) {
                childIndex = 1;
            } else if (seekStep == 15000L) {
                childIndex = 2;
            } else if (seekStep == 30000L) {
                childIndex = 3;
            } else if (seekStep == 45000L) {
                childIndex = 4;
            } else if (seekStep == 60000L) {
                childIndex = 5;
            } else if (seekStep == 75000L) {
                childIndex = 6;
            } else if (seekStep == 90000L) {
                childIndex = 7;
            } else if (seekStep == 105000L) {
                childIndex = 8;
            } else if (seekStep == 120000L) {
                childIndex = 9;
            } else if (seekStep == 130000L) {
                childIndex = 10;
            } else {
                childIndex = 0;
            }
            // The button is checked before the listener is attached at the end, so when the menu
            // opens for the first time in a dialog no listener exists yet and preselection does
            // not run onFwRwTimeChecked.
            View defaultChild = buffer.getChildAt(childIndex);
            if (Integer.parseInt("0") == 0) {
                ((RadioButton) defaultChild).setChecked(true);
                defaultChild = buffer.getChildAt(childIndex);
            }
            defaultChild.requestFocus();
            // From here on a new choice is written, the sub-menu closes and row 7 is refreshed by
            // onFwRwTimeChecked.
            buffer.setOnCheckedChangeListener((radioGroup, i) -> onFwRwTimeChecked(radioGroup, i));
        } catch (AdvancedPlaybackSettings$ParseException e) {
        }
    }

    /**
     * Listener for reconnectionTimeRadioGroup. Logs the chosen index, then maps children 0 to 5
     * onto PlayerActivity2.controlsTimeoutMs as 5000 to 10000 in steps of 1000; child 3, for
     * example, gives 8000. Any other child leaves the field unchanged, yet it is still written to
     * prefs. Finally reconnectionLayout closes and row 6 of the playback list is refreshed.
     */
    private void onReconnectTimeChecked(RadioGroup radioGroup, int checkedId) {
        try {
            View radioListTime = radioGroup.findViewById(checkedId);
            int index3 = Integer.parseInt("0") != 0 ? 1 : radioGroup.indexOfChild(radioListTime);
            StringBuilder builder = new StringBuilder();
            int seed = FirebaseStorage$2.a();
            String prefixSource = seed * 2 % seed == 0 ? "" : Interners$2.b("", 65);
            int prefixShift = Integer.parseInt("0") != 0 ? 1 : 302;
            // The log line is a computed prefix followed by the child index.
            builder.append(FirebaseStorage$2.b(prefixSource, prefixShift));
            builder.append(index3);
            Logger.log(builder.toString());

            switch (index3) {
                case 0:
                    PlayerActivity2.controlsTimeoutMs = 5000L;
                    break;
                case 1:
                    PlayerActivity2.controlsTimeoutMs = 6000L;
                    break;
                case 2:
                    PlayerActivity2.controlsTimeoutMs = 7000L;
                    break;
                case 3:
                    PlayerActivity2.controlsTimeoutMs = 8000L;
                    break;
                case 4:
                    PlayerActivity2.controlsTimeoutMs = 9000L;
                    break;
                case 5:
                    PlayerActivity2.controlsTimeoutMs = 10000L;
                    break;
            }

            SharedPreferences.Editor editor = prefs.edit();
            int keySeed = FirebaseStorage$2.a();
            String keySource = keySeed * 2 % keySeed != 0 ? FirebaseInstanceId$1.b(112, "") : "";
            if (Integer.parseInt("0") == 0) {
                // Persisted with putLong under a computed key, after the switch, so the stored
                // value is whatever the field holds at this point.
                editor = editor.putLong(FirebaseStorage$2.b(keySource, 549), PlayerActivity2.controlsTimeoutMs);
            }
            editor.apply();
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            MenuHelper helper;
            if (Integer.parseInt("0") != 0) {
                helper = null;
            } else {
                reconnectionLayout.setVisibility(View.GONE);
                helper = this;
            }
            helper.verticalList.setVisibility(View.VISIBLE);
            verticalList.requestFocus();
            // The cast expects the playback dialog's SettingsAdapter4.
            RecyclerView.Adapter settingsAdapter = (SettingsAdapter4) verticalList.getAdapter();

            if (settingsAdapter != null) {
                settingsAdapter.notifyItemChanged(6);
            }
        } catch (AdvancedPlaybackSettings$ParseException e) {
        }
    }

    /**
     * Opens the reconnection-time sub-menu only while PlayerActivity2.isMuted is true, a field set
     * by playback option 5 in onBooleanSettingToggled. Otherwise it shows a toast and returns
     * before touching any view. controlsTimeoutMs is mapped back to child 0 to 5, with unknown
     * values falling back to 0, and the index is logged before the button is checked.
     */
    public void initReconnectMenu() {
        if (!PlayerActivity2.isMuted) {
            int seed = StringDecoder.key();
            String messageSource = seed * 5 % seed != 0 ? AttributeContextProto$1.b(100, "") : "";
            int lengthBase = 62;
            int lengthExtra = 1;
            if (Integer.parseInt("0") == 0) {
                lengthBase = 71;
                lengthExtra = 195;
            }
            Toast.makeText(owner, StringDecoder.decode(messageSource, 45, lengthBase + lengthExtra), Toast.LENGTH_SHORT).show();
            return;
        }

        ViewGroup listGroup;
        int listVisibility;
        if (Integer.parseInt("0") != 0) {
            listGroup = null;
            listVisibility = View.VISIBLE;
        } else {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            listGroup = verticalList;
            listVisibility = View.GONE;
        }
        listGroup.setVisibility(listVisibility);
        reconnectionLayout.setVisibility(View.VISIBLE);
        // reconnectionTimeRadioGroup lives in the playback layout, so this needs a dialog opened
        // with isVoD true.
        final RadioGroup buffer = Integer.parseInt("0") != 0 ? null : (RadioGroup) settingsView.findViewById(R.id.reconnectionTimeRadioGroup);
        long timeout = PlayerActivity2.controlsTimeoutMs;
        int childIndex;
        if (timeout == 5000L) {
            childIndex = 0;
        } else if (timeout == 6000L) {
            childIndex = 1;
        } else if (timeout == 7000L) {
            childIndex = 2;
        } else if (timeout == 8000L) {
            childIndex = 3;
        } else if (timeout == 9000L) {
            childIndex = 4;
        } else if (timeout == 10000L) {
            childIndex = 5;
        } else {
            childIndex = 0;
        }

        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.key();
        String prefixSource = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 122, 118);
        if (Integer.parseInt("0") == 0) {
            builder.append(StringDecoder.decode(prefixSource, 9, 4));
        }
        String message = builder.append(childIndex).toString();
        Object[] logArgs = new Object[0];
        RadioButton defaultChild2;
        if (Integer.parseInt("0") != 0) {
            defaultChild2 = null;
        } else {
            Logger.log(message, logArgs);
            // As in initFwRwMenu, the button is checked before the listener is attached, and focus
            // goes to that child.
            defaultChild2 = (RadioButton) buffer.getChildAt(childIndex);
        }
        defaultChild2.setChecked(true);
        buffer.getChildAt(childIndex).requestFocus();
        buffer.setOnCheckedChangeListener((radioGroup, i) -> onReconnectTimeChecked(radioGroup, i));
    }

    /**
     * Listener for the playlist chooser radioGroup. The checked index plus one goes into the
     * static playlistChoice, so the first button gives 1 and the fourth 4, and is persisted with
     * putInt; initPlaylistChooserMenu depends on this 1-based numbering. Then
     * onPlaylistDoChooserLayout closes and row 0 of the general list is refreshed.
     */
    private void onPlaylistChooserChecked(RadioGroup reverse3, RadioGroup playlistChooser, int checkedId) {
        View radioListChooser = reverse3.findViewById(checkedId);
        int index3 = Integer.parseInt("0") != 0 ? 1 : reverse3.indexOfChild((RadioButton) radioListChooser);
        playlistChoice = index3 + 1;

        SharedPreferences.Editor editor = prefs.edit();
        int seed = FirebaseStorage$2.a();
        String keySource = seed * 2 % seed == 0 ? "" : FirebaseInstanceId$1.b(16, "");
        if (Integer.parseInt("0") == 0) {
            editor = editor.putInt(FirebaseStorage$2.b(keySource, 3), playlistChoice);
        }
        editor.apply();
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        View chooserLayout = Integer.parseInt("0") != 0 ? null : settingsView.findViewById(R.id.onPlaylistDoChooserLayout);
        chooserLayout.setVisibility(View.GONE);
        ViewGroup listGroup = verticalList;
        if (Integer.parseInt("0") == 0) {
            listGroup.setVisibility(View.VISIBLE);
            verticalList.requestFocus();
        }
        // The cast expects the general dialog's SettingsAdapter2.
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter2) verticalList.getAdapter();
        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Gated on PlayerActivity2.hasLogo; when it is false the sub-menu is not opened and
     * owner.initPlayer() runs instead. playlistChoice 1 to 4 checks and focuses child
     * playlistChoice minus one, e.g. 3 checks child 2. For any other value no button is checked or
     * focused here.
     */
    public void initPlaylistChooserMenu() {
        if (PlayerActivity2.hasLogo) {
            ViewGroup listGroup;
            int listVisibility;
            if (Integer.parseInt("0") != 0) {
                listGroup = null;
                listVisibility = View.VISIBLE;
            } else {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
                listGroup = verticalList;
                listVisibility = View.GONE;
            }
            listGroup.setVisibility(listVisibility);
            View layoutRoot = settingsView;
            if (Integer.parseInt("0") == 0) {
                layoutRoot.findViewById(R.id.onPlaylistDoChooserLayout).setVisibility(View.VISIBLE);
                layoutRoot = settingsView;
            }
            final RadioGroup buffer = layoutRoot.findViewById(R.id.radioGroup);
            if (playlistChoice == 1) {
                ((RadioButton) buffer.getChildAt(0)).setChecked(true);
                buffer.getChildAt(0).requestFocus();
            } else if (playlistChoice == 2) {
                ((RadioButton) buffer.getChildAt(1)).setChecked(true);
                buffer.getChildAt(1).requestFocus();
            } else if (playlistChoice == 3) {
                ((RadioButton) buffer.getChildAt(2)).setChecked(true);
                buffer.getChildAt(2).requestFocus();
            } else if (playlistChoice == 4) {
                ((RadioButton) buffer.getChildAt(3)).setChecked(true);
                buffer.getChildAt(3).requestFocus();
            }
            // The listener gets the same group twice, once captured and once from the callback.
            buffer.setOnCheckedChangeListener((radioGroup, i) -> onPlaylistChooserChecked(buffer, radioGroup, i));
        } else {
            owner.initPlayer();
        }
    }

    /**
     * Gated on hasLogo like the playlist menu. The inverse of onBufferTimeChecked: -1 checks child
     * 0, 4000 to 10000 check children 1 to 7, and 15000, 20000, 25000 and 30000 check children 8
     * to 11. Example: lastPlayPosition 25000 checks child 10. Any other value leaves every button
     * as it was.
     */
    public void initAutoFullMenu() {
        if (PlayerActivity2.hasLogo) {
            ViewGroup listGroup;
            int listVisibility;
            if (Integer.parseInt("0") != 0) {
                listGroup = null;
                listVisibility = View.VISIBLE;
            } else {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
                listGroup = verticalList;
                listVisibility = View.GONE;
            }
            listGroup.setVisibility(listVisibility);
            View layoutRoot = settingsView;
            if (Integer.parseInt("0") == 0) {
                layoutRoot.findViewById(R.id.autoFullScreenLayout).setVisibility(View.VISIBLE);
                layoutRoot = settingsView;
            }

            final RadioGroup buffer = layoutRoot.findViewById(R.id.autoFullRadioGroup);
            if (PlayerActivity2.lastPlayPosition == -1) {
                ((RadioButton) buffer.getChildAt(0)).setChecked(true);
                buffer.getChildAt(0).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 4 * 1000) {
                ((RadioButton) buffer.getChildAt(1)).setChecked(true);
                buffer.getChildAt(1).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 5 * 1000) {
                ((RadioButton) buffer.getChildAt(2)).setChecked(true);
                buffer.getChildAt(2).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 6 * 1000) {
                ((RadioButton) buffer.getChildAt(3)).setChecked(true);
                buffer.getChildAt(3).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 7 * 1000) {
                ((RadioButton) buffer.getChildAt(4)).setChecked(true);
                buffer.getChildAt(4).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 8 * 1000) {
                ((RadioButton) buffer.getChildAt(5)).setChecked(true);
                buffer.getChildAt(5).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 9 * 1000) {
                ((RadioButton) buffer.getChildAt(6)).setChecked(true);
                buffer.getChildAt(6).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 10 * 1000) {
                ((RadioButton) buffer.getChildAt(7)).setChecked(true);
                buffer.getChildAt(7).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 15 * 1000) {
                ((RadioButton) buffer.getChildAt(8)).setChecked(true);
                buffer.getChildAt(8).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 20 * 1000) {
                ((RadioButton) buffer.getChildAt(9)).setChecked(true);
                buffer.getChildAt(9).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 25 * 1000) {
                ((RadioButton) buffer.getChildAt(10)).setChecked(true);
                buffer.getChildAt(10).requestFocus();
            } else if (PlayerActivity2.lastPlayPosition == 30 * 1000) {
                ((RadioButton) buffer.getChildAt(11)).setChecked(true);
                buffer.getChildAt(11).requestFocus();
            }
            // Choices are handled by onBufferTimeChecked, which writes lastPlayPosition and closes
            // autoFullScreenLayout.
            buffer.setOnCheckedChangeListener((radioGroup, i) -> onBufferTimeChecked(buffer, radioGroup, i));
        } else {
            owner.initPlayer();
        }
    }

    /**
     * Opens bufferLayout of the playback dialog. If PlayerActivity2.userEmail is null the layout
     * is shown with no preselection and this call attaches no listener. Otherwise userEmail is
     * compared with five computed strings, first match deciding, in the order child 2, 3, 1, 4, 0;
     * the last three comparisons ignore case. No match checks nothing but still attaches the
     * listener.
     */
    public void initBufferMenu() {
        ViewGroup listGroup;
        int listVisibility;
        if (Integer.parseInt("0") != 0) {
            listGroup = null;
            listVisibility = View.VISIBLE;
        } else {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            listGroup = verticalList;
            listVisibility = View.GONE;
        }
        listGroup.setVisibility(listVisibility);
        // The layout is made visible before the null check, so the sub-menu opens even when the
        // early return is taken.
        bufferLayout.setVisibility(View.VISIBLE);

        if (PlayerActivity2.userEmail == null) {
            return;
        }
        View layoutRoot = settingsView;
        RadioGroup buffer = null;
        if (Integer.parseInt("0") == 0) {
            buffer = (RadioGroup) layoutRoot.findViewById(R.id.bufferRadioGroup);
        }
        int firstSeed = StringDecoder.key();
        String firstSource = firstSeed * 4 % firstSeed != 0 ? AttributeContextProto$1.b(125, "") : "";
        int firstLength = Integer.parseInt("0") != 0 ? 1 : 238;
        if (PlayerActivity2.userEmail.equals(StringDecoder.decode(firstSource, 102, firstLength))) {
            ((RadioButton) buffer.getChildAt(2)).setChecked(true);
            buffer.getChildAt(2).requestFocus();
        } else {
            int secondSeed = StringDecoder.key();
            if (PlayerActivity2.userEmail.equals(StringDecoder.decode(secondSeed * 3 % secondSeed == 0 ? "" : Interners$2.b("", 69), 37, 310))) {
                ((RadioButton) buffer.getChildAt(3)).setChecked(true);
                buffer.getChildAt(3).requestFocus();
            } else {
                int thirdSeed = StringDecoder.key();
                String thirdSource = thirdSeed * 2 % thirdSeed != 0 ? FirebaseStorage$2.b("", 98) : "";
                int thirdLength = Integer.parseInt("0") != 0 ? 32 : 142;
                if (PlayerActivity2.userEmail.equalsIgnoreCase(StringDecoder.decode(thirdSource, 17, thirdLength))) {
                    ((RadioButton) buffer.getChildAt(1)).setChecked(true);
                    buffer.getChildAt(1).requestFocus();
                } else {
                    int fourthSeed = StringDecoder.key();
                    if (PlayerActivity2.userEmail.equalsIgnoreCase(StringDecoder.decode(fourthSeed * 3 % fourthSeed == 0 ? "" : FirebaseInstanceId$1.b(69, ""), 67, 5))) {
                        ((RadioButton) buffer.getChildAt(4)).setChecked(true);
                        buffer.getChildAt(4).requestFocus();
                    } else {
                        int fifthSeed = StringDecoder.key();
                        if (PlayerActivity2.userEmail.equalsIgnoreCase(StringDecoder.decode(fifthSeed * 5 % fifthSeed == 0 ? "" : FirebaseStorage$2.b("", 113), 16, 4))) {
                            ((RadioButton) buffer.getChildAt(0)).setChecked(true);
                            buffer.getChildAt(0).requestFocus();
                        }
                    }
                }
            }
        }
        // Choices go to onBufferTypeChecked, which recomputes both buffer limits.
        buffer.setOnCheckedChangeListener((radioGroup, i) -> onBufferTypeChecked(radioGroup, i));
    }

    /**
     * Gated on hasLogo. PlayerActivity2.authToken3 is compared with two computed strings; a match
     * checks and focuses child 0 or child 1, and no match leaves both unchecked. authToken3 must
     * not be null here, since equals is called on it.
     */
    public void initCatchUpMenu() {
        if (PlayerActivity2.hasLogo) {
            ViewGroup listGroup;
            int listVisibility;
            if (Integer.parseInt("0") != 0) {
                listGroup = null;
                listVisibility = View.VISIBLE;
            } else {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
                listGroup = verticalList;
                listVisibility = View.GONE;
            }
            listGroup.setVisibility(listVisibility);
            View layoutRoot = settingsView;
            if (Integer.parseInt("0") == 0) {
                layoutRoot.findViewById(R.id.catchUpTypeLayout).setVisibility(View.VISIBLE);
                layoutRoot = settingsView;
            }
            final RadioGroup buffer = layoutRoot.findViewById(R.id.catchupTypeRadioGroup);

            int firstSeed = Interners$2.a();
            if (PlayerActivity2.authToken3.equals(Interners$2.b(firstSeed * 2 % firstSeed == 0 ? "" : FirebaseInstanceId$1.b(24, ""), 41))) {
                ((RadioButton) buffer.getChildAt(0)).setChecked(true);
                ((RadioButton) buffer.getChildAt(0)).requestFocus();
            } else {
                int secondSeed = Interners$2.a();
                String secondSource = secondSeed * 4 % secondSeed != 0 ? FirebaseStorage$2.b("", 109) : "";
                int secondShift = Integer.parseInt("0") != 0 ? 62 : 238;
                if (PlayerActivity2.authToken3.equals(Interners$2.b(secondSource, secondShift))) {
                    ((RadioButton) buffer.getChildAt(1)).setChecked(true);
                    ((RadioButton) buffer.getChildAt(1)).requestFocus();
                }
            }
            // Choices go to onCatchUpTypeChecked, which writes the preference and authToken3
            // together.
            buffer.setOnCheckedChangeListener((radioGroup, i) -> onCatchUpTypeChecked(buffer, radioGroup, i));
        } else {
            owner.initPlayer();
        }

    }

    /**
     * Builds and shows the settings dialog. isVoD true uses playback_layout with SettingsAdapter4
     * and the external-player, buffer, seek-step and reconnection sub-menus; false uses
     * settings_layout with SettingsAdapter2, the source grid and the playlist, auto-fullscreen,
     * catch-up and sources sub-menus. Every view field the other methods use is filled here, so
     * this is the required first call, and each cancel path runs releaseViews to clear them.
     */
    public void show2(boolean isVoD) {
        Dialog dialog;
        if (Integer.parseInt("0") != 0) {
            dialog = null;
        } else {
            // The EPG list is requested from the owner before the dialog is created, and the
            // dialog is published in PlayerActivity2.settingsDialog.
            owner.loadEpgList();
            dialog = DialogUtils.createDialog(context, false);
        }
        PlayerActivity2.settingsDialog = dialog;
        Activity activity = owner;
        LayoutInflater inflater = activity.getLayoutInflater();
        // settings_layout is always inflated first; in playback mode that result is replaced by
        // playback_layout before setContentView, so only one of the two becomes the dialog
        // content.
        settingsView = inflater.inflate(R.layout.settings_layout, null);

        if (isVoD) {
            settingsView = inflater.inflate(R.layout.playback_layout, null);
        }
        dialog.setContentView(settingsView);
        View textRoot;
        MenuHelper textOwner;
        if (Integer.parseInt("0") != 0) {
            textRoot = null;
            textOwner = null;
        } else {
            dialog.show();
            textRoot = settingsView;
            textOwner = this;
        }

        // Looked up in whichever layout was inflated; in playback mode the playbackText view
        // replaces it right after.
        textOwner.statusText = (TextView) textRoot.findViewById(R.id.settingsText);

        if (isVoD) {
            statusText = settingsView.findViewById(R.id.playbackText);
        }
        View dialogView = settingsView;
        View listRoot;
        MenuHelper listOwner;
        int listId;
        if (Integer.parseInt("0") != 0) {
            dialogView = null;
            listRoot = null;
            listOwner = null;
            listId = 1;
        } else {
            listRoot = settingsView;
            listId = R.id.verticalList;
            listOwner = this;
        }
        // Found in both layouts under the same id, so list handling below works in either mode.
        listOwner.verticalList = (ImVerticalList) listRoot.findViewById(listId);
        int mainLayoutId = R.id.mainLayout;
        if (isVoD) {
            // The adapter receives this helper and prefs; every later notifyItemChanged call that
            // casts to SettingsAdapter4 relies on it being set here.
            SettingsAdapter4 settingsAdapter = new SettingsAdapter4(this, prefs, context);
            if (Integer.parseInt("0") == 0) {
                verticalList.setAdapter(settingsAdapter);
            }
            TextView text = statusText;
            int seed = FirebaseInstanceId$1.a();
            String title = FirebaseInstanceId$1.b(170, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(16, ""));
            View layoutRoot;
            MenuHelper target;
            if (Integer.parseInt("0") != 0) {
                layoutRoot = null;
                target = null;
                mainLayoutId = 1;
            } else {
                text.setText(title);
                layoutRoot = settingsView;
                target = this;
            }
            // mainLayout is the transition root for every sub-menu open and close while this
            // dialog is up.
            target.mainLayout = (ViewGroup) layoutRoot.findViewById(mainLayoutId);
            target = this;
            View found = Integer.parseInt("0") != 0 ? null : settingsView.findViewById(R.id.externalPlayerLayout);
            target.externalPlayerLayout = (ViewGroup) found;
            found = settingsView;
            if (Integer.parseInt("0") == 0) {
                target.bufferLayout = (ViewGroup) found.findViewById(R.id.bufferLayout);
            }
            MenuHelper fwRwOwner = this;
            MenuHelper reconnectOwner = null;
            if (Integer.parseInt("0") == 0) {
                fwRwOwner.fwRwLayout = (ViewGroup) settingsView.findViewById(R.id.fwRwLayout);
                reconnectOwner = this;
            }
            // The four playback sub-menus are found only in this branch, which is why their init
            // methods need isVoD true.
            fwRwOwner.reconnectionLayout = (ViewGroup) reconnectOwner.settingsView.findViewById(R.id.reconnectionTimeLayout);

            // With PlayerActivity2.touchEnabled set (general option 9 in onSettingToggled), any
            // touch on the root layout cancels the dialog; returning false lets the touch continue
            // to the touched views.
            if (PlayerActivity2.touchEnabled) {
                LinearLayout linearLayouts = settingsView.findViewById(R.id.playbackMainLayout);
                linearLayouts.setOnTouchListener((v, event) -> {
                    try {
                        dialog.cancel();
                    } catch (AdvancedPlaybackSettings$ParseException e) {
                    }
                    return false;
                });
            }

            // Cancel order matters: settings are backed up while the fields are still set, focus
            // is handed back with code 3, and releaseViews runs last.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        owner.backupSettings();
                        controller.restoreFocus(3);
                        releaseViews();
                    } catch (AdvancedPlaybackSettings$ParseException e) {
                    }
                }
            });
            View keyRoot = dialogView;
            // keyRoot is the inflated playback layout, which onPlaybackKey searches for the
            // external-player views it resets.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onPlaybackKey(keyRoot, dialogInterface, keyCode, event));
        } else {
            // General mode: SettingsAdapter2 gets this helper and prefs, and the casts in the
            // general listeners rely on it.
            SettingsAdapter2 settingsAdapter = new SettingsAdapter2(this, prefs, context);
            if (Integer.parseInt("0") == 0) {
                verticalList.setAdapter(settingsAdapter);
            }
            TextView text = statusText;
            StringBuilder titleBuilder = new StringBuilder();
            int titleFactor;
            if (Integer.parseInt("0") != 0) {
                titleFactor = 0;
            } else {
                // The heading joins the R.string.we resource with a computed suffix; the shift
                // passed below is 17 * 33 = 561 in the branch that runs.
                titleBuilder.append(ResourceStrings.get(R.string.we));
                titleFactor = 17;
            }
            int seed = FirebaseInstanceId$1.a();
            String titleSuffix = FirebaseInstanceId$1.b(titleFactor * 33, seed * 5 % seed == 0 ? "" : FirebaseInstanceId$1.b(54, ""));
            View layoutRoot;
            if (Integer.parseInt("0") != 0) {
                layoutRoot = null;
            } else {
                text.setText(titleBuilder.append(titleSuffix).toString());
                layoutRoot = settingsView;
            }
            // These layouts are captured as locals for the key listener, which checks them in a
            // fixed order.
            LinearLayout onPlaylistDoChooserLayout = (LinearLayout) layoutRoot.findViewById(R.id.onPlaylistDoChooserLayout);
            LinearLayout keepOnTopLayout = Integer.parseInt("0") != 0 ? null : (LinearLayout) settingsView.findViewById(R.id.sourcesLayout);
            View catchUpView = settingsView.findViewById(R.id.catchUpTypeLayout);
            LinearLayout checkPendingLayout;
            MenuHelper gridOwner;
            View gridRoot = null;
            if (Integer.parseInt("0") != 0) {
                gridOwner = null;
                checkPendingLayout = null;
            } else {
                checkPendingLayout = (LinearLayout) catchUpView;
                gridRoot = settingsView;
                gridOwner = this;
            }
            // sourceGrid is set only in this mode, so the source methods need a general dialog.
            gridOwner.sourceGrid = (VerticalGridView) gridRoot.findViewById(R.id.sourceGridView);
            // Looked up without the mode-specific branch used for playback, using R.id.mainLayout
            // directly.
            mainLayout = settingsView.findViewById(mainLayoutId);

            // Same touch-to-cancel rule as in playback mode, on settingsLayout.
            if (PlayerActivity2.touchEnabled) {
                LinearLayout linearLayouts = settingsView.findViewById(R.id.settingsLayout);
                linearLayouts.setOnTouchListener((v, event) -> {
                    try {
                        dialog.cancel();
                    } catch (AdvancedPlaybackSettings$ParseException e) {
                    }
                    return false;
                });
            }

            // Same cancel order as the playback dialog, but focus is handed back with code 4.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        owner.backupSettings();
                        controller.restoreFocus(4);
                        releaseViews();
                    } catch (AdvancedPlaybackSettings$ParseException e) {
                    }
                }
            });
            // Back or menu key closes the open sub-menu and returns to the main list.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Every other key returns false and is left to the dialog's own handling.
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MEDIA_CLOSE) {
                    return false;
                }
                // The transition starts on both key-down and key-up of these two keys, before the
                // action is checked.
                AppUtils.beginSharedAxisTransition(mainLayout, false);
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // On key-down the first visible sub-menu in this order closes: playlist
                    // chooser, sources, auto-fullscreen, catch-up type. Only one closes per press.
                    if (onPlaylistDoChooserLayout.getVisibility() == View.VISIBLE) {
                        onPlaylistDoChooserLayout.setVisibility(View.GONE);
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.requestFocus();
                        return true;
                    }
                    if (keepOnTopLayout.getVisibility() == View.VISIBLE) {
                        keepOnTopLayout.setVisibility(View.GONE);
                        MenuHelper gridHolder;
                        if (Integer.parseInt("0") != 0) {
                            gridHolder = null;
                        } else {
                            verticalList.setVisibility(View.VISIBLE);
                            gridHolder = this;
                        }
                        // Closing the sources layout also drops the grid adapter;
                        // initSourceMenuRaw builds a new one the next time it opens.
                        gridHolder.sourceGrid.setAdapter(null);
                        verticalList.requestFocus();
                        return true;
                    }
                    if (settingsView.findViewById(R.id.autoFullScreenLayout).getVisibility() == View.VISIBLE) {
                        View root = settingsView;
                        if (Integer.parseInt("0") == 0) {
                            root.findViewById(R.id.autoFullScreenLayout).setVisibility(View.GONE);
                        }
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.requestFocus();
                        return true;
                    }
                    if (checkPendingLayout.getVisibility() == View.VISIBLE) {
                        checkPendingLayout.setVisibility(View.GONE);
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.requestFocus();
                        return true;
                    }
                    // No sub-menu open: false leaves the key to the dialog, which handles it as it
                    // would without this listener.
                    return false;
                }
                // On key-up only the playlist chooser and sources layouts are checked; the key is
                // consumed while either of them is visible.
                if (onPlaylistDoChooserLayout.getVisibility() == View.VISIBLE) {
                    return true;
                }
                return keepOnTopLayout.getVisibility() == View.VISIBLE;
            });
        }
        // Both modes end with row 0 selected and the list focused, so D-pad input starts at the
        // top.
        verticalList.setSelectedPosition(0);
        verticalList.requestFocus();
    }

    /**
     * Gated on PlayerActivity2.shouldExitOnError; when false owner.initPlayer() runs instead.
     * Shows an AlertDialog with one EditText filled with PlayerActivity2.appLanguage. The positive
     * button runs saveServerAddress and the negative button cancels; both button labels are
     * computed strings.
     */
    public void showUsernameDialog() {
        if (PlayerActivity2.shouldExitOnError) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            if (Integer.parseInt("0") != 0) {
                alert = null;
            } else {
                alert.setTitle(ResourceStrings.get(R.string.ch_user));
            }
            alert.setMessage(ResourceStrings.get(R.string.choose_user2));

            final EditText input = Integer.parseInt("0") != 0 ? null : new EditText(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            if (Integer.parseInt("0") == 0) {
                input.setLayoutParams(lp);
                alert.setView(input);
            }
            alert.setIcon(R.drawable.edit_icon);

            // The field starts with the current value, so confirming without editing writes the
            // same value back.
            input.setText(PlayerActivity2.appLanguage);

            int seed = StringDecoder.key();
            String positiveSource = seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(61, "") : "";
            alert.setPositiveButton(StringDecoder.decode(positiveSource, 115, 76), (dialog, whichButton) -> saveServerAddress(input, dialog, whichButton));

            int negativeSeed = StringDecoder.key();
            alert.setNegativeButton(StringDecoder.decode(negativeSeed * 4 % negativeSeed == 0 ? "" : StringDecoder.decode("", 81, 54), 113, 148), (dialog, whichButton) -> cancelDialog(dialog, whichButton));

            alert.show();
        } else {
            owner.initPlayer();
        }
    }

    /**
     * Puts the typed text into PlayerActivity2.appLanguage, or a computed default when the field
     * is empty, and writes it to startPrefs rather than prefs. Then row 4 is refreshed, which
     * needs verticalList still set (the settings dialog not yet cancelled) and holding the
     * playback dialog's SettingsAdapter4.
     */
    private void saveServerAddress(EditText input, DialogInterface dialog, int whichButton) {
        if (input.getText().toString().isEmpty()) {
            int seed = FirebaseInstanceId$1.a();
            PlayerActivity2.appLanguage = FirebaseInstanceId$1.b(6, seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(87, ""));
        } else {
            PlayerActivity2.appLanguage = input.getText().toString();
        }

        SharedPreferences.Editor editor;
        int keyShift;
        if (Integer.parseInt("0") != 0) {
            editor = null;
            keyShift = 0;
        } else {
            // startPrefs is the only preferences object this method writes.
            editor = startPrefs.edit();
            keyShift = 104;
        }
        int seed = FirebaseInstanceId$1.a();
        editor.putString(FirebaseInstanceId$1.b(keyShift, seed * 4 % seed != 0 ? AttributeContextProto$1.b(7, "") : ""), PlayerActivity2.appLanguage).apply();
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter4) verticalList.getAdapter();
        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(4);
        }
    }

    /**
     * Cancel button handler for the dialog from showUsernameDialog; nothing is written.
     */
    private static void cancelDialog(DialogInterface dialog, int whichButton) {
        try {
            dialog.cancel();
        } catch (AdvancedPlaybackSettings$ParseException e) {
        }
    }

    /**
     * Clears the view fields once a dialog is cancelled, so this helper no longer holds the
     * dialog's views. After this, every method that reads these fields needs a new show2 call
     * first.
     */
    private void releaseViews() {
        if (Integer.parseInt("0") == 0) {
            verticalList = null;
            fwRwLayout = null;
        }
        settingsView = null;
        statusText = null;
        MenuHelper helper;
        if (Integer.parseInt("0") != 0) {
            helper = null;
        } else {
            reconnectionLayout = null;
            helper = this;
        }
        helper.mainLayout = null;
        externalPlayerLayout = null;
        bufferLayout = null;
    }

    /**
     * PackageSelectListener callback; showAppList gives this helper to LivePlayerAdapter as its
     * listener. Stores the picked package name and its label, reloads PlayerActivity2.currentTitle
     * and cacheKey from prefs with computed defaults, then closes the external player sub-menu and
     * refreshes row 0 of the playback list.
     */
    @Override
    public void saveAppInfo(PackageInfo packageInfo) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String label = Integer.parseInt("0") != 0 ? null : applicationInfo.loadLabel(owner.getPackageManager()).toString();
        String packageName = packageInfo.packageName;
        SharedPreferences.Editor editor = prefs.edit();
        int packageSeed = FirebaseStorage$2.a();
        String packageKeySource = packageSeed * 5 % packageSeed != 0 ? StringDecoder.decode("", 30, 13) : "";
        int packageKeyShift = Integer.parseInt("0") != 0 ? 1 : 304;
        editor = editor.putString(FirebaseStorage$2.b(packageKeySource, packageKeyShift), packageName);
        int labelSeed = FirebaseStorage$2.a();
        String labelKeySource = labelSeed * 5 % labelSeed != 0 ? Interners$2.b("", 85) : "";
        int labelKeyShift = Integer.parseInt("0") != 0 ? 33 : 140;
        // The package name and label are put on one editor and saved with a single apply.
        editor.putString(FirebaseStorage$2.b(labelKeySource, labelKeyShift), label).apply();

        SharedPreferences preferences = prefs;
        int titleSeed = FirebaseStorage$2.a();
        String titleKey = FirebaseStorage$2.b(titleSeed * 4 % titleSeed != 0 ? FirebaseInstanceId$1.b(114, "") : "", 15);
        int titleDefaultSeed = FirebaseStorage$2.a();
        String titleDefault = titleDefaultSeed * 3 % titleDefaultSeed == 0 ? "" : Interners$2.b("", 59);
        if (Integer.parseInt("0") == 0) {
            titleDefault = FirebaseStorage$2.b(titleDefault, 86);
        }
        // currentTitle and cacheKey are read back from prefs after the write, each falling back to
        // a computed default when its key is missing.
        PlayerActivity2.currentTitle = preferences.getString(titleKey, titleDefault);
        int cacheSeed = FirebaseStorage$2.a();
        String cacheKeyName = FirebaseStorage$2.b(cacheSeed * 4 % cacheSeed != 0 ? FirebaseInstanceId$1.b(117, "") : "", Integer.parseInt("0") != 0 ? 1 : 216);
        int cacheDefaultSeed = FirebaseStorage$2.a();
        String cacheDefaultSource = cacheDefaultSeed * 4 % cacheDefaultSeed == 0 ? "" : FirebaseInstanceId$1.b(74, "");
        int cacheDefaultShift = Integer.parseInt("0") != 0 ? 1 : 170;
        PlayerActivity2.cacheKey = preferences.getString(cacheKeyName, FirebaseStorage$2.b(cacheDefaultSource, cacheDefaultShift));

        ViewGroup closing;
        if (Integer.parseInt("0") != 0) {
            closing = null;
        } else {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            closing = externalPlayerLayout;
        }
        closing.setVisibility(View.GONE);
        ViewGroup listGroup = verticalList;
        if (Integer.parseInt("0") == 0) {
            listGroup.setVisibility(View.VISIBLE);
            verticalList.requestFocus();
        }

        // The cast expects the playback dialog's SettingsAdapter4.
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter4) verticalList.getAdapter();

        if (settingsAdapter != null) {
            settingsAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Removes a source locally and, when configured, remotely. The entry is read first so it can
     * still be passed to FirestoreHelper after removal. An out-of-range position throws from get,
     * which the outer catch prints, leaving the list, file and grid unchanged.
     */
    @Override
    public void removeSource(int position) {
        try {
            ChannelGroup source = PlayerActivity2.channels2.get(position);
            try {
                // A failure inside remove is printed and the method goes on to export and redraw
                // the list.
                PlayerActivity2.channels2.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<ChannelGroup> sources = PlayerActivity2.channels2;
            CollectionReference collectionReference = null;
            CatchupSourceAdapter adapter2;
            if (Integer.parseInt("0") != 0) {
                adapter2 = null;
            } else {
                // The list is exported after the removal, then the grid gets a fresh adapter and
                // focus.
                DataExporter.exportItemsJson(sources, context);
                adapter2 = new CatchupSourceAdapter(PlayerActivity2.channels2, context, this);
            }
            VerticalGridView grid = sourceGrid;
            grid.setAdapter(adapter2);
            grid.requestFocus();

            // Remote removal runs when isFirstRun2 or useFirestore is set. With useFirestore the
            // target is a sub-collection reached through collection(who), then
            // document(date_list), then a computed name; otherwise it is defaultCollection.
            // PlayerActivity2.documentId, useFirestore and userId2 are passed along.
            if (PlayerActivity2.isFirstRun2 || PlayerActivity2.useFirestore) {
                CollectionReference target;
                if (PlayerActivity2.useFirestore) {
                    int documentNameId;
                    if (Integer.parseInt("0") != 0) {
                        documentNameId = 1;
                    } else {
                        collectionReference = firestore.collection(ResourceStrings.get(R.string.who));
                        documentNameId = R.string.date_list;
                    }
                    DocumentReference document = collectionReference.document(ResourceStrings.get(documentNameId));
                    int seed = StringDecoder.key();
                    String nameSource = seed * 2 % seed != 0 ? Interners$2.b("", 109) : "";
                    int nameLength = Integer.parseInt("0") != 0 ? 4 : 130;
                    target = document.collection(StringDecoder.decode(nameSource, 28, nameLength));
                } else {
                    target = defaultCollection;
                }
                FirestoreHelper.removeSource(source, target, PlayerActivity2.documentId, context, PlayerActivity2.useFirestore, PlayerActivity2.userId2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the external-player sub-menu of the playback dialog. The installed package list is
     * read on the calling thread, filtering runs on Schedulers.io(), and showAppList runs on the
     * main thread after completion, so the RecyclerView is only touched on the main thread. The
     * two fixed options call resetSource(0) and resetSource(1). Any exception during setup shows a
     * toast instead.
     */
    public void loadInstalledApps() {
        try {
            if (PlayerActivity2.shouldExitOnError) {
                ViewGroup listGroup;
                int listVisibility;
                if (Integer.parseInt("0") != 0) {
                    listGroup = null;
                    listVisibility = View.VISIBLE;
                } else {
                    AppUtils.beginSharedAxisTransition(mainLayout, true);
                    listGroup = verticalList;
                    listVisibility = View.GONE;
                }
                listGroup.setVisibility(listVisibility);
                // externalPlayerLayout is found only in playback mode.
                externalPlayerLayout.setVisibility(View.VISIBLE);
                ProgressBar loading = (ProgressBar) (Integer.parseInt("0") != 0 ? null : settingsView.findViewById(R.id.loading));
                LinearLayout exoPlayerImage;
                MenuHelper helper;
                if (Integer.parseInt("0") != 0) {
                    exoPlayerImage = null;
                    helper = null;
                } else {
                    exoPlayerImage = (LinearLayout) settingsView.findViewById(R.id.exoplayer);
                    helper = this;
                }
                LinearLayout vlcLayout = (LinearLayout) helper.settingsView.findViewById(R.id.vlc);
                View listRoot;
                int listId;
                if (Integer.parseInt("0") != 0) {
                    vlcLayout = null;
                    listRoot = null;
                    listId = 1;
                } else {
                    listRoot = settingsView;
                    listId = R.id.externalPlayerRecyclerView;
                }
                LinearLayout vlcPlayerImage = vlcLayout;

                RecyclerView rvListApkApp = (RecyclerView) listRoot.findViewById(listId);
                List<PackageInfo> pkgAppsList = context.getPackageManager().getInstalledPackages(0);
                List<PackageInfo> list = new ArrayList<>();

                Channel currentItem = PlayerActivity2.currentItem;
                // With no current item the name list is empty, so filtering keeps nothing and only
                // the two fixed options appear next to an empty list.
                List<String> exoPlayerPackageList2 = currentItem == null ? new ArrayList<>() : AppUtils.findVideoPlayers(context, currentItem.getDescription());
                CompletableOnSubscribe onSubscribe = e -> filterInstalledApps(pkgAppsList, exoPlayerPackageList2, list, e);

                Completable observable;
                if (Integer.parseInt("0") != 0) {
                    observable = null;
                } else {
                    // The Completable runs filterInstalledApps on an io thread, and completion is
                    // delivered on the Android main thread.
                    observable = Completable.create(onSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }
                Action onLoaded = () -> showAppList(loading, rvListApkApp, vlcPlayerImage, exoPlayerImage, list);
                // subscribe starts the work; doOnComplete sits after observeOn, so showAppList
                // runs on the main thread.
                observable.doOnComplete(onLoaded).subscribe();
                // The two fixed options work before the app list has loaded, since their listeners
                // are attached right after subscribing.
                exoPlayerImage.setOnClickListener(v -> onFirstOptionClick(v));
                vlcPlayerImage.setOnClickListener(v -> onSecondOptionClick(v));
            } else {
                owner.initPlayer();
            }
        } catch (Exception e) {
            Context toastContext;
            int messageShift;
            if (Integer.parseInt("0") != 0) {
                toastContext = null;
                messageShift = 0;
            } else {
                toastContext = context;
                messageShift = 284;
            }
            int seed = FirebaseInstanceId$1.a();
            Toast.makeText(toastContext, FirebaseInstanceId$1.b(messageShift, seed * 4 % seed != 0 ? AttributeContextProto$1.b(62, "") : ""), Toast.LENGTH_SHORT).show();
        }
    }

    private void onFirstOptionClick(View v) {
        try {
            resetSource(0);
        } catch (AdvancedPlaybackSettings$ParseException e) {
        }
    }

    private void onSecondOptionClick(View v) {
        try {
            resetSource(1);
        } catch (AdvancedPlaybackSettings$ParseException e) {
        }
    }

    /**
     * Runs on the io scheduler and fills list, which showAppList reads only after completion. A
     * package is kept when it has no FLAG_SYSTEM bit and some entry of exoPlayerPackageList
     * contains its label as a substring; e.g. an entry "my video player" keeps an app labelled
     * "video player". The break adds each package at most once. A failure on one package skips
     * only that package, and onComplete always runs so the UI step follows.
     */
    private void filterInstalledApps(List<PackageInfo> pkgAppsList, List<String> exoPlayerPackageList, List<PackageInfo> list, CompletableEmitter appFilterCallback2) {
        for (int i = 0; i < pkgAppsList.size(); i++) {
            try {
                PackageInfo packageInfo = pkgAppsList.get(i);
                String title = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                // Only non-system apps named in the current item's package list are offered.
                boolean isSystemPackage = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                if (!isSystemPackage) {
                    for (String name : exoPlayerPackageList) {
                        if (name.contains(title)) {
                            list.add(packageInfo);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Called after the loop even when nothing matched, so the spinner is hidden in every case.
        appFilterCallback2.onComplete();
    }

    /**
     * Main-thread completion step: hides the spinner, shows the app list and both fixed options,
     * and gives the list a LivePlayerAdapter that receives this helper. The custom LayoutManager
     * is set only when touchEnabled is true. layoutList is the exoplayer option layout from
     * loadInstalledApps, so focus lands on that option.
     */
    private void showAppList(ProgressBar loadingBar, RecyclerView rvListApkApp, LinearLayout layoutListVLC, LinearLayout layoutList, List<PackageInfo> list) {
        loadingBar.setVisibility(View.GONE);
        if (Integer.parseInt("0") == 0) {
            rvListApkApp.setVisibility(View.VISIBLE);
            layoutListVLC.setVisibility(View.VISIBLE);
        }
        layoutList.setVisibility(View.VISIBLE);
        rvListApkApp.setHasFixedSize(true);
        if (PlayerActivity2.touchEnabled) {
            rvListApkApp.setLayoutManager(new LayoutManager(context));
        }

        rvListApkApp.setAdapter(new LivePlayerAdapter(list, context, this));
        layoutList.requestFocus();
    }

    // Back or menu key pressed in the playback dialog closes the open sub-menu.
    private boolean onPlaybackKey(View view, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Sub-menus are checked in this order: external player, buffer, reconnection, seek step;
        // the first visible one closes and the key is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            ViewGroup target = null;
            // Closing the external player sub-menu also shows the spinner again, hides both fixed
            // options and the app list, and clears its adapter, putting the views back in the
            // state loadInstalledApps starts from.
            if (externalPlayerLayout.getVisibility() == View.VISIBLE) {
                ViewGroup closing;
                int closingVisibility;
                if (Integer.parseInt("0") != 0) {
                    closing = null;
                    closingVisibility = View.VISIBLE;
                } else {
                    verticalList.setVisibility(View.VISIBLE);
                    closing = externalPlayerLayout;
                    closingVisibility = View.GONE;
                }
                closing.setVisibility(closingVisibility);
                verticalList.requestFocus();
                ProgressBar loading = Integer.parseInt("0") != 0 ? null : (ProgressBar) view.findViewById(R.id.loading);
                loading.setVisibility(View.VISIBLE);

                View found = view.findViewById(R.id.exoplayer);
                LinearLayout exoPlayerImage;
                if (Integer.parseInt("0") != 0) {
                    exoPlayerImage = null;
                } else {
                    exoPlayerImage = (LinearLayout) found;
                    found = view.findViewById(R.id.vlc);
                }
                LinearLayout vlcPlayerImage = (LinearLayout) found;
                found = view.findViewById(R.id.externalPlayerRecyclerView);
                if (Integer.parseInt("0") == 0) {
                    RecyclerView externalPlayerRecyclerView = (RecyclerView) found;
                    externalPlayerRecyclerView.setAdapter(null);
                    target = externalPlayerRecyclerView;
                }

                exoPlayerImage.setVisibility(View.GONE);
                vlcPlayerImage.setVisibility(View.GONE);
                target.setVisibility(View.GONE);
                return true;
            }
            if (bufferLayout.getVisibility() == View.VISIBLE) {
                if (Integer.parseInt("0") == 0) {
                    bufferLayout.setVisibility(View.GONE);
                    target = verticalList;
                }
                target.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            if (reconnectionLayout.getVisibility() == View.VISIBLE) {
                if (Integer.parseInt("0") == 0) {
                    reconnectionLayout.setVisibility(View.GONE);
                    target = verticalList;
                }
                target.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            if (fwRwLayout.getVisibility() == View.VISIBLE) {
                if (Integer.parseInt("0") == 0) {
                    fwRwLayout.setVisibility(View.GONE);
                    target = verticalList;
                }
                target.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
        }
        // Other keys, key-up events, and a back press with no sub-menu open return false and are
        // left to the dialog.
        return false;
    }

    /**
     * Sets the heading for the highlighted row of the general list. Each index 0 to 11 has its own
     * text, either from resources or a computed string, and any other index leaves the text
     * unchanged. A null adapter makes requireNonNull throw NullPointerException before any text
     * changes; that exception is not caught here.
     */
    public void setStatusText(SettingsAdapter2 settingsAdapter2, int i2) {
        try {
            Objects.requireNonNull(settingsAdapter2);
            if (i2 == 0) {
                TextView text = statusText;
                StringBuilder builder;
                int textId = 1;
                if (Integer.parseInt("0") != 0) {
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    textId = R.string.we;
                }
                // Index 0 joins the R.string.we resource with a computed suffix, the same pattern
                // show2 uses for the initial heading.
                builder.append(ResourceStrings.get(textId));
                int seed = FirebaseInstanceId$1.a();
                text.setText(builder.append(FirebaseInstanceId$1.b(24, seed * 5 % seed != 0 ? Interners$2.b("", 70) : "")).toString());
            } else if (i2 == 1) {
                statusText.setText(ResourceStrings.get(R.string.ssx));
            } else if (i2 == 2) {
                int seed = FirebaseInstanceId$1.a();
                statusText.setText(FirebaseInstanceId$1.b(3, seed * 5 % seed != 0 ? AttributeContextProto$1.b(63, "") : ""));
            } else if (i2 == 3) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") != 0 ? 1 : 64;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 37) : ""));
            } else if (i2 == 4) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") != 0 ? 1 : 84;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(85, "") : ""));
            } else if (i2 == 6) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") != 0 ? 1 : 196;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 49)));
            } else if (i2 == 7) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") != 0 ? 1 : 372;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(85, "") : ""));
            } else if (i2 == 8) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") != 0 ? 1 : 164;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 5 % seed != 0 ? Interners$2.b("", 33) : ""));
            } else if (i2 == 9) {
                int seed = FirebaseInstanceId$1.a();
                statusText.setText(FirebaseInstanceId$1.b(-12, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(28, "")));
            } else if (i2 == 10) {
                int seed = FirebaseInstanceId$1.a();
                statusText.setText(FirebaseInstanceId$1.b(-3, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 118, 70)));
            } else if (i2 == 11) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") == 0 ? 110 : 1;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 5 % seed != 0 ? Interners$2.b("", 121) : ""));
            } else if (i2 == 5) {
                TextView text = statusText;
                int textShift = Integer.parseInt("0") != 0 ? 1 : 102;
                int seed = FirebaseInstanceId$1.a();
                text.setText(FirebaseInstanceId$1.b(textShift, seed * 2 % seed == 0 ? "" : FirebaseInstanceId$1.b(1, "")));
            }
        } catch (AdvancedPlaybackSettings$ParseException e) {
        }
    }

    /**
     * Sets the heading for the highlighted row of the playback list for indices 0 to 9; any other
     * index leaves it unchanged. Indices 5 and 6 build the same three-part text from reconnect1,
     * reconnec2 and reconnect2. A null adapter throws NullPointerException.
     */
    public void setPlaybackStatusText(SettingsAdapter4 settingsAdapter4, int currentSelectedVod) {
        Objects.requireNonNull(settingsAdapter4);
        int textId = 1;
        if (currentSelectedVod == 0) {
            int seed = FirebaseStorage$2.a();
            statusText.setText(FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 1, 116), 4));
        } else if (currentSelectedVod == 1) {
            statusText.setText(ResourceStrings.get(R.string.vf));
        } else if (currentSelectedVod == 2) {
            TextView text = statusText;
            StringBuilder str;
            if (Integer.parseInt("0") != 0) {
                str = null;
            } else {
                str = new StringBuilder();
                textId = R.string.audo1;
            }
            // Index 2 joins three audio resources and a computed suffix.
            str.append(ResourceStrings.get(textId));
            String audioPart = ResourceStrings.get(R.string.audio2);
            if (Integer.parseInt("0") == 0) {
                str.append(audioPart);
                str.append(ResourceStrings.get(R.string.audio3));
            }
            int seed = FirebaseStorage$2.a();
            text.setText(str.append(FirebaseStorage$2.b(seed * 2 % seed != 0 ? AttributeContextProto$1.b(8, "") : "", 150)).toString());
        } else if (currentSelectedVod == 3) {
            int seed = FirebaseStorage$2.a();
            statusText.setText(FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 105, 40), 230));
        } else if (currentSelectedVod == 5) {
            TextView text = statusText;
            StringBuilder str;
            if (Integer.parseInt("0") != 0) {
                str = null;
            } else {
                str = new StringBuilder();
                textId = R.string.reconnect1;
            }
            str.append(ResourceStrings.get(textId));
            String reconnectPart = ResourceStrings.get(R.string.reconnec2);
            text.setText(str.append(reconnectPart).append(ResourceStrings.get(R.string.reconnect2)).toString());
        } else if (currentSelectedVod == 6) {
            TextView text = statusText;
            StringBuilder str = null;
            if (Integer.parseInt("0") == 0) {
                str = new StringBuilder();
                textId = R.string.reconnect1;
            }
            text.setText(str.append(ResourceStrings.get(textId)).append(ResourceStrings.get(R.string.reconnec2))
                    .append(ResourceStrings.get(R.string.reconnect2)).toString());
        } else if (currentSelectedVod == 7) {
            int seed = FirebaseStorage$2.a();
            statusText.setText(FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : Interners$2.b("", 110), 232));
        } else if (currentSelectedVod == 8) {
            statusText.setText(ResourceStrings.get(R.string.sss));
        } else if (currentSelectedVod == 4) {
            statusText.setText(ResourceStrings.get(R.string.use_diff_agent));
        } else if (currentSelectedVod == 9) {
            TextView text = statusText;
            StringBuilder str = null;
            if (Integer.parseInt("0") == 0) {
                str = new StringBuilder();
                textId = R.string.keep_on;
            }
            text.setText(str.append(ResourceStrings.get(textId)).append(ResourceStrings.get(R.string.keep_off)).toString());
        }
    }

    /**
     * Writes a toggled switch from the general list to prefs and, for most positions, to a static
     * field on PlayerActivity2. Positions 3, 4 and 8 are gated on shouldExitOnError: 3 and 8 show
     * the buy dialog when it is false, 4 calls initPlayer. Positions not handled below, such as 0,
     * 5, 6 and 7, change nothing.
     */
    public void onSettingToggled(SettingsAdapter2 settingsAdapter2, boolean enabled, int position) {
        Objects.requireNonNull(settingsAdapter2);
        if (position == 1) {
            SharedPreferences.Editor editor = prefs.edit();
            // Position 1 is stored under the R.string.start2 resource key with no static field.
            editor.putBoolean(ResourceStrings.get(R.string.start2), enabled);
            editor.apply();
        } else if (position == 8) {
            if (PlayerActivity2.shouldExitOnError) {
                // Position 8 is stored inverted: switching on writes false to both isLoading5 and
                // the R.string.ddd preference.
                PlayerActivity2.isLoading5 = !enabled;
                prefs.edit().putBoolean(ResourceStrings.get(R.string.ddd), !enabled).apply();
            } else {
                owner.showBuyDialog();
            }
        } else {
            SharedPreferences.Editor editor = null;
            if (position == 3) {
                if (PlayerActivity2.shouldExitOnError) {
                    int seed = 1;
                    int keyShift;
                    if (Integer.parseInt("0") != 0) {
                        keyShift = 1;
                    } else {
                        editor = prefs.edit();
                        seed = AttributeContextProto$1.a();
                        keyShift = 5;
                    }
                    editor.putBoolean(AttributeContextProto$1.b(keyShift, seed * 5 % seed != 0 ? StringDecoder.decode("", 41, 56) : ""), enabled).apply();
                    PlayerActivity2.autoExit = enabled;
                    // Position 3 sets autoExit and passes its inverse to applyDisplayOption, so
                    // switching on calls applyDisplayOption(false).
                    owner.applyDisplayOption(!enabled);
                } else {
                    owner.showBuyDialog();
                }
            } else if (position == 4) {
                if (PlayerActivity2.shouldExitOnError) {
                    int keyShift;
                    if (Integer.parseInt("0") != 0) {
                        keyShift = 0;
                    } else {
                        editor = prefs.edit();
                        keyShift = 288;
                    }
                    int seed = AttributeContextProto$1.a();
                    editor.putBoolean(AttributeContextProto$1.b(keyShift, seed * 3 % seed != 0 ? AttributeContextProto$1.b(11, "") : ""), enabled).apply();
                    PlayerActivity2.checkPending = enabled;
                    // Position 4 passes the inverse of the current autoExit rather than its own
                    // value, the same argument position 3 last passed.
                    owner.applyDisplayOption(!PlayerActivity2.autoExit);
                } else {
                    owner.initPlayer();
                }
            } else if (position == 2) {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    keyShift = 288;
                }
                int seed = AttributeContextProto$1.a();
                editor.putBoolean(AttributeContextProto$1.b(keyShift, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 28)), enabled).apply();
                // Position 2 is stored and copied to dialogShown without any gate.
                PlayerActivity2.dialogShown = enabled;
            } else if (position == 10) {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 226;
                }
                int seed = AttributeContextProto$1.a();
                editor.putBoolean(AttributeContextProto$1.b(keyShift, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 80)), enabled).apply();
                PlayerActivity2.enableOffline = enabled;
            } else if (position == 11) {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 292;
                }
                int seed = AttributeContextProto$1.a();
                editor.putBoolean(AttributeContextProto$1.b(keyShift, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(86, "")), enabled).apply();
                PlayerActivity2.autoPlayEnabled = enabled;
            } else if (position == 9) {
                // Position 9 stores an int rather than a boolean: 0 when enabled and -1 when
                // disabled, while touchEnabled holds the boolean. show2 reads touchEnabled for its
                // touch-to-cancel listener, and showAppList reads it for its layout manager.
                if (enabled) {
                    int seed = 1;
                    int keyShift;
                    if (Integer.parseInt("0") != 0) {
                        keyShift = 1;
                    } else {
                        editor = prefs.edit();
                        seed = AttributeContextProto$1.a();
                        keyShift = 3;
                    }
                    editor.putInt(AttributeContextProto$1.b(keyShift, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 126, 86)), 0).apply();
                } else {
                    int keyShift = 1;
                    if (Integer.parseInt("0") == 0) {
                        editor = prefs.edit();
                        keyShift = 165;
                    }
                    int seed = AttributeContextProto$1.a();
                    editor.putInt(AttributeContextProto$1.b(keyShift, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(62, "")), -1).apply();
                }
                PlayerActivity2.touchEnabled = enabled;
            }
        }
    }

    /**
     * Writes a toggled switch from the playback list to prefs and a static field. Positions 3 and
     * 5 are gated on shouldExitOnError and show the buy dialog otherwise; position 8 calls
     * initPlayer instead. Indices other than 2, 3, 5, 8 and 9 change nothing.
     */
    public void onBooleanSettingToggled(SettingsAdapter4 settingsAdapter4, boolean newValue, int currentSelectedVod) {
        Objects.requireNonNull(settingsAdapter4);
        SharedPreferences.Editor editor = null;
        if (currentSelectedVod == 2) {
            int seed = 1;
            int keyShift;
            if (Integer.parseInt("0") != 0) {
                keyShift = 1;
            } else {
                editor = prefs.edit();
                seed = FirebaseInstanceId$1.a();
                keyShift = 301;
            }
            editor.putBoolean(FirebaseInstanceId$1.b(keyShift, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(61, "")), newValue).apply();
            PlayerActivity2.billingConnected = newValue;
            try {
                // After position 2 changes, the player is released and stopped; failures are
                // printed so the preference change still stands.
                owner.releasePlayer();
                owner.stopPlayback(false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentSelectedVod == 3) {
            if (PlayerActivity2.shouldExitOnError) {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 1;
                } else {
                    editor = prefs.edit();
                    keyShift = 264;
                }
                int seed = FirebaseInstanceId$1.a();
                editor.putBoolean(FirebaseInstanceId$1.b(keyShift, seed * 4 % seed != 0 ? Interners$2.b("", 107) : ""), newValue).apply();
                PlayerActivity2.fpsDisplayEnabled = newValue;
            } else {
                owner.showBuyDialog();
            }
        } else if (currentSelectedVod == 5) {
            if (PlayerActivity2.shouldExitOnError) {
                int keyShift;
                if (Integer.parseInt("0") != 0) {
                    keyShift = 0;
                } else {
                    editor = prefs.edit();
                    keyShift = 262;
                }
                int seed = FirebaseInstanceId$1.a();
                editor.putBoolean(FirebaseInstanceId$1.b(keyShift, seed * 3 % seed != 0 ? Interners$2.b("", 7) : ""), newValue).apply();
                // Position 5 sets isMuted, the flag initReconnectMenu checks before it opens.
                PlayerActivity2.isMuted = newValue;
            } else {
                owner.showBuyDialog();
            }
        } else if (currentSelectedVod == 8) {
            if (PlayerActivity2.shouldExitOnError) {
                // Position 8 is stored under the R.string.preview resource key.
                prefs.edit().putBoolean(ResourceStrings.get(R.string.preview), newValue).apply();
                PlayerActivity2.checkDebugFlag = newValue;
            } else {
                owner.initPlayer();
            }
        } else if (currentSelectedVod == 9) {
            int seed = 1;
            int keyShift;
            if (Integer.parseInt("0") != 0) {
                keyShift = 1;
            } else {
                editor = prefs.edit();
                seed = FirebaseInstanceId$1.a();
                keyShift = 32;
            }
            editor.putBoolean(FirebaseInstanceId$1.b(keyShift, seed * 3 % seed != 0 ? AttributeContextProto$1.b(67, "") : ""), newValue).apply();
            PlayerActivity2.isCached = newValue;
            try {
                // Position 9 sets the keep-content flag on both player views; a failure is printed
                // after the preference is already written.
                playerView.setKeepContentOnPlayerReset(newValue);
                secondaryPlayerView.setKeepContentOnPlayerReset(newValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects one of the two fixed players: position 0 and any other value each write their own
     * pair of computed strings and show a toast, and only position 0 also reloads the
     * TimeShiftController preferences. Both paths then reload currentTitle and cacheKey, close the
     * external player sub-menu, restart the players and refresh row 0 of the playback list. Any
     * exception is printed and ends the method early.
     */
    public void resetSource(int position) {
        try {
            if (position == 0) {
                SharedPreferences.Editor editor = prefs.edit();
                int keySeed = Interners$2.a();
                String keySource = keySeed * 2 % keySeed != 0 ? StringDecoder.decode("", 115, 15) : "";
                String playerKey = Interners$2.b(keySource, 5);
                int valueSeed = Interners$2.a();
                String valueSource = valueSeed * 3 % valueSeed != 0 ? StringDecoder.decode("", 67, 95) : "";
                int idSeed;
                if (Integer.parseInt("0") != 0) {
                    idSeed = 1;
                } else {
                    // Both strings for position 0 go on one editor and are saved together by the
                    // apply at the next write.
                    editor = editor.putString(playerKey, Interners$2.b(valueSource, 1715));
                    idSeed = Interners$2.a();
                }
                String playerIdKey = Interners$2.b(idSeed * 2 % idSeed != 0 ? FirebaseStorage$2.b("", 22) : "", 64);
                int idValueSeed = Interners$2.a();
                String idValueSource = idValueSeed * 3 % idValueSeed == 0 ? "" : FirebaseStorage$2.b("", 90);
                if (Integer.parseInt("0") == 0) {
                    editor.putString(playerIdKey, Interners$2.b(idValueSource, 153)).apply();
                }
                int toastSeed = Interners$2.a();
                String toastSource = toastSeed * 4 % toastSeed != 0 ? Interners$2.b("", 40) : "";
                int toastShift = Integer.parseInt("0") != 0 ? 51 : 138;
                Toast.makeText(owner, Interners$2.b(toastSource, toastShift), Toast.LENGTH_SHORT).show();
                // Runs after the toast, so the time-shift settings are reloaded from the values
                // just written.
                TimeShiftController.getInstance(owner).loadPreferences();
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                int keySeed = Interners$2.a();
                String playerKey = Interners$2.b(keySeed * 5 % keySeed != 0 ? Interners$2.b("", 86) : "", 3);
                int valueSeed = Interners$2.a();
                SharedPreferences.Editor playerEditor = editor.putString(playerKey,
                        Interners$2.b(valueSeed * 4 % valueSeed != 0 ? FirebaseInstanceId$1.b(76, "") : "", Integer.parseInt("0") != 0 ? 1 : 120));
                int idSeed = Interners$2.a();
                String playerIdKey = Interners$2.b(idSeed * 2 % idSeed != 0 ? AttributeContextProto$1.b(1, "") : "", Integer.parseInt("0") != 0 ? 1 : 118);
                int idValueSeed = Interners$2.a();
                String idValueSource = idValueSeed * 5 % idValueSeed != 0 ? AttributeContextProto$1.b(78, "") : "";
                if (Integer.parseInt("0") == 0) {
                    // The second pair is also chained on one editor and saved with one apply.
                    playerEditor.putString(playerIdKey, Interners$2.b(idValueSource, 99)).apply();
                }
                int toastSeed = Interners$2.a();
                Toast.makeText(owner, Interners$2.b(toastSeed * 2 % toastSeed == 0 ? "" : Interners$2.b("", 78), 94), Toast.LENGTH_SHORT).show();
            }

            // currentTitle and cacheKey are read back from prefs with computed defaults, as
            // saveAppInfo does.
            SharedPreferences preferences = prefs;
            int titleSeed = Interners$2.a();
            String titleKey = Interners$2.b(titleSeed * 4 % titleSeed != 0 ? Interners$2.b("", 93) : "", 92);
            int titleDefaultSeed = Interners$2.a();
            String titleDefaultSource = titleDefaultSeed * 3 % titleDefaultSeed != 0 ? FirebaseInstanceId$1.b(49, "") : "";
            int titleDefaultShift = Integer.parseInt("0") != 0 ? 1 : 338;
            PlayerActivity2.currentTitle = preferences.getString(titleKey, Interners$2.b(titleDefaultSource, titleDefaultShift));
            SharedPreferences cachePreferences = prefs;
            int cacheSeed = Interners$2.a();
            String cacheKeySource = cacheSeed * 4 % cacheSeed != 0 ? StringDecoder.decode("", 80, 1) : "";
            int cacheKeyShift = Integer.parseInt("0") != 0 ? 53 : 346;
            String cacheKeyName = Interners$2.b(cacheKeySource, cacheKeyShift);
            int cacheDefaultSeed = Interners$2.a();
            String cacheDefaultSource = cacheDefaultSeed * 4 % cacheDefaultSeed == 0 ? "" : AttributeContextProto$1.b(17, "");
            int cacheDefaultShift = Integer.parseInt("0") != 0 ? 1 : 70;
            PlayerActivity2.cacheKey = cachePreferences.getString(cacheKeyName, Interners$2.b(cacheDefaultSource, cacheDefaultShift));

            ViewGroup closing;
            if (Integer.parseInt("0") != 0) {
                closing = null;
            } else {
                AppUtils.beginSharedAxisTransition(mainLayout, false);
                closing = externalPlayerLayout;
            }
            closing.setVisibility(View.GONE);
            ViewGroup listGroup = verticalList;
            if (Integer.parseInt("0") == 0) {
                listGroup.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
            }
            // Restart order: release the main player, release the second player, create both
            // again, then stopPlayback(false, false).
            owner.releasePlayer();
            PlayerActivity2 activity = owner;
            MenuHelper helper = null;
            if (Integer.parseInt("0") == 0) {
                activity.releasePlayer2();
                owner.initPlayers();
                helper = this;
            }
            helper.owner.stopPlayback(false, false);
            // The cast expects the playback dialog's SettingsAdapter4; the refresh is skipped when
            // the list has no adapter.
            RecyclerView.Adapter settingsAdapter2 = (SettingsAdapter4) verticalList.getAdapter();
            if (settingsAdapter2 != null) {
                settingsAdapter2.notifyItemChanged(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
