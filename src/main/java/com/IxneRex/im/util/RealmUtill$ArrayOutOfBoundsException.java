/*
 * Defines an unchecked exception that extends RuntimeException and adds nothing.
 */
package com.IxneRex.im.util;

public class RealmUtill$ArrayOutOfBoundsException extends RuntimeException {
}
