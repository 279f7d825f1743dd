package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.EpisodeListener;

import com.IxneRex.im.adapter.StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import app.vod.MovieFile;

import java.util.List;

/**
 * Lists a series' MovieFile entries. Clicking a row hands that file to the EpisodeListener.
 */
public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {

    private List<MovieFile> episodes;
    private final Context context;
    private final EpisodeListener selectionListener;

    public EpisodesAdapter(List<MovieFile> list, Context context, EpisodeListener listener){
        this.context = context;
        episodes = list;
        selectionListener = listener;
    }

    @NonNull
    @Override
    public EpisodesAdapter.EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createEpisodeViewHolder(parent, viewType);
        }catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored){
            return null;
        }
    }

    public EpisodesAdapter.EpisodeViewHolder createEpisodeViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the Layout
        View rowView = inflater.inflate(R.layout.season_apple_row, parent, false);

        EpisodeViewHolder viewHolder = new EpisodeViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodesAdapter.EpisodeViewHolder holder, int pos) {
        try {
            bindEpisodeRow(holder, pos);
        }catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored){ }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try{
            count = episodes.size();
        }catch(StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored){ }
        return count;
    }

    /**
     * Method binds movie episodes data to one row in RecyclerView
     * @param holder - our ViewHolder
     * @param pos - row position inside RecyclerView
     */
    public void bindEpisodeRow(EpisodesAdapter.EpisodeViewHolder holder, int pos) {

        // Label format is "Episode <fileType>: <checksum>". For example, values 3 and "Pilot" give
        // "Episode 3: Pilot".
        StringBuilder builder = new StringBuilder();
        builder.append("Episode ");
        builder.append(episodes.get(pos).getFileType());
        builder.append(": ");
        builder.append(episodes.get(pos).getChecksum());

        holder.nameView.setText(builder.toString());

        // Focus rather than click drives the highlight, since rows are reached by D-pad.
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChanged(holder, v, hasFocus));

        // pos is captured at bind time, so the list must be rebound after any change or a click
        // selects the wrong file.
        holder.rowLayout.setOnClickListener(view -> onEpisodeClicked(pos, view));

    }

    /**
     * Method triggered when the focus is on selected row
     * @param holder - holder for the selected row
     * @param v - selected row
     * @param hasFocus - true if focus, false if no focus
     */
    private void onRowFocusChanged(EpisodeViewHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                // A focused row shows focused_button colour and is marked selected. Losing focus
                // reverts it to white and unselected.
                holder.nameView.setTextColor(context.getResources().getColor(R.color.focused_button));
                holder.nameView.setSelected(true);
            }else {
                holder.nameView.setSelected(false);
                holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored){ }
    }

    /**
     * Method handles click on available movie episode
     * @param pos - index of the clicked movie episode
     * @param v - instance of clicked view
     */
    private void onEpisodeClicked(int pos, View v){
        try {
            selectionListener.onMovieFileFocused(episodes.get(pos));
        }catch (StalkerEpisodesFilesAdapter$ArrayOutOfBoundsException ignored){}
    }

    /**
     * Class represents particular row in the RecyclerView
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public TextView nameView;


        public EpisodeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.groupRowLayout);
        }
    }
}
