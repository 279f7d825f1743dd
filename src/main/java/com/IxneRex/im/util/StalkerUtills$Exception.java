/*
 * Defines an unchecked exception with only the implicit default constructor.
 */
package com.IxneRex.im.util;

public class StalkerUtills$Exception extends RuntimeException {
}
