/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.modules.settings.adapters;

public class ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
