package listeners;

import app.vod.UserSession;

import okhttp3.ResponseBody;
import retrofit2.Call;

// The Emby sign-in API as the VOD settings call it (its base URL, endpoint and parameter names are hidden in this
// source): the answer is the signed-in session (UserSession's AccessToken, User).
public interface ApiService {
    Call<UserSession> login(String username, String password);

    // A series of a library, by its title (SeriesActivityApple's sign-in goes on to it)
    Call<ResponseBody> getSeriesData(String libraryId, String title);
}
