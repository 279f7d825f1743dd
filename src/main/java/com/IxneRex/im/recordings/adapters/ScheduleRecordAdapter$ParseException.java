/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.recordings.adapters;

public class ScheduleRecordAdapter$ParseException extends RuntimeException {
}
