package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jrc.im.jrcrebrands.R;

import io.realm.Realm;

import app.backup.RealmConfigs;
import app.settings.MenuController;
import app.vod.Channel;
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

    // The account and the cloud store: the user's document, the second user id of the cloud records, the key of the
    // VOD server requests, and whether records are kept in Firestore (sign-in is a stand-in that stays signed out).
    public static String documentId;
    public static String userId2;
    public static String requestKey;
    public static boolean useFirestore;
    public static boolean isFirstRun2;
    public static FirebaseFirestore firestore;
    public static CollectionReference favoritesStore;
    // The "managed" playlist forms: an Xtream server fixed to accountEmail, a Stalker portal fixed to accountName2.
    public static boolean autoSyncFlag;
    public static boolean favSyncVisible;
    public static String accountEmail = "";
    public static String accountName2 = "";
    // The source chosen in the sources menu and how the player is started for it.
    public static String activeSection = "";
    public static String hostUrl = "";
    public static String profileId = "";
    public static String userName = "";
    public static String sourceName = "";
    public static String logoUrl;
    public static String iconUrl;
    public static String playerType = "";
    public static String seriesPlayerType = "";
    public static boolean directPlay;
    public static boolean sourceChosen;
    public static boolean isFullScreen;
    public static boolean closeOnTouch;
    public static Dialog sourcesDialog;
    // The Stalker portal of the movie and series rows (SeriesAdapter2, SeriesAppleAdapter), the arguments of its
    // requests and of their key's encryption; nothing in the code sets them.
    public static listeners.ApiService apiClient;
    public static String appVersion = "";
    public static String buildFlavor = "";
    public static String currentChannel3 = "";
    public static String lastError2 = "";
    public static String currentQuery = "";
    public static String currentUrl = "";
    // The catch-up type and its Xtream user, password and base URL (the catch-up settings set them).
    public static String serverUrl = "";
    public static String channelId = "";
    public static String channelId2 = "";
    public static String catchupBaseUrl = "";
    // The info popup: its style, the time text it shows, the channel on it and the programme chosen.
    public static String categoryName = "";
    public static String channelName = "";
    public static String deviceId;
    public static String currentTitle = "";
    public static Channel currentItem;
    public static int selectedIndex;
    public static boolean isLoading3;
    public static boolean isPaused3;
    public static boolean showVpnIndicator;
    public static boolean enableOffline;
    // The live TV screen: its layout size, first run, the channel on screen and what the guide shows.
    // The size of the guide's rows: xsmall, small, large or xlarge (EpgRowAdapter2).
    public static String deviceId2 = "small";
    public static boolean isFirstRun = true;
    public static boolean recordingDisabled;
    public static boolean selectionLocked;
    public static boolean adsEnabled;
    public static boolean darkMode;
    public static boolean hasLoadedGuide;
    public static boolean isDirty;
    public static boolean isRecording;
    public static String countryCode = "";
    public static String currentSection = "";
    public static String currentTimeText = "";
    public static Channel selectedChannel;
    public static List<Object> pendingItems = new ArrayList<>();
    // When the live record badge goes (ms since the epoch; 0 = none).
    public static long lastPositionMs;
    // The groups' own preferences (the hidden groups are saved there).
    public static SharedPreferences cachePrefs;
    // Whether the groups menu offers its paid entries.
    public static boolean allowPurchases;
    // The EPG settings: auto-hide, auto-play, looping, parental lock, update interval (h) and scroll offset (min).
    public static boolean autoAutoHideEnabled;
    public static boolean autoHideEnabled;
    public static boolean autoHideControls;
    public static boolean enableAutoPlay;
    public static boolean looping;
    public static boolean enableParentalLock;
    public static int defaultQuality;
    public static int dismissWithResult;
    // The player settings: buffer (ms), decoder, reconnect, FPS, preview, freeze frame, the controls'
    // timeout and the seek step (ms), the resume position (ms, -1 = ask) and the catch-up choice.
    public static int minBufferMs;
    public static int maxBufferMs;
    public static boolean billingConnected;
    public static boolean isMuted;
    public static boolean fpsDisplayEnabled;
    public static boolean checkDebugFlag;
    public static boolean isCached;
    public static long controlsTimeoutMs = 5000L;
    public static long seekStepMs = 10000L;
    public static long lastPlayPosition = -1;
    public static String authToken3 = "";
    public static String cacheKey = "";
    // The advanced settings: display options, touch layout and the switches of their rows.
    public static boolean touchLayout;
    public static boolean dialogShown;
    public static boolean autoExit;
    public static boolean checkPending;
    public static boolean autoPlayEnabled;
    public static boolean isLoading5;
    public static boolean isLoading4;
    // The customisation settings' switches.
    public static boolean enableKids;
    public static boolean enableCollections;
    public static boolean isAdultFilterOn;
    public static boolean enableShare;
    public static boolean isPaused2;
    public static boolean enableGeoBlock;
    public static boolean enableCaptions;
    public static boolean alertMessage;
    public static boolean alwaysOnClock;
    public static boolean autoStart;
    public static boolean isCastAvailable;
    public static boolean isCastEnabled;
    // The remote buttons settings' switches.
    public static boolean enableDownloads;
    public static boolean channelGridOpen;
    public static boolean isLoading;
    public static boolean populateEpg;
    // The Android TV settings' switches.
    public static boolean autoStartPlayback;
    public static boolean isAutoPlay;
    // The VOD screens: the extras hidden, a download running, a play waiting for the sports screen.
    public static boolean hideExtras;
    public static boolean downloadBusy;
    public static boolean autoPlayPending;
    // The dialogs on screen: the settings dialog and the loading dialog.
    public static Dialog settingsDialog;
    public static Dialog loadingDialog;
    // The self-update: whether a check waits, the dialog is open, and the URL that replaces the server's.
    public static boolean updateCheckPending;
    public static boolean updateDialogOpen;
    public static boolean useUpdateUrlOverride;
    public static String updateUrlOverride;
    // The file an update is downloaded into (UpdateManager).
    public java.io.File updateFile;
    // The store's billing client and the four subscriptions the account dialog offers (AuthDialog): without a store on
    // this machine the client never gets ready and no subscription is known, so choosing one answers unpaid.
    public static com.android.billingclient.api.BillingClient billingClient;
    public static com.android.billingclient.api.SkuDetails planOneSku, planTwoSku, planThreeSku, planFourSku;
    // The account dialog shown last (showBuyDialog) and its view; a purchase the store reports goes to it.
    public app.auth.dialog.AuthDialog authDialog;
    public View authView;

    // The live TV screens' model of playlists and channels.
    public ItemViewModel viewModel;
    // The app's data, open while the activity lives.
    public Realm realm;
    // The screens' host and its navigation (the menu opens each screen through it).
    public NavHostFragment navHost;
    public NavController playerController2;
    // The main menu.
    public MenuController menuController;
    // The player views and the movie being played (the search screen starts a movie through them): the home's
    // ExoPlayer is playerView's player while a channel plays there.
    public com.google.android.exoplayer2.ui.PlayerView playerView;
    // The libVLC player's controls (NextEpisodeHandler hides them); nothing sets them here.
    public app.vlc.VlcPlayerController playerController;
    public Object overlayPlayer;
    public View overlayPlayerView;
    public app.vod.VodItem2 episodeInfo;
    public int brightness, scrollPosition;
    public String currentTitle4;
    // The clock (TimeTicker), re-posted every 20 s on uiHandler2 while the activity is in front; the clock texts it
    // sets, the info panel's texts it sizes, whether it sizes the time bar for the device type, and the time line's
    // start (the guide's first column width, dp).
    public android.os.Handler uiHandler2 = new android.os.Handler(android.os.Looper.getMainLooper());
    public Runnable timeTicker = new TimeTicker(this);
    public android.widget.TextView titleView, subtitleView;
    public android.widget.TextView infoTitleText, infoSubtitleText, infoDetailText;
    public boolean adjustTimeBarLayout;
    public int timelineOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A screen whose fragment is not in the build yet stands empty, so that the host starts (live TV is its first).
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                try {
                    Class.forName(className, false, classLoader);
                } catch (ClassNotFoundException e) {
                    return new Fragment();
                }
                return super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Realm.init(this);
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        prefs = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        viewModel = new ViewModelProvider(this).get(ItemViewModel.class);
        viewModel.setRealm(realm);
        // The playlist chosen gives the live TV screen its channels.
        viewModel.getSelectedItem().observe(this, playlist -> viewModel.applyItem(playlist));
        navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        playerController2 = navHost.getNavController();
        menuController = new MenuController(this);
        menuController.showMainMenu();
        firestore = FirebaseFirestore.getInstance();
        titleView = findViewById(R.id.clockTextView);
        subtitleView = findViewById(R.id.infoClockTextView);
        infoTitleText = findViewById(R.id.programTitle);
        infoSubtitleText = findViewById(R.id.programTime);
        infoDetailText = findViewById(R.id.programDescription);
        playerView = findViewById(R.id.playerView);
        updateFile = new java.io.File(getFilesDir(), "update.apk");
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener(this::onPurchasesUpdated).build();
        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                logging.Logger.log("Billing setup: " + result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    // A purchase the store reports is sent with the account to the cloud check (AuthDialog.onPurchaseComplete).
    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult result,
                                    List<com.android.billingclient.api.Purchase> purchases) {
        if (purchases != null && authDialog != null) {
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                authDialog.onPurchaseComplete(this, authView, documentId, firestore, purchase);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHandler2.post(timeTicker);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHandler2.removeCallbacks(timeTicker);
    }

    // Leaving the app releases the home's players and stops a running time-shift; coming back plays the channel again.
    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
        releasePlayer2();
        if (timeshift.TimeShiftController.initialized) {
            timeshift.TimeShiftController.getInstance(this).stopMedia();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initPlayers();
    }

    // The remote: the menu key over the playing channel opens its channel menu; the colour keys act on the live TV
    // screen (LiveTvFragment.onColorKey).
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        Fragment screen = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        if (keyCode == android.view.KeyEvent.KEYCODE_MENU && currentItem != null
                && findViewById(R.id.playersFrameView).getVisibility() == View.VISIBLE) {
            showChannelMenu();
            return true;
        }
        if (screen instanceof com.IxneRex.im.LiveTvFragment && ((com.IxneRex.im.LiveTvFragment) screen).onColorKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // The live channel menu (app.adapter.ChannelMenuAdapter) of the playing channel.
    public void showChannelMenu() {
        activeChannel = currentItem;
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setAdapter(new app.adapter.ChannelMenuAdapter(this, findViewById(R.id.playersFrameView), this));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(list);
        dialog.show();
    }

    // The remote check of TimeTicker failed (the document or its field is absent): the app closes. The code passes
    // 360 as the reason, logged here.
    public void closeApp(int reason) {
        logging.Logger.log("Remote check failed: " + reason);
        finishAffinity();
    }

    // The time bar's first column width (dp) for the device type: the time line starts after it.
    public void setTimelineOffset(int offset) {
        timelineOffset = offset;
    }

    // TimeTicker calls it on each tick with false; its body is not in the first commit (PlayerActivity2 is missing)
    // and nothing else calls it, so it does nothing here.
    public void refreshOnTick(boolean force) {
    }

    // Back from a screen returns to the menu; from the menu it leaves (the default).
    @Override
    public void onBackPressed() {
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        if (shown instanceof com.IxneRex.im.vod.MoviesFragment && ((com.IxneRex.im.vod.MoviesFragment) shown).closeDetails()) {
            return;
        }
        if (findViewById(R.id.mainMenu).getVisibility() != View.VISIBLE) {
            playerController2.navigateUp();
            menuController.showMainMenu();
            return;
        }
        if (menuController.closeSettingsMenu()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    // Offers the premium upgrade: the account dialog (sign in or register, activate this device, subscribe). The
    // sign-in and cloud services are stand-ins that refuse, and the store answers unavailable, so nothing unlocks here.
    public void showBuyDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogBlack);
        authView = getLayoutInflater().inflate(R.layout.auth_dialog, null);
        dialog.setContentView(authView);
        authDialog = new app.auth.dialog.AuthDialog();
        authDialog.initialize(this, authView, com.google.firebase.auth.FirebaseAuth.getInstance(), firestore,
                com.google.firebase.functions.FirebaseFunctions.getInstance(), dialog);
        dialog.show();
    }

    // A cloud backup restored (BackupListAdapter): the settings AppUtils.buildBackupJson put in each playlist's entry
    // beside the playlist's own fields and lists go back into the app's preferences, each as the type it has there.
    @Override
    public void onRestore(org.json.JSONObject backup) {
        List<String> playlistFields = java.util.Arrays.asList("nickname", "m3u", "epg", "url", "username", "password",
                "api", "portal", "stalker", "mac");
        SharedPreferences.Editor editor = prefs.edit();
        for (java.util.Iterator<String> names = backup.keys(); names.hasNext(); ) {
            org.json.JSONObject entry = backup.optJSONArray(names.next()).optJSONObject(0);
            for (java.util.Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = entry.opt(key);
                if (playlistFields.contains(key) || value instanceof org.json.JSONArray) {
                    continue;
                }
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Number && prefs.getAll().get(key) instanceof Long) {
                    editor.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                }
            }
        }
        editor.apply();
    }

    // The answer of a premium row while unpaid (the settings call it where shouldExitOnError is false): the upgrade offer.
    public void initPlayer() {
        showBuyDialog();
    }

    // The home's own players (ExoPlayer, libVLC), which the Playback settings restart after a change (MenuHelper).
    public void releasePlayer() {
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().release();
            playerView.setPlayer(null);
        }
    }

    public void releasePlayer2() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void initPlayers() {
        if (!currentUrl.isEmpty()) {
            playChannel(currentItem, selectedIndex, false, false, null, currentUrl, false, false, false);
        }
    }

    // MenuHelper releases the players before each call, so nothing is left to stop.
    public void stopPlayback(boolean keepState, boolean fromUser) {
    }

    // The General settings' display option (rows 3 and 4) applied to the home; its layout code is not in the first commit.
    public void applyDisplayOption(boolean hide) {
    }

    // The user's data copied to the cloud after a settings change (backupSettings, syncUserData, loadChannelData,
    // syncToCloud): their bodies are missing from the first commit, and they need a signed-in account, which the
    // sign-in stand-in refuses; so they do nothing.
    public void backupSettings() {
    }

    // The live guide's list (the EPG settings refresh it); the live TV screen owns it.
    public androidx.recyclerview.widget.RecyclerView epgRecyclerView;

    // A short notice on the screen (the EPG settings: the guide was cleared); shown for durationMs.
    public void trackEvent(String message, int durationMs, int delayMs) {
        android.widget.Toast.makeText(this, message, durationMs > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    public void syncUserData(String userId) {
    }

    public void loadChannelData(String userId) {
    }

    // The guide reloaded, and its refresh scheduled, after a settings change: its body is missing from the first commit (the live TV screen
    // reloads its guide when it shows again).
    public void loadEpgList() {
    }

    public void scheduleRefresh(boolean now) {
    }

    public void syncToCloud() {
    }

    // Called once a playlist's data is removed (ItemViewModel.onRemoved); its body is missing from the first commit.
    public void saveToStore(String playlistName) {
    }

    // Shows the channels of the playlist again after its groups changed; its body is missing from the first commit (the live lists read the
    // groups again when they show).
    public void showPlaylistChannels(Playlist playlist, boolean refresh) {
    }

    // After a playlist import: the content is marked loaded, the screens reload and the live TV screen shows the
    // category chosen before (ImportCallback); their bodies are missing from the first commit, and an import here ends
    // in the signature check's error before them.
    public void setContentLoaded(boolean loaded) {
    }

    public void reloadContent() {
    }

    public void loadCategory(String category, boolean refresh) {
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

    // The live TV screen (LiveTvFragment): its guide grid, the channel shown in the info panel and its offset,
    // and the guide's reminder and record lists (titles and times of the programmes marked).
    public androidx.leanback.widget.VerticalGridView channelsGrid;
    public Channel activeChannel;
    public int channelOffset;
    public List<String> names = new ArrayList<>();
    public List<Long> reminderTimes = new ArrayList<>();
    public List<String> categories = new ArrayList<>();
    public List<Long> timestamps = new ArrayList<>();

    // Opens the app's data again when it was closed.
    public void ensureRealm() {
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        viewModel.setRealm(realm);
    }

    // The sports screen's "play" entry of a fixture; its body is missing from the first commit, and the entry is told apart by a hidden title.
    public void playFixture(Object source, int position, sportsdata.Fixture fixture) {
    }

    // Shows the home's player (the frame behind the screens); full screen it comes in front of them.
    public void showPlayer(boolean fullScreen, boolean animate) {
        View frame = findViewById(R.id.playersFrameView);
        frame.setVisibility(View.VISIBLE);
        if (fullScreen) {
            frame.bringToFront();
        }
    }

    // Plays a channel: it becomes the current one (the guide marks its row) and its stream plays in the home's
    // player: in libVLC for a time-shift (the pop-up's time-shift bar drives mediaPlayer) or when a player is chosen
    // (playerType; its values are hidden and nothing here sets it), else in ExoPlayer.
    public void playChannel(Channel channel, int index, boolean positionSwitch, boolean fromSearch, Object program,
                            Object programIndex, boolean catchUp, boolean record, boolean restart) {
        currentItem = channel;
        selectedChannel = channel;
        selectedIndex = index;
        // a movie (from the search) comes without a channel, with its stream address in place of the programme index
        currentUrl = channel != null ? channel.getDescription() : (String) programIndex;
        releasePlayer();
        releasePlayer2();
        isBuffering = record;
        if (record || !playerType.isEmpty()) {
            if (libVlc == null) {
                libVlc = new org.videolan.libvlc.LibVLC(this, new ArrayList<>());
            }
            mediaPlayer = new org.videolan.libvlc.MediaPlayer(libVlc);
            org.videolan.libvlc.Media media = new org.videolan.libvlc.Media(libVlc, android.net.Uri.parse(currentUrl));
            mediaPlayer.setMedia(media);
            media.release();
            mediaPlayer.play();
        } else {
            com.google.android.exoplayer2.SimpleExoPlayer player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(this)
                    .setMediaSourceFactory(new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(
                            new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, appLanguage))).build();
            playerView.setPlayer(player);
            player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(currentUrl));
            player.prepare();
            player.setPlayWhenReady(true);
        }
        showPlayer(false, false);
        // the pop-up shows the channel and its programme for a while
        if (channel != null) {
            if (channelPopUp == null) channelPopUp = new app.catchup.ChannelPopUp(this, this);
            channelPopUp.showForDelay(index);
        }
    }

    // The start of live TV plays the channel watched last (after the screen shows).
    public void startPlaybackWithDelay(Channel channel, int index) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                () -> playChannel(channel, index, false, false, null, null, false, false, false), 500);
    }

    // The details of a programme of the guide: title, time and description in the info panel.
    public void showProgramInfo(String title, String subtitle, String description, String time, String imageUrl,
                                String channelName, int position, int programIndex,
                                androidx.leanback.widget.HorizontalGridView epgGrid, java.util.Calendar start,
                                java.util.Calendar end, Channel channel) {
        ((android.widget.TextView) findViewById(R.id.programTitle)).setText(title);
        ((android.widget.TextView) findViewById(R.id.programTime)).setText(time);
        ((android.widget.TextView) findViewById(R.id.programDescription)).setText(description);
    }

    // The loading indicator over the screens; its body is missing from the first commit.
    public void setLoadingVisible(boolean visible, boolean dim) {
    }

    // Opens the search screen (from the live TV screen's search button).
    public void openSearch(boolean voice, int section) {
        menuController.openScreen(R.id.searchFragment);
    }

    // Reads the screen settings kept in the preferences; its body is missing from the first commit (their keys are hidden).
    public void loadPreferences() {
    }

    // The touch buttons of the live TV screen (touch screens); its body is missing from the first commit.
    public void setupTouchButtons() {
    }

    // Hides the groups panel of the live TV screen.
    public void hideGroupPanel() {
        findViewById(R.id.mainEpgGroupLayout).setVisibility(View.GONE);
    }

    // The group arrows start from the group shown.
    public void resetGroupNavigation() {
        viewModel.name = viewModel.playlistName;
    }

    // A channel of another source (multi-view) is added to the views playing; its body is missing from the first commit, as is multi-view.
    public void addToPlaylist(Channel channel) {
    }

    // The scheduled recordings and the reminders (the recordings screen lists them, RecordIntentService records them).
    public static List<app.vod.Recording> recordings = new ArrayList<>();
    public static List<app.vod.Reminder> reminders = new ArrayList<>();

    // Records a future programme of the guide: the recording is listed, the guide marks it (its channel, title and
    // start less a minute) and an alarm at its start wakes RecordReceiver, which starts the recording service.
    public void scheduleRecording(app.vod.EpgProgram program, int programIndex, Channel channel) {
        java.util.Calendar start = program.getStartCalendars().get(programIndex);
        java.util.Calendar end = program.getEndCalendars().get(programIndex);
        String title = program.getNames().get(programIndex);
        String description = programIndex < program.getDetails().size() ? program.getDetails().get(programIndex) : "";
        int id = (int) (System.nanoTime() & 0x7fffffff);
        java.io.File folder = new java.io.File(getFilesDir(), "recordings");
        folder.mkdirs();
        recordings.add(new app.vod.Recording(id, channel.getKey(), channel.getDescription(), channel.getChannelName(), title,
                description, channel.getThumbnail(), start, end, new java.io.File(folder, id + ".ts").getPath()));
        categories.add(channel.getChannelName());
        categories.add(title);
        timestamps.add(start.getTimeInMillis() - 60000L);
        android.content.Intent alarm = new android.content.Intent(this, com.IxneRex.im.broadcast.RecordReceiver.class);
        alarm.setAction("implayer.recording." + id);
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(getApplicationContext(), id, alarm,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        ((android.app.AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(android.app.AlarmManager.RTC_WAKEUP,
                start.getTimeInMillis(), pendingIntent);
    }

    // Reminds of a future programme of the guide a minute before it starts: the reminder is listed, the guide marks
    // it, and an alarm is set with the intent that the reminders list cancels (its action's prefix is hidden).
    public void scheduleReminder(Channel channel, int programIndex, Object extra) {
        app.vod.EpgProgram program = channel.getItemsOrEmpty();
        long fireAt = program.getStartCalendars().get(programIndex).getTimeInMillis() - 60000L;
        String title = program.getNames().get(programIndex);
        int id = (int) (System.nanoTime() & 0x7fffffff);
        reminders.add(new app.vod.Reminder(id, channel.getKey(), channel.getChannelName(), title, channel.getThumbnail(), fireAt));
        names.add(channel.getChannelName());
        names.add(title);
        reminderTimes.add(fireAt);
        android.content.Intent alarm = new android.content.Intent(com.google.firebase.iid.FirebaseInstanceId$1.b(170, "") + id);
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(getApplicationContext(), id, alarm,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        ((android.app.AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(android.app.AlarmManager.RTC_WAKEUP,
                fireAt, pendingIntent);
    }

    // Plays a past programme of a catch-up channel (the guide's channel menu): its catch-up URL, built by
    // CatchupDialog for the programme's start and end in the panel's time zone.
    public void openLiveStream(Channel channel, app.vod.EpgProgram program, int programIndex) {
        playCatchup(app.catchup.CatchupDialog.showProgramAt(channel, program, programIndex, catchupTimeZone, this, this));
    }

    // The catch-up panel's time zone (the account's server time zone).
    public static String catchupTimeZone = "UTC";

    // Plays a catch-up URL on the player screen; an empty one (catch-up not available) plays nothing.
    public void playCatchup(String url) {
        if (url.isEmpty()) {
            android.widget.Toast.makeText(this, R.string.c_no2, android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        android.content.Intent intent = new android.content.Intent(this, com.IxneRex.im.players.PlayerActivity.class);
        intent.putExtra(com.google.firebase.iid.FirebaseInstanceId$1.b(-27, ""), url);
        startActivity(intent);
    }

    // The live player (time-shift and the channel pop-up): whether it is buffering a time-shift recording.
    public boolean isBuffering;

    // The live player's libVLC player (the pop-up's time-shift bar drives it), its engine and its channel pop-up.
    public org.videolan.libvlc.MediaPlayer mediaPlayer;
    private org.videolan.libvlc.LibVLC libVlc;
    public app.catchup.ChannelPopUp channelPopUp;

    // The live channel menu (app.adapter.ChannelMenuAdapter): a row's position is its action on the active channel.
    // The assign-EPG row comes here only when the channel has no assignment (the adapter removes one itself).
    public void handleMenuAction(app.adapter.ChannelMenuAdapter adapter, int action, assignment.ChannelPlaylist assigned, View anchor) {
        Channel channel = activeChannel;
        if (action == adapter.searchAction) {
            openSearch(false, 0);
        } else if (action == adapter.menuAction) {
            menuController.showMainMenu();
        } else if (action == adapter.settingsAction) {
            menuController.showSettingsMenu();
        } else if (action == adapter.scheduleAction) {
            menuController.openScreen(R.id.sportsFragment);
        } else if (action == adapter.recordingListAction) {
            menuController.openScreen(R.id.recordingsRemindersFragment);
        } else if (channel == null) {
            return;
        } else if (action == adapter.favoritesAction) {
            realm.executeTransaction(r -> channel.setPinned(!channel.isPinned()));
            adapter.notifyItemChanged(action);
        } else if (action == adapter.hideAction) {
            realm.executeTransaction(r -> channel.setArchived(!channel.isArchived()));
            adapter.notifyItemChanged(action);
        } else if (action == adapter.recordAction) {
            // the programme on now
            int index = channel.getCurrentIndex();
            if (index >= 0) {
                scheduleRecording(channel.getItemsOrEmpty(), index, channel);
            }
        } else if (action == adapter.assignEpgAction && assigned == null) {
            // the EPGs stored, one button each (SettingsButtonAdapter); the one chosen comes to saveItem
            androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            list.setAdapter(new app.adapter.SettingsButtonAdapter(new ArrayList<>(realm.where(app.vod.EpgProgram.class).findAll()), this, this));
            epgAssignDialog = new Dialog(this);
            epgAssignDialog.setContentView(list);
            epgAssignDialog.show();
        }
        // lock and quick customization: the channel model holds no lock and the customization panel is not in the
        // first commit, so they do nothing here
    }

    // The EPG picker of the channel menu.
    public Dialog epgAssignDialog;

    // The EPG chosen in the picker becomes the active channel's guide, and the assignment is stored (a new import of
    // the playlist applies it again: ImportCallback).
    public void saveItem(app.vod.EpgProgram program) {
        Channel channel = activeChannel;
        realm.executeTransaction(r -> {
            channel.setItems(program);
            r.insertOrUpdate(new assignment.ChannelPlaylist(channel.getContent(), channel.getChannelName(), program.getFooter(), program.getTitle()));
        });
        if (epgAssignDialog != null) {
            epgAssignDialog.dismiss();
        }
    }

    // The live player's rewind (time-shift) menu, shown again when the time-shift settings close: time-shift of the
    // current channel started (TimeShiftController records it and after its delay hands it back to libVLC here) or
    // stopped (ExoPlayer live again), or its settings.
    public void showRewindDialog(View anchor) {
        timeshift.TimeShiftController timeShift = timeshift.TimeShiftController.getInstance(this);
        new android.app.AlertDialog.Builder(this).setItems(R.array.rewind_menu, (dialog, which) -> {
            if (which == 0) {
                timeShift.playMedia(currentUrl, timeShift.getMediaDirectory());
            } else if (which == 1) {
                timeShift.stopMedia();
                playChannel(currentItem, selectedIndex, false, false, null, currentUrl, false, false, false);
            } else {
                timeShift.showSettings();
            }
        }).show();
    }
}
