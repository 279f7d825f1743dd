/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.home;

public class FavHomeActivity$ArrayOutOfBoundsException extends RuntimeException {
}
