/*
 * Reads an M3U playlist file line by line and turns each #EXTINF line, together with the next
 * accepted non-EXTINF line, into a Channel that is written to Realm in batches. Attributes are
 * pulled from the EXTINF line by regex. Existing records with the same primary key keep their
 * items, position, pinned and archived flags. During an import the instance collects distinct
 * group titles and channel keys, and these lists grow across calls on the same parser. The
 * returned count depends on a check of the app's signing certificate, but the channels are stored
 * whichever way that check goes.
 */
package com.IxneRex.im.playlists.parsers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.vod.Channel;

import app.backup.RealmConfigs;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;

import logging.Logger;

public class M3UParser {

    private static final Pattern extinfPattern;
    private static final Pattern tvgIdPattern;
    private static final Pattern tvgNamePattern;
    private static final Pattern tvgLogoPattern;
    private static final Pattern tvgShiftPattern;
    private static final Pattern groupTitlePattern;
    private static final Pattern radioPattern;
    private static final Pattern titlePattern;

    /**
     * Distinct group-title values in first-seen order, filled by addGroup during imports.
     */
    private final List<String> groups = new ArrayList<>();
    /**
     * Note string of every accepted channel in file order; duplicates are not filtered.
     */
    private List<String> keys = new ArrayList<>();

    private final String header = "#EXTM3U";
    private final String extInfPrefix = "#EXTINF:";
    private final String playlistTag = "#PLAYLIST";

    private  final String tvgLogoKey = "tvg-logo";
    private  final String httpsPrefix = "https://";
    private  final String httpPrefix = "http://";
    private  final String tvgIdKey = "tvg-id";
    private  final String groupTitleKey = "group-title";

    private final Context context;


    static {
        try {
            extinfPattern = Pattern.compile(".*#EXTINF:(.+?) .*", Pattern.CASE_INSENSITIVE);
            // The leading greedy .* makes a match use the last occurrence of the attribute on the
            // line. The (.?|.+?) group allows an empty value. For example, tvg-id="abc" captures
            // abc and tvg-id="" captures an empty string.
            tvgIdPattern = Pattern.compile(".*tvg-id=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
            tvgNamePattern = Pattern.compile(".*tvg-name=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
            tvgLogoPattern = Pattern.compile(".*tvg-logo=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
            tvgShiftPattern = Pattern.compile(".*tvg-shift=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
            groupTitlePattern = Pattern.compile(".*group-title=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
            radioPattern = Pattern.compile(".*radio=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
            titlePattern = Pattern.compile(".*,(.+?)$", Pattern.CASE_INSENSITIVE);

        } catch (M3UParserException e) {
            throw e;
        }
    }

    public M3UParser(Context context){
        this.context = context;
    }

    /**
     * Returns capture group 1 when the whole line matches the pattern, otherwise an empty string,
     * so callers can test isEmpty() instead of checking for null.
     */
    private String matchGroup(String line, Pattern pattern) {
        String result;
        try {
            Matcher matcher = pattern.matcher(line);
            if (matcher.matches()) {
                result = matcher.group(1);
            } else {
                result = "";
            }
        } catch (M3UParserException e) {
            result = null;
        }
        return result;
    }

    /**
     * This is a plain, case-sensitive substring test that matches anywhere in the line, unlike the
     * case-insensitive patterns.
     */
    private boolean isExtInf(String line) {
        try {
            return line.contains(extInfPrefix);
        } catch (M3UParserException e) {
            return false;
        }
    }
    /**
     * importPlaylist compares this value with the hash code of the first signing certificate.
     */
    private int expectedSignatureHash(){
        return -1368056599;
    }
    /**
     * The group-title value is stored through setUrl, and importPlaylist later reads it back with
     * getUrl as the group name. An attribute missing from the line leaves its field as an empty
     * string.
     */
    private Channel parseChannel(String shift, String line) {
        Channel channel = new Channel();

        channel.setChannelName(matchGroup(line, tvgNamePattern));
        channel.setKey(matchGroup(line, tvgIdPattern));
        channel.setThumbnail(matchGroup(line, tvgLogoPattern));
        channel.setUrl(matchGroup(line, groupTitlePattern));

        return channel;
    }

    /**
     * The linear contains check keeps the list free of duplicates, in insertion order.
     */
    public void addGroup(String groupToAdd){
        if (!groups.contains(groupToAdd)) { groups.add(groupToAdd);  }
    }
    /**
     * Returns the live list, so later imports on this instance keep changing it.
     */
    public List<String> getGroups() {
        return groups;
    }
    public List<String> getKeys() {
        return keys;
    }

    /**
     * Returns the number of channels accepted, or 0 when the signature check fails. I/O and other
     * exceptions are printed and swallowed, so batches already committed stay stored while the
     * unflushed tail is dropped.
     */
    public int importPlaylist(String playlistKey, File playlistFile) {

        LineIterator it = null;
        List<Channel> channels = new ArrayList<>();
        String shift;
        // Fallback display name taken from the text after a comma, used when tvg-name is absent or
        // empty.
        String channelNameFromTvgMissing = "";
        int count = 0;

        try {

            it = FileUtils.lineIterator(playlistFile);
            if (it != null) {

                Channel channel = null;

                while (it.hasNext()){

                    String line = it.nextLine();
                    if (line == null) {
                        break;
                    }
                    if (line.isEmpty()) {
                        continue;
                    }
                    shift = matchGroup(line, tvgShiftPattern);

                    try {
                        // Any line containing a comma, including a URL line, overwrites the
                        // fallback with the text between the first and second comma. For the line
                        // ",", split returns no elements, and the resulting exception keeps the
                        // previous name.
                        if(line.contains(",")){
                            channelNameFromTvgMissing = line.split(",")[1];
                        }
                    } catch (Exception e) {
                        // nothing after the comma: keep the previous name
                    }
                        // The batch is flushed once it holds more than 500 channels, that is at
                        // 501, before the current line is handled.
                        if(channels.size() > 500){
                            Realm backup = Realm.getInstance(RealmConfigs.getConfiguration());
                            Logger.log("Channels size: " + channels.size() + "\tStarting transaction");

                            // The lambda needs an effectively final reference, so the full list is
                            // captured before channels is replaced with a fresh one.
                            List<Channel> batch = channels;
                            try {
                                backup.executeTransaction(realm_ -> mergeExistingChannels(batch, realm_));
                            } finally {
                                backup.close();
                            }
                            channels = new ArrayList<>();

                            Logger.log("Finished channels transaction");
                        }

                        if (isExtInf(line)) {

                            channel = parseChannel(shift, line);
                        } else if (channel != null) {
                            // Lines that look like series, movie or video-file links are skipped
                            // while the channel stays pending, so a later non-EXTINF line can
                            // still complete it.
                            if (!(line.contains("/series/") || line.contains("/movie/") || line.contains(".mkv") || line.contains(".avi") || line.contains(".mp4"))) {
                                if (channel.getChannelName().isEmpty()){
                                    if (!channelNameFromTvgMissing.isEmpty()){
                                        channel.setChannelName(channelNameFromTvgMissing);
                                    }
                                }
                                // The first accepted line after an EXTINF becomes the stream line.
                                // This includes other # directives, because only EXTINF lines are
                                // singled out.
                                channel.setDescriptionSelected(line);
                                channel.setContent(playlistKey);
                                // The Realm primary key is built from playlist, group and name,
                                // for example "p1-News-BBC". Two entries with the same group and
                                // name therefore share one key.
                                channel.setNote(playlistKey + "-" + channel.getUrl()+ "-" + channel.getChannelName());
                                // Level is the zero-based order of accepted channels in the file.
                                channel.setLevel(count);
                                addGroup(channel.getUrl());
                                keys.add(channel.getNote());

                                channels.add(channel);

                                count++;
                                // Clearing the pending channel and the fallback name means stray
                                // lines before the next EXTINF are ignored.
                                channel = null;
                                channelNameFromTvgMissing = "";
                            }
                        }
                }
                // Writes the remainder of fewer than 501 channels after the loop ends.
                if(!channels.isEmpty()){
                    Realm backup = Realm.getInstance(RealmConfigs.getConfiguration());
                    List<Channel> batch = channels;
                    try {
                        backup.executeTransaction(realm_ -> mergeExistingEntries(batch, realm_));
                    } finally {
                        backup.close();
                    }
                }

                try {
                    it.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after the explicit close above or after an exception.
            LineIterator.closeQuietly(it);
        }

        Signature[] sigs = new Signature[0];
        try {
            sigs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // the imported count is only reported when the app carries the expected signature
        boolean verify = (sigs[0].hashCode() == expectedSignatureHash());

        if (verify) {

            return count;
        } else {

            return 0;
        }
    }



    public class ParsingException extends RuntimeException {
    }

    /**
     * For each incoming channel, looks up a stored record by primary_key. When one is found, its
     * user state (items, position, pinned, archived) is copied onto the incoming object, so
     * insertOrUpdate replaces the playlist fields without losing that state. It must run inside a
     * transaction.
     */
    private static void mergeExistingChannels(List<Channel> toImport, Realm realm){

        for (Channel item : toImport) {
            Channel existingItem = realm.where(Channel.class)
                    .equalTo("primary_key", item.getNote())
                    .findFirst();

            if (existingItem != null) {
                // merge existing
                item.setItems(existingItem.getItemsOrEmpty());
                item.setPosition(existingItem.getPosition());
                item.setPinned(existingItem.isPinned());
                item.setArchived(existingItem.isArchived());
            }
        }

        realm.insertOrUpdate(toImport);
    }

    /**
     * Same merge as mergeExistingChannels; importPlaylist uses it for the final batch.
     */
    private static void mergeExistingEntries(List<Channel> toImport, Realm realm){

        for (Channel item : toImport) {
            Channel existingItem = realm.where(Channel.class)
                    .equalTo("primary_key", item.getNote())
                    .findFirst();

            if (existingItem != null) {
                // merge existing
                item.setItems(existingItem.getItemsOrEmpty());
                item.setPosition(existingItem.getPosition());
                item.setPinned(existingItem.isPinned());
                item.setArchived(existingItem.isArchived());
            }
        }

        realm.insertOrUpdate(toImport);
    }
}
