/*
 * These tests open the General or Playback page of Settings on a freshly built MainActivity
 * through SettingsTest's open, row and idle helpers. They click rows and check the result in the
 * page's views, in PlayerActivity2's statics and preferences, or in the dialogs, popups and toasts
 * that Robolectric's shadows record. Some tests stub the package manager or fill a form before
 * acting. PlayerActivity2's statics are shared across tests, so setUp and tearDown put the ones
 * changed here back to fixed values.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.util.views.ImVerticalList;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.vod.Channel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;
import static app.settings.SettingsTest.idle;
import static app.settings.SettingsTest.open;
import static app.settings.SettingsTest.row;

// The General and Playback settings (MenuHelper) as a user reaches them: main menu → Settings → the section.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class GeneralPlaybackSettingsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // Off before the activity is built; the tests that need it on set it themselves before
        // opening a page.
        PlayerActivity2.shouldExitOnError = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the statics these tests change; seekStepMs goes back to 10000 ms, that is 10 s.
        PlayerActivity2.shouldExitOnError = false;
        PlayerActivity2.currentItem = null;
        PlayerActivity2.channels2.clear();
        PlayerActivity2.dialogShown = false;
        PlayerActivity2.seekStepMs = 10000L;
        PlayerActivity2.touchEnabled = false;
    }

    /**
     * Polls up to 200 times at 25 ms (about 5 s), idling the main looper each round so posted work
     * can show the view; on timeout it returns quietly and the caller's next assertion reports the
     * failure.
     */
    private void waitFor(View view) throws InterruptedException {
        for (int i = 0; i < 200 && !view.isShown(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    @Test
    public void generalAndPlaybackOpenWithTheirRows() {
        Dialog general = open(main, R.string.settings_general);
        // General has 12 rows and Playback 10; each row's label is read from its first child.
        assertEquals(12, ((ImVerticalList) general.findViewById(R.id.verticalList)).getAdapter().getItemCount());
        assertEquals(main.getString(R.string.launch_app_at_device_boot),
                ((TextView) ((ViewGroup) row(general, 1)).getChildAt(0)).getText().toString());
        general.cancel();
        idle();
        Dialog playback = open(main, R.string.settings_playback);
        assertEquals(10, ((ImVerticalList) playback.findViewById(R.id.verticalList)).getAdapter().getItemCount());
        assertEquals(main.getString(R.string.use_audio_software_decoder),
                ((TextView) ((ViewGroup) row(playback, 2)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aToggleIsSavedAndShownAgainWhenThePageReopens() {
        Dialog dialog = open(main, R.string.settings_general);
        // One click both sets dialogShown and stores true; reopening builds a new page whose
        // switch must come from the stored value.
        row(dialog, 2).performClick();
        assertTrue(PlayerActivity2.dialogShown);
        assertTrue(PlayerActivity2.prefs.getBoolean("", false));
        dialog.cancel();
        idle();
        Dialog again = open(main, R.string.settings_general);
        assertTrue(((ImSwitch) row(again, 2)).getSwitch().isChecked());
    }

    // Row 9 is the touch mode: its switch writes 0 (on) or -1 (off) under the hidden key "".
    @Test
    public void theTouchModeSwitchIsUncheckedWhenItsSettingIsOffAgain() {
        Dialog dialog = open(main, R.string.settings_general);
        row(dialog, 9).performClick();
        assertTrue(PlayerActivity2.touchEnabled);
        assertTrue(((ImSwitch) row(dialog, 9)).getSwitch().isChecked());
        // The stored value is set to -1 directly, and only row 9 is rebound; its switch turns
        // unchecked while touchEnabled is left as the click set it.
        PlayerActivity2.prefs.edit().putInt("", -1).apply();
        ((ImVerticalList) dialog.findViewById(R.id.verticalList)).getAdapter().notifyItemChanged(9);
        idle();
        assertFalse(((ImSwitch) row(dialog, 9)).getSwitch().isChecked());
    }

    @Test
    public void theExternalPlayersListShowsAnInstalledPlayerAndTheOneChosenIsShownAgain() throws Exception {
        PlayerActivity2.shouldExitOnError = true;
        PlayerActivity2.currentItem = new Channel();
        PlayerActivity2.currentItem.setDescriptionSelected("http://127.0.0.1/live/1.ts");
        // an installed app that plays video streams
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "org.example.player";
        app.nonLocalizedLabel = "Example Player";
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        // Installing the package gives its label a source, and addResolveInfoForIntent makes the
        // view Intent resolve to its activity.
        shadowOf(main.getPackageManager()).installPackage(info);
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = app.packageName;
        player.activityInfo.name = "org.example.player.Play";
        player.activityInfo.applicationInfo = app;
        player.nonLocalizedLabel = "Example Player";
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(Uri.parse("http://127.0.0.1/live/1.ts"), "video/*");
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(view, player);

        Dialog dialog = open(main, R.string.settings_playback);
        row(dialog, 0).performClick();
        assertTrue(dialog.findViewById(R.id.externalPlayerLayout).isShown());
        RecyclerView players = dialog.findViewById(R.id.externalPlayerRecyclerView);
        // The list may fill after the click, so it is polled until shown.
        waitFor(players);
        assertEquals(1, players.getAdapter().getItemCount());
        TextView name = players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        // The list adds " (External)" to the label, while the row shown on reopening holds the
        // plain label.
        assertEquals("Example Player (External)", name.getText().toString());
        // choosing it closes the list; its package and name are saved (under the one hidden key "")
        players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row).performClick();
        assertFalse(dialog.findViewById(R.id.externalPlayerLayout).isShown());
        assertTrue(dialog.findViewById(R.id.verticalList).isShown());
        // the choice is shown again under the row when the page reopens
        dialog.cancel();
        idle();
        Dialog again = open(main, R.string.settings_playback);
        assertEquals("Example Player", ((ImMenuItem) row(again, 0)).getSubTextView().getText().toString());
    }

    @Test
    public void aPremiumRowOpensTheBuyDialogWhenUnpaid() {
        Dialog dialog = open(main, R.string.settings_general);
        // With shouldExitOnError still off from setUp, row 3 opens a second dialog instead of
        // changing autoExit.
        row(dialog, 3).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, buy);
        assertTrue(buy.isShowing());
        assertFalse(PlayerActivity2.autoExit);
    }

    // General -> row 7 (catch-up sources) -> Add: the source form with its nickname and portal filled in.
    private Dialog sourceForm(Dialog dialog) {
        // Row 7 swaps the page list for the sources layout; its Add button opens the form as the
        // latest dialog.
        row(dialog, 7).performClick();
        assertTrue(dialog.findViewById(R.id.sourcesLayout).isShown());
        dialog.findViewById(R.id.addSourceButton).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.nickname)).setText("Archive");
        ((EditText) form.findViewById(R.id.portal)).setText("http://127.0.0.1:8080");
        return form;
    }

    @Test
    public void aCatchupSourceIsAddedAndDeleted() {
        PlayerActivity2.shouldExitOnError = true;
        Dialog dialog = open(main, R.string.settings_general);
        Dialog form = sourceForm(dialog);
        ((EditText) form.findViewById(R.id.username)).setText("user");
        ((EditText) form.findViewById(R.id.password)).setText("pass");
        // A valid form closes on Add and leaves one source in the grid.
        form.findViewById(R.id.add).performClick();
        idle();
        assertFalse(form.isShowing());
        RecyclerView sources = dialog.findViewById(R.id.sourceGridView);
        idle();
        assertEquals(1, sources.getAdapter().getItemCount());
        ImMenuItem source = sources.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout);
        assertEquals("Nickname: Archive", ((TextView) source.getChildAt(0)).getText().toString());

        source.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the delete item, as a tap on that entry would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.catchupSourceDelete));
        idle();
        assertEquals(0, sources.getAdapter().getItemCount());
        // Deleting the only source also leaves channels2 empty.
        assertTrue(PlayerActivity2.channels2.isEmpty());
    }

    // In MAC mode the user fills the portal and MAC and presses Check: the source is checked (the loading shows,
    // then the count's toast comes), not refused with the error toast.
    @Test
    public void theCatchupSourceCheckTakesAPortalAndMacInMacMode() throws Exception {
        PlayerActivity2.shouldExitOnError = true;
        Dialog form = sourceForm(open(main, R.string.settings_general));
        // The switch turns the form to MAC mode before the MAC is filled.
        form.findViewById(R.id.stalkerSwitch).performClick();
        ((EditText) form.findViewById(R.id.mac)).setText("00:1A:79:00:00:01");
        // The toast count is taken before Check: no new toast right after the click means no error
        // toast, and one more after loading means the count's toast.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.check).performClick();
        assertTrue(form.findViewById(R.id.loading).isShown());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // the count comes (its toast) and the loading goes
        for (int i = 0; i < 200 && form.findViewById(R.id.loading).isShown(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
