/*
 * Unchecked exception type for playlist utility code, carrying no extra state.
 */
package com.IxneRex.im.playlists;

public class PlaylistsUtilsException extends RuntimeException {
}
