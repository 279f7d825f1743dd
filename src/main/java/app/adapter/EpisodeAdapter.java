/*
 * Turns a list of Episode objects into RecyclerView rows inflated from episode_apple_row.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindEpisode.
 * bindEpisode fills in the text, a Glide image with rounded corners, the progress or watched badge
 * and the play and download buttons, and wires focus animations and clicks through to the
 * EpisodeListener. Watched and downloaded state is matched by string keys built from series name,
 * season and position. setSeasonData and setDownloadedKeys only replace fields, so rows show new
 * state only when they are bound again.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.EpisodeAppleAdapter$IOException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;
import app.player.PlayerActivity2;
import app.vod.Episode;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import logging.Logger;

public class EpisodeAdapter extends RecyclerView.Adapter {

    private List<Episode> episodes;
    private EpisodeListener callback;
    /**
     * Holds keys in the buildEpisodeKey format; bindEpisode checks membership to show the watched
     * badge on rows that have no progress.
     */
    private List<String> watchedKeys = new ArrayList<>();
    private String seriesName = "";
    /**
     * Stays 0 until setSeasonData is called, so keys and labels built before then read "S0".
     */
    private int season;
    private List<String> downloadedKeys = new ArrayList<>();
    /**
     * When true, keys take the season from each Episode instead of the adapter-wide season field.
     */
    private boolean perItemSeason = false;
    Context context;
    /**
     * Read once in the constructor, so a preference change made later is not seen by this adapter.
     */
    private final String theme;
    public EpisodeAdapter(List<Episode> episodes, boolean hasPerItemSeason, Context ctx, EpisodeListener callback) {
        // When no theme is stored, the default "Apple" applies, which lets bindEpisode show the
        // download button unless PlayerActivity2.hasEpg is set.
        SharedPreferences config = ctx.getSharedPreferences("myiptvonline", Context.MODE_PRIVATE);
        theme = config.getString("default_series_theme", "Apple");
        perItemSeason = hasPerItemSeason;
        this.episodes = episodes;
        context = ctx;
        this.callback = callback;
    }

    // Key used in the watched and downloaded lists: "<series> S<season>E<episode>"
    private String buildEpisodeKey(Episode episode, int num) {
        // For example, seriesName "Lost", season 2 and position 0 give "Lost S2E1"; the episode
        // number is always the 1-based list position, not a field of the Episode.
        if (perItemSeason) {
            return seriesName + " " + "S" + episode.getSeason() + "E" + (num + 1);
        } else {
            return seriesName + " " + "S" + season + "E" + (num + 1);
        }
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView name, info, date, episodeNumber, progressText;
        public ImageView movieImage,imageView;
        public LinearLayout layout, imageLayout, watchedLayout, progressLayout;
        public ProgressBar progressBar;
        public ImageButton play, download;

        public EpisodeViewHolder(View episode) {
            super(episode);
            name = episode.findViewById(R.id.name);
            layout = episode.findViewById(R.id.layout);
            imageLayout = episode.findViewById(R.id.imageLayout);
            info = episode.findViewById(R.id.info);
            movieImage = episode.findViewById(R.id.movieImage);
            date = episode.findViewById(R.id.date);
            download = episode.findViewById(R.id.download);
            play = episode.findViewById(R.id.play);
            watchedLayout = episode.findViewById(R.id.watchedLayout);
            episodeNumber = episode.findViewById(R.id.episodeNumber);
            imageView = episode.findViewById(R.id.imageView);
            progressBar = episode.findViewById(R.id.progressBar);
            progressText = episode.findViewById(R.id.progressText);
            progressLayout = episode.findViewById(R.id.progressLayout);
        }
    }

    /**
     * Row clicks and image clicks make the same onEpisodeSelected call; they differ only in the
     * log label.
     */
    private void onRowClicked(EpisodeViewHolder holder, int position, View v) {
        Logger.log("mLayout: " + holder.layout.getTransitionName(), new Object[0]);
        callback.onEpisodeSelected(episodes.get(position), position);
    }

    private void onImageRowClicked(EpisodeViewHolder holder, int position, View v) {
            Logger.log("mImageLayout: " + holder.layout.getTransitionName(), new Object[0]);
            callback.onEpisodeSelected(episodes.get(position), position);
    }

    /**
     * Shows play at once and points the download button's right focus at it, the same state
     * bindEpisode gives a downloaded row, before notifying the listener.
     */
    private void onDownloadClicked(EpisodeViewHolder holder, int position, View v) {
            holder.play.setVisibility(View.VISIBLE);
            holder.download.setNextFocusRightId(holder.play.getId());
            callback.onDownloadRequested(episodes.get(position), position);
    }

    private void onPlayClicked(int position, View v) {
        try {
            // An EpisodeAppleAdapter$IOException thrown by the listener is swallowed, so a failed
            // play click leaves the row unchanged.
            callback.onEpisodeClicked(episodes.get(position), position);
        } catch (EpisodeAppleAdapter$IOException ignored) {
        }
    }

    public void bindEpisode(EpisodeViewHolder holder, int position) {
        // Gives each position its own transition name, which the click handlers log.
        holder.layout.setTransitionName("episode" + position);

        // A blank title falls back to a 1-based label, so position 2 shows "Episode 3".
        if (episodes.get(position).getTitle().isEmpty())
            holder.name.setText("Episode " + (position + 1));
        else
            holder.name.setText(episodes.get(position).getTitle());

        if (episodes.get(position).getReleaseDate().isEmpty()) {
            holder.date.setVisibility(View.GONE);
        } else {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText("Release Date: " + episodes.get(position).getReleaseDate());
        }

        // The theme comparison ignores case, and the download button appears only with the apple
        // theme when there is no EPG.
        if (theme.equalsIgnoreCase("apple") && !PlayerActivity2.hasEpg) {
            holder.download.setVisibility(View.VISIBLE);
        } else {
            holder.download.setVisibility(View.GONE);
        }

        // The label always uses the adapter-wide season, even when perItemSeason is true.
        holder.episodeNumber.setText("S" + season + " E" + (position + 1));

        if (PlayerActivity2.hasEpg)
            holder.episodeNumber.setVisibility(View.GONE);

        // The corner radius of 20 is given to Glide's RoundedCorners in pixels.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(20));
        Glide.with(context)
                .load(episodes.get(position).getImageUrl())
                .apply(requestOptions)
                .into(holder.movieImage);
        holder.info.setText(episodes.get(position).getDescription());
        // Focus on the row swaps the background of imageLayout, not of the row layout itself.
        holder.layout.setOnFocusChangeListener((v, hasFocus) -> {
                    try {
                        if (hasFocus) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.episode_focused);
                            holder.imageLayout.setBackground(drawable);
                        } else {

                            Drawable drawable = context.getResources().getDrawable(R.drawable.episode_focused_off);
                            holder.imageLayout.setBackground(drawable);
                        }
                    } catch (EpisodeAppleAdapter$IOException ignored) {
                    }
                }
        );
        // The click lambdas capture the position as it was at bind time, and each rebind replaces
        // them.
        holder.layout.setOnClickListener(v -> onRowClicked(holder, position, v));
        holder.imageLayout.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        Animation animScale = AnimationUtils.loadAnimation(context, R.anim.scale_in_episodeds);
                        holder.imageLayout.startAnimation(animScale);
                        // With fill-after set, the image stays at its scaled size after the
                        // animation ends instead of snapping back.
                        animScale.setFillAfter(true);

                    } else {
                        Animation animScale = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                        holder.imageLayout.startAnimation(animScale);
                        animScale.setFillAfter(true);
                    }
                }
        );
        holder.imageLayout.setOnClickListener(v -> onImageRowClicked(holder, position, v));
        holder.download.setOnClickListener(v -> onDownloadClicked(holder, position, v));

        // A new listener is made on each bind; it shows the play tooltip through the adapter's
        // context.
        holder.play.setOnFocusChangeListener(new PlayFocusListener(this,holder));
        holder.play.setOnClickListener(v -> onPlayClicked(position, v));
        // A nonzero progress such as 45 sets the bar to 45 and the text to "45%" and hides the
        // watched badge; the watched lookup runs only when progress is 0.
        if (episodes.get(position).getProgress() != 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.watchedLayout.setVisibility(View.GONE);
            holder.progressBar.setProgress(episodes.get(position).getProgress());
            holder.progressText.setText(episodes.get(position).getProgress() + "%");
        }else {
            holder.progressLayout.setVisibility(View.GONE);
            if(watchedKeys.contains(buildEpisodeKey(episodes.get(position),position)))
                holder.watchedLayout.setVisibility(View.VISIBLE);
            else
                holder.watchedLayout.setVisibility(View.GONE);
        }
        // For a downloaded episode, pressing right on download moves focus to play. Otherwise
        // download's right focus points at itself, so focus stays on the button while play is
        // hidden.
        if (downloadedKeys.contains(buildEpisodeKey(episodes.get(position),position))) {
            holder.play.setVisibility(View.VISIBLE);
            holder.download.setNextFocusRightId(holder.play.getId());
        } else {
            holder.play.setVisibility(View.GONE);
            holder.download.setNextFocusRightId(holder.download.getId());
        }
    }

    public EpisodeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.episode_apple_row, parent, false);
        return new EpisodeViewHolder(view);
    }

    public void setDownloadedKeys(List<String> downloadedKeys) {
        try {
            // Keeps the caller's list reference and does not notify the RecyclerView.
            this.downloadedKeys = downloadedKeys;
        } catch (EpisodeAppleAdapter$IOException ignored) {
        }
    }

    /**
     * Sets the values that buildEpisodeKey and the episode label read. Already bound rows keep
     * their old state until they are rebound.
     */
    public void setSeasonData(List<String> watchedKeys, int season, String seriesName) {
        try {
            this.seriesName = seriesName;
            this.season = season;
            this.watchedKeys = watchedKeys;
        } catch (EpisodeAppleAdapter$IOException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return episodes.size();
        } catch (EpisodeAppleAdapter$IOException ignored) {
            // Reports an empty list when an EpisodeAppleAdapter$IOException is caught.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // The cast is needed because the adapter extends the raw RecyclerView.Adapter;
            // onCreateViewHolder creates only EpisodeViewHolder instances.
            bindEpisode((EpisodeViewHolder) viewHolder, position);
        } catch (EpisodeAppleAdapter$IOException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (EpisodeAppleAdapter$IOException ignored) {
            // Returns null when an EpisodeAppleAdapter$IOException is caught while inflating.
            return null;
        }
    }
}
