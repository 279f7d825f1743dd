package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import channels.ChannelItem;

import app.vod.DataRecord;
import app.vod.Episode;
import app.vod.Series;
import app.vod.TrailerItem;
import app.vod.VodItem;

import io.realm.RealmResults;

// What the movie and series adapters call back on their host (the movies screen).
public interface SelectionListener {

    // A row (or an item of row position) took the focus.
    void setPosition(int position, boolean fromItem);

    // Left from a row's first button: the host shows its side panel again.
    void hideEpgLayout(boolean hide);

    // The "all" button of a movie row: every item of that row in a grid.
    void showGrid(RealmResults<VodItem> items, boolean fromRow);

    void onItemFocused(VodItem item);

    // A movie was chosen (holder and adapter position as bound).
    void onItemClicked(RecyclerView.ViewHolder holder, int position, VodItem item, boolean fromRow, RecyclerView.Adapter adapter);

    // The "all" button of a series row.
    void onItemsClicked(RealmResults<Series> items);

    void showSeriesName(Series item);

    // A series was chosen: its details (seasons and episodes).
    void onDetailsReady(Series item);

    // A group of the groups list was chosen.
    void onItemSelected(int position);

    // A season was chosen: its episodes.
    void onSelected(List<Episode> episodes, int season);

    void onWatchedToggled(VodItem item, Episode episode, boolean watched, int position);

    void onDownloadRequested(Episode episode, int position);

    // An episode was chosen: it plays.
    void onEpisodeSelected(List<Episode> episodes, int position);

    // The downloads list (DownloadAdapter): a row took the focus, its delete and play buttons.
    void select(String path);

    void remove(DataRecord record);

    void play(DataRecord record, String name);

    // The trailers list (TrailerVideoAdapter): a trailer was chosen (the flag: played at once); a link of a trailer's
    // formats list (TrailerVideoAdapter2, TrailersAdapter).
    void onTrailerSelected(TrailerItem item, boolean direct);

    void onChannelItem(ChannelItem item);

    // An episode number of a season (SeasonEpisodesAdapter).
    void select(Integer episode);
}
