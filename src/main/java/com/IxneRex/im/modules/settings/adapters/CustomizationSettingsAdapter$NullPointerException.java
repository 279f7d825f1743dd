/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.modules.settings.adapters;

public class CustomizationSettingsAdapter$NullPointerException extends RuntimeException {
}
