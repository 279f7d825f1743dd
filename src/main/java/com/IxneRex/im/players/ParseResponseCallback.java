/*
 * Handles the parseStream reply enqueued by ChannelResponseCallback: it logs the body, reads a url
 * from a nested JSON object, strips one substring and plays the result. With autoPlay the url goes
 * to openExternalPlayer with packageInfo, otherwise to playUrl. Unsuccessful replies, parse or IO
 * errors and call failures are only printed or ignored, so nothing is played then.
 */
package com.IxneRex.im.players;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import codec.StringDecoder;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import okhttp3.ResponseBody;

import java.io.IOException;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ParseResponseCallback implements Callback<ResponseBody>
{

    ParseResponseCallback(ChannelResponseCallback callback)
    {
        channelResponseCallback = callback;
    }

    @Override
    public void onResponse(final Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse)
    {
        if(apiResponse.isSuccessful())
        {
            try
            {
                ResponseBody response1 = apiResponse.body();
                String body = response1.string();
                int seed = AttributeContextProto$1.a();
                Logger.log((new StringBuilder(AttributeContextProto$1.b(1131, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 83, 44)))).append(body).toString());
                JSONObject jsonobject = new JSONObject(body);
                seed = AttributeContextProto$1.a();
                // A missing object key throws JSONException and ends the handler.
                JSONObject urlObject = jsonobject.getJSONObject(AttributeContextProto$1.b(298, seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 29) : ""));
                seed = AttributeContextProto$1.a();
                // A missing url key yields an empty string, which is still passed on for playback
                // after the replacement below.
                String url = urlObject.optString(AttributeContextProto$1.b(-35, seed * 4 % seed == 0 ? "" : Interners$2.b("", 22)));
                seed = AttributeContextProto$1.a();
                url = url.replace(AttributeContextProto$1.b(224, seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(44, "") : ""), "");
                if(channelResponseCallback.playerInfoCallback.autoPlay)
                {
                    channelResponseCallback.playerInfoCallback.playerActivity.openExternalPlayer(channelResponseCallback.playerInfoCallback.packageInfo, url, false);
                    return;
                } else
                {
                    channelResponseCallback.playerInfoCallback.playerActivity.playUrl(url);
                    return;
                }

            } catch (IOException | JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures of parseStream are ignored, leaving playback not started.
     */
    @Override
    public void onFailure(Call<ResponseBody> apiCall, Throwable throwable)
    {
    }

    /**
     * Set once by the constructor; the route back to autoPlay, packageInfo and playerActivity.
     */
    final ChannelResponseCallback channelResponseCallback;
}
