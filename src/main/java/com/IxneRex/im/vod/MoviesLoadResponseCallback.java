/*
 * Second step of the movie trailer lookup, handling the list request started by MoviesLoadCallback
 * and reaching the fragment through that callback's owner field. A successful body is parsed into
 * a list of trailers and routed one of three ways. In direct mode the first trailer is played;
 * when the fragment's allTrailersChecked flag is set, a toast is shown and then the first trailer
 * is played; otherwise the whole list goes to processTrailers. Unsuccessful responses and failures
 * show a toast ending with the movie title.
 */
package com.IxneRex.im.vod;

import android.widget.Toast;

import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage$2;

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

class MoviesLoadResponseCallback implements Callback<ResponseBody> {
    final MoviesLoadCallback owner;

    MoviesLoadResponseCallback(MoviesLoadCallback callback) {
        owner = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                List<TrailerItem> trailers = HttpClient.parseTrailers(jsonObject);
                if (owner.playDirectly) {
                    Logger.log(Interners$2.b("", 855));
                    // In direct mode an empty list does nothing, and no message is shown.
                    if (!trailers.isEmpty())
                        owner.owner.playTrailer(trailers.get(0), true);
                } else {
                    // The flag is read from the fragment when the response arrives, so its value
                    // at that moment chooses the branch, not its value when the request was sent.
                    if (owner.owner.allTrailersChecked) {
                        Toast.makeText(owner.owner.requireContext(), Interners$2.b("", 172), Toast.LENGTH_SHORT).show();
                        // Playback is passed false here, the only difference from the direct path,
                        // and an empty list shows a second toast instead.
                        if (!trailers.isEmpty())
                            owner.owner.playTrailer(trailers.get(0), false);
                        else
                            Toast.makeText(owner.owner.requireContext(), Interners$2.b("", 84), Toast.LENGTH_SHORT).show();
                    } else {
                        // processTrailers receives the parsed list unchanged, even when it is
                        // empty.
                        owner.owner.processTrailers(trailers);
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(owner.owner.requireContext(), Interners$2.b("", 77) + owner.vodItem.getTitleValue(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(owner.owner.requireContext(), FirebaseStorage$2.b("", 62) + owner.vodItem.getTitleValue(), Toast.LENGTH_SHORT).show();
    }
}
