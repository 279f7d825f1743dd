/*
 * Holds one nested empty unchecked exception; neither class adds any behaviour.
 */
package com.IxneRex.im.util;

public class Utills {
    public static class ParseException extends RuntimeException {
    }
}
