/*
 * Declares an unchecked exception that only inherits what RuntimeException provides.
 */
package com.IxneRex.im.sports;

public class SportUtils$IOException extends RuntimeException {
}
