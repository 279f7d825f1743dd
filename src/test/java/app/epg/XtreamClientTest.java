/*
 * Serves a JSON catalog through an XtreamPanel and points an XtreamClient at its player_api.php,
 * then checks what the client reads and stores: account details, movie and series categories,
 * movies and series written to Realm with their generated ids, archive flags on stored live
 * channels, and a refused login that leaves the store empty. Each test gets a new catalog file, a
 * new panel and a Realm store emptied in setUp; tearDown closes the Realm and then the panel.
 */
package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import account.AccountInfo;
import app.backup.RealmConfigs;
import app.vod.Category;
import app.vod.Channel;
import app.vod.Series;
import app.vod.VodItem;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.XtreamPanel;

@RunWith(RobolectricTestRunner.class)
public class XtreamClientTest {

    /**
     * Written with single quotes so it needs no escaping; setUp swaps them for double quotes. Only
     * live channel 101 has 'archive': true, and exp_date and max_connections are numbers here.
     */
    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active',"
            + " 'exp_date': 1767225600, 'trial': true, 'max_connections': 2, 'timezone': 'Europe/London'},"
            + " 'categories': {'live': [{'id': '1', 'name': 'News'}],"
            + "   'vod': [{'id': '5', 'name': 'Films'}, {'id': '6', 'name': 'Kids'}],"
            + "   'series': [{'id': '7', 'name': 'Drama'}]},"
            + " 'live': [{'id': 101, 'name': 'News HD', 'category': '1', 'archive': true},"
            + "   {'id': 102, 'name': 'Music', 'category': '1'}],"
            + " 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'rating': 7.5, 'ext': 'mkv', 'added': 1700000000},"
            + "   {'id': 11, 'name': 'Cartoon', 'category': '6'}],"
            + " 'series': [{'id': 20, 'name': 'Show', 'category': '7', 'rating': 8, 'genre': 'Crime',"
            + "   'episodes': [{'id': '200', 'season': 1, 'episode': 1, 'title': 'Pilot'}]}]}";

    /**
     * Each test gets a new folder for catalog.json, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private XtreamPanel panel;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        File catalog = folder.newFile("catalog.json");
        // The quote swap turns the text into JSON; no value in the catalog contains an apostrophe,
        // so every quote swapped is a delimiter.
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(catalog);
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        // The store comes from the shared configuration, so rows from other tests are deleted to
        // keep the counts below exact.
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void tearDown() {
        realm.close();
        panel.close();
    }

    /**
     * "p" is the catalog's password; aWrongPasswordIsRefused shows what any other password yields.
     */
    private XtreamClient client(String password) {
        return new XtreamClient(panel.url() + "player_api.php", "u", password, context);
    }

    @Test
    public void accountInfoComesFromThePanel() {
        // The playlist name passed in comes back unchanged, while the numeric exp_date and
        // max_connections come back as the strings "1767225600" and "2".
        AccountInfo info = client("p").fetchAccountInfo("home");
        assertEquals("u", info.getUsername());
        assertEquals("Active", info.getStatus());
        assertEquals("1767225600", info.getExpDate());
        assertEquals("2", info.getMaxConnections());
        assertTrue(info.isTrial());
        assertEquals("Europe/London", info.getTimezone());
        assertEquals("home", info.getPlaylistName());
    }

    @Test
    public void categoriesOfMoviesAndOfSeries() {
        XtreamClient client = client("p");
        List<String> movies = new ArrayList<>();
        // Movie categories come back in catalog order, collected as id:name, so "5:Films" then
        // "6:Kids"; fetchCategories(false) gives the series categories.
        for (Category category : client.fetchCategories(true)) {
            movies.add(category.getId() + ":" + category.getName());
        }
        assertEquals(List.of("5:Films", "6:Kids"), movies);
        List<Category> series = client.fetchCategories(false);
        assertEquals(1, series.size());
        assertEquals("Drama", series.get(0).getName());
    }

    @Test
    public void moviesAreStored() {
        XtreamClient client = client("p");
        // The return value is the number of movies stored, two for this catalog.
        assertEquals(2, client.syncMovies("home"));
        List<VodItem> stored = realm.where(VodItem.class).findAll();
        assertEquals(2, stored.size());
        // The store's order is not relied on; the film is picked by its serial number 10.
        VodItem film = stored.get(0).getSerialNumberValue() == 10 ? stored.get(0) : stored.get(1);
        assertEquals("Film A", film.getTitleValue());
        // The category id '5' has been resolved to its name "Films", and the extension "mkv" is
        // kept in the language field.
        assertEquals("Films", film.getUrlValue());
        assertEquals("mkv", film.getLanguageValue());
        assertEquals(7.5, film.getRatingValue(), 0);
        // Ids are built as playlist, underscore, name, dash, id: "home" with "Film A" and 10 gives
        // "home_Film A-10"; getMovieIds lists them in catalog order.
        assertEquals("home_Film A-10", film.getDescriptionValue());
        assertEquals(List.of("home_Film A-10", "home_Cartoon-11"), client.getMovieIds());
    }

    @Test
    public void seriesAreStored() {
        XtreamClient client = client("p");
        // The same scheme gives the series id "home_Show-20", which is also held in the next-URL
        // field.
        assertEquals(1, client.syncSeries("home"));
        List<Series> stored = realm.where(Series.class).findAll();
        assertEquals(1, stored.size());
        assertEquals("Show", stored.get(0).getTitleCopy());
        assertEquals(20, stored.get(0).getNumberValue());
        assertEquals("home_Show-20", stored.get(0).getNextUrlCopy());
        assertEquals(List.of("home_Show-20"), client.getSeriesIds());
    }

    @Test
    public void onlyTheArchivedChannelIsFlagged() {
        // Stores two channels of playlist "home" whose stream addresses end in the panel's live
        // ids 101 and 102, the shape the archive marking has to match against.
        realm.executeTransaction(r -> {
            for (int id : new int[]{101, 102}) {
                Channel channel = new Channel();
                channel.setContent("home");
                channel.setNote("home-News-" + id);
                channel.setDescriptionSelected(panel.url() + "live/u/p/" + id + ".ts");
                r.insertOrUpdate(channel);
            }
        });
        client("p").markArchivedPlaylists("home");
        List<Channel> channels = realm.where(Channel.class).findAll();
        assertEquals(2, channels.size());
        for (Channel channel : channels) {
            // Each channel must be flagged exactly when its address ends in /101.ts, the one live
            // entry marked as archived.
            assertEquals(channel.getDescription().endsWith("/101.ts"), channel.isFlagged());
        }
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // With a refused login the account fields come back as empty strings and trial as false,
        // and syncMovies stores nothing and returns 0.
        XtreamClient client = client("wrong");
        AccountInfo info = client.fetchAccountInfo("home");
        assertEquals("", info.getStatus());
        assertEquals("", info.getUsername());
        assertFalse(info.isTrial());
        assertEquals(0, client.syncMovies("home"));
        assertTrue(realm.where(VodItem.class).findAll().isEmpty());
    }
}
