/*
 * Unchecked exception that GestureTouchListener catches when forwarding touch events.
 */
package com.IxneRex.im;

public class LiveTvFragment$NullPointerException extends RuntimeException {
}
