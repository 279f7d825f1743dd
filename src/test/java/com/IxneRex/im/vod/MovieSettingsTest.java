/*
 * Checks the movies screen's settings list. Its switch rows write their values into MoviesFragment
 * fields, and the player-choice row opens a loading dialog. Back returns to the rows with the
 * value kept. openSettings must run first, since it takes the fragment before the settings button
 * swaps the rows' adapter for a SettingsAdapter.
 */
package com.IxneRex.im.vod;

import static app.settings.SettingsTest.choose;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import app.adapters.SettingsAdapter;
import app.player.PlayerActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.implayer.styles.ImSwitch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MovieSettingsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImSwitch row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // The switch is the row's layout view itself, so a click on it acts on the row.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout);
    }

    // The movies screen (menu: Movies) with its settings list shown.
    private static MoviesFragment openSettings(MainActivity main) {
        choose(main, R.string.menu_vod);
        // Taken as the primary navigation fragment right after the menu choice, so the tests can
        // read its fields later.
        MoviesFragment movies = (MoviesFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        main.findViewById(R.id.moviesSettings).performClick();
        idle();
        return movies;
    }

    @Test
    public void theSettingsListsSwitchesSetTheScreensValues() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoviesFragment movies = openSettings(main);
        RecyclerView list = main.findViewById(R.id.moviesRows);
        assertTrue(list.getAdapter() instanceof SettingsAdapter);
        // row 9 is the play-at-once switch the trailer search reads
        row(list, 9).performClick();
        assertTrue(movies.allTrailersChecked);
        // Forces a rebind so the switch below shows the value the click stored.
        list.getAdapter().notifyItemChanged(9);
        assertTrue(row(list, 9).getSwitch().isChecked());
        row(list, 9).performClick();
        assertFalse(movies.allTrailersChecked);
        // row 4 shows the opposite of its value
        assertTrue(row(list, 4).getSwitch().isChecked());
        row(list, 4).performClick();
        // Row 4's switch starts checked while isOptionsEnabled is false, so one click sets the
        // field to true.
        assertTrue(movies.isOptionsEnabled);
        // row 10, Change default VOD/series player, opens the players' list of the Movies & series settings
        list.scrollToPosition(10);
        idle();
        list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.layout).performClick();
        idle();
        // PlayerActivity2.loadingDialog is a static field, read here without a reference to that
        // activity.
        assertTrue(PlayerActivity2.loadingDialog.isShowing());
    }

    // Back (the key) from the settings list shows the screen's rows again (with nothing stored, its empty state), the
    // value kept
    @Test
    public void backFromTheSettingsListShowsTheRowsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Emptying this activity's Realm is what makes the rows show the empty state after Back.
        main.realm.executeTransaction(r -> r.deleteAll());
        MoviesFragment movies = openSettings(main);
        row(main.findViewById(R.id.moviesRows), 9).performClick();
        // Both the down and the up event are sent, as a real key press gives.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // The same fragment instance, not a new one, so its field below still holds the switch's
        // value.
        assertSame(movies, main.navHost.getChildFragmentManager().getPrimaryNavigationFragment());
        assertTrue(main.findViewById(R.id.moviesEmpty).isShown());
        assertTrue(movies.allTrailersChecked);
    }
}
