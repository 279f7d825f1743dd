/*
 * Unchecked exception type adding nothing to RuntimeException.
 */
package com.IxneRex.im;

public class Listener$10$ParseException extends RuntimeException {
}
