/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.IxneRex.im.sync;

public class SyncDownloadUtils$IOException extends RuntimeException {
}
