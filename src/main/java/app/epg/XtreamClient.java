/*
 * Pulls a provider's catalogue from a player API through a Retrofit service, passing username and
 * password on every call, then turns the JSON into Realm model objects stored in the database set
 * by RealmConfigs. The constructor builds the service from the portal address. syncMovies and
 * syncSeries each fetch their categories first, then the stream list, map every entry to a VodItem
 * or Series, and insert them in transactions of about a thousand items. Both also append each
 * item's composed key (source_title-id) to lists that are never cleared and are exposed by
 * getters. setExcludedWords has to be called before syncSeries for its words to be stripped from
 * titles.
 */
package app.epg;

import okhttp3.ResponseBody;

import android.content.Context;

import com.IxneRex.im.playlists.parsers.XCParser;

import app.vod.VodItem;
import app.vod.VodItem2;
import app.vod.Channel;
import app.vod.Series;
import app.vod.Category;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import api.XtreamService;

import app.backup.RealmConfigs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import account.AccountInfo;

import logging.Logger;

import retrofit2.converter.gson.GsonConverterFactory;

public class XtreamClient {
    /**
     * Filled by syncMovies with each movie's composed key; entries pile up over repeated syncs
     * because nothing here removes them.
     */
    private List<String> movieIds = new ArrayList<>();
    private List<String> seriesIds = new ArrayList<>();
    private XtreamService apiService;
    private String portal;
    private String username;
    private String password;
    private List<Category> vodCategories;
    private List<Category> seriesCategories;
    /**
     * Null until setExcludedWords is called; syncSeries skips title cleaning while it is null or
     * empty.
     */
    private List<String> excludedWords;
    private Context context;

    public XtreamClient(String portal, String username, String password, Context context) {
        this.portal = portal;
        this.username = username;
        this.password = password;
        this.context = context;
        Logger.log("Portal: " + portal + "\nUsername: " + username);
        // The service must exist before any fetch method runs, so it is built here and not on
        // first use.
        setUpApiService();
    }

    private void setUpApiService() {
        String url = portal.replace("player_api.php", "");
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (url.isEmpty()) {
            url = "http://google.com";
        }
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        apiService = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(XtreamService.class);
    }

    /**
     * Every list endpoint goes through here with its action name. On any failure the fallback
     * parses empty text, which org.json rejects, so callers receive a JSONException rather than an
     * empty array.
     */
    private JSONArray fetchJsonArray(String action) throws JSONException {
        try {
            ResponseBody response = apiService.getAction(username, password, action).execute().body();
            return new JSONArray(response.string());
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONArray("");
        }
    }

    /**
     * An empty action selects the account endpoint and ignores the other arguments; otherwise
     * isGet picks a GET or a POST carrying the id. Any failure ends in an unchecked JSONException,
     * so callers that need a result must catch Exception.
     */
    public JSONObject fetchJsonObject(boolean isGet, String action, String seriesIds) {
        try {
            if (action.isEmpty()) {
                ResponseBody response = apiService.getAccountInfo(username, password).execute().body();
                return new JSONObject(response.string());
            } else if (isGet) {
                ResponseBody response = apiService.getActionWithId(username, password, action, seriesIds).execute().body();
                return new JSONObject(response.string());
            } else {
                ResponseBody response = apiService.postActionWithId(username, password, action, seriesIds).execute().body();
                return new JSONObject(response.string());
            }
        } catch (Exception e) {
            try {
                return new JSONObject("");
            } catch (JSONException parseError) {
                // An empty text is not valid JSON; the parse error is passed on unchecked
                throw sneakyThrow(parseError);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // A movie's details (get_vod_info): its title, plot and poster.
    public VodItem2 fetchVodInfo(String vodId) throws Exception {
        // Throws if the body is null, the text is not a JSON object, or it has no "info" object;
        // missing fields inside "info" become empty strings.
        ResponseBody response = apiService.getVodInfo(username, password, "get_vod_info", vodId).execute().body();
        JSONObject info = new JSONObject(response.string()).getJSONObject("info");
        VodItem2 item = new VodItem2();
        item.safeSetTitle(info.optString("name"));
        item.safeSetSynopsis(info.optString("plot"));
        item.safeSetPosterUrl(info.optString("movie_image"));
        return item;
    }

    public List<Category> getVodCategories() {
        return vodCategories;
    }

    /**
     * Returns the number of movies mapped, or 0 if the category fetch, stream fetch or parsing
     * throws. Batches flushed before the failure stay in the database and their keys stay in
     * movieIds.
     */
    public int syncMovies(String source) {
        int count = 0;
        List<VodItem> vodItems = new ArrayList<>();
        try {
            Logger.log("Starting movies categories");
            // Stored in the field before the loop because the loop reads it to resolve names;
            // fetchCategories yields an empty list, not null, on failure.
            vodCategories = fetchCategories(true);
            Logger.log("Ended movies categories");
            Logger.log("Starting movies get_vod_streams");
            JSONArray moviesArray = fetchJsonArray("get_vod_streams");
            Logger.log("Ended getting movies, movies array.length(): " + moviesArray.length());
            for (int i = 0; i < moviesArray.length(); i++) {
                // Write large batches to the database before collecting more
                if (vodItems.size() > 1000) {
                    Logger.log("Starting movies transaction: " + vodItems.size());
                    Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
                    // The lambda needs an effectively final reference, and vodItems is reassigned
                    // just below.
                    List<VodItem> batch = vodItems;
                    realm.executeTransaction(realm1 -> insertMoviesBatch(batch, realm1));
                    realm.close();
                    vodItems = new ArrayList<>();
                    Logger.log("Finished movies transaction");
                }
                VodItem vodItem = new VodItem();
                int id = moviesArray.getJSONObject(i).optInt("stream_id", 0);
                String title = moviesArray.getJSONObject(i).optString("name", "");
                String cover = moviesArray.getJSONObject(i).optString("stream_icon", "");
                int rating = moviesArray.getJSONObject(i).optInt("rating_5based", 0);
                String category = moviesArray.getJSONObject(i).optString("category_id", "");
                String extension = moviesArray.getJSONObject(i).optString("container_extension", "");
                int creation;
                try {
                    // "added" arrives as text; anything non-numeric, such as an empty string, is
                    // stored as 0.
                    creation = Integer.parseInt(moviesArray.getJSONObject(i).optString("added", "0"));
                } catch (Exception e) {
                    e.printStackTrace();
                    creation = 0;
                }
                try {
                    double score = moviesArray.getJSONObject(i).optDouble("rating", 0);
                    vodItem.setRatingSafe(score);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Linear search for each movie; if no category id matches, setUrlSafe is never
                // called for this item.
                for (Category cat: vodCategories) {
                    if (cat.getId().equalsIgnoreCase(category)) {
                        vodItem.setUrlSafe(cat.getName());
                        break;
                    }
                }
                vodItem.setDurationSafe(creation);
                vodItem.setSerialNumberSafe(id);
                vodItem.setTitleSafe(title);
                vodItem.setAuthorSafe(cover);
                vodItem.setViewCountSafe(rating);
                vodItem.setGenreSafe(category);
                vodItem.setLanguageSafe(extension);
                vodItem.setSubtitleSafe(source);
                // The key combines source, title and stream id, e.g. source "src", title "Film"
                // and id 42 give "src_Film-42"; the same string is recorded in movieIds.
                vodItem.setDescriptionSafe(source + "_" + title + "-" + id);
                vodItems.add(vodItem);
                movieIds.add(vodItem.getDescriptionValue());
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Writes whatever remains below the batch size; with no movies at all, no Realm instance
        // is opened.
        if (!vodItems.isEmpty()) {
            Logger.log("Starting movies transaction: " + vodItems.size());
            Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
            List<VodItem> batch = vodItems;
            realm.executeTransaction(realm1 -> insertMovies(batch, realm1));
            realm.close();
            Logger.log("Finished movies transaction");
        }
        return count;
    }

    private static void insertMoviesBatch(final List<VodItem> items, Realm realm) {
        try {
            realm.insertOrUpdate(items);
        } catch (XCParser.ParseException e) {
        }
    }

    private static void insertMovies(final List<VodItem> items, Realm realm) {
        try {
            realm.insertOrUpdate(items);
        } catch (XCParser.ParseException e) {
        }
    }

    public List<String> getMovieIds() {
        return movieIds;
    }

    public List<Category> getSeriesCategories() {
        return seriesCategories;
    }

    /**
     * Same flow and batch sizes as syncMovies, using series endpoints and the series categories;
     * returns the count mapped, or 0 on failure.
     */
    public int syncSeries(String source) {
        int count = 0;
        List<Series> seriesItems = new ArrayList<>();
        try {
            seriesCategories = fetchCategories(false);
            JSONArray seriesArray = fetchJsonArray("get_series");
            for (int i = 0; i < seriesArray.length(); i++) {
                // Write large batches to the database before collecting more
                if (seriesItems.size() > 1000) {
                    Logger.log("Starting series transaction: " + seriesItems.size());
                    Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
                    List<Series> batch = seriesItems;
                    realm.executeTransaction(realm1 -> insertSeriesBatch(batch, realm1));
                    realm.close();
                    seriesItems = new ArrayList<>();
                    Logger.log("Finished movies transaction");
                }
                Series series = new Series();
                int id = seriesArray.getJSONObject(i).optInt("series_id", 0);
                String title = seriesArray.getJSONObject(i).optString("name", "");
                String cover = seriesArray.getJSONObject(i).optString("cover", "");
                int rating5based = seriesArray.getJSONObject(i).optInt("rating_5based", 0);
                String categoryId = seriesArray.getJSONObject(i).optString("category_id", "");
                String plotStr = seriesArray.getJSONObject(i).optString("plot", "");
                String castStr = seriesArray.getJSONObject(i).optString("cast", "");
                String genre = seriesArray.getJSONObject(i).optString("genre", "");
                String youtubeTrailer = seriesArray.getJSONObject(i).optString("youtube_trailer", "");
                String date = seriesArray.getJSONObject(i).optString("releaseDate", "");
                String ratingStr = seriesArray.getJSONObject(i).optString("rating", "");
                // Remove the first excluded word found in the title
                if (excludedWords != null && !excludedWords.isEmpty()) {
                    for (String excluded: excludedWords) {
                        try {
                            if (title.contains(excluded)) {
                                title = title.replace(excluded, "");
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                int added;
                try {
                    // "last_modified" is read as text and parsed; a missing or non-numeric value
                    // gives 0.
                    added = Integer.parseInt(seriesArray.getJSONObject(i).optString("last_modified", "0"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    added = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                    added = 0;
                }
                JSONArray backdrops = seriesArray.getJSONObject(i).optJSONArray("backdrop_path");
                String poster = "";
                String backdrop = "";
                // Index 0 is taken as the poster and index 1 as the backdrop; a one-element array
                // leaves the backdrop "" because optString returns "" past the end, and a missing
                // array makes the call throw, which leaves both empty.
                try {
                    poster = backdrops.optString(0);
                    backdrop = backdrops.optString(1);
                } catch (Exception e) {
                }
                try {
                    double score = seriesArray.getJSONObject(i).optDouble("rating", 0);
                    series.setVoteScore(score);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (Category cat: seriesCategories) {
                    if (cat.getId().equalsIgnoreCase(categoryId)) {
                        series.setBackdrop(cat.getName());
                        break;
                    }
                }
                // Each JSON value goes to the setter shown here; code reading Series back must use
                // the same pairing of setter and field.
                series.setHash(source);
                // Same key format as movies, built from the title after excluded words were
                // removed.
                series.setNextUrl(source + "_" + title + "-" + id);
                series.setStudio(genre);
                series.setDirector(plotStr);
                series.setReleaseDate(castStr);
                series.setCountry(date);
                series.setCast(ratingStr);
                series.setDescription(poster);
                series.setTrailer(backdrop);
                series.setNumber(id);
                series.setTitle(title);
                series.setPlot(cover);
                series.setSequence(rating5based);
                series.setCover(categoryId);
                series.setYear(added);
                series.setImdbId(youtubeTrailer);
                seriesIds.add(series.getNextUrlCopy());
                seriesItems.add(series);
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (!seriesItems.isEmpty()) {
            Logger.log("Starting series transaction: " + seriesItems.size());
            Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
            List<Series> batch = seriesItems;
            realm.executeTransaction(realm1 -> insertSeries(batch, realm1));
            realm.close();
            Logger.log("Finished movies transaction");
        }
        return count;
    }

    private static void insertSeriesBatch(final List<Series> items, Realm realm) {
        try {
            realm.insertOrUpdate(items);
        } catch (XCParser.ParseException e) {
        }
    }

    private static void insertSeries(final List<Series> items, Realm realm) {
        try {
            realm.insertOrUpdate(items);
        } catch (XCParser.ParseException e) {
        }
    }

    public List<String> getSeriesIds() {
        return seriesIds;
    }

    /**
     * Asks the account endpoint through fetchJsonObject with an empty action. Any failure is
     * swallowed, so the caller gets an AccountInfo whose fields are all unset.
     */
    public AccountInfo fetchAccountInfo(String playlistName) {
        AccountInfo accountInfo = new AccountInfo();
        try {
            JSONObject root = fetchJsonObject(false, "", "");

            JSONObject userInfo = root.optJSONObject("user_info");
            if (userInfo != null) {
                accountInfo.setMaxConnections(userInfo.optString("max_connections"));
                accountInfo.setExpDate(userInfo.optString("exp_date"));
                accountInfo.setStatus(userInfo.optString("status"));
                accountInfo.setUsername(userInfo.optString("username", ""));
                accountInfo.setPassword(userInfo.optString("password", ""));
                // Only the text "1", in any case, marks a trial; a missing value defaults to "0".
                accountInfo.setTrial(userInfo.optString("is_trial", "0").equalsIgnoreCase("1"));
                accountInfo.setPlaylistName(playlistName);
            }

            JSONObject serverInfo = root.optJSONObject("server_info");
            if (serverInfo != null) {
                // A missing timezone falls back to "UTC"; without server_info the timezone stays
                // unset.
                accountInfo.setTimezone(serverInfo.optString("timezone", "UTC"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountInfo;
    }

    /**
     * Never returns null: a fetch or parse failure gives an empty list, so the category lookups in
     * the sync methods simply find no match.
     */
    public List<Category> fetchCategories(boolean isVOD) {
        String url;
        List<Category> categories = new ArrayList<>();
        try {
            if (isVOD) {
                url = "get_vod_categories";
            } else {
                url = "get_series_categories";
            }
            JSONArray array = fetchJsonArray(url);
            for (int i = 0; i < array.length(); i++) {
                Category category = new Category();
                String id = array.getJSONObject(i).optString("category_id", "");
                String name = array.getJSONObject(i).optString("category_name", "");
                category.setId(id);
                category.setName(name);
                categories.add(category);
            }
            return categories;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Flags the stored channels of one playlist whose live stream reports a TV archive. Errors are
     * swallowed, so a failed fetch leaves every channel as it was.
     */
    public void markArchivedPlaylists(String playlistName) {
        List<String> archivedCategoryIds = new ArrayList<>();
        try {
            // Collect the ids of live streams that have a TV archive
            JSONArray array = fetchJsonArray("get_live_streams");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // The stream id, not a category id, is collected despite the local names; it is
                // compared with the last path segment of each channel URL.
                int catId = obj.optInt("stream_id");
                String categoryId = String.valueOf(catId);
                if (obj.has("tv_archive")) {
                    Object arch = obj.opt("tv_archive");
                    // The archive flag may arrive as the string "1" or the integer 1; other
                    // values, such as 0 or "0", are ignored.
                    if (arch instanceof String && arch.toString().equalsIgnoreCase("1")) {
                        archivedCategoryIds.add(categoryId);
                    } else if (arch instanceof Integer && (int) arch == 1) {
                        archivedCategoryIds.add(categoryId);
                    }
                }
            }

            // With no archived streams the database is never opened.
            if (!archivedCategoryIds.isEmpty()) {
                Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
                RealmResults<Channel> channels = realm.where(Channel.class).equalTo("playlistName", playlistName).findAll();
                for (Channel channel: channels) {
                    // The stream id is the last path segment of the channel URL
                    String url = "";
                    try {
                        // For ".../live/u/p/1234.ts" this gives "/1234.ts", and the replacements
                        // below reduce it to "1234". A description with no slash throws, which
                        // leaves the id empty, so it matches nothing.
                        url = channel.getDescription().substring(channel.getDescription().lastIndexOf("/"));
                    } catch (Exception ignored) {
                    }
                    String id = url.replace(".m3u8", "");
                    id = id.replace("/", "");
                    if (id.contains(".ts")) {
                        id = id.replace(".ts", "");
                    }
                    if (archivedCategoryIds.contains(id)) {
                        // Each match runs its own write transaction, because changing a managed
                        // Realm object requires one.
                        realm.executeTransaction(realm1 -> markArchived(channel, realm1));
                    }
                }
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only inside executeTransaction; the change reaches the database when that transaction
     * commits.
     */
    private static void markArchived(final Channel channel, Realm realm) {
        try {
            channel.setFlagged(true);
        } catch (XCParser.ParseException e) {
        }
    }

    /**
     * Stores the caller's list as is, so later changes to that list affect the next syncSeries.
     */
    public void setExcludedWords(List<String> excludedWords) {
        try {
            this.excludedWords = excludedWords;
        } catch (XCParser.ParseException e) {
        }
    }
}
