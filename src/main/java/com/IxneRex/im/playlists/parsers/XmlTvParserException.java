/*
 * Unchecked exception type for the XMLTV parser, carrying no extra state.
 */
package com.IxneRex.im.playlists.parsers;

public class XmlTvParserException extends RuntimeException {
}
