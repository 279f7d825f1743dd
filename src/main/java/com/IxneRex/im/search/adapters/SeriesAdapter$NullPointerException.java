/*
 * Declares an unchecked exception type with no members beyond RuntimeException.
 */
package com.IxneRex.im.search.adapters;

public class SeriesAdapter$NullPointerException extends RuntimeException {
}
