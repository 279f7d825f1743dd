package app.player;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.vod.ChannelGroup;
import app.vod.UserSession;

import java.util.ArrayList;
import java.util.List;

import model.Playlist;

// The main activity's base: the home that hosts the app's screens (com.IxneRex.im.MainActivity extends it).
public class PlayerActivity2 extends FragmentActivity implements ContentListener {

    // Whether the guide shows times with the time-shift code, and that code (the EPG settings set it).
    public static boolean hasEpg;
    public static String audioLang = "";
    // The device's serial (account) name, shown by the Stalker playlist form.
    public static String accountName = "";
    // The signed-in user's id; it names per-user files in the app's data (DataExporter, the settings dialogs).
    public static String userId;
    // The device's MAC address; AppUtils.getDeviceMacAddress returns it on API 30 and above.
    public static String macAddress;
    // Set by AppUtils.loadImage at the first image load.
    public static boolean firstLoadDone;
    // The VOD sources, the catch-up sources and the VOD prefixes the settings panels edit.
    public static List<UserSession> playlist = new ArrayList<>();
    public static List<ChannelGroup> channels2 = new ArrayList<>();
    public static List<String> backupKeys = new ArrayList<>();
    // What AppUtils.loadImage hands to FirestoreHelper.notifyFirstLoad; nothing sets them yet.
    public static String firstLoadSource;
    public static String firstLoadData;
    // The app's preferences (the last playlist chosen ...); the main activity opens them.
    public static SharedPreferences prefs;
    // Premium gates (channels & groups, EPG and player settings): unpaid by default.
    public static boolean shouldExitOnError;
    public static boolean hasLogo;
    // Whether the groups manager's own order is on, and that order of group names.
    public static boolean hasPendingUpdate;
    public static List<String> episodeList = new ArrayList<>();
    // Whether prefixes are stripped from channel names, and those prefixes.
    public static boolean hasPendingSave;
    public static List<String> allIds = new ArrayList<>();
    // The group names of the selected playlist, and the hidden ones.
    public static List<String> channelNames2 = new ArrayList<>();
    public static List<String> groupNames = new ArrayList<>();
    // The favourite channels in their order.
    public static List<String> favoriteChannelNames = new ArrayList<>();
    // The switch of row 4 of the channels & groups settings.
    public static boolean autoPlay2;
    // Set by ItemViewModel when the channel list shows one of its two special groups rather than a playlist's group.
    public static boolean controlsVisible;
    // Whether a touch screen is used: a tap outside a settings panel closes it.
    public static boolean touchEnabled;
    // The settings dialog on screen.
    public static Dialog progressDialog2;

    // The live TV screens' model of playlists and channels.
    public ItemViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ItemViewModel.class);
    }

    // Offers the premium upgrade; nothing here unlocks (issue 4 fills it).
    public void showBuyDialog() {
    }

    // issue 4 fills it
    public void initPlayer() {
    }

    // issue 4 fills it
    public void backupSettings() {
    }

    // issue 4 fills it
    public void loadChannelData(String userId) {
    }

    // issue 4 fills it
    public void loadEpgList() {
    }

    // issue 4 fills it
    public void scheduleRefresh(boolean now) {
    }

    // issue 4 fills it
    public void syncToCloud() {
    }

    // Called once a playlist's data is removed (ItemViewModel.onRemoved); issue 4 fills it.
    public void saveToStore(String playlistName) {
    }

    // Shows the channels of the playlist again after its groups changed; issue 4 fills it.
    public void showPlaylistChannels(Playlist playlist, boolean refresh) {
    }

    // The buffer choice of the settings (MenuHelper sets it); the VLC player takes its network caching from it.
    public static String userEmail;
    // The user agent that the player's ExoPlayer data sources send.
    public static String appLanguage;
    // The lock flag that PlayerActivity.pollPlayer waits on while it is set.
    private static boolean lockEnabled;

    public static boolean getLockEnabled() {
        return lockEnabled;
    }
}
