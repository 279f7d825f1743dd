/*
 * Plain RuntimeException subclass with only the members it inherits.
 */
package com.IxneRex.im;

public class M3UParser$NullPointerException extends RuntimeException {
}
