/*
 * Holds one fixture as SportsParser reads it from a date document. Its text fields come from the
 * parser as given, with missing keys already turned into empty strings. The two scores and the
 * channel list may be null. The constructor does not set the start date.
 */
package sportsdata;

import java.util.Date;
import java.util.List;

// A fixture of a league on a date: its teams' title, its start, status and score, and the channels that show it.
public class Fixture {
    private String title;
    private String subtitle;
    private String description;
    private String startTime;
    /**
     * Null until setStartDate is called; startTime keeps the document's own text.
     */
    private Date startDate;
    private String status;
    private String stadium;
    private String league;
    private String imageUrl;
    private String logoUrl;
    /**
     * The parser casts these without a default, so they are null when the document lacks them,
     * unlike the other text fields.
     */
    private String firstScore;
    private String secondScore;
    /**
     * The list reference is kept as passed, so later changes to it show through getChannels;
     * SportsParser passes its own copy or null.
     */
    private List<String> channels;

    public Fixture(String title, String subtitle, String description, String startTime, String status, String stadium,
                   String league, String imageUrl, String logoUrl, String firstScore, String secondScore,
                   List<String> channels) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.startTime = startTime;
        this.status = status;
        this.stadium = stadium;
        this.league = league;
        this.imageUrl = imageUrl;
        this.logoUrl = logoUrl;
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.channels = channels;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getDescription() { return description; }
    public String getStartTime() { return startTime; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public String getStatus() { return status; }
    public String getStadium() { return stadium; }
    public String getLeague() { return league; }
    public String getImageUrl() { return imageUrl; }
    public String getLogoUrl() { return logoUrl; }
    public String getFirstScore() { return firstScore; }
    public String getSecondScore() { return secondScore; }
    public List<String> getChannels() { return channels; }
}
