/*
 * Binds a list of Episode objects to RecyclerView rows built from the episode_apple_row layout and
 * held in EpisodeViewHolder. onCreateViewHolder and onBindViewHolder hand off to createEpisodeView
 * and bindEpisode, and binding connects each row's taps to the EpisodeListener passed to the
 * constructor. Row and image taps report onEpisodeSelected, the play button reports
 * onEpisodeClicked, and the download button reports onDownloadRequested after revealing the play
 * button. An EpisodeAdapterException thrown during these calls is caught and dropped.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.EpisodeAdapterException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;
import app.vod.Episode;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class EpisodeAdapter2 extends RecyclerView.Adapter {

    private List<Episode> episodes;
    private EpisodeListener listener;
    Context context;
    private List<String> hiddenItems = new ArrayList<>();
    private String filter = "";
    private List<String> selectedItems = new ArrayList<>();
    private final String theme;

    public EpisodeAdapter2(List<Episode> episodes, Context context, EpisodeListener listener) {
        // The preferences file is opened with the constructor's context, and default_series_theme
        // falls back to Apple when the key is missing.
        SharedPreferences preferences = context.getSharedPreferences("myiptvonline", Context.MODE_PRIVATE);
        this.theme = preferences.getString("default_series_theme", "Apple");
        this.episodes = episodes;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reports the episode at the bound position as selected; if the listener throws
     * EpisodeAdapterException, the tap does nothing more.
     */
    private void onRowClick(int i, View v) {
        try {
            listener.onEpisodeSelected(episodes.get(i), i);
        } catch (EpisodeAdapterException e) {
        }
    }

    private void onInfoClick(int i, View v) {
        try {
            listener.onEpisodeSelected(episodes.get(i), i);
        } catch (EpisodeAdapterException e) {
        }
    }

    /**
     * Shows the play button, makes focus moving right from the download button land on it, then
     * asks the listener to download the episode at position i. An exception from
     * onDownloadRequested is not caught here and reaches the caller.
     */
    private void onDownloadClick(EpisodeViewHolder holder, int i, View v) {
        ImageButton button = null;
        ImageButton imageButton = null;
        EpisodeAdapter2 episodeAdapter2 = null;
        EpisodeListener episodeListener;
        // Only the else branches run, because the parsed value is zero; they set the buttons and
        // listener used on the last line.
        if (Integer.parseInt("0") != 0) {
            episodeListener = null;
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
            button = holder.downloadButton;
            imageButton = holder.playButton;
        }
        if (Integer.parseInt("0") != 0) {
            episodeListener = null;
        } else {
            button.setNextFocusRightId(imageButton.getId());
            episodeAdapter2 = this;
            episodeListener = this.listener;
        }
        episodeListener.onDownloadRequested(episodeAdapter2.episodes.get(i), i);
    }

    /**
     * The play button uses onEpisodeClicked, so the listener gets a different callback for
     * playback than for row or image taps.
     */
    private void onPlayClick(int i, View v) {
        try {
            listener.onEpisodeClicked(episodes.get(i), i);
        } catch (EpisodeAdapterException e) {
        }
    }


    /**
     * Fills a recycled row for position i and replaces all of its listeners. The click lambdas
     * capture i, so the adapter must be notified after the list changes for rows to rebind with
     * their new positions.
     */
    public void bindEpisode(final EpisodeViewHolder holder, final int i) {
        // An empty title falls back to a one-based label: position 0 shows Episode 1, and position
        // 4 shows Episode 5.
        if (this.episodes.get(i).getTitle().isEmpty()) {
            holder.titleText.setText("Episode " + (i + 1));
        } else {
            holder.titleText.setText(this.episodes.get(i).getTitle());
        }
        // Visibility is set on both branches because a reused holder keeps the state of the
        // episode it showed before.
        if (this.episodes.get(i).getReleaseDate().isEmpty()) {
            holder.dateText.setVisibility(View.GONE);
        } else {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText("Release Date: " + this.episodes.get(i).getReleaseDate());
        }
        holder.downloadButton.setVisibility(View.GONE);
        // Glide loads the image asynchronously into movieImage and rounds its corners with a
        // 5-pixel RoundedCorners transform.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(5));
        RequestManager requestManager = Glide.with(this.context);
        requestManager.load(this.episodes.get(i).getImageUrl()).apply(options).into(holder.movieImage);
        holder.infoText.setText(this.episodes.get(i).getDescription());

        holder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                try {
                    if (z) {
                        Drawable drawable = EpisodeAdapter2.this.context.getResources().getDrawable(R.drawable.episode_focused);
                        holder.rowLayout.setBackground(drawable);
                    } else {
                        Drawable drawable = EpisodeAdapter2.this.context.getResources().getDrawable(R.drawable.episode_focused_off);
                        holder.rowLayout.setBackground(drawable);
                    }
                } catch (EpisodeAdapterException e) {
                }
            }
        });

        holder.rowLayout.setOnClickListener(v -> onRowClick(i, v));

        // The image scales up on focus and back down when focus leaves; setFillAfter keeps the
        // final size instead of snapping back.
        holder.imageLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    Animation animation = AnimationUtils.loadAnimation(EpisodeAdapter2.this.context, R.anim.scale_in_episodeds);
                    holder.imageLayout.startAnimation(animation);
                    animation.setFillAfter(true);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(EpisodeAdapter2.this.context, R.anim.scale_out);
                    holder.imageLayout.startAnimation(animation);
                    animation.setFillAfter(true);
                }
            }
        });

        holder.imageLayout.setOnClickListener(v -> onInfoClick(i, v));

        holder.downloadButton.setOnClickListener(v -> onDownloadClick(holder, i, v));

        // The listener keeps this adapter and holder so it can read the context and anchor the
        // tooltip on this row's play button.
        holder.playButton.setOnFocusChangeListener(new PlayTooltipListener(this, holder));

        holder.playButton.setOnClickListener(v -> onPlayClick(i, v));
    }

    /**
     * Always inflates episode_apple_row, whatever view type is passed, and leaves attaching the
     * view to RecyclerView.
     */
    public EpisodeViewHolder createEpisodeView(ViewGroup viewGroup, int i) {
        View inflate;
        Context context2 = viewGroup.getContext();
        if (Integer.parseInt("0") != 0) {
            inflate = null;
        } else {
            inflate = LayoutInflater.from(context2).inflate(R.layout.episode_apple_row, viewGroup, false);
        }
        return new EpisodeViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        try {
            return this.episodes.size();
        } catch (EpisodeAdapterException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindEpisode((EpisodeViewHolder) viewHolder, i);
        } catch (EpisodeAdapterException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createEpisodeView(viewGroup, i);
        } catch (EpisodeAdapterException e) {
            return null;
        }
    }

    /**
     * Looks up each row's views by id once, so binding reuses these references instead of
     * searching the layout again.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout rowLayout;
        public LinearLayout imageLayout;
        public TextView infoText;
        public ImageView movieImage;
        public ImageButton downloadButton;
        public ImageButton playButton;
        public TextView dateText;
        public LinearLayout watchedLayout;
        public ImageView imageView;

        public EpisodeViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.name);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.layout);
            this.imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            this.infoText = (TextView) view.findViewById(R.id.info);
            this.movieImage = (ImageView) view.findViewById(R.id.movieImage);
            this.dateText = (TextView) view.findViewById(R.id.date);
            this.downloadButton = (ImageButton) view.findViewById(R.id.download);
            this.playButton = (ImageButton) view.findViewById(R.id.play);
            this.watchedLayout = (LinearLayout) view.findViewById(R.id.watchedLayout);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
