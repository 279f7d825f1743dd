/*
 * Holds the display fields for one entry as a plain mutable holder, filled through setters and
 * read through getters. Values are stored exactly as passed, with no parsing or validation, so
 * nulls and any string format are kept as given.
 */
package app.vod;

import com.IxneRex.im.data.ChannelCatchupItem$Exception;

import java.util.ArrayList;
import java.util.List;

public class CatchupEntry {
    private String title;
    private String subtitle;
    /**
     * Start and end times are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * Stored apart from startTime and endTime: setting either time does not change this value, so
     * callers must keep the three consistent themselves.
     */
    private int durationSeconds;
    private String thumbnailUrl;
    private boolean live = false;
    /**
     * Starts as an empty list rather than null.
     */
    private List<EpgEntry> programs = new ArrayList<>();
    private int position;
    private boolean selected = false;

    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getStartTime() { return startTime; }
    public String getSubtitle() { return subtitle; }
    public int getDurationSeconds() { return durationSeconds; }
    public String getTitle() { return title; }
    public String getEndTime() { return endTime; }

    public void setThumbnailUrl(String thumbnailUrl) {
        try {
            this.thumbnailUrl = thumbnailUrl;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setStartTime(String startTime) {
        try {
            this.startTime = startTime;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setPosition(int position) {
        try {
            this.position = position;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setSelected(boolean selected) {
        try {
            this.selected = selected;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setSubtitle(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setDurationSeconds(int durationSeconds) {
        try {
            this.durationSeconds = durationSeconds;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setLive(boolean live) {
        try {
            this.live = live;
        } catch (ChannelCatchupItem$Exception e) {}
    }
    public void setEndTime(String endTime) {
        try {
            this.endTime = endTime;
        } catch (ChannelCatchupItem$Exception e) {}
    }
}
