/*
 * Defines an unchecked exception type; it is not a checked IOException.
 */
package com.IxneRex.im.util;

public class BlackListMediaCodecSelector$IOException extends RuntimeException {
}
