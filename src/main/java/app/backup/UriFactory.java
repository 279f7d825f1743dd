package app.backup;

import android.net.Uri;

// The links that the programs published on the TV home screen open: built by RecordStore and the VOD update jobs,
// read back by com.IxneRex.im.home.FavHomeActivity through parse(). The code gives no scheme for them: the
// manifest's package name stands for it. The link's kind is its host; its values are query parameters.
public class UriFactory {

    private static final String SCHEME = "com.jrc.im.jrcrebrands";

    // A live channel: its name, the user (playlist) that published it and the home-screen channel id.
    public static Uri buildChannelUri(String name, String userId, long channelId) {
        return builder(PlayLink.class)
                .appendQueryParameter("title", name)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("channelId", String.valueOf(channelId))
                .build();
    }

    // A movie: its stream URL, the server (channelUrl) and the query that asks the server for its details.
    public static Uri buildVodUri(String title, String channelName, long channelId, String streamUrl, String channelUrl, String query) {
        return vodBuilder(HomeLink.class, title, channelName, channelId, streamUrl, channelUrl, query).build();
    }

    // VodJobService's name for buildVodUri (same values in the same order).
    public static Uri buildIntentUri(String title, String channelName, long channelId, String streamUrl, String channelUrl, String query) {
        return buildVodUri(title, channelName, channelId, streamUrl, channelUrl, query);
    }

    // An episode: as a movie, plus the source's two credentials that go into its stream URL.
    public static Uri buildSeriesUri(String title, String channelName, long channelId, String streamUrl, String channelUrl, String query,
                                     String sourceName, String sourceUrl) {
        return vodBuilder(SeriesLink.class, title, channelName, channelId, streamUrl, channelUrl, query)
                .appendQueryParameter("sourceName", sourceName)
                .appendQueryParameter("sourceUrl", sourceUrl)
                .build();
    }

    public static Link parse(Uri uri) {
        String type = uri.getHost();
        if (PlayLink.class.getSimpleName().equals(type)) {
            return new PlayLink(uri);
        } else if (FavLink.class.getSimpleName().equals(type)) {
            return new FavLink(uri);
        } else if (HomeLink.class.getSimpleName().equals(type)) {
            return new HomeLink(uri);
        } else if (SeriesLink.class.getSimpleName().equals(type)) {
            return new SeriesLink(uri);
        } else if (DetailLink.class.getSimpleName().equals(type)) {
            return new DetailLink(uri);
        } else if (StreamLink.class.getSimpleName().equals(type)) {
            return new StreamLink(uri);
        }
        return new Link(uri);
    }

    private static Uri.Builder builder(Class<? extends Link> type) {
        return new Uri.Builder().scheme(SCHEME).authority(type.getSimpleName());
    }

    private static Uri.Builder vodBuilder(Class<? extends Link> type, String title, String channelName, long channelId,
                                          String streamUrl, String channelUrl, String query) {
        return builder(type)
                .appendQueryParameter("title", title)
                .appendQueryParameter("channelName", channelName)
                .appendQueryParameter("channelId", String.valueOf(channelId))
                .appendQueryParameter("streamUrl", streamUrl)
                .appendQueryParameter("channelUrl", channelUrl)
                .appendQueryParameter("query", query);
    }

    public static class Link {
        protected final Uri uri;

        Link(Uri uri) {
            this.uri = uri;
        }

        public String getType() {
            return uri.getHost();
        }

        protected String value(String key) {
            return uri.getQueryParameter(key);
        }

        protected int intValue(String key) {
            String value = value(key);
            return value == null ? 0 : Integer.parseInt(value);
        }

        @Override
        public String toString() {
            return uri.toString();
        }
    }

    public static class PlayLink extends Link {
        PlayLink(Uri uri) {
            super(uri);
        }

        public String getTitle() {
            return value("title");
        }

        public String getUrl() {
            return value("streamUrl");
        }
    }

    public static class DetailLink extends PlayLink {
        DetailLink(Uri uri) {
            super(uri);
        }
    }

    public static class FavLink extends PlayLink {
        FavLink(Uri uri) {
            super(uri);
        }

        public int getPosition() {
            return intValue("position");
        }

        public int getEpisode() {
            return intValue("episode");
        }
    }

    public static class HomeLink extends PlayLink {
        HomeLink(Uri uri) {
            super(uri);
        }

        // The server that answers the details query.
        public String getHost() {
            return value("channelUrl");
        }

        // The details query.
        public String getPath() {
            return value("query");
        }
    }

    public static class SeriesLink extends HomeLink {
        SeriesLink(Uri uri) {
            super(uri);
        }

        // FavHomeActivity hands these two to the server's client with the host: the source's credentials.
        public String getCover() {
            return value("sourceName");
        }

        public String getBackdrop() {
            return value("sourceUrl");
        }
    }

    public static class StreamLink extends PlayLink {
        StreamLink(Uri uri) {
            super(uri);
        }

        public boolean isStream() {
            return Boolean.parseBoolean(value("stream"));
        }

        public String getSource() {
            return value("source");
        }

        public String getFile() {
            return value("file");
        }

        public int getNumber() {
            return intValue("number");
        }

        public String getName() {
            return value("title");
        }
    }
}
