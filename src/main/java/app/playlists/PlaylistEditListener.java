package app.playlists;

import model.Playlist;

// Told when a playlist was added (PlaylistAddDialog) or is to be edited (PlaylistsAdapter's menu).
public interface PlaylistEditListener {

    void onPlaylistAdded();

    void edit(Playlist playlist);
}
