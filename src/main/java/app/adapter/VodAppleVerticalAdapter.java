/*
 * Shows a vertical list of VOD items as cards, each with a poster, a title, an optional rating and
 * an option panel holding play, download, favourite and trailer buttons. RecyclerView calls
 * onCreateViewHolder, which inflates the card and keeps its views in ItemViewHolder. It then calls
 * onBindViewHolder, which hands off to bindItem to fill the card and wire its focus and click
 * listeners. Those listeners restyle the card or button and pass the chosen item to the
 * EpisodeListener, which handles options, playback, downloads, favourites and trailers. Download
 * and favourite state is read from the two title lists given to the constructor and is then
 * carried in the button labels.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.VodAppleVerticalItemsAdapter$ParseException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;

import app.vod.VodItem;

import java.util.List;

import app.backup.AppUtils;

/**
 * Every callback looks its item up in items by adapter position, so items must stay in step with
 * what the RecyclerView was last told about.
 */
public class VodAppleVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VodItem> items;
    /**
     * Titles of downloaded items; bindItem checks each item's getTitleValue() against this list.
     */
    private List<String> downloadedIds;
    /**
     * Titles of favourite items, matched the same way against getTitleValue().
     */
    private List<String> favoriteIds;
    private Context context;
    /**
     * Receives focus gains, option requests, and the play, download, favourite and trailer
     * actions; the adapter itself only changes looks and labels.
     */
    private EpisodeListener actions;
    private boolean focusEnabled;

    /**
     * The given lists are kept by reference, so later changes to them show up only when a card is
     * bound again.
     */
    public VodAppleVerticalAdapter(List<VodItem> items, List<String> d_ids, List<String> f_ids, Context context, EpisodeListener actions, boolean focusEnabled) {
        this.items = items;
        this.context = context;
        this.actions = actions;
        this.focusEnabled = focusEnabled;
        this.downloadedIds = d_ids;
        this.favoriteIds = f_ids;
    }


    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView pools a holder only for the same
        // position. Labels that bindItem sets in only one branch, such as Already Downloaded,
        // therefore do not carry over to other items, and a new holder is inflated the first time
        // each position is shown.
        return position;
    }

    private void animateItemFocus(ItemViewHolder finalViewHolder, int position, View v, boolean hasFocus) {
        // When the card gains focus, the poster gets the focused background with 8 px padding so
        // the frame shows around the image, the card scales in, and the listener learns which item
        // is focused. When focus is lost, the plain background and zero padding return and the
        // card scales out, with no call to the listener.
        try {
            if (hasFocus) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.series_item_background_focused);
                finalViewHolder.imageView.setBackground(drawable);
                finalViewHolder.imageView.setPadding(8, 8, 8, 8);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                finalViewHolder.itemLayout.startAnimation(animation);
                actions.onItemFocused(items.get(position));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.series_item_background);
                finalViewHolder.imageView.setBackground(drawable);
                finalViewHolder.imageView.setPadding(0, 0, 0, 0);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                finalViewHolder.itemLayout.startAnimation(animation);
            }
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
        }
    }

    private void showItemOptions(ItemViewHolder finalViewHolder, int position, View v) {
        // Opening the option panel is left to the listener, which receives the panel, the card and
        // the play button along with the item.
        actions.onShowOptions(finalViewHolder.optionsLayout, finalViewHolder.itemLayout, finalViewHolder.playLayout, items.get(position));
    }

    private void setPlayFocusColors(ItemViewHolder finalViewHolder, View v, boolean hasFocus) {
        // A focused button tints its icon and label with focused_button, and an unfocused one
        // returns to white; the three helpers below do the same for the other buttons.
        if (hasFocus) {
            finalViewHolder.playImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            finalViewHolder.playTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            finalViewHolder.playImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            finalViewHolder.playTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    private void setDownloadFocusColors(ItemViewHolder finalViewHolder, View v, boolean hasFocus) {
        if (hasFocus) {
            finalViewHolder.downloadImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            finalViewHolder.downloadTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            finalViewHolder.downloadImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            finalViewHolder.downloadTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }
    private void setFavFocusColors(ItemViewHolder finalViewHolder, View v, boolean hasFocus) {
        if (hasFocus) {
            finalViewHolder.favImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            finalViewHolder.favTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            finalViewHolder.favImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            finalViewHolder.favTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }
    private void setTrailerFocusColors(ItemViewHolder finalViewHolder, View v, boolean hasFocus) {
        if (hasFocus) {
            finalViewHolder.trailerImageView.setColorFilter(context.getResources().getColor(R.color.focused_button));
            finalViewHolder.trailerTextView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            finalViewHolder.trailerImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            finalViewHolder.trailerTextView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }
    private void onPlayClick(ItemViewHolder finalViewHolder, int position, View v) {
        // Focus moves to the card before the panel is hidden, so it lands on the visible card
        // rather than going away with the panel; the item is then passed on for playback.
        AppUtils.beginFadeTransition(finalViewHolder.itemLayout);
        finalViewHolder.itemLayout.requestFocus();
        finalViewHolder.optionsLayout.setVisibility(View.GONE);
        actions.onPlay(items.get(position));
    }

    private void onDownloadClick(ItemViewHolder finalViewHolder, int position, View v) {
        // The label holds the download state. bindItem writes "Already Downloaded" and this check
        // ignores case, so a press on a downloaded item only shows a toast instead of asking the
        // listener to download again.
        if (finalViewHolder.downloadTextView.getText().toString().equalsIgnoreCase("already downloaded")) {
            Toast.makeText(context, "VOD already been downloaded!", Toast.LENGTH_SHORT).show();
        } else {
            actions.onDownload(items.get(position));
        }
    }

    private void onFavoriteClick(ItemViewHolder finalViewHolder, int position, View v) {
        // The label holds the favourite state here too. An item labelled Remove from Favorites
        // (set by bindItem when its title is in favoriteIds) sends true, and the label flips to
        // Add to Favorites; a second press sends false and flips it back. The check ignores case,
        // so "From" and "from" still match.
        if (finalViewHolder.favTextView.getText().toString().equalsIgnoreCase("Remove From Favorites")) {
            actions.onFavorite(items.get(position), true);
            finalViewHolder.favTextView.setText("Add to Favorites");
        } else {
            actions.onFavorite(items.get(position), false);
            finalViewHolder.favTextView.setText("Remove from Favorites");
        }
    }

    private void onTrailerClick(int position, View v) {
        try {
            // Trailer requests always pass false as the second argument.
            actions.onTrailer(items.get(position), false);
        } catch (VodAppleVerticalItemsAdapter$ParseException ignored) {
        }
    }

    public void bindItem(ItemViewHolder viewHolder, int position) {
        try {
            // The poster is loaded by Glide from getAuthorValue() with 5-pixel rounded corners.
            viewHolder.nameTextView.setText(items.get(position).getTitleValue());
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(5));
            Glide.with(context).load(items.get(position).getAuthorValue()).apply(requestOptions).into(viewHolder.imageView);
            ItemViewHolder finalViewHolder = viewHolder;
            // Every listener captures this bind's position and looks the item up in items only
            // when it fires.
            viewHolder.itemLayout.setOnFocusChangeListener((v, hasFocus) -> {
                animateItemFocus(finalViewHolder, position, v, hasFocus);
            });
            viewHolder.itemLayout.setOnClickListener(v -> showItemOptions(finalViewHolder, position, v));
            // Neither the downloaded branch nor the favourite branch resets its label for items
            // that do not match; this relies on the per-position view types from getItemViewType.
            if (downloadedIds.contains(items.get(position).getTitleValue())) {
                finalViewHolder.downloadTextView.setText("Already Downloaded");
                finalViewHolder.downloadTextView.setTextColor(context.getResources().getColor(R.color.lb_grey));
            }
            if (favoriteIds.contains(items.get(position).getTitleValue())){
                viewHolder.favTextView.setText("Remove from Favorites");
            }
            // A null rating hides the badge; any other value is shown as its string form.
            if (items.get(position).getRatingValue() != null) {
                viewHolder.rateTextView.setVisibility(View.VISIBLE);
                viewHolder.rateTextView.setText(items.get(position).getRatingValue() + "");
            } else {
                viewHolder.rateTextView.setVisibility(View.GONE);
            }
            //Focus colours and click actions of the option buttons
            viewHolder.playLayout.setOnFocusChangeListener((v, hasFocus) -> setPlayFocusColors(finalViewHolder, v, hasFocus));
            viewHolder.downloadLayout.setOnFocusChangeListener((v, hasFocus) -> setDownloadFocusColors(finalViewHolder, v, hasFocus));
            viewHolder.favLayout.setOnFocusChangeListener((v, hasFocus) -> setFavFocusColors(finalViewHolder, v, hasFocus));
            viewHolder.trailerLayout.setOnFocusChangeListener((v, hasFocus) -> setTrailerFocusColors(finalViewHolder, v, hasFocus));
            viewHolder.playLayout.setOnClickListener(v -> onPlayClick(finalViewHolder, position, v));
            viewHolder.downloadLayout.setOnClickListener(v -> onDownloadClick(finalViewHolder, position, v));
            viewHolder.favLayout.setOnClickListener(v -> onFavoriteClick(finalViewHolder, position, v));
            viewHolder.trailerLayout.setOnClickListener(v -> onTrailerClick(position, v));
        } catch (VodAppleVerticalItemsAdapter$ParseException ignored) {
        }

    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the parent's context, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        Context context = parent.getContext();
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.vod_apple_vertical_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // Returns 0 only when the caught exception type is thrown.
            return this.items.size();
        } catch (VodAppleVerticalItemsAdapter$ParseException ignored) {
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever produces ItemViewHolder
            // instances from createItemViewHolder.
            bindItem((ItemViewHolder) holder, position);
        } catch (VodAppleVerticalItemsAdapter$ParseException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            viewHolder = createItemViewHolder(parent, viewType);
        } catch (VodAppleVerticalItemsAdapter$ParseException ignored) {
        }
        return viewHolder;
    }

    /**
     * Finds each view of a card once, so binding and the listeners reuse these references instead
     * of searching the view tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public LinearLayout itemLayout;
        public LinearLayout nameLayout;
        public LinearLayout optionsLayout;
        public LinearLayout playLayout;
        public LinearLayout favLayout;
        public LinearLayout downloadLayout;
        public LinearLayout trailerLayout;
        public TextView trailerTextView;
        public TextView favTextView;
        public TextView downloadTextView;
        public TextView playTextView;
        public ImageView imageView;
        public ImageView downloadImageView;
        public ImageView favImageView;
        public ImageView trailerImageView;
        public ImageView playImageView;
        public TextView rateTextView;

        public ItemViewHolder(View v) {
            super(v);
            nameTextView = v.findViewById(R.id.name);
            itemLayout = v.findViewById(R.id.layout);
            nameLayout = v.findViewById(R.id.nameLayout);
            optionsLayout = v.findViewById(R.id.optionsLayout);
            // Each button has a layout plus separate text and icon views. Click and focus
            // listeners go on the layouts, while colours and labels are changed on the inner
            // views.
            playLayout = v.findViewById(R.id.play);
            downloadLayout = v.findViewById(R.id.download);
            favLayout =  v.findViewById(R.id.fav);
            trailerLayout = v.findViewById(R.id.trailer);
            trailerTextView = v.findViewById(R.id.trailerTextView);
            playTextView = v.findViewById(R.id.playTextView);
            downloadTextView =  v.findViewById(R.id.downloadTextView);
            favTextView =  v.findViewById(R.id.favTextView);
            imageView = v.findViewById(R.id.imageView);
            playImageView = v.findViewById(R.id.playImageView);
            downloadImageView =  v.findViewById(R.id.downloadImageView);
            favImageView =  v.findViewById(R.id.favImageView);
            trailerImageView = v.findViewById(R.id.trailerImageView);
            rateTextView = v.findViewById(R.id.rate);
        }
    }
}
