/*
 * Lists episode numbers in a RecyclerView, one row per number, labelled "Episode N". Rows recolour
 * their title on focus, and a click passes the episode number to SelectionListener.select.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.StalkerEpisodesAdapter$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import app.player.SelectionListener;

import java.util.List;

public class SeasonEpisodesAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Holds episode numbers rather than indices; a row's position indexes into this list.
     */
    private List<Integer> episodes;
    private final SelectionListener listener;

    public SeasonEpisodesAdapter(List<Integer> episodes, Context context, SelectionListener listener) {
        this.context = context;
        this.episodes = episodes;
        this.listener = listener;
    }


    /**
     * Both branches set colour and selected state because holders are recycled: a row losing focus
     * must return to white text, or it would keep the focused colour.
     */
    private void applyFocusStyle(EpisodeViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            TextView textView = holder.titleView;
            Resources resources = Integer.parseInt("0") != 0 ? null : context.getResources();
            textView.setTextColor(resources.getColor(R.color.focused_button));
            holder.titleView.setSelected(true);
            return;
        }
        holder.titleView.setSelected(false);
        holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
    }

    /**
     * Passes the stored number, not the row index: with episodes [1, 2, 5], clicking the third row
     * calls select(5).
     */
    private void onEpisodeClick(int i, View view) {
        try {
            listener.select(episodes.get(i));
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException unused) {
        }
    }

    /**
     * For episodes [1, 2, 5], position 2 is titled "Episode 5"; the handlers capture i from this
     * bind.
     */
    public void bindEpisode(EpisodeViewHolder episodeViewHolder, int i) {
        try {
            String title = "Episode " + this.episodes.get(i);
            episodeViewHolder.titleView.setText(title);
            episodeViewHolder.rowLayout.setOnFocusChangeListener((view, hasFocus) -> applyFocusStyle(episodeViewHolder, view, hasFocus));
            episodeViewHolder.rowLayout.setOnClickListener(view -> onEpisodeClick(i, view));
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException unused) {
        }
    }

    /**
     * Inflates season_apple_row unattached, because RecyclerView adds the row itself; viewType is
     * ignored.
     */
    public EpisodeViewHolder createEpisodeHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.season_apple_row, parent, false);
            return new EpisodeViewHolder(view);
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return episodes.size();
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException unused) {
            // Reports 0 items if reading the size throws
            // StalkerEpisodesAdapter$ArrayOutOfBoundsException.
            return 0;
        }
    }

    /**
     * The cast holds because every holder comes from createEpisodeHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindEpisode((EpisodeViewHolder) viewHolder, i);
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createEpisodeHolder(parent, viewType);
        } catch (StalkerEpisodesAdapter$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    /**
     * Caches the title text and the focusable row layout once per inflated row.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout rowLayout;

        public EpisodeViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.name);
            this.rowLayout = view.findViewById(R.id.groupRowLayout);
        }
    }
}
