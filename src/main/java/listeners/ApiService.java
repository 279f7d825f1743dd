package listeners;

import app.vod.UserSession;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

// The Emby sign-in API as the VOD settings call it (its base URL, endpoint and parameter names are hidden in this
// source): the answer is the signed-in session (UserSession's AccessToken, User).
public interface ApiService {
    Call<UserSession> login(String username, String password);

    // A series of a library, by its title (SeriesActivityApple's sign-in goes on to it)
    Call<ResponseBody> getSeriesData(String libraryId, String title);

    // A Stalker portal (SeriesAdapter2, SeriesAppleAdapter): an action ("load" answers the token and random key in
    // "js"), the key sealed with that random key and a timestamp, and a category's page of items; the token is sent
    // as the Authorization header. The code names only the action "load": the other names are this build's.
    @GET("{endpoint}")
    Call<ResponseBody> request(@Path(value = "endpoint", encoded = true) String endpoint, @Query("device_id") String deviceId,
                               @Query("user_id") String userId, @Query("action") String action);

    @GET("{endpoint}?action=authorize")
    Call<ResponseBody> authorize(@Path(value = "endpoint", encoded = true) String endpoint, @Query("device_id") String deviceId,
                                 @Query("user_id") String userId, @Header("Authorization") String token,
                                 @Query("key") String key, @Query("timestamp") String timestamp);

    @GET("{endpoint}?action=get_page")
    Call<ResponseBody> fetchPage(@Path(value = "endpoint", encoded = true) String endpoint, @Query("device_id") String deviceId,
                                 @Query("user_id") String userId, @Header("Authorization") String token,
                                 @Query("p") String page, @Query("category") String category);
}
