/*
 * Persistent, parcelable record of one series, stored through Realm and passed between Android
 * components as a Parcel. Each field is read and written by a pair of one- or two-letter methods
 * that override a2_2, and the longer setX and getXCopy methods wrap those pairs. Every constructor
 * first lets a Realm proxy inject its context, then writes defaults through the short setters,
 * then optionally copies values from another Series or from a Parcel, which carries only number,
 * the descriptive strings, year, episode count and sequence. getComparator hands out one of four
 * nested comparators for sorting lists of series.
 */
package app.vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.IxneRex.im.data.SeriesData$ArrayOutOfBoundsException;
import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.a2_2;
import io.realm.internal.RealmObjectProxy;

import text.StringDecoder;

import java.util.Comparator;
import java.util.List;

/**
 * RealmObject makes the class storable by Realm, Parcelable lets it travel in Intents and Bundles,
 * and the raw Comparable means compareTo receives a plain Object.
 */
public class Series extends RealmObject
    implements Comparable, Parcelable, a2_2 {

    /**
     * Rebuilds instances through the protected Parcel constructor; if
     * SeriesData$ArrayOutOfBoundsException escapes from it, the creator returns null instead of an
     * object, so code reading a Series from a Parcel should be ready for null.
     */
    public static final Parcelable.Creator<Series> CREATOR =
            new Parcelable.Creator<Series>() {
                @Override
                public Series createFromParcel(Parcel in) {
                    try {
                        return new Series(in);
                    } catch (SeriesData$ArrayOutOfBoundsException e) {
                        return null;
                    }
                }

                @Override
                public Series[] newArray(int size) {
                    // Only allocates; every slot starts as null and is filled in by the Parcel
                    // framework.
                    try {
                        return new Series[size];
                    } catch (SeriesData$ArrayOutOfBoundsException e) {
                        return null;
                    }
                }
            };

    /**
     * Number and sequence are not touched by the default-value block in the constructors, so they
     * keep the Java default of 0 until set.
     */
    private int number;
    private String title;
    private String plot;
    private String cover;
    private String backdrop;
    private String genre;
    private String rating;
    private String director;
    private String releaseDate;
    private String country;
    private String cast;
    private String description;
    private String trailer;
    private String studio;
    private int year;
    private String runtime;
    private String language;
    private String episodeCount;
    private String imdbId;
    /**
     * Nullable score; constructors set it to null by default, and SortByRating treats null as
     * having no score.
     */
    private Double voteScore;
    private boolean favorite;
    private boolean watched;
    private boolean hidden;
    private boolean locked;
    private boolean downloaded;
    private String link;
    private String path;
    /**
     * Constructors install an empty RealmList here so addTags can append without a null check.
     */
    private RealmList<Integer> tags;
    private long timestamp;
    /**
     * Realm stores this field under the column name playlistName; renaming the Java field keeps
     * that column, while changing the annotation value changes the stored column name.
     */
    @RealmField(name = "playlistName")
    private String hash;
    private int sequence;
    /**
     * Primary key; no constructor assigns it, so it is null until c0 or setNextUrl is called.
     */
    @PrimaryKey
    private String nextUrl;

    public Series() {
        // A managed proxy sets up its Realm context before the defaults are written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the overridable short setters instead of direct field writes, so a
        // Realm proxy subclass that overrides them receives each value; the order of these calls
        // does not change the result because each touches a different field.
        c("");
        C0("");
        s0("");
        B0("");
        I("");
        u0("");
        K("");
        f0("");
        v0("");
        Y1("");
        N2("");
        c2("");
        O5("");
        // Year is an int, so its default is 0 rather than an empty string.
        Z3(0);
        h1("");
        F0("");
        e0("");
        V3("");
        // voteScore is the only field whose default is null; SortByRating relies on null meaning
        // no score.
        X(null);
        V4(false);
        U(false);
        A(false);
        r0(false);
        u(false);
        B("");
        F("");
        // A new unmanaged RealmList, which holds its elements in memory until the object is saved
        // to Realm.
        R(new RealmList<>());
        // Timestamp defaults to 0.
        d0(0L);
        h("");
    }

    /**
     * Copies a subset of another Series: number, the descriptive strings, sequence, year and vote
     * score. The flags, link, path, tags, timestamp, hash and nextUrl are not copied and keep the
     * defaults written just above, so nextUrl stays null.
     */
    public Series(Series series) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c("");
        C0("");
        s0("");
        B0("");
        I("");
        u0("");
        K("");
        f0("");
        v0("");
        Y1("");
        N2("");
        c2("");
        O5("");
        Z3(0);
        h1("");
        F0("");
        e0("");
        V3("");
        X(null);
        V4(false);
        U(false);
        A(false);
        r0(false);
        u(false);
        B("");
        F("");
        R(new RealmList<>());
        d0(0L);
        h("");
        // Values are read through the getX helpers, so director, release date, country and studio
        // take a fallback whenever the source's field is empty: a source whose director is ""
        // gives this copy the value from getDirectorOrDefault, not "".
        n(series.getNumberValue());
        c(series.getTitleCopy());
        C0(series.getPlotCopy());
        s0(series.getCoverCopy());
        B0(series.getBackdropCopy());
        u0(series.getRatingCopy());
        // Sequence arrives boxed from getSequenceBoxed and is unboxed for l0.
        l0(series.getSequenceBoxed());
        K(series.getDirectorOrDefault());
        f0(series.getReleaseDateOrDefault());
        v0(series.getCountryOrDefault());
        Y1(series.getCastCopy());
        N2(series.getDescriptionCopy());
        c2(series.getTrailerCopy());
        O5(series.getStudioOrDefault());
        Z3(series.getYearBoxed());
        I(series.getGenreCopy());
        h1(series.getRuntimeCopy());
        F0(series.getLanguageCopy());
        e0(series.getEpisodeCountCopy());
        V3(series.getImdbIdCopy());
        X(series.getVoteScoreCopy());
    }

    /**
     * Reads, in order, number as an int, thirteen strings from title to studio, year as an int,
     * then runtime, language and episode count as strings and sequence as an int. imdbId,
     * voteScore, the flags, link, path, tags, timestamp, hash and nextUrl are not in the Parcel
     * and keep their defaults after unparcelling.
     */
    protected Series(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c("");
        C0("");
        s0("");
        B0("");
        I("");
        u0("");
        K("");
        f0("");
        v0("");
        Y1("");
        N2("");
        c2("");
        O5("");
        Z3(0);
        h1("");
        F0("");
        e0("");
        V3("");
        X(null);
        V4(false);
        U(false);
        A(false);
        r0(false);
        u(false);
        B("");
        F("");
        R(new RealmList<>());
        d0(0L);
        h("");
        // Parcel reads are positional: adding, removing or reordering a read here without the same
        // change in writeToParcel shifts every later value into the wrong field or mixes int and
        // string slots.
        n(in.readInt());
        c(in.readString());
        C0(in.readString());
        s0(in.readString());
        B0(in.readString());
        I(in.readString());
        u0(in.readString());
        K(in.readString());
        f0(in.readString());
        v0(in.readString());
        Y1(in.readString());
        N2(in.readString());
        c2(in.readString());
        O5(in.readString());
        // Year is read as an int between the studio and runtime strings.
        Z3(in.readInt());
        h1(in.readString());
        F0(in.readString());
        e0(in.readString());
        l0(in.readInt());
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int g() {
        return number;
    }

    @Override
    public void n(int value) {
        number = value;
    }

    /**
     * Named setters like this one call the short setter inside a try block and ignore
     * SeriesData$ArrayOutOfBoundsException, leaving the field unchanged if it is raised.
     */
    public void setNumber(int value) {
        try {
            n(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String e() {
        return title;
    }

    @Override
    public void c(String value) {
        title = value;
    }

    public void setTitle(String value) {
        try {
            c(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String h0() {
        return plot;
    }

    @Override
    public void C0(String value) {
        plot = value;
    }

    public void setPlot(String value) {
        try {
            C0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String r() {
        return cover;
    }

    @Override
    public void s0(String value) {
        cover = value;
    }

    public void setCover(String value) {
        try {
            s0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String A0() {
        return backdrop;
    }

    @Override
    public void B0(String value) {
        backdrop = value;
    }

    public void setBackdrop(String value) {
        try {
            B0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String j0() {
        return genre;
    }

    @Override
    public void I(String value) {
        genre = value;
    }

    public void setGenre(String value) {
        try {
            I(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Sequence serves as the tie-breaker in SortByRating when neither series has a vote score.
     */
    @Override
    public int E0() {
        return sequence;
    }

    @Override
    public void l0(int value) {
        sequence = value;
    }

    public void setSequence(int value) {
        try {
            l0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String w0() {
        return rating;
    }

    /**
     * Rating is a free-form string; sorting by rating uses voteScore, not this field.
     */
    @Override
    public void u0(String value) {
        rating = value;
    }

    @Override
    public String T() {
        return director;
    }

    @Override
    public void K(String value) {
        director = value;
    }

    public void setDirector(String value) {
        try {
            K(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String b0() {
        return releaseDate;
    }

    @Override
    public void f0(String value) {
        releaseDate = value;
    }

    public void setReleaseDate(String value) {
        try {
            f0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String p0() {
        return country;
    }

    @Override
    public void v0(String value) {
        country = value;
    }

    public void setCountry(String value) {
        try {
            v0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String z5() {
        return cast;
    }

    @Override
    public void Y1(String value) {
        cast = value;
    }

    public void setCast(String value) {
        try {
            Y1(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String J0() {
        return description;
    }

    @Override
    public void N2(String value) {
        description = value;
    }

    public void setDescription(String value) {
        try {
            N2(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String t1() {
        return trailer;
    }

    @Override
    public void c2(String value) {
        trailer = value;
    }

    public void setTrailer(String value) {
        try {
            c2(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String A3() {
        return studio;
    }

    @Override
    public void O5(String value) {
        studio = value;
    }

    public void setStudio(String value) {
        try {
            O5(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * SortByYear compares this value after boxing it through getYearBoxed.
     */
    @Override
    public int V0() {
        return year;
    }

    @Override
    public void Z3(int value) {
        year = value;
    }

    public void setYear(int value) {
        try {
            Z3(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String v5() {
        return runtime;
    }

    @Override
    public void h1(String value) {
        runtime = value;
    }

    public void setRuntime(String value) {
        try {
            h1(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String O() {
        return language;
    }

    @Override
    public void F0(String value) {
        language = value;
    }

    public void setLanguage(String value) {
        try {
            F0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String L() {
        return episodeCount;
    }

    @Override
    public void e0(String value) {
        episodeCount = value;
    }

    public void setEpisodeCount(String value) {
        try {
            e0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String a4() {
        return imdbId;
    }

    @Override
    public void V3(String value) {
        imdbId = value;
    }

    public void setImdbId(String value) {
        try {
            V3(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public Double i0() {
        return voteScore;
    }

    @Override
    public void X(Double value) {
        voteScore = value;
    }

    public void setVoteScore(Double value) {
        try {
            X(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * The favorite flag is written only through V4; there is no named setter for it.
     */
    @Override
    public boolean U1() {
        return favorite;
    }

    @Override
    public void V4(boolean value) {
        favorite = value;
    }

    @Override
    public boolean y0() {
        return watched;
    }

    @Override
    public void U(boolean value) {
        watched = value;
    }

    public void setWatched(boolean value) {
        try {
            U(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public boolean w() {
        return hidden;
    }

    @Override
    public void A(boolean value) {
        hidden = value;
    }

    public void setHidden(boolean value) {
        try {
            A(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public boolean W() {
        return locked;
    }

    @Override
    public void r0(boolean value) {
        locked = value;
    }

    public void setLocked(boolean value) {
        try {
            r0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public boolean v() {
        return downloaded;
    }

    @Override
    public void u(boolean value) {
        downloaded = value;
    }

    public void setDownloaded(boolean value) {
        try {
            u(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String t() {
        return link;
    }

    @Override
    public void B(String value) {
        link = value;
    }

    public void setLink(String value) {
        try {
            B(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String V() {
        return path;
    }

    @Override
    public void F(String value) {
        path = value;
    }

    /**
     * Returns the live list as a raw RealmList, so element types are not checked at compile time
     * by callers of this method.
     */
    @Override
    public RealmList a0() {
        return tags;
    }

    @Override
    public void R(RealmList value) {
        tags = value;
    }

    /**
     * Appends to the current tag list in the given order, keeping duplicates; on a Realm-managed
     * object this has to run inside a write transaction.
     */
    public void addTags(List<Integer> values) {
        try {
            a0().addAll(values);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public long N() {
        return timestamp;
    }

    @Override
    public void d0(long value) {
        timestamp = value;
    }

    public void setTimestamp(long value) {
        try {
            d0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String f() {
        return hash;
    }

    @Override
    public void h(String value) {
        hash = value;
    }

    public void setHash(String value) {
        try {
            h(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public String m0() {
        return nextUrl;
    }

    @Override
    public void c0(String value) {
        nextUrl = value;
    }

    public void setNextUrl(String value) {
        try {
            c0(value);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Casts to Series and delegates to compareWith; a non-Series argument throws
     * ClassCastException, which the catch clause does not intercept.
     */
    @Override
    public int compareTo(Object other) {
        try {
            return compareWith((Series) other);
        } catch (SeriesData$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public int compareWith(Series other) {
        return 0;
    }

    /**
     * Number goes first, then pairs of fields are written inside branches driven by step and flag,
     * and the last two fields are written unconditionally.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order matches the Parcel constructor.
        dest.writeInt(g());
        String finalFlag = "";
        // firstFlag parses to 0, so the else branch runs: title and plot are written and step
        // becomes 7.
        int firstFlag = Integer.parseInt("0");
        String carriedFlag = "";
        int step;
        String flag;
        if (firstFlag != 0) {
            step = 8;
            flag = "";
        } else {
            dest.writeString(e());
            dest.writeString(h0());
            flag = "";
            step = 7;
        }
        int lastStep = 0;
        // With step at 7 this first branch runs, writing cover and backdrop and resetting step to
        // 0.
        if (step != 0) {
            dest.writeString(r());
            dest.writeString(A0());
            flag = "";
            step = 0;
        } else {
            step += 10;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 13;
        } else {
            dest.writeString(j0());
            dest.writeString(w0());
            step += 7;
            flag = "";
        }
        if (step != 0) {
            dest.writeString(T());
            dest.writeString(b0());
            flag = "";
            step = 0;
        } else {
            step += 13;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 12;
            carriedFlag = flag;
        } else {
            dest.writeString(p0());
            dest.writeString(z5());
            step += 15;
        }
        if (step != 0) {
            dest.writeString(J0());
            dest.writeString(t1());
        } else {
            lastStep = step + 11;
            finalFlag = carriedFlag;
        }
        if (Integer.parseInt(finalFlag) != 0) {
            lastStep += 4;
        } else {
            dest.writeString(A3());
            dest.writeInt(V0());
            lastStep += 7;
        }
        if (lastStep != 0) {
            dest.writeString(v5());
            dest.writeString(O());
        }
        // Episode count and sequence are written outside the branches, matching the last two reads
        // of the Parcel constructor.
        dest.writeString(L());
        dest.writeInt(E0());
    }

    // 0: title ascending, 1: title descending, 2: rating, 3: year.
    public Comparator<Series> getComparator(int type) {
        // Any type outside 0 to 3, such as 4 or -1, throws IllegalArgumentException whose message
        // ends with that type; the catch clause handles only SeriesData$ArrayOutOfBoundsException,
        // so the IllegalArgumentException reaches the caller. Each call builds a new comparator.
        try {
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            int seed;
                            throw new IllegalArgumentException(new StringBuilder()
                                    .append(AttributeContextProto$1.b(1995,
                                    (seed = AttributeContextProto$1.a()) * 4 % seed == 0 ? ""
                                    : FirebaseStorage$2.b("",
                                    123))).append(type).toString());
                        }
                        return new SortByYear();
                    }
                    return new SortByRating();
                }
                return new SortByNameDesc();
            }
            return new SortByName();
        } catch (SeriesData$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Non-static inner class, so each comparator instance keeps a reference to the Series on which
     * getComparator was called.
     */
    class SortByName
        implements Comparator {

        @Override
        public int compare(Object s1, Object s2) {
            try {

                return compareName((Series) s1, (Series) s2);
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        /**
         * Uses String.compareTo, which is case-sensitive and compares UTF-16 code units, so "Zoo"
         * sorts before "apple" because 'Z' (90) is below 'a' (97). A null title throws
         * NullPointerException, which is not caught.
         */
        public int compareName(Series s1, Series s2) {
            try {

                return s1.getTitleCopy().compareTo(s2.getTitleCopy());
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    class SortByNameDesc
        implements Comparator {

        @Override
        public int compare(Object s1, Object s2) {
            try {

                return compareNameDesc((Series) s1, (Series) s2);
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        /**
         * Swaps the operands of the ascending comparison, so "b" comes before "a"; equal titles
         * still compare as 0.
         */
        public int compareNameDesc(Series s1, Series s2) {
            try {

                return s2.getTitleCopy().compareTo(s1.getTitleCopy());
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    class SortByRating
        implements Comparator {

        @Override
        public int compare(Object s1, Object s2) {
            try {

                return compareRating((Series) s1, (Series) s2);
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        /**
         * Higher vote score first: with 8.5 and 7.0 the series scored 8.5 sorts earlier, because
         * s2's score is compared against s1's. If only one series has a score it comes first (-1
         * when s1 has it, 1 when s2 has it); with no score on either, the higher sequence comes
         * first. Double.compareTo ranks NaN above every number, so a NaN score sorts before all
         * others.
         */
        public int compareRating(Series s1, Series s2) {
            try {

                if (s1.getVoteScoreCopy() != null && s2.getVoteScoreCopy() != null)
                    return s2.getVoteScoreCopy().compareTo(s1.getVoteScoreCopy());
                if (s1.getVoteScoreCopy() != null || s2.getVoteScoreCopy() != null)
                    return s1.getVoteScoreCopy() != null ? -1 : 1;
                return s2.getSequenceBoxed().compareTo(s1.getSequenceBoxed());
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    class SortByYear
        implements Comparator {

        @Override
        public int compare(Object s1, Object s2) {
            try {

                return compareYear((Series) s1, (Series) s2);
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        /**
         * Larger year first; equal years return 0, so a stable sort such as List.sort keeps their
         * original relative order.
         */
        public int compareYear(Series s1, Series s2) {
            try {

                return s2.getYearBoxed().compareTo(s1.getYearBoxed());
            } catch (SeriesData$ArrayOutOfBoundsException e) {
                return 0;
            }
        }
    }

    /**
     * The getXCopy helpers forward to the short getters and return the stored reference itself,
     * not a duplicate.
     */
    public String getDescriptionCopy() {
        return J0();
    }

    public String getTrailerCopy() {
        return t1();
    }

    /**
     * Returns the studio unless it is empty, in which case a fallback string from Interners$2.b is
     * returned; a null studio throws NullPointerException at isEmpty. The copy constructor uses
     * this, so copying a series with no studio fills in that fallback.
     */
    public String getStudioOrDefault() {
        try {

            if (A3().isEmpty()) {
                int seed = Interners$2.a();
                return Interners$2.b(seed * 2 % seed != 0
                        ? AttributeContextProto$1.b(98, "") : "", 4);
            }
            return A3();
        } catch (SeriesData$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public String getCastCopy() {
        return z5();
    }

    public String getCoverCopy() {
        return r();
    }

    public String getBackdropCopy() {
        return A0();
    }

    public String getLanguageCopy() {
        return O();
    }

    public String getGenreCopy() {
        return j0();
    }

    public String getEpisodeCountCopy() {
        return L();
    }

    public String getRatingCopy() {
        return w0();
    }

    /**
     * Boxes sequence for comparator use; returns null only when the catch clause runs.
     */
    public Integer getSequenceBoxed() {
        try {

            return E0();
        } catch (SeriesData$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public String getPlotCopy() {
        return h0();
    }

    public String getRuntimeCopy() {
        return v5();
    }

    /**
     * An empty director yields a StringDecoder.decode result instead of "". Integer.parseInt("0")
     * is 0, so the else branch sets extra to 30 and offset to 33, making the last argument 30 +
     * (33 + 3) = 66. A null director throws at isEmpty.
     */
    public String getDirectorOrDefault() {
        if (T().isEmpty()) {
            int seed = StringDecoder.seed();
            String key = seed * 2 % seed != 0
                    ? Interners$2.b("",
                    88) : "";
            int base = 3;
            int flag = Integer.parseInt("0");
            int offset = 1;
            int extra;
            if (flag != 0) {
                base = 1;
                extra = 0;
            } else {
                extra = 30;
                offset = 33;
            }
            return StringDecoder.decode(key, 70, extra + (offset + base));
        }
        return T();
    }

    /**
     * An empty release date is replaced by a StringDecoder.decode result; otherwise the stored
     * value is returned.
     */
    public String getReleaseDateOrDefault() {
        if (b0().isEmpty()) {
            int seed = StringDecoder.seed();
            return StringDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 32) : "", 87, 334);
        }
        return b0();
    }

    /**
     * Integer.parseInt("0") is 0, so base becomes 117 and extra 229, giving key 346 for
     * AttributeContextProto$1.b when the country is empty; a non-empty country is returned as is.
     */
    public String getCountryOrDefault() {
        if (p0().isEmpty()) {
            int base = 56;
            int extra;
            if (Integer.parseInt("0") != 0) {
                extra = 1;
            } else {
                base = 117;
                extra = 229;
            }
            int key = base + extra;
            int seed = AttributeContextProto$1.a();
            return AttributeContextProto$1.b(key, seed * 3 % seed == 0 ? "" : Interners$2.b("", 14));
        }
        return p0();
    }

    /**
     * Returns the stored RealmList itself, so edits made through the result change this series'
     * tags.
     */
    public List<Integer> getTagsCopy() {
        return a0();
    }

    /**
     * Used by SortByYear and the copy constructor; returns null only if the catch clause runs.
     */
    public Integer getYearBoxed() {
        try {

            return V0();
        } catch (SeriesData$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public String getTitleCopy() {
        return e();
    }

    public String getImdbIdCopy() {
        return a4();
    }

    public Double getVoteScoreCopy() {
        return i0();
    }

    public boolean isDownloadedCopy() {
        return v();
    }

    /**
     * Returns the primary key, which is null on any instance where c0 or setNextUrl has not been
     * called.
     */
    public String getNextUrlCopy() {
        return m0();
    }

    /**
     * Reads the field that Realm stores under the column name playlistName.
     */
    public String getHashCopy() {
        return f();
    }

    public int getNumberValue() {
        return g();
    }
}
