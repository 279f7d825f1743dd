package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage$2;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;

import app.vod.TrailerItem;
import app.vod.VodItem;

import client.HttpClient;

import http.ApiResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import service.ApiService3;

class MoviesLoadCallback implements ApiCallback<ApiResponse> {
    final MoviesFragment owner;
    final VodItem    vodItem;
    final boolean    playDirectly;
    final ApiService3 service;

    MoviesLoadCallback(MoviesFragment fragment, ApiService3 apiService, boolean direct, VodItem item) {
        owner = fragment;
        service = apiService;
        playDirectly = direct;
        vodItem = item;
    }

    @Override
    public void onResponse(ApiCall<ApiResponse> call, ApiResult<ApiResponse> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                TrailerItem item = HttpClient.parseTrailer(jsonObject);

                service.fetchMovieTrailers(item.getId(), MoviesFragment.lookupKey).enqueue(new MoviesLoadResponseCallback(this));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.r0(), FirebaseStorage$2.b("", 134) + vodItem.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(ApiCall<ApiResponse> call, Throwable throwable) {
        Toast.makeText(owner.r0(), FirebaseStorage$2.b("", 66) + vodItem.getName(), Toast.LENGTH_SHORT).show();
    }
}
