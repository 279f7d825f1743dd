/*
 * Each test stores a three-channel M3U playlist in Realm before building MainActivity, so the
 * activity starts with that playlist already in the database. The test then drives the Channels &
 * groups settings dialog through SettingsTest's open, row and idle helpers. It reads the outcome
 * from the live TV channel list dialog through live(), or from the statics of PlayerActivity2 and
 * GroupsChannelsDialog. Those statics outlive a test instance, so setUp sets the flags the pages
 * read and tearDown resets every list and flag the tests touch and empties the database.
 */
package app.settings;

import static app.settings.SettingsTest.idle;
import static app.settings.SettingsTest.open;
import static app.settings.SettingsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.LiveTvTest;
import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import app.backup.RealmConfigs;
import app.player.PlayerActivity2;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tv.implayer.styles.ImMenuItem;

// Main menu → Settings → Channels & groups, paid, on an imported playlist: what each page sets reaches the live TV lists,
// read on the home's live TV screen (a live TV opened anew from the menu fails once a switch of the page is saved: its
// key is hidden, "", and the screen reads a text under the same key).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ChannelsGroupsTest {

    /**
     * A separate Realm on the app's configuration, used only to seed and clear the data, not the
     * activity's own instance.
     */
    private final Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Clears records left by an earlier test, so the import below starts on an empty database.
        realm.executeTransaction(r -> r.deleteAll());
        // These statics are set before the activity is built; tearDown puts shouldExitOnError and
        // hasLogo back to false.
        PlayerActivity2.isFirstRun = true;
        PlayerActivity2.shouldExitOnError = true;
        PlayerActivity2.hasLogo = true;
        // Two channels fall in News (bbc, cnn) and one in Sport (espn), and the trailing arguments
        // name those two groups; the "UK: " names give the prefix test something to strip.
        LiveTvTest.importPlaylist(realm, "#EXTM3U\n" + entry("bbc", "UK: BBC One", "News") + entry("cnn", "UK: CNN", "News")
                + entry("espn", "ESPN", "Sport"), "News", "Sport");
        // Built only after the import, so the playlist is already stored when the activity starts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Static lists and flags survive into the next test, so each one changed here is reset,
        // along with the channels order choice.
        realm.executeTransaction(r -> r.deleteAll());
        PlayerActivity2.shouldExitOnError = false;
        PlayerActivity2.hasLogo = false;
        PlayerActivity2.groupNames = new ArrayList<>();
        PlayerActivity2.hasPendingUpdate = false;
        PlayerActivity2.episodeList = new ArrayList<>();
        PlayerActivity2.hasPendingSave = false;
        PlayerActivity2.allIds = new ArrayList<>();
        PlayerActivity2.favoriteChannelNames = new ArrayList<>();
        GroupsChannelsDialog.channelsOrder = "";
    }

    private static String entry(String id, String name, String group) {
        return "#EXTINF:-1 tvg-id=\"" + id + "\" tvg-name=\"" + name + "\" group-title=\"" + group + "\"," + name
                + "\nhttp://127.0.0.1:1/" + id + ".ts\n";
    }

    // The names of a list of the live TV channel list dialog (its groups, or its channels), on the home's live TV.
    private List<String> live(int list) {
        // Takes the nav host's first fragment as the live TV screen; if another screen were first,
        // the cast would throw.
        LiveTvFragment home = (LiveTvFragment) main.navHost.getChildFragmentManager().getFragments().get(0);
        home.showChannelDialog(false);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        VerticalGridView rows = dialog.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A RecyclerView has holders only for laid-out positions, so each one is scrolled to
            // and the looper idled before findViewHolderForAdapterPosition, which would otherwise
            // give null.
            rows.scrollToPosition(i);
            idle();
            names.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        }
        // Cancelled so the next call, or the settings menu, does not start under this dialog.
        dialog.cancel();
        idle();
        return names;
    }

    private static void back(Dialog dialog) {
        // Only the key-down event is sent, and that is enough to step back one level inside the
        // settings dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Scrolls to the position first for the same reason as in live(): without it the holder may
     * not exist.
     */
    private static View child(Dialog dialog, int grid, int position) {
        RecyclerView list = dialog.findViewById(grid);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The dialog closed, then back from the settings menu to the main menu.
    private void close(Dialog dialog) {
        dialog.cancel();
        idle();
        main.onBackPressed();
        idle();
    }

    @Test
    public void aHiddenGroupLeavesTheLiveGroups() {
        // A baseline taken before any change: the empty-named first entry, then News and Sport as
        // imported.
        assertEquals(List.of("", "News", "Sport"), live(R.id.channelListGroupRecyclerView));
        Dialog dialog = open(main, R.string.settings_channels_groups);
        row(dialog, 1).performClick();
        // Position 1 of the group manager grid is News here, as the final list without it shows.
        child(dialog, R.id.settingsGroupManagerGrid, 1).findViewById(R.id.layout).performClick();
        back(dialog);
        assertTrue(dialog.findViewById(R.id.verticalList).isShown());
        close(dialog);
        assertEquals(List.of("", "Sport"), live(R.id.channelListGroupRecyclerView));
    }

    @Test
    public void reorderedGroupsShowInTheirOrder() {
        Dialog dialog = open(main, R.string.settings_channels_groups);
        row(dialog, 0).performClick();
        // The manager is enabled before the up buttons are used.
        dialog.findViewById(R.id.enableGroupsManager).performClick();
        idle();
        // Moving position 2 up turns ["", News, Sport] into ["", Sport, News], the order checked
        // at the end.
        child(dialog, R.id.groupsEditGridView, 2).findViewById(R.id.up).performClick();
        idle();
        dialog.findViewById(R.id.groupsEditSaveButton).performClick();
        assertTrue(dialog.findViewById(R.id.verticalList).isShown());
        close(dialog);
        assertEquals(List.of("", "Sport", "News"), live(R.id.channelListGroupRecyclerView));
    }

    @Test
    public void aPrefixLeavesTheChannelNames() {
        Dialog dialog = open(main, R.string.settings_channels_groups);
        row(dialog, 3).performClick();
        dialog.findViewById(R.id.prefixesEnable).performClick();
        dialog.findViewById(R.id.addPrefixes).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view set on this AlertDialog is the prefix input itself, so it is cast straight to
        // EditText.
        EditText input = (EditText) shadowOf(add).getView();
        // The trailing space is part of the prefix, so "UK: BBC One" becomes "BBC One" and "ESPN",
        // which lacks the prefix, stays unchanged.
        input.setText("UK: ");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.prefixesGridView)).getAdapter().getItemCount());
        back(dialog);
        close(dialog);
        assertEquals(List.of("BBC One", "CNN", "ESPN"), live(R.id.channelListRecyclerView));
    }

    @Test
    public void theFavouritesEditorKeepsTheNewOrder() {
        // the favourites as the app keeps them by name (nothing in the build fills the list: its loader is missing)
        PlayerActivity2.favoriteChannelNames = new ArrayList<>(List.of("CNN", "BBC One"));
        Dialog dialog = open(main, R.string.settings_channels_groups);
        row(dialog, 2).performClick();
        // Down on the first favourite swaps it with the second: [CNN, BBC One] becomes [BBC One,
        // CNN].
        child(dialog, R.id.favManagerGrid, 0).findViewById(R.id.down).performClick();
        idle();
        dialog.findViewById(R.id.favManagerBackButton).performClick();
        assertTrue(dialog.findViewById(R.id.verticalList).isShown());
        assertEquals(List.of("BBC One", "CNN"), PlayerActivity2.favoriteChannelNames);
    }

    @Test
    public void theChannelsOrderChoiceIsKeptAndShownOnItsRow() {
        Dialog dialog = open(main, R.string.settings_channels_groups);
        row(dialog, 5).performClick();
        RadioGroup orders = dialog.findViewById(R.id.channelsOrderRadioGroup);
        assertTrue(orders.isShown());
        ((RadioButton) orders.getChildAt(1)).performClick();
        idle();
        // Choosing an order hides the radio group, and the button's label becomes the stored
        // choice.
        assertFalse(orders.isShown());
        assertEquals(((RadioButton) orders.getChildAt(1)).getText().toString(), GroupsChannelsDialog.channelsOrder);
        // the choice is kept under its key (hidden: "") and shown on the row (its labels are hidden: "")
        assertEquals(GroupsChannelsDialog.channelsOrder, PlayerActivity2.prefs.getString("", null));
        TextView shown = ((ImMenuItem) row(dialog, 5)).getSubTextView();
        assertTrue(shown.isShown());
        assertEquals(GroupsChannelsDialog.channelsOrder, shown.getText().toString());
    }
}
