package app.vod;

import java.util.Calendar;

/**
 * A scheduled recording of a programme: the channel, the programme, its start and end, the file it records to
 * (or, for a NAS recording, the share it records to), and whether it was canceled or stopped.
 */
public class Recording {

    private String channelId;
    private String channelUrl;
    private int id;
    private String name;
    private String program;
    private String logo;
    private Calendar startTime;
    private Calendar endTime;
    private String filePath;
    private boolean nas;
    private String nasDomain;
    private String nasFileName;
    private String nasFolder;
    private String nasHostName;
    private String nasPassword;
    private String nasShareName;
    private String nasUsername;
    private boolean canceled;
    private boolean stopped;
    private String description;

    public Recording() {
    }

    // A programme of the guide to record from the channel's stream into filePath (PlayerActivity2.scheduleRecording).
    public Recording(int id, String channelId, String channelUrl, String name, String program, String description,
                     String logo, Calendar startTime, Calendar endTime, String filePath) {
        this.id = id;
        this.channelId = channelId;
        this.channelUrl = channelUrl;
        this.name = name;
        this.program = program;
        this.description = description;
        this.logo = logo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.filePath = filePath;
    }

    // The programme's description (the recordings screen shows it on the focused row).
    public String getDescription() { return description; }

    public String getChannelId() { return channelId; }

    public String getChannelUrl() { return channelUrl; }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getProgram() { return program; }

    public String getLogo() { return logo; }

    public Calendar getStartTime() { return startTime; }

    public Calendar getEndTime() { return endTime; }

    public String getFilePath() { return filePath; }

    public boolean isNas() { return nas; }

    public String getNasDomain() { return nasDomain; }

    public String getNasFileName() { return nasFileName; }

    public String getNasFolder() { return nasFolder; }

    public String getNasHostName() { return nasHostName; }

    public String getNasPassword() { return nasPassword; }

    public String getNasShareName() { return nasShareName; }

    public String getNasUsername() { return nasUsername; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean canceled) { this.canceled = canceled; }

    public boolean isStopped() { return stopped; }

    public void setStopped(boolean stopped) { this.stopped = stopped; }
}
