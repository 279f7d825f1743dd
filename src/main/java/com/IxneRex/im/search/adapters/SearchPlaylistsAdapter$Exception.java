/*
 * Declares an empty RuntimeException subclass that callers can throw or catch.
 */
package com.IxneRex.im.search.adapters;

public class SearchPlaylistsAdapter$Exception extends RuntimeException {
}
