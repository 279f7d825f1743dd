/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.players;

public class PlayerActivity$IOException extends RuntimeException {
}
