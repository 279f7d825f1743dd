package app.playlists;

import android.net.Uri;

import java.util.List;

/**
 * Holds an Xtream Codes account (portal, username, password) and can take it from a stream address of that
 * panel: http://host:port/[live|movie|series/]username/password/id.ext gives http://host:port/, username and
 * password.
 */
public class PlaylistUrlResolver {
    private String playlistUrl;
    private String username;
    private String password;

    public void parse(String streamUrl) {
        Uri uri = Uri.parse(streamUrl);
        List<String> segments = uri.getPathSegments();
        if (uri.getScheme() == null || uri.getAuthority() == null || segments.size() < 3) {
            return;
        }
        playlistUrl = uri.getScheme() + "://" + uri.getAuthority() + "/";
        username = segments.get(segments.size() - 3);
        password = segments.get(segments.size() - 2);
    }

    public String getPlaylistUrl() { return playlistUrl; }
    public void setPlaylistUrl(String playlistUrl) { this.playlistUrl = playlistUrl; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
