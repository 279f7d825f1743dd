/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.modules.settings;

public class AdvancedPlaybackSettings$ParseException extends RuntimeException {
}
