/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.playlists;

public class PlaylistsModule$ArrayOutOfBoundsException extends RuntimeException {
}
