/*
 * An empty outer class holding only an unchecked nested ParseException without members.
 */
package com.IxneRex.im.adapter;

public class EpgLayoutProgramAdapter {
    public static class ParseException extends RuntimeException {
    }
}
