/*
 * Handles the reply to a first stream request and chains a second request through the activity
 * held by the PlayerInfoCallback. When playerActivity.onCloseClick is set, it logs the reply body,
 * builds a url around setVideoTrackTextVisible and enqueues mediaSource2.parseStream with a
 * ParseResponseCallback. Otherwise it builds a channel string from currentUrl, channelName and
 * isSeries and enqueues fetchStream or fetchStreamWithKey with a FallbackResponseCallback. Both
 * follow-up callbacks reach the activity through this object's playerInfoCallback field.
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

import app.player.ApiConstants;

import okhttp3.ResponseBody;

import java.io.IOException;

import logging.Logger;

import listeners.ApiService2;

class ChannelResponseCallback implements Callback<ResponseBody>
{

    /**
     * Keeps the callback whose playerActivity supplies every request argument and receives the new
     * Call.
     */
    ChannelResponseCallback(PlayerInfoCallback playerinfocallback)
    {
        playerInfoCallback = playerinfocallback;
    }

    @Override
    public void onResponse(final Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse)
    {
        ApiService2 apiservice=null;
        String default_UA=null;
        String audioUrler = null;
        String subUrl=null;
        // The flag chooses which follow-up request is sent; the reply body is logged only on this
        // branch.
        if(playerInfoCallback.playerActivity.onCloseClick){
            try
            {
                ResponseBody response = apiResponse.isSuccessful() ? apiResponse.body() : apiResponse.errorBody();
                // string() reads the whole body; an IOException is printed and the follow-up
                // request below is still built.
                String body = response.string();
                int seed = Interners$2.a();
                Logger.log((new StringBuilder(Interners$2.b(seed * 3 % seed == 0 ? "" : Interners$2.b("", 47), 4))).append(body).toString());
            } catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }


            String url=null;
            String url2=null;
            // These values are read from the activity when the reply arrives, so they reflect its
            // state at that moment.
            apiservice = playerInfoCallback.playerActivity.mediaSource2;
            subUrl = playerInfoCallback.playerActivity.setSubtitlesTextVisible;
            default_UA= playerInfoCallback.playerActivity.defaultHost;
            audioUrler= playerInfoCallback.playerActivity.setAudioTextVisible;
            url2 = playerInfoCallback.playerActivity.currentSubtitle;
            int seed = Interners$2.a();
            // The url is built as a prefix from Interners$2.b, then setVideoTrackTextVisible, then
            // a suffix from Interners$2.b.
            url = Interners$2.b(seed * 4 % seed != 0 ? StringDecoder.decode("", 37, 53) : "", 120);
            url = (new StringBuilder(url)).append(playerInfoCallback.playerActivity.setVideoTrackTextVisible)
                    .append(Interners$2.b((seed = Interners$2.a()) * 5 % seed != 0 ? FirebaseStorage$2.b("", 37) : "", 196)).toString();
            // setCallback stores the new Call on the activity and the next line enqueues it
            // through the activity's callback field, so the two steps must stay in this order.
            playerInfoCallback.playerActivity.setCallback(apiservice.parseStream(subUrl, default_UA, audioUrler, url2, url));
            playerInfoCallback.playerActivity.callback.enqueue(new ParseResponseCallback(this));

        }
        else {
            // Starts from currentUrl; the checks below may replace it or wrap it.
            String channel =playerInfoCallback.playerActivity.currentUrl;
            int seed = Interners$2.a();
            Logger.log((new StringBuilder(Interners$2.b(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 68, 123), 4))).append(channel).toString());

            // For a non-series item whose setExternalPlayerTextVisible contains one marker and
            // whose currentUrl lacks another, the channel is rebuilt from channelName, dropping
            // currentUrl entirely.
            if (!playerInfoCallback.playerActivity.isSeries &&
                    playerInfoCallback.playerActivity.setExternalPlayerTextVisible.contains(Interners$2.b((seed = Interners$2.a()) * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 20), 44)) &&
                    !playerInfoCallback.playerActivity.currentUrl.contains(Interners$2.b((seed = Interners$2.a()) * 4 % seed == 0 ? "" : Interners$2.b("", 33), 238))) {
                seed = Interners$2.a();
                channel = (new StringBuilder(Interners$2.b(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 42, 123), 106)))
                        .append(playerInfoCallback.playerActivity.channelName)
                        .append(Interners$2.b((seed = Interners$2.a()) * 5 % seed == 0 ? "" : FirebaseInstanceId$1.b(45, ""), 945))
                        .toString();
            }

            // A series item skips the check above and instead gets a prefix and a suffix around
            // the channel.
            if (playerInfoCallback.playerActivity.isSeries) {
                seed = Interners$2.a();
                channel = (new StringBuilder(Interners$2.b(seed * 3 % seed != 0 ? Interners$2.b("", 79) : "", 308))).append(channel).toString();
                seed = Interners$2.a();
                channel = (new StringBuilder(channel)).append(Interners$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(114, "") : "", 209)).toString();
            }
            seed = Interners$2.a();
            Logger.log((new StringBuilder(Interners$2.b(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 81), 116))).append(channel).toString());
            // ApiConstants.useApiKey picks the variant that also passes ApiConstants.apiKey; the
            // other five arguments are the same in both calls.
            if(ApiConstants.useApiKey)
                playerInfoCallback.playerActivity.setCallback(playerInfoCallback.playerActivity.mediaSource2.fetchStreamWithKey(playerInfoCallback.playerActivity.setSubtitlesTextVisible, playerInfoCallback.playerActivity.defaultHost,playerInfoCallback.playerActivity.setAudioTextVisible, playerInfoCallback.playerActivity.currentSubtitle,channel, ApiConstants.apiKey));
            else
                playerInfoCallback.playerActivity.setCallback(playerInfoCallback.playerActivity.mediaSource2.fetchStream(playerInfoCallback.playerActivity.setSubtitlesTextVisible,playerInfoCallback.playerActivity.defaultHost,playerInfoCallback.playerActivity.setAudioTextVisible, playerInfoCallback.playerActivity.currentSubtitle,channel));



            playerInfoCallback.playerActivity.callback.enqueue(new FallbackResponseCallback(this));
        }
    }

    /**
     * A failed first request is dropped silently, so no follow-up request is made and nothing is
     * played.
     */
    @Override
    public void onFailure(Call<ResponseBody> apiCall, Throwable throwable)
    {
    }

    /**
     * Shared with both follow-up callbacks, which read autoPlay, packageInfo, isEpisodeSubtitle
     * and playerActivity through it.
     */
    final PlayerInfoCallback playerInfoCallback;
}
