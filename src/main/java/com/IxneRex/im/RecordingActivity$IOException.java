/*
 * RuntimeException subclass that adds nothing to what it inherits.
 */
package com.IxneRex.im;

public class RecordingActivity$IOException extends RuntimeException {
}
