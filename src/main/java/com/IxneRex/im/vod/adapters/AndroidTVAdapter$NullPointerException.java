/*
 * Unchecked exception adding nothing; it exists only without message or cause.
 */
package com.IxneRex.im.vod.adapters;

public class AndroidTVAdapter$NullPointerException extends RuntimeException {
}
