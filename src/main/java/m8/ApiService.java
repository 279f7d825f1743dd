package m8;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

// Fetches a playlist or guide file by its full address (PlaybackController, ImportCallback).
public interface ApiService {

    @GET
    Call<ResponseBody> getPlaylist(@Url String url);
}
