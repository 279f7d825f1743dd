package com.IxneRex.im.vod;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.players.PlayerActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import api.HttpClient;

import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.adapter.TrailerVideoAdapter;
import app.adapters.EpisodeAdapter;
import app.adapters.SettingsAdapter;
import app.adapters.SeasonRowAdapter;
import app.adapters.SeriesRowAdapter;
import app.adapters.SeriesRowAdapter2;
import app.backup.RealmConfigs;
import app.epg.XtreamClient;
import app.player.EpisodeListener;
import app.player.ItemViewModel;
import app.player.PlayerActivity2;
import app.settings.VodSettingsPanel;
import app.vod.Category;
import app.vod.ContentGroup;
import app.vod.DataRecord;
import app.vod.Episode;
import app.vod.MovieFile;
import app.vod.Series;
import app.vod.TrailerItem;
import app.vod.VodItem;

import io.realm.Realm;
import io.realm.RealmResults;

import channels.ChannelItem;

import com.google.android.material.switchmaterial.SwitchMaterial;

import download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import listeners.ApiService3;

import model.Playlist;

import org.json.JSONObject;

import retrofit2.Retrofit;

import tv.implayer.styles.ImSwitch;

// The movies / TV shows screen: a row per category (SeriesRowAdapter2 over the movies, SeriesRowAdapter over the
// series), a movie's details with its play button, a series' seasons (SeasonRowAdapter) and a season's episodes
// (EpisodeAdapter). The main menu opens it with ARG_SERIES for TV shows.
public class MoviesFragment extends Fragment implements EpisodeListener {

    public static final String ARG_SERIES = "series";

    // Read by the row adapters: the sort of the series rows, the sort of the movie rows, the row whose item
    // titled defaultTitle is selected again, whether the rows swallow keys, and a left press from a row's start.
    public static int altSortIndex;
    public static int defaultOrder;
    public static int currentChannel = -1;
    public static String defaultTitle = "";
    public static boolean debugMode;
    public static boolean serverReady;

    public boolean isSeriesMode;
    // The trailer database: its address and key are settings (the system properties "trailers.server" and
    // "trailers.key", README), unset by default; and whether a trailer search plays the first trailer found.
    public static String trailerServer = System.getProperty("trailers.server", "");
    public static String lookupKey = System.getProperty("trailers.key", "");
    public boolean allTrailersChecked;
    // The screen's settings list (SettingsAdapter): its switches by row, and the download folder row 7 shows (with the
    // playlist, alias and file of a download under way when refreshing is set)
    public boolean isFolder, dialogShown, autoPlay2, autoPlay, isOptionsEnabled, isFullScreen, autoPlay3, darkMode, refreshing;
    public String downloadDir = "", category = "", entryAlias = "", fileName = "";
    // The episodes played (NextEpisodeHandler): the list, the position of the next one, the watched percentage,
    // whether the next one was queued, the progress check and the countdown to the next one.
    public List<Episode> episodes;
    public int itemCount;
    public int retryCount;
    public boolean focusRequested;
    public Timer refreshTimer;
    public CountDownTimer countdown;
    private Handler trailerHandler;
    private Handler nextEpisodeHandler = new NextEpisodeHandler(this);

    private Realm realm;
    private VerticalGridView rowsGrid;
    private TextView emptyView;
    private View detailsLayout;
    private ImageView detailsPoster;
    private TextView detailsTitle;
    private TextView detailsInfo;
    private View detailsPlay;
    private View detailsTrailer;
    private VerticalGridView seasonsGrid;
    private VerticalGridView episodesGrid;
    private int rowPosition;
    private Series shownSeries;
    private EpisodeAdapter episodeAdapter;
    private final List<String> watchedKeys = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The movies downloaded into the app's files (the downloads list) and their download manager
    public final List<DataRecord> downloads = new ArrayList<>();
    public final List<DataRecord> episodeDownloads = new ArrayList<>();
    private final DownloadManager downloadManager = new DownloadManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movies, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the search screen opens a series it found on the TV shows rows, its title selected (defaultTitle)
        ItemViewModel model = ((PlayerActivity2) requireActivity()).viewModel;
        isSeriesMode = getArguments() != null && getArguments().getBoolean(ARG_SERIES) || model.fromSearch && model.seriesSelected;
        model.fromSearch = false;
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        rowsGrid = view.findViewById(R.id.moviesRows);
        emptyView = view.findViewById(R.id.moviesEmpty);
        detailsLayout = view.findViewById(R.id.detailsLayout);
        detailsPoster = view.findViewById(R.id.detailsPoster);
        detailsTitle = view.findViewById(R.id.detailsTitle);
        detailsInfo = view.findViewById(R.id.detailsInfo);
        detailsPlay = view.findViewById(R.id.detailsPlay);
        detailsTrailer = view.findViewById(R.id.detailsTrailer);
        detailsTrailer.setVisibility(trailerServer.isEmpty() ? View.GONE : View.VISIBLE);
        seasonsGrid = view.findViewById(R.id.seasonsGrid);
        downloadDir = new File(requireContext().getFilesDir(), "downloads").getPath();
        episodesGrid = view.findViewById(R.id.episodesGrid);
        view.findViewById(R.id.moviesDownloads).setOnClickListener(v -> showDownloads());
        view.findViewById(R.id.moviesSettings).setOnClickListener(v -> showSettings());
        showRows();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
        }
    }

    // The category rows; with nothing stored the screen shows its empty state
    private void showRows() {
        List<Category> categories = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (isSeriesMode) {
            for (Series series : realm.where(Series.class).findAll()) {
                addCategory(series.getBackdropCopy(), categories, names, ids);
            }
        } else {
            for (VodItem item : realm.where(VodItem.class).findAll()) {
                addCategory(item.getUrlValue(), categories, names, ids);
            }
        }
        boolean empty = categories.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        rowsGrid.setVisibility(empty ? View.GONE : View.VISIBLE);
        detailsLayout.setVisibility(View.GONE);
        if (empty) {
            return;
        }
        rowsGrid.setAdapter(isSeriesMode
                ? new SeriesRowAdapter(categories, names, ids, PlayerActivity2.touchEnabled, rowsGrid, requireContext(), this, "", realm)
                : new SeriesRowAdapter2(categories, names, ids, PlayerActivity2.touchEnabled, rowsGrid, requireContext(), this, "", realm));
    }

    private static void addCategory(String name, List<Category> categories, List<String> names, List<String> ids) {
        String key = name == null ? "" : name;
        if (!names.contains(key)) {
            Category category = new Category();
            category.setId(String.valueOf(names.size()));
            category.setName(key);
            categories.add(category);
            names.add(key);
            ids.add(category.getId());
        }
    }

    // Back from the details or the settings list returns to the rows (true when it did)
    public boolean closeDetails() {
        if (rowsGrid.getVisibility() == View.VISIBLE && rowsGrid.getAdapter() instanceof SettingsAdapter) {
            showRows();
            return true;
        }
        if (detailsLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        detailsLayout.setVisibility(View.GONE);
        rowsGrid.setVisibility(View.VISIBLE);
        rowsGrid.setSelectedPosition(rowPosition);
        return true;
    }

    private void showDetails(String title, String info, String image) {
        rowsGrid.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
        detailsTitle.setText(title);
        detailsInfo.setText(info);
        Glide.with(this).load(image).into(detailsPoster);
    }

    // The stream address of the playlist that stored the item, in the Xtream Codes form
    // <server>/<kind>/<user>/<password>/<id>.<extension>
    private String streamUrl(String source, String kind, String tail) {
        Playlist playlist = realm.where(Playlist.class).equalTo("name", source).findFirst();
        if (playlist == null) {
            return "";
        }
        String server = playlist.getUrl();
        if (server.contains(".php")) {
            server = server.substring(0, server.lastIndexOf('/') + 1);
        } else if (!server.endsWith("/")) {
            server = server + "/";
        }
        return server + kind + "/" + playlist.getUsername() + "/" + playlist.getPassword() + "/" + tail;
    }

    private void play(String url) {
        Intent intent = new Intent(requireContext(), PlayerActivity.class);
        intent.putExtra(FirebaseInstanceId$1.b(-27, ""), url);
        startActivity(intent);
    }

    public void playMovie(VodItem item) {
        play(streamUrl(item.getSubtitleValue(), "movie", item.getSerialNumberValue() + "." + item.getLanguageValue()));
    }

    // Downloads the movie into the app's files; it shows in the downloads list
    public boolean downloadMovie(VodItem item) {
        File file = new File(requireContext().getFilesDir(), "downloads/" + item.getSerialNumberValue() + "." + item.getLanguageValue());
        DataRecord record = new DataRecord(item.getTitleValue(), item.getUrlValue(), downloadManager.download(streamUrl(item.getSubtitleValue(), "movie", file.getName()), file), file.getPath());
        record.setOwner(item.getTitleValue());
        record.setHost(item.getAuthorValue());
        downloads.add(record);
        return true;
    }

    // The downloads list (the Downloads button): the movies', or on the TV shows screen the episodes'
    public void showDownloads() {
        detailsLayout.setVisibility(View.GONE);
        rowsGrid.setVisibility(View.VISIBLE);
        rowsGrid.setAdapter(isSeriesMode ? new DownloadAdapter2(episodeDownloads, downloadManager, requireContext(), this)
                : new DownloadAdapter(downloads, downloadManager, requireContext(), this));
    }

    // The screen's settings list (the Settings button)
    public void showSettings() {
        detailsLayout.setVisibility(View.GONE);
        rowsGrid.setVisibility(View.VISIBLE);
        rowsGrid.setAdapter(new SettingsAdapter(this, getView(), PlayerActivity2.prefs, requireContext()));
    }

    // A switch of the settings list turned over: the value its row shows (row 4 shows the opposite of isOptionsEnabled)
    public void onToggleChanged(SettingsAdapter adapter, boolean checked, int row, SwitchMaterial switchView) {
        if (row == 0) isFolder = checked;
        else if (row == 1) dialogShown = checked;
        else if (row == 2) autoPlay2 = checked;
        else if (row == 3) autoPlay = checked;
        else if (row == 4) isOptionsEnabled = !checked;
        else if (row == 5) isFullScreen = checked;
        else if (row == 6) autoPlay3 = checked;
        else if (row == 8) darkMode = checked;
        else if (row == 9) allTrailersChecked = checked;
    }

    // Row 10, Change default VOD/series player: the list the Movies & series settings open for the same row
    public void showError(Object unused) {
        new VodSettingsPanel((PlayerActivity2) requireActivity(), requireContext(), PlayerActivity2.prefs, null, null, null, realm).showServerSearch();
    }

    // The pages of rows 7, 11 and 12 (download folder, a hidden title, Hide groups), the rows' descriptions and the
    // switch list (SettingsSwitchAdapter) and its downloads are missing from the first commit: these do nothing
    public void setupStorageTypeButtons(View view) {
    }

    public void observeRealmChanges() {
    }

    public void bindCardView(View view) {
    }

    public void updateStatusText(SettingsAdapter adapter, int row) {
    }

    public void updateSwitch(ImSwitch switchView, String name) {
    }

    public void startDownload(ImSwitch switchView, ProgressBar progressBar, String name) {
    }

    // A trailer search of the trailer database by the title; MoviesLoadCallback takes the answer
    @Override
    public void onTrailer(VodItem item, boolean direct) {
        ApiService3 service = trailerService();
        service.searchMovie(lookupKey, item.getTitleValue()).enqueue(new MoviesLoadCallback(this, service, direct, item));
    }

    public void onSeriesTrailer(Series item, boolean direct) {
        ApiService3 service = trailerService();
        service.searchSeries(lookupKey, item.getTitleCopy()).enqueue(new MoviesRefreshCallback(this, service, direct, item));
    }

    // Its answers come on the main thread, as on Android
    private ApiService3 trailerService() {
        return new Retrofit.Builder().baseUrl(trailerServer).callbackExecutor(handler::post).build().create(ApiService3.class);
    }

    // The trailers found, listed beside the details
    public void processTrailers(List<TrailerItem> trailers) {
        episodesGrid.setAdapter(new TrailerVideoAdapter(trailers, requireContext(), this));
        episodesGrid.requestFocus();
    }

    // Plays the trailer (the flag tells a trailer played at once from one chosen in the list; both play the same way)
    public void playTrailer(TrailerItem trailer, boolean direct) {
        play(trailer.getUrl());
    }

    @Override
    public void onTrailerSelected(TrailerItem item, boolean direct) {
        playTrailer(item, direct);
    }

    // A trailer's links: nothing in the code makes them
    @Override
    public void onChannelItem(ChannelItem item) {
    }

    public void setTrailerHandler(Handler handler) {
        trailerHandler = handler;
    }

    public void setNextEpisodeHandler(Handler handler) {
        nextEpisodeHandler = handler;
    }

    public void setNextEpisodeQueued(boolean queued) {
        focusRequested = queued;
    }

    @Override
    public void select(String path) {
    }

    @Override
    public void remove(DataRecord record) {
        downloads.remove(record);
        episodeDownloads.remove(record);
        new File(record.getValue()).delete();
    }

    @Override
    public void play(DataRecord record, String name) {
        play(record.getValue());
    }

    @Override
    public void setPosition(int position, boolean fromItem) {
        rowPosition = position;
    }

    @Override
    public void hideEpgLayout(boolean hide) {
        rowsGrid.requestFocus();
    }

    @Override
    public void showGrid(RealmResults<VodItem> items, boolean fromRow) {
    }

    @Override
    public void onItemFocused(VodItem item) {
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, int position, VodItem item, boolean fromRow, RecyclerView.Adapter adapter) {
        seasonsGrid.setAdapter(null);
        episodesGrid.setAdapter(null);
        detailsPlay.setVisibility(View.VISIBLE);
        detailsPlay.setOnClickListener(v -> playMovie(item));
        detailsPlay.setOnLongClickListener(v -> downloadMovie(item));
        detailsTrailer.setOnClickListener(v -> onTrailer(item, false));
        Double rating = item.getRatingValue();
        showDetails(item.getTitleValue(), item.getUrlValue() + (rating != null ? "  " + rating : ""), item.getAuthorValue());
        detailsPlay.requestFocus();
    }

    @Override
    public void onItemsClicked(RealmResults<Series> items) {
    }

    @Override
    public void showSeriesName(Series item) {
    }

    @Override
    public void onDetailsReady(Series item) {
        shownSeries = item;
        seasonsGrid.setAdapter(null);
        episodesGrid.setAdapter(null);
        detailsPlay.setVisibility(View.GONE);
        detailsTrailer.setOnClickListener(v -> onSeriesTrailer(item, false));
        Double rating = item.getVoteScoreCopy();
        showDetails(item.getTitleCopy(), item.getBackdropCopy() + (rating != null ? "  " + rating : ""), item.getPlotCopy());
        String source = item.getHashCopy();
        Playlist playlist = realm.where(Playlist.class).equalTo("name", source).findFirst();
        if (playlist == null) {
            return;
        }
        XtreamClient client = new XtreamClient(playlist.getUrl(), playlist.getUsername(), playlist.getPassword(), requireContext());
        String seriesId = String.valueOf(item.getNumberValue());
        new Thread(() -> {
            ContentGroup group = loadSeasons(client, seriesId);
            handler.post(() -> showSeasons(item, group));
        }).start();
    }

    // The seasons of get_series_info, each the list of its episodes
    private static ContentGroup loadSeasons(XtreamClient client, String seriesId) {
        ContentGroup group = new ContentGroup();
        try {
            HttpClient.addSeasons(client.fetchJsonObject(true, "get_series_info", seriesId).getJSONObject("episodes"), group);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return group;
    }

    private void showSeasons(Series series, ContentGroup group) {
        if (series != shownSeries || getView() == null) {
            return;
        }
        if (group == null) {
            Toast.makeText(requireContext(), "Could not load the seasons", Toast.LENGTH_SHORT).show();
            return;
        }
        group.setName(series.getTitleCopy());
        seasonsGrid.setAdapter(new SeasonRowAdapter(group, requireContext(), this));
        seasonsGrid.requestFocus();
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onSelected(List<Episode> episodes, int season) {
        episodeAdapter = new EpisodeAdapter(episodes, true, requireContext(), this);
        episodeAdapter.setKeyData(watchedKeys, season, shownSeries.getNextUrlCopy());
        episodesGrid.setAdapter(episodeAdapter);
    }

    @Override
    public void onWatchedToggled(VodItem item, Episode episode, boolean watched, int position) {
    }

    // Downloads the episode into the app's files; it shows in the episodes' downloads list
    @Override
    public void onDownloadRequested(Episode episode, int position) {
        File file = new File(requireContext().getFilesDir(), "downloads/" + episode.getPath() + episode.getFile());
        DataRecord record = new DataRecord(episode.getTitle(), shownSeries.getBackdropCopy(), downloadManager.download(streamUrl(shownSeries.getHashCopy(), "series", file.getName()), file), file.getPath());
        record.setOwner(shownSeries.getTitleCopy());
        record.setRegion(episode.getSeason());
        record.setTitle(String.valueOf(position + 1));
        record.setHost(shownSeries.getPlotCopy());
        episodeDownloads.add(record);
    }

    @Override
    public void onEpisodeSelected(List<Episode> episodes, int position) {
        playEpisode(episodes, position);
    }

    // Plays the episode and marks it watched; the next one waits for NextEpisodeHandler and its countdown
    public void playEpisode(List<Episode> list, int position) {
        Episode episode = list.get(position);
        episodes = list;
        itemCount = position + 1;
        focusRequested = false;
        refreshTimer = new Timer(true);
        countdown = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (itemCount < episodes.size()) {
                    playEpisode(episodes, itemCount);
                }
            }
        };
        play(streamUrl(shownSeries.getHashCopy(), "series", episode.getPath() + episode.getFile()));
        episode.setProgress(100);
        episode.setWatchedTime(100);
        episodeAdapter.notifyItemChanged(position);
    }

    // The calls of the series screens' adapters (EpisodeListener) that this screen's adapters don't make
    @Override
    public void onFocusChanged(int index) {
    }

    @Override
    public void onAllItemsClicked(List<Series> items) {
    }

    @Override
    public void onShowOptions(LinearLayout options, ViewGroup itemLayout, LinearLayout playLayout, VodItem item) {
    }

    @Override
    public void onPlay(VodItem item) {
        playMovie(item);
    }

    @Override
    public void onDownload(VodItem item) {
        downloadMovie(item);
    }

    @Override
    public void onFavorite(VodItem item, boolean add) {
    }

    @Override
    public void loadNext(List<VodItem> items) {
    }

    @Override
    public void onEpisodeSelected(Episode episode, int position) {
    }

    @Override
    public void onEpisodeClicked(Episode episode, int position) {
    }

    @Override
    public void onEpisodeFocused(Episode episode, int position) {
    }

    @Override
    public void select(Integer episode) {
    }

    @Override
    public void onMovieFileFocused(MovieFile file) {
    }

    @Override
    public void onMovieFileSelected(MovieFile file, VodItem item) {
    }

    @Override
    public void onRecordFocused(DataRecord record) {
    }

    @Override
    public boolean shouldHandle(boolean flag) {
        return false;
    }
}
