/*
 * Turns app data (recordings, channel groups, data records, reminders, user sessions and string
 * lists) into JSON and writes each set to a file under the app's private files directory through
 * AppUtils.writeJsonToFile. The recording, channel-group, data-record, reminder and session
 * exporters each build one JSONObject whose keys are list indices as strings ("0", "1", ...) and
 * whose values are one-element JSONArrays holding that item's fields. Field names and file-name
 * suffixes come from decoder calls that take a numeric key and a fallback string; the fallback is
 * empty whenever the seed test divides evenly. With isSync set, the session exporter also queues
 * Realm transactions that call upsertRecord, and saveListToPreferences stores a string list in
 * SharedPreferences instead of a file.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.ChannelGroup;
import app.vod.DataRecord;
import app.vod.Recording;
import app.vod.Reminder;
import app.vod.UserSession;

import io.realm.Realm;
import io.realm.RealmQuery;

import logging.Logger;

import model.Playlist;

import obfuscated.StringDecoder;

import res.ResourceStrings;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and no fields are declared, so each call builds its output only from its
 * arguments, the Context's files directory and, for some paths, the static PlayerActivity2.userId.
 */
public class DataExporter {

    /**
     * Writes one JSON entry per Recording; NAS connection fields are added only for NAS
     * recordings. Any exception, including a null list or a null start or end Calendar, is caught
     * and printed, and no file is written in that case.
     */
    public static void exportEventsJson(List<Recording> eventList, List<String> eventTitleList, List<Long> eventTimeList, boolean isSync, Context mContext) {
        try {

            JSONObject obj = new JSONObject();
            JSONArray jArray;
            JSONObject innerObj;
            List<String> titles;
            List<Long> times;
            // When isSync is true, titles and times are new local lists, so the caller's
            // eventTitleList and eventTimeList are not changed; when it is false, the caller's
            // lists are used but are only appended to inside the isSync branch below.
            if(isSync){
                titles = new ArrayList<>();
                times = new ArrayList<>();
            }
            else{
                titles = eventTitleList;
                times = eventTimeList;
            }

            // calNow is taken once before the loop, so every event is compared against the same
            // moment, not against a clock that moves during the export.
            Calendar calendar = Calendar.getInstance();
            Calendar calNow = Calendar.getInstance();

            // The loop index becomes the JSON key, so an event's key depends on its position in
            // eventList; reordering the list changes which key each event gets.
            for (int listIdx = 0; listIdx < eventList.size(); listIdx++){

                jArray = new JSONArray();
                innerObj = null;
                // Integer.parseInt("0") is always 0, so only the else branch runs and innerObj is
                // always a new JSONObject here.
                if (Integer.parseInt("0") != 0) {
                    jArray = null;
                } else {
                    innerObj = new JSONObject();
                }

                Recording event = eventList.get(listIdx);
                // Each field repeats the same pattern: take a fresh seed, choose an empty fallback
                // when seed times a small factor is a multiple of seed, and use the decoded result
                // as the key. With a zero seed, the % would throw ArithmeticException, which the
                // outer catch absorbs.
                int seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(106, seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(61, "") : ""), eventList.get(listIdx).getChannelId());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(81, seed * 2 % seed == 0 ? "" : Interners$2.b("", 55)), eventList.get(listIdx).getName());
                seed = AttributeContextProto$1.a();
                // Start and end times are stored as epoch milliseconds from the Calendar objects,
                // not as formatted text.
                innerObj.put(AttributeContextProto$1.b(276, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(17, "") : ""), eventList.get(listIdx).getStartTime().getTimeInMillis());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(220, seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 20)), eventList.get(listIdx).getProgram());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(292, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(15, "") : ""), eventList.get(listIdx).getEndTime().getTimeInMillis());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(180, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(82, "")), eventList.get(listIdx).isCanceled());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(5, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 28, 81)), eventList.get(listIdx).isStopped());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(182, seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(34, "")), eventList.get(listIdx).getFilePath());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(142, seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b("", 103)), eventList.get(listIdx).getId());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(212, seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 125) : ""), eventList.get(listIdx).getLogo());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(250, seed * 2 % seed == 0 ? "" : Interners$2.b("", 75)), eventList.get(listIdx).isNas());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(151, seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 71) : ""), event.getChannelUrl());

                // These seven keys appear only for NAS events; a reader of this file has to treat
                // them as optional.
                if (event.isNas()){
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(-86, seed * 3 % seed != 0 ? AttributeContextProto$1.b(41, "") : ""), event.getNasHostName());
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 52, 93) : ""), event.getNasShareName());
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(4, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 39, 75)), event.getNasFileName());
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(136, seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(1, "")), event.getNasUsername());
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(242, seed * 2 % seed != 0 ? StringDecoder.decode("", 10, 110) : ""), event.getNasPassword());
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(5, seed * 4 % seed != 0 ? AttributeContextProto$1.b(107, "") : ""), event.getNasFolder());
                    seed = AttributeContextProto$1.a();
                    innerObj.put(AttributeContextProto$1.b(222, seed * 5 % seed != 0 ? AttributeContextProto$1.b(75, "") : ""), event.getNasDomain());
                }

                // Only events that are neither stopped nor canceled and whose start is after
                // calNow are collected. Each one adds a time one minute before its start and two
                // titles (name, then program). Example: a start at 20:00 adds 19:59 to times.
                if(isSync){
                    if (!eventList.get(listIdx).isStopped() && !eventList.get(listIdx).isCanceled()){

                        // The shared calendar is reset from each event's start time before the
                        // minute is subtracted, so no earlier event's change carries over.
                        calendar.setTimeInMillis(eventList.get(listIdx).getStartTime().getTimeInMillis());
                        if (calendar.after(calNow)){
                            calendar.add(Calendar.MINUTE, -1);
                            if(Integer.parseInt("0") == 0)
                                titles.add(eventList.get(listIdx).getName());
                            times.add(calendar.getTimeInMillis());
                            titles.add(eventList.get(listIdx).getProgram());
                        }
                    }
                }

                // The array always holds exactly one object; the key "listIdx" is what tells
                // entries apart.
                jArray.put(innerObj);
                obj.put("" + listIdx, jArray);
            }

            // pathState starts at 10 and becomes 6; since both are nonzero, the first key branch
            // below is always taken.
            int pathState = 10;
            StringBuilder sb = new StringBuilder();
            if(Integer.parseInt("0") == 0){
                sb.append(mContext.getFilesDir().getAbsolutePath().toString());
                pathState = 6;
            }
            int keyA;
            int keyB;
            int keyC;
            int keyD;
            // With pathState nonzero, fileKey = 115 + (18 + (18 + 115)) = 266, which is the key
            // passed to the decoder for the file-name suffix.
            if (pathState != 0) {
                keyA = 115;
                keyB = 18;
                keyC = 115;
                keyD = 18;
            } else {
                keyA = 0;
                keyB = 0;
                keyC = 0;
                keyD = 0;
            }
            int fileKey = keyC + (keyB + (keyD + keyA));
            int seed = AttributeContextProto$1.a();
            // The file path is the absolute files directory followed directly by the decoded
            // suffix; no separator is added here, so any separator has to come from the decoded
            // text.
            AppUtils.writeJsonToFile(sb.append(AttributeContextProto$1.b(fileKey, seed * 5 % seed != 0 ? Interners$2.b("", 103) : "")).toString(), obj);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each ChannelGroup's id, name, URLs and isStalker flag as one indexed entry.
     * Exceptions are caught and printed, so a failure leaves no file written and no error returned
     * to the caller.
     */
    public static void exportItemsJson(List<ChannelGroup> channelList, Context mContext) {
        try {

            JSONObject obj = new JSONObject();
            JSONArray jArray;
            JSONObject innerObj;

            for (int listIdx = 0; listIdx < channelList.size(); listIdx ++){

                jArray = new JSONArray();
                innerObj = new JSONObject();

                // Here the fallback string is the first argument and the numeric key the second,
                // the reverse of the AttributeContextProto$1.b calls in the other methods.
                int seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 2 % seed == 0 ? "" : Interners$2.b("", 17), 92), channelList.get(listIdx).getId());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 5 % seed != 0 ? AttributeContextProto$1.b(99, "") : "", 126), channelList.get(listIdx).getName());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(106, "") : "", 46), channelList.get(listIdx).getUrl());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(90, "") : "", 122), channelList.get(listIdx).getMacUrl());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(23, ""), 246), channelList.get(listIdx).getDomainUrl());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(51, ""), 4), channelList.get(listIdx).isStalker());

                // parseInt("0") is 0, so the object is always put into the array before the array
                // is stored.
                if(Integer.parseInt("0") == 0)
                    jArray.put(innerObj);

                obj.put("" + listIdx, jArray);
            }

            // The path is the files directory plus the suffix decoded with key 246; no subfolder
            // or user id is included.
            StringBuilder sb = new StringBuilder();
            if(Integer.parseInt("0") == 0)
                sb.append(mContext.getFilesDir().getAbsolutePath().toString());

            int seed = Interners$2.a();
            AppUtils.writeJsonToFile(sb.append(Interners$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(69, "") : "", 246)).toString(), obj);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes DataRecord entries to a caller-chosen folder and file name under the files directory;
     * flagged records get six extra fields. The empty catch means any failure is silent.
     */
    public static void exportDetailedJson(List<DataRecord> dataList, String folderName, String fileName, Context mContext) {
        try {

            JSONObject obj = new JSONObject();
            JSONArray jArray;
            JSONObject innerObj;
            // These two Calendar results are discarded; nothing below reads a calendar.
            Calendar.getInstance();
            Calendar.getInstance();
            // keyBase, keyMiddle and keyHigh feed the file-suffix key at the end; their final
            // values are set after the loop.
            int keyBase = 0;
            int keyMiddle = 25;
            int keyHigh = 11;

            for (int listIdx = 0; listIdx < dataList.size(); listIdx++){
                jArray = new JSONArray();
                innerObj = null;
                if (Integer.parseInt("0") != 0) {
                    jArray = null;
                } else {
                    innerObj = new JSONObject();
                }
                DataRecord data = dataList.get(listIdx);
                // StringDecoder.decode takes the fallback first and then two numbers per field,
                // unlike the single-key decoders used elsewhere.
                int seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : Interners$2.b("", 61), 9, 176), dataList.get(listIdx).getRegion());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 4 % seed != 0 ? Interners$2.b("", 92) : "", 78, 20), dataList.get(listIdx).getLabel());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b("", 35), 51, 6), dataList.get(listIdx).getValue());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : Interners$2.b("", 91), 11, 136), dataList.get(listIdx).getUrl());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : Interners$2.b("", 73), 21, 240), dataList.get(listIdx).getOwner());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 42) : "", 126, 176), dataList.get(listIdx).getHost());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 5 % seed != 0 ? Interners$2.b("", 73) : "", 123, 250), dataList.get(listIdx).getCategory());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 92), 125, 46), dataList.get(listIdx).getTimestamp());
                seed = StringDecoder.seed();
                innerObj.put(StringDecoder.decode(seed * 4 % seed != 0 ? Interners$2.b("", 70) : "", 13, 164), dataList.get(listIdx).buildSummary());
                seed = StringDecoder.seed();
                // isFlagged is written for every record, so a reader can tell whether the optional
                // keys below should be present.
                innerObj.put(StringDecoder.decode(seed * 5 % seed != 0 ? Interners$2.b("", 47) : "", 4, 1023), data.isFlagged());

                if (data.isFlagged()) {
                    seed = StringDecoder.seed();
                    innerObj.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : FirebaseInstanceId$1.b(25, ""), 12, 340), data.getNote());
                    seed = StringDecoder.seed();
                    innerObj.put(StringDecoder.decode(seed * 3 % seed != 0 ? AttributeContextProto$1.b(102, "") : "", 92, 20), data.getAuthor());
                    seed = StringDecoder.seed();
                    innerObj.put(StringDecoder.decode(seed * 2 % seed != 0 ? Interners$2.b("", 106) : "", 76, 26), data.getSummary());
                    seed = StringDecoder.seed();
                    innerObj.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(96, ""), 37, 308), data.getTag());
                    seed = StringDecoder.seed();
                    innerObj.put(StringDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 66) : "", 45, 170), data.getSubtitle());
                    seed = StringDecoder.seed();
                    innerObj.put(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 126, 31) : "", 31, 328), data.getExtra());
                }
                jArray.put(innerObj);
                obj.put("" + listIdx, jArray);
            }
            StringBuilder sb = new StringBuilder();
            int pathState;
            if(Integer.parseInt("0") != 0) {
                pathState = 8;
            } else {
                sb.append(mContext.getFilesDir().getAbsolutePath().toString());
                pathState = 2;
            }
            // pathState is 2, so folderName is always appended right after the files directory,
            // with nothing between them; folderName has to carry its own separators.
            if (pathState != 0) {
                sb.append("");
                sb.append(folderName);
            }
            // fileName is appended directly after folderName, giving filesDir + folderName +
            // fileName + decoded suffix.
            StringBuilder pathBuilder = sb.append(fileName);
            int seed = StringDecoder.seed();
            String fallback = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 120);
            // Only the else branch runs, so keyBase becomes 11 and keyHigh 14 while keyMiddle
            // stays 25; the key is 14 + (25 + 11) = 50.
            if (Integer.parseInt("0") != 0) {
                keyMiddle = 1;
            } else {
                keyBase = 11;
                keyHigh = 14;
            }

            AppUtils.writeJsonToFile(pathBuilder.append(StringDecoder.decode(fallback, 3, keyHigh + (keyMiddle + keyBase))).toString(), obj);
        }
        catch (Exception e) {
        }
    }

    /**
     * Writes Reminder entries to a file whose path includes PlayerActivity2.userId. Exceptions are
     * swallowed. Its isSync handling follows the recording exporter, except that times are not
     * shifted.
     */
    public static void exportRemindersJson(boolean isSync, List<String> eventTitleList, List<Long> eventTimeList, List<Reminder> data, Context mContext) {
        try {
            JSONObject obj = new JSONObject();
            JSONArray jArray;
            JSONObject innerObj;
            Calendar calendar = Calendar.getInstance();
            Calendar calNow = Calendar.getInstance();
            List<String> titles;
            List<Long> times;
            // As in exportEventsJson, sync output goes into fresh local lists and the caller's
            // lists are only used when isSync is false.
            if(isSync){
                titles = new ArrayList<>();
                times = new ArrayList<>();
            }
            else{
                titles = eventTitleList;
                times = eventTimeList;
            }
            for (int listIdx = 0; listIdx < data.size(); listIdx ++){
                jArray = new JSONArray();
                innerObj = new JSONObject();
                int seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(212, seed * 2 % seed != 0 ? Interners$2.b("", 69) : ""), data.get(listIdx).getChannelId());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(170, seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(121, "")), data.get(listIdx).getChannelName());
                seed = AttributeContextProto$1.a();
                // Reminder start times are already longs, so they are stored as given, without a
                // Calendar conversion.
                innerObj.put(AttributeContextProto$1.b(248, seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b("", 111)), data.get(listIdx).getStartTime());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(274, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(2, "")), data.get(listIdx).getProgram());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(56, seed * 3 % seed != 0 ? Interners$2.b("", 2) : ""), data.get(listIdx).getId());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(134, seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(18, "")), data.get(listIdx).isCanceled());
                seed = AttributeContextProto$1.a();
                innerObj.put(AttributeContextProto$1.b(2537, seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(33, "") : ""), data.get(listIdx).getLogo());
                // A non-canceled reminder whose start is after calNow adds channel name, then
                // program, to titles, and its unshifted start time to times.
                if (isSync){
                    if(!data.get(listIdx).isCanceled()){
                        calendar.setTimeInMillis(data.get(listIdx).getStartTime());
                        if (calendar.after(calNow)){
                            titles.add(data.get(listIdx).getChannelName());
                            if(Integer.parseInt("0") == 0)
                                times.add(data.get(listIdx).getStartTime());
                            titles.add(data.get(listIdx).getProgram());
                        }
                    }
                }
                jArray.put(innerObj);
                obj.put("" + listIdx, jArray);
            }
            // pathState ends as 12, so the userId branch below always runs.
            StringBuilder sb = new StringBuilder();
            int pathState;
            if(Integer.parseInt("0") != 0) {
                pathState = 10;
            } else {
                sb.append(mContext.getFilesDir().getAbsolutePath().toString());
                pathState = 12;
            }
            String digits = "0";
            if (pathState != 0) {
                sb.append("");
                // PlayerActivity2.userId is appended directly after the files directory; if it is
                // null, StringBuilder appends the text "null".
                sb.append(PlayerActivity2.userId);
            }
            int keyBase = 0;
            int keyMiddle;
            int keyHigh;
            // digits is "0", so the else branch sets the key to 36 + 88 + 52 = 176.
            if (Integer.parseInt(digits) != 0) {
                keyMiddle = 1;
                keyHigh = 0;
            } else {
                keyBase = 36;
                keyMiddle = 88;
                keyHigh = 52;
            }
            int fileKey = keyBase + keyMiddle + keyHigh;
            int seed = AttributeContextProto$1.a();

            AppUtils.writeJsonToFile(sb.append(AttributeContextProto$1.b(fileKey, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 17, 68))).toString(), obj);
        }
        catch (Exception e) {
        }
    }

    /**
     * Stores the whole string list as one JSONArray under a single decoded key, in a per-user
     * file. Any exception, including a null Context, is swallowed.
     */
    public static void exportStringListJson(List<String> inputStringList, Context mContext) {
        try {
            JSONObject obj = new JSONObject();
            // JSONArray copies the list's elements at construction, so later changes to
            // inputStringList do not affect what is written.
            JSONArray jArray = new JSONArray(inputStringList);
            int seed = StringDecoder.seed();
            obj.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(114, ""), 53, 174), jArray);
            String userId = null;
            int state;
            StringBuilder sb;
            File f;
            // Only the else branch runs, so sb and f are always set and state is 12 before the
            // check below.
            if (Integer.parseInt("0") != 0) {
                state = 11;
                sb = null;
                f = null;
            } else {
                sb = new StringBuilder();
                f = mContext.getFilesDir();
                state = 12;
            }
            if (state != 0) {
                // Appending the File uses its toString form, which is its path; userId follows
                // with no separator added.
                sb.append(f);
                sb.append("");
                userId = PlayerActivity2.userId;
            }
            StringBuilder pathBuilder = sb.append(userId);
            seed = StringDecoder.seed();
            AppUtils.writeJsonToFile(pathBuilder.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(92, ""), 99, 224)).toString(), obj);

        } catch (Exception e) {
        }
    }

    /**
     * Like exportStringListJson but with a fixed file and no user id in the path. Only
     * JSONException from put is caught, so other exceptions, and any unchecked exception from
     * writeJsonToFile, reach the caller.
     */
    public static void exportStringArrayJson(List<String> inputStringList, Context mContext) {
        JSONObject obj = new JSONObject();
        JSONArray jArray = new JSONArray(inputStringList);
        int keyBase = 38;
        try {
            int seed = FirebaseInstanceId$1.a();
            obj.put(FirebaseInstanceId$1.b(38, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(90, "")), jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        int pathOffset = 0;
        // parseInt("0") is 0, so keyBase stays 38 and pathOffset becomes 8.
        if (Integer.parseInt("0") != 0) {
            keyBase = 0;
        } else {
            sb.append(mContext.getFilesDir());
            pathOffset = 8;
        }
        // fileKey = 38 + (8 + (38 + 8)) = 92, the key for the file-name suffix.
        int fileKey = keyBase + (pathOffset + (keyBase + 8));
        int seed = FirebaseInstanceId$1.a();
        AppUtils.writeJsonToFile(sb.append(FirebaseInstanceId$1.b(fileKey, seed * 3 % seed == 0 ? "" : Interners$2.b("", 110))).toString(), obj);
    }

    /**
     * Writes each UserSession's account fields as an indexed entry and, when isSync is true, also
     * queues a Realm transaction for every unsubscribed session. realm has to be usable whenever
     * isSync is true and such a session exists.
     */
    public static void exportRecordsJson(List<UserSession> userSessionList, Context mContext, boolean isSync, Realm realm) {
        try {

            JSONObject obj = new JSONObject();
            JSONArray jArray;
            JSONObject innerObj;

            for (int listIdx = 0; listIdx < userSessionList.size(); listIdx ++){
                jArray = new JSONArray();
                innerObj = null;
                if (Integer.parseInt("0") != 0) {
                    jArray = null;
                } else {
                    innerObj = new JSONObject();
                }
                // session is held in a local so the lambda below captures this iteration's object
                // rather than the loop index.
                UserSession session = userSessionList.get(listIdx);
                int seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 4 % seed == 0 ? "" : Interners$2.b("", 52), 493), userSessionList.get(listIdx).getNickname());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(51, ""), 146), userSessionList.get(listIdx).getRegion());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 4 % seed != 0 ? Interners$2.b("", 57) : "", -66), userSessionList.get(listIdx).getTimezone());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 19) : "", 165), userSessionList.get(listIdx).getPassword());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 4 % seed != 0 ? Interners$2.b("", 73) : "", 210), userSessionList.get(listIdx).isVerified());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(72, "") : "", 175), userSessionList.get(listIdx).getEmail());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(93, "") : "", 320), userSessionList.get(listIdx).getRefreshToken());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(37, "") : "", 3), userSessionList.get(listIdx).getSurname());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 106, 14), 182), userSessionList.get(listIdx).getLocalUserId());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 2 % seed != 0 ? Interners$2.b("", 29) : "", 74), userSessionList.get(listIdx).getSessionId());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b("", 82), 224), userSessionList.get(listIdx).isSubscribed());
                seed = Interners$2.a();
                innerObj.put(Interners$2.b(seed * 5 % seed == 0 ? "" : Interners$2.b("", 113), 106), userSessionList.get(listIdx).getAvatarUrl());

                // executeTransactionAsync returns at once and runs upsertRecord later on a Realm
                // background thread, so the JSON file may be written before the Realm changes are
                // committed.
                if(isSync){
                    if(!session.isSubscribed())
                        realm.executeTransactionAsync(sex -> upsertRecord(session, sex));
                }

                jArray.put(innerObj);
                obj.put("" + listIdx, jArray);
            }

            StringBuilder sb = new StringBuilder();
            if(Integer.parseInt("0") == 0) {
                sb.append(mContext.getFilesDir().getAbsolutePath().toString());
            }

            // fallback is empty when seed * 2 is a multiple of seed; it is then used as the first
            // argument of the file-name decoder.
            int seed = Interners$2.a();
            String fallback = seed * 2 % seed != 0 ? AttributeContextProto$1.b(94, "") : "";
            int keyBase = 42;
            int keyOffset;
            // Only the else branch runs, so the key becomes 88 + 172 = 260.
            if (Integer.parseInt("0") != 0) {
                keyOffset = 1;
            } else {
                keyBase = 88;
                keyOffset = 172;
            }
            AppUtils.writeJsonToFile(sb.append(Interners$2.b(fallback, keyBase + keyOffset)).toString(), obj);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Creates a stored entry for the session if none exists yet, otherwise refreshes its fields.
    private static void upsertRecord(UserSession session, Realm sex){
        // The query is on Playlist rows inside the transaction's Realm instance; it matches on the
        // field named by the decoded key below.
        RealmQuery query = sex.where(Playlist.class);
        int extraKey = 1;
        int keyLow;
        int keyHigh;
        if (Integer.parseInt("0") != 0) {
            keyLow = 0;
            keyHigh = 1;
        } else {
            keyLow = 29;
            keyHigh = 53;
        }
        // The else branch always runs, so fieldKey = 53 + 29 = 82.
        int fieldKey = keyHigh + keyLow;
        int seed = AttributeContextProto$1.a();
        String fieldName = AttributeContextProto$1.b(fieldKey,
                seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 18, 55));
        int lookupFlag = Integer.parseInt("0");
        String digits = "0";
        int state;
        String stateDigits;
        Playlist currentStudent;
        if (lookupFlag != 0) {
            state = 11;
            stateDigits = "0";
            currentStudent = null;
        } else {
            // findFirst returns null when no Playlist matches the nickname; that null selects the
            // create branch at the end of the method.
            currentStudent = (Playlist) query.equalTo(fieldName, session.getNickname()).findFirst();
            stateDigits = "0";
            state = 14;
        }
        StringBuilder logBuilder;
        int logKeyBase;
        // state is 14, so logBuilder is always created and logKeyBase is 3.
        if (state != 0) {
            logBuilder = new StringBuilder();
            stateDigits = "0";
            logKeyBase = 3;
        } else {
            logBuilder = null;
            currentStudent = null;
            logKeyBase = 1;
        }
        // stateDigits is "0", so logKey = 3 + (3 + 12 + 12) = 30.
        int logKey = logKeyBase + (Integer.parseInt(stateDigits) != 0 ? 1 : logKeyBase + 12 + 12);
        int logSeed = AttributeContextProto$1.a();
        // Logs the decoded label followed by the nickname before any insert or update takes place.
        Logger.log(logBuilder.append(AttributeContextProto$1.b(logKey,
                logSeed * 3 % logSeed != 0 ? FirebaseStorage$2.b("", 2) : ""))
                .append(session.getNickname()).toString());
        // No match: a new Playlist is built from the session and inserted. A match: only username,
        // password and url are refreshed.
        if(currentStudent == null){
            Calendar cal = Calendar.getInstance();
            int step;
            String stepDigits;
            Playlist student;
            if (Integer.parseInt("0") != 0) {
                step = 4;
                stepDigits = "0";
                student = null;
            } else {
                // The calendar is moved three days back, and that date becomes the new row's
                // lastUpdated.
                cal.add(Calendar.DATE, -3);
                student = new Playlist();
                stepDigits = "0";
                step = 8;
            }
            // Tracing step: it is 8, then 0; after setUsername it is 10; after setUrl it is 0;
            // after setContentMedia it is 5. It is nonzero at each test, so every setter runs.
            if (step != 0) {
                student.setName(session.getNickname());
                stepDigits = "0";
                step = 0;
            } else {
                step += 7;
                student = null;
            }
            if (Integer.parseInt(stepDigits) != 0) {
                step += 10;
                digits = stepDigits;
            } else {
                // The session's timezone is stored as the Playlist username, and its region,
                // below, as the url.
                student.setUsername(session.getTimezone());
                student.setPassword(session.getPassword());
                step += 10;
            }
            if (step != 0) {
                student.setUrl(session.getRegion());
                // New rows are always marked premium, whatever the session holds.
                student.setIsPremium(true);
                digits = "0";
                step = 0;
            } else {
                step += 10;
            }
            StringBuilder mediaBuilder;
            if (Integer.parseInt(digits) != 0) {
                step += 7;
                mediaBuilder = null;
            } else {
                student.setContentMedia(session.isVerified());
                mediaBuilder = new StringBuilder();
                step += 5;
            }
            int keyA;
            int keyB;
            // step is 5 here, so keyA = 51, extraKey = 70, keyB = 19 and mediaKey = 19 + (70 + 51)
            // = 140.
            if (step != 0) {
                keyA = 51;
                extraKey = 70;
                keyB = 19;
            } else {
                keyA = 0;
                keyB = 0;
            }
            int mediaKey = keyB + (extraKey + keyA);
            int mediaSeed = AttributeContextProto$1.a();
            String mediaLabel = AttributeContextProto$1.b(mediaKey,
                    mediaSeed * 4 % mediaSeed == 0 ? "" : Interners$2.b("", 16));
            // parseInt("0") is 0, so the decoded label followed by the session's isVerified value
            // is always logged.
            Logger.log(Integer.parseInt("0") == 0 ? mediaBuilder.append(mediaLabel).append(session.isVerified()).toString() : null);
            student.setLastUpdated(cal.getTime());
            // copyToRealm inserts the unmanaged object; it runs inside the async transaction, so
            // the insert commits with it.
            sex.copyToRealm(student);
        } else {
            // Existing rows keep their name, premium flag, content-media flag and lastUpdated;
            // only these three fields change.
            currentStudent.setUsername(session.getTimezone());
            currentStudent.setPassword(session.getPassword());
            currentStudent.setUrl(session.getRegion());
        }
    }

    /**
     * Stores a string list as a count plus one string per index. Exceptions are swallowed, so a
     * failed save gives no signal.
     */
    public static void saveListToPreferences(List<String> inputStringList, SharedPreferences pref) {
        try {
            SharedPreferences.Editor mEdit1 = pref.edit();
            if (Integer.parseInt("0") != 0) {
                mEdit1 = null;
            } else {
                // The count is stored under one key so a reader knows how many indexed entries to
                // read back.
                mEdit1.putInt(ResourceStrings.get(R.string.hidden_num1), inputStringList.size());
            }
            // The copy fixes the number of items written, so the loop covers exactly the elements
            // present at the time of the copy.
            List<String> inputCopy = new ArrayList<>(inputStringList);

            for (int i = 0; i < inputCopy.size(); i++) {
                // Each key is a prefix plus the index, for example prefix0, prefix1. Keys at or
                // past the new size left by a longer earlier list are not removed.
                mEdit1.putString(ResourceStrings.get(R.string.hidden1_) + (i), inputCopy.get(i));
            }
            // apply commits the edits in memory at once and writes them to disk in the background,
            // so it neither blocks nor reports failure.
            mEdit1.apply();

        } catch (Exception e) {
        }
    }
}
