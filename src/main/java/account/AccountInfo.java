/*
 * Holds an account's details as plain strings plus a trial flag, each with a getter and setter
 * that store and return the value without checks or conversion, so the connection limit and expiry
 * date stay as text for callers to parse.
 */
package account;

// An Xtream account as the panel reports it (user_info, server_info), kept with the playlist it belongs to.
public class AccountInfo {

    private String maxConnections;
    private String expDate;
    private String status;
    private String username;
    private String password;
    /**
     * A boolean field starts false, so an account counts as not a trial until setTrial(true) is
     * called; the string fields start null.
     */
    private boolean trial;
    private String playlistName;
    private String timezone;

    public String getMaxConnections() { return maxConnections; }
    public void setMaxConnections(String maxConnections) { this.maxConnections = maxConnections; }

    public String getExpDate() { return expDate; }
    public void setExpDate(String expDate) { this.expDate = expDate; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public boolean isTrial() { return trial; }
    public void setTrial(boolean trial) { this.trial = trial; }

    public String getPlaylistName() { return playlistName; }
    public void setPlaylistName(String playlistName) { this.playlistName = playlistName; }

    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
}
