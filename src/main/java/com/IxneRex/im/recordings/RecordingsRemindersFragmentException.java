/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.IxneRex.im.recordings;

public class RecordingsRemindersFragmentException extends RuntimeException {
}
