package api;

import android.content.Context;

import org.json.JSONArray;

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

    public List<Object> parseList(String response) throws Exception {
        JSONArray array = new JSONArray(response);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.get(i));
        }
        return items;
    }
}
