/*
 * Unchecked exception type that declares nothing of its own.
 */
package com.IxneRex.im;

public class LiveTvFragmentDirections$NullPointerException extends RuntimeException {
}
