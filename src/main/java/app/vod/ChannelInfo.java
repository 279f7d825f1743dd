package app.vod;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

// A channel published on the TV home screen: its id in the TV provider, its programs and who published it.
// For a movies or series channel also the source (channelName) and the group (category) it shows.
public class ChannelInfo extends RealmObject {

    @PrimaryKey
    private long channelId;
    private String name;
    private RealmList<ChannelEntry> entries = new RealmList<>();
    private String owner;
    private String channelName;
    private boolean series;
    private String groupName;

    public ChannelInfo() {
    }

    public ChannelInfo(String name, long channelId, List<ChannelEntry> entries, String owner) {
        this.name = name;
        this.channelId = channelId;
        this.entries.addAll(entries);
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getOwner() {
        return owner;
    }

    public List<ChannelEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<ChannelEntry> entries) {
        this.entries = new RealmList<>();
        this.entries.addAll(entries);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    // The group the channel shows; VODUpdateWorker queries the channel's movies or series by it.
    public String getGroupName() {
        return groupName;
    }

    public void setSeries(boolean series) {
        this.series = series;
    }

    // Whether the channel shows series (VODUpdateWorker then reloads Series, else VodItem).
    public boolean isSeries() {
        return series;
    }
}
