/*
 * Tests for recordings and reminders scheduled through MainActivity's scheduleRecording and
 * scheduleReminder, with checks on the AlarmManager entries they leave, read through Robolectric's
 * shadow. Before each test the static PlayerActivity2.recordings and reminders lists are emptied,
 * a loopback HTTP server starts serving a slow live stream, and a MainActivity is built; after
 * each test the server is stopped. Recording tests start RecordIntentService by hand and then
 * check the file it writes against the programme's times. Screen tests open the Recordings entry
 * of the main menu and lay out its list so its rows can be read. Cancel and delete go through
 * ScheduleRecordAdapter rows bound directly.
 */
package com.IxneRex.im.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.CatchupTest;
import com.IxneRex.im.MainActivity;
import com.IxneRex.im.broadcast.BootReceiver;
import com.IxneRex.im.broadcast.RecordIntentService;
import com.IxneRex.im.broadcast.RecordReceiver;
import com.IxneRex.im.guides.RecordingGuideActivity;
import com.IxneRex.im.players.PlayerActivity;
import com.jrc.im.jrcrebrands.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import app.adapter.ScheduleRecordAdapter;
import app.onboarding.OnboardingFragment;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Recording;
import listeners.RecordingListener;

// Recordings and reminders set on a programme of the guide (PlayerActivity2.scheduleRecording / scheduleReminder, as
// the guide's record/remind menu calls them), listed on the Recordings screen of the main menu.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class RecordingsRemindersTest {

    /**
     * Bound to port 0 in start, so each test gets a free port, which channel() builds into the
     * stream URL.
     */
    private HttpServer server;
    private MainActivity main;
    /**
     * The system AlarmManager, read through its shadow to find, fire or miss scheduled alarms.
     */
    private AlarmManager alarms;

    @Before
    public void start() throws Exception {
        // The lists are static and outlive a test, so they are cleared first; then
        // recordings.get(0) is the first recording this test scheduled.
        PlayerActivity2.recordings.clear();
        PlayerActivity2.reminders.clear();
        // the channel's live stream on loopback: a chunk every 50 ms, for 10 s at most
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The live stream sends at most 200 chunks of 1880 bytes with 50 ms between them: 376,000
        // bytes over about 10 s, well past every programme here.
        server.createContext("/live/news.ts", exchange -> {
            // A response length of 0 makes HttpServer send a chunked body of unknown length, as a
            // live stream has.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 200; i++) {
                    out.write(new byte[1880]);
                    // Each chunk is flushed so the recorder receives data as it is sent rather
                    // than all at the end.
                    out.flush();
                    Thread.sleep(50);
                }
            } catch (Exception e) {
                // the recorder hung up
            }
        });
        // A cached pool runs each request on its own thread; with the default executor, handlers
        // run one at a time on the server's thread, so two recorders could not read at once.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
    }

    @After
    public void stop() {
        // stop(0) does not wait for open exchanges; a handler still writing then fails, and its
        // catch ends it.
        server.stop(0);
    }

    // A channel of the guide with one programme from startMs to endMs.
    private Channel channel(long startMs, long endMs) {
        // The format has no milliseconds, so start and end are cut to the second: now + 1000 ms
        // may become up to 999 ms earlier. The tests therefore compare against the recording's own
        // times, not these arguments.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        EpgProgram program = new EpgProgram("news", "Evening News", "", "The day's news", format.format(new Date(startMs)),
                format.format(new Date(endMs)), format, "");
        Channel channel = new Channel();
        channel.setKey("news");
        channel.setChannelName("News");
        channel.setDescriptionSelected("http://127.0.0.1:" + server.getAddress().getPort() + "/live/news.ts");
        // The channel holds one programme, which is index 0 in every scheduleRecording and
        // scheduleReminder call.
        channel.setItems(program);
        return channel;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The main menu's Recordings entry.
    private RecyclerView openScreen(int list) {
        // Item 4 of the main menu is the Recordings entry; it is scrolled to before being looked
        // up because a holder only exists for a row that has been laid out.
        RecyclerView menu = main.findViewById(R.id.mainMenu);
        idle();
        menu.scrollToPosition(4);
        idle();
        menu.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.layout).performClick();
        idle();
        // Recordings and reminders are two lists on the same screen, chosen by the id passed in.
        RecyclerView rows = main.findViewById(list);
        lay(rows);
        return rows;
    }

    /**
     * Without a measure and layout the RecyclerView makes no holders and
     * findViewHolderForAdapterPosition returns null; 480 by 540 is half the configured 960 by 540
     * screen.
     */
    private static void lay(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 540);
    }

    @Test
    public void aRecordingIsListedRecordsTheStreamAtItsTimeAndIsPlayedThenDeleted() throws Exception {
        long now = Calendar.getInstance().getTimeInMillis();
        // The programme starts 1 s from now and lasts 2 s, so the whole recording fits in a few
        // seconds of waiting.
        Channel channel = channel(now + 1000, now + 3000);
        main.scheduleRecording(channel.getItemsOrEmpty(), 0, channel);
        Recording recording = PlayerActivity2.recordings.get(0);

        // the alarm at the programme's start wakes RecordReceiver
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(recording.getStartTime().getTimeInMillis(), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RecordReceiver.class.getName(), fired.getComponent().getClassName());
        // The action is a fixed prefix plus the recording's id: an id of 7 gives
        // "implayer.recording.7".
        assertEquals("implayer.recording." + recording.getId(), fired.getAction());
        // fired, RecordReceiver asks for its wake lock by a hidden system-service name ("") and fails there
        try {
            // fail() follows the fire, so a receiver that returns normally fails the test; the
            // catch checks the top stack frame to be sure the NullPointerException came from
            // RecordReceiver.
            shadowOf(alarms).fireAlarm(alarm);
            idle();
            fail();
        } catch (NullPointerException e) {
            assertEquals(RecordReceiver.class.getName(), e.getStackTrace()[0].getClassName());
        }
        // The receiver threw, so it started no service; the recorder is started by hand below.
        assertNull(shadowOf(main).getNextStartedService());

        RecyclerView rows = openScreen(R.id.recordingsList);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("News", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Evening News", ((TextView) row.findViewById(R.id.program)).getText().toString());

        // at the start the recorder (as RecordReceiver would start it) writes the stream into the app's files until the end
        Thread.sleep(Math.max(0, recording.getStartTime().getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) + 100);
        // It is started once the programme's start has passed (the sleep above, plus 100 ms), with
        // no flags and start id 1.
        Robolectric.buildService(RecordIntentService.class, new Intent(main, RecordIntentService.class)).create().startCommand(0, 1);
        File file = new File(recording.getFilePath());
        // Math.max keeps the wait at zero when the end has already passed, since Thread.sleep
        // throws on a negative time.
        Thread.sleep(Math.max(0, recording.getEndTime().getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) + 500);
        long size = file.length();
        Thread.sleep(300);
        // The file must not grow over 300 ms after the end, although the server keeps sending for
        // up to 10 s, so writing stopped at the programme's end.
        assertEquals(size, file.length());
        idle();
        assertTrue(file.getPath().startsWith(main.getFilesDir().getPath()));
        assertTrue(file.length() > 0);

        // then it lists as done, and plays in the player
        rows.getAdapter().notifyDataSetChanged();
        idle();
        // After notifyDataSetChanged the rows are laid out again so the row read below shows the
        // finished state.
        lay(rows);
        row = rows.findViewHolderForAdapterPosition(0).itemView;
        // Progress reads 100 once the recording's end time has passed.
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());
        shadowOf(main).getNextStartedActivity(); // the recording guide, on first use (below)
        row.findViewById(R.id.play).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player's extra key is "" in this build; the recording's file path is sent under it.
        assertEquals(file.getPath(), player.getStringExtra(""));

        // deleted, it goes with its file
        RecordingsRemindersFragment screen = (RecordingsRemindersFragment) main.navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The screen is the nav host's primary navigation fragment; removeRecording is called on
        // it directly with the row's position.
        screen.removeRecording(recording, 0);
        assertTrue(PlayerActivity2.recordings.isEmpty());
        assertFalse(file.exists());
    }

    @Test
    public void theRecordingGuidePagesThroughAndFinishesIntoTheScreen() {
        openScreen(R.id.recordingsList);
        // the first use opens the guide over the screen
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordingGuideActivity.class.getName(), intent.getComponent().getClassName());
        RecordingGuideActivity guide = Robolectric.buildActivity(RecordingGuideActivity.class, intent).setup().get();
        // Advances the main looper by 5 s so tasks the guide posts with a delay run before its
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        OnboardingFragment pages = (OnboardingFragment) guide.getSupportFragmentManager().findFragmentById(R.id.tv_frame_content);
        assertNotNull(pages);
        // its last page's start button ends it, back to the screen under it
        CatchupTest.pageThroughAndStart(pages.getView(), 6);
        assertTrue(guide.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(main.navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RecordingsRemindersFragment);
        // the next time the screen opens, no guide
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openScreen(R.id.recordingsList);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cancelingAScheduledRecordingRemovesItsAlarmThenTheRecording() {
        long now = System.currentTimeMillis();
        // The programme starts in 10 minutes, so its alarm is still pending when the row is
        // canceled.
        Channel channel = channel(now + TimeUnit.MINUTES.toMillis(10), now + TimeUnit.MINUTES.toMillis(40));
        main.scheduleRecording(channel.getItemsOrEmpty(), 0, channel);
        Recording recording = PlayerActivity2.recordings.get(0);
        boolean[] changed = new boolean[1];
        // The adapter is bound directly with a listener: onStatusChanged sets a flag the test
        // checks, and onDelete removes the recording from the static list.
        ScheduleRecordAdapter adapter = new ScheduleRecordAdapter(PlayerActivity2.recordings, main, true, new RecordingListener() {
            public void onStatusChanged() { changed[0] = true; }
            public void onDelete(Recording r, int position) { PlayerActivity2.recordings.remove(r); }
            public void onPlay(Recording r) { }
            public void onRowFocused(String details, String status) { }
        });
        ScheduleRecordAdapter.ScheduleRowHolder holder = (ScheduleRecordAdapter.ScheduleRowHolder) adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);

        // The first click cancels: it removes the alarm, marks the recording canceled, reports a
        // status change and relabels the button "Delete"; the second click deletes through
        // onDelete.
        holder.cancelButton.performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(recording.isCanceled());
        assertTrue(changed[0]);
        assertEquals("Delete", holder.cancelButton.getText().toString());
        holder.cancelButton.performClick();
        assertTrue(PlayerActivity2.recordings.isEmpty());
    }

    @Test
    public void twoRecordingsDueAtOnceAreBothRecorded() throws Exception {
        long now = System.currentTimeMillis();
        // The programme began 1 s ago and ends in 2 s, so both recordings are due as soon as the
        // service starts.
        Channel channel = channel(now - 1000, now + 2000);
        main.scheduleRecording(channel.getItemsOrEmpty(), 0, channel);
        main.scheduleRecording(channel.getItemsOrEmpty(), 0, channel);
        // the second alarm starts the service again while the first recording is still written
        ServiceController<RecordIntentService> service = Robolectric.buildService(RecordIntentService.class).create();
        service.startCommand(0, 1);
        // Start ids 1 and 2 reach the same service while the first recording is still being
        // written.
        service.startCommand(0, 2);
        Thread.sleep(Math.max(0, PlayerActivity2.recordings.get(0).getEndTime().getTimeInMillis() - System.currentTimeMillis()) + 800);
        // Both files have data, which needs the server's pool to serve the two requests at once.
        assertTrue(new File(PlayerActivity2.recordings.get(0).getFilePath()).length() > 0);
        assertTrue(new File(PlayerActivity2.recordings.get(1).getFilePath()).length() > 0);
    }

    @Test
    public void afterARowIsDeletedTheRowBelowCancelsItsOwnRecording() {
        long now = System.currentTimeMillis();
        Channel channel = channel(now + TimeUnit.MINUTES.toMillis(10), now + TimeUnit.MINUTES.toMillis(40));
        main.scheduleRecording(channel.getItemsOrEmpty(), 0, channel);
        main.scheduleRecording(channel.getItemsOrEmpty(), 0, channel);
        Recording second = PlayerActivity2.recordings.get(1);
        ScheduleRecordAdapter adapter = new ScheduleRecordAdapter(PlayerActivity2.recordings, main, true, new RecordingListener() {
            public void onStatusChanged() { }
            public void onDelete(Recording r, int position) { PlayerActivity2.recordings.remove(r); }
            public void onPlay(Recording r) { }
            public void onRowFocused(String details, String status) { }
        });
        // Both rows are bound once, at positions 0 and 1, and never bound again.
        ScheduleRecordAdapter.ScheduleRowHolder[] rows = new ScheduleRecordAdapter.ScheduleRowHolder[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = (ScheduleRecordAdapter.ScheduleRowHolder) adapter.onCreateViewHolder(new FrameLayout(main), i);
            adapter.onBindViewHolder(rows[i], i);
        }
        // the first row is canceled, then deleted; the row below, not bound again, cancels its own recording
        rows[0].cancelButton.performClick();
        rows[0].cancelButton.performClick();
        // Once row 0's recording is deleted, row 1 still holds its first binding while its
        // recording now sits at index 0; the assertions need the click to cancel that recording,
        // second.
        rows[1].cancelButton.performClick();
        // One recording is left: the first was deleted, the second only canceled.
        assertEquals(1, PlayerActivity2.recordings.size());
        assertTrue(second.isCanceled());
    }

    @Test
    public void aReminderIsListedWithItsAlarmAMinuteBeforeTheProgramme() {
        // The programme starts in 30 minutes; a start at now + 30 min gives an alarm at now + 29
        // min.
        long start = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30);
        Channel channel = channel(start, start + TimeUnit.MINUTES.toMillis(30));
        main.scheduleReminder(channel, 0, null);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The trigger is the programme's start minus 60000 ms, one minute.
        assertEquals(channel.getItemsOrEmpty().getStartCalendars().get(0).getTimeInMillis() - 60000L, alarm.getTriggerAtMs());
        // the alarm's action is the reminders list's hidden prefix ("" here) and the reminder's id
        assertEquals("" + PlayerActivity2.reminders.get(0).getId(), shadowOf(alarm.operation).getSavedIntent().getAction());
        // so when it fires no receiver takes it (RemindersBroadcastReceiver is registered for no action)
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(shadowOf(alarm.operation).getSavedIntent()));

        // Reminders are listed on the same screen as recordings, under their own list id.
        RecyclerView rows = openScreen(R.id.remindersList);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("News", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Evening News", ((TextView) row.findViewById(R.id.program)).getText().toString());
    }

    @Test
    public void afterBootTheHiddenBootActionLetsNothingBeRestored() {
        // The receiver is called directly with the system boot action; the checks are that it sets
        // no alarm and starts no activity.
        new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
