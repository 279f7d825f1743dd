/*
 * Holds one channel's EPG schedule as a Realm object: several parallel lists (names, subtitles,
 * details, start/end time strings and parsed start/end Dates) in which the same index describes
 * one programme slot. The constructors give every field a non-null default, and appendEntry,
 * prependEntry and mergeFrom change all of the slot lists together. The display methods build time
 * labels from the stored Date lists when they are non-empty. Otherwise they fall back to Calendar
 * lists, which are filled by setStartCalendars/setEndCalendars or built lazily by parsing the time
 * strings with dateFormat and shifting them by the hour offset held in code. dateFormat is shared
 * by every parse and may be replaced inside getStartCalendars/getEndCalendars when
 * PlayerActivity2.hasEpg is true, which changes how later entries are parsed.
 */
package app.vod;

import com.IxneRex.im.data.EpgData$IOException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import app.player.PlayerActivity2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.s1_2;

import io.realm.internal.RealmObjectProxy;

import obfuscated.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Persisted fields are read and written through the s1_2 accessor pairs at the bottom of the
 * class; the public methods call those accessors instead of the fields, while startCalendars,
 * endCalendars and dateFormat are used directly.
 */
public class EpgProgram extends RealmObject
        implements s1_2 {

    /**
     * Names of the programme slots; each index lines up with the same index in subtitles, details,
     * startTimes, endTimes, startDates and endDates.
     */
    private RealmList<String> names;
    private String category;

    /**
     * Raw start and end strings as passed in, kept so parseCalendar can rebuild Calendars from
     * them when the Date lists are empty.
     */
    private RealmList<String> startTimes;
    private RealmList<String> endTimes;
    /**
     * Parsed start and end instants; every formatter checks these first and only uses the Calendar
     * lists when they are empty.
     */
    private RealmList<Date> startDates;
    private RealmList<Date> endDates;

    private RealmList<String> subtitles;
    private RealmList<String> details;
    private RealmList<String> tags;
    private RealmList<String> notes;
    /**
     * Plain lists built lazily in getStartCalendars/getEndCalendars or filled by
     * setStartCalendars/setEndCalendars, and once non-empty never rebuilt.
     */
    private List<Calendar> startCalendars;
    private List<Calendar> endCalendars;
    /**
     * Primary key of the Realm row, stored under the column name channel_id.
     */
    @PrimaryKey
    @RealmField(name = "channel_id")
    private String title;
    private String author;
    private String location;
    private String summary;
    /**
     * Read by parseCalendar, where it selects an hour offset unless it matches the default value
     * compared there; it needs at least two characters, the second a digit.
     */
    private String code;
    private String label;
    /**
     * Stored under the column name playlistName.
     */
    @RealmField(name = "playlistName")
    private String footer;
    private String extra;
    private boolean enabled;

    /**
     * Pattern used to parse every start/end string; assigned in both constructors and possibly
     * replaced by the lazy Calendar builders.
     */
    SimpleDateFormat dateFormat;

    /**
     * Gives every field a non-null starting value (empty strings, empty lists, enabled false) so
     * no getter of a fresh object returns null.
     */
    public EpgProgram() {
        // The proxy check runs before any setter is called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        l1("");
        c("");
        M("");
        g0("");
        R3("");
        m3(Interners$2.b("", 125));
        T4("");
        h("");
        N5("");
        v1(false);
        E3(new RealmList<String>());
        O0(new RealmList<String>());
        x4(new RealmList<String>());
        startCalendars = new ArrayList<>();
        endCalendars = new ArrayList<>();
        i5(new RealmList<String>());
        r1(new RealmList<String>());
        i4(new RealmList<String>());
        Y3(new RealmList<String>());
        d5(new RealmList<Date>());
        Q3(new RealmList<Date>());
        // The default object gets its parse pattern from this call; the second constructor instead
        // takes a caller-supplied format.
        dateFormat = new SimpleDateFormat(Interners$2.b("", 5));
    }

    /**
     * Builds a program with exactly one slot: every parallel list ends up with one element, and
     * epgChannelId overwrites the default code set a few lines earlier.
     */
    public EpgProgram(String title, String name, String subtitle, String detail, String startTime, String endTime, SimpleDateFormat epgFmtSdf, String epgChannelId) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        l1("");
        c("");
        M("");
        g0("");
        R3("");
        m3(FirebaseInstanceId$1.b(124, ""));
        T4("");
        h("");
        N5("");
        v1(false);
        E3(new RealmList<String>());
        O0(new RealmList<String>());
        x4(new RealmList<String>());
        startCalendars = new ArrayList<>();
        endCalendars = new ArrayList<>();
        i5(new RealmList<String>());
        r1(new RealmList<String>());
        i4(new RealmList<String>());
        Y3(new RealmList<String>());
        d5(new RealmList<Date>());
        Q3(new RealmList<Date>());
        m3(epgChannelId);
        // dateFormat is assigned before the two parses below, which depend on it.
        dateFormat = epgFmtSdf;
        l1(title);
        // The name goes into the names list through o0(); the title argument is stored separately
        // as the primary key.
        o0().add(name);
        x5().add(subtitle);
        y3().add(detail);
        z4().add(startTime);
        m5().add(endTime);
        // On a ParseException the current time is stored instead, so the Date lists keep the same
        // length as the string lists.
        try {
            u3().add(dateFormat.parse(startTime));
        } catch (ParseException error) {
            u3().add(new Date());
        }
        try {
            I1().add(dateFormat.parse(endTime));
        } catch (ParseException error) {
            I1().add(new Date());
        }

    }


    public List<String> getNames() {
        return o0();
    }

    /**
     * Replaces the names list with a new RealmList and copies each element into it; only
     * EpgData$IOException is swallowed. If it is thrown midway, the list has already been replaced
     * and holds only the names copied so far.
     */
    public void setNames(List<String> names) {
        try {
            E3(new RealmList<String>());
            for (String name : names) {
                o0().add(name);
            }

        }
        catch (EpgData$IOException o) {

        }
    }

    public List<String> getSubtitles() {
        return x5();
    }

    /**
     * Sets author through M and swallows EpgData$IOException.
     */
    public void setAuthorSafely(String str) {
        try {
            M(str);
        }
        catch (EpgData$IOException o) {

        }

    }

    public List<String> getStartTimeStrings() {
        return z4();
    }

    public List<String> getEndTimeStrings() {
        return m5();
    }

    public List<String> getDetails() {
        return y3();
    }

    /**
     * Same replace-then-copy pattern as setNames, applied to the details list through x4/y3.
     */
    public void setDetails(List<String> details) {
        try {
            x4(new RealmList<String>());
            for (String details2 : details) {
                y3().add(details2);
            }
        }
        catch (EpgData$IOException o) {

        }
    }

    /**
     * Joins another program onto this one: for each list pair it drops the first element of the
     * other program's list and the last element of this one's, then appends what remains of the
     * other list. For example, names [A, B] merged with [B', C] become [A] and [C], giving [A, C].
     * otherProgram is changed in place because its getters return its live lists.
     */
    public void mergeFrom(EpgProgram otherProgram) {
        // Each pair sits in its own try, so an empty list (IndexOutOfBoundsException) only skips
        // that pair's removal and the other lists are still trimmed. When the other list is empty,
        // remove(0) throws before this list's last element is removed.
        try {
            otherProgram.getNames().remove(0);
            o0().remove(o0().size()-1);
        }
        catch (Exception o) {

        }
        try {
            otherProgram.getDetails().remove(0);
            y3().remove(y3().size()-1);
        }
        catch (Exception o) {

        }
        try {
            otherProgram.getStartTimeStrings().remove(0);
            z4().remove(m5().size()-1);
        }
        catch (Exception o) {

        }
        try {
            otherProgram.getEndTimeStrings().remove(0);
            m5().remove(m5().size()-1);
        }
        catch (Exception o) {

        }
        try {
            otherProgram.getSubtitles().remove(0);
            x5().remove(x5().size()-1);
        }
        catch (Exception o) {

        }
        try {
            otherProgram.getStartDates().remove(0);
            u3().remove(u3().size()-1);
        }
        catch (Exception o) {

        }
        try {
            otherProgram.getEndDates().remove(0);
            I1().remove(I1().size()-1);
        }
        catch (Exception o) {

        }
        // The appends run after all removals and use whatever the other lists still hold,
        // including lists whose removal failed.
        o0().addAll(otherProgram.getNames());
        y3().addAll(otherProgram.getDetails());
        z4().addAll(otherProgram.getStartTimeStrings());
        m5().addAll(otherProgram.getEndTimeStrings());
        x5().addAll(otherProgram.getSubtitles());
        u3().addAll(otherProgram.getStartDates());
        I1().addAll(otherProgram.getEndDates());

    }

    /**
     * Builds the display label for the start of slot pos as prefix + minutes + " " + suffix,
     * taking prefix and suffix from getHourParts for that hour; the hour number itself is not
     * appended. Any exception, such as an out-of-range pos, yields an empty string.
     */
    public String getFormattedStart(int pos) {
        try {


            // With no stored start Dates it uses formatStartLabels, which reads startCalendars as
            // they are without parsing the strings; if they were never built, get(pos) throws and
            // the result is empty.
            if (u3() == null || u3().isEmpty()) {

                return formatStartLabels().get(pos);
            } else {
                String label = "";

                Calendar cal = Calendar.getInstance();
                cal.setTime(u3().get(pos));
                String[] split = getHourParts(cal.get(Calendar.HOUR_OF_DAY));
                label = label + split[0];
                // Minutes below 10 get the string from this call placed before them; minutes of 10
                // or more follow the prefix directly.
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + FirebaseInstanceId$1.b(302, "") + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                label = label + " " + split[1];
                return label;
            }

        }
        catch (Exception o) {
            return "";
        }
    }

    /**
     * Builds the start time of slot pos as the hour of day followed by the minutes. Both hour
     * branches append the bare number, so 9 stays 9 with no padding. For 14:30 the minutes are
     * appended straight after the hour, while for 14:05 the separator string comes before the 5.
     */
    public String getFormattedStartTime(int pos) {
        try {
            // Falls back to formatStartTimes, which uses startCalendars without triggering the
            // lazy parse.
            if (u3() == null || u3().isEmpty()) {
                return formatStartTimes().get(pos);
            } else {
                String label = "";

                Calendar cal = Calendar.getInstance();
                cal.setTime(u3().get(pos));

                if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
                    label = label + "" + cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    label = label + cal.get(Calendar.HOUR_OF_DAY);
                }
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + FirebaseStorage$2.b("", 154) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                return label;
            }
        }
        catch (Exception o) {
            return "";
        }
    }

    /**
     * End-time version of getFormattedStartTime, reading the end Dates. Its fallback,
     * formatEndTimes, goes through getEndCalendars and so may parse the end strings on first use.
     */
    public String getFormattedEndTime(int pos) {
        try {


            if (I1() == null || I1().isEmpty()) {

                return formatEndTimes().get(pos);
            } else {
                String label = "";

                Calendar cal = Calendar.getInstance();
                cal.setTime(I1().get(pos));

                if (cal.get(Calendar.HOUR_OF_DAY) < 10) {

                    label = label + "" + cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    label = label + cal.get(Calendar.HOUR_OF_DAY);
                }
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + FirebaseStorage$2.b("", 310) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                return label;
            }

        }
        catch (Exception o) {
            return "";
        }
    }

    /**
     * Returns one hour-and-minute string per slot, using the same rules as getFormattedStartTime.
     * The source is the start Dates when present, otherwise the startCalendars field as is, which
     * may be empty.
     */
    public List<String> formatStartTimes() {
        List<String> startTimes = new ArrayList<>();
        if (u3() == null || u3().isEmpty()) {

             // Reads the field directly instead of getStartCalendars, so nothing is parsed here.
             for (Calendar cal : startCalendars) {
                String label = "";
                if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
                    label += "";
                    label += cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    label += cal.get(Calendar.HOUR_OF_DAY);
                }
                if (cal.get(Calendar.MINUTE) < 10) {
                    label += FirebaseStorage$2.b("", 156) + cal.get(Calendar.MINUTE);
                } else {
                    label += "" + cal.get(Calendar.MINUTE);
                }
                startTimes.add(label);
            }
        } else {
            for (Date date : u3()) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                String label = "";
                if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
                    label += "";
                    label += cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    label += cal.get(Calendar.HOUR_OF_DAY);
                }
                if (cal.get(Calendar.MINUTE) < 10) {
                    label += FirebaseStorage$2.b("", 316) + cal.get(Calendar.MINUTE);
                } else {
                    label += "" + cal.get(Calendar.MINUTE);
                }
                startTimes.add(label);
            }
        }
        return startTimes;
    }

    /**
     * Returns one hour-and-minute string per slot for end times. Unlike formatStartTimes, it goes
     * through getEndCalendars when the end Dates are empty, which parses the end strings the first
     * time.
     */
    public List<String> formatEndTimes() {
        List<String> endTimes = new ArrayList<>();
        if (I1() == null || I1().isEmpty()) {

            for (Calendar cal : getEndCalendars()) {
                String label = "";
                if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
                    label += "";
                    label += cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    label += cal.get(Calendar.HOUR_OF_DAY);
                }
                if (cal.get(Calendar.MINUTE) < 10) {
                    label += FirebaseInstanceId$1.b(6, "") + cal.get(Calendar.MINUTE);
                } else {
                    label += "" + cal.get(Calendar.MINUTE);
                }
                endTimes.add(label);
            }
        } else {
            for (Date date : I1()) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                String label = "";
                if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
                    label += "";
                    label += cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    label += cal.get(Calendar.HOUR_OF_DAY);
                }
                if (cal.get(Calendar.MINUTE) < 10) {
                    label += FirebaseInstanceId$1.b(109, "") + cal.get(Calendar.MINUTE);
                } else {
                    label += "" + cal.get(Calendar.MINUTE);
                }
                endTimes.add(label);
            }
        }
        return endTimes;
    }

    /**
     * Returns one prefix + minutes + " " + suffix label per start, the list form of
     * getFormattedStart, with the same fallback to the unparsed startCalendars.
     */
    public List<String> formatStartLabels() {
        List<String> startTimes = new ArrayList<>();
        if (u3() == null || u3().isEmpty()) {

            for (Calendar cal : startCalendars) {
                String label = "";
                String[] split = getHourParts(cal.get(Calendar.HOUR_OF_DAY));
                label = label + split[0];
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + StringDecoder.decode("", 109, 276) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                label = label + " " + split[1];
                startTimes.add(label);
            }
        } else {
            for (Date date : u3()) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                String label = "";
                String[] split = getHourParts(cal.get(Calendar.HOUR_OF_DAY));
                label = label + split[0];
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + StringDecoder.decode("", 64, 310) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                label = label + " " + split[1];
                startTimes.add(label);
            }
        }
        return startTimes;
    }

    /**
     * List form of getFormattedLabel for end times; its fallback calls getEndCalendars and may
     * therefore parse the end strings.
     */
    public List<String> formatEndLabels() {
        List<String> endTimes = new ArrayList<>();
        if (I1() == null || I1().isEmpty()) {

            for (Calendar cal : getEndCalendars()) {
                String label = "";
                String[] split = getHourParts(cal.get(Calendar.HOUR_OF_DAY));
                label = label + split[0];
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + Interners$2.b("", 150) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                label = label + " " + split[1];
                endTimes.add(label);
            }
        } else {
            for (Date date : I1()) {
                Calendar cal = Calendar.getInstance();
                // Setting the Calendar from the Date's epoch millis gives the same result as
                // setTime(date).
                cal.setTimeInMillis(date.getTime());

                String label = "";
                String[] split = getHourParts(cal.get(Calendar.HOUR_OF_DAY));
                label = label + split[0];
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + Interners$2.b("", 525) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                label = label + " " + split[1];
                endTimes.add(label);
            }
        }
        return endTimes;
    }

    // Prefix and suffix shown around the minutes for an hour of the day (0-23)
    private String[] getHourParts(int hour) {
        String before = "";
        String after = "";
        switch (hour) {
            case 0:
                before = AttributeContextProto$1.b(3, "");
                after = AttributeContextProto$1.b(94, "");
                break;
            case 1:
                before = "";
                after = AttributeContextProto$1.b(260, "");
                break;
            case 2:
                before = "";
                after = AttributeContextProto$1.b(213, "");
                break;
            case 3:
                before = "";
                after = AttributeContextProto$1.b(285, "");
                break;
            case 4:
                before = "";
                after = AttributeContextProto$1.b(230, "");
                break;
            case 5:
                before = "";
                after = AttributeContextProto$1.b(180, "");
                break;
            case 6:
                before = "";
                after = AttributeContextProto$1.b(172, "");
                break;
            case 7:
                before = "";
                after = AttributeContextProto$1.b(262, "");
                break;
            case 8:
                before = "";
                after = AttributeContextProto$1.b(141, "");
                break;
            case 9:
                before = "";
                after = AttributeContextProto$1.b(92, "");
                break;
            case 10:
                before = AttributeContextProto$1.b(3, "");
                after = AttributeContextProto$1.b(-1, "");
                break;
            case 11:
                before = AttributeContextProto$1.b(120, "");
                after = AttributeContextProto$1.b(156, "");
                break;
            case 12:
                before = AttributeContextProto$1.b(59, "");
                after = AttributeContextProto$1.b(316, "");
                break;
            case 13:
                before = "";
                after = AttributeContextProto$1.b(178, "");
                break;
            case 14:
                before = "";
                after = AttributeContextProto$1.b(134, "");
                break;
            case 15:
                before = "";
                after = AttributeContextProto$1.b(134, "");
                break;
            case 16:
                before = "";
                after = AttributeContextProto$1.b(37, "");
                break;
            case 17:
                before = "";
                after = AttributeContextProto$1.b(32, "");
                break;
            case 18:
                before = "";
                after = AttributeContextProto$1.b(118, "");
                break;
            case 19:
                before = "";
                after = AttributeContextProto$1.b(136, "");
                break;
            case 20:
                before = "";
                after = AttributeContextProto$1.b(2961, "");
                break;
            case 21:
                before = "";
                after = AttributeContextProto$1.b(107, "");
                break;
            case 22:
                before = AttributeContextProto$1.b(1175, "");
                after = AttributeContextProto$1.b(246, "");
                break;
            case 23:
                before = AttributeContextProto$1.b(192, "");
                after = AttributeContextProto$1.b(61, "");
                break;
        }
        // Callers pass Calendar.HOUR_OF_DAY, which is always 0 to 23, so every call matches a
        // case; any other value would leave both parts empty and only the minutes would show.
        String[] returns = { before, after };
        return returns;
    }


    /**
     * Adds one slot at the end of every parallel list; the title argument goes into the names
     * list, and tags and notes are not touched.
     */
    public void appendEntry(String title, String subtitle, String detail, String startTime, String endTime) {
        o0().add(title);
        y3().add(detail);
        z4().add(startTime);
        m5().add(endTime);
        x5().add(subtitle);
        // An unparsable time is stored as the current time so all lists keep the same length.
        try {
            u3().add(dateFormat.parse(startTime));
        } catch (ParseException error) {
            u3().add(new Date());
        }
        try {
            I1().add(dateFormat.parse(endTime));
        } catch (ParseException error) {
            I1().add(new Date());
        }
    }

    /**
     * Adds one slot at index 0 of every parallel list, shifting existing slots up by one; a parse
     * failure stores the current time at index 0.
     */
    public void prependEntry(String title, String subtitle, String detail, String startTime, String endTime) {
        o0().add(0, title);
        y3().add(0, detail);
        z4().add(0, startTime);
        m5().add(0, endTime);
        x5().add(0, subtitle);
        try {
            u3().add(0, dateFormat.parse(startTime));
        } catch (ParseException error) {
            u3().add(0, new Date());
        }
        try {
            I1().add(0, dateFormat.parse(endTime));
        } catch (ParseException error) {
            I1().add(0, new Date());
        }
    }

    /**
     * Builds the end Calendars only while the list is empty. Once it holds anything, later calls
     * return it unchanged even if endTimes has grown since.
     */
    public List<Calendar> getEndCalendars() {
        boolean needsDateParse = false;
        if (endCalendars.isEmpty()) {
            // When PlayerActivity2.hasEpg is set, the shared dateFormat is replaced before
            // parsing, and later appendEntry/prependEntry calls parse with the new pattern too.
            if (PlayerActivity2.hasEpg) {
                dateFormat = new SimpleDateFormat(AttributeContextProto$1.b(168, ""));
            }
            needsDateParse = true;
        }
        if (needsDateParse) {
            // Strings that fail to parse are skipped without a trace, so endCalendars can end up
            // shorter than endTimes and indexes no longer line up. If endTimes is empty the list
            // stays empty and the next call tries again.
            for (int z = 0; z < m5().size(); z++) {
                try {
                    endCalendars.add(parseCalendar(m5().get(z)));
                }
                catch (ParseException error) {

                }
            }
            return endCalendars;
        }
        else {

            return endCalendars;
        }
    }

    /**
     * Turns one time string into a Calendar; a null string gives the current time, and a
     * ParseException from dateFormat goes to the caller.
     */
    private Calendar parseCalendar(String eStartTimes) throws ParseException {
        if (eStartTimes == null)
            return Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateFormat.parse(eStartTimes).getTime());
        // Unless the channel code is the default one, it carries an hour offset:
        // the first character selects the direction, the second the hours
        if (!Z1().equalsIgnoreCase(StringDecoder.decode("", 11, 120))) {
            String firstChar = Z1().substring(0, 1);
            // A code shorter than two characters, or one whose second character is not a digit,
            // throws a runtime exception here that the callers' ParseException handlers do not
            // catch.
            int hourInt = Integer.parseInt(Z1().substring(1, 2));
            if (firstChar.equalsIgnoreCase("")) {
                // Digits 1 to 5 become their negatives, so the Calendar moves back; for example 3
                // becomes -3 and 20:00 becomes 17:00. Digits 0 and 6 to 9 are added unchanged.
                switch (hourInt) {
                    case 1:
                        hourInt = -1;
                        break;
                    case 2:
                        hourInt = -2;
                        break;
                    case 3:
                        hourInt = -3;
                        break;
                    case 4:
                        hourInt = -4;
                        break;
                    case 5:
                        hourInt = -5;
                        break;
                }
                calendar.add(Calendar.HOUR_OF_DAY, hourInt);
            }
            else {
                calendar.add(Calendar.HOUR_OF_DAY, hourInt);
            }
        }
        return calendar;
    }

    /**
     * Both return the live RealmLists, so callers such as mergeFrom change this object's data
     * through them.
     */
    public List<Date> getEndDates() {return I1(); }
    public List<Date> getStartDates() {return u3(); }

    /**
     * End-time version of getFormattedStart: prefix from getHourParts, minutes, a space and the
     * suffix, with an empty string on any exception.
     */
    public String getFormattedLabel(int pos) {
        try {
            // The fallback formatEndLabels may parse the end strings through getEndCalendars.
            if (I1() == null || I1().isEmpty()) {
                return formatEndLabels().get(pos);
            } else {
                String label = "";

                Calendar cal = Calendar.getInstance();
                cal.setTime(I1().get(pos));
                String[] split = getHourParts(cal.get(Calendar.HOUR_OF_DAY));
                label = label + split[0];
                if (cal.get(Calendar.MINUTE) < 10)
                    label = label + FirebaseStorage$2.b("", 148) + cal.get(Calendar.MINUTE);
                else
                    label = label + "" + cal.get(Calendar.MINUTE);

                label = label + " " + split[1];
                return label;
            }
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Returns each end instant as epoch milliseconds. It prefers the end Dates and otherwise uses
     * getEndCalendars, which may parse the end strings first.
     */
    public List<Long> getMillsTime() {
        List<Long> list = new ArrayList<>();
        if (I1() == null || I1().isEmpty()) {
            if (endCalendars != null ) {
                for (Calendar cal : getEndCalendars()) {
                    list.add(cal.getTimeInMillis());
                }
            }
        } else {
            for (Date date : I1()) {
                list.add(date.getTime());
            }
        }
        return list;
    }
    /**
     * Start version of getMillsTime, but its fallback reads startCalendars directly, so with no
     * start Dates and no Calendars it returns an empty list. It returns null only when
     * EpgData$IOException is thrown.
     */
    public List<Long> getStartMillis() {
        try {
            List<Long> list = new ArrayList<>();
            if (u3() == null || u3().isEmpty()) {
                if (startCalendars != null && !startCalendars.isEmpty()) {
                    for (Calendar cal : startCalendars) {
                        list.add(cal.getTimeInMillis());
                    }
                }
            } else {
                for (Date date : u3()) {
                    list.add(date.getTime());
                }
            }
            return list;
        }
        catch (EpgData$IOException e) {
            return null;
        }
    }
    /**
     * Returns the primary-key value written by l1.
     */
    public String getTitle() {
        return G0();
    }
    public String getExtra() {
        return j4();
    }
    public String getAuthor() {
        return D0();
    }
    public String getFooter() {
        return f();
    }
    public List<String> getNotes() {
        return C1();
    }

    /**
     * The setters below each swallow EpgData$IOException, so a failed write leaves the previous
     * value silently.
     */
    public void setTitleSafely(String title) {
        try {
            l1(title);
        }
        catch (EpgData$IOException e) {

        }
    }

    public void setExtraSafely(String extra) {
        try {
            N5(extra);
        }
        catch (EpgData$IOException e) {

        }
    }

    /**
     * code drives the hour shift in parseCalendar; the Calendar lists are cached once non-empty,
     * so a change here only affects Calendars built afterwards.
     */
    public void setCodeSafely(String code) {
        try {
            m3(code);
        }
        catch (EpgData$IOException e) {

        }
    }

    public void setFooterSafely(String footer) {
        try {
            h(footer);
        }
        catch (EpgData$IOException e) {

        }
    }

    public void setLabelSafely(String label) {
        try {
            T4(label);
        }
        catch (EpgData$IOException e) {

        }
    }

    /**
     * Start version of getEndCalendars with the same lazy, build-once rule and possible dateFormat
     * replacement. The difference is that parse failures print a stack trace; the failing entry is
     * still skipped, so the list can be shorter than startTimes.
     */
    public List<Calendar> getStartCalendars() {

        boolean needsDateParse = false;
        if (startCalendars.isEmpty()) {
            if (PlayerActivity2.hasEpg) {
                dateFormat = new SimpleDateFormat(StringDecoder.decode("", 125, 144));
            }
            needsDateParse = true;
        }
        if (needsDateParse) {
            for (int z = 0; z < z4().size(); z++) {
                try {
                    startCalendars.add(parseCalendar(z4().get(z)));
                } catch (ParseException error) {
                    error.printStackTrace();
                }
            }
            return startCalendars;
        } else {
            return startCalendars;
        }
    }

    /**
     * Lists the title, then for each name index the name, detail, start and end time. Calling
     * getStartCalendars/getEndCalendars here can trigger the lazy parse and replace dateFormat.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("");
        buffer.append(FirebaseInstanceId$1.b(52, ""));
        buffer.append(G0());
        buffer.append("\n");
        String current = buffer.toString();
        // Indexes every list by the names count, so a shorter details or Calendar list (for
        // example after a skipped parse) throws IndexOutOfBoundsException out of toString.
        for (int z = 0; z < o0().size(); z++) {
            // Each step copies the text so far into a new StringBuilder; the result is the same as
            // appending to one builder.
            buffer = new StringBuilder();
            buffer.append(current);
            buffer.append(FirebaseInstanceId$1.b(-58, ""));
            buffer.append(o0().get(z));
            buffer.append("\n");
            current = buffer.toString();
            buffer = new StringBuilder();
            buffer.append(current);
            buffer.append(FirebaseInstanceId$1.b(-40, ""));
            buffer.append(y3().get(z));
            buffer.append("\n");
            current = buffer.toString();
            buffer = new StringBuilder();
            buffer.append(current);
            buffer.append(FirebaseInstanceId$1.b(238, ""));
            buffer.append(getStartCalendars().get(z).getTime().toString());
            buffer.append("\n");
            current = buffer.toString();
            buffer = new StringBuilder();
            buffer.append(current);
            buffer.append(FirebaseInstanceId$1.b(153, ""));
            buffer.append(getEndCalendars().get(z).getTime().toString());
            buffer.append(FirebaseInstanceId$1.b(140, ""));
            current = buffer.toString();
        }
        return current;
    }

    /**
     * Appends a Calendar in the default time zone for each millisecond value without clearing
     * earlier entries; once this list is non-empty, getStartCalendars no longer parses the start
     * strings.
     */
    public void setStartCalendars(List<Long> mCalendarsMills) {
        for (long d : mCalendarsMills) {

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(d);
            startCalendars.add(cal);
        }


    }
    /**
     * Same as setStartCalendars for endCalendars, which likewise stops getEndCalendars from
     * parsing.
     */
    public void setEndCalendars(List<Long> mCalendarsMills) {
        for (long d : mCalendarsMills) {

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(d);
            endCalendars.add(cal);
        }

    }




    /**
     * s1_2 accessor pairs, each writing or reading one field: E3/o0 names, c/e category, l1/G0
     * title, M/D0 author, x4/y3 details, g0/E location, R3/b3 summary, m3/Z1 code, i5/z4
     * startTimes, Y3/C1 notes, T4/k5 label, h/f footer, N5/j4 extra, v1/G5 enabled, O0/x5
     * subtitles, r1/m5 endTimes, i4/H0 tags, d5/u3 startDates, Q3/I1 endDates.
     */
    @Override
    public void E3(RealmList values) {
        this.names = values;
    }

    @Override
    public RealmList<String> o0() {
        return names;
    }

    @Override
    public void c(String values) {
        this.category = values;
    }

    @Override
    public String e() {
        return category;
    }

    @Override
    public void l1(String values) {
        this.title = values;
    }

    @Override
    public String G0() {
        return title;
    }

    @Override
    public void M(String values) {
        this.author = values;
    }

    @Override
    public String D0() {
        return author;
    }

    @Override
    public void x4(RealmList values) {
        this.details = values;
    }

    @Override
    public RealmList<String> y3() {
        return details;
    }

    @Override
    public void g0(String values) {
        this.location = values;
    }

    @Override
    public String E() {
        return location;
    }

    @Override
    public void R3(String values) {
        this.summary = values;
    }

    @Override
    public String b3() {
        return summary;
    }

    @Override
    public void m3(String values) {
        this.code = values;
    }

    @Override
    public String Z1() {
        return code;
    }

    @Override
    public void i5(RealmList values) {
        this.startTimes = values;
    }

    @Override
    public RealmList<String> z4() {
        return startTimes;
    }

    @Override
    public void Y3(RealmList values) {
        this.notes = values;
    }

    @Override
    public RealmList<String> C1() {
        return notes;
    }

    @Override
    public void T4(String values) {
        this.label = values;
    }

    @Override
    public String k5() {
        return label;
    }

    @Override
    public void h(String values) {
        this.footer = values;
    }

    @Override
    public String f() {
        return footer;
    }

    @Override
    public void N5(String values) {
        this.extra = values;
    }

    @Override
    public String j4() {
        return extra;
    }

    @Override
    public void v1(boolean values) {
        this.enabled = values;
    }

    @Override
    public boolean G5() {
        return enabled;
    }

    @Override
    public void O0(RealmList values) {
        this.subtitles = values;
    }

    @Override
    public RealmList<String> x5() {
        return subtitles;
    }

    @Override
    public void r1(RealmList values) {
        this.endTimes = values;
    }

    @Override
    public RealmList<String> m5() {
        return endTimes;
    }

    @Override
    public void i4(RealmList values) {
        this.tags = values;
    }

    @Override
    public RealmList<String> H0() {
        return tags;
    }

    @Override
    public void d5(RealmList values) {
        this.startDates = values;
    }

    /**
     * Checked for null or empty by every start formatter before it falls back to the Calendar
     * list.
     */
    @Override
    public RealmList<Date> u3() {
        return startDates;
    }

    @Override
    public void Q3(RealmList values) {
        this.endDates = values;
    }

    /**
     * Checked for null or empty by every end formatter and getMillsTime before they fall back to
     * getEndCalendars.
     */
    @Override
    public RealmList<Date> I1() {
        return endDates;
    }
}
