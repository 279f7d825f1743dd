/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.guides;

public class CatchupGuideFragment$IOException extends RuntimeException {
}
