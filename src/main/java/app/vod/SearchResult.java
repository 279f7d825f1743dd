package app.vod;

// A media server found by the Plex or Emby search of the VOD settings: its name, the account on it, its address,
// and the token it is reached with or the password.
public class SearchResult {
    private String name;
    private String username;
    private String server;
    private String password;
    private String url;
    private String token;
    private boolean local;

    public String getName() { return name; }
    public String getUsername() { return username; }
    public String getServer() { return server; }
    public String getPassword() { return password; }
    public String getUrl() { return url; }
    public String getToken() { return token; }
    public boolean usesToken() { return token != null; }
    public boolean isLocal() { return local; }
}
