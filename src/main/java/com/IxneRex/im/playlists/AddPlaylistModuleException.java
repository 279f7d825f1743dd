/*
 * Unchecked exception type for the playlist module, carrying no message or state.
 */
package com.IxneRex.im.playlists;

public class AddPlaylistModuleException extends RuntimeException {
}
