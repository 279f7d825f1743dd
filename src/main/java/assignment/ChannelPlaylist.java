package assignment;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

// An EPG assigned by hand to a channel of a playlist (the EPG source and programme id); stored in Realm and
// applied again when the playlist is imported again.
public class ChannelPlaylist extends RealmObject {

    private String channelPlaylistName;
    @RealmField(name = "channelName")
    private String channelId;
    private String sourceId;
    private String programId;

    public ChannelPlaylist() {
    }

    public String getChannelId() { return channelId; }

    public String getSourceId() { return sourceId; }

    public String getProgramId() { return programId; }

    // Removes the assignment.
    public void unlink() {
        deleteFromRealm();
    }
}
