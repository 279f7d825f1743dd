/*
 * Declares an unchecked exception type; it does not extend ArrayIndexOutOfBoundsException.
 */
package com.IxneRex.im.sports.adapters;

public class KnownChannelAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
