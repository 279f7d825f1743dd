/*
 * Declares an unchecked exception type; it is not a checked IOException.
 */
package com.IxneRex.im.sports.adapters.settings;

public class SportsHideAdapter$IOException extends RuntimeException {
}
