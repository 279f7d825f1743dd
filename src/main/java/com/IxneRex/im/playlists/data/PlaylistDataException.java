/*
 * Unchecked exception type for playlist data code, carrying no extra state.
 */
package com.IxneRex.im.playlists.data;

public class PlaylistDataException extends RuntimeException {
}
