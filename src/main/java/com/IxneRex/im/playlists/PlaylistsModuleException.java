/*
 * Unchecked exception type for the playlists module, carrying no extra state.
 */
package com.IxneRex.im.playlists;

public class PlaylistsModuleException extends RuntimeException {
}
