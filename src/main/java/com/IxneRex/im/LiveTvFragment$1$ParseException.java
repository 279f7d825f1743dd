/*
 * Unchecked exception that SwipeGestureListener catches in its tap and down callbacks.
 */
package com.IxneRex.im;

public class LiveTvFragment$1$ParseException extends RuntimeException {
}
