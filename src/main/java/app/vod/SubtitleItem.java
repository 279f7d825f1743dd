package app.vod;

// One subtitle found by the player's subtitle search: where to load it from, its title and subtitle lines, and how
// often it was downloaded.
public class SubtitleItem {
    private String url = "";
    private String title = "";
    private String subtitle = "";
    private int downloadCount;

    public String getUrl() { return url; }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public int getDownloadCount() { return downloadCount; }
}
