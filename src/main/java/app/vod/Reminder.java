package app.vod;

/**
 * A reminder set for a programme: the channel, the programme title, its start time (millis) and an id that
 * names the reminder's alarm; canceled once the user cancels that alarm.
 */
public class Reminder {

    private String channelId;
    private String channelName;
    private int id;
    private String logo;
    private String program;
    private long startTime;
    private boolean canceled;

    public Reminder() {
    }

    // A reminder of a programme of the guide; startTime is when it fires (PlayerActivity2.scheduleReminder).
    public Reminder(int id, String channelId, String channelName, String program, String logo, long startTime) {
        this.id = id;
        this.channelId = channelId;
        this.channelName = channelName;
        this.program = program;
        this.logo = logo;
        this.startTime = startTime;
    }

    public String getChannelId() { return channelId; }

    public String getChannelName() { return channelName; }

    public int getId() { return id; }

    public String getLogo() { return logo; }

    public String getProgram() { return program; }

    public long getStartTime() { return startTime; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
