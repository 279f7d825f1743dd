/*
 * Writes small XMLTV guides, plain or gzipped, into the app cache and runs EpgXmlParser.parseFile
 * on them under a playlist prefix. It then reads the EpgProgram records back from the shared Realm
 * store and checks each channel's titles, descriptions, padded start and end dates and icon, and
 * how the playlist's stored channels reach those records. A guide of 501 channels checks that
 * programmes are merged across the parser's intermediate write. The last test opens a schema-4
 * store and reopens it with the current configuration's version and migration.
 */
package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.backup.RealmConfigs;
import app.vod.Channel;
import app.vod.EpgProgram;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpgXmlParserTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Parses XMLTV timestamps, for example "20261217050000 +0000" as 05:00 UTC on that day;
     * Locale.US keeps the digits and parsing independent of the machine's locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);

    /**
     * Start and stop are given as HHmm and get "00 +0000" appended on the fixed date 20261217, so
     * "0600" becomes "20261217060000 +0000"; the description is "About " plus the title, which the
     * details assertion expects.
     */
    private static String programme(String channel, String start, String stop, String title) {
        return "<programme channel=\"" + channel + "\" start=\"20261217" + start + "00 +0000\" stop=\"20261217"
                + stop + "00 +0000\"><title>" + title + "</title><desc>About " + title + "</desc></programme>";
    }

    /**
     * Only prefix+"one" gets a channel element, with the icon logo.png; prefix+"two" appears only
     * in programmes. The prefix in the file name keeps the plain and gzip tests apart, and closing
     * the GZIPOutputStream writes the gzip trailer before the parser reads the file.
     */
    private File guide(String prefix, boolean gzip) throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv><channel id=\"" + prefix + "one\"><icon src=\"logo.png\"/></channel>"
                + programme(prefix + "one", "0600", "0700", "News") + programme(prefix + "one", "0700", "0800", "Film")
                + programme(prefix + "two", "0600", "0900", "Sport") + "</tv>";
        File file = new File(context.getCacheDir(), prefix + (gzip ? "guide.xml.gz" : "guide.xml"));
        try (OutputStream out = gzip ? new GZIPOutputStream(new FileOutputStream(file)) : new FileOutputStream(file)) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Builds one playlist channel in memory; importsGuide stores two per guide, one whose id the
     * guide uses and one ("none") the guide never names.
     */
    private Channel channel(String playlist, String id) {
        Channel channel = new Channel();
        channel.setContent(playlist);
        channel.setKey(id);
        channel.setNote(playlist + "-" + id);
        return channel;
    }

    private void importsGuide(String prefix, boolean gzip) throws Exception {
        Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
        // The channels are inserted before parsing so that the parser's result can be linked to
        // them.
        realm.executeTransaction(r -> r.insertOrUpdate(Arrays.asList(channel(prefix, prefix + "one"), channel(prefix, prefix + "none"))));

        // The last argument tells the parser to read the file as gzip, matching how guide() wrote
        // it.
        new EpgXmlParser(context).parseFile(guide(prefix, gzip), prefix, false, context, gzip);

        // Guide News 06:00-07:00 and Film 07:00-08:00 come back padded to four entries: a "No
        // Information" slot starting 05:00, News, Film starting 07:00, and a closing "No
        // Information" slot ending 20:00.
        EpgProgram one = realm.where(EpgProgram.class).equalTo("channel_id", prefix + "one").findFirst();
        assertEquals(Arrays.asList("No Information", "News", "Film", "No Information"), one.getNames());
        assertEquals(Arrays.asList("No Information", "About News", "About Film", "No Information"), one.getDetails());
        assertEquals(format.parse("20261217050000 +0000"), one.getStartDates().get(0));
        assertEquals(format.parse("20261217070000 +0000"), one.getStartDates().get(2));
        assertEquals(format.parse("20261217200000 +0000"), one.getEndDates().get(3));
        // The channel element's icon src ends up in the record's author field.
        assertEquals("logo.png", one.getAuthor());
        // A channel with programmes but no channel element still gets a record; Sport 06:00-09:00
        // comes back as two names, the filler and Sport.
        EpgProgram two = realm.where(EpgProgram.class).equalTo("channel_id", prefix + "two").findFirst();
        assertEquals(Arrays.asList("No Information", "Sport"), two.getNames());
        // The guide reaches the playlist's channels by id; a channel the guide lacks gets the empty record.
        assertSame(one, realm.where(Channel.class).equalTo("id", prefix + "one").findFirst().getItemsOrEmpty());
        assertEquals("no_id_implayer", realm.where(Channel.class).equalTo("id", prefix + "none").findFirst().getItemsOrEmpty().getTitle());
        // Releases the instance opened at the start of this method.
        realm.close();
    }

    @Test
    public void importsAnXmltvGuide() throws Exception {
        // The prefixes "plain" and "gz" keep each test's channels, records and cache file separate
        // in the shared store.
        importsGuide("plain", false);
    }

    @Test
    public void importsAGzippedXmltvGuide() throws Exception {
        importsGuide("gz", true);
    }

    @Test
    public void channelsWhoseProgrammesSpanAMidStreamWriteKeepThemAll() throws Exception {
        // past 500 channels the parsed ones are written out; then the last channel goes on and the first comes back
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>");
        // The bound is inclusive, so 501 channels, big0 to big500, each get News 06:00-07:00.
        for (int i = 0; i <= 500; i++) {
            xml.append(programme("big" + i, "0600", "0700", "News"));
        }
        // For big0 and big500 the final check needs both titles, so Film must be added to the News
        // already parsed for that channel and must not replace it.
        xml.append(programme("big500", "0700", "0800", "Film")).append(programme("big0", "0700", "0800", "Film")).append("</tv>");
        File file = new File(context.getCacheDir(), "big.xml");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
        }
        // No channels are stored beforehand here; only the EpgProgram records are checked.
        new EpgXmlParser(context).parseFile(file, "big", false, context, false);
        Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
        for (String id : new String[] {"big0", "big500"}) {
            List<String> names = realm.where(EpgProgram.class).equalTo("channel_id", id).findFirst().getNames();
            assertTrue(id + " " + names, names.contains("News") && names.contains("Film"));
        }
        realm.close();
    }

    @Test
    public void migratesAnOldStoreToSchema11() {
        // Creates a store named "older" at schema version 4 and closes it at once, so that the
        // next open must migrate it.
        Realm.getInstance(new RealmConfiguration.Builder().name("older").schemaVersion(4).build()).close();
        RealmConfiguration current = RealmConfigs.getConfiguration();
        // Reopening at the current version runs the current migration from 4; an exception from
        // the migration fails the test here.
        Realm.getInstance(new RealmConfiguration.Builder().name("older").schemaVersion(current.getSchemaVersion())
                .migration(current.getMigration()).build()).close();
        // Also pins the current schema version at 11.
        assertEquals(11, current.getSchemaVersion());
    }
}
