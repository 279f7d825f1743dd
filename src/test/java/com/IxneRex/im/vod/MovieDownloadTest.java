package com.IxneRex.im.vod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;
import com.sun.net.httpserver.HttpServer;

import app.adapter.DownloadAdapter;
import app.backup.RealmConfigs;
import app.epg.XtreamClient;

import io.realm.Realm;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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
import tv.implayer.styles.ImMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MovieDownloadTest {

    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active'},"
            + " 'categories': {'live': [], 'vod': [{'id': '5', 'name': 'Films'}], 'series': []},"
            + " 'live': [], 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'ext': 'mkv'}], 'series': []}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XtreamPanel panel;
    private HttpServer streams;
    private Realm realm;
    private final byte[] movie = new byte[100000];

    @Before
    public void setUp() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(catalog);
        // the panel's stream host: the movie's bytes at movie/<user>/<password>/<id>.<ext>
        for (int i = 0; i < movie.length; i++) {
            movie[i] = (byte) i;
        }
        streams = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        streams.createContext("/movie/u/p/10.mkv", exchange -> {
            exchange.sendResponseHeaders(200, movie.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(movie);
            }
        });
        streams.start();
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void tearDown() {
        realm.close();
        panel.close();
        streams.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aMovieDownloadsIntoTheAppsFilesAndShowsInTheDownloadsList() throws Exception {
        XtreamClient client = new XtreamClient(panel.url() + "player_api.php", "u", "p", RuntimeEnvironment.getApplication());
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
        assertEquals(1, client.syncMovies("home"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        String wanted = main.getString(R.string.menu_vod);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            ImMenuItem row = holder(menu, i).itemView.findViewById(R.id.layout);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(wanted)) {
                row.performClick();
                break;
            }
        }
        idle();
        MoviesFragment screen = (MoviesFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        RecyclerView items = holder(rows, 0).itemView.findViewById(R.id.itemsHorizontalGrid);
        holder(items, 1).itemView.findViewById(R.id.layout).performClick();
        idle();
        main.findViewById(R.id.detailsPlay).performLongClick();

        File file = new File(main.getFilesDir(), "downloads/10.mkv");
        screen.showDownloads();
        assertTrue(rows.getAdapter() instanceof DownloadAdapter);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = holder(rows, 0).itemView;
        TextView status = row.findViewById(R.id.status);
        for (int i = 0; i < 100 && !status.getText().toString().equals("COMPLETED"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Film A", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("COMPLETED", status.getText().toString());
        assertEquals("100 %\t(Completed)", ((TextView) row.findViewById(R.id.percentage)).getText().toString());
        assertArrayEquals(movie, Files.readAllBytes(file.toPath()));
    }
}
