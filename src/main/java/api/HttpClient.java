package api;

import android.content.Context;

import app.vod.ContentGroup;
import app.vod.Episode;
import app.vod.Series;
import app.vod.TrailerItem;
import app.vod.VodItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;

import vod.HomeItem;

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

    // A movie's details (get_vod_info) for the TV home screen's details dialog: its plot and poster.
    public HomeItem fetchHome(String vodId) throws Exception {
        JSONObject info = new JSONObject(apiService.getVodInfo(username, password, "get_vod_info", vodId).execute().body().string())
                .getJSONObject("info");
        return new HomeItem(info.optString("plot"), info.optString("movie_image"));
    }

    // A series' details and its seasons (get_series_info), each season the list of its episodes.
    public ContentGroup fetchSeries(String seriesId) throws Exception {
        JSONObject json = new JSONObject(apiService.getActionWithId(username, password, "get_series_info", seriesId).execute().body().string());
        JSONObject info = json.getJSONObject("info");
        ContentGroup group = new ContentGroup();
        group.setName(info.optString("name"));
        group.setDescription(info.optString("plot"));
        group.setCast(info.optString("cast"));
        group.setCategory(info.optString("genre"));
        group.setReleaseDate(info.optString("releaseDate"));
        group.setImage(info.optString("cover"));
        group.setBackdropUrl(info.getJSONArray("backdrop_path").optString(0));
        addSeasons(json.getJSONObject("episodes"), group);
        return group;
    }

    // The seasons of a get_series_info answer ("episodes" by season), each added to group as the list of its episodes.
    public static void addSeasons(JSONObject episodes, ContentGroup group) throws JSONException {
        for (Iterator<String> it = episodes.keys(); it.hasNext(); ) {
            String season = it.next();
            JSONArray list = episodes.getJSONArray(season);
            List<Episode> seasonEpisodes = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.getJSONObject(i);
                seasonEpisodes.add(new Episode(e.optString("id"), e.optString("title"), season, e.optString("id"),
                        "." + e.optString("container_extension")));
            }
            group.getItems().add(seasonEpisodes);
        }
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

    // A Stalker portal's page of a category ("js" "data"), kept as XtreamClient keeps the panel's items: the category's
    // id in genre (cover for a series) and its name in url (backdrop), the picture in author (plot), the date added
    // in duration (year), in seconds, and the streams' format in language.
    public static List<VodItem> parseItems(JSONObject page, SimpleDateFormat dateFormat, String format, String categoryName) throws JSONException {
        JSONArray data = page.getJSONObject("js").getJSONArray("data");
        List<VodItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            VodItem vodItem = new VodItem();
            vodItem.setSerialNumberSafe(item.optInt("id", 0));
            vodItem.setTitleSafe(item.optString("name", ""));
            vodItem.setAuthorSafe(item.optString("screenshot_uri", ""));
            vodItem.setRatingSafe(item.optDouble("rating_imdb", 0));
            vodItem.setGenreSafe(item.optString("category_id", ""));
            vodItem.setUrlSafe(categoryName);
            vodItem.setDurationSafe(addedSeconds(item, dateFormat));
            vodItem.setLanguageSafe(format);
            items.add(vodItem);
        }
        return items;
    }

    public static List<Series> parseSeries(JSONObject page, SimpleDateFormat dateFormat, String format, String categoryName) throws JSONException {
        JSONArray data = page.getJSONObject("js").getJSONArray("data");
        List<Series> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            Series series = new Series();
            series.setNumber(item.optInt("id", 0));
            series.setTitle(item.optString("name", ""));
            series.setPlot(item.optString("screenshot_uri", ""));
            series.setVoteScore(item.optDouble("rating_imdb", 0));
            series.setCover(item.optString("category_id", ""));
            series.setBackdrop(categoryName);
            series.setYear((int) addedSeconds(item, dateFormat));
            series.setLanguage(format);
            items.add(series);
        }
        return items;
    }

    // An item without a readable date counts as added at 0.
    private static long addedSeconds(JSONObject item, SimpleDateFormat dateFormat) {
        try {
            return dateFormat.parse(item.optString("added", "")).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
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
