/*
 * Unchecked exception that RecordingsNavigation catches, returning null instead.
 */
package com.IxneRex.im.recordings;

public class RecordingsRemindersFragmentDirectionsException extends RuntimeException {
}
