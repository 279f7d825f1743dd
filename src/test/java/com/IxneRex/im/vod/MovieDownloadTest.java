/*
 * Exercises movie and episode downloads end to end under Robolectric on a television-sized
 * landscape screen. Each test syncs one catalog entry from a local panel into a fresh Realm and
 * taps through the movies screen to start a download. It then switches the rows list to the
 * downloads list and polls until the row reads COMPLETED. The file on disk is compared byte for
 * byte with what a local HTTP server served, and the row's play and delete buttons are checked
 * against the started intent and the file. setUp must run first so the playlist's address carries
 * that server's port.
 */
package com.IxneRex.im.vod;

import static app.settings.SettingsTest.choose;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.players.PlayerActivity;
import com.jrc.im.jrcrebrands.R;
import com.sun.net.httpserver.HttpServer;

import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.backup.RealmConfigs;
import app.epg.XtreamClient;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import panel.XtreamPanel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MovieDownloadTest {

    /**
     * Written with single quotes so it fits inline; setUp swaps every apostrophe for a double
     * quote to make JSON, which works only because no name or value holds an apostrophe. One movie
     * (id 10, ext mkv) and one episode (id 200, ext mp4) give the file names the tests expect.
     */
    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active'},"
            + " 'categories': {'live': [], 'vod': [{'id': '5', 'name': 'Films'}], 'series': [{'id': '7', 'name': 'Drama'}]},"
            + " 'live': [], 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'ext': 'mkv'}],"
            + " 'series': [{'id': 20, 'name': 'Show', 'category': '7',"
            + "   'episodes': [{'id': '200', 'season': 1, 'episode': 1, 'title': 'Pilot', 'ext': 'mp4'}]}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XtreamPanel panel;
    private HttpServer streams;
    private Realm realm;
    private XtreamClient client;
    private final byte[] movie = new byte[100000];

    @Before
    public void setUp() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(catalog);
        // the panel's stream host: the movie's bytes at movie/<user>/<password>/<id>.<ext>
        for (int i = 0; i < movie.length; i++) {
            // Byte i is i modulo 256 as a signed byte (i = 200 gives -56, i = 256 gives 0), a
            // repeating pattern, so a truncated or shifted copy fails the array comparison.
            movie[i] = (byte) i;
        }
        // Port 0 lets the OS pick a free port; the playlist URL below reads the real one back from
        // getAddress().
        streams = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        streams.createContext("/movie/u/p/10.mkv", exchange -> {
            exchange.sendResponseHeaders(200, movie.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(movie);
            }
        });
        streams.createContext("/series/u/p/200.mp4", exchange -> {
            exchange.sendResponseHeaders(200, movie.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(movie);
            }
        });
        // the series' details come through the playlist's server from the panel
        streams.createContext("/player_api.php", exchange -> {
            byte[] body;
            // The raw query keeps its percent-encoding, so the panel receives the parameters
            // exactly as the app sent them; the whole reply is read before answering because its
            // length is needed for the response headers.
            try (InputStream in = new URL(panel.url() + "player_api.php?" + exchange.getRequestURI().getRawQuery()).openStream()) {
                body = in.readAllBytes();
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        streams.start();
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        // Clearing the Realm first leaves the home playlist as its only record, so nothing from an
        // earlier test leaks in.
        realm.executeTransaction(r -> r.deleteAll());
        realm.executeTransaction(r -> {
            Playlist playlist = new Playlist();
            playlist.setName("home");
            // the movies come from the panel; their streams from the stream host
            playlist.setUrl("http://127.0.0.1:" + streams.getAddress().getPort() + "/");
            playlist.setUsername("u");
            playlist.setPassword("p");
            playlist.setGroups(java.util.Arrays.asList("All", "News"));
            r.insertOrUpdate(playlist);
        });
        client = new XtreamClient(panel.url() + "player_api.php", "u", "p", RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        realm.close();
        panel.close();
        streams.stop(0);
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, so posted UI updates and callbacks take
        // effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolling first makes the list bind the position; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aMovieDownloadsIntoTheAppsFilesAndShowsInTheDownloadsList() throws Exception {
        assertEquals(1, client.syncMovies("home"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        choose(main, R.string.menu_vod);
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        RecyclerView items = holder(rows, 0).itemView.findViewById(R.id.itemsHorizontalGrid);
        holder(items, 1).itemView.findViewById(R.id.layout).performClick();
        idle();
        // A long press on play starts the download; nothing waits here, the polling loop below
        // does.
        main.findViewById(R.id.detailsPlay).performLongClick();

        // The path is downloads/<id>.<ext> under the app's files directory: id 10 and ext mkv give
        // 10.mkv.
        File file = new File(main.getFilesDir(), "downloads/10.mkv");
        main.findViewById(R.id.moviesDownloads).performClick();
        assertTrue(rows.getAdapter() instanceof DownloadAdapter);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = holder(rows, 0).itemView;
        TextView status = row.findViewById(R.id.status);
        // Polls at most 100 times 50 ms, about 5 seconds. Sleeping lets the download progress, and
        // idle() delivers its status updates to the row. On timeout the loop just ends, and the
        // assertion below reports the status.
        for (int i = 0; i < 100 && !status.getText().toString().equals("COMPLETED"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Film A", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("COMPLETED", status.getText().toString());
        assertEquals("100 %\t(Completed)", ((TextView) row.findViewById(R.id.percentage)).getText().toString());
        assertArrayEquals(movie, Files.readAllBytes(file.toPath()));

        row.findViewById(R.id.play).performClick();
        // The player is started with the file's path under the empty-string extra key.
        assertEquals(file.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra(""));
        row.findViewById(R.id.delete).performClick();
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(file.exists());
    }

    @Test
    public void anEpisodeDownloadShowsInTheEpisodesDownloadsListWhereItPlaysAndIsDeleted() throws Exception {
        assertEquals(1, client.syncSeries("home"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        choose(main, R.string.menu_tv_series);
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        RecyclerView items = holder(rows, 0).itemView.findViewById(R.id.itemsHorizontalGrid);
        holder(items, 1).itemView.findViewById(R.id.layout).performClick();
        RecyclerView seasons = main.findViewById(R.id.seasonsGrid);
        // The seasons list has no adapter until the series' details are loaded, so this waits up
        // to about 5 seconds for one.
        for (int i = 0; i < 100 && seasons.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        holder(seasons, 0).itemView.findViewById(R.id.groupRowLayout).performClick();
        idle();
        RecyclerView episodes = main.findViewById(R.id.episodesGrid);
        // The episode row's own download button starts this download, unlike the long press used
        // for the movie.
        holder(episodes, 0).itemView.findViewById(R.id.download).performClick();

        File file = new File(main.getFilesDir(), "downloads/200.mp4");
        main.findViewById(R.id.moviesDownloads).performClick();
        // Episode downloads are expected in DownloadAdapter2, not the movie list's
        // DownloadAdapter.
        assertTrue(rows.getAdapter() instanceof DownloadAdapter2);
        View row = holder(rows, 0).itemView;
        TextView status = row.findViewById(R.id.status);
        for (int i = 0; i < 100 && !status.getText().toString().equals("COMPLETED"); i++) {
            Thread.sleep(50);
            idle();
        }
        // The row name joins the series name with the catalog's season 1 and episode 1.
        assertEquals("Show S1E1", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("COMPLETED", status.getText().toString());
        assertArrayEquals(movie, Files.readAllBytes(file.toPath()));

        row.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getPath(), intent.getStringExtra(""));

        row.findViewById(R.id.delete).performClick();
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(file.exists());
    }
}
