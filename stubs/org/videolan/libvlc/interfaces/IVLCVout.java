// Stand-in for libVLC (Android native video engine; takes the media and reports playback events, no video).
package org.videolan.libvlc.interfaces;

// The video output of a media player: whether views are attached to it.
public interface IVLCVout {
    boolean areViewsAttached();
}
