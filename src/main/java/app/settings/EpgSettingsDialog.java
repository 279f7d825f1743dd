/*
 * Runs a modal settings dialog for the programme guide: showDialog inflates the layout, gives a
 * SettingsRowAdapter this object, and keeps the views in fields that every other panel method
 * reads. Each sub-panel opens by hiding the main vertical list and showing its own layout. The
 * radio-button panels check the button that matches a value read from static PlayerActivity2
 * fields or preferences, and attach their change listener only afterwards. On a change they write
 * the choice back to both places, return to the list and refresh one row. Sources are Realm
 * Playlist objects loaded through PlaybackController, which gets this object for the progress
 * callback. Cancelling the dialog saves user data and nulls the views, so showDialog must run
 * again before any panel method.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.modules.settings.EPGSettings$Exception;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.common.collect.Interners$2;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.adapter.EpgSourceAdapter;
import app.adapter.EpgRowAdapter2;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import app.backup.AppUtils;
import app.backup.DialogUtils;

import app.settings2.SettingsRowAdapter;

import obfuscated.StringDecoder;

import app.playlists.PlaybackController;

import model.Playlist;

import res.ResourceStrings;

public class EpgSettingsDialog {
    private Context context;
    private SharedPreferences preferences;
    private MenuController navigator;
    /**
     * Set by showDialog and nulled by clearViews, like every view field below; panel methods
     * dereference it without a null check.
     */
    private View rootView;
    private ImVerticalList verticalList;
    private VerticalGridView sourceGridView;
    private TextView settingsText;
    private Button addSourceButton;
    /**
     * Created in showDialog and also published as PlayerActivity2.progressDialog2; addSource and
     * showSourceProgress toggle its cancelable flag.
     */
    private Dialog dialog;
    private ViewGroup sourcesLayout, offsetSwitchLayout;
    private PlayerActivity2 activity;
    private FirebaseFirestore firestore;
    private CollectionReference collection;
    private Realm realm;

    /**
     * Only stores collaborators; no view exists until showDialog inflates the layout.
     */
    public EpgSettingsDialog(PlayerActivity2 activity, Context context, SharedPreferences preferences, MenuController navigator, FirebaseFirestore firestore, CollectionReference collection, Realm realm) {
        this.activity = activity;
        this.context = context;
        this.preferences = preferences;
        this.navigator = navigator;
        this.firestore = firestore;
        this.collection = collection;
        this.realm = realm;
    }

    /**
     * When PlayerActivity2.shouldExitOnError is false, nothing is deleted and
     * activity.initPlayer() runs instead; any EPGSettings$Exception is swallowed.
     */
    public void clearEpg() {
        try {
            if (PlayerActivity2.shouldExitOnError) {
                // The path is the files directory, then the user id, then a suffix, joined with no
                // separator added by this code.
                File file = new File(context.getFilesDir().getAbsolutePath().toString() + "" + PlayerActivity2.userId + FirebaseStorage$2.b(FirebaseStorage$2.a() * 3 % FirebaseStorage$2.a() == 0 ? "" : Interners$2.b("", 98), 144));
                // Deletion is attempted only for an existing file, and its boolean result is
                // ignored, so the success event below is sent even if the delete fails.
                if (file.exists())
                    file.delete();
                // Runs whether or not a file existed, so clearing an already empty guide still
                // reports success.
                activity.trackEvent(ResourceStrings.getString(R.string.clear_epg_succ), 5000, 500);
            } else
                activity.initPlayer();
        } catch (EPGSettings$Exception ignored) {

        }
    }

    /**
     * Opens the playlist-interval panel with the stored interval pre-selected; it depends on
     * rootView and verticalList from showDialog.
     */
    public void syncPlaylistInterval() {
        try {
            if (PlayerActivity2.shouldExitOnError) {
                ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
                AppUtils.beginSharedAxisTransition(viewGroup, true);
                verticalList.setVisibility(View.GONE);
                rootView.findViewById(R.id.playlistIntervalLayout).setVisibility(View.VISIBLE);
                // Map the stored value to its radio button index
                int playlistIntervalSelection = 0;
                // Larger stored values map to lower indexes: 24 gives 1 and 2 gives 7. For
                // example, defaultQuality 6 selects child 5; a value not listed, such as 1 or 0,
                // leaves index 0.
                switch (PlayerActivity2.defaultQuality) {
                    case 2:
                        playlistIntervalSelection = 7;
                        break;
                    case 4:
                        playlistIntervalSelection = 6;
                        break;
                    case 6:
                        playlistIntervalSelection = 5;
                        break;
                    case 8:
                        playlistIntervalSelection = 4;
                        break;
                    case 10:
                        playlistIntervalSelection = 3;
                        break;
                    case 12:
                        playlistIntervalSelection = 2;
                        break;
                    case 24:
                        playlistIntervalSelection = 1;
                        break;
                }
                RadioGroup radioGroup = rootView.findViewById(R.id.playlistIntervalRadioGroup);
                // getChildAt uses the switch result directly, so the group must hold at least
                // eight children, with index 0 as the fallback button.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(playlistIntervalSelection);
                radioButton.setChecked(true);
                radioGroup.getChildAt(playlistIntervalSelection).requestFocus();
                RadioGroup finalRadioGroup = radioGroup;
                // Attached after setChecked, so the pre-selection above does not trigger
                // onPlaylistIntervalChecked and re-save the value.
                radioGroup.setOnCheckedChangeListener((radioGroup12, i) -> onPlaylistIntervalChecked(finalRadioGroup, radioGroup12, i));

            } else
                activity.initPlayer();
        } catch (EPGSettings$Exception ignored) {

        }
    }

    /**
     * Opens the offset panel and checks the button whose position matches
     * PlayerActivity2.audioLang among eleven candidates. Unlike the sibling panels, it has no
     * try/catch.
     */
    public void syncOffsetSelection() {
        if (PlayerActivity2.shouldExitOnError) {
            ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(viewGroup, true);
            verticalList.setVisibility(View.GONE);
            offsetSwitchLayout.setVisibility(View.VISIBLE);
            RadioGroup radioGroup = rootView.findViewById(R.id.offsetRadioGroup);
            // The first two candidates compare case-sensitively and the rest ignore case. The
            // first match wins, and if none match, no button is checked or focused.
            if (PlayerActivity2.audioLang.equals(AttributeContextProto$1.b(184, AttributeContextProto$1.a() * 5 % AttributeContextProto$1.a() != 0 ? AttributeContextProto$1.b(90, "") : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
                radioButton.setChecked(true);
                radioGroup.getChildAt(0).requestFocus();
            } else if (PlayerActivity2.audioLang.equals(AttributeContextProto$1.b(3, AttributeContextProto$1.a() * 4 % AttributeContextProto$1.a() != 0 ? Interners$2.b("", 81) : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(1);
                radioButton.setChecked(true);
                radioGroup.getChildAt(1).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(87, AttributeContextProto$1.a() * 2 % AttributeContextProto$1.a() != 0 ? AttributeContextProto$1.b(37, "") : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(2);
                radioButton.setChecked(true);
                radioGroup.getChildAt(2).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(284, AttributeContextProto$1.a() * 4 % AttributeContextProto$1.a() != 0 ? AttributeContextProto$1.b(85, "") : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(3);
                radioButton.setChecked(true);
                radioGroup.getChildAt(3).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(135, AttributeContextProto$1.a() * 3 % AttributeContextProto$1.a() != 0 ? StringDecoder.decode("", 92, 85) : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(4);
                radioButton.setChecked(true);
                radioGroup.getChildAt(4).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(268, AttributeContextProto$1.a() * 3 % AttributeContextProto$1.a() == 0 ? "" : FirebaseStorage$2.b("", 117)))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(5);
                radioButton.setChecked(true);
                radioGroup.getChildAt(5).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(-67, AttributeContextProto$1.a() * 2 % AttributeContextProto$1.a() != 0 ? StringDecoder.decode("", 19, 50) : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(6);
                radioButton.setChecked(true);
                radioGroup.getChildAt(6).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(20, AttributeContextProto$1.a() * 3 % AttributeContextProto$1.a() == 0 ? "" : StringDecoder.decode("", 106, 70)))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(7);
                radioButton.setChecked(true);
                radioGroup.getChildAt(7).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(234, AttributeContextProto$1.a() * 3 % AttributeContextProto$1.a() != 0 ? FirebaseInstanceId$1.b(32, "") : ""))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(8);
                radioButton.setChecked(true);
                radioGroup.getChildAt(8).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(170, AttributeContextProto$1.a() * 5 % AttributeContextProto$1.a() == 0 ? "" : StringDecoder.decode("", 7, 32)))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(9);
                radioButton.setChecked(true);
                radioGroup.getChildAt(9).requestFocus();
            } else if (PlayerActivity2.audioLang.equalsIgnoreCase(AttributeContextProto$1.b(-68, AttributeContextProto$1.a() * 3 % AttributeContextProto$1.a() == 0 ? "" : FirebaseStorage$2.b("", 28)))) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(10);
                radioButton.setChecked(true);
                radioGroup.getChildAt(10).requestFocus();
            }
            // Registered after the pre-selection so that setChecked above does not fire
            // onOffsetChecked.
            radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> onOffsetChecked(radioGroup, radioGroup1, i));
        } else
            activity.initPlayer();
    }

    /**
     * Opens the scroll-offset panel and pre-selects the stored offset, or 30 when no value has
     * been saved.
     */
    public void syncScrollOffsetSelection() {
        if (PlayerActivity2.shouldExitOnError) {
            ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(viewGroup, true);
            verticalList.setVisibility(View.GONE);
            rootView.findViewById(R.id.epgScrollOffsetLayout).setVisibility(View.VISIBLE);
            SharedPreferences preferences1 = preferences;
            int savedScrollOffset;
            // A missing preference gives the default 30, which maps to index 2 below.
            savedScrollOffset = preferences1.getInt(FirebaseInstanceId$1.b(324, FirebaseInstanceId$1.a() * 3 % FirebaseInstanceId$1.a() != 0 ? AttributeContextProto$1.b(11, "") : ""), 30);
            // Map the stored offset to its radio button index
            int scrollSelection = 0;
            // Offsets step by 15 from 15 to 120, plus 10 at index 0. For example, 45 gives index 3
            // and 120 gives 8; an unlisted value such as 20 falls back to index 0.
            switch (savedScrollOffset) {
                case 10:
                    scrollSelection = 0;
                    break;
                case 15:
                    scrollSelection = 1;
                    break;
                case 30:
                    scrollSelection = 2;
                    break;
                case 45:
                    scrollSelection = 3;
                    break;
                case 60:
                    scrollSelection = 4;
                    break;
                case 75:
                    scrollSelection = 5;
                    break;
                case 90:
                    scrollSelection = 6;
                    break;
                case 105:
                    scrollSelection = 7;
                    break;
                case 120:
                    scrollSelection = 8;
                    break;
            }
            RadioGroup radioGroup = rootView.findViewById(R.id.scrollOffsetRadioGroup);
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(scrollSelection);
            radioButton.setChecked(true);
            radioGroup.getChildAt(scrollSelection).requestFocus();
            RadioGroup finalRadioGroup1 = radioGroup;
            // Set last so the programmatic check above does not write the same value back to
            // preferences.
            radioGroup.setOnCheckedChangeListener((radioGroup14, i) -> onScrollOffsetChecked(finalRadioGroup1, radioGroup14, i));
        } else
            activity.initPlayer();
    }

    /**
     * Shows the sources panel and fills its grid with every Playlist whose queried boolean field
     * is true; an EPGSettings$Exception is swallowed, which leaves the panel partly set up.
     */
    public void showNewSource() {
        try {
            ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(viewGroup, true);
            verticalList.setVisibility(View.GONE);
            sourcesLayout.setVisibility(View.VISIBLE);
            Button newSourceButton = rootView.findViewById(R.id.newSourceButton);
            EditText sourceUrlInput = rootView.findViewById(R.id.epgEdit);
            newSourceButton.requestFocus();
            // findAll returns a live Realm result set, and EpgSourceAdapter also gets this object
            // so its rows can reach deleteSource and refreshSource.
            EpgSourceAdapter adapter = new EpgSourceAdapter(realm.where(Playlist.class).equalTo(FirebaseStorage$2.b(FirebaseStorage$2.a() * 2 % FirebaseStorage$2.a() != 0 ? AttributeContextProto$1.b(94, "") : "", 156), Boolean.TRUE).findAll(), context, this);
            // Kept in a field so onDialogKey can detach the adapter when backing out of this
            // panel.
            sourceGridView = rootView.findViewById(R.id.epgSourceGridView);
            sourceGridView.setAdapter(adapter);
            // The URL field is looked up once here and handed through showSourceEdit to addSource.
            newSourceButton.setOnClickListener(view1 -> showSourceEdit(sourceUrlInput, view1));
        } catch (EPGSettings$Exception ignored) {

        }
    }

    /**
     * Replaces the source list with the URL-entry form inside the sources panel and wires the add
     * button.
     */
    private void showSourceEdit(EditText urlInput, View view) {
        AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.mainEpgSettingsLayout), true);
        rootView.findViewById(R.id.sourcesMainLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.sourceEditLayout).setVisibility(View.VISIBLE);
        urlInput.requestFocus();
        // Stored in a field because addSource disables it, showSourceProgress re-enables it and
        // onEpgTouch reads its state.
        addSourceButton = rootView.findViewById(R.id.addSourceButton);
        addSourceButton.setOnClickListener(view1 -> addSource(urlInput, view1));
    }

    /**
     * The radioGroup argument is the group captured in syncScrollOffsetSelection; the other two
     * parameters are unused.
     */
    private void onScrollOffsetChecked(RadioGroup radioGroup, RadioGroup radioGroup1, int i) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedId);
        String selectedText = radioButton.getText().toString();
        // Every occurrence of a fixed string is removed from the button label, and parseInt needs
        // what remains to be a plain integer, or it throws NumberFormatException.
        String lang = selectedText.replace(FirebaseInstanceId$1.b(55, FirebaseInstanceId$1.a() * 4 % FirebaseInstanceId$1.a() == 0 ? "" : Interners$2.b("", 35)), "");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(FirebaseInstanceId$1.b(184, FirebaseInstanceId$1.a() * 5 % FirebaseInstanceId$1.a() == 0 ? "" : StringDecoder.decode("", 112, 84)), Integer.parseInt(lang)).apply();
        // The parsed offset also goes into a static field, so the running activity sees the new
        // value without rereading preferences.
        PlayerActivity2.dismissWithResult = Integer.parseInt(lang);

        ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(viewGroup, false);
        rootView.findViewById(R.id.epgScrollOffsetLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsRowAdapter adapter = (SettingsRowAdapter) verticalList.getAdapter();
        // Row 4 is rebound so the list shows the new offset; a null adapter is skipped.
        if (adapter != null)
            adapter.notifyItemChanged(4);
    }

    /**
     * Validates the typed URL in order: empty, then malformed, then already stored. Each failure
     * only shows a short toast and leaves the form open.
     */
    private void addSource(EditText sourceUrlInput, View view) {
        String url = sourceUrlInput.getText().toString();
        if (!url.isEmpty()) {
            if (URLUtil.isValidUrl(url)) {
                // Built before the duplicate check but used only when the URL is new. The id is a
                // random UUID, so two sources never share an id even with the same URL.
                Playlist playlist = new Playlist();
                playlist.setUrl(url);
                playlist.setEnabled(true);
                playlist.setId(UUID.randomUUID().toString());
                // Duplicates are matched by exact string equality on the URL field, so URLs that
                // differ only in case or a trailing slash count as different.
                if (realm.where(Playlist.class).equalTo(FirebaseStorage$2.b(2 * FirebaseStorage$2.a() % FirebaseStorage$2.a() != 0 ? Interners$2.b("", 64) : "", 298), url).findFirst() == null) {
                    // This busy state is disabling the button, showing progress and download text,
                    // and making the dialog non-cancelable; showSourceProgress undoes all of it.
                    addSourceButton.setEnabled(false);
                    rootView.findViewById(R.id.sourceProgressBar).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.downloadText).setVisibility(View.VISIBLE);
                    // Passing this lets PlaybackController report back; the dialog is made
                    // non-cancelable just after the load starts.
                    PlaybackController.getInstance(activity).loadSource(playlist, realm, this);
                    dialog.setCancelable(false);
                } else
                    Toast.makeText(context, FirebaseStorage$2.b(5 * FirebaseStorage$2.a() % FirebaseStorage$2.a() == 0 ? "" : AttributeContextProto$1.b(18, ""), 220), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(activity, FirebaseStorage$2.b(3 * FirebaseStorage$2.a() % FirebaseStorage$2.a() != 0 ? Interners$2.b("", 101) : "", 238), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(context, FirebaseStorage$2.b(4 * FirebaseStorage$2.a() % FirebaseStorage$2.a() == 0 ? "" : Interners$2.b("", 43), 196), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the chosen interval both to PlayerActivity2.defaultQuality and to preferences, then
     * returns to the main list.
     */
    private void onPlaylistIntervalChecked(RadioGroup radioGroup, RadioGroup radioGroup1, int i) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedId);
        String selectedText = radioButton.getText().toString();
        // The label, minus a fixed substring, must parse to an integer. To be pre-selected next
        // time, it must be one of 2, 4, 6, 8, 10, 12 or 24 from syncPlaylistInterval.
        int result = Integer.parseInt(selectedText.replace(FirebaseInstanceId$1.b(344, FirebaseInstanceId$1.a() * 4 % FirebaseInstanceId$1.a() == 0 ? "" : StringDecoder.decode("", 72, 44)), ""));
        PlayerActivity2.defaultQuality = result;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(FirebaseInstanceId$1.b(68, FirebaseInstanceId$1.a() * 3 % FirebaseInstanceId$1.a() != 0 ? FirebaseInstanceId$1.b(85, "") : ""), PlayerActivity2.defaultQuality).apply();
        ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(viewGroup, false);
        rootView.findViewById(R.id.playlistIntervalLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsRowAdapter adapter = (SettingsRowAdapter) verticalList.getAdapter();
        // Row 0 is the one rebound after the interval changes.
        if (adapter != null)
            adapter.notifyItemChanged(0);
    }

    /**
     * Passes the playlist's id, a null second argument and the activity to the activity's view
     * model, and swallows EPGSettings$Exception.
     */
    public void deleteSource(Playlist source) {
        try {
            activity.viewModel.openItem(source.getId(), null, activity);
        } catch (EPGSettings$Exception ignored) {
        }
    }

    /**
     * A null source is ignored. Unlike addSource, the load gets no callback and the dialog's busy
     * state is not touched.
     */
    public void refreshSource(Playlist source) {
        if (source != null)
            PlaybackController.getInstance(activity).loadSource(source, realm, null);
    }

    /**
     * Sets the single header text view, not a row view, based on the row position; positions other
     * than 0 to 9 leave the text unchanged. A null holder throws NullPointerException.
     */
    public void bindRow(SettingsRowAdapter holder, int position) {
        Objects.requireNonNull(holder);
        if (position == 0) {
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : FirebaseStorage$2.b("", 102), 76, 130));
        } else if (position == 1)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : AttributeContextProto$1.b(29, ""), 11, 142));
        else if (position == 2)
            settingsText.setText(ResourceStrings.getString(R.string.clear_epg));
        else if (position == 9)
            settingsText.setText(new StringBuilder().append(ResourceStrings.getString(R.string.epg_offset)).append(ResourceStrings.getString(R.string.epg_offset_2)).toString());
        else if (position == 3)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : FirebaseInstanceId$1.b(123, ""), 126, 184));
        else if (position == 4)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : AttributeContextProto$1.b(56, ""), 38, 245));
        else if (position == 5)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : AttributeContextProto$1.b(119, ""), 39, 300));
        else if (position == 6)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : Interners$2.b("", 20), 121, 275));
        else if (position == 7)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : Interners$2.b("", 70), 93, -37));
        else if (position == 8)
            settingsText.setText(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : FirebaseStorage$2.b("", 111), 39, 266));
    }

    /**
     * Must run before any other panel method. It builds the dialog, inflates epg_layout, shows it,
     * then binds the list and caches the sub-panel layouts.
     */
    public void showDialog() {
        dialog = DialogUtils.createDialog(context, false);
        PlayerActivity2.progressDialog2 = dialog;
        View view = activity.getLayoutInflater().inflate(R.layout.epg_layout, null);
        rootView = view;
        dialog.setContentView(view);
        // The views are looked up after show(), which still works because they come from the
        // inflated rootView, not the window.
        dialog.show();

        verticalList = rootView.findViewById(R.id.verticalList);
        settingsText = rootView.findViewById(R.id.epgSettingsText);
        settingsText.setText(FirebaseInstanceId$1.b(140, FirebaseInstanceId$1.a() * 2 % FirebaseInstanceId$1.a() != 0 ? FirebaseStorage$2.b("", 72) : ""));
        SettingsRowAdapter adapter = new SettingsRowAdapter(this, preferences, context);
        verticalList.setAdapter(adapter);

        LinearLayout settingsLayout = rootView.findViewById(R.id.epgSettingsLayout);
        // The outside-touch dismissal is wired only when PlayerActivity2.touchEnabled is true.
        if (PlayerActivity2.touchEnabled)
            settingsLayout.setOnTouchListener((view1, motionEvent) -> onEpgTouch(view1, motionEvent));
        sourcesLayout = rootView.findViewById(R.id.epgSourcesLayout);
        offsetSwitchLayout = rootView.findViewById(R.id.epgOffsetSwitchLayout);
        // Both back-key navigation and cancel cleanup are registered here, so they exist for each
        // new dialog instance.
        dialog.setOnCancelListener(dialogInterface -> onDialogCancel(dialogInterface));
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> onDialogKey(dialogInterface, i, keyEvent));
        // Starts on row 0 with focus in the list, which remote-control navigation needs.
        verticalList.setSelectedPosition(0);
        verticalList.requestFocus();
    }

    /**
     * Stores the label text itself rather than an index, and syncOffsetSelection later matches
     * PlayerActivity2.audioLang against fixed strings. The labels must therefore equal those
     * strings, at least ignoring case.
     */
    private void onOffsetChecked(RadioGroup radioGroup, RadioGroup radioGroup1, int i) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedId);
        String selectedText = radioButton.getText().toString();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AttributeContextProto$1.b(190, AttributeContextProto$1.a() * 5 % AttributeContextProto$1.a() == 0 ? "" : AttributeContextProto$1.b(75, "")), selectedText).apply();
        PlayerActivity2.audioLang = selectedText;
        ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(viewGroup, false);
        // The transition is started on the main layout before viewGroup is reused to hide the
        // offset panel.
        viewGroup = offsetSwitchLayout;
        viewGroup.setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsRowAdapter adapter = (SettingsRowAdapter) verticalList.getAdapter();
        // Row 9 is rebound here, the position whose header text bindRow builds from the two offset
        // strings.
        if (adapter != null)
            adapter.notifyItemChanged(9);

    }

    /**
     * Clears the busy state set by addSource, so it needs addSourceButton from showSourceEdit to
     * be non-null.
     */
    public void showSourceProgress(boolean isRefresh) {
        rootView.findViewById(R.id.sourceProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.downloadText).setVisibility(View.GONE);
        addSourceButton.setEnabled(true);
        dialog.setCancelable(true);
        // True returns from the URL form to the source list with focus on the new-source button.
        // False keeps the form open with focus on the add button and shows a longer toast.
        if (isRefresh) {
            Toast.makeText(activity, StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 43, 3), 82, 250), Toast.LENGTH_SHORT).show();
            ViewGroup viewGroup = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(viewGroup, false);
            rootView.findViewById(R.id.sourceEditLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.sourcesMainLayout).setVisibility(View.VISIBLE);
            ((Button) (rootView.findViewById(R.id.newSourceButton))).requestFocus();
        } else {
            addSourceButton.requestFocus();
            Toast.makeText(activity, StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : AttributeContextProto$1.b(90, ""), 35, 5), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only positions 3, 5, 6, 7 and 8 act; each stores the flag in a static PlayerActivity2 field
     * and a boolean preference, and any other position is ignored.
     */
    public void onToggleChanged(SettingsRowAdapter holder, boolean checked, int position) {
        Objects.requireNonNull(holder);
        if (position == 3) {
            PlayerActivity2.autoAutoHideEnabled = checked;
            preferences.edit().putBoolean(FirebaseInstanceId$1.b(357, FirebaseInstanceId$1.a() * 3 % FirebaseInstanceId$1.a() != 0 ? FirebaseInstanceId$1.b(32, "") : ""), checked).apply();
        } else if (position == 5) {
            PlayerActivity2.enableAutoPlay = checked;
            preferences.edit().putBoolean(FirebaseInstanceId$1.b(52, FirebaseInstanceId$1.a() * 5 % FirebaseInstanceId$1.a() != 0 ? AttributeContextProto$1.b(95, "") : ""), checked).apply();
        } else if (position == 6) {
            PlayerActivity2.autoHideControls = checked;
            preferences.edit().putBoolean(FirebaseInstanceId$1.b(156, FirebaseInstanceId$1.a() * 3 % FirebaseInstanceId$1.a() != 0 ? Interners$2.b("", 87) : ""), checked).apply();
        } else if (position == 7) {
            // For row 7, when shouldExitOnError is false nothing is saved and initPlayer runs
            // instead, so the toggle's visible state and the stored value can differ.
            if (PlayerActivity2.shouldExitOnError) {
                Toast.makeText(context, FirebaseInstanceId$1.b(85 + 32 + 117, FirebaseInstanceId$1.a() * 3 % FirebaseInstanceId$1.a() != 0 ? Interners$2.b("", 16) : ""), Toast.LENGTH_SHORT).show();
                // Read before the null check below; only the redraw is skipped when the guide list
                // has no adapter.
                EpgRowAdapter2 adapter = (EpgRowAdapter2) activity.epgRecyclerView.getAdapter();
                preferences.edit().putBoolean(FirebaseInstanceId$1.b(258, FirebaseInstanceId$1.a() * 4 % FirebaseInstanceId$1.a() != 0 ? Interners$2.b("", 39) : ""), checked).apply();
                PlayerActivity2.looping = checked;
                // notifyDataSetChanged rebinds every guide row so the new looping flag shows at
                // once.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            } else
                activity.initPlayer();
        } else if (position == 8) {
            SharedPreferences preferences1 = preferences;
            PlayerActivity2.enableParentalLock = checked;

            preferences1.edit().putBoolean(FirebaseInstanceId$1.b(260, FirebaseInstanceId$1.a() * 5 % FirebaseInstanceId$1.a() == 0 ? "" : FirebaseInstanceId$1.b(35, "")), checked).apply();
            // The guide RecyclerView may not exist yet, so both it and its adapter are
            // null-checked before the parental-lock state is applied.
            RecyclerView recyclerView = activity.epgRecyclerView;
            if (recyclerView != null) {
                EpgRowAdapter2 adapter = (EpgRowAdapter2) recyclerView.getAdapter();
                if (adapter != null)
                    adapter.setPositionHidden(PlayerActivity2.enableParentalLock);
            }
        }
    }

    /**
     * Order matters only in that clearViews runs last; after it, every view field is null until
     * showDialog builds a new dialog.
     */
    private void onDialogCancel(DialogInterface dialogInterface) {
        activity.syncUserData(PlayerActivity2.userId);
        activity.backupSettings();
        navigator.restoreFocus(5);
        clearViews();
    }

    /**
     * Returns true only when a sub-panel was closed. Unhandled keys return false and fall through
     * to the dialog's default handling, which is a cancel while the dialog is cancelable.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean added = false;
        // Back or media-close key steps back out of the open sub-panel
        if ((i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MEDIA_CLOSE) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The transition starts before any branch is chosen, so it runs even when the key is
            // not consumed.
            AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.mainEpgSettingsLayout), false);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. This branch leaves the sources
            // panel only when the URL form is hidden, and it detaches the grid adapter.
            if (sourcesLayout.getVisibility() == 0 && rootView.findViewById(R.id.sourceEditLayout).getVisibility() == 8) {
                sourcesLayout.setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                sourceGridView.setAdapter(null);
                added = true;
            } else if (rootView.findViewById(R.id.sourceEditLayout).getVisibility() == 0
                    && rootView.findViewById(R.id.sourceProgressBar).getVisibility() != 0) {
                rootView.findViewById(R.id.sourceEditLayout).setVisibility(View.GONE);
                rootView.findViewById(R.id.sourcesMainLayout).setVisibility(View.VISIBLE);
                ((Button) rootView.findViewById(R.id.newSourceButton)).requestFocus();
                added = true;
            } else if (offsetSwitchLayout.getVisibility() == 0) {
                offsetSwitchLayout.setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                added = true;
            } else if (rootView.findViewById(R.id.epgScrollOffsetLayout).getVisibility() == 0) {
                rootView.findViewById(R.id.epgScrollOffsetLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                added = true;
            } else if (rootView.findViewById(R.id.playlistIntervalLayout).getVisibility() == 0) {
                rootView.findViewById(R.id.playlistIntervalLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                added = true;
            }
        }
        return added;
    }

    /**
     * Cancels on any touch over the settings layout unless the add button exists and is disabled,
     * which means a download is running. It always returns false, so the touch is not consumed.
     */
    private boolean onEpgTouch(View view, MotionEvent motionEvent) {
        boolean added = false;
        try {
            // the add button is disabled while a new source downloads, when the dialog can't be cancelled
            if (addSourceButton == null || addSourceButton.isEnabled()) dialog.cancel();
        } catch (EPGSettings$Exception ignored) {

        }
        return added;
    }

    /**
     * Drops only view references; the activity, preferences, Firestore objects and Realm stay set,
     * so the same instance can call showDialog again.
     */
    private void clearViews() {
        verticalList = null;
        sourceGridView = null;
        rootView = null;
        settingsText = null;
        addSourceButton = null;
        dialog = null;
        sourcesLayout = null;
        offsetSwitchLayout = null;
    }
}
