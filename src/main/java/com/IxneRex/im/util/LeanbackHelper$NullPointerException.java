/*
 * Declares an unchecked exception type with no fields, constructors or methods.
 */
package com.IxneRex.im.util;

public class LeanbackHelper$NullPointerException extends RuntimeException {
}
