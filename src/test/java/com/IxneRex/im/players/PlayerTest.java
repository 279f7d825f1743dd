package com.IxneRex.im.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.IxneRex.im.MainActivity;
import com.google.android.exoplayer2.Player;
import com.jrc.im.jrcrebrands.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import timeshift.TimeShiftController;

import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.Episode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

// The player started as the app starts it (FavHomeActivity.startPlayer: url, a flag, then the video URL, each under
// its hidden extra name, which is "" here, so the one extra left is the video URL), on a stream served on loopback.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PlayerTest {

    private ServerSocket server;
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private String base;

    // A twenty-second 8 kHz mono 16-bit WAV: a stream the player's extractors read without a native decoder.
    public static byte[] wav() {
        int samples = 8000 * 20;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(i / 4.0) * 8000));
        return b.array();
    }

    // Serves /movie.wav on loopback and answers 404 to anything else. It reads the request loosely: the player's
    // request carries headers under hidden (empty) names, which a strict server refuses with 400.
    @Before
    public void serve() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        byte[] movie = wav();
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    String line = in.readLine();
                    while (true) {
                        String h = in.readLine();
                        if (h == null || h.isEmpty()) break;
                    }
                    String path = line == null ? "" : line.split(" ")[1];
                    requested.add(path);
                    OutputStream out = s.getOutputStream();
                    if (path.equals("/movie.wav")) {
                        out.write(("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nContent-Length: " + movie.length
                                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                        out.write(movie);
                    } else {
                        out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                                .getBytes(StandardCharsets.ISO_8859_1));
                    }
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
        base = "http://127.0.0.1:" + server.getLocalPort();
    }

    @After
    public void stop() throws Exception {
        server.close();
        PlayerActivity.exoPlayer = null;
        PlayerActivity.vlcPlayer = null;
    }

    private ActivityController<PlayerActivity> start(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName("com.jrc.im.jrcrebrands", PlayerActivity.class.getName());
        intent.putExtra("", url);
        intent.putExtra("", true);
        intent.putExtra("", url);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    // Lets the player's thread and the loopback server work for a while.
    private void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    public void exoPlayerPlaysTheUrlAndShowsItsTitle() throws Exception {
        String url = base + "/movie.wav";
        PlayerActivity player = start(url).get();
        List<Integer> states = new ArrayList<>();
        PlayerActivity.exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        run(1500);
        assertNotNull(PlayerActivity.exoPlayer);
        assertNull(PlayerActivity.vlcPlayer);
        assertEquals(url, PlayerActivity.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(requested.contains("/movie.wav"));
        // It played the whole stream: the audio sink here takes the samples at once, so the 20 s end soon.
        assertTrue(PlayerActivity.exoPlayer.getPlayWhenReady());
        assertTrue(states.toString(), states.contains(Player.STATE_ENDED));
        assertNull(PlayerActivity.exoPlayer.getPlayerError());
        assertEquals(20000, PlayerActivity.exoPlayer.getDuration());
        assertTrue(PlayerActivity.exoPlayer.getCurrentPosition() > 0);
        assertEquals(View.VISIBLE, player.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
        // Every extra of the player sits under the one hidden name, so the title shown is the extra left: the URL.
        assertEquals(url, ((TextView) player.findViewById(R.id.name)).getText().toString());
    }

    // The engine setting's preference name is hidden (""), and the player reads booleans under the same name
    // first, so a chosen engine can't be stored; the player's own playUrl (the server path of a pending stream)
    // compares the engine with the hidden VLC name and so plays through libVLC here.
    @Test
    public void theVlcEnginePlaysTheUrl() throws Exception {
        String url = base + "/movie.wav";
        PlayerActivity player = start(url).get();
        player.playUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(PlayerActivity.vlcPlayer);
        assertTrue(PlayerActivity.vlcPlayer.isPlaying());
        assertEquals(url, PlayerActivity.vlcPlayer.getMedia().getUri().toString());
        assertEquals(View.GONE, player.findViewById(R.id.bufferLayout).getVisibility());
    }

    // A player started after a libVLC one was stopped opens (the stopped one released libVLC's player).
    @Test
    public void aPlayerStartsAfterAVlcPlayerStopped() throws Exception {
        ActivityController<PlayerActivity> first = start(base + "/movie.wav");
        first.get().playUrl(base + "/movie.wav");
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();
        assertFalse(start(base + "/movie.wav").get().isFinishing());
    }

    @Test
    public void theAudioAndSubtitleTrackChoicesOpen() throws Exception {
        PlayerActivity player = start(base + "/movie.wav").get();
        run(1000);
        player.findViewById(R.id.audioTrackButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog audio = ShadowDialog.getLatestDialog();
        assertNotNull(audio);
        assertTrue(audio.isShowing());
        audio.dismiss();
        player.findViewById(R.id.closedCaptionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog subtitles = ShadowDialog.getLatestDialog();
        assertNotSame(audio, subtitles);
        assertTrue(subtitles.isShowing());
    }

    // The software decoding button switches decoding: the player is released and a new one plays the URL again; no
    // track choice opens.
    @Test
    public void theSoftwareButtonRestartsThePlayerWithoutATrackChoice() throws Exception {
        String url = base + "/movie.wav";
        PlayerActivity player = start(url).get();
        run(1000);
        Player before = PlayerActivity.exoPlayer;
        player.findViewById(R.id.softwareButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotSame(before, PlayerActivity.exoPlayer);
        assertEquals(url, PlayerActivity.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    // Stopped and started again (onRestart opens the stream anew), the player releases the engine it had, and the
    // episode list's progress timer is replaced, not doubled (the list's extra shares the hidden name: the test sets it).
    @Test
    public void aRestartedPlayerReleasesItsOldEngineAndProgressTimer() throws Exception {
        ActivityController<PlayerActivity> controller = start(base + "/movie.wav");
        PlayerActivity player = controller.get();
        player.episodes = new ArrayList<>(Collections.singletonList(new Episode()));
        controller.pause().stop().restart();
        Player before = PlayerActivity.exoPlayer;
        Timer timer = player.autoHideTimer;
        controller.pause().stop().restart();
        assertNotSame(before, PlayerActivity.exoPlayer);
        assertEquals(Player.STATE_IDLE, before.getPlaybackState());
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    // Back leaves the movie player (its episode mode: the hidden extra name can't carry that flag beside the
    // URL, so the test sets it); a live stream plays in picture-in-picture, where back is not handled.
    @Test
    public void backLeavesThePlayer() throws Exception {
        PlayerActivity player = start(base + "/movie.wav").get();
        run(500);
        java.lang.reflect.Field mode = PlayerActivity.class.getDeclaredField("episodeMode");
        mode.setAccessible(true);
        mode.setBoolean(player, true);
        player.playerView.hideController();
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aUrlThatFailsShowsThePlayersError() throws Exception {
        PlayerActivity player = start(base + "/missing.wav").get();
        run(15000);
        assertTrue(requested.contains("/missing.wav"));
        assertNotNull(PlayerActivity.exoPlayer.getPlayerError());
        assertEquals(View.VISIBLE, player.findViewById(R.id.errorLayout).getVisibility());
    }

    // Time-shift over the live player (MainActivity): pausing live records the channel through libVLC (the stand-in
    // reports it playing the live URL); after the controller's delay it hands playback back to the activity, which
    // plays the channel again (resumes, from the recording); stopping ends the recording.
    @Test
    public void timeShiftPausesLiveAndResumesIt() throws Exception {
        String url = base + "/movie.wav";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Channel channel = new Channel();
        channel.setDescriptionSelected(url);
        PlayerActivity2.currentItem = channel;
        PlayerActivity2.selectedIndex = 2;
        PlayerActivity2.selectedChannel = null;
        TimeShiftController timeShift = TimeShiftController.getInstance(main);
        timeShift.playMedia(url, main.getCacheDir().getAbsolutePath());
        java.lang.reflect.Field recorderField = TimeShiftController.class.getDeclaredField("mediaPlayer");
        recorderField.setAccessible(true);
        org.videolan.libvlc.MediaPlayer recorder = (org.videolan.libvlc.MediaPlayer) recorderField.get(timeShift);
        assertTrue(recorder.isPlaying());
        assertEquals(url, recorder.getMedia().getUri().toString());
        assertNull(PlayerActivity2.selectedChannel);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(timeShift.hideDelay));
        assertSame(channel, PlayerActivity2.selectedChannel);
        assertEquals(2, PlayerActivity2.selectedIndex);
        assertEquals(url, PlayerActivity2.currentUrl);
        main.isBuffering = true;
        timeShift.stopMedia();
        assertFalse(recorder.isPlaying());
        assertFalse(main.isBuffering);
        timeShift.release();
    }
}
