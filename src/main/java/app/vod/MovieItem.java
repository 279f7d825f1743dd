/*
 * Six values are set once in the constructor and only read back through getters; there are no
 * setters or checks, so null or empty values pass through as given.
 */
package app.vod;

// One episode of a series as RecordStore publishes it on the TV home screen.
public class MovieItem {

    private String seriesName;
    private int episodeId;
    private String extension;
    private String posterUrl;
    private String title;
    private String description;

    /**
     * Arguments are stored as given, with the series name and the episode's own title kept apart.
     */
    public MovieItem(String seriesName, int episodeId, String extension, String posterUrl, String title, String description) {
        this.seriesName = seriesName;
        this.episodeId = episodeId;
        this.extension = extension;
        this.posterUrl = posterUrl;
        this.title = title;
        this.description = description;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public String getExtension() {
        return extension;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
