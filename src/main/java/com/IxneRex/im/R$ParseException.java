/*
 * Unchecked exception with no members of its own.
 */
package com.IxneRex.im;

public class R$ParseException extends RuntimeException {
}
