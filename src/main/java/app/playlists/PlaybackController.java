package app.playlists;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.IxneRex.im.playlists.parsers.M3UParser;

import app.epg.EpgXmlParser;
import app.player.ItemViewModel;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;
import app.vod.VodItem;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import m8.ApiService;

import model.Playlist;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Imports and updates the playlists: fetches the playlist's M3U and hands it to ImportCallback, which stores its
 * channels (M3UParser), its guide (EpgXmlParser) and, for an Xtream Codes account, its movies and series
 * (XtreamClient). One import runs at a time.
 */
public class PlaybackController {

    // The kind of list countMovies imports (the live channels of an M3U file).
    static final int TYPE_MOVIES = 0;

    private static PlaybackController instance;

    final PlayerActivity2 activity;
    // An import or update is running (loading is the add form's check, updating the playlists list's).
    public boolean loading, updating, importing;
    boolean cancelled, skipExisting;
    // The groups of the imported playlist, in file order.
    List<String> channelNames = new ArrayList<>();
    String playlistName;
    private List<String> channelKeys = new ArrayList<>();
    private List categories;
    private Disposable pendingCallback;

    private PlaybackController(PlayerActivity2 activity) {
        this.activity = activity;
    }

    public static PlaybackController getInstance(PlayerActivity2 activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PlaybackController(activity);
        }
        return instance;
    }

    // The status of the running import; an empty one ends it.
    void showStatus(String status) {
        Logger.log(status);
        loading = !status.isEmpty();
        updating = loading;
    }

    public void addM3uPlaylist(Playlist playlist, PlaylistAddDialog dialog, ItemViewModel viewModel, Realm realm) {
        importPlaylist(playlist, playlist.getM3uUrl(), playlist.getEpgUrl(), dialog, viewModel, realm);
    }

    // An Xtream Codes account: its live channels come as the panel's M3U (get.php), its guide as xmltv.php.
    public void addXcPlaylist(Playlist playlist, PlaylistAddDialog dialog, ItemViewModel viewModel, Realm realm) {
        String portal = playlist.getUrl().replace("player_api.php", "");
        if (!portal.endsWith("/")) {
            portal = portal + "/";
        }
        String account = "username=" + Uri.encode(playlist.getUsername()) + "&password="
                + Uri.encode(playlist.getPassword());
        importPlaylist(playlist, portal + "get.php?" + account + "&type=m3u_plus&output=ts",
                portal + "xmltv.php?" + account, dialog, viewModel, realm);
    }

    // No Stalker portal client is in the code: the import ends in the form's error.
    public void addStalkerPlaylist(Playlist playlist, PlaylistAddDialog dialog, ItemViewModel viewModel, Realm realm) {
        Logger.log("Stalker portals can't be imported: " + playlist.getName());
        if (dialog != null) {
            dialog.onLoadResult(true, playlist.getName(), null);
        }
    }

    public void updateM3uPlaylist(Playlist playlist, PlaylistAddDialog dialog, ItemViewModel viewModel, Realm realm) {
        addM3uPlaylist(playlist, dialog, viewModel, realm);
    }

    public void updateXcPlaylist(Playlist playlist, PlaylistAddDialog dialog, ItemViewModel viewModel, Realm realm) {
        addXcPlaylist(playlist, dialog, viewModel, realm);
    }

    public void updateStalkerPlaylist(Playlist playlist, PlaylistAddDialog dialog, ItemViewModel viewModel, Realm realm) {
        addStalkerPlaylist(playlist, dialog, viewModel, realm);
    }

    private void importPlaylist(Playlist playlist, String playlistUrl, String epgUrl, PlaylistAddDialog dialog,
                                ItemViewModel viewModel, Realm realm) {
        loading = true;
        updating = true;
        importing = true;
        cancelled = false;
        playlistName = playlist.getName();
        channelNames = new ArrayList<>();
        channelKeys = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl address = playlistUrl == null ? null : HttpUrl.parse(playlistUrl);
        ImportCallback callback;
        if (address == null) {
            callback = new ImportCallback(this, playlist, dialog, new int[1], playlist.getName(), "", null,
                    playlist.isIgnoreVod(), new int[1], new int[1], playlist.getPrefix(), playlist.getSuffix(),
                    viewModel, realm);
            main.post(() -> callback.onFailure(null, new IOException("Not a playlist address: " + playlist.getName())));
            return;
        }
        // The answer is handed over on the main thread, as Retrofit does on Android.
        ApiService api = new Retrofit.Builder()
                .baseUrl(address.resolve("/"))
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
        callback = new ImportCallback(this, playlist, dialog, new int[1], playlist.getName(), epgUrl == null ? "" : epgUrl,
                api, playlist.isIgnoreVod(), new int[1], new int[1], playlist.getPrefix(), playlist.getSuffix(),
                viewModel, realm);
        api.getPlaylist(playlistUrl).enqueue(callback);
    }

    // Imports an EPG source (EpgSettingsDialog): its XMLTV guide (gzipped when its address ends in .gz) is added to
    // the programmes; a new source is kept once its guide is read. The dialog, when given, is told whether it worked.
    public void loadSource(Playlist source, Realm realm, app.settings.EpgSettingsDialog dialog) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl address = HttpUrl.parse(source.getUrl());
        if (address == null) {
            main.post(() -> { if (dialog != null) dialog.showSourceProgress(false); });
            return;
        }
        ApiService api = new Retrofit.Builder().baseUrl(address.resolve("/")).callbackExecutor(main::post).build()
                .create(ApiService.class);
        api.getPlaylist(source.getUrl()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                new Thread(() -> {
                    int count = response.body() == null ? 0 : countSeries(PlaybackController.this, response.body(),
                            activity, source.getId(), true, source.getUrl().endsWith(".gz"));
                    main.post(() -> {
                        if (count > 0 && !source.isManaged()) {
                            realm.executeTransaction(r -> r.insertOrUpdate(source));
                        }
                        if (dialog != null) dialog.showSourceProgress(count > 0);
                    });
                }).start();
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                Logger.log("EPG source failed: " + t);
                if (dialog != null) dialog.showSourceProgress(false);
            }
        });
    }

    // A VOD source (VodSettingsPanel): an Xtream Codes account whose movies and series are stored (XtreamClient); the
    // account is kept as a playlist once its panel accepts it. The panel, when given, is told whether it worked.
    public void loadPlaylist(Playlist playlist, app.settings.VodSettingsPanel panel, ItemViewModel viewModel, Realm realm) {
        Handler main = new Handler(Looper.getMainLooper());
        String name = playlist.getName();
        String url = playlist.getUrl();
        String username = playlist.getUsername();
        String password = playlist.getPassword();
        new Thread(() -> {
            app.epg.XtreamClient client = new app.epg.XtreamClient(url, username, password, activity);
            boolean accepted = !client.fetchAccountInfo(name).getUsername().isEmpty();
            if (accepted) {
                client.syncMovies(name);
                client.syncSeries(name);
            }
            main.post(() -> {
                if (accepted && !playlist.isManaged()) {
                    playlist.setLastUpdated(new java.util.Date());
                    realm.executeTransaction(r -> r.insertOrUpdate(playlist));
                }
                if (panel != null) panel.onPlaylistLoaded(accepted, playlist);
            });
        }).start();
    }

    // A Plex or Emby source (VodSettingsPanel): no client of their libraries is in the code, so nothing is imported.
    public void loadImportedPlaylist(Playlist playlist, app.vod.UserSession source, app.settings.VodSettingsPanel panel,
                                     ItemViewModel viewModel, Realm realm) {
        Logger.log("Plex and Emby libraries can't be imported: " + playlist.getName());
    }

    static void setPendingCallback(PlaybackController controller, Disposable callback) {
        controller.pendingCallback = callback;
    }

    static void setCategories(PlaybackController controller, List categories) {
        controller.categories = categories;
    }

    static void setChannelNames(PlaybackController controller, List<String> channelNames) {
        controller.channelNames = channelNames;
    }

    // Stores the M3U's channels; keeps its groups for the playlist and its channel keys for finishSync.
    static int countMovies(PlaybackController controller, ResponseBody body, int type, String playlistName,
                           PlayerActivity2 activity) {
        File file = save(body, new File(activity.getCacheDir(), "playlist.m3u"));
        if (file == null) {
            return 0;
        }
        M3UParser parser = new M3UParser(activity);
        int count = parser.importPlaylist(playlistName, file);
        controller.channelNames = new ArrayList<>(parser.getGroups());
        controller.channelKeys = parser.getKeys();
        return count;
    }

    // Stores the guide's programmes (XMLTV, gzipped or not) for the playlist's channels.
    static int countSeries(PlaybackController controller, ResponseBody body, PlayerActivity2 activity,
                           String playlistName, boolean isAdditional, boolean isGziped) {
        File file = save(body, new File(activity.getCacheDir(), "guide.xml"));
        if (file == null) {
            return 0;
        }
        return new EpgXmlParser(activity).parseFile(file, playlistName, isAdditional, activity, isGziped);
    }

    // The playlist has no guide (any more): its programmes go.
    static void clearPlaylistData(PlaybackController controller, String playlistName) {
        Realm realm = Realm.getInstance(app.backup.RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> r.where(EpgProgram.class).equalTo("playlistName", playlistName).findAll()
                .deleteAllFromRealm());
        realm.close();
    }

    // Removes the playlist's movies and series that the panel no longer lists.
    static void saveCategories(PlaybackController controller, Realm realm, List movieIds, List seriesIds,
                               String playlistName, String currentPlaylist) {
        for (VodItem item : realm.where(VodItem.class).equalTo("playlistName", playlistName).findAll()) {
            if (movieIds == null || !movieIds.contains(item.getDescriptionValue())) {
                item.deleteFromRealm();
            }
        }
        for (Series series : realm.where(Series.class).equalTo("playlistName", playlistName).findAll()) {
            if (seriesIds == null || !seriesIds.contains(series.getNextUrlCopy())) {
                series.deleteFromRealm();
            }
        }
    }

    // Removes the playlist's channels that the new M3U no longer has.
    static void finishSync(PlaybackController controller, Playlist playlist, Realm realm) {
        for (Channel channel : realm.where(Channel.class).equalTo("playlistName", playlist.getName()).findAll()) {
            if (!controller.channelKeys.contains(channel.getNote())) {
                channel.deleteFromRealm();
            }
        }
    }

    private static File save(ResponseBody body, File file) {
        try (InputStream in = body.byteStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
