/*
 * Exercises the movies and series settings dialog through SettingsTest's menu helpers, against an
 * XtreamPanel that serves a catalog file written in setUp. setUp writes the catalog, starts the
 * panel, builds MainActivity and empties both Realm and the static PlayerActivity2.playlist.
 * tearDown empties them again, turns touch mode off and closes the panel. Tests that add a source
 * use addSource, which opens the form, fills it and sends it, then poll with waitWhile until the
 * download or removal has finished.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.util.views.ImVerticalList;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.vod.VodItem;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import panel.XtreamPanel;
import tv.implayer.styles.ImSwitch;
import static app.settings.SettingsTest.choose;
import static app.settings.SettingsTest.idle;
import static app.settings.SettingsTest.open;
import static app.settings.SettingsTest.row;

// The movies & series settings (VodSettingsPanel) as a user reaches them: main menu, Settings, "Movies & series".
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class VodSettingsTest {

    /**
     * Single quotes keep the JSON readable as a Java string, and setUp turns them into double
     * quotes before writing. The account's username and password match what addSource enters with
     * "p", and the two vod items in category 5 are the movies the add test expects stored.
     */
    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active'},"
            + " 'categories': {'live': [], 'vod': [{'id': '5', 'name': 'Films'}], 'series': []},"
            + " 'live': [], 'series': [],"
            + " 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'ext': 'mkv'},"
            + "   {'id': 11, 'name': 'Film B', 'category': '5', 'ext': 'mp4'}]}";

    /**
     * TemporaryFolder gives each test a new directory, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;
    private XtreamPanel panel;

    @Before
    public void setUp() throws Exception {
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // The panel serves the catalog file; its url() is what addSource types as the portal.
        panel = new XtreamPanel(catalog);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.realm.executeTransaction(r -> r.deleteAll());
        // Building a new activity does not reset this static playlist, so it is cleared here along
        // with Realm.
        PlayerActivity2.playlist.clear();
    }

    @After
    public void tearDown() {
        main.realm.executeTransaction(r -> r.deleteAll());
        PlayerActivity2.playlist.clear();
        PlayerActivity2.touchEnabled = false;
        panel.close();
    }

    private void waitWhile(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds. Each round also runs delayed UI tasks,
        // which a plain idle would leave queued until their time comes.
        for (int i = 0; i < 200 && condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            idle();
        }
    }

    @Test
    public void theMoviesAndSeriesSettingsOpenWithTheirRows() {
        Dialog dialog = open(main, R.string.settings_vod);
        ImVerticalList list = dialog.findViewById(R.id.verticalList);
        // Eight rows: row 3 is the default-player row and row 6 a switch.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.change_default_vod_series_player),
                ((TextView) ((android.view.ViewGroup) row(dialog, 3)).getChildAt(0)).getText().toString());
        assertTrue(row(dialog, 6) instanceof ImSwitch);
        // the focused row's explanation
        row(dialog, 0).getOnFocusChangeListener().onFocusChange(row(dialog, 0), true);
        assertEquals(main.getString(R.string.add_source_ex),
                ((TextView) dialog.findViewById(R.id.vodSettingsText)).getText().toString());
    }

    // Movies & series -> VOD sources -> Add: the form filled in for the loopback panel and sent.
    private Dialog addSource(String password) {
        Dialog dialog = open(main, R.string.settings_vod);
        // Row 0 opens the VOD sources layout, and Add then shows the form filled in below.
        row(dialog, 0).performClick();
        assertTrue(dialog.findViewById(R.id.sourceLayoutVod).isShown());
        dialog.findViewById(R.id.addVodSourceButton).performClick();
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("films");
        ((EditText) dialog.findViewById(R.id.vodPortalEdit)).setText(panel.url());
        ((EditText) dialog.findViewById(R.id.vodUsernameEdit)).setText("u");
        ((EditText) dialog.findViewById(R.id.vodPasswordEdit)).setText(password);
        // Sending starts a background download, so callers must wait on the layouts before
        // asserting.
        dialog.findViewById(R.id.downloadSourceButton).performClick();
        return dialog;
    }

    @Test
    public void anXtreamSourceIsAddedAndRemovedAndTheMoviesFollow() throws Exception {
        Dialog dialog = addSource("p");
        // The edit layout stays visible until the download has finished.
        waitWhile(() -> dialog.findViewById(R.id.sourceEditLayout).isShown());

        // the source is listed and kept; its movies are stored for the movies screen
        assertFalse(dialog.findViewById(R.id.sourceEditLayout).isShown());
        RecyclerView sources = dialog.findViewById(R.id.vodSourceGridView);
        idle();
        assertEquals(1, sources.getAdapter().getItemCount());
        assertNotNull(main.realm.where(Playlist.class).equalTo("name", "films").findFirst());
        // Both movies in the catalog are stored.
        assertEquals(2, main.realm.where(VodItem.class).findAll().size());

        // Delete (the row's menu) removes it, and the movies with it
        sources.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        // The row click opens its PopupMenu, and Delete is called through the shadow's listener.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.sourceDelete));
        // Removal finishes in the background, so the wait ends once no VodItem is left.
        waitWhile(() -> !main.realm.where(VodItem.class).findAll().isEmpty());
        assertEquals(0, sources.getAdapter().getItemCount());
        assertTrue(main.realm.where(VodItem.class).findAll().isEmpty());
        assertTrue(PlayerActivity2.playlist.isEmpty());
    }

    // A movies source is kept as a playlist without channel groups: the app started again takes it as its playlist,
    // and its live TV screen has no channels to show.
    @Test
    public void theAppStartsAgainOnAMoviesSourceAlone() throws Exception {
        Dialog dialog = addSource("p");
        waitWhile(() -> dialog.findViewById(R.id.sourceEditLayout).isShown());
        // A second activity built on the same stored data stands for the app starting again; its
        // selected item is the films source.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("films", again.viewModel.getSelectedItem().getValue().getName());
        choose(again, R.string.menu_live_tv);
        assertFalse(again.isFinishing());
        // With no channel groups the live screen has no items and keeps its initial downloading
        // text shown, while the activity stays open.
        assertTrue(again.viewModel.getItems().getValue().isEmpty());
        assertTrue(again.findViewById(R.id.initialDownloadingTextView).isShown());
    }

    // In touch mode the user touches the background while a new source downloads: the dialog stays, the source is added.
    @Test
    public void aTouchOnTheBackgroundWhileASourceDownloadsLeavesTheDialogOpen() throws Exception {
        PlayerActivity2.touchEnabled = true;
        Dialog dialog = addSource("p");
        // The send button is disabled while the download runs, which shows that the touch below
        // arrives during the download.
        assertFalse(dialog.findViewById(R.id.downloadSourceButton).isEnabled());
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // A single ACTION_DOWN at (5, 5) on the dialog's background layout.
        dialog.findViewById(R.id.vodSeriesMainLayout).dispatchTouchEvent(touch);
        touch.recycle();
        assertTrue(dialog.isShowing());
        waitWhile(() -> dialog.findViewById(R.id.sourceEditLayout).isShown());
        assertTrue(dialog.isShowing());
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.vodSourceGridView)).getAdapter().getItemCount());
        assertNotNull(main.realm.where(Playlist.class).equalTo("name", "films").findFirst());
    }

    @Test
    public void aWrongPasswordIsNotAdded() throws Exception {
        Dialog dialog = addSource("wrong");
        // A refused login hides the progress bar but keeps the edit layout, so the wait is on the
        // bar.
        waitWhile(() -> dialog.findViewById(R.id.sourceProgressBar).isShown());
        // the form stays with its error; nothing is kept
        assertTrue(dialog.findViewById(R.id.sourceEditLayout).isShown());
        assertTrue(PlayerActivity2.playlist.isEmpty());
        assertTrue(main.realm.where(Playlist.class).findAll().isEmpty());
    }

    @Test
    public void thePlexSignInIsRefused() throws Exception {
        Dialog dialog = open(main, R.string.settings_vod);
        row(dialog, 1).performClick();
        assertTrue(dialog.findViewById(R.id.plexLayout).isShown());
        ((EditText) dialog.findViewById(R.id.plexUsernameEdit)).setText("someone");
        ((EditText) dialog.findViewById(R.id.plexPasswordEdit)).setText("secret");
        // The toast count before the click; the wait ends on the first new toast.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.plexSearchButton).performClick();
        waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        // the panel's own refusal (its text is hidden); no server list comes
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(dialog.findViewById(R.id.plexSourceGridView).isShown());
    }

    @Test
    public void aToggleIsSavedUnderItsHiddenKey() {
        Dialog dialog = open(main, R.string.settings_vod);
        // The switch starts checked, and one click stores false in PlayerActivity2.prefs. The read
        // uses true as its default, so a missing value would not pass.
        assertTrue(((ImSwitch) row(dialog, 6)).getSwitch().isChecked());
        row(dialog, 6).performClick();
        assertFalse(PlayerActivity2.prefs.getBoolean("", true));
        // shown again it is not: row 7 reads a text under the same hidden key "", so the page fails when it reopens
    }
}
