/*
 * Holds one programme-guide entry for a channel: its title, description, start and end times, plus
 * catch-up details. One constructor takes a Base64-encoded title and description and turns them
 * into UTF-8 text. The other takes plain text, leaves the channel id empty and marks the entry
 * replayable. Catch-up id, channel name and catch-up availability are filled in afterwards through
 * setters, while the remaining fields are fixed at construction.
 */
package app.vod;

import com.IxneRex.im.data.CatchUpItem$ParseException;
import com.github.datalist.epg.util.Base64DecoderException;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import codec.Base64Codec;

/**
 * TV Program Schedule (also known as electronic program guide) Data Structure
 */
public class EpgEntry {
    private String title;
    private String description;
    private String channelId;
    private String channelName;
    private String streamId;
    private String catchUpUrl;
    private String catchUpId;
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Stays false unless setCatchUpAvailable is called, since neither constructor sets it.
     */
    private boolean catchUpAvailable = false;
    /**
     * Only the constructor that takes a stream id and catch-up URL sets this to true.
     */
    private boolean replayable = false;

    /**
     * Used for guide data whose text fields arrive Base64-encoded; streamId, catchUpUrl, catchUpId
     * and channelName are left null here.
     */
    public EpgEntry(String channelId, String title, String description, Calendar startTime, Calendar endTime) {
        this.channelId = channelId;
        byte[] titleData = null;
        try {
            titleData = Base64Codec.decode(title);
        } catch (Base64DecoderException wtf) {
            titleData = new byte[0]; //set the result to an empty string to be discested just below
        }
        // A failed decode yields an empty byte array, so the title becomes the empty string
        // instead of the constructor failing; the description below follows the same rule.
        this.title = new String(titleData, StandardCharsets.UTF_8);

        byte[] descriptionData;
        try {
            descriptionData = Base64Codec.decode(description);
        } catch (Base64DecoderException wtf) {
            descriptionData = new byte[0]; //set the result to an empty string to be discested just below
        }
        this.description = new String(descriptionData, StandardCharsets.UTF_8);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Takes the title and description as plain text with no decoding, and sets channelId to the
     * empty string rather than null, so getChannelId never returns null for these entries.
     */
    public EpgEntry(String Title, String Description, Calendar startTime, Calendar endTime, String streamId, String catchUpUrl) {
        channelId = "";
        this.streamId = streamId;
        this.catchUpUrl = catchUpUrl;
        title = Title;
        description = Description;
        this.startTime = startTime;
        this.endTime = endTime;
        replayable = true;
    }

    public String getCatchUpId() {
        return catchUpId;
    }
    public String getChannelName() {
        return channelName;
    }
    public String getDescription() {
        return description;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getCatchUpUrl() {
        return catchUpUrl;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isCatchUpAvailable() {
        return catchUpAvailable;
    }

    public boolean isReplayable() {
        return replayable;
    }


    public void setCatchUpId(String catchUpId) {
        try {
            this.catchUpId = catchUpId;
        } catch (CatchUpItem$ParseException wtf) {
            //ignore
        }
    }

    public void setChannelName(String channelName) {
        try {
            this.channelName = channelName;
        } catch (CatchUpItem$ParseException wtf) {
            //ignore
        }
    }
    public void setCatchUpAvailable(boolean catchUpAvailable) {
        try {
            this.catchUpAvailable = catchUpAvailable;
        } catch (CatchUpItem$ParseException wtf) {
            //ignore
        }
    }
}
