/*
 * RuntimeException subclass with no added fields or methods.
 */
package com.IxneRex.im;

public class Listener$10$1$Exception extends RuntimeException {
}
