/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.playlists.adapters;

public class PlaylistsManagerAdapter$IOException extends RuntimeException {
}
