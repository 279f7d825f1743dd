// Stand-in for the trailer database the movies screen asks (listeners.ApiService3), a server that can't be had here:
// it serves on loopback from a catalog, checks the key, finds a title by name and lists its videos.
// Catalog (JSON): {"key", "movie": [{"id", "name", "videos": [{"name", "site", "url"}]}], "tv": [...]}
// search/<movie|tv>?api_key&query -> {"results": [{"id", "name"}]}; <movie|tv>/<id>/videos?api_key -> {"id", "results": videos}
package trailers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrailerServer implements AutoCloseable {

    private final HttpServer server;
    private final JSONObject catalog;

    public TrailerServer(String catalog) throws IOException, JSONException {
        this.catalog = new JSONObject(catalog);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            if (!catalog.getString("key").equals(params.get("api_key"))) {
                code = 401;
                body = new JSONObject().put("status_message", "Invalid API key").toString();
            } else if (path.length == 2 && path[0].equals("search")) {
                JSONArray results = new JSONArray();
                JSONArray titles = catalog.optJSONArray(path[1]);
                for (int i = 0; titles != null && i < titles.length(); i++) {
                    JSONObject title = titles.getJSONObject(i);
                    // Only a title whose whole name equals the query, ignoring case, is found,
                    // whereas the real search also matches parts of names; each result holds just
                    // the id and the name, with no paging fields.
                    if (title.getString("name").equalsIgnoreCase(params.get("query"))) {
                        results.put(new JSONObject().put("id", title.getLong("id")).put("name", title.getString("name")));
                    }
                }
                body = new JSONObject().put("results", results).toString();
            } else if (path.length == 3 && path[2].equals("videos") && catalog.has(path[0])) {
                JSONObject found = null;
                JSONArray titles = catalog.getJSONArray(path[0]);
                for (int i = 0; i < titles.length(); i++) {
                    if (String.valueOf(titles.getJSONObject(i).getLong("id")).equals(path[1])) {
                        found = titles.getJSONObject(i);
                    }
                }
                code = found == null ? 404 : 200;
                body = found == null ? "{}" : new JSONObject().put("id", found.getLong("id")).put("results", found.getJSONArray("videos")).toString();
            } else {
                code = 404;
                // An unknown path gets an empty object, with no status message like the one the
                // real service sends with its 404.
                body = "{}";
            }
        } catch (JSONException e) {
            code = 500;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
