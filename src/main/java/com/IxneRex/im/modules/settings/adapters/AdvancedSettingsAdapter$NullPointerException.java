/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.modules.settings.adapters;

public class AdvancedSettingsAdapter$NullPointerException extends RuntimeException {
}
