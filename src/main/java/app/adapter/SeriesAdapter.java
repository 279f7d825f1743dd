/*
 * Shows a scrolling set of series, each row with a title and an image loaded through Glide.
 * Focusing a row frames it, enlarges it with an animation and tells the EpisodeListener which
 * series to name. Leaving focus reverses the look without any listener call. Tapping a row passes
 * that series to onDetailsReady. RecyclerView calls the override methods, which delegate to
 * createSeriesHolder and bindSeries.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.SeriesItemsAdapter$ParseException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;
import app.vod.Series;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    private List<Series> items;
    private Context context;
    private EpisodeListener listener;

    public SeriesAdapter(List<Series> items, Context context, EpisodeListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public SeriesViewHolder createSeriesHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_item_row, parent, false);
        return new SeriesViewHolder(view);
    }

    public void bindSeries(@NonNull SeriesViewHolder holder,  int position) {
        Series series = items.get(position);
        // The title comes from getTitleCopy(), and the image below is loaded asynchronously from
        // the string returned by getPlotCopy().
        holder.titleView.setText(series.getTitleCopy());

        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(5)); // Define o raio da borda

        Glide.with(context)
                .load(items.get(position).getPlotCopy())
                .apply(requestOptions)
                .into(holder.imageView);

        holder.layout.setOnFocusChangeListener((view, hasFocus) -> {
            try {
                if (hasFocus) {

                    Drawable background = context.getResources().getDrawable(R.drawable.series_item_background_focused);
                    holder.imageView.setBackground(background);
                    // Padding of 8 on each side shrinks the drawn image, so the focused background
                    // shows as a frame around it.
                    holder.imageView.setPadding(8, 8, 8, 8);

                    Animation  scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                    // scale_in enlarges the whole row while it holds focus.
                    holder.layout.startAnimation(scaleAnimation);

                    // Only gaining focus reports the series; losing focus changes the look alone.
                    listener.showSeriesName(items.get(position));

                } else {
                    Drawable background = context.getResources().getDrawable(R.drawable.series_item_background);
                    holder.imageView.setBackground(background);
                    // Resetting the padding to 0 lets the image fill the view again and hides the
                    // frame.
                    holder.imageView.setPadding(0, 0, 0, 0);

                    // scale_out reverses the enlargement that scale_in applied to the same layout.
                    Animation  scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                    holder.layout.startAnimation(scaleAnimation);
                }
            } catch (SeriesItemsAdapter$ParseException ignored) {
            }
        });

        holder.layout.setOnClickListener(view -> {
            try {
                // The series is looked up at tap time, using the position captured when the row
                // was bound.
                listener.onDetailsReady(items.get(position));
            } catch (SeriesItemsAdapter$ParseException ignored) {
            }
        });

    }

    @Override
    public int getItemCount() {
        try {
            // The row count follows the items list given to the constructor, which is kept by
            // reference.
            return items.size();
        } catch (SeriesItemsAdapter$ParseException ignored) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        try {
            bindSeries(holder, position);
        } catch (SeriesItemsAdapter$ParseException ignored) {
        }
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createSeriesHolder(parent, viewType);
        } catch (SeriesItemsAdapter$ParseException ignored) {
            return null;
        }
    }

    /**
     * Holds the row's views, found once at inflation; binding uses the title, image and outer
     * layout.
     */
    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout nameLayout;
        public LinearLayout layout;
        public ImageView imageView;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.name);
            this.layout =  itemView.findViewById(R.id.layout);
            this.nameLayout = itemView.findViewById(R.id.nameLayout);
            this.imageView =  itemView.findViewById(R.id.imageView);
        }
    }
}
