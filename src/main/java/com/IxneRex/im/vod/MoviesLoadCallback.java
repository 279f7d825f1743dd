/*
 * First step of a two-request trailer lookup for a movie. A successful response body is parsed
 * into one TrailerItem. Its id and the fragment's shared lookupKey are used to request the trailer
 * list, and the reply goes to MoviesLoadResponseCallback. That second callback reads the fields
 * kept here (fragment, item and playDirectly) to decide whether to play or list trailers. An
 * unsuccessful or failed call shows a short toast ending with the item's title.
 */
package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage$2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.vod.TrailerItem;
import app.vod.VodItem;

import api.HttpClient;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.ApiService3;

class MoviesLoadCallback implements Callback<ResponseBody> {
    final MoviesFragment owner;
    final VodItem    vodItem;
    /**
     * This flag is only carried to the second callback, where true plays the first trailer at
     * once.
     */
    final boolean    playDirectly;
    final ApiService3 service;

    MoviesLoadCallback(MoviesFragment fragment, ApiService3 apiService, boolean direct, VodItem item) {
        owner = fragment;
        service = apiService;
        playDirectly = direct;
        vodItem = item;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // The body is read in full once. Read and JSON errors are caught below and only
                // printed, so neither a toast nor the follow-up request happens in that case.
                JSONObject jsonObject = new JSONObject(response.body().string());
                TrailerItem item = HttpClient.parseTrailer(jsonObject);

                service.fetchMovieTrailers(item.getId(), MoviesFragment.lookupKey).enqueue(new MoviesLoadResponseCallback(this));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.requireContext(), FirebaseStorage$2.b("", 134) + vodItem.getTitleValue(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(owner.requireContext(), FirebaseStorage$2.b("", 66) + vodItem.getTitleValue(), Toast.LENGTH_SHORT).show();
    }
}
