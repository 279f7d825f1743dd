/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package com.IxneRex.im.broadcast;

public class RecordReceiver$NullPointerException extends RuntimeException {
}
