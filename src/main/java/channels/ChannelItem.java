package channels;

// A link of a trailer video (the trailer formats lists): its name. Nothing in the code makes the links.
public class ChannelItem {

    private final String name;

    public ChannelItem(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
