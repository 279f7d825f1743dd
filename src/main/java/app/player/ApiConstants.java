package app.player;

// Values the player screens hand each other: the title of the external-player list, the stream URL found before the
// player opened (played at once, then cleared), the last value the stream server answered with, and how the stream
// server is asked (with an API key or not) and what is shown when it answers no URL.
public abstract class ApiConstants {
    public static String listTitle = "";
    public static String pendingStreamUrl = "";
    public static String cachedValue = "";
    public static boolean useApiKey;
    public static String apiKey = "";
    public static String emptyUrlMessage = "";
    // Whether the second row of a movie grid takes the focus when shown (SeriesRowAdapter2).
    public static boolean autoFocusEnabled;
}
