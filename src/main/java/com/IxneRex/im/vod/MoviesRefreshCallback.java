/*
 * Series counterpart of MoviesLoadCallback. A successful response is parsed into one TrailerItem,
 * and its id, with MoviesFragment.lookupKey, fetches the series trailer list through
 * fetchSeriesTrailers. That reply goes to MoviesRefreshResponseCallback, which reads the fragment,
 * the Series and the playDirectly flag kept here. Unsuccessful or failed calls show a toast ending
 * with the series' getTitleCopy value, while read and parse errors are only printed.
 */
package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.vod.Series;
import app.vod.TrailerItem;

import api.HttpClient;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.ApiService3;

class MoviesRefreshCallback implements Callback<ResponseBody> {
    final MoviesFragment owner;
    final Series series;
    final boolean    playDirectly;
    final ApiService3 service;

    MoviesRefreshCallback(MoviesFragment fragment, ApiService3 apiService, boolean direct, Series item) {
        owner = fragment;
        service = apiService;
        playDirectly = direct;
        series = item;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                TrailerItem item = HttpClient.parseTrailer(new JSONObject(response.body().string()));
                // The second request is sent only when parsing succeeds; an exception above skips
                // it without any message.
                service.fetchSeriesTrailers(item.getId(), MoviesFragment.lookupKey).enqueue(new MoviesRefreshResponseCallback(this));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.requireContext(), FirebaseStorage$2.b("", 236) + series.getTitleCopy(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(owner.requireContext(), AttributeContextProto$1.b(178, "") + series.getTitleCopy(), Toast.LENGTH_SHORT).show();
    }
}
