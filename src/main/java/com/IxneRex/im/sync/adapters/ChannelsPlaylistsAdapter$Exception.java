/*
 * Defines an unchecked exception type with no fields or methods.
 */
package com.IxneRex.im.sync.adapters;

public class ChannelsPlaylistsAdapter$Exception extends RuntimeException {
}
