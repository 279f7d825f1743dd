/*
 * Unchecked exception type for playlist manager settings, carrying no extra state.
 */
package com.IxneRex.im.playlists;

public class PlaylistsManagerSettingsException extends RuntimeException {
}
