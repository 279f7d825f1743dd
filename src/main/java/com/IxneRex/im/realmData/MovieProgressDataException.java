/*
 * Unchecked exception type for movie progress data, carrying no extra state.
 */
package com.IxneRex.im.realmData;

public class MovieProgressDataException extends RuntimeException {
}
