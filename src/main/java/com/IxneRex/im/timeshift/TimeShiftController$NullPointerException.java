/*
 * Declares an unchecked exception that extends RuntimeException and adds nothing.
 */
package com.IxneRex.im.timeshift;

public class TimeShiftController$NullPointerException extends RuntimeException {
}
