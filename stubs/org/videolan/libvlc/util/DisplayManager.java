// Stand-in for libVLC (Android native video engine; takes the media and reports playback events, no video).
package org.videolan.libvlc.util;

// Chooses the screen libVLC renders on; callers pass null for the device's own screen.
public class DisplayManager {
}
