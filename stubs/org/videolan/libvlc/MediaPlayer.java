// Stand-in for libVLC (Android native video engine; takes the media and reports playback events, no video).
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.List;

// Keeps the media, the play state, the time and the added subtitle tracks, and reports each change to the listener.
public class MediaPlayer {

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;

        public final int type;

        Event(int type) {
            this.type = type;
        }

        // The percentage buffered that a Buffering event carries; no media is buffered here, and no Buffering is sent.
        public float getBuffering() {
            return 0f;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private EventListener listener;
    private Media media;
    private VLCVideoLayout videoLayout;
    private boolean playing;
    private long time;
    private long length;
    private int volume = 100;
    private float position;
    private int spuTrack = -1;
    private final List<Uri> slaves = new ArrayList<>();
    private final IVLCVout vout = () -> videoLayout != null;

    public MediaPlayer(LibVLC libVlc) {
    }

    private void report(int type) {
        if (listener != null) {
            listener.onEvent(new Event(type));
        }
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles, boolean textureView) {
        videoLayout = layout;
    }

    public void detachViews() {
        videoLayout = null;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
        time = 0;
        length = 0;
        slaves.clear();
        spuTrack = -1;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media == null) {
            return;
        }
        if (time == 0) {
            report(Event.Opening);
        }
        playing = true;
        report(Event.Playing);
    }

    public void pause() {
        if (playing) {
            playing = false;
            report(Event.Paused);
        }
    }

    public void stop() {
        playing = false;
        time = 0;
        report(Event.Stopped);
    }

    public void release() {
        playing = false;
        listener = null;
        media = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    // No decoding here: the length stays 0 (unknown), as libVLC reports it before the media is parsed.
    public long getLength() {
        return length;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = Math.max(0, time);
        report(Event.TimeChanged);
    }

    public void setPosition(float position) {
        this.position = position;
        setTime((long) (position * length));
    }

    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    // The subtitle tracks added with addSlave, or null when there are none (as libVLC answers).
    public TrackDescription[] getSpuTracks() {
        if (slaves.isEmpty()) {
            return null;
        }
        TrackDescription[] tracks = new TrackDescription[slaves.size()];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = new TrackDescription(i, slaves.get(i).toString());
        }
        return tracks;
    }

    // No media is decoded here, so there are no video or audio tracks (null, as libVLC answers for none).
    public TrackDescription[] getVideoTracks() {
        return null;
    }

    public TrackDescription[] getAudioTracks() {
        return null;
    }

    public boolean setVideoTrack(int index) {
        return false;
    }

    public boolean setAudioTrack(int index) {
        return false;
    }

    public boolean setSpuTrack(int index) {
        spuTrack = index;
        return true;
    }

    public boolean addSlave(int type, Uri uri, boolean select) {
        slaves.add(uri);
        if (select) {
            spuTrack = slaves.size() - 1;
        }
        return true;
    }
}
