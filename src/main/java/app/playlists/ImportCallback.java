package app.playlists;

import af.g0_2;

import com.IxneRex.im.playlists.PlaylistsModule$ArrayOutOfBoundsException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import app.vod.Category;
import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;
import app.vod.VodItem;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jc.e_2;

import app.backup.AppUtils;
import app.backup.RealmConfigs;

import m8.ApiService;

import ph.s_2;

import q9.AlertHelper;

import qg.StringDecoder;

import account.AccountInfo;
import model.Playlist;

import logging.Logger;

import app.epg.XtreamClient;

import assignment.ChannelPlaylist;

class ImportCallback implements ph.d_2<g0_2> {
    private final PlaybackController playbackController;
    private final ImportListener playlistAddDialog;
    private final int[] count;
    private final String playlistName;
    private final String url;
    private final ApiService callback;
    private final boolean fetchDetails;
    private final int[] newCount;
    private final String prefix;
    private final Playlist playlist;
    private final String suffix;
    private final ItemViewModel viewModel;
    private final Realm store;
    private final int[] skipCount;

    ImportCallback(PlaybackController playbackController, Playlist playlist,
                   ImportListener playlistAddDialog, int[] count,
                   String playlistName, String url, ApiService callback, boolean fetchDetails, int[] newCount, int[] skipCount,
                   String prefix, String suffix, ItemViewModel viewModel, Realm store) {
        this.playbackController = playbackController;
        this.playlist = playlist;
        this.playlistAddDialog = playlistAddDialog;
        this.count = count;
        this.playlistName = playlistName;
        this.url = url;
        this.callback = callback;
        this.fetchDetails = fetchDetails;
        this.newCount = newCount;
        this.skipCount = skipCount;
        this.prefix = prefix;
        this.suffix = suffix;
        this.viewModel = viewModel;
        this.store = store;
    }

    @Override
    public void a(ph.b_2<g0_2> call, s_2<g0_2> response) {
        if (response.f()) {
            final String[] playlistUrl = {playlist.getPlaylistUrl()};
            final String[] username = {playlist.getUsername()};
            final String[] password = {playlist.getPassword()};
            final List[] movieCategories = new List[]{ new ArrayList() };
            final List<Category>[] seriesCategories = new List[]{ new ArrayList() };
            final List[] epgChannels = new List[]{ new ArrayList() };
            final List<Category>[] categories = new List[]{ new ArrayList() };
            final AccountInfo[] accountInfoRef = new AccountInfo[1];

            jc.d_2 observable = jc.d_2.c(emitter -> {
                syncPlaylist(
                    username,
                    playlistUrl,
                    password,
                    playlistAddDialog,
                    count,
                    response,
                    playlistName, url, callback, fetchDetails, newCount, categories,
                    skipCount, seriesCategories, movieCategories, epgChannels, accountInfoRef,
                    emitter
                );
            }).n(zc.a_2.a()).i(ic.b_2.c())
                    .h(status -> {
                        reportSyncStatus(playlistAddDialog, count, newCount, skipCount, status);
                    })
                    .i(ic.b_2.c()).d(() -> {
                        savePlaylist(
                            count,
                            playlistAddDialog,
                            playlistName,
                            prefix,
                            playlistUrl,
                            username,
                            password,
                            url,
                            accountInfoRef,
                            suffix,
                            fetchDetails,
                            viewModel,
                            categories,
                            seriesCategories,
                            movieCategories,
                            epgChannels,
                            store,
                            playlist
                        );
                    });

            PlaybackController.setPendingCallback(playbackController,
                observable.e(() -> {
                    markFailed(
                        store,
                        playlist,
                        playlistAddDialog,
                        playlistName
                    );
                }).k()
            );
        } else {
            store.k0(instance -> {
                touchRecordDone(playlist, instance);
            });
            if (playlistAddDialog != null) {
                playlistAddDialog.onFinished(true, playlistName, null);
            } else {
                AlertHelper.Companion.showAlert(playbackController.activity, AttributeContextProto$1.b(160, ""),
                        AttributeContextProto$1.b(-12, "") + playlistName + AttributeContextProto$1.b(42, ""));
            }
            Logger.log(AttributeContextProto$1.b(186, ""));
            playbackController.importing = false;
            playbackController.showStatus("");
        }
    }

    @Override
    public void b(ph.b_2<g0_2> call, Throwable e) {
        try {
            if (!store.isClosed()) {
                store.k0(instance -> {
                    touchRecord(playlist, instance);
                });
            }

            if (playlistAddDialog != null) {
                playlistAddDialog.onFinished(true, playlistName, null);
            } else {
                AlertHelper.Companion.showAlert(playbackController.activity, FirebaseInstanceId$1.b(104, ""),
                        FirebaseInstanceId$1.b(3, "") + playlistName + FirebaseInstanceId$1.b(159, ""));
            }

            playbackController.importing = false;
            playbackController.showStatus("");
            Logger.log(FirebaseInstanceId$1.b(246, "") + e.toString());
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    private void syncPlaylist(String[] username, String[] playlistUrl, String[] password,
            ImportListener playlistAddDialog, int[] count,
            s_2<g0_2> response, String playlistName, String url, ApiService callback,
            boolean fetchDetails, int[] newCount, List<Category>[] categories,
            int[] skipCount, List<Category>[] seriesCategories, List[] movieCategories,
            List[] epgChannels, AccountInfo[] accountInfoRef,
            e_2 status
    ) {
        PlaylistUrlResolver resolver = new PlaylistUrlResolver();
        resolver.setUsername(username[0]);
        resolver.setPlaylistUrl(playlistUrl[0]);
        resolver.setPassword(password[0]);

        count[0] = PlaybackController.countMovies(playbackController, response.a(), PlaybackController.TYPE_MOVIES,
                playlistName, playbackController.activity);

        if (playbackController.cancelled) {
            count[0] = 0;
        }
        if (count[0] > 0) {
            if (status.e()) return;
            status.d(StringDecoder.decode("", 80, 42));
            status.d(StringDecoder.decode("", 122, 160));

            String type = AppUtils.getPlaylistType();
            Logger.debug(StringDecoder.decode("", 10, 105) + url);
            ph.b_2<g0_2> call2 = callback.getPlaylist(url);
            s_2<g0_2> stream;
            try {
                if (false) {
                    throw (IOException) null;
                }
                stream = call2.e();
            } catch (IOException e2) {
                e2.printStackTrace();
                stream = null;
            }
            Logger.log(StringDecoder.decode("", 79, 196));
            if (stream != null && stream.a() != null && type.isEmpty()) {
                if (status.e()) return;
                String localSuffix = stream.e().a(StringDecoder.decode("", 117, 290));
                boolean isXtream = localSuffix != null && localSuffix.contains(StringDecoder.decode("", 39, 136))
                        || url.contains(StringDecoder.decode("", 8, 150));
                Logger.debug(StringDecoder.decode("", 68, 142) + isXtream);
                int newSeries = PlaybackController.countSeries(playbackController, stream.a(),
                        playbackController.activity, playlistName, false, isXtream);
                if (newSeries <= 0 || url.isEmpty() || playbackController.skipExisting) {
                    PlaybackController.clearPlaylistData(playbackController, playlistName);
                    status.d(StringDecoder.decode("", 70, 288));
                } else {
                    if (status.e()) return;
                    status.d(StringDecoder.decode("", 77, 68));
                    status.d(StringDecoder.decode("", 82, 216));
                    status.d(newSeries);
                }
            } else {
                PlaybackController.clearPlaylistData(playbackController, playlistName);
                status.d(StringDecoder.decode("", 69, 148));
            }
            if (!fetchDetails) {
                status.d(StringDecoder.decode("", 3, 286));
            }
            try {
                if (status.e()) return;
                if (password[0] == null || password[0].isEmpty() ||
                        playlistUrl[0] == null || playlistUrl[0].isEmpty()) {
                    // Credentials are missing: take them from the stored channel's source
                    String sourceUrl = "";
                    Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
                    Channel channel = (Channel) realm.where(Channel.class)
                        .j(StringDecoder.decode("", 24, 66), playlistName)
                        .n();
                    if (channel != null) {
                        sourceUrl = channel.getSourceUrl();
                    }

                    realm.close();

                    resolver.parse(sourceUrl);
                    playlistUrl[0] = resolver.getPlaylistUrl();
                    username[0] = resolver.getUsername();
                    password[0] = resolver.getPassword();
                }
                StringBuilder apiBaseUrl = new StringBuilder();
                apiBaseUrl.append(StringDecoder.decode("", 58, 332));
                apiBaseUrl.append(password[0]);
                apiBaseUrl.append(StringDecoder.decode("", 40, 95));
                apiBaseUrl.append(playlistUrl[0]);
                apiBaseUrl.append(StringDecoder.decode("", 113, 158));
                apiBaseUrl.append(username[0]);
                Logger.log(apiBaseUrl.toString());
                XtreamClient client = new XtreamClient(password[0], playlistUrl[0], username[0], playbackController.activity);
                if (status.e()) return;
                if (fetchDetails) {
                    newCount[0] = 0;
                    skipCount[0] = 0;
                    categories[0] = new ArrayList();
                    seriesCategories[0] = new ArrayList();
                    accountInfoRef[0] = client.getAccountInfo(playlistName);
                    Logger.log(accountInfoRef[0].toString());
                } else {
                    newCount[0] = client.loadChannels(playlistName);
                    categories[0] = client.getCategories();
                    status.d(StringDecoder.decode("", 19, 192));
                    skipCount[0] = client.loadSeries(playlistName);
                    seriesCategories[0] = client.getSeriesCategories();
                    movieCategories[0] = client.getMovieCategories();
                    epgChannels[0] = client.getEpgChannels();
                    accountInfoRef[0] = client.getAccountInfo(playlistName);
                    client.finish(playlistName);
                    status.d(StringDecoder.decode("", 72, 94));
                }
            } catch (Exception e) {
                status.d(StringDecoder.decode("", 74, 3599));
                e.printStackTrace();
                status.a();
            }
        } else {
            status.d(StringDecoder.decode("", 97, 244));
        }
        status.a();
    }

    private static void reportSyncStatus(ImportListener playlistAddDialog,
                                         int[] count, int[] newCount, int[] skipCount, Object status) {
        if (playlistAddDialog == null) return;

        if (count[0] <= 0) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", -22));
        } else if (status.equals(FirebaseStorage$2.b("", 188))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 308));
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 50));
        } else if (status.equals(FirebaseStorage$2.b("", 298))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 122));
        } else if (status.equals(FirebaseStorage$2.b("", 105))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 132));
        } else if (status.equals(FirebaseStorage$2.b("", 122))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 150));
        } else if (status.equals(FirebaseStorage$2.b("", 292))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 26) + count[0] + FirebaseStorage$2.b("", 166));
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 629));
        } else if (status.equals(FirebaseStorage$2.b("", 106))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 132));
        } else if (status.equals(FirebaseStorage$2.b("", 30))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 290));
        } else if (status.equals(FirebaseStorage$2.b("", 224))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 94));
        } else if (status.equals(FirebaseStorage$2.b("", 152))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 885) + newCount[0] + FirebaseStorage$2.b("", 204));
        } else if (status.equals(FirebaseStorage$2.b("", 348))) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 147) + skipCount[0] + FirebaseStorage$2.b("", 80));
        } else {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 1) + status + FirebaseStorage$2.b("", -40));
        }
    }

// ========== Helper Methods for Lambdas ==========

    private void syncTracks(int[] count, Playlist playlist, String playlistName,
            List[] movieCategories, List[] epgChannels,
            Realm instance) {
        Logger.debug(FirebaseInstanceId$1.b(218, ""), count[0]);
        instance.R0(playlist);
        RealmResults<ChannelPlaylist> streams = instance.where(ChannelPlaylist.class).j(FirebaseInstanceId$1.b(278, ""), playlistName).l();
        for (ChannelPlaylist stream : streams) {
            Channel epgRealm = instance.where(Channel.class)
                .j(FirebaseInstanceId$1.b(2501, ""), playlistName)
                .j(FirebaseInstanceId$1.b(96, ""), stream.getChannelId())
                .n();
            if (epgRealm != null) {
                EpgProgram program = instance.where(EpgProgram.class)
                    .j(FirebaseInstanceId$1.b(136, ""), stream.getSourceId())
                    .j(FirebaseInstanceId$1.b(45, ""), stream.getProgramId())
                    .n();
                if (program != null) {
                    epgRealm.setEpgProgram(program);
                }
            }
        }
        PlaybackController.saveCategories(playbackController, instance, movieCategories[0], epgChannels[0], playlistName,
                playbackController.playlistName);
        movieCategories[0] = null;
        epgChannels[0] = null;
        PlaybackController.setCategories(playbackController, null);

        if (PlayerActivity2.isLoading4) {
            // Strip each key from the stored values
            for (Object o : PlayerActivity2.backupKeys) {
                String key = (String) o;
                RealmResults<VodItem> movieStreams = instance.where(VodItem.class).c(FirebaseInstanceId$1.b(148, ""), key).l();
                for (VodItem s : movieStreams) {
                    s.setUrl(s.getUrl().replace(key, ""));
                }
                RealmResults<Series> series = instance.where(Series.class).c(FirebaseInstanceId$1.b(30, ""), key).l();
                for (Series s : series) {
                    s.setUrl(s.getUrl().replace(key, ""));
                }
            }
        }
        if (PlayerActivity2.hasPendingSave) {
            for (Object o : PlayerActivity2.allIds) {
                String id = (String) o;
                RealmResults<Channel> channels = instance.where(Channel.class)
                    .j(FirebaseInstanceId$1.b(144, ""), playlistName)
                    .c(FirebaseInstanceId$1.b(6, ""), id)
                    .l();
                for (Channel channel : channels) {
                    channel.setUrl(channel.getUrl().replace(id, ""));
                }
            }
        }
        PlaybackController.finishSync(playbackController, playlist, instance);
    }

    private void handleFailure(Realm store, String playlistName,
            ImportListener playlistAddDialog, Playlist playlist, ItemViewModel viewModel) {
        store.close();
        PlaybackController.setPendingCallback(playbackController, null);
        Logger.log(FirebaseStorage$2.b("", 244) + playlistName + FirebaseStorage$2.b("", 344));
        playbackController.showStatus("");
        PlaybackController.setChannelNames(playbackController, new ArrayList<>());

        if (playlistAddDialog != null) {
            playlistAddDialog.onProgress(FirebaseStorage$2.b("", 1197));
            playlistAddDialog.onFinished(false, playlistName, playlist);
        } else {
            try {
                AlertHelper.Companion.showAlert(playbackController.activity, FirebaseStorage$2.b("", 6),
                        FirebaseStorage$2.b("", 3) + playlistName + FirebaseStorage$2.b("", 80));
                viewModel.setLoading(false);
                playbackController.activity.openPlaylist(playlist, true);
                playbackController.activity.setContentLoaded(true);
                playbackController.activity.reloadContent();
                playbackController.activity.loadCategory(playbackController.activity.viewModel.selectedCategory.f(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        playbackController.importing = false;
    }

    private void markFailed(Realm store, Playlist playlist,
            ImportListener playlistAddDialog, String playlistName) {
        store.k0(instance -> {
            touchRecordAfterError(playlist, instance);
        });

        if (playlistAddDialog != null) {
            playlistAddDialog.onFinished(true, playlistName, null);
        } else {
            AlertHelper.Companion.showAlert(playbackController.activity, StringDecoder.decode("", 66, -21),
                    StringDecoder.decode("", 72, 66) + playlistName + StringDecoder.decode("", 15, 90));
        }
        playbackController.importing = false;
        playbackController.showStatus("");
    }

    private void savePlaylist(int[] count, ImportListener playlistAddDialog,
            String playlistName, String prefix, String[] playlistUrl,
            String[] username, String[] password, String url,
            AccountInfo[] accountInfoRef, String suffix, boolean fetchDetails,
            ItemViewModel viewModel, List<Category>[] categories,
            List<Category>[] seriesCategories, List[] movieCategories,
            List[] epgChannels, Realm store, Playlist playlist) {
        if (count[0] > 0) {
            if (playlistAddDialog != null) {
                playlistAddDialog.onProgress(Interners$2.b("", 1645));
            }
            Logger.log(Interners$2.b("", 258) + playlistName + Interners$2.b("", 286));
            try {
                Playlist saved = new Playlist();
                saved.setName(playlistName);
                saved.setPrefix(prefix);
                saved.setFavorite(false);
                saved.setHidden(false);
                saved.setPlaylistUrl(playlistUrl[0]);
                saved.setUsername(username[0]);
                saved.setPassword(password[0]);
                saved.setUrl(url);
                saved.setUpdatedAt(new Date());
                saved.setAccountInfo(accountInfoRef[0]);
                if (suffix != null && !suffix.isEmpty()) {
                    saved.setSuffix(suffix);
                }
                saved.setFetchDetails(fetchDetails);
                playbackController.channelNames.add(0, Interners$2.b("", 182));
                if (viewModel.getPlaylists().f() != null && ((RealmResults) viewModel.getPlaylists().f()).size() > 1) {
                    playbackController.channelNames.add(0, Interners$2.b("", 160));
                }
                saved.setChannelNames(playbackController.channelNames);

                // Get categories and add to categories in realm playlist
                List<String> categoryNames = new ArrayList<>();
                categoryNames.add(Interners$2.b("", 130));
                categoryNames.add(Interners$2.b("", 352));
                categoryNames.add(Interners$2.b("", 284));
                for (Category category : categories[0]) {
                    categoryNames.add(category.getName());
                }
                saved.setCategories(categoryNames);

                // Get series categories and add to series categories in realm playlist
                List<String> seriesCategoryNames = new ArrayList<>();
                seriesCategoryNames.add(Interners$2.b("", 98));
                seriesCategoryNames.add(Interners$2.b("", 3));
                seriesCategoryNames.add(Interners$2.b("", 651));
                for (Category category : seriesCategories[0]) {
                    seriesCategoryNames.add(category.getName());
                }
                saved.setSeriesCategories(seriesCategoryNames);

                // Run async
                Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
                realm.executeTransactionAsync(
                    instance -> syncTracks(
                        count, saved, playlistName,
                        movieCategories, epgChannels, instance
                    ),
                    () -> handleFailure(
                        realm, playlistName,
                        playlistAddDialog, saved, viewModel
                    )
                );
            } catch (Exception e) {
                e.printStackTrace();
                store.k0(instance -> {
                    touchRecordAfterSaveError(playlist, instance);
                });

                if (playlistAddDialog != null) {
                    playlistAddDialog.onFinished(true, playlistName, null);
                } else {
                    AlertHelper.Companion.showAlert(playbackController.activity, Interners$2.b("", 236),
                            Interners$2.b("", 140) + playlistName + Interners$2.b("", 110));
                }
                Logger.log(Interners$2.b("", 108));
                playbackController.importing = false;
                playbackController.showStatus("");
            }
        } else {
            store.k0(instance -> {
                touchRecordAfterEmpty(playlist, instance);
            });

            if (playlistAddDialog != null) {
                playlistAddDialog.onFinished(true, playlistName, null);
            } else {
                AlertHelper.Companion.showAlert(playbackController.activity, Interners$2.b("", 164),
                        Interners$2.b("", 46) + playlistName + Interners$2.b("", 208));
            }
            playbackController.importing = false;
            playbackController.showStatus("");
        }
    }

    private static void touchRecordAfterSaveError(Playlist playlist, Realm store) {
        try {
            playlist.setUpdatedAt(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    private static void touchRecordAfterError(Playlist playlist, Realm store) {
        try {
            playlist.setUpdatedAt(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    private static void touchRecordDone(Playlist playlist, Realm store) {
        try {
            playlist.setUpdatedAt(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    private static void touchRecord(Playlist playlist, Realm store) {
        try {
            playlist.setUpdatedAt(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    private static void touchRecordAfterEmpty(Playlist playlist, Realm store) {
        try {
            playlist.setUpdatedAt(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }
}
