/*
 * An unchecked exception type declaring no fields, constructors or methods.
 */
package com.IxneRex.im.adapter;

public class ChannelListDialogEpgAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
