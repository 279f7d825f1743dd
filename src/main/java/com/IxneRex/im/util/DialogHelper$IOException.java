/*
 * Declares an empty RuntimeException subclass with no members of its own.
 */
package com.IxneRex.im.util;

public class DialogHelper$IOException extends RuntimeException {
}
