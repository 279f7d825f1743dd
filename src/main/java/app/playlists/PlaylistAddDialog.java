/*
 * Drives a dialog form for adding a playlist of one of three kinds and hands the result to
 * PlaybackController for loading: an XC-style API login, a Stalker portal with a MAC address, or a
 * plain M3U with an optional EPG URL. Two switches choose which input section is shown. They
 * record the mode in one-element boolean arrays, which the add button's handler reads later.
 * validateForm picks a path from the static PlayerActivity2 flags and the visible section, checks
 * required fields, duplicates and a name pattern, then builds a Playlist. savePlaylist swaps the
 * form for a list of loaded names, and the controller calls back into addPlaylistName and
 * onLoadResult, which rely on fields set by bindSwitches and savePlaylist.
 */
package app.playlists;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import com.IxneRex.core.BoxBRHandler;
import com.IxneRex.im.playlists.AddPlaylistModule$IOException;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Interners$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import model.Playlist;
import app.playlists.ui.PlaylistAdapter;

import app.backup.AppUtils;
import app.backup.DialogUtils;

import res.ResourceStrings;
import app.strings.StringDecoder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.implayer.styles.ImSwitch;

/**
 * Keeps the dialog's views and loading state between the add click and the controller's later
 * callbacks, so one instance serves one add attempt at a time.
 */
public class PlaylistAddDialog {
    private final Context context;
    private final Activity activity;
    /**
     * Set by bindSwitches. onLoadResult makes it cancelable again and cancels it after a
     * successful load.
     */
    private Dialog dialog;
    private View dialogView;
    /**
     * Existing playlists, set in bindSwitches. They are used for duplicate checks and, in
     * onLoadResult, to tell a first playlist from later ones.
     */
    private List<Playlist> playlists;
    private VerticalGridView playlistRecycler;
    private PlaylistAdapter adapter;
    /**
     * Names reported by the controller while loading. savePlaylist creates a new list on each
     * call, and the adapter shows it.
     */
    private List<String> easyPlaylistNames;
    /**
     * Optional. It is notified only after a successful load when playlists was not empty.
     */
    private PlaylistEditListener listener;
    /**
     * Taken from the host activity and passed to the controller's add methods.
     */
    private Realm realm;


    /**
     * The activity must be a PlayerActivity2, because its realm is read here and the save and
     * result paths cast it again. Any other Activity throws ClassCastException.
     */
    public PlaylistAddDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.realm = ((PlayerActivity2) activity).realm;
    }

    /**
     * Listener body for the api switch. As bindSwitches wires it, switchApi is the stalker switch,
     * playlistLayout is the Stalker section, portalLayout is the XC section, portalStatus and
     * MacLayoutStatus are the two mode flags, and portalPasswordEdit is the nickname field. On, it
     * shows the XC section with its extra name row, relabels three inputs and sets the second flag
     * true. Off, it hides the name row, restores the labels and clears that flag.
     */
    private static void updatePortalFields(
            SwitchMaterial switchApi,
            LinearLayout playlistLayout,
            LinearLayout portalLayout,
            View dialogView,
            TextInputLayout portalNameLayout,
            TextInputLayout portalUsernameLayout,
            TextInputLayout portalPasswordLayout,
            boolean[] portalStatus,
            boolean[] MacLayoutStatus,
            EditText portalPasswordEdit,
            CompoundButton buttonView,
            boolean isChecked) {
        // An AddPlaylistModule$IOException raised here is swallowed, and the views keep whatever
        // state they had reached.
        try {
            if (isChecked) {
                // If the stalker switch was on, unchecking it runs that switch's listener first,
                // which swaps the sections. The two visibility calls below then hold in either
                // case.
                switchApi.setChecked(false);
                playlistLayout.setVisibility(View.GONE);
                portalLayout.setVisibility(View.VISIBLE);
                LinearLayout layout = dialogView.findViewById(R.id.portalPlaylistNameLayout);
                layout.setVisibility(View.VISIBLE);
                portalNameLayout.setHint(ResourceStrings.get(R.string.k));
                portalUsernameLayout.setHint(ResourceStrings.get(R.string.xz));
                portalPasswordLayout.setHint(ResourceStrings.get(R.string.x));
                // The first array false and the second true put validateForm into API mode: the
                // name field becomes required, and the nickname, M3U and EPG inputs are read as
                // server, username and password.
                portalStatus[0] = false;
                MacLayoutStatus[0] = true;
                layout.requestFocus();
                // Lets D-pad up from the nickname field reach the name row that has just appeared.
                portalPasswordEdit.setNextFocusUpId(R.id.portalPlaylistNameLayout);
            } else {
                LinearLayout layout = dialogView.findViewById(R.id.portalPlaylistNameLayout);
                layout.setVisibility(View.GONE);
                portalNameLayout.setHint(ResourceStrings.get(R.string.ax));
                portalUsernameLayout.setHint(ResourceStrings.get(R.string.za));
                portalPasswordLayout.setHint(ResourceStrings.get(R.string.hgj));
                portalPasswordEdit.requestFocus();
                MacLayoutStatus[0] = false;
            }
        } catch (AddPlaylistModule$IOException e) {
        }
    }

    /**
     * Listener body for the stalker switch. As wired, portalLayout is the Stalker section,
     * playlistLayout is the XC section, playlistM3UUrl is the Stalker nickname field and switchApi
     * is the ignore-VOD switch. On, it shows the Stalker section, clears the api switch and both
     * mode flags, then unchecks and hides ignore-VOD. Off, it restores the XC section and the
     * ignore-VOD switch.
     */
    private static void toggleIgnoreVod(
            SwitchMaterial switchM3u,
            LinearLayout portalLayout,
            LinearLayout playlistLayout,
            EditText playlistM3UUrl,
            boolean[] MacLayoutStatus,
            boolean[] xtreamLayoutStatus,
            SwitchMaterial switchApi,
            View dialogView,
            EditText nicknameEdit,
            CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            // If the api switch was on, unchecking it fires its listener, which hides the extra
            // name row and resets the hints.
            switchM3u.setChecked(false);
            portalLayout.setVisibility(View.VISIBLE);
            playlistLayout.setVisibility(View.GONE);
            playlistM3UUrl.requestFocus();
            MacLayoutStatus[0] = false;
            xtreamLayoutStatus[0] = false;
            // Ignore-VOD is forced off before it is hidden, so a Stalker playlist built right
            // after this carries ignoreVod false.
            switchApi.setChecked(false);
            dialogView.findViewById(R.id.ignoreVodSwitch).setVisibility(View.GONE);
        } else {
            portalLayout.setVisibility(View.GONE);
            playlistLayout.setVisibility(View.VISIBLE);
            nicknameEdit.requestFocus();
            dialogView.findViewById(R.id.ignoreVodSwitch).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the dialog, its view and the existing playlists for the later callbacks, then wires
     * the two mode switches and the add button. Any exception during view lookup or wiring is
     * printed and swallowed, so listeners after the failing step stay unset.
     */
    private void bindSwitches(View dialogView, List<Playlist> playlists, Dialog dialog) {
        this.dialogView = dialogView;
        this.playlists = playlists;
        this.dialog = dialog;
        // Lambdas can capture only effectively final locals, so one-element arrays act as mutable
        // flags shared between the switch listeners and the add handler. Both start false, which
        // means plain M3U mode.
        boolean[] MacLayoutStatus = new boolean[1];
        MacLayoutStatus[0] = false;
        boolean[] xtreamLayoutStatus = new boolean[1];
        xtreamLayoutStatus[0] = false;
        try {
            SwitchMaterial switchM3u = ((ImSwitch) dialogView.findViewById(R.id.apiSwitch)).getSwitch();
            SwitchMaterial switchStalker = ((ImSwitch) dialogView.findViewById(R.id.stalkerSwitch)).getSwitch();
            SwitchMaterial switchApi = ((ImSwitch) dialogView.findViewById(R.id.ignoreVodSwitch)).getSwitch();
            TextInputLayout portalNameLayout = dialogView.findViewById(R.id.playlistPortalTextInputLayout);
            TextInputLayout portalUsernameLayout = dialogView.findViewById(R.id.playlistTextUsernameTextInputLayout);
            TextInputLayout portalPasswordLayout = dialogView.findViewById(R.id.playlistTextPasswordTextInputLayout);

            EditText portalPlaylistName = dialogView.findViewById(R.id.macPortalTextEdit);
            EditText portalUsername = dialogView.findViewById(R.id.macAddressTextEdit);
            EditText playlistNickName = dialogView.findViewById(R.id.stalkerNickNameEdit);
            EditText serialNumberEdit = dialogView.findViewById(R.id.serialNumberTextEdit);
            LinearLayout nestedPlaylistLayout = dialogView.findViewById(R.id.stalkerPlaylistLayout);
            LinearLayout playlistTextLayout = dialogView.findViewById(R.id.xcPlaylistLayout);
            EditText nicknameEdit = dialogView.findViewById(R.id.nicknameEdit);
            EditText playlistM3UUrl = dialogView.findViewById(R.id.m3uEdit);
            EditText playlistEPGUrl = dialogView.findViewById(R.id.epgEdit);
            EditText playlistName = dialogView.findViewById(R.id.playlistNameEdit);
            // The serial field is prefilled from PlayerActivity2.accountName, and validateForm
            // reads it back for a Stalker playlist.
            serialNumberEdit.setText(PlayerActivity2.accountName);
            Button addButton = dialogView.findViewById(R.id.addButton);

            // The arguments land on differently named parameters of updatePortalFields; see that
            // method for which view each one is.
            switchM3u.setOnCheckedChangeListener((buttonView, isChecked) -> updatePortalFields(
                    switchStalker, nestedPlaylistLayout, playlistTextLayout, dialogView,
                    portalNameLayout, portalUsernameLayout, portalPasswordLayout,
                    MacLayoutStatus, xtreamLayoutStatus, nicknameEdit,
                    buttonView, isChecked));

            switchStalker.setOnCheckedChangeListener((buttonView, isChecked) -> toggleIgnoreVod(
                    switchM3u, nestedPlaylistLayout, playlistTextLayout, playlistNickName,
                    MacLayoutStatus, xtreamLayoutStatus, switchApi,
                    dialogView, nicknameEdit,
                    buttonView, isChecked));

            // The add handler reads the flag arrays at click time, so it sees the mode left by the
            // latest switch change.
            addButton.setOnClickListener(v -> validateForm(dialogView, playlists, dialog,
                    nestedPlaylistLayout, playlistNickName, portalPlaylistName, portalUsername,
                    nicknameEdit, playlistM3UUrl, xtreamLayoutStatus, MacLayoutStatus, playlistName,
                    playlistEPGUrl, serialNumberEdit, switchApi));
            // Uses the same precedence as validateForm: autoSyncFlag is checked before
            // favSyncVisible.
            if (PlayerActivity2.autoSyncFlag) {
                dialogView.findViewById(R.id.xcManagedNicknameEdit).requestFocus();
            } else if (PlayerActivity2.favSyncVisible) {
                dialogView.findViewById(R.id.stalkerManagedNicknameEdit).requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses among five outcomes in this order: the managed XC form when autoSyncFlag is set, the
     * managed Stalker form when favSyncVisible is set, a toast for missing fields, building a
     * playlist, or PlayerActivity2.showBuyDialog. statusLayout is the API-mode flag set by the api
     * switch. Each failed check shows a toast and saves nothing.
     */
    private void validateForm(View dialogView,
                              List<Playlist> playlists,
                              Dialog dialog,
                              LinearLayout stalkerPlaylistLayout,
                              EditText stalkerNickName,
                              EditText stalkerMacPortalEditText,
                              EditText stalkerMacAddressEditText,
                              EditText nicknameEdit,
                              EditText playlistM3UUrl,
                              boolean[] statusLayout,
                              boolean[] nameLayoutStatus,
                              EditText playlistName,
                              EditText playlistEPGUrl,
                              EditText serialNumberEdit,
                              SwitchMaterial switchApi) {
        // Managed XC: the server URL is not typed by the user but taken from
        // PlayerActivity2.accountEmail.
        if (PlayerActivity2.autoSyncFlag) {
            EditText playlistUsername = dialogView.findViewById(R.id.xcManagedUsernameEdit);
            EditText playlistPassword = dialogView.findViewById(R.id.xcManagedPasswordEdit);
            EditText playlistNicknameInputEditText = dialogView.findViewById(R.id.xcManagedNicknameEdit);
            String username = playlistUsername.getText().toString();
            String password = playlistPassword.getText().toString();
            String playlistNameInput = playlistNicknameInputEditText.getText().toString();

            // Check if any of the fields are empty
            if (username.isEmpty() || password.isEmpty() || playlistNameInput.isEmpty()) {
                Toast.makeText(context, Interners$2.b("", 1485), Toast.LENGTH_SHORT).show();
                return;
            }

            // Create a new Playlist object
            Playlist xtreamPlaylist;

            // Check if the playlist already exists
            boolean exists = false;
            // The duplicate test here is exact and case-sensitive, unlike the one in the general
            // branch.
            for (Playlist playlist1 : playlists) {
                if (playlist1.getName().equals(playlistNameInput)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                xtreamPlaylist = new Playlist();
                xtreamPlaylist.setName(playlistNameInput);
                xtreamPlaylist.setApi(true);
                xtreamPlaylist.setUsername(username);
                xtreamPlaylist.setPassword(password);
                xtreamPlaylist.setUrl(PlayerActivity2.accountEmail);

                // Names matching this pattern are rejected
                Pattern pattern = Pattern.compile(Interners$2.b("", -47), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(xtreamPlaylist.getName());
                if (matcher.find()) {
                    Toast.makeText(context, Interners$2.b("", 192), Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                Toast.makeText(context, Interners$2.b("", 3), Toast.LENGTH_SHORT).show();
                return;
            }
            // Save the playlist
            savePlaylist(xtreamPlaylist, dialogView, dialog);
        } else if (PlayerActivity2.favSyncVisible) {
            // Managed Stalker: the portal URL comes from accountName2 and the serial from
            // accountName, so the user types only the nickname and MAC.
            EditText playlistNicknameEditText = dialogView.findViewById(R.id.stalkerManagedNicknameEdit);
            EditText playlistMacManaged = dialogView.findViewById(R.id.stalkerManagedMacEdit);
            String macAddress = playlistMacManaged.getText().toString();
            String playlistNickname = playlistNicknameEditText.getText().toString();

            // Check if any of the fields are empty
            if (playlistNickname.isEmpty() || macAddress.isEmpty()) {
                Toast.makeText(context, Interners$2.b("", 65), Toast.LENGTH_SHORT).show();
                return;
            }

            // Create a new Playlist object
            Playlist stalkerPlaylist;

            // Check if the playlist already exists
            boolean exists = false;
            for (Playlist playlist1 : playlists) {
                if (playlist1.getName().equals(playlistNickname)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                stalkerPlaylist = new Playlist();
                stalkerPlaylist.setName(playlistNickname);
                stalkerPlaylist.setStalker(true);
                stalkerPlaylist.setUrl(PlayerActivity2.accountName2);
                stalkerPlaylist.setMacAddress(macAddress);
                stalkerPlaylist.setSerialNumber(PlayerActivity2.accountName);

                // Names matching this pattern are rejected
                Pattern pattern = Pattern.compile(Interners$2.b("", 254), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(stalkerPlaylist.getName());
                if (matcher.find()) {
                    Toast.makeText(context, Interners$2.b("", 6), Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                Toast.makeText(context, Interners$2.b("", 242), Toast.LENGTH_SHORT).show();
                return;
            }
            // Save the playlist
            savePlaylist(stalkerPlaylist, dialogView, dialog);
        } else if (stalkerPlaylistLayout.getVisibility() == View.VISIBLE &&
                (stalkerNickName.getText().toString().isEmpty() || stalkerMacPortalEditText.getText().toString().isEmpty() || stalkerMacAddressEditText.getText().toString().isEmpty()) ||
                stalkerPlaylistLayout.getVisibility() == View.GONE &&
                        (nicknameEdit.getText().toString().isEmpty() || playlistM3UUrl.getText().toString().isEmpty() || ((statusLayout[0] || nameLayoutStatus[0]) && playlistName.getText().toString().isEmpty()))) {
            Toast.makeText(context, Interners$2.b("", 208), Toast.LENGTH_SHORT).show();
        } else if (playlists.isEmpty() || PlayerActivity2.shouldExitOnError || !playlists.isEmpty() && PlayerActivity2.shouldExitOnError) {
            // nicknameEdit holds the playlist name in M3U mode but the server URL in API mode.
            String playlistNameTxt = nicknameEdit.getText().toString();
            String m3uUrlTxt = playlistM3UUrl.getText().toString();
            String EPGUrlTxt = playlistEPGUrl.getText().toString();
            String name = "";
            String portalUrlTxt = stalkerMacPortalEditText.getText().toString();
            String macAddressTxt = stalkerMacAddressEditText.getText().toString();
            String serialTxt = serialNumberEdit.getText().toString();
            if (stalkerPlaylistLayout.getVisibility() == View.VISIBLE) {
                playlistNameTxt = stalkerNickName.getText().toString();

            }
            if (nameLayoutStatus[0] || statusLayout[0]) {
                name = playlistName.getText().toString();
            }
            // Names are compared case-insensitively, against the name field in API mode and
            // against the nickname otherwise. For example, an existing "News" blocks a new M3U
            // playlist nicknamed "news".
            boolean exists = false;
            for (Playlist playlist1 : playlists) {
                if ((statusLayout[0] || nameLayoutStatus[0]) && playlist1.getName().equalsIgnoreCase(name)) {
                    exists = true;
                    break;
                } else if (!statusLayout[0] && !nameLayoutStatus[0] && playlist1.getName().equalsIgnoreCase(playlistNameTxt)) {
                    exists = true;
                    break;
                }

            }
            if (!exists) {
                if (statusLayout[0]) {
                    if (!playlistNameTxt.substring(playlistNameTxt.length() - 1).equals("")) {
                        playlistNameTxt = playlistNameTxt + "";
                    }
                } else if (stalkerPlaylistLayout.getVisibility() == View.VISIBLE
                        && !portalUrlTxt.substring(portalUrlTxt.length() - 1).equals("")) {
                    portalUrlTxt = portalUrlTxt + "";
                }
                Playlist m3uPlaylist = new Playlist();
                if (statusLayout[0]) {
                    // In API mode the M3U form fields hold the server, username and password
                    m3uPlaylist = new Playlist();
                    m3uPlaylist.setApi(true);
                    m3uPlaylist.setName(name);
                    m3uPlaylist.setUsername(m3uUrlTxt);
                    m3uPlaylist.setPassword(EPGUrlTxt);
                    m3uPlaylist.setUrl(playlistNameTxt);
                } else if (stalkerPlaylistLayout.getVisibility() == View.VISIBLE) {
                    m3uPlaylist.setStalker(true);
                    m3uPlaylist.setMacAddress(macAddressTxt);
                    m3uPlaylist.setSerialNumber(serialTxt);
                    m3uPlaylist.setName(playlistNameTxt);
                    m3uPlaylist.setUrl(portalUrlTxt);
                } else {
                    // For plain M3U, the nickname is the name. The EPG URL may stay empty, and if
                    // given it is checked below.
                    m3uPlaylist.setApi(false);
                    m3uPlaylist.setName(playlistNameTxt);
                    m3uPlaylist.setM3uUrl(m3uUrlTxt);
                    m3uPlaylist.setEpgUrl(EPGUrlTxt);
                }
                // Names matching this pattern are rejected
                Pattern pattern = Pattern.compile(Interners$2.b("", -107), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(m3uPlaylist.getName());
                if (matcher.find()) {
                    Toast.makeText(context, Interners$2.b("", 106), Toast.LENGTH_LONG).show();
                    return;
                }
                // An EPG URL given for an M3U playlist must be a web URL
                if (stalkerPlaylistLayout.getVisibility() == View.GONE && !statusLayout[0] && !EPGUrlTxt.isEmpty()) {
                    if (!Patterns.WEB_URL.matcher(EPGUrlTxt).matches()) {
                        Toast.makeText(context, Interners$2.b("", 312), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // For every kind built here, ignoreVod comes from the ignore-VOD switch, which the
                // stalker switch unchecks when it turns on.
                m3uPlaylist.setIgnoreVod(switchApi.isChecked());
                savePlaylist(m3uPlaylist, dialogView, dialog);
            } else {
                Toast.makeText(context, Interners$2.b("", 172), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            ((PlayerActivity2) activity).showBuyDialog();

        }
    }

    /**
     * Refuses while the controller reports a load in progress. Otherwise it locks the dialog,
     * replaces the form with a new list of names, and passes the playlist to the controller method
     * for its kind. It also passes this dialog, so the controller can call addPlaylistName and
     * onLoadResult.
     */
    private void savePlaylist(Playlist playlist, View dialogView, Dialog dialog) {
        if (PlaybackController.getInstance(((PlayerActivity2) activity)).loading) {
            Toast.makeText(context, AttributeContextProto$1.b(264, ""), Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog stays non-cancelable until onLoadResult runs, so it cannot be dismissed
        // mid-load.
        dialog.setCancelable(false);
        playlistRecycler = dialogView.findViewById(R.id.playlistRecyclerView);
        playlistRecycler.setVisibility(View.VISIBLE);
        // A new list and adapter on each call drop any names left from an earlier failed attempt.
        easyPlaylistNames = new ArrayList<>();
        adapter = new PlaylistAdapter(easyPlaylistNames, context);
        playlistRecycler.setAdapter(adapter);
        // Show the list of loaded names in place of the form
        ViewGroup layout = dialogView.findViewById(R.id.linearLayout2);
        AppUtils.beginSharedAxisTransition(layout, true);
        playlistRecycler.setVisibility(View.VISIBLE);
        View linearLayout = dialogView.findViewById(R.id.mainLayout);
        linearLayout.setVisibility(View.GONE);
        // getApi is tested before isStalker, so a playlist with both flags set takes the XC path.
        if (playlist.getApi()) {
            PlaybackController.getInstance(((PlayerActivity2) activity)).addXcPlaylist(playlist, this, ((PlayerActivity2) activity).viewModel, realm);
        } else if (playlist.isStalker()) {
            PlaybackController.getInstance(((PlayerActivity2) activity)).addStalkerPlaylist(playlist, this, ((PlayerActivity2) activity).viewModel, realm);
        } else {
            PlaybackController.getInstance(((PlayerActivity2) activity)).addM3uPlaylist(playlist, this, ((PlayerActivity2) activity).viewModel, realm);
        }
    }
    /**
     * Called by the controller while loading. It needs the list and adapter that savePlaylist
     * creates. The adapter is told only the new item count, since it already holds the list.
     */
    public void addPlaylistName(String nickname) {
        try {
            easyPlaylistNames.add(nickname);  // Add nickname to the list
            adapter.updateItemCount(easyPlaylistNames.size());
        } catch (AddPlaylistModule$IOException e) {
        }
    }

    /**
     * Final callback of a load, and it makes the dialog cancelable again in both cases. On failure
     * it detaches the adapter and brings the form back so the user can edit and retry. On success
     * it may sync to the cloud and closes the dialog.
     */
    public void onLoadResult(boolean failed, String message, Playlist savedPlaylist) {
        dialog.setCancelable(true);  // Allow cancellation
        if (failed) {
            playlistRecycler.setAdapter(null);
            Toast.makeText(context, StringDecoder.decode("", 44, 268), Toast.LENGTH_SHORT).show();
            ViewGroup layout = dialogView.findViewById(R.id.linearLayout2);
            AppUtils.beginSharedAxisTransition(layout, true);
            dialogView.findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
            playlistRecycler.setVisibility(View.GONE);

        } else {
            if (PlayerActivity2.isFirstRun2 || PlayerActivity2.useFirestore) {
                ((PlayerActivity2) activity).syncToCloud();
            }
            dialog.cancel();
            // playlists is the list given to bindSwitches, so empty means this was the first
            // playlist. In that case message is stored in preferences and the view model restores
            // its selection. Otherwise the model refreshes and the listener, if set, is told.
            if (playlists.isEmpty()) {
                SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
                editor.putString(StringDecoder.decode("", 113, 667), message).apply();
                ((PlayerActivity2) activity).viewModel.restoreSelection();
            } else {
                ((PlayerActivity2) activity).viewModel.refresh(false);

                if (listener != null) {
                    listener.onPlaylistAdded();


                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the notification in onLoadResult.
     */
    public void setCallback(PlaylistEditListener playlistEditListener) {
        try {
            this.listener = playlistEditListener;
        } catch (AddPlaylistModule$IOException e) {
        }
    }

    public void show3(List<Playlist> playlists) {
        // Hands over to the login handler instead of showing the dialog
        DialogUtils.setEnabled(context, false);
        BoxBRHandler.initLoginBtn(activity);
    }


}
