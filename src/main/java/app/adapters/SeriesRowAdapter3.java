/*
 * Shows one horizontal row of series posters from Realm results, with a grid button placed in
 * front of the items. Adapter position 0 is the button and position n shows Realm item n-1, so
 * getItemCount adds one and dataOffset shifts Realm change notifications by one. Because
 * getItemViewType returns the position itself, onCreateViewHolder inflates the button layout only
 * for type 0 and an item layout for every other type, and onBindViewHolder wires listeners through
 * bindItem. Focus, clicks and key presses go to the SelectionListener together with this row's
 * position, and updateProgress draws each item's watch progress.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.MoviesFragment;
import com.IxneRex.im.vod.adapters.MoviesHorizontalAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.SelectionListener;

import app.vod.VodItem;
import app.vod.VodItem2;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class SeriesRowAdapter3 extends RealmRecyclerViewAdapter {
    private final Context context;
    private final SelectionListener handler;
    /**
     * Live Realm results backing the items; they are counted in getItemCount and handed whole to
     * showGrid when the button is clicked.
     */
    private RealmResults<VodItem> items;
    /**
     * Index of this row within its parent list, reported through setPosition whenever the button
     * or an item gains focus.
     */
    private final int position;


    public SeriesRowAdapter3(RealmResults<VodItem> items, List<String> list, List<String> list2, Context context, SelectionListener selectionListener, int position, boolean flag, TextView textView, VerticalGridView verticalGridView, boolean flag2) {
        // Passing true lets the Realm adapter follow changes to the results, which is why
        // dataOffset must match the one-slot button shift.
        super(items, true);
        this.items = items;
        this.context = context;
        this.handler = selectionListener;
        this.position = position;
    }

    // Movie items start after the grid button at position 0, so change notifications are shifted by one.
    @Override
    public int dataOffset() {
        return 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup layout;
        public ViewGroup mainLayout;
        private final ImageButton button;
        public ViewGroup progressLayout;
        public ImageView image;
        public ProgressBar progressBar;
        public TextView progressText;
        public TextView rate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.layout);
            this.mainLayout = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.mainLayout);
            this.button = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.verticalGridButton);
            this.progressLayout = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.progressLayout);
            this.image = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.imageView);
            this.progressBar = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.progressBar);
            this.progressText = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.progressText);
            this.rate = itemView.findViewById(com.jrc.im.jrcrebrands.R.id.rate);
        }
    }

    /**
     * Reports this row as focused, then scales the button with scale_in on focus or scale_out on
     * blur; any failure while loading or starting the animation is printed and ignored.
     */
    private void onButtonFocusChanged(ItemViewHolder itemViewHolder, View view, boolean hasFocus) {
        try {
            Animation loadAnimation;
            if (hasFocus) {
                this.handler.setPosition(this.position, true);
                loadAnimation = AnimationUtils.loadAnimation(this.context, com.jrc.im.jrcrebrands.R.anim.scale_in);
            } else {
                loadAnimation = AnimationUtils.loadAnimation(this.context, com.jrc.im.jrcrebrands.R.anim.scale_out);
            }
            itemViewHolder.button.startAnimation(loadAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes only the press of D-pad left: it sets MoviesFragment.serverReady and asks the
     * listener to hide the EPG layout. Every other key, and the release of left, returns false so
     * normal focus moves still work.
     */
    private boolean onButtonKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        MoviesFragment.serverReady = true;
        this.handler.hideEpgLayout(true);
        return true;
    }

    /**
     * Asks the listener to show the whole result set as a grid.
     */
    private void onButtonClick(View view) {
        try {
            this.handler.showGrid(this.items, true);
        } catch (MoviesHorizontalAdapter.ParseException e) {
        }
    }

    /**
     * On focus the poster gets the focused background and 5 px padding on each side, mainLayout
     * plays scale_in, and the listener is told which item is focused. On blur the normal
     * background returns, padding goes back to 0 and mainLayout plays scale_out.
     */
    private void onItemFocusChanged(ItemViewHolder itemViewHolder, VodItem vodItem, View view, boolean hasFocus) {
        int step;
        ImageView imageView;
        String flag;
        Drawable drawable;
        Animation loadAnimation;
        int padding = 5;
        ViewGroup viewGroup = null;
        if (hasFocus) {
            this.handler.setPosition(this.position, true);
            char stage = '\t';
            ImageView paddedView = null;
            int animationId = 1;
            String nextFlag = "0";
            // Integer.parseInt("0") is 0, so the else branch runs and the focused path works on
            // the holder's poster image with step 5.
            if (Integer.parseInt("0") != 0) {
                stage = 6;
                imageView = null;
                step = 1;
            } else {
                imageView = itemViewHolder.image;
                step = 5;
            }
            Context animationContext = null;
            // stage starts as the tab character, which is non-zero, so the focused background
            // drawable is always loaded here.
            if (stage != 0) {
                drawable = this.context.getResources().getDrawable(R.drawable.series_apple_item_background_focused);
                flag = "0";
            } else {
                drawable = null;
                flag = nextFlag;
            }
            if (Integer.parseInt(flag) != 0) {
                nextFlag = flag;
            } else {
                itemViewHolder.image.setBackground(drawable);
            }
            if (Integer.parseInt(nextFlag) != 0) {
                padding = animationId;
                animationId = 0;
            } else {
                paddedView = imageView;
            }
            // step is 5 from the branch above, so the padding and scale_in choice are applied and
            // the animation is loaded in the next block.
            if (step != 0) {
                paddedView.setPadding(padding, padding, padding, padding);
                animationContext = this.context;
                animationId = com.jrc.im.jrcrebrands.R.anim.scale_in;
            }
            if (step != 0) {
                loadAnimation = AnimationUtils.loadAnimation(animationContext, animationId);
                viewGroup = itemViewHolder.mainLayout;
            } else {
                loadAnimation = null;
            }
            viewGroup.startAnimation(loadAnimation);
            // Sent after the visual change, so the listener learns about the new item once its
            // poster already looks focused.
            this.handler.onItemFocused(vodItem);
            return;
        }
        char stage2 = 11;
        Context animationContext2 = null;
        int animationId2 = 0;
        Drawable drawable2 = null;
        String flag2 = "0";
        // The condition is false, so the unfocused background is loaded and stage2 stays 11, which
        // sends the next block into its first branch.
        if (Integer.parseInt("0") != 0) {
            stage2 = 7;
            flag2 = "0";
        } else {
            drawable2 = this.context.getResources().getDrawable(R.drawable.series_item_background);
        }
        if (stage2 != 0) {
            itemViewHolder.image.setBackground(drawable2);
            imageView = itemViewHolder.image;
            step = 5;
        } else {
            step = stage2 + 7;
            imageView = null;
        }
        if (Integer.parseInt(flag2) == 0) {
            imageView.setPadding(0, 0, 0, 0);
        }
        if (step != 0) {
            animationContext2 = this.context;
            animationId2 = com.jrc.im.jrcrebrands.R.anim.scale_out;
        }
        Animation loadAnimation2 = AnimationUtils.loadAnimation(animationContext2, animationId2);
        itemViewHolder.mainLayout.startAnimation(loadAnimation2);
    }

    /**
     * Hands the holder, adapter position, item and this adapter to the listener, so it can act on
     * the clicked cell.
     */
    private void onItemClick(ItemViewHolder itemViewHolder, int itemPosition, VodItem vodItem, View view) {
        try {
            this.handler.onItemClicked(itemViewHolder, itemPosition, vodItem, true, this);
        } catch (MoviesHorizontalAdapter.ParseException e) {
        }
    }

    /**
     * A new rounded-corner option (10 px radius) is built on each bind and used for both the
     * poster and its fallback image.
     */
    public void bindItem(ItemViewHolder itemViewHolder, int itemPosition) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));
        // Position 0 holds the grid button, the items follow it.
        if (itemPosition == 0) {
            ImageButton imageButton = itemViewHolder.button;
            if (Integer.parseInt("0") == 0) {
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        SeriesRowAdapter3.this.onButtonClick(view);
                    }
                });
                imageButton = itemViewHolder.button;
            }
            imageButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override // android.view.View.OnFocusChangeListener
                public void onFocusChange(View view, boolean hasFocus) {
                    SeriesRowAdapter3.this.onButtonFocusChanged(itemViewHolder, view, hasFocus);
                }
            });
            itemViewHolder.button.setOnKeyListener(new View.OnKeyListener() {
                @Override // android.view.View.OnKeyListener
                public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    return SeriesRowAdapter3.this.onButtonKey(view, keyCode, keyEvent);
                }
            });
            return;
        }
        // Shifted by one because position 0 is the button; for example, position 3 reads Realm
        // item 2.
        final VodItem vodItem = (VodItem) getItem(itemPosition - 1);
        if (vodItem != null) {
            // Only a positive priority value shows the progress bar, so 0 or a negative value
            // hides it and clears any progress left in a recycled holder.
            if (vodItem.getPriorityValue() > 0) {
                this.updateProgress(true, false, vodItem, itemViewHolder);
            } else {
                this.updateProgress(false, false, vodItem, itemViewHolder);
            }
            if (vodItem.getRatingValue() != null) {
                TextView textView = itemViewHolder.rate;
                StringBuilder sb;
                Double rating;
                if (Integer.parseInt("0") != 0) {
                    sb = null;
                    rating = null;
                } else {
                    sb = new StringBuilder();
                    rating = vodItem.getRatingValue();
                }
                // The rating is turned into text by StringBuilder, so 7.5 shows as "7.5"; when the
                // rating is null the text is left unchanged.
                textView.setText(sb.append(rating).append("").toString());
            }
            try {
                // If loading the author value fails, Glide falls back to the details' country
                // value, or to an empty string when there are no details. Any exception while
                // building the request is swallowed, leaving the image as it was.
                VodItem2 detailsValue = vodItem.getDetailsValue();
                String secondImage = detailsValue != null ? detailsValue.getCountry() : "";
                ((RequestBuilder) (Integer.parseInt("0") != 0 ? null : Glide.with(this.context).load(vodItem.getAuthorValue()).apply(options))).error(Glide.with(this.context).load(secondImage).apply(options)).into(itemViewHolder.image);
            } catch (Exception e) {
            }
            ViewGroup viewGroup = itemViewHolder.layout;
            if (Integer.parseInt("0") == 0) {
                // Listeners are set on every bind so the anonymous classes capture the item and
                // position for this bind rather than for an earlier one.
                viewGroup.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override // android.view.View.OnFocusChangeListener
                    public void onFocusChange(View view, boolean hasFocus) {
                        SeriesRowAdapter3.this.onItemFocusChanged(itemViewHolder, vodItem, view, hasFocus);
                    }
                });
            }
            itemViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    SeriesRowAdapter3.this.onItemClick(itemViewHolder, itemPosition, vodItem, view);
                }
            });
        }
    }

    /**
     * View type 0 gets the vertical button layout. Any other type gets vod_item, or vod_item_touch
     * when PlayerActivity2.touchEnabled is set; in that case the first inflated view is dropped.
     */
    public ItemViewHolder inflateItem(ViewGroup viewGroup, int viewType) {
        View inflate;
        if (viewType == 0) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.jrc.im.jrcrebrands.R.layout.vod_vertical_button_row, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.jrc.im.jrcrebrands.R.layout.vod_item, viewGroup, false);
            if (PlayerActivity2.touchEnabled) {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.jrc.im.jrcrebrands.R.layout.vod_item_touch, viewGroup, false);
            }
        }
        return new ItemViewHolder(inflate);
    }

    /**
     * With showProgress, the layout, bar and text are made visible and the bar shows 100 if
     * completed, or else the priority value; a priority of 42 gives a bar at 42 and the text
     * "42%". Without it, everything is hidden and reset to 0 and empty text, so reused holders
     * never show stale progress.
     */
    public void updateProgress(boolean showProgress, boolean completed, VodItem vodItem, RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        int step;
        if (showProgress) {
            if (Integer.parseInt("0") != 0) {
                step = 6;
            } else {
                itemViewHolder.progressLayout.setVisibility(View.VISIBLE);
                step = 5;
            }
            if (step != 0) {
                itemViewHolder.progressText.setVisibility(View.VISIBLE);
            }
            itemViewHolder.progressBar.setVisibility(View.VISIBLE);
            int priority = completed ? 100 : vodItem.getPriorityValue();
            // The two-argument setProgress that animates the bar exists from API 24 on, so older
            // devices set the value without animation.
            if (Build.VERSION.SDK_INT >= 24) {
                itemViewHolder.progressBar.setProgress(priority, true);
            } else {
                itemViewHolder.progressBar.setProgress(priority);
            }
            itemViewHolder.progressText.setText((Integer.parseInt("0") != 0 ? null : new StringBuilder().append(priority)).append("%").toString());
            return;
        }
        if (Integer.parseInt("0") != 0) {
            step = 13;
        } else {
            itemViewHolder.progressLayout.setVisibility(View.GONE);
            step = 15;
        }
        if (step != 0) {
            itemViewHolder.progressText.setVisibility(View.GONE);
        }
        itemViewHolder.progressBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 24) {
            itemViewHolder.progressBar.setProgress(0, true);
        } else {
            itemViewHolder.progressBar.setProgress(0);
        }
        itemViewHolder.progressText.setText("");
    }

    @Override
    public long getItemId(int position) {
        // IDs are just adapter positions, so an ID follows the slot rather than a particular Realm
        // object.
        return (long) position;
    }

    @Override
    public int getItemCount() {
        try {
            // One extra slot for the button; 4 items give 5 positions, and the fallback of 0
            // leaves the row empty.
            return this.items.size() + 1;
        } catch (MoviesHorizontalAdapter.ParseException e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, so only position 0 is inflated as the button,
        // and holders are reused only between cells at the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            // When the exception is caught, null is returned in place of a holder.
            return inflateItem(viewGroup, viewType);
        } catch (MoviesHorizontalAdapter.ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Casts to ItemViewHolder, which holds because onCreateViewHolder only builds that
            // type.
            bindItem((ItemViewHolder) viewHolder, position);
        } catch (MoviesHorizontalAdapter.ParseException e) {
        }
    }
}
