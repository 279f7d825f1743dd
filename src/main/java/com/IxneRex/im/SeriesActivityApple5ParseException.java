/*
 * Unchecked exception type adding nothing beyond RuntimeException itself.
 */
package com.IxneRex.im;

public class SeriesActivityApple5ParseException extends RuntimeException {
}
