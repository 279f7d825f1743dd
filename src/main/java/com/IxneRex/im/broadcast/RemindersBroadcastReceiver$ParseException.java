/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.IxneRex.im.broadcast;

public class RemindersBroadcastReceiver$ParseException extends RuntimeException {
}
