/*
 * Declares an unchecked exception type; it does not extend the standard NullPointerException.
 */
package com.IxneRex.im.sports.adapters;

public class SportsAdapter$NullPointerException extends RuntimeException {
}
