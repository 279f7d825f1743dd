package com.IxneRex.im.players;

/**
 * Unchecked exception with no members of its own; only the default constructor exists.
 */
public class PlayerParseException extends RuntimeException {
}
