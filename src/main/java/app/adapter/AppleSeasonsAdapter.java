/*
 * Shows one row per season of a ContentGroup, labelled with the season name (or "Season N") and
 * its episode count. Focusing a row, clicking it or clicking its title all pass that season's
 * episode list and index to the EpisodeListener and store the index through setSelectedIndex. The
 * RecyclerView callbacks delegate to bindSeason and createSeasonHolder, and each returns 0, does
 * nothing or returns null when its own exception type is caught.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.player.EpisodeListener;
import app.vod.ContentGroup;
import app.vod.Episode;

import com.IxneRex.im.adapter.SeasonsAppleAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

public class AppleSeasonsAdapter extends RecyclerView.Adapter<AppleSeasonsAdapter.SeasonViewHolder> {

    private final ContentGroup seasons;
    private final Context context;
    private final EpisodeListener listener;
    /**
     * Index of the season last focused or clicked. It starts at the first season.
     */
    private int selectedIndex = 0;

    public AppleSeasonsAdapter(ContentGroup seasons, Context context, EpisodeListener listener) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    /**
     * Caches the title text and the row layout from season_apple_row, so binding skips repeated
     * view lookups.
     */
    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout rowLayout;

        public SeasonViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.name);
            rowLayout = (LinearLayout) view.findViewById(R.id.groupRowLayout);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return seasons.getItems().size();
        } catch (SeasonsAppleAdapter$IOException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, final int position) {
        try {
            bindSeason(holder, position);
        } catch (SeasonsAppleAdapter$IOException e) {
        }
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createSeasonHolder(parent, viewType);
        } catch (SeasonsAppleAdapter$IOException e) {
            return null;
        }
    }

    public void bindSeason(final SeasonViewHolder holder, final int position) {
        try {
            // Each season item is itself a list of episodes, and its first episode supplies the
            // season name. If an empty season makes get(0) throw, the catch below handles it.
            Episode ep = seasons.getItems().get(position).get(0);
            String seasonNumber = ep.getSeasonName();
            // An empty name falls back to a 1-based label, so position 2 becomes "Season 3".
            if (seasonNumber.isEmpty()) {
                seasonNumber = "Season " + (position + 1);
            }
            int episodesCount = ((List) seasons.getItems().get(position)).size();
            // A season named "Season 3" with 8 episodes reads "Season 3", then eight tab
            // characters, then "(8 Episodes)".
            seasonNumber = (new StringBuilder()).append(seasonNumber).append("\t\t\t\t\t\t\t\t(").append(episodesCount).append(" Episodes)").toString();
            holder.titleView.setText(seasonNumber);
            // The listeners capture the position bound here, so each one reports the season this
            // holder was last bound to.
            holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChanged(holder, position, v, hasFocus));
            holder.rowLayout.setOnClickListener(v -> onSeasonClick(position, v));
            holder.titleView.setOnClickListener(v -> onEpisodesClick(position, v));
        } catch (Exception e) {
            // Any failure while binding clears the row's text and handlers and shows a short
            // message instead.
            holder.titleView.setText("");
            holder.rowLayout.setOnFocusChangeListener(null);
            holder.rowLayout.setOnClickListener(null);
            holder.titleView.setOnClickListener(null);
            Toast.makeText(context, "Could not load episodes!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gaining focus highlights the title, marks it selected and already reports the season to the
     * listener, so moving focus alone changes the season. Losing focus only restores the white
     * text.
     */
    private void onRowFocusChanged(SeasonViewHolder holder, int position, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.titleView.setSelected(true);
            listener.onSelected((List) seasons.getItems().get(position), position);
            setSelectedIndex(position);
        } else {
            holder.titleView.setSelected(false);
            holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Does the same as gaining focus, minus the highlight, for a click on the row.
     */
    private void onSeasonClick(int position, View v) {
        listener.onSelected((List) seasons.getItems().get(position), position);
        setSelectedIndex(position);
    }

    private void onEpisodesClick(int position, View v) {
        listener.onSelected((List) seasons.getItems().get(position), position);
        setSelectedIndex(position);
    }

    /**
     * The parent supplies layout params. attachToRoot is false because RecyclerView adds the view
     * itself.
     */
    public SeasonViewHolder createSeasonHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.season_apple_row, parent, false);
        return new SeasonViewHolder(view);
    }

    public void setSelectedIndex(int selectedIndex) {
        try {
            this.selectedIndex = selectedIndex;
        } catch (SeasonsAppleAdapter$IOException e) {
        }
    }
}
