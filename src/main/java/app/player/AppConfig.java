package app.player;

// The app's own settings that screens read: the logo shown on the subtitle results (none is set in this source).
public class AppConfig {
    public static String iconUrl = "";
}
