/*
 * Unchecked exception that declares no members of its own.
 */
package com.IxneRex.im;

public class DataViewModel$Exception extends RuntimeException {
}
