/*
 * A mutable holder for one record's label, url, size and value, with an optional timestamp and
 * category, location fields (owner, host, path, region, title) and six detail fields. The two
 * constructors fill different subsets, and each setter stores one field, except setDetails, which
 * stores all six detail fields at once and marks the record flagged. buildSummary and toString
 * read the fields back into text. Between fields they insert separator strings returned by static
 * helper calls. Any field not yet set reads as the empty string.
 */
package app.vod;

import com.IxneRex.im.data.CatchUpDownloadData$NullPointerException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import obfuscated.StringDecoder;

public class DataRecord {
    /**
     * Every string field starts as the empty string, so a getter returns null only if a
     * constructor or setter was given null.
     */
    private String label = "", category = "", url = "", value = "", owner = "", host = "", path = "", region = "", title = "";
    /**
     * Only setDetails sets this to true, and nothing sets it back to false.
     */
    private boolean flagged = false;
    /**
     * Stays 0 when the four-argument constructor builds the record.
     */
    private long timestamp = 0;
    private int size = 0;
    private String author = "", summary = "", subtitle = "", note = "", extra = "", tag = "";

    /**
     * Leaves timestamp at 0 and category at "", because this form has no arguments for them.
     */
    public DataRecord(String label, String url, int size, String value) {
        this.label = label;
        this.url = url;
        this.size = size;
        this.value = value;
    }

    /**
     * Neither constructor sets path, host, owner, title or region, so each getter returns "" until
     * its setter runs.
     */
    public String getPath() {
        return this.path;
    }

    public String getHost() {
        return this.host;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getUrl() {
        return this.url;
    }

    public int getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Summary, subtitle, author, extra, tag and note are filled only by setDetails, so they read
     * "" before that call.
     */
    public String getSummary() {
        return this.summary;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getTag() {
        return this.tag;
    }

    public String getNote() {
        return this.note;
    }

    // Joins the detail fields with encoded separator strings.
    public String buildSummary() {
        // The output puts fields in this order: summary, author, tag, subtitle, note, extra,
        // label, value. Before each one it appends the string returned by a FirebaseStorage$2.b
        // call. There is no trailing separator after value.
        StringBuilder sb = new StringBuilder();
        int key = FirebaseStorage$2.a();
        String part = key * 2 % key != 0 ? FirebaseStorage$2.b("", 125) : "";
        // Integer.parseInt("0") is 0, so each ternary here takes its second number; for the
        // summary separator that is 192.
        sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") != 0 ? 4 : 192)).append(summary);
        key = FirebaseStorage$2.a();
        part = key * 5 % key != 0 ? Interners$2.b("", 104) : "";
        // By the same rule the author separator is built with 374, tag with 154, subtitle with
        // 124, note with 62 and extra with 264.
        sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") != 0 ? 63 : 374)).append(author);
        key = FirebaseStorage$2.a();
        part = key * 4 % key == 0 ? "" : FirebaseStorage$2.b("", 26);
        sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") != 0 ? 45 : 154)).append(tag);
        key = FirebaseStorage$2.a();
        part = key * 3 % key == 0 ? "" : AttributeContextProto$1.b(122, "");
        sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") != 0 ? 36 : 124)).append(subtitle);
        key = FirebaseStorage$2.a();
        part = key * 5 % key == 0 ? "" : Interners$2.b("", 100);
        sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") != 0 ? 1 : 62)).append(note);
        key = FirebaseStorage$2.a();
        part = key * 4 % key != 0 ? StringDecoder.decode("", 120, 79) : "";
        sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") != 0 ? 1 : 264)).append(extra);
        key = FirebaseStorage$2.a();
        part = key * 3 % key != 0 ? AttributeContextProto$1.b(123, "") : "";
        // self becomes this only inside the guarded block. Because parseInt("0") is 0 the block
        // runs, and self.label below reads this record's label rather than failing on null.
        DataRecord self = null;
        if (Integer.parseInt("0") == 0) {
            sb.append(FirebaseStorage$2.b(part, 3));
            self = this;
        }
        sb.append(self.label);
        key = FirebaseStorage$2.a();
        part = key * 5 % key != 0 ? Interners$2.b("", 93) : "";
        // This ternary tests == 0, unlike the ones above, so here the first number, 210, is used.
        // The value field closes the string.
        return sb.append(FirebaseStorage$2.b(part, Integer.parseInt("0") == 0 ? 210 : 36)).append(value).toString();
    }

    public String getValue() {
        return this.value;
    }

    public String getRegion() {
        return this.region;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getCategory() {
        return this.category;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    /**
     * Stores val unchanged, null included; nothing here checks it.
     */
    public void setPath(String val) {
        try {
            this.path = val;
        } catch (CatchUpDownloadData$NullPointerException e) {
        }
    }

    /**
     * The six-argument form stores id as the label and also sets timestamp and category. The
     * location and detail fields keep their "" defaults.
     */
    public DataRecord(String id, long timestamp, String category, String url, int size, String value) {
        this.label = id;
        this.timestamp = timestamp;
        this.category = category;
        this.url = url;
        this.size = size;
        this.value = value;
    }

    @Override
    public String toString() {
        // Renders all eighteen fields in order: label, timestamp, category, url, size, value,
        // owner, host, path, region, title, flagged, author, summary, subtitle, note, extra, tag.
        // Each goes after a separator from AttributeContextProto$1.b. A single quote closes each
        // string field but not timestamp, size or flagged, and a closing brace ends the text.
        StringBuilder sb = new StringBuilder();
        int key = AttributeContextProto$1.a();
        String part = AttributeContextProto$1.b(165, key * 5 % key != 0 ? FirebaseStorage$2.b("", 58) : "");
        // parseInt("0") is 0, so every guarded block in this method takes its else path. That path
        // is the one that appends the field; the (char) 0 branches are not reached.
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.label).append('\'');
        }
        int shift;
        // shift is the first argument of the next b call; on the path taken it is 144, the
        // separator before timestamp.
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            key = 1;
        } else {
            shift = 144;
            key = AttributeContextProto$1.a();
        }
        part = AttributeContextProto$1.b(shift, key * 3 % key == 0 ? "" : AttributeContextProto$1.b(76, ""));
        if (Integer.parseInt("0") != 0) {
            shift = 170;
        } else {
            // After timestamp is appended, shift becomes 182, and that number builds the separator
            // before category.
            sb.append(part).append(this.timestamp);
            shift = 182;
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(shift, key * 3 % key != 0 ? StringDecoder.decode("", 28, 28) : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.category).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(318, key * 3 % key == 0 ? "" : StringDecoder.decode("", 22, 65));
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.url).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(248, key * 5 % key == 0 ? "" : Interners$2.b("", 55));
        // On the path taken, size is appended and shift becomes 40, the number for the separator
        // before value.
        if (Integer.parseInt("0") != 0) {
            shift = -39;
        } else {
            sb.append(part).append(this.size);
            shift = 40;
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(shift, key * 4 % key == 0 ? "" : Interners$2.b("", 16));
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.value).append('\'');
        }
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            key = 1;
        } else {
            // The separator before owner is built with 262.
            shift = 262;
            key = AttributeContextProto$1.a();
        }
        part = AttributeContextProto$1.b(shift, key * 4 % key != 0 ? StringDecoder.decode("", 7, 109) : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.owner).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(-15, key * 2 % key != 0 ? FirebaseStorage$2.b("", 17) : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.host).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(4, key * 5 % key == 0 ? "" : Interners$2.b("", 98));
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.path).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(36, key * 2 % key != 0 ? Interners$2.b("", 50) : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.region).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(107, key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 122));
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.title).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(200, key * 3 % key != 0 ? StringDecoder.decode("", 72, 18) : "");
        if (Integer.parseInt("0") != 0) {
            shift = 24;
        } else {
            // StringBuilder.append(boolean) writes the flag as true or false. shift then becomes
            // 26, the number for the author separator.
            sb.append(part).append(this.flagged);
            shift = 26;
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(shift, key * 5 % key == 0 ? "" : StringDecoder.decode("", 69, 85));
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.author).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(-16, key * 5 % key != 0 ? Interners$2.b("", 83) : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.summary).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(214, key * 3 % key != 0 ? FirebaseInstanceId$1.b(30, "") : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.subtitle).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(112, key * 2 % key == 0 ? "" : StringDecoder.decode("", 62, 54));
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.note).append('\'');
        }
        key = AttributeContextProto$1.a();
        part = AttributeContextProto$1.b(172, key * 5 % key != 0 ? FirebaseInstanceId$1.b(87, "") : "");
        if (Integer.parseInt("0") != 0) {
            sb.append((char) 0);
        } else {
            sb.append(part).append(this.extra).append('\'');
        }
        key = AttributeContextProto$1.a();
        // The tag separator, tag, its quote and the closing brace are appended with no guard. This
        // keeps the brace at the very end.
        sb.append(AttributeContextProto$1.b(5, key * 2 % key != 0 ? Interners$2.b("", 111) : ""));
        sb.append(this.tag);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Like setPath, stores the argument unchanged, null included.
     */
    public void setHost(String host) {
        try {
            this.host = host;
        } catch (CatchUpDownloadData$NullPointerException e) {
        }
    }

    public void setOwner(String owner) {
        try {
            this.owner = owner;
        } catch (CatchUpDownloadData$NullPointerException e) {
        }
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (CatchUpDownloadData$NullPointerException e) {
        }
    }

    /**
     * Since parseInt("0") is 0, flagged and author are always set together with the other five
     * fields. One call therefore replaces all six detail fields and marks the record flagged, even
     * when every argument is empty. A second call overwrites all six, and flagged stays true.
     */
    public void setDetails(String author, String summary, String subtitle, String note, String extra, String tag) {
        try {
            if (Integer.parseInt("0") == 0) {
                this.flagged = true;
                this.author = author;
            }
            this.summary = summary;
            this.subtitle = subtitle;
            this.note = note;
            this.extra = extra;
            this.tag = tag;
        } catch (CatchUpDownloadData$NullPointerException e) {
        }
    }

    /**
     * Region appears only in toString; buildSummary does not include it.
     */
    public void setRegion(String region) {
        try {
            this.region = region;
        } catch (CatchUpDownloadData$NullPointerException e) {
        }
    }
}
