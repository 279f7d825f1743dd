package app.vod;

// A VOD or series category of an Xtream panel (category_id, category_name).
public class Category {

    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
