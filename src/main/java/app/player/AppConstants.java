package app.player;

// The app's fixed values: the key the player's stream token is encrypted with (not in this source, so empty).
public class AppConstants {
    public static String tokenKey = "";
}
