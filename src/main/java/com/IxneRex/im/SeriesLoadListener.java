package com.IxneRex.im;

import af.g0_2;

import android.widget.Toast;

import app.player.ApiConstants;
import app.vod.Series;
import app.vod.TrailerItem;

import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import java.io.IOException;

import listeners.ApiService3;

import network.HttpClient;

import obfuscated.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ph.d_2;
import ph.s_2;

class SeriesLoadListener
    implements d_2<g0_2>
{

    final SeriesActivityApple activity;
    final boolean playFirst;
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
    public void a(ph.b_2<g0_2> apicall, s_2<g0_2> apiresponse)
    {
        if(apiresponse.f())
        {
            try
            {
                if(false)
                    throw (IOException)null;
                JSONObject jsonobject = new JSONObject(apiresponse.a().h());
                ApiService3 apiservice3;
                long id;
                if(Integer.parseInt("0") != 0)
                {
                    apiservice3 = null;
                    id = 0L;
                } else
                {
                    TrailerItem traileritem = HttpClient.parseTrailerItem(jsonobject);
                    apiservice3 = service;
                    id = traileritem.getId();
                }
                // Request the episodes belonging to the returned item
                apiservice3.getEpisodes(id, ApiConstants.API_KEY).t0(new SeriesLoadCallback(this));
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
            if(Integer.parseInt("0") == 0)
                builder.append(StringDecoder.decode(s, 81, 2135));
            Toast.makeText(seriesactivityapple, builder.append(series.getTitleCopy()).toString(), 0).show();
        }
    }

    @Override
    public void b(ph.b_2<g0_2> apicall, Throwable throwable)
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
        Toast.makeText(seriesactivityapple, builder.append(listener.series.getTitleCopy()).toString(), 0).show();
    }
}
