package app.settings;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import app.vod.UserSession;
import listeners.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The answer of the Emby sign-in (VodSettingsPanel.searchEmby): the request that lists the account's servers after it
// is not in the code, so an answer of either kind ends the search's progress.
class EmbyLoginCallback implements Callback<UserSession> {
    private final ProgressBar progressBar;

    EmbyLoginCallback(VodSettingsPanel panel, ApiService apiService, String username, String password, List[] results,
                      ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(Call<UserSession> call, Response<UserSession> response) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<UserSession> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
    }
}
