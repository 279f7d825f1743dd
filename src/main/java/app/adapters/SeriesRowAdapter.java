/*
 * Builds the vertical list of rows for a series browsing screen, where each adapter position is
 * one row holding a category heading and a horizontal grid of Series items queried from Realm.
 * bindRow picks a query from the row position and the static sort mode
 * MoviesFragment.altSortIndex. It then either shows the grid with a heading that includes the
 * result count, or collapses the row when the query is empty or its category name is in
 * hiddenTitles. Static state shared with MoviesFragment (currentChannel, defaultTitle, debugMode)
 * and PlayerActivity2.touchEnabled decides the first selection, key handling and which row layout
 * is used. Partial rebinds with a Boolean payload page a row's grid ten items at a time without
 * rerunning its query.
 */
package app.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.MoviesFragment;
import com.IxneRex.im.vod.adapters.SeriesGroupsAdapter$IOException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.SelectionListener;

import app.vod.Category;
import app.vod.Series;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import obfuscated.StringDecoder;

/**
 * Row positions map one-to-one onto groups. Rows 0, 1 and 2 use fixed queries that ignore the
 * category, and every later row filters by its own category name.
 */
public class SeriesRowAdapter extends RecyclerView.Adapter {
    /**
     * Receives focus changes from rows and is also handed to each row's SeriesAdapter, so rows and
     * items report to the same listener.
     */
    private SelectionListener selectionController;
    /**
     * Row source: its size gives the row count, and groups.get(position).getName() supplies both
     * the heading text and, for rows from index 3 on, the category filter value.
     */
    private List<Category> groups;
    private List<String> titles;
    private List<String> subtitles;
    private boolean useTouch = false;
    private Context context;
    private boolean pendingRefresh = false;
    /**
     * Filter value matched against a Series field in the queries of rows 0 and 2 and of every
     * category row; the row-1 queries do not use it.
     */
    private String genre;
    /**
     * Category names whose rows are collapsed even when their query returns items. It starts
     * empty, so no row is hidden until setHiddenTitles is called.
     */
    private List<String> hiddenTitles;
    private Realm realm;
    private final VerticalGridView verticalGrid;

    /**
     * Arguments are stored as given, and lists are kept by reference, so later changes to groups
     * show up in getItemCount and bindRow after the next notify.
     */
    public SeriesRowAdapter(List<Category> groups, List<String> titles, List<String> subtitles, boolean useTouch, final VerticalGridView verticalGrid, Context context, SelectionListener selectionController, String genre, Realm realm) {
        this.groups = groups;
        this.context = context;
        this.selectionController = selectionController;
        this.titles = titles;
        this.subtitles = subtitles;
        this.useTouch = useTouch;
        this.verticalGrid = verticalGrid;
        this.genre = genre;
        this.realm = realm;
        hiddenTitles = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself and rebinds every row so the hidden check in bindRow is
     * evaluated again. Changing that list later has no visible effect until rows are bound again.
     */
    public void setHiddenTitles(List<String> hiddenTitles){
        try{
            this.hiddenTitles = hiddenTitles;
            notifyDataSetChanged();
        }catch (SeriesGroupsAdapter$IOException e){}
    }

    @Override
    public int getItemCount() {
        int ret;
        try {
            // The row count follows groups; if the size lookup throws the caught exception type,
            // the list shows no rows.
            ret = groups.size();
        } catch (SeriesGroupsAdapter$IOException e) {
            ret = 0;
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot, not a category; inserting a group shifts the
        // id of every row after it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // row index; createRow ignores the value.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try{
            RowViewHolder holder = (RowViewHolder) viewHolder;
            // Full bind: reruns the row's Realm query and rebuilds its grid adapter.
            bindRow(holder, position);
        }catch (SeriesGroupsAdapter$IOException e){}
    }

    /**
     * Only a gain is reported, so losing focus leaves the controller at the last row that gained
     * it. The second argument is false on every call from here.
     */
    private void onItemFocusChanged(int position, View view, boolean focusGained) {
        if (focusGained) {
            selectionController.setPosition(position, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        try {
            RowViewHolder holder = (RowViewHolder) viewHolder;
            // Partial bind entry point; bindRowPayload falls back to a full bind when payloads is
            // empty.
            bindRowPayload(holder, position, payloads);
        } catch (SeriesGroupsAdapter$IOException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret;
        try {
            ret = createRow(parent, viewType);
        } catch (SeriesGroupsAdapter$IOException e) {
            ret = null;
        }
        return ret;
    }


    /**
     * Runs the row's query, then sets heading, grid adapter, focus listener and touch layout in
     * that order. The whole body sits in one try, so an exception part-way leaves the row with
     * whatever was already applied and only prints the trace.
     */
    public void bindRow(RowViewHolder holder, final int position) {
        try {
            String categoryName;
            if (Integer.parseInt("0") != 0) {
                categoryName = null;
            } else {
                categoryName = groups.get(position).getName();
            }
            // The heading first gets the bare category name and is overwritten below with either
            // the count form or the empty-row form.
            holder.titleView.setText(categoryName);

            // The query depends on the row and on the current sort mode
            RealmResults<Series> ra;

                // Rows 0 to 2 are fixed collections: row 0 filters on genre and on a Boolean field
                // being true, row 1 only on a Boolean field, and row 2 only on genre.
                if (position == 0) {
                    // altSortIndex picks the sort field and direction. In this row, cases 0 and 2
                    // call sort without a direction, which Realm treats as ascending, while case 1
                    // and any other value sort descending.
                    switch (MoviesFragment.altSortIndex) {
                        case 0: {
                            // Chained equalTo calls combine as AND, so a Series must match genre
                            // and also have the Boolean field set to true.
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 4 % seed != 0 ? StringDecoder.decode("", 64, 27) : "";
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 172);
                            }
                            query = query.equalTo(field, genre);
                            seed = Interners$2.a();
                            field = seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(118, "");
                            field = Interners$2.b(field, Integer.parseInt("0") != 0 ? 1 : 156);
                            query = query.equalTo(field, Boolean.TRUE);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(109, "") : "", Integer.parseInt("0") != 0 ? 1 : 110)).findAll();
                            break;
                        }
                        // Same two filters as case 0, with a different sort field and descending
                        // order.
                        case 1: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 124);
                            query = query.equalTo(Interners$2.b(field, Integer.parseInt("0") != 0 ? 1 : 152), genre);
                            seed = Interners$2.a();
                            field = seed * 4 % seed != 0 ? StringDecoder.decode("", 23, 71) : "";
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 338);
                            }
                            query = query.equalTo(field, Boolean.TRUE);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(92, ""), 3), Sort.DESCENDING).findAll();
                            break;
                        }
                        case 2: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 115, 49);
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 69);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            field = seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(116, "");
                            Boolean flag = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 6);
                                flag = Boolean.TRUE;
                            }
                            query = query.equalTo(field, flag);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 95), 2067)).findAll();
                            break;
                        }
                        // Any altSortIndex outside 0 to 2 lands here, so an unexpected value still
                        // yields a query and ra is always assigned.
                        default: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 3 % seed != 0 ? StringDecoder.decode("", 47, 22) : "";
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, -25);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            field = seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 30) : "";
                            Boolean flag = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, -85);
                                flag = Boolean.TRUE;
                            }
                            query = query.equalTo(field, flag);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 5 % seed != 0 ? AttributeContextProto$1.b(90, "") : "", Integer.parseInt("0") != 0 ? 1 : 262), Sort.DESCENDING).findAll();
                        }
                    }
                } else if (position == 1) {
                    // Row 1 has no genre filter, so it can list series from every genre whose
                    // Boolean field is true. Only case 0 sorts ascending.
                    switch (MoviesFragment.altSortIndex) {
                        case 0: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(72, "");
                            query = query.equalTo(Interners$2.b(field, Integer.parseInt("0") != 0 ? 1 : 178), Boolean.TRUE);
                            seed = Interners$2.a();
                            field = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 37, 64);
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 17 : 106)).findAll();
                            break;
                        }
                        case 1: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 79);
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 210);
                            }
                            query = query.equalTo(field, Boolean.TRUE);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(67, "") : "", 4), Sort.DESCENDING).findAll();
                            break;
                        }
                        case 2: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 111, 95);
                            Boolean flag = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 47);
                                flag = Boolean.TRUE;
                            }
                            query = query.equalTo(field, flag);
                            seed = Interners$2.a();
                            field = seed * 3 % seed != 0 ? Interners$2.b("", 62) : "";
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 1 : 168), Sort.DESCENDING).findAll();
                            break;
                        }
                        default: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 78) : "";
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 80);
                            }
                            query = query.equalTo(field, Boolean.TRUE);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(87, "") : "", 2499), Sort.DESCENDING).findAll();
                        }
                    }
                } else if (position == 2) {
                    // Row 2 filters only on genre; case 0 sorts ascending and the other cases
                    // descending.
                    switch (MoviesFragment.altSortIndex) {
                        case 0: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 95, 6);
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 8);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 6) : "", 3213)).findAll();
                            break;
                        }
                        case 1: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 3 % seed != 0 ? Interners$2.b("", 1) : "";
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, -75);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            field = seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(117, "") : "";
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 16 : 106), Sort.DESCENDING).findAll();
                            break;
                        }
                        case 2: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 121);
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, -15);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            field = seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(73, "") : "";
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 56 : 252), Sort.DESCENDING).findAll();
                            break;
                        }
                        default: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 4 % seed != 0 ? Interners$2.b("", 21) : "";
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 3);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            field = seed * 4 % seed != 0 ? StringDecoder.decode("", 74, 15) : "";
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 1 : 234), Sort.DESCENDING).findAll();
                        }
                    }
                } else {
                    // Category rows compare categoryName against a Series field as well as genre,
                    // so a row lists only series filed under its heading. Case 0 sorts ascending
                    // and the others descending.
                    switch (MoviesFragment.altSortIndex) {
                        case 0: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 2 % seed != 0 ? AttributeContextProto$1.b(97, "") : "";
                            query = query.equalTo(Interners$2.b(field, Integer.parseInt("0") != 0 ? 1 : 106), genre);
                            seed = Interners$2.a();
                            field = seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(82, "");
                            query = query.equalTo(Interners$2.b(field, Integer.parseInt("0") != 0 ? 33 : 136), categoryName);
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 116) : "", 100)).findAll();
                            break;
                        }
                        case 1: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(55, "") : "";
                            field = Interners$2.b(field, Integer.parseInt("0") != 0 ? 35 : 126);
                            query = query.equalTo(field, genre);
                            seed = Interners$2.a();
                            field = seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 43) : "";
                            query = query.equalTo(Interners$2.b(field, Integer.parseInt("0") != 0 ? 52 : 264), categoryName);
                            seed = Interners$2.a();
                            field = seed * 5 % seed == 0 ? "" : FirebaseInstanceId$1.b(8, "");
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 56 : 246), Sort.DESCENDING).findAll();
                            break;
                        }
                        case 2: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(102, "");
                            String value = null;
                            if (Integer.parseInt("0") == 0) {
                                field = Interners$2.b(field, 74);
                                value = genre;
                            }
                            query = query.equalTo(field, value);
                            seed = Interners$2.a();
                            field = seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 93);
                            query = query.equalTo(Interners$2.b(field, Integer.parseInt("0") != 0 ? 40 : 134), categoryName);
                            seed = Interners$2.a();
                            field = seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(6, "");
                            ra = query.sort(Interners$2.b(field, Integer.parseInt("0") != 0 ? 16 : 86), Sort.DESCENDING).findAll();
                            break;
                        }
                        default: {
                            RealmQuery query = realm.where(Series.class);
                            int seed = Interners$2.a();
                            String field = seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(15, "");
                            field = Interners$2.b(field, Integer.parseInt("0") != 0 ? 41 : 314);
                            query = query.equalTo(field, genre);
                            seed = Interners$2.a();
                            field = seed * 3 % seed == 0 ? "" : Interners$2.b("", 92);
                            if (Integer.parseInt("0") == 0) {
                                query = query.equalTo(Interners$2.b(field, 6), categoryName);
                            }
                            seed = Interners$2.a();
                            ra = query.sort(Interners$2.b(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 22, 125), Integer.parseInt("0") != 0 ? 1 : 94), Sort.DESCENDING).findAll();
                        }
                    }
                }

            // A row is shown only when its query found something and its name is not in
            // hiddenTitles. Rows 0 to 2 go through the same hidden check by name.
            if (!ra.isEmpty() && !hiddenTitles.contains(categoryName)) {
                TextView title = null;
                if (Integer.parseInt("0") == 0) {
                    holder.itemsGrid.setVisibility(View.VISIBLE);
                    title = holder.titleView;
                }
                title.setVisibility(View.VISIBLE);
                // The heading becomes the name, a computed separator, then the result count: a
                // category "Drama" with 12 matching series shows "Drama", the separator, then
                // "12".
                StringBuilder text = new StringBuilder();
                text.append(categoryName);
                int seed = Interners$2.a();
                String separator = seed * 3 % seed != 0 ? Interners$2.b("", 113) : "";
                text.append(Interners$2.b(separator, Integer.parseInt("0") != 0 ? 9 : 76));
                int count = ra.size();
                holder.titleView.setText(Integer.parseInt("0") != 0 ? null : text.append(count).append("").toString());
                // The items adapter receives the live query results, the shared selection listener
                // and this row's position.
                SeriesAdapter itemsAdapter = new SeriesAdapter(ra,context,selectionController,position);
                if (Integer.parseInt("0") != 0) {
                    itemsAdapter = null;
                } else {
                    holder.itemsGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
                }
                holder.itemsGrid.setAdapter(itemsAdapter);
                // A single row of items, so the grid scrolls horizontally only.
                holder.itemsGrid.setNumRows(1);
                // The interceptor returns MoviesFragment.debugMode. When that flag is true, the
                // grid treats every key as consumed and stops moving its own selection.
                holder.itemsGrid.setOnKeyInterceptListener(event -> shouldInterceptKey(event));

                // Restores a requested selection once. currentChannel is reset to -1 before the
                // scan, so later binds of this row skip the search even when no title matched.
                if (position == MoviesFragment.currentChannel) {
                    MoviesFragment.currentChannel = -1;
                    // Linear scan comparing getTitleCopy with defaultTitle, where the first match
                    // wins. The selected grid position is the match index plus one, so a match at
                    // index 3 selects position 4.
                    for (int i = 0; i < ra.size(); i++) {
                        // Each item is checked in its own try, so one failing item does not stop
                        // the scan.
                        try{
                            String itemTitle = ra.get(i).getTitleCopy();
                            if (MoviesFragment.defaultTitle.equals(itemTitle)){
                                try{
                                    holder.itemsGrid.setSelectedPosition(i+1);
                                }catch (Exception e){e.printStackTrace();}


                                // Clearing defaultTitle after a match ends the request, so other
                                // rows do not act on it.
                                MoviesFragment.defaultTitle = "";
                                break;
                            }
                        }catch (Exception e){e.printStackTrace();}

                    }
                }


            } else {
                // Empty or hidden row: the heading text gets a computed suffix. The grid is
                // removed from layout (GONE), while the heading is only INVISIBLE and still takes
                // up its space in the row.
                TextView title = holder.titleView;
                StringBuilder text = null;
                if (Integer.parseInt("0") == 0) {
                    text = new StringBuilder();
                    text.append(categoryName);
                }
                int seed = Interners$2.a();
                String suffix = seed * 2 % seed != 0 ? StringDecoder.decode("", 97, 51) : "";
                title.setText(Integer.parseInt("0") != 0 ? null : text.append(Interners$2.b(suffix, 1575)).toString());
                holder.itemsGrid.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.INVISIBLE);
            }

            // Set on every bind so the lambda captures the current position; it replaces the
            // listener from any earlier bind of this holder.
            holder.rowLayout.setOnFocusChangeListener((v, focusGained) ->
                    onItemFocusChanged(position, v, focusGained)
            );
            // In touch mode, a horizontal LinearLayoutManager replaces the grid's own layout
            // manager after the adapter has been attached.
            if (PlayerActivity2.touchEnabled) {
                LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.itemsGrid.setLayoutManager(llm);
            }

        } catch (Exception e) {e.printStackTrace();}
    }
    /**
     * One layout per row. In touch mode a separate layout resource is inflated and the first
     * inflation is dropped.
     */
    public RowViewHolder createRow(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row, parent, false);
        if (PlayerActivity2.touchEnabled) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row_touch, parent, false);
        }

        return new RowViewHolder(row);
    }

    /**
     * Shared by every row's grid through the interceptor set in bindRow.
     */
    private static boolean shouldInterceptKey(KeyEvent event) {
        return MoviesFragment.debugMode;
    }

    // A Boolean payload moves the row ten items forward (true) or back (false)
    public void bindRowPayload(RowViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind; the base class routes it to the two-argument
        // onBindViewHolder and so to bindRow.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);

            return;
        }
        // Non-empty payloads whose first element is not a Boolean are ignored, as are any elements
        // after the first.
        if (payloads.get(0) instanceof Boolean) {
            try {
                boolean plus = (boolean) payloads.get(0);
                if (plus) {
                    // Moving forward stops at the last item: from 5 in a grid of 12 the target
                    // would be 15, which is not below 12, so position 11 is selected instead.
                    if ((holder.itemsGrid.getSelectedPosition()+ 10) < holder.itemsGrid.getAdapter().getItemCount()) {
                        int a = 1;
                        if (Integer.parseInt("0") == 0) {a = holder.itemsGrid.getSelectedPosition() + 10;}
                        holder.itemsGrid.setSelectedPositionSmooth(a);
                    }else {
                        holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getAdapter().getItemCount() - 1);
                    }

                    // Focus is pulled into the grid so the newly selected item is also the focused
                    // one.
                    holder.itemsGrid.requestFocus();
                }else {
                    // Moving back stops at 0: from 14 the target is 4, and from 10 the target 0
                    // fails the greater-than-zero test, so the else branch selects 0 anyway.
                    if ((holder.itemsGrid.getSelectedPosition() - 10) > 0) {
                        int a = 1;
                        if (Integer.parseInt("0") == 0) {a = holder.itemsGrid.getSelectedPosition() - 10;}
                        holder.itemsGrid.setSelectedPositionSmooth(a);
                    }else {holder.itemsGrid.setSelectedPositionSmooth(0);}

                    holder.itemsGrid.requestFocus();
                }
            } catch (Exception e) { e.printStackTrace();}
        }


    }
    /**
     * Caches the row's view lookups once per inflated row, so binds do not search the view
     * hierarchy.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public HorizontalGridView itemsGrid;
        public LinearLayout rowLayout;
        public TextView noItemsView;

        /**
         * Both row layouts need these ids. A missing id leaves its field null, and the first bind
         * that uses it fails inside bindRow's catch.
         */
        public RowViewHolder(View row) {
            super(row);
            titleView = row.findViewById(R.id.category);
            itemsGrid = row.findViewById(R.id.itemsHorizontalGrid);
            rowLayout = row.findViewById(R.id.layout);
            noItemsView = row.findViewById(R.id.noItems);
        }
    }
}
