/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.players;

public class PlayerActivityException extends RuntimeException {
}
