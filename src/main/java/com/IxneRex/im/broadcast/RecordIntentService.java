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

import app.player.PlayerActivity2;
import app.vod.Recording;
import logging.Logger;

// Records a scheduled programme. RecordReceiver starts it at a recording's alarm; the extras it copies are named by
// hidden strings, so the service takes the recording that is due from the scheduled list (started, not ended, not
// canceled or stopped), writes the channel's stream into the recording's file until its end, then stops itself.
// Stopping the service (the list's stop action) ends the recording there.
public class RecordIntentService extends Service {

    private volatile boolean stopped;
    private Thread recorder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Recording due = null;
        long now = Calendar.getInstance().getTimeInMillis();
        for (Recording recording : PlayerActivity2.recordings) {
            if (!recording.isCanceled() && !recording.isStopped() && recording.getStartTime().getTimeInMillis() <= now
                    && now < recording.getEndTime().getTimeInMillis()) {
                due = recording;
                break;
            }
        }
        if (due == null || recorder != null) {
            if (recorder == null) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        final Recording recording = due;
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
        new Handler(Looper.getMainLooper()).post(this::stopSelf);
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
