/*
 * Robolectric tests of the catch-up screen, run on a 960×540 landscape TV configuration. Before
 * each test, a JSON catalog written to a temporary file backs an XtreamPanel, the shared Realm is
 * emptied, and two static PlayerActivity2 settings are set; tearDown resets them. Helpers insert a
 * playlist and its channels into Realm, open CatchupActivity through MainActivity's menu, and lay
 * out RecyclerViews so their view holders exist. The tests then cover the channel, date and
 * programme lists, the catch-up playback URL, the empty message, the first-use guide, the schedule
 * dialog's toast, and downloads served from a loopback HTTP server.
 */
package com.IxneRex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.guides.CatchupGuideActivity;
import com.IxneRex.im.players.PlayerActivity;
import com.jrc.im.jrcrebrands.R;

import app.backup.RealmConfigs;
import app.catchup.CatchupDialog;
import app.epg.XtreamClient;
import app.onboarding.CatchupOnboardingFragment;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgEntry;

import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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
import tv.implayer.styles.ImMenuItem;

/**
 * The qualifiers give a 960dp×540dp TV screen, the same size that holder() measures lists at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class CatchupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XtreamPanel panel;
    private Realm realm;
    // Two past programmes a day apart (the archive) and one to come.
    private final long yesterday = System.currentTimeMillis() / 1000 / 3600 * 3600 - 26 * 3600;
    private final long today = yesterday + 24 * 3600;

    @Before
    public void setUp() throws Exception {
        String catalog = "{'account': {'username': 'u', 'password': 'p'},"
                + " 'categories': {'live': [{'id': '1', 'name': 'News'}]},"
                + " 'live': [{'id': 101, 'name': 'News One', 'category': '1', 'archive': true, 'schedule': ["
                + "   {'title': 'Morning', 'description': 'The news', 'start': " + yesterday + ", 'end': " + (yesterday + 1800) + "},"
                + "   {'title': 'Evening', 'description': 'More news', 'start': " + today + ", 'end': " + (today + 3600) + "},"
                + "   {'title': 'Later', 'description': '', 'start': " + (today + 30 * 3600) + ", 'end': " + (today + 31 * 3600) + "}]},"
                + "  {'id': 102, 'name': 'Films', 'category': '1', 'archive': false}]}";
        File file = folder.newFile("catalog.json");
        Files.write(file.toPath(), catalog.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(file);
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        // The Realm configuration is shared, so it is cleared to keep one test's playlists and
        // channels from reaching another.
        realm.executeTransaction(r -> r.deleteAll());
        // the premium flag and the catch-up type of the settings
        PlayerActivity2.hasLogo = true;
        PlayerActivity2.serverUrl = "Xtream Codes (XC)";
    }

    @After
    public void tearDown() {
        realm.close();
        panel.close();
        // This undoes the static values from setUp so they don't carry over into a later test.
        PlayerActivity2.hasLogo = false;
        PlayerActivity2.serverUrl = "";
    }

    // What an import of the panel's playlist "home" stores, then the panel's archive flags on its channels.
    private void load(boolean archive) {
        // One transaction inserts the playlist "home", with the panel's address and credentials,
        // plus channels 101 and 102. Each channel's note is the playlist name plus its id, its key
        // is the id, its stream path on the panel is under live/u/p, its url holds the group
        // "News" and its content holds the playlist name.
        realm.executeTransaction(r -> {
            Playlist playlist = new Playlist();
            playlist.setName("home");
            playlist.setUrl(panel.url());
            playlist.setUsername("u");
            playlist.setPassword("p");
            playlist.setGroups(java.util.Arrays.asList("All", "News"));
            r.insertOrUpdate(playlist);
            for (int id : new int[]{101, 102}) {
                Channel channel = new Channel();
                channel.setNote("home" + id);
                channel.setKey(String.valueOf(id));
                channel.setChannelName(id == 101 ? "News One" : "Films");
                channel.setDescriptionSelected(panel.url() + "live/u/p/" + id + ".ts");
                channel.setUrl("News");
                channel.setContent("home");
                r.insertOrUpdate(channel);
            }
        });
        // Only with archive true does the client ask the panel's player_api.php for the archive
        // flags of playlist "home". With false no channel is flagged, which the empty-message test
        // relies on.
        if (archive) {
            new XtreamClient(panel.url() + "player_api.php", "u", "p", RuntimeEnvironment.getApplication())
                    .markArchivedPlaylists("home");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits for the screen's background load to come back to the main thread.
    private static void await(RecyclerView list, TextView message) throws InterruptedException {
        // This waits at most 100 rounds of 50 ms of real sleep plus 50 ms of main-looper time,
        // about 5 seconds. It stops early once the list has an adapter or the message is visible,
        // whichever the background load produced.
        for (int i = 0; i < 100 && list.getAdapter() == null && message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    private static View holder(RecyclerView list, int position) {
        // In Robolectric a RecyclerView creates view holders only after a measure and a layout.
        // Without them, or if the position is never laid out, findViewHolderForAdapterPosition
        // returns null and the call below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The catch-up entry of the home menu, and the screen it opens.
    private CatchupActivity openFromMenu() {
        // setup() brings MainActivity to resumed, which gives the menu its adapter.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        String wanted = main.getString(R.string.menu_catchup);
        // Each row is scrolled to and laid out in turn, and its first child's text is compared
        // with the catch-up menu string. The first match is clicked, and the intent it starts must
        // name CatchupActivity before that activity is built from it.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            idle();
            ImMenuItem row = menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(wanted)) {
                row.performClick();
                idle();
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(CatchupActivity.class.getName(), intent.getComponent().getClassName());
                return Robolectric.buildActivity(CatchupActivity.class, intent).setup().get();
            }
        }
        // Reached only if no row's text matches.
        throw new AssertionError("no entry " + wanted);
    }

    @Test
    public void theScreenListsTheChannelsDaysAndProgrammesAndPlaysTheCatchupUrl() throws Exception {
        load(true);
        CatchupActivity screen = openFromMenu();
        RecyclerView groups = screen.findViewById(R.id.groupsRecyclerView);
        RecyclerView channels = screen.findViewById(R.id.channelsRecyclerView);
        // "All Channels" and the group; only the channel with an archive
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("News", ((TextView) holder(groups, 1).findViewById(R.id.name)).getText().toString());
        assertEquals(1, channels.getAdapter().getItemCount());
        View channel = holder(channels, 0);
        assertEquals("News One", ((TextView) channel.findViewById(R.id.name)).getText().toString());

        // Clicking the channel starts a background load of its schedule, and await gives it time
        // to reach the main thread.
        channel.findViewById(R.id.layout).performClick();
        RecyclerView dates = screen.findViewById(R.id.datesRecyclerView);
        await(dates, screen.findViewById(R.id.catchupMessage));
        // the two days of the archive (the programme to come is not in it), the first day's programme shown
        assertEquals(2, dates.getAdapter().getItemCount());
        RecyclerView programmes = screen.findViewById(R.id.programsRecyclerView);
        assertEquals(1, programmes.getAdapter().getItemCount());
        assertEquals("Morning", ((TextView) holder(programmes, 0).findViewById(R.id.name)).getText().toString());
        // Choosing the second day replaces the programme list with that day's single programme.
        holder(dates, 1).findViewById(R.id.date).performClick();
        idle();
        View evening = holder(programmes, 0);
        assertEquals("Evening", ((TextView) evening.findViewById(R.id.name)).getText().toString());

        evening.findViewById(R.id.row).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The expected start is the Evening programme's time, formatted in the default time zone.
        // Its duration of 3600 seconds becomes duration=60 in the URL. The URL is read from the
        // intent's extra with the empty-string key.
        String start = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(new Date(today * 1000));
        assertEquals(panel.url() + "streaming/timeshift.php?username=u&password=p&stream=101&start=" + start
                + "&duration=60", play.getStringExtra(""));
    }

    @Test
    public void withoutCatchupChannelsTheScreenShowsItsMessage() {
        // Without archive flags no channel qualifies, so the channel list gets no adapter and the
        // message is shown instead.
        load(false);
        CatchupActivity screen = openFromMenu();
        TextView message = screen.findViewById(R.id.catchupMessage);
        assertTrue(message.isShown());
        assertEquals(screen.getString(R.string.catchup_no_channels), message.getText().toString());
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.channelsRecyclerView)).getAdapter());
    }

    @Test
    public void theGuidePagesThroughAndFinishesIntoTheScreen() {
        load(true);
        CatchupActivity screen = openFromMenu();
        // the first use opens the guide over the screen
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatchupGuideActivity.class.getName(), intent.getComponent().getClassName());
        CatchupGuideActivity guide = Robolectric.buildActivity(CatchupGuideActivity.class, intent).setup().get();
        // Five seconds of looper time let the guide's fragment be added and settle before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        CatchupOnboardingFragment pages = (CatchupOnboardingFragment) guide.getSupportFragmentManager()
                .findFragmentById(R.id.tv_frame_content);
        assertNotNull(pages);
        // its last page's start button ends it, back to the screen under it
        pageThroughAndStart(pages.getView(), 4);
        assertTrue(guide.isFinishing());
        // Ending the guide finishes only the guide, not the screen under it.
        assertFalse(screen.isFinishing());
        // the next time the screen opens, no guide
        CatchupActivity again = openFromMenu();
        // The first-use state persists past the first screen, so a fresh CatchupActivity starts
        // nothing.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theScheduleDialogFromAChannelTellsThatItHasNoProgrammes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // its request method, end key and date format are hidden strings: the schedule can't be read
        new CatchupDialog(panel.url(), main, main).loadSchedule("101");
        // The schedule is loaded in the background. The loop waits up to about 5 seconds for any
        // toast before checking its text.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(main.getString(R.string.c_no2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPastProgrammeDownloadsIntoTheAppsFilesAndShowsInTheDownloadsWhereItPlaysAndIsDeleted() throws Exception {
        // These 20000 zero bytes form the whole response for any path. Port 0 lets the system pick
        // a free loopback port, which is read back from getAddress().
        byte[] video = new byte[20000];
        HttpServer archive = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        archive.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        archive.start();
        load(true);
        CatchupActivity screen = openFromMenu();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(yesterday * 1000);
        Calendar end = Calendar.getInstance();
        // The programme runs from yesterday to yesterday plus 1,800,000 ms, which is 30 minutes.
        end.setTimeInMillis(yesterday * 1000 + 1800000);
        // what a programme row's download button hands the screen: the catch-up URL (here on loopback) as channel id,
        // title and description in Base64 as the panel's schedule gives them
        screen.onDownloadRequested(new EpgEntry("http://127.0.0.1:" + archive.getAddress().getPort() + "/timeshift.php",
                encode("Morning"), encode("The news"), start, end));
        screen.findViewById(R.id.downloadsButton).performClick();
        RecyclerView downloads = screen.findViewById(R.id.downloadsRecyclerView);
        assertTrue(downloads.isShown());
        // The download is stored under catchup/ in the app's files directory, named after the
        // programme's start in milliseconds.
        File file = new File(screen.getFilesDir(), "catchup/" + yesterday * 1000 + ".ts");
        // This polls until the file reaches the full 20000 bytes or about 5 seconds pass. The
        // final idle() lets the row's status update on the main thread before the server is
        // stopped.
        for (int i = 0; i < 100 && file.length() < video.length; i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
        archive.stop(0);
        assertEquals(video.length, file.length());
        View row = holder(downloads, 0);
        assertEquals("Morning", ((TextView) row.findViewById(R.id.program)).getText().toString());
        assertEquals("COMPLETED", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // its play button plays the file, its delete button removes the file and the row
        row.findViewById(R.id.play).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // Playing a download passes the local file path rather than a URL.
        assertEquals(file.getPath(), play.getStringExtra(""));
        row.findViewById(R.id.delete).performClick();
        assertFalse(file.exists());
        assertEquals(0, downloads.getAdapter().getItemCount());
    }

    // Deleting a download, then at once the one that stood below it (its row not bound again), deletes that one.
    @Test
    public void deletingTwoDownloadsOneAfterTheOtherDeletesBoth() {
        // No server is started on port 1, so neither download gets any data; the two rows exist
        // all the same. Each start is an hour after the last, so both rows keep distinct starts,
        // and each entry uses its start as its end too.
        load(true);
        CatchupActivity screen = openFromMenu();
        for (int i = 0; i < 2; i++) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis((yesterday + i * 3600) * 1000);
            screen.onDownloadRequested(new EpgEntry("http://127.0.0.1:1/timeshift.php", encode("Morning"), encode("The news"), start, start));
        }
        screen.findViewById(R.id.downloadsButton).performClick();
        RecyclerView downloads = screen.findViewById(R.id.downloadsRecyclerView);
        // Both row views are taken before either delete. The second click therefore comes from a
        // view whose holder wasn't bound again after the first removal.
        View first = holder(downloads, 0);
        View second = holder(downloads, 1);
        first.findViewById(R.id.delete).performClick();
        second.findViewById(R.id.delete).performClick();
        assertEquals(0, downloads.getAdapter().getItemCount());
    }

    /**
     * This encodes the text as Base64 of its UTF-8 bytes, the form the screen's entries carry.
     */
    private static String encode(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // Pages a guide through (right presses) to its last page, whose start button ends the guide.
    public static void pageThroughAndStart(View root, int presses) {
        // Each DPAD_RIGHT key-up goes to the currently focused view, followed by two seconds of
        // looper time for the page change. The number of presses must reach the last page, or the
        // start button isn't shown and the assertion fails.
        for (int i = 0; i < presses; i++) {
            root.findFocus().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        }
        View start = root.findViewById(androidx.leanback.R.id.button_start);
        assertTrue(start.isShown());
        start.performClick();
        // Two more seconds let the click's finish of the guide take effect before the caller
        // checks isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }
}
