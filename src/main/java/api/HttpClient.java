package api;

import android.content.Context;

import app.vod.Episode;
import app.vod.TrailerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

// A portal's player API as SourcesMenu.loadItemCount calls it: one action's text, and that text read as a list.
public class HttpClient {
    private final XtreamService apiService;
    private final String username;
    private final String password;

    public HttpClient(String url, String username, String password, Context context) {
        this.username = username;
        this.password = password;
        apiService = new Retrofit.Builder()
                .baseUrl(url)
                .build()
                .create(XtreamService.class);
    }

    public String request(String action) throws Exception {
        return apiService.getAction(username, password, action).execute().body().string();
    }

    // The trailer database's answers: a lookup's first result (its id), and a title's videos
    public static TrailerItem parseTrailer(JSONObject json) throws JSONException {
        return new TrailerItem(json.getJSONArray("results").getJSONObject(0).getLong("id"), "", "", "");
    }

    public static List<TrailerItem> parseTrailers(JSONObject json) throws JSONException {
        JSONArray results = json.getJSONArray("results");
        List<TrailerItem> trailers = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject video = results.getJSONObject(i);
            trailers.add(new TrailerItem(json.optLong("id"), video.optString("name"), video.optString("site"), video.optString("url")));
        }
        return trailers;
    }

    // A media server's series answer (SeriesActivityApple): the episodes listed under key, in Emby's item fields
    public static List<Episode> parseSeriesData(JSONObject json, boolean flag, String key) throws JSONException {
        JSONArray items = json.getJSONArray(key);
        List<Episode> episodes = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            episodes.add(new Episode(item.optString("Id"), item.optString("Name"), item.optString("ParentIndexNumber"),
                    item.optString("Id"), "." + item.optString("Container")));
        }
        return episodes;
    }

    public List<Object> parseList(String response) throws Exception {
        JSONArray array = new JSONArray(response);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.get(i));
        }
        return items;
    }
}
