/*
 * Handles the series trailer list fetched by MoviesRefreshCallback with the same three-way routing
 * as the movie version. In direct mode the first trailer plays with true. With allTrailersChecked
 * set, a toast precedes playback with false, or a second toast appears when the list is empty.
 * Otherwise the list goes to processTrailers. Unlike the movie version, it logs only before
 * processTrailers, not in the direct path. Unsuccessful or failed calls show a toast ending with
 * the series title.
 */
package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.vod.TrailerItem;

import api.HttpClient;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class MoviesRefreshResponseCallback implements Callback<ResponseBody> {
    final MoviesRefreshCallback owner;

    MoviesRefreshResponseCallback(MoviesRefreshCallback callback) {
        owner = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                List<TrailerItem> trailers = HttpClient.parseTrailers(new JSONObject(response.body().string()));
                if (owner.playDirectly) {
                    if (!trailers.isEmpty())
                        owner.owner.playTrailer(trailers.get(0), true);
                } else {
                    if (owner.owner.allTrailersChecked) {
                        Toast.makeText(owner.owner.requireContext(), Interners$2.b("", 152), Toast.LENGTH_SHORT).show();
                        if (!trailers.isEmpty())
                            owner.owner.playTrailer(trailers.get(0), false);
                        else
                            Toast.makeText(owner.owner.requireContext(), Interners$2.b("", 5), Toast.LENGTH_SHORT).show();
                    } else {
                        // The logged value is the parsed list size; for example, three trailers
                        // append 3 to the message.
                        Logger.log(Interners$2.b("", 186) + trailers.size());
                        owner.owner.processTrailers(trailers);
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.owner.requireContext(), Interners$2.b("", 280) + owner.series.getTitleCopy(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(owner.owner.requireContext(), FirebaseInstanceId$1.b(-68, "") + owner.series.getTitleCopy(), Toast.LENGTH_SHORT).show();
    }
}
