package app.player;

import androidx.fragment.app.FragmentActivity;

import app.vod.ChannelGroup;
import app.vod.UserSession;

import java.util.ArrayList;
import java.util.List;

// The main activity's base: the home that hosts the app's screens (com.IxneRex.im.MainActivity extends it).
public class PlayerActivity2 extends FragmentActivity {

    // Whether the guide shows times with the time-shift code, and that code (the EPG settings set it).
    public static boolean hasEpg;
    public static String audioLang = "";
    // The device's serial (account) name, shown by the Stalker playlist form.
    public static String accountName = "";
    // The signed-in user's id; it names per-user files in the app's data (DataExporter, the settings dialogs).
    public static String userId;
    // The device's MAC address; AppUtils.getDeviceMacAddress returns it on API 30 and above.
    public static String macAddress;
    // Set by AppUtils.loadImage at the first image load.
    public static boolean firstLoadDone;
    // The VOD sources, the catch-up sources and the VOD prefixes the settings panels edit.
    public static List<UserSession> playlist = new ArrayList<>();
    public static List<ChannelGroup> channels2 = new ArrayList<>();
    public static List<String> backupKeys = new ArrayList<>();
}
