/*
 * Defines an unchecked exception type; the catch blocks in SportsNavigation turn it into null
 * returns.
 */
package com.IxneRex.im.sports;

public class SportsFragmentDirections$ParseException extends RuntimeException {
}
