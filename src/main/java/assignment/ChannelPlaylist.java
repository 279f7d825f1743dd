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

    // The channel menu's EPG assignment (PlayerActivity2.saveItem): the channel's playlist and name, the EPG's source and id.
    public ChannelPlaylist(String channelPlaylistName, String channelId, String sourceId, String programId) {
        this.channelPlaylistName = channelPlaylistName;
        this.channelId = channelId;
        this.sourceId = sourceId;
        this.programId = programId;
    }

    public String getChannelId() { return channelId; }

    public String getSourceId() { return sourceId; }

    public String getProgramId() { return programId; }

    // Removes the assignment.
    public void unlink() {
        deleteFromRealm();
    }
}
