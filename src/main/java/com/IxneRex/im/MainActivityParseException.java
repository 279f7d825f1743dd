/*
 * Unchecked exception type adding nothing beyond RuntimeException itself.
 */
package com.IxneRex.im;

public class MainActivityParseException extends RuntimeException {
}
