/*
 * Unchecked exception type for the playlists manager adapter, without extra state.
 */
package com.IxneRex.im.playlists.adapters;

public class PlaylistsManagerAdapterException extends RuntimeException {
}
