/*
 * An unchecked exception type with no members beyond RuntimeException.
 */
package com.IxneRex.im.adapter;

public class LastViewAdapter$Exception extends RuntimeException {
}
