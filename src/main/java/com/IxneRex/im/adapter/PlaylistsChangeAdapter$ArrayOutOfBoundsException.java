/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.adapter;

public class PlaylistsChangeAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
