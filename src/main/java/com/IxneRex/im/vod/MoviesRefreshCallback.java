package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;

import app.vod.Series;
import app.vod.TrailerItem;

import client.HttpClient;

import http.ApiResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import service.ApiService3;

class MoviesRefreshCallback implements ApiCallback<ApiResponse> {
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
    public void onResponse(ApiCall<ApiResponse> call, ApiResult<ApiResponse> response) {
        if (response.isSuccessful()) {
            try {
                TrailerItem item = HttpClient.parseTrailer(new JSONObject(response.body().string()));
                service.fetchSeriesTrailers(item.getId(), MoviesFragment.lookupKey).enqueue(new MoviesRefreshResponseCallback(this));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.r0(), FirebaseStorage$2.b("", 236) + series.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(ApiCall<ApiResponse> call, Throwable throwable) {
        Toast.makeText(owner.r0(), AttributeContextProto$1.b(178, "") + series.getName(), Toast.LENGTH_SHORT).show();
    }
}
