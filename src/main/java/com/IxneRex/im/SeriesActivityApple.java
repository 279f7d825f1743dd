package com.IxneRex.im;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.IxneRex.im.players.PlayerActivity;
import com.google.firebase.iid.FirebaseInstanceId$1;

import java.util.ArrayList;
import java.util.List;

import app.vod.Episode;
import app.vod.TrailerItem;

import listeners.ApiService;

// The series screen of a media-server source (SourcesMenu starts it). The code holds only its callbacks: the sign-in
// (SessionCallback), the series data (EpisodeCallback) and the trailers (SeriesLoadListener); this holds what they
// call. Its layout and the start of its requests are not in the code.
public class SeriesActivityApple extends Activity {
    ApiService apiService;
    String libraryId = "";
    String episodeTitle = "";
    boolean autoPlay;
    private String accessToken = "";
    private String localUserId = "";
    private List<Episode> seriesData = new ArrayList<>();

    void setAccessToken(String token) {
        accessToken = token;
    }

    void setLocalUserId(String id) {
        localUserId = id;
    }

    void setSeriesData(List<Episode> episodes) {
        seriesData = episodes;
    }

    // A message; with finish, closing it closes the screen
    void showAlert(String title, String message, boolean finish) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (finish) {
                        finish();
                    }
                }).show();
    }

    // A trailer plays in the player
    void play(TrailerItem trailer, boolean direct) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra(FirebaseInstanceId$1.b(-27, ""), trailer.getUrl());
        startActivity(intent);
    }

    // The trailers found; the screen has no list for them in the code
    void showEpisodes(List<TrailerItem> trailers) {
    }

    // Runs once the series data is in; its work is not in the code
    class LoadTask extends AsyncTask<String, Void, List<Episode>> {
        @Override
        protected List<Episode> doInBackground(String... args) {
            return seriesData;
        }
    }
}
