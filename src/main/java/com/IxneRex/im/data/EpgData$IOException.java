/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.data;

public class EpgData$IOException extends RuntimeException {
}
