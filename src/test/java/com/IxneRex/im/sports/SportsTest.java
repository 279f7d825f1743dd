/*
 * Exercises the sports screen under Robolectric in a TV-sized configuration, reading sports,
 * leagues and fixtures from Firestore documents that each test writes and channels from a Realm
 * playlist. setUp empties the Realm and resets the two documents that list the sports and
 * football's leagues; writeSports fills them and adds two fixture documents, and writeChannels
 * adds a playlist with two channels. The helpers open the screen through the main menu's schedule
 * entry, scroll a list to a position and return its bound row, read a row's title, and open the
 * settings dialog on the hide-leagues list. The tests cover the empty state, the sport, league and
 * fixture grids, a fixture's channels and their playback, and hiding leagues as kept in shared
 * preferences.
 */
package com.IxneRex.im.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jrc.im.jrcrebrands.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import adapters.KnownChannelAdapter;
import adapters.LeagueAdapter;
import adapters.SportAdapter;
import app.backup.RealmConfigs;
import app.fixtures.ChannelAdapter;
import app.fixtures.FixtureAdapter;
import app.player.PlayerActivity2;
import app.vod.Channel;
import io.realm.Realm;
import model.Playlist;
import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

// The sports screen on sports, leagues and fixtures that a try writes into the Firestore replacement. The code's
// collection, document and field names are hidden (""), so the documents stand at the paths that "" gives.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SportsTest {

    /**
     * Opened in setUp and closed in tearDown, once per test.
     */
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        // Empties the Realm so that the channel lists depend only on writeChannels.
        realm.executeTransaction(r -> r.deleteAll());
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // Both documents that writeSports fills are overwritten with empty maps, so a test that
        // skips writeSports, such as the empty-state one, finds no sports even if the store kept
        // earlier writes.
        store.collection("").document("").set(new HashMap<>());
        store.collection("").document("football").set(new HashMap<>());
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Takes alternating keys and values, e.g. map("id", "pl", "name", "Premier League") gives
     * {id=pl, name=Premier League}; a key that is not a String throws ClassCastException and an
     * odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    // Two sports; football has two leagues (their type names are hidden, so their type is ""); the Premier League
    // has two fixtures, the first shown on two channels.
    private void writeSports() {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The order is Football, then Tennis; only football gets a leagues document below, which
        // aSportWithoutALeaguesDocumentShowsNoLeagues relies on.
        store.collection("").document("").set(map("", Arrays.asList(
                map("id", "football", "name", "Football"), map("id", "tennis", "name", "Tennis"))));
        // Each league's category ("soccer") and name ("Premier League") become the document and
        // collection where its fixtures are written below.
        store.collection("").document("football").set(map("", Arrays.asList(
                map("id", "pl", "name", "Premier League", "type", "", "category", "soccer"),
                map("id", "liga", "name", "La Liga", "type", "", "category", "soccer"))));
        // The first fixture has stadium "Park" and two channels; "Sport One" matches a channel
        // name in writeChannels, "Sport Two" matches none.
        store.collection("").document("soccer").collection("Premier League").document("").collection("")
                .document("f1").set(map("title", "Reds v Blues", "stadium", "Park", "league", "Premier League",
                        "startTime", "2026-12-17 20:00", "channels", Arrays.asList("Sport One", "Sport Two")));
        // The second fixture has an empty stadium and no channels field at all.
        store.collection("").document("soccer").collection("Premier League").document("").collection("")
                .document("f2").set(map("title", "Greens v Whites", "stadium", "", "league", "Premier League",
                        "startTime", "2026-12-18 18:00"));
    }

    // The playlist "home" with two channels.
    private void writeChannels() {
        // The playlist and both channels go into one transaction, so the screen never sees a
        // playlist without its channels.
        realm.executeTransaction(r -> {
            Playlist playlist = new Playlist();
            playlist.setName("home");
            playlist.setGroups(Arrays.asList("All", "Sports"));
            r.insertOrUpdate(playlist);
            // Only "Sport One" is named by a fixture; "News" is there to show that the playlist
            // list contains more than the matches.
            for (String name : new String[]{"Sport One", "News"}) {
                Channel channel = new Channel();
                channel.setChannelName(name);
                channel.setUrl("Sports");
                channel.setContent("home");
                channel.setNote("home-Sports-" + name);
                channel.setDescriptionSelected("http://127.0.0.1/" + name);
                r.insertOrUpdate(channel);
            }
        });
    }

    /**
     * Runs only the tasks due now and never moves the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main thread's tasks, also those posted later by the screen's delays and background jobs.
    private static void settle() throws InterruptedException {
        // 20 rounds of 200 ms move the looper clock on by 4 s, and the 20 ms real sleeps, about
        // 0.4 s in all, give background threads time to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static SportsFragment open(MainActivity main) throws InterruptedException {
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        String wanted = main.getString(R.string.menu_schedule);
        // Each menu row is scrolled to and bound before it is read, because an unbound position
        // has no view holder.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            idle();
            ImMenuItem row = menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(wanted)) {
                row.performClick();
                settle();
                // The cast fails if the schedule entry leads to a screen that is not a
                // SportsFragment.
                return (SportsFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        // Reached only when no row's first text equals the schedule label.
        throw new AssertionError("no entry " + wanted);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and idles first so that the holder exists; a position that still isn't bound
        // would give a null and a NullPointerException.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The row's title (a channel row has its logo before it).
    private static String title(View row) {
        ImMenuItem item = row.findViewById(R.id.layout);
        // Index 0 when the first child is a TextView, otherwise 1, skipping the logo view.
        int first = item.getChildAt(0) instanceof TextView ? 0 : 1;
        return ((TextView) item.getChildAt(first)).getText().toString();
    }

    // Opens the screen's settings on the list that hides football's leagues.
    private static Dialog hideFootballLeagues(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.sportsMenuButton).performClick();
        idle();
        // The dialog opened by the menu button is the latest one, so it is found here.
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.hideLeagues).performClick();
        idle();
        RecyclerView list = settings.findViewById(R.id.hideLeaguesVerticalGridView);
        assertEquals("Football", title(row(list, 0)));
        // Clicking the Football row switches the list to football's leagues.
        row(list, 0).findViewById(R.id.layout).performClick();
        settle();
        return settings;
    }

    @Test
    public void withNoSportsDataTheScreenShowsItsEmptyState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main);
        // With the documents reset in setUp there is no sport, so only the loading text is
        // showing.
        assertTrue(main.findViewById(R.id.loadingSportsTextView).isShown());
        assertFalse(main.findViewById(R.id.sportsHorizontalGridView).isShown());
        assertFalse(main.findViewById(R.id.sportsLoadingProgressBar).isShown());
    }

    @Test
    public void theGridListsTheSportsAndASportItsLeaguesAndALeagueItsFixtures() throws Exception {
        writeSports();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SportsFragment screen = open(main);
        RecyclerView sports = main.findViewById(R.id.sportsHorizontalGridView);
        assertTrue(sports.isShown());
        assertTrue(sports.getAdapter() instanceof SportAdapter);
        // Two sports, from the list writeSports stored.
        assertEquals(2, sports.getAdapter().getItemCount());
        assertEquals("Football", title(row(sports, 0)));
        assertEquals("Tennis", title(row(sports, 1)));
        // the first sport is chosen: its leagues
        RecyclerView leagues = main.findViewById(R.id.leaguesHorizontalGridView);
        assertTrue(leagues.getAdapter() instanceof LeagueAdapter);
        assertEquals(2, leagues.getAdapter().getItemCount());
        assertEquals("Premier League", title(row(leagues, 0)));
        // Clicking Premier League selects it and loads its fixtures.
        row(leagues, 0).findViewById(R.id.layout).performClick();
        settle();
        assertEquals("Premier League", screen.selectedLeague.getName());
        RecyclerView dates = main.findViewById(R.id.datesVerticalGridView);
        // The screen lists five dates.
        assertEquals(5, dates.getAdapter().getItemCount());
        RecyclerView fixtures = main.findViewById(R.id.fixturesVerticalGridView);
        assertTrue(fixtures.getAdapter() instanceof FixtureAdapter);
        // Both fixtures of the Premier League are listed.
        assertEquals(2, fixtures.getAdapter().getItemCount());
        assertEquals("Reds v Blues", ((TextView) row(fixtures, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("Park", ((TextView) row(fixtures, 0).findViewById(R.id.stadium)).getText().toString());
        // another date shows that date's fixtures (the date format is hidden: each date lists the league's all)
        row(dates, 4).performClick();
        settle();
        assertEquals(2, fixtures.getAdapter().getItemCount());
    }

    @Test
    public void aFixtureListsThePlaylistsChannelsThatShowItAndPlaysOne() throws Exception {
        writeSports();
        writeChannels();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main);
        RecyclerView leagues = main.findViewById(R.id.leaguesHorizontalGridView);
        row(leagues, 0).findViewById(R.id.layout).performClick();
        settle();
        RecyclerView fixtures = main.findViewById(R.id.fixturesVerticalGridView);
        View card = row(fixtures, 0).findViewById(R.id.row);
        // Calls the card's focus listener directly to start the step that loads the fixture's
        // channels.
        card.getOnFocusChangeListener().onFocusChange(card, true);
        settle();
        RecyclerView channels = main.findViewById(R.id.knownChannelsGridView);
        assertTrue(channels.getAdapter() instanceof KnownChannelAdapter);
        // Two entries, one for each name in the first fixture's channels list.
        assertEquals(2, channels.getAdapter().getItemCount());
        assertEquals("Sport One", title(row(channels, 0)));
        // Clicking a known channel replaces the adapter with the playlist's own channel list.
        row(channels, 0).findViewById(R.id.layout).performClick();
        settle();
        // the playlist's channels (the name filter's field is hidden: it puts no condition, so both are listed)
        assertTrue(channels.getAdapter() instanceof ChannelAdapter);
        assertEquals(2, channels.getAdapter().getItemCount());
        assertEquals("Sport One", title(row(channels, 0)));
        // the channel plays and the live TV screen is asked for (its start is not run here: this host has no MAC
        // address, which LiveTvFragment.updateLoginTexts reads under a hidden preference key that the sports screen
        // also writes)
        row(channels, 0).findViewById(R.id.layout).performClick();
        // The click sets the static selected channel before the live TV destination is reached.
        assertEquals("Sport One", PlayerActivity2.selectedChannel.getChannelName());
        assertEquals(R.id.liveTvFragment, main.playerController2.getCurrentDestination().getId());
    }

    @Test
    public void hidingALeagueInTheSettingsRemovesItFromTheRow() throws Exception {
        writeSports();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main);
        Dialog settings = hideFootballLeagues(main);
        RecyclerView list = settings.findViewById(R.id.hideLeaguesVerticalGridView);
        // Football's two leagues from writeSports.
        assertEquals(2, list.getAdapter().getItemCount());
        ImSwitch laLiga = row(list, 1).findViewById(R.id.layout);
        // Toggling the La Liga switch marks it hidden.
        laLiga.performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The league row is checked only after two back presses and a settle.
        settings.dispatchKeyEvent(back);
        settings.dispatchKeyEvent(back);
        settle();
        RecyclerView leagues = main.findViewById(R.id.leaguesHorizontalGridView);
        assertEquals(1, leagues.getAdapter().getItemCount());
        assertEquals("Premier League", title(row(leagues, 0)));
    }

    @Test
    public void aLeagueShownAgainInTheSettingsStaysShownAfterARestart() throws Exception {
        writeSports();
        // Seeds La Liga as hidden under the key "football" before the activity starts; commit()
        // writes synchronously, so the file exists when the screen reads it.
        String name = RuntimeEnvironment.getApplication().getString(R.string.preference_file_key);
        RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).edit()
                .putStringSet("football", Collections.singleton("liga")).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main);
        RecyclerView list = hideFootballLeagues(main).findViewById(R.id.hideLeaguesVerticalGridView);
        // Row 1 is La Liga, and clicking it shows that league again.
        row(list, 1).findViewById(R.id.layout).performClick();
        settle();
        // the preferences' file, as the next start reads it
        File file = new File(main.getDataDir(), "shared_prefs/" + name + ".xml");
        String stored = new String(Files.readAllBytes(file.toPath()));
        assertTrue(stored.contains("\"football\""));
        // The key stays in the file but its set no longer holds "liga".
        assertFalse(stored.contains("liga"));
    }

    @Test
    public void aSportWithoutALeaguesDocumentShowsNoLeagues() throws Exception {
        writeSports();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main);
        RecyclerView leagues = main.findViewById(R.id.leaguesHorizontalGridView);
        assertTrue(leagues.isShown());
        // Row 1 is Tennis, for which writeSports wrote no leagues document.
        row(main.findViewById(R.id.sportsHorizontalGridView), 1).findViewById(R.id.layout).performClick();
        settle();
        assertFalse(leagues.isShown());
    }
}
