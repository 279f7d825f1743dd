package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.tvprovider.media.tv.TvContractCompat;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.IxneRex.im.services.VODUpdateWorker;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.adapter.BackupListAdapter;
import app.backup.AppUtils;
import app.backup.DialogUtils;
import app.playlists.PlaylistAddDialog;
import app.playlists.ui.PlaylistsAdapter;
import app.player.PlayerActivity2;
import app.settings2.AndroidTvSettingsAdapter;
import app.settings2.MainMenuAdapter;
import app.settings2.SettingsMenuAdapter;
import app.store.RecordStore;
import app.vod.Channel;
import app.vod.ChannelInfo;
import app.vod.MovieItem;
import app.vod.Series;
import app.vod.VodItem;
import model.Playlist;

import crypto.BackupCipher;

// The home's main menu: its entries, what each opens, and the rows of the settings menus built on it.
public class MenuController implements PlayerController {
    // The entries, one per icon of MainMenuAdapter.
    private static final int[] ENTRIES = {R.string.menu_live_tv, R.string.menu_vod, R.string.menu_tv_series,
            R.string.menu_catchup, R.string.menu_record, R.string.menu_schedule, R.string.menu_multi,
            R.string.menu_sleep, R.string.menu_wifi, R.string.menu_provider_code, R.string.menu_settings, R.string.menu_close};
    // The settings menu's sections (SettingsMenuAdapter), in the order whose rows the dialogs give back when they
    // close (restoreFocus: 3 playback, 4 general, 5 EPG, 6 channels & groups, 7 movies & series).
    private static final int[] SETTINGS = {R.string.settings_buttons, R.string.settings_customization,
            R.string.settings_android_tv, R.string.settings_playback, R.string.settings_general, R.string.settings_epg,
            R.string.settings_channels_groups, R.string.settings_vod, R.string.settings_playlists, R.string.settings_backup};

    // The two sources of the menu; while both are set one entry reads otherwise (MainMenuAdapter). Nothing sets them yet.
    public Playlist primarySource;
    public Playlist secondarySource;

    private final PlayerActivity2 activity;
    private final RecyclerView menuList;
    private final List<String> items = new ArrayList<>();
    private final List<String> settingsItems = new ArrayList<>();
    private RecyclerView.Adapter mainAdapter;
    private int selectedRow;

    public MenuController(PlayerActivity2 activity) {
        this.activity = activity;
        this.menuList = activity.findViewById(R.id.mainMenu);
        menuList.setLayoutManager(new LinearLayoutManager(activity));
    }

    // Shows the menu (built at the first call) with the entry chosen last focused.
    public void showMainMenu() {
        if (mainAdapter == null) {
            for (int entry : ENTRIES) {
                items.add(activity.getString(entry));
            }
            mainAdapter = new MainMenuAdapter(items, this, activity);
        }
        if (menuList.getAdapter() != mainAdapter) {
            menuList.setAdapter(mainAdapter);
        }
        menuList.setVisibility(View.VISIBLE);
        menuList.post(() -> restoreFocus(selectedRow));
    }

    public void onMenuItemSelected(String label) {
        selectedRow = items.indexOf(label);
        if (label.equals(activity.getString(R.string.menu_close))) {
            activity.finish();
        } else if (label.equals(activity.getString(R.string.menu_wifi))) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (label.equals(activity.getString(R.string.menu_live_tv))) {
            openScreen(R.id.liveTvFragment);
        } else if (label.equals(activity.getString(R.string.menu_vod)) || label.equals(activity.getString(R.string.menu_tv_series))) {
            Bundle args = new Bundle();
            args.putBoolean("series", label.equals(activity.getString(R.string.menu_tv_series)));
            openScreen(R.id.moviesFragment, args);
        } else if (label.equals(activity.getString(R.string.menu_catchup))) {
            // the catch-up screen (SourcesMenu opens it the same way)
            activity.startActivityForResult(new Intent(activity, com.IxneRex.im.CatchupActivity.class), 5452);
        } else if (label.equals(activity.getString(R.string.menu_record))) {
            openScreen(R.id.recordingsRemindersFragment);
        } else if (label.equals(activity.getString(R.string.menu_schedule))) {
            openScreen(R.id.sportsFragment);
        } else if (label.equals(activity.getString(R.string.menu_settings))) {
            showSettingsMenu();
        } else {
            notAvailable();
        }
    }

    // Opens a screen of the navigation graph in place of the menu, when its fragment is in the build.
    public void openScreen(int destination) {
        openScreen(destination, null);
    }

    // The same with the destination's arguments.
    public void openScreen(int destination, Bundle args) {
        NavDestination node = activity.playerController2.getGraph().findNode(destination);
        try {
            Class.forName(((FragmentNavigator.Destination) node).getClassName());
        } catch (ClassNotFoundException e) {
            notAvailable();
            return;
        }
        menuList.setVisibility(View.GONE);
        activity.playerController2.navigate(destination, args);
    }

    private void notAvailable() {
        Toast.makeText(activity, R.string.not_available_yet, Toast.LENGTH_SHORT).show();
    }

    // Focuses the menu's row at that position (a settings dialog that closes gives its own row back).
    public void restoreFocus(int position) {
        menuList.setVisibility(View.VISIBLE);
        RecyclerView.ViewHolder holder = menuList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.findViewById(R.id.layout).requestFocus();
        }
    }

    // The settings menu in place of the main menu (back returns to it: closeSettingsMenu).
    public void showSettingsMenu() {
        if (settingsItems.isEmpty()) {
            for (int entry : SETTINGS) {
                settingsItems.add(activity.getString(entry));
            }
        }
        menuList.setAdapter(new SettingsMenuAdapter(settingsItems, this, activity));
        menuList.setVisibility(View.VISIBLE);
        menuList.post(() -> restoreFocus(0));
    }

    // Back on the settings menu: the main menu comes again. False when the settings menu is not shown.
    public boolean closeSettingsMenu() {
        if (menuList.getVisibility() != View.VISIBLE || menuList.getAdapter() == mainAdapter) {
            return false;
        }
        showMainMenu();
        return true;
    }

    // Each section opens its settings dialog; the dialog gives the focus back to its row when it closes.
    public void onSettingsItemSelected(String label) {
        int section = settingsItems.indexOf(label);
        if (section < 0) {
            return;
        }
        switch (SETTINGS[section]) {
            case R.string.settings_buttons:
                new KeyBindings(activity, PlayerActivity2.prefs, this).showButtons(section);
                break;
            case R.string.settings_customization:
                new KeyBindings(activity, PlayerActivity2.prefs, this).showCustomization(section);
                break;
            case R.string.settings_android_tv:
                showList(new AndroidTvSettingsAdapter(this, PlayerActivity2.prefs, activity), section);
                break;
            case R.string.settings_epg:
                new EpgSettingsDialog(activity, activity, PlayerActivity2.prefs, this, PlayerActivity2.firestore,
                        PlayerActivity2.favoritesStore, activity.realm).showDialog();
                break;
            case R.string.settings_general:
            case R.string.settings_playback:
                new MenuHelper(activity, activity, PlayerActivity2.prefs, PlayerActivity2.prefs, this, activity.playerView,
                        null, null, PlayerActivity2.firestore, PlayerActivity2.favoritesStore)
                        .show2(SETTINGS[section] == R.string.settings_playback);
                break;
            case R.string.settings_channels_groups:
                new GroupsChannelsDialog(activity, activity, PlayerActivity2.prefs, PlayerActivity2.prefs, this,
                        PlayerActivity2.favoritesStore, activity.realm).show();
                break;
            case R.string.settings_vod:
                new VodSettingsPanel(activity, activity, PlayerActivity2.prefs, this, PlayerActivity2.firestore,
                        PlayerActivity2.favoritesStore, activity.realm).show();
                break;
            case R.string.settings_playlists:
                showPlaylists(section);
                break;
            case R.string.settings_backup:
                showBackups(section);
                break;
            default:
                notAvailable();
        }
    }

    // The stored playlists (each row opens its actions menu) and a button that adds one (PlaylistAddDialog).
    private void showPlaylists(int returnRow) {
        List<Playlist> playlists = activity.realm.where(Playlist.class).findAll();
        Button add = new Button(activity);
        add.setId(R.id.addButton);
        add.setText(R.string.add2);
        add.setOnClickListener(v -> new PlaylistAddDialog(activity, activity).show3(playlists));
        showList(new PlaylistsAdapter(playlists, activity, activity, activity.viewModel, null), returnRow)
                .addView(add, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    // The signed-in account's cloud backups (BackupListAdapter: restore or delete each; five at most) and a button that
    // backs the settings up (AppUtils.buildBackupJson) under a nickname, sealed with a password and the account's key
    // as the restore opens it. With no account signed in, the account dialog opens instead.
    private void showBackups(int returnRow) {
        if (PlayerActivity2.documentId == null) {
            activity.showBuyDialog();
            return;
        }
        StorageReference folder = FirebaseStorage.getInstance().getReference().child(PlayerActivity2.documentId);
        folder.listAll().addOnSuccessListener(result -> {
            List<StorageReference> backups = new ArrayList<>(result.getItems());
            TextView summary = new TextView(activity);
            summary.setId(R.id.text);
            Button add = new Button(activity);
            add.setId(R.id.addButton);
            add.setText(R.string.backup_now);
            BackupListAdapter adapter = new BackupListAdapter(backups, activity, activity, summary, add);
            add.setOnClickListener(v -> askBackup(folder, backups, adapter, summary, add));
            showBackupCount(backups, summary, add);
            FrameLayout root = showList(adapter, returnRow);
            root.addView(summary, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            root.addView(add, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        });
    }

    private static void showBackupCount(List<StorageReference> backups, TextView summary, Button add) {
        summary.setText(backups.size() + "/5 Backups for " + PlayerActivity2.documentId);
        add.setEnabled(backups.size() < 5);
    }

    private void askBackup(StorageReference folder, List<StorageReference> backups, BackupListAdapter adapter,
                           TextView summary, Button add) {
        EditText nickname = new EditText(activity);
        nickname.setHint(R.string.backup_nickname);
        EditText password = new EditText(activity);
        password.setHint(R.string.hgj);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(nickname);
        form.addView(password);
        new AlertDialog.Builder(activity).setView(form)
                .setPositiveButton(R.string.backup_now, (dialog, which) -> {
                    String key = UUID.nameUUIDFromBytes(PlayerActivity2.documentId.getBytes()).toString();
                    String sealed = BackupCipher.create(password.getText().toString(), key, new byte[16])
                            .encrypt(AppUtils.buildBackupJson(activity, PlayerActivity2.prefs).toString());
                    StorageReference backup = folder.child(nickname.getText().toString() + ".backup");
                    backup.putBytes(sealed.getBytes()).addOnSuccessListener(done -> {
                        if (!backups.contains(backup)) {
                            backups.add(backup);
                        }
                        adapter.notifyDataSetChanged();
                        showBackupCount(backups, summary, add);
                    });
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // A settings list of the menu's own (Android TV) in a dialog beside the menu.
    private FrameLayout showList(RecyclerView.Adapter adapter, int returnRow) {
        Dialog dialog = DialogUtils.createDialog(activity, false);
        ImVerticalList list = new ImVerticalList(activity);
        list.setId(R.id.verticalList);
        list.setBackgroundColor(0xE6101010);
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels / 2,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> restoreFocus(returnRow));
        dialog.show();
        list.setSelectedPosition(0);
        list.requestFocus();
        return root;
    }

    // The Android TV settings: rows 0 and 1 are switches, row 2 a button (its label hidden) that publishes the live
    // channels, and each playlist's movies and series (a series as VODUpdateWorker publishes it), on the TV home
    // screen; WorkManager then has VODUpdateWorker refresh a playlist's published movies and series daily (the playlist
    // given under the worker's own input key). The channels an earlier press published are removed first.
    public void onButtonClick(AndroidTvSettingsAdapter adapter) {
        for (ChannelInfo earlier : activity.realm.where(ChannelInfo.class).findAll()) {
            activity.getContentResolver().delete(TvContractCompat.buildChannelUri(earlier.getChannelId()), null, null);
        }
        activity.realm.executeTransaction(r -> r.delete(ChannelInfo.class));
        ChannelInfo live = RecordStore.saveAndOpen(activity.realm.where(Channel.class).findAll(), PlayerActivity2.prefs, activity, activity);
        if (live != null) {
            activity.realm.executeTransaction(r -> r.insertOrUpdate(live));
        }
        for (Playlist playlist : activity.realm.where(Playlist.class).findAll()) {
            List<MovieItem> series = new ArrayList<>();
            for (Series s : activity.realm.where(Series.class).equalTo("playlistName", playlist.getName()).findAll()) {
                series.add(new MovieItem(s.getBackdropCopy(), s.getNumberValue(), s.getRatingCopy(), s.getBackdropCopy(),
                        s.getTitleCopy(), s.getDirectorOrDefault()));
            }
            List<ChannelInfo> published = new ArrayList<>(Arrays.asList(
                    RecordStore.saveItemsAndOpen(activity.realm.where(VodItem.class).equalTo("playlistName", playlist.getName())
                            .findAll(), playlist.getName(), playlist.getUrl(), playlist.getUsername(), playlist.getPassword(), activity),
                    RecordStore.saveSourcesAndOpen(series, playlist.getName(), playlist.getUrl(), playlist.getUsername(),
                            playlist.getPassword(), activity)));
            published.removeAll(Collections.singleton(null));
            if (!published.isEmpty()) {
                activity.realm.executeTransaction(r -> r.insertOrUpdate(published));
                WorkManager.getInstance(activity).enqueueUniquePeriodicWork(playlist.getName(), ExistingPeriodicWorkPolicy.KEEP,
                        new PeriodicWorkRequest.Builder(VODUpdateWorker.class, 1, TimeUnit.DAYS)
                                .setInputData(new Data.Builder().putString(Interners$2.b("", 6), playlist.getName()).build()).build());
            }
        }
    }

    public void onSwitchToggled(AndroidTvSettingsAdapter adapter, boolean checked, int position) {
        if (position == 0) {
            PlayerActivity2.autoStartPlayback = checked;
        } else if (position == 1) {
            PlayerActivity2.isAutoPlay = checked;
        }
        adapter.notifyItemChanged(position);
    }

    // The rows show their own text; nothing else follows the focus.
    public void onRowFocused(AndroidTvSettingsAdapter adapter, int position) {
    }
}
