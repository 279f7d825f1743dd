/*
 * Starts MainActivity on a landscape television-sized screen and drives its main menu
 * RecyclerView. Entries are found by their label text, scrolled on screen and clicked. The tests
 * check the entry count and order, that Close finishes the activity, that an entry with no screen
 * shows the "not available yet" toast and keeps the menu, and that Live TV replaces the menu with
 * its fragment until back is pressed.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tv.implayer.styles.ImMenuItem;

/**
 * Resource qualifiers for width, height, landscape orientation and television UI mode, so the TV
 * layouts are the ones inflated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HomeTest {

    /**
     * setup() takes the activity through create, start and resume; each test gets its own instance
     * from these initializers.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView menu = main.findViewById(R.id.mainMenu);

    // The menu's row at that position, brought on screen.
    private ImMenuItem row(int position) {
        // Only rows near the visible area have a view holder, so the row is scrolled in and the
        // looper idled for layout; without this findViewHolderForAdapterPosition returns null for
        // far rows.
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout);
    }

    private String label(int position) {
        // The label is the text of the first child of the row's layout.
        return ((TextView) row(position).getChildAt(0)).getText().toString();
    }

    /**
     * Scans the rows from the top and clicks the first whose label equals the string resource; it
     * fails if no row matches.
     */
    private void choose(int entry) {
        String wanted = main.getString(entry);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (label(i).equals(wanted)) {
                row(i).performClick();
                // Idling runs whatever the click posted, such as navigation or a toast, before the
                // caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + wanted);
    }

    @Test
    public void theHomeShowsItsMenuWithTheEntries() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isShown());
        // Twelve entries, with Live TV at position 0 and Close at 11.
        assertEquals(12, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.menu_live_tv), label(0));
        assertEquals(main.getString(R.string.menu_close), label(11));
    }

    @Test
    public void theCloseEntryFinishesIt() {
        choose(R.string.menu_close);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEntryWhoseScreenIsNotInTheBuildSaysSo() {
        choose(R.string.menu_multi);
        assertEquals(main.getString(R.string.not_available_yet), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isShown());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aScreenWhoseFragmentIsNotInTheBuildSaysSo() {
        choose(R.string.menu_multi);
        assertEquals(main.getString(R.string.not_available_yet), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isShown());
    }

    @Test
    public void liveTvOpensItsScreenAndBackReturnsToTheMenu() {
        choose(R.string.menu_live_tv);
        assertFalse(menu.isShown());
        // The nav host's primary navigation fragment is the one on screen after navigating.
        assertTrue(main.navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof com.IxneRex.im.LiveTvFragment);
        assertTrue(main.findViewById(R.id.fragmentLiveTvTextView).isShown());
        main.onBackPressed();
        // Idling lets the back navigation finish before the menu is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isShown());
        assertFalse(main.isFinishing());
    }
}
