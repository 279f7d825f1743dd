package app.catchup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.LiveTvTest;
import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.backup.RealmConfigs;
import app.epg.EpgXmlParser;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgProgram;
import io.realm.Realm;

// The live player's channel pop-up, on a playlist imported as LiveTvTest imports it, with Live TV chosen from the menu.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ChannelPopUpTest {

    private final Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());

    @Before
    public void clear() {
        realm.executeTransaction(r -> r.deleteAll());
        PlayerActivity2.isFirstRun = true;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String entry(String id, String name) {
        return "#EXTINF:-1 tvg-id=\"" + id + "\" tvg-name=\"" + name + "\" group-title=\"News\"," + name
                + "\nhttp://127.0.0.1:1/" + id + ".ts\n";
    }

    // The M3U import of the add form (served on loopback), then a guide whose programmes run now (BBC One has a
    // later one after it; CNN's is the last of its guide).
    private void importPlaylist() throws Exception {
        LiveTvTest.importPlaylist(realm, "#EXTM3U\n" + entry("bbc", "BBC One") + entry("cnn", "CNN"), "News");

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        String start = format.format(new Date(now - TimeUnit.MINUTES.toMillis(30)));
        String end = format.format(new Date(now + TimeUnit.MINUTES.toMillis(30)));
        String later = format.format(new Date(now + TimeUnit.MINUTES.toMillis(90)));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>");
        for (String id : new String[]{"bbc", "cnn"}) {
            xml.append("<programme channel=\"").append(id).append("\" start=\"").append(start).append("\" stop=\"")
                    .append(end).append("\"><title>Now on ").append(id).append("</title><desc>About ").append(id)
                    .append("</desc></programme>");
            if (id.equals("bbc")) {
                xml.append("<programme channel=\"bbc\" start=\"").append(end).append("\" stop=\"").append(later)
                        .append("\"><title>Later on bbc</title><desc>After bbc</desc></programme>");
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.xml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(xml.append("</tv>").toString().getBytes(StandardCharsets.UTF_8));
        }
        new EpgXmlParser(RuntimeEnvironment.getApplication()).parseFile(file, "home", false, RuntimeEnvironment.getApplication(), false);
    }

    // Live TV chosen from the menu; its screen.
    private static LiveTvFragment openLiveTv(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        idle(0);
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        idle(0);
        return (LiveTvFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void thePopUpShowsTheChannelAndItsProgrammeAndMovesToTheNextChannel() throws Exception {
        importPlaylist();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveTvFragment screen = openLiveTv(main);
        Channel bbc = realm.where(Channel.class).equalTo("id", "bbc").findFirst();
        Channel cnn = realm.where(Channel.class).equalTo("id", "cnn").findFirst();

        // (the pop-up's layout is chosen by comparing the player's category with a hidden name, "" here: the modern one)
        screen.playChannel(bbc, 0, false, true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.infoPopUpModern).getVisibility());
        assertEquals("BBC One", text(main, R.id.popChannelNameModern));
        assertEquals("Now on bbc", text(main, R.id.popTitleModern));
        assertEquals("About bbc", text(main, R.id.popDescriptionModern));

        // the next channel (a channel switch by position): the pop-up moves to it
        screen.playChannel(cnn, 1, true, true);
        assertEquals("CNN", text(main, R.id.popChannelNameModern));
        assertEquals("Now on cnn", text(main, R.id.popTitleModern));
        assertEquals(1, ChannelPopUp.selectedIndex);

        // it hides by itself after its delay
        idle(2500);
        assertEquals(View.GONE, main.findViewById(R.id.infoPopUpModern).getVisibility());
    }

    // The user plays BBC One, then CNN, whose programme is the last of its guide: the pop-up shows when CNN's
    // programme ends, and no next title (not BBC One's).
    @Test
    public void theLastProgrammeOfAGuideShowsItsEndAndNoNextTitle() throws Exception {
        importPlaylist();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveTvFragment screen = openLiveTv(main);
        Channel bbc = realm.where(Channel.class).equalTo("id", "bbc").findFirst();
        Channel cnn = realm.where(Channel.class).equalTo("id", "cnn").findFirst();

        screen.playChannel(bbc, 0, false, true);
        assertEquals("Later on bbc", text(main, R.id.nextModern));

        screen.playChannel(cnn, 1, true, true);
        assertEquals("Now on cnn", text(main, R.id.popTitleModern));
        // (the guide puts a placeholder before each channel's first programme, so CNN's is its second and last)
        EpgProgram guide = cnn.getItemsOrEmpty();
        assertEquals(guide.getNames().size() - 1, guide.getNames().indexOf("Now on cnn"));
        assertEquals(guide.getFormattedEndTime(guide.getNames().size() - 1), text(main, R.id.nextTimeModern));
        assertEquals("", text(main, R.id.nextModern));
    }
}
