package app.vod;

// A trailer of a movie or series from the trailer database: the title's id there (the search answer), or one of its
// videos with its name, source (the site) and address.
public class TrailerItem {

    private long id;
    private String name = "";
    private String source = "";
    private String url = "";

    public TrailerItem(long id, String name, String source, String url) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.url = url;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public String getSource() { return source; }

    public String getUrl() { return url; }
}
