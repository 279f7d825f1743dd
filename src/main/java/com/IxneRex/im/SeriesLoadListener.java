/*
 * Retrofit callback for the first request of the series flow. On a 2xx response it parses the body
 * into one TrailerItem and takes its id. It then enqueues fetchSeriesTrailers on the stored
 * ApiService3 with MoviesFragment.lookupKey, passing itself to a new SeriesLoadCallback.
 * Body-reading and JSON errors are printed, and the follow-up request is then not sent. A non-2xx
 * status or a transport failure shows a toast ending in the series title.
 */
package com.IxneRex.im;

import okhttp3.ResponseBody;

import android.widget.Toast;

import com.IxneRex.im.vod.MoviesFragment;
import app.vod.Series;
import app.vod.TrailerItem;

import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import java.io.IOException;

import listeners.ApiService3;

import api.HttpClient;

import obfuscated.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SeriesLoadListener
    implements Callback<ResponseBody>
{

    final SeriesActivityApple activity;
    /**
     * Read by SeriesLoadCallback to decide whether the first result is played straight away.
     */
    final boolean playFirst;
    /**
     * Supplies the title appended to every error toast, both here and in SeriesLoadCallback.
     */
    final Series series;
    final ApiService3 service;

    SeriesLoadListener(SeriesActivityApple seriesactivityapple, ApiService3 apiservice3, boolean flag, Series series1)
    {
        activity = seriesactivityapple;
        service = apiservice3;
        playFirst = flag;
        series = series1;
    }

    @Override
    public void onResponse(Call<ResponseBody> apicall, Response<ResponseBody> apiresponse)
    {
        if(apiresponse.isSuccessful())
        {
            try
            {
                if(false)
                    throw (IOException)null;
                JSONObject jsonobject = new JSONObject(apiresponse.body().string());
                ApiService3 apiservice3;
                long id;
                // parseInt("0") is 0, so the else branch parses the item and takes its id and the
                // service before the request is sent.
                if(Integer.parseInt("0") != 0)
                {
                    apiservice3 = null;
                    id = 0L;
                } else
                {
                    TrailerItem traileritem = HttpClient.parseTrailer(jsonobject);
                    apiservice3 = service;
                    id = traileritem.getId();
                }
                // Request the episodes belonging to the returned item
                apiservice3.fetchSeriesTrailers(id, MoviesFragment.lookupKey).enqueue(new SeriesLoadCallback(this));
            }
            catch(IOException | JSONException exception)
            {
                exception.printStackTrace();
            }
        } else
        {
            SeriesActivityApple seriesactivityapple = activity;
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            String s = (seed * 4) % seed == 0 ? "" : StringDecoder.decode("", 48, 22);
            // The prefix is added because parseInt("0") is 0, and the series title follows it.
            if(Integer.parseInt("0") == 0)
                builder.append(StringDecoder.decode(s, 81, 2135));
            Toast.makeText(seriesactivityapple, builder.append(series.getTitleCopy()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> apicall, Throwable throwable)
    {
        SeriesActivityApple seriesactivityapple = activity;
        StringBuilder builder = new StringBuilder();
        int seed = FirebaseStorage$2.a();
        String s = (seed * 3) % seed != 0 ? AttributeContextProto$1.b(52, "") : "";
        SeriesLoadListener listener;
        if(Integer.parseInt("0") != 0)
        {
            listener = null;
        } else
        {
            builder.append(FirebaseStorage$2.b(s, -109));
            listener = this;
        }
        // listener is this after the else branch, so the title shown comes from this instance's
        // series. The throwable is ignored.
        Toast.makeText(seriesactivityapple, builder.append(listener.series.getTitleCopy()).toString(), Toast.LENGTH_SHORT).show();
    }
}
