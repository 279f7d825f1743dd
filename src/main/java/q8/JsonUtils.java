package q8;

import app.vod.SubtitleItem;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

// Reads the subtitle search service's answer: one SubtitleItem per object of the array, each key taken into the
// SubtitleItem field of the same name.
public class JsonUtils {
    public static List<SubtitleItem> parseSubtitles(JSONArray array) throws JSONException {
        List<SubtitleItem> items = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            items.add(gson.fromJson(array.getJSONObject(i).toString(), SubtitleItem.class));
        }
        return items;
    }
}
