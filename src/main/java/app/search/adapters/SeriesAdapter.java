/*
 * Shows series search results from a plain list as poster cards, each with a title, an optional
 * vote score and a poster loaded by Glide. PosterRequestListener toggles the secondName title,
 * showing it when the poster fails and hiding it once the image is ready, so the card shows text
 * where an image is missing. Focus changes swap the poster background, padding and scale
 * animation, and a click passes the series at the row's index to SearchFragment.onSeriesSelected.
 * Because this is a plain RecyclerView.Adapter over a List, changes to the list appear only after
 * a notify call.
 */
package app.search.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.search.SearchFragment;
import com.IxneRex.im.search.adapters.SeriesAdapter$NullPointerException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.vod.Series;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter {

    /**
     * One listener is made per bind and holds the holder whose fallback title it toggles.
     */
    class PosterRequestListener implements RequestListener {
        final SeriesViewHolder rowViewHolder;

        PosterRequestListener(SeriesViewHolder seriesViewHolder) {
            this.rowViewHolder = seriesViewHolder;
        }

        @Override
        public boolean onLoadFailed(GlideException glideException, Object source, Target target, boolean first) {
            try {
                this.rowViewHolder.secondNameView.setVisibility(View.VISIBLE);
            } catch (SeriesAdapter$NullPointerException ignored) {
            }
            // Returning false lets Glide still hand the failure to the target, so its usual error
            // handling runs.
            return false;
        }

        @Override
        public boolean onResourceReady(Object drawable, Object source, Target target, DataSource dataSource, boolean first) {
            try {
                return handleResource((Drawable) drawable, source, target, dataSource, first);
            } catch (SeriesAdapter$NullPointerException ignored) {
                return false;
            }
        }

        /**
         * Hides the fallback title once the poster is available.
         */
        public boolean handleResource(Drawable drawable, Object source, Target<Drawable> target, DataSource dataSource, boolean first) {
            try {
                this.rowViewHolder.secondNameView.setVisibility(View.GONE);
            } catch (SeriesAdapter$NullPointerException ignored) {
            }
            // Returning false leaves Glide to set the drawable on posterView itself.
            return false;
        }
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public TextView rateView;
        public ViewGroup rowLayout;
        public TextView secondNameView;
        public TextView nameView;

        public SeriesViewHolder(View view) {
            super(view);
            // Views come from the vod_apple_vertical_item layout inflated in createSeriesItem.
            this.rowLayout = (ViewGroup) view.findViewById(com.jrc.im.jrcrebrands.R.id.layout);
            this.posterView = (ImageView) view.findViewById(com.jrc.im.jrcrebrands.R.id.imageView);
            this.rateView = (TextView) view.findViewById(com.jrc.im.jrcrebrands.R.id.rate);
            this.nameView = (TextView) view.findViewById(com.jrc.im.jrcrebrands.R.id.name);
            this.secondNameView = (TextView) view.findViewById(com.jrc.im.jrcrebrands.R.id.secondName);
        }
    }

    private Context context;
    private List<Series> items;
    private SearchFragment searchFragment;

    public SeriesAdapter(List<Series> items, Context context, SearchFragment searchFragment) {
        // The caller's list is kept by reference, so its later changes show after a notify call.
        this.items = items;
        this.context = context;
        this.searchFragment = searchFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        try {
            return createSeriesItem(parent, viewType);
        } catch (SeriesAdapter$NullPointerException ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowViewHolder, final int position) {
        try {
            bindSeriesItem((SeriesViewHolder) rowViewHolder, position);
        } catch (SeriesAdapter$NullPointerException ignored) {
        }
    }

    public SeriesViewHolder createSeriesItem(ViewGroup parent, final int viewType) {
        View rowView;
        if (Integer.parseInt("0") != 0) {
            rowView = null;
        } else {
            // attachToRoot is false because RecyclerView attaches the card itself.
            rowView = LayoutInflater.from(parent.getContext()).inflate(com.jrc.im.jrcrebrands.R.layout.vod_apple_vertical_item, parent, false);
        }
        return new SeriesViewHolder(rowView);
    }

    public void bindSeriesItem(SeriesViewHolder seriesViewHolder, final int i) {
        List<Series> list = this.items;
        String str = "0";
        RequestBuilder requestBuilder = null;
        Series series;
        RequestOptions requestOptions;
        if (Integer.parseInt(str) != 0) {
            series = null;
            requestOptions = null;
        } else {
            // The series is read by adapter position straight from the list.
            series = list.get(i);
            requestOptions = new RequestOptions();
        }
        // Rounds the poster's corners with a 10 pixel radius.
        requestOptions = requestOptions.transform(new RoundedCorners(10));
        if (series != null) {
            TextView textView = seriesViewHolder.nameView;
            if (Integer.parseInt(str) != 0) {
                textView = null;
            } else {
                // The title goes into nameView and also secondNameView, which the poster listener
                // shows only when the image fails.
                textView.setText(series.getTitleCopy());
                textView = seriesViewHolder.secondNameView;
            }
            textView.setText(series.getTitleCopy());
            StringBuilder stringBuilder;
            // A null vote score hides the rate view; otherwise the score is turned into text and
            // the view is shown again, since a recycled holder may have hidden it.
            if (series.getVoteScoreCopy() != null) {
                textView = seriesViewHolder.rateView;
                if (Integer.parseInt(str) != 0) {
                    stringBuilder = null;
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView = seriesViewHolder.rateView;
                    stringBuilder = new StringBuilder();
                }
                textView.setText(stringBuilder.append(series.getVoteScoreCopy()).append("").toString());
            } else {
                seriesViewHolder.rateView.setVisibility(View.GONE);
            }
            try {
                // Loads whatever getPlotCopy returns into posterView with the rounded corners and
                // the fallback-title listener; any exception while building the request is
                // swallowed, leaving the poster as it was.
                Context context = this.context;
                (Integer.parseInt(str) == 0 ? Glide.with(context).load(series.getPlotCopy()).apply(requestOptions) : requestBuilder)
                        .listener(new PosterRequestListener(seriesViewHolder)).into(seriesViewHolder.posterView);
            } catch (Exception ignored) {
            }
            // Focus and click listeners are replaced on every bind, and the click one captures
            // this bind's position.
            seriesViewHolder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> applyFocusStyle(seriesViewHolder, v, hasFocus));
            seriesViewHolder.rowLayout.setOnClickListener(v -> onItemClicked(i, v));
        }
    }

    private void onItemClicked(final int i, final View view) {
        try {
            // The series is looked up when the click happens, using the index captured at bind
            // time.
            searchFragment.onSeriesSelected(items.get(i));
        } catch (SeriesAdapter$NullPointerException ignored) {
        }
    }

    // Focused posters get the highlighted background and padding and scale in; unfocused ones are reset and scale out
    private void applyFocusStyle(final SeriesViewHolder seriesViewHolder, View v, boolean hasFocus) {
        // Traced through the flags: on focus, step becomes 2 and stage 11, so the focused
        // background, 5 pixel padding and scale_in all run; on focus loss, stage becomes 10, so
        // the plain background, zero padding and scale_out run. The padding insets the image, so
        // the focused background shows as a frame around it.
        String str = "0";
        Animation animation = null;
        Drawable drawable = null;
        int stage = 0;
        ImageView imageView;
        int step = 10;
        if (hasFocus) {
            Context context = this.context;
            if (Integer.parseInt(str) != 0) {
                drawable = null;
            } else {
                drawable = context.getResources().getDrawable(com.jrc.im.jrcrebrands.R.drawable.series_apple_item_background_focused);
                step = 2;
            }
            if (step != 0) {
                seriesViewHolder.posterView.setBackground(drawable);
                imageView = seriesViewHolder.posterView;
            } else {
                stage = step + 7;
                imageView = null;
            }
            if (Integer.parseInt(str) != 0) {
                stage += 9;
            } else {
                imageView.setPadding(5, 5, 5, 5);
                stage += 11;
            }
            if (stage != 0) {
                animation = AnimationUtils.loadAnimation(this.context, com.jrc.im.jrcrebrands.R.anim.scale_in);
            }
            // The animation runs on the whole card layout, not just the poster.
            seriesViewHolder.rowLayout.startAnimation(animation);
        } else {
            Context context = this.context;
            if (Integer.parseInt(str) != 0) {
                drawable = null;
            } else {
                drawable = context.getResources().getDrawable(com.jrc.im.jrcrebrands.R.drawable.series_item_background);
                stage = 10;
            }
            if (stage != 0) {
                seriesViewHolder.posterView.setBackground(drawable);
                imageView = seriesViewHolder.posterView;
            } else {
                imageView = null;
            }
            if (Integer.parseInt(str) == 0) {
                imageView.setPadding(0, 0, 0, 0);
            }
            // scale_out returns the card from the enlarged focused state.
            seriesViewHolder.rowLayout.startAnimation(AnimationUtils.loadAnimation(this.context, com.jrc.im.jrcrebrands.R.anim.scale_out));
        }
    }

    @Override
    public int getItemCount() {
        try {
            // One card per series in the list.
            return items.size();
        } catch (SeriesAdapter$NullPointerException ignored) {
            return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they do not identify a series across list changes.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Every position has its own view type, so holders are reused only for the same position;
        // createSeriesItem ignores the type.
        return i;
    }
}
