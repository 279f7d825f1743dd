/*
 * Declares an unchecked exception type; it is unrelated to java.io.IOException.
 */
package com.IxneRex.im.util;

public class ExpandCollapseViewAnimation$IOException extends RuntimeException {
}
