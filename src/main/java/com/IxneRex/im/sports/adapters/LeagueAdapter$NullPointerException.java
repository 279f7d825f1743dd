/*
 * Defines an empty unchecked exception type that extends RuntimeException directly.
 */
package com.IxneRex.im.sports.adapters;

public class LeagueAdapter$NullPointerException extends RuntimeException {
}
