package app.vod;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

// One program published on a home-screen channel: its id in the TV provider and the guide slots it was made from.
public class ChannelEntry extends RealmObject {

    @PrimaryKey
    private long programId;
    private RealmList<String> titles = new RealmList<>();
    private RealmList<Long> startTimes = new RealmList<>();
    private RealmList<Long> endTimes = new RealmList<>();

    public ChannelEntry() {
    }

    public ChannelEntry(long programId, List<String> titles, List<Long> startTimes, List<Long> endTimes) {
        this.programId = programId;
        this.titles.addAll(titles);
        this.startTimes.addAll(startTimes);
        this.endTimes.addAll(endTimes);
    }

    public long getProgramId() {
        return programId;
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<Long> getStartTimes() {
        return startTimes;
    }

    public List<Long> getEndTimes() {
        return endTimes;
    }
}
