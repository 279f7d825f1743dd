/*
 * Defines an empty RuntimeException subclass with only a default constructor.
 */
package com.IxneRex.im.sports.adapters;

public class DatesAdapter$Exception extends RuntimeException {
}
