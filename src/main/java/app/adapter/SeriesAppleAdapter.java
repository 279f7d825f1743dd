/*
 * Feeds a horizontal RecyclerView row of series: adapter position 0 is a header button, and
 * positions 1 onward show the series in order, each with a Glide-loaded image and an optional
 * rating. Focus and click events go to the EpisodeListener together with this row's index. When
 * hasEpg is set and the row holds fewer than two series, the header becomes a Load button.
 * Clicking it runs loadItems on an IO thread, which authenticates, pages through the server's
 * series and optionally sorts them. onLoadFinished then applies that result on the main thread and
 * rebinds the row.
 */
package app.adapter;

import static app.player.PlayerActivity2.apiClient;
import static app.player.PlayerActivity2.appVersion;
import static app.player.PlayerActivity2.buildFlavor;
import static app.player.PlayerActivity2.currentChannel3;
import static app.player.PlayerActivity2.currentQuery;
import static app.player.PlayerActivity2.currentUrl;
import static app.player.PlayerActivity2.hasEpg;
import static app.player.PlayerActivity2.lastError2;
import static app.player.PlayerActivity2.touchEnabled;
import static api.HttpClient.parseSeries;

import android.content.Context;
import android.content.res.Resources;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.SeriesAppleHorizontalItemsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import app.backup.Encryptor;
import app.player.EpisodeListener;
import app.player.PlayerActivity2;

import app.vod.Series;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import res.ResourceStrings;

public class SeriesAppleAdapter extends RecyclerView.Adapter<SeriesAppleAdapter.SeriesAppleViewHolder> {

    /**
     * Kept by reference from the constructor, so the clear and refill in onLoadFinished also
     * change the caller's list; index 0 is the series whose cover and backdrop copies drive the
     * page requests.
     */
    private List<Series> items;
    /**
     * Caller-owned list that only grows, by the "ALL" copies built in loadItems.
     */
    private List<Series> allItems;
    /**
     * Both are set from the "load" response in loadItems; randomKey is the key given to
     * Encryptor.encrypt.
     */
    private String authHeader, randomKey;
    private EpisodeListener navigator;
    private boolean loadImages;
    /**
     * Row index reported through onFocusChanged whenever an item or the header gains focus.
     */
    private int focusIndex;
    private Context context;
    private TextView titleView;
    /**
     * Hand-off from the worker thread to the main thread: loadItems fills these, and
     * onLoadFinished applies them and sets them back to null, so only the main thread mutates
     * items and allItems.
     */
    private List<Series> pendingItems;
    private List<Series> pendingAllItems;

    /**
     * allTvs is filled when loadItems finishes, so the caller's list gains every fetched series with its
     * backdrop set to "ALL".
     */
    public SeriesAppleAdapter(List<Series> serializedTVs, Context context, EpisodeListener parent, boolean loadImages, int index, TextView text, List<Series> allTvs) {
        this.loadImages = loadImages;
        this.items = serializedTVs;
        this.context = context;
        this.navigator = parent;
        this.focusIndex = index;
        this.titleView = text;
        this.allItems = allTvs;
    }

    /**
     * On gain, the focused background plus 8 px padding shows the highlight around the image and
     * scale_in enlarges the cell. Loss undoes both with zero padding and scale_out, so the two
     * branches must stay mirror images.
     */
    private void onItemFocusChanged(final SeriesAppleViewHolder holder, final int position, View v, boolean hasFocus) {
        final Resources resources;

        if (hasFocus) {
            navigator.onFocusChanged(focusIndex);
            resources = context.getResources();

            Drawable drawable = resources.getDrawable(R.drawable.series_apple_item_background_focused);
            holder.imageView.setBackground(drawable);
            holder.imageView.setPadding(8, 8, 8, 8);

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            holder.mainLayout.startAnimation(animation);
            navigator.showSeriesName(items.get(position));

        } else {
            resources = context.getResources();
            Drawable drawable = resources.getDrawable(R.drawable.series_item_background);
            holder.imageView.setBackground(drawable);
            holder.imageView.setPadding(0, 0, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            holder.mainLayout.startAnimation(animation);
        }
    }

    private void onItemSelected(int position, View v) {
        try {
            navigator.onDetailsReady(items.get(position));
        } catch (SeriesAppleHorizontalItemsAdapter.ParseException e) {

        }
    }

    /**
     * Runs off the main thread, so it only fills pendingItems and pendingAllItems and never
     * touches the adapter or views. It needs a non-empty items list: with an empty one,
     * items.get(0) throws, the outer catch logs it, and pendingItems is just the empty copy.
     */
    private Boolean loadItems() {
        // Starts from a copy of the current items, so the seed series stays at index 0 ahead of
        // the fetched ones.
        List<Series> loaded = new ArrayList<>(items);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject authObj = new JSONObject(apiClient.request(currentChannel3, buildFlavor, lastError2, "load").execute().body().string());
            // The header is "Bearer " plus js.token; a missing js object throws, and the outer
            // catch then leaves loaded as the plain copy.
            authHeader = "Bearer " + authObj.optJSONObject("js").optString("token", "");
            randomKey = authObj.optJSONObject("js").optString("random", "");
            // Unix time in whole seconds, sent as a string with the authorize call.
            String timeStamp = ""+(System.currentTimeMillis()/1000);
            apiClient.authorize(currentChannel3, buildFlavor, lastError2, authHeader, Encryptor.encrypt(currentQuery,randomKey, currentUrl), timeStamp).execute();
            ResponseBody response = apiClient.fetchPage(currentChannel3, buildFlavor, lastError2, authHeader, "0", items.get(0).getCoverCopy()).execute().body();
            String res = response.string();
            Logger.log(res);
            JSONObject responseInfo = new JSONObject(res);
            loaded.addAll(parseSeries(responseInfo,format, appVersion, items.get(0).getBackdropCopy()));
            int total = responseInfo.optJSONObject("js").optInt("total_items", 0);
            int maxItemsPerRequest = responseInfo.optJSONObject("js").optInt("max_page_items", 0);

            // Worked example: 95 total items at 20 per page gives ceil(4.75) = 5, so the loop
            // below asks for pages 2 through 5.
            int totalPages = (int)Math.ceil((double) total/maxItemsPerRequest);
            for (int i = 2;i<=totalPages;i++){
                // A failing page is logged and skipped, so later pages are still requested and the
                // pages already parsed are kept.
                try {
                    response = apiClient.fetchPage(currentChannel3, buildFlavor, lastError2, authHeader, ""+(i), items.get(0).getCoverCopy()).execute().body();
                    responseInfo = new JSONObject(response.string());
                    loaded.addAll(parseSeries(responseInfo,format, appVersion, items.get(0).getBackdropCopy()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The sort choice is read from the app's shared preferences under "sort_vod",
            // defaulting to 0.
            int sort = context.getSharedPreferences(ResourceStrings.getString(R.string.preference_file_key), 0).getInt("sort_vod", 0);
            try {
                // Preference values 1 to 4 pick getComparator(0) to getComparator(3); any other
                // value keeps the order the server returned.
                switch (sort){
                    case 1:
                        // Sorting only subList(1, size) keeps the seed at index 0, which
                        // onLoadFinished uses for the title and may then remove.
                        Collections.sort(loaded.subList(1, loaded.size()), items.get(0).getComparator(0));
                        break;
                    case 2:
                        Collections.sort(loaded.subList(1, loaded.size()), items.get(0).getComparator(1));
                        break;
                    case 3:
                        Collections.sort(loaded.subList(1, loaded.size()), items.get(0).getComparator(2));
                        break;
                    case 4:
                        Collections.sort(loaded.subList(1, loaded.size()), items.get(0).getComparator(3));
                        break;
                }
                List<Series> temporal = new ArrayList<>();
                Series vod;
                // Each entry is rebuilt with new Series(v), so setBackdrop("ALL") acts on the new
                // object and not on the one left in loaded.
                for (Series v:loaded) {
                    vod = new Series(v);
                    vod.setBackdrop("ALL");
                    temporal.add(vod);
                }
                pendingAllItems = temporal;
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even after an exception, so whatever was parsed before the failure is still applied.
        pendingItems = loaded;
        return true;
    }
    /**
     * Runs on the main thread from the subscriber in onVerticalButtonClick; it turns the header
     * back into the "Vertical List" button, so a later click opens the full list instead of
     * loading again.
     */
    private void onLoadFinished(SeriesAppleViewHolder holder, Boolean res){

            holder.progressBar.setVisibility(View.GONE);
            holder.verticalGridButton.setVisibility(View.VISIBLE);
            holder.stalkerTextView.setVisibility(View.GONE);
            holder.verticalGridText.setText("Vertical List");
            holder.verticalGridButton.setImageResource(R.drawable.vertical_grid_icon);
            holder.verticalGridButton.setPadding(24, 24, 24, 24);
            if (pendingItems != null) {
                items.clear();
                items.addAll(pendingItems);
                pendingItems = null;
            }
            if (pendingAllItems != null) {
                allItems.addAll(pendingAllItems);
                pendingAllItems = null;
            }
            try {
                // The title counts the seed too: a seed plus 40 fetched series shows "<backdrop>
                // (41)", and the seed is then removed so 40 cells follow the header.
                StringBuilder sb = new StringBuilder();
                sb.append(items.get(0).getBackdropCopy());
                sb.append(" (");
                sb.append(items.size());
                sb.append(")");
                titleView.setText(sb.toString());
                // With three or fewer entries the seed stays in the row.
                if (items.size()>3) {
                    items.remove(0);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            notifyDataSetChanged();
    }

    private void onVerticalButtonClick(SeriesAppleViewHolder holder, View view) {
        // The label doubles as state: "Load" starts a fetch, and "Loading..." or "Vertical List"
        // lead to onAllItemsClicked.
        String current = holder.verticalGridText.getText().toString();
        if (PlayerActivity2.hasEpg && current.equalsIgnoreCase("load")){
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.verticalGridButton.setVisibility(View.GONE);
            holder.verticalGridText.setText("Loading...");
            // Focus moves to the progress bar because the focused button is being hidden.
            holder.progressBar.requestFocus();
            Observable.fromCallable(this::loadItems).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                onLoadFinished(holder, result);
            });
        } else {
            navigator.onAllItemsClicked(items);
        }
    }

    private void onVerticalFocusChange(View view, boolean hasFocus){
        if (hasFocus){
            navigator.onFocusChanged(focusIndex);
        }
    }

    private void onRowItemSelected(final int position, View view) {
        try {
            navigator.onDetailsReady(items.get(position));
        } catch (SeriesAppleHorizontalItemsAdapter.ParseException e) {
        }
    }

    /**
     * Adapter position 0 binds the header and any other position binds items[position - 1], so pos
     * is -1 exactly for the header.
     */
    public void onBindItem(final SeriesAppleViewHolder holder, int position) {
        final int pos = position - 1;

        // Rounds the image corners with a 5 px radius.
        RequestOptions rg = new RequestOptions().transform(new RoundedCorners(5));

        // The header and item parts live in one inflated layout, so each bind shows one part and
        // hides the other.
        if (position == 0) {
            holder.verticalLayout.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.verticalLayout.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.VISIBLE);
        }


        if (pos != -1) {
            try {
                if (loadImages) {
                    // When images are enabled, the episode-count URL is loaded and the plot URL is
                    // its fallback.
                    Glide.with(context).load(items.get(pos).getEpisodeCountCopy()).error(Glide.with(context).load(items.get(pos).getPlotCopy())).apply(rg).into(holder.imageView);
                } else {
                    Glide.with(context).load(items.get(pos).getPlotCopy()).apply(rg).into(holder.imageView);
                }
            } catch (Exception e) {
                // ignore
            }
            if (items.get(pos).getVoteScoreCopy()!=null) {
                holder.rateView.setVisibility(View.VISIBLE);
                // Appending "" turns the score into text, so it is shown as written rather than
                // treated as a string resource id.
                holder.rateView.setText(items.get(pos).getVoteScoreCopy()+"");
            } else {
                holder.rateView.setVisibility(View.GONE);
            }

            holder.itemLayout.setOnFocusChangeListener((view, b) -> onItemFocusChanged(holder,pos,view, b));

            holder.itemLayout.setOnClickListener(view -> onItemSelected(pos,view));
        }

        if (pos == -1) {
            holder.verticalGridButton.setOnClickListener(v -> onVerticalButtonClick(holder,v));
            holder.verticalGridButton.setOnFocusChangeListener((v,b)->onVerticalFocusChange(v,b));
            // Fewer than two series means only the seed is present, so the header offers to load
            // and the download icon gets smaller padding than the 24 px set once loading finishes.
            if (hasEpg && (items.isEmpty() || items.size()<2)){
                holder.verticalGridButton.setImageResource(R.drawable.download_icon);
                holder.verticalGridButton.setPadding(12, 12, 12, 12);
                holder.verticalGridText.setText("Load");
                holder.stalkerTextView.setVisibility(View.VISIBLE);
            }
        } else {
            // This click listener replaces the one set above; both open details for the same
            // series.
            holder.itemLayout.setOnClickListener(view -> onRowItemSelected(pos,view));
            // While the row is still waiting to be loaded, the seed cell is hidden so only the
            // Load header shows.
            if (hasEpg && (items.isEmpty() || items.size()<2)){
                holder.itemLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The touch layout is chosen when touchEnabled is set; both layouts must provide every view id
     * the holder looks up.
     */
    public SeriesAppleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_item_row, parent, false);
        if (touchEnabled)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_item_row_touch, parent, false);

        return new SeriesAppleViewHolder(v);
    }

    @Override
    public int getItemCount() {
        try {
            // One more than the series count, for the header cell at position 0.
            return items.size() + 1;
        } catch (SeriesAppleHorizontalItemsAdapter.ParseException e) {
            return 0;

        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder at a different
        // position and header and item cells never swap roles.
        return position;
    }

    @Override
    public void onBindViewHolder(SeriesAppleViewHolder holder, int position) {
        try {
            onBindItem(holder, position);
        } catch (SeriesAppleHorizontalItemsAdapter.ParseException e) {
        }
    }

    @Override
    public SeriesAppleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemHolder(parent, viewType);
        } catch (SeriesAppleHorizontalItemsAdapter.ParseException e) {
            return null;
        }
    }

    /**
     * Holds one cell whose views cover both the header (button, label, progress bar, text) and a
     * series item (image and rating).
     */
    public static class SeriesAppleViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public RelativeLayout itemLayout;
        public LinearLayout verticalLayout;
        public LinearLayout mainLayout;
        public ImageButton verticalGridButton;
        public TextView verticalGridText, rateView;
        public ProgressBar progressBar;
        private TextView stalkerTextView;

        public SeriesAppleViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout);
            verticalLayout = (LinearLayout) itemView.findViewById(R.id.verticalLayout);
            verticalGridButton = (ImageButton) itemView.findViewById(R.id.verticalGridButton);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
            verticalGridText = (TextView) itemView.findViewById(R.id.verticalGridTextView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.stalkerProgressBar);
            stalkerTextView = (TextView) itemView.findViewById(R.id.stalkerTextView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            rateView = (TextView) itemView.findViewById(R.id.rate);
        }
    }

}
