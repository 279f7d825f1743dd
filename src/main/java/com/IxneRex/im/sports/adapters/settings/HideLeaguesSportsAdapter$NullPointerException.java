/*
 * Declares an empty RuntimeException subclass that callers can throw or catch.
 */
package com.IxneRex.im.sports.adapters.settings;

public class HideLeaguesSportsAdapter$NullPointerException extends RuntimeException {
}
