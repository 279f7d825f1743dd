// Stand-in for the Plex sign-in and media-server services the VOD settings reach through this client (sign-in
// services, not to be had here): every request is refused.
package app.net;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.vod.Category;
import app.vod.SearchResult;

public class HttpClient {

    public HttpClient(String method, String url, Context context) {
    }

    // The sign-in's answer: refused, so it holds no account and no token.
    public JSONObject getJson() {
        return new JSONObject();
    }

    // The servers of an account: none without a sign-in.
    public static List<SearchResult> fetchResults(String url) {
        return new ArrayList<>();
    }

    // A media server's libraries: the server refuses.
    public static List<Category> fetchCategories(String url, String key, boolean isVod) throws IOException {
        throw new IOException("Refused: " + url);
    }
}
