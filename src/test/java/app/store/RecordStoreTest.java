/*
 * Tests how RecordStore publishes live channels to the Android TV home screen through TvContract,
 * with Robolectric's ShadowContentResolver recording inserts and deletes. The first test saves two
 * channels with saveAndOpen, checks the channel row, the preview programs and the returned
 * ChannelInfo, then removes them with pruneRecords. The second writes a ChannelInfo to a file with
 * persistRecords and reads it back with restoreRecords, which deletes both the file and the
 * channel it names. Both tests set PlayerActivity2.userId first, because the record's owner and
 * the file's name come from it.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.tv.TvContract;

import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.ChannelEntry;
import app.vod.ChannelInfo;
import app.vod.UrlConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    /**
     * Only name and logo are set; they become the preview program's title and poster.
     */
    private static Channel channel(String name, String logo) {
        Channel channel = new Channel();
        channel.setChannelName(name);
        channel.setThumbnail(logo);
        return channel;
    }

    @Test
    public void liveChannelsArePublishedOnTheHomeScreenAndPrunedAgain() {
        PlayerActivity2.userId = "user1";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("records", Context.MODE_PRIVATE);
        ShadowContentResolver provider = shadowOf(activity.getContentResolver());

        ChannelInfo info = RecordStore.saveAndOpen(Arrays.asList(channel("News", "http://127.0.0.1/news.png"),
                channel("Sport", "http://127.0.0.1/sport.png")), prefs, activity, activity);

        assertNotNull(info);
        assertEquals("user1", info.getOwner());
        // One channel row, then one preview program per live channel, on the channel the provider gave back.
        List<ShadowContentResolver.InsertStatement> inserts = provider.getInsertStatements();
        // Three inserts: the channel first, then News and Sport in order, so index 2 is Sport.
        assertEquals(3, inserts.size());
        assertEquals(TvContract.Channels.CONTENT_URI, inserts.get(0).getUri());
        ContentValues sport = inserts.get(2).getContentValues();
        assertEquals(TvContract.PreviewPrograms.CONTENT_URI, inserts.get(2).getUri());
        assertEquals("Sport", sport.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
        assertEquals("http://127.0.0.1/sport.png", sport.getAsString(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI));
        // The programs point at the channel id that the shadow provider returned for the first
        // insert, and ChannelInfo holds the same id.
        assertEquals(info.getChannelId(), (long) sport.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID));
        assertEquals(2, info.getEntries().size());
        assertEquals(Collections.singletonList("Sport"), info.getEntries().get(1).getTitles());
        // After publishing, an activity is started for result with request code 1110.
        assertEquals(1110, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        List<ChannelInfo> published = new ArrayList<>(Collections.singletonList(info));
        // pruneRecords removes the published info from the list it is given and deletes its
        // channel from the provider.
        RecordStore.pruneRecords(prefs, published, activity);

        assertTrue(published.isEmpty());
        assertTrue(provider.getDeletedUris().contains(TvContract.buildChannelUri(info.getChannelId())));
    }

    @Test
    public void persistedRecordsAreReadBackAndTheirChannelsRemoved() {
        PlayerActivity2.userId = "user1";
        Context context = RuntimeEnvironment.getApplication();
        // A ChannelEntry with id 11, two titles and two lists of two numbers each.
        ChannelEntry entry = new ChannelEntry(11L, Arrays.asList("News", "Weather"), Arrays.asList(1000L, 2000L),
                Arrays.asList(2000L, 3000L));
        ChannelInfo info = new ChannelInfo("user1", 7L, Collections.singletonList(entry), "user1");

        RecordStore.persistRecords(Collections.singletonList(info), context);

        // The file name's suffix is hidden (""), so the file is the files directory's path plus the user.
        File file = new File(context.getFilesDir().getAbsolutePath() + "user1");
        assertTrue(file.exists());

        // Restoring for the same user reads the file back, removes it and deletes the stored
        // channel.
        RecordStore.restoreRecords(Collections.singletonList(new UrlConfig("user1", "", "")), context);

        // Read back and removed: one channel deleted from the provider per stored record.
        assertFalse(file.exists());
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(context.getContentResolver()).getDeleteStatements();
        assertEquals(1, deletes.size());
        // Only the prefix is checked, so the assert holds whatever follows the channels content
        // URI.
        assertTrue(deletes.get(0).getUri().toString().startsWith(TvContract.Channels.CONTENT_URI.toString()));
    }
}
