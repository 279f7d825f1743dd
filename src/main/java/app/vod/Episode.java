/*
 * Holds an episode's text fields and watch progress and flattens them into a Parcel;
 * Episode(Parcel) rebuilds it by reading nine strings and then two ints, the values writeToParcel
 * writes.
 */
package app.vod;

import android.os.Parcel;
import android.os.Parcelable;

// One episode of a series: what the season and episode lists show, and what the player is handed in an Intent.
public class Episode implements Parcelable {

    /**
     * Strings start empty, so fields a constructor does not set are "" rather than null.
     */
    private String id = "";
    private String title = "";
    private String season = "";
    private String seasonName = "";
    private String releaseDate = "";
    private String imageUrl = "";
    private String description = "";
    private String path = "";
    private String file = "";
    /**
     * Only the Parcel constructor sets progress, so an episode built any other way starts at 0
     * until setProgress is called.
     */
    private int progress;
    private int watchedTime;

    public Episode() {
    }

    // An episode of a series' info (the movies screen builds them from the panel's answer)
    public Episode(String id, String title, String season, String path, String file) {
        this.id = id;
        this.title = title;
        this.season = season;
        this.path = path;
        this.file = file;
    }

    /**
     * Reads must stay in write order. A field added to one method but not at the same position in
     * the other shifts every later value into the wrong field.
     */
    protected Episode(Parcel in) {
        id = in.readString();
        title = in.readString();
        season = in.readString();
        seasonName = in.readString();
        releaseDate = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        path = in.readString();
        file = in.readString();
        progress = in.readInt();
        watchedTime = in.readInt();
    }

    /**
     * Parcelable requires this public static field; Android uses it to rebuild an Episode from a
     * Parcel, for example when reading it back out of an Intent.
     */
    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Episode(Parcel) reads.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(season);
        dest.writeString(seasonName);
        dest.writeString(releaseDate);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(path);
        dest.writeString(file);
        dest.writeInt(progress);
        dest.writeInt(watchedTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getSeason() { return season; }

    public String getSeasonName() { return seasonName; }

    public String getReleaseDate() { return releaseDate; }

    public String getImageUrl() { return imageUrl; }

    public String getDescription() { return description; }

    public String getPath() { return path; }

    public String getFile() { return file; }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    public void setWatchedTime(int watchedTime) { this.watchedTime = watchedTime; }
}
