package com.IxneRex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.jrc.im.jrcrebrands.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;

import app.adapter.EpgRowAdapter2;
import app.backup.RealmConfigs;
import app.epg.EpgXmlParser;
import app.player.PlayerActivity2;
import app.vod.Channel;
import io.realm.Realm;
import model.Playlist;

// The live TV screen on a playlist's channels. The channels are put into the app's data as the M3U import stores them
// (tvg-name, tvg-id, logo, group-title in url, stream line in description, playlist name in content).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class LiveTvTest {

    private final Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
    private MainActivity main;

    @Before
    public void clear() {
        realm.executeTransaction(r -> r.deleteAll());
        PlayerActivity2.isFirstRun = true;
    }

    private static Channel channel(String name, String id, String group, int index) {
        Channel channel = new Channel();
        channel.setChannelName(name);
        channel.setKey(id);
        channel.setThumbnail("");
        channel.setUrl(group);
        channel.setDescriptionSelected("http://127.0.0.1:1/" + id + ".ts");
        channel.setContent("home");
        channel.setNote("home-" + group + "-" + name);
        channel.setLevel(index);
        return channel;
    }

    private void playlist(Channel... channels) {
        Playlist playlist = new Playlist();
        playlist.setName("home");
        playlist.getGroups().addAll(Arrays.asList("All", "News", "Sport"));
        realm.executeTransaction(r -> {
            r.insertOrUpdate(playlist);
            r.insertOrUpdate(Arrays.asList(channels));
        });
    }

    // A guide whose programmes run now: one per channel id, the second an hour later.
    private void guide() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        String start = format.format(new Date(now - TimeUnit.MINUTES.toMillis(30)));
        String middle = format.format(new Date(now + TimeUnit.MINUTES.toMillis(30)));
        String end = format.format(new Date(now + TimeUnit.MINUTES.toMillis(90)));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>");
        for (String id : new String[]{"bbc", "cnn", "espn"}) {
            xml.append("<programme channel=\"").append(id).append("\" start=\"").append(start).append("\" stop=\"").append(middle)
                    .append("\"><title>Now on ").append(id).append("</title><desc>About ").append(id).append("</desc></programme>");
            xml.append("<programme channel=\"").append(id).append("\" start=\"").append(middle).append("\" stop=\"").append(end)
                    .append("\"><title>Next on ").append(id).append("</title><desc>Later</desc></programme>");
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.xml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(xml.append("</tv>").toString().getBytes(StandardCharsets.UTF_8));
        }
        new EpgXmlParser(RuntimeEnvironment.getApplication()).parseFile(file, "home", false, RuntimeEnvironment.getApplication(), false);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView guideGrid() {
        return main.findViewById(R.id.recyclerView);
    }

    private View guideRow(int position) {
        RecyclerView grid = guideGrid();
        grid.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 960, 540);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void threeChannels() throws Exception {
        playlist(channel("BBC One", "bbc", "News", 0), channel("CNN", "cnn", "News", 1), channel("ESPN", "espn", "Sport", 2));
        guide();
        start();
    }

    @Test
    public void theGuideListsThePlaylistsChannels() throws Exception {
        threeChannels();
        assertFalse(main.isFinishing());
        assertEquals(3, guideGrid().getAdapter().getItemCount());
        assertEquals("BBC One", ((TextView) guideRow(0).findViewById(R.id.title)).getText().toString());
        assertEquals("ESPN", ((TextView) guideRow(2).findViewById(R.id.title)).getText().toString());
        // Each row holds its channel's programmes of the guide (with the guide's fillers before and after).
        RecyclerView programmes = guideRow(1).findViewById(R.id.epgRecyclerView);
        assertEquals(realm.where(Channel.class).equalTo("id", "cnn").findFirst().getItemsOrEmpty().getNames().size(),
                programmes.getAdapter().getItemCount());
        assertTrue(realm.where(Channel.class).equalTo("id", "cnn").findFirst().getItemsOrEmpty().getNames().contains("Now on cnn"));
    }

    @Test
    public void theChannelDialogShowsTheGroupsAndTheGroupsChannels() throws Exception {
        threeChannels();
        LiveTvFragment screen = (LiveTvFragment) main.navHost.getChildFragmentManager().getFragments().get(0);
        screen.showChannelDialog(false);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        VerticalGridView groups = dialog.findViewById(R.id.channelListGroupRecyclerView);
        assertEquals(Arrays.asList("All", "News", "Sport"), PlayerActivity2.channelNames2);
        assertEquals(3, groups.getAdapter().getItemCount());
        VerticalGridView channels = dialog.findViewById(R.id.channelListRecyclerView);
        assertEquals(3, channels.getAdapter().getItemCount());
        // Choosing a group lists the channels of the query for it, with the group's name and count.
        screen.scheduleFilter("Sport");
        screen.scheduleFilter("Sport");
        idle(400);
        String count = ((TextView) dialog.findViewById(R.id.groupName)).getText().toString();
        assertTrue(count, count.startsWith("Sport"));
        assertEquals("Sport" + channels.getAdapter().getItemCount(), count);
    }

    @Test
    public void movingOntoAChannelShowsItsProgrammeDetails() throws Exception {
        threeChannels();
        guideRow(1).getOnFocusChangeListener().onFocusChange(guideRow(1), true);
        idle(500);
        assertEquals("Now on cnn", ((TextView) main.findViewById(R.id.programTitle)).getText().toString());
        assertEquals("About cnn", ((TextView) main.findViewById(R.id.programDescription)).getText().toString());
    }

    @Test
    public void choosingAChannelPlaysIt() throws Exception {
        threeChannels();
        guideRow(2).performClick();
        idle(0);
        Channel espn = realm.where(Channel.class).equalTo("id", "espn").findFirst();
        assertSame(espn, PlayerActivity2.currentItem);
        assertEquals("http://127.0.0.1:1/espn.ts", PlayerActivity2.currentUrl);
    }

    @Test
    public void favouritesAndHiddenChannelsChangeTheRows() throws Exception {
        threeChannels();
        EpgRowAdapter2 adapter = (EpgRowAdapter2) guideGrid().getAdapter();
        adapter.setFavorites(new ArrayList<>());
        idle(0);
        guideRow(0).performClick();
        idle(0);
        assertTrue(realm.where(Channel.class).equalTo("id", "bbc").findFirst().isPinned());
        assertEquals(View.VISIBLE, guideRow(0).findViewById(R.id.fav).getVisibility());
        assertEquals(Arrays.asList("BBC One"), adapter.endFavoriteSelection());

        adapter.setHiddenNames(new ArrayList<>());
        idle(0);
        guideRow(1).performClick();
        idle(0);
        assertEquals(View.VISIBLE, guideRow(1).findViewById(R.id.show).getVisibility());
        assertEquals(Arrays.asList("CNN"), adapter.endHideSelection());
    }

    @Test
    public void anEmptyPlaylistShowsTheScreensOwnEmptyState() {
        playlist();
        start();
        assertFalse(main.isFinishing());
        assertNotNull(guideGrid());
        assertEquals(null, guideGrid().getAdapter());
        assertEquals(View.VISIBLE, main.findViewById(R.id.initialDownloadingTextView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.inicialOptionsLayout).getVisibility());
    }
}
