/*
 * Declares an unchecked exception with no members beyond RuntimeException's.
 */
package com.IxneRex.im.sports.adapters;

public class FixturesAdapter$ParseException extends RuntimeException {
}
