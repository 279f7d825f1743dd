/*
 * Shows each ChannelItem trailer as a row with its name and hides the source text. Focus switches
 * the title between the focus colour and white, and clicking a row passes that trailer to
 * EpisodeListener.onChannelItem. The view type equals the position, so a holder created for one
 * position is recycled only for that same position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import channels.ChannelItem;
import app.player.EpisodeListener;

import com.IxneRex.im.adapter.SeriesTrailersVideosFormatsAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

public class TrailersAdapter extends RecyclerView.Adapter<TrailersAdapter.TrailerViewHolder> {

    /**
     * The empty list is replaced by the constructor argument.
     */
    private List<ChannelItem> trailers = new ArrayList<>();
    private final Context context;
    private final EpisodeListener listener;

    public TrailersAdapter(List<ChannelItem> trailers, Context context, EpisodeListener listener) {
        this.trailers = trailers;
        this.context = context;
        this.listener = listener;
    }

    public static class TrailerViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public LinearLayout rowLayout;

        public TrailerViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.name);
            sourceView = (TextView) view.findViewById(R.id.source);
            rowLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return trailers.size();
        } catch (SeriesTrailersVideosFormatsAdapter$IOException e) {
            return 0;
        }
    }

    /**
     * The ID is the row's position, so it names the slot rather than the trailer in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type. RecyclerView therefore never reuses a holder across
     * positions, even though every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(TrailerViewHolder holder, int position) {
        try {
            bindTrailer(holder, position);
        } catch (SeriesTrailersVideosFormatsAdapter$IOException e) {
        }
    }

    @Override
    public TrailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createTrailerHolder(parent, viewType);
        } catch (SeriesTrailersVideosFormatsAdapter$IOException e) {
            return null;
        }
    }


    public void bindTrailer(TrailerViewHolder holder, final int position) {
        ChannelItem trailer = trailers.get(position);
        holder.titleView.setText(trailer.getName());
        // The source line is hidden for every trailer.
        holder.sourceView.setVisibility(View.GONE);
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(holder, v, hasFocus));
        // The click handler keeps the bound position. Because of the per-position view types, that
        // position matches the holder's slot.
        holder.rowLayout.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Marks the title selected and uses the focus colour while focused, and returns it to white
     * when focus leaves.
     */
    private void onFocusChanged(TrailerViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.titleView.setSelected(true);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.titleView.setSelected(false);
            holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void onItemClick(int position, View v) {
        try {
            listener.onChannelItem(trailers.get(position));
        } catch (SeriesTrailersVideosFormatsAdapter$IOException e) {
        }
    }

    /**
     * viewType does not change the layout. Every row inflates trailer_video_row, which is attached
     * by RecyclerView rather than here.
     */
    public TrailerViewHolder createTrailerHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.trailer_video_row, parent, false);
        return new TrailerViewHolder(view);
    }
}
