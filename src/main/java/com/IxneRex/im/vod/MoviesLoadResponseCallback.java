package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage$2;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResult;

import app.vod.TrailerItem;

import client.HttpClient;

import http.ApiResponse;

import java.io.IOException;
import java.util.List;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class MoviesLoadResponseCallback implements ApiCallback<ApiResponse> {
    final MoviesLoadCallback owner;

    MoviesLoadResponseCallback(MoviesLoadCallback callback) {
        owner = callback;
    }

    @Override
    public void onResponse(ApiCall<ApiResponse> call, ApiResult<ApiResponse> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                List<TrailerItem> trailers = HttpClient.parseTrailers(jsonObject);
                if (owner.playDirectly) {
                    Logger.log(Interners$2.b("", 855));
                    if (!trailers.isEmpty())
                        owner.owner.playTrailer(trailers.get(0), true);
                } else {
                    if (owner.owner.allTrailersChecked) {
                        Toast.makeText(owner.owner.r0(), Interners$2.b("", 172), Toast.LENGTH_SHORT).show();
                        if (!trailers.isEmpty())
                            owner.owner.playTrailer(trailers.get(0), false);
                        else
                            Toast.makeText(owner.owner.r0(), Interners$2.b("", 84), Toast.LENGTH_SHORT).show();
                    } else {
                        owner.owner.processTrailers(trailers);
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.owner.r0(), Interners$2.b("", 77) + owner.vodItem.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(ApiCall<ApiResponse> call, Throwable throwable) {
        Toast.makeText(owner.owner.r0(), FirebaseStorage$2.b("", 62) + owner.vodItem.getName(), Toast.LENGTH_SHORT).show();
    }
}
