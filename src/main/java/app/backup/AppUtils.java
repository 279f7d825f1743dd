/*
 * Gathers static helpers used across the app: device MAC lookup, reading and writing JSON files
 * under the app's files directory, building a per-playlist backup object, starting view
 * transitions, picking network timeouts, mapping key codes, loading images with Glide, and guide
 * time arithmetic such as finding the slot airing now. buildBackupJson is the longest path: it
 * walks the recent playlists, merges each playlist's preferences with an app-wide store passed in,
 * and reads back JSON files through readJsonFile. The class keeps no state of its own. The shared
 * state it touches is PlayerActivity2's static fields, which it reads for the MAC on newer devices
 * and sets on the first image load. Many helpers catch their errors and return a default instead
 * of throwing.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.IxneRex.im.SeriesActivity;
import com.IxneRex.im.SeriesActivityApple;
import com.IxneRex.im.players.PlayerActivity;
import com.IxneRex.im.util.Utills;
import com.bumptech.glide.Glide;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.gson.Gson;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.Channel;
import app.vod.EpgProgram;

import util.FirestoreHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Playlist;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import repository.ChannelRepository;

import res.ResourceStrings;

import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * Holds no fields and every member is static. What it shares with the rest of the app lives
 * elsewhere: SharedPreferences, files under the files directory, and static fields of
 * PlayerActivity2.
 */
public class AppUtils {

    /**
     * Returns the private preferences file with a fixed name, so every caller sees the same store.
     * The per-playlist stores that buildBackupJson opens are instead named after each playlist.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        try {
            return context.getSharedPreferences("myiptvonline", Context.MODE_PRIVATE);
        } catch (Utills.ParseException ignored) {
            return null;
        }
    }

    /**
     * Formats the hardware address as upper-case two-digit hex pairs joined by colons, so bytes
     * 0x0A and 0xFF give "0A:FF". The interface used is the first whose name matches interfaceName
     * ignoring case, or the very first interface when interfaceName is null. Returns an empty
     * string when the matched interface has no hardware address. Returns "Unknown" when nothing
     * matches or enumeration throws.
     */
    public static String getMacAddressOf(final String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (interfaceName != null) {
                    // Non-matching names are skipped. With a null filter this test never runs, so
                    // the loop returns on its first interface.
                    if (!networkInterface.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                // A matched interface without a hardware address ends the search here; later
                // interfaces are not tried.
                if (mac == null) return "";
                StringBuilder builder = new StringBuilder();
                for (byte aMac : mac) {
                    // A byte formatted with %X is treated as unsigned, so -1 prints as "FF", not
                    // as a sign-extended value.
                    builder.append(String.format("%02X:", aMac));
                }
                if (builder.length() > 0) {
                    // Drops the colon left after the last pair. The guard keeps a zero-length
                    // address from failing on deleteCharAt.
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception ignored) { }
        return "Unknown";
    }

    /**
     * On API level 30 and above it returns whatever PlayerActivity2.macAddress holds, without
     * reading interfaces. Below that it looks for the interface named by the wlnw string resource,
     * then falls back to getMacAddressOf("eth0"). The two paths format differently: this one
     * writes lower-case hex with no zero padding, so 0x0A and 0xFF give "a:ff", while
     * getMacAddressOf gives "0A:FF".
     */
    public static String getDeviceMacAddress() {
        if (Build.VERSION.SDK_INT >= 30)
            return PlayerActivity2.macAddress;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface whose name equals the resource string, ignoring case, is
                // read; every other interface is passed over.
                if (!intf.getName().equalsIgnoreCase(ResourceStrings.get(R.string.wlnw))) continue;

                byte[] mac = intf.getHardwareAddress();
                // A matching interface with no hardware address returns the unk resource string at
                // once, without falling through to eth0.
                if (mac==null) return ResourceStrings.get(R.string.unk);

                StringBuilder buf = new StringBuilder();
                // Masking with 0xFF turns the signed byte into 0 to 255 before hex conversion, so
                // -1 becomes "ff". toHexString adds no leading zero, so 5 gives "5", not "05".
                for (byte aMac : mac) buf.append(Integer.toHexString(aMac & 0xFF) + ":");
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ex) { ex.printStackTrace(); }
        try{
            // Reached when no interface matched or enumeration threw. getMacAddressOf catches its
            // own exceptions and returns an address, an empty string or "Unknown", so the catch
            // below only sees what that method lets through.
            return getMacAddressOf("eth0");
        }catch (Exception e){
            e.printStackTrace();
        }

        return "Unknown";
    }

    /**
     * Reads the whole file as text and parses it as one JSON object. A file that cannot be read
     * leaves the text empty or partial. If parsing fails, the method makes one more parse attempt,
     * and a JSONException from that attempt is rethrown unchecked through sneakyThrow. Callers
     * therefore get either an object or an exception, never null.
     */
    public static JSONObject readJsonFile(final String path) {
        File source = new File(path);
        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(source));
            String line;

            // readLine strips line endings, so each line is re-terminated with '\n', which the
            // JSON parser treats as whitespace.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing sits in finally so the reader is released even after a mid-file
                // IOException; an error from close is only printed.
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            return new JSONObject(text.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            return new JSONObject("");
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Wraps the list as a JSON array under playlistKey in a new object and writes it to
     * filesDir/nickName+suffix+".json", replacing any earlier file. For example, nickName "Home",
     * suffix "_favorites" and key "favorites" give Home_favorites.json holding
     * {"favorites":[...]}, the shape buildBackupJson reads back. Every failure is swallowed, so
     * the caller cannot tell whether the file was written.
     */
    public static void writeJsonArray(final List<String> array, final String nickName, final String playlistKey,
                                      final String suffix, final Context CONTEXT) {
        try {
            JSONObject mainObject = new JSONObject();
            JSONArray jsonArray = new JSONArray(array);
            mainObject.put(playlistKey, jsonArray);

            // nickName and suffix are joined with no separator, so the suffix must carry its own
            // underscore when one is wanted.
            writeJsonToFile(new StringBuilder().append(CONTEXT.getFilesDir()).append("/").append(nickName).append(suffix)
                    .append(".json").toString(), mainObject);

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one JSON object keyed by playlist name; each value is a one-element array holding
     * that playlist's settings object. For each recent playlist it copies the Playlist fields,
     * then the playlist's own preferences, then the app-wide preferences passed in, then lists
     * read from files under the files directory. Each file section has its own try, so a bad or
     * missing file only drops that key. An exception outside those sections ends the loop, but
     * playlists already added are still returned.
     */
    public static JSONObject buildBackupJson(PlayerActivity2 activity, SharedPreferences sharedPreferences) {
        JSONObject root = new JSONObject();

        JSONObject object;
        // A null recents value makes playlists.size() throw inside the outer try, so the method
        // then returns an empty root.
        List<Playlist> playlists = activity.viewModel.getRecents().getValue();

        try {

            for (int i = 0; i < playlists.size(); i++) {
                // Each playlist has its own preferences file named after the playlist, separate
                // from the app-wide store passed in as sharedPreferences.
                final SharedPreferences sp = activity.getSharedPreferences(playlists.get(i).getName(), Context.MODE_PRIVATE);
                JSONArray accounts = new JSONArray();
                object = new JSONObject();
                String nickName = playlists.get(i).getName();
                Logger.log("Backup creating: " + nickName);

                object.put("nickname", playlists.get(i).getName());
                object.put("m3u", playlists.get(i).getM3uUrl());
                object.put("epg", playlists.get(i).getEpgUrl());
                object.put("url", playlists.get(i).getUrl());
                object.put("username", playlists.get(i).getUsername());
                object.put("password", playlists.get(i).getPassword());
                object.put("api", playlists.get(i).getApi());
                // "portal" is written as false for every playlist, while "stalker" comes from the
                // playlist itself.
                object.put("portal", false);
                object.put("stalker", playlists.get(i).isStalker());
                object.put("mac", playlists.get(i).getMacAddress());

                // Only Integer, Long, String and Boolean values are copied; Float and string-set
                // entries are skipped. Keys go into the same object as the fixed fields above, so
                // a preference key equal to one of them, such as "m3u", replaces the value put
                // there.
                Map<String, ?> prefsMap = sp.getAll();
                for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                    if (entry.getValue() instanceof Integer) {
                        object.put(entry.getKey(), (int) entry.getValue());
                    } else if (entry.getValue() instanceof Long) {
                        object.put(entry.getKey(), (long) entry.getValue());
                    } else if (entry.getValue() instanceof String) {
                        object.put(entry.getKey(), entry.getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }

                // App-wide preferences are merged after the playlist's own, so when both stores
                // hold the same key the app-wide value wins. The same values are repeated in every
                // playlist's entry.
                for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
                    if (entry.getValue() instanceof Integer) {
                        object.put(entry.getKey(), (int) entry.getValue());
                    } else if (entry.getValue() instanceof Long) {
                        object.put(entry.getKey(), (long) entry.getValue());
                    } else if (entry.getValue() instanceof String) {
                        object.put(entry.getKey(), entry.getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }

                List<String> favourites = new ArrayList<>();
                try {
                    // Favourites come from name+"_favorites.json" under the key "favorites". A
                    // missing file leaves the list empty, and "favorites" is still written below
                    // as an empty array.
                    String path = activity.getFilesDir() + "/" + playlists.get(i).getName() + "_favorites.json";
                    File favFile = new File(path);
                    if (favFile.exists()) {
                        JSONObject favObj = readJsonFile(activity.getFilesDir() + "/" + nickName + "_favorites.json");
                        JSONArray favArray = favObj.optJSONArray("favorites");
                        // optJSONArray returns null for a missing key, and length() then throws.
                        // The catch keeps whatever was gathered, which is nothing in that case.
                        for (int b = 0; b < favArray.length(); b++) {
                            favourites.add(favArray.getString(b));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                object.put("favorites", new JSONArray(favourites));

                try {
                    List<String> hiddengroups = new ArrayList<>();
                    // Hidden groups are kept in the playlist's preferences as a count plus one
                    // string per index. Each string's key is the hidden1_ resource string followed
                    // by 0, 1, and so on. A missing count gives 0 and an empty array, and a
                    // missing indexed entry is added as an empty string.
                    int hidden_num1 = sp.getInt(ResourceStrings.get(R.string.hidden_num1), 0);
                    for (int f = 0; f < hidden_num1; f++) {
                        String group = sp.getString(ResourceStrings.get(R.string.hidden1_) + f, "");
                        hiddengroups.add(group);
                    }
                    object.put("hidden_groups", new JSONArray(hiddengroups));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The created-groups file holds an object keyed "0", "1", and so on; each
                    // value is an array of three arrays holding names, descriptions and ids. Only
                    // the first name is kept, so each group becomes
                    // [[name],[descriptions...],[ids...]].
                    String path = activity.getFilesDir() + "/" + nickName + "_created_groups.json";
                    File fav_file = new File(path);
                    if (fav_file.exists()) {
                        JSONObject fav_obj = AppUtils.readJsonFile(activity.getFilesDir() + "/" + nickName + "_created_groups.json");
                        List<List<List<String>>> lst = new ArrayList<>();
                        // Keys are looked up as "0" up to the key count minus one. If one of those
                        // is absent, optJSONArray returns null, the next call throws, and the
                        // catch drops the whole created_groups key.
                        for (int g = 0; g < fav_obj.length(); g++) {
                            List<List<String>> list = new ArrayList<>();
                            JSONArray lists_new = fav_obj.optJSONArray(g + "");
                            JSONArray jsonArray_name = lists_new.optJSONArray(0);
                            JSONArray jsonArray_des = lists_new.optJSONArray(1);
                            JSONArray jsonArray_ids = lists_new.optJSONArray(2);
                            List<String> nam = new ArrayList<>();
                            nam.add(jsonArray_name.optString(0));
                            list.add(nam);
                            List<String> nam_des = new ArrayList<>();
                            for (int b = 0; b < jsonArray_des.length(); b++) {
                                nam_des.add(jsonArray_des.optString(b));
                            }
                            list.add(nam_des);
                            List<String> nam_des2 = new ArrayList<>();
                            for (int i1 = 0; i1 < jsonArray_ids.length(); i1++) {
                                nam_des2.add(jsonArray_ids.optString(i1));
                            }
                            list.add(nam_des2);
                            lst.add(list);
                        }
                        object.put("created_groups", new JSONArray(lst));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // These file names have no underscore before the suffix. Playlist "Home" uses
                    // Homeassignments.json, Homegroups.json and Homehidden_channels.json, but
                    // Home_favorites.json and Home_created_groups.json.
                    String path = activity.getFilesDir() + "/" + nickName + "assignments.json";
                    if (new File(path).exists()) {

                        JSONArray ass_position = AppUtils.readJsonFile(activity.getFilesDir() + "/" + nickName + "assignments.json").optJSONArray("list");
                        List<List<String>> mainList = new ArrayList<>();
                        // Each entry of "list" is an array whose first three items are copied as
                        // strings. get() throws on a shorter entry, and that drops the whole
                        // assignments key.
                        for (int i2 = 0; i2 < ass_position.length(); i2++) {
                            List<String> list = new ArrayList<>();
                            list.add(ass_position.optJSONArray(i2).get(0).toString());
                            list.add(ass_position.optJSONArray(i2).get(1).toString());
                            list.add(ass_position.optJSONArray(i2).get(2).toString());
                            mainList.add(list);
                        }
                        object.put("assignments", new JSONArray(mainList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String path = activity.getFilesDir() + "/" + nickName + "groups.json";
                    if (new File(path).exists()) {
                        JSONArray gr_position = AppUtils.readJsonFile(activity.getFilesDir() + "/" + nickName + "groups.json").optJSONArray("groups");
                        List<List<String>> mainList = new ArrayList<>();
                        // Group positions are pairs; only the first two items of each entry are
                        // kept, as strings.
                        for (int i3 = 0; i3 < gr_position.length(); i3++) {
                            List<String> list = new ArrayList<>();
                            list.add(gr_position.optJSONArray(i3).get(0).toString());
                            list.add(gr_position.optJSONArray(i3).get(1).toString());
                            mainList.add(list);
                        }
                        object.put("groups_position", new JSONArray(mainList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String path = activity.getFilesDir() + "/" + nickName + "hidden_channels.json";
                    if (new File(path).exists()) {
                        JSONArray gr_position = AppUtils.readJsonFile(activity.getFilesDir() + "/" + nickName + "hidden_channels.json").optJSONArray("hidden_channels");
                        List<String> hiddenlist = new ArrayList<>();
                        for (int i4 = 0; i4 < gr_position.length(); i4++) {
                            // getString throws on a missing index, which drops the whole
                            // hidden_channels key rather than a single entry.
                            hiddenlist.add(gr_position.getString(i4));
                        }
                        object.put("hidden_channels", new JSONArray(hiddenlist));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // prefixes.json has no playlist name in its path, so the same list is copied
                    // into every playlist's entry.
                    String path = activity.getFilesDir() + "/prefixes.json";
                    if (new File(path).exists()) {
                        JSONArray gr_position = AppUtils.readJsonFile(activity.getFilesDir() + "/prefixes.json").optJSONArray("prefixes");
                        List<String> hiddenlist = new ArrayList<>();
                        for (int i4 = 0; i4 < gr_position.length(); i4++) {
                            hiddenlist.add(gr_position.getString(i4));
                        }
                        object.put("prefixes", new JSONArray(hiddenlist));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A failure here leaves the remaining VOD lists out of this playlist's entry
                try {
                    Gson gson = new Gson();
                    // The Gson output is parsed back into a JSONArray so each list nests as a real
                    // array in the org.json object instead of as a quoted string.
                    String json = gson.toJson(ChannelRepository.getVodSources(activity, activity));
                    object.put("vod_sources", new JSONArray(json));
                    String json2 = gson.toJson(ChannelRepository.getCatchupSources(activity));
                    object.put("catchup_sources", new JSONArray(json2));
                    String json3 = gson.toJson(ChannelRepository.getVodPrefixes(activity));
                    object.put("vod_prefixes", new JSONArray(json3));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // root.put comes after the VOD data; a failure there only leaves those lists out
                // of this playlist's entry.
                accounts.put(object);
                // accounts is a fresh array for each playlist, so each name maps to one object.
                // Two playlists with the same name leave only the later one, since put replaces
                // the key.
                root.put(nickName, accounts);
            }
        } catch (Exception e) {
            // Reached on an exception outside the per-section tries, such as null recents. It
            // stops the loop, but the playlists added before it stay in root.
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Replaces only the n-th match of regex, counting from 1, and copies the rest of the text
     * unchanged. Example: text "a-b-c", regex "-", replacement "+", n=2. The first match compares
     * counter 0 with 1 and is skipped; the second compares 1 with 1 and is replaced, giving
     * "a-b+c". With n of 0 or less, or above the match count, nothing is replaced. An invalid
     * pattern is caught and the original text returned.
     */
    public static String replaceNthMatch(String text, String regex, String replaceSegment, int n) {
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);

            StringBuffer s = new StringBuffer();

            int counter = 0;
            while (matcher.find()) {
                // The post-increment compares the old counter value. appendReplacement also copies
                // the text between the previous position and this match, and reads $ and \ in
                // replaceSegment as group references and escapes.
                if (counter++ == n - 1) matcher.appendReplacement(s, replaceSegment);
            }
            // appendTail copies everything after the last replacement, or the whole text when no
            // replacement happened.
            matcher.appendTail(s);
            text = s.toString();
        } catch (Exception ignored) {
        }

        return text;
    }

    /**
     * Writes the object's compact toString form to path, replacing any existing file. Errors are
     * printed, not thrown, so the caller is not told whether the write succeeded.
     */
    public static void writeJsonToFile(final String path, final JSONObject jsonObject) {
        BufferedWriter bw = null;
        try {
            File initialFile = new File(path);
            if (initialFile.exists()) {
                initialFile.delete();
            }
            bw = new BufferedWriter(new FileWriter(initialFile));
            bw.write(jsonObject.toString());
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the writer is flushed and closed if it was opened. A writer that was
            // never created, or a second failure, is ignored here.
            try {
                bw.flush();
                bw.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns true when the string holds any character other than ASCII letters, digits and a
     * plain space: "News 24" gives false, "News-24" gives true, and "" gives false. Accented
     * letters, tabs and underscores all count as special, since CASE_INSENSITIVE without
     * UNICODE_CASE folds only ASCII.
     */
    public static boolean hasSpecialChars(String string) {
        try {
            Pattern pattern2 = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
            Matcher matcher2 = pattern2.matcher(string);
            return matcher2.find();
        } catch (Utills.ParseException ignored) {
            return false;
        }
    }

    public static boolean isTomorrow(final Date date) {
        try {
            // Moving the date back one day lands on today only when the date falls tomorrow.
            // isToday compares calendar days in the default time zone, not a 24-hour window.
            return DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
        } catch (Utills.ParseException ignored) {
            return false;
        }
    }

    public static boolean isYesterday(final Date date) {
        try {
            // Mirror of isTomorrow: moving the date forward one day lands on today only when it
            // was yesterday.
            return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
        } catch (Utills.ParseException ignored) {
            return false;
        }
    }

    /**
     * beginDelayedTransition records parent's current layout. View changes made after this call,
     * before the next frame, then animate as a horizontal shared-axis slide, with forward choosing
     * the direction. The call must come before those changes or nothing animates. duration is in
     * milliseconds.
     */
    public static void beginSharedAxisTransitionWithDuration(final ViewGroup parent, final boolean forward,
                                                             int duration) {
        try {
            final Transition transition = new MaterialSharedAxis(MaterialSharedAxis.X, forward);
            transition.setDuration(duration);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    /**
     * Same horizontal shared-axis transition with a fixed 500 ms.
     */
    public static void beginSharedAxisTransition(final ViewGroup parent, final boolean forward) {
        try {
            final Transition transition = new MaterialSharedAxis(MaterialSharedAxis.X, forward);
            transition.setDuration(500);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    /**
     * Vertical shared-axis variant, also fixed at 500 ms.
     */
    public static void beginSharedAxisYTransition(final ViewGroup parent, final boolean forward) {
        try {
            final Transition transition = new MaterialSharedAxis(MaterialSharedAxis.Y, forward);
            transition.setDuration(500);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    public static void beginSlideLayoutTransition(final LinearLayout parent, final int duration) {
        try {
            // Mode 2 is androidx's Fade.OUT, so only views leaving the layout fade; views that
            // appear are not animated by this transition.
            final Transition transition = new Fade(2);
            transition.setDuration(duration);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    public static void beginSlideTransition(final ViewGroup parent, final int duration) {
        try {
            // Mode 1 is Fade.IN, so only views appearing in parent fade in; views removed after
            // the call are not faded by this transition.
            final Transition transition = new Fade(1);
            transition.setDuration(duration);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    public static void beginFadeTransition(final ViewGroup parent) {
        try {
            // AutoTransition fades out removed views, then moves and resizes changed ones, then
            // fades in added ones, one step after another. setDuration on the set gives each step
            // 300 ms.
            final Transition transition = new AutoTransition();
            transition.setDuration(300);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    /**
     * Same as beginFadeTransition, with the caller's duration in milliseconds.
     */
    public static void beginFadeTransitionWithDuration(final ViewGroup parent, int duration) {
        try {
            final Transition transition = new AutoTransition();
            transition.setDuration(duration);
            TransitionManager.beginDelayedTransition(parent, transition);
        } catch (Utills.ParseException ignored) {
        }
    }

    /**
     * Maps a size label to a timeout in milliseconds: "default" and "big" give 60000, "small"
     * gives 25000, and any other label also gives 60000. Matching is exact and case-sensitive, so
     * "Small" falls to the 60000 default.
     */
    public static int getBufferTimeout(final String type) {
        try {
            if (type.equals("default")) {
                return 60000;
            } else if (type.equals("big")) {
                return 60000;
            } else if (type.equals("small")) {
                return 25000;
            }
        } catch (Utills.ParseException ignored) {
            return 0;
        }
        return 60000;
    }

    /**
     * Connection timeouts in milliseconds: "default" 15000, "big" 30000, "small" 5000, "live" 300,
     * and "extra big" (with the space) 60000. Any other label gets 8000. Labels are matched
     * exactly and case-sensitively.
     */
    public static int getConnectTimeout(final String type) {
        try {
            if (type.equals("default")) {
                return 15000;
            } else if (type.equals("big")) {
                return 30000;
            } else if (type.equals("small")) {
                return 5000;
            } else if (type.equals("live")) {
                return 300;
            } else if (type.equals("extra big")) {
                return 60000;
            }
        } catch (Utills.ParseException ignored) {
            return 0;
        }
        return 8000;
    }

    /**
     * Reads the whole stream as text in the platform default charset and ends every line, the last
     * included, with "\n", so "a\r\nb" comes back as "a\nb\n". try-with-resources closes the
     * reader and the stream under it. The explicit close inside only closes it a second time,
     * which has no effect on a closed reader. An IOException is rethrown unchecked through
     * sneakyThrow.
     */
    public static String readStream(InputStream is) {
        try (BufferedReader reader = new BufferedReader(new
                    InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            reader.close();
            return sb.toString();
        } catch (Utills.ParseException ignored) {
            return null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Relaunches the app through its own launcher intent. CLEAR_TOP removes activities above an
     * existing instance of that entry, and NEW_TASK lets the start run outside an existing task.
     * The current activity is finished first, then used as the context to start the relaunch.
     */
    public static void restartApp(Activity a) {
        Logger.log("restartApp: ");
        PackageManager pm = a.getBaseContext().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(a.getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.finish();
        a.startActivity(intent);
    }

    /**
     * Starts PlayerActivity for a file on a network share. "file" and "nas" are both set true,
     * username goes in as "name", playlistKey goes in as "secondName", and the remaining share
     * details go under keys equal to their parameter names.
     */
    public static void launchPlayer(final Context context, final String username, final String playlistKey, final String tempDomain,
                                    final String tempFolder, final String tempSharename, final String tempUsername, final String tempPassword,
                                    final String tempHostName, final String tempFileName) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("file", true);
        intent.putExtra("nas", true);
        intent.putExtra("name", username);
        intent.putExtra("secondName", playlistKey);
        intent.putExtra("tempDomain", tempDomain);
        intent.putExtra("tempFolder", tempFolder);
        intent.putExtra("tempSharename", tempSharename);
        intent.putExtra("tempUsername", tempUsername);
        intent.putExtra("tempPassword", tempPassword);
        intent.putExtra("tempHostName", tempHostName);
        intent.putExtra("tempFileName", tempFileName);
        context.startActivity(intent);
    }

    /**
     * Appends the digit for a top-row or numpad digit key to text and returns the result; any
     * other key returns text unchanged. For example, "12" with KEYCODE_NUMPAD_5 gives "125", and
     * KEYCODE_5 gives the same. StringBuilder.append writes a null String as "null", so a null
     * text with KEYCODE_1 gives "null1".
     */
    public static String appendKeyDigit(final int keyCode, String text) {
        try {
            switch (keyCode) {
                // Top-row and numpad digits have different key codes, so each digit needs two
                // cases; both cases in a pair append the same character.
                case KeyEvent.KEYCODE_0:
                    text = new StringBuilder().append(text).append("0").toString();
                    break;
                case KeyEvent.KEYCODE_1:
                    text = new StringBuilder().append(text).append("1").toString();
                    break;
                case KeyEvent.KEYCODE_2:
                    text = new StringBuilder().append(text).append("2").toString();
                    break;
                case KeyEvent.KEYCODE_3:
                    text = new StringBuilder().append(text).append("3").toString();
                    break;
                case KeyEvent.KEYCODE_4:
                    text = new StringBuilder().append(text).append("4").toString();
                    break;
                case KeyEvent.KEYCODE_5:
                    text = new StringBuilder().append(text).append("5").toString();
                    break;
                case KeyEvent.KEYCODE_6:
                    text = new StringBuilder().append(text).append("6").toString();
                    break;
                case KeyEvent.KEYCODE_7:
                    text = new StringBuilder().append(text).append("7").toString();
                    break;
                case KeyEvent.KEYCODE_8:
                    text = new StringBuilder().append(text).append("8").toString();
                    break;
                case KeyEvent.KEYCODE_9:
                    text = new StringBuilder().append(text).append("9").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_0:
                    text = new StringBuilder().append(text).append("0").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_1:
                    text = new StringBuilder().append(text).append("1").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_2:
                    text = new StringBuilder().append(text).append("2").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_3:
                    text = new StringBuilder().append(text).append("3").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_4:
                    text = new StringBuilder().append(text).append("4").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_5:
                    text = new StringBuilder().append(text).append("5").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_6:
                    text = new StringBuilder().append(text).append("6").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_7:
                    text = new StringBuilder().append(text).append("7").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_8:
                    text = new StringBuilder().append(text).append("8").toString();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_9:
                    text = new StringBuilder().append(text).append("9").toString();
                    break;
            }
        } catch (Utills.ParseException ignored) {
            return null;
        }
        return text;
    }

    /**
     * With no fallback, the image loads straight into imageView with a drawable transition driven
     * by ImageListener. With a fallback, the two views work as a pair. The load goes into
     * whichever is not showing: fallback while imageView is visible, otherwise imageView.
     * UriLoadListener receives both views. Any exception triggers a plain retry into imageView.
     */
    public static void loadUri(final ImageView imageView, final ImageView fallback,
                               final Uri uri, final Uri newUri,
                               final Activity c) {
        try {
            if (fallback == null) {
                Glide.with(c).load(uri).transition(DrawableTransitionOptions.with(new ImageListener())).into(imageView);
            } else {
                final ImageView fi;
                // Only imageView's visibility decides the target; fallback's own visibility is not
                // checked.
                if (imageView.getVisibility() == View.VISIBLE) {
                    fi = fallback;
                } else {
                    fi = imageView;
                }
                Glide.with(c).load(uri).listener(new UriLoadListener(c, imageView, fallback)).into(fi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The retry drops the listener and transition, so the image lands in imageView
                // with no handling between the pair.
                Glide.with(c).load(uri).into(imageView);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same target choice as loadUri for a string URL, with UrlLoadListener. The failure path
     * retries a plain load into imageView without printing the error.
     */
    public static void loadUrl(final ImageView imageView, final ImageView fallback,
                               final String url, final Context c) {
        try {
            if (fallback == null) {
                Glide.with(c).load(url).transition(DrawableTransitionOptions.with(new ImageListener())).into(imageView);
            } else {
                final ImageView fi;
                if (imageView.getVisibility() == View.VISIBLE) {
                    fi = fallback;
                } else {
                    fi = imageView;
                }
                Glide.with(c).load(url).listener(new UrlLoadListener(c, imageView, fallback)).into(fi);
            }
        } catch (Exception e) {
            try {
                Glide.with(c).load(url).into(imageView);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Drawable form of loadUri, with ImageLoadListener used when a fallback view is given.
     */
    public static void loadDrawable(final ImageView imageView, final ImageView fallback,
                                    final Drawable drawable, final Uri newUri,
                                    final Activity c) {
        try {
            if (fallback == null) {
                Glide.with(c).load(drawable).transition(DrawableTransitionOptions.with(new ImageListener())).into(imageView);
            } else {
                final ImageView fi;
                if (imageView.getVisibility() == View.VISIBLE) {
                    fi = fallback;
                } else {
                    fi = imageView;
                }
                Glide.with(c).load(drawable).listener(new ImageLoadListener(c, imageView, fallback)).into(fi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Glide.with(c).load(drawable).into(imageView);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads url into imageView, with the fallback drawable as the error image. An empty url does
     * nothing, and a null url throws inside the try and is only printed.
     */
    public static void loadImage(final ImageView imageView, final String url, final Context c) {
        try {
            if (!url.isEmpty()) {
                // Runs only on the first image load
                if (!PlayerActivity2.firstLoadDone) {
                    // The flag is set before the notify call. If notifyFirstLoad throws, the catch
                    // skips this image load, and the flag stays set, so the report is not
                    // repeated.
                    PlayerActivity2.firstLoadDone = true;
                    FirestoreHelper.notifyFirstLoad(PlayerActivity2.firstLoadSource, PlayerActivity2.firstLoadData);
                }
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                // The error drawable replaces the image only when the request fails.
                options.error(R.drawable.fallback);
                Glide.with(c).load(url).apply(options).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps three exact width-by-height strings to short labels: "1920x1080" to "1080p",
     * "3840x2160" to "4K", and "1280x720" to "720p". Anything else, such as "1920X1080" or a
     * string with a trailing space, is returned unchanged.
     */
    public static String formatResolution(String res) {
        if (res.equals("1920x1080")) {
            return "1080p";
        } else if (res.equals("3840x2160")) {
            return "4K";
        } else if (res.equals("1280x720")) {
            return "720p";
        }
        return res;
    }

    /**
     * Returns the constant name for an Android key code: 4 gives "KEYCODE_BACK" and 144 gives
     * "KEYCODE_NUMPAD_0". Codes with no case, such as 5, 126, negative values and anything above
     * 288, give an empty string.
     */
    public static String keyCodeName(final int keyCode) {
        try {
            switch (keyCode) {
                case 0:
                    return "KEYCODE_UNKNOWN";
                case 1:
                    return "KEYCODE_SOFT_LEFT";
                case 2:
                    return "KEYCODE_SOFT_RIGHT";
                case 3:
                    return "KEYCODE_HOME";
                case 4:
                    return "KEYCODE_BACK";
                case 6:
                    return "KEYCODE_ENDCALL";
                case 7:
                    return "KEYCODE_0";
                case 8:
                    return "KEYCODE_1";
                case 9:
                    return "KEYCODE_2";
                case 10:
                    return "KEYCODE_3";
                case 11:
                    return "KEYCODE_4";
                case 12:
                    return "KEYCODE_5";
                case 13:
                    return "KEYCODE_6";
                case 14:
                    return "KEYCODE_7";
                case 15:
                    return "KEYCODE_8";
                case 16:
                    return "KEYCODE_9";
                case 17:
                    return "KEYCODE_STAR";
                case 18:
                    return "KEYCODE_POUND";
                case 19:
                    return "KEYCODE_DPAD_UP";
                case 20:
                    return "KEYCODE_DPAD_DOWN";
                case 21:
                    return "KEYCODE_DPAD_LEFT";
                case 22:
                    return "KEYCODE_DPAD_RIGHT";
                case 23:
                    return "KEYCODE_DPAD_CENTER";
                case 24:
                    return "KEYCODE_VOLUME_UP";
                case 25:
                    return "KEYCODE_VOLUME_DOWN";
                case 26:
                    return "KEYCODE_POWER";
                case 27:
                    return "KEYCODE_CAMERA";
                case 28:
                    return "KEYCODE_CLEAR";
                case 29:
                    return "KEYCODE_A";
                case 30:
                    return "KEYCODE_B";
                case 31:
                    return "KEYCODE_C";
                case 32:
                    return "KEYCODE_D";
                case 33:
                    return "KEYCODE_E";
                case 34:
                    return "KEYCODE_F";
                case 35:
                    return "KEYCODE_G";
                case 36:
                    return "KEYCODE_H";
                case 37:
                    return "KEYCODE_I";
                case 38:
                    return "KEYCODE_J";
                case 39:
                    return "KEYCODE_K";
                case 40:
                    return "KEYCODE_L";
                case 41:
                    return "KEYCODE_M";
                case 42:
                    return "KEYCODE_N";
                case 43:
                    return "KEYCODE_O";
                case 44:
                    return "KEYCODE_P";
                case 45:
                    return "KEYCODE_Q";
                case 46:
                    return "KEYCODE_R";
                case 47:
                    return "KEYCODE_S";
                case 48:
                    return "KEYCODE_T";
                case 49:
                    return "KEYCODE_U";
                case 50:
                    return "KEYCODE_V";
                case 51:
                    return "KEYCODE_W";
                case 52:
                    return "KEYCODE_X";
                case 53:
                    return "KEYCODE_Y";
                case 54:
                    return "KEYCODE_Z";
                case 55:
                    return "KEYCODE_COMMA";
                case 56:
                    return "KEYCODE_PERIOD";
                case 57:
                    return "KEYCODE_ALT_LEFT";
                case 58:
                    return "KEYCODE_ALT_RIGHT";
                case 59:
                    return "KEYCODE_SHIFT_LEFT";
                case 60:
                    return "KEYCODE_SHIFT_RIGHT";
                case 61:
                    return "KEYCODE_TAB";
                case 62:
                    return "KEYCODE_SPACE";
                case 63:
                    return "KEYCODE_SYM";
                case 64:
                    return "KEYCODE_EXPLORER";
                case 65:
                    return "KEYCODE_ENVELOPE";
                case 66:
                    return "KEYCODE_ENTER";
                case 67:
                    return "KEYCODE_DEL";
                case 68:
                    return "KEYCODE_GRAVE";
                case 69:
                    return "KEYCODE_MINUS";
                case 70:
                    return "KEYCODE_EQUALS";
                case 71:
                    return "KEYCODE_LEFT_BRACKET";
                case 72:
                    return "KEYCODE_RIGHT_BRACKET";
                case 73:
                    return "KEYCODE_BACKSLASH";
                case 74:
                    return "KEYCODE_SEMICOLON";
                case 75:
                    return "KEYCODE_APOSTROPHE";
                case 76:
                    return "KEYCODE_SLASH";
                case 77:
                    return "KEYCODE_AT";
                case 78:
                    return "KEYCODE_NUM";
                case 79:
                    return "KEYCODE_HEADSETHOOK";
                case 80:
                    return "KEYCODE_FOCUS";
                case 81:
                    return "KEYCODE_PLUS";
                case 82:
                    return "KEYCODE_MENU";
                case 83:
                    return "KEYCODE_NOTIFICATION";
                case 84:
                    return "KEYCODE_SEARCH";
                case 85:
                    return "KEYCODE_MEDIA_PLAY_PAUSE";
                case 86:
                    return "KEYCODE_MEDIA_STOP";
                case 87:
                    return "KEYCODE_MEDIA_NEXT";
                case 88:
                    return "KEYCODE_MEDIA_PREVIOUS";
                case 89:
                    return "KEYCODE_MEDIA_REWIND";
                case 90:
                    return "KEYCODE_MEDIA_FAST_FORWARD";
                case 91:
                    return "KEYCODE_MUTE";
                case 92:
                    return "KEYCODE_PAGE_UP";
                case 93:
                    return "KEYCODE_PAGE_DOWN";
                case 94:
                    return "KEYCODE_PICTSYMBOLS";
                case 95:
                    return "KEYCODE_SWITCH_CHARSET";
                case 96:
                    return "KEYCODE_BUTTON_A";
                case 97:
                    return "KEYCODE_BUTTON_B";
                case 98:
                    return "KEYCODE_BUTTON_C";
                case 99:
                    return "KEYCODE_BUTTON_X";
                case 100:
                    return "KEYCODE_BUTTON_Y";
                case 101:
                    return "KEYCODE_BUTTON_Z";
                case 102:
                    return "KEYCODE_BUTTON_L1";
                case 103:
                    return "KEYCODE_BUTTON_R1";
                case 104:
                    return "KEYCODE_BUTTON_L2";
                case 105:
                    return "KEYCODE_BUTTON_R2";
                case 106:
                    return "KEYCODE_BUTTON_THUMBL";
                case 107:
                    return "KEYCODE_BUTTON_THUMBR";
                case 108:
                    return "KEYCODE_BUTTON_START";
                case 109:
                    return "KEYCODE_BUTTON_SELECT";
                case 110:
                    return "KEYCODE_BUTTON_MODE";
                case 111:
                    return "KEYCODE_ESCAPE";
                case 112:
                    return "KEYCODE_FORWARD_DEL";
                case 113:
                    return "KEYCODE_CTRL_LEFT";
                case 114:
                    return "KEYCODE_CTRL_RIGHT";
                case 115:
                    return "KEYCODE_CAPS_LOCK";
                case 116:
                    return "KEYCODE_SCROLL_LOCK";
                case 117:
                    return "KEYCODE_META_LEFT";
                case 118:
                    return "KEYCODE_META_RIGHT";
                case 119:
                    return "KEYCODE_FUNCTION";
                case 120:
                    return "KEYCODE_SYSRQ";
                case 121:
                    return "KEYCODE_BREAK";
                case 122:
                    return "KEYCODE_MOVE_HOME";
                case 123:
                    return "KEYCODE_MOVE_END";
                case 124:
                    return "KEYCODE_INSERT";
                case 125:
                    return "KEYCODE_FORWARD";
                case 127:
                    return "KEYCODE_MEDIA_PAUSE";
                case 128:
                    return "KEYCODE_MEDIA_CLOSE";
                case 129:
                    return "KEYCODE_MEDIA_EJECT";
                case 130:
                    return "KEYCODE_MEDIA_RECORD";
                case 131:
                    return "KEYCODE_F1";
                case 132:
                    return "KEYCODE_F2";
                case 133:
                    return "KEYCODE_F3";
                case 134:
                    return "KEYCODE_F4";
                case 135:
                    return "KEYCODE_F5";
                case 136:
                    return "KEYCODE_F6";
                case 137:
                    return "KEYCODE_F7";
                case 138:
                    return "KEYCODE_F8";
                case 139:
                    return "KEYCODE_F9";
                case 140:
                    return "KEYCODE_F10";
                case 141:
                    return "KEYCODE_F11";
                case 142:
                    return "KEYCODE_F12";
                case 143:
                    return "KEYCODE_NUM_LOCK";
                case 144:
                    return "KEYCODE_NUMPAD_0";
                case 145:
                    return "KEYCODE_NUMPAD_1";
                case 146:
                    return "KEYCODE_NUMPAD_2";
                case 147:
                    return "KEYCODE_NUMPAD_3";
                case 148:
                    return "KEYCODE_NUMPAD_4";
                case 149:
                    return "KEYCODE_NUMPAD_5";
                case 150:
                    return "KEYCODE_NUMPAD_6";
                case 151:
                    return "KEYCODE_NUMPAD_7";
                case 152:
                    return "KEYCODE_NUMPAD_8";
                case 153:
                    return "KEYCODE_NUMPAD_9";
                case 154:
                    return "KEYCODE_NUMPAD_DIVIDE";
                case 155:
                    return "KEYCODE_NUMPAD_MULTIPLY";
                case 156:
                    return "KEYCODE_NUMPAD_SUBTRACT";
                case 157:
                    return "KEYCODE_NUMPAD_ADD";
                case 158:
                    return "KEYCODE_NUMPAD_DOT";
                case 159:
                    return "KEYCODE_NUMPAD_COMMA";
                case 160:
                    return "KEYCODE_NUMPAD_ENTER";
                case 161:
                    return "KEYCODE_NUMPAD_EQUALS";
                case 162:
                    return "KEYCODE_NUMPAD_LEFT_PAREN";
                case 163:
                    return "KEYCODE_NUMPAD_RIGHT_PAREN";
                case 164:
                    return "KEYCODE_VOLUME_MUTE";
                case 165:
                    return "KEYCODE_INFO";
                case 166:
                    return "KEYCODE_CHANNEL_UP";
                case 167:
                    return "KEYCODE_CHANNEL_DOWN";
                case 168:
                    return "KEYCODE_ZOOM_IN";
                case 169:
                    return "KEYCODE_ZOOM_OUT";
                case 170:
                    return "KEYCODE_TV";
                case 171:
                    return "KEYCODE_WINDOW";
                case 172:
                    return "KEYCODE_GUIDE";
                case 173:
                    return "KEYCODE_DVR";
                case 174:
                    return "KEYCODE_BOOKMARK";
                case 175:
                    return "KEYCODE_CAPTIONS";
                case 176:
                    return "KEYCODE_SETTINGS";
                case 177:
                    return "KEYCODE_TV_POWER";
                case 178:
                    return "KEYCODE_TV_INPUT";
                case 179:
                    return "KEYCODE_STB_POWER";
                case 180:
                    return "KEYCODE_STB_INPUT";
                case 181:
                    return "KEYCODE_AVR_POWER";
                case 182:
                    return "KEYCODE_AVR_INPUT";
                case 183:
                    return "KEYCODE_PROG_RED";
                case 184:
                    return "KEYCODE_PROG_GREEN";
                case 185:
                    return "KEYCODE_PROG_YELLOW";
                case 186:
                    return "KEYCODE_PROG_BLUE";
                case 187:
                    return "KEYCODE_APP_SWITCH";
                case 188:
                    return "KEYCODE_BUTTON_1";
                case 189:
                    return "KEYCODE_BUTTON_2";
                case 190:
                    return "KEYCODE_BUTTON_3";
                case 191:
                    return "KEYCODE_BUTTON_4";
                case 192:
                    return "KEYCODE_BUTTON_5";
                case 193:
                    return "KEYCODE_BUTTON_6";
                case 194:
                    return "KEYCODE_BUTTON_7";
                case 195:
                    return "KEYCODE_BUTTON_8";
                case 196:
                    return "KEYCODE_BUTTON_9";
                case 197:
                    return "KEYCODE_BUTTON_10";
                case 198:
                    return "KEYCODE_BUTTON_11";
                case 199:
                    return "KEYCODE_BUTTON_12";
                case 200:
                    return "KEYCODE_BUTTON_13";
                case 201:
                    return "KEYCODE_BUTTON_14";
                case 202:
                    return "KEYCODE_BUTTON_15";
                case 203:
                    return "KEYCODE_BUTTON_16";
                case 204:
                    return "KEYCODE_LANGUAGE_SWITCH";
                case 205:
                    return "KEYCODE_MANNER_MODE";
                case 206:
                    return "KEYCODE_3D_MODE";
                case 207:
                    return "KEYCODE_CONTACTS";
                case 208:
                    return "KEYCODE_CALENDAR";
                case 209:
                    return "KEYCODE_MUSIC";
                case 210:
                    return "KEYCODE_CALCULATOR";
                case 211:
                    return "KEYCODE_ZENKAKU_HANKAKU";
                case 212:
                    return "KEYCODE_EISU";
                case 213:
                    return "KEYCODE_MUHENKAN";
                case 214:
                    return "KEYCODE_HENKAN";
                case 215:
                    return "KEYCODE_KATAKANA_HIRAGANA";
                case 216:
                    return "KEYCODE_YEN";
                case 217:
                    return "KEYCODE_RO";
                case 218:
                    return "KEYCODE_KANA";
                case 219:
                    return "KEYCODE_ASSIST";
                case 220:
                    return "KEYCODE_BRIGHTNESS_DOWN";
                case 221:
                    return "KEYCODE_BRIGHTNESS_UP";
                case 222:
                    return "KEYCODE_MEDIA_AUDIO_TRACK";
                case 223:
                    return "KEYCODE_SLEEP";
                case 224:
                    return "KEYCODE_WAKEUP";
                case 225:
                    return "KEYCODE_PAIRING";
                case 226:
                    return "KEYCODE_MEDIA_TOP_MENU";
                case 227:
                    return "KEYCODE_11";
                case 228:
                    return "KEYCODE_12";
                case 229:
                    return "KEYCODE_LAST_CHANNEL";
                case 230:
                    return "KEYCODE_TV_DATA_SERVICE";
                case 231:
                    return "KEYCODE_VOICE_ASSIST";
                case 232:
                    return "KEYCODE_TV_RADIO_SERVICE";
                case 233:
                    return "KEYCODE_TV_TELETEXT";
                case 234:
                    return "KEYCODE_TV_NUMBER_ENTRY";
                case 235:
                    return "KEYCODE_TV_TERRESTRIAL_ANALOG";
                case 236:
                    return "KEYCODE_TV_TERRESTRIAL_DIGITAL";
                case 237:
                    return "KEYCODE_TV_SATELLITE";
                case 238:
                    return "KEYCODE_TV_SATELLITE_BS";
                case 239:
                    return "KEYCODE_TV_SATELLITE_CS";
                case 240:
                    return "KEYCODE_TV_SATELLITE_SERVICE";
                case 241:
                    return "KEYCODE_TV_NETWORK";
                case 242:
                    return "KEYCODE_TV_ANTENNA_CABLE";
                case 243:
                    return "KEYCODE_TV_INPUT_HDMI_1";
                case 244:
                    return "KEYCODE_TV_INPUT_HDMI_2";
                case 245:
                    return "KEYCODE_TV_INPUT_HDMI_3";
                case 246:
                    return "KEYCODE_TV_INPUT_HDMI_4";
                case 247:
                    return "KEYCODE_TV_INPUT_COMPOSITE_1";
                case 248:
                    return "KEYCODE_TV_INPUT_COMPOSITE_2";
                case 249:
                    return "KEYCODE_TV_INPUT_COMPONENT_1";
                case 250:
                    return "KEYCODE_TV_INPUT_COMPONENT_2";
                case 251:
                    return "KEYCODE_TV_INPUT_VGA_1";
                case 252:
                    return "KEYCODE_TV_AUDIO_DESCRIPTION";
                case 253:
                    return "KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP";
                case 254:
                    return "KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN";
                case 255:
                    return "KEYCODE_TV_ZOOM_MODE";
                case 256:
                    return "KEYCODE_TV_CONTENTS_MENU";
                case 257:
                    return "KEYCODE_TV_MEDIA_CONTEXT_MENU";
                case 258:
                    return "KEYCODE_TV_TIMER_PROGRAMMING";
                case 259:
                    return "KEYCODE_HELP";
                case 260:
                    return "KEYCODE_NAVIGATE_PREVIOUS";
                case 261:
                    return "KEYCODE_NAVIGATE_NEXT";
                case 262:
                    return "KEYCODE_NAVIGATE_IN";
                case 263:
                    return "KEYCODE_NAVIGATE_OUT";
                case 264:
                    return "KEYCODE_STEM_PRIMARY";
                case 265:
                    return "KEYCODE_STEM_1";
                case 266:
                    return "KEYCODE_STEM_2";
                case 267:
                    return "KEYCODE_STEM_3";
                case 268:
                    return "KEYCODE_DPAD_UP_LEFT";
                case 269:
                    return "KEYCODE_DPAD_DOWN_LEFT";
                case 270:
                    return "KEYCODE_DPAD_UP_RIGHT";
                case 271:
                    return "KEYCODE_DPAD_DOWN_RIGHT";
                case 272:
                    return "KEYCODE_MEDIA_SKIP_FORWARD";
                case 273:
                    return "KEYCODE_MEDIA_SKIP_BACKWARD";
                case 274:
                    return "KEYCODE_MEDIA_STEP_FORWARD";
                case 275:
                    return "KEYCODE_MEDIA_STEP_BACKWARD";
                case 276:
                    return "KEYCODE_SOFT_SLEEP";
                case 277:
                    return "KEYCODE_CUT";
                case 278:
                    return "KEYCODE_COPY";
                case 279:
                    return "KEYCODE_PASTE";
                case 280:
                    return "KEYCODE_SYSTEM_NAVIGATION_UP";
                case 281:
                    return "KEYCODE_SYSTEM_NAVIGATION_DOWN";
                case 282:
                    return "KEYCODE_SYSTEM_NAVIGATION_LEFT";
                case 283:
                    return "KEYCODE_SYSTEM_NAVIGATION_RIGHT";
                case 284:
                    return "KEYCODE_ALL_APPS";
                case 285:
                    return "KEYCODE_REFRESH";
                case 286:
                    return "KEYCODE_THUMBS_UP";
                case 287:
                    return "KEYCODE_THUMBS_DOWN";
                case 288:
                    return "KEYCODE_PROFILE_SWITCH";
            }
        } catch (Utills.ParseException ignored) {
            return null;
        }
        // Reached for every code without a case, so callers get "" rather than null for those.
        return "";
    }

    /**
     * Returns true only for the ten top-row digit codes and the ten numpad digit codes; arrow and
     * centre keys return false. This is the same set appendKeyDigit handles, so true here means
     * that method will add a character.
     */
    public static boolean isDpadKey(final int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
            case KeyEvent.KEYCODE_NUMPAD_0:
            case KeyEvent.KEYCODE_NUMPAD_1:
            case KeyEvent.KEYCODE_NUMPAD_2:
            case KeyEvent.KEYCODE_NUMPAD_3:
            case KeyEvent.KEYCODE_NUMPAD_4:
            case KeyEvent.KEYCODE_NUMPAD_5:
            case KeyEvent.KEYCODE_NUMPAD_6:
            case KeyEvent.KEYCODE_NUMPAD_7:
            case KeyEvent.KEYCODE_NUMPAD_8:
            case KeyEvent.KEYCODE_NUMPAD_9:
                return true;
            default:
                return false;
        }
    }

    public static List<String> findVideoPlayers(final Context context, final String url) {
        List<String> temp = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        final PackageManager mPackageManager = context.getPackageManager();
        List<ResolveInfo> resInfo = mPackageManager.queryIntentActivities(intent, 8192);
        if (resInfo != null) {
            if (resInfo.size() > 0) {
                for (int ii = 0; ii < resInfo.size(); ii++) {
                    ResolveInfo ri = resInfo.get(ii);
                    final String player = ri.loadLabel(mPackageManager).toString();
                    // Together the two tests skip a handler only when its label equals the literal
                    // exactly, letter case included. equalsIgnoreCase alone would also match other
                    // casings, and the case-sensitive contains then excludes those.
                    if (player.equalsIgnoreCase("iMPlayer")) {
                        if (player.contains("iMPlayer")) {
                            continue;
                        }
                    }
                    temp.add(player);
                }
            }
        }
        return temp;
    }

    /**
     * Formats a byte count with 1024-based units. Zero and negative sizes return "0" with no unit.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // This is the integer part of log base 1024. For 1536, 3.186 / 3.010 = 1.058, which
        // truncates to 1, and 1536/1024 prints as "1.5 kB". For 1023 the ratio is just under 1,
        // giving 0 and "1,023 B".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        // The pattern keeps at most one decimal, and grouping and decimal separators follow the
        // default locale.
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Builds a catchup URL for one of two server types, chosen by exact type string. The first
     * type joins serverUrl, username, password, stream id, start and duration with fragments from
     * string resources. The second is serverUrl + "timeshift/u/p/60/T/42.ts" for username u,
     * password p, duration 60, start T and stream id 42, so serverUrl must end with a slash. Any
     * other type returns an empty string.
     */
    public static String buildCatchupUrl(String type, String username, String password, String streamId,
                                         String start, long duration, String serverUrl) {
        if (type.equals("Xtream Codes (XC)")) {
            return new StringBuilder().append(serverUrl).append(ResourceStrings.get(R.string.stream2))
                    .append(username).append(ResourceStrings.get(R.string.password2))
                    .append(password).append(ResourceStrings.get(R.string.c_stream2))
                    .append(streamId).append(ResourceStrings.get(R.string.c_start))
                    .append(start).append(ResourceStrings.get(R.string.c_dur))
                    .append(duration).toString();
        } else if (type.equals("Stream Creed")) {
            return serverUrl + "timeshift/" + username + "/" + password + "/" + duration + "/" + start + "/"
                    + streamId + ".ts";
        }
        return "";
    }

    /**
     * Returns how far the current time lies through the window as a whole percentage, truncated.
     * Start 10:00, end 11:00 and now 10:15 give 15*100/60 = 25. An empty or reversed window gives
     * 100, as does a current time at or after the end, or at or before the start.
     */
    public static long getProgressPercent(Date startDate, Date endDate) {
        try {
            // Both this and Date.getTime() count milliseconds from the epoch, so time zones do not
            // enter the comparison.
            long now = Calendar.getInstance().getTimeInMillis();
            long timeShiftStartDate = startDate.getTime();
            long timeShiftEndDate = endDate.getTime();

            if (timeShiftStartDate >= timeShiftEndDate || now >= timeShiftEndDate) {
                return 100;
            } else if (now <= timeShiftStartDate) {
                return 100;
            } else {
                // Multiplying before dividing keeps the integer result from dropping to 0 for
                // every time inside the window. Millisecond spans times 100 fit easily in a long.
                return (now - timeShiftStartDate) * 100 / (timeShiftEndDate - timeShiftStartDate);
            }
        } catch (Utills.ParseException ignored) {
            return 0;
        }
    }

    /**
     * Whole minutes from start to end, truncated toward zero: 90 seconds gives 1, and an end 90
     * seconds before the start gives -1.
     */
    public static long minutesBetween(Calendar startDate, Calendar endDate) {
        try {
            long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            return TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (Utills.ParseException ignored) {
            return 0;
        }
    }

    /**
     * Whole hours from start to end, truncated toward zero: 119 minutes gives 1, and a reversed
     * span gives a negative count.
     */
    public static int hoursBetween(Calendar startDate, Calendar endDate) {
        try {
            long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            return (int) TimeUnit.MILLISECONDS.toHours(diff);
        } catch (Utills.ParseException ignored) {
            return 0;
        }
    }

    /**
     * Hour difference between the device's zone and timeZone at the current instant, so daylight
     * saving on either side is included. By default it is device minus target; with for_c it is
     * target minus device. A device at UTC+2 and target UTC give 2, or -2 with for_c.
     * TimeZone.getTimeZone returns GMT for an unknown ID, so a bad ID is treated as UTC.
     */
    public static int getTimeZoneOffsetHours(String timeZone, boolean for_c) {
        try {
            long time = System.currentTimeMillis();
            int tzOffset = TimeZone.getTimeZone(timeZone).getOffset(time);
            int deviceOffset = TimeZone.getDefault().getOffset(time);
            long diffInMillis = deviceOffset - tzOffset;
            // Dividing by 3,600,000 ms per hour truncates toward zero, so a device at UTC and a
            // target at UTC+5:30 give -5, not -6.
            int offsetHours = (int) (diffInMillis / (60 * 60 * 1000));

            if (for_c) {
                // for_c recomputes from the swapped offsets instead of negating. The result has
                // the same magnitude as the default, since both divisions truncate toward zero.
                diffInMillis = tzOffset - deviceOffset;
                offsetHours = (int) (diffInMillis / (60 * 60 * 1000));
            }
            return offsetHours;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getEmptyString() {
        return "";
    }

    // Marks a dialog's layout active while one of its sub-pages (a form, a list) is open over it (AuthDialog).
    public static void setLayoutActive(ViewGroup layout, boolean active) {
        layout.setActivated(active);
    }

    /**
     * Returns true when any interface that is up has a name containing "tun", "ppp" or "pptp",
     * such as tun0 or ppp0; an interface that is down never triggers it. A SocketException during
     * enumeration is printed and gives false.
     */
    public static boolean isVpnActive() {
        try {
            String internetInterfaceName = "";
            for (NetworkInterface networkInterface :
                    Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    internetInterfaceName = networkInterface.getName();
                }
                if (internetInterfaceName.contains("tun")
                        || internetInterfaceName.contains("ppp")
                        || internetInterfaceName.contains("pptp")) {
                    return true;
                }
            }
        } catch (final SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finds the index of the programme airing now in the channel's guide, or -1. Each slot is
     * half-open, start inclusive and end exclusive: with slots 10:00-11:00 and 11:00-12:00 and the
     * time now 11:00, the answer is 1. If slots overlap, the first match wins.
     */
    public static int getCurrentSlotIndex(final Channel channel) {
        EpgProgram programs = channel.getItemsOrEmpty();
        if (programs == null) {
            // A channel without guide data is replaced by a fresh EpgProgram, so the code below
            // never dereferences null.
            programs = new EpgProgram();
        }
        // The Date lists take precedence whenever end Dates exist; the Calendar lists are used
        // only when there are none.
        if (programs.getEndDates() != null && !programs.getEndDates().isEmpty()) {
            return findCurrentSlotIndex(programs.getStartDates(), programs.getEndDates());
        }
        final List<Calendar> startDates = programs.getStartCalendars();
        final List<Calendar> stopDates = programs.getEndCalendars();
        final Date date = new Date();
        try {
            for (int i = 0; i < startDates.size(); i++) {
                final Date startDate = startDates.get(i).getTime();
                // An empty stop list lets no slot match, and the loop ends with -1. A stop list
                // shorter than the start list throws once the index passes its end unless a slot
                // matched first, and the catch then returns -1.
                if (!stopDates.isEmpty()) {
                    final Date stopDate = stopDates.get(i).getTime();
                    if (((date.after(startDate)) || startDate.equals(date)) && date.before(stopDate)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same search as the Channel overload, starting from an EpgProgram that may be null.
     */
    public static int getCurrentSlotIndex(EpgProgram programs) {
        if (programs == null) {
            programs = new EpgProgram();
        }
        // As in the Channel overload, non-empty end Dates send the search to findCurrentSlotIndex,
        // and the Calendar lists are the fallback.
        if (programs.getEndDates() != null && !programs.getEndDates().isEmpty()) {
            return findCurrentSlotIndex(programs.getStartDates(), programs.getEndDates());
        }
        final List<Calendar> startDates = programs.getStartCalendars();
        final List<Calendar> stopDates = programs.getEndCalendars();
        final Date date = new Date();
        try {
            for (int i = 0; i < startDates.size(); i++) {
                final Date startDate = startDates.get(i).getTime();
                if (!stopDates.isEmpty()) {
                    final Date stopDate = stopDates.get(i).getTime();
                    if (((date.after(startDate)) || startDate.equals(date)) && date.before(stopDate)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Scans parallel start and end lists for the first slot with start at or before now and end
     * after now, and returns its index or -1. An empty end list skips every slot. An end list
     * shorter than the start list throws when the index passes its end, and that is caught and
     * returns -1.
     */
    public static int findCurrentSlotIndex(List<Date> startDates, List<Date> endDates) {
        try {
            // The current time is read once, so every slot is compared against the same instant.
            final Date date = new Date();
            for (int i = 0; i < startDates.size(); i++) {
                final Date startDate = startDates.get(i);
                if (!endDates.isEmpty()) {
                    final Date endDate = endDates.get(i);
                    if (((date.after(startDate)) || startDate.equals(date)) && date.before(endDate)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Formats day/month/year without zero padding. Calendar.MONTH counts from 0, hence the +1, so
     * day 5 with MONTH 2 gives "5/3/" followed by the year.
     */
    public static String formatDate(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH) + "/"
                + (calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.YEAR);
    }

    /**
     * old selects SeriesActivity and otherwise SeriesActivityApple. Only the target class is set;
     * extras are left to the caller.
     */
    public static Intent createSeriesIntent(final boolean old, String name, Context context) {
        try {
            return (old) ? new Intent(context, SeriesActivity.class)
                    : new Intent(context, SeriesActivityApple.class);
        } catch (Utills.ParseException ignored) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original exception propagates unchanged. At call sites T is inferred as
        // RuntimeException, so callers need no throws clause, and they write "throw
        // sneakyThrow(e)" so the compiler sees the statement end the path.
        throw (T) thrown;
    }
}
