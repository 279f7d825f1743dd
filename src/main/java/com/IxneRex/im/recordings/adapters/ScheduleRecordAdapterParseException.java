/*
 * Unchecked exception type with only RuntimeException's default constructor and behaviour.
 */
package com.IxneRex.im.recordings.adapters;

public class ScheduleRecordAdapterParseException extends RuntimeException {
}
