/*
 * Unchecked exception type with no members of its own; RecordingDatePickerFragment catches it in
 * several callbacks.
 */
package com.IxneRex.im.guides;

public class GuidedStepDatePickerIOException extends RuntimeException {
}
