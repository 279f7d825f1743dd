/*
 * Android job that refreshes Android TV preview programs for one user from Realm data. onStartJob
 * copies the job extras into fields and loads the user's saved channel records from a JSON file
 * into batches. It then runs processPendingBatches on an RxJava io thread and calls jobFinished
 * when that completes. For each category of the user's Playlist, the matching channel's old
 * preview programs are deleted from the TV provider. If the category has VodItems, new programs
 * are inserted and their row ids are recorded. saveBatches then writes batches back to the file,
 * and scheduleJob and cancelJob manage periodic runs by job id.
 */
package com.IxneRex.im.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.PersistableBundle;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import app.vod.VodItem;
import app.vod.ChannelInfo;
import app.vod.ChannelEntry;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import app.backup.RealmConfigs;
import app.backup.AppUtils;
import app.backup.UriFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import qg.StringDecoder;

import logging.Logger;

import model.Playlist;

import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.TvContractCompat;

import io.reactivex.schedulers.Schedulers;

public class VodJobService extends JobService {
    /**
     * Overwritten from the job extras in onStartJob, and holds 1 only until then; in this class it
     * is only written into the start log.
     */
    private int jobType;
    /**
     * Owner key from the job extras: it filters the Realm queries, forms the saved file name, and
     * is stripped from channel names before they are compared with category names.
     */
    private String userId;
    private String sessionId;
    private String extra;
    /**
     * Together with sessionId and fileName, this extra is concatenated into the strings that
     * buildUploadRequest passes to UriFactory for each program's intent URI.
     */
    private String resumeToken;
    private String fileName;

    private String targetId;
    /**
     * Channel records for this user, filled by loadBatches and changed in place by
     * deleteBatchMedia and insertMediaEntries before saveBatches persists them; a channel absent
     * from this list gets no programs, since nothing here creates new ChannelInfo objects.
     */
    private List<ChannelInfo> batches;

    /**
     * Session, user, token and file fields start empty and batches starts empty, so a run with no
     * saved file sees no channels.
     */
    public VodJobService() {
        this.jobType = 1;
        this.userId = "";
        int key = Interners$2.a();
        this.targetId = Interners$2.b(key * 4 % key != 0 ? FirebaseStorage$2.b("", 99) : "", 370);
        this.batches = new ArrayList<>();
        this.sessionId = "";
        this.extra = "";
        this.resumeToken = "";
        this.fileName = "";
    }

    /**
     * Builds one preview program row for a VodItem, to be inserted under the channel whose id is
     * mediaId; insertMediaEntries passes the matched channel's getChannelId().
     */
    private PreviewProgram buildUploadRequest(VodItem vod, long mediaId){
        StringBuilder builderA = new StringBuilder();
        builderA.append(this.sessionId);
        int key = AttributeContextProto$1.a();
        builderA.append(AttributeContextProto$1.b(427,
                key * 2 % key == 0 ? "" : StringDecoder.decode("", 61, 86)));
        builderA.append(this.resumeToken);
        builderA.append("");
        builderA.append(this.fileName);
        builderA.append("");
        builderA.append(vod.getSerialNumberValue());
        builderA.append("");
        // deviceId is sessionId, a computed separator, resumeToken, fileName, the serial number
        // and the language appended in that order, and it is handed to UriFactory rather than
        // shown on screen.
        String deviceId = builderA.append(vod.getLanguageValue()).toString();
        // The item's author value is parsed as a URI and used as the poster art image.
        Uri streamUri = Uri.parse(vod.getAuthorValue());
        StringBuilder builderB = new StringBuilder();
        key = AttributeContextProto$1.a();
        builderB.append(AttributeContextProto$1.b(-35,
                key * 2 % key != 0 ? FirebaseStorage$2.b("", 41) : ""));
        builderB.append(this.resumeToken);
        key = AttributeContextProto$1.a();
        builderB.append(AttributeContextProto$1.b(90,
                key * 3 % key != 0 ? FirebaseInstanceId$1.b(57, "") : ""));
        builderB.append(this.fileName);
        key = AttributeContextProto$1.a();
        builderB.append(AttributeContextProto$1.b(120,
                key * 2 % key != 0 ? FirebaseInstanceId$1.b(74, "") : ""));
        builderB.append(vod.getSerialNumberValue());
        String uid = this.userId;
        // The launch intent is built from the title, user, channel id, deviceId, session id and
        // the second concatenation, which places computed separators around resumeToken, fileName
        // and the serial number.
        Uri intentUri = UriFactory.buildIntentUri(vod.getTitleValue(), uid, mediaId, deviceId, this.sessionId, builderB.toString());
        key = AttributeContextProto$1.a();
        String providerId = AttributeContextProto$1.b(110,
                key * 5 % key != 0 ? Interners$2.b("", 110) : "");

        // The androidx builder setters return the same Builder instance, so the settings made
        // through programBuilder and the later setInternalProviderId call on builder all land on
        // one object before build().
        PreviewProgram.Builder builder = new PreviewProgram.Builder();
        PreviewProgram.Builder programBuilder =
                builder.setChannelId(mediaId).setType(0);
        programBuilder = programBuilder.setTitle(vod.getTitleValue());
        programBuilder = programBuilder.setPosterArtUri(streamUri).setIntentUri(intentUri);
        programBuilder = programBuilder.setPosterArtAspectRatio(4);
        programBuilder.setDescription(vod.getTitleValue());
        builder.setInternalProviderId(providerId);
        return builder.build();
    }

    /**
     * Removes from the TV provider every preview program recorded for the first channel whose
     * name, with the userId-plus-suffix text removed, equals listName. It then empties that
     * channel's entry list so saveBatches no longer stores the deleted ids. A list name with no
     * matching channel changes nothing, and an exception is printed and stops the deletion at that
     * point.
     */
    private void deleteBatchMedia(String listName){
        try {
            for (ChannelInfo selectedBatch : batches) {
                int key = FirebaseInstanceId$1.a();
                if (listName.equals(selectedBatch.getName().replace(new StringBuilder()
                        .append(userId)
                        .append(FirebaseInstanceId$1.b(84,
                                key * 3 % key == 0 ? "" : AttributeContextProto$1.b(79, ""))).toString(),
                        ""))) {
                    Uri entryUri;
                    ContentResolver contentResolver;
                    for (ChannelEntry batchEntry : selectedBatch.getEntries()) {
                        contentResolver = getContentResolver();
                        // Each stored program id is turned into the row URI of that preview
                        // program for the delete call.
                        entryUri = TvContractCompat.buildPreviewProgramUri(batchEntry.getProgramId());
                        contentResolver.delete(entryUri, null, null);
                    }

                    selectedBatch.setEntries(new ArrayList<ChannelEntry>());
                    // Only the first matching channel is processed.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the io scheduler as the Completable body, and opens its own Realm instance here
     * because Realm instances are bound to the thread that opened them.
     */
    private void processPendingBatches(final CompletableEmitter listener){
        final Realm iptvRealm = Realm.getInstance(RealmConfigs.getConfiguration());

        try {
            int key = Interners$2.a();
            Playlist activeUserItem = iptvRealm.where(Playlist.class)
                    .equalTo(Interners$2.b(key * 2 % key != 0 ? Interners$2.b("", 123) : "", 238), userId)
                    .findFirst();

            // A user with no Playlist row skips all work, and the file is not rewritten.
            if(activeUserItem != null) {
                final List<String> listSelected = activeUserItem.getCategories();

                for (String activeListName : listSelected) {
                    int userKey = Interners$2.a();
                    int listKey = Interners$2.a();
                    int sortKey = Interners$2.a();
                    // This user's VodItems in the current category, sorted in descending order on
                    // a computed field name.
                    final List<VodItem> _downloadItems = iptvRealm.where(VodItem.class)
                            .equalTo(Interners$2.b(userKey * 4 % userKey == 0 ? "" : Interners$2.b("", 62), 214), userId)
                            .equalTo(Interners$2.b(listKey * 3 % listKey != 0 ? AttributeContextProto$1.b(55, "") : "", 190), activeListName)
                            .sort(Interners$2.b(sortKey * 4 % sortKey != 0 ? StringDecoder.decode("", 18, 9) : "", 4), Sort.DESCENDING)
                            .findAll();

                    key = Interners$2.a();
                    Logger.log(Interners$2.b(key * 4 % key != 0 ? Interners$2.b("", 37) : "", 116) + activeListName);

                    // Old programs are removed before the emptiness check, so a category that now
                    // has no items ends with its channel cleared instead of keeping stale
                    // programs.
                    deleteBatchMedia(activeListName);

                    // Schedule upload if needed
                    if (!_downloadItems.isEmpty()) {
                        key = Interners$2.a();
                        Logger.log(activeListName
                                + Interners$2.b(key * 5 % key == 0 ? "" : AttributeContextProto$1.b(11, ""), 112)
                                + _downloadItems.size());

                        // insertMediaEntries reads items.get(0), so the non-empty check above
                        // keeps it from throwing on an empty list.
                        insertMediaEntries(_downloadItems);
                    }
                }

                // Written once after all categories, so the file reflects both the deletions and
                // the new row ids.
                saveBatches();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // These run after the catch as well, so the Realm is closed and the job completes even
        // when processing threw.
        iptvRealm.close();
        listener.onComplete();
    }

    /**
     * Inserts every item as a preview program under the first channel whose stripped name equals
     * the first item's URL value. That channel's entries are then replaced with the new row ids.
     * Example: three items give three inserts, and entries then holds three ChannelEntry objects
     * whose ids are the numeric last path segment of each returned URI, each with empty title and
     * timing lists.
     */
    private void insertMediaEntries(List<VodItem> items){
        try {
            // The first item's URL value alone selects the channel; the caller ensures the list is
            // non-empty.
            String list = items.get(0).getUrlValue();

            List<ChannelEntry> entries = new ArrayList<>();
            ChannelEntry mBatch;
            ContentResolver contentResolver;
            Uri uri;
            for (ChannelInfo sBatch : batches){
                int key = StringDecoder.key();
                if (sBatch.getName().replace(
                        new StringBuilder()
                                .append(userId)
                                .append(StringDecoder.decode(
                                        key * 5 % key != 0 ? StringDecoder.decode("", 86, 52) : "",
                                        14, 4)).toString(),
                        ""
                ).equals(list)){

                    for (VodItem item : items) {
                        contentResolver = getContentResolver();
                        uri = TvContractCompat.PreviewPrograms.CONTENT_URI;

                        mBatch = new ChannelEntry(
                                ContentUris.parseId(contentResolver.insert(uri, buildUploadRequest(
                                        item,
                                        sBatch.getChannelId()
                                ).toContentValues())),
                                (List<String>) new ArrayList(),
                                (List<Long>) new ArrayList(),
                                (List<Long>) new ArrayList()
                        );

                        entries.add(
                                mBatch
                        );
                    }

                    // Replaces the channel's entry list rather than appending to it, then stops at
                    // this first matching channel.
                    sBatch.setEntries(entries);
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds batches from the user's JSON file in the app files directory, reading the nested
     * layout that saveBatches writes. A missing file leaves batches unchanged. A parse failure is
     * printed and keeps any channels added before it. Channels are appended to whatever the list
     * already holds.
     */
    private void loadBatches(){
        try {
            int key = FirebaseInstanceId$1.a();
            File file = new File(new StringBuilder()
                    .append(getFilesDir())
                    .append("")
                    .append(userId)
                    .append(FirebaseInstanceId$1.b(278,
                            key * 5 % key == 0 ? "" : AttributeContextProto$1.b(62, "")))
                    .toString());

            if(file.exists()) {
                Calendar.getInstance();
                Calendar.getInstance();
                key = FirebaseInstanceId$1.a();
                JSONObject batchWrapper = AppUtils.readJsonFile(
                        new StringBuilder()
                                .append(getFilesDir())
                                .append("")
                                .append(userId)
                                .append(FirebaseInstanceId$1.b(158,
                                        key * 4 % key == 0 ? "" : StringDecoder.decode("", 31, 98)))
                                .toString()
                );

                JSONObject batchJson, timingsContainer;
                JSONArray batchesArray, entryArray, jEntry;
                long batchId;
                List<String> titles;
                List<Long> startTimings, durations;
                List<ChannelEntry> entries;
                // Top-level keys are read as "0" up to length-1, the way saveBatches writes them;
                // an index with no array yields null and is skipped.
                for(int a = 0; a < batchWrapper.length(); a++){
                    batchesArray = batchWrapper.optJSONArray(""+a);
                    if(batchesArray != null){
                        new ArrayList<>();
                        // Element 0 of each top-level array is the object holding the channel's
                        // owner playlist, name, id and entries.
                        batchJson = batchesArray.optJSONObject(0);
                        key = FirebaseInstanceId$1.a();
                        String playlist = batchJson.optString(FirebaseInstanceId$1.b(198,
                                key * 2 % key != 0 ? AttributeContextProto$1.b(7, "") : ""));
                        key = FirebaseInstanceId$1.a();
                        String listName = batchJson.optString(FirebaseInstanceId$1.b(3,
                                key * 3 % key == 0 ? "" : AttributeContextProto$1.b(78, "")));
                        key = FirebaseInstanceId$1.a();
                        long listId = batchJson.optLong(FirebaseInstanceId$1.b(5,
                                key * 3 % key != 0 ? FirebaseInstanceId$1.b(14, "") : ""));

                        key = FirebaseInstanceId$1.a();
                        jEntry = batchJson.optJSONArray(FirebaseInstanceId$1.b(348,
                                key * 4 % key != 0 ? FirebaseStorage$2.b("", 121) : ""));
                        entries = new ArrayList<>();
                        entryArray = jEntry == null ? null : jEntry;
                        if(entryArray != null){
                            // The entries array holds one object whose keys run from "0" to
                            // length-1, one key per program.
                            timingsContainer = entryArray.optJSONObject(0);
                            // Each entry is stored as [id, titles, start timings, durations]
                            for(int b = 0; b < timingsContainer.length(); b++) {
                                jEntry = timingsContainer.optJSONArray("" + b);

                                batchId = jEntry.optLong(0);
                                titles = new ArrayList<>();
                                startTimings = new ArrayList<>();
                                durations = new ArrayList<>();

                                batchesArray = jEntry.optJSONArray(1);

                                // A missing sub-array leaves the matching list empty instead of
                                // failing the entry.
                                if (batchesArray != null) {
                                    for (int c = 0; c < batchesArray.length(); c++) {
                                        titles.add(batchesArray.optString(c));
                                    }
                                }

                                batchesArray = jEntry.optJSONArray(2);

                                if (batchesArray != null) {
                                    for (int c = 0; c < batchesArray.length(); c++) {
                                        startTimings.add(batchesArray.optLong(c));
                                    }
                                }

                                // Index 3 holds the list that saveBatches writes from getEndTimes.
                                batchesArray = jEntry.optJSONArray(3);

                                if (batchesArray != null) {
                                    for (int c = 0; c < batchesArray.length(); c++) {
                                        durations.add(batchesArray.optLong(c));
                                    }
                                }

                                entries.add(new ChannelEntry(
                                        batchId,
                                        titles,
                                        startTimings,
                                        durations
                                ));

                            }
                        }

                        // ChannelInfo takes the name, channel id, entries and owner playlist in
                        // that order.
                        batches.add(new ChannelInfo(listName, listId, entries, playlist));
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Serializes batches to JSON and writes it to a per-user file under the files directory.
     * Example: one channel with program ids 7 and 9 gives {"0":[{name, channel id, owner,
     * entries:[{"0":[7,[..],[..],[..]],"1":[9,[..],[..],[..]]}]}]}, where the field keys are
     * computed strings. Any exception is swallowed without being printed, so a failed write is not
     * reported.
     */
    private void saveBatches(){
        try {
            int key;
            JSONObject jsonObject = new JSONObject();
            for (int a = 0; a < batches.size(); a++) {
                JSONArray jBatch = new JSONArray();
                JSONArray jSubBatch = new JSONArray();
                JSONObject jTopBatch = new JSONObject();
                key = Interners$2.a();
                jTopBatch.put(
                        Interners$2.b(key * 2 % key != 0 ? Interners$2.b("", 49) : "", 218),
                        batches.get(a).getName()
                );

                key = Interners$2.a();
                jTopBatch.put(
                        Interners$2.b(key * 5 % key == 0 ? "" : FirebaseStorage$2.b("", 106), 182),
                        batches.get(a).getChannelId()
                );

                key = Interners$2.a();
                jTopBatch.put(
                        Interners$2.b(key * 3 % key != 0 ? Interners$2.b("", 33) : "", 152),
                        batches.get(a).getOwner()
                );

                List<ChannelEntry> batchEntries = batches.get(a).getEntries();
                JSONArray jBatchEntry;
                JSONObject jBatchEntryMaster = new JSONObject();

                // Each entry becomes [programId, titles, startTimes, endTimes], keyed by its
                // position in the list.
                for (int e = 0; e < batchEntries.size(); e++) {
                    jBatchEntry = new JSONArray();
                    jBatchEntry.put(batchEntries.get(e).getProgramId());
                    jBatchEntry.put(new JSONArray(batchEntries.get(e).getTitles()));
                    jBatchEntry.put(new JSONArray(batchEntries.get(e).getStartTimes()));
                    jBatchEntry.put(new JSONArray(batchEntries.get(e).getEndTimes()));

                    jBatchEntryMaster.put(""+e, jBatchEntry);
                }

                // The entry object is wrapped in a one-element array because loadBatches reads
                // element 0.
                jSubBatch.put(jBatchEntryMaster);
                key = Interners$2.a();
                jTopBatch.put(Interners$2.b(key * 3 % key == 0 ? "" : Interners$2.b("", 41), 178), jSubBatch);

                jBatch.put(jTopBatch);

                // Channels are keyed by list position, which loadBatches relies on when it
                // iterates from 0 to length-1.
                jsonObject.put(""+a, jBatch);
            }

            key = Interners$2.a();
            AppUtils.writeJsonToFile(
                    new StringBuilder()
                            .append(getFilesDir().getAbsolutePath().toString())
                            .append("")
                            .append(userId)
                            .append(Interners$2.b(key * 3 % key == 0 ? "" : FirebaseInstanceId$1.b(49, ""), 6))
                            .toString(),
                    jsonObject
            );
        }
        catch(Exception ignored){

        }
    }

    /**
     * Registers a periodic run of this service under id that requires some network connection.
     * period is in milliseconds, and the platform raises periods below its minimum interval.
     * Scheduling an id that is already pending replaces that job. id is also written into the
     * caller's extras bundle before it is attached, so that bundle is modified. Failures,
     * including a null scheduler, are printed and not rethrown.
     */
    public static void scheduleJob(Context context, long period, PersistableBundle extras, int id){
        try {
            int key = FirebaseStorage$2.a();
            JobScheduler jobScheduler =
                    (JobScheduler)context.getSystemService(
                            FirebaseStorage$2.b(key * 2 % key == 0 ? "" : Interners$2.b("", 91), 735)
                    );

            ComponentName componentName = new ComponentName(
                    context, VodJobService.class);
            JobInfo.Builder builder = new JobInfo.Builder(id, componentName);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setPeriodic(period);
            key = FirebaseStorage$2.a();
            extras.putInt(
                    FirebaseStorage$2.b(key * 3 % key != 0 ? FirebaseStorage$2.b("", 41) : "", 96),
                    id
            );

            builder.setExtras(extras);

            jobScheduler.schedule(builder.build());
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Cancels the job with this id; unlike scheduleJob, it does not catch exceptions.
     */
    public static void cancelJob(Context context, int id) {
        int key = Interners$2.a();
        ((JobScheduler)context.getSystemService(
                Interners$2.b(key * 5 % key != 0 ? AttributeContextProto$1.b(66, "") : "", 174)
        )).cancel(id);
    }

    /**
     * Reads the extras, logs them, loads the saved channels synchronously, then starts the Realm
     * work in the background. Returning true tells JobScheduler the work continues after this
     * method returns, so the job stays active until jobFinished is called.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        int key = StringDecoder.key();
        // Bundle getters return null, or 0 for getInt, when a key is absent, so these fields can
        // end up null or 0.
        sessionId = params.getExtras().getString(
                StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 28, 20) : "", 43, 4)
        );
        key = StringDecoder.key();
        userId = params.getExtras().getString(
                StringDecoder.decode(key * 5 % key == 0 ? "" : Interners$2.b("", 22), 126, 56)
        );
        key = StringDecoder.key();
        resumeToken = params.getExtras().getString(
                StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 97, 29) : "", 52, 136)
        );
        key = StringDecoder.key();
        fileName = params.getExtras().getString(
                StringDecoder.decode(key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 18), 60, 184)
        );
        key = StringDecoder.key();
        jobType = params.getExtras().getInt(
                StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 50, 89) : "", 20, 188)
        );

        StringBuilder builder = new StringBuilder();
        key = StringDecoder.key();
        builder.append(StringDecoder.decode(key * 3 % key == 0 ? "" : FirebaseStorage$2.b("", 115), 1, 158));
        builder.append(sessionId);
        key = StringDecoder.key();
        builder.append(StringDecoder.decode(key * 3 % key == 0 ? "" : AttributeContextProto$1.b(70, ""), 41, 224));
        builder.append(userId);
        key = StringDecoder.key();
        builder.append(StringDecoder.decode(key * 4 % key == 0 ? "" : FirebaseInstanceId$1.b(74, ""), 96, 322));
        builder.append(resumeToken);
        key = StringDecoder.key();
        builder.append(StringDecoder.decode(key * 2 % key == 0 ? "" : AttributeContextProto$1.b(94, ""), 21, 168));
        builder.append(fileName);
        key = StringDecoder.key();
        builder.append(StringDecoder.decode(key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 66), 66, 194));
        Logger.log(builder.append(jobType).toString(), new Object[0]);

        // Realm must be initialised before processPendingBatches calls Realm.getInstance.
        Realm.init(getApplicationContext());
        // Runs on the calling thread before the Completable is built, so batches is fully loaded
        // when the io thread reads it.
        loadBatches();

        Completable.create(this::processPendingBatches)
                .subscribeOn(
                        Schedulers.io()
                )
                .subscribe(() -> jobFinished(params, false));

        key = StringDecoder.key();
        Logger.log(StringDecoder.decode(key * 3 % key != 0 ? FirebaseInstanceId$1.b(32, "") : "", 113, 120));
        return true;
    }

    /**
     * Returning false asks the system not to reschedule this run after stopping it.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        int key = FirebaseInstanceId$1.a();
        Logger.log(FirebaseInstanceId$1.b(86,
                key * 2 % key != 0 ? AttributeContextProto$1.b(39, "") : ""));
        return false;
    }

}
