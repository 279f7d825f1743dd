/*
 * Declares an unchecked exception with no fields, constructors or methods of its own.
 */
package com.IxneRex.im.vod;

public class MoviesFragmentException extends RuntimeException {
}
