/*
 * Subclass of ApiConstants whose two callbacks, one for a data record and one for an episode
 * selection, do nothing.
 */
package com.IxneRex.im;

import app.player.ApiConstants;

import app.vod.DataRecord;
import app.vod.Episode;
import app.vod.VodItem;

public class ToggleListener extends ApiConstants{
  public void onDataRecord(DataRecord data) {
  }
  public void onEpisodeSelected(VodItem vodItem, Episode episode, boolean flag, int index) {
  }
}
