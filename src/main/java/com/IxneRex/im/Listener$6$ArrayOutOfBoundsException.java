/*
 * Plain unchecked exception with only the members it inherits.
 */
package com.IxneRex.im;

public class Listener$6$ArrayOutOfBoundsException extends RuntimeException {
}
