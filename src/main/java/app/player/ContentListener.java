package app.player;

// What the adapters call back on their host (PlayerActivity2 is passed in).
public interface ContentListener {
}
