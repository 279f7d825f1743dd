package downloads;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Where playback of a series stopped (episode, season, percent and position), one row per content id; stored in Realm.
public class DownloadRecord extends RealmObject {

    @PrimaryKey
    private String contentId;
    private String episodeKey;
    private int episodeIndex;
    private int seasonIndex;
    private int progress;
    private long position;

    public DownloadRecord() {
    }

    public void setContentId(String contentId) { this.contentId = contentId; }

    public void setEpisodeKey(String episodeKey) { this.episodeKey = episodeKey; }

    public void setEpisodeIndex(int episodeIndex) { this.episodeIndex = episodeIndex; }

    public void setSeasonIndex(int seasonIndex) { this.seasonIndex = seasonIndex; }

    public void setProgress(int progress) { this.progress = progress; }

    public void setPosition(long position) { this.position = position; }
}
