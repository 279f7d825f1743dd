/*
 * Defines an empty unchecked exception type extending RuntimeException directly.
 */
package com.IxneRex.im.timeshift;

public class TimeShiftModule$ArrayOutOfBoundsException extends RuntimeException {
}
