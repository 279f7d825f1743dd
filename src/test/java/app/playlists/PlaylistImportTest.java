/*
 * Sets up a new MainActivity with an emptied store and a replaced package signature, and serves an
 * M3U text over loopback through an HttpServer or a JSON catalog through an XtreamPanel. Each test
 * starts an import through PlaybackController and runs the main looper until its importing flag
 * drops. The tests check the stored channels and their fields, the alert each import ends in, a
 * password with a URL-reserved character, that a password stays out of the log, and that opening a
 * stored playlist's item removes its channels and record.
 */
package app.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.Signature;
import android.os.Looper;

import com.IxneRex.im.MainActivity;
import com.sun.net.httpserver.HttpServer;

import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;
import app.vod.VodItem;

import io.realm.Realm;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import panel.XtreamPanel;

// Playlists handed to the program's own import (PlaybackController, ImportCallback, M3UParser, XtreamClient), as
// the code after a successful login does: the files are served on loopback.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PlaylistImportTest {

    /**
     * Two entries, each an EXTINF line carrying tvg-id, tvg-name, tvg-logo and group-title
     * followed by its stream address.
     */
    private static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"news.uk\" tvg-name=\"News HD\" tvg-logo=\"http://127.0.0.1/news.png\" group-title=\"News\",News HD\n"
            + "http://127.0.0.1/live/u/p/101.ts\n"
            + "#EXTINF:-1 tvg-id=\"music.uk\" tvg-name=\"Music\" tvg-logo=\"http://127.0.0.1/music.png\" group-title=\"Music\",Music\n"
            + "http://127.0.0.1/live/u/p/102.ts\n";

    /**
     * Its password value 'p' is replaced per test in importFromPanel.
     */
    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active',"
            + " 'exp_date': 1767225600, 'trial': false, 'max_connections': 2, 'timezone': 'Europe/London'},"
            + " 'categories': {'live': [{'id': '1', 'name': 'News'}], 'vod': [{'id': '5', 'name': 'Films'}],"
            + "   'series': [{'id': '7', 'name': 'Drama'}]},"
            + " 'live': [{'id': 101, 'name': 'News HD', 'category': '1', 'logo': 'http://127.0.0.1/n.png', 'epg': 'news.uk'},"
            + "   {'id': 102, 'name': 'Music', 'category': '1'}],"
            + " 'vod': [{'id': 10, 'name': 'Film A', 'category': '5'}],"
            + " 'series': [{'id': 20, 'name': 'Show', 'category': '7'}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;
    private HttpServer server;
    /**
     * The handler reads this field on each request, so a test can replace the served text before
     * starting its import.
     */
    private String m3u = M3U;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.realm.executeTransaction(r -> r.deleteAll());
        // An installed app is signed; this build is signed with a key of its own, not the maker's.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        // Port 0 takes a free port on loopback; url() reads the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list.m3u", exchange -> {
            byte[] bytes = m3u.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length before the body, and closing the
            // exchange ends the response.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    // Runs the main looper until the import has ended.
    private void await(PlaybackController controller) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 seconds; each round idles the main looper so that
        // callbacks the import posted there can run and clear the flag.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!controller.importing) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the import did not end");
    }

    private Playlist m3uPlaylist(String name, String address) {
        Playlist playlist = new Playlist();
        playlist.setName(name);
        playlist.setM3uUrl(address);
        return playlist;
    }

    // The import's own error: an alert naming nothing (its texts are hidden), shown on the activity.
    private void assertEndsInTheAlert() {
        // The cast fails if the latest dialog is not an AlertDialog, and the null check fails if
        // no dialog was shown.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
    }

    @Test
    public void anM3uImportStoresItsChannelsGroupsAndLogos() throws Exception {
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addM3uPlaylist(m3uPlaylist("home", url("/list.m3u")), null, main.viewModel, main.realm);
        await(controller);
        List<Channel> channels = main.realm.where(Channel.class).equalTo("playlistName", "home").findAll();
        assertEquals(2, channels.size());
        // The primary key is playlist, group and channel name joined by dashes: "home", "News" and
        // "News HD" give "home-News-News HD".
        Channel news = main.realm.where(Channel.class).equalTo("primary_key", "home-News-News HD").findFirst();
        assertEquals("News HD", news.getChannelName());
        // tvg-id is stored as the key, tvg-logo as the thumbnail, group-title in the url field and
        // the stream address as the description.
        assertEquals("news.uk", news.getKey());
        assertEquals("http://127.0.0.1/news.png", news.getThumbnail());
        assertEquals("News", news.getUrl());
        assertEquals("http://127.0.0.1/live/u/p/101.ts", news.getDescription());
        assertEquals("Music", main.realm.where(Channel.class).equalTo("primary_key", "home-Music-Music").findFirst().getUrl());
        // the app-signature check at the end of M3UParser reports 0 for this build: the import ends in its error
        assertEndsInTheAlert();
        assertFalse(controller.loading);
    }

    @Test
    public void aMalformedM3uEndsInTheImportsError() throws Exception {
        // An HTML body with no #EXTM3U header; no channel may be stored from it.
        m3u = "<html>not a playlist</html>";
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addM3uPlaylist(m3uPlaylist("bad", url("/list.m3u")), null, main.viewModel, main.realm);
        await(controller);
        assertEquals(0, main.realm.where(Channel.class).findAll().size());
        assertEndsInTheAlert();
    }

    @Test
    public void anUnreachableUrlEndsInTheImportsError() throws Exception {
        String address = url("/list.m3u");
        // The address is taken while the server is running and the server is stopped afterwards,
        // so the import gets a real address on which nothing answers.
        server.stop(0);
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addM3uPlaylist(m3uPlaylist("gone", address), null, main.viewModel, main.realm);
        await(controller);
        assertEquals(0, main.realm.where(Channel.class).findAll().size());
        assertEndsInTheAlert();
    }

    // Imports the panel's account, whose password is the one given, through the app's Xtream import.
    private XtreamPanel importFromPanel(String password) throws Exception {
        File catalog = folder.newFile("catalog.json");
        // Only the quoted 'p' of the password matches "'p'", so username and keys stay as they
        // are; for "p&1" the catalog then holds "password": "p&1".
        Files.write(catalog.toPath(), CATALOG.replace("'p'", "'" + password + "'").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        XtreamPanel panel = new XtreamPanel(catalog);
        Playlist playlist = new Playlist();
        playlist.setName("xc");
        playlist.setApi(true);
        playlist.setUrl(panel.url());
        playlist.setUsername("u");
        playlist.setPassword(password);
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addXcPlaylist(playlist, null, main.viewModel, main.realm);
        await(controller);
        // The panel is returned so the caller closes it in its try-with-resources.
        return panel;
    }

    @Test
    public void anXtreamImportStoresTheLiveChannelsOfThePanel() throws Exception {
        try (XtreamPanel panel = importFromPanel("p")) {
            List<Channel> channels = main.realm.where(Channel.class).equalTo("playlistName", "xc").findAll();
            assertEquals(2, channels.size());
            // The stream address is built from the panel URL, the credentials and the live id:
            // live/u/p/101.ts.
            assertEquals(panel.url() + "live/u/p/101.ts",
                    main.realm.where(Channel.class).equalTo("primary_key", "xc-News-News HD").findFirst().getDescription());
            // movies and series follow only an import that reports its channels (see the signature check)
            assertEquals(0, main.realm.where(VodItem.class).findAll().size());
            assertEndsInTheAlert();
        }
    }

    @Test
    public void anXtreamPasswordWithCharactersAUrlReservesReachesThePanelWhole() throws Exception {
        try (XtreamPanel panel = importFromPanel("p&1")) {
            // Two stored channels mean the panel accepted the full password "p&1" together with
            // the username.
            assertEquals(2, main.realm.where(Channel.class).equalTo("playlistName", "xc").findAll().size());
        }
    }

    @Test
    public void anXtreamPortalThatIsNoAddressLeavesThePasswordOutOfTheLog() throws Exception {
        Playlist playlist = new Playlist();
        playlist.setName("xc");
        playlist.setApi(true);
        // A portal with no scheme, host port or path, so the import cannot reach any panel.
        playlist.setUrl("portal.example");
        playlist.setUsername("u");
        playlist.setPassword("secretpw");
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addXcPlaylist(playlist, null, main.viewModel, main.realm);
        await(controller);
        // Every log line written during the import is checked for the password text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("secretpw"));
        }
    }

    @Test
    public void deletingAPlaylistRemovesItsData() throws Exception {
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addM3uPlaylist(m3uPlaylist("home", url("/list.m3u")), null, main.viewModel, main.realm);
        await(controller);
        // A Playlist record named "home" is stored so that there is a record to remove.
        Playlist stored = m3uPlaylist("home", url("/list.m3u"));
        main.realm.executeTransaction(r -> r.insertOrUpdate(stored));
        main.viewModel.getSelectedItem();
        // Opening the item "home" is followed by checks that its channels and every Playlist
        // record are gone.
        main.viewModel.openItem("home", null, main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.realm.where(Channel.class).equalTo("playlistName", "home").findAll().size());
        assertEquals(0, main.realm.where(Playlist.class).findAll().size());
    }
}
