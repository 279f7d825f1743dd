/*
 * Declares Retrofit calls to the single endpoint player_api.php, resolved against the base URL the
 * Retrofit instance is built with. Every call sends the username and password: as query parameters
 * for the GET calls, and as form fields for the one POST. Each call returns the raw response body
 * for the caller to parse.
 */
package api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

// The Xtream Codes player API (player_api.php), as XtreamClient calls it.
public interface XtreamService {

    @GET("player_api.php")
    Call<ResponseBody> getAction(@Query("username") String username, @Query("password") String password,
                                 @Query("action") String action);

    /**
     * The only call that sends no action parameter.
     */
    @GET("player_api.php")
    Call<ResponseBody> getAccountInfo(@Query("username") String username, @Query("password") String password);

    /**
     * Sends the id as series_id whatever the action; getVodInfo is the variant that sends it as
     * vod_id.
     */
    @GET("player_api.php")
    Call<ResponseBody> getActionWithId(@Query("username") String username, @Query("password") String password,
                                       @Query("action") String action, @Query("series_id") String id);

    @GET("player_api.php")
    Call<ResponseBody> getVodInfo(@Query("username") String username, @Query("password") String password,
                                  @Query("action") String action, @Query("vod_id") String id);

    /**
     * Takes the same parameters as getActionWithId, but sends them form-encoded in a POST body
     * instead of in the URL.
     */
    @FormUrlEncoded
    @POST("player_api.php")
    Call<ResponseBody> postActionWithId(@Field("username") String username, @Field("password") String password,
                                        @Field("action") String action, @Field("series_id") String id);
}
