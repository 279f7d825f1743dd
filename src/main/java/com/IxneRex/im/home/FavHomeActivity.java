/*
 * Handles an incoming deep-link URI: onCreate parses the intent data with UriFactory, maps the
 * link's type to one of six handlers and either stores playback state in SharedPreferences before
 * starting MainActivity, starts PlayerActivity directly, or shows a home or series dialog. The
 * home and series paths fetch data off the main thread through two AsyncTask inner classes, which
 * build an HttpClient from the serverHost, serverPath, coverUrl and backdropUrl fields that the
 * link handlers fill in first. The series path chains three steps: a details dialog, then a
 * seasons grid whose selection fills an episode grid, then an episode click that starts the player
 * with a URL built from those same fields. Cancelling any of the three dialogs finishes the
 * activity.
 */
package com.IxneRex.im.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.players.PlayerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;
import app.player.SelectionListener;

import app.adapter.EpisodeAdapter2;
import app.adapter.SeasonsAdapter;

import channels.ChannelItem;

import app.vod.ContentGroup;
import app.vod.DataRecord;
import app.vod.Episode;
import app.vod.FileEntry;
import vod.HomeItem;
import app.vod.MovieFile;
import app.vod.Series;
import app.vod.TrailerItem;
import app.vod.VodItem;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.backup.AppUtils;
import app.backup.UriFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringDecoder;

import api.HttpClient;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;

import logging.Logger;

/**
 * Implements both listener interfaces so that the seasons and episode adapters built in
 * showEpisodesDialog and onSelected can call back into this activity; they receive it as both of
 * their listener arguments. Of the callbacks, onSelected and onEpisodeClicked do work,
 * shouldHandle answers false, and the rest have empty bodies.
 */
public class FavHomeActivity extends Activity implements SelectionListener, EpisodeListener {
    private String tag;
    /**
     * The logo and description views belong to the home dialog. showHomeDialog assigns them before
     * it starts HomeLoadTask, and that task's onPostExecute writes into them, so the assignment
     * has to come before the task is executed.
     */
    private ImageView logoView;
    private TextView nameView;
    private TextView titleView;
    /**
     * Both grids, like titleView, are bound by showEpisodesDialog. onSelected writes into
     * episodesGrid and titleView, so a season selection before that dialog exists would find these
     * fields null.
     */
    private VerticalGridView episodesGrid;
    private VerticalGridView seasonsGrid;
    /**
     * Opened in onCreate from the file named by R.string.preference_file_key; every preference
     * read or write below goes through this field, so it must be set before any handler runs.
     */
    private SharedPreferences prefs;
    /**
     * Filled from the incoming link by the apply helpers, then copied into preferences and intent
     * extras. On the home-dialog path nothing assigns videoUrl, so startPlayer sends this empty
     * default under its third key.
     */
    private String videoUrl = "";
    private String videoTitle = "";
    /**
     * Set from a home or series link. loadHomeInfo later replaces serverPath with a trimmed copy,
     * so any code that runs after that task sees the shortened value.
     */
    private String serverHost = "";
    private String serverPath = "";
    /**
     * Taken straight from a series link, or derived from serverPath in loadHomeInfo. These values
     * configure the HttpClient, and onEpisodeClicked concatenates them into episode URLs.
     */
    private String backdropUrl;
    private String coverUrl;
    /**
     * Assigned in showSeries from the loaded result; showEpisodesDialog does nothing while it is
     * null, and onSelected reads its name.
     */
    private ContentGroup series;
    /**
     * The resume position and episode index from a favourite link, written to preferences by
     * saveAndOpenActivity.
     */
    private int lastPosition;
    private int lastEpisodeIndex;

    public FavHomeActivity() {
        int key = StringDecoder.seed();
        tag = StringDecoder.decode(key*2%key==0?"":FirebaseInstanceId$1.b(99,""),7,-40);
    }

    /**
     * The callbacks with empty bodies leave their events unhandled and ignore every argument, so
     * adapters that call them cause no change here.
     */
    @Override
    public void onMovieFileFocused(MovieFile file) {

    }

    public void onFileEntrySelected(FileEntry entry) {

    }

    @Override
    public void onRecordFocused(DataRecord record) {

    }

    @Override
    public void showGrid(RealmResults<VodItem> results, boolean flag) {

    }

    @Override
    public void onDetailsReady(Series item) {

    }

    @Override
    public void showSeriesName(Series item) {

    }

    @Override
    public void onItemFocused(VodItem item) {

    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, int i, VodItem item, boolean flag, RecyclerView.Adapter adapter) {

    }

    @Override
    public void hideEpgLayout(boolean hide) {

    }

    @Override
    public void onDownloadRequested(Episode episode, int position) {

    }

    @Override
    public void onChannelItem(ChannelItem item) {

    }

    @Override
    public void onTrailerSelected(TrailerItem item, boolean flag) {

    }

    @Override
    public void onWatchedToggled(VodItem item, Episode episode, boolean flag, int i) {

    }

    @Override
    public void remove(DataRecord record) {

    }

    @Override
    public void onPlay(VodItem item) {

    }

    @Override
    public void onEpisodeSelected(List<Episode> list, int i) {

    }

    public void onFileEntryFocused(FileEntry entry) {

    }

    @Override
    public void select(String s) {

    }

    @Override
    public void play(DataRecord record, String s) {

    }

    /**
     * Returns false whatever flag is passed.
     */
    @Override
    public boolean shouldHandle(boolean flag) {
        return false;
    }

    @Override
    public void onItemsClicked(RealmResults<Series> results) {

    }

    @Override
    public void onFocusChanged(int i) {

    }

    @Override
    public void select(Integer value) {

    }

    @Override
    public void onAllItemsClicked(List<Series> list) {

    }

    @Override
    public void loadNext(List<VodItem> list) {

    }

    @Override
    public void onFavorite(VodItem item, boolean flag) {

    }

    /**
     * Fills the episode grid for the chosen entry and rewrites the heading. It depends on
     * showEpisodesDialog having set titleView, episodesGrid and series first.
     */
    @Override
    public void onSelected(List<Episode> list, int i) {
        TextView view = titleView;
        StringBuilder builder = null;
        ContentGroup group = null;
        // parseInt of "0" is always 0, so this guarded block always runs, and builder and group
        // are never left null when they are used below.
        if(Integer.parseInt("0")==0){
            builder = new StringBuilder();
            group = series;
        }
        builder.append(group.getName());

        int key = FirebaseStorage$2.a();
        // Appends a fixed separator between the series name and the number that follows.
        builder.append(FirebaseStorage$2.b(key*4%key!=0?FirebaseInstanceId$1.b(8,""):"",Integer.parseInt("0")!=0?1:176));
        EpisodeAdapter2 adapter = null;
        if(Integer.parseInt("0")==0){
            // i is zero-based and is shown one higher: for i = 0 the heading reads the series
            // name, the separator and 1.
            view.setText(builder.append(i+1).toString());
            adapter = new EpisodeAdapter2(list, this, this);
        }
        // Each call installs a new adapter and resets the grid to its first row, so focus never
        // stays on an index that the new list may not have.
        episodesGrid.setAdapter(adapter);
        episodesGrid.setSelectedPosition(0);
    }

    @Override
    public void onShowOptions(LinearLayout layout, ViewGroup group, LinearLayout layout1, VodItem item) {

    }

    /**
     * Loads the home screen details for the home dialog: the worker thread derives request values
     * from the server path and calls fetchHome, and the main thread then writes the result into
     * the dialog's views.
     */
    public class HomeLoadTask extends AsyncTask<Integer,Void,HomeItem> {

        /**
         * Runs on a worker thread. A FavHomeActivity$ArrayOutOfBoundsException becomes a null
         * result; other exceptions are already turned into an empty HomeItem inside loadHomeInfo.
         */
        @Override
        protected HomeItem doInBackground(Integer... integers) {
            try{
                return loadHomeInfo(integers);
            }catch (FavHomeActivity$ArrayOutOfBoundsException e){
                return null;
            }
        }

        /**
         * Runs on the main thread, which is the thread where the dialog's views may be changed.
         */
        @Override
        protected void onPostExecute(HomeItem info) {
            try {
                showHomeInfo(info);
            } catch (FavHomeActivity$ArrayOutOfBoundsException e) {

            }
        }

        /**
         * Derives coverUrl from serverPath first. It then overwrites serverPath with its tail from
         * a marker onward, and takes backdropUrl and the request name from that shortened value.
         * The order matters, because every step after the reassignment reads the trimmed path. Any
         * exception, including one thrown by substring when a marker is absent and indexOf returns
         * -1, gives an empty HomeItem.
         */
        protected HomeItem loadHomeInfo(Integer... args) {
            try {
                String path = Integer.parseInt("0")!=0?null:FavHomeActivity.this.serverPath;
                int key = AttributeContextProto$1.a();
                String marker = AttributeContextProto$1.b(85+(49+(85+49)), key*4%key!=0?FirebaseStorage$2.b("",3):"");
                path = path.substring(serverPath.indexOf(marker), serverPath.indexOf(""));
                key = AttributeContextProto$1.a();
                String suffix = AttributeContextProto$1.b(32+41, key*4%key!=0?Interners$2.b("",70):"");
                if(Integer.parseInt("0")==0){
                    coverUrl = path.replace(suffix, "");
                }

                String name = FavHomeActivity.this.serverPath;
                key = AttributeContextProto$1.a();
                marker = AttributeContextProto$1.b(92+21, key*5%key!=0?FirebaseStorage$2.b("",24):"");
                if(Integer.parseInt("0")==0){
                    // From here on serverPath holds only the text from the marker to the end. For
                    // example, with the marker at index 10 of a 40-character path, it keeps the
                    // last 30 characters.
                    serverPath = name.substring(serverPath.indexOf(marker));
                }
                Logger.log(getOuter().serverPath);

                path = FavHomeActivity.this.serverPath;
                key = AttributeContextProto$1.a();
                marker = AttributeContextProto$1.b(Integer.parseInt("0")!=0?1:44+(44+75+75), key*4%key==0?"":Interners$2.b("",67));
                path = path.substring(serverPath.indexOf(marker), serverPath.indexOf(""));
                key = AttributeContextProto$1.a();
                suffix = AttributeContextProto$1.b(Integer.parseInt("0")!=0?1:50+(50+112+112), key*5%key!=0?AttributeContextProto$1.b(107,""):"");
                if(Integer.parseInt("0")==0){
                    backdropUrl = path.replace(suffix, "");
                }

                // The client is built here, so it captures coverUrl and backdropUrl as they stand
                // after the two derivations above, together with serverHost and this activity.
                HttpClient pa = new HttpClient(FavHomeActivity.this.serverHost, FavHomeActivity.this.coverUrl, FavHomeActivity.this.backdropUrl, FavHomeActivity.this);

                name = FavHomeActivity.this.serverPath;
                key = AttributeContextProto$1.a();
                marker = AttributeContextProto$1.b(107, key*5%key!=0?FirebaseInstanceId$1.b(125,""):"");
                // The request name is the trimmed path from a further marker onward with one fixed
                // substring removed; this is the value fetchHome receives.
                name = name.substring(getOuter().serverPath.indexOf(marker));
                key = AttributeContextProto$1.a();
                suffix = AttributeContextProto$1.b(Integer.parseInt("0")!=0?34:106+(34+(106+34)), key*5%key!=0?AttributeContextProto$1.b(43,""):"");
                name = name.replace(suffix, "");

                StringBuilder builder = new StringBuilder();
                builder.append(name);
                key = AttributeContextProto$1.a();
                builder.append(AttributeContextProto$1.b(13+(31+(13+31)), key*4%key!=0?AttributeContextProto$1.b(122,""):""));
                builder.append(FavHomeActivity.this.serverPath);
                // Logs the name followed by the current serverPath, to trace which request is
                // made.
                Logger.log(builder.toString());
                return pa.fetchHome(name);
            } catch (Exception e) {
                e.printStackTrace();
                new ArrayList<>();
                return new HomeItem();
            }
        }

        /**
         * Writes the fetched description and logo into the views that showHomeDialog stored in
         * fields.
         */
        protected void showHomeInfo(HomeItem info) {
            if(Integer.parseInt("0")==0){
                nameView.setText(info.getDescription());
            }
            // TextView marquee scrolling runs only while the view is selected, so the description
            // is marked selected after its text is set.
            getOuter().nameView.setSelected(true);
            String logoUrl = info.getLogoUrl();
            Uri uri = null;
            Context context = null;
            if(Integer.parseInt("0")==0){
                uri = Uri.parse(logoUrl);
                context = FavHomeActivity.this.getApplicationContext();
            }
            // Glide is given the application context rather than the activity, so the image
            // request follows the application's lifecycle and not this screen's.
            Glide.with(context).load(uri).into(FavHomeActivity.this.logoView);
        }

        private FavHomeActivity getOuter() {
            return FavHomeActivity.this;
        }

    }
    /**
     * Loads the series that a series link names: the worker thread calls fetchSeries, and the main
     * thread stores the result and opens the details dialog.
     */
    public class SeriesLoadTask extends AsyncTask<Integer,Void,ContentGroup> {

        @Override
        protected ContentGroup doInBackground(Integer... integers) {
            try{
                return loadSeries(integers);
            }catch (FavHomeActivity$ArrayOutOfBoundsException e){
                return null;
            }
        }

        @Override
        protected void onPostExecute(ContentGroup info) {
            try {
                showSeries(info);
            } catch (FavHomeActivity$ArrayOutOfBoundsException e) {

            }
        }

        /**
         * Logs the host and path, then builds the request name from serverPath: the tail from a
         * marker onward, with one fixed substring removed. Unlike loadHomeInfo, it leaves
         * serverPath, coverUrl and backdropUrl unchanged, because applySeriesItem has already set
         * them from the link. Any exception returns an empty ContentGroup.
         */
        protected ContentGroup loadSeries(Integer... args) {
            try {
                StringBuilder builder = new StringBuilder();

                int key = FirebaseStorage$2.a();
                String text = key*4%key==0?"":FirebaseInstanceId$1.b(5,"");
                builder.append(FirebaseStorage$2.b(text,Integer.parseInt("0")!=0?1:270));
                builder.append(FavHomeActivity.this.serverHost);
                key = FirebaseStorage$2.a();
                builder.append(FirebaseStorage$2.b(key*4%key==0?"":FirebaseStorage$2.b("",43),Integer.parseInt("0")!=0?1:296));
                String message = null;
                Object[] messageArgs = null;
                if(Integer.parseInt("0")==0){
                    message = builder.append(FavHomeActivity.this.serverPath).toString();
                    messageArgs = new Object[0];
                }
                Logger.log(message, messageArgs);
                // Uses the host, cover and backdrop values from the series link as they were
                // stored by applySeriesItem before the task started.
                HttpClient pa = new HttpClient(serverHost,coverUrl,backdropUrl,FavHomeActivity.this);

                String path = FavHomeActivity.this.serverPath;
                key = FirebaseStorage$2.a();
                text = key*2%key==0?"":AttributeContextProto$1.b(92,"");
                path = path.substring(getOuter().serverPath.indexOf(Integer.parseInt("0")==0?FirebaseStorage$2.b(text,266):text));
                key = FirebaseStorage$2.a();
                text = key*5%key!=0?StringDecoder.decode("",63,62):"";
                String replacement = null;
                if(Integer.parseInt("0")==0){
                    text = FirebaseStorage$2.b(text,-49);
                    replacement = "";
                }
                String name = path.replace(text, replacement);

                StringBuilder logBuilder = new StringBuilder();
                key = FirebaseStorage$2.a();
                text = key*3%key==0?"":AttributeContextProto$1.b(41,"");
                logBuilder.append(FirebaseStorage$2.b(text,Integer.parseInt("0")==0?302:1));
                logBuilder.append(name);
                Logger.log(logBuilder.toString());
                return pa.fetchSeries(name);
            } catch (Exception e) {
                e.printStackTrace();
                new ArrayList<>();
                return new ContentGroup();
            }
        }

        /**
         * Stores the result in series before it builds the dialog, so that showEpisodesDialog,
         * started from the play button, can read it later.
         */
        protected void showSeries(ContentGroup group) {
            try {
                if(Integer.parseInt("0")==0){
                    series = group;
                }
                // The backdrop and image strings are passed to Uri.parse exactly as the group
                // returns them.
                showSeriesDialog(series.getName(), group.getCast(), group.getReleaseDate(), group.getDescription(), group.getCategory(), Uri.parse(group.getBackdropUrl()), Uri.parse(group.getImage()), group.getUrl());
            } catch (FavHomeActivity$ArrayOutOfBoundsException e) {

            }
        }

        private FavHomeActivity getOuter() {
            return FavHomeActivity.this;
        }
    }

    /**
     * Dispatches the intent's data URI to one of six handlers according to the link's type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int fileKey = Integer.parseInt("0")!=0?1:R.string.preference_file_key;
        // The preferences must be opened before dispatch, because every handler below reads or
        // writes them.
        prefs = getSharedPreferences(getString(fileKey), Context.MODE_PRIVATE);

        Uri uri = Integer.parseInt("0")!=0?null:getIntent().getData();
        // UriFactory.parse turns the intent data into a typed link. Each case below casts it to
        // the subclass that matches its type, which relies on parse returning that subclass.
        UriFactory.Link info = UriFactory.parse(uri);
        String type = info.getType();

        int key;
        int action = -1;
        // Matches the type by its hash first and confirms the match with equals, the same shape a
        // Java string switch takes. A type with a known hash but a different string leaves action
        // at -1.
        switch (type.hashCode()){
            case -1380604278:
                key = FirebaseInstanceId$1.a();
                if(type.equals(FirebaseInstanceId$1.b(350,key*5%key==0?"":AttributeContextProto$1.b(68,"")))){
                    action = 0;
                }
                break;
            case -905838985:
                key = FirebaseInstanceId$1.a();
                if(type.equals(FirebaseInstanceId$1.b(6,key*3%key==0?"":StringDecoder.decode("",26,32)))){
                    action = 3;
                }
                break;
            case -775651618:
                key = FirebaseInstanceId$1.a();
                if(type.equals(FirebaseInstanceId$1.b(266,key*4%key==0?"":StringDecoder.decode("",71,114)))){
                    action = 4;
                }
                break;
            case 116939:
                key = FirebaseInstanceId$1.a();
                if(type.equals(FirebaseInstanceId$1.b(288,key*2%key!=0?FirebaseInstanceId$1.b(22,""):""))){
                    action = 2;
                }
                break;
            case 3314326:
                key = FirebaseInstanceId$1.a();
                if(type.equals(FirebaseInstanceId$1.b(238,key*3%key==0?"":Interners$2.b("",61)))){
                    action = 1;
                }
                break;
            case 1427818632:
                key = FirebaseInstanceId$1.a();
                if(type.equals(FirebaseInstanceId$1.b(493,key*5%key!=0?FirebaseStorage$2.b("",34):""))){
                    action = 5;
                }
                break;
            default:
                break;
        }

        // action is 0 to 5 for the six known types. The value -1, from an unknown type, reaches
        // the default branch, which throws an IllegalArgumentException whose message ends with the
        // link's text.
        switch (action){
            case 0: {
                int index = Integer.parseInt("0")==0?294:1;
                key = FirebaseInstanceId$1.a();
                Logger.log(FirebaseInstanceId$1.b(index,key*5%key!=0?AttributeContextProto$1.b(118,""):""));
                openLinkActivity((UriFactory.PlayLink)info);
                break;
            }
            case 1: {
                int index = Integer.parseInt("0")==0?206:1;
                key = FirebaseInstanceId$1.a();
                Logger.log(FirebaseInstanceId$1.b(index,key*4%key!=0?FirebaseStorage$2.b("",24):""));
                saveAndOpenActivity((UriFactory.FavLink)info);
                break;
            }
            case 2: {
                int index = Integer.parseInt("0")==0?166:1;
                key = FirebaseInstanceId$1.a();
                Logger.log(FirebaseInstanceId$1.b(index,key*4%key==0?"":StringDecoder.decode("",69,20)));
                showHomeDialog((UriFactory.HomeLink)info);
                break;
            }
            case 3: {
                int index = Integer.parseInt("0")!=0?46+1:10+102;
                key = FirebaseInstanceId$1.a();
                String message = FirebaseInstanceId$1.b(index,key*5%key==0?"":FirebaseInstanceId$1.b(104,""));
                UriFactory.SeriesLink seriesLink = null;
                if(Integer.parseInt("0")==0){
                    Logger.log(message);
                    seriesLink = (UriFactory.SeriesLink) info;
                }
                // Host, path, cover and backdrop are stored before the task runs, because
                // loadSeries and later onEpisodeClicked read them from the fields.
                applySeriesItem(seriesLink);
                new SeriesLoadTask().execute(new Integer[0]);
                break;
            }
            case 4: {
                key = FirebaseInstanceId$1.a();
                Logger.log(FirebaseInstanceId$1.b(1767,key*4%key==0?"":StringDecoder.decode("",64,11)));
                openDetailActivity((UriFactory.DetailLink)info);
                break;
            }
            case 5: {
                key = FirebaseInstanceId$1.a();
                Logger.log(FirebaseInstanceId$1.b(3,key*5%key==0?"":FirebaseInstanceId$1.b(71,"")));
                handleStreamItem((UriFactory.StreamLink)info);
                break;
            }
            default:
                key = FirebaseInstanceId$1.a();
                throw new IllegalArgumentException(FirebaseInstanceId$1.b(102,key*3%key!=0?FirebaseInstanceId$1.b(20,""):"")+info);
        }
    }


    /**
     * Starts PlayerActivity with the given URL, a true flag and videoUrl under a third key. It
     * does not finish this activity, so leaving the player returns to the home dialog.
     */
    private void startPlayer(String url,String title) {
        SharedPreferences preferences = this.prefs;
        int key = Interners$2.a();
        String prefKey = key*3%key==0?"":Interners$2.b("",79);
        preferences.getString(Interners$2.b(prefKey,Integer.parseInt("0")!=0?1:298), "");

        Intent playerIntent = new Intent(this,PlayerActivity.class);
        key = Interners$2.a();
        playerIntent.putExtra(Interners$2.b(key*3%key==0?"":AttributeContextProto$1.b(87,""),214),url);
        key = Interners$2.a();
        playerIntent.putExtra(Interners$2.b(key*2%key==0?"":FirebaseStorage$2.b("",36),4),true);
        key = Interners$2.a();
        playerIntent.putExtra(Interners$2.b(key*3%key==0?"":FirebaseStorage$2.b("",114),284),this.videoUrl);
        startActivity(playerIntent);

    }

    /**
     * Handles the home dialog's play button by playing the URL carried in the home link.
     */
    private void onPlayClicked(UriFactory.HomeLink info,String title,View view){
        try {
            startPlayer(getItemGenre(info),title);
        }catch (FavHomeActivity$ArrayOutOfBoundsException e){

        }
    }

    /**
     * Shows the translucent home dialog, stores the link's host and path, and starts HomeLoadTask,
     * which fills in the description and logo later.
     */
    private void showHomeDialog(UriFactory.HomeLink info){
        Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        String link = "0";
        dialog.setContentView(R.layout.home_screen_dialog);

        getIntent().getData();

        TextView titleView = dialog.findViewById(R.id.title);
        ImSettingsButton playButton = dialog.findViewById(R.id.play);
        ImSettingsButton closeButton = dialog.findViewById(R.id.close);
        // These two views are kept in fields rather than locals because HomeLoadTask fills them
        // after its network call finishes.
        nameView = dialog.findViewById(R.id.desc);
        logoView = dialog.findViewById(R.id.logo);


        titleView.setText(getItemTitle(info));
        String title = getItemTitle(info);
        // Host and path are assigned before the task starts, because loadHomeInfo reads them on
        // its worker thread.
        serverHost = getItemCast(info);
        serverPath = getItemDescription(info);
        dialog.show();

        // link is the fixed string "0", so this block always runs. Cancelling the dialog, by the
        // back key or by the close button's cancel(), finishes the activity.
        if(Integer.parseInt(link)==0){
            HomeLoadTask task = new HomeLoadTask();
            task.execute(new Integer[]{});
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try{
                        finish();
                    }catch (FavHomeActivity$ArrayOutOfBoundsException e){

                    }
                }
            });
        }
        playButton.setOnClickListener(v -> onPlayClicked(info,title,v));
        closeButton.setOnClickListener(v -> cancelDialog(dialog, v));
    }

    /**
     * Copies the detail link's title and URL, writes flags and the URL to preferences, then hands
     * off to MainActivity and closes this screen.
     */
    private void openDetailActivity(UriFactory.DetailLink info){
        applyEpisodeItem(info);
        Intent intent = Integer.parseInt("0")!=0?null:new Intent(this,MainActivity.class);
        // Writes three booleans (false, false, true) and videoUrl under two keys in a single
        // editor, and the apply() at the end saves them all. The intent carries no extras, so this
        // state is passed on through preferences alone.
        SharedPreferences.Editor editor = prefs.edit();
        int keyIndex = Integer.parseInt("0")!=0?37+1:98+135+37;
        int key = FirebaseInstanceId$1.a();
        String prefKey = FirebaseInstanceId$1.b(keyIndex,key*4%key!=0?Interners$2.b("",38):"");
        keyIndex = 2;
        if(Integer.parseInt("0")==0){
            editor = editor.putBoolean(prefKey,false);
            keyIndex = 5+21+21+5;
        }
        key = FirebaseInstanceId$1.a();
        prefKey = FirebaseInstanceId$1.b(keyIndex,key*5%key!=0?FirebaseStorage$2.b("",79):"");
        keyIndex = 5;
        if(Integer.parseInt("0")==0){
            editor = editor.putBoolean(prefKey,false);
            keyIndex = 93+4+93+4;
        }
        key = FirebaseInstanceId$1.a();
        prefKey = FirebaseInstanceId$1.b(keyIndex,key*2%key==0?"":StringDecoder.decode("",28,90));
        keyIndex = 6;
        if(Integer.parseInt("0")==0){
            editor = editor.putBoolean(prefKey,true);
            keyIndex = 6+82+6+82;
        }
        key = FirebaseInstanceId$1.a();
        prefKey = FirebaseInstanceId$1.b(keyIndex,key*4%key!=0?FirebaseInstanceId$1.b(49,""):"");
        keyIndex = 0;
        if(Integer.parseInt("0")==0){
            editor = editor.putString(prefKey,this.videoUrl);
            keyIndex = 56-61;
        }
        key = FirebaseInstanceId$1.a();
        editor.putString(FirebaseInstanceId$1.b(keyIndex,key*4%key!=0?AttributeContextProto$1.b(122,""):""),this.videoUrl).apply();
        startActivity(intent);
        // finish() takes this activity off the back stack, so going back from MainActivity does
        // not return here.
        finish();
    }

    /**
     * Unlike openDetailActivity, this puts a true flag, the URL and the title both into intent
     * extras and into preferences before starting MainActivity.
     */
    private void openLinkActivity(UriFactory.PlayLink info){
        applyPlayItem(info);
        Intent intent = new Intent(this, MainActivity.class);
        int key = FirebaseInstanceId$1.a();
        intent.putExtra(FirebaseInstanceId$1.b(37,key*3%key==0?"":StringDecoder.decode("",105,46)), true);
        key = FirebaseInstanceId$1.a();
        intent.putExtra(FirebaseInstanceId$1.b(338,key*3%key==0?"":FirebaseStorage$2.b("",80)),this.videoUrl);
        key = FirebaseInstanceId$1.a();
        intent.putExtra(FirebaseInstanceId$1.b(308,key*2%key==0?"":AttributeContextProto$1.b(19,"")),videoTitle);
        SharedPreferences.Editor editor = null;
        int keyIndex = 88;
        if(Integer.parseInt("0")==0){
            editor = prefs.edit();
            keyIndex = 45+45+44+44;
        }
        key = FirebaseInstanceId$1.a();
        String prefKey = FirebaseInstanceId$1.b(keyIndex,key*4%key==0?"":AttributeContextProto$1.b(4,""));
        keyIndex = 0;
        if(Integer.parseInt("0")==0){
            editor = editor.putBoolean(prefKey, true);
            keyIndex = 49+122+49+122;
        }
        key = FirebaseInstanceId$1.a();
        prefKey = FirebaseInstanceId$1.b(keyIndex,key*2%key!=0?StringDecoder.decode("",32,100):"");
        keyIndex = 31;
        if(Integer.parseInt("0")==0){
            editor = editor.putString(prefKey,this.videoUrl);
            keyIndex = 123+31+123+31;
        }
        key = FirebaseInstanceId$1.a();
        // A single apply() saves the boolean, the URL and the title together, after the editor has
        // collected all three.
        editor.putString(FirebaseInstanceId$1.b(keyIndex,key*2%key==0?"":Interners$2.b("",42)),videoTitle).apply();
        startActivity(intent);
        finish();
    }

    /**
     * Plays a stream link. When isStream reports true, it looks for a matching record in the
     * locally stored list and launches it through AppUtils. Otherwise it sends the link's URL and
     * name straight to PlayerActivity.
     */
    private void handleStreamItem(UriFactory.StreamLink info) {
        boolean is_strm;
        try {
            is_strm = info.isStream();
        }catch (Exception e){
            e.printStackTrace();
            is_strm = false;
        }
        if(is_strm){
            List<DataRecord> strmList = new ArrayList<>();
            String type = info.getSource();
            int key = StringDecoder.seed();
            // Stored records are loaded only for a source equal to one fixed value, compared
            // ignoring case; any other source leaves strmList empty, and nothing is launched on
            // this branch.
            if(type.equalsIgnoreCase(StringDecoder.decode(key*4%key!=0?Interners$2.b("",112):"",104,-14))){
                StringBuilder builder = new StringBuilder();
                key = StringDecoder.seed();
                String text = key*5%key==0?"":FirebaseInstanceId$1.b(19,"");
                builder.append(StringDecoder.decode(text,53,Integer.parseInt("0")!=0?21+1:33+75));
                Logger.log(builder.append(info.getSource()).toString());
                strmList = parseEpisodes(info.getFile());
            }
            StringBuilder builder = new StringBuilder();
            key = StringDecoder.seed();
            String text = key*5%key!=0?StringDecoder.decode("",67,12):"";
            builder.append(StringDecoder.decode(text,97,Integer.parseInt("0")!=0?50+1:74+174));
            Logger.log(builder.append(strmList.size()).toString());
            if(!strmList.isEmpty()){
                for(DataRecord sample : strmList){
                    // A record matches when it is flagged, its size equals the link's number and
                    // its label equals the link's name ignoring case. The first match in list
                    // order is used.
                    if(sample.isFlagged() && sample.getSize()==info.getNumber()&&sample.getLabel().equalsIgnoreCase(info.getName())){
                        String name = sample.getLabel();
                        String genre = null;
                        String director = null;
                        String country = null;
                        if(Integer.parseInt("0")==0){
                            genre = sample.getCategory();
                            director = sample.getAuthor();
                            country = sample.getSummary();
                        }
                        String rating = sample.getSubtitle();
                        String year = sample.getNote();
                        String ratingCount = sample.getExtra();
                        String castList = null;
                        StringBuilder urlBuilder = null;
                        if(Integer.parseInt("0")==0){
                            castList = sample.getTag();
                            urlBuilder = new StringBuilder();
                        }
                        urlBuilder.append(sample.getUrl());
                        key = StringDecoder.seed();
                        // The URL passed on is the record's URL with a fixed suffix appended.
                        AppUtils.launchPlayer(this,name,genre,director,country,rating,year,ratingCount,castList,urlBuilder.append(StringDecoder.decode(key*4%key==0?"":Interners$2.b("",35),119,85)).toString());
                        finish();
                        // return stops the search after the first launch. If no record matches,
                        // the loop ends without starting a player.
                        return;
                    }
                }
            }
        }else{
            // Non-stream branch: the player receives the link's URL, a true flag and the link's
            // name, and this screen closes.
            Intent playerIntent = new Intent(this,PlayerActivity.class);
            int key = StringDecoder.seed();
            playerIntent.putExtra(StringDecoder.decode(key*2%key==0?"":AttributeContextProto$1.b(10,""),80,214),info.getUrl());
            key = StringDecoder.seed();
            playerIntent.putExtra(StringDecoder.decode(key*5%key==0?"":FirebaseInstanceId$1.b(95,""),31,98),true);
            key = StringDecoder.seed();
            playerIntent.putExtra(StringDecoder.decode(key*4%key!=0?Interners$2.b("",103):"",83,172),info.getName());
            startActivity(playerIntent);
            finish();
        }
    }

    /**
     * Copies title and URL from a play link into the fields that openLinkActivity then saves.
     */
    private void applyPlayItem(UriFactory.PlayLink info){
        try{
            videoTitle = info.getTitle();
            videoUrl = info.getUrl();
        }catch (FavHomeActivity$ArrayOutOfBoundsException e){

        }
    }

    private void applyEpisodeItem(UriFactory.DetailLink info){
        try{
            videoTitle = info.getTitle();
            videoUrl = info.getUrl();
        }catch (FavHomeActivity$ArrayOutOfBoundsException e){

        }
    }

    /**
     * Copies title, URL, position and episode index from a favourite link; saveAndOpenActivity
     * writes all four to preferences.
     */
    private void applyFavItem(UriFactory.FavLink info){
        String title = info.getTitle();
        if(Integer.parseInt("0")==0){
            videoTitle = title;
            videoUrl = info.getUrl();
        }
        lastPosition = info.getPosition();
        lastEpisodeIndex = info.getEpisode();
    }

    /**
     * Each of these helpers returns one HomeLink accessor unchanged: getItemCast returns the host,
     * getItemTitle the title, getItemDescription the path and getItemGenre the URL.
     */
    private String getItemCast(UriFactory.HomeLink info) {
        return info.getHost();
    }

    private String getItemTitle(UriFactory.HomeLink info) {
        return info.getTitle();
    }

    private String getItemDescription(UriFactory.HomeLink info) {
        return info.getPath();
    }

    private String getItemGenre(UriFactory.HomeLink info) {
        return info.getUrl();
    }

    /**
     * Stores everything loadSeries and onEpisodeClicked need from a series link: host, path, URL,
     * cover and backdrop.
     */
    private void applySeriesItem(UriFactory.SeriesLink info) {
        String host = info.getHost();
        if(Integer.parseInt("0")==0){
            serverHost = host;
            serverPath = info.getPath();
        }
        videoUrl = info.getUrl();
        coverUrl = info.getCover();
        backdropUrl = info.getBackdrop();
    }

    /**
     * cancel(), unlike dismiss(), fires the dialog's OnCancelListener, and in the home dialog that
     * listener finishes the activity.
     */
    private static void cancelDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Both finish helpers end the activity when their dialog is cancelled, so leaving the series
     * or the episodes dialog also leaves the screen.
     */
    private void finishOnCancel(DialogInterface dialog){
        finish();
    }

    private void finishOnSeriesCancel(DialogInterface dialog){
        finish();
    }

    /**
     * Saves two booleans (false, true), the resume position, the episode index, the URL and the
     * title in one apply(), then starts MainActivity with no extras and finishes.
     */
    private void saveAndOpenActivity(UriFactory.FavLink info) {
        applyFavItem(info);
        Intent intent = Integer.parseInt("0")!=0?null:new Intent(this,MainActivity.class);
        SharedPreferences.Editor editor = prefs.edit();
        int key = StringDecoder.seed();
        String prefKey = key*3%key!=0?AttributeContextProto$1.b(24,""):"";
        editor = editor.putBoolean(StringDecoder.decode(prefKey,97,Integer.parseInt("0")!=0?44+1:122+210), false);
        key = StringDecoder.seed();
        prefKey = key*4%key==0?"":StringDecoder.decode("",126,92);
        editor = editor.putBoolean(StringDecoder.decode(prefKey,56,Integer.parseInt("0")!=0?28+1:122+150+28), true);
        key = StringDecoder.seed();
        prefKey = key*5%key==0?"":FirebaseStorage$2.b("",71);
        editor = editor.putInt(StringDecoder.decode(prefKey,48,(Integer.parseInt("0")!=0?1:261)+51), lastPosition);
        key = StringDecoder.seed();
        prefKey = key*3%key!=0?StringDecoder.decode("",85,63):"";
        editor = editor.putInt(StringDecoder.decode(prefKey,5,Integer.parseInt("0")!=0?45+1:80+170), lastEpisodeIndex);
        key = StringDecoder.seed();
        prefKey = key*2%key!=0?Interners$2.b("",34):"";
        editor = editor.putString(StringDecoder.decode(prefKey,47,Integer.parseInt("0")!=0?1:86), this.videoUrl);
        key = StringDecoder.seed();
        prefKey = key*2%key!=0?FirebaseStorage$2.b("",8):"";
        editor.putString(StringDecoder.decode(prefKey,40,Integer.parseInt("0")!=0?39+1:56+39+95), this.videoTitle).apply();
        startActivity(intent);
        finish();
    }

    /**
     * Builds the series details dialog with backdrop, cover and text fields. Its play button opens
     * the episodes dialog, and cancelling it finishes the activity.
     */
    private void showSeriesDialog(String name,String casts,String releaseDate,String description,String genre,Uri background,Uri cover,String url) {
        try {
            Dialog dialog = new Dialog(this,R.style.DialogBlack);
            LayoutInflater inflater = Integer.parseInt("0")!=0?null:getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.series_dialog,null);
            ImageView bgImageView = dialogView.findViewById(R.id.movieBackground);
            ImageView imageView = dialogView.findViewById(R.id.itemLayoutImageView);
            Glide.with(this).load(background).into(bgImageView);
            Glide.with(this).load(cover).into(imageView);
            TextView movieTitle = dialogView.findViewById(R.id.movieTitle);
            TextView descTextView = dialogView.findViewById(R.id.descTextView);
            TextView castTextView = dialogView.findViewById(R.id.castTextView);
            TextView genreTextView = dialogView.findViewById(R.id.genreTextView);
            TextView releaseTextView = dialogView.findViewById(R.id.releaseDateView);
            TextView favTextView = dialogView.findViewById(R.id.favText);
            ImageView favImageView = dialogView.findViewById(R.id.favIcon);
            movieTitle.setText(name);
            descTextView.setText(description);
            castTextView.setText(casts);
            genreTextView.setText(genre);
            releaseTextView.setText(releaseDate);
            ImMenuItem playButton = dialogView.findViewById(R.id.playLayout);
            LinearLayout favLayout = dialogView.findViewById(R.id.favLayout);
            // The favourite row is hidden, so the play button is the action left in this dialog.
            favLayout.setVisibility(View.GONE);
            if(Integer.parseInt("0")==0){
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            showEpisodesDialog();
                        }catch (FavHomeActivity$ArrayOutOfBoundsException e){

                        }
                    }
                });
            }
            // The content view is set before show(), and the cancel listener is attached right
            // after it.
            dialog.setContentView(dialogView);
            dialog.show();

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    FavHomeActivity.this.finishOnSeriesCancel(dialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full-screen seasons and episodes dialog for the loaded series and binds the grid
     * and heading fields that onSelected later updates.
     */
    private void showEpisodesDialog(){
        if(series!=null){
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater inflater = null;
            if(Integer.parseInt("0")!=0){
                dialog = null;
            }else{
                inflater = getLayoutInflater();
            }
            View episodesView = inflater.inflate(R.layout.series_episodes_dialog,null);
            ImageView coverImageView = Integer.parseInt("0")!=0?null:(ImageView) episodesView.findViewById(R.id.imageView);
            RequestManager manager = Glide.with(this);
            if(Integer.parseInt("0")==0){
                manager.load(series.getBackdropUrl()).into(coverImageView);
            }
            View sGridView = episodesView.findViewById(R.id.seasonsGirdView);
            View eGridView = null;
            if(Integer.parseInt("0")==0){
                seasonsGrid = (VerticalGridView) sGridView;
                eGridView = episodesView.findViewById(R.id.episodesGridView);
            }
            episodesGrid = (VerticalGridView) eGridView;
            // The adapter receives the series and this activity as both of its listeners, so its
            // callbacks come back into this class.
            SeasonsAdapter seasonsAdapter = new SeasonsAdapter(series,this,this);
            if(Integer.parseInt("0")==0){
                seasonsGrid.setAdapter(seasonsAdapter);
            }
            // Focus starts on the seasons list. The episode grid has no adapter until onSelected
            // supplies one.
            seasonsGrid.requestFocus();
            dialog.setContentView(episodesView);
            if(Integer.parseInt("0")==0){
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        FavHomeActivity.this.finishOnCancel(dialog);
                    }
                });
            }

            TextView titleView = null;
            StringBuilder builder = null;
            if(Integer.parseInt("0")==0){
                // The heading view is kept in a field so that onSelected can later rewrite it with
                // the number for the chosen entry.
                this.titleView = (TextView) episodesView.findViewById(R.id.serieName);
                titleView = this.titleView;
                builder = new StringBuilder();
            }
            builder.append(series.getName());
            int key = StringDecoder.seed();
            String suffix = key*5%key!=0?FirebaseStorage$2.b("",45):"";
            // The first heading is the series name plus a fixed suffix; onSelected replaces it
            // once a selection arrives.
            titleView.setText(builder.append(StringDecoder.decode(suffix,12,Integer.parseInt("0")==0?64+38:1+13)).toString());

        }
    }

    /**
     * Reads stored records from a JSON file under getFilesDir() and returns them as DataRecord
     * objects. The list is empty when the file is missing or cannot be read.
     */
    private List<DataRecord> parseEpisodes(String file) {
        List<DataRecord> committedList = new ArrayList<>();

        try {
            int key = StringDecoder.seed();
            // Whether one file under getFilesDir() exists decides if anything is read; the JSON
            // itself is read from getFilesDir() plus a separately built name.
            File f = new File(getFilesDir()+StringDecoder.decode(key*5%key!=0?FirebaseStorage$2.b("",3):"",55,51));
            StringBuilder builder = null;
            int check = 1;
            if(Integer.parseInt("0")!=0){
                f = null;
            }else{
                builder = new StringBuilder();
                check = StringDecoder.seed();
            }
            String label = check*2%check!=0?AttributeContextProto$1.b(21,""):"";
            if(Integer.parseInt("0")==0){
                label = StringDecoder.decode(label,116,143);
            }
            Logger.log(builder.append(label).append(f.exists()).toString());
            if(f.exists()){
                Calendar.getInstance();
                StringBuilder data = null;
                if(Integer.parseInt("0")==0){
                    Calendar.getInstance();
                    data = new StringBuilder();
                }
                data.append(getFilesDir());
                key = StringDecoder.seed();
                String mapName = key*5%key!=0?StringDecoder.decode("",16,49):"";
                JSONObject result = AppUtils.readJsonFile(data.append(StringDecoder.decode(mapName,93,Integer.parseInt("0")!=0?24+1:120+(24+144))).toString());
                // Entries are looked up under the keys "0", "1" and so on, up to length minus one.
                // For example, an object with the keys "0" and "2" has length 2: "0" is read, "1"
                // is absent and skipped, and "2" is never reached.
                for(int i=0;i<result.length();i++){
                    JSONArray array = result.optJSONArray(""+i);
                    if(array!=null){
                        // Only the first object of each array is read. An empty array makes entry
                        // null, and the next optString call throws, which ends the loop with the
                        // records gathered so far.
                        JSONObject entry = array.optJSONObject(0);
                        key = StringDecoder.seed();
                        String genre = entry.optString(StringDecoder.decode(key*5%key!=0?Interners$2.b("",34):"",104,3));
                        key = StringDecoder.seed();
                        String type = entry.optString(StringDecoder.decode(key*4%key!=0?Interners$2.b("",82):"",124,25));
                        key = StringDecoder.seed();
                        String streamUrl = entry.optString(StringDecoder.decode(key*2%key!=0?StringDecoder.decode("",66,85):"",10,198));
                        key = StringDecoder.seed();
                        long installDateInMillis = entry.optLong(StringDecoder.decode(key*3%key==0?"":StringDecoder.decode("",74,3),120,144));
                        key = StringDecoder.seed();
                        int episode = entry.optInt(StringDecoder.decode(key*4%key!=0?FirebaseInstanceId$1.b(101,""):"",53,102));
                        key = StringDecoder.seed();
                        String rowId = entry.optString(StringDecoder.decode(key*5%key!=0?AttributeContextProto$1.b(15,""):"",110,70));
                        key = StringDecoder.seed();
                        String isSeries = entry.optString(StringDecoder.decode(key*2%key!=0?StringDecoder.decode("",1,99):"",118,18));
                        key = StringDecoder.seed();
                        String setName = entry.optString(StringDecoder.decode(key*3%key!=0?StringDecoder.decode("",37,34):"",65,294));
                        key = StringDecoder.seed();
                        // Defaults to false, so a record without this flag skips the six detail
                        // strings below.
                        boolean isSet = entry.optBoolean(StringDecoder.decode(key*2%key!=0?StringDecoder.decode("",12,79):"",111,174),false);

                        DataRecord dr = null;
                        if(Integer.parseInt("0")!=0){
                            isSet = true;
                        }else{
                            // The record is built from six of the values above, and owner and
                            // region are set after construction.
                            dr = new DataRecord(genre,installDateInMillis,type,streamUrl,episode,rowId);
                        }
                        dr.setOwner(setName);
                        dr.setRegion(isSeries);
                        if(isSet) {
                            key = StringDecoder.seed();
                            String api_key = entry.optString(StringDecoder.decode(key*4%key!=0?FirebaseInstanceId$1.b(93,""):"",76,244),"");
                            key = StringDecoder.seed();
                            String secret_key = entry.optString(StringDecoder.decode(key*5%key==0?"":StringDecoder.decode("",70,1),96,86),"");
                            key = StringDecoder.seed();
                            String bucketName = entry.optString(StringDecoder.decode(key*2%key!=0?StringDecoder.decode("",112,59):"",55,112),"");
                            key = StringDecoder.seed();
                            String host_url = entry.optString(StringDecoder.decode(key*3%key==0?"":Interners$2.b("",111),103,1855),"");
                            key = StringDecoder.seed();
                            String endpoint = entry.optString(StringDecoder.decode(key*4%key!=0?StringDecoder.decode("",95,14):"",58,2295),"");
                            key = StringDecoder.seed();
                            String endpointT = entry.optString(StringDecoder.decode(key*5%key!=0?StringDecoder.decode("",113,82):"",56,2867),"");
                            // The six detail strings default to empty when absent and are attached
                            // to the record in one call.
                            dr.setDetails(api_key, secret_key, endpoint, host_url, endpointT, bucketName);
                        }
                        committedList.add(dr);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception stops parsing but keeps the records already added, so callers can get
            // a partial list but never null.
            e.printStackTrace();
        }
        return committedList;
    }

    @Override
    public void onMovieFileSelected(MovieFile file, VodItem item) {

    }

    @Override
    public void setPosition(int i, boolean flag) {

    }

    @Override
    public void onTrailer(VodItem item, boolean flag) {

    }

    @Override
    public void onItemSelected(int i){

    }

    @Override
    public void onEpisodeSelected(Episode episode, int i) {

    }

    /**
     * Builds the episode URL by concatenating serverHost, a fixed separator, coverUrl,
     * backdropUrl, the episode's path and its file name. For example, with the host "h", the
     * separator s, the cover "c", the backdrop "b", the path "p/" and the file "f", the result is
     * h, s, c, b, p/ and f joined with nothing between them.
     */
    @Override
    public void onEpisodeClicked(Episode episode, int i) {
        StringBuilder builder = new StringBuilder();

        builder.append(serverHost);
        int key = StringDecoder.seed();
        String text = key*3%key==0?"":FirebaseInstanceId$1.b(125,"");
        builder.append(StringDecoder.decode(text,109,Integer.parseInt("0")!=0?1+17:114+80));
        String separator = null;
        if(Integer.parseInt("0")==0){
            builder.append(coverUrl);
            separator = "";
        }
        builder.append(separator);
        builder.append(backdropUrl);
        if(Integer.parseInt("0")==0){
            builder.append(episode.getPath());
        }
        String fileName = episode.getFile();

        String url = null;
        SharedPreferences preferences = null;
        if(Integer.parseInt("0")==0){
            // The file name is appended last, after the path, to complete the URL that the player
            // receives.
            url = builder.append(fileName).toString();
            preferences = prefs;
        }
        key = StringDecoder.seed();
        String prefKey = key*5%key==0?"":FirebaseStorage$2.b("",87);
        preferences.getString(StringDecoder.decode(prefKey,88,Integer.parseInt("0")!=0?18+1:57+18+75),"");
        Intent playerIntent = new Intent(this,PlayerActivity.class);
        key = StringDecoder.seed();
        playerIntent.putExtra(StringDecoder.decode(key*3%key!=0?FirebaseStorage$2.b("",125):"",124,3),url);
        key = StringDecoder.seed();
        playerIntent.putExtra(StringDecoder.decode(key*5%key==0?"":FirebaseInstanceId$1.b(72,""),69,152),true);
        // This activity is not finished, so going back from the player returns to the episodes
        // dialog.
        startActivity(playerIntent);
    }

    @Override
    public void onEpisodeFocused(Episode episode, int i) {

    }

    @Override
    public void onDownload(VodItem item) {

    }


}
