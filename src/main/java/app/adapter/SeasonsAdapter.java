/*
 * Lists the seasons of a series, one row for each episode list held by the ContentGroup. Each row
 * shows a season name taken from the first episode of its list. When a row gains focus, it reports
 * that list and its position to the EpisodeListener. RecyclerView drives creation and binding
 * through the override methods, which delegate to createSeasonHolder and bindSeason.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.SeasonsAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;
import app.vod.ContentGroup;
import app.vod.Episode;

import java.util.List;

public class SeasonsAdapter extends RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder> {

    private final Context context;
    private final EpisodeListener listener;
    private final ContentGroup seasonGroups;

    public SeasonsAdapter(ContentGroup seasonGroups, Context context, EpisodeListener listener) {
        this.context = context;
        this.seasonGroups = seasonGroups;
        this.listener = listener;
    }

    @NonNull
    public SeasonViewHolder createSeasonHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_row, parent, false);
        return new SeasonViewHolder(view);
    }

    public void bindSeason(@NonNull SeasonViewHolder holder, int position) {
        // Each item of getItems() is the episode list of one season, and it must be non-empty for
        // the get(0) below.
        List<Episode> episodes = seasonGroups.getItems().get(position);

        String groupName = episodes.get(0).getSeasonName();

        // A blank season name falls back to a 1-based label, so position 2 gives "Season 3".
        if(groupName.isEmpty()){
          groupName = "Season " + (position + 1);
        }


        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    try {
                        if (hasFocus){
                           holder.titleView.setSelected(true);
                        }else {
                            holder.titleView.setSelected(false);
                        }
                    }catch (SeasonsAdapter$IOException ignored){}
                }
            });

        holder.titleView.setText(groupName);

        // Focus marks the title selected. Gaining focus also reports the season's episode list and
        // its position; losing focus reports nothing.
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                 holder.titleView.setSelected(hasFocus);
                 if(hasFocus){
                    // The episode list is read again from seasonGroups when focus arrives rather
                    // than reusing the list read at bind time.
                    listener.onSelected(seasonGroups.getItems().get(position), position);
                 }
            }
        });
    }

    @Override
    public int getItemCount() {
        try {
            // The row count is the number of episode lists, one per season.
            return seasonGroups.getItems().size();
        }
        catch (SeasonsAdapter$IOException ignored){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        try {
            bindSeason(holder, position);
        }
        catch (SeasonsAdapter$IOException ignored){
        }
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createSeasonHolder(parent, viewType);
        }
        catch (SeasonsAdapter$IOException ignored){
            return null;
        }
    }

    /**
     * Holds the title and the focusable row layout whose focus changes drive both the highlight
     * and the listener call.
     */
    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout layout;

        public SeasonViewHolder(@NonNull View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.name);
            this.layout = itemView.findViewById(R.id.groupRowLayout);
        }
    }


}
