/*
 * Defines an empty RuntimeException subclass; it is not java.text.ParseException.
 */
package com.IxneRex.im.util;

public class ImDebugTree$ParseException extends RuntimeException {
}
