/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.playlists;

public class AddPlaylistModule$IOException extends RuntimeException {
}
