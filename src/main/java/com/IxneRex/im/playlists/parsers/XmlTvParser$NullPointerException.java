/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.playlists.parsers;

public class XmlTvParser$NullPointerException extends RuntimeException {
}
