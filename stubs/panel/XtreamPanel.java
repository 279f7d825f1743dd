// Stand-in for an Xtream Codes panel (player_api.php and get.php), a server that can't be had here: it serves on
// loopback from a catalog file, read again at each request, and builds every answer from it.
// Catalog (JSON):
//   {"account": {"username", "password", "status", "exp_date" (epoch s), "trial" (bool), "max_connections",
//                "timezone"},
//    "categories": {"live": [{"id", "name"}], "vod": [...], "series": [...]},
//    "live":   [{"id", "name", "category", "logo", "epg", "archive" (bool),
//                "schedule": [{"title", "description", "start", "end" (epoch s)}]}],
//    "vod":    [{"id", "name", "category", "logo", "rating" (of 10), "ext", "added" (epoch s), "plot"}],
//    "series": [{"id", "name", "category", "cover", "rating", "plot", "cast", "genre", "released", "modified",
//                "episodes": [{"id", "season", "episode", "title", "ext"}]}]}
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XtreamPanel implements AutoCloseable {

    private final HttpServer server;
    private final File catalog;

    public XtreamPanel(File catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player_api.php", exchange -> answer(exchange, false));
        server.createContext("/get.php", exchange -> answer(exchange, true));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean playlist) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> params = params(exchange);
            JSONObject data = new JSONObject(new String(Files.readAllBytes(catalog.toPath()), StandardCharsets.UTF_8));
            JSONObject account = data.getJSONObject("account");
            boolean auth = account.getString("username").equals(params.get("username"))
                    && account.getString("password").equals(params.get("password"));
            if (playlist) {
                code = auth ? 200 : 401;
                body = auth ? m3u(data) : "";
            } else if (!auth) {
                // A panel answers a refused login with auth 0 and nothing else.
                body = new JSONObject().put("user_info", new JSONObject().put("auth", 0)).toString();
            } else {
                body = api(data, params.get("action"), params).toString();
            }
        } catch (JSONException e) {
            code = 500;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", playlist ? "audio/x-mpegurl" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // Query and form (POST) parameters together, as player_api.php reads them.
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private Object api(JSONObject data, String action, Map<String, String> params) throws JSONException {
        if (action == null || action.isEmpty()) {
            return accountInfo(data.getJSONObject("account"));
        }
        String category = params.get("category_id");
        switch (action) {
            case "get_live_categories": return categories(data, "live");
            case "get_vod_categories": return categories(data, "vod");
            case "get_series_categories": return categories(data, "series");
            case "get_live_streams": return streams(data, "live", category);
            case "get_vod_streams": return streams(data, "vod", category);
            case "get_series": return streams(data, "series", category);
            case "get_vod_info": return vodInfo(find(data, "vod", params.get("vod_id")));
            case "get_series_info": return seriesInfo(find(data, "series", params.get("series_id")));
            case "get_simple_data_table": return schedule(find(data, "live", params.get("stream_id")));
            default: return new JSONArray();
        }
    }

    private JSONObject accountInfo(JSONObject account) throws JSONException {
        // active_cons is always "0" here, whereas a panel counts the account's open connections;
        // the server block always names loopback and this server's port.
        JSONObject user = new JSONObject()
                .put("username", account.getString("username"))
                .put("password", account.getString("password"))
                .put("auth", 1)
                .put("status", account.optString("status", "Active"))
                .put("exp_date", account.optString("exp_date"))
                .put("is_trial", account.optBoolean("trial") ? "1" : "0")
                .put("active_cons", "0")
                .put("max_connections", account.optString("max_connections", "1"))
                .put("allowed_output_formats", new JSONArray().put("m3u8").put("ts"));
        JSONObject server = new JSONObject()
                .put("url", "127.0.0.1")
                .put("port", String.valueOf(this.server.getAddress().getPort()))
                .put("server_protocol", "http")
                .put("timezone", account.optString("timezone", "UTC"))
                .put("timestamp_now", System.currentTimeMillis() / 1000);
        return new JSONObject().put("user_info", user).put("server_info", server);
    }

    private static JSONArray categories(JSONObject data, String kind) throws JSONException {
        JSONArray in = data.getJSONObject("categories").optJSONArray(kind);
        JSONArray out = new JSONArray();
        for (int i = 0; in != null && i < in.length(); i++) {
            JSONObject c = in.getJSONObject(i);
            out.put(new JSONObject().put("category_id", c.getString("id")).put("category_name", c.getString("name"))
                    .put("parent_id", 0));
        }
        return out;
    }

    private static JSONArray streams(JSONObject data, String kind, String category) throws JSONException {
        JSONArray in = data.optJSONArray(kind);
        JSONArray out = new JSONArray();
        for (int i = 0; in != null && i < in.length(); i++) {
            JSONObject s = in.getJSONObject(i);
            if (category == null || category.equals(s.optString("category"))) {
                out.put((kind.equals("series") ? series(s) : stream(s, kind)).put("num", out.length() + 1));
            }
        }
        return out;
    }

    private static JSONObject stream(JSONObject s, String kind) throws JSONException {
        JSONObject o = new JSONObject()
                .put("name", s.getString("name"))
                .put("stream_type", kind.equals("live") ? "live" : "movie")
                .put("stream_id", s.getInt("id"))
                .put("stream_icon", s.optString("logo"))
                .put("category_id", s.optString("category"))
                .put("added", s.optString("added", "0"));
        // An archived channel always gets a 7-day archive here, whereas a panel gives each channel
        // its own archive length.
        if (kind.equals("live")) {
            return o.put("epg_channel_id", s.optString("epg")).put("tv_archive", s.optBoolean("archive") ? 1 : 0)
                    .put("tv_archive_duration", s.optBoolean("archive") ? 7 : 0);
        }
        double rating = s.optDouble("rating", 0);
        return o.put("rating", String.valueOf(rating)).put("rating_5based", rating / 2)
                .put("container_extension", s.optString("ext", "mp4"));
    }

    private static JSONObject series(JSONObject s) throws JSONException {
        double rating = s.optDouble("rating", 0);
        return new JSONObject()
                .put("name", s.getString("name"))
                .put("series_id", s.getInt("id"))
                .put("cover", s.optString("cover"))
                .put("plot", s.optString("plot"))
                .put("cast", s.optString("cast"))
                .put("genre", s.optString("genre"))
                .put("releaseDate", s.optString("released"))
                .put("last_modified", s.optString("modified", "0"))
                .put("rating", String.valueOf(rating))
                .put("rating_5based", rating / 2)
                .put("backdrop_path", new JSONArray())
                .put("youtube_trailer", "")
                .put("category_id", s.optString("category"));
    }

    private static JSONObject find(JSONObject data, String kind, String id) throws JSONException {
        JSONArray in = data.optJSONArray(kind);
        for (int i = 0; in != null && i < in.length(); i++) {
            if (in.getJSONObject(i).optString("id").equals(id)) {
                return in.getJSONObject(i);
            }
        }
        return null;
    }

    private static Object vodInfo(JSONObject vod) throws JSONException {
        if (vod == null) {
            return new JSONArray();
        }
        JSONObject info = new JSONObject().put("name", vod.getString("name")).put("plot", vod.optString("plot"))
                .put("movie_image", vod.optString("logo")).put("rating", String.valueOf(vod.optDouble("rating", 0)));
        return new JSONObject().put("info", info).put("movie_data", stream(vod, "vod"));
    }

    // A stream's programmes (titles and descriptions in Base64, as panels send them); those that ended on a stream
    // with an archive are marked as archived.
    private static JSONObject schedule(JSONObject stream) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray in = stream == null ? null : stream.optJSONArray("schedule");
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis() / 1000;
        java.util.Base64.Encoder base64 = java.util.Base64.getEncoder();
        for (int i = 0; in != null && i < in.length(); i++) {
            JSONObject p = in.getJSONObject(i);
            long start = p.getLong("start");
            long end = p.getLong("end");
            out.put(new JSONObject().put("id", String.valueOf(i + 1)).put("epg_id", stream.optString("epg"))
                    .put("title", base64.encodeToString(p.optString("title").getBytes(StandardCharsets.UTF_8)))
                    .put("description", base64.encodeToString(p.optString("description").getBytes(StandardCharsets.UTF_8)))
                    .put("start", format.format(new java.util.Date(start * 1000)))
                    .put("end", format.format(new java.util.Date(end * 1000)))
                    .put("start_timestamp", start).put("stop_timestamp", end)
                    .put("now_playing", start <= now && now < end ? 1 : 0)
                    .put("has_archive", stream.optBoolean("archive") && end <= now ? 1 : 0));
        }
        return new JSONObject().put("epg_listings", out);
    }

    private static Object seriesInfo(JSONObject show) throws JSONException {
        if (show == null) {
            return new JSONArray();
        }
        JSONObject episodes = new JSONObject();
        JSONArray list = show.optJSONArray("episodes");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject e = list.getJSONObject(i);
            String season = String.valueOf(e.optInt("season", 1));
            if (!episodes.has(season)) {
                episodes.put(season, new JSONArray());
            }
            episodes.getJSONArray(season).put(new JSONObject().put("id", e.getString("id"))
                    .put("episode_num", e.optInt("episode", 1)).put("title", e.optString("title"))
                    .put("container_extension", e.optString("ext", "mp4")).put("season", e.optInt("season", 1)));
        }
        JSONArray seasons = new JSONArray();
        for (Iterator<String> it = episodes.keys(); it.hasNext(); ) {
            String season = it.next();
            seasons.put(new JSONObject().put("season_number", Integer.parseInt(season)).put("name", "Season " + season)
                    .put("episode_count", episodes.getJSONArray(season).length()));
        }
        return new JSONObject().put("seasons", seasons).put("info", series(show)).put("episodes", episodes);
    }

    /**
     * Only live channels are listed, and the type and output parameters are ignored, so every link
     * ends in .ts; get.php on a panel uses output to choose between ts and m3u8 links.
     */
    private String m3u(JSONObject data) throws JSONException {
        JSONObject account = data.getJSONObject("account");
        Map<String, String> groups = new HashMap<>();
        JSONArray cats = data.getJSONObject("categories").optJSONArray("live");
        for (int i = 0; cats != null && i < cats.length(); i++) {
            groups.put(cats.getJSONObject(i).getString("id"), cats.getJSONObject(i).getString("name"));
        }
        StringBuilder out = new StringBuilder("#EXTM3U\n");
        JSONArray live = data.optJSONArray("live");
        for (int i = 0; live != null && i < live.length(); i++) {
            JSONObject s = live.getJSONObject(i);
            out.append("#EXTINF:-1 tvg-id=\"").append(s.optString("epg")).append("\" tvg-name=\"")
                    .append(s.getString("name")).append("\" tvg-logo=\"").append(s.optString("logo"))
                    .append("\" group-title=\"").append(groups.getOrDefault(s.optString("category"), ""))
                    .append("\",").append(s.getString("name")).append('\n')
                    .append(url()).append("live/").append(account.getString("username")).append('/')
                    .append(account.getString("password")).append('/').append(s.getInt("id")).append(".ts\n");
        }
        return out.toString();
    }
}
