/*
 * Unchecked exception type for the M3U parser, carrying no extra state.
 */
package com.IxneRex.im.playlists.parsers;

public class M3UParserException extends RuntimeException {
}
