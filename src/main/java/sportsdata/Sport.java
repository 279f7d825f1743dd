package sportsdata;

import java.util.List;

// A sport of the sports screen: its leagues are read when it is first chosen; a hidden one is left out of the grid.
public class Sport {
    private String id;
    private String name;
    private String logoUrl;
    private boolean visible = true;
    private List<League> leagues;

    public Sport(String id, String name, String logoUrl) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLogoUrl() { return logoUrl; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public List<League> getLeagues() { return leagues; }
    public void setLeagues(List<League> leagues) { this.leagues = leagues; }
}
