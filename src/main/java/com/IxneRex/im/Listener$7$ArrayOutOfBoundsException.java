/*
 * RuntimeException subclass that declares no members of its own.
 */
package com.IxneRex.im;

public class Listener$7$ArrayOutOfBoundsException extends RuntimeException {
}
