/*
 * Unchecked exception type for the multi-group playlist adapter, without extra state.
 */
package com.IxneRex.im.playlists.adapters;

public class MultiGroupPlaylistAdapterException extends RuntimeException {
}
