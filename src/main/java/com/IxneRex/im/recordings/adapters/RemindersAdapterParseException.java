/*
 * Unchecked exception type adding no state or behaviour to RuntimeException.
 */
package com.IxneRex.im.recordings.adapters;

public class RemindersAdapterParseException extends RuntimeException {
}
