/*
 * Tests the trailer button on a movie's details: the trailer list, playing the chosen or the first
 * video, and a refused lookup key. setUp writes one movie to a local panel and points the static
 * MoviesFragment.trailerServer and lookupKey at a local TrailerServer. That server holds two
 * videos under the same title. setUp then syncs the movie into a fresh Realm. Each test opens Film
 * A's details through details() and polls with waitFor() until the lookup's result appears, and
 * tearDown puts the static fields back.
 */
package com.IxneRex.im.vod;

import static org.junit.Assert.assertEquals;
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

import app.adapter.TrailerVideoAdapter;
import app.backup.RealmConfigs;
import app.epg.XtreamClient;

import io.realm.Realm;

import java.io.File;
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
import org.robolectric.shadows.ShadowToast;

import panel.XtreamPanel;
import trailers.TrailerServer;
import tv.implayer.styles.ImMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MovieTrailersTest {

    /**
     * No series here: the tests need only Film A, whose name is the same as the trailer database
     * entry's.
     */
    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active'},"
            + " 'categories': {'live': [], 'vod': [{'id': '5', 'name': 'Films'}], 'series': []},"
            + " 'live': [], 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'ext': 'mkv'}], 'series': []}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XtreamPanel panel;
    private TrailerServer trailers;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(catalog);
        // the trailer database: Film A with two videos; its address and key are the app's settings
        trailers = new TrailerServer(("{'key': 'k', 'movie': [{'id': 550, 'name': 'Film A', 'videos': ["
                + "{'name': 'Official Trailer', 'site': 'YouTube', 'url': 'http://127.0.0.1:1/a.mp4'},"
                + "{'name': 'Teaser', 'site': 'Vimeo', 'url': 'http://127.0.0.1:1/b.mp4'}]}], 'tv': []}").replace('\'', '"'));
        // Static fields outlive a test, which is why tearDown resets both to empty strings.
        MoviesFragment.trailerServer = trailers.url();
        MoviesFragment.lookupKey = "k";
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> r.deleteAll());
        realm.executeTransaction(r -> {
            Playlist playlist = new Playlist();
            playlist.setName("home");
            playlist.setUrl(panel.url());
            playlist.setUsername("u");
            playlist.setPassword("p");
            playlist.setGroups(java.util.Arrays.asList("All", "News"));
            r.insertOrUpdate(playlist);
        });
        XtreamClient client = new XtreamClient(panel.url() + "player_api.php", "u", "p", RuntimeEnvironment.getApplication());
        // Syncing here means every test starts with one movie already stored.
        assertEquals(1, client.syncMovies("home"));
    }

    @After
    public void tearDown() {
        MoviesFragment.trailerServer = "";
        MoviesFragment.lookupKey = "";
        realm.close();
        panel.close();
        trailers.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    // Opens the movies screen and Film A's details, and gives the screen.
    private MoviesFragment details(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        // Finds the Movies entry by the text of its first child view and clicks only the first
        // match.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            ImMenuItem row = holder(menu, i).itemView.findViewById(R.id.layout);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(main.getString(R.string.menu_vod))) {
                row.performClick();
                break;
            }
        }
        idle();
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        RecyclerView items = holder(rows, 0).itemView.findViewById(R.id.itemsHorizontalGrid);
        holder(items, 1).itemView.findViewById(R.id.layout).performClick();
        idle();
        // Read after the click and idle(), so it is the fragment showing the details.
        return (MoviesFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds; on timeout it returns quietly and the next
        // assertion fails instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void aMoviesTrailersAreListedAndTheOneChosenPlays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        details(main);
        View button = main.findViewById(R.id.detailsTrailer);
        assertTrue(button.isShown());
        button.performClick();
        // The trailer list reuses the episodes grid, so the test waits for its adapter to become a
        // TrailerVideoAdapter.
        RecyclerView list = main.findViewById(R.id.episodesGrid);
        waitFor(() -> list.getAdapter() instanceof TrailerVideoAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the database's second video, Teaser on Vimeo, which shows the list keeps
        // the server's order.
        View second = holder(list, 1).itemView;
        assertEquals("Teaser", ((TextView) second.findViewById(R.id.name)).getText().toString());
        assertEquals("Source: Vimeo", ((TextView) second.findViewById(R.id.source)).getText().toString());
        second.findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The chosen video's own URL, b.mp4, goes to the player under the empty-string key.
        assertEquals("http://127.0.0.1:1/b.mp4", intent.getStringExtra(""));
    }

    @Test
    public void withAllTrailersCheckedTheFirstTrailerPlaysAtOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        details(main).allTrailersChecked = true;
        main.findViewById(R.id.detailsTrailer).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With the flag set, the first video, a.mp4, is started without choosing a row.
        assertEquals("http://127.0.0.1:1/a.mp4", shadowOf(main).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void aRefusedKeyShowsTheToastWithTheTitle() throws Exception {
        MoviesFragment.lookupKey = "wrong";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        details(main);
        // Counting before the click means only a toast raised by this lookup ends the wait.
        int shown = ShadowToast.shownToastCount();
        main.findViewById(R.id.detailsTrailer).performClick();
        // the toast's text before the title is hidden ("")
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("Film A", ShadowToast.getTextOfLatestToast());
        // No trailer list is built when the key is refused.
        assertEquals(null, ((RecyclerView) main.findViewById(R.id.episodesGrid)).getAdapter());
    }
}
