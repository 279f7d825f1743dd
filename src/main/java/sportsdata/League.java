package sportsdata;

// A league (or a country) of a sport: its fixtures are kept under its category and name, by date.
public class League {
    private String id;
    private String name;
    private String type;
    private String category;
    private String logoUrl;
    private boolean visible = true;

    public League(String id, String name, String type, String category, String logoUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.category = category;
        this.logoUrl = logoUrl;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getCategory() { return category; }
    public String getLogoUrl() { return logoUrl; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
