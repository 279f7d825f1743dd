/*
 * Declares an empty RuntimeException subclass with only the implicit default constructor.
 */
package com.IxneRex.im.sports;

public class SportsFragment$ParseException extends RuntimeException {
}
