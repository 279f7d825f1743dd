package listeners;

import okhttp3.ResponseBody;
import retrofit2.Call;

// The stream server's API as the player asks it for a channel's stream (its endpoints and parameter names are hidden
// in this source).
public interface ApiService2 {
    Call<ResponseBody> requestChannel(String first, String second, String third, String fourth);

    Call<ResponseBody> parseStream(String first, String userAgent, String third, String fourth, String url);

    Call<ResponseBody> fetchStream(String first, String userAgent, String third, String fourth, String channel);

    Call<ResponseBody> fetchStreamWithKey(String first, String userAgent, String third, String fourth, String channel,
                                          String apiKey);
}
