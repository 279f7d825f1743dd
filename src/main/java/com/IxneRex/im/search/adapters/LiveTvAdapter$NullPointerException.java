/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.IxneRex.im.search.adapters;

public class LiveTvAdapter$NullPointerException extends RuntimeException {
}
