package app.vod;

/**
 * A catch-up source: an Xtream Codes or Stalker portal the user adds under a nickname (MenuHelper builds it from
 * the form: portal, username, password, MAC, nickname, Stalker mode).
 */
public class ChannelGroup {

    private String url;
    private String macUrl;
    private String domainUrl;
    private String id;
    private String name;
    private boolean stalker;

    public ChannelGroup(String url, String username, String password, String mac, String name, boolean stalker) {
        this.url = url;
        this.macUrl = username;
        this.domainUrl = password;
        this.id = mac;
        this.name = name;
        this.stalker = stalker;
    }

    public String getUrl() { return url; }

    public String getMacUrl() { return macUrl; }

    public String getDomainUrl() { return domainUrl; }

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean isStalker() { return stalker; }
}
