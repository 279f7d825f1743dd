/*
 * Rebuilds the Android TV preview programs for the channels of one playlist, selected by the key
 * passed in the worker's input data. doWork opens Realm, loads the matching ChannelInfo rows and
 * Playlist, and for each channel first deletes the programs it published earlier, then inserts new
 * ones. These are built from that channel's VodItem or Series rows, sorted descending. Each
 * insert's returned row ID is wrapped in a ChannelEntry and saved back on the ChannelInfo in a
 * Realm transaction, so the next run knows what to delete. channelStore and playlist are set in
 * doWork before any helper runs, and the Realm is closed only after every channel is processed.
 */
package com.IxneRex.im.services;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;

import app.vod.VodItem;
import app.vod.ChannelInfo;
import app.vod.ChannelEntry;
import app.vod.Series;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import app.backup.RealmConfigs;
import app.backup.UriFactory;
import model.Playlist;
import logging.Logger;
import androidx.tvprovider.media.tv.TvContractCompat;
import androidx.tvprovider.media.tv.PreviewProgram;

public class VODUpdateWorker extends Worker {

    /**
     * Opened and closed by doWork; the helpers run their transactions on it, so they only work
     * while doWork is running.
     */
    private Realm channelStore;
    /**
     * Found by key in doWork; its name, username and password feed every intent URI built for a
     * program.
     */
    private Playlist playlist;
    /**
     * Filters the ChannelInfo, Playlist, VodItem and Series queries, and is also passed into each
     * built intent URI.
     */
    private final String key;


    public VODUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        key = params.getInputData().getString(Interners$2.b("", 6));
    }


    /**
     * Replaces the channel's recorded entries with the given list; called from inside
     * channelStore.executeTransaction.
     */
    private static void setSeriesEntries(ChannelInfo channelInfo, List<ChannelEntry> List, Realm channelStore) {
        try{
            channelInfo.setEntries(List);
        }catch (VODUpdateWorker$NullPointerException ignored){
        }
    }

    /**
     * Leaves the channel with an empty entry list once its provider rows have been deleted.
     */
    private static void clearEntries(ChannelInfo channelInfo, Realm channelStore) {
        try{
            channelInfo.setEntries(new ArrayList<>());
        }catch (VODUpdateWorker$NullPointerException ignored){
        }
    }


    /**
     * Inserts one preview program per item and saves the returned IDs on the channel. If an insert
     * throws, the loop stops but the IDs gathered so far are still saved. For example, with five
     * items and a failure on the fourth, three entries are stored.
     */
    private void collectVodItems(List<VodItem> entries, ChannelInfo channel) {

        List<ChannelEntry> channelEntries = new ArrayList<>();
        try
        {
            for (VodItem item : entries) {

                ContentResolver resolver = getApplicationContext().getContentResolver();
                Uri query = TvContractCompat.PreviewPrograms.CONTENT_URI;
                PreviewProgram values = buildVodItemValues(item, channel.getChannelId());
                // parseId reads the numeric last path segment of the URI that insert returns;
                // deleteChannelEntries later uses this ID to remove the row.
                long result = ContentUris.parseId(resolver.insert(query, values.toContentValues()));
                channelEntries.add(new ChannelEntry(result, new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so a partial list is still recorded and those rows can be
        // deleted next time.
        channelStore.executeTransaction(realm -> setVodEntries(channel, channelEntries, realm));
    }

    /**
     * Same flow as collectVodItems, but the programs are built with buildSeriesValues.
     */
    private void collectSeries(List<Series> seriesList, ChannelInfo channel) {

        List<ChannelEntry> channelEntries = new ArrayList<>();
        try {

            for (Series series : seriesList) {

                ContentResolver resolver = getApplicationContext().getContentResolver();
                Uri query = TvContractCompat.PreviewPrograms.CONTENT_URI;
                PreviewProgram values = buildSeriesValues(series, channel.getChannelId());
                long result = ContentUris.parseId(resolver.insert(query, values.toContentValues()));
                channelEntries.add(new ChannelEntry(result, new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        channelStore.executeTransaction(realm -> setSeriesEntries(channel, channelEntries, realm));
    }


    /**
     * Builds a movie-type program. Two strings made from playlist credentials and item fields,
     * together with key and channelId, go to UriFactory.buildVodUri to form the intent URI.
     */
    private PreviewProgram buildVodItemValues(VodItem item, long channelId)
    {

        StringBuilder finalUrl = new StringBuilder();

        finalUrl.append(playlist.getName());
        finalUrl.append(FirebaseStorage$2.b("", 156));
        finalUrl.append(playlist.getUsername());
        finalUrl.append("");
        finalUrl.append(playlist.getPassword());
        finalUrl.append("");
        finalUrl.append(item.getSerialNumberValue());
        finalUrl.append("");
        finalUrl.append(item.getLanguageValue());
        String contentPath = finalUrl.toString();
        // The item's author value is used as the poster art URI.
        Uri uri = Uri.parse(item.getAuthorValue());

        StringBuilder finalContentUri = new StringBuilder();
        finalContentUri.append(FirebaseStorage$2.b("", 148));
        finalContentUri.append(playlist.getUsername());
        finalContentUri.append(FirebaseStorage$2.b("", 212));
        finalContentUri.append(playlist.getPassword());
        finalContentUri.append(FirebaseStorage$2.b("", 35));
        finalContentUri.append(item.getSerialNumberValue());

        // The resulting URI is what the launcher fires when the program is opened.
        Uri iconUri = UriFactory.buildVodUri(item.getTitleValue(), key, channelId, contentPath, playlist.getName(), finalContentUri.toString());
        String group = FirebaseStorage$2.b("", 675);
        // TvContractCompat defines type 0 as TYPE_MOVIE and aspect ratio 4 as ASPECT_RATIO_2_3.
        // The title also serves as the internal provider ID, so items with equal titles share one.
        return new PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(0)
                .setTitle(item.getTitleValue())
                .setPosterArtUri(uri)
                .setIntentUri(iconUri)
                .setPosterArtAspectRatio(4)
                .setInternalProviderId(item.getTitleValue())
                .setDescription(group)
                .build();
    }

    /**
     * Series counterpart of buildVodItemValues. Here buildSeriesUri also receives the playlist
     * username and password as separate arguments.
     */
    private PreviewProgram buildSeriesValues(Series series, long channelId)
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(playlist.getName());
        stringBuilder.append(FirebaseInstanceId$1.b(300, ""));
        stringBuilder.append(playlist.getUsername());
        stringBuilder.append("");
        stringBuilder.append(playlist.getPassword());
        stringBuilder.append("");
        stringBuilder.append(series.getNumberValue());
        // The rating is appended last, after the series number.
        String contentPath = stringBuilder.append("").append(series.getRatingCopy()).toString();

        // The series backdrop becomes the poster art.
        Uri uri = Uri.parse(series.getBackdropCopy());

        StringBuilder uriXYC = new StringBuilder();
        uriXYC.append(FirebaseInstanceId$1.b(270, ""));
        uriXYC.append(playlist.getUsername());
        uriXYC.append(FirebaseInstanceId$1.b(270, ""));
        uriXYC.append(playlist.getPassword());
        String contentUri = uriXYC.append(FirebaseInstanceId$1.b(-69, "")).append(series.getNumberValue()).toString();

        Uri iconUri = UriFactory.buildSeriesUri(series.getTitleCopy(), key, channelId, contentPath, playlist.getName(), contentUri,
                playlist.getUsername(), playlist.getPassword());

        // getDirectorOrDefault supplies the program description.
        String content2 = series.getDirectorOrDefault();
        // Type 1 is TYPE_TV_SERIES in TvContractCompat; the other settings match the movie
        // program.
        return new PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(1)
                .setTitle(series.getTitleCopy())
                .setPosterArtUri(uri)
                .setIntentUri(iconUri)
                .setPosterArtAspectRatio(4)
                .setInternalProviderId(series.getTitleCopy())
                .setDescription(content2)
                .build();
    }

    // Removes the channel's published entries from the provider, then clears them in Realm
    private void deleteChannelEntries(ChannelInfo info) {
        // Entries are cleared only if every delete succeeds. If a delete throws, the stored IDs
        // stay in place and the next run tries them again.
        try {
            for (ChannelEntry entry : info.getEntries()) {
                ContentResolver resolver = getApplicationContext().getContentResolver();
                resolver.delete(TvContractCompat.buildPreviewProgramUri(entry.getProgramId()), null, null);
            }

            // Clearing runs in a transaction because ChannelInfo is a managed Realm object.
            channelStore.executeTransaction(realm -> {
                clearEntries(info, realm);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Used for movie channels. It is the same as setSeriesEntries but takes an untyped list.
     */
    private static void setVodEntries(ChannelInfo channelInfo, List List, Realm channelStore) {
        try{
            channelInfo.setEntries(List);
        }catch (VODUpdateWorker$NullPointerException ignored){
        }
    }



    /**
     * Returns success whenever the Realm opens and closes. Exceptions thrown while processing
     * channels are caught and printed, so a failed channel does not make the work fail or retry.
     */
    @NonNull
    @Override
    public Result doWork() {

        Logger.log(Interners$2.b("", 108), new Object[0]);
        // Each call gets its own Realm instance, which must be closed on this same thread; the
        // close happens at the end of this method.
        channelStore = Realm.getInstance(RealmConfigs.getConfiguration());
        // Realm's findAll returns a possibly empty list rather than null, so the isEmpty check
        // below is what skips a key with no channels.
        List<ChannelInfo> list = channelStore.where(ChannelInfo.class)
           .equalTo(Interners$2.b("", 50), key).findAll();

        playlist = channelStore
           .where(Playlist.class).equalTo(Interners$2.b("", 5), key).findFirst();
        // With no playlist or no channels, nothing is deleted or inserted, but the Realm is still
        // closed.
        if (playlist != null && list != null && !list.isEmpty()) {
            try {
                for (ChannelInfo channelInfo : list) {
                    String channelKey  = channelInfo.getGroupName();
                    Logger.log(Interners$2.b("", 288) + channelKey);
                    Logger.log(Interners$2.b("", 270) + channelInfo.isSeries());
                    // Old programs are removed before new ones are inserted, so repeated runs do
                    // not pile up duplicates.
                    deleteChannelEntries(channelInfo);
                    if (!channelInfo.isSeries()) {
                        List<VodItem> vodItemList = channelStore
                            .where(VodItem.class)
                            .equalTo(Interners$2.b("", 159), key)
                            .equalTo(Interners$2.b("", 186), channelKey)
                            .sort(Interners$2.b("", 43), Sort.DESCENDING)
                            .findAll();
                        // An empty result leaves the channel with no programs after the delete
                        // above.
                        if (!vodItemList.isEmpty()) {
                            Logger.log(channelKey + Interners$2.b("", 88) + vodItemList.size());
                            collectVodItems(vodItemList, channelInfo);
                        }

                    } else {
                        List<Series> seriesList = channelStore
                            .where(Series.class)
                            .equalTo(Interners$2.b("", 369), key)
                            .equalTo(Interners$2.b("", -67), channelKey)
                            .sort(Interners$2.b("", 246), Sort.DESCENDING)
                            .findAll();
                        if (!seriesList.isEmpty()) {
                            Logger.log(channelKey + Interners$2.b("", 62) + seriesList.size());
                            collectSeries(seriesList, channelInfo);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closed after all helpers finish, since each of them uses channelStore.
        channelStore.close();

        Logger.log(Interners$2.b("", 154));
        return Result.success();
    }
}
