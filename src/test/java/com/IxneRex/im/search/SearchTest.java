/*
 * Drives the search screen under Robolectric in a TV-sized landscape configuration. Before each
 * test the Realm is emptied and refilled with one playlist, three channels, one guide programme,
 * one movie, one series and one past search; then MainActivity is built and search is opened. The
 * helpers type a query and pick the all-playlists scope, click the first tile of a result row, and
 * repeatedly drain the main looper so that posted work is done before the asserts run. The tests
 * check the count in each result row, the clearing of history, and which destination and stream
 * URL a chosen channel, movie or series leads to.
 */
package com.IxneRex.im.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.vod.MoviesFragment;
import com.jrc.im.jrcrebrands.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.backup.RealmConfigs;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;
import app.vod.VodItem;
import app.vod.VodItem2;
import history.SearchHistory;
import io.realm.Realm;
import model.Playlist;

// The search screen, opened as the live TV screen's search button opens it (PlayerActivity2.openSearch), on a
// playlist's channels, guide and movies stored as the import stores them.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SearchTest {

    /**
     * Uses the configuration the app itself reads, so the rows inserted in store() are the ones
     * MainActivity finds.
     */
    private final Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
    private MainActivity main;

    @Before
    public void store() {
        // Wipes every stored class first, so the counts asserted later (3 channels, 1 movie, 1
        // series, 1 history entry) come only from the inserts below.
        realm.executeTransaction(r -> r.deleteAll());
        // A static flag, set before the activity is built so that setup() below always starts from
        // the same value whatever an earlier test left.
        PlayerActivity2.isFirstRun = true;
        Playlist playlist = new Playlist();
        playlist.setName("home");
        // the import's own group (its name is hidden), then the file's
        playlist.getGroups().add("");
        // Each channel below names this group through setUrl, and its note repeats playlist, group
        // and channel name joined by dashes.
        playlist.getGroups().add("News");
        // Matches the series' backdrop value "Drama" set further down.
        playlist.setSeriesCategories(java.util.Collections.singletonList("Drama"));
        realm.executeTransaction(r -> {
            r.insertOrUpdate(playlist);
            // Two of these three names contain "news" and one does not; the expected counts of 2
            // and 3 in wordListsResultsAndChannelOpens rest on this mix.
            r.insertOrUpdate(channel("bbc", "BBC News"));
            r.insertOrUpdate(channel("cnn", "CNN International"));
            r.insertOrUpdate(channel("sky", "Sky News"));
            EpgProgram program = new EpgProgram();
            // The programme's title is the key of the first channel, "bbc".
            program.setTitleSafely("bbc");
            r.insertOrUpdate(program);
            VodItem movie = new VodItem();
            movie.setTitleSafe("The News Movie");
            movie.setSubtitleSafe("home");
            VodItem2 details = new VodItem2();
            // This exact URL is what movieOpensTheMoviesScreen expects as currentUrl and as the
            // player's media item.
            details.f0("http://127.0.0.1:1/movie.mp4");
            movie.i2(details);
            r.insertOrUpdate(movie);
            Series series = new Series();
            series.setTitle("News Show");
            series.setBackdrop("Drama");
            series.setHash("home");
            // Playlist name, underscore, series title and "-1".
            series.setNextUrl("home_News Show-1");
            r.insertOrUpdate(series);
            SearchHistory past = new SearchHistory();
            // Id and query are the same word, giving the history row its single entry.
            past.setId("sports");
            past.setQuery("sports");
            r.insertOrUpdate(past);
        });
        // setup() runs create, start and resume after the transaction has committed, so the
        // activity sees all the rows above.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openSearch(false, 0);
        idle();
    }

    /**
     * A channel of playlist "home" in group "News"; its stream URL ends in ".ts", which the live
     * TV test checks on currentUrl.
     */
    private static Channel channel(String id, String name) {
        Channel channel = new Channel();
        channel.setKey(id);
        channel.setChannelName(name);
        channel.setContent("home");
        channel.setUrl("News");
        channel.setNote("home-News-" + name);
        channel.setDescriptionSelected("http://127.0.0.1:1/" + id + ".ts");
        return channel;
    }

    /**
     * Drains the main looper 40 times with 25 ms sleeps, about one second in all, so that work
     * finishing on other threads and posting back also gets run; an interrupt stops the wait
     * early.
     */
    private void idle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private RecyclerView.Adapter grid(int id) {
        // Fails with ClassCastException if the id names a view that is not a HorizontalGridView.
        return ((HorizontalGridView) main.findViewById(id)).getAdapter();
    }

    // A word typed, then the scope chosen on the playlists row (its first entry: all playlists).
    private void searchNews() {
        ((SearchBar) main.findViewById(R.id.searchBar)).setSearchQuery("news");
        RecyclerView playlists = main.findViewById(R.id.searchPlaylistsGridView);
        // Without a measure and layout the list binds no holders, so
        // findViewHolderForAdapterPosition would return null; 900 by 48 px is enough for the first
        // chip.
        playlists.measure(0, 0);
        playlists.layout(0, 0, 900, 48);
        playlists.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    // Chooses the first result of a section.
    private void chooseFirst(int gridId) {
        RecyclerView results = main.findViewById(gridId);
        results.measure(0, 0);
        results.layout(0, 0, 900, 360);
        // The click goes to the tile's inner layout view, not to the item view itself.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        idle();
    }

    @Test
    public void wordListsResultsAndChannelOpens() {
        // Checked straight after opening, before any query is typed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchTopLayout).getVisibility());
        // the history lists the past search
        assertEquals(1, grid(R.id.searchHistoryGrid).getItemCount());
        searchNews();
        // the channels airing the programmes found whose names hold the word
        assertEquals(2, grid(R.id.currentlyPlayingHorizontalGridView).getItemCount());
        // the live TV, movies and series sections (their query field names are hidden: every stored item)
        assertEquals(3, grid(R.id.liveTvHorizontalGridView).getItemCount());
        assertEquals(1, grid(R.id.moviesHorizontalGridView).getItemCount());
        assertEquals(1, grid(R.id.seriesHorizontalGridView).getItemCount());
        // choosing a channel plays it and opens live TV
        chooseFirst(R.id.liveTvHorizontalGridView);
        // The controller's current destination shows where navigation went, independently of the
        // view hierarchy.
        assertEquals(R.id.liveTvFragment, main.playerController2.getCurrentDestination().getId());
        assertTrue(main.currentUrl.endsWith(".ts"));
    }

    @Test
    public void historyIsCleared() {
        main.findViewById(R.id.clearSearchHistory).performClick();
        // Checked in the Realm rather than on the grid, so the entry has to be deleted, not just
        // hidden.
        assertEquals(0, realm.where(SearchHistory.class).findAll().size());
    }

    @Test
    public void movieOpensTheMoviesScreen() {
        searchNews();
        chooseFirst(R.id.moviesHorizontalGridView);
        // the player is focused 1.4 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.id.moviesFragment, main.playerController2.getCurrentDestination().getId());
        assertEquals("http://127.0.0.1:1/movie.mp4", main.currentUrl);
        // it plays in the home's player
        assertEquals(main.currentUrl, main.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void seriesOpensOnTheTvShowsRowsSelected() {
        searchNews();
        chooseFirst(R.id.seriesHorizontalGridView);
        assertEquals(R.id.moviesFragment, main.playerController2.getCurrentDestination().getId());
        // The primary navigation fragment is the screen that is showing now, cast so that its
        // series flag can be read.
        MoviesFragment screen = (MoviesFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen.isSeriesMode);
        RecyclerView rows = main.findViewById(R.id.moviesRows);
        rows.measure(0, 0);
        rows.layout(0, 0, 900, 540);
        // The items grid of the first row, laid out at 900 by 540 so that its holder exists.
        HorizontalGridView items = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemsHorizontalGrid);
        // the series' tile (after the row's "all" tile)
        assertEquals(1, items.getSelectedPosition());
    }
}
