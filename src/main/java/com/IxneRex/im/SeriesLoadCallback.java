/*
 * Retrofit callback for the second request of the series flow, enqueued by SeriesLoadListener once
 * it has an item id. A 2xx body is parsed into a TrailerItem list and handled by the listener's
 * state. With playFirst it plays the first item. Otherwise, with the activity's autoPlay it toasts
 * and plays the first item, or toasts again when the list is empty. Otherwise it logs the count
 * and shows the list as episodes. Error statuses and transport failures toast a prefix plus the
 * series title.
 */
package com.IxneRex.im;

import okhttp3.ResponseBody;

import android.widget.Toast;

import app.vod.Series;
import app.vod.TrailerItem;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import java.io.IOException;
import java.util.List;

import logging.Logger;

import api.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SeriesLoadCallback
    implements Callback<ResponseBody>
{

    /**
     * Supplies the activity, the playFirst flag and the series used in every outcome below.
     */
    final SeriesLoadListener loadListener;

    SeriesLoadCallback(SeriesLoadListener seriesloadlistener)
    {
        loadListener = seriesloadlistener;
    }

    @Override
    public void onResponse(Call<ResponseBody> apicall, Response<ResponseBody> apiresponse)
    {
        boolean success = apiresponse.isSuccessful();
        int seed = 1;
        int step = 4;
        if(success)
        {
            try
            {
                if(false)
                    throw (IOException)null;
                // string() can throw IOException and the JSONObject constructor can throw
                // JSONException. Both are caught below, so a malformed body leads to no playback
                // and no list.
                List<TrailerItem> list = HttpClient.parseTrailers(new JSONObject(apiresponse.body().string()));
                SeriesLoadListener listener = loadListener;
                if(listener.playFirst)
                {
                    // With playFirst set, an empty list does nothing at all: no toast and no
                    // episode list.
                    if(!list.isEmpty())
                        loadListener.activity.play(list.get(0), true);
                } else
                if(listener.activity.autoPlay)
                {
                    SeriesActivityApple seriesactivityapple = loadListener.activity;
                    int seed1 = FirebaseStorage$2.a();
                    Toast.makeText(seriesactivityapple, FirebaseStorage$2.b((seed1 * 5) % seed1 != 0 ? FirebaseInstanceId$1.b(70, "") : "", 3), Toast.LENGTH_SHORT).show();
                    if(!list.isEmpty())
                    {
                        // Passes false to play, where the playFirst branch passes true. The toast
                        // above has already been shown whether or not the list is empty.
                        loadListener.activity.play(list.get(0), false);
                    } else
                    {
                        SeriesActivityApple seriesactivityapple1 = loadListener.activity;
                        int seed2 = FirebaseStorage$2.a();
                        Toast.makeText(seriesactivityapple1, FirebaseStorage$2.b((seed2 * 4) % seed2 == 0 ? "" : FirebaseInstanceId$1.b(95, ""), 4), Toast.LENGTH_SHORT).show();
                    }
                } else
                {
                    StringBuilder builder = new StringBuilder();
                    int seed1 = FirebaseStorage$2.a();
                    String s;
                    if((seed1 * 2) % seed1 == 0)
                        s = "";
                    else
                        s = AttributeContextProto$1.b(6, "");
                    // parseInt("0") is 0, so step becomes 8 and the log line is the prefix
                    // followed by the list size. For example, 3 items end the line with 3.
                    if(Integer.parseInt("0") == 0)
                    {
                        s = FirebaseStorage$2.b(s, 138);
                        step = 8;
                    }
                    if(step != 0)
                    {
                        builder.append(s);
                        builder.append(list.size());
                    }
                    Logger.log(builder.toString());
                    // showEpisodes receives the whole list, even when it is empty.
                    loadListener.activity.showEpisodes(list);
                }
            }
            catch(JSONException | IOException exception)
            {
                // Only these two types are caught, so a runtime exception from play or
                // showEpisodes propagates out of onResponse.
                exception.printStackTrace();
            }
        } else
        {
            SeriesLoadListener listener = loadListener;
            int parsed = Integer.parseInt("0");
            Series series = null;
            SeriesActivityApple seriesactivityapple;
            StringBuilder builder;
            // parsed is 0, so the activity and builder are set and seed comes from
            // FirebaseStorage$2.a().
            if(parsed != 0)
            {
                seriesactivityapple = null;
                builder = null;
            } else
            {
                seriesactivityapple = listener.activity;
                builder = new StringBuilder();
                seed = FirebaseStorage$2.a();
            }
            String s;
            if((seed * 5) % seed != 0)
                s = FirebaseInstanceId$1.b(79, "");
            else
                s = "";
            // step becomes 12, so the listener's series is read and its title follows the prefix
            // in the toast.
            if(Integer.parseInt("0") == 0)
            {
                s = FirebaseStorage$2.b(s, 116);
                step = 12;
            }
            if(step != 0)
            {
                builder.append(s);
                series = loadListener.series;
            }
            Toast.makeText(seriesactivityapple, builder.append(series.getTitleCopy()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same toast shape as the error branch, using key 306 for the prefix. The throwable
     * itself is not used.
     */
    @Override
    public void onFailure(Call<ResponseBody> apicall, Throwable throwable)
    {
        SeriesLoadListener listener = loadListener;
        int parsed = Integer.parseInt("0");
        int key = 1;
        SeriesLoadListener listener1 = null;
        SeriesActivityApple seriesactivityapple;
        StringBuilder builder;
        int seed;
        if(parsed != 0)
        {
            seriesactivityapple = null;
            builder = null;
            seed = 1;
        } else
        {
            seriesactivityapple = listener.activity;
            builder = new StringBuilder();
            seed = FirebaseStorage$2.a();
        }
        String s = (seed * 4) % seed == 0 ? "" : Interners$2.b("", 93);
        int step;
        // parseInt("0") is 0, so key becomes 306 and step 6. That lets the append run and sets
        // listener1 to loadListener.
        if(Integer.parseInt("0") != 0)
        {
            step = 13;
        } else
        {
            key = 306;
            step = 6;
        }
        if(step != 0)
        {
            builder.append(FirebaseStorage$2.b(s, key));
            listener1 = loadListener;
        }
        Toast.makeText(seriesactivityapple, builder.append(listener1.series.getTitleCopy()).toString(), Toast.LENGTH_SHORT).show();
    }
}
