/*
 * Turns the reply of a playlist download into a full import. On a successful reply, syncPlaylist
 * runs on an RxJava io thread: it counts movies, fetches a second playlist through ApiService,
 * fills in missing credentials and pulls catalog data through XtreamClient, emitting status values
 * as it goes. reportSyncStatus turns each emitted value into a line in the PlaylistAddDialog on
 * the main thread. On completion, savePlaylist builds a new Playlist record and writes it, with
 * channel and EPG links, in an async Realm transaction. Results move between these steps through
 * one-element arrays captured by the lambdas, and every terminating path clears
 * PlaybackController's importing flag.
 */
package app.playlists;

import okhttp3.ResponseBody;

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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.backup.AppUtils;
import app.backup.RealmConfigs;

import m8.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import q9.AlertHelper;

import qg.StringDecoder;

import account.AccountInfo;
import model.Playlist;

import logging.Logger;

import app.epg.XtreamClient;

import assignment.ChannelPlaylist;

/**
 * Retrofit callback for the first playlist request. Its constructor only stores references; the
 * int and array arguments are shared with the caller, so counts written here are visible to
 * whoever passed them in.
 */
class ImportCallback implements Callback<ResponseBody> {
    private final PlaybackController playbackController;
    private final PlaylistAddDialog playlistAddDialog;
    /**
     * Holds the movie count from syncPlaylist in slot 0. A value of zero or less sends
     * savePlaylist down its empty path and makes reportSyncStatus show a single fixed line.
     */
    private final int[] count;
    private final String playlistName;
    private final String url;
    private final ApiService callback;
    /**
     * When true, only account info is fetched, the category lists are left empty, and the saved
     * playlist gets setIgnoreVod(true).
     */
    private final boolean fetchDetails;
    /**
     * Slot 0 receives the result of XtreamClient.syncMovies, or 0 when fetchDetails is true.
     */
    private final int[] newCount;
    private final String prefix;
    private final Playlist playlist;
    private final String suffix;
    private final ItemViewModel viewModel;
    /**
     * Realm used for the status writes on the original playlist in the failure and empty paths. It
     * is not the Realm used by the async save.
     */
    private final Realm store;
    /**
     * Slot 0 receives the result of XtreamClient.syncSeries, or 0 when fetchDetails is true.
     */
    private final int[] skipCount;

    ImportCallback(PlaybackController playbackController, Playlist playlist,
                   PlaylistAddDialog playlistAddDialog, int[] count,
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
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a 2xx reply starts the import. Any other status marks the playlist record, reports
        // the result and resets the controller.
        if (response.isSuccessful()) {
            // Lambdas may only capture effectively final locals, so these one-element arrays carry
            // values that syncPlaylist writes on the io thread and savePlaylist reads on the main
            // thread after completion.
            final String[] playlistUrl = {playlist.getUrl()};
            final String[] username = {playlist.getUsername()};
            final String[] password = {playlist.getPassword()};
            final List[] movieCategories = new List[]{ new ArrayList() };
            final List<Category>[] seriesCategories = new List[]{ new ArrayList() };
            final List[] epgChannels = new List[]{ new ArrayList() };
            final List<Category>[] categories = new List[]{ new ArrayList() };
            final AccountInfo[] accountInfoRef = new AccountInfo[1];

            // Observable.create defers the work until subscribe below. subscribeOn moves
            // syncPlaylist onto the io scheduler, and observeOn delivers the status values and the
            // completion on the main thread.
            Observable observable = Observable.create(emitter -> {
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
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(status -> {
                        // Runs once per emitted value, including the Integer series count, which
                        // reportSyncStatus shows through its fallback branch.
                        reportSyncStatus(playlistAddDialog, count, newCount, skipCount, status);
                    })
                    .observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                        // Runs only on onComplete. If syncPlaylist returns early because the
                        // subscriber was disposed, the save never happens.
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

            // subscribe() starts the import at once. The returned Disposable is handed to the
            // controller so it can be cancelled, and disposing it runs markFailed through
            // doOnDispose.
            PlaybackController.setPendingCallback(playbackController,
                observable.doOnDispose(() -> {
                    markFailed(
                        store,
                        playlist,
                        playlistAddDialog,
                        playlistName
                    );
                }).subscribe()
            );
        } else {
            // Marks the original playlist record inside a transaction, because managed Realm
            // objects can only be changed within one.
            store.executeTransaction(instance -> {
                touchRecordDone(playlist, instance);
            });
            // When a dialog is present it gets the result through onLoadResult; otherwise the
            // activity shows an alert that includes the playlist name.
            if (playlistAddDialog != null) {
                playlistAddDialog.onLoadResult(true, playlistName, null);
            } else {
                AlertHelper.Companion.showAlert(playbackController.activity, AttributeContextProto$1.b(160, ""),
                        AttributeContextProto$1.b(-12, "") + playlistName + AttributeContextProto$1.b(42, ""));
            }
            Logger.log(AttributeContextProto$1.b(186, ""));
            // Clears the importing flag and the status text. Every path that ends an import
            // performs this reset.
            playbackController.importing = false;
            playbackController.showStatus("");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        // Only PlaylistsModule$ArrayOutOfBoundsException is swallowed. Any other exception thrown
        // here leaves the callback early, before importing is reset.
        try {
            // Writing through a closed Realm throws, so the record is only touched while store is
            // still open.
            if (!store.isClosed()) {
                store.executeTransaction(instance -> {
                    touchRecord(playlist, instance);
                });
            }

            if (playlistAddDialog != null) {
                playlistAddDialog.onLoadResult(true, playlistName, null);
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
            PlaylistAddDialog playlistAddDialog, int[] count,
            Response<ResponseBody> response, String playlistName, String url, ApiService callback,
            boolean fetchDetails, int[] newCount, List<Category>[] categories,
            int[] skipCount, List<Category>[] seriesCategories, List[] movieCategories,
            List[] epgChannels, AccountInfo[] accountInfoRef,
            ObservableEmitter status
    ) {
        // The resolver is seeded with the stored credentials, but its getters are read back only
        // after parse, in the missing-credentials branch.
        PlaylistUrlResolver resolver = new PlaylistUrlResolver();
        resolver.setUsername(username[0]);
        resolver.setPlaylistUrl(playlistUrl[0]);
        resolver.setPassword(password[0]);

        // Parses the first response body as movies. The result decides whether any of the later
        // steps run.
        count[0] = PlaybackController.countMovies(playbackController, response.body(), PlaybackController.TYPE_MOVIES,
                playlistName, playbackController.activity);

        // A cancelled import forces the count to 0. That emits the single status at the bottom and
        // leads savePlaylist to its empty path.
        if (playbackController.cancelled) {
            count[0] = 0;
        }
        if (count[0] > 0) {
            // Each isDisposed check returns without onComplete, so a disposed import never reaches
            // savePlaylist.
            if (status.isDisposed()) return;
            status.onNext(StringDecoder.decode("", 80, 42));
            status.onNext(StringDecoder.decode("", 122, 160));

            String type = AppUtils.getEmptyString();
            Logger.debug(StringDecoder.decode("", 10, 105) + playlistName);
            // A blocking execute is used because this runs on the io scheduler and the result is
            // needed before continuing.
            Call<ResponseBody> call2 = callback.getPlaylist(url);
            Response<ResponseBody> stream;
            try {
                if (false) {
                    throw (IOException) null;
                }
                stream = call2.execute();
            } catch (IOException e2) {
                e2.printStackTrace();
                stream = null;
            }
            Logger.log(StringDecoder.decode("", 79, 196));
            if (stream != null && stream.body() != null && type.isEmpty()) {
                if (status.isDisposed()) return;
                // The Xtream flag is true if a response header contains one marker or if url
                // contains another. It is passed to countSeries.
                String localSuffix = stream.headers().get(StringDecoder.decode("", 117, 290));
                boolean isXtream = localSuffix != null && localSuffix.contains(StringDecoder.decode("", 39, 136))
                        || url.contains(StringDecoder.decode("", 8, 150));
                Logger.debug(StringDecoder.decode("", 68, 142) + isXtream);
                int newSeries = PlaybackController.countSeries(playbackController, stream.body(),
                        playbackController.activity, playlistName, false, isXtream);
                // A non-positive series count, an empty url or the skipExisting flag clears the
                // playlist's data and emits one status. Otherwise two status values are emitted,
                // followed by the count itself as an Integer.
                if (newSeries <= 0 || url.isEmpty() || playbackController.skipExisting) {
                    PlaybackController.clearPlaylistData(playbackController, playlistName);
                    status.onNext(StringDecoder.decode("", 70, 288));
                } else {
                    if (status.isDisposed()) return;
                    status.onNext(StringDecoder.decode("", 77, 68));
                    status.onNext(StringDecoder.decode("", 82, 216));
                    status.onNext(newSeries);
                }
            } else {
                PlaybackController.clearPlaylistData(playbackController, playlistName);
                status.onNext(StringDecoder.decode("", 69, 148));
            }
            if (!fetchDetails) {
                status.onNext(StringDecoder.decode("", 3, 286));
            }
            try {
                if (status.isDisposed()) return;
                // Credentials count as missing when the password or the playlist URL is null or
                // empty; a missing username alone does not trigger the lookup.
                if (password[0] == null || password[0].isEmpty() ||
                        playlistUrl[0] == null || playlistUrl[0].isEmpty()) {
                    // Credentials are missing: take them from the stored channel's source
                    String sourceUrl = "";
                    // Opens a Realm of its own, because Realm instances are confined to one thread
                    // and this code runs on the io thread. It is closed right after the read.
                    Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
                    Channel channel = realm.where(Channel.class)
                        .equalTo(StringDecoder.decode("", 24, 66), playlistName)
                        .findFirst();
                    if (channel != null) {
                        // The description of the first channel whose field matches the playlist
                        // name becomes the source for parse. With no match, parse receives "".
                        sourceUrl = channel.getDescription();
                    }

                    realm.close();

                    resolver.parse(sourceUrl);
                    playlistUrl[0] = resolver.getPlaylistUrl();
                    username[0] = resolver.getUsername();
                    password[0] = resolver.getPassword();
                }
                // Builds a log line in which the credential parts are replaced by fixed "****"
                // text, so only the playlist URL appears.
                StringBuilder apiBaseUrl = new StringBuilder();
                apiBaseUrl.append(StringDecoder.decode("", 58, 332));
                apiBaseUrl.append("****");
                apiBaseUrl.append(StringDecoder.decode("", 40, 95));
                apiBaseUrl.append(playlistUrl[0]);
                apiBaseUrl.append(StringDecoder.decode("", 113, 158));
                apiBaseUrl.append("****");
                Logger.log(apiBaseUrl.toString());
                // Built after the lookup, so the client uses the resolved values when the stored
                // ones were missing.
                XtreamClient client = new XtreamClient(playlistUrl[0], username[0], password[0], playbackController.activity);
                if (status.isDisposed()) return;
                if (fetchDetails) {
                    // The details-only mode resets the counts and category lists, so savePlaylist
                    // stores only the fixed category entries and the account info.
                    newCount[0] = 0;
                    skipCount[0] = 0;
                    categories[0] = new ArrayList();
                    seriesCategories[0] = new ArrayList();
                    accountInfoRef[0] = client.fetchAccountInfo(playlistName);
                    Logger.log(accountInfoRef[0].toString());
                } else {
                    // A full sync fills newCount and skipCount with the returned counts. The two
                    // id lists go into movieCategories and epgChannels, which syncTracks later
                    // passes to saveCategories.
                    newCount[0] = client.syncMovies(playlistName);
                    categories[0] = client.getVodCategories();
                    status.onNext(StringDecoder.decode("", 19, 192));
                    skipCount[0] = client.syncSeries(playlistName);
                    seriesCategories[0] = client.getSeriesCategories();
                    movieCategories[0] = client.getMovieIds();
                    epgChannels[0] = client.getSeriesIds();
                    accountInfoRef[0] = client.fetchAccountInfo(playlistName);
                    client.markArchivedPlaylists(playlistName);
                    status.onNext(StringDecoder.decode("", 72, 94));
                }
            } catch (Exception e) {
                // On any exception an error status is emitted and the stream completes, so
                // savePlaylist still runs with whatever the arrays already hold.
                status.onNext(StringDecoder.decode("", 74, 3599));
                e.printStackTrace();
                status.onComplete();
            }
        } else {
            // Reached when the movie count is zero or less, including after cancellation.
            status.onNext(StringDecoder.decode("", 97, 244));
        }
        status.onComplete();
    }

    /**
     * Does nothing without a dialog. A count of zero or less overrides every status value. Known
     * status strings map to fixed lines, some with count, newCount or skipCount inserted, and
     * anything else, such as the Integer series count, is shown inside the fallback text. RxJava
     * rejects null emissions, so status.equals is always called on a non-null value.
     */
    private static void reportSyncStatus(PlaylistAddDialog playlistAddDialog,
                                         int[] count, int[] newCount, int[] skipCount, Object status) {
        if (playlistAddDialog == null) return;

        if (count[0] <= 0) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", -22));
        } else if (status.equals(FirebaseStorage$2.b("", 188))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 308));
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 50));
        } else if (status.equals(FirebaseStorage$2.b("", 298))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 122));
        } else if (status.equals(FirebaseStorage$2.b("", 105))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 132));
        } else if (status.equals(FirebaseStorage$2.b("", 122))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 150));
        } else if (status.equals(FirebaseStorage$2.b("", 292))) {
            // Inserts the movie count between two fixed pieces of text, then adds a second fixed
            // line.
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 26) + count[0] + FirebaseStorage$2.b("", 166));
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 629));
        } else if (status.equals(FirebaseStorage$2.b("", 106))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 132));
        } else if (status.equals(FirebaseStorage$2.b("", 30))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 290));
        } else if (status.equals(FirebaseStorage$2.b("", 224))) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 94));
        } else if (status.equals(FirebaseStorage$2.b("", 152))) {
            // Inserts the movie count from syncMovies, or 0 in details-only mode.
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 885) + newCount[0] + FirebaseStorage$2.b("", 204));
        } else if (status.equals(FirebaseStorage$2.b("", 348))) {
            // Inserts the series count from syncSeries, or 0 in details-only mode.
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 147) + skipCount[0] + FirebaseStorage$2.b("", 80));
        } else {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 1) + status + FirebaseStorage$2.b("", -40));
        }
    }

// ========== Helper Methods for Lambdas ==========

    private void syncTracks(int[] count, Playlist playlist, String playlistName,
            List[] movieCategories, List[] epgChannels,
            Realm instance) {
        // Runs inside the async transaction on Realm's background thread. It stores the new
        // playlist first, then links each ChannelPlaylist of this playlist to its Channel and
        // EpgProgram.
        Logger.debug(FirebaseInstanceId$1.b(218, ""), count[0]);
        instance.insertOrUpdate(playlist);
        RealmResults<ChannelPlaylist> streams = instance.where(ChannelPlaylist.class).equalTo(FirebaseInstanceId$1.b(278, ""), playlistName).findAll();
        for (ChannelPlaylist stream : streams) {
            Channel epgRealm = instance.where(Channel.class)
                .equalTo(FirebaseInstanceId$1.b(2501, ""), playlistName)
                .equalTo(FirebaseInstanceId$1.b(96, ""), stream.getChannelId())
                .findFirst();
            // Rows with no matching Channel, or no EpgProgram for the source and program ids, are
            // skipped without error.
            if (epgRealm != null) {
                EpgProgram program = instance.where(EpgProgram.class)
                    .equalTo(FirebaseInstanceId$1.b(136, ""), stream.getSourceId())
                    .equalTo(FirebaseInstanceId$1.b(45, ""), stream.getProgramId())
                    .findFirst();
                if (program != null) {
                    epgRealm.setItems(program);
                }
            }
        }
        // Passes the id lists to saveCategories, then clears both arrays and the controller's
        // categories so the lists are not kept after the save.
        PlaybackController.saveCategories(playbackController, instance, movieCategories[0], epgChannels[0], playlistName,
                playbackController.playlistName);
        movieCategories[0] = null;
        epgChannels[0] = null;
        PlaybackController.setCategories(playbackController, null);

        // For each key, removes every occurrence of the key from matching VodItem URLs and Series
        // backdrops. For example, with key "K" a value "aKbK" becomes "ab". Each element is cast
        // to String.
        if (PlayerActivity2.isLoading4) {
            // Strip each key from the stored values
            for (Object o : PlayerActivity2.backupKeys) {
                String key = (String) o;
                RealmResults<VodItem> movieStreams = instance.where(VodItem.class).contains(FirebaseInstanceId$1.b(148, ""), key).findAll();
                for (VodItem s : movieStreams) {
                    s.setUrlSafe(s.getUrlValue().replace(key, ""));
                }
                RealmResults<Series> series = instance.where(Series.class).contains(FirebaseInstanceId$1.b(30, ""), key).findAll();
                for (Series s : series) {
                    s.setBackdrop(s.getBackdropCopy().replace(key, ""));
                }
            }
        }
        // Applies the same removal to the URLs of this playlist's channels for every id in allIds.
        if (PlayerActivity2.hasPendingSave) {
            for (Object o : PlayerActivity2.allIds) {
                String id = (String) o;
                RealmResults<Channel> channels = instance.where(Channel.class)
                    .equalTo(FirebaseInstanceId$1.b(144, ""), playlistName)
                    .contains(FirebaseInstanceId$1.b(6, ""), id)
                    .findAll();
                for (Channel channel : channels) {
                    channel.setUrl(channel.getUrl().replace(id, ""));
                }
            }
        }
        // Runs inside the same transaction, so its writes commit together with the links above.
        PlaybackController.finishSync(playbackController, playlist, instance);
    }

    /**
     * Passed to executeTransactionAsync as its success callback, so it runs only after syncTracks
     * has committed, on the thread that started the transaction. Its store parameter is the Realm
     * opened in savePlaylist, and closing it here releases that instance.
     */
    private void handleFailure(Realm store, String playlistName,
            PlaylistAddDialog playlistAddDialog, Playlist playlist, ItemViewModel viewModel) {
        store.close();
        PlaybackController.setPendingCallback(playbackController, null);
        Logger.log(FirebaseStorage$2.b("", 244) + playlistName + FirebaseStorage$2.b("", 344));
        playbackController.showStatus("");
        // Replaces the controller's group list with a new empty one. The old list stays attached
        // to the saved playlist through setGroups.
        PlaybackController.setChannelNames(playbackController, new ArrayList<>());

        if (playlistAddDialog != null) {
            playlistAddDialog.addPlaylistName(FirebaseStorage$2.b("", 1197));
            // Unlike the other result paths, this one passes false and the saved playlist instead
            // of true and null.
            playlistAddDialog.onLoadResult(false, playlistName, playlist);
        } else {
            try {
                // Without a dialog, it shows an alert and refreshes the activity's channel list
                // and category. Any exception from the refresh is printed and ignored, so
                // importing is still cleared.
                AlertHelper.Companion.showAlert(playbackController.activity, FirebaseStorage$2.b("", 6),
                        FirebaseStorage$2.b("", 3) + playlistName + FirebaseStorage$2.b("", 80));
                viewModel.loading = false;
                playbackController.activity.showPlaylistChannels(playlist, true);
                playbackController.activity.setContentLoaded(true);
                playbackController.activity.reloadContent();
                playbackController.activity.loadCategory(playbackController.activity.viewModel.category, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        playbackController.importing = false;
    }

    /**
     * Runs when the subscription is disposed, on the thread that disposes it. It marks the
     * original playlist record and reports the result the same way as the other failure paths.
     */
    private void markFailed(Realm store, Playlist playlist,
            PlaylistAddDialog playlistAddDialog, String playlistName) {
        store.executeTransaction(instance -> {
            touchRecordAfterError(playlist, instance);
        });

        if (playlistAddDialog != null) {
            playlistAddDialog.onLoadResult(true, playlistName, null);
        } else {
            AlertHelper.Companion.showAlert(playbackController.activity, StringDecoder.decode("", 66, -21),
                    StringDecoder.decode("", 72, 66) + playlistName + StringDecoder.decode("", 15, 90));
        }
        playbackController.importing = false;
        playbackController.showStatus("");
    }

    /**
     * With a positive movie count, builds and saves a new Playlist record; otherwise it marks the
     * original one. It runs on the main thread after syncPlaylist has completed.
     */
    private void savePlaylist(int[] count, PlaylistAddDialog playlistAddDialog,
            String playlistName, String prefix, String[] playlistUrl,
            String[] username, String[] password, String url,
            AccountInfo[] accountInfoRef, String suffix, boolean fetchDetails,
            ItemViewModel viewModel, List<Category>[] categories,
            List<Category>[] seriesCategories, List[] movieCategories,
            List[] epgChannels, Realm store, Playlist playlist) {
        if (count[0] > 0) {
            if (playlistAddDialog != null) {
                playlistAddDialog.addPlaylistName(Interners$2.b("", 1645));
            }
            Logger.log(Interners$2.b("", 258) + playlistName + Interners$2.b("", 286));
            try {
                // A new object rather than the original. The URL and credentials come from the
                // arrays, which may hold resolved values, the m3u URL and api come from the
                // original, and the EPG URL is the url field.
                Playlist saved = new Playlist();
                saved.setName(playlistName);
                saved.setPrefix(prefix);
                saved.setFavorite(false);
                saved.setHidden(false);
                saved.setUrl(playlistUrl[0]);
                saved.setM3uUrl(playlist.getM3uUrl());
                saved.setApi(playlist.getApi());
                saved.setUsername(username[0]);
                saved.setPassword(password[0]);
                saved.setEpgUrl(url);
                saved.setLastUpdated(new Date());
                saved.setAccountInfo(accountInfoRef[0]);
                // The suffix is set only when it is non-empty, leaving the default otherwise.
                if (suffix != null && !suffix.isEmpty()) {
                    saved.setSuffix(suffix);
                }
                saved.setIgnoreVod(fetchDetails);
                // Prepends fixed entries to the controller's shared channelNames list in place.
                // When recents holds more than one item, a second entry goes in front, so [A, B]
                // becomes [second, first, A, B].
                playbackController.channelNames.add(0, Interners$2.b("", 182));
                if (viewModel.getRecents().getValue() != null && ((RealmResults) viewModel.getRecents().getValue()).size() > 1) {
                    playbackController.channelNames.add(0, Interners$2.b("", 160));
                }
                saved.setGroups(playbackController.channelNames);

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
                // Catches only exceptions thrown while building the record or starting the
                // transaction; errors inside the async transaction are not handled here.
                e.printStackTrace();
                store.executeTransaction(instance -> {
                    touchRecordAfterSaveError(playlist, instance);
                });

                if (playlistAddDialog != null) {
                    playlistAddDialog.onLoadResult(true, playlistName, null);
                } else {
                    AlertHelper.Companion.showAlert(playbackController.activity, Interners$2.b("", 236),
                            Interners$2.b("", 140) + playlistName + Interners$2.b("", 110));
                }
                Logger.log(Interners$2.b("", 108));
                playbackController.importing = false;
                playbackController.showStatus("");
            }
        } else {
            // Zero or fewer movies, including a cancelled import, marks the original record and
            // reports the same way as the failure paths.
            store.executeTransaction(instance -> {
                touchRecordAfterEmpty(playlist, instance);
            });

            if (playlistAddDialog != null) {
                playlistAddDialog.onLoadResult(true, playlistName, null);
            } else {
                AlertHelper.Companion.showAlert(playbackController.activity, Interners$2.b("", 164),
                        Interners$2.b("", 46) + playlistName + Interners$2.b("", 208));
            }
            playbackController.importing = false;
            playbackController.showStatus("");
        }
    }

    /**
     * Stamps the current time on the playlist and sets its failed flag. Callers invoke it inside
     * executeTransaction so the record can be changed.
     */
    private static void touchRecordAfterSaveError(Playlist playlist, Realm store) {
        try {
            playlist.setLastUpdated(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * Makes the same time-and-flag update, for the disposal path through markFailed.
     */
    private static void touchRecordAfterError(Playlist playlist, Realm store) {
        try {
            playlist.setLastUpdated(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * Makes the same time-and-flag update, for the non-success HTTP reply in onResponse.
     */
    private static void touchRecordDone(Playlist playlist, Realm store) {
        try {
            playlist.setLastUpdated(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * Makes the same time-and-flag update, for the network failure in onFailure.
     */
    private static void touchRecord(Playlist playlist, Realm store) {
        try {
            playlist.setLastUpdated(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * Makes the same time-and-flag update, for the zero-movie path in savePlaylist.
     */
    private static void touchRecordAfterEmpty(Playlist playlist, Realm store) {
        try {
            playlist.setLastUpdated(new Date());
            playlist.setFailed(true);
        } catch (PlaylistsModule$ArrayOutOfBoundsException ignored) {}
    }
}
