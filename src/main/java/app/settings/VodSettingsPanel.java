/*
 * Runs the VOD settings dialog inside PlayerActivity2. show() inflates one layout that holds
 * several pages: the settings list, the source list and its editor, the plexLayout search, the
 * embyLayout login, the prefixes page and the default-source page. Each show...Page method hides
 * sourceList and reveals one page, and onBackKey walks back from whichever page is visible. Adding
 * or removing a source changes the static PlayerActivity2.playlist, exports it through
 * DataExporter and rebuilds the VodSourceAdapter; new sources load through PlaybackController,
 * which reports back through onPlaylistLoaded. Network lookups run on AsyncTask subclasses that
 * write into the panel's view fields on the UI thread. show() must run before any page method, and
 * cancelling the dialog clears those view references.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.modules.settings.VODSettings$Exception;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.common.collect.Interners$2;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.adapter.PrefixesAdapter;
import app.adapter.VodSourceAdapter;
import app.adapter.ListSheet;
import app.adapter.ServerAdapter;

import app.vod.VodItem;
import app.vod.UserSession;
import app.vod.SearchResult;
import app.vod.Series;
import app.vod.Category;

import model.Playlist;
import app.net.HttpClient;

import util.FirestoreHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import listeners.ApiService;
import listeners.ServerActionHandler;

import logging.Logger;

import app.backup.DataExporter;
import app.backup.AppUtils;
import app.backup.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings2.SettingsAdapter;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import obfuscated.StringDecoder;

import res.ResourceStrings;

import app.playlists.PlaybackController;

/**
 * Acts as the ServerActionHandler for VodSourceAdapter and ServerAdapter, which are both handed
 * this panel, so the refresh, remove, add and inspect callbacks near the end run on behalf of
 * those lists.
 */
public class VodSettingsPanel implements ServerActionHandler {
    /**
     * Created in show() and also stored in PlayerActivity2.progressDialog2; set back to null by
     * clearViewReferences after a cancel.
     */
    private Dialog dialog;
    private PlayerActivity2 activity;
    /**
     * Root of the inflated layout. Every page looks its views up through this field, so it must be
     * set by show() before any page method runs.
     */
    View dialogView;
    Context context;
    private SharedPreferences prefs;
    /**
     * Only used on cancel, to hand focus back through restoreFocus.
     */
    private PlayerController controller;
    private FirebaseFirestore firestore;
    private CollectionReference collection;
    private TextView settingsText;
    private ImVerticalList sourceList;
    /**
     * Rebuilt over PlayerActivity2.playlist each time the list of sources changes, because the
     * grid is given a new adapter rather than being notified.
     */
    private RecyclerView.Adapter sourceAdapter;
    private VerticalGridView sourceGrid;
    /**
     * These three stay null until showPlexPage looks them up. onBackKey checks plexList for null,
     * and VodSearchTask checks progressBar, because a search or back press can happen before that
     * page was ever opened.
     */
    private ImVerticalList plexList = null;
    private ScrollView plexSearchScroll = null;
    private ProgressBar progressBar = null;
    private Realm realm;
    /**
     * Its enabled state also serves as the "no download running" flag: saveVodSource disables it
     * while a source loads, and dismissOnTouch reads it.
     */
    private Button downloadSourceButton;
    private ViewGroup sourceEditLayout;
    private ViewGroup sourcesMainLayout;
    private ViewGroup sourceLayoutVod;
    /**
     * The adapter last built by showPrefixesPage. onBackKey reads its prefixes back when the
     * prefixes page is left with prefixes enabled.
     */
    private PrefixesAdapter prefixAdapter;

    /**
     * Only stores the collaborators. No view work happens until show() is called.
     */
    public VodSettingsPanel(PlayerActivity2 activity, Context context, SharedPreferences prefs, PlayerController controller, FirebaseFirestore firestore, CollectionReference collection, Realm realm) {
        this.activity = activity;
        this.context = context;
        this.prefs = prefs;
        this.controller = controller;
        this.firestore = firestore;
        this.collection = collection;
        this.realm = realm;
    }

    public void show() {
        // Asks the activity to load its EPG list before the dialog opens.
        activity.loadEpgList();
        dialog = DialogUtils.createDialog(context, false);
        // Also published on the activity's static field, so code outside this panel can reach the
        // open dialog.
        PlayerActivity2.progressDialog2 = dialog;
        dialogView = activity.getLayoutInflater().inflate(R.layout.vod_series_layout, null);
        dialog.setContentView(dialogView);
        dialog.show();
        sourceGrid = dialogView.findViewById(R.id.vodSourceGridView);
        settingsText = dialogView.findViewById(R.id.vodSettingsText);
        sourceList = dialogView.findViewById(R.id.verticalList);
        // The settings adapter is handed this panel along with the preferences, and onItemSelected
        // and onItemToggled take that adapter as their first argument.
        SettingsAdapter adapter = new SettingsAdapter(this, prefs, context);
        sourceList.setAdapter(adapter);
        settingsText.setText(ResourceStrings.get(R.string.add_source_ex));
        ViewGroup mainLayout = dialogView.findViewById(R.id.mainLayout);
        downloadSourceButton = dialogView.findViewById(R.id.downloadSourceButton);
        sourceEditLayout = dialogView.findViewById(R.id.sourceEditLayout);
        sourcesMainLayout = dialogView.findViewById(R.id.sourcesMainLayout);
        sourceLayoutVod = dialogView.findViewById(R.id.sourceLayoutVod);
        // Tap-outside dismissal is only wired when touch input is enabled. dismissOnTouch returns
        // false, so the touch still reaches other handlers.
        if (PlayerActivity2.touchEnabled)
            dialogView.findViewById(R.id.vodSeriesMainLayout).setOnTouchListener((v24, event2) -> dismissOnTouch(v24, event2));
        // Cancelling runs onDialogCancel, which saves settings and then drops every view
        // reference.
        dialog.setOnCancelListener(di -> onDialogCancel(di));

        LinearLayout plexLayout = dialogView.findViewById(R.id.plexLayout);
        LinearLayout embyLayout = dialogView.findViewById(R.id.embyLayout);
        LinearLayout prefixesLayout = dialogView.findViewById(R.id.prefixesLayout);
        // The page layouts found here are captured in the lambda, so onBackKey gets them without
        // looking them up on each key press.
        dialog.setOnKeyListener((di, keyCode3, event) -> onBackKey(mainLayout, plexLayout, embyLayout, prefixesLayout, dialogView, di, keyCode3, event));
        // Selecting and focusing the first row gives D-pad navigation a starting point and matches
        // the help text set above for position 0.
        sourceList.setSelectedPosition(0);
        sourceList.requestFocus();
    }

    /**
     * Sets the help text under the list to match the highlighted row. Positions 0 to 7 each have
     * their own text; any other position leaves the previous text in place.
     */
    public void onItemSelected(SettingsAdapter adapter, int position) {
        // Throws NullPointerException for a null adapter, even though the adapter is not otherwise
        // used here.
        Objects.requireNonNull(adapter);
        if (position == 0)
            settingsText.setText(ResourceStrings.get(R.string.add_source_ex));
        else if (position == 1)
            settingsText.setText(FirebaseStorage$2.b("", 162));
        else if (position == 2)
            settingsText.setText(FirebaseStorage$2.b("", 178));
        else if (position == 3)
            settingsText.setText(ResourceStrings.get(R.string.media_ser));
        else if (position == 4)
            settingsText.setText(FirebaseStorage$2.b("", 88));
        else if (position == 5)
            settingsText.setText(FirebaseStorage$2.b("", 202));
        else if (position == 6)
            settingsText.setText(FirebaseStorage$2.b("", 136));
        else if (position == 7)
            settingsText.setText(FirebaseStorage$2.b("", 82));
    }

    /**
     * Row 6 is the only toggle this method persists; toggles at any other position are ignored.
     * apply() writes the preference asynchronously.
     */
    public void onItemToggled(SettingsAdapter adapter, boolean value, int position) {
        Objects.requireNonNull(adapter);
        if (position == 6) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(StringDecoder.decode("", 112, 3), value).apply();
        }
    }

    /**
     * Handles back presses page by page, checking in a fixed order: plexLayout, embyLayout, source
     * list, source editor, prefixes, default source. Returning true consumes the key. Returning
     * false lets the dialog do its normal back handling, which cancels it when it is cancelable.
     */
    private boolean onBackKey(ViewGroup mainLayout, LinearLayout plexPage, LinearLayout embyLayout, LinearLayout prefixesLayout, View dialogView2, DialogInterface dialogInterface, int keyCode, KeyEvent event)
    {
        // Any other key is not handled here and goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MEDIA_CLOSE)
            return false;

        // The reverse transition starts before the action is checked, so it is started for both
        // the down and the up event of a back press.
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        // Only ACTION_DOWN moves between pages. For other actions, only the plexLayout and
        // embyLayout pages still consume the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (plexPage.getVisibility() == View.VISIBLE) {
                // The plexLayout page has two inner states. Back from the result list first
                // returns to the search form, and only a second back leaves the page.
                if (plexList != null && plexList.getVisibility() == View.VISIBLE) {
                    plexList.setVisibility(View.GONE);
                    plexSearchScroll.setVisibility(View.VISIBLE);
                } else {
                    plexPage.setVisibility(View.GONE);
                    sourceList.setVisibility(View.VISIBLE);
                    sourceList.requestFocus();
                }
                return true;
            }
            else if (embyLayout.getVisibility() == View.VISIBLE) {
                sourceList.setVisibility(View.VISIBLE);
                embyLayout.setVisibility(View.GONE);
                sourceList.requestFocus();
                return true;
            }
            else if (sourceLayoutVod.getVisibility() == View.VISIBLE && sourceEditLayout.getVisibility() == View.GONE) {
                sourceList.setVisibility(View.VISIBLE);
                sourceLayoutVod.setVisibility(View.GONE);
                sourceList.requestFocus();
                sourceGrid.setAdapter(null);
                return true;
            }
            else if (sourceEditLayout.getVisibility() == View.VISIBLE && dialogView.findViewById(R.id.sourceProgressBar).getVisibility() != View.VISIBLE) {
                sourceEditLayout.setVisibility(View.GONE);
                sourcesMainLayout.setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.addVodSourceButton)).requestFocus();
                return true;
            }
            else if (prefixesLayout.getVisibility() == View.VISIBLE) {
                sourceList.setVisibility(View.VISIBLE);
                prefixesLayout.setVisibility(View.GONE);
                sourceList.requestFocus();
                ((VerticalGridView) dialogView2.findViewById(R.id.prefixesGridView)).setAdapter(null);
                // With prefixes enabled, leaving the page saves them. backupKeys is replaced with
                // the adapter's list, written as JSON under getFilesDir, and then stripped from
                // stored titles by an async Realm transaction.
                if (PlayerActivity2.isLoading4) {
                    try {
                        PlayerActivity2.backupKeys = prefixAdapter.getPrefixes();
                        JSONObject root = new JSONObject();
                        JSONArray jsonArray = new JSONArray(PlayerActivity2.backupKeys);
                        try {
                            // A JSONException here is only printed, so the file is still written
                            // with whatever the root object holds.
                            root.put(FirebaseStorage$2.b("", 5), jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(context.getFilesDir());
                        stringBuilder.append(FirebaseStorage$2.b("", 242));
                        AppUtils.writeJsonToFile(stringBuilder.toString(), root);
                        // Runs on Realm's background thread and reads the static backupKeys at
                        // that time, not a snapshot taken here.
                        realm.executeTransactionAsync(r -> clearPrefixRecords(r));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            else if (dialogView.findViewById(R.id.vodDefaultSourceLayout).getVisibility() == View.VISIBLE)
            {
                dialogView.findViewById(R.id.vodDefaultSourceLayout).setVisibility(View.GONE);
                sourceList.setVisibility(View.VISIBLE);
                sourceList.requestFocus();
                return true;
            }

            return false;
        } else if (plexPage.getVisibility() == View.VISIBLE || embyLayout.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        return false;
    }

    // strips the saved prefixes from stored VOD item and series names
    private static void clearPrefixRecords(Realm r) {
        // For each saved key, finds the VodItem and Series records whose queried field contains
        // the key, and removes every occurrence from the title with String.replace. For example,
        // key "EN " turns "EN Movie" into "Movie". Each entry must be a String, or the cast
        // throws.
        for (Object entry : PlayerActivity2.backupKeys) {
            String key = (String) entry;
            RealmQuery itemQuery = r.where(VodItem.class);
            RealmResults<VodItem> result = (RealmResults<VodItem>) itemQuery.contains(Interners$2.b("", 184), key).findAll();
            for (VodItem item : result)
                item.setTitleSafe(item.getTitleValue().replace(key, ""));
            RealmQuery seriesQuery = r.where(Series.class);
            RealmResults<Series> result2 = (RealmResults<Series>) seriesQuery.contains(Interners$2.b("", 60), key).findAll();
            for (Series item : result2)
                item.setTitle(item.getTitleCopy().replace(key, ""));
        }
    }

    /**
     * Cancels the dialog on a touch unless a download is running. Returns false so the touch is
     * not consumed.
     */
    private boolean dismissOnTouch(View v24, MotionEvent event2)
    {
        try {
            // the download button is disabled while a new source downloads, when the dialog can't be cancelled
            if (downloadSourceButton.isEnabled()) dialog.cancel();
        } catch (VODSettings$Exception e) {}
        return false;
    }

    /**
     * The order matters: focus is restored and settings are backed up while the panel is still
     * intact, and only then are the view references cleared. Any page method called after this
     * would find null fields until show() runs again.
     */
    private void onDialogCancel(DialogInterface di)
    {
        try {
            controller.restoreFocus(7);
            activity.backupSettings();
            clearViewReferences();
        } catch (VODSettings$Exception e) {}
    }

    /**
     * Drops the references to the dismissed view tree, so the panel does not keep it alive.
     * prefixAdapter, the constructor's collaborators and the dialog's listeners are not touched.
     */
    private void clearViewReferences() {
        sourceList = null;
        sourceGrid = null;
        dialogView = null;
        settingsText = null;
        plexList = null;
        plexSearchScroll = null;
        progressBar = null;
        sourceAdapter = null;
        sourceEditLayout = null;
        sourcesMainLayout = null;
        sourceLayoutVod = null;
        dialog = null;
    }

    /**
     * Opens the search page and stores plexList, plexSearchScroll and progressBar in fields, so
     * onBackKey and the search tasks can reach them later.
     */
    public void showPlexPage() {
        LinearLayout plexLayout = dialogView.findViewById(R.id.plexLayout);
        ViewGroup plexMainLayout = dialogView.findViewById(R.id.optionsLayout);
        ViewGroup mainLayout3 = dialogView.findViewById(R.id.mainLayout);
        AppUtils.beginSharedAxisTransition(mainLayout3, true);
        sourceList.setVisibility(View.GONE);
        plexLayout.setVisibility(View.VISIBLE);
        EditText plexToken = dialogView.findViewById(R.id.plexTokenEditText);
        EditText plexUsernameEdit = dialogView.findViewById(R.id.plexUsernameEdit);
        EditText plexPasswordEdit = dialogView.findViewById(R.id.plexPasswordEdit);
        // Masks the password field.
        plexPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button plexSearchButton = dialogView.findViewById(R.id.plexSearchButton);
        Button plexTokenButton = dialogView.findViewById(R.id.plexCredentialsButton);
        plexList = dialogView.findViewById(R.id.plexSourceGridView);
        plexSearchScroll = dialogView.findViewById(R.id.plexSearchLayout);
        progressBar = dialogView.findViewById(R.id.plexProgressBar);
        plexUsernameEdit.requestFocus();
        // The credentials button switches between the token field and the username and password
        // fields; searchVodSources picks its request by which of these is visible.
        plexTokenButton.setOnClickListener((v) -> togglePlexFields(plexTokenButton, plexToken, plexUsernameEdit, plexPasswordEdit, v));
        plexSearchButton.setOnClickListener((view) -> searchVodSources(plexUsernameEdit, plexPasswordEdit, plexToken, view));
    }

    /**
     * Only opens when PlayerActivity2.hasLogo is set; otherwise the activity's buy dialog is shown
     * instead.
     */
    public void showPrefixesPage() {
        if (PlayerActivity2.hasLogo) {
            LinearLayout prefixesLayout = dialogView.findViewById(R.id.prefixesLayout);
            ViewGroup mainLayout5 = dialogView.findViewById(R.id.mainLayout);
            AppUtils.beginSharedAxisTransition(mainLayout5, true);
            sourceList.setVisibility(View.GONE);
            prefixesLayout.setVisibility(View.VISIBLE);
            Switch switchView = dialogView.findViewById(R.id.prefixesEnable);
            switchView.requestFocus();
            VerticalGridView prefixesGridView = dialogView.findViewById(R.id.prefixesGridView);
            Button addPrefixesButton = dialogView.findViewById(R.id.addPrefixes);
            // Built from the static backupKeys and kept in prefixAdapter, so onBackKey can read
            // the edited list back.
            PrefixesAdapter adapter = new PrefixesAdapter(PlayerActivity2.backupKeys, context, activity);
            prefixAdapter = adapter;
            // When prefixes are disabled, the grid shows an empty adapter and adding is disabled,
            // but the real adapter is still built so the switch can bring it back.
            if (PlayerActivity2.isLoading4) {
                prefixesGridView.setAdapter(adapter);
                addPrefixesButton.setEnabled(true);
            } else {
                prefixesGridView.setAdapter(new PrefixesAdapter(new ArrayList<>(), context, activity));
                addPrefixesButton.setEnabled(false);
            }
            // The switch is set before its listener is attached, so setting the initial state does
            // not call onPrefixesToggled.
            switchView.setChecked(PlayerActivity2.isLoading4);
            switchView.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onPrefixesToggled(prefixesGridView, adapter, addPrefixesButton, buttonView, isChecked));
            addPrefixesButton.setOnClickListener((view) -> showAddPrefixDialog(adapter, view));
        } else activity.showBuyDialog();
    }

    /**
     * Shows the saved sources from PlayerActivity2.playlist, with this panel as the adapter's
     * handler for refresh and remove requests.
     */
    public void showVodSourcesPage() {
        ViewGroup mainLayout4 = dialogView.findViewById(R.id.mainLayout);
        AppUtils.beginSharedAxisTransition(mainLayout4, true);
        sourceList.setVisibility(View.GONE);
        sourceLayoutVod.setVisibility(View.VISIBLE);
        Button addVodSourceButton = dialogView.findViewById(R.id.addVodSourceButton);
        addVodSourceButton.requestFocus();
        EditText nicknameEdit = dialogView.findViewById(R.id.nicknameEdit);
        EditText portalEdit = dialogView.findViewById(R.id.vodPortalEdit);
        EditText vodUsernameEdit = dialogView.findViewById(R.id.vodUsernameEdit);
        EditText vodPasswordEdit = dialogView.findViewById(R.id.vodPasswordEdit);
        sourceAdapter = new VodSourceAdapter(PlayerActivity2.playlist, context, this);
        sourceGrid.setAdapter(sourceAdapter);
        // The add button opens the editor bound to these four fields.
        addVodSourceButton.setOnClickListener((view) -> showAddSourceForm(nicknameEdit, portalEdit, vodUsernameEdit, vodPasswordEdit,
                view));
    }

    /**
     * Only opens when PlayerActivity2.hasLogo is set; otherwise activity.initPlayer() is called.
     */
    public void showDefaultSourcePage() {
        if (PlayerActivity2.hasLogo) {
            ViewGroup mainLayout2 = dialogView.findViewById(R.id.mainLayout);
            AppUtils.beginSharedAxisTransition(mainLayout2, true);
            sourceList.setVisibility(View.GONE);
            dialogView.findViewById(R.id.vodDefaultSourceLayout).setVisibility(View.VISIBLE);
            SharedPreferences prefs = this.prefs;
            // The saved source name, compared below with each playlist nickname to choose which
            // button starts checked.
            String username = prefs.getString(StringDecoder.decode("", 33, 3), StringDecoder.decode("", 96, 132));

            RadioGroup radioGroup = dialogView.findViewById(R.id.deafultSourceRadioGroup);
            // Clears buttons left from an earlier visit, so the child indexes below start from
            // zero.
            radioGroup.removeAllViews();

            // Index into the radio group's children. Child 0 is the fixed first entry, and
            // playlist entry i is child i + 1. For example, with three sources and a saved name
            // equal to entry 1's nickname, initialCheck becomes 2, the third button.
            int initialCheck = 0;

            // first entry, checked when no saved source name matches
            RadioButton button = new RadioButton(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 10;
            button.setLayoutParams(params);
            button.setText(StringDecoder.decode("", 79, 262));
            button.setBackground(context.getDrawable(R.drawable.settings_selector_new));
            radioGroup.addView(button);

            for (int i10 = 0; i10 < PlayerActivity2.playlist.size(); i10++) {
                RadioButton button2 = new RadioButton(context);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.bottomMargin = 10;
                button2.setLayoutParams(params2);
                button2.setText(PlayerActivity2.playlist.get(i10).getNickname());
                button2.setBackground(context.getDrawable(R.drawable.settings_selector_new));
                radioGroup.addView(button2);
                // Every match overwrites initialCheck, so with duplicate nicknames the last
                // matching entry is the one checked.
                if (username.equals(PlayerActivity2.playlist.get(i10).getNickname())) initialCheck = i10 + 1;
            }
            RadioButton currentCheck = (RadioButton) radioGroup.getChildAt(initialCheck);
            // Checked before the listener is attached, so opening the page does not save a
            // default.
            currentCheck.setChecked(true);
            ((RadioButton) radioGroup.getChildAt(initialCheck)).requestFocus();
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> onDefaultSourceChanged(radioGroup, mainLayout2, group, checkedId));
        } else activity.initPlayer();
    }

    /**
     * Opens the embyLayout login page, masks the password field and wires the search button to
     * searchEmby.
     */
    public void showEmbyPage() {
        LinearLayout mMLayout = dialogView.findViewById(R.id.embyLayout);
        ViewGroup mainLayout4 = dialogView.findViewById(R.id.mainLayout);
        AppUtils.beginSharedAxisTransition(mainLayout4, true);
        sourceList.setVisibility(View.GONE);
        mMLayout.setVisibility(View.VISIBLE);
        EditText embyUsername = dialogView.findViewById(R.id.embyUsernameEdit);
        EditText embyPassword = dialogView.findViewById(R.id.embyPasswordEdit);
        embyUsername.requestFocus();
        embyPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button embySearchButton = dialogView.findViewById(R.id.embySearchButton);
        embySearchButton.setOnClickListener((view) -> searchEmby(embyUsername,
                embyPassword, view));

    }

    /**
     * Opens a list dialog over an empty ListSheet created with the value 4, and keeps it in
     * PlayerActivity2.loadingDialog.
     */
    public void showServerSearch() {
        ListSheet sheet = new ListSheet(new ArrayList<>(), null, context, activity, 4, null);
        PlayerActivity2.loadingDialog = DialogUtils.showListDialog(activity, context, null, prefs,
                sheet, false, null, -1, null);
    }

    /**
     * The button's label works as the mode flag. If the label matches one fixed text, the username
     * and password fields are shown; otherwise the token field is shown. Each branch relabels the
     * button, and the next click picks its branch by that new label.
     */
    private void togglePlexFields(Button plexTokenButton, EditText plexToken, EditText plexUsernameEdit, EditText plexPasswordEdit, View v) {
        if (plexTokenButton.getText().toString().equalsIgnoreCase(FirebaseInstanceId$1.b(124, ""))) {
            plexToken.setVisibility(View.GONE);
            plexUsernameEdit.setVisibility(View.VISIBLE);
            plexPasswordEdit.setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.textView30).setVisibility(View.GONE);
            dialogView.findViewById(R.id.textView31).setVisibility(View.GONE);
            TextView usernameText = dialogView.findViewById(R.id.textView32);
            usernameText.setText(FirebaseInstanceId$1.b(122, ""));
            plexTokenButton.setText(FirebaseInstanceId$1.b(168, ""));
            plexUsernameEdit.requestFocus();
        } else {
            plexToken.setVisibility(View.VISIBLE);
            plexUsernameEdit.setVisibility(View.GONE);
            plexPasswordEdit.setVisibility(View.GONE);
            dialogView.findViewById(R.id.textView30).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.textView31).setVisibility(View.VISIBLE);
            TextView tokenText = dialogView.findViewById(R.id.textView32);
            tokenText.setText(FirebaseInstanceId$1.b(236, ""));
            plexTokenButton.setText(FirebaseInstanceId$1.b(284, ""));
            plexToken.requestFocus();
        }
    }

    /**
     * Reopening the editor replaces the download button's listener, so it always reads the four
     * fields passed in here.
     */
    private void  showAddSourceForm(EditText nicknameEdit, EditText portalEdit, EditText vodUsernameEdit, EditText vodPasswordEdit, View view2) {
        AppUtils.beginSharedAxisTransition(sourceLayoutVod, true);
        sourcesMainLayout.setVisibility(View.GONE);
        sourceEditLayout.setVisibility(View.VISIBLE);
        nicknameEdit.requestFocus();
        downloadSourceButton.setOnClickListener((v25) -> saveVodSource(nicknameEdit, portalEdit, vodUsernameEdit, vodPasswordEdit,
                v25));
    }

    /**
     * Both fields must be non-empty. A Retrofit client with a Gson converter is built against a
     * fixed base URL, and the login call is enqueued, so this method returns at once.
     * EmbyLoginCallback receives the panel, the service, the credentials, the results holder and
     * the progress bar.
     */
    private void searchEmby(EditText embyUsername, EditText embyPassword, View v19) {
        try {
            String username = embyUsername.getText().toString();
            String password = embyPassword.getText().toString();
            if (!username.isEmpty() && !password.isEmpty()) {
                Toast.makeText(context, Interners$2.b("", 228), Toast.LENGTH_SHORT).show();
                ProgressBar embyProgressBar = dialogView.findViewById(R.id.embyProgressBar);
                embyProgressBar.setVisibility(View.VISIBLE);
                // A one-element array that holds a list, giving whoever receives it a slot it can
                // reassign.
                List[] results = new List[1];
                results[0] = new ArrayList<>();
                String baseUrl = Interners$2.b("", 152);
                new ArrayList<>();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    ApiService apiService = retrofit.create(ApiService.class);
                    // enqueue runs the request off the UI thread, and Retrofit on Android delivers
                    // the callback on the main thread.
                    apiService.login(username, password).enqueue(new EmbyLoginCallback(this, apiService, username, password, results, embyProgressBar));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, Interners$2.b("", 142), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure while reading the fields or starting the request is shown as a toast
            // with the exception message.
            Toast.makeText(context, Interners$2.b("", 126) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the request by which fields are visible. With the username field visible, both fields
     * go to JsonFetchTask, which chains a VodSearchTask when it finds a token. Otherwise the
     * single text is sent straight to VodSearchTask. Empty input only shows a toast.
     */
    private void searchVodSources(EditText plexUsernameEdit, EditText plexPasswordEdit, EditText plexToken, View view) {
        try {

            if (plexUsernameEdit.getVisibility() == View.VISIBLE) {
                String token = plexUsernameEdit.getText().toString();
                String clientIdentifier = plexPasswordEdit.getText().toString();
                if (!token.isEmpty() && !clientIdentifier.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    JsonFetchTask task = new JsonFetchTask();
                    task.execute(new String[]{token, clientIdentifier});
                } else Toast.makeText(context, AttributeContextProto$1.b(246, ""), Toast.LENGTH_SHORT).show();
            } else {
                String query = plexToken.getText().toString();
                if (!query.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    VodSearchTask task = new VodSearchTask();
                    task.execute(new String[]{query});
                } else Toast.makeText(context, AttributeContextProto$1.b(362, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (VODSettings$Exception e) {
        }
    }

    /**
     * All four fields are required. A Playlist is built from them and loaded only if Realm has no
     * playlist whose queried field equals the nickname. While loading, the download button is
     * disabled and the dialog is non-cancelable; onPlaylistLoaded undoes both.
     */
    private void saveVodSource(EditText nicknameEdit, EditText portalEdit, EditText vodUsernameEdit, EditText vodPasswordEdit, View view2) {
        String nickname = nicknameEdit.getText().toString();
        String portalUrl = portalEdit.getText().toString();
        String username = vodUsernameEdit.getText().toString();
        String password = vodPasswordEdit.getText().toString();
        if (nickname.isEmpty() || portalUrl.isEmpty() || username.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, FirebaseStorage$2.b("", 166), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!portalUrl.endsWith(""))
            portalUrl = portalUrl + "";
        Playlist playlist = new Playlist();
        playlist.setUsername(username);
        playlist.setPassword(password);
        playlist.setUrl(portalUrl);
        playlist.setName(nickname);
        RealmQuery query = realm.where(Playlist.class);
        // A source whose nickname already exists is rejected with a long toast and nothing is
        // loaded.
        if (query.equalTo(FirebaseStorage$2.b("", 126), nickname).findFirst() == null) {
            downloadSourceButton.setEnabled(false);
            dialogView.findViewById(R.id.sourceProgressBar).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.downloadText).setVisibility(View.VISIBLE);
            // Passes this panel as the listener, so the result arrives in onPlaylistLoaded.
            PlaybackController.getInstance(activity).loadPlaylist(playlist, this, activity.viewModel, realm);
            dialog.setCancelable(false);
        } else {
            Toast.makeText(activity, FirebaseStorage$2.b("", 65), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the new state in the static PlayerActivity2.isLoading4 and in a boolean preference.
     * Enabling puts the real adapter back and enables adding; disabling shows an empty adapter.
     */
    private void onPrefixesToggled(VerticalGridView prefixesGridView, PrefixesAdapter prefixAdapter, Button addPrefixesButton, final CompoundButton button, boolean isChecked) {

        if (isChecked) {
            PlayerActivity2.isLoading4 = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(AttributeContextProto$1.b(70, ""), true).apply();
            prefixesGridView.setAdapter(prefixAdapter);
            addPrefixesButton.setEnabled(true);
        } else {
            PlayerActivity2.isLoading4 = false;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(AttributeContextProto$1.b(-104, ""), false).apply();
            prefixesGridView.setAdapter(new PrefixesAdapter(new ArrayList<>(), context, activity));
            addPrefixesButton.setEnabled(false);
        }
    }

    /**
     * Appends non-empty text to PlayerActivity2.backupKeys and tells the adapter to redraw. Empty
     * text only shows a toast, and duplicates are not checked. The list is written to file only
     * when the page is left through onBackKey.
     */
    private void addPrefix(EditText addPrefixEdit, PrefixesAdapter prefixAdapter, final DialogInterface dialog, int which)
    {
        try {
            if (!addPrefixEdit.getText().toString().isEmpty()) {
                PlayerActivity2.backupKeys.add(addPrefixEdit.getText().toString());
                prefixAdapter.notifyDataSetChanged();
            } else Toast.makeText(context, ResourceStrings.get(R.string.prefix_empty), Toast.LENGTH_SHORT).show();
        } catch (VODSettings$Exception e) {}
    }

    /**
     * Builds an input dialog. Its positive button passes the typed text to addPrefix, and its
     * negative button just cancels.
     */
    private void showAddPrefixDialog(PrefixesAdapter prefixAdapter, View view2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceStrings.get(R.string.add_pre));
        builder.setMessage(ResourceStrings.get(R.string.add_prefix));
        EditText addPrefixEdit = new EditText(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        addPrefixEdit.setLayoutParams(lp);
        builder.setView(addPrefixEdit);
        builder.setIcon(R.drawable.edit_icon);
        addPrefixEdit.setHint(AttributeContextProto$1.b(178, ""));
        builder.setPositiveButton(ResourceStrings.get(R.string.add2), (dialog, which) ->
        {
            addPrefix(addPrefixEdit,
                    prefixAdapter, dialog, which);
        });
        builder.setNegativeButton(ResourceStrings.get(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.cancel();
                } catch (VODSettings$Exception e) {}
            }
        });
        builder.show();
    }

    /**
     * Saves the checked button's text as the default-source preference. Choosing child 0 stores
     * the fixed first entry's text. The panel then returns to the settings list and refreshes row
     * 7, so that row shows the new choice.
     */
    private void onDefaultSourceChanged(RadioGroup radioGroup, ViewGroup mainLayout, RadioGroup group, int checkedId) {
        RadioButton button3 = radioGroup.findViewById(checkedId);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(AttributeContextProto$1.b(242, ""), button3.getText().toString()).apply();
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        dialogView.findViewById(R.id.vodDefaultSourceLayout).setVisibility(View.GONE);
        sourceList.setVisibility(View.VISIBLE);
        sourceList.requestFocus();
        RecyclerView.Adapter adapter = (SettingsAdapter) sourceList.getAdapter();
        if (adapter != null) adapter.notifyItemChanged(7);
    }

        /**
         * Result of loadPlaylist started by saveVodSource. The button and cancelability are
         * restored before the outcome is checked. On success, the source joins the static
         * playlist, is exported, the grid gets a new adapter and the editor closes. On failure,
         * the form stays open with focus on the download button for a retry.
         */
        public void onPlaylistLoaded(boolean isSuccess, Playlist playlist) {
            dialogView.findViewById(R.id.sourceProgressBar).setVisibility(View.GONE);
            dialogView.findViewById(R.id.downloadText).setVisibility(View.GONE);
            downloadSourceButton.setEnabled(true);
            dialog.setCancelable(true);
            if (isSuccess) {
                Toast.makeText(activity, StringDecoder.decode("", 84, 144), Toast.LENGTH_SHORT).show();
                UserSession session = new UserSession(playlist.getName(), playlist.getUsername(), playlist.getPassword(), playlist.getUrl());
                PlayerActivity2.playlist.add(session);
                DataExporter.exportRecordsJson(PlayerActivity2.playlist, context, false, realm);
                sourceAdapter = new VodSourceAdapter(PlayerActivity2.playlist, context, this);
                sourceGrid.setAdapter(sourceAdapter);
                AppUtils.beginSharedAxisTransition(sourceLayoutVod, false);
                sourceEditLayout.setVisibility(View.GONE);
                sourcesMainLayout.setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.addVodSourceButton)).requestFocus();
            } else {
                downloadSourceButton.requestFocus();
                Toast.makeText(activity, StringDecoder.decode("", 100, 206), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onRefreshSource(UserSession source) {
            try {
                RealmQuery query = realm.where(Playlist.class);
                RealmQuery activeQuery = query.equalTo(StringDecoder.decode("", 105, 46), true);
                Playlist playlist = (Playlist) activeQuery.equalTo(StringDecoder.decode("", 75, 455), source.getNickname()).findFirst();
                if (playlist != null) {
                    if (playlist.isImported())
                        PlaybackController.getInstance(activity).loadImportedPlaylist(playlist, source, null, activity.viewModel, realm);
                    else PlaybackController.getInstance(activity).loadPlaylist(playlist, null, activity.viewModel, realm);
                }
            }
            catch (VODSettings$Exception e) {}
        }


        @Override
        public void onRemoveSource(int position) {
            try {
                UserSession session = PlayerActivity2.playlist.get(position);
                // Sessions that are neither built in nor verified are first passed by nickname to
                // viewModel.openItem.
                if (!session.isBuiltIn() && !session.isVerified())
                    activity.viewModel.openItem(session.getNickname(), null, activity);
                try {
                    PlayerActivity2.playlist.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataExporter.exportRecordsJson(PlayerActivity2.playlist, context, false, realm);
                VodSourceAdapter adapter = new VodSourceAdapter(PlayerActivity2.playlist, context, this);
                sourceGrid.setAdapter(adapter);
                sourceGrid.requestFocus();
                // Remote removal only happens when isFirstRun2 or useFirestore is set.
                // useFirestore selects a collection path built from string resources; otherwise
                // the collection given to the constructor is used.
                if (PlayerActivity2.isFirstRun2 || PlayerActivity2.useFirestore) {
                    CollectionReference ref = null;
                    if (PlayerActivity2.useFirestore)
                        ref = firestore.collection(ResourceStrings.get(R.string.who)).document(ResourceStrings.get(R.string.date_list)).collection(FirebaseInstanceId$1.b(305, ""));
                    else ref = collection;
                    FirestoreHelper.removeSource(session, ref, PlayerActivity2.documentId, context, PlayerActivity2.useFirestore, PlayerActivity2.userId2);
                }
            }
            catch (Exception e) {e.printStackTrace();}
        }

        @Override
        public void onAddServer(SearchResult result) {
            boolean containsPlaylist = false;
            for (UserSession s : PlayerActivity2.playlist) {
                if (s.getSessionId().equalsIgnoreCase(result.getName())) {
                    if (s.isVerified()) containsPlaylist = true;
                }
            }
            if (!containsPlaylist) {
                UserSession session = new UserSession();
                if (result.usesToken()) session.updateSession(result.getName(), result.getUsername(), result.getServer(), result.getToken());
                else
                    session.updateProfile(result.getName(), result.getUsername(), result.getServer(), result.getPassword(), result.getUrl());
                PlayerActivity2.playlist.add(session);
                // The list is exported before the playlist loads, so the new session is saved even
                // if that load fails.
                DataExporter.exportRecordsJson(PlayerActivity2.playlist, context, false, realm);
                Playlist playlist = new Playlist();
                playlist.setName(session.getSessionId());
                playlist.setActive(true);
                playlist.setContentMedia(true);
                Calendar calendar = Calendar.getInstance();
                // lastUpdated is set to three days before the current time, so the new playlist's
                // timestamp is already in the past when it loads.
                calendar.add(Calendar.DATE, -3);
                playlist.setLastUpdated(calendar.getTime());
                PlaybackController.getInstance(activity).loadImportedPlaylist(playlist, session, null, activity.viewModel, realm);
                Toast.makeText(context, FirebaseInstanceId$1.b(190, "") + result.getName() + FirebaseInstanceId$1.b(285, ""), Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(context, FirebaseInstanceId$1.b(286, ""), Toast.LENGTH_LONG).show();
            }
        }

    @Override
    public void onInspectServer(SearchResult result) {
        Toast.makeText(context, AttributeContextProto$1.b(160, ""), Toast.LENGTH_SHORT).show();
        new DownloadTask().execute(new String[]{result.getUrl(), result.getUsername(), result.getPassword(), result.getServer(), result.getName()});
    }

    /**
     * Raw AsyncTask. execute is given a String[], which becomes the params array itself, so the
     * cast back to String[] in doInBackground holds.
     */
    private class VodSearchTask extends AsyncTask {

        /**
         * Only the second URL, a fixed part followed by params[0], is fetched; the first builder
         * is only logged. Any exception returns an empty list, so onResults shows the no-results
         * toast.
         */
        protected List<SearchResult> search(String... params) {
            try {
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(FirebaseInstanceId$1.b(86, ""));
                Logger.log(urlBuilder.toString());
                StringBuilder searchUrlBuilder = new StringBuilder();
                return HttpClient.fetchResults(searchUrlBuilder.append(FirebaseInstanceId$1.b(194, "")).append(params[0]).toString());
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        /**
         * A null result from doInBackground makes isEmpty() throw, which is caught here and
         * printed.
         */
        protected void onResults(List<SearchResult> results) {
            super.onPostExecute(results);
            try {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                // Non-empty results replace the search form with the list. ServerAdapter gets the
                // outer panel as handler, so choosing a result leads to onAddServer or
                // onInspectServer.
                if (!results.isEmpty()) {
                    plexSearchScroll.setVisibility(View.GONE);
                    plexList.setVisibility(View.VISIBLE);
                    ServerAdapter adapter = new ServerAdapter(results, PlayerActivity2.playlist, context, VodSettingsPanel.this);
                    plexList.setAdapter(adapter);
                    plexList.requestFocus();
                } else {
                    Toast.makeText(context, Interners$2.b("", 280), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only VODSettings$Exception is mapped to null; search() already turns other exceptions
         * into an empty list.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                return search((String[]) params);
            } catch (VODSettings$Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                onResults((List<SearchResult>) result);
            } catch (VODSettings$Exception e) {}
        }
    }

    private class JsonFetchTask extends AsyncTask {
        /**
         * Both parameters are Uri.encode'd before being joined with fixed URL parts, and the JSON
         * is fetched through HttpClient. Any exception returns an empty JSONObject rather than
         * null.
         */
        protected JSONObject fetch(String... params) {
            try {
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(StringDecoder.decode("", 36, 346));
                urlBuilder.append(Uri.encode(params[0]));
                String url = urlBuilder.append(StringDecoder.decode("", 121, 322)).append(Uri.encode(params[1])).toString();
                return new HttpClient(StringDecoder.decode("", 108, 4), url, context).getJson();
            } catch (Exception e) {
                e.printStackTrace();
                return new JSONObject();
            }
        }

        /**
         * Reads a nested string. optJSONObject returns null for a missing key, so the following
         * optString throws, which moves the code to the second path. If that also throws, token
         * stays null and only a toast is shown; otherwise VodSearchTask runs with the token.
         */
        protected void onFetched(JSONObject json) {
            super.onPostExecute(json);
            String token;
            try {
                token = json.optJSONObject(StringDecoder.decode("", 83, 250)).optString(StringDecoder.decode("", 100, 6));
            } catch (Exception e) {
                try {
                    token = json.optJSONObject(StringDecoder.decode("", 2, 260)).optString(StringDecoder.decode("", 77, -51));
                } catch (Exception z) {
                    z.printStackTrace();
                    token = null;
                }
                e.printStackTrace();
            }
            if (token != null) {
                VodSearchTask task = new VodSearchTask();
                task.execute(new String[]{token});
            } else {
                Toast.makeText(context, StringDecoder.decode("", 121, 32), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Only VODSettings$Exception is mapped to null; a null result then makes both reads in
         * onFetched throw, leaving token null.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                return fetch((String[]) params);
            } catch (VODSettings$Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                onFetched((JSONObject) result);
            } catch (VODSettings$Exception e) {}
        }
    }

    /**
     * mainList and secondList start empty and are filled on the background thread. AsyncTask makes
     * them visible to onDownloaded on the UI thread, and they stay empty if the download fails.
     */
    private class DownloadTask extends AsyncTask {
        private List<Category> mainList = new ArrayList<>();
        private List<Category> secondList = new ArrayList<>();
        /**
         * Holds params[4], the server name, which the result toasts show.
         */
        private String url;

        /**
         * vodUrl is built from params 0, 1 and 2 plus fixed parts. Two category lists are then
         * fetched from vodUrl, each with a different fixed segment and params[3] appended. Any
         * exception returns false.
         */
        protected Boolean download(String... params) {
            try {
                url = params[4];
                StringBuilder urlListBuilder = new StringBuilder();
                urlListBuilder.append(params[0]);
                urlListBuilder.append(FirebaseInstanceId$1.b(118, ""));
                urlListBuilder.append(params[1]);
                urlListBuilder.append("");
                urlListBuilder.append(params[2]);
                urlListBuilder.toString();
                StringBuilder vodUrlBuilder = new StringBuilder();
                vodUrlBuilder.append(params[0]);
                vodUrlBuilder.append(FirebaseInstanceId$1.b(142, ""));
                vodUrlBuilder.append(params[1]);
                vodUrlBuilder.append("");
                vodUrlBuilder.append(params[2]);
                String vodUrl = vodUrlBuilder.append(FirebaseInstanceId$1.b(1365, "")).toString();
                new HttpClient(PlayerActivity2.requestKey, "", context);
                StringBuilder categoryUrlBuilder = new StringBuilder();
                categoryUrlBuilder.append(vodUrl);
                categoryUrlBuilder.append(FirebaseInstanceId$1.b(312, ""));
                categoryUrlBuilder.append(params[3]);
                String categoryUrl = categoryUrlBuilder.toString();
                mainList = HttpClient.fetchCategories(categoryUrl, FirebaseInstanceId$1.b(184, ""), true);
                vodUrlBuilder = new StringBuilder();
                vodUrlBuilder.append(vodUrl);
                vodUrlBuilder.append(FirebaseInstanceId$1.b(4, ""));
                vodUrlBuilder.append(params[3]);
                vodUrl = vodUrlBuilder.toString();
                secondList = HttpClient.fetchCategories(vodUrl, FirebaseInstanceId$1.b(230, ""), true);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * On success, shows the name and both list sizes; otherwise shows a failure toast with the
         * name.
         */
        protected void onDownloaded(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                Toast.makeText(context, FirebaseStorage$2.b("", 132) + url + FirebaseStorage$2.b("", 52) + mainList.size() + FirebaseStorage$2.b("", 348) + secondList.size() + FirebaseStorage$2.b("", 41), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, FirebaseStorage$2.b("", 136) + url, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                return download((String[]) params);
            } catch (VODSettings$Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                onDownloaded((Boolean) result);
            } catch (VODSettings$Exception e) {}
        }
    }
}
