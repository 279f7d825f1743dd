/*
 * An unchecked exception type declaring no fields, constructors or methods.
 */
package com.IxneRex.im.adapter;

public class MultiItemsAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
