package com.IxneRex.im.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.view.View;

import com.IxneRex.im.LiveTvTest;
import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.backup.RealmConfigs;
import app.epg.XtreamClient;
import app.settings.SettingsTest;
import app.vod.ChannelEntry;
import app.vod.ChannelInfo;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import panel.XtreamPanel;

// The VOD update job: a movies channel published on the TV home screen gets the movies the Xtream sync stored.
@RunWith(RobolectricTestRunner.class)
public class VODUpdateWorkerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private XtreamPanel panel;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        String catalog = "{'account': {'username': 'u', 'password': 'p'},"
                + " 'categories': {'vod': [{'id': '5', 'name': 'Films'}]},"
                + " 'vod': [{'id': 10, 'name': 'Film A', 'category': '5', 'logo': 'http://127.0.0.1/a.png', 'ext': 'mkv'},"
                + "   {'id': 11, 'name': 'Film B', 'category': '5', 'logo': 'http://127.0.0.1/b.png', 'ext': 'mp4'}]}";
        File file = folder.newFile("catalog.json");
        Files.write(file.toPath(), catalog.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(file);
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void tearDown() {
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        panel.close();
    }

    // The panel's account kept as the playlist "home", with the groups the home opens on.
    private Playlist home() {
        Playlist playlist = new Playlist();
        playlist.setName("home");
        playlist.setUrl(panel.url());
        playlist.setUsername("u");
        playlist.setPassword("p");
        playlist.setGroups(Arrays.asList("All", "News"));
        return playlist;
    }

    // The channel published before (7, with one program, 3) and the panel's movies synced, then the worker run as
    // WorkManager builds it.
    private void refreshPublishedChannel() throws Exception {
        realm.executeTransaction(r -> {
            r.insertOrUpdate(home());
            // the channel published before, with one program
            ChannelInfo channel = new ChannelInfo("home Films", 7L,
                    Collections.singletonList(new ChannelEntry(3L, new ArrayList<>(), new ArrayList<>(), new ArrayList<>())), "home");
            channel.setGroupName("Films");
            r.insertOrUpdate(channel);
        });
        assertEquals(2, new XtreamClient(panel.url() + "player_api.php", "u", "p", context).syncMovies("home"));

        // built as WorkManager builds a worker: its parameters, then the default factory by class name
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("", "home").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(context, VODUpdateWorker.class.getName(), params);
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
    }

    @Test
    public void thePublishedMoviesChannelIsRefreshedFromTheSyncedMovies() throws Exception {
        refreshPublishedChannel();

        ShadowContentResolver provider = shadowOf(context.getContentResolver());
        // the old program leaves the home screen, each movie comes in on the channel
        assertEquals(TvContract.buildPreviewProgramUri(3L), provider.getDeleteStatements().get(0).getUri());
        List<ShadowContentResolver.InsertStatement> inserts = provider.getInsertStatements();
        assertEquals(2, inserts.size());
        List<String> titles = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : inserts) {
            ContentValues values = insert.getContentValues();
            assertEquals(TvContract.PreviewPrograms.CONTENT_URI, insert.getUri());
            assertEquals(7L, (long) values.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID));
            titles.add(values.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
            assertTrue(values.getAsString(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI).endsWith(".png"));
        }
        assertTrue(titles.contains("Film A") && titles.contains("Film B"));
        // the channel keeps the new programs' ids
        ChannelInfo stored = realm.where(ChannelInfo.class).findFirst();
        assertEquals(2, stored.getEntries().size());
        assertTrue(stored.getEntries().get(0).getProgramId() != 3L && stored.getEntries().get(1).getProgramId() != 3L);
    }

    // A TV provider that takes the first program and gives no row for the next.
    public static class OneProgramProvider extends ContentProvider {
        private int inserts;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return ++inserts == 1 ? ContentUris.withAppendedId(uri, 40L) : null;
        }
        @Override public int delete(Uri uri, String where, String[] args) { return 1; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    // The home screen refuses the second movie: the channel still keeps the first one, which was published.
    @Test
    public void theMoviePublishedBeforeARefusedOneIsKeptOnTheChannel() throws Exception {
        Robolectric.setupContentProvider(OneProgramProvider.class, TvContract.AUTHORITY);
        refreshPublishedChannel();

        assertEquals(2, shadowOf(context.getContentResolver()).getInsertStatements().size());
        ChannelInfo stored = realm.where(ChannelInfo.class).findFirst();
        assertEquals(1, stored.getEntries().size());
        assertEquals(40L, stored.getEntries().get(0).getProgramId());
    }

    // The Android TV settings' button (row 2) publishes the live channels and the stored movies on the TV home screen
    // and has WorkManager run VODUpdateWorker periodically. WorkManager is set up first with an executor that runs no
    // worker.
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public void theAndroidTvButtonPublishesTheMoviesAndSchedulesTheirUpdate() throws Exception {
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(task -> { }).build());
        LiveTvTest.importPlaylist(realm, "#EXTM3U\n#EXTINF:-1 tvg-id=\"ch1\" tvg-name=\"DE: Kanal Eins\",Eins\n"
                + "http://127.0.0.1:1/ch1.ts\n");
        realm.executeTransaction(r -> r.insertOrUpdate(home()));
        assertEquals(2, new XtreamClient(panel.url() + "player_api.php", "u", "p", context).syncMovies("home"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = SettingsTest.row(SettingsTest.open(main, R.string.settings_android_tv), 2);
        button.performClick();

        // a channel for the live channels, whose program carries the channel's name, and one for the movies, which is
        // kept with its two programs
        ShadowContentResolver provider = shadowOf(context.getContentResolver());
        assertEquals(2, provider.getInsertStatements().stream()
                .filter(insert -> insert.getUri().equals(TvContract.Channels.CONTENT_URI)).count());
        assertEquals("DE: Kanal Eins", provider.getInsertStatements().get(1).getContentValues()
                .getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
        ChannelInfo movies = realm.where(ChannelInfo.class).equalTo("groupName", "Films").findFirst();
        assertEquals(2, movies.getEntries().size());
        // a second press removes the first press's channels and keeps one set
        List<Uri> first = realm.where(ChannelInfo.class).findAll().stream()
                .map(channel -> TvContract.buildChannelUri(channel.getChannelId())).collect(Collectors.toList());
        button.performClick();
        assertEquals(first, provider.getDeletedUris());
        assertEquals(2, realm.where(ChannelInfo.class).count());
        WorkInfo work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("home").get().get(0);
        assertTrue(work.getTags().contains(VODUpdateWorker.class.getName()));
        assertFalse(work.getState().isFinished());
    }
}
