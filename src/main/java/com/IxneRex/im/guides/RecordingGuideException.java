/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.guides;

public class RecordingGuideException extends RuntimeException {
}
