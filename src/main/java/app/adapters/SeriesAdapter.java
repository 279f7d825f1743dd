/*
 * Fills one horizontal row of series for a single group. Position 0 is a button that hands the
 * whole result set to the listener, and positions 1 to n show Realm series with poster and rating.
 * Because getItemViewType returns the position, createSeriesHolder receives 0 only for the button
 * row, and bindViewHolder reads getItem(i - 1) for the other rows. Focus, key and click events go
 * to the SelectionListener together with groupIndex, so the host knows which row and which part of
 * it is active. dataOffset keeps Realm's automatic change notifications in line with that one-row
 * shift.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.MoviesFragment;
import com.IxneRex.im.vod.adapters.SeriesHorizontalAdapter$ParseException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.SelectionListener;

import app.vod.Series;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import com.bumptech.glide.request.RequestOptions;

public class SeriesAdapter extends RealmRecyclerViewAdapter {
    private RealmResults<Series> items;
    private Context context;
    private SelectionListener listener;
    /**
     * Index of this row among the host's rows; passed back through listener.setPosition on every
     * focus gain.
     */
    private int groupIndex;

    public SeriesAdapter(RealmResults<Series> items, Context context, SelectionListener listener, int position) {
        // Auto-update is on, so changes to the Realm results notify this adapter without any call
        // from the host.
        super(items, true);
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.groupIndex = position;
    }

    /**
     * Series items start after the leading button row, so change notifications are shifted by one.
     */
    @Override
    public int dataOffset() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the position it was
        // created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the list order does not change.
        return position;
    }

    @Override
    public int getItemCount() {
        try {
            // Adds one for the button row, so three series give four rows, at positions 0 to 3.
            return items.size() + 1;
        } catch (SeriesHorizontalAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        try {
            return createSeriesHolder(parent, i);
        } catch (SeriesHorizontalAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindViewHolder((SeriesViewHolder) holder, i);
        } catch (SeriesHorizontalAdapter$ParseException e) {

        }
    }

    private void onButtonFocus(SeriesViewHolder holder, View v, boolean hasFocus) {
        Animation animation;

        try {
            if (hasFocus) {
                // The true flag marks focus on the button, not on a series item; onItemFocus
                // passes false.
                listener.setPosition(groupIndex, true);
                animation = AnimationUtils.loadAnimation(SeriesAdapter.this.context, R.anim.scale_in);
            } else {
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            }
            holder.button.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onButtonKey(View v, int keyCode, KeyEvent event) {
        try {
            // Only the key-down of D-pad left is consumed; its key-up and every other key return
            // false, so default focus handling still runs.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Sets a static flag on MoviesFragment before the listener hides the EPG layout,
                // so the fragment sees the change when the layout goes.
                MoviesFragment.serverReady = true;

                listener.hideEpgLayout(true);
                return true;
            }
            return false;
        } catch (SeriesHorizontalAdapter$ParseException e) {

        }
        return false;
    }

    private void onButtonClick(View v) {
        try {
            // Hands over the entire result set, not a single series.
            listener.onItemsClicked(items);
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
    }

    private void onItemFocus(SeriesViewHolder holder, Series item, View v, boolean hasFocus) {
        Animation animation = null;
        if (hasFocus) {
            listener.setPosition(groupIndex, false);
            // Focus swaps in the focused background and adds 5 px of padding so that background
            // shows as a frame around the poster; losing focus restores the plain background and
            // zero padding.
            Drawable d = context.getResources().getDrawable(R.drawable.series_apple_item_background_focused);
            holder.imageView.setBackground(d);
            holder.imageView.setPadding(5, 5, 5, 5);
            animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);

            holder.mainLayout.startAnimation(animation);
            // Each time an item gains focus, the listener is told which series to name.
            listener.showSeriesName(item);

            // Zoom and some other effects
        } else {
            Drawable d = context.getResources().getDrawable(R.drawable.series_item_background);
            holder.imageView.setBackground(d);
            holder.imageView.setPadding(0, 0, 0, 0);
            animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            holder.mainLayout.startAnimation(animation);

            // Back to normal status
        }
    }


    private void onItemClick(Series item, View v) {
        try {
            listener.onDetailsReady(item);
        } catch (SeriesHorizontalAdapter$ParseException e) {
        }
    }

    public void bindViewHolder(final SeriesViewHolder holder, int i) {

        // Rounds the poster corners with a 5 px radius.
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedCorners(5));

        // Position 0 is the grid button row; series items start at position 1
        if (i == 0) {
            holder.button.setOnClickListener(v -> {
                onButtonClick(v);
            });
            holder.button.setOnKeyListener((v, keyCode, event) -> {
                return onButtonKey(v, keyCode, event);
            });
            holder.button.setOnFocusChangeListener((v, hasFocus) -> {
                onButtonFocus(holder, v, hasFocus);
            });

        } else {
            // Shifts past the button row: position 1 reads item 0, and position 3 reads item 2.
            final Series item = (Series) getItem(i - 1);

            if (item != null) {
                try {
                    // Any exception while starting the poster load is ignored, so the row still
                    // gets its rating and listeners.
                    Glide.with(context).load(item.getPlotCopy())
                            .apply(myOptions)
                            .into(holder.imageView);
                } catch (Exception e) {
                }

                if (item.getVoteScoreCopy() != null) {
                    holder.rateView.setVisibility(View.VISIBLE);
                    // Appending an empty string turns the score into text for setText.
                    holder.rateView.setText(item.getVoteScoreCopy() + "");
                } else {
                    // Hidden with GONE rather than INVISIBLE, so a series without a score takes no
                    // space for a rating.
                    holder.rateView.setVisibility(View.GONE);
                }

                holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
                    onItemFocus(holder, item, v, hasFocus);
                });

                holder.rowLayout.setOnClickListener(
                        v -> { onItemClick(item, v); }
                );

            }

        }
    }

    public SeriesViewHolder createSeriesHolder(ViewGroup parent, int viewType) {
        View row;

        // viewType is the position, so only position 0 gets the button layout.
        if (viewType == 0) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_vertical_button_row, parent, false);
        } else {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_item, parent, false);
            // When touch input is enabled, the touch layout replaces the standard item layout.
            if (PlayerActivity2.touchEnabled) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_item_touch, parent, false);
            }

        }
        return new SeriesViewHolder(row);
    }


    /**
     * Used for both layouts; findViewById returns null for any id that the inflated layout lacks,
     * so only the fields for that row type are set.
     */
    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rowLayout;
        public ImageButton button;
        public ViewGroup mainLayout;
        public TextView titleView;
        public ProgressBar progressBar;
        public TextView rateView;
        public ImageView imageView;

        public SeriesViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.layout);
            button = view.findViewById(R.id.verticalGridButton);

            mainLayout = view.findViewById(R.id.mainLayout);
            titleView = view.findViewById(R.id.verticalGridTextView);
            progressBar = view.findViewById(R.id.stalkerProgressBar);
            imageView = view.findViewById(R.id.imageView);
            rateView = view.findViewById(R.id.rate);
        }
    }
}
