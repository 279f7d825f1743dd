/*
 * Declares an empty unchecked exception that extends RuntimeException directly.
 */
package com.IxneRex.im.sports.data;

public class Fixture$NullPointerException extends RuntimeException {
}
