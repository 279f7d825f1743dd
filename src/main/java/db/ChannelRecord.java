package db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// The content played (its id as title) with the document id of its channel; stored in Realm.
public class ChannelRecord extends RealmObject {

    @PrimaryKey
    private String title;
    private String docId;

    public ChannelRecord() {
    }

    public void setTitle(String title) { this.title = title; }

    public void setDocId(String docId) { this.docId = docId; }
}
