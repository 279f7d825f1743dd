/*
 * Binds a live Realm list of channels to rows for a TV guide screen, each row showing the channel
 * logo, name, number, a catch-up marker and a nested horizontal grid of that channel's programme
 * entries. RecyclerView binds through the payload overload of onBindViewHolder, which reaches
 * bindRow. bindRow finds the entry airing now, shifted by timeOffsetMinutes, then builds a
 * Calendar-based EpgRowAdapter or a Date-based EpgAdapter for the grid and scrolls to that entry.
 * Hide mode and favourite mode change what a row click does until endHideSelection or
 * endFavoriteSelection turns them off and returns the edited name list. Row focus schedules a 400
 * ms debounced details update on one shared main-thread Handler.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.Encryptor;
import app.player.ContentListener;
import app.player.PlayerActivity2;
import app.vod.Channel;
import app.vod.EpgProgram;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.adapter.AdapterException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Realm;

import q8.ProgramSaver;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class EpgRowAdapter2 extends RealmRecyclerViewAdapter {

    /**
     * These four lists are passed unchanged into every nested grid adapter that bindRow builds.
     */
    private final List<Long> startMillis;

    private final List<Long> endMillis;

    private final List<String> titles;
    private final List<String> subtitles;

    /**
     * Chooses which pair of EpgProgram formatters builds the time text in showProgramDetails.
     */
    private final boolean channelFirst;

    private final ContentListener listener;
    private final Context context;
    private final LiveTvFragment liveTvFragment;
    private final boolean catchUpAllowed;
    /**
     * Starts as "black", the only theme for which createRowViewHolder inflates a layout. The focus
     * handling also accepts "default".
     */
    private String theme = "black";
    /**
     * Compared with the raw channel name. Replaced by setHiddenNames and edited in place by
     * toggleItem while hideMode is on.
     */
    private List<String> hiddenNames = new ArrayList<>();
    private boolean hideMode = false;
    private boolean favoriteMode = false;
    private boolean positionHidden = false;
    private String layoutSize;
    /**
     * Holds names with newlines and tabs removed. Replaced by setFavorites and edited in place by
     * toggleItem, so the caller's list changes as well.
     */
    private List<String> favoriteNames = new ArrayList<>();
    /**
     * Minutes added to the current time when looking for the airing entry. adjustTimeOffset adds
     * to it, and 0 resets it.
     */
    private int timeOffsetMinutes = 0;
    private RealmResults<Channel> programs;
    /**
     * Adapter position of the row last marked as playing by updateLiveIndicator. toggleItem
     * rebinds that row so its play icon can be cleared.
     */
    private int liveRowPosition = 0;
    private Realm database;

    public EpgRowAdapter2(RealmResults<Channel> programs,
                          String layoutSize,
                          boolean channelFirst,
                          Context context,
                          LiveTvFragment liveTvFragment,
                          ContentListener listener,
                          boolean catchUpAllowed,
                          List<String> titles,
                          List<Long> startMillis,
                          List<String> subtitles,
                          List<Long> endMillis
            , Realm database) {
        // The true flag turns on Realm auto-update, so changes to the results trigger
        // notifications without manual refresh calls.
        super(programs, true);
        this.context = context;
        this.programs = programs;
        this.layoutSize = layoutSize;
        this.catchUpAllowed = catchUpAllowed;
        this.startMillis = startMillis;
        this.titles = titles;
        this.subtitles = subtitles;
        this.endMillis = endMillis;
        this.channelFirst = channelFirst;
        this.liveTvFragment = liveTvFragment;
        this.database = database;
        // The number column starts hidden whenever the parental lock flag is set.
        // setPositionHidden can change it later.
        this.positionHidden = PlayerActivity2.enableParentalLock;
        this.listener = listener;
    }

    /**
     * Created lazily on the main looper by scheduleDetailsUpdate. It is shared by every row, so a
     * new focus cancels the pending update of the previous row.
     */
    private Handler uiHandler;
    /**
     * Set to the nested adapter most recently built by bindRow. Each row keeps its own adapter
     * through setAdapter on its grid.
     */
    private RecyclerView.Adapter rowAdapter;

    /**
     * Static entry point that forwards to the private playProgramAt, so row click handlers can
     * start playback.
     */
    public static void clickPlayProgramAt(EpgRowAdapter2 adapter, Channel channel, int position, View view) {
        adapter.playProgramAt(channel, position, view);
    }

    public static void clickPlayProgramFromList(EpgRowAdapter2 adapter, Channel channel, int position, View view) {
        adapter.playProgramFromList(channel, position, view);
    }

    /**
     * Only the black theme is handled, and layoutSize must be xsmall, small, large or xlarge. Any
     * other value leaves v null for the holder constructor.
     */
    public RowViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (theme.equalsIgnoreCase("black")) {
            if (layoutSize.equalsIgnoreCase("xsmall"))
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row_black_xsmall_new, parent, false);
            else if (layoutSize.equalsIgnoreCase("small"))
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row_black_small, parent, false);
            else if (layoutSize.equalsIgnoreCase("large"))
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row_black_large_new, parent, false);
            else if (layoutSize.equalsIgnoreCase("xlarge"))
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row_black_xlarge_new, parent, false);

        }

        return new RowViewHolder(v);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Offsets accumulate. Calling with +30 and then +30 gives 60 minutes ahead, and calling with 0
     * resets to now. Rebinding every row recomputes the airing index with the new offset.
     */
    public void adjustTimeOffset(int offsetMinutes) {
        timeOffsetMinutes += offsetMinutes;
        if (offsetMinutes == 0) {
            timeOffsetMinutes = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Switches rows into favourite-toggle mode and shows the star icons. The same list object is
     * edited and later returned by endFavoriteSelection.
     */
    public void setFavorites(List<String> favorites) {
        this.favoriteNames = favorites;
        favoriteMode = true;
        notifyDataSetChanged();
    }

    public void setPositionHidden(boolean hidden) {
        this.positionHidden = hidden;
        notifyDataSetChanged();
    }

    /**
     * Switches rows into hide-toggle mode and shows the eye icons. The same list object is edited
     * and later returned by endHideSelection.
     */
    public void setHiddenNames(List<String> hiddenNames) {
        this.hiddenNames = hiddenNames;
        hideMode = true;
        notifyDataSetChanged();
    }

    /**
     * Left empty. All binding happens in bindViewHolderWithPayloads, because onBindViewHolder is
     * overridden in its payload form too.
     */
    public void bindViewHolder(RowViewHolder holder, int position) {

    }

    public void bindViewHolderWithPayloads(RowViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind and yields true. Otherwise the first payload is
        // read as a Boolean.
        boolean isRegularContent = payloads.isEmpty() || (boolean) payloads.get(0);
        bindRow(holder, position, isRegularContent);
    }

    /**
     * Any exception during binding is printed and the rest of the row is left as it was. A
     * recycled holder can then keep values from its previous channel.
     */
    private void bindRow(RowViewHolder holder, int position, boolean isAdult) {
        try {
            Channel favorite = (Channel) getItem(position);
            EpgProgram program = favorite.getItemsOrEmpty();
            // A channel without programme data gets an empty EpgProgram, so the lookups below
            // still have lists to read.
            if (program == null) program = new EpgProgram();
            String displayName = favorite.getChannelName();
            String resourceImage = favorite.getThumbnail();
            // With this flag on, the programme's author value replaces the channel thumbnail as
            // the logo image.
            if (PlayerActivity2.autoPlay2) {
                if (program.getAuthor() != null) {
                    resourceImage = program.getAuthor();
                }
            }
            holder.titleView.setText(displayName);
            holder.positionView.setText((position + 1) + "");
            if (positionHidden) {
                holder.positionView.setVisibility(View.GONE);
            } else {
                holder.positionView.setVisibility(View.VISIBLE);
            }

            // Runs after the number is shown, so the playing row can hide its number again in
            // favour of the play icon.
            updateLiveIndicator(holder, position, favorite);

            // Marquee scrolling only runs while the TextView is selected, which onRowFocusChanged
            // sets on focus. The other branch wraps to two lines with an ellipsis.
            if (!PlayerActivity2.isCastAvailable) {
                holder.titleView.setSingleLine(false);
                holder.titleView.setMaxLines(2);
                holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                holder.titleView.setSingleLine(true);
                holder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }

            Uri uri = Uri.parse(resourceImage);
            // Both branches are needed because holders are recycled: a holder last bound in hide
            // mode must have its icon hidden again.
            if (hideMode) {
                if (hiddenNames.contains(displayName)) {
                    Glide.with(context).load(R.drawable.hide_ic_icon).into(holder.showIcon);
                } else {
                    Glide.with(context).load(R.drawable.show_ic_icon).into(holder.showIcon);
                }
                holder.showIcon.setVisibility(View.VISIBLE);
            } else {
                if (holder.showIcon.getVisibility() == View.VISIBLE) {
                    holder.showIcon.setVisibility(View.GONE);
                }
            }
            if (favoriteMode) {
                holder.favIcon.setVisibility(View.VISIBLE);
                // Newlines and tabs are stripped before the lookup, the same normalisation
                // toggleItem uses when it edits favoriteNames.
                if (favoriteNames.contains(displayName.replace("\n", "").replace("\t", ""))) {
                    Glide.with(context).load(android.R.drawable.btn_star_big_on).into(holder.favIcon);
                } else {
                    Glide.with(context).load(android.R.drawable.btn_star_big_off).into(holder.favIcon);
                }
            } else {
                if (holder.favIcon.getVisibility() == View.VISIBLE) {
                    holder.favIcon.setVisibility(View.GONE);
                }
            }
            // Listeners are replaced on every bind so that a recycled holder acts for its current
            // channel and position.
            holder.itemView.setOnClickListener(view -> {
                toggleItem(displayName, holder, favorite, position, view);
            });
            holder.logoButton.setOnClickListener(new RowClickListener(this, favorite, position));
            holder.titleView.setOnClickListener(new TitleClickListener(this, favorite, position));
            boolean hasCatchUp;
            if (favorite.isFlagged()) {
                holder.catchUpIcon.setVisibility(View.VISIBLE);
                hasCatchUp = true;
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
                // catch-up stay aligned.
                holder.catchUpIcon.setVisibility(View.INVISIBLE);
                hasCatchUp = false;
            }
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.fallback);
            // With this flag on, logos are drawn with 16-pixel rounded corners. requestOptions is
            // reassigned because transform returns the options to use.
            if (PlayerActivity2.looping) {
                requestOptions = requestOptions.transform(new RoundedCorners(16));
            }

            // An empty image string loads the fallback drawable directly instead of requesting an
            // empty Uri.
            if (!uri.toString().isEmpty()) {
                RequestBuilder<Drawable> imageRequest =
                        Glide.with(context).load(uri).apply(requestOptions);
                imageRequest.into(holder.logoButton);
            } else {
                RequestBuilder<Drawable> fallbackRequest = Glide.with(context).load(R.drawable.fallback);
                fallbackRequest.apply(requestOptions).into(holder.logoButton);
            }
            // The nested grid is not focusable itself, so D-pad focus lands on the row's itemView
            // and its focus listener.
            holder.epgRecyclerView.setFocusable(false);


            holder.epgRecyclerView.setHasFixedSize(true);
            // Stays -1 when no entry covers the shifted current time or the lists cannot be read,
            // because exceptions here are swallowed.
            int index = -1;
            try {
                // Programmes carry either Date lists or Calendar lists. Empty Date lists select
                // the Calendar path, and the same test picks the nested adapter below.
                if (program.getStartDates().isEmpty()) {
                    List<Calendar> stC = program.getStartCalendars();
                    List<Calendar> edC = program.getEndCalendars();
                    index = findCalendarIndex(stC, edC, timeOffsetMinutes);
                } else {
                    List<Date> stC = program.getStartDates();
                    List<Date> edC = program.getEndDates();
                    index = findDateIndex(stC, edC, timeOffsetMinutes);
                }
            } catch (Exception ignored) {
            }


            if (program.getStartDates().isEmpty()) {
                rowAdapter = new EpgRowAdapter(program.getNames(), program.getStartCalendars(), program.getEndCalendars(), favorite, program, position, listener, layoutSize, context, index, hasCatchUp, titles, startMillis, subtitles, endMillis, false, PlayerActivity2.enableKids);
            } else {

                rowAdapter = new EpgAdapter(program.getNames(), program.getStartDates(), program.getEndDates(), favorite, program, position, listener, layoutSize, context, index, hasCatchUp, titles, startMillis, subtitles, endMillis, false, PlayerActivity2.enableKids);

            }
            // One span in horizontal orientation lays the programme entries out as a single
            // scrolling line.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
            holder.epgRecyclerView.setLayoutManager(layoutManager);
            holder.epgRecyclerView.setAdapter(rowAdapter);
            // Java lambdas can only capture effectively final locals, and index and program are
            // reassigned above, so these copies exist only to be captured. The same index is
            // passed twice, as both index and currentProgramIndex.
            int finalIndex1 = index;
            EpgProgram finalProgram = program;
            Channel finalFavorite = favorite;
            // Java lambdas can only capture effectively final locals, and index and program are
            // reassigned above, so these copies exist only to be captured. The same index is
            // passed twice, as both index and currentProgramIndex.
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChanged(holder, finalProgram, finalFavorite, position, finalIndex1, finalIndex1, v, hasFocus));
            // Only when an airing entry was found does the nested adapter receive the current
            // offset and the grid scroll to that entry.
            if (index != -1) {

                RecyclerView.Adapter adapter = holder.epgRecyclerView.getAdapter();

                if (adapter instanceof EpgRowAdapter) {
                    ((EpgRowAdapter) adapter).shiftTimeOffset(timeOffsetMinutes);
                } else {
                    ((EpgAdapter) adapter).shiftTime(timeOffsetMinutes);
                }
                holder.epgRecyclerView.smoothScrollToPosition(index);
                holder.epgRecyclerView.scrollToPosition(index);


            }

            // Remains empty when nothing is airing. A failed lookup is printed and also leaves it
            // empty.
            String name = "";
            if (index != -1) {
                try {
                    name = program.getNames().get(index);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            // Channel info is fetched only when the EPG is enabled, the channel is not flagged
            // visible, a country code is set, and either nothing airs now or the airing entry is
            // one of the two placeholder titles. Each bind of such a row starts a new request.
            if (PlayerActivity2.hasEpg && (!favorite.isVisible() && !PlayerActivity2.countryCode.isEmpty()) && (index == -1 || name.equalsIgnoreCase("[No channel info]") || name.equalsIgnoreCase("no information"))) {

                // The request runs on the io scheduler. Each emitted item reaches reportProgram on
                // the main thread, and errors are only printed.
                io.reactivex.Observable<Object> apiCall = Encryptor.loadChannelInfo(favorite);

                apiCall.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(jsonObject -> reportProgram(favorite, jsonObject))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(() -> doNothing())
                        .subscribe(result -> { }, Throwable::printStackTrace);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the first i with start <= now < end, where now is shifted by the offset. For
     * 10:00–10:30, now 10:00 matches and now 10:30 does not. Lists of unequal length or null
     * entries end in the catch and return -1.
     */
    private int findCalendarIndex(List<Calendar> startCalendars, List<Calendar> endCalendars, int timeOffsetMinutes) {
        Date currentTime = new Date();
        if (timeOffsetMinutes != 0) {
            // Shift the time if a time offset has been set
            Calendar shifted = Calendar.getInstance();
            // Adding to a fresh Calendar instance keeps minute arithmetic correct across hour and
            // day boundaries. For example, 23:50 plus 20 minutes becomes 00:10 of the next day.
            shifted.add(Calendar.MINUTE, timeOffsetMinutes);
            currentTime.setTime(shifted.getTimeInMillis());
        }

        try {
            for (int i = 0; i < startCalendars.size(); i++) {
                Date startDate = startCalendars.get(i).getTime();
                Date endDate = endCalendars.get(i).getTime();

                // Check if the current time is within this range (inclusive of start)
                if (!currentTime.after(startDate) && !startDate.equals(currentTime))
                    continue;
                if (currentTime.before(endDate)) {
                    return i;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return -1;
        }

        return -1; // Not found in any range
    }

    /**
     * Same search as findCalendarIndex, but over Date lists, so start is inclusive, end is
     * exclusive and -1 means no match or unreadable data.
     */
    private int findDateIndex(List<Date> startDates, List<Date> endDates, int timeOffsetMinutes) {
        Date currentTime = new Date();
        if (timeOffsetMinutes != 0) {
            // Shift the time if a time offset has been set
            Calendar shifted = Calendar.getInstance();
            shifted.add(Calendar.MINUTE, timeOffsetMinutes);
            currentTime.setTime(shifted.getTimeInMillis());
        }
        try {
            for (int i = 0; i < startDates.size(); i++) {
                Date startDate = startDates.get(i);
                Date endDate = endDates.get(i);

                // Check if the current time is within this range (inclusive of start)

                if (!currentTime.after(startDate) && !startDate.equals(currentTime))
                    continue;
                if (currentTime.before(endDate)) {
                    return i;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return -1;
        }

        return -1; // Not found in any range
    }


    /**
     * In hide mode the eye icon flips and the raw name is added or removed. In favourite mode the
     * normalised name is toggled and the fragment's favourites are updated. Otherwise the channel
     * is played.
     */
    private void toggleItem(String nameOfItem, RowViewHolder holder, Channel channel, int position, View v) {
        if (hideMode) {
            if (hiddenNames.contains(nameOfItem)) {
                Glide
                        .with(context)
                        .load(R.drawable.show_ic_icon).into(holder.showIcon);
                // The icon is set before the list is edited, so the icon always shows the state
                // after the toggle.
                hiddenNames.remove(nameOfItem);
            } else {
                Glide
                        .with(context)
                        .load(R.drawable.hide_ic_icon).into(holder.showIcon);
                hiddenNames.add(nameOfItem);
            }
        } else if (favoriteMode) {
            String alteredName = nameOfItem.replace("\n", "");
            alteredName = alteredName.replace("\t", "");
            if (favoriteNames.contains(alteredName)) {
                Glide
                        .with(context)
                        .load(android.R.drawable.btn_star_big_off).into(holder.favIcon);
                favoriteNames.remove(alteredName);
                liveTvFragment.removeFavorite(channel);
            } else {
                Glide
                        .with(context)
                        .load(android.R.drawable.btn_star_big_on).into(holder.favIcon);
                favoriteNames.add(alteredName);
                liveTvFragment.addFavorite(channel);
            }
        } else {

            liveTvFragment.playChannel(channel, position, false, false);
            // Called before updateLiveIndicator, so it rebinds the row that was playing until now
            // and clears its play icon.
            notifyItemChanged(liveRowPosition);
            updateLiveIndicator(holder, position, channel);
        }
    }

    /**
     * AdapterException from playback is swallowed, so a failed start does not leave the click
     * handler with an error.
     */
    private void playProgramAt(Channel channel, int position, View view) {
        try {
            liveTvFragment.playChannel(channel, position, false, false);
        } catch (AdapterException ignored) {

        }
    }

    private void playProgramFromList(Channel channel, int positionInRow, View view) {
        try {
            liveTvFragment.playChannel(channel, positionInRow, false, false);
        } catch (AdapterException ignored) {
        }
    }

    /**
     * On focus the title is selected for the marquee, details are scheduled, the background is
     * highlighted and the nested grid selects the airing entry. On blur these steps are reversed
     * and the nested items are refreshed.
     */
    private void onRowFocusChanged(RowViewHolder holder, EpgProgram program, Channel favorite, int position, int index, int currentProgramIndex, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.titleView.setSelected(true);

            scheduleDetailsUpdate(program, favorite, position, holder.epgRecyclerView, index);


            Drawable mDrawable = context.getResources().getDrawable(R.drawable.playlist_background_focused);
            holder.layoutContainer.setBackground(mDrawable);

            if (currentProgramIndex != -1) {
                RecyclerView.Adapter adapter = holder.epgRecyclerView.getAdapter();
                if (theme.equalsIgnoreCase("black") || theme.equalsIgnoreCase("default")) {

                    // The grid is both selected and scrolled to the airing entry, so it becomes
                    // visible and marked as current when the row gains focus.
                    holder.epgRecyclerView.setSelectedPosition(currentProgramIndex);
                    holder.epgRecyclerView.scrollToPosition(currentProgramIndex);
                    if (adapter instanceof EpgRowAdapter) {
                        ((EpgRowAdapter) adapter).setRowFocused(true, currentProgramIndex);
                        ((EpgRowAdapter) adapter).notifyRangeChanged(1, program.getStartCalendars().size() - 1);
                    } else {
                        ((EpgAdapter) adapter).setItemState(true, currentProgramIndex);
                        ((EpgAdapter) adapter).refreshRange(1, program.getStartDates().size() - 1);
                    }

                }
            }
        } else {
            holder.titleView.setSelected(false);
            Drawable mDrawable = context.getResources().getDrawable(R.drawable.playlist_background);
            holder.layoutContainer.setBackground(mDrawable);
            if (theme.equalsIgnoreCase("black") || theme.equalsIgnoreCase("default")) {
                RecyclerView.Adapter adapter = holder.epgRecyclerView.getAdapter();
                if (adapter instanceof EpgRowAdapter) {
                    ((EpgRowAdapter) adapter).setRowFocused(false, currentProgramIndex);
                } else {
                    ((EpgAdapter) adapter).setItemState(false, currentProgramIndex);
                }
                // The full-range refresh on blur is skipped when the kids flag is set. If reading
                // the list sizes throws, a 0,0 refresh is issued instead.
                if (!PlayerActivity2.enableKids) {
                    try {
                        if (adapter instanceof EpgRowAdapter) {
                            ((EpgRowAdapter) adapter).notifyRangeChanged(0, program.getStartCalendars().size() - 1);
                        } else {
                            ((EpgAdapter) adapter).refreshRange(0, program.getStartDates().size() - 1);
                        }
                    } catch (Exception ignored) {
                        if (adapter instanceof EpgRowAdapter) {
                            ((EpgRowAdapter) adapter).notifyRangeChanged(0, 0);
                        } else {
                            ((EpgAdapter) adapter).refreshRange(0, 0);
                        }
                        ignored.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Writes the fetched JSON into the channel through the Realm instance given at construction,
     * then saves the channel info. The emitted object must be a JSONObject.
     */
    private void reportProgram(Channel favorite, Object jsonObject) {
        try {
            ProgramSaver.applyProgramJson((JSONObject) jsonObject, favorite, database);
            Encryptor.saveChannelInfo(favorite, database);
        } catch (AdapterException ignored) {
        }
    }

    /**
     * Completion hook for the channel-info request. Nothing is needed after the per-item handling
     * in reportProgram.
     */
    private static void doNothing() {
    }

    /**
     * A channel whose current programme list is empty shows nothing. Otherwise the fragment
     * receives either the entry at index or a "No Information" placeholder with index -1 and no
     * times.
     */
    private void showProgramDetails(Channel favorite, EpgProgram program, int index, int position, HorizontalGridView epgRecyclerView) {
        // Reads the channel's programme again at show time, 400 ms after focus, rather than
        // trusting the program captured at bind.
        if (favorite.getItemsOrEmpty().getNames().isEmpty()) {
            return;
        }
        if (program != null) {
            try {
                if (index != -1) {
                    String title = program.getNames().get(index);
                    String subtitle = program.getSubtitles().get(index);
                    String description = program.getDetails().get(index);
                    String ipText;
                    // channelFirst selects getFormattedStartTime/getFormattedEndTime, otherwise
                    // getFormattedStart/getFormattedLabel, always joined by " - ".
                    if (channelFirst) {
                        ipText = program.getFormattedStartTime(index) + " - " + program.getFormattedEndTime(index);
                    } else {
                        ipText = program.getFormattedStart(index) + " - " + program.getFormattedLabel(index);
                    }
                    String imageUrl = favorite.getThumbnail();
                    if (PlayerActivity2.autoPlay2) {
                        if (program.getAuthor() != null) {
                            imageUrl = program.getAuthor();
                        }
                    }
                    String channelName = favorite.getChannelName();
                    Calendar start = null;
                    Calendar end = null;
                    try {
                        // Date lists win when present and are wrapped into new Calendars.
                        // Otherwise the stored Calendars are passed as they are, so the fragment
                        // may receive the programme's own objects.
                        if (program.getStartDates() != null && !program.getStartDates().isEmpty()) {
                            start = Calendar.getInstance();
                            start.setTime(program.getStartDates().get(index));
                            end = Calendar.getInstance();
                            end.setTime(program.getEndDates().get(index));
                        } else {
                            start = program.getStartCalendars().get(index);
                            end = program.getEndCalendars().get(index);
                        }
                    } catch (Exception ex) {
                        // Show the entry without times when they cannot be read
                        start = null;
                        end = null;
                    }
                    liveTvFragment.showProgramDetails(title, subtitle, description, ipText, imageUrl, channelName, position, index, epgRecyclerView, start, end, favorite);

                } else {
                    String title = "No Information";
                    String subtitle = "";
                    String description = "";
                    String ipText = description;
                    String imageUrl = favorite.getThumbnail();
                    if (PlayerActivity2.autoPlay2) {
                        if (program.getAuthor() != null) {
                            imageUrl = program.getAuthor();
                        }
                    }
                    String channelName = favorite.getChannelName();
                    liveTvFragment.showProgramDetails(title, subtitle, description, ipText, imageUrl, channelName, position, -1, epgRecyclerView, null, null, favorite);

                }

            } catch (Exception ex) {

                ex.printStackTrace();

                String title = "No Information";
                String subtitle = "";
                String description = "";
                String ipText = description;
                String imageUrl = favorite.getThumbnail();
                if (PlayerActivity2.autoPlay2) {
                    if (program.getAuthor() != null) {
                        imageUrl = program.getAuthor();
                    }
                }
                String channelName = favorite.getChannelName();
                liveTvFragment.showProgramDetails(title, subtitle, description, ipText, imageUrl, channelName, position, -1, epgRecyclerView, null, null, favorite);
            }
        } else {
            String title = "No Information";
            String subtitle = "";
            String description = "";
            String ipText = description;
            String imageUrl = favorite.getThumbnail();
            String channelName = favorite.getChannelName();
            liveTvFragment.showProgramDetails(title, subtitle, description, ipText, imageUrl, channelName, position, -1, epgRecyclerView, null, null, favorite);
        }


    }

    /**
     * Leaves favourite mode, rebinds so the stars disappear, and returns the list edited by the
     * toggles. null is returned only on AdapterException.
     */
    public List<String> endFavoriteSelection() {
        try {
            favoriteMode = false;
            notifyDataSetChanged();
            return favoriteNames;
        } catch (AdapterException ex) {

        }
        return null;
    }

    /**
     * Leaves hide mode, rebinds so the eye icons disappear, and returns the edited hidden-name
     * list. null is returned only on AdapterException.
     */
    public List<String> endHideSelection() {
        try {
            hideMode = false;
            notifyDataSetChanged();
            return hiddenNames;
        } catch (AdapterException ex) {

        }
        return null;
    }

    /**
     * Debounces focus: when focus moves from row 3 to row 4 to row 5 within 400 ms, only row 5's
     * details are shown.
     */
    private void scheduleDetailsUpdate(EpgProgram program, Channel favorite, int position, HorizontalGridView epgRecyclerView, int index) {
        try {

            if (uiHandler == null) {
                uiHandler = new Handler(Looper.getMainLooper());
            }

            // Cancel previous scheduled task
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler.postDelayed(() -> {

                showProgramDetails(favorite, program, index, position, epgRecyclerView);

            }, 400);
        } catch (AdapterException ignored) {
        }

    }

    /**
     * A row counts as playing when its channel description equals that of
     * PlayerActivity2.currentItem. A deleted or invalid current item is skipped by the isValid
     * check.
     */
    private void updateLiveIndicator(RowViewHolder holder, int position, Channel favorite) {
        try {
            if (PlayerActivity2.currentItem != null && PlayerActivity2.currentItem.isValid()) {
                if (PlayerActivity2.currentItem.getDescription().equals(favorite.getDescription())) {
                    holder.positionView.setVisibility(View.GONE);
                    holder.playIcon.setVisibility(View.VISIBLE);
                    liveRowPosition = position;
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                    // The number returns only when not hidden, so this respects setPositionHidden
                    // and the parental-lock default.
                    if (!positionHidden) {
                        holder.positionView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.playIcon.setVisibility(View.GONE);
                if (!positionHidden) {
                    holder.positionView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Invalid results, for example after their Realm is closed, report zero rows instead
            // of throwing on size().
            if (!programs.isValid()) return 0;
            return programs.size();
        } catch (AdapterException ignored) {

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindViewHolder((RowViewHolder) holder, position);
        } catch (AdapterException ignored) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindViewHolderWithPayloads((RowViewHolder) holder, position, payloads);
        } catch (AdapterException ignored) {

        }
    }

    /**
     * Returns null only when createRowViewHolder throws AdapterException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRowViewHolder(parent, viewType);
        } catch (AdapterException ignored) {

        }
        return null;
    }

    /**
     * Looks up each child view once by id, so bindRow only sets values and listeners on recycled
     * holders.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageButton logoButton;
        public HorizontalGridView epgRecyclerView;
        public View dividerView;
        public ImageView showIcon;
        public ImageView favIcon;
        public TextView positionView;
        public LinearLayout rowContainer;
        public ViewGroup layoutContainer;
        public ImageView catchUpIcon;
        public ImageView playIcon;


        public RowViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            logoButton = (ImageButton) v.findViewById(R.id.logo);
            epgRecyclerView = (HorizontalGridView) v.findViewById(R.id.epgRecyclerView);
            dividerView = v.findViewById(R.id.divider);
            positionView = (TextView) v.findViewById(R.id.position);
            rowContainer = (LinearLayout) v.findViewById(R.id.row);
            layoutContainer = (ViewGroup) v.findViewById(R.id.layout);
            catchUpIcon = (ImageView) v.findViewById(R.id.catchUpPlaylist);
            showIcon = (ImageView) v.findViewById(R.id.show);
            favIcon = (ImageView) v.findViewById(R.id.fav);
            playIcon = (ImageView) v.findViewById(R.id.play);
        }
    }

}
