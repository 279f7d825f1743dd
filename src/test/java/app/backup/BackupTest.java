/*
 * Tests the backup and export helpers of AppUtils and DataExporter against the Robolectric
 * application context and a Realm named "backup-test". The backup test fills every source a
 * playlist's entry draws from: the Realm playlist, a preferences file named after it, the global
 * preferences, JSON files for favorites and hidden channels, and the static lists on
 * PlayerActivity2. It then reads each value back from the built entry. The other tests write
 * through the exporters and read the files back with AppUtils.readJsonFile. setUp empties the
 * shared static lists and the Realm's playlists.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;
import app.vod.ChannelGroup;
import app.vod.DataRecord;
import app.vod.Reminder;
import app.vod.UserSession;

import com.IxneRex.im.MainActivity;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import model.Playlist;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Realm realm;

    @Before
    public void setUp() {
        // A named configuration keeps these playlists in their own Realm file, and setUp deletes
        // only Playlist rows from it.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("backup-test").build());
        realm.executeTransaction(r -> r.delete(Playlist.class));
        // These static lists persist between tests in the same JVM, so each test starts with all
        // three empty.
        PlayerActivity2.playlist.clear();
        PlayerActivity2.channels2.clear();
        PlayerActivity2.backupKeys.clear();
    }

    @Test
    public void theBackupCarriesEachPlaylistWithItsSettingsAndLists() throws Exception {
        Playlist home = new Playlist();
        home.setName("Home");
        home.setM3uUrl("http://127.0.0.1/list.m3u");
        home.setEpgUrl("http://127.0.0.1/epg.xml");
        realm.executeTransaction(r -> r.copyToRealm(home));
        // Per-playlist settings live in the preferences file named after the playlist, "Home". The
        // entry's volume of 7 and its hidden_groups come from there.
        SharedPreferences homePrefs = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
        homePrefs.edit().putInt("volume", 7).apply();
        DataExporter.saveListToPreferences(Collections.singletonList("Kids"), homePrefs);
        // Favorites and hidden channels are written as JSON arrays under the playlist's name and
        // reappear as the entry's favorites and hidden_channels arrays.
        AppUtils.writeJsonArray(Arrays.asList("BBC", "CNN"), "Home", "favorites", "_favorites", context);
        AppUtils.writeJsonArray(Collections.singletonList("Shop"), "Home", "hidden_channels", "hidden_channels", context);
        // Catch-up sources, VOD prefixes and VOD sources come from static lists, not from the
        // playlist, yet each still appears inside the Home entry.
        PlayerActivity2.channels2.add(new ChannelGroup("http://127.0.0.1/", "user", "pass", "", "Catch", false));
        PlayerActivity2.backupKeys.add("EN|");
        UserSession films = new UserSession();
        films.updateProfile("sid", "Films", "", "", "");
        PlayerActivity2.playlist.add(films);
        SharedPreferences global = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        // autostart is read from the global preferences passed to buildBackupJson and copied into
        // the entry.
        global.edit().putBoolean("autostart", true).apply();

        PlayerActivity2 activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's view model is replaced by one bound to the test Realm. Idling the main
        // looper after getRecents lets whatever it posted run before the backup is built.
        activity.viewModel = new ItemViewModel();
        activity.viewModel.setRealm(realm);
        activity.viewModel.getRecents();
        shadowOf(Looper.getMainLooper()).idle();
        // The backup object maps each playlist name to an array; element 0 under "Home" is the
        // entry built from the data above.
        JSONObject entry = AppUtils.buildBackupJson(activity, global).getJSONArray("Home").getJSONObject(0);

        assertEquals("Home", entry.getString("nickname"));
        assertEquals("http://127.0.0.1/list.m3u", entry.getString("m3u"));
        assertEquals("http://127.0.0.1/epg.xml", entry.getString("epg"));
        assertEquals(7, entry.getInt("volume"));
        assertTrue(entry.getBoolean("autostart"));
        // JSONArray.toString writes compact JSON, so the expected strings contain no spaces.
        assertEquals("[\"BBC\",\"CNN\"]", entry.getJSONArray("favorites").toString());
        assertEquals("[\"Kids\"]", entry.getJSONArray("hidden_groups").toString());
        assertEquals("[\"Shop\"]", entry.getJSONArray("hidden_channels").toString());
        assertEquals("Catch", entry.getJSONArray("catchup_sources").getJSONObject(0).getString("name"));
        assertEquals("[\"EN|\"]", entry.getJSONArray("vod_prefixes").toString());
        assertEquals("Films", entry.getJSONArray("vod_sources").getJSONObject(0).getString("nickname"));
    }

    @Test
    public void aJsonObjectWrittenToAFileIsReadBack() throws Exception {
        String path = context.getFilesDir() + "/groups.json";
        // groups holds one nested pair, ["News",2]; the round trip must keep both the string and
        // the number.
        AppUtils.writeJsonToFile(path, new JSONObject().put("groups", new JSONArray().put(new JSONArray().put("News").put(2))));
        assertEquals("[[\"News\",2]]", AppUtils.readJsonFile(path).getJSONArray("groups").toString());
    }

    // Every JSON key of these exports is hidden (""), so each record keeps only the value put last.
    @Test
    public void downloadsAreWrittenToTheFileTheCallerNames() throws Exception {
        DataRecord plain = new DataRecord("Show", "http://127.0.0.1/1.ts", 1, "row1");
        DataRecord detailed = new DataRecord("Show", "http://127.0.0.1/2.ts", 2, "row2");
        detailed.setDetails("author", "summary", "subtitle", "note", "extra", "tag");
        DataExporter.exportDetailedJson(Arrays.asList(plain, detailed), "/", "downloads", context);

        // With the directory "/" and the name "downloads", the file sits in the app's files
        // directory as "downloads".
        JSONObject read = AppUtils.readJsonFile(context.getFilesDir() + "/downloads");
        // Two records produce two top-level keys, "0" and "1", one per record in list order.
        assertEquals(2, read.length());
        assertEquals(false, read.getJSONArray("0").getJSONObject(0).get(""));
        assertEquals("extra", read.getJSONArray("1").getJSONObject(0).get(""));
    }

    @Test
    public void remindersAndTheStringListGoToTheUsersFile() throws Exception {
        PlayerActivity2.userId = "u1";
        // The user's file path joins the files directory and the userId "u1" with no separator.
        String path = context.getFilesDir().getAbsolutePath() + "u1";
        // Gson fills only channelName and logo, so the logo is the value checked in the written
        // record.
        Reminder reminder = new Gson().fromJson("{\"channelName\":\"News\",\"logo\":\"http://127.0.0.1/n.png\"}", Reminder.class);
        DataExporter.exportRemindersJson(false, new ArrayList<>(), new ArrayList<>(), Collections.singletonList(reminder), context);
        assertEquals("http://127.0.0.1/n.png", AppUtils.readJsonFile(path).getJSONArray("0").getJSONObject(0).get(""));

        DataExporter.exportStringListJson(Arrays.asList("a", "b"), context);
        assertEquals("[\"a\",\"b\"]", AppUtils.readJsonFile(path).getJSONArray("").toString());
    }

    // These four name their file by a hidden string alone, so their path is the files directory itself: while it
    // holds a file nothing is written. The VOD-source sync still stores each unsubscribed session as a playlist.
    @Test
    public void exportsWithAHiddenFileNameWriteNothingButTheSourceSyncStoresThePlaylist() throws Exception {
        File marker = new File(context.getFilesDir(), "marker");
        // Creating one file makes the directory count below able to show that none of the exports
        // added anything.
        assertTrue(marker.createNewFile());
        UserSession session = new UserSession();
        session.updateProfile("sid", "Films", "http://127.0.0.1/", "NL", "UTC");
        session.setPassword("pw");

        DataExporter.exportItemsJson(PlayerActivity2.channels2, context);
        DataExporter.exportStringArrayJson(Collections.singletonList("x"), context);
        DataExporter.exportEventsJson(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false, context);
        // The Realm passed here receives the session as a Playlist carrying its name and password.
        DataExporter.exportRecordsJson(Collections.singletonList(session), context, true, realm);

        assertTrue(context.getFilesDir().isDirectory());
        // A single entry, the marker, shows that no export added a file and that the files
        // directory is still a directory.
        assertEquals(1, context.getFilesDir().list().length);
        Playlist stored = realm.where(Playlist.class).findFirst();
        assertEquals("Films", stored.getName());
        assertEquals("pw", stored.getPassword());
    }
}
