/*
 * Holds one video-on-demand entry as a Realm object that can also travel in an Android Parcel and
 * be sorted. Each field has a short-named getter and setter, and the public get...Value,
 * set...Safe and tag methods go through them; the pinned flag is the one field that every path
 * reads and writes directly. All three constructors first let a Realm proxy subclass inject its
 * context and then reset every field to a default through the setters. The Parcel constructor and
 * writeToParcel then move the same fourteen values in the same order. createComparator picks one
 * of four inner comparators from an integer sort order, and compareTo orders items by title.
 */
package app.vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.IxneRex.im.data.VodData$IOException;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.e2_2;
import io.realm.internal.RealmObjectProxy;

import obfuscated.StringDecoder;

import java.util.Comparator;
import java.util.List;

/**
 * Comparable is used raw, so compareTo receives Object and casts it; comparing against anything
 * that is not a VodItem throws ClassCastException.
 */
public class VodItem extends RealmObject implements Parcelable, Comparable, e2_2 {

    /**
     * Serial number is the first value written to and read from the parcel, as an int.
     */
    private int serialNumber;
    private String title;
    /**
     * Realm stores this field under the column name playlistName. It is neither parcelled nor
     * copied by the copy constructor, so both of those leave it at the empty-string default.
     */
    @RealmField(name = "playlistName")
    private String subtitle;
    private String author;
    private String genre;
    private String url;
    private String channel;
    private String studio;
    private String language;
    private String summary;
    /**
     * Realm keys stored rows by this value. No constructor sets it, so it stays null until
     * setDescriptionSafe or m is called.
     */
    @PrimaryKey
    private String description;
    private String cover;
    /**
     * Each constructor gives the item its own new RealmList, so two items never start out sharing
     * one tag list.
     */
    private RealmList<Integer> tags;
    private long duration;
    private int viewCount;
    private int priority;
    /**
     * Boxed so that it can be null, and RatingComparator treats null as unrated. Every constructor
     * starts it at null.
     */
    private Double rating;
    private long size;
    /**
     * Starts as a new VodItem2 in every constructor. The copy constructor replaces it with the
     * source's instance.
     */
    private VodItem2 details;
    /**
     * Unlike the other fields, pinned is never routed through an accessor. A subclass that
     * overrides the accessors therefore does not see its reads and writes.
     */
    private boolean pinned;
    private boolean favorite;
    private boolean cached;
    private boolean watched;
    private boolean hidden;

    /**
     * createFromParcel delegates to parseParcel, which calls the protected Parcel constructor, and
     * newArray delegates to newArrayOfSize.
     */
    public static final Creator<VodItem> CREATOR = new Creator<VodItem>() {
        public VodItem parseParcel(Parcel source) {
            try {
                return new VodItem(source);
            }
            catch (VodData$IOException err) {
            }
            // Reached only when VodData$IOException escapes the constructor, so callers can
            // receive a null item instead of an exception.
            return null;
        }

        public VodItem[] newArrayOfSize(int size) {
            return new VodItem[size];
        }

        @Override
        public VodItem createFromParcel(Parcel source) {
            try {
                return parseParcel(source);
            }
            catch (VodData$IOException err) {
            }
            return null;
        }

        @Override
        public VodItem[] newArray(int size) {
            try {
                return newArrayOfSize(size);
            }
            catch (VodData$IOException err) {
            }
            return null;
        }
    };

    /**
     * The comparators are inner rather than static classes, so each one needs an enclosing
     * VodItem, which is why createComparator is an instance method.
     */
    class NameComparator implements Comparator {
        public int compareItems(VodItem lhs, VodItem rhs) {
            try {
                // String.compareTo orders by UTF-16 code unit and is case-sensitive. For example,
                // "Zoo" sorts before "apple" because 'Z' is 90 and 'a' is 97. The left title must
                // not be null.
                return lhs.getTitleValue().compareTo(rhs.getTitleValue());
            } catch (VodData$IOException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                return compareItems((VodItem) lhs, (VodItem) rhs);
            } catch (VodData$IOException e) {
            }
            return 0;
        }
    }

    class NameDescComparator implements Comparator {
        public int compareItems(VodItem lhs, VodItem rhs) {
            try {
                // Swapping the operands of the ascending comparison reverses the order, so "apple"
                // comes before "Zoo" here.
                return rhs.getTitleValue().compareTo(lhs.getTitleValue());
            } catch (VodData$IOException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                return compareItems((VodItem) lhs, (VodItem) rhs);
            } catch (VodData$IOException e) {
            }
            return 0;
        }
    }

    /**
     * Sorts by rating, highest first, only when both items have one. Rated items come before
     * unrated ones, and two unrated items fall back to view count, highest first. The parcel does
     * not carry rating, so two unparceled
     * items always take the view-count path.
     */
    class RatingComparator implements Comparator {
        public int compareItems(VodItem lhs, VodItem rhs) {
            try {
                // With ratings 4.5 and 3.0, comparing rhs to lhs returns a negative value, so the
                // 4.5 item is placed first.
                if (lhs.getRatingValue() != null && rhs.getRatingValue() != null) {
                    // descending
                    return rhs.getRatingValue().compareTo(lhs.getRatingValue());
                }
                if (lhs.getRatingValue() != null || rhs.getRatingValue() != null) {
                    // If lhs is rated 4.0 and rhs is unrated, the result is -1 and lhs comes
                    // first. Swapping the two items gives 1.
                    return lhs.getRatingValue() != null ? -1 : 1;
                }
                // With view counts 50 on lhs and 7 on rhs, Integer.compareTo(7, 50) is negative,
                // so the 50-view item leads. Two items both at the default of 0 compare equal.
                return rhs.getViewCountBoxed().compareTo(lhs.getViewCountBoxed());
            } catch (VodData$IOException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                return compareItems((VodItem) lhs, (VodItem) rhs);
            } catch (VodData$IOException e) {
            }
            return 0;
        }
    }

    class DurationComparator implements Comparator {
        public int compareItems(VodItem lhs, VodItem rhs) {
            try {
                // descending order
                return Long.compare(rhs.getDurationValue(), lhs.getDurationValue());
            } catch (VodData$IOException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                return compareItems((VodItem) lhs, (VodItem) rhs);
            } catch (VodData$IOException e) {
            }
            return 0;
        }
    }

    /**
     * Sort order 0 gives title ascending, 1 title descending, 2 rating then views, and 3 duration
     * descending. Any other value throws.
     */
    public Comparator<VodItem> createComparator(int sortOrder)
    {
        try {
            switch (sortOrder) {
                case 0:
                    return new NameComparator();
                case 1:
                    return new NameDescComparator();
                case 2:
                    return new RatingComparator();
                case 3:
                    return new DurationComparator();
                default:
                    int key;
                    // The message is the decoded text followed by the rejected sortOrder.
                    // IllegalArgumentException is not caught by the surrounding handler, so it
                    // reaches the caller.
                    throw new IllegalArgumentException(StringDecoder.decode((key = StringDecoder.key()) * 5 % key != 0
                            ? StringDecoder.decode("lr?+k<pew!w0 q\"h? 3at)bmhq(:!}nq(g}j", 58, 23)
                            : "\rpwu1uz:\u007f7bi2,1-", 98, 220) + sortOrder);
            }
        } catch (VodData$IOException e) {
        }
        // Reached only if VodData$IOException is thrown inside the switch.
        return null;
    }

    /**
     * Each set...Safe method forwards to the matching short-named setter and swallows
     * VodData$IOException. When that exception occurs, the field keeps its previous value.
     */
    public void setTitleSafe(String value) {
        try {
            c(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setSummarySafe(String value) {
        try {
            B(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setDurationSafe(long value) {
        try {
            d0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setPrioritySafe(int value) {
        try {
            y(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setSizeSafe(long value) {
        try {
            z(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setWatchedSafe(boolean value) {
        try {
            r0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setFavoriteSafe(boolean value) {
        try {
            U(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setCachedSafe(boolean value) {
        try {
            A(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setHiddenSafe(boolean value) {
        try {
            u(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setGenreSafe(String value) {
        try {
            s0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setUrlSafe(String value) {
        try {
            B0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setViewCountSafe(Integer value) {
        try {
            l0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setRatingSafe(Double value) {
        try {
            X(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setCoverSafe(String value) {
        try {
            F(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setLanguageSafe(String value) {
        try {
            u0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setChannelSafe(String value) {
        try {
            I(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setSubtitleSafe(String value) {
        try {
            h(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setStudioSafe(String value) {
        try {
            F0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setDescriptionSafe(String value) {
        try {
            m(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setPinnedSafe(boolean value) {
        try {
            // Writes the field directly, matching isPinnedValue, writeToParcel and the
            // constructors.
            pinned = value;
        } catch (VodData$IOException ex) {
        }
    }
    public void setDetailsSafe(VodItem2 value) {
        try {
            i2(value);
        } catch (VodData$IOException ex) {
        }
    }


    /**
     * Appends to the existing list rather than replacing it, so calling this twice with [1, 2]
     * leaves [1, 2, 1, 2].
     */
    public void addAllTags(List<Integer> newTags) {
        try {
            a0().addAll(newTags);
        } catch (VodData$IOException ex) {
        }
    }

    public void setAuthorSafe(String value) {
        try {
            C0(value);
        } catch (VodData$IOException ex) {
        }
    }
    public void setSerialNumberSafe(int value) {
        try {
            n(value);
        } catch (VodData$IOException ex) {
        }
    }

    public int compareTitles(VodItem other) {
        try {
            // Gives the same ordering as NameComparator, so Collections.sort on a raw list of
            // items sorts them by title ascending.
            return e().compareTo(other.getTitleValue());
        }
        catch (VodData$IOException ex) {
        }
        return 0;
    }

    @Override
    public int compareTo(Object another) {
        try {
            return compareTitles((VodItem) another);
        }
        catch (VodData$IOException ex) {
        }
        return 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    /**
     * flags parameter can be Parcelable.PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. The
        // sequence is serial, title, author, genre, url, language, duration, channel, priority,
        // size, summary, pinned, favorite, cover.
        dest.writeInt(g());
        String zero = "0";
        String parsed;
        int step;
        // Integer.parseInt("0") is 0, so the else branch runs: it writes title and author and sets
        // step to 6 and parsed to "38".
        if (Integer.parseInt("0") != 0) {
            parsed = "0";
            step = 10;
        } else {
            dest.writeString(e());
            dest.writeString(h0());
            step = 6;
            parsed = "38";
        }
        // Because step is 6 here, genre and url are written and step is reset to 0.
        if (step != 0) {
            dest.writeString(r());
            dest.writeString(A0());
            step = 0;
        } else {
            step += 9;
            zero = parsed;
        }
        // zero is still "0" because the else branch above did not run, so language and duration
        // are written next.
        if (Integer.parseInt(zero) == 0) {
            dest.writeString(w0());
            dest.writeLong(N());
        }
        // step is 0, so step + 10 is 10 and channel and priority are always written.
        if (step + 10 != 0) {
            dest.writeString(j0());
            dest.writeInt(q());
        }
        dest.writeLong(o());
        dest.writeString(t());
        // Booleans are written as one byte each, 1 or 0. The reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (y0() ? 1 : 0));
        dest.writeString(V());
    }

    /**
     * Subtitle, studio, description, tags, view count, rating, details, cached, watched and hidden
     * are not in the parcel. An unparceled item keeps the defaults set below for them: rating
     * null, an empty tag list and a new VodItem2.
     */
    protected VodItem(Parcel in) {
        {
            // a Realm proxy subclass sets up its object context before any field is touched
            if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).realm$injectObjectContext();
            }
            // Every field except description and pinned is defaulted through its setter, so a
            // subclass that overrides the setters receives these writes too.
            c("");
            C0("");
            s0("");
            B0("");
            I("");
            F0("");
            u0("");
            B("");
            F("");
            R(new RealmList<>());
            d0(0L);
            l0(0);
            y(0);
            X(null);
            z(0L);
            // Each new item gets its own VodItem2 rather than a shared instance.
            i2(new VodItem2());
            pinned = false;
            U(false);
            A(false);
            r0(false);
            u(false);
        }

        // Reads in the same order writeToParcel wrote. Values not in the parcel keep the defaults
        // set above, so viewCount stays 0 and rating stays null.
        n(in.readInt());
        c(in.readString());
        C0(in.readString());
        s0(in.readString());
        B0(in.readString());
        u0(in.readString());
        d0(in.readLong());
        I(in.readString());
        y(in.readInt());
        z(in.readLong());
        B(in.readString());
        // A byte of 0 reads as false and any other value as true, mirroring the 1 or 0 that
        // writeToParcel writes.
        pinned = in.readByte() != 0;
        U(in.readByte() != 0);
        F(in.readString());
    }

    /**
     * A public no-argument constructor, which Realm needs in order to instantiate model objects.
     * It leaves every field at its default.
     */
    public VodItem() {
        {
            if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).realm$injectObjectContext();
            }
            c("");
            C0("");
            s0("");
            B0("");
            I("");
            F0("");
            u0("");
            B("");
            F("");
            R(new RealmList<>());
            d0(0L);
            l0(0);
            y(0);
            X(null);
            z(0L);
            i2(new VodItem2());
            pinned = false;
            U(false);
            A(false);
            r0(false);
            u(false);
        }
    }

    /**
     * Copies field by field through the source's public getters.
     */
    public VodItem(VodItem other) {
        {
            if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).realm$injectObjectContext();
            }
            c("");
            C0("");
            s0("");
            B0("");
            I("");
            F0("");
            u0("");
            B("");
            F("");
            R(new RealmList<>());
            d0(0L);
            l0(0);
            y(0);
            X(null);
            z(0L);
            i2(new VodItem2());
            pinned = false;
            U(false);
            A(false);
            r0(false);
            u(false);
        }

        // Tags, subtitle, description, cached, watched and hidden are not copied, so the new item
        // keeps its defaults for them: an empty tag list, empty strings, a null description and
        // false flags.
        n(other.getSerialNumberValue());
        c(other.getTitleValue());
        C0(other.getAuthorValue());
        s0(other.getGenreValue());
        B0(other.getUrlValue());
        u0(other.getLanguageValue());
        // getViewCountBoxed returns an Integer that is unboxed here into the int parameter of l0.
        l0(other.getViewCountBoxed());
        d0(other.getDurationValue());
        I(other.getChannelValue());
        F0(other.getStudioValue());
        u0(other.getLanguageValue());
        y(other.getPriorityValue());
        z(other.getSizeValue());
        B(other.getSummaryValue());
        // details is assigned by reference, so the copy and the source share one VodItem2.
        setDetailsSafe(other.getDetailsValue());
        pinned = other.isPinnedValue();
        U(other.isFavoriteValue());
        F(other.getCoverValue());
        // Copying the rating keeps a null value null, so the copy sorts as unrated exactly like
        // the source.
        X(other.getRatingValue());
    }

    /**
     * The short-named methods from here on are plain field getters and setters that override
     * methods of the implemented interface.
     */
    @Override
    public void A(boolean value) {
        cached = value;
    }

    @Override
    public String A0() {
        return url;
    }

    @Override
    public void B(String value) {
        summary = value;
    }

    @Override
    public void B0(String value) {
        url = value;
    }

    @Override
    public void C0(String value) {
        author = value;
    }

    @Override
    public VodItem2 C5() {
        return details;
    }

    @Override
    public int E0() {
        return viewCount;
    }

    @Override
    public void F(String value) {
        cover = value;
    }

    @Override
    public void F0(String value) {
        studio = value;
    }

    @Override
    public void I(String value) {
        channel = value;
    }

    @Override
    public long N() {
        return duration;
    }

    @Override
    public String O() {
        return studio;
    }

    /**
     * Takes a raw RealmList and replaces the whole list. Any list already held is dropped, not
     * merged.
     */
    @Override
    public void R(RealmList value) {
        tags = value;
    }

    @Override
    public void U(boolean value) {
        favorite = value;
    }

    @Override
    public String V() {
        return cover;
    }

    @Override
    public boolean W() {
        return watched;
    }

    @Override
    public void X(Double value) {
        rating = value;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * item's tags.
     */
    @Override
    public RealmList a0() {
        return tags;
    }

    @Override
    public void c(String value) {
        title = value;
    }

    @Override
    public void d0(long value) {
        duration = value;
    }

    @Override
    public String e() {
        return title;
    }

    @Override
    public String f() {
        return subtitle;
    }

    @Override
    public int g() {
        return serialNumber;
    }

    @Override
    public void h(String value) {
        subtitle = value;
    }

    @Override
    public String h0() {
        return author;
    }

    @Override
    public Double i0() {
        return rating;
    }

    @Override
    public void i2(VodItem2 value) {
        details = value;
    }

    @Override
    public String j0() {
        return channel;
    }

    @Override
    public void l0(int value) {
        viewCount = value;
    }

    @Override
    public void m(String value) {
        description = value;
    }

    @Override
    public void n(int value) {
        serialNumber = value;
    }

    @Override
    public long o() {
        return size;
    }

    @Override
    public int q() {
        return priority;
    }

    @Override
    public String r() {
        return genre;
    }

    @Override
    public void r0(boolean value) {
        watched = value;
    }

    @Override
    public String s() {
        return description;
    }

    @Override
    public void s0(String value) {
        genre = value;
    }

    @Override
    public String t() {
        return summary;
    }

    @Override
    public void u(boolean value) {
        hidden = value;
    }

    @Override
    public void u0(String value) {
        language = value;
    }

    @Override
    public boolean v() {
        return hidden;
    }

    @Override
    public boolean w() {
        return cached;
    }

    @Override
    public String w0() {
        return language;
    }

    @Override
    public void y(int value) {
        priority = value;
    }

    @Override
    public boolean y0() {
        return favorite;
    }

    @Override
    public void z(long value) {
        size = value;
    }


    /**
     * The get...Value and is...Value methods are thin readable names over the short getters, with
     * the exception of isPinnedValue.
     */
    public int getSerialNumberValue() {
        return g();
    }

    public String getTitleValue() {
        return e();
    }

    public String getAuthorValue() {
        return h0();
    }

    public String getGenreValue() {
        return r();
    }

    public String getUrlValue() {
        return A0();
    }

    public String getLanguageValue() {
        return w0();
    }

    /**
     * E0's int is boxed into an Integer. If VodData$IOException is thrown, the result is null
     * instead.
     */
    public Integer getViewCountBoxed() {
        try {
            return E0();
        } catch (VodData$IOException e) {
            return null;
        }
    }

    public long getDurationValue() {
        return N();
    }

    public String getChannelValue() {
        return j0();
    }

    public String getStudioValue() {
        return O();
    }

    public String getSubtitleValue() {
        return f();
    }

    public String getSummaryValue() {
        return t();
    }

    public int getPriorityValue() {
        return q();
    }

    public long getSizeValue() {
        return o();
    }

    public String getDescriptionValue() {
        return s();
    }

    public Double getRatingValue() {
        return i0();
    }

    public String getCoverValue() {
        return V();
    }

    public VodItem2 getDetailsValue() {
        return C5();
    }

    /**
     * Exposes the same live RealmList as a0, not a copy.
     */
    public List<Integer> getTagList() {
        return a0();
    }

    public boolean isFavoriteValue() {
        return y0();
    }

    /**
     * Reads the field directly instead of going through an accessor.
     */
    public boolean isPinnedValue() {
        return pinned;
    }

    public boolean isHiddenValue() {
        return v();
    }
}
