package model;

import java.util.Date;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import account.AccountInfo;

/**
 * A stored playlist (M3U, Xtream Codes or Stalker portal, or a VOD source's entry), keyed by its name (the
 * nickname the user gives it).
 */
public class Playlist extends RealmObject {

    @PrimaryKey
    private String name;
    private String m3uUrl;
    private String epgUrl;
    private String url;
    private String username;
    private String password;
    private boolean api;
    private boolean stalker;
    private String macAddress;
    private boolean premium;
    private boolean contentMedia;
    private Date lastUpdated;

    public Playlist() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getM3uUrl() { return m3uUrl; }
    public void setM3uUrl(String m3uUrl) { this.m3uUrl = m3uUrl; }

    public String getEpgUrl() { return epgUrl; }
    public void setEpgUrl(String epgUrl) { this.epgUrl = epgUrl; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public boolean getApi() { return api; }

    public boolean isStalker() { return stalker; }
    public void setStalker(boolean stalker) { this.stalker = stalker; }

    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public void setIsPremium(boolean premium) { this.premium = premium; }
    // A VOD source's entry (DataExporter sets premium): one server URL with its account, listed as an Xtream server.
    public boolean isSingleUrl() { return premium; }

    public void setContentMedia(boolean contentMedia) { this.contentMedia = contentMedia; }
    // A VOD source's entry whose source is imported (DataExporter sets it from the source's own flag).
    public boolean isImported() { return contentMedia; }

    public void setLastUpdated(Date lastUpdated) { this.lastUpdated = lastUpdated; }

    // Whether the playlist is in use, its groups, and the group last shown.
    private boolean active;
    private RealmList<String> groups = new RealmList<>();
    private String lastGroup;

    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }

    public List<String> getGroups() { return groups; }

    public String getLastGroup() { return lastGroup; }
    public void setLastGroup(String lastGroup) { this.lastGroup = lastGroup; }

    // What an import stores with the playlist (ImportCallback), the add form's fields (PlaylistAddDialog) and the
    // playlists list's (PlaylistsAdapter).
    private String prefix;
    private String suffix;
    private boolean favorite;
    private boolean hidden;
    private boolean failed;
    private boolean ignoreVod;
    private String serialNumber;
    private AccountInfo accountInfo;
    private RealmList<String> categories = new RealmList<>();
    private RealmList<String> seriesCategories = new RealmList<>();

    public void setApi(boolean api) { this.api = api; }
    public Date getLastUpdated() { return lastUpdated; }
    public void setGroups(List<String> groups) { this.groups = new RealmList<>(); this.groups.addAll(groups); }
    public String getPrefix() { return prefix; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean isFailed() { return failed; }
    public void setFailed(boolean failed) { this.failed = failed; }
    public boolean isIgnoreVod() { return ignoreVod; }
    public void setIgnoreVod(boolean ignoreVod) { this.ignoreVod = ignoreVod; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public AccountInfo getAccountInfo() { return accountInfo; }
    public void setAccountInfo(AccountInfo accountInfo) { this.accountInfo = accountInfo; }
    public List<String> getCategories() { return categories; }
    public void setCategories(List<String> categories) { this.categories = new RealmList<>(); this.categories.addAll(categories); }
    public List<String> getSeriesCategories() { return seriesCategories; }
    public void setSeriesCategories(List<String> seriesCategories) { this.seriesCategories = new RealmList<>(); this.seriesCategories.addAll(seriesCategories); }

    // An EPG source of the EPG settings (EpgSettingsDialog): its guide's URL is url; id names its programmes.
    private boolean enabled;
    private String id;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
