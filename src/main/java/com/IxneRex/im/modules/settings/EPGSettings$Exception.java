/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.modules.settings;

public class EPGSettings$Exception extends RuntimeException {
}
