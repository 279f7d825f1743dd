package l8;

import okhttp3.ResponseBody;
import retrofit2.Call;

// The subtitle search service the player asks (its endpoint and parameter names are hidden in this source).
public interface SubtitleApiService {
    Call<ResponseBody> searchEpisodeSubtitles(String title, int season, int episode, String language);

    Call<ResponseBody> searchSubtitles(String title, String language);
}
