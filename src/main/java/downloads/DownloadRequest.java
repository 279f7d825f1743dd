package downloads;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Where playback of a movie stopped (percent and position), one row per content id; stored in Realm.
public class DownloadRequest extends RealmObject {

    @PrimaryKey
    private String contentId;
    private int progress;
    private long position;

    public DownloadRequest() {
    }

    public void setContentId(String contentId) { this.contentId = contentId; }

    public void setProgress(int progress) { this.progress = progress; }

    public void setPosition(long position) { this.position = position; }
}
