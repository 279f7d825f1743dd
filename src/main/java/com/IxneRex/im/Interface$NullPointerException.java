/*
 * Unchecked exception that defines no members of its own.
 */
package com.IxneRex.im;

public class Interface$NullPointerException extends RuntimeException {
}
