/*
 * Defines an unchecked exception type that inherits all behavior from RuntimeException.
 */
package com.IxneRex.im.sports.data;

public class League$Exception extends RuntimeException {
}
