/*
 * Defines an unchecked exception that inherits everything from RuntimeException.
 */
package com.IxneRex.im.util;

public class DrawableAlwaysCrossFadeFactory$ArrayOutOfBoundsException extends RuntimeException {
}
