/*
 * Unchecked exception type for VOD recently-watched data, carrying no extra state.
 */
package com.IxneRex.im.realmData;

public class VODRecentlyWatchedException extends RuntimeException {
}
