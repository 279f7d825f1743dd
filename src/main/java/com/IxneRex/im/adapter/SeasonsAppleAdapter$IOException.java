/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.adapter;

public class SeasonsAppleAdapter$IOException extends RuntimeException {
}
