/*
 * Feeds a RecyclerView with one inflated row per Episode in a list supplied by the caller. Each
 * bind fills in the title, date, number, description, thumbnail and progress, then attaches focus
 * and click handlers. Those handlers recolour the title, animate the thumbnail, show a tooltip, or
 * pass selections, downloads and watched toggles to the SelectionListener. The user role is read
 * from shared preferences once, in the constructor, and together with the static
 * PlayerActivity2.hideExtras flag it decides whether the download button appears. For episodes
 * with no progress, watched state comes from matching a key built by buildKey against the list
 * given to setKeyData, so that call should come before rows bind; until then the empty defaults
 * never match.
 */
package app.adapters;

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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.adapters.EpisodesAdapter$Exception;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.SelectionListener;

import app.vod.Episode;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import obfuscated.StringDecoder;
import ui.AnimationBuilder;

/**
 * Adapter that keeps the caller's episode list by reference; the watched toggle changes the
 * Episode objects in it directly and then redraws only the affected row.
 */
public class EpisodeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Assigned as passed in the constructor, so the owner's list and this adapter share the same
     * objects.
     */
    private List<Episode> episodes;
    /**
     * Keys of episodes already marked watched, replaced through setKeyData; bindEpisode checks
     * this list only for episodes whose progress is zero.
     */
    private List<String> watchedKeys = new ArrayList<>();
    /**
     * Put in front of every key that buildKey produces.
     */
    private String keyPrefix = "";
    /**
     * Season used in keys only when useEpisodeIds is false.
     */
    private int seasonNumber;
    private List<String> episodeKeys = new ArrayList<>();
    /**
     * Chooses the buildKey branch: when true, the season comes from each Episode; when false, the
     * adapter-wide seasonNumber is used.
     */
    private boolean useEpisodeIds = false;

    /**
     * Receives selection, download and watched-toggle events; it is called directly, so it must
     * not be null when those handlers run.
     */
    private SelectionListener callback;
    /**
     * Read once in the constructor and later compared to a helper-supplied text, ignoring case, to
     * show or hide the download button.
     */
    private final String userRole;

    /**
     * The context is used here to open a private preferences file and later for Glide loads and
     * resource lookups; the file name, key and default value all come from helper calls.
     */
    public EpisodeAdapter(List<Episode> episodes,boolean useEpisodeIds, Context context, SelectionListener callback) {
         int r=AttributeContextProto$1.a();
         SharedPreferences preferences=context.getSharedPreferences(AttributeContextProto$1.b(39,r*4%r==0?"":Interners$2.b("",91)), Context.MODE_PRIVATE);
         int r2=AttributeContextProto$1.a();
         String roleKey=AttributeContextProto$1.b(43,r2*2%r2!=0?Interners$2.b("",41):"");
         int r3=AttributeContextProto$1.a();
         userRole=preferences.getString(roleKey,AttributeContextProto$1.b(60,r3*4%r3!=0?AttributeContextProto$1.b(40,""):""));
        this.useEpisodeIds = useEpisodeIds;
        this.episodes = episodes;
        this.context = context;
        this.callback = callback;
    }

    // Builds the key that is looked up in the watched list
    private String buildKey(Episode episode, int position) {
        // The key is the prefix, a helper-supplied marker, the season, then position + 1, because
        // positions start at zero; for example, row position 4 always ends its key with 5.
        String q="";
        // With per-episode ids the season is read from episode.getSeason(), so one adapter can
        // hold episodes from different seasons; otherwise every row uses the seasonNumber set in
        // setKeyData.
        if (useEpisodeIds) {
            int r=Interners$2.a();
            String s=r*4%r!=0?StringDecoder.decode(q,120,89):q;
            return keyPrefix + (Integer.parseInt("0")!=0?s:Interners$2.b(s,31) + episode.getSeason()) + q + (position + 1);

        } else {
            int r=Interners$2.a();
            String s=r*2%r!=0?StringDecoder.decode(q,57,56):q;
            return keyPrefix + (Integer.parseInt("0")!=0?null:Interners$2.b(s,190)) +  seasonNumber + q + (position + 1);

        }
    }




    /**
     * There is only one row type, so viewType is passed along but does not change the layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createEpisodeViewHolder(parent, viewType);
        } catch (EpisodesAdapter$Exception e) {

            return null;
        }

    }



    /**
     * The cast holds because onCreateViewHolder only ever creates EpisodeViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindEpisode((EpisodeViewHolder) holder,
                    position);
        } catch (EpisodesAdapter$Exception e) {
        }

    }

    /**
     * Reflects the live size of the shared list, so the owner must call the notify methods after
     * adding or removing episodes.
     */
    @Override
    public int getItemCount() {
        try {

            return episodes.size();
        } catch (EpisodesAdapter$Exception e) {

            return 0;
        }

    }

    public EpisodeViewHolder createEpisodeViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout parameters resolve against it.
        View rowView = (Integer.parseInt("0")!=0?null:LayoutInflater.from(context).inflate(R.layout.episode_apple_row, parent, false));

        EpisodeViewHolder episodeViewHolder = new EpisodeViewHolder(rowView);

        return episodeViewHolder;
    }

    /**
     * Every listener set here captures index at bind time, so rows need rebinding after items
     * move; each visibility is set on both branches so recycled rows do not keep state from an
     * earlier episode.
     */
    public void bindEpisode(EpisodeViewHolder listItemViewHolder, int index) {
        LinearLayout rowLayout = listItemViewHolder.rowLayout;
        int r=StringDecoder.key();
        String transitionPrefix=r*2%r!=0?FirebaseStorage$2.b("",77):"";
        // Appending the index gives each row a distinct transition name; the click handlers later
        // log this name.
        rowLayout.setTransitionName( (Integer.parseInt("0")!=0?"":StringDecoder.decode(transitionPrefix,52,3)) + index);
        // An empty title falls back to a helper-supplied label plus the one-based number; for
        // example, index 2 shows the label followed by 3.
        if (episodes.get(index).getTitle().isEmpty()) {
            int r2=StringDecoder.key();
            String namePrefix=r2*3%r2!=0?FirebaseInstanceId$1.b(57,""):"";
            listItemViewHolder.nameText.setText((Integer.parseInt("0")!=0?"":StringDecoder.decode(namePrefix, 61, 5)) + (index + 1));
        } else
            listItemViewHolder.nameText.setText(episodes.get(index).getTitle());
        // VISIBLE is set again in the else branch because a recycled row may have been hidden by a
        // previous bind.
        if (episodes.get(index).getReleaseDate().isEmpty()) {
            listItemViewHolder.dateText.setVisibility(View.GONE);
        } else {
            if (Integer.parseInt("0")==0)
                listItemViewHolder.dateText.setVisibility(View.VISIBLE);
            int r3=StringDecoder.key();
            String datePrefix=r3*5%r3==0?"":FirebaseInstanceId$1.b(95,"");
            listItemViewHolder.dateText.setText(StringDecoder.decode(datePrefix, 73, Integer.parseInt("0")!=0?1:288) + episodes.get(index).getReleaseDate());
        }
        String userRole=this.userRole;
        int r4=StringDecoder.key();
        // The download button shows only when the stored role matches the helper text, ignoring
        // case, and extras are not hidden.
        if (userRole.equalsIgnoreCase(StringDecoder.decode(r4*5%r4==0?"":FirebaseStorage$2.b("",51),20,236))&&!PlayerActivity2.hideExtras) {
            listItemViewHolder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            listItemViewHolder.downloadButton.setVisibility(View.GONE);
        }
        String numberPrefix=(Integer.parseInt("0")!=0?null: "");
        // The episode number label is built from the season text with one marker replaced, a
        // separator, then index + 1; index 0 therefore ends in 1.
        String season=episodes.get(index).getSeason();
        int r5=StringDecoder.key();
        String seasonMarker=r5*2%r5==0?"":StringDecoder.decode("",111,97);
        String replacement=null;
        if (Integer.parseInt("0")==0) {
            seasonMarker=StringDecoder.decode(seasonMarker,93,6);
            replacement="";
        }
        int r6=StringDecoder.key();
        String separator=r6*5%r6==0?"":StringDecoder.decode("",105,105);
        listItemViewHolder.episodeNumberText.setText(numberPrefix + season.replace(seasonMarker, replacement) + StringDecoder.decode(separator, 87, (Integer.parseInt("0")!=0?1:201) + 15) + (index + 1));

        // When the player's hideExtras flag is set, the number label is hidden.
        if (PlayerActivity2.hideExtras) {
            listItemViewHolder.episodeNumberText.setVisibility(View.GONE);
        }
        // Thumbnails get 20-pixel rounded corners; Glide ties the load to the adapter's context.
        RequestOptions requestOptions = (Integer.parseInt("0")!=0?null: new RequestOptions().transform(new RoundedCorners(20)));
        Glide.with(context).load((Integer.parseInt("0")!=0?null: episodes.get(index))
                .getImageUrl()).apply(requestOptions).into((Integer.parseInt("0")!=0?null:listItemViewHolder.movieImage));
        (Integer.parseInt("0")!=0?null: listItemViewHolder.infoText).setText(episodes.get(index)
                .getDescription());
        // Listeners are replaced on every bind, so they always point at the current holder and
        // index.
        rowLayout.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChanged(listItemViewHolder, v, hasFocus));
        (Integer.parseInt("0")!=0?null: rowLayout).setOnClickListener(v -> onRowClicked(listItemViewHolder, index, v));
        listItemViewHolder.imageLayout.setOnFocusChangeListener((v, hasFocus) -> onImageFocusChanged(listItemViewHolder, index, v, hasFocus));
        (Integer.parseInt("0")!=0?null: listItemViewHolder.imageLayout).setOnClickListener(v -> onImageClicked(listItemViewHolder, index, v));
        listItemViewHolder.downloadButton.setOnClickListener(v -> onDownloadClicked(index, v));
        (Integer.parseInt("0")!=0?null:listItemViewHolder.downloadButton).setOnFocusChangeListener((v, hasFocus) -> onPlayFocusChanged(listItemViewHolder, index, v, hasFocus));
        listItemViewHolder.watchedButton.setOnFocusChangeListener((v, hasFocus) -> onWatchedFocusChanged(listItemViewHolder, index, v, hasFocus));
        listItemViewHolder.watchedButton.setOnClickListener((Integer.parseInt("0")!=0?null: v -> onWatchedClicked(index, v)));
        (Integer.parseInt("0")!=0?null: listItemViewHolder.playButton).setOnFocusChangeListener((v, hasFocus) -> onPlayButtonFocusChanged(listItemViewHolder, v, hasFocus));
        // Clicks on the play button are absorbed by an empty handler; only its focus does
        // something, showing a tooltip.
        listItemViewHolder.playButton.setOnClickListener(v -> ignoreClick(v));
        // A nonzero progress turns the title to the focus colour, shows the progress bar and
        // number, hides the watched badge, and sets the hide icon. For example, progress 40 fills
        // the bar to 40 and shows the text 40.
        if (episodes.get(index).getProgress() != 0) {
            listItemViewHolder.nameText.setTextColor((Integer.parseInt("0")!=0?null: context.getResources()).getColor(R.color.focused_button));
            (Integer.parseInt("0")!=0?null: listItemViewHolder.progressLayout).setVisibility(View.VISIBLE);
            listItemViewHolder.watchedLayout.setVisibility(View.GONE);
            (Integer.parseInt("0")!=0?null: listItemViewHolder.progressBar).setProgress(episodes.get(index)
                    .getProgress());
            // The progress value is turned into text by appending it to an empty builder.
            listItemViewHolder.progressText.setText((Integer.parseInt("0")!=0?null: new StringBuilder())
                    .append(episodes.get(index).getProgress())
                    .append("")
                    .toString());
            listItemViewHolder.watchedButton.setImageResource(R.drawable.hide_ic_icon);

        } else {
            (Integer.parseInt("0")!=0?null: listItemViewHolder.progressLayout).setVisibility(View.GONE);
            // With zero progress, the watched badge appears only if this episode's built key is in
            // watchedKeys.
            listItemViewHolder.watchedButton.setImageResource(R.drawable.show_ic_icon);
            if (watchedKeys.contains(buildKey(episodes.get(index), index))) {
                listItemViewHolder.watchedLayout.setVisibility(View.VISIBLE);
            } else {
                listItemViewHolder.watchedLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Row focus swaps the thumbnail frame's background between the focused and unfocused
     * drawables.
     */
    private void onRowFocusChanged(EpisodeViewHolder listItemViewHolder, View view, boolean hasFocused) {
        if (hasFocused) {
            Drawable  drawable = context.getResources().getDrawable(R.drawable.episode_focused);
            listItemViewHolder.imageLayout.setBackground(drawable);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.episode_focused_off);
            listItemViewHolder.imageLayout.setBackground(drawable);
        }
    }


    /**
     * On focus, shows a tooltip above the play button with corner radius 30 and text colour -1
     * (opaque white as an ARGB int) that hides itself after 2000 ms; losing focus does nothing
     * because the tooltip hides on its own.
     */
    private void onPlayButtonFocusChanged(EpisodeViewHolder listItemViewHolder, View view, boolean hasFocused) {
        String q="0";
        if (hasFocused) {
            AnimationBuilder tooltip=(Integer.parseInt(q)!=0?null:AnimationBuilder.on(listItemViewHolder.playButton)
                    .autoHide(true, 2000L));
            tooltip=tooltip.corner(30)
                    .textColor(-1);
            if (Integer.parseInt(q)==0)
                tooltip=tooltip.color(context.getResources().getColor(R.color.focused_button));
            tooltip=tooltip.position(AnimationBuilder.Side.TOP);
            int seed=1;
            int textKey=1;
            if (Integer.parseInt(q)==0) {
                seed=AttributeContextProto$1.a();
                textKey=324;
            }
            tooltip.text(AttributeContextProto$1.b(textKey,seed*2%seed!=0?AttributeContextProto$1.b(92,""):""))
                    .show();
        }
    }

    private static void ignoreClick(View view) {
    }

    /**
     * Bound to the download button's focus. Losing focus restores white only for episodes with
     * zero progress, so in-progress titles keep the colour set in bindEpisode.
     */
    private void onPlayFocusChanged(EpisodeViewHolder listItemViewHolder, int position, View view, boolean hasFocused) {
        if (hasFocused) {
            listItemViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.focused_button));

        } else {
            if (episodes.get(position)
                    .getProgress() == 0)
                listItemViewHolder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Same colour rule as the download button, applied to the watched button.
     */
    private void onWatchedFocusChanged(EpisodeViewHolder listItemViewHolder, int position, View view, boolean hasFocused) {
        try {
            if (hasFocused) {
                listItemViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.focused_button));

            } else {
                if (episodes
                        .get(position)
                        .getProgress() == 0)
                    listItemViewHolder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (EpisodesAdapter$Exception e) {
        }

    }

    /**
     * Toggles watched state: nonzero progress reports true and resets progress and watched time to
     * 0, while zero progress reports false and sets both to 100. For example, progress 35 reports
     * true and then becomes 0.
     */
    private void onWatchedClicked(int position, View view) {
        String q="0";
        if (episodes
                .get(position)
                .getProgress() != 0) {
            // The callback runs before the episode is changed, so the listener sees the old
            // progress values.
            callback.onWatchedToggled(null, (Integer.parseInt(q)!=0?null:
                            episodes.get(position)), true, position);
            (Integer.parseInt(q)!=0?null: episodes.get(position))
                    .setProgress(0);
            episodes.get(position).setWatchedTime(0);

        } else {
            callback.onWatchedToggled(null,
                    (Integer.parseInt(q)!=0?null: episodes.get(position)), false, position);
            (Integer.parseInt(q)!=0?null: episodes.get(position)).setProgress(100);
            episodes.get(position).setWatchedTime(100);
        }
        // Rebinding this single row lets bindEpisode redraw the progress, badge and icon from the
        // new values.
        notifyItemChanged(position);
    }

    private void onDownloadClicked(int position, View view) {
        // While another download is running, shows a short toast and returns without notifying the
        // callback.
        if (PlayerActivity2.downloadBusy) {
            int r=FirebaseInstanceId$1.a();
            Toast.makeText(this.context, FirebaseInstanceId$1.b(4, r*5%r!=0?FirebaseInstanceId$1.b(18,""):""), Toast.LENGTH_SHORT).
                    show();
            return;
        }
        callback.onDownloadRequested(episodes.get(position), position);
    }

    private void onImageClicked(EpisodeViewHolder listItemViewHolder, int position, View view) {
        String q="0";
        StringBuilder builder = new StringBuilder();
        // Parsing "0" gives zero, so offset is 40 + 122 = 162, which is passed to the helper that
        // supplies the log label.
        int offset = Integer.parseInt(q)!=0 ? 0 + 1 : 40 + 122;
        int r=FirebaseInstanceId$1.a();
        String label = FirebaseInstanceId$1.b(offset,(r*4%r!=0?FirebaseInstanceId$1.b(36,""):""));
        if (Integer.parseInt(q)==0) {
            builder.append(label)
                    .append(listItemViewHolder.rowLayout.getTransitionName());
        }
        Logger.log(builder.toString());
        // Passes the whole list and the position so the listener can move between neighbouring
        // episodes.
        callback.onEpisodeSelected(episodes,
                position);
    }

    /**
     * The scale-in and scale-out animations use fill-after, so the thumbnail keeps its scaled size
     * between focus changes; the title colour follows the same progress rule as the buttons.
     */
    private void onImageFocusChanged(EpisodeViewHolder listItemViewHolder, int position, View view, boolean hasFocused) {
        String q="0";
        if (hasFocused) {
            Animation  imgAnimation = Integer.parseInt(q)!=0?null: AnimationUtils.loadAnimation(context, R.anim.scale_in_episodeds);
            listItemViewHolder.imageLayout.startAnimation(imgAnimation);
            imgAnimation.setFillAfter(true);
            listItemViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            Animation   imgAnimation = Integer.parseInt(q)!=0?null: AnimationUtils.loadAnimation(context, R.anim.scale_out);
            listItemViewHolder.imageLayout.startAnimation(
                    imgAnimation);
            imgAnimation.setFillAfter(true);
            if (episodes.get(position)
                    .getProgress() == 0)
                listItemViewHolder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Row clicks log the row's transition name and then select the episode exactly as an image
     * click does.
     */
    private void onRowClicked(EpisodeViewHolder listItemViewHolder, int position, View view) {
        String q="";
        int r=StringDecoder.key();
        Logger.log(new StringBuilder()
                .append(StringDecoder.decode((r*2%r!=0? StringDecoder.decode(q,89,123):q), 123,Integer.parseInt("0")!=0?1:260))
                .append((Integer.parseInt("0")!=0?null:listItemViewHolder.rowLayout).getTransitionName())
                .toString());
        callback.onEpisodeSelected(episodes,
                position);
    }
    /**
     * Stores the caller's list as given.
     */
    public void setEpisodeKeys(List<String> episodeKeys) {
        try {
            this.episodeKeys = episodeKeys;
        } catch (EpisodesAdapter$Exception e) {
        }
    }
    /**
     * Replaces all three inputs to key matching but does not notify the adapter, so rows that are
     * already bound keep their old badges until they are rebound.
     */
    public void setKeyData(List<String> watchedKeys,int seasonNumber, String keyPrefix) {
        try {
            this.keyPrefix = keyPrefix;
            this.seasonNumber = seasonNumber;
            this.watchedKeys = watchedKeys;

            } catch (EpisodesAdapter$Exception e) {
        }
    }


    /**
     * Looks up each child view once per inflated row, so bindEpisode never searches the view tree
     * again.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView nameText;
        public TextView dateText;
        public ImageView movieImage;
        public TextView infoText;
        public TextView episodeNumberText;
        public LinearLayout progressLayout;
        public ProgressBar progressBar;
        public ImageView imageView;
        public LinearLayout watchedLayout;
        public TextView progressText;


        public ImageButton downloadButton;
        public ImageButton watchedButton;
        public ImageButton playButton;

        public LinearLayout imageLayout;
        public EpisodeViewHolder(View itemView) {
            // Each id must exist in the episode_apple_row layout; findViewById returns null for a
            // missing id, and bindEpisode would then fail on that field.
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.layout);
            imageLayout = itemView.findViewById(R.id.imageLayout);
            infoText = itemView.findViewById(R.id.info);
            movieImage = itemView.findViewById(R.id.movieImage);
            dateText = itemView.findViewById(R.id.date);

            downloadButton = itemView.findViewById(R.id.download);
            playButton = itemView.findViewById(R.id.play);
            watchedLayout = itemView.findViewById(R.id.watchedLayout);

            episodeNumberText = itemView.findViewById(R.id.episodeNumber);

            watchedButton = itemView.findViewById(R.id.watched);
            imageView = itemView.findViewById(R.id.imageView);
            progressBar = itemView.findViewById(R.id.progressBar);
            progressText = itemView.findViewById(R.id.progressText);
            progressLayout = itemView.findViewById(R.id.progressLayout);


        }
    }
}
