/*
 * Declares an empty unchecked exception type extending RuntimeException directly.
 */
package com.IxneRex.im.util;

public class SaverUtil$NullPointerException extends RuntimeException {
}
