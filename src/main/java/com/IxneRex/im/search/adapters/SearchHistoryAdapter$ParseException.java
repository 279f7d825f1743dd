/*
 * Defines an unchecked exception that inherits all its behavior from RuntimeException.
 */
package com.IxneRex.im.search.adapters;

public class SearchHistoryAdapter$ParseException extends RuntimeException {
}
