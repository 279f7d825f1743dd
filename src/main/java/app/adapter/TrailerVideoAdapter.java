/*
 * Lists trailer videos, each with a name and a "Source:" line, and on a click shows a short toast
 * and tells the SelectionListener which trailer was picked. The clicked position becomes
 * selectedIndex, and all rows are rebound so both texts of that row take the focused colour. Focus
 * on a row sets the name view's selected state and clears it when focus leaves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.TrailersVideosAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.player.SelectionListener;
import app.vod.TrailerItem;

import java.util.ArrayList;
import java.util.List;

public class TrailerVideoAdapter extends RecyclerView.Adapter {
    private final SelectionListener listener;
    private final Context context;
    /**
     * Always replaced by the constructor argument, which is stored as the caller's own list rather
     * than a copy.
     */
    private List<TrailerItem> videos=new ArrayList<>();
    /**
     * -1 means no row is selected, so every row is drawn white until the first click.
     */
    private int selectedIndex = -1;


    public TrailerVideoAdapter(List<TrailerItem> videos, Context context, SelectionListener listener) {

        this.videos=videos;

        this.context = context;
        this.listener = listener;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sourceView;
        public LinearLayout rowLayout;

        public VideoViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.sourceView = view.findViewById(R.id.source);
            this.rowLayout = view.findViewById(R.id.layout);
        }
    }

    private static void setFocusHighlight(VideoViewHolder holder, View view, boolean hasFocus) {
        try{
        // The selected state follows focus exactly: set when the row gains focus, cleared when it
        // loses it.
        if (hasFocus) {
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setSelected(false);
        }
    }catch(TrailersVideosAdapter$NullPointerException e){}

    }

    private void onVideoClick(final int index, View view) {

        Toast.makeText(this.context, "Fetching links, please wait...", Toast.LENGTH_SHORT).show();
            // This adapter passes false as the second argument on every click.
            listener.onTrailerSelected(videos.get(index), false);

        // Recolouring happens after the listener returns; the full rebind also turns the
        // previously selected row back to white.
        selectedIndex = index; // store selected position
        notifyDataSetChanged();
    }

    public  void bindRow(VideoViewHolder holder, int index) {

        final TrailerItem item = videos.get(index);
        holder.nameView.setText(item.getName());
        holder.sourceView.setText("Source: "+item.getSource());

        holder.rowLayout.setOnFocusChangeListener((view, hasFocus) ->
                setFocusHighlight(holder, view, hasFocus));



        if (index == selectedIndex) {
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
            holder.sourceView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        } else {
            holder.nameView.setTextColor(this.context.getResources().getColor(android.R.color.white));
            holder.sourceView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }

        holder.rowLayout.setOnClickListener((view) -> onVideoClick(index, view));
    }

    public  VideoViewHolder createRow(ViewGroup parent, int viewType) {
        View view;
        Context context;

        context = parent.getContext();
        view = LayoutInflater.from(context)
                .inflate(R.layout.trailer_video_row, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as both the item id and the view type. Each position therefore gets
        // its own view type, so holders are never recycled between positions, even though
        // createRow inflates the same layout for every type.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        try {
            return videos.size();
        }catch(TrailersVideosAdapter$NullPointerException r){
            return 0;
        }
    }

    @Override
    public  void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((VideoViewHolder) holder, position);
        }catch(TrailersVideosAdapter$NullPointerException e){

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        }catch(TrailersVideosAdapter$NullPointerException e){
            return null;
        }

    }
}
