package listeners;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

// The trailer database's API (MoviesFragment.trailerServer, key MoviesFragment.lookupKey): a movie or series looked
// up by name answers its id; the id answers its trailer videos. The code does not name its paths: these are the
// stand-in's (stubs/trailers/TrailerServer).
public interface ApiService3 {

    @GET("search/movie")
    Call<ResponseBody> searchMovie(@Query("api_key") String key, @Query("query") String name);

    @GET("search/tv")
    Call<ResponseBody> searchSeries(@Query("api_key") String key, @Query("query") String name);

    @GET("movie/{id}/videos")
    Call<ResponseBody> fetchMovieTrailers(@Path("id") long id, @Query("api_key") String key);

    @GET("tv/{id}/videos")
    Call<ResponseBody> fetchSeriesTrailers(@Path("id") long id, @Query("api_key") String key);
}
