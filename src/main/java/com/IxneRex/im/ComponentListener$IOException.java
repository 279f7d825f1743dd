/*
 * RuntimeException subclass that adds nothing beyond what it inherits.
 */
package com.IxneRex.im;

public class ComponentListener$IOException extends RuntimeException {
}
