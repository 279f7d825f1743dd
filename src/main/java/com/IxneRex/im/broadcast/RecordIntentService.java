package com.IxneRex.im.broadcast;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.player.PlayerActivity2;
import app.vod.Recording;
import logging.Logger;

// Records a scheduled programme. RecordReceiver starts it at a recording's alarm; the extras it copies are named by
// hidden strings, so the service takes the recording that is due from the scheduled list (started, not ended, not
// canceled or stopped, not already being recorded), writes the channel's stream into the recording's file until its
// end, then stops itself once no recording of its own is left. Stopping the service (the list's stop action) ends its
// recordings there.
public class RecordIntentService extends Service {

    private volatile boolean stopped;
    private Thread recorder;
    private final Set<Recording> active = Collections.synchronizedSet(new HashSet<>());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Recording due = null;
        long now = Calendar.getInstance().getTimeInMillis();
        for (Recording recording : PlayerActivity2.recordings) {
            if (!recording.isCanceled() && !recording.isStopped() && recording.getStartTime().getTimeInMillis() <= now
                    && now < recording.getEndTime().getTimeInMillis() && !active.contains(recording)) {
                due = recording;
                break;
            }
        }
        if (due == null) {
            if (active.isEmpty()) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        final Recording recording = due;
        active.add(recording);
        recorder = new Thread(() -> record(recording));
        recorder.start();
        return START_NOT_STICKY;
    }

    private void record(Recording recording) {
        long end = recording.getEndTime().getTimeInMillis();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(recording.getChannelUrl()).openConnection();
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(recording.getFilePath())) {
                byte[] buffer = new byte[16384];
                int read;
                while (!stopped && Calendar.getInstance().getTimeInMillis() < end && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Logger.log("Recording failed: " + e.getMessage());
        }
        active.remove(recording);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (active.isEmpty()) {
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
