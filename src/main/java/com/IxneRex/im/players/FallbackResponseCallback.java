/*
 * Turns the reply of fetchStream or fetchStreamWithKey into a playable url and hands it to the
 * activity. It reads a url string from one nested JSON object and a replacement target from
 * another. It then rewrites the url using a JSON document Base64-decoded from the activity's
 * currentUrl. The result goes to openExternalPlayer when autoPlay is set, otherwise to playUrl.
 * Unsuccessful replies, IO errors and call failures end without playing anything.
 */
package com.IxneRex.im.players;

import android.util.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import app.player.ApiConstants;

import okhttp3.ResponseBody;

import java.io.IOException;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class FallbackResponseCallback implements Callback<ResponseBody>
{

    /**
     * Reaches the activity and the play options through the ChannelResponseCallback's
     * playerInfoCallback.
     */
    FallbackResponseCallback(ChannelResponseCallback callback)
    {
        channelResponseCallback = callback;
    }

    @Override
    public void onResponse(final Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse)
    {
        // Non-2xx replies are dropped without logging or any fallback.
        if(apiResponse.isSuccessful())
        {
            try
            {
                ResponseBody response1 = apiResponse.body();
                String body = response1.string();
                int seed = AttributeContextProto$1.a();
                Logger.log((new StringBuilder(AttributeContextProto$1.b(278, seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(38, "")))).append(body).toString());
                JSONObject jsonobject = new JSONObject(body);
                seed = AttributeContextProto$1.a();
                // getJSONObject throws JSONException when its key is absent, sending control to
                // the catch that plays currentUrl unchanged; the optString below yields an empty
                // string instead.
                JSONObject urlObject = jsonobject.getJSONObject(AttributeContextProto$1.b(228, seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(57, "")));
                seed = AttributeContextProto$1.a();
                String url_s = urlObject.optString(AttributeContextProto$1.b(322, seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(10, "")));

                // An empty url shows the server selection dialog with ApiConstants.emptyUrlMessage
                // and, unless isEpisodeSubtitle is set, asks the activity again through
                // requestStream(true, autoPlay, packageInfo).
                if(url_s.isEmpty()){
                    channelResponseCallback.playerInfoCallback.playerActivity.show_server_selection_diag(ApiConstants.emptyUrlMessage);
                    if(!channelResponseCallback.playerInfoCallback.isEpisodeSubtitle)
                        channelResponseCallback.playerInfoCallback.playerActivity.requestStream(true, channelResponseCallback.playerInfoCallback.autoPlay, channelResponseCallback.playerInfoCallback.packageInfo);
                    return;
                }
                seed = AttributeContextProto$1.a();
                // jsonobject is reassigned to a nested object, so later lookups no longer see the
                // top-level reply.
                jsonobject = jsonobject.getJSONObject(AttributeContextProto$1.b(262, seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(88, "")));
                seed = AttributeContextProto$1.a();
                String replace_this_url = jsonobject.optString(AttributeContextProto$1.b(174, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 123)));

                seed = AttributeContextProto$1.a();
                url_s = url_s.replace(AttributeContextProto$1.b(3009, seed * 2 % seed != 0 ? Interners$2.b("", 34) : ""), "");
                // This block is best effort: any exception is printed and url_s keeps whatever
                // replacements were already applied.
                try {

                    // Starts empty so a Base64 failure leaves no bytes; the resulting empty text
                    // makes new JSONObject throw, and url_s is played with only the earlier
                    // replacement.
                    byte[] data = new byte[0];
                    try {
                        data = Base64.decode(channelResponseCallback.playerInfoCallback.playerActivity.currentUrl, Base64.DEFAULT);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    seed = AttributeContextProto$1.a();
                    String text = new String(data, AttributeContextProto$1.b(210, seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(31, "")));

                    JSONObject sJson = new JSONObject(text);
                    seed = AttributeContextProto$1.a();
                    // With a missing key the default empty string is used, so the replacement
                    // target is simply removed from url_s.
                    String m3uPart = sJson.optString(AttributeContextProto$1.b(324, seed * 2 % seed != 0 ? Interners$2.b("", 17) : ""), "");
                    // If replace_this_url is empty, String.replace inserts m3uPart before every
                    // character and at the end, e.g. "ab" with "x" becomes "xaxbx".
                    url_s = url_s.replace(replace_this_url, m3uPart);
                    // lastIndexOf of an empty string returns the length, so final_url_start equals
                    // the whole replace_this_url and the next line removes any copies still left.
                    String final_url_start = replace_this_url.substring(0, replace_this_url.lastIndexOf(""));
                    url_s = url_s.replace(final_url_start, "");

                    seed = AttributeContextProto$1.a();
                    url_s = url_s.replace(AttributeContextProto$1.b(270, seed * 3 % seed != 0 ? Interners$2.b("", 45) : ""), "");
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(channelResponseCallback.playerInfoCallback.autoPlay)
                {
                    channelResponseCallback.playerInfoCallback.playerActivity.openExternalPlayer(channelResponseCallback.playerInfoCallback.packageInfo, url_s, false);
                    return;
                } else
                {
                    channelResponseCallback.playerInfoCallback.playerActivity.playUrl(url_s);
                    return;
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
                // An unparsable response falls back to playing the original url
                if(channelResponseCallback.playerInfoCallback.autoPlay)
                {
                    channelResponseCallback.playerInfoCallback.playerActivity.openExternalPlayer(channelResponseCallback.playerInfoCallback.packageInfo, channelResponseCallback.playerInfoCallback.playerActivity.currentUrl, false);
                } else
                {
                    channelResponseCallback.playerInfoCallback.playerActivity.playUrl(channelResponseCallback.playerInfoCallback.playerActivity.currentUrl);
                }
            } catch (IOException e)
            {
                // A failure while reading the body is only printed; nothing is played.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> apiCall, Throwable throwable)
    {
    }

    /**
     * Set once by the constructor; the only route back to the activity and play options.
     */
    final ChannelResponseCallback channelResponseCallback;
}
