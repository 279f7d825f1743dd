/*
 * Unchecked exception type for the XC parser, carrying no extra state.
 */
package com.IxneRex.im.playlists.parsers;

public class XCParserException extends RuntimeException {
}
