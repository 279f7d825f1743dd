/*
 * Defines an empty RuntimeException subclass with only the implicit constructor.
 */
package com.IxneRex.im.sync;

public class DeviceSyncUtils$ArrayOutOfBoundsException extends RuntimeException {
}
