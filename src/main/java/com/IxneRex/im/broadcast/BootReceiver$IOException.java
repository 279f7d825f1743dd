/*
 * Declares an unchecked exception type that adds nothing to RuntimeException itself.
 */
package com.IxneRex.im.broadcast;

public class BootReceiver$IOException extends RuntimeException {}
