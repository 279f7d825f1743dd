/*
 * Drives MainActivity under Robolectric on a television-sized landscape screen, clicking from the
 * main menu into the settings menu and its section dialogs the way a user would. setUp builds a
 * fresh activity, empties the Realm database and starts a loopback HTTP server that answers
 * /guide.xml with a small XMLTV guide. tearDown empties the database again, stops the server and
 * resets the PlayerActivity2 flags the tests change. The static helpers idle, choose, open and row
 * are also used by VodSettingsTest. open goes through choose, and each helper idles the main
 * looper after scrolling or clicking, so the views it returns or searches exist by then.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.util.views.ImVerticalList;
import com.jrc.im.jrcrebrands.R;
import com.sun.net.httpserver.HttpServer;

import app.player.PlayerActivity2;
import app.vod.EpgProgram;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

// The settings as a user reaches them: the main menu's Settings entry, then a section of the settings menu.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SettingsTest {

    /**
     * An XMLTV document with one declared channel and two programmes, one of them for a channel id
     * the document does not declare; the download test later finds the "Morning" programme stored
     * under a prefixed id.
     */
    private static final String GUIDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv><channel id=\"news.uk\"/>"
            + "<programme channel=\"news.uk\" start=\"20261217060000 +0000\" stop=\"20261217070000 +0000\">"
            + "<title>Morning</title></programme>"
            + "<programme channel=\"music.uk\" start=\"20261217060000 +0000\" stop=\"20261217080000 +0000\">"
            + "<title>Hits</title></programme></tv>";

    private MainActivity main;
    private RecyclerView menu;
    /**
     * Bound in setUp to a port the system picks; addEpgSource reads the actual port back from
     * getAddress, so no test hard-codes one.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from false; tests that need the gated rows to open set it to true
        // themselves.
        PlayerActivity2.shouldExitOnError = false;
        // setup() takes the activity through create, start and resume, so the main menu exists
        // when the test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing here keeps rows stored by an earlier test out of this test's asserts.
        main.realm.executeTransaction(r -> r.deleteAll());
        menu = main.findViewById(R.id.mainMenu);
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/guide.xml", exchange -> {
            byte[] bytes = GUIDE.getBytes(StandardCharsets.UTF_8);
            // A fixed length is sent, so the client reads exactly these bytes instead of a chunked
            // body.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing the exchange ends the response and releases the connection.
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // the EPG source is kept as a playlist: a later start would restore it as the chosen one
        main.realm.executeTransaction(r -> r.deleteAll());
        // A zero delay stops the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
        PlayerActivity2.shouldExitOnError = false;
        // Only the touch test sets touchEnabled; it is reset here so later tests run with it off.
        PlayerActivity2.touchEnabled = false;
    }

    /**
     * Runs every task queued on the main looper so far; adapter binding, click follow-ups and
     * dialog changes take effect only when a test calls this.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks the menu's entry of that label (the main menu, or the settings menu that replaced it).
    public static void choose(MainActivity main, int entry) {
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        String wanted = main.getString(entry);
        // Walks every adapter position rather than only the visible children, since the wanted
        // entry may lie below the visible rows.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Scrolling to i and idling binds that row; findViewHolderForAdapterPosition returns
            // null for a position that is not laid out.
            menu.scrollToPosition(i);
            idle();
            ImMenuItem row = menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout);
            // The label is the first child of the row's layout and is compared with the string
            // resource as the current configuration resolves it.
            if (((TextView) row.getChildAt(0)).getText().toString().equals(wanted)) {
                row.performClick();
                idle();
                return;
            }
        }
        // Reached when no position matched, for example when a settings section is asked for while
        // the main menu is still shown.
        throw new AssertionError("no entry " + wanted);
    }

    // The section's dialog, opened from the main menu (or from the settings menu, where a closed dialog leaves it).
    public static Dialog open(MainActivity main, int section) {
        // The main menu has 12 entries and the settings menu 10, as the first test asserts, so a
        // count of 12 means Settings must be chosen first. After a dialog is cancelled the
        // settings menu stays, so this step is skipped.
        if (((RecyclerView) main.findViewById(R.id.mainMenu)).getAdapter().getItemCount() == 12) {
            choose(main, R.string.menu_settings);
        }
        choose(main, section);
        // The section click shows a new dialog, and ShadowDialog returns the most recently shown
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The same scroll-then-idle pattern as choose, applied to the dialog's vertical list; returns
     * the row's inner layout, the view the tests click and read.
     */
    public static View row(Dialog dialog, int position) {
        ImVerticalList list = dialog.findViewById(R.id.verticalList);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout);
    }

    private static String label(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void theSettingsEntryShowsTheSectionsAndBackReturnsToTheMenu() {
        choose(main, R.string.menu_settings);
        // The ten sections replace the twelve main entries in the same RecyclerView.
        assertEquals(10, menu.getAdapter().getItemCount());
        // Back from the settings menu restores the main menu instead of finishing the activity.
        main.onBackPressed();
        idle();
        assertEquals(12, menu.getAdapter().getItemCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theEpgSettingsOpenWithTheirRows() {
        Dialog dialog = open(main, R.string.settings_epg);
        ImVerticalList list = dialog.findViewById(R.id.verticalList);
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 2 is the clear-assignments row that anEpgSourceIsAddedUpdatedAndTheEpgCleared later
        // clicks.
        assertEquals(main.getString(R.string.clear_epg_assigments), label(row(dialog, 2)));
    }

    @Test
    public void theGuideOffsetRowIsListedAndOpensItsChoice() {
        // With this flag true the gated rows open their choice; aPremiumRowStaysClosedWhenUnpaid
        // leaves it false and sees the account dialog instead.
        PlayerActivity2.shouldExitOnError = true;
        Dialog dialog = open(main, R.string.settings_epg);
        assertEquals(main.getString(R.string.set_epg_offset), label(row(dialog, 9)));
        // Opening the choice swaps the list for the offset switch layout, which the two isShown
        // asserts check.
        row(dialog, 9).performClick();
        assertTrue(dialog.findViewById(R.id.epgOffsetSwitchLayout).isShown());
        assertFalse(dialog.findViewById(R.id.verticalList).isShown());
    }

    @Test
    public void aToggleIsSavedAndShownAgainWhenThePageReopens() {
        // Starting from false makes the click's effect visible as a change to true.
        PlayerActivity2.enableAutoPlay = false;
        Dialog dialog = open(main, R.string.settings_epg);
        row(dialog, 5).performClick();
        assertTrue(PlayerActivity2.enableAutoPlay);
        // Cancelling leaves the settings menu showing, so the next open chooses the section
        // directly.
        dialog.cancel();
        idle();
        Dialog again = open(main, R.string.settings_epg);
        // The new dialog builds a new row, and its switch is checked, so the value set by the
        // click is what the reopened page reads.
        assertTrue(((ImSwitch) row(again, 5)).getSwitch().isChecked());
    }

    @Test
    public void aChoiceIsSavedAndShownAgainWhenThePageReopens() {
        PlayerActivity2.shouldExitOnError = true;
        Dialog dialog = open(main, R.string.settings_epg);
        row(dialog, 4).performClick();
        RadioGroup offsets = dialog.findViewById(R.id.scrollOffsetRadioGroup);
        assertTrue(dialog.findViewById(R.id.epgScrollOffsetLayout).isShown());
        ((RadioButton) offsets.getChildAt(4)).performClick();
        assertEquals(60, PlayerActivity2.dismissWithResult);
        assertFalse(dialog.findViewById(R.id.epgScrollOffsetLayout).isShown());
        dialog.cancel();
        idle();
        Dialog again = open(main, R.string.settings_epg);
        row(again, 4).performClick();
        RadioGroup reopened = again.findViewById(R.id.scrollOffsetRadioGroup);
        // The reopened choice must show the same fifth button checked.
        assertTrue(((RadioButton) reopened.getChildAt(4)).isChecked());
    }

    @Test
    public void aPremiumRowStaysClosedWhenUnpaid() {
        Dialog dialog = open(main, R.string.settings_epg);
        // The same row 4 as the saved-choice test, but with the flag left false by setUp, so the
        // click opens the account dialog instead.
        row(dialog, 4).performClick();
        assertFalse(dialog.findViewById(R.id.epgScrollOffsetLayout).isShown());
        assertTrue(dialog.findViewById(R.id.verticalList).isShown());
        // the upgrade offer: the account dialog
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mainLayout).isShown());
    }

    // EPG sources -> New source: the loopback guide's address entered and added; returns that address.
    private String addEpgSource(Dialog dialog) {
        // Row 1 opens the EPG sources page; New source shows the edit field, and Add starts the
        // download from the loopback server.
        row(dialog, 1).performClick();
        dialog.findViewById(R.id.newSourceButton).performClick();
        // The URL uses the port the server actually bound in setUp.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/guide.xml";
        ((EditText) dialog.findViewById(R.id.epgEdit)).setText(url);
        dialog.findViewById(R.id.addSourceButton).performClick();
        return url;
    }

    private static void waitForEpgSource(Dialog dialog) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about 5 seconds, while the edit layout is
        // shown. The sleep gives the download thread time, and idle delivers its result to the UI.
        // On timeout it returns quietly and the caller's asserts fail.
        for (int i = 0; i < 200 && dialog.findViewById(R.id.sourceEditLayout).isShown(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    // In touch mode a touch on the page's background while a new source downloads leaves the page open; the source is
    // then kept.
    @Test
    public void aTouchWhileAnEpgSourceDownloadsLeavesThePageOpen() throws Exception {
        PlayerActivity2.shouldExitOnError = true;
        PlayerActivity2.touchEnabled = true;
        Dialog dialog = open(main, R.string.settings_epg);
        String url = addEpgSource(dialog);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5), with down time and event time both now, sent to the
        // page's background layout.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        dialog.findViewById(R.id.epgSettingsLayout).dispatchTouchEvent(touch);
        // The event is returned to its pool once it has been dispatched.
        touch.recycle();
        assertTrue(dialog.isShowing());
        waitForEpgSource(dialog);
        // Checked again after the download ends, so a close that came late would also fail the
        // test.
        assertTrue(dialog.isShowing());
        assertNotNull(main.realm.where(Playlist.class).equalTo("url", url).findFirst());
    }

    @Test
    public void anEpgSourceIsAddedUpdatedAndTheEpgCleared() throws Exception {
        PlayerActivity2.shouldExitOnError = true;
        Dialog dialog = open(main, R.string.settings_epg);
        String url = addEpgSource(dialog);
        waitForEpgSource(dialog);
        // the source is kept and listed; its guide is stored (an additional guide: its channel ids are prefixed)
        assertFalse(dialog.findViewById(R.id.sourceEditLayout).isShown());
        Playlist source = main.realm.where(Playlist.class).equalTo("url", url).findFirst();
        assertNotNull(source);
        assertTrue(source.isEnabled());
        // The guide's news.uk channel is stored as additional_news.uk, and the Morning programme
        // is among its names.
        EpgProgram guide = main.realm.where(EpgProgram.class).equalTo("channel_id", "additional_news.uk").findFirst();
        assertTrue(guide.getNames().contains("Morning"));

        // Cancelling and reopening rebuilds the sources page, so the count below comes from stored
        // data.
        dialog.cancel();
        idle();
        Dialog sourcesPage = open(main, R.string.settings_epg);
        row(sourcesPage, 1).performClick();
        RecyclerView sources = sourcesPage.findViewById(R.id.epgSourceGridView);
        idle();
        assertEquals(1, sources.getAdapter().getItemCount());

        // an update (the source's Force Update) reads the guide again
        main.realm.executeTransaction(r -> r.where(EpgProgram.class).findAll().deleteAllFromRealm());
        sources.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        // The row click shows its PopupMenu, and the shadow's listener is called with the Force
        // Update item instead of clicking the menu's view.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.sourceForceUpdate));
        // The same 200 × 25 ms bound as waitForEpgSource, ending as soon as any programme is
        // stored.
        for (int i = 0; i < 200 && main.realm.where(EpgProgram.class).findFirst() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertNotNull(main.realm.where(EpgProgram.class).equalTo("channel_id", "additional_news.uk").findFirst());

        // clearing the EPG removes the guide file kept on the device (its name's tail is hidden: "" here)
        File kept = new File(main.getFilesDir().getAbsolutePath() + PlayerActivity2.userId);
        // createNewFile returns true only if the file did not exist yet, so a file left behind
        // would fail here.
        assertTrue(kept.createNewFile());
        sourcesPage.cancel();
        idle();
        Dialog again = open(main, R.string.settings_epg);
        row(again, 2).performClick();
        assertFalse(kept.exists());
    }

    @Test
    public void theChannelsAndGroupsSettingsOpenWithTheirRows() {
        Dialog dialog = open(main, R.string.settings_channels_groups);
        ImVerticalList list = dialog.findViewById(R.id.verticalList);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theRemoteButtonsAndCustomizationOpenAndKeepASwitch() {
        PlayerActivity2.alwaysOnClock = false;
        Dialog custom = open(main, R.string.settings_customization);
        // Row 7 of customization toggles PlayerActivity2.alwaysOnClock, which is set false first
        // so the click shows as true.
        row(custom, 7).performClick();
        assertTrue(PlayerActivity2.alwaysOnClock);
        custom.cancel();
        idle();
        Dialog again = open(main, R.string.settings_customization);
        assertTrue(((ImSwitch) row(again, 7)).getSwitch().isChecked());
        again.cancel();
        idle();
        Dialog buttons = open(main, R.string.settings_buttons);
        // The first row of the buttons section is the remote-mapping entry.
        assertEquals(main.getString(R.string.map_your_remote_buttons), label(row(buttons, 0)));
    }
}
