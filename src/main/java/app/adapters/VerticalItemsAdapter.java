/*
 * Binds a Realm query of VOD items to vertical poster rows, each showing a title, a poster, a
 * rating and a percentage progress overlay driven by the item's priority value. Focus changes swap
 * the poster background and play a scale animation, telling the listener when an item gains focus.
 * Clicks go to the listener with the row's bound position and item. Each position gets its own
 * view type, so row holders are never shared between positions.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.adapters.MoviesVerticalItemsAdapter$NullPointerException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.SelectionListener;
import app.vod.VodItem;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.List;

public class VerticalItemsAdapter extends RealmRecyclerViewAdapter {
    private RealmResults<VodItem> movies;
    private final Context context;
    private final SelectionListener listener;
    private final PlayerActivity2 callback;
    private final List<String> genres;
    private final List<String> tags;

    public VerticalItemsAdapter(RealmResults<VodItem> movies, List<String> genres, List<String> tags, Context context, SelectionListener listener, PlayerActivity2 callback, boolean needSort) {
        // With autoUpdate true, RealmRecyclerViewAdapter listens for changes to the results and
        // calls the notify methods itself.
        super(movies, true);
        this.movies = movies;
        this.context = context;
        this.listener = listener;
        this.callback = callback;
        this.genres = genres;
        this.tags = tags;
    }

    /**
     * Highlights the poster and scales the row in while it has focus, restores it otherwise.
     */
    private void onItemFocusChange(VerticalViewHolder holder, VodItem movie, View view, boolean focus) {
        Animation anim = null;
        if (focus) {
            Drawable focusDrawable = context.getResources().getDrawable(R.drawable.series_apple_item_background_focused);
            holder.posterImage.setBackground(focusDrawable);
            // The 5 px padding leaves a ring of the focused background visible around the poster
            // as a border; focus loss sets it back to 0.
            holder.posterImage.setPadding(5, 5, 5, 5);
            anim = AnimationUtils.loadAnimation(this.context, R.anim.scale_in);
            holder.layout.startAnimation(anim);
            // Only gaining focus is reported to the listener; losing focus only restores the look.
            listener.onItemFocused(movie);
        } else {
            Drawable itemDrawable = context.getResources().getDrawable(R.drawable.series_item_background);
            holder.posterImage.setBackground(itemDrawable);
            holder.posterImage.setPadding(0, 0, 0, 0);
            anim = AnimationUtils.loadAnimation(this.context, R.anim.scale_out);
            holder.layout.startAnimation(anim);
        }
    }

    private void onItemClick(VerticalViewHolder holder, int position, VodItem movie, View view) {
        try {
            // position is the one captured at bind time; false and null are passed as fixed values
            // for the listener's last two parameters.
            this.listener.onItemClicked(holder, position, movie, false, null);
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {}
    }

    /**
     * Shows or hides the progress of an item.
     *
     * @param start      true to show the progress, false to hide and reset it
     * @param isFinished true to show the progress as complete
     * @param movie      item whose progress is shown
     * @param holder     row to update
     */
    private void updateProgress(boolean start, boolean isFinished, VodItem movie, VerticalViewHolder holder) {
        try {
            if (start) {
                holder.progressLayout.setVisibility(View.VISIBLE);
                // A finished item always shows 100; otherwise the priority value is used as the
                // percent, e.g. 40 gives a bar at 40 and the text 40%. bindMovie only calls this
                // with isFinished false.
                int j = isFinished ? 100 : movie.getPriorityValue();
                // ProgressBar.setProgress(int, boolean), which animates the change, exists only
                // from API 24; older devices jump straight to the value.
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.progressBar.setProgress(j, true);
                } else {
                    holder.progressBar.setProgress(j);
                }
                holder.progressText.setText(new StringBuilder().append(j).append("%").toString());
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressText.setVisibility(View.VISIBLE);
            } else {
                // Hiding also resets the bar to 0 and clears the text, so the next show starts
                // from a clean state.
                holder.progressBar.setVisibility(View.GONE);
                holder.progressText.setVisibility(View.GONE);
                holder.progressLayout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.progressBar.setProgress(0, true);
                } else {
                    holder.progressBar.setProgress(0);
                }
                holder.progressText.setText("");
            }
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {
        }

    }

    public void bindMovie(VerticalViewHolder holder, int position) {
        // getItem reads from the Realm data; the null check skips binding entirely when no item
        // comes back.
        VodItem movie = (VodItem) getItem(position);
        if (movie != null) {
            holder.titleText.setText(movie.getTitleValue());
            // Glide rounds the corners with a 10 px radius; the author value is what gets loaded
            // as the image source.
            RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));
            RequestManager requestManager = Glide.with(this.context);
            requestManager.load(movie.getAuthorValue()).apply(options).into(holder.posterImage);
            // Any priority value above 0 shows the overlay; 0 or below hides it.
            if (movie.getPriorityValue() > 0) {
                updateProgress(true, false, movie, holder);
            } else {
                updateProgress(false, false, movie, holder);
            }
            if (Integer.parseInt("0") == 0) {
                holder.layout.setOnFocusChangeListener((v, f) -> onItemFocusChange(holder, movie, v, f));
            }
            holder.layout.setOnClickListener(v -> onItemClick(holder, position, movie, v));
            // When the rating is null the text view is left untouched, keeping whatever the layout
            // or an earlier bind set.
            if (movie.getRatingValue() != null) {
                holder.rateText.setText(new StringBuilder().append(movie.getRatingValue()).append("").toString());
            }

        }
    }

    public VerticalViewHolder inflateItem(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        if (Integer.parseInt("0") == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.vod_vertical_item, parent, false);
        }
        return new VerticalViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is returned as the id.
        int j = Integer.parseInt("0") != 0 ? 0 : position;
        return j;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes RecyclerView pool holders per position, so a
        // holder created for one position is only rebound to that same position, at the cost of
        // one holder per row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            this.bindMovie((VerticalViewHolder) holder, position);
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return this.inflateItem(parent, viewType);
        } catch (MoviesVerticalItemsAdapter$NullPointerException e) {
            return null;
        }
    }

    public static class VerticalViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout layout;
        public ViewGroup progressLayout;
        public TextView progressText;
        public ImageView posterImage;
        public ProgressBar progressBar;
        public TextView rateText;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            titleText =            itemView.findViewById(R.id.name);
            layout =       itemView.findViewById(R.id.layout);
            progressLayout = itemView.findViewById(R.id.progressLayout);
            progressText =     itemView.findViewById(R.id.progressText);
            progressBar =      itemView.findViewById(R.id.progressBar);
            posterImage =        itemView.findViewById(R.id.imageView);
            rateText =            itemView.findViewById(R.id.rate);
        }
    }




}
