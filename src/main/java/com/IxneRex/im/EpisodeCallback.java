/*
 * Retrofit callback that SessionCallback enqueues for the series-data request. On a 2xx response a
 * try block parses the body as JSON, works out a key, calls setSeriesData on the
 * SeriesActivityApple held by that SessionCallback and then starts the activity's LoadTask. Any
 * exception in that block is printed and swallowed, so LoadTask is not started and no alert
 * appears. On a non-2xx status or a transport failure, it shows an alert on the same activity
 * instead.
 */
package com.IxneRex.im;

import okhttp3.ResponseBody;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import api.HttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EpisodeCallback
    implements Callback<ResponseBody>
{

    /**
     * Owner whose activity field is the target of every outcome here, whether parsed data or an
     * alert.
     */
    final SessionCallback sessionCallback;

    EpisodeCallback(SessionCallback sessioncallback)
    {
        sessionCallback = sessioncallback;
    }

    @Override
    public void onResponse(Call<ResponseBody> apicall, Response<ResponseBody> apiresponse)
    {
        boolean success = apiresponse.isSuccessful();
        JSONObject jsonobject = null;
        SeriesActivityApple seriesactivityapple = null;
        int fallbackKey = 1;
        if(success)
        {
            try
            {
                SessionCallback callback = sessionCallback;
                int step;
                SeriesActivityApple seriesactivityapple1;
                String s;
                // parseInt("0") is 0, so the else branch runs: it takes the activity, reads the
                // body and sets step to 15.
                if(Integer.parseInt("0") != 0)
                {
                    step = 8;
                    seriesactivityapple1 = null;
                    s = "";
                } else
                {
                    seriesactivityapple1 = callback.activity;
                    jsonobject = new JSONObject(apiresponse.body().string());
                    s = "";
                    step = 15;
                }
                int part2 = 45;
                int part3;
                int part4;
                int part5;
                boolean flag;
                // step is 15 here, so the part values are set and flag stays false for
                // parseSeriesData.
                if(step != 0)
                {
                    part3 = 118;
                    s = "";
                    part4 = 118;
                    part5 = 45;
                    flag = false;
                } else
                {
                    part3 = 0;
                    part4 = 0;
                    part2 = 0;
                    part5 = 0;
                    flag = true;
                }
                int key = Integer.parseInt(s) == 0 ? part4 + (part2 + part3 + part5) : fallbackKey;
                int seed = AttributeContextProto$1.a();
                seriesactivityapple1.setSeriesData(HttpClient.parseSeriesData(jsonobject, flag, AttributeContextProto$1.b(key, (seed * 4) % seed == 0 ? "" : AttributeContextProto$1.b(17, ""))));
                // LoadTask is an inner class of the activity, hence the qualified new. It is run
                // with no arguments only after setSeriesData has returned.
                sessionCallback.activity.new LoadTask().execute(new String[0]);
            }
            catch(Exception exception)
            {
                // Catches body-reading, JSON and runtime errors from the whole block. They are
                // only printed, so the user gets no feedback on this path.
                exception.printStackTrace();
            }
        } else
        {
            SessionCallback callback = sessionCallback;
            int key;
            int seed;
            // parseInt("0") is 0, so the activity is taken and the key is 2173. The alert below
            // therefore has a non-null target.
            if(Integer.parseInt("0") != 0)
            {
                key = 1;
                seed = 1;
            } else
            {
                seriesactivityapple = callback.activity;
                key = 2173;
                seed = AttributeContextProto$1.a();
            }
            // The second argument to b is the empty string whenever (seed*5)%seed is zero.
            String s = AttributeContextProto$1.b(key, (seed * 5) % seed != 0 ? FirebaseStorage$2.b("", 13) : "");
            int seed2 = AttributeContextProto$1.a();
            seriesactivityapple.showAlert(s, AttributeContextProto$1.b(-59, (seed2 * 3) % seed2 == 0 ? "" : Interners$2.b("", 84)), true);
        }
    }

    /**
     * Transport failure with no HTTP response. The alert body is a prefix followed by
     * throwable.getMessage(), and StringBuilder appends "null" when that message is null.
     */
    @Override
    public void onFailure(Call<ResponseBody> apicall, Throwable throwable)
    {
        SeriesActivityApple seriesactivityapple = sessionCallback.activity;
        int seed = Interners$2.a();
        String s;
        if((seed * 5) % seed == 0)
            s = "";
        else
            s = AttributeContextProto$1.b(86, "");
        int key = 52;
        int offset;
        int step;
        // parseInt("0") is 0, so step is 3, key is 114 and offset is 218. The alert title is
        // therefore built with 114 + 218 = 332.
        if(Integer.parseInt("0") != 0)
        {
            offset = 1;
            step = 6;
        } else
        {
            step = 3;
            key = 114;
            offset = 218;
        }
        StringBuilder builder;
        // step is 3, which is non-zero, so builder is created before the append chain below uses
        // it.
        if(step != 0)
        {
            s = Interners$2.b(s, key + offset);
            builder = new StringBuilder();
        } else
        {
            builder = null;
        }
        int seed2 = Interners$2.a();
        String s1;
        if((seed2 * 3) % seed2 == 0)
            s1 = "";
        else
            s1 = FirebaseInstanceId$1.b(98, "");
        // Because parseInt("0") is 0, s1 goes through Interners$2.b with 312 before the throwable
        // message is appended.
        seriesactivityapple.showAlert(s, builder.append(Integer.parseInt("0") == 0 ? Interners$2.b(s1, 312) : s1).append(throwable.getMessage()).toString(), true);
    }
}
