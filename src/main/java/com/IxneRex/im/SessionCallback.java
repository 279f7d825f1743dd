/*
 * Retrofit callback for the session request that starts the series flow. On a 2xx response it
 * stores the session's access token and then its local user id on the SeriesActivityApple. If the
 * activity's libraryId and episodeTitle are both non-empty, it requests series data and hands the
 * reply to EpisodeCallback. If either is empty, it shows an alert instead. A non-2xx status shows
 * an alert. A transport failure logs a prefix plus throwable.toString() through Logger.
 */
package com.IxneRex.im;

import app.vod.UserSession;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import listeners.ApiService;

import logging.Logger;

import obfuscated.StringDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SessionCallback
    implements Callback<UserSession>
{

    /**
     * Shared with EpisodeCallback, which reaches the activity only through this field.
     */
    final SeriesActivityApple activity;

    SessionCallback(SeriesActivityApple seriesactivityapple)
    {
        activity = seriesactivityapple;
    }

    @Override
    public void onResponse(Call<UserSession> apicall, Response<UserSession> apiresponse)
    {
        if(apiresponse.isSuccessful())
        {
            UserSession body = apiresponse.body();
            int parsed = Integer.parseInt("0");
            SessionCallback callback = null;
            int step;
            UserSession usersession;
            SeriesActivityApple seriesactivityapple;
            String s;
            // parsed is 0, so usersession is the response body and step is 14. A null body would
            // throw at getAccessToken.
            if(parsed != 0)
            {
                step = 10;
                usersession = null;
                seriesactivityapple = null;
                s = null;
            } else
            {
                usersession = body;
                seriesactivityapple = activity;
                s = usersession.getAccessToken();
                step = 14;
            }
            // step is 14, so the token is stored first and s is then reused for the local user id
            // set just below.
            if(step != 0)
            {
                seriesactivityapple.setAccessToken(s);
                seriesactivityapple = activity;
                s = usersession.getLocalUserId();
            }
            seriesactivityapple.setLocalUserId(s);
            // Both fields must be non-null for isEmpty() to run. If either is empty, the request
            // is skipped and an alert is shown.
            if(!activity.libraryId.isEmpty() && !activity.episodeTitle.isEmpty())
            {
                SeriesActivityApple seriesactivityapple1 = activity;
                ApiService apiservice;
                String s1;
                if(Integer.parseInt("0") != 0)
                {
                    apiservice = null;
                    s1 = null;
                } else
                {
                    apiservice = seriesactivityapple1.apiService;
                    s1 = activity.libraryId;
                    callback = this;
                }
                // callback is this after the else branch, so episodeTitle comes from this
                // activity. EpisodeCallback receives this callback so it can reach the same
                // activity.
                apiservice.getSeriesData(s1, callback.activity.episodeTitle).enqueue(new EpisodeCallback(this));
            } else
            {
                SeriesActivityApple seriesactivityapple1 = activity;
                int seed = FirebaseStorage$2.a();
                // Both alert texts come from FirebaseStorage$2.b, using keys 1457 and 168.
                String s1 = FirebaseStorage$2.b((seed * 4) % seed != 0 ? FirebaseInstanceId$1.b(105, "") : "", 1457);
                int seed2 = FirebaseStorage$2.a();
                seriesactivityapple1.showAlert(s1, FirebaseStorage$2.b((seed2 * 5) % seed2 != 0 ? AttributeContextProto$1.b(68, "") : "", 168), true);
            }
        } else
        {
            SeriesActivityApple seriesactivityapple = activity;
            int seed = FirebaseStorage$2.a();
            String s = FirebaseStorage$2.b((seed * 4) % seed == 0 ? "" : StringDecoder.decode("", 34, 29), 1395);
            int seed2 = FirebaseStorage$2.a();
            String s1 = (seed2 * 4) % seed2 == 0 ? "" : Interners$2.b("", 31);
            int part1 = 12;
            int part2 = 69;
            int part3;
            // parseInt("0") is 0, so part3 is 81 and the key passed below is 69 + (81 + 12) = 162.
            if(Integer.parseInt("0") != 0)
            {
                part3 = 1;
                part1 = 0;
                part2 = 12;
            } else
            {
                part3 = 81;
            }
            seriesactivityapple.showAlert(s, FirebaseStorage$2.b(s1, part2 + (part3 + part1)), true);
        }
    }

    @Override
    public void onFailure(Call<UserSession> apicall, Throwable throwable)
    {
        StringBuilder builder = new StringBuilder();
        int seed = FirebaseInstanceId$1.a();
        String s = FirebaseInstanceId$1.b(43, (seed * 5) % seed != 0 ? FirebaseInstanceId$1.b(120, "") : "");
        int parsed = Integer.parseInt("0");
        StringBuilder builder1 = null;
        int step;
        String s1;
        String s2;
        // parsed is 0, so s2 becomes the prefix followed by throwable.toString(), and step 11 lets
        // it be logged below.
        if(parsed != 0)
        {
            step = 12;
            s1 = "";
            s2 = null;
        } else
        {
            s2 = builder.append(s).append(throwable.toString()).toString();
            s1 = "";
            step = 11;
        }
        int base = 0;
        SeriesActivityApple seriesactivityapple;
        if(step != 0)
        {
            Logger.log(s2);
            seriesactivityapple = activity;
            s1 = "";
        } else
        {
            seriesactivityapple = null;
        }
        int part1;
        int part2;
        int part3;
        int part4;
        if(Integer.parseInt(s1) != 0)
        {
            part1 = 0;
            part2 = 0;
            part3 = 0;
            part4 = 0;
        } else
        {
            part1 = 106;
            part2 = 106;
            part3 = 38;
            part4 = 38;
        }
        // With the else values, the key is 106 + (38 + (38 + 106)) = 288.
        int key = part2 + (part4 + (part3 + part1));
        int seed2 = FirebaseInstanceId$1.a();
        String s3 = FirebaseInstanceId$1.b(key, (seed2 * 5) % seed2 != 0 ? StringDecoder.decode("", 17, 85) : "");
        int step2;
        int offset;
        if(Integer.parseInt("0") != 0)
        {
            step2 = 4;
            offset = 0;
        } else
        {
            builder1 = new StringBuilder();
            base = 122;
            step2 = 13;
            offset = 21;
        }
        // With step2 13, base 122 and offset 21, key2 is 122 + (21 + (122 + 21)) = 286.
        int key2 = step2 != 0 ? base + (offset + (base + 21)) : 1;
        int seed3 = FirebaseInstanceId$1.a();
        seriesactivityapple.showAlert(s3, builder1.append(FirebaseInstanceId$1.b(key2, (seed3 * 5) % seed3 != 0 ? FirebaseInstanceId$1.b(40, "") : "")).append(throwable.getMessage()).toString(), true);
    }
}
