/*
 * Holds only a nested unchecked exception that takes no message or cause.
 */
package com.IxneRex.im.vod.adapters;

public class MoviesHorizontalAdapter {
    public static class ParseException extends RuntimeException {}
}
