/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.IxneRex.im;

public class BuildConfig$ParseException extends RuntimeException {
}
