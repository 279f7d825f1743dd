/*
 * Binds movies from a Realm ordered collection into focusable rows that show the title, an
 * optional rating and a poster, and hands a click to the search fragment. Each row reads its item
 * by position when it is bound, so the collection the adapter was given decides what every row
 * shows, and its size is the row count.
 */
package com.IxneRex.im.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.search.SearchFragment;
import com.bumptech.glide.Glide;
import com.jrc.im.jrcrebrands.R;

import app.vod.VodItem;

import io.realm.OrderedRealmCollection;

// The movies found by the search: poster, title and rating; choosing one opens it (SearchFragment.onMovieSelected).
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MovieViewHolder> {

    /**
     * Finds the row container, poster, title and rating views once, when the row is created, so
     * each later bind only sets their contents.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rowLayout;
        public ImageView posterView;
        public TextView nameView;
        public TextView rateView;

        public MovieViewHolder(View view) {
            super(view);
            this.rowLayout = (ViewGroup) view.findViewById(R.id.layout);
            this.posterView = (ImageView) view.findViewById(R.id.imageView);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.rateView = (TextView) view.findViewById(R.id.rate);
        }
    }

    private final OrderedRealmCollection<VodItem> items;
    private final Context context;
    private final SearchFragment searchFragment;

    /**
     * Keeps the given collection itself rather than a copy, so rows follow its later contents once
     * the adapter is notified of the change.
     */
    public MoviesAdapter(OrderedRealmCollection items, Context context, SearchFragment searchFragment) {
        this.items = items;
        this.context = context;
        this.searchFragment = searchFragment;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_apple_vertical_item, parent, false));
        } catch (MoviesAdapter$NullPointerException ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        VodItem item = items.get(position);
        holder.nameView.setText(item.getTitleValue());
        Double rating = item.getRatingValue();
        // With no rating the rate view is hidden and emptied; a rating of 7.5 shows the text 7.5.
        // Both are set on every bind because a recycled row may still hold the previous movie's
        // rating.
        holder.rateView.setVisibility(rating != null ? View.VISIBLE : View.GONE);
        holder.rateView.setText(rating != null ? String.valueOf(rating) : "");
        try {
            // The poster is loaded from the item's getAuthorValue address; a failure while
            // starting the load is ignored so the row still shows its title.
            Glide.with(context).load(item.getAuthorValue()).into(holder.posterView);
        } catch (Exception ignored) {
        }
        // Listeners are replaced on every bind so that a recycled row opens the movie it now
        // shows; focus scales the row in and losing focus scales it back out.
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> v.startAnimation(
                AnimationUtils.loadAnimation(context, hasFocus ? R.anim.scale_in : R.anim.scale_out)));
        holder.rowLayout.setOnClickListener(v -> searchFragment.onMovieSelected(item));
    }

    @Override
    public int getItemCount() {
        try {
            // The row count is the collection's size, so it must match what onBindViewHolder can
            // fetch by position.
            return items.size();
        } catch (MoviesAdapter$NullPointerException ignored) {
            return 0;
        }
    }
}
