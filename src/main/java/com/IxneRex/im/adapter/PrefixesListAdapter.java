/*
 * Holds one nested empty unchecked exception; neither class adds any behaviour.
 */
package com.IxneRex.im.adapter;

public class PrefixesListAdapter {
    public static class IOException extends RuntimeException {
    }
}
