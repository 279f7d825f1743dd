/*
 * Reads an XMLTV programme guide from a plain or gzip-compressed file with an XmlPullParser,
 * stores each channel's schedule as EpgProgram records in Realm and links those records to the
 * playlist's Channel objects. parseEpg sets the per-run settings and hands the stream to
 * parseStream, which reopens the file if the first read fails, and parseDocument then walks the
 * tags. Channel elements only record icon URLs by id, while programme elements are grouped into
 * one record per run of programmes for a channel, padded with "No Information" slots before and
 * after. Records are written in batches by flushParsedChannels, which inserts them or merges them
 * with stored ones and then sets mEpgData on matching channels. Playlist channels left without a
 * guide get a shared default record.
 */
package app.epg;

import android.content.Context;
import android.net.Uri;
import android.util.Xml;

import com.IxneRex.im.playlists.parsers.XmlTvParser$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.Channel;
import app.vod.EpgProgram;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import app.backup.RealmConfigs;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import res.ResourceStrings;

import logging.Logger;

import org.apache.commons.io.ByteOrderMark;

import org.apache.commons.io.input.BOMInputStream;

public class EpgXmlParser {
    private String appName = "iMPlayer";
    /**
     * Record that collects the current run of programmes; placeholders are added when it is opened
     * and when the next channel takes over.
     */
    private EpgProgram currentChannel;
    private Context context;
    /**
     * Created in parseEpg, so the placeholder methods depend on parseEpg having run first.
     */
    private SimpleDateFormat localeDateFormat;
    /**
     * Ids for which a record was started in this run, including repeats when a channel's
     * programmes resume in a later batch; channels with these ids are spared the default record.
     */
    private final List<String> newChannelIds = new ArrayList<>();
    private List<String> cachedChannelIds = new ArrayList<>();
    /**
     * Ids already written by an earlier flush; mergeChannels uses it to merge rather than
     * overwrite.
     */
    private final List<String> existingChannelIds = new ArrayList<>();
    /**
     * Pending batch, replaced by a new list after every flush.
     */
    private List<EpgProgram> parsedChannels = new ArrayList<>();
    /**
     * Parallel to iconUrls: the icon URL for an id sits at the same index.
     */
    private List<String> iconChannelIds = new ArrayList<>();
    private List<String> iconUrls = new ArrayList<>();
    private boolean useNumericIds = false;
    /**
     * Static and passed to every new EpgProgram; parseStream replaces it on each run, so all
     * instances share the latest one.
     */
    private static SimpleDateFormat timestampFormat;
    /**
     * Incremented only when a record opens for a channel not in the batch while another record is
     * current, and returned by parseEpg.
     */
    private int programmeCount = 0;
    private int pendingCount = 0;
    private String playlistName = "";
    private boolean isAdditional = false;
    /**
     * Set when a record opens for an id already in newChannelIds, which makes the next flush merge
     * instead of plainly insert.
     */
    private boolean hasNewChannels = false;
    /**
     * Copied from isGziped so parseStream's fallback knows to reopen the file through gzip.
     */
    private boolean compressedSource = false;

    static {
        try {
            timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss Z");
        } catch (XmlTvParser$NullPointerException e) {
        }
    }

    public EpgXmlParser(Context context) {
        this.context = context;
    }

    /**
     * Prepends a one-hour slot ending at the first start time, e.g. a first start at 06:00 gives a
     * 05:00 to 06:00 placeholder.
     */
    private void addStartPlaceholder() {
        // Without a record or its times there is nothing to anchor the slot to.
        if (this.currentChannel == null || this.currentChannel.getStartTimeStrings().isEmpty() || this.currentChannel.getEndTimeStrings().isEmpty()) {
            return;
        }
        // The original string is reused as the end so the placeholder meets the first programme
        // exactly.
        String firstTime = this.currentChannel.getStartTimeStrings().get(0);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(this.localeDateFormat.parse(this.currentChannel.getStartTimeStrings().get(0)));
            // 11 is Calendar.HOUR_OF_DAY, so this moves back one hour.
            c.add(11, -1);
            this.currentChannel.prependEntry("No Information", "", "No Information", this.localeDateFormat.format(c.getTime()), firstTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a twelve-hour slot from the last end time, e.g. a last end at 23:00 gives 23:00 to
     * 11:00. Requires a current record with at least one end time.
     */
    private void addEndPlaceholder() {
        String lastTime = this.currentChannel.getEndTimeStrings().get(this.currentChannel.getEndTimeStrings().size() - 1);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(this.localeDateFormat.parse(lastTime));
            c.add(11, 12);
            this.currentChannel.appendEntry("No Information", "", "No Information", lastTime, this.localeDateFormat.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens only android.resource and file URIs through the content resolver; any failure is
     * rethrown unchecked via sneakyThrow.
     */
    public static InputStream openUriStream(Context context, Uri uri) {
        try {
            InputStream inputStream = null;
            if ("android.resource".equals(uri.getScheme())
                    || "android.resource".equals(uri.getScheme())
                    || "file".equals(uri.getScheme())) {
                inputStream = context.getContentResolver().openInputStream(uri);
            }
            return new BufferedInputStream(inputStream);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Must run inside a transaction because of createObject; writeDefaultChannel provides it. The
     * record is looked up first so repeated runs reuse one object.
     */
    private void createDefaultChannel(Realm realm) {
        EpgProgram empty = realm.where(EpgProgram.class).equalTo("channel_id", "no_id_implayer").findFirst();
        if (empty == null) {
            empty = realm.createObject(EpgProgram.class, "no_id_implayer");
        }
        List<String> list = new ArrayList<>();
        list.add(ResourceStrings.getString(R.string.no_info));
        // The same one-item list serves as names and details.
        empty.setNames(list);
        empty.setDetails(list);
        List<Long> start = new ArrayList<>();
        start.add(Long.valueOf(132142142L));
        empty.setStartCalendars(start);
        List<Long> end = new ArrayList<>();
        end.add(Long.valueOf(182142142L));
        empty.setEndCalendars(end);
        // Every Channel of this playlist whose id was not seen among parsed programmes gets the
        // default record.
        realm.where(Channel.class).equalTo("playlistName", this.playlistName).not().in("id", this.newChannelIds.toArray(new String[0])).findAll().setObject("mEpgData", empty);
    }

    /**
     * Records whose id was written by an earlier flush are merged into the stored copy and dropped
     * from the batch, so insertOrUpdate below does not replace those stored entries; the rest are
     * inserted.
     */
    private void mergeChannels(Realm realm) {
        try {
            if (!this.existingChannelIds.isEmpty()) {
                Iterator<EpgProgram> it = this.parsedChannels.iterator();
                while (it.hasNext()) {
                    EpgProgram channel = it.next();
                    // getTitle() is compared against channel ids here and throughout.
                    if (this.existingChannelIds.contains(channel.getTitle())) {
                        EpgProgram channelDb = realm.where(EpgProgram.class).equalTo("channel_id", channel.getTitle()).findFirst();
                        if (channelDb != null) {
                            channelDb.mergeFrom(channel);
                        }
                        it.remove();
                    }
                }
            }
            realm.insertOrUpdate(this.parsedChannels);
            // Marks this run's ids as written so later batches know to merge.
            this.existingChannelIds.addAll(this.newChannelIds);
            this.hasNewChannels = false;
        } catch (XmlTvParser$NullPointerException e) {
        }
    }

    /**
     * Used when no record in the batch continues an earlier channel, so insertOrUpdate alone is
     * enough.
     */
    private void insertChannels(Realm realm) {
        try {
            realm.insertOrUpdate(this.parsedChannels);
            this.existingChannelIds.addAll(this.newChannelIds);
        } catch (XmlTvParser$NullPointerException e) {
        }
    }

    private void linkEpgToChannel(EpgProgram channel, Realm store) {
        // Case-insensitive id match against the record read back from the store, so it must run
        // after the batch is written.
        store.where(Channel.class).equalTo("playlistName", this.playlistName).equalTo("id", channel.getTitle(), Case.INSENSITIVE).findAll().setValue("mEpgData", store.where(EpgProgram.class).equalTo("channel_id", channel.getTitle()).findFirst());
    }

    /**
     * Reads the channel, start and stop attributes, then child events up to the matching end tag
     * or end of document, keeping the title, sub-title and desc texts; the result is stored only
     * through fields.
     */
    private EpgProgram parseProgramme(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        String channelId = xmlParser.getAttributeValue(null, "channel");
        String timeStart = xmlParser.getAttributeValue(null, "start");
        String timeStop = xmlParser.getAttributeValue(null, "stop");
        String title = "";
        String subtitle = "";
        String description = "";
        // Programmes without a channel attribute are grouped under one id.
        if (channelId == null) {
            channelId = "No ID";
        }
        while (true) {
            // 1 is XmlPullParser.END_DOCUMENT; 2 below is START_TAG and 3 is END_TAG.
            if (xmlParser.next() != 1) {
                String name = xmlParser.getName();
                if (xmlParser.getEventType() == 2) {
                    if ("title".equalsIgnoreCase(xmlParser.getName())) {
                        title = xmlParser.nextText();
                    } else if ("sub-title".equalsIgnoreCase(name)) {
                        subtitle = xmlParser.nextText();
                    } else if ("desc".equalsIgnoreCase(name)) {
                        try {
                            description = xmlParser.nextText();
                        } catch (IOException | XmlPullParserException e) {
                            e.printStackTrace();
                            // an unreadable description ends this programme
                            break;
                        }
                    } else if ("programme".equals(name)) {
                    }
                }
                if ("programme".equalsIgnoreCase(name) && xmlParser.getEventType() == 3) {
                    break;
                }
            } else {
                break;
            }
        }
        // Keeps ids from an additional guide apart, matching the keys parseChannel uses for icons.
        if (this.isAdditional) {
            channelId = "additional_" + channelId;
        }
        // cachedChannelIds is kept index-aligned with parsedChannels, since the lookup below
        // fetches a channel by the same index. Both start empty again once more than 500 channels
        // are written out mid-stream. The current channel is closed before it is written, and its
        // next programme starts a new record that the next flush merges into the stored one.
        if (this.parsedChannels.size() > 500) {
            this.cachedChannelIds = new ArrayList<>();
            addEndPlaceholder();
            flushParsedChannels(false);
            this.currentChannel = null;
        }
        // Snapshot taken before the null check, so below it tells whether this call just created
        // the record.
        EpgProgram currentChannel = this.currentChannel;
        if (currentChannel == null) {
            // An id already seen means the channel was written in an earlier batch and must be
            // merged.
            if (this.newChannelIds.contains(channelId)) {
                this.hasNewChannels = true;
            }
            this.currentChannel = new EpgProgram(channelId, title, subtitle, description, timeStart, timeStop, timestampFormat, PlayerActivity2.audioLang);
            // The icon is found only if its channel element came before this programme.
            if (this.iconChannelIds.contains(channelId)) {
                this.currentChannel.setAuthorSafely(this.iconUrls.get(this.iconChannelIds.indexOf(this.currentChannel.getTitle())));
            }
            this.currentChannel.setCodeSafely(PlayerActivity2.audioLang);
            this.currentChannel.setFooterSafely(this.playlistName);
            addStartPlaceholder();
            this.newChannelIds.add(channelId);
            this.cachedChannelIds.add(channelId);
            this.parsedChannels.add(this.currentChannel);
        }
        if (this.currentChannel.getTitle().equals(channelId)) {
            // The programme that created the first channel is already held by its constructor, so it
            // is not added twice.
            if (currentChannel != null) {
                this.currentChannel.appendEntry(title, subtitle, description, timeStart, timeStop);
            }
        } else if (this.cachedChannelIds.contains(channelId)) {
            try {
                int index = this.cachedChannelIds.indexOf(channelId);
                if (index != -1) {
                    this.parsedChannels.get(index).appendEntry(title, subtitle, description, timeStart, timeStop);
                }
            } catch (Exception e2) {
            }
        } else {
            // A channel not in the batch: the current record is closed with its end placeholder
            // before the new one opens.
            if (this.newChannelIds.contains(channelId)) {
                this.hasNewChannels = true;
            }
            this.programmeCount++;
            addEndPlaceholder();
            this.currentChannel = new EpgProgram(channelId, title, subtitle, description, timeStart, timeStop, timestampFormat, PlayerActivity2.audioLang);
            if (this.iconChannelIds.contains(channelId)) {
                this.currentChannel.setAuthorSafely(this.iconUrls.get(this.iconChannelIds.indexOf(this.currentChannel.getTitle())));
            }
            this.currentChannel.setFooterSafely(this.playlistName);
            this.currentChannel.setCodeSafely(PlayerActivity2.audioLang);
            addStartPlaceholder();
            this.newChannelIds.add(channelId);
            this.cachedChannelIds.add(channelId);
            this.parsedChannels.add(this.currentChannel);
        }
        return null;
    }

    /**
     * Dispatches each programme and channel start tag until the end of the document, then writes
     * what remains.
     */
    private void parseDocument(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        RealmConfiguration realmConfig = RealmConfigs.getConfiguration();
        while (true) {
            if (xmlParser.next() == 1) {
                break;
            }
            if (xmlParser.getEventType() == 2 && "programme".equalsIgnoreCase(xmlParser.getName())) {
                parseProgramme(xmlParser);
            } else if (xmlParser.getEventType() == 2 && "channel".equalsIgnoreCase(xmlParser.getName())) {
                parseChannel(xmlParser);
            }
        }
        // The final flush also writes the default record; otherwise only the default record is
        // written.
        if (!this.parsedChannels.isEmpty()) {
            flushParsedChannels(true);
            return;
        }
        Realm realm = Realm.getInstance(realmConfig);
        writeDefaultChannel(realm);
        realm.close();
    }

    /**
     * Collects the icon src of a channel element; reading stops at the end tag of a channel or
     * programme, or at end of document.
     */
    private EpgProgram parseChannel(XmlPullParser parser) throws IOException, XmlPullParserException {
        String channelId = parser.getAttributeValue(null, "id");
        String inconUrl = "";
        if (channelId == null) {
            channelId = "No ID";
        }
        if (this.useNumericIds) {
            channelId = "1";
        }
        while (true) {
            if (parser.next() != 1) {
                String name = parser.getName();
                if (parser.getEventType() == 2) {
                    if ("icon".equalsIgnoreCase(parser.getName())) {
                        inconUrl = parser.getAttributeValue(null, "src");
                    }
                } else if (("programme".equalsIgnoreCase(name) || "channel".equalsIgnoreCase(name)) && parser.getEventType() == 3) {
                    break;
                }
            } else {
                break;
            }
        }
        // getAttributeValue may return null, so only non-empty URLs are kept, under the same
        // prefixed id parseProgramme builds.
        if (!channelId.isEmpty() && inconUrl != null && !inconUrl.isEmpty()) {
            this.iconChannelIds.add(this.isAdditional ? "additional_" + channelId : channelId);
            this.iconUrls.add(inconUrl);
        }
        return null;
    }

    private void writeDefaultChannel(Realm realm) {
        try {
            // Wrapped in a transaction because createDefaultChannel creates objects.
            realm.executeTransaction(bgRealm -> createDefaultChannel(bgRealm));
        } catch (XmlTvParser$NullPointerException e) {
        }
    }

    /**
     * Opens its own Realm instance, writes the batch by merge or plain insert, then links each
     * record in a separate transaction; cachedChannelIds is reset by the caller, not here.
     */
    private void flushParsedChannels(boolean isLast) {
        try {
            RealmConfiguration realmConfig = RealmConfigs.getConfiguration();
            Realm realm = Realm.getInstance(realmConfig);
            Logger.log("Size: " + this.parsedChannels.size());
            Logger.log("Starting transaction " + this.hasNewChannels);
            long startTime = System.currentTimeMillis();
            if (this.hasNewChannels) {
                realm.executeTransaction(bgRealm -> mergeChannels(bgRealm));
            } else {
                realm.executeTransaction(bgRealm -> insertChannels(bgRealm));
            }
            // toSeconds truncates, so batches under a second log 0.
            Logger.log("Finished Transaction (" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime) + ")");
            Logger.log("Starting epg assigemenet");
            long startTime2 = System.currentTimeMillis();
            for (final EpgProgram channel : this.parsedChannels) {
                realm.executeTransaction(bgRealm -> linkEpgToChannel(channel, bgRealm));
            }
            Logger.log("Finished epg assigemenet (" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime2) + ")");
            // Only the last flush assigns the default record, once all parsed ids are known.
            if (isLast) {
                writeDefaultChannel(realm);
            }
            Logger.log("Transaction finished: ");
            this.parsedChannels = new ArrayList<>();
            realm.close();
        } catch (XmlTvParser$NullPointerException e) {
        }
    }

    public List<String> getNewChannelIds() {
        // Returns the field itself, so callers see later changes.
        return this.newChannelIds;
    }

    /**
     * The default pull parser reads the given stream; if its first event fails to parse, the file
     * is reopened. Only a reopened stream is closed here; the given stream stays with the caller.
     */
    public void parseStream(InputStream inputStream, Context context, File file) {
        InputStream reopened = null;
        try {
            this.context = context;
            timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss Z");
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(inputStream, null);
            int eventType = 0;
            try {
                eventType = xmlParser.next();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                // the stream could not be read as plain XML, so reopen the file
                Uri uri = Uri.fromFile(file);
                if (this.compressedSource) {
                    // A fresh non-namespace parser reads the gzip data, with BOMInputStream
                    // dropping a leading UTF-8 byte order mark.
                    GZIPInputStream gzipStream = new GZIPInputStream(new FileInputStream(file));
                    reopened = gzipStream;
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    xmlParser = factory.newPullParser();
                    xmlParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    xmlParser.setInput(new BOMInputStream(gzipStream, false, ByteOrderMark.UTF_8), null);
                } else {
                    reopened = openUriStream(context, uri);
                    xmlParser.setInput(reopened, null);
                }
                eventType = xmlParser.next();
            }
            if (eventType == 2) {
                "tv".equals(xmlParser.getName());
            }
            parseDocument(xmlParser);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            if (reopened != null) {
                try {
                    reopened.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns 0 if the parser or file cannot be set up, else parseEpg's count; parseEpg closes fs.
     */
    public int parseFile(File xmlFile, String playlistName, boolean isAdditional, Context context, boolean isGziped) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlParser = factory.newPullParser();
            FileInputStream fs = new FileInputStream(xmlFile);
            xmlParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            xmlParser.setInput(fs, null);
            return parseEpg(fs, playlistName, isAdditional, xmlFile, context, isGziped);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Resets the count and run settings, then parses; errors during parsing are logged, and the
     * count so far is returned.
     */
    public int parseEpg(InputStream fis, String playlistName, boolean isAdditional, File xmlFile, Context context, boolean isGziped) {
        try {
            this.programmeCount = 0;
            this.localeDateFormat = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
            this.playlistName = playlistName;
            this.isAdditional = isAdditional;
            try {
                try {
                    this.compressedSource = isGziped;
                    if (isGziped) {
                        // The compressed file is renamed into the app's files directory and read
                        // from there, and parseStream gets that path for its fallback.
                        File fileOut = new File(context.getFilesDir(), "epg.xml.gz");
                        // Only logged; if renaming fails, opening fileOut fails and the error is
                        // caught below.
                        Logger.log("Renaming file: " + xmlFile.renameTo(fileOut));
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser myParser = factory.newPullParser();
                        GZIPInputStream gzfis = new GZIPInputStream(new FileInputStream(fileOut));
                        try {
                            myParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                            myParser.setInput(gzfis, null);
                            parseStream(gzfis, this.context, fileOut);
                        } finally {
                            gzfis.close();
                        }
                    } else {
                        parseStream(fis, this.context, xmlFile);
                    }
                    Logger.log("parseXMLLowMemory: " + this.programmeCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                if (fis != null) {
                    // Closing the caller's stream here; a close failure is rethrown unchecked.
                    fis.close();
                }
            }
            return this.programmeCount;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter escapes checked-exception rules; this never
        // returns, and the return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
