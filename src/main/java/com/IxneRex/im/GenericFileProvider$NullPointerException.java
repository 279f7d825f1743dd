/*
 * Plain RuntimeException subclass with only the inherited default behaviour.
 */
package com.IxneRex.im;

public class GenericFileProvider$NullPointerException extends RuntimeException {
}
