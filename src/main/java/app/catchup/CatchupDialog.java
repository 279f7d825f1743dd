/*
 * Builds catch-up stream URLs for EPG programmes and shows a schedule dialog for choosing one. The
 * static methods take a path piece from the channel description and copy a programme's start and
 * end times. They shift those times by an hour offset, turn them into a date text and a duration,
 * and pass everything to AppUtils.buildCatchupUrl. Most of them also fill the player's popup
 * views. On the instance side, loadSchedule starts LoadTask, which calls fetchJson and then
 * parseSchedule in the background; onPostExecute then shows the dialog grouped by day, and
 * onDaySelected fills the programme list. dayGroups and programsRecyclerView are set while the
 * dialog is open, and every URL depends on the static server and channel fields of
 * PlayerActivity2.
 */
package app.catchup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.listener.LayoutManager;
import com.IxneRex.im.modules.CatchupModule$ParseException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.adapter.CatchupDateAdapter;
import app.adapter.ProgramAdapter;

import app.vod.Channel;
import app.vod.EpgEntry;
import app.vod.EpgProgram;
import app.vod.ChannelProgram;

import app.backup.AppUtils;
import app.backup.DialogUtils;

import listeners.ItemClickListener;

import obfuscated.StringDecoder;
import logging.Logger;
import res.ResourceStrings;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This instance is handed to CatchupDateAdapter as its ItemClickListener, and onDaySelected
 * receives the day positions from that list.
 */
public class CatchupDialog  implements ItemClickListener {

    /**
     * Used for dialog creation, toasts, layout managers and adapters; LoadTask reaches it through
     * CatchupDialog.this.
     */
    private Context context;
    /**
     * Supplies the layout inflater for the schedule dialog and is passed on to each
     * ProgramAdapter.
     */
    private PlayerActivity2 activity;
    /**
     * Root address for fetchJson; parseSchedule also receives it and feeds it into every entry's
     * URL.
     */
    private String baseUrl;

    /**
     * Assigned each time showScheduleDialog runs and set to null on cancel; loadPrograms fills it,
     * so a day selection after a cancel throws inside loadPrograms and is only logged.
     */
    private RecyclerView programsRecyclerView;
    /**
     * One list per calendar day, in schedule order; index i matches the i-th label given to
     * CatchupDateAdapter, which lets onDaySelected map a position back to its programmes. Null
     * until a non-empty schedule is shown, and null again after cancel.
     */
    private List<List<EpgEntry>> dayGroups;


    /**
     * Only stores its arguments; nothing is fetched until loadSchedule is called.
     */
    public CatchupDialog(String baseUrl, PlayerActivity2 activity, Context context) {
        this.baseUrl = baseUrl;
        this.activity = activity;
        this.context = context;
    }


    /**
     * Fills two popup panels in the activity's layout with the same channel and programme data.
     * The first panel gets the start time and the second gets the end time.
     */
    public static void bindPopupViews(String logoUrl, String channelName, String title, String description, String startTime, String endTime, PlayerActivity2 activity, Context context) {

        // findViewById returns null for an id missing from the current layout, and the following
        // setText then throws; the show* callers catch that and return an empty string.
        ImageView imageLogo = activity.findViewById(R.id.imageLogo);
        TextView popChannelName = activity.findViewById(R.id.popChannelName);
        TextView popTitle = activity.findViewById(R.id.popTitle);
        TextView popDescription = activity.findViewById(R.id.popDescription);
        TextView popTime = activity.findViewById(R.id.popTime);
        TextView nextTime = activity.findViewById(R.id.nextTime);

        AppUtils.loadUrl(imageLogo, null, logoUrl, context);
        popChannelName.setText(channelName);
        popTitle.setText(title);
        popDescription.setText(description);
        popTime.setText(startTime);
        // The first panel shows only the start time, so nextTime is cleared to keep a previous
        // programme's value from staying visible.
        nextTime.setText("");


        // The second panel has no start-time view and receives the end time in nextTimeModern
        // instead.
        ImageView imageLogoModern = activity.findViewById(R.id.imageLogoModern);
        TextView popChannelNameModern = activity.findViewById(R.id.popChannelNameModern);
        TextView popTitleModern = activity.findViewById(R.id.popTitleModern);
        TextView popDescriptionModern =  activity.findViewById(R.id.popDescriptionModern);
        TextView nextTimeModern = activity.findViewById(R.id.nextTimeModern);


        AppUtils.loadUrl(imageLogoModern,null,logoUrl,context);
        popChannelNameModern.setText(channelName);
        popTitleModern.setText(title);
        popDescriptionModern.setText(description);
        nextTimeModern.setText(endTime);

    }

    /**
     * Builds the URL for the programme at activity.selectedIndex on channel and shows that
     * programme in the popup. name selects the hour offset. Returns "" when the logo flag is off
     * or on any failure.
     */
    public static String showCurrentProgram(PlayerActivity2 activity, Context context, Channel channel, String name) {
        try {
            // Returns "" when the logo flag is off, so callers must read an empty string as no
            // URL.
            if (!activity.hasLogo) {
                return "";
            }
            String description = channel.getDescription();
            // A description shorter than four characters makes substring throw, and the outer
            // catch turns that into an empty return.
            String lastFour = description.substring(description.length() - 4);


            int seed = FirebaseInstanceId$1.a();
            String lastPart;
            // When the last four characters match a computed text, only the part before a computed
            // separator is used; otherwise the whole description is used. Splitting on the empty
            // pattern gives one element per character, so lastPart becomes the last character of
            // the chosen text, or "" when that text is empty.
            if (lastFour.equals(FirebaseInstanceId$1.b(115, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 114, 9)))) {
                int splitSeed = FirebaseInstanceId$1.a();
                String start = description.split(FirebaseInstanceId$1.b(204, splitSeed * 5 % splitSeed != 0 ? FirebaseStorage$2.b("", 118) : ""))[0];
                String[] cleanParts = start.split("");
                lastPart = cleanParts[cleanParts.length - 1];
            } else {
                String[] parts = description.split("");
                lastPart = parts[parts.length - 1];
            }


            int containsSeed = FirebaseInstanceId$1.a();
            // Removes a computed substring from lastPart before it goes into the URL.
            if (lastPart.contains(FirebaseInstanceId$1.b(209, containsSeed * 3 % containsSeed != 0 ? FirebaseStorage$2.b("", 29) : ""))) {
                int replaceSeed = FirebaseInstanceId$1.a();
                lastPart = lastPart.replace(FirebaseInstanceId$1.b(308, replaceSeed * 5 % replaceSeed == 0 ? "" : StringDecoder.decode("", 14, 9)),"");
            }

            String suffix;
            // The start and end lists are both read at activity.selectedIndex, so each must hold
            // at least selectedIndex + 1 entries; otherwise get throws and the method returns "".
            EpgProgram items                =   channel.getItemsOrEmpty();
            List<Calendar> list             =   items.getStartCalendars();
            Calendar nowCal                 =   list.get(activity.selectedIndex);
            Calendar endCal                 =   channel.getItemsOrEmpty().getEndCalendars().get(activity.selectedIndex);


            // Fresh Calendar instances are shifted instead of the stored ones, so adding the
            // offset below leaves the channel's EPG calendars unchanged.
            Calendar now_time               =   Calendar.getInstance();
            Calendar reduce_two_hour        =   Calendar.getInstance();

            now_time.setTimeInMillis(nowCal.getTimeInMillis());
            reduce_two_hour.setTimeInMillis(endCal.getTimeInMillis());

            // Both ends get the same offset from AppUtils.getTimeZoneOffsetHours, so the gap
            // between them does not change: a 20:00 to 22:00 slot stays two hours long whatever
            // the offset is.
            now_time.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(name,true));
            reduce_two_hour.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(name,true));


            long date_diff_hour         =       AppUtils.hoursBetween(now_time,reduce_two_hour);

            // Calendar.MONTH counts from zero, hence the +1: March is 2 and becomes 3.
            int month_month             =       now_time.get(Calendar.MONTH)+1;
            // Hour and minute are joined as plain numbers, so 21:30 gives "2130" and 9:05 gives
            // "95".
            String hour_minute          =       now_time.get(Calendar.HOUR_OF_DAY)+""
                                                + now_time.get(Calendar.MINUTE);
            String month_name           =  month_month+"";
            if(month_month < 10){
                month_name              =   ""+month_name;
            }

            // Year, month, day of month and hour_minute are concatenated in that order; for day 7
            // of month 3 at 21:30, the text after the year reads "372130".
            String date_in_service_format               =   now_time.get(Calendar.YEAR)+ month_name+ now_time.get(Calendar.DATE)+"" +hour_minute;



            // The returned URL combines PlayerActivity2's static server address and both channel
            // ids with lastPart, the shifted start text, the duration and catchupBaseUrl.
            suffix               =  AppUtils.buildCatchupUrl(PlayerActivity2.serverUrl,PlayerActivity2.channelId, PlayerActivity2.channelId2,lastPart,date_in_service_format,date_diff_hour,PlayerActivity2.catchupBaseUrl);
            int logSeed = FirebaseInstanceId$1.a();
            Logger.log(FirebaseInstanceId$1.b(73, logSeed * 5 % logSeed != 0 ? FirebaseInstanceId$1.b(26, "") : "")+suffix);



            String startTime   = "";
            String endTime     = "";

            // The popup times use the stored, unshifted calendars, unlike the URL;
            // activity.isLoading5 chooses between two display patterns.
            try {
                if (activity.isLoading5) {
                    int formatSeed = FirebaseInstanceId$1.a();
                    SimpleDateFormat serverFormat = new     SimpleDateFormat(FirebaseInstanceId$1.b(2209, formatSeed * 3 % formatSeed == 0 ? "" : StringDecoder.decode("", 121, 121)));
                    Date startDate           =   list.get(activity.selectedIndex).getTime();
                    Date endDate             =   channel.getItemsOrEmpty().getEndCalendars().get(activity.selectedIndex).getTime();

                    startTime                =   serverFormat.format(startDate);
                    endTime                  =   serverFormat.format(endDate);
                }
                else {
                    int formatSeed = FirebaseInstanceId$1.a();
                    SimpleDateFormat serverFormat = new     SimpleDateFormat(FirebaseInstanceId$1.b(155, formatSeed * 3 % formatSeed == 0 ? "" : AttributeContextProto$1.b(3, "")));
                    Date startDate           =   list.get(activity.selectedIndex).getTime();
                    Date endDate             =   channel.getItemsOrEmpty().getEndCalendars().get(activity.selectedIndex).getTime();

                    startTime                =   serverFormat.format(startDate);
                    endTime                  =   serverFormat.format(endDate);
                }

            } catch (Exception e) {
                // times that cannot be formatted stay empty
            }

            // Title and description are read at the same selectedIndex as the times, so the popup
            // and the URL describe one programme.
            String TV_channel =   channel.getChannelName();

            String channelLogoUrl       =   channel.getThumbnail();
            String programTitle         =   channel.getItemsOrEmpty().getNames().get(activity.selectedIndex);
            String programDescription   = channel.getItemsOrEmpty().getDetails().get(activity.selectedIndex);


            // The views are filled only after the URL is built, but a failure while binding still
            // discards the URL, because the catch returns "".
            CatchupDialog.bindPopupViews(
                    channelLogoUrl,
                    TV_channel,
                    programTitle,
                    programDescription,
                    startTime,
                    endTime,
                    activity,
                    context
            );
            return suffix;

        } catch (Exception e) {
            // Any failure, from a short description to a missing view or index, ends here with ""
            // and no partial URL.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps as showCurrentProgram for an explicit index. Here the URL is built from channel's
     * own EPG lists, while the popup times, title and description come from programs. index must
     * be valid in both. If the two lists hold different slots, the popup shows a different
     * programme from the one the URL was built for.
     */
    public static String showProgramAt(Channel channel, EpgProgram programs, int index, String name, PlayerActivity2 activity, Context context) {
        try {
            if (!activity.hasLogo) {
                return "";
            }

            // Read once into a local and passed as the last argument of the URL builder.
            String catchupBaseUrl = PlayerActivity2.catchupBaseUrl;


            String description = channel.getDescription();
            // With an explicit end, substring gives the same last four characters; a description
            // under four characters throws and the method returns "".
            String lastFour = description.substring(description.length() - 4, description.length());

            int seed = AttributeContextProto$1.a();
            String lastPart;
            // Branching and trimming follow showCurrentProgram, but with this method's own
            // computed comparison texts.
            if (lastFour.equals(AttributeContextProto$1.b(244, seed * 2 % seed == 0 ? "" : Interners$2.b("", 47)))) {
                int splitSeed = AttributeContextProto$1.a();
                String start = description.split(AttributeContextProto$1.b(168, splitSeed * 2 % splitSeed != 0 ? Interners$2.b("", 109) : ""))[0];
                String[] cleanParts = start.split("");
                lastPart = cleanParts[cleanParts.length - 1];
            } else {
                String[] parts = description.split("");
                lastPart = parts[parts.length - 1];
            }


            int containsSeed = AttributeContextProto$1.a();
            if (lastPart.contains(AttributeContextProto$1.b(156, containsSeed * 3 % containsSeed != 0 ? FirebaseInstanceId$1.b(24, "") : ""))) {
                int replaceSeed = AttributeContextProto$1.a();
                lastPart = lastPart.replace(AttributeContextProto$1.b(272, replaceSeed * 3 % replaceSeed != 0 ? Interners$2.b("", 2) : ""), "");
            }


            String finalUrl;


            EpgProgram items                =   channel.getItemsOrEmpty();
            List<Calendar> list             =   items.getStartCalendars();
            // Only the URL uses channel's lists at index; these copies are shifted by the offset
            // for name.
            Calendar nowCal                 =   list.get(index);
            Calendar endCal                 =   channel.getItemsOrEmpty().getEndCalendars().get(index);


            Calendar now_time               =   Calendar.getInstance();
            Calendar reduce_two_hour        =   Calendar.getInstance();


            now_time.setTimeInMillis(nowCal.getTimeInMillis());
            reduce_two_hour.setTimeInMillis(endCal.getTimeInMillis());

            now_time.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(name,true));
            reduce_two_hour.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(name,true));


            long date_diff_hour         =       AppUtils.hoursBetween(now_time,reduce_two_hour);

            int month_month             =       now_time.get(Calendar.MONTH)+1;
            String hour_minute          =       now_time.get(Calendar.HOUR_OF_DAY)+""
                    + now_time.get(Calendar.MINUTE);
            String month_name           =  month_month+"";
            if(month_month < 10){
                month_name              =   ""+month_name;
            }

            String date_in_service_format               =   now_time.get(Calendar.YEAR)+ month_name+ now_time.get(Calendar.DATE)+"" +hour_minute;

            // The date text and the name are written to the log before the URL is built.
            int dateLogSeed = AttributeContextProto$1.a();
            Logger.log(AttributeContextProto$1.b(2025, dateLogSeed * 2 % dateLogSeed == 0 ? "" : FirebaseStorage$2.b("", 32))+date_in_service_format);



            int nameLogSeed = AttributeContextProto$1.a();
            Logger.log(AttributeContextProto$1.b(765, nameLogSeed * 5 % nameLogSeed == 0 ? "" : FirebaseStorage$2.b("", 90))+name);
            finalUrl                 =   AppUtils.buildCatchupUrl(PlayerActivity2.serverUrl, PlayerActivity2.channelId, PlayerActivity2.channelId2,lastPart,date_in_service_format, date_diff_hour,catchupBaseUrl);



            String startTime   = "";
            String endTime     = "";

            try {
                if (activity.isLoading5) {
                    int formatSeed = AttributeContextProto$1.a();
                    // From here on the display values come from programs, not from channel.
                    SimpleDateFormat serverFormat = new     SimpleDateFormat(AttributeContextProto$1.b(210, formatSeed * 4 % formatSeed != 0 ? AttributeContextProto$1.b(81, "") : ""));
                    Date startDate           =   programs.getStartCalendars().get(index).getTime();
                    Date endDate             =   programs.getEndCalendars().get(index).getTime();
                    startTime                =   serverFormat.format(startDate);
                    endTime                  =   serverFormat.format(endDate);
                }
                else {
                    int formatSeed = AttributeContextProto$1.a();
                    SimpleDateFormat serverFormat = new     SimpleDateFormat(AttributeContextProto$1.b(252, formatSeed * 4 % formatSeed != 0 ? Interners$2.b("", 10) : ""));
                    Date startDate           =   programs.getStartCalendars().get(index).getTime();
                    Date endDate             =   programs.getEndCalendars().get(index).getTime();

                    startTime                =   serverFormat.format(startDate);
                    endTime                  =   serverFormat.format(endDate);
                }

            } catch (Exception e) {
                // times that cannot be formatted stay empty
            }

            String TV_channel =  channel.getChannelName();


            String channelLogoUrl       =   channel.getThumbnail();
            String programTitle         =   programs.getNames().get(index);
            String programDescription   =   programs.getDetails().get(index);


            CatchupDialog.bindPopupViews(
                    channelLogoUrl,
                    TV_channel,
                    programTitle,
                    programDescription,
                    startTime,
                    endTime,
                    activity,
                    context
            );

            // Returns the URL built from channel's slot at index, even though the popup shows
            // programs' entry at that index.
            return finalUrl;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Variant for a day schedule. channelm supplies the description, channel name and thumbnail;
     * the times, title and tag text come from the ChannelProgram at index. suffix selects the hour
     * offset. Unlike showProgramAt, the URL and the popup both read the same ChannelProgram lists.
     */
    public static String showDayProgramAt(Channel channelm, ChannelProgram channel, int index, String suffix, PlayerActivity2 activity, Context context) {
        try {
            if (!activity.hasLogo) {
                return "";
            }

            String catchupBaseUrl       =   PlayerActivity2.catchupBaseUrl;


            // Same last-character extraction as the other variants, with comparison texts computed
            // through StringDecoder.decode.
            String description          =   channelm.getDescription();
            String lastFour             =   description.substring(description.length() - 4, description.length());

            int seed                    =   StringDecoder.seed();
            String lastPart;
            if (lastFour.equals(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 110, 76), 36, 176))) {
                int splitSeed           =   StringDecoder.seed();
                String start            =   description.split(StringDecoder.decode(splitSeed * 4 % splitSeed == 0 ? "" : AttributeContextProto$1.b(63, ""), 10, 206))[0];
                String[] cleanParts     =   start.split("");
                lastPart                =   cleanParts[cleanParts.length - 1];
            }
            else {
                String[] parts          =   description.split("");
                lastPart                =   parts[parts.length - 1];
            }

            int containsSeed            =   StringDecoder.seed();
            if(lastPart.contains(StringDecoder.decode(containsSeed * 3 % containsSeed == 0 ? "" : StringDecoder.decode("", 6, 10), 57, 358))) {
                int replaceSeed         =   StringDecoder.seed();
                lastPart                = lastPart.replace(StringDecoder.decode(replaceSeed * 3 % replaceSeed != 0 ? FirebaseInstanceId$1.b(24, "") : "", 79, -13), "");
            }


            String finalUrl;


            // getStarts and getEnds must both have an element at index; both are read again for
            // the display times below.
            List<Calendar> list             =   channel.getStarts();
            Calendar nowCal                 =   list.get(index);
            Calendar endCal                 =   channel.getEnds().get(index);


            Calendar now_time               =   Calendar.getInstance();
            Calendar reduce_two_hour        =   Calendar.getInstance();


            now_time.setTimeInMillis(nowCal.getTimeInMillis());
            reduce_two_hour.setTimeInMillis(endCal.getTimeInMillis());

            // The suffix parameter, not a separate zone argument, picks the hour offset here.
            now_time.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(suffix,true));
            reduce_two_hour.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(suffix,true));

            long date_diff_hour         =       AppUtils.hoursBetween(now_time,reduce_two_hour);

            int month_month             =       now_time.get(Calendar.MONTH)+1;
            String hour_minute          =       now_time.get(Calendar.HOUR_OF_DAY)+""
                    + now_time.get(Calendar.MINUTE);
            String month_name           =  month_month+"";
            if(month_month < 10){
                month_name              =   ""+month_name;
            }

            String date_in_service_format               =   now_time.get(Calendar.YEAR)+ month_name+ now_time.get(Calendar.DATE)+"" +hour_minute;


            int dateLogSeed = StringDecoder.seed();
            // The date text is logged, then the suffix through logFormat with no format arguments.
            Logger.log(StringDecoder.decode(dateLogSeed * 3 % dateLogSeed == 0 ? "" : FirebaseInstanceId$1.b(44, ""), 96, 312)
                    + date_in_service_format);
            int suffixLogSeed = StringDecoder.seed();
            Logger.logFormat(StringDecoder.decode(suffixLogSeed * 4 % suffixLogSeed == 0 ? "" : AttributeContextProto$1.b(95, ""), 103, 184)
                    + suffix, new Object[0]);
            finalUrl                  =   AppUtils.buildCatchupUrl(PlayerActivity2.serverUrl, PlayerActivity2.channelId, PlayerActivity2.channelId2,lastPart,date_in_service_format, date_diff_hour,catchupBaseUrl);



            String startTime   = "";
            String endTime     = "";

            try {
                if (activity.isLoading5) {


                    int formatSeed = StringDecoder.seed();
                    SimpleDateFormat serverFormat = new     SimpleDateFormat(StringDecoder.decode(formatSeed * 3 % formatSeed != 0 ? FirebaseInstanceId$1.b(47, "") : "", 42, 308));
                    Date startDate           =   channel.getStarts().get(index).getTime();
                    Date endDate             =   channel.getEnds().get(index).getTime();
                    startTime                =   serverFormat.format(startDate);
                    endTime                  =   serverFormat.format(endDate);
                }
                else {
                    int formatSeed = StringDecoder.seed();
                    SimpleDateFormat serverFormat = new     SimpleDateFormat(StringDecoder.decode(formatSeed * 4 % formatSeed != 0 ? AttributeContextProto$1.b(101, "") : "", 110, 126));
                    Date startDate           =   channel.getStarts().get(index).getTime();
                    Date endDate             =   channel.getEnds().get(index).getTime();
                    startTime                =   serverFormat.format(startDate);
                    endTime                  =   serverFormat.format(endDate);
                }

            } catch (Exception e) {
                // times that cannot be formatted stay empty
            }

            String TV_channel =  channelm.getChannelName();


            String channelLogoUrl       =   channelm.getThumbnail();
            // The popup description shows the entry's tags value at index.
            String programTitle         =   channel.getTitles().get(index);
            String programDescription   =   channel.getTags().get(index);


            CatchupDialog.bindPopupViews(
                    channelLogoUrl,
                    TV_channel,
                    programTitle,
                    programDescription,
                    startTime,
                    endTime,
                    activity,
                    context
            );

            // Reached only when every lookup and view binding succeeded.
            return finalUrl;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the URL for the current slot of PlayerActivity2.currentItem without touching any
     * view. It is gated by the static PlayerActivity2.hasLogo flag, and name selects the hour
     * offset. Returns "" on any failure.
     */
    public static  String buildCatchupUrl(String name) {
        try {

            if (!PlayerActivity2.hasLogo) {
                return "";
            }
            // A null currentItem makes getDescription throw, which ends in the empty return.
            Channel channel                 =   PlayerActivity2.currentItem;

            String addressm                 =   PlayerActivity2.catchupBaseUrl;


            String description              =   channel.getDescription();
            String lastFour                 =   description.substring(description.length() - 4, description.length());

            int seed                        =   Interners$2.a();
            String lastPart;
            if (lastFour.equals(Interners$2.b(seed * 4 % seed != 0 ? StringDecoder.decode("", 26, 20) : "", 282))) {
                int splitSeed               =   Interners$2.a();
                String start                =   description.split(Interners$2.b(splitSeed * 2 % splitSeed == 0 ? "" : FirebaseStorage$2.b("", 63), 226))[0];
                String[] cleanParts         =   start.split("");
                lastPart                    =   cleanParts[cleanParts.length - 1];
            }
            else {
                String[] parts              =   description.split("");
                lastPart                    =   parts[parts.length - 1];
            }


            int containsSeed                =   Interners$2.a();
            if (lastPart.contains(Interners$2.b(containsSeed * 5 % containsSeed == 0 ? "" : AttributeContextProto$1.b(23, ""), 184))) {
                int replaceSeed             =   Interners$2.a();
                lastPart                    =   lastPart.replace(Interners$2.b(replaceSeed * 3 % replaceSeed != 0 ? AttributeContextProto$1.b(120, "") : "", -4), "");
            }


            // The slot index from AppUtils.getCurrentSlotIndex is used for both the start and end
            // lists; an index outside either list throws.
            int selectedPosition            =   AppUtils.getCurrentSlotIndex(channel);

            List<Calendar> list             =   channel.getItemsOrEmpty().getStartCalendars();
            Calendar nowCal                 =   list.get(selectedPosition);

            Calendar endCal                 =   channel.getItemsOrEmpty().getEndCalendars().get(selectedPosition);

            Calendar now_time               =   Calendar.getInstance();
            Calendar reduce_two_hour        =   Calendar.getInstance();

            now_time.setTimeInMillis(nowCal.getTimeInMillis());
            reduce_two_hour.setTimeInMillis(endCal.getTimeInMillis());

            now_time.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(name,true));
            reduce_two_hour.add(Calendar.HOUR_OF_DAY,AppUtils.getTimeZoneOffsetHours(name,true));


            long date_diff_hour         =       AppUtils.hoursBetween(now_time,reduce_two_hour);

            int month_month             =       now_time.get(Calendar.MONTH)+1;

            // Minutes above 9 are lowered by one before formatting: 30 becomes 29, while 5 stays
            // 5. Only this variant applies that step.
            int set_minute              =       now_time.get(Calendar.MINUTE);
            if(set_minute>9){
                set_minute              =       set_minute-1;
            }

            String hour_minute          =       now_time.get(Calendar.HOUR_OF_DAY)+""
                                                + set_minute+"";
            String month_name           =  month_month+"";
            if(month_month < 10){
                month_name              =   ""+month_name;
            }

            String date_in_service_format               =   now_time.get(Calendar.YEAR)+ month_name+ now_time.get(Calendar.DATE)+"" +hour_minute;
            int dateLogSeed             =       Interners$2.a();
            Logger.log(Interners$2.b(dateLogSeed * 4 % dateLogSeed != 0 ? Interners$2.b("", 28) : "", 151)+date_in_service_format);
            int nameLogSeed             =       Interners$2.a();
            Logger.log(Interners$2.b(nameLogSeed * 5 % nameLogSeed == 0 ? "" : StringDecoder.decode("", 107, 89), 228)+name);


            // Same builder call as the other variants, fed the local copy of catchupBaseUrl.
            String finalUrl                 =   AppUtils.buildCatchupUrl(PlayerActivity2.serverUrl,PlayerActivity2.channelId, PlayerActivity2.channelId2,  lastPart,date_in_service_format,date_diff_hour,addressm);

            return finalUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, because the try returns on every other path.
        return "";
    }

    /**
     * Called from onPostExecute on the UI thread with a non-empty schedule. It inflates and shows
     * the dialog, and keeps programsRecyclerView for later day selections. It then groups
     * consecutive entries by start day and month and gives the date list one label per group. The
     * programme list stays empty until a day is picked.
     */
    private void showScheduleDialog(List<EpgEntry> schedule) {
        Dialog dialog   = DialogUtils.createDialog(context, false);
        View view       = activity.getLayoutInflater().inflate(R.layout.catchup_dialog, null);


        View view2      = view.findViewById(R.id.dateRecyclerView);

        RecyclerView dateRecyclerView       = (RecyclerView) view2;
        View programsView               = view.findViewById(R.id.programsRecyclerView);

        programsRecyclerView =  (RecyclerView) programsView;
        dialog.setContentView(view);
        dialog.show();
        // Colour 0 is fully transparent ARGB, so only the inflated layout shows through the
        // window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Group programs by date
        List<List<EpgEntry>> groups = new ArrayList<>();
        // Each entry is compared only with the first entry of the latest group. Starts on the 3rd,
        // 3rd, 4th and 3rd give groups of 2, 1 and 1, so the schedule must already be in time
        // order to get one group per day. The year is not compared.
        for (int i = 0; i < schedule.size(); i++) {
            Calendar cal = schedule.get(i).getStartTime();
            if (i == 0 || (groups.get(groups.size() - 1).get(0).getStartTime()
                    .get(Calendar.DATE) != cal.get(Calendar.DATE)
                    || groups.get(groups.size() - 1).get(0).getStartTime()
                    .get(Calendar.MONTH) != cal.get(Calendar.MONTH))) {
                List<EpgEntry> newList = new ArrayList<>();
                newList.add(schedule.get(i));
                groups.add(newList);
            } else {
                groups.get(groups.size() - 1).add(schedule.get(i));
            }
        }

        // Prepare day labels
        List<String> dayLabels = new ArrayList<>();
        for (List<EpgEntry> day : groups) {
            // Each label comes from the first entry of its group, which keeps dayLabels aligned by
            // index with groups.
            dayLabels.add(AppUtils.formatDate(day.get(0).getStartTime()));
        }

        // Show days in RecyclerView
        if (!groups.isEmpty()) {
            dayGroups = groups;
            dateRecyclerView.setLayoutManager(new LayoutManager(context));
            CatchupDateAdapter adapter = new CatchupDateAdapter(dayLabels,context, CatchupDialog.this);
            dateRecyclerView.setAdapter(adapter);
        }


        // Registered as the cancel listener, so the cleanup runs when the dialog is cancelled.
        dialog.setOnCancelListener(dialogInterface -> onDialogDismissed(dialogInterface) );
    }

    /**
     * Drops the references to the closed dialog's list and groups; later onDaySelected calls then
     * fail inside their own try and are only logged.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        programsRecyclerView = null;
        dayGroups = null;
    }

    /**
     * Turns the fetched JSON into EpgEntry objects, one for each array element whose flag key
     * equals 1, and gives each entry its own URL built with suffix and baseUrl. Any exception,
     * such as a missing key or an unparseable start text, discards the whole list and returns
     * null. onPostExecute reports that null with a toast.
     */
    private List<EpgEntry> parseSchedule(JSONObject json, String suffix, String baseUrl) {
        List<EpgEntry> list = new ArrayList<>();
        try {
            JSONArray epgArr = json.getJSONArray(ResourceStrings.get(R.string.nnn));
            for (int i = 0; i < epgArr.length(); i++) {
                JSONObject epgObj = epgArr.getJSONObject(i);
                // getInt throws when the key is absent, so every element must carry it, including
                // those that are skipped.
                if (epgObj.getInt(ResourceStrings.get(R.string.has)) == 1) {
                    String start     = epgObj.get(ResourceStrings.get(R.string.s)).toString();
                    int endKeySeed   = AttributeContextProto$1.a();
                    String end       = epgObj.get(AttributeContextProto$1.b(156, endKeySeed * 4 % endKeySeed == 0 ? "" : StringDecoder.decode("", 35, 82))).toString();
                    String title     = epgObj.getString(ResourceStrings.get(R.string.title));
                    String description = epgObj.getString(ResourceStrings.get(R.string.desc2));

                    int formatSeed       =   AttributeContextProto$1.a();
                    // Locale.ENGLISH fixes the parsing locale, so results do not depend on the
                    // device language.
                    SimpleDateFormat df  =   new SimpleDateFormat(AttributeContextProto$1.b(300, formatSeed * 4 % formatSeed != 0 ? FirebaseInstanceId$1.b(22, "") : ""), Locale.ENGLISH);

                    // These timestamps are in seconds: multiplying by 1000 gives the milliseconds
                    // Date expects, e.g. 3600 becomes 3,600,000. They are used only for the
                    // duration.
                    long start_time1         =   epgObj.getLong(ResourceStrings.get(R.string.s_time));
                    Calendar start_time=   Calendar.getInstance();
                    start_time.setTime(new Date(start_time1*1000));


                    long end_time1         =   epgObj.getLong(ResourceStrings.get(R.string.e_time));
                    Calendar end_time      =   Calendar.getInstance();
                    end_time.setTime(new Date(end_time1*1000));

                    long date_diff_hour    =   AppUtils.hoursBetween(start_time,end_time);


                    // The URL's date text comes from parsing start in the device's default zone,
                    // because the formatter gets its explicit zone only further down.
                    Calendar cal        = Calendar.getInstance();

                    cal.setTime(df.parse(start));
                    int month_num       = cal.get(Calendar.MONTH) + 1;
                    String month_name   = String.valueOf(month_num);


                    // Hour and minute are appended as plain numbers, as in the static builders:
                    // 21:30 gives "2130".
                    StringBuilder sb   = new StringBuilder();
                    sb.append(cal.get(Calendar.HOUR_OF_DAY));
                    sb.append("");
                    sb.append(cal.get(Calendar.MINUTE));
                    String hour_minute = sb.toString();

                    if (month_num < 10) {
                        month_name = "" + month_name;
                    }
                    StringBuilder sb2      = new StringBuilder();
                    sb2.append(cal.get(Calendar.YEAR));
                    sb2.append(month_name);
                    sb2.append(cal .get(Calendar.DAY_OF_MONTH));
                    sb2.append("");
                    sb2.append(hour_minute);
                    String date_format          = sb2.toString();


                    // Each entry's URL uses its own start text and duration, with suffix in the
                    // position where the static methods put lastPart.
                    String finalUrl               =  AppUtils.buildCatchupUrl(PlayerActivity2.serverUrl, PlayerActivity2.channelId, PlayerActivity2.channelId2, suffix, date_format, date_diff_hour, baseUrl);

                    // start and end of the entry are read in the server's time zone
                    int zoneSeed = AttributeContextProto$1.a();
                    // From here on the same formatter parses in the computed zone, so the stored
                    // calendars can differ from the URL's date text by the gap between that zone
                    // and the device zone.
                    df.setTimeZone(TimeZone.getTimeZone(AttributeContextProto$1.b(242, zoneSeed * 2 % zoneSeed == 0 ? "" : FirebaseStorage$2.b("", 48))));

                    Date startDate = df.parse(start);
                    Date endDate   = df.parse(end);

                    Calendar startC = Calendar.getInstance();
                    startC.setTime(startDate);

                    Calendar endC = Calendar.getInstance();
                    endC.setTime(endDate);

                    // Entries keep the JSON array order, which the day grouping in
                    // showScheduleDialog depends on.
                    list.add(new EpgEntry(finalUrl, title, description, startC, endC));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of a partial list, and LoadTask passes that null on to
            // onPostExecute.
            return null;
        }
        return list;
    }

    /**
     * Sends one request to baseUrl plus a fixed path, with the channel ids and suffix as the body,
     * and parses the whole reply as a JSON object. On any network or parse failure it falls
     * through to new JSONObject(""), which org.json rejects with a JSONException. Callers
     * therefore get a thrown exception, never an empty object.
     */
    private JSONObject fetchJson(String suffix, String baseUrl) throws JSONException {

        HttpURLConnection conn = null;
        try {
            String urlStr                       =   baseUrl+ ResourceStrings.get(R.string.p_3);
            URL url                             =   new URL(urlStr);
            conn                                =   (HttpURLConnection) url.openConnection();
            int methodSeed                      =   AttributeContextProto$1.a();
            conn.setRequestMethod(AttributeContextProto$1.b(186, methodSeed * 3 % methodSeed != 0 ? FirebaseInstanceId$1.b(20, "") : ""));
            // Caching is off and output is enabled, so the body written below goes out with the
            // request.
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);


            StringBuilder payeload             =   new StringBuilder();
            payeload.append(ResourceStrings.get(R.string.u));
            // Both channel ids are URL-encoded as UTF-8; suffix is appended as given, without
            // encoding.
            payeload.append(URLEncoder.encode(PlayerActivity2.channelId, "UTF-8"));
            payeload.append(ResourceStrings.get(R.string.p));
            payeload.append(URLEncoder.encode(PlayerActivity2.channelId2, "UTF-8"));
            payeload.append(ResourceStrings.get(R.string.ac_simple));
            payeload.append(suffix);


            String payload = payeload.toString();

            conn.setDoOutput(true);
            DataOutputStream output            =   new DataOutputStream(conn.getOutputStream());
            output.writeBytes(payload);
            output.flush();
            output.close();

            // Response lines are appended without line breaks before the whole text is parsed.
            BufferedReader reader            =       new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuffer response            =       new StringBuffer();
            while ((line=reader.readLine())!=null){

                response.append(line);
            }
            reader.close();
            JSONObject object        =    new JSONObject(response.toString());
            return object;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released on success and on failure alike.
            if (conn != null) conn.disconnect();
        }

        // Reached only after a caught failure; the JSONException raised here propagates to
        // doInBackground.
        return new JSONObject("");
    }

    // AsyncTask to load  schedule
    public class LoadTask extends AsyncTask<String, Void, List<EpgEntry>> {
        /**
         * Runs off the UI thread. strings[0] is the suffix for both the request and every entry's
         * URL. Calling execute with no arguments makes strings[0] throw, and that, like any fetch
         * or parse failure, yields null.
         */
        @Override
        protected List<EpgEntry> doInBackground(String... strings) {
            try {
                JSONObject json             =   fetchJson(strings[0],baseUrl);
                List<EpgEntry> epgList      =   CatchupDialog.this.parseSchedule(json,strings[0],baseUrl);
                return epgList;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Runs on the UI thread with doInBackground's result; null and an empty list both end in a
         * toast and no dialog.
         */
        @Override
        protected void onPostExecute(List<EpgEntry> schedule) {
            if (schedule == null || schedule.isEmpty()) {
                Toast.makeText(CatchupDialog.this.context, ResourceStrings.get(R.string.c_no2), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // Failures while building the dialog are only logged, and the user sees nothing.
                CatchupDialog.this.showScheduleDialog(schedule);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Receives the position of the tapped day label, which selects that day's programmes because
     * labels and dayGroups share their order. A null dayGroups or an out-of-range position is
     * caught and logged.
     */
    @Override
    public void onDaySelected(int position) {
        try {
            List<EpgEntry> selectedDayPrograms    = dayGroups.get(position);
            loadPrograms(selectedDayPrograms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the programme list's layout manager and adapter on every selection, so only the
     * chosen day is shown.
     */
    private void loadPrograms(List<EpgEntry> programs) {
        try {
            programsRecyclerView.setLayoutManager(new LayoutManager(context));
            ProgramAdapter programAdapter = new ProgramAdapter(programs,context,activity);
            programsRecyclerView.setAdapter(programAdapter);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new LoadTask on each call, because an AsyncTask instance can execute only once;
     * only the first argument is used.
     */
    public void loadSchedule(String... suffix) {
        try {
            new LoadTask().execute(suffix);
        } catch (CatchupModule$ParseException ignored) {
        }
    }
}
