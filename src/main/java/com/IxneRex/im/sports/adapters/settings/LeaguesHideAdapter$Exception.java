/*
 * Defines an unchecked exception with no fields, constructors or methods of its own.
 */
package com.IxneRex.im.sports.adapters.settings;

public class LeaguesHideAdapter$Exception extends RuntimeException {
}
