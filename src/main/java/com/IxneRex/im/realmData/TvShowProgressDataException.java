/*
 * Unchecked exception type for TV show progress data, carrying no extra state.
 */
package com.IxneRex.im.realmData;

public class TvShowProgressDataException extends RuntimeException {
}
