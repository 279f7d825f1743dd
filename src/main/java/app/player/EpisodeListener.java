package app.player;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import app.vod.DataRecord;
import app.vod.Episode;
import app.vod.MovieFile;
import app.vod.Series;
import app.vod.VodItem;

// What the series and season adapters of app.adapter call back on their host (FavHomeActivity, the series
// screens): SelectionListener's calls (a season chosen: onSelected; a download: onDownloadRequested; a group:
// onItemSelected; a series focused / chosen: showSeriesName / onDetailsReady; a downloads row: select, remove,
// play; trailers: onTrailerSelected, onChannelItem; an episode number: select), and these. The episode adapters'
// row tap is onEpisodeSelected, their play button onEpisodeClicked, their download button onDownloadRequested; the
// downloads list's prepare(path) is select(path). Hosts without one of these ignore it.
public interface EpisodeListener extends SelectionListener {

    // A row of series took the focus: its index.
    default void onFocusChanged(int index) {
    }

    // The "all" button of a row of series: its items.
    default void onAllItemsClicked(List<Series> items) {
    }

    // The buttons of a movie of a grid (SeriesAdapter2, VodAppleVerticalAdapter).
    default void onShowOptions(LinearLayout options, ViewGroup itemLayout, LinearLayout playLayout, VodItem item) {
    }

    default void onPlay(VodItem item) {
    }

    default void onDownload(VodItem item) {
    }

    default void onFavorite(VodItem item, boolean add) {
    }

    default void onTrailer(VodItem item, boolean flag) {
    }

    // The next page of a grid was loaded.
    default void loadNext(List<VodItem> items) {
    }

    // An episode row was chosen, its play button (plays the episode), and its focus.
    default void onEpisodeSelected(Episode episode, int position) {
    }

    default void onEpisodeClicked(Episode episode, int position) {
    }

    default void onEpisodeFocused(Episode episode, int position) {
    }

    // An episode file of a Stalker series (EpisodesAdapter).
    default void onMovieFileFocused(MovieFile file) {
    }

    default void onMovieFileSelected(MovieFile file, VodItem item) {
    }

    default void onRecordFocused(DataRecord record) {
    }

    default boolean shouldHandle(boolean flag) {
        return false;
    }
}
