/*
 * Unchecked exception type for server info data, carrying no extra state.
 */
package com.IxneRex.im.playlists.data;

public class ServerInfoException extends RuntimeException {
}
