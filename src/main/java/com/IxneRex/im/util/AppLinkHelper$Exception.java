/*
 * Declares an unchecked exception with only the implicit default constructor.
 */
package com.IxneRex.im.util;

public class AppLinkHelper$Exception extends RuntimeException {
}
