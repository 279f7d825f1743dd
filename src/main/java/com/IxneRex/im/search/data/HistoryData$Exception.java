/*
 * Defines an empty unchecked exception type that extends RuntimeException.
 */
package com.IxneRex.im.search.data;

public class HistoryData$Exception extends RuntimeException {
}
