package com.IxneRex.im.players;

/**
 * Unchecked exception that declares no members of its own.
 */
public class VLCCustomController$IOException extends RuntimeException {
}
