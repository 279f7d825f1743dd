/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.IxneRex.im.adapter;

public class ChannelListEpgDateAdapter$Exception extends RuntimeException {
}
