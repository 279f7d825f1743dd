/*
 * Checks the sources menu that SourcesMenu.showSourcesMenu opens over Live TV. The test opens Live
 * TV from the main menu, replaces Realm's contents with two playlists built by playlist, pins the
 * first and names it as the current source, then opens the menu. It expects one button per stored
 * playlist, the current one first, and expects a click on the other button to close the dialog,
 * set PlayerActivity2.sourceChosen, leave an item pinned and keep LiveTvFragment in front.
 */
package app.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Playlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// The sources menu, opened over Live TV, lists the stored playlists and opens the one chosen in Live TV.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SourcesMenuTest {

    /**
     * An unmanaged Playlist with a name and four groups; insertOrUpdate stores it in Realm.
     */
    private static Playlist playlist(String name) {
        Playlist playlist = new Playlist();
        playlist.setName(name);
        // a source is listed when it is always shown or holds more than three groups
        playlist.setGroups(Arrays.asList("", "News", "Music", "Sports"));
        return playlist;
    }

    @Test
    public void theMenuListsTheSourcesAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Live TV chosen from the main menu: the menu switches its source
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 of the main menu is Live TV; the idle before the click binds its row.
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.realm.executeTransaction(r -> {
            r.deleteAll();
            r.insertOrUpdate(playlist("first"));
            r.insertOrUpdate(playlist("second"));
        });
        // Pinning the first playlist and naming it as the source makes it the menu's own source,
        // listed first.
        main.viewModel.loadPinnedItem("first");
        PlayerActivity2.sourceName = "first";
        // Reset so that the assert after the click proves the menu set it.
        PlayerActivity2.sourceChosen = false;

        SourcesMenu.showSourcesMenu(false, main.getSharedPreferences("sources", 0), new ArrayList<>(), main.viewModel,
                main, main, main.realm);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        LinearLayout layout = dialog.findViewById(R.id.layout);
        // the own source's button, then every other stored playlist
        assertEquals(2, layout.getChildCount());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            labels.add(((TextView) ((LinearLayout) layout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(Arrays.asList("first", "second"), labels);

        // Clicking the second button switches Live TV to that playlist.
        layout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PlayerActivity2.sourceChosen);
        assertNotNull(main.viewModel.getPinnedItem().getValue());
        assertTrue(main.navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LiveTvFragment);
    }
}
