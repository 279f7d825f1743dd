/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.IxneRex.im.sports.adapters;

public class ChannelSearchAdapter$ParseException extends RuntimeException {
}
