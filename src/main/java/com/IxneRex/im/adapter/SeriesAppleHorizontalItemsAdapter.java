/*
 * Holds one nested empty unchecked exception; neither class adds any behaviour.
 */
package com.IxneRex.im.adapter;

public class SeriesAppleHorizontalItemsAdapter {
    public static class ParseException extends RuntimeException {
    }
}
