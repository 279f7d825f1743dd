/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.recordings.adapters;

public class RemindersAdapter$ParseException extends RuntimeException {
}
