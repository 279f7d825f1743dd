/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.IxneRex.im;

public class CatchupActivity$ArrayOutOfBoundsException extends RuntimeException {

}
