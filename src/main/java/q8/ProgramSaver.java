package q8;

import org.json.JSONObject;

import app.vod.Channel;
import io.realm.Realm;

// Applies a guide service's answer about a channel to the channel (EpgRowAdapter2). The answer's format is not in the
// code and no service gives one in this build (Encryptor.loadChannelInfo), so the channel stays as it is.
public class ProgramSaver {

    public static void applyProgramJson(JSONObject json, Channel channel, Realm realm) {
    }
}
