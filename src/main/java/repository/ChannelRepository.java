package repository;

import android.app.Activity;
import android.content.Context;

import app.player.PlayerActivity2;
import app.vod.ChannelGroup;
import app.vod.UserSession;

import java.util.List;

/**
 * The app's VOD sources, catch-up sources and VOD prefixes, as the settings panels keep them in PlayerActivity2
 * (VodSettingsPanel and MenuHelper edit these lists; DataExporter and VodSettingsPanel save them to files whose
 * names are hidden, so the lists held in memory are what is read here).
 */
public class ChannelRepository {

    public static List<UserSession> getVodSources(Activity context, Activity activity) {
        return PlayerActivity2.playlist;
    }

    public static List<ChannelGroup> getCatchupSources(Context context) {
        return PlayerActivity2.channels2;
    }

    public static List<String> getVodPrefixes(Context context) {
        return PlayerActivity2.backupKeys;
    }
}
