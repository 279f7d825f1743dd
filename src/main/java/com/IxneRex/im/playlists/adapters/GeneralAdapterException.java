/*
 * Unchecked exception type for general adapter code, carrying no extra state.
 */
package com.IxneRex.im.playlists.adapters;

public class GeneralAdapterException extends RuntimeException {
}
