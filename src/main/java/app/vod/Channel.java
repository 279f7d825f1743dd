/*
 * Models one channel as a Realm object whose fields are read and written through short accessor
 * methods, with public getters and setters that wrap those accessors and drop any
 * ChannelData$ParseException. Each of the three constructors first gives every field but note,
 * selected and position a default of empty string, zero, false or a new EpgProgram. Two of them
 * then fill a subset of fields from a Parcel or from another Channel. Only key, channel name,
 * description, thumbnail and url travel through a Parcel, in that order on both the write and the
 * read side. Channels sort by channel name, the current program name is picked from the attached
 * EpgProgram through AppUtils, and toString assembles labelled field values.
 */
package app.vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.IxneRex.im.data.ChannelData$ParseException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.q1_2;
import io.realm.internal.RealmObjectProxy;

import app.backup.AppUtils;
import obfuscated.StringDecoder;

/**
 * Comparable is used raw, so compareTo receives an Object and casts it to Channel; passing any
 * other type throws ClassCastException.
 */
public class Channel extends RealmObject implements Parcelable, Comparable, q1_2 {

    /**
     * Stored under the Realm column name "id", so renaming the Java field leaves the stored column
     * unchanged; written by z0 and read by g.
     */
    @RealmField(name = "id")
    private String key;

    /**
     * The sort key for compareTo and compareChannelName; read through e().
     */
    private String channelName;

    private String name;

    private String description;

    private String thumbnail;

    private String avatarUrl;

    /**
     * Has no accessor pair like the other fields: it is assigned directly, reset to "" by every
     * constructor, and neither parcelled nor copied by the copy constructor.
     */
    private String sessionToken;

    /**
     * Not given a default by the constructors, so it starts false; only u2 writes it, and both the
     * copy constructor and setDescriptionSelected call it with true.
     */
    private boolean selected;

    private String tag;

    private String author;

    private String category;

    private String source;

    private String url;

    /**
     * Also left out of the constructors' defaults, so it starts at 0 and changes only through G2,
     * which setPosition calls.
     */
    private int position;

    private int rank;

    private int weight;

    private int priority;

    private int level;

    private int count;

    private String label;

    private String summary;

    private String caption;

    private String footer;

    private String title;

    /**
     * Stored under column "mEpgData"; the constructors start it as a new EpgProgram, but setItems
     * or q3 with null stores null, which getItemsOrEmpty then covers.
     */
    @RealmField(name = "mEpgData")
    private EpgProgram items;

    private boolean visible;

    private boolean pinned;

    private boolean flagged;

    private boolean archived;

    private boolean hidden;

    private boolean enabled;

    /**
     * Stored under column "playlistName"; reached through h and f, or setContent and getContent.
     */
    @RealmField(name = "playlistName")
    private String content;

    /**
     * Primary key stored as "primary_key"; unlike the other strings it gets no default in any
     * constructor, so a new Channel holds null here until setNote or c0 runs.
     */
    @PrimaryKey
    @RealmField(name = "primary_key")
    private String note;

    /**
     * Each short-named method reads or writes exactly one field with no checks; the public getters
     * and setters further down call these instead of touching fields.
     */
    @Override
    public boolean v2() {
        return this.selected;
    }

    @Override
    public boolean A5() {
        return this.hidden;
    }

    /**
     * Writes the primary key, not the "id" column; any ChannelData$ParseException is caught and
     * ignored, as in every public setter in this class.
     */
    public void setNote(String s) {
        try {
            c0(s);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    @Override
    public int r() {
        return this.priority;
    }

    @Override
    public void L5(String str) {
        this.label = str;
    }

    @Override
    public String e() {
        return this.channelName;
    }

    public Channel() {
        // Injects the Realm object context first when this instance is a Realm proxy, so it is in
        // place before the accessor calls that set the defaults.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) (Object) this).realm$injectObjectContext();
        // Defaults go through the accessors rather than direct field writes; after this block
        // strings are "", numbers 0 and flags false, while selected, position and note keep their
        // Java defaults.
        B("");
        x2("");
        // The only field assigned directly in the constructors, since it has no accessor.
        this.sessionToken = "";
        S(false);
        I2(false);
        h("");
        z0("");
        c("");
        Q1("");
        g0("");
        M("");
        S3("");
        H5(0);
        // Gives each new channel its own empty program object, so getItemsOrEmpty does not reach
        // its null branch for a freshly built channel.
        q3(new EpgProgram());
        A(false);
        Z0(0);
        t3(false);
        J2(false);
        L5("");
        c1("");
        F1("");
        p2("");
        P3(0);
        r4("");
        K3("");
        i3("");
        q4("");
        I0(0);
        p3(false);
        d4(0);
    }

    /**
     * Rebuilds a channel written by writeToParcel: after the same defaults, it reads five strings;
     * every other field keeps its default, including a null primary key.
     */
    protected Channel(Parcel in) {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) (Object) this).realm$injectObjectContext();
        B("");
        x2("");
        this.sessionToken = "";
        S(false);
        I2(false);
        h("");
        z0("");
        c("");
        Q1("");
        g0("");
        M("");
        S3("");
        H5(0);
        q3(new EpgProgram());
        A(false);
        Z0(0);
        t3(false);
        J2(false);
        L5("");
        c1("");
        F1("");
        p2("");
        P3(0);
        r4("");
        K3("");
        i3("");
        q4("");
        I0(0);
        p3(false);
        d4(0);
        // The order must match writeToParcel (key, channel name, description, thumbnail, url);
        // reading in any other order would put values into the wrong fields.
        z0(in.readString());
        c(in.readString());
        g0(in.readString());
        M(in.readString());
        S3(in.readString());
    }

    /**
     * Copies a chosen subset of the source: key, channel name, description, thumbnail, url,
     * program, tag, author, weight, rank, name, enabled, avatar URL and content. Session token,
     * title, label, priority, position, level, other flags and the note keep this object's
     * defaults, so the copy has no primary key until setNote runs.
     */
    public Channel(Channel channel) {  //cloning
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) (Object) this).realm$injectObjectContext();
        B("");
        x2("");
        this.sessionToken = "";
        S(false);
        I2(false);
        h("");
        z0("");
        c("");
        Q1("");
        g0("");
        M("");
        S3("");
        H5(0);
        q3(new EpgProgram());
        A(false);
        Z0(0);
        t3(false);
        J2(false);
        L5("");
        c1("");
        F1("");
        p2("");
        P3(0);
        r4("");
        K3("");
        i3("");
        q4("");
        I0(0);
        p3(false);
        d4(0);
        z0(channel.getKey());
        c(channel.getChannelName());
        g0(channel.getDescription());
        M(channel.getThumbnail());
        S3(channel.getUrl());
        // Takes the source's program, or a new empty EpgProgram when the source holds null; null
        // comes back only if getItemsOrEmpty catches ChannelData$ParseException.
        q3(channel.getItemsOrEmpty());
        // Every copy is marked selected, whatever the source's own selected flag is.
        u2(true);
        r4(channel.getTag());
        K3(channel.getAuthor());
        I0(channel.getWeight());
        P3(channel.getRank());
        B(channel.getName());
        S(channel.isEnabled());
        x2(channel.getAvatarUrl());
        h(channel.getContent());
    }

    @Override
    public String f() {
        return this.content;
    }

    @Override
    public void H5(int i) {
        this.count = i;
    }

    @Override
    public String E() {
        return this.description;
    }

    @Override
    public String e5() {
        return this.label;
    }

    @Override
    public int E5() {
        return this.weight;
    }

    @Override
    public void x2(String str) {
        this.avatarUrl = str;
    }

    @Override
    public void S(boolean z) {
        this.enabled = z;
    }

    @Override
    public void S3(String str) {
        this.url = str;
    }

    @Override
    public void M(String str) {
        this.thumbnail = str;
    }

    @Override
    public String U0() {
        return this.tag;
    }

    @Override
    public void r4(String str) {
        this.tag = str;
    }

    @Override
    public String O4() {
        return this.source;
    }

    @Override
    public void Q1(String str) {
        this.title = str;
    }

    @Override
    public void p3(boolean z) {
        this.flagged = z;
    }

    @Override
    public void Z0(int i) {
        this.level = i;
    }

    @Override
    public void i3(String str) {
        this.category = str;
    }

    @Override
    public void B(String str) {
        this.name = str;
    }

    @Override
    public void I2(boolean z) {
        this.visible = z;
    }

    @Override
    public void G2(int i) {
        this.position = i;
    }

    @Override
    public void u2(boolean z) {
        this.selected = z;
    }

    @Override
    public void J2(boolean z) {
        this.hidden = z;
    }

    @Override
    public void q3(EpgProgram epgItemProgram) {
        this.items = epgItemProgram;
    }

    @Override
    public void P3(int i) {
        this.rank = i;
    }

    @Override
    public void h(String str) {
        this.content = str;
    }

    @Override
    public void I0(int i) {
        this.weight = i;
    }

    @Override
    public void t3(boolean z) {
        this.archived = z;
    }

    @Override
    public String D4() {
        return this.author;
    }

    @Override
    public void c1(String str) {
        this.summary = str;
    }

    @Override
    public void g0(String str) {
        this.description = str;
    }

    @Override
    public void q4(String str) {
        this.source = str;
    }

    @Override
    public void z0(String str) {
        this.key = str;
    }

    @Override
    public void p2(String str) {
        this.footer = str;
    }

    @Override
    public void d4(int i) {
        this.priority = i;
    }

    @Override
    public String t() {
        return this.name;
    }

    @Override
    public void A(boolean z) {
        this.pinned = z;
    }

    @Override
    public void K3(String str) {
        this.author = str;
    }

    @Override
    public String O1() {
        return this.avatarUrl;
    }

    @Override
    public String j2() {
        return this.url;
    }

    @Override
    public EpgProgram T2() {
        return this.items;
    }

    @Override
    public void F1(String str) {
        this.caption = str;
    }

    @Override
    public int c5() {
        return this.count;
    }

    @Override
    public boolean E4() {
        return this.flagged;
    }

    @Override
    public void c(String str) {
        this.channelName = str;
    }

    @Override
    public int S0() {
        return this.position;
    }

    @Override
    public String T3() {
        return this.category;
    }

    @Override
    public String D0() {
        return this.thumbnail;
    }

    @Override
    public String s3() {
        return this.title;
    }

    @Override
    public int K0() {
        return this.level;
    }

    @Override
    public int u4() {
        return this.rank;
    }

    @Override
    public boolean w() {
        return this.pinned;
    }

    @Override
    public String g() {
        return this.key;
    }

    @Override
    public boolean J4() {
        return this.archived;
    }

    @Override
    public String p4() {
        return this.summary;
    }

    @Override
    public boolean t4() {
        return this.visible;
    }

    @Override
    public String V2() {
        return this.footer;
    }

    @Override
    public String J3() {
        return this.caption;
    }

    @Override
    public boolean n0() {
        return this.enabled;
    }

    @Override
    public String m0() {
        return this.note;
    }

    @Override
    public void c0(String str) {
        this.note = str;
    }

    /**
     * Writes the "id" column; the primary key is set separately through setNote.
     */
    public void setKey(final String key) {
        try {
            z0(key);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getKey() {
        return g();
    }

    public void setChannelName(final String channelName) {
        try {
            c(channelName);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    /**
     * Sets selected to true before storing the description, so if g0 threw
     * ChannelData$ParseException the flag would already be true while the description stays
     * unchanged.
     */
    public void setDescriptionSelected(final String description) {
        try {
            u2(true);
            g0(description);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getChannelName() {
        return e();
    }

    public String getDescription() {
        return E();
    }

    public String getUrl() {
        return j2();
    }

    public void setThumbnail(final String thumbnail) {
        try {
            M(thumbnail);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getThumbnail() {
        return D0();
    }

    public void setTitle(final String title) {
        try {
            Q1(title);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setUrl(final String url) {
        try {
            S3(url);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setEnabled(final boolean enabled) {
        try {
            S(enabled);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public boolean isEnabled() {
        return n0();
    }

    public String getAvatarUrl() {
        return O1();
    }

    public String getTag() {
        return U0();
    }

    public String getAuthor() {
        return D4();
    }

    public void setLevel(final int level) {
        try {
            Z0(level);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setVisible(final boolean visible) {
        try {
            I2(visible);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public boolean isVisible() {
        return t4();
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Because this value is skipped by writeToParcel and by the copy constructor, it is lost
     * whenever a channel is parcelled or copied.
     */
    public void setSessionToken(final String sessionToken) {
        try {
            this.sessionToken = sessionToken;
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setPriority(final int priority) {
        try {
            d4(priority);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setArchived(final boolean archived) {
        try {
            t3(archived);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setName(final String name) {
        try {
            B(name);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getName() {
        return t();
    }

    /**
     * Orders by String.compareTo on the channel names, which is case-sensitive UTF-16 order: "Zoo"
     * sorts before "apple" because 'Z' (90) is below 'a' (97). A null name on either side raises
     * NullPointerException, which this catch does not handle; a ChannelData$ParseException gives
     * 0, treating the pair as equal.
     */
    public int compareChannelName(final Channel channel) {
        try {
            return this.getChannelName().compareTo(channel.getChannelName());
        } catch (ChannelData$ParseException channelData$ParseException) {
            return 0;
        }
    }

    public boolean isFlagged() {
        return E4();
    }

    public void setFlagged(final boolean flagged) {
        try {
            p3(flagged);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setRank(final int rank) {
        try {
            P3(rank);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public int getRank() {
        return u4();
    }

    public void setWeight(final int weight) {
        try {
            I0(weight);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public boolean isArchived() {
        return J4();
    }

    public void setPosition(final int position) {
        try {
            G2(position);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public int getWeight() {
        return E5();
    }

    // Whether the player's pop-up shows this channel in its modern layout (ChannelPopUp): no stored field of the
    // channel holds a choice of its own, so it follows the pop-up's layout chosen by the player's category.
    public boolean usesModernPopUp() {
        return true;
    }

    public boolean isPinned() {
        return w();
    }

    public int getPosition() {
        return S0();
    }

    public void setContent(final String content) {
        try {
            h(content);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getContent() {
        return f();
    }

    public String getNote() {
        return m0();
    }

    public boolean isSelected() {
        return v2();
    }

    public void setHidden(final boolean hidden) {
        try {
            J2(hidden);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setLabel(final String label) {
        try {
            L5(label);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getLabel() {
        return e5();
    }

    public void setSummary(final String summary) {
        try {
            c1(summary);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getSummary() {
        return p4();
    }

    public void setCaption(final String caption) {
        try {
            F1(caption);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getCaption() {
        return J3();
    }

    public void setFooter(final String footer) {
        try {
            p2(footer);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public String getFooter() {
        return V2();
    }

    public void setPinned(final boolean pinned) {
        try {
            A(pinned);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public void setItems(final EpgProgram items) {
        try {
            q3(items);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    public boolean isHidden() {
        return A5();
    }

    public void setAvatarUrl(final String avatarUrl) {
        try {
            x2(avatarUrl);
        } catch (ChannelData$ParseException channelData$ParseException) {
        }
    }

    /**
     * Replaces a stored null with a fresh EpgProgram that is not written back, so each such call
     * returns a different empty object and edits to it are not kept. It returns null only when
     * ChannelData$ParseException is caught.
     */
    public EpgProgram getItemsOrEmpty() {
        try {
            if (T2() == null) {
                return new EpgProgram();
            }
            return T2();
        } catch (ChannelData$ParseException channelData$ParseException) {
            return null;
        }
    }

    /**
     * Gives -1 when there is no program or it has fewer than two names, and otherwise takes the
     * slot index from AppUtils.getCurrentSlotIndex. For example, a program whose names list has
     * size 1 yields -1, as does an empty one; a caught ChannelData$ParseException yields 0
     * instead.
     */
    public int getCurrentIndex() {
        try {
            // getItemsOrEmpty is called afresh for each test, so with a null field each call
            // builds a separate empty program.
            if (this.getItemsOrEmpty() == null) return -1;
            if (this.getItemsOrEmpty().getNames().size() >= 2) {
                return AppUtils.getCurrentSlotIndex(this.getItemsOrEmpty());
            }
            return -1;
        } catch (ChannelData$ParseException channelData$ParseException) {
            return 0;
        }
    }

    /**
     * Any index other than -1 is passed straight to get on the names list, including the 0 that
     * getCurrentIndex returns after catching ChannelData$ParseException.
     */
    public String getCurrentItem() {
        int currentIndex = this.getCurrentIndex();
        if (currentIndex == -1) {
            // Fallback text is decoded at run time.
            int fallbackKey = Integer.parseInt("0") != 0 ? 1 : 208;
            int fallbackSeed = AttributeContextProto$1.a();
            // The second argument is picked by whether fallbackSeed * 4 % fallbackSeed is nonzero;
            // both choices go through AttributeContextProto$1.b with the same key.
            return AttributeContextProto$1.b(fallbackKey,
                    fallbackSeed * 4 % fallbackSeed != 0 ? Interners$2.b("", 104) : "");
        }
        return this.getItemsOrEmpty().getNames().get(currentIndex);
    }

    /**
     * Casts and defers to compareChannelName, so sorting a collection of channels orders them by
     * channel name.
     */
    @Override
    public int compareTo(final Object o) {
        try {
            return this.compareChannelName((Channel) o);
        } catch (ChannelData$ParseException channelData$ParseException) {
            return 0;
        }
    }

    /**
     * Builds the text in segments, each a label made by a helper such as Interners$2.b from a
     * numeric key, then a field value, in this order: enabled, content, note, key, channel name,
     * description, thumbnail, url, pinned, position, closed by '}'. Each string value is followed
     * by a single quote. Every Integer.parseInt("0") test yields 0, so the branch taken in each
     * segment is fixed and its key arithmetic decides the label.
     */
    @Override
    public String toString() {
        // Field labels are decoded at run time.
        StringBuilder builder = new StringBuilder();
        // The seed times a factor, modulo the seed, selects each segment's starting label; a seed
        // of 0 from Interners$2.a() would make that modulo throw ArithmeticException.
        int enabledSeed = Interners$2.a();
        int enabledRemainder = enabledSeed * 2 % enabledSeed;
        int channelNameStep = 9;
        String enabledLabel = enabledRemainder != 0 ? FirebaseStorage$2.b("", 9) : "";
        int enabledFlag = Integer.parseInt("0");
        int positionStep = 4;
        int thumbnailStep = 7;
        int noteStep = 2;
        int enabledKey;
        int enabledStep;
        if (enabledFlag != 0) {
            enabledKey = 4;
            enabledStep = 7;
        } else {
            // With enabledFlag 0 the key is 144 and enabledStep 2, so the label is appended and
            // n0() supplies the enabled value.
            enabledKey = 144;
            enabledStep = 2;
        }
        boolean pinnedValue = false;
        boolean enabledValue;
        if (enabledStep != 0) {
            builder.append(Interners$2.b(enabledLabel, enabledKey));
            enabledValue = n0();
        } else {
            enabledValue = false;
        }
        builder.append(enabledValue);

        int contentSeed = Interners$2.a();
        String contentLabel = contentSeed * 2 % contentSeed == 0 ? "" : FirebaseInstanceId$1.b(15, "");
        int contentOffset = 48;
        int contentFlag = Integer.parseInt("0");
        int urlStep = 11;
        String thumbnailText = "0";
        int positionOffset = 1;
        String contentText;
        int contentKey;
        int contentStep;
        if (contentFlag != 0) {
            contentText = "0";
            contentOffset = 0;
            contentKey = 1;
            contentStep = 11;
        } else {
            // contentFlag is 0, so key 214 plus contentOffset 48 gives 262 for the label, and the
            // nonzero contentStep of 14 sets contentTarget to this.
            contentKey = 214;
            contentText = "0";
            contentStep = 14;
        }
        Channel positionTarget = null;
        Channel contentTarget;
        if (contentStep != 0) {
            builder.append(Interners$2.b(contentLabel, contentKey + contentOffset));
            contentTarget = this;
            contentText = "0";
        } else {
            contentTarget = null;
        }
        int noteSeed;
        // contentText is "0" on this path, so the content value from f() and a closing quote are
        // appended before the next seed is drawn.
        if (Integer.parseInt(contentText) != 0) {
            noteSeed = 1;
        } else {
            builder.append(contentTarget.f());
            builder.append('\'');
            noteSeed = Interners$2.a();
        }

        String noteText;
        if (noteSeed * 3 % noteSeed != 0) {
            noteText = FirebaseInstanceId$1.b(115, "");
        } else {
            noteText = "";
        }
        int noteKey;
        if (Integer.parseInt("0") != 0) {
            noteStep = 7;
            noteKey = 1;
        } else {
            // Key 52 is used and noteStep stays 2, so the label is appended and noteText is
            // replaced by m0(), the primary key value.
            noteKey = 52;
        }
        if (noteStep != 0) {
            builder.append(Interners$2.b(noteText, noteKey));
            noteText = m0();
        }
        builder.append(noteText);
        builder.append('\'');

        int keySeed = Interners$2.a();
        String keyLabel;
        if (keySeed * 3 % keySeed != 0) {
            keyLabel = FirebaseStorage$2.b("", 36);
        } else {
            keyLabel = "";
        }
        int keyStep;
        if (Integer.parseInt("0") != 0) {
            keyStep = 7;
        } else {
            // The key label comes from key 72, and keyStep 6 lets the label and g(), the "id"
            // column value, be appended.
            keyLabel = Interners$2.b(keyLabel, 72);
            keyStep = 6;
        }
        if (keyStep != 0) {
            builder.append(keyLabel);
            builder.append(g());
        }
        builder.append('\'');

        int channelNameSeed = Interners$2.a();
        String channelNameText;
        if (channelNameSeed * 5 % channelNameSeed != 0) {
            channelNameText = FirebaseInstanceId$1.b(14, "");
        } else {
            channelNameText = "";
        }
        int channelNameKey;
        if (Integer.parseInt("0") != 0) {
            channelNameStep = 15;
            channelNameKey = 5;
        } else {
            // Key 262 with channelNameStep 9 appends the label and then e(), the channel name.
            channelNameKey = 262;
        }
        if (channelNameStep != 0) {
            builder.append(Interners$2.b(channelNameText, channelNameKey));
            channelNameText = e();
        }
        builder.append(channelNameText);
        builder.append('\'');

        int descriptionSeed = Interners$2.a();
        String descriptionLabel = descriptionSeed * 5 % descriptionSeed != 0 ? FirebaseStorage$2.b("", 93) : "";
        int descriptionFlag = Integer.parseInt("0");
        int positionKey = 13;
        String descriptionText;
        int descriptionKey;
        int descriptionStep;
        if (descriptionFlag != 0) {
            descriptionText = "0";
            descriptionKey = 1;
            descriptionStep = 15;
        } else {
            descriptionKey = 277;
            descriptionText = "0";
            descriptionStep = 13;
        }
        Channel descriptionTarget;
        if (descriptionStep != 0) {
            // Key 277 plus 35 gives 312 for the description label.
            descriptionKey += 35;
            builder.append(Interners$2.b(descriptionLabel, descriptionKey));
            descriptionTarget = this;
            descriptionText = "0";
        } else {
            descriptionTarget = null;
        }
        int thumbnailSeed;
        if (Integer.parseInt(descriptionText) != 0) {
            thumbnailSeed = 1;
        } else {
            builder.append(descriptionTarget.E());
            builder.append('\'');
            thumbnailSeed = Interners$2.a();
        }

        String thumbnailLabel;
        if (thumbnailSeed * 3 % thumbnailSeed == 0) {
            thumbnailLabel = "";
        } else {
            thumbnailLabel = FirebaseInstanceId$1.b(82, "");
        }
        int thumbnailOffset = 27;
        int thumbnailExtra = 47;
        int thumbnailKey;
        if (Integer.parseInt("0") != 0) {
            thumbnailText = "0";
            thumbnailKey = 1;
            thumbnailOffset = 0;
            thumbnailExtra = 27;
        } else {
            // thumbnailStep becomes 15 and the label key is 74 + 27 + 47 = 148.
            thumbnailKey = 74;
            thumbnailStep = 15;
        }
        if (thumbnailStep != 0) {
            thumbnailLabel = Interners$2.b(thumbnailLabel, thumbnailKey + thumbnailOffset + thumbnailExtra);
            thumbnailText = "0";
        }
        int quote;
        if (Integer.parseInt(thumbnailText) != 0) {
            quote = 0;
        } else {
            builder.append(thumbnailLabel);
            builder.append(D0());
            // 39 is the char code of the single quote, matching the quote appended after the other
            // string fields.
            quote = 39;
        }
        builder.append((char) quote);

        int urlSeed = Interners$2.a();
        String urlLabel = urlSeed * 3 % urlSeed == 0 ? "" : Interners$2.b("", 6);
        Channel urlTarget;
        if (Integer.parseInt("0") != 0) {
            urlTarget = null;
            urlStep = 4;
        } else {
            // Key 85 labels the url; urlStep keeps its initial 11, so j2() and a quote follow.
            builder.append(Interners$2.b(urlLabel, 85));
            urlTarget = this;
        }
        int pinnedSeed;
        if (urlStep != 0) {
            builder.append(urlTarget.j2());
            builder.append('\'');
            pinnedSeed = Interners$2.a();
        } else {
            pinnedSeed = 1;
        }

        String pinnedLabel = pinnedSeed * 3 % pinnedSeed == 0 ? "" : FirebaseInstanceId$1.b(36, "");
        int pinnedKey;
        int pinnedStep;
        if (Integer.parseInt("0") != 0) {
            pinnedKey = 1;
            pinnedStep = 13;
        } else {
            // Key 130 with step 8 appends the label and the pinned flag from w(), replacing
            // pinnedValue's initial false.
            pinnedKey = 130;
            pinnedStep = 8;
        }
        if (pinnedStep != 0) {
            builder.append(Interners$2.b(pinnedLabel, pinnedKey));
            pinnedValue = w();
        }
        builder.append(pinnedValue);

        int positionSeed = Interners$2.a();
        String positionLabel = positionSeed * 5 % positionSeed == 0 ? "" : StringDecoder.decode("", 37, 66);
        if (Integer.parseInt("0") != 0) {
            positionStep = 8;
            positionKey = 56;
        } else {
            // positionOffset becomes 125, so the label key is 13 + 125 = 138.
            positionOffset = 125;
        }
        if (positionStep != 0) {
            builder.append(Interners$2.b(positionLabel, positionKey + positionOffset));
            positionTarget = this;
        }
        // positionTarget is this once positionStep 4 passes, so S0() appends the position and '}'
        // ends the text.
        return builder.append(positionTarget.S0()).append('}').toString();
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only five strings, in the order the Parcel constructor reads them; the guard passes
     * on every call because Integer.parseInt("0") is 0, so channel name and description are always
     * written.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.getKey());
        if (Integer.parseInt("0") == 0) {
            parcel.writeString(this.getChannelName());
            parcel.writeString(this.getDescription());
        }
        parcel.writeString(this.getThumbnail());
        parcel.writeString(this.getUrl());
    }

    /**
     * Raw Creator: createFromParcel and newArray return Object and Object[], delegating to the
     * typed parseParcel and createArray.
     */
    public static final Creator<Channel> CREATOR = new Creator() {
        public Channel parseParcel(final Parcel parcel) {
            try {
                // A ChannelData$ParseException while reading yields null rather than a channel.
                return new Channel(parcel);
            } catch (ChannelData$ParseException channelData$ParseException) {
                return null;
            }
        }

        // Returns an array of n null slots.
        public Channel[] createArray(final int n) {
            return new Channel[n];
        }

        @Override
        public Object createFromParcel(final Parcel parcel) {
            try {
                return this.parseParcel(parcel);
            } catch (ChannelData$ParseException channelData$ParseException) {
                return null;
            }
        }

        @Override
        public Object[] newArray(final int n) {
            try {
                final Channel[] array = this.createArray(n);
                return array;
            } catch (ChannelData$ParseException channelData$ParseException) {
                return null;
            }
        }
    };


}
