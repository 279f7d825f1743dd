/*
 * Declares an unchecked exception with no fields, constructors or methods of its own.
 */
package com.IxneRex.im.search.adapters;

public class MoviesAdapter$NullPointerException extends RuntimeException {
}
