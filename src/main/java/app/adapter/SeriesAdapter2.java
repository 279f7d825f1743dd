/*
 * Adapts a list of VodItem records to a leanback grid, with row 0 as a header holding a Load,
 * Re-Load or Vertical List button and each row n after it showing items[n-1] as a poster card with
 * a play, download, favorite and trailer panel whose actions go to the EpisodeListener. With
 * download enabled, a Load or Re-Load click runs loadPages on an io thread, which fetches a token,
 * authorizes, pulls every page of items[0]'s category and may sort them. When it completes,
 * setupVerticalGridButton runs on the main thread and moves loadedItems into items and
 * loadedCopies into resultList. loadPages must finish before that step reads the shared fields.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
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

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.VodAppleHorizontalItemsAdapter$Exception;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.EpisodeListener;

import app.backup.AppUtils;
import app.backup.Encryptor;

import app.vod.VodItem2;
import app.vod.VodItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.ApiService;

import api.HttpClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import res.ResourceStrings;

public class SeriesAdapter2
        extends RecyclerView.Adapter {
    /**
     * Set when a card's options are opened and cleared when a card gains focus.
     */
    private boolean ignoreFocus = false;
    /**
     * Backing list, held by reference, so the caller's list sees the in-place refill done in
     * setupVerticalGridButton; row n reads items.get(n - 1).
     */
    private List<VodItem> items;
    private Context context;
    private EpisodeListener callback;
    /**
     * Matched against each item's getTitleValue() in bindItem.
     */
    private List<String> downloadedIds;
    private List<String> favoriteIds;
    /**
     * Set only in the constructor and reported to callback.setPosition whenever a card or the
     * header button gains focus.
     */
    private int selectedPosition;
    /**
     * Gates the Load/Re-Load path, hides the favorites button and hides cards when there are fewer
     * than two items.
     */
    private final boolean downloadEnabled;

    /**
     * On focus gain the card gets the focused background, a 5px padding and the scale_in
     * animation. The callback hears onItemFocused only while the options panel is hidden (8 is
     * View.GONE). On focus loss the card reverts to the plain background, zero padding and
     * scale_out.
     */
    private void onItemFocusChanged(final SeriesViewHolder seriesViewHolder, final int index, final View view, final boolean b) {
        if (b) {
            this.callback.setPosition(this.selectedPosition, false);
            seriesViewHolder.imageView.setBackground(context.getResources().getDrawable(R.drawable.series_apple_item_background_focused));
            seriesViewHolder.imageView.setPadding(5, 5, 5, 5);
            final Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.scale_in);
            seriesViewHolder.mainLayout.startAnimation(loadAnimation);
            if (seriesViewHolder.optionsLayout.getVisibility() == 8) {
                this.callback.onItemFocused(this.items.get(index));
            }
            this.ignoreFocus = false;
        }
        else {
            seriesViewHolder.imageView.setBackground(this.context.getResources().getDrawable(R.drawable.series_item_background));
            seriesViewHolder.imageView.setPadding(0, 0, 0, 0);
            final Animation loadAnimation2 = AnimationUtils.loadAnimation(this.context, R.anim.scale_out);
            seriesViewHolder.mainLayout.startAnimation(loadAnimation2);
        }
    }
    private final VerticalGridView gridView;
    /**
     * Receives the text "<items[0] url value> (<count>)" once a load finishes.
     */
    private final TextView pageCountView;
    /**
     * Receives the "ALL"-tagged copies made in loadPages.
     */
    private final List<VodItem> resultList;
    /**
     * Holds "Bearer " plus the token from the load response and is sent with the authorize call
     * and every page request.
     */
    private String token;
    private String random;
    /**
     * Cleared when a load starts; bindItem shows Re-Load only while it is true.
     */
    private boolean loaded;
    /**
     * Built on the io thread and read on the main thread by setupVerticalGridButton after
     * completion.
     */
    private List<VodItem> loadedItems;
    /**
     * Null until a load reaches the copy step; setupVerticalGridButton consumes it once and resets
     * it to null.
     */
    private List<VodItem> loadedCopies;
    /**
     * Runs off the main thread. Items[0] must exist: its category id and name are used for every
     * page request and for parsing. Every exception is caught, so emitter.onComplete() below is always
     * reached.
     */
    private void loadPages(final String anObject, final ObservableEmitter<String> emitter) {
        // loadedItems starts as a copy of items, so the existing element 0 stays first, and the
        // sort later skips it through subList(1, size). Example: items [H] plus pages B and C
        // gives [H, B, C], and only B and C are sorted.
        this.loaded = false;
        this.loadedItems = new ArrayList<>(this.items);
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The blocking execute() calls are allowed because this runs on Schedulers.io(). If
            // the response has no "js" object, optJSONObject returns null, the outer catch takes
            // the exception, and only the copy of items is left in loadedItems.
            final JSONObject jsonObject = new JSONObject(PlayerActivity2.apiClient.request(PlayerActivity2.currentChannel3, PlayerActivity2.buildFlavor, PlayerActivity2.lastError2, "load").execute().body().string());
            final StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            this.token = sb.append(jsonObject.optJSONObject("js").optString("token", "")).toString();
            this.random = jsonObject.optJSONObject("js").optString("random", "");
            // Current time in whole seconds, sent as a string with the authorize request.
            final long n = System.currentTimeMillis() / 1000L;
            final String value = String.valueOf(n);
            final ApiService apiService = PlayerActivity2.apiClient;
            final String endpoint = PlayerActivity2.currentChannel3;
            final String deviceId = PlayerActivity2.buildFlavor;
            final String userId = PlayerActivity2.lastError2;
            final String generateToken = this.token;
            final String encryptedKey = PlayerActivity2.currentQuery;
            // The value sent with authorize comes from Encryptor over currentQuery, the random
            // string just received and currentUrl.
            final String e = Encryptor.encrypt(encryptedKey, this.random, PlayerActivity2.currentUrl);
            final Call<ResponseBody> authorize = apiService.authorize(endpoint, deviceId, userId, generateToken, e, value);
            // The authorize response body is not read, so only a thrown exception stops the load
            // here.
            authorize.execute();
            // the first page is requested as page "0"
            final JSONObject firstPage = new JSONObject(PlayerActivity2.apiClient.fetchPage(PlayerActivity2.currentChannel3, PlayerActivity2.buildFlavor, PlayerActivity2.lastError2, this.token, "0", this.items.get(0).getGenreValue()).execute().body().string());
            // Every page is parsed with the same date format, app version and items[0] url value,
            // so items[0] must not change while the load runs.
            this.loadedItems.addAll(HttpClient.parseItems(firstPage, simpleDateFormat, PlayerActivity2.appVersion, this.items.get(0).getUrlValue()));
            final JSONObject optJSONObject = firstPage.optJSONObject("js");
            // The page count is ceil(total_items / max_page_items) in double arithmetic. Example:
            // 95 items at 14 per page gives 6.79, which rounds up to 7. With max 0 the quotient is
            // Infinity, which casts to Integer.MAX_VALUE, and 0/0 is NaN, which casts to 0.
            final int optInt = optJSONObject.optInt("total_items", 0);
            final int optInt2 = firstPage.optJSONObject("js").optInt("max_page_items", 0);
            final double n2 = optInt;
            final double n3 = optInt2;
            int ceil;
            int n4;
            // The label text from onLoadClick picks the first page of the loop: 21 for "re-load"
            // and 2 otherwise. Example: a count of 7 fetches pages 2 to 7 on Load, while on
            // Re-Load the loop does not run.
            if (anObject.equalsIgnoreCase("re-load")) {
                ceil = (int)Math.ceil(n2 / n3);
                n4 = 21;
            }
            else {
                ceil = (int)Math.ceil(n2 / n3);
                n4 = 2;
            }
            for (int i = n4; i <= ceil; ++i) {
                // Each page has its own catch, so a failed request or parse skips only that page
                // and the loop moves on.
                try {
                    final ApiService apiService2 = PlayerActivity2.apiClient;
                    final String endpoint2 = PlayerActivity2.currentChannel3;
                    final String deviceId2 = PlayerActivity2.buildFlavor;
                    final String userId2 = PlayerActivity2.lastError2;
                    final String token = this.token;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(i);
                    final JSONObject page = new JSONObject(apiService2.fetchPage(endpoint2, deviceId2, userId2, token, sb2.toString(), this.items.get(0).getGenreValue()).execute().body().string());
                    // Progress such as "3/7" is emitted once the page's JSON is parsed, before its
                    // items are appended, and setStatusText shows it.
                    emitter.onNext(i + "/" + ceil);
                    this.loadedItems.addAll(HttpClient.parseItems(page, simpleDateFormat, PlayerActivity2.appVersion, this.items.get(0).getUrlValue()));
                }
                catch (Exception ex2) {
                }
            }
            try {
                final SharedPreferences sharedPreferences = this.context.getSharedPreferences(ResourceStrings.get(R.string.preference_file_key), 0);
                // The saved sort_vod values 1 to 4 select comparators 0 to 3 built from items[0];
                // 0 or any other value keeps server order. Sorting a subList reorders loadedItems
                // in place. An empty loadedItems makes subList(1, 0) throw, and the inner catch
                // then leaves loadedCopies null.
                switch (sharedPreferences.getInt("sort_vod", 0)) {
                    case 4: {
                        Collections.sort(this.loadedItems.subList(1, this.loadedItems.size()), this.items.get(0).createComparator(3));
                        break;
                    }
                    case 3: {
                        Collections.sort(this.loadedItems.subList(1, this.loadedItems.size()), this.items.get(0).createComparator(2));
                        break;
                    }
                    case 2: {
                        Collections.sort(this.loadedItems.subList(1, this.loadedItems.size()), this.items.get(0).createComparator(1));
                        break;
                    }
                    case 1: {
                        Collections.sort(this.loadedItems.subList(1, this.loadedItems.size()), this.items.get(0).createComparator(0));
                        break;
                    }
                }
                // Builds a new VodItem from every loaded item, element 0 included, and tags it
                // with setUrlSafe("ALL"); the items in loadedItems are not tagged.
                final List<VodItem> list = new ArrayList<>();
                for (final VodItem vodItem : this.loadedItems) {
                    final VodItem vodItem2 = new VodItem(vodItem);
                    vodItem2.setUrlSafe("ALL");
                    list.add(vodItem2);
                }
                this.loadedCopies = list;
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
        }
        catch (Exception ex4) {
            ex4.printStackTrace();
        }
        // Completion drives setupVerticalGridButton on the main thread, which hides the spinner
        // even after a failed load.
        emitter.onComplete();
    }
    /**
     * Tints the trailer icon and label with focused_button on focus gain and back to white on
     * focus loss; the play, download and favorite handlers below do the same for their views.
     */
    private void onTrailerFocusChanged(final SeriesViewHolder seriesViewHolder, final View view, final boolean b) {
        if (b) {
            seriesViewHolder.trailerImageView.setColorFilter(this.context.getResources().getColor(R.color.focused_button));
            seriesViewHolder.trailerTextView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        }
        else {
            seriesViewHolder.trailerImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            seriesViewHolder.trailerTextView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Focus goes to the card before the panel holding the focused play button is hidden, then the
     * callback plays items[n].
     */
    private void onPlayClick(final SeriesViewHolder seriesViewHolder, final int n, final View view) {
        AppUtils.beginFadeTransition(seriesViewHolder.layout);
        seriesViewHolder.layout.requestFocus();
        seriesViewHolder.optionsLayout.setVisibility(View.GONE);
        this.callback.onPlay(this.items.get(n));
    }

    /**
     * The label text is the download state: bindItem sets "Already Downloaded", which the
     * case-insensitive check matches, and shows a toast instead of calling onDownload. Only
     * VodAppleHorizontalItemsAdapter$Exception is caught, so other exceptions propagate.
     */
    private void onDownloadClick(final SeriesViewHolder seriesViewHolder, final int n, final View view) {
        try {
            if (seriesViewHolder.downloadTextView.getText().toString().equalsIgnoreCase("already downloaded")) {
                Toast.makeText(this.context, "VOD already been downloaded!", Toast.LENGTH_SHORT).show();
            }
            else {
                this.callback.onDownload(this.items.get(n));
            }
        }
        catch (VodAppleHorizontalItemsAdapter$Exception ex) {}
    }

    /**
     * The label is the favorite state. "Remove from Favorites", set by bindItem or by the previous
     * click, matches case-insensitively and calls onFavorite(item, true). The label then flips, so
     * alternate clicks toggle between true and false.
     */
    private void onFavoriteClick(final SeriesViewHolder seriesViewHolder, final int n, final View view) {
        if (seriesViewHolder.favTextView.getText().toString().equalsIgnoreCase("Remove From Favorites")) {
            this.callback.onFavorite(this.items.get(n), true);
            seriesViewHolder.favTextView.setText("Add to Favorites");
        }
        else {
            this.callback.onFavorite(this.items.get(n), false);
            seriesViewHolder.favTextView.setText("Remove from Favorites");
        }
    }

    /**
     * Forwards items[n] with false; only the named exception type is swallowed.
     */
    private void onTrailerClick(final int n, final View view) {
        try {
            this.callback.onTrailer(this.items.get(n), false);
        }
        catch (VodAppleHorizontalItemsAdapter$Exception ex) {}
    }

    /**
     * Example: status "2/7" shows "Loading... (2/7)".
     */
    private static void setStatusText(final SeriesViewHolder seriesViewHolder, final String str) {
        final TextView verticalGridTextView = seriesViewHolder.verticalGridTextView;
        final StringBuilder sb = new StringBuilder();
        sb.append("Loading... (");
        sb.append(str);
        sb.append(")");
        verticalGridTextView.setText(sb.toString());
        seriesViewHolder.stalkerTextView.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread after loadPages completes, and refills items in place so the
     * caller's list changes too. Afterwards the label reads "Vertical List", so later clicks in
     * onLoadClick go to loadNext instead of loading again.
     */
    private void setupVerticalGridButton(final SeriesViewHolder seriesViewHolder) {
        this.items.clear();
        this.items.addAll(this.loadedItems);
        if (this.loadedCopies != null) {
            this.resultList.addAll(this.loadedCopies);
            this.loadedCopies = null;
        }
        seriesViewHolder.stalkerProgressBar.setVisibility(View.GONE);
        seriesViewHolder.verticalGridButton.setVisibility(View.VISIBLE);
        seriesViewHolder.stalkerTextView.setVisibility(View.GONE);
        seriesViewHolder.verticalGridTextView.setText("Vertical List");
        seriesViewHolder.verticalGridButton.setImageResource(R.drawable.vertical_grid_icon);
        seriesViewHolder.verticalGridButton.setPadding(24, 24, 24, 24);
        // The count is taken before element 0 is removed. Example: [H, A, B] shows "<H url value>
        // (3)", then items becomes [A, B]. If items is empty, get(0) throws, the catch leaves the
        // text unset and nothing is removed.
        try {
            final TextView pageCountView = this.pageCountView;
            final StringBuilder sb = new StringBuilder();
            sb.append(this.items.get(0).getUrlValue());
            sb.append(" (");
            sb.append(this.items.size());
            sb.append(")");
            pageCountView.setText(sb.toString());
            this.items.remove(0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Rebinds every row, so the header and the cards pick up the new list.
        this.notifyDataSetChanged();
    }

    /**
     * A load starts only with download enabled and a label of "Load" or "Re-Load", matched
     * ignoring case. That label string is passed on to loadPages, where "re-load" selects start
     * page 21. Any other label, such as "Vertical List", hands the current items to
     * callback.loadNext.
     */
    private void onLoadClick(final SeriesViewHolder seriesViewHolder, final View view) {
        final String string = seriesViewHolder.verticalGridTextView.getText().toString();
        if (this.downloadEnabled && (string.equalsIgnoreCase("load") || string.equalsIgnoreCase("re-load"))) {
            seriesViewHolder.stalkerProgressBar.setVisibility(View.VISIBLE);
            seriesViewHolder.verticalGridButton.setVisibility(View.GONE);
            seriesViewHolder.verticalGridTextView.setText("Loading...");
            // The spinner takes focus while the button is hidden.
            seriesViewHolder.stalkerProgressBar.requestFocus();
            // pages are loaded in the background, progress and completion are shown on the main thread
            final Observable<String> observable = Observable.<String>create(emitter -> this.loadPages(string, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // No error handler is given because loadPages catches everything itself and always
            // completes. doOnComplete swaps in the loaded list once all pages are done.
            observable.doOnNext((Consumer<String>) status -> setStatusText(seriesViewHolder, status)).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> setupVerticalGridButton(seriesViewHolder)).subscribe();
        }
        else {
            this.callback.loadNext(this.items);
        }
    }

    /**
     * Only focus gain reports the position; focus loss does nothing.
     */
    private void onButtonFocusChanged(final View view, final boolean b) {
        if (b) {
            this.callback.setPosition(this.selectedPosition, false);
        }
    }

    /**
     * Gives the card's panel views and item to the callback, which decides how the options are
     * shown.
     */
    private void onOptionsClick(final SeriesViewHolder seriesViewHolder, final int n, final View view) {
        this.callback.onShowOptions((LinearLayout)seriesViewHolder.optionsLayout, seriesViewHolder.layout, (LinearLayout)seriesViewHolder.playLayout, this.items.get(n));
        this.ignoreFocus = true;
    }

    private void onPlayFocusChanged(final SeriesViewHolder seriesViewHolder, final View view, final boolean b) {
        if (b) {
            seriesViewHolder.playImageView.setColorFilter(this.context.getResources().getColor(R.color.focused_button));
            seriesViewHolder.playTextView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        }
        else {
            seriesViewHolder.playImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            seriesViewHolder.playTextView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
    }

    private void onDownloadFocusChanged(final SeriesViewHolder seriesViewHolder, final View view, final boolean b) {
        if (b) {
            seriesViewHolder.downloadImageView.setColorFilter(this.context.getResources().getColor(R.color.focused_button));
            seriesViewHolder.downloadTextView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        }
        else {
            seriesViewHolder.downloadImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            seriesViewHolder.downloadTextView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
    }

    private void onFavoriteFocusChanged(final SeriesViewHolder seriesViewHolder, final View view, final boolean b) {
        if (b) {
            seriesViewHolder.favImageView.setColorFilter(this.context.getResources().getColor(R.color.focused_button));
            seriesViewHolder.favTextView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        }
        else {
            seriesViewHolder.favImageView.setColorFilter(context.getResources().getColor(android.R.color.white));
            seriesViewHolder.favTextView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * One extra row for the header. Example: 5 items give 6 rows. Only the named exception type
     * maps to 0; a null items list still throws.
     */
    @Override
    public int getItemCount() {
        try {
            return this.items.size() + 1;
        }
        catch (VodAppleHorizontalItemsAdapter$Exception ex) {
            return 0;
        }
    }

    /**
     * Ids are positions, so they are not tied to item identity across list changes.
     */
    @Override
    public long getItemId(final int n) {
        return n;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only at the same
     * position. State left by bindItem on one row, such as hidden views or changed labels,
     * therefore never shows up on another.
     */
    @Override
    public int getItemViewType(final int n) {
        return n;
    }

    /**
     * All lists are kept by reference, not copied, and loaded seeds the Re-Load choice in
     * bindItem.
     */
    public SeriesAdapter2(final List<VodItem> items, final List<String> downloadedIds, final List<String> favoriteIds, final Context context, final EpisodeListener callback, final int selectedPosition, final boolean downloadEnabled, final TextView pageCountView, final VerticalGridView gridView, final List<VodItem> resultList, final boolean loaded) {
        this.items = items;
        this.context = context;
        this.callback = callback;
        this.downloadedIds = downloadedIds;
        this.favoriteIds = favoriteIds;
        this.selectedPosition = selectedPosition;
        this.downloadEnabled = downloadEnabled;
        this.pageCountView = pageCountView;
        this.gridView = gridView;
        this.resultList = resultList;
        this.loaded = loaded;
    }

    /**
     * Every holder contains both the header and the card views, and position 0 shows only the
     * header while every other position shows only the card. n2 is the index into items, and -1
     * marks the header.
     */
    public void bindItem(final SeriesViewHolder seriesViewHolder, final int n) {
        final RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));
        // position 0 is the header row with the vertical grid / load button
        if (n == 0) {
            seriesViewHolder.verticalLayout.setVisibility(View.VISIBLE);
            seriesViewHolder.layout.setVisibility(View.GONE);
        }
        else {
            seriesViewHolder.verticalLayout.setVisibility(View.GONE);
            seriesViewHolder.layout.setVisibility(View.VISIBLE);
        }
        final int n2 = n - 1;
        if (n2 != -1) {
            // A positive priority value is shown as a percentage bar and text. Example: 40 fills
            // the bar to 40 and shows "40%".
            if (this.items.get(n2).getPriorityValue() > 0) {
                seriesViewHolder.progressLayout.setVisibility(View.VISIBLE);
                seriesViewHolder.progressBar.setProgress(this.items.get(n2).getPriorityValue());
                seriesViewHolder.progressText.setText(this.items.get(n2).getPriorityValue() + "%");
            }
            if (this.items.get(n2).getRatingValue() != null) {
                seriesViewHolder.rateTextView.setVisibility(View.VISIBLE);
                final TextView rateTextView = seriesViewHolder.rateTextView;
                final StringBuilder sb = new StringBuilder();
                sb.append(this.items.get(n2).getRatingValue());
                sb.append("");
                rateTextView.setText(sb.toString());
            }
            else {
                seriesViewHolder.rateTextView.setVisibility(View.GONE);
            }
            // Glide loads the item's url value with 10px rounded corners and falls back to the
            // details country value as an image source when that fails. Any exception while
            // setting up the load is ignored.
            try {
                String country = "";
                final VodItem2 details = this.items.get(n2).getDetailsValue();
                if (details != null) {
                    country = details.getCountry();
                }
                Glide.with(this.context).load(this.items.get(n2).getUrlValue()).apply(options).error(Glide.with(this.context).load(country).apply(options)).into(seriesViewHolder.imageView);
            }
            catch (Exception ex) {}
            seriesViewHolder.layout.setOnFocusChangeListener((view, b) -> onItemFocusChanged(seriesViewHolder, n2, view, b));
        }
        if (n2 == -1) {
            seriesViewHolder.verticalGridButton.setOnClickListener(view -> onLoadClick(seriesViewHolder, view));
            seriesViewHolder.verticalGridButton.setOnFocusChangeListener((view, b) -> onButtonFocusChanged(view, b));
            // The condition is true for fewer than two items. Example: with download enabled, one
            // item shows "Load" and the hint text, while 30 items with loaded true show "Re-Load".
            if (this.downloadEnabled && (this.items.isEmpty() || this.items.size() < 2)) {
                seriesViewHolder.verticalGridButton.setImageResource(R.drawable.download_icon);
                seriesViewHolder.verticalGridButton.setPadding(12, 12, 12, 12);
                seriesViewHolder.verticalGridTextView.setText("Load");
                seriesViewHolder.stalkerTextView.setVisibility(View.VISIBLE);
            }
            else if (this.downloadEnabled && this.items.size() != 0 && this.loaded) {
                seriesViewHolder.verticalGridButton.setImageResource(R.drawable.download_icon);
                seriesViewHolder.verticalGridButton.setPadding(12, 12, 12, 12);
                seriesViewHolder.verticalGridTextView.setText("Re-Load");
            }
        }
        else {
            // Download and favorite state come from matching the title value, and only the
            // positive case sets the label.
            if (this.downloadedIds.contains(this.items.get(n2).getTitleValue())) {
                seriesViewHolder.downloadTextView.setText("Already Downloaded");
                seriesViewHolder.downloadTextView.setTextColor(this.context.getResources().getColor(R.color.lb_grey));
            }
            if (this.favoriteIds.contains(this.items.get(n2).getTitleValue())) {
                seriesViewHolder.favTextView.setText("Remove from Favorites");
            }
            seriesViewHolder.layout.setOnClickListener(view -> onOptionsClick(seriesViewHolder, n2, view));
            seriesViewHolder.playLayout.setOnFocusChangeListener((view, b) -> onPlayFocusChanged(seriesViewHolder, view, b));
            seriesViewHolder.downloadLayout.setOnFocusChangeListener((view, b) -> onDownloadFocusChanged(seriesViewHolder, view, b));
            seriesViewHolder.favLayout.setOnFocusChangeListener((view, b) -> onFavoriteFocusChanged(seriesViewHolder, view, b));
            seriesViewHolder.trailerLayout.setOnFocusChangeListener((view, b) -> onTrailerFocusChanged(seriesViewHolder, view, b));
            seriesViewHolder.playLayout.setOnClickListener(view -> onPlayClick(seriesViewHolder, n2, view));
            seriesViewHolder.downloadLayout.setOnClickListener(view -> onDownloadClick(seriesViewHolder, n2, view));
            seriesViewHolder.favLayout.setOnClickListener(view -> onFavoriteClick(seriesViewHolder, n2, view));
            seriesViewHolder.trailerLayout.setOnClickListener(view -> onTrailerClick(n2, view));
            // With downloads on, favorites are hidden and download and play are linked so up and
            // down focus moves between them.
            if (this.downloadEnabled) {
                seriesViewHolder.favLayout.setVisibility(View.GONE);
                seriesViewHolder.downloadLayout.setNextFocusDownId(seriesViewHolder.playLayout.getId());
                seriesViewHolder.playLayout.setNextFocusUpId(seriesViewHolder.downloadLayout.getId());
            }
            // With downloads on and fewer than two items, the card is hidden, so only the header's
            // Load button can be used.
            if (this.downloadEnabled && (this.items.isEmpty() || this.items.size() < 2)) {
                seriesViewHolder.layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The standard row is always inflated, and the touch row replaces it when
     * PlayerActivity2.touchEnabled is set. The view type n is not used, so every position gets the
     * same combined layout.
     */
    public SeriesViewHolder createItemViewHolder(final ViewGroup viewGroup, int n) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.series_apple_item_row, viewGroup, false);
        final View itemView = PlayerActivity2.touchEnabled
                ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.series_apple_item_row_touch, viewGroup, false)
                : inflate;
        return new SeriesViewHolder(itemView);
    }

    /**
     * Only VodAppleHorizontalItemsAdapter$Exception is swallowed; any other exception from
     * bindItem propagates.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        try {
            this.bindItem((SeriesViewHolder)viewHolder, n);
        }
        catch (VodAppleHorizontalItemsAdapter$Exception ex) {}
    }

    /**
     * Returns null if creation throws the named exception type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        RecyclerView.ViewHolder itemViewHolder = null;
        try {
            itemViewHolder = this.createItemViewHolder(viewGroup, n);
        }
        catch (VodAppleHorizontalItemsAdapter$Exception ex) {}
        return itemViewHolder;
    }

    /**
     * Looks up every header and card view once per holder, so bindItem only toggles visibility,
     * text and listeners.
     */
    public static class SeriesViewHolder extends RecyclerView.ViewHolder
    {
        public ViewGroup layout;
        public ViewGroup verticalLayout;
        public ImageButton verticalGridButton;
        public ViewGroup mainLayout;
        public ImageView imageView;
        public ViewGroup optionsLayout;
        public ImageView playImageView;
        public ViewGroup playLayout;
        public ImageView downloadImageView;
        public ViewGroup downloadLayout;
        public ImageView favImageView;
        public ViewGroup favLayout;
        public ImageView trailerImageView;
        public ViewGroup trailerLayout;
        public ViewGroup progressLayout;
        public ProgressBar progressBar;
        public TextView trailerTextView;
        public TextView progressText;
        public TextView playTextView;
        public TextView verticalGridTextView;
        public ProgressBar stalkerProgressBar;
        public TextView downloadTextView;
        public TextView stalkerTextView;
        public TextView favTextView;
        public TextView rateTextView;

        public SeriesViewHolder(final View itemView) {
            super(itemView);
            this.layout = (ViewGroup)itemView.findViewById(R.id.layout);
            this.verticalLayout = (ViewGroup)itemView.findViewById(R.id.verticalLayout);
            this.verticalGridButton = (ImageButton)itemView.findViewById(R.id.verticalGridButton);
            this.mainLayout = (ViewGroup)itemView.findViewById(R.id.mainLayout);
            this.optionsLayout = (ViewGroup)itemView.findViewById(R.id.optionsLayout);
            this.playLayout = (ViewGroup)itemView.findViewById(R.id.play);
            this.downloadLayout = (ViewGroup)itemView.findViewById(R.id.download);
            this.favLayout = (ViewGroup)itemView.findViewById(R.id.fav);
            this.trailerLayout = (ViewGroup)itemView.findViewById(R.id.trailer);
            this.progressLayout = (ViewGroup)itemView.findViewById(R.id.progressLayout);
            this.trailerTextView = (TextView)itemView.findViewById(R.id.trailerTextView);
            this.playTextView = (TextView)itemView.findViewById(R.id.playTextView);
            this.downloadTextView = (TextView)itemView.findViewById(R.id.downloadTextView);
            this.favTextView = (TextView)itemView.findViewById(R.id.favTextView);
            this.imageView = (ImageView)itemView.findViewById(R.id.imageView);
            this.playImageView = (ImageView)itemView.findViewById(R.id.playImageView);
            this.downloadImageView = (ImageView)itemView.findViewById(R.id.downloadImageView);
            this.favImageView = (ImageView)itemView.findViewById(R.id.favImageView);
            this.trailerImageView = (ImageView)itemView.findViewById(R.id.trailerImageView);
            this.progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
            this.progressText = (TextView)itemView.findViewById(R.id.progressText);
            this.verticalGridTextView = (TextView)itemView.findViewById(R.id.verticalGridTextView);
            this.stalkerProgressBar = (ProgressBar)itemView.findViewById(R.id.stalkerProgressBar);
            this.stalkerTextView = (TextView)itemView.findViewById(R.id.stalkerTextView);
            this.rateTextView = (TextView)itemView.findViewById(R.id.rate);
        }
    }
}
