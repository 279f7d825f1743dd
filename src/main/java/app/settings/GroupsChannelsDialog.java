/*
 * Runs a settings dialog for channel groups and channels: a main list whose rows open a
 * groups-manager panel, a hidden-groups panel, a favourites panel, a prefixes panel and a
 * radio-button order panel. show() inflates the layout and wires the cancel, touch and key
 * listeners. The DialogListener overrides each swap the main list for one panel, and the back key
 * or the panel's own button swaps it back, saving that panel's edits. State is shared through
 * static fields on PlayerActivity2 and two SharedPreferences, and edits are also written as JSON
 * files under the app's files directory or applied to stored Realm channels. show() must run
 * before any panel method because it assigns dialogView, groupsList and mainLayout, and cancelling
 * the dialog clears them again.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import com.IxneRex.im.modules.settings.ChannelsGroupsSettings$NullPointerException;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.common.collect.Interners$2;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.adapter.GroupsEditAdapter;
import app.adapter.PrefixesAdapter;
import app.adapter.SwitchListAdapter;

import app.vod.Channel;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import listeners.DialogListener;

import app.backup.AppUtils;
import app.backup.DataExporter;
import app.backup.DialogUtils;

import logging.Logger;
import res.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings2.ChannelsGroupsSettingsAdapter;

import obfuscated.StringDecoder;

/**
 * Passes itself as the DialogListener to each adapter it builds, and the overridden methods below
 * open the matching panel or store a switch value.
 */
public class GroupsChannelsDialog implements DialogListener {
    private Context context;
    private PlayerActivity2 activity;
    /**
     * Primary preferences: hold the prefixes switch, the chosen order label and the
     * onSwitchToggled flag.
     */
    private SharedPreferences prefs;
    /**
     * Only used when the dialog is cancelled, to restore focus to slot 6.
     */
    private PlayerController playerController;
    private CollectionReference collection;
    /**
     * Secondary preferences: hold the groups-manager switch and the hidden-group list saved by
     * DataExporter.
     */
    private SharedPreferences secondaryPrefs;
    /**
     * Used on the UI side only to start the async prefix-stripping transaction; the transaction
     * body receives its own Realm instance.
     */
    private final Realm realm;
    private TextView titleText;
    private View dialogView;
    private ViewGroup mainLayout;
    private ImVerticalList groupsList;
    private PrefixesAdapter prefixAdapter;
    private VerticalGridView favoritesGrid;
    private SwitchListAdapter hiddenGroupsAdapter;

    /**
     * Static, so the last chosen label outlives this dialog and is visible to every instance;
     * onOrderChanged overwrites it and showChannelsOrder reads it.
     */
    public static String channelsOrder;

    static {
        // Sets the starting value once, at class load, from the StringDecoder helper.
        int seed = StringDecoder.a();
        channelsOrder = StringDecoder.b(seed * 5 % seed != 0 ? AttributeContextProto$1.b(102, "") : "", 81, 152);
    }

    /**
     * Only stores references; no view exists until show() runs.
     */
    public GroupsChannelsDialog(PlayerActivity2 settings, Context pContext, SharedPreferences pPrefs, SharedPreferences pSecondaryPrefs, PlayerController pNavigator, CollectionReference pCollection, Realm pRealm) {
        context = pContext;
        activity = settings;
        prefs = pPrefs;
        secondaryPrefs = pSecondaryPrefs;
        playerController = pNavigator;
        collection = pCollection;
        realm = pRealm;
    }

    /**
     * Handler for the groups-manager save button: it always returns to the main list, but it
     * persists only while the manager switch is on.
     */
    private void saveGroupsEdit(LinearLayout groupsEditLayout, GroupsEditAdapter adapter, View view) {
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        groupsEditLayout.setVisibility(View.GONE);
        groupsList.setVisibility(View.VISIBLE);
        groupsList.requestFocus();

        // PlayerActivity2.hasPendingUpdate mirrors the groups-manager switch; with it off the
        // edits are dropped.
        if (PlayerActivity2.hasPendingUpdate) {
            try {
                // The adapter's current items replace the shared episodeList, which
                // showGroupsManager later reconciles against channelNames2.
                List<String> channelsList = adapter.getItems();
                PlayerActivity2.episodeList = channelsList;

                StringBuilder pathBuilder = new StringBuilder();
                int seed = Interners$2.a();
                pathBuilder.append(Interners$2.b(seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 55) : "", 140));
                pathBuilder.append(PlayerActivity2.episodeList.size());
                Logger.log(pathBuilder.toString());

                // The file holds one JSON object with a single key whose value is the full item
                // array.
                JSONArray jsonArray = new JSONArray(PlayerActivity2.episodeList);
                JSONObject jsonObject = new JSONObject();
                int seed2 = Interners$2.a();
                jsonObject.put(Interners$2.b(seed2 * 4 % seed2 != 0 ? FirebaseStorage$2.b("", 47) : "", 80), jsonArray);

                StringBuilder filePathBuilder = new StringBuilder();
                filePathBuilder.append(context.getFilesDir().getAbsolutePath());
                filePathBuilder.append("");
                filePathBuilder.append(PlayerActivity2.userId);
                int seed3 = Interners$2.a();
                filePathBuilder.append(Interners$2.b(seed3 * 2 % seed3 != 0 ? StringDecoder.b("", 99, 109) : "", 214));

                // Path is the files directory followed by userId and a helper-produced suffix;
                // onGroupsManagerToggled deletes a file built from the same parts.
                AppUtils.writeJsonToFile(filePathBuilder.toString(), jsonObject);

                // Reloads the channels of the playlist currently selected in the view model, so
                // the new list shows at once.
                activity.showPlaylistChannels(activity.viewModel.selectedItem.getValue(), true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Listener for the prefixes switch; the flag, the stored preference and the grid contents
     * change together so showPrefixes can rebuild the same state later.
     */
    private void onPrefixesToggled(VerticalGridView prefixesGrid, Button addPrefixButton, CompoundButton buttonView, boolean isChecked) {
        try {
            // hasPendingSave on is what makes the back key save the prefix list and strip the
            // prefixes from channel names.
            if (isChecked) {
                PlayerActivity2.hasPendingSave = true;
                SharedPreferences.Editor editor = prefs.edit();
                int seed = FirebaseInstanceId$1.a();
                editor.putBoolean(FirebaseInstanceId$1.b(24 + 25 + 24 + 25, seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 76) : ""), true).apply();
                // Attaches the shared prefixAdapter created in showPrefixes, so prefixes added
                // after this appear in the grid.
                prefixesGrid.setAdapter(prefixAdapter);
                addPrefixButton.setEnabled(true);
            } else {
                PlayerActivity2.hasPendingSave = false;
                SharedPreferences.Editor editor = prefs.edit();
                int seed = FirebaseInstanceId$1.a();
                editor.putBoolean(FirebaseInstanceId$1.b(61 + 41, seed * 4 % seed != 0 ? StringDecoder.b("", 19, 109) : ""), false).apply();
                // An empty throwaway adapter hides the prefixes without clearing
                // PlayerActivity2.allIds.
                prefixesGrid.setAdapter(new PrefixesAdapter(new ArrayList<>(), context, activity));
                addPrefixButton.setEnabled(false);
            }
        } catch (ChannelsGroupsSettings$NullPointerException e) {

        }
    }

    /**
     * Positive-button action of the add-prefix prompt.
     */
    private void addPrefix(EditText prefixInput, DialogInterface dialog, int which) {
        try {
            // Only a zero-length entry is rejected; whitespace-only text and duplicates are still
            // added.
            if (!prefixInput.getText().toString().isEmpty()) {
                // Adds to the shared list; nothing is written to disk here, only when the back key
                // leaves the prefixes panel with the switch on.
                PlayerActivity2.allIds.add(prefixInput.getText().toString());
                prefixAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(context, ResourceStrings.get(R.string.prefix_empty), Toast.LENGTH_SHORT).show();
            }
        } catch (ChannelsGroupsSettings$NullPointerException e) {

        }
    }

    /**
     * Negative-button action of the add-prefix prompt; it just closes the prompt.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        try {
            dialog.cancel();
        } catch (ChannelsGroupsSettings$NullPointerException e) {

        }
    }

    /**
     * Builds and shows a separate AlertDialog with one EditText; the typed value is read only when
     * the positive button runs addPrefix.
     */
    private void showAddPrefixDialog(View addPrefixButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceStrings.get(R.string.add_pre));
        builder.setMessage(ResourceStrings.get(R.string.add_prefix));

        // Created per prompt, so each opening starts with empty text.
        EditText prefixInput = new EditText(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        prefixInput.setLayoutParams(layoutParams);
        builder.setView(prefixInput);
        builder.setIcon(R.drawable.edit_icon);

        int seed = Interners$2.a();
        prefixInput.setHint(Interners$2.b(seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(73, "") : "", 176));

        builder.setPositiveButton(ResourceStrings.get(R.string.add2), (dialog, which) -> {
            addPrefix(prefixInput, dialog, which);
        });

        builder.setNegativeButton(ResourceStrings.get(R.string.cancel), (dialog, which) -> {
            cancelDialog(dialog, which);
        });

        builder.show();
    }

    /**
     * Drops the view and adapter references after the dialog is cancelled; any panel method called
     * before the next show() would then find null fields.
     */
    private void resetViews() {
        try {
            groupsList = null;
            hiddenGroupsAdapter = null;
            dialogView = null;
            titleText = null;
            favoritesGrid = null;
            prefixAdapter = null;
            mainLayout = null;
        } catch (ChannelsGroupsSettings$NullPointerException e) {

        }
    }

    /**
     * Radio-group listener: one selection both saves the choice and closes the order panel.
     */
    private void onOrderChanged(RadioGroup channelsOrderRadioGroup, RadioGroup group, int checkedId) {
        RadioButton selectedRadioButton = channelsOrderRadioGroup.findViewById(checkedId);
        SharedPreferences.Editor editor = prefs.edit();
        int seed = Interners$2.a();
        // Stores the selected button's label text, not its id or index.
        editor.putString(Interners$2.b(seed * 5 % seed == 0 ? "" : Interners$2.b("", 121), 22), selectedRadioButton.getText().toString()).apply();
        // showChannelsOrder compares this label with two helper-produced strings to re-check
        // button 0 or 1 on the next opening.
        channelsOrder = selectedRadioButton.getText().toString();
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        dialogView.findViewById(R.id.channelsOrderLayout).setVisibility(View.GONE);
        groupsList.setVisibility(View.VISIBLE);
        groupsList.requestFocus();

        // Rebinds row 5 of the main list; the null check covers a list with no adapter attached.
        ChannelsGroupsSettingsAdapter channelsAdapter = (ChannelsGroupsSettingsAdapter) groupsList.getAdapter();
        if (channelsAdapter != null) {
            channelsAdapter.notifyItemChanged(5);
        }
    }

    /**
     * Shared by the favourites back button and the back key, so favourites are saved whichever way
     * the panel is left.
     */
    private void onFavoritesBackClicked(LinearLayout favEditLayout, View view) {
        try {
            // favoritesGrid is only set once showFavoritesEditor has run; before that nothing is
            // saved.
            if (favoritesGrid != null) {
                GroupsEditAdapter favoritesAdapter = (GroupsEditAdapter) favoritesGrid.getAdapter();
                if (favoritesAdapter != null) {
                    PlayerActivity2.favoriteChannelNames = favoritesAdapter.getItems();
                    activity.syncToCloud();
                    activity.scheduleRefresh(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when saving threw, so the user always returns to the main list.
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        favEditLayout.setVisibility(View.GONE);
        groupsList.setVisibility(View.VISIBLE);
        groupsList.requestFocus();
    }

    /**
     * Any touch on the settings layout, including the first touch down, cancels the whole dialog;
     * returning false leaves the event unconsumed.
     */
    private static boolean cancelOnTouch(Dialog dialog, View v, MotionEvent event) {
        try {
            dialog.cancel();
        } catch (ChannelsGroupsSettings$NullPointerException e) {

        }
        return false;
    }

    /**
     * Runs for every cancel, from the back key with no panel open or from a touch; it reloads and
     * backs up the data the panels may have changed.
     */
    private void onDialogCancelled(DialogInterface dialog) {
        playerController.restoreFocus(6);
        activity.loadChannelData(PlayerActivity2.userId);
        activity.backupSettings();
        // Done last because the calls above do not use the view fields.
        resetViews();
    }

    // Strips every saved prefix from the names of the matching stored channels.
    private static void removePrefixFromChannels(Realm realm) {
        // Each prefix runs its own query for channels whose field contains it; String.replace
        // removes every occurrence, so prefix "UK:" turns "UK: News UK:" into " News ".
        for (String prefix : PlayerActivity2.allIds) {
            RealmQuery<Channel> query = realm.where(Channel.class);
            int seed = Interners$2.a();
            for (Channel channel : query.contains(Interners$2.b(seed * 5 % seed != 0 ? Interners$2.b("", 23) : "", 196), prefix).findAll()) {
                channel.setChannelName(channel.getChannelName().replace(prefix, ""));
            }
        }
    }

    // Back key closes the open sub-panel and returns to the main list.
    private boolean onBackKey(LinearLayout switchListLayout, LinearLayout groupsHideLayout, LinearLayout groupsEditLayout, LinearLayout prefixesLayout, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only back and media-close are handled; returning false for other keys lets the dialog
        // process them normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE)) {
            // Starts the transition for both the down and the up event of a handled key.
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // A visibility of 0 is View.VISIBLE; the first visible panel in this order is the
                // one closed. show() passes the groups-manager layout as switchListLayout.
                if (switchListLayout.getVisibility() == 0) {
                    switchListLayout.setVisibility(View.GONE);
                    groupsList.setVisibility(View.VISIBLE);
                    VerticalGridView groupsEditGridView = dialogView.findViewById(R.id.groupsEditGridView);
                    groupsEditGridView.setAdapter(null);
                    groupsList.requestFocus();
                    return true;
                } else if (groupsHideLayout.getVisibility() == 0) {
                    groupsHideLayout.setVisibility(View.GONE);
                    groupsList.setVisibility(View.VISIBLE);
                    if (hiddenGroupsAdapter != null) {
                        // Without an adapter the existing groupNames are saved unchanged.
                        PlayerActivity2.groupNames = hiddenGroupsAdapter.getSelected();
                    }
                    // Saved to secondaryPrefs, then the current playlist is reloaded when one is
                    // selected.
                    DataExporter.saveListToPreferences(PlayerActivity2.groupNames, secondaryPrefs);
                    VerticalGridView settingsGroupManagerGrid = dialogView.findViewById(R.id.settingsGroupManagerGrid);
                    settingsGroupManagerGrid.setAdapter(null);
                    if (activity.viewModel.selectedItem.getValue() != null) {
                        activity.showPlaylistChannels(activity.viewModel.selectedItem.getValue(), true);
                    }
                    groupsList.requestFocus();
                    return true;
                } else if (groupsEditLayout.getVisibility() == 0) {
                    onFavoritesBackClicked(groupsEditLayout, null);
                    groupsEditLayout.setVisibility(View.GONE);
                    groupsList.setVisibility(View.VISIBLE);
                    favoritesGrid.setAdapter(null);
                    groupsList.requestFocus();
                    return true;
                } else if (dialogView.findViewById(R.id.channelsOrderLayout).getVisibility() == 0) {
                    dialogView.findViewById(R.id.channelsOrderLayout).setVisibility(View.GONE);
                    groupsList.setVisibility(View.VISIBLE);
                    groupsList.requestFocus();
                    return true;
                } else if (prefixesLayout.getVisibility() == 0) {
                    groupsList.setVisibility(View.VISIBLE);
                    // Only with the prefixes switch on are the prefixes saved and applied; with it
                    // off, allIds and channel names are left alone.
                    if (PlayerActivity2.hasPendingSave) {
                        // The adapter's list becomes the shared prefix list before it is
                        // serialised.
                        PlayerActivity2.allIds = prefixAdapter.getPrefixes();
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray(PlayerActivity2.allIds);

                        try {
                            int seed = StringDecoder.a();
                            jsonObject.put(StringDecoder.b(seed * 5 % seed != 0 ? StringDecoder.b("", 19, 18) : "", 81, 118), jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        StringBuilder pathBuilder = new StringBuilder();
                        // Unlike the groups file, this path uses the files directory and a suffix
                        // with no userId.
                        pathBuilder.append(context.getFilesDir());
                        int seed2 = StringDecoder.a();
                        String suffix = seed2 * 3 % seed2 != 0 ? FirebaseInstanceId$1.b(125, "") : "";
                        pathBuilder.append(StringDecoder.b(suffix, 120, 32 + 118 + 86));
                        String filePath = pathBuilder.toString();
                        AppUtils.writeJsonToFile(filePath, jsonObject);
                        // The async transaction passes a background Realm to
                        // removePrefixFromChannels, which is why that method takes the Realm as a
                        // parameter rather than using the field.
                        realm.executeTransactionAsync(GroupsChannelsDialog::removePrefixFromChannels);
                    }
                    prefixesLayout.setVisibility(View.GONE);
                    VerticalGridView prefixesGridView = dialogView.findViewById(R.id.prefixesGridView);
                    prefixesGridView.setAdapter(null);
                    groupsList.requestFocus();
                    return true;
                }
            } else {
                // On key up, consuming the event while one of these four panels is open keeps the
                // dialog's own back handling from cancelling it; a down already closed the panel,
                // so the check looks at the state after closing.
                if (prefixesLayout.getVisibility() == 0 || groupsHideLayout.getVisibility() == 0 || switchListLayout.getVisibility() == 0 || groupsEditLayout.getVisibility() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Groups-manager switch listener; the flag, preference, grid and save button change together.
     */
    private void onGroupsManagerToggled(VerticalGridView groupsEditGridView, GroupsEditAdapter adapter, Button saveButton, CompoundButton buttonView, boolean isChecked) {
        // The adapter attached here is the one showGroupsManager built, so turning the switch on
        // shows the reconciled list.
        if (isChecked) {
            groupsEditGridView.setAdapter(adapter);
            SharedPreferences.Editor editor = secondaryPrefs.edit();
            int seed = AttributeContextProto$1.a();
            editor.putBoolean(AttributeContextProto$1.b(-53 - (-2), seed * 5 % seed != 0 ? Interners$2.b("", 48) : ""), true).apply();
            saveButton.setEnabled(true);
            // Enables saving in saveGroupsEdit and the reconciliation in showGroupsManager.
            PlayerActivity2.hasPendingUpdate = true;
        } else {
            SharedPreferences.Editor editor = secondaryPrefs.edit();
            int seed = AttributeContextProto$1.a();
            editor.putBoolean(AttributeContextProto$1.b(6 + 87 + 93, seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 101) : ""), false).apply();
            groupsEditGridView.setAdapter(null);
            saveButton.setEnabled(false);
            PlayerActivity2.hasPendingUpdate = false;
            try {
                // Cleared first, so the in-memory list is empty even when deleting the file
                // throws.
                PlayerActivity2.episodeList = new ArrayList<>();
                int seed2;
                // Built from the files directory, an empty string, userId and a helper-produced
                // suffix, the same parts saveGroupsEdit uses for its write path.
                File channelsNamesFile = new File(new StringBuilder().append(context.getFilesDir().getAbsolutePath().toString()).append("").append(PlayerActivity2.userId).append(AttributeContextProto$1.b(286, (seed2 = AttributeContextProto$1.a()) * 5 % seed2 == 0 ? "" : AttributeContextProto$1.b(80, ""))).toString());
                // A missing file is not an error; the result of delete() is not checked.
                if (channelsNamesFile.exists()) {
                    channelsNamesFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the switch state in prefs and mirrors it into PlayerActivity2.autoPlay2; the adapter
     * and position are not used.
     */
    @Override
    public void onSwitchToggled(ChannelsGroupsSettingsAdapter adapter, boolean isChecked, int position) {
        int seed = StringDecoder.a();
        String message = seed * 3 % seed == 0 ? "" : Interners$2.b("", 107);
        message = StringDecoder.b(message, 45, 129 + 27 + 102);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = prefs.edit();
        int seed2 = StringDecoder.a();
        editor.putBoolean(StringDecoder.b(seed2 * 3 % seed2 != 0 ? Interners$2.b("", 80) : "", 31, 36), isChecked).apply();
        PlayerActivity2.autoPlay2 = isChecked;
    }

    /**
     * Opens the order panel only when PlayerActivity2.hasLogo is set; otherwise it calls
     * activity.initPlayer().
     */
    @Override
    public void showChannelsOrder() {
        int seed;
        if (PlayerActivity2.hasLogo) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            groupsList.setVisibility(View.GONE);
            dialogView.findViewById(R.id.channelsOrderLayout).setVisibility(View.VISIBLE);
            RadioGroup channelsOrderRadioGroup = dialogView.findViewById(R.id.channelsOrderRadioGroup);
            seed = FirebaseInstanceId$1.a();
            // Button 0 or 1 is pre-checked when channelsOrder equals its helper-produced string;
            // if neither matches, nothing is checked.
            if (channelsOrder.equals(FirebaseInstanceId$1.b(77 + 77 + 40 + 40, seed * 5 % seed == 0 ? "" : Interners$2.b("", 8)))) {
                ((RadioButton) channelsOrderRadioGroup.getChildAt(0)).setChecked(true);
                ((RadioButton) channelsOrderRadioGroup.getChildAt(0)).requestFocus();
            } else {
                seed = FirebaseInstanceId$1.a();
                if (channelsOrder.equals(FirebaseInstanceId$1.b(230, seed * 5 % seed == 0 ? "" : StringDecoder.b("", 112, 87)))) {
                    ((RadioButton) channelsOrderRadioGroup.getChildAt(1)).setChecked(true);
                    ((RadioButton) channelsOrderRadioGroup.getChildAt(1)).requestFocus();
                }
            }
            // Attached after the pre-check, so on the first opening the initial setChecked does
            // not run onOrderChanged and close the panel.
            channelsOrderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                onOrderChanged(channelsOrderRadioGroup, group, checkedId);
            });
        } else {
            activity.initPlayer();
        }
    }

    /**
     * Opens the favourites panel when PlayerActivity2.shouldExitOnError is set; otherwise it calls
     * activity.showBuyDialog().
     */
    @Override
    public void showFavoritesEditor() {
        if (PlayerActivity2.shouldExitOnError) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            // Kept in a field so onFavoritesBackClicked and the back key can read the edited items
            // from its adapter.
            favoritesGrid = dialogView.findViewById(R.id.favManagerGrid);
            LinearLayout favEditLayout = dialogView.findViewById(R.id.favEditLayout);
            groupsList.setVisibility(View.GONE);
            favEditLayout.setVisibility(View.VISIBLE);

            // The adapter is built over favoriteChannelNames, and its getItems() result replaces
            // that list when the panel is closed.
            GroupsEditAdapter favAdapter = new GroupsEditAdapter(PlayerActivity2.favoriteChannelNames, context, this);
            favoritesGrid.setAdapter(favAdapter);

            Button backButton = dialogView.findViewById(R.id.favManagerBackButton);
            backButton.requestFocus();
            backButton.setOnClickListener((view) -> {
                onFavoritesBackClicked(favEditLayout, view);
            });
        } else {
            activity.showBuyDialog();
        }
    }

    /**
     * Must run first: it assigns the view fields that every panel method and listener reads.
     */
    public void show() {
        activity.loadEpgList();
        // The dialog is also published as PlayerActivity2.progressDialog2 so the activity can
        // reach it.
        Dialog dialog2 = DialogUtils.createDialog(context, false);
        PlayerActivity2.progressDialog2 = dialog2;
        Activity groupsSettingsActivity = activity;
        dialogView = groupsSettingsActivity.getLayoutInflater().inflate(R.layout.groups_channels_layout, null);
        // The main list whose rows open the panels; every panel hides it and every close restores
        // it.
        groupsList = dialogView.findViewById(R.id.verticalList);
        // The adapter receives this listener, so row actions come back to the show* and
        // onSwitchToggled methods.
        ChannelsGroupsSettingsAdapter groupsChannelsSettingsAdapter = new ChannelsGroupsSettingsAdapter(this, prefs, context);
        groupsList.setAdapter(groupsChannelsSettingsAdapter);
        titleText = dialogView.findViewById(R.id.groupsChannelsText);
        titleText.setText(ResourceStrings.get(R.string.change_group));
        dialog2.setContentView(dialogView);
        dialog2.show();
        LinearLayout groupsManagerLayout = dialogView.findViewById(R.id.groupsManagerLayout);
        LinearLayout groupsHideLayout = dialogView.findViewById(R.id.groupsHideLayout);
        LinearLayout favEditLayout = dialogView.findViewById(R.id.favEditLayout);
        LinearLayout prefixesLayout = dialogView.findViewById(R.id.prefixesLayout);
        // Assigned after the dialog is shown but before any user action can start a panel
        // transition.
        mainLayout = dialogView.findViewById(R.id.mainLayout);

        // The touch-to-cancel listener is installed only when PlayerActivity2.touchEnabled is set.
        if (PlayerActivity2.touchEnabled) {
            (dialogView.findViewById(R.id.groupsChannelsSettingsLayout)).setOnTouchListener((v, event) -> {
                return cancelOnTouch(dialog2, v, event);
            });
        }

        // Cancel resets the view fields, so the next opening must go through show() again.
        dialog2.setOnCancelListener((dialog) -> {
            onDialogCancelled(dialog);
        });

        // The four layouts are captured once here, so the key listener checks the same view
        // objects for the dialog's whole life.
        dialog2.setOnKeyListener((dialog, keyCode, event) -> {
            return onBackKey(groupsManagerLayout, groupsHideLayout, favEditLayout, prefixesLayout, dialog, keyCode, event);
        });

        // Starts focus on the first row, which matches the title set above.
        groupsList.setSelectedPosition(0);
        groupsList.requestFocus();
    }

    /**
     * Opens the hidden-groups panel when PlayerActivity2.shouldExitOnError is set; otherwise it
     * calls activity.initPlayer().
     */
    @Override
    public void showHiddenGroups() {
        if (PlayerActivity2.shouldExitOnError) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            VerticalGridView settingsGroupManagerGrid = dialogView.findViewById(R.id.settingsGroupManagerGrid);
            LinearLayout groupsHideLayout = dialogView.findViewById(R.id.groupsHideLayout);

            groupsList.setVisibility(View.GONE);
            groupsHideLayout.setVisibility(View.VISIBLE);
            // A null channelNames2 is replaced with an empty list so the copy below cannot throw
            // and the panel opens empty.
            if (PlayerActivity2.channelNames2 == null) {
                PlayerActivity2.channelNames2 = new ArrayList<>();
            }
            // The adapter gets its own list, so edits inside it do not change channelNames2.
            ArrayList deepCopyChannelList = new ArrayList(PlayerActivity2.channelNames2);
            // Kept in a field because the back key reads getSelected() from it to update
            // groupNames.
            hiddenGroupsAdapter = new SwitchListAdapter(deepCopyChannelList, PlayerActivity2.groupNames, context, this);
            settingsGroupManagerGrid.setAdapter(hiddenGroupsAdapter);
            settingsGroupManagerGrid.requestFocus();
        } else {
            activity.initPlayer();
        }
    }

    /**
     * Opens the groups-manager panel when PlayerActivity2.shouldExitOnError is set; otherwise it
     * calls activity.showBuyDialog().
     */
    @Override
    public void showGroupsManager() {
        if (PlayerActivity2.shouldExitOnError) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            Switch enableGroupsManagerSwitch = dialogView.findViewById(R.id.enableGroupsManager);
            enableGroupsManagerSwitch.requestFocus();
            // Set before the listener is attached, so on the first opening it does not run
            // onGroupsManagerToggled.
            enableGroupsManagerSwitch.setChecked(PlayerActivity2.hasPendingUpdate);
            LinearLayout groupsEditLayout = dialogView.findViewById(R.id.groupsManagerLayout);
            ViewGroup optionsLayout = dialogView.findViewById(R.id.optionsLayout);
            groupsList.setVisibility(View.GONE);
            groupsEditLayout.setVisibility(View.VISIBLE);
            Button saveButton = dialogView.findViewById(R.id.groupsEditSaveButton);
            VerticalGridView groupsEditGridView = dialogView.findViewById(R.id.groupsEditGridView);
            // Default content is a copy of channelNames2; it is replaced by the saved order when
            // one exists.
            ArrayList deepCopyChannelList = new ArrayList(PlayerActivity2.channelNames2);

            // Reconciles the saved order with the current groups: with episodeList [B, A, X] and
            // channelNames2 [A, B, C], X is removed and C is appended, giving [B, A, C].
            if (PlayerActivity2.hasPendingUpdate) {
                saveButton.setEnabled(true);
                // An empty saved list skips reconciliation, so the panel shows channelNames2 in
                // its own order.
                if (!PlayerActivity2.episodeList.isEmpty()) {
                    Iterator<String> iterator = PlayerActivity2.episodeList.iterator();
                    while (iterator.hasNext()) {
                        String channel = iterator.next();
                        if (!PlayerActivity2.channelNames2.contains(channel)) {
                            iterator.remove();
                        }
                    }
                    // New groups go to the end, so the saved relative order of the existing ones
                    // is kept.
                    for (String channel : PlayerActivity2.channelNames2) {
                        if (!PlayerActivity2.episodeList.contains(channel)) {
                            PlayerActivity2.episodeList.add(channel);
                        }
                    }
                    // The shared list was changed in place above; the adapter gets a copy of it.
                    deepCopyChannelList = new ArrayList(PlayerActivity2.episodeList);
                }
            } else {
                saveButton.setEnabled(false);
            }

            // Created even with the switch off, so turning the switch on can attach it without
            // rebuilding.
            GroupsEditAdapter groupsEditAdapter = new GroupsEditAdapter(deepCopyChannelList, context, this);
            if (PlayerActivity2.hasPendingUpdate) {
                groupsEditGridView.setAdapter(groupsEditAdapter);
            }

            // Both listeners capture this panel's adapter, grid and button, so toggling and saving
            // act on the same list.
            enableGroupsManagerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onGroupsManagerToggled(groupsEditGridView, groupsEditAdapter, saveButton, buttonView, isChecked);
            });

            saveButton.setOnClickListener((view) -> {
                saveGroupsEdit(groupsEditLayout, groupsEditAdapter, view);
            });
        } else {
            activity.showBuyDialog();
        }
    }

    /**
     * Opens the prefixes panel when PlayerActivity2.hasLogo is set; otherwise it calls
     * activity.showBuyDialog().
     */
    @Override
    public void showPrefixes() {
        if (PlayerActivity2.hasLogo) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
            LinearLayout prefixesLayout = dialogView.findViewById(R.id.prefixesLayout);
            groupsList.setVisibility(View.GONE);
            prefixesLayout.setVisibility(View.VISIBLE);
            Switch prefixesSwitch = dialogView.findViewById(R.id.prefixesEnable);
            prefixesSwitch.requestFocus();
            VerticalGridView prefixesGridView = dialogView.findViewById(R.id.prefixesGridView);
            Button addPrefixesButton = dialogView.findViewById(R.id.addPrefixes);
            // Stored in the field because addPrefix, onPrefixesToggled and the back key's save all
            // use this adapter.
            prefixAdapter = new PrefixesAdapter(PlayerActivity2.allIds, context, activity);

            // With the switch off the grid shows an empty adapter, but prefixAdapter is still
            // built so the switch can attach it later.
            if (PlayerActivity2.hasPendingSave) {
                prefixesGridView.setAdapter(prefixAdapter);
                addPrefixesButton.setEnabled(true);
            } else {
                ArrayList arrayList = new ArrayList();
                PrefixesAdapter prefixesAdapter = new PrefixesAdapter(arrayList, context, activity);
                prefixesGridView.setAdapter(prefixesAdapter);
                addPrefixesButton.setEnabled(false);
            }

            // Set before the listener is attached, so on the first opening it does not run
            // onPrefixesToggled.
            prefixesSwitch.setChecked(PlayerActivity2.hasPendingSave);

            prefixesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onPrefixesToggled(prefixesGridView, addPrefixesButton, buttonView, isChecked);
            });

            addPrefixesButton.setOnClickListener((view) -> {
                showAddPrefixDialog(view);
            });
        } else {
            activity.showBuyDialog();
        }
    }

    /**
     * Changes the title to match the focused main-list row; positions outside 0 to 5 leave the
     * current title unchanged.
     */
    @Override
    public void onItemSelected(ChannelsGroupsSettingsAdapter channelsGroupsSettingsAdapter, int position) {
        // A null adapter throws a NullPointerException here before the title is changed.
        Objects.requireNonNull(channelsGroupsSettingsAdapter);
        // Rows 0 to 3 use string resources, while rows 4 and 5 take their titles from
        // helper-produced strings.
        if (position == 0) {
            titleText.setText(ResourceStrings.get(R.string.change_group));
        } else if (position == 1) {
            titleText.setText(ResourceStrings.get(R.string.groups_hide));
        } else if (position == 2) {
            titleText.setText(ResourceStrings.get(R.string.dddd));
        } else if (position == 3) {
            titleText.setText(ResourceStrings.get(R.string.prefixes));
        } else if (position == 4) {
            int seed = Interners$2.a();
            titleText.setText(Interners$2.b(seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(38, ""), 136));
        } else if (position == 5) {
            int seed2 = Interners$2.a();
            titleText.setText(Interners$2.b(seed2 * 2 % seed2 != 0 ? Interners$2.b("", 113) : "", 300));
        }
    }
}
