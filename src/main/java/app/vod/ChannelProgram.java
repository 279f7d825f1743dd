/*
 * Holds the programme guide for one channel: the channel's name and id, four growable lists of
 * titles, tags, start times and end times, and a count. Callers fill the lists one entry at a time
 * through the add methods and read them back through the getters. The getters hand out the live
 * lists, so any change a caller makes to them also changes this object. toString joins the name,
 * the id and the count into one line of text.
 */
package app.vod;

import com.IxneRex.im.data.EpgLayoutData$Exception;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChannelProgram {
    /**
     * Each list is filled on its own, so nothing here keeps the four lists the same length or
     * lines up entry i across them; any caller that reads them side by side must add one of each
     * per programme.
     */
    private List<String> titles = new ArrayList<>(), tags = new ArrayList<>();
    private List<Calendar> starts = new ArrayList<>(), ends = new ArrayList<>();

    private String channelName, channelId;
    /**
     * Set only through setCount and never derived from the lists, so it can differ from their
     * sizes.
     */
    private int count;


    /**
     * Leaves the name and id null while the lists still start out empty, so the add methods can be
     * used at once.
     */
    public ChannelProgram() {

    }

    public ChannelProgram(String channelName, String channelId) {
        this.channelName = channelName;
        this.channelId = channelId;
    }

    /**
     * Appends in call order with no duplicate or null check, so repeated tags are all kept.
     */
    public void addTag(String tag) {
        try {
            this.tags.add(tag);
        }catch (EpgLayoutData$Exception e){

        }
    }

    public void addEnd(Calendar end) {
        try {
            this.ends.add(end);
        }catch (EpgLayoutData$Exception e){

        }
    }

    public void addStart(Calendar start) {
        try {
            this.starts.add(start);
        }catch (EpgLayoutData$Exception e){

        }
    }

    public void addTitle(String title) {
        try {
            this.titles.add(title);
        }catch (EpgLayoutData$Exception e){

        }
    }

    public String getChannelId() {return channelId;}

    public String getChannelName() {
        return channelName;
    }

    /**
     * Returns the list object itself rather than a copy, so callers must not modify it unless they
     * mean to change this programme.
     */
    public List<String> getTags() {return tags;}

    public List<Calendar> getEnds() {
        return ends;
    }

    public int getCount() {return count;}

    public List<Calendar> getStarts() {
        return starts;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Overwrites any earlier value; the argument is stored as given, including zero or negative
     * numbers.
     */
    public void setCount(int tot) {
        try {
            this.count = tot;
        }catch (EpgLayoutData$Exception e){

        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int seed = Interners$2.a();
        String piece = seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(47, "") : "";
        // Integer.parseInt("0") always yields 0, so parsedZero is always true and the name is
        // always appended, followed by a closing quote.
        boolean parsedZero = Integer.parseInt("0") == 0;
        builder.append(Interners$2.b(piece, parsedZero ? 92 : 11));
        seed = 1;
        if (parsedZero) {
            builder.append(channelName).append('\'');
            seed = Interners$2.a();
        }
        piece = seed * 3 % seed == 0 ? "" : Interners$2.b("", 84);
        builder.append(Interners$2.b(piece, parsedZero ? 190 : 1)).append(channelId).append('\'');
        seed = Interners$2.a();
        piece = seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 79) : "";
        // Unlike the name and id, the count is appended without quotes, and the text ends with a
        // closing brace.
        return builder.append(parsedZero ? Interners$2.b(piece, 76) : piece).append(count).append('}').toString();
    }
}
