package app.vod;

// A file entry that FavHomeActivity's two file callbacks take; no other file of the first commit names it or calls them.
public class FileEntry {
}
