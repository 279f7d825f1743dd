/*
 * Declares an empty RuntimeException subclass that callers can throw or catch.
 */
package com.IxneRex.im.sync;

public class UserUtils$NullPointerException extends RuntimeException {
}
