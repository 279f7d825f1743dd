/*
 * Stores one video-on-demand item as a Realm object that can also be passed between Android
 * components as a Parcelable. Every field is read and written through short-named accessor pairs
 * that implement g2_2. The public get and safeSet methods delegate to those accessors, and the
 * OrDefault methods return a fallback string when the stored value is empty. Both constructors
 * first set every text column to the empty string, so the isEmpty checks see a non-null value
 * unless null is stored later. writeToParcel and the Parcel constructor must keep the same order
 * of fifteen values.
 */
package app.vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.IxneRex.im.data.VodInfo$IOException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import io.realm.RealmObject;
import io.realm.g2_2;
import io.realm.internal.RealmObjectProxy;
import obfuscated.StringDecoder;

/**
 * VOD RealmObject Model
 */
public class VodItem2 extends RealmObject implements Parcelable, g2_2 {

    private String title;
    private String synopsis;
    private String director;
    private String cast;
    private String genre;
    private String posterUrl;
    private String thumbnailUrl;
    private String backdropUrl;
    private String streamUrl;
    private String trailerUrl;
    private String rating;
    private String releaseDate;
    private String language;
    private String country;
    private String duration;
    /**
     * Episode and season numbers are the last two ints written to and read from the parcel.
     */
    private int episodeNumber;
    private int seasonNumber;
    /**
     * Sort order is the first value in the parcel, written before any string.
     */
    private int sortOrder;

    public VodItem2() {
        super();
        // On a Realm proxy the accessors are overridden to go through the managed row, so the
        // object context is injected before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every text column starts empty, set through the Realm accessors
        m("");
        h("");
        c("");
        H3("");
        L3("");
        v0("");
        g2("");
        K("");
        f0("");
        X2("");
        z1("");
        P2("");
        Z4("");
        e0("");
        a5("");
    }


    protected VodItem2(Parcel in) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Same empty defaults as the no-argument constructor, so columns that the parcel does not
        // carry end up empty rather than null.
        m("");
        h("");
        c("");
        H3("");
        L3("");
        v0("");
        g2("");
        K("");
        f0("");
        X2("");
        z1("");
        P2("");
        Z4("");
        e0("");
        a5("");

        // Title, synopsis and duration are not part of the parcel
        n(in.readInt());
        // Read order matches writeToParcel exactly: director, cast, genre, poster, thumbnail,
        // backdrop, stream, trailer, rating, release date, language, country; any change to one
        // side must be made to the other.
        c(in.readString());
        H3(in.readString());
        L3(in.readString());
        v0(in.readString());
        g2(in.readString());
        K(in.readString());
        f0(in.readString());
        X2(in.readString());
        z1(in.readString());
        P2(in.readString());
        Z4(in.readString());
        e0(in.readString());
        // Episode then season, the two trailing ints written by writeToParcel.
        B3(in.readInt());
        L4(in.readInt());
    }

    /**
     * Rebuilds items from a parcel; createFromParcel returns null instead of an item when the
     * Parcel constructor throws VodInfo$IOException.
     */
    public static final Creator<VodItem2> CREATOR = new Creator<VodItem2>() {

        @Override
        public VodItem2 createFromParcel(Parcel in) {
            try {
                return new VodItem2(in);
            } catch (VodInfo$IOException e) {
                return null;
            }
        }

        @Override
        public VodItem2[] newArray(int size) {
            try {
                // Allocates an array of nulls of the requested size for the Parcelable machinery.
                return new VodItem2[size];
            } catch (VodInfo$IOException e) {
                return null;
            }
        }

    };


    /**
     * Accessor pairs from g2_2: each getter returns its field and each setter assigns it. A Realm
     * proxy overrides these, so callers should go through them rather than the fields.
     */
    @Override
    public String e() {
        return director;
    }

    @Override
    public void c(String director) {
        this.director = director;
    }

    @Override
    public String D5() {
        return cast;
    }

    @Override
    public void H3(String cast) {
        this.cast = cast;
    }

    @Override
    public String t2() {
        return genre;
    }

    @Override
    public void L3(String genre) {
        this.genre = genre;
    }


    @Override
    public String Q5() {
        return language;
    }

    @Override
    public void Z4(String language) {
        this.language = language;
    }

    @Override
    public String L() {
        return country;
    }

    @Override
    public void e0(String country) {
        this.country = country;
    }

    @Override
    public void m(String title) {
        this.title = title;
    }

    @Override
    public void n(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String f() {
        return synopsis;
    }

    @Override
    public void h(String synopsis) {
        this.synopsis = synopsis;
    }

    @Override
    public String p0() {
        return posterUrl;
    }

    @Override
    public void v0(String posterUrl) {
        this.posterUrl = posterUrl;
    }


    /**
     * Each safeSet method writes through the matching accessor and ignores a VodInfo$IOException
     * thrown by it, so callers never see that exception.
     */
    public void safeSetTitle(String title) {
        try {
            m(title);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetSynopsis(String synopsis) {
        try {
            h(synopsis);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetPosterUrl(String posterUrl) {
        try {
            v0(posterUrl);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetTrailerUrl(String trailerUrl) {
        try {
            X2(trailerUrl);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetBackdropUrl(String backdropUrl) {
        try {
            K(backdropUrl);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetThumbnailUrl(String thumbnailUrl) {
        try {
            g2(thumbnailUrl);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetStreamUrl(String streamUrl) {
        try {
            f0(streamUrl);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetReleaseDate(String releaseDate) {
        try {
            P2(releaseDate);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetDuration(String duration) {
        try {
            a5(duration);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetRating(String rating) {
        try {
            z1(rating);
        } catch (VodInfo$IOException e) {


        }
    }

    public void safeSetLanguage(String language) {
        try {
            Z4(language);
        } catch (VodInfo$IOException e) {


        }
    }

    @Override
    public void P2(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    @Override
    public String y2() {
        return releaseDate;
    }

    @Override
    public void a5(String duration) {
        this.duration = duration;
    }

    @Override
    public String L0() {
        return duration;
    }

    /**
     * The genre set here is what getGenreOrDefault later checks for emptiness.
     */
    public void safeSetGenre(String genre) {
        try {
            L3(genre);
        } catch (VodInfo$IOException e) {
        }
    }

    public void safeSetDirector(String director) {
        try {
            c(director);
        } catch (VodInfo$IOException e) {
        }
    }

    public void safeSetCast(String cast) {
        try {
            H3(cast);
        } catch (VodInfo$IOException e) {
        }
    }

    public void safeSetSortOrder(int sortOrder) {
        try {
            n(sortOrder);
        } catch (VodInfo$IOException e) {
        }
    }

    public void safeSetCountry(String country) {
        try {
            e0(country);
        } catch (VodInfo$IOException e) {
        }
    }


    @Override
    public String T0() {
        return thumbnailUrl;
    }

    @Override
    public void g2(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String T() {
        return backdropUrl;
    }

    @Override
    public void K(String backdropUrl) {
        this.backdropUrl = backdropUrl;
    }

    @Override
    public String b0() {
        return streamUrl;
    }

    @Override
    public void f0(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    public String s1() {
        return trailerUrl;
    }

    @Override
    public void X2(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    @Override
    public String s() {
        return title;
    }

    @Override
    public int g() {
        return sortOrder;
    }

    @Override
    public String l2() {
        return rating;
    }

    @Override
    public void z1(String rating) {
        this.rating = rating;
    }

    /**
     * No file descriptors are written to the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Episode and season setters follow the same pattern as the string setters and ignore
     * VodInfo$IOException.
     */
    public void safeSetEpisodeNumber(int episodeNumber) {
        try {
            B3(episodeNumber);
        } catch (VodInfo$IOException e) {

        }
    }

    public void safeSetSeasonNumber(int seasonNumber) {
        try {
            L4(seasonNumber);
        } catch (VodInfo$IOException e) {

        }
    }

    @Override
    public void B3(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    @Override
    public int S2() {
        return episodeNumber;
    }


    @Override
    public int J1() {
        return seasonNumber;
    }

    @Override
    public void L4(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    /**
     * These public getters read through the accessors rather than the fields, so on a Realm proxy
     * they return the managed values.
     */
    public String getThumbnailUrl() {
        return T0();
    }

    public String getDirector() {
        return e();
    }

    public String getCast() {
        return D5();
    }

    public String getReleaseDateText() {
        return y2();
    }

    public String getDuration() {
        return L0();
    }

    public String getLanguage() {
        return Q5();
    }

    public String getCountry() {
        return L();
    }

    public String getRating() {
        return l2();
    }

    public int getEpisodeNumber() {
        return S2();
    }

    public int getSeasonNumber() {
        return J1();
    }

    // Falls back to a decoded placeholder when the poster is empty or equals a decoded marker value
    public String getPosterUrlOrDefault() {
        // Keeps the stored poster only when it is non-empty and differs from a marker string
        // produced by Interners$2.b; otherwise it returns the fallback built by Interners$2.b.
        // Both strings are computed again on each call. p0 must not be null, since isEmpty is
        // called on it.
        if (!p0().isEmpty()) {
            String current = p0();
            int seed = Interners$2.a();
            if (!current.equals(Interners$2.b(seed * 3 % seed != 0 ? StringDecoder.decode("{pvolmvcda~{t", 125, 119) : "egu,", 186))) {
                return p0();
            }
        }
        int seed = Interners$2.a();
        // Reached when the poster is empty or equals the marker.
        return Interners$2.b(seed * 4 % seed == 0 ? "I!T" : FirebaseInstanceId$1.b(96, "\"9$#%cspnjkjby{dn2%p"), 182);
    }

    public String getTrailerUrlOrDefault() {
        // An empty trailer URL is replaced by a fallback built by AttributeContextProto$1.b; any
        // non-empty value, including whitespace, is returned as stored.
        if (s1().isEmpty()) {
            int seed = AttributeContextProto$1.a();
            return AttributeContextProto$1.b(284,
                    seed * 2 % seed == 0 ? "]-P"
                    : AttributeContextProto$1.b(6, ";h~?#{5p4>+0\"xug,k> >~pf\u007f04*g*(,kya2 mt"));
        }
        return s1();
    }

    public String getBackdropUrlOrDefault() {
        // The backdrop fallback is produced by StringDecoder.decode from one of two literals,
        // picked by a test on StringDecoder.seed(); a non-empty stored value is returned
        // unchanged.
        if (T().isEmpty()) {
            int seed = StringDecoder.seed();
            return StringDecoder.decode(seed * 4 % seed == 0 ? "_w\u001e"
                    : FirebaseStorage$2.b("J{m3r33q\u0015r|ssn$5+7x817\u007fhxl,", 28), 39, 62);
        }
        return T();
    }

    public String getStreamUrlOrDefault() {
        // Unlike the other OrDefault methods, this one catches VodInfo$IOException and then
        // returns null, so callers must handle a null stream URL.
        try {
            if (b0().isEmpty()) {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(14, "\ud825\ude17") : "QnB", 34, -52);
            }
            return b0();
        } catch (VodInfo$IOException e) {
            return null;
        }
    }

    public String getGenreOrDefault() {
        // The genre fallback is decoded by StringDecoder in the same way as the backdrop; the
        // result is not cached, so each call with an empty genre repeats the work.
        if (t2().isEmpty()) {
            int seed = StringDecoder.seed();
            String encoded = seed * 5 % seed == 0 ? "Y&\u001a" : Interners$2.b("Gf<pbt8t/#0{#:p$6`,zi!nn\u007fo{", 29);
            return StringDecoder.decode(encoded, 82, 68);
        }
        return t2();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen values in a fixed order that the Parcel constructor reads back; the strings may
        // be null, since writeString accepts null.
        dest.writeInt(g());
        dest.writeString(e());
        dest.writeString(D5());
        dest.writeString(t2());
        dest.writeString(p0());
        dest.writeString(T0());
        dest.writeString(T());
        dest.writeString(b0());
        dest.writeString(s1());
        dest.writeString(l2());
        dest.writeString(y2());
        dest.writeString(Q5());
        dest.writeString(L());
        dest.writeInt(S2());
        dest.writeInt(J1());
    }
}
