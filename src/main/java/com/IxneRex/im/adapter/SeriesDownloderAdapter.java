/*
 * Holds one nested empty unchecked exception; neither class adds any behaviour.
 */
package com.IxneRex.im.adapter;

public class SeriesDownloderAdapter {
    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
