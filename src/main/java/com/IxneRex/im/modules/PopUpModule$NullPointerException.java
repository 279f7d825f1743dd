/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.modules;

public class PopUpModule$NullPointerException extends RuntimeException {
}
