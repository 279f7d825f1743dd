package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.playlists.PlaybackController;
import app.vod.Channel;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import model.Playlist;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import panel.XtreamPanel;

// The home's clock (TimeTicker, posted while the home is in front and again every 20 s) and its one remote check.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class TimeTickerTest {

    private final ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity main = home.get();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        PlayerActivity2.defaultQuality = 0;
        main.realm.executeTransaction(r -> r.deleteAll());
        PlayerActivity2.isLoading5 = false;
        PlayerActivity2.autoSyncFlag = false;
        PlayerActivity2.hasLoadedGuide = false;
    }

    // The clock's text as TimeTicker makes it with the 24-hour setting on: hour and minutes (the separator is hidden).
    private static String clock() {
        Calendar now = Calendar.getInstance();
        return "" + now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE);
    }

    @Test
    public void theClockShowsTheCurrentTimeAndTicksEvery20Seconds() {
        // the 24-hour clock of the settings (SettingsAdapter2's row sets it); the 12-hour format's text is hidden
        PlayerActivity2.isLoading5 = true;
        TextView clock = main.findViewById(R.id.clockTextView);
        clock.setText("");
        String before = clock();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(clock.getText() + " vs " + before, Arrays.asList(before, clock()).contains(clock.getText().toString()));
        assertTrue(clock.isShown());

        // paused, the home no longer ticks
        main.onPause();
        clock.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void theRemoteCheckClosesTheAppWhenItsDocumentIsAbsent() {
        // a managed setup (autoSyncFlag) reads the account's document once; nothing on this machine holds it
        PlayerActivity2.autoSyncFlag = true;
        PlayerActivity2.hasLoadedGuide = false;
        PlayerActivity2.documentId = "user@example.com";
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPlaylistDueForItsUpdateIsUpdatedWhenTheHomeTicks() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), ("{'account': {'username': 'u', 'password': 'p', 'status': 'Active'},"
                + " 'categories': {'live': [{'id': '1', 'name': 'News'}], 'vod': [], 'series': []},"
                + " 'live': [{'id': 101, 'name': 'News HD', 'category': '1'}], 'vod': [], 'series': []}")
                .replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        main.realm.executeTransaction(r -> r.deleteAll());
        try (XtreamPanel panel = new XtreamPanel(catalog)) {
            // stored before the one due: a playlist just updated (the home opens on the first) and a VOD source (the
            // Movies & series form: PlaybackController.loadPlaylist), which the tick passes
            Playlist news = new Playlist();
            news.setName("news");
            news.setGroups(Arrays.asList("", "News"));
            news.setLastUpdated(Calendar.getInstance().getTime());
            main.realm.executeTransaction(r -> r.insertOrUpdate(news));
            Playlist source = new Playlist();
            source.setName("films");
            source.setUrl(panel.url());
            source.setUsername("u");
            source.setPassword("p");
            PlaybackController.getInstance(main).loadPlaylist(source, null, main.viewModel, main.realm);
            for (int i = 0; i < 400 && main.realm.where(Playlist.class).findAll().size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // an Xtream playlist last updated three days ago, and the EPG settings' update interval of 2 hours
            Playlist playlist = new Playlist();
            playlist.setName("xc");
            playlist.setApi(true);
            playlist.setUrl(panel.url());
            playlist.setUsername("u");
            playlist.setPassword("p");
            // its groups as an import stores them (ImportCallback.savePlaylist: the hidden first entry, then the groups)
            playlist.setGroups(Arrays.asList("", "News"));
            Calendar updated = Calendar.getInstance();
            updated.add(Calendar.DATE, -3);
            playlist.setLastUpdated(updated.getTime());
            main.realm.executeTransaction(r -> r.insertOrUpdate(playlist));
            PlayerActivity2.defaultQuality = 2;
            // the home opens with the playlists stored: the tick posted on resume starts the update
            home.pause().stop().destroy();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            PlaybackController controller = PlaybackController.getInstance(main);
            assertTrue(controller.updating);
            for (int i = 0; i < 400 && controller.importing; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals(1, main.realm.where(Channel.class).equalTo("playlistName", "xc").findAll().size());
        }
    }
}
