/*
 * Shows a list of episode numbers as rows reading "Episode N", inflated from season_apple_row.
 * Each bound row recolors its title on focus and, on click, passes the episode number at its
 * position to the EpisodeListener. Holder creation and binding run through createEpisodeHolder and
 * bindEpisode, which the RecyclerView callbacks wrap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.StalkerSeriesEpisodesAdapter$ParseException;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;

import java.util.List;

public class SeasonEpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Episode numbers in display order; an entry's value, not its index, is what the label and the
     * listener receive.
     */
    private List<Integer> episodes;
    private final Context context;
    private final EpisodeListener listener;

    public SeasonEpisodeAdapter(List<Integer> episodes, Context context, EpisodeListener listener) {
        this.context = context;
        this.episodes = episodes;
        this.listener = listener;
    }

    public EpisodeViewHolder createEpisodeHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.season_apple_row, parent, false);
        return new EpisodeViewHolder(view);
    }

    public void bindEpisode(EpisodeViewHolder holder, int position) {
        try {
            // Example: the list [1, 2, 5] gives labels Episode 1, Episode 2 and Episode 5, and
            // clicking the third row sends 5.
            Integer episode = episodes.get(position);
            String episodeNumber = "Episode " + episode;

            holder.titleView.setText(episodeNumber);
            // Listeners are reassigned on each bind, replacing those left from the holder's
            // previous position.
            holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> applyFocusStyle(holder, v, hasFocus));
            // The position captured here is the one the row was bound with; the episode at that
            // index is looked up only when the click happens.
            holder.rowLayout.setOnClickListener(v -> onEpisodeClick(position, v));
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
            // ignore
        }
    }

    /**
     * Focused titles take the focused_button color and the selected state; losing focus restores
     * white and clears selection.
     */
    private void applyFocusStyle(EpisodeViewHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
                holder.titleView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
                holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
            // ignore
        }
    }

    private void onEpisodeClick(int position, View v) {
        try {
            listener.select(episodes.get(position));
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
            // ignore
        }
    }

    @Override
    public int getItemCount() {
        try {
            return episodes.size();
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * Required method for binding the data to the view
     * @param holder The view holder containing the views
     * @param position The position of the item in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only produces EpisodeViewHolder instances.
            bindEpisode((EpisodeViewHolder) holder, position);
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
            // ignore
        }
    }

    /**
     * Required method for creating the view holder
     * @param parent The parent view group
     * @param viewType The view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createEpisodeHolder(parent, viewType);
        } catch (StalkerSeriesEpisodesAdapter$ParseException e) {
            return null;
        }
    }

    // ViewHolder class
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout rowLayout;

        /**
         * Focus and click listeners are attached to rowLayout, not to the whole item view, so that
         * container is what must take focus.
         */
        public EpisodeViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.name);
            rowLayout = v.findViewById(R.id.groupRowLayout);
        }
    }
}
