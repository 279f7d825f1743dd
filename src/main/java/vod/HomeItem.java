package vod;

// A movie's details as the TV home screen's details dialog shows them (FavHomeActivity): its plot and poster.
public class HomeItem {
    private String description = "";
    private String logoUrl = "";

    public HomeItem() {
    }

    public HomeItem(String description, String logoUrl) {
        this.description = description;
        this.logoUrl = logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
