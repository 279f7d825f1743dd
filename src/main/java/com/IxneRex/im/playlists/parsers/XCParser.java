/*
 * Holds one nested empty exception type that only extends XCParserException.
 */
package com.IxneRex.im.playlists.parsers;

public class XCParser {
    public static class ParseException extends XCParserException {
    }
}
