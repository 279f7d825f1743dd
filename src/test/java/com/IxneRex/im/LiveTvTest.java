package com.IxneRex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.jrc.im.jrcrebrands.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.EpgRowAdapter2;
import app.backup.RealmConfigs;
import app.epg.EpgXmlParser;
import app.player.PlayerActivity2;
import app.playlists.PlaybackController;
import app.vod.Channel;
import io.realm.Realm;
import model.Playlist;
import timeshift.TimeShiftController;

// The live TV screen, chosen from the menu, on a playlist imported through the app's own import (PlaybackController).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class LiveTvTest {

    private final Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
    private org.robolectric.android.controller.ActivityController<MainActivity> app;
    private MainActivity main;
    // Where the playlist's streams are: nothing answers there unless a test serves them (streams()).
    private String streams = "http://127.0.0.1:1";

    @Before
    public void clear() {
        realm.executeTransaction(r -> r.deleteAll());
        PlayerActivity2.isFirstRun = true;
    }

    // Imports the M3U as the add form does, served on loopback. The import stores the channels, then stops at
    // M3UParser's signature check, before the guide and the playlist record: the record follows here as the import
    // stores it when it stored channels, the guide in guide() through the parser the import hands it to.
    public static void importPlaylist(Realm realm, String m3u, String... groups) throws Exception {
        MainActivity importer = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(importer.getPackageManager()).getInternalMutablePackageInfo(importer.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list.m3u", exchange -> {
            byte[] bytes = m3u.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        Playlist playlist = new Playlist();
        playlist.setName("home");
        playlist.setM3uUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u");
        PlaybackController controller = PlaybackController.getInstance(importer);
        controller.addM3uPlaylist(playlist, null, importer.viewModel, importer.realm);
        for (int i = 0; i < 400 && controller.importing; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        server.stop(0);
        // the import puts a group of its own (its name is hidden) before the file's groups
        playlist.getGroups().add("");
        playlist.getGroups().addAll(Arrays.asList(groups));
        if (!realm.where(Channel.class).findAll().isEmpty()) {
            realm.executeTransaction(r -> r.insertOrUpdate(playlist));
        }
    }

    private String entry(String id, String name, String group) {
        return "#EXTINF:-1 tvg-id=\"" + id + "\" tvg-name=\"" + name + "\" tvg-logo=\"http://127.0.0.1:1/" + id
                + ".png\" group-title=\"" + group + "\"," + name + "\n" + streams + "/" + id + ".ts\n";
    }

    // Serves ESPN's stream (a short WAV) on loopback and answers 404 to the other channels; the paths asked go to
    // requested.
    private HttpServer streams(List<String> requested) throws Exception {
        byte[] wav = com.IxneRex.im.players.PlayerTest.wav();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            boolean found = exchange.getRequestURI().getPath().equals("/espn.ts");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? wav.length : -1);
            if (found) exchange.getResponseBody().write(wav);
            exchange.close();
        });
        server.start();
        streams = "http://127.0.0.1:" + server.getAddress().getPort();
        return server;
    }

    // Lets the player's thread and the loopback server work until the condition holds (or ten seconds pass).
    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < 1000 && !done.getAsBoolean(); t++) {
            Thread.sleep(10);
            idle(50);
        }
    }

    private void press(int keyCode) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(0);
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

    // The app started again after the import; Live TV chosen from its menu.
    private void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        idle(0);
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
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
        importPlaylist(realm, "#EXTM3U\n" + entry("bbc", "BBC One", "News") + entry("cnn", "CNN", "News") + entry("espn", "ESPN", "Sport"),
                "News", "Sport");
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

    // The red key (and the red button) opens the channel list.
    @Test
    public void theChannelDialogShowsTheGroupsAndTheGroupsChannels() throws Exception {
        threeChannels();
        LiveTvFragment screen = (LiveTvFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        ((ViewGroup) main.findViewById(R.id.epgColoredButtonsLayout)).getChildAt(0).performClick();
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.channelListGroupRecyclerView) != null);
        press(KeyEvent.KEYCODE_PROG_RED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        VerticalGridView groups = dialog.findViewById(R.id.channelListGroupRecyclerView);
        assertEquals(Arrays.asList("", "News", "Sport"), PlayerActivity2.channelNames2);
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

    // Live TV left for the search screen and back (kept meanwhile); the playlist imported again with a fourth channel:
    // a channel chosen then from the channel list (red button) brings the four to the guide.
    @Test
    public void afterTheSearchAndBackTheGuideTakesNewChannels() throws Exception {
        threeChannels();
        LiveTvFragment screen = (LiveTvFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        main.findViewById(R.id.vodSearchButton2).performClick();
        idle(0);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertSame(screen, main.navHost.getChildFragmentManager().getPrimaryNavigationFragment());
        importPlaylist(realm, "#EXTM3U\n" + entry("bbc", "BBC One", "News") + entry("cnn", "CNN", "News")
                + entry("espn", "ESPN", "Sport") + entry("fox", "FOX", "News"), "News", "Sport");
        ((ViewGroup) main.findViewById(R.id.epgColoredButtonsLayout)).getChildAt(0).performClick();
        idle(0);
        screen.scheduleFilter("News");
        screen.scheduleFilter("News");
        idle(400);
        VerticalGridView channels = ShadowDialog.getLatestDialog().findViewById(R.id.channelListRecyclerView);
        channels.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 960, 540);
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channelRowLayout).performClick();
        idle(0);
        assertEquals(4, guideGrid().getAdapter().getItemCount());
        assertEquals("FOX", ((TextView) guideRow(3).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void movingOntoAChannelShowsItsProgrammeDetails() throws Exception {
        threeChannels();
        guideRow(1).getOnFocusChangeListener().onFocusChange(guideRow(1), true);
        idle(500);
        assertEquals("Now on cnn", ((TextView) main.findViewById(R.id.programTitle)).getText().toString());
        assertEquals("About cnn", ((TextView) main.findViewById(R.id.programDescription)).getText().toString());
    }

    // A channel chosen plays in the home's ExoPlayer; a stream that answers 404 ends in the player's error.
    @Test
    public void choosingAChannelPlaysIt() throws Exception {
        List<String> requested = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer server = streams(requested);
        threeChannels();
        guideRow(2).performClick();
        idle(0);
        Channel espn = realm.where(Channel.class).equalTo("id", "espn").findFirst();
        assertSame(espn, PlayerActivity2.currentItem);
        Player player = main.playerView.getPlayer();
        assertEquals(streams + "/espn.ts", player.getCurrentMediaItem().playbackProperties.uri.toString());
        runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
        assertTrue(requested.contains("/espn.ts"));
        assertTrue(player.getPlayWhenReady());
        assertNull(player.getPlayerError());
        assertTrue(player.getCurrentPosition() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.playersFrameView).getVisibility());
        // drawn first, behind the screens: the guide and its coloured buttons stay in front
        ViewGroup root = (ViewGroup) main.findViewById(R.id.navHostFragment).getParent();
        assertEquals(0, root.indexOfChild(main.findViewById(R.id.playersFrameView)));

        guideRow(1).performClick();
        Player failing = main.playerView.getPlayer();
        runUntil(() -> failing.getPlayerError() != null);
        assertTrue(requested.contains("/cnn.ts"));
        assertNotNull(failing.getPlayerError());
        assertFalse(main.isFinishing());
        // leaving the app releases the player
        app.pause().stop();
        assertNull(main.playerView.getPlayer());
        server.stop(0);
    }

    // Blue starts favourite marking and ends it, the marked channels stored as the favourites; yellow the same for
    // hidden channels.
    @Test
    public void favouritesAndHiddenChannelsAreMarkedFromTheirKeys() throws Exception {
        threeChannels();
        PlayerActivity2.favoriteChannelNames = new ArrayList<>();
        press(KeyEvent.KEYCODE_PROG_BLUE);
        guideRow(0).performClick();
        idle(0);
        assertEquals(View.VISIBLE, guideRow(0).findViewById(R.id.fav).getVisibility());
        press(KeyEvent.KEYCODE_PROG_BLUE);
        assertEquals(Arrays.asList("BBC One"), PlayerActivity2.favoriteChannelNames);
        assertTrue(realm.where(Channel.class).equalTo("id", "bbc").findFirst().isPinned());
        assertEquals(View.GONE, guideRow(0).findViewById(R.id.fav).getVisibility());

        press(KeyEvent.KEYCODE_PROG_YELLOW);
        guideRow(1).performClick();
        idle(0);
        assertEquals(View.VISIBLE, guideRow(1).findViewById(R.id.show).getVisibility());
        press(KeyEvent.KEYCODE_PROG_YELLOW);
        assertTrue(realm.where(Channel.class).equalTo("id", "cnn").findFirst().isArchived());
        assertFalse(realm.where(Channel.class).equalTo("id", "bbc").findFirst().isArchived());
    }

    // A favourite's name is stored without its tab: the second click removes it again.
    @Test
    public void aFavouriteWhoseNameHasATabIsRemovedByASecondClick() throws Exception {
        importPlaylist(realm, "#EXTM3U\n" + entry("bbc", "BBC\tOne", "News"), "News");
        start();
        PlayerActivity2.favoriteChannelNames = new ArrayList<>();
        press(KeyEvent.KEYCODE_PROG_BLUE);
        guideRow(0).performClick();
        guideRow(0).performClick();
        press(KeyEvent.KEYCODE_PROG_BLUE);
        assertEquals(Arrays.asList(), PlayerActivity2.favoriteChannelNames);
        assertFalse(realm.where(Channel.class).equalTo("id", "bbc").findFirst().isPinned());
    }

    // Green opens the rewind menu: time-shift of the playing channel starts (its recorder takes the stream) and stops
    // (the channel plays live in ExoPlayer again).
    @Test
    public void theRewindMenuStartsAndStopsTimeShift() throws Exception {
        threeChannels();
        guideRow(2).performClick();
        idle(0);
        chooseRewind(0);
        org.videolan.libvlc.MediaPlayer recorder = recorder();
        assertTrue(recorder.isPlaying());
        assertEquals(streams + "/espn.ts", recorder.getMedia().getUri().toString());
        chooseRewind(1);
        assertFalse(recorder.isPlaying());
        assertFalse(main.isBuffering);
        assertEquals(streams + "/espn.ts", main.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    // Green opens the rewind menu; its entry at that position is chosen (0 starts time-shift, 1 stops it).
    private void chooseRewind(int item) {
        press(KeyEvent.KEYCODE_PROG_GREEN);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle(0);
    }

    private org.videolan.libvlc.MediaPlayer recorder() throws Exception {
        java.lang.reflect.Field recorderField = TimeShiftController.class.getDeclaredField("mediaPlayer");
        recorderField.setAccessible(true);
        return (org.videolan.libvlc.MediaPlayer) recorderField.get(TimeShiftController.getInstance(main));
    }

    // Leaving the app stops a running time-shift; coming back plays the channel again.
    @Test
    public void comingBackPlaysTheChannelAgain() throws Exception {
        threeChannels();
        guideRow(2).performClick();
        idle(0);
        chooseRewind(0);
        assertTrue(recorder().isPlaying());
        app.pause().stop();
        assertFalse(recorder().isPlaying());
        app.restart().resume();
        assertEquals(streams + "/espn.ts", main.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    // The home made anew (e.g. turned): a time-shift started there hands the channel back, after its delay, to the new
    // home, which plays it from the recording in libVLC.
    @Test
    public void timeShiftInARecreatedHomeHandsTheChannelBackToIt() throws Exception {
        threeChannels();
        guideRow(2).performClick();
        idle(0);
        chooseRewind(0);
        app.recreate();
        main = app.get();
        chooseRewind(0);
        idle(TimeShiftController.getInstance(main).hideDelay);
        assertTrue(main.isBuffering);
        assertTrue(main.mediaPlayer.isPlaying());
        assertEquals(streams + "/espn.ts", main.mediaPlayer.getMedia().getUri().toString());
    }

    // The menu key over the playing channel opens its channel menu; Record lists a recording of the programme on now.
    @Test
    public void theMenuKeyOpensThePlayingChannelsMenu() throws Exception {
        threeChannels();
        PlayerActivity2.recordings.clear();
        guideRow(0).performClick();
        idle(0);
        press(KeyEvent.KEYCODE_MENU);
        RecyclerView menu = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        menu.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 960, 1080);
        app.adapter.ChannelMenuAdapter actions = (app.adapter.ChannelMenuAdapter) menu.getAdapter();
        menu.findViewHolderForAdapterPosition(actions.recordAction).itemView.findViewById(R.id.layout).performClick();
        idle(0);
        assertEquals(1, PlayerActivity2.recordings.size());
        assertEquals("BBC One", PlayerActivity2.recordings.get(0).getName());
        assertEquals("Now on bbc", PlayerActivity2.recordings.get(0).getProgram());
    }

    // The menu button opens live TV anew (after its channel info slides in); the search button opens the search screen.
    @Test
    public void theMenuButtonOpensLiveTvAnewAndTheSearchButtonTheSearch() throws Exception {
        threeChannels();
        Object shown = main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        main.findViewById(R.id.vodMenuButton2).performClick();
        idle(500);
        assertEquals(R.id.liveTvFragment, main.playerController2.getCurrentDestination().getId());
        assertTrue(shown != main.navHost.getChildFragmentManager().getPrimaryNavigationFragment());
        main.findViewById(R.id.vodSearchButton2).performClick();
        idle(0);
        assertEquals(R.id.searchFragment, main.playerController2.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchTopLayout).getVisibility());
    }

    @Test
    public void anEmptyPlaylistShowsTheScreensOwnEmptyState() throws Exception {
        importPlaylist(realm, "#EXTM3U\n");
        start();
        assertFalse(main.isFinishing());
        assertNotNull(guideGrid());
        assertEquals(null, guideGrid().getAdapter());
        assertEquals(View.VISIBLE, main.findViewById(R.id.initialDownloadingTextView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.inicialOptionsLayout).getVisibility());
    }
}
