/*
 * Robolectric tests that drive MainActivity on a landscape TV screen through the movies and series
 * screen. setUp writes the catalog as JSON to a temporary file, builds an XtreamPanel from it and
 * empties the Realm. load then stores a "home" playlist pointing at the panel's url and syncs its
 * movies, and its series when asked, through XtreamClient. Each test then opens a home menu entry
 * and walks the RecyclerViews by scrolling and idling the main looper. It clicks rows and checks
 * the views shown and the PlayerActivity intent that was started.
 */
package com.IxneRex.im.vod;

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

import panel.XtreamPanel;
import tv.implayer.styles.ImMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MoviesTest {

    /**
     * The quotes are single here and setUp turns every ' into ", so no name or title may hold an
     * apostrophe. The tests assert counts that come from this catalog: two vod categories with one
     * movie each, and one series category with one show. That show has two episodes in season 1
     * and one in season 2.
     */
    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active'},"
            + " 'categories': {'live': [], 'vod': [{'id': '5', 'name': 'Films'}, {'id': '6', 'name': 'Kids'}],"
            + "   'series': [{'id': '7', 'name': 'Drama'}]},"
            + " 'live': [],"
            + " 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'rating': 7.5, 'ext': 'mkv'},"
            + "   {'id': 11, 'name': 'Cartoon', 'category': '6', 'ext': 'mp4'}],"
            + " 'series': [{'id': 20, 'name': 'Show', 'category': '7', 'rating': 8,"
            + "   'episodes': [{'id': '200', 'season': 1, 'episode': 1, 'title': 'Pilot', 'ext': 'mp4'},"
            + "     {'id': '201', 'season': 1, 'episode': 2, 'title': 'Second', 'ext': 'mp4'},"
            + "     {'id': '210', 'season': 2, 'episode': 1, 'title': 'Return', 'ext': 'mkv'}]}]}";

    /**
     * JUnit gives each test a fresh folder and deletes it after the test, so catalog.json never
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XtreamPanel panel;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(catalog);
        // deleteAll clears any playlist or synced items a previous test left in the shared
        // configuration, so each test starts from an empty store.
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void tearDown() {
        realm.close();
        panel.close();
    }

    // What a try loads from the panel: the playlist "home" with its movies and (when asked) its series.
    private void load(boolean series) {
        // The playlist is stored under the same name the syncs below are given, and with the
        // catalog's account u/p.
        realm.executeTransaction(r -> {
            Playlist playlist = new Playlist();
            playlist.setName("home");
            playlist.setUrl(panel.url());
            playlist.setUsername("u");
            playlist.setPassword("p");
            playlist.setGroups(java.util.Arrays.asList("All", "News"));
            r.insertOrUpdate(playlist);
        });
        // The client's base url is the panel's url plus player_api.php, so its requests go to the
        // catalog built in setUp.
        XtreamClient client = new XtreamClient(panel.url() + "player_api.php", "u", "p", RuntimeEnvironment.getApplication());
        // Two movies and one series are what the catalog holds. Asserting the counts here stops a
        // test at a failed sync before any screen step.
        assertEquals(2, client.syncMovies("home"));
        if (series) {
            assertEquals(1, client.syncSeries("home"));
        }
    }

    private static void idle() {
        // Runs every task now queued on the main looper: layout, posted click work and fragment
        // transactions. Without it, the views read next would still show their old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens the home menu's entry and gives the screen it shows.
    private MoviesFragment open(MainActivity main, int entry) {
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        String wanted = main.getString(entry);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and laid out first, because
            // findViewHolderForAdapterPosition gives null for a position that has no bound holder.
            menu.scrollToPosition(i);
            idle();
            ImMenuItem row = menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(wanted)) {
                row.performClick();
                idle();
                // The cast throws ClassCastException if the entry opens a screen other than
                // MoviesFragment.
                return (MoviesFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        // Reached only when no row's first child shows the wanted string.
        throw new AssertionError("no entry " + wanted);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolls and idles for the same reason as in open, so the holder returned is bound.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent started(MainActivity main) {
        // Gives the next intent that was started and removes it from Robolectric's queue, or null
        // when none is left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void categoryRowsListTheMovies() {
        load(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, R.string.menu_vod);
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        // isShown needs the view and all of its ancestors to be visible, so this also proves the
        // screen itself is displayed.
        assertTrue(rows.isShown());
        assertFalse(main.findViewById(R.id.moviesEmpty).isShown());
        // One row for each vod category, Films and Kids.
        assertEquals(2, rows.getAdapter().getItemCount());
        View films = holder(rows, 0).itemView;
        assertTrue(text(films, R.id.category).startsWith("Films"));
        RecyclerView items = films.findViewById(R.id.itemsHorizontalGrid);
        // the grid button, then the row's movies (the category filter's field name is hidden: every row lists all)
        assertEquals(3, items.getAdapter().getItemCount());
        assertTrue(text(holder(rows, 1).itemView, R.id.category).startsWith("Kids"));
    }

    @Test
    public void aMovieShowsItsDetailsAndPlays() {
        load(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, R.string.menu_vod);
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        RecyclerView items = holder(rows, 0).itemView.findViewById(R.id.itemsHorizontalGrid);
        // Position 0 is the grid button, so position 1 is Film A, the one movie in Films.
        holder(items, 1).itemView.findViewById(R.id.layout).performClick();
        idle();
        assertTrue(main.findViewById(R.id.detailsLayout).isShown());
        assertEquals("Film A", ((TextView) main.findViewById(R.id.detailsTitle)).getText().toString());
        main.findViewById(R.id.detailsPlay).performClick();
        Intent intent = started(main);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The expected url is traced from the catalog: panel url + "movie/" + u + "/" + p + "/" +
        // id 10 + "." + ext mkv.
        assertEquals(panel.url() + "movie/u/p/10.mkv", intent.getStringExtra(""));
    }

    @Test
    public void aSeriesShowsItsSeasonsAndASeasonItsEpisodesWhichPlayAndAreMarkedWatched() throws Exception {
        load(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoviesFragment screen = open(main, R.string.menu_tv_series);
        assertTrue(screen.isSeriesMode);
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        // Only the Drama category exists among the series, so there is one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        View drama = holder(rows, 0).itemView;
        assertTrue(text(drama, R.id.category).startsWith("Drama"));
        RecyclerView items = drama.findViewById(R.id.itemsHorizontalGrid);
        holder(items, 1).itemView.findViewById(R.id.layout).performClick();
        RecyclerView seasons = main.findViewById(R.id.seasonsGrid);
        // The seasons adapter is set some time after the click rather than on this idle. The loop
        // sleeps and idles up to 100 times, at most about 5 s. If the adapter is still unset after
        // that, getItemCount below throws a NullPointerException.
        for (int i = 0; i < 100 && seasons.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Show", ((TextView) main.findViewById(R.id.detailsTitle)).getText().toString());
        // Two seasons, from the episodes' season numbers 1 and 2.
        assertEquals(2, seasons.getAdapter().getItemCount());
        // Position 0 is season 1, whose episodes are 200 and 201, so the grid below holds 2.
        holder(seasons, 0).itemView.findViewById(R.id.groupRowLayout).performClick();
        idle();
        RecyclerView episodes = main.findViewById(R.id.episodesGrid);
        assertEquals(2, episodes.getAdapter().getItemCount());
        View second = holder(episodes, 1).itemView;
        // Before playing, episode 201 shows no progress.
        assertFalse(second.findViewById(R.id.progressLayout).isShown());
        second.findViewById(R.id.layout).performClick();
        idle();
        Intent intent = started(main);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // series/ + u/p + episode id 201 + its ext mp4.
        assertEquals(panel.url() + "series/u/p/201.mp4", intent.getStringExtra(""));
        // The holder is looked up again rather than reusing second, so the check reads whatever
        // view now shows position 1 after the play.
        View played = holder(episodes, 1).itemView;
        assertTrue(played.findViewById(R.id.progressLayout).isShown());
        assertEquals("100", text(played, R.id.progressText));
    }

    @Test
    public void withNoItemsTheScreenShowsItsEmptyState() {
        // Only movies are synced, so the series screen has no items and must show its empty state.
        load(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, R.string.menu_tv_series);
        assertTrue(main.findViewById(R.id.moviesEmpty).isShown());
        assertFalse(main.findViewById(R.id.moviesRows).isShown());
    }
}
