/*
 * Unchecked exception type for the group playlist adapter, without extra state.
 */
package com.IxneRex.im.playlists.adapters;

public class GroupPlaylistAdapterException extends RuntimeException {
}
