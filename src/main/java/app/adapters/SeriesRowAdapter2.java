/*
 * Builds one vertical row per category, each holding a horizontal grid of items fetched from the
 * Realm database. A row's query depends on its position and on the sort setting in
 * MoviesFragment.defaultOrder, and the results go to a SeriesRowAdapter3 for the grid. Rows with
 * no results, or whose name is in the hidden list, collapse their grid. refreshRowWithPosition
 * stores a selection and sends a Boolean payload through notifyItemChanged, and bindRowPayload
 * reads it to restore that selection or jump ten items. Shared static state in MoviesFragment and
 * PlayerActivity2 controls the sort, layout, key handling and which title is selected first.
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
import com.IxneRex.im.vod.adapters.MoviesGroupsAdapter$IOException;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.player.SelectionListener;

import logging.Logger;

import app.vod.Category;
import app.vod.VodItem;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SeriesRowAdapter2 extends RecyclerView.Adapter<SeriesRowAdapter2.SeriesRowViewHolder> {

    /**
     * Categories backing each row, in row order; the row count is this list's size.
     */
    private List<Category> items;
    private Context context;
    private SelectionListener playbackController;
    private boolean touchMode = false;
    private boolean initialized = false;
    /**
     * Passed unchanged to every SeriesRowAdapter3 built in bindRow, together with categoryIds.
     */
    private List<String> categoryNames;
    private List<String> categoryIds;
    private int pendingPosition = -1; //selection restored on the next payload bind, -1 when none
    /**
     * Outer vertical grid, handed to each row's inner adapter.
     */
    private final VerticalGridView gridView;
    /**
     * Realm instance queried on every full bind, so it must stay open while rows can still bind.
     */
    private Realm realm;
    /**
     * Category names whose rows are collapsed even when their query finds items; starts empty and
     * is replaced by setHiddenTitles.
     */
    private List<String> hiddenTitles;
    /**
     * Value the queries for every row except row 1 must match.
     */
    private String filterValue;

    /**
     * Stores the references it is given without copying them; hiddenTitles starts as a new empty
     * list.
     */
    public SeriesRowAdapter2(List<Category> items, List<String> categoryNames, List<String> categoryIds, boolean touchMode, VerticalGridView gridView, Context context, SelectionListener playbackController, String filterValue, Realm realm) {
        this.items = items;
        this.context = context;
        this.playbackController = playbackController;
        this.categoryNames = categoryNames;
        this.categoryIds = categoryIds;
        this.touchMode = touchMode;
        this.gridView = gridView;
        this.filterValue = filterValue;
        this.realm = realm;
        this.hiddenTitles = new ArrayList<>();
    }

    @Override
    public SeriesRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If createRow throws MoviesGroupsAdapter$IOException, this method returns null.
        try {
            return createRow(parent, viewType);
        }catch (MoviesGroupsAdapter$IOException e){
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they stay the same only while rows are not
        // reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(SeriesRowViewHolder holder, int position) {
        try {
            bindRow(holder, position);
        }catch (MoviesGroupsAdapter$IOException e){
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Reports zero rows if the size call throws MoviesGroupsAdapter$IOException.
            return items.size();
        }catch (MoviesGroupsAdapter$IOException e){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(SeriesRowViewHolder holder, int position, List payloads) {
        // Payload binds go to bindRowPayload; with no payload, that method falls back to a full
        // bind.
        try {
            bindRowPayload(holder,position,payloads);
        }catch (MoviesGroupsAdapter$IOException e){
        }
    }

    public SeriesRowViewHolder createRow(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row, parent, false);
        // When touch is enabled, the touch layout replaces the first inflated view; both layouts
        // must contain the ids that SeriesRowViewHolder looks up.
        if(PlayerActivity2.touchEnabled)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row_touch, parent, false);
        SeriesRowViewHolder singleRowHolder = new SeriesRowViewHolder(view);
        return singleRowHolder;
    }

    /**
     * Runs one Realm query for the row, then shows or collapses it. Any exception is caught and
     * printed, leaving the row as far as it was set up.
     */
    public void bindRow(SeriesRowViewHolder holderRow, int position) {
        try {
            String categoryName = items.get(position).getName();
            holderRow.categoryTitle.setText(categoryName);
            RealmResults<VodItem> filtered = null;
            // the query depends on the row position and on MoviesFragment.defaultOrder
            if (position == 0) {
                switch (MoviesFragment.defaultOrder) {
                    case 0:
                        // Row 0 matches filterValue and needs a boolean field to be true;
                        // defaultOrder 0 and 2 sort ascending, 1 and other values descending.
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(160, ""), filterValue).equalTo(FirebaseInstanceId$1.b(248, ""), true).sort(FirebaseInstanceId$1.b(118, "")).findAll();
                        break;
                    case 1:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(196, ""), filterValue).equalTo(FirebaseInstanceId$1.b(-83, ""), true).sort(FirebaseInstanceId$1.b(139, ""), Sort.DESCENDING).findAll();
                        break;
                    case 2:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(96, ""), filterValue).equalTo(FirebaseInstanceId$1.b(156, ""), true).sort(FirebaseInstanceId$1.b(-42, "")).findAll();
                        break;
                    default:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(238, ""), filterValue).equalTo(FirebaseInstanceId$1.b(168, ""), true).sort(FirebaseInstanceId$1.b(134, ""), Sort.DESCENDING).findAll();
                        break;
                }
            }else if (position == 1) {
                switch (MoviesFragment.defaultOrder) {
                    case 0:
                        // Row 1 needs only a boolean field to be true, without filterValue; order
                        // 0 and other values sort ascending, 1 and 2 descending.
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(330, ""), true).sort(FirebaseInstanceId$1.b(16, "")).findAll();
                        break;
                    case 1:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(340, ""), true).sort(FirebaseInstanceId$1.b(216, ""), Sort.DESCENDING).findAll();
                        break;
                    case 2:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(92, ""), true).sort(FirebaseInstanceId$1.b(-10, ""), Sort.DESCENDING).findAll();
                        break;
                    default:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(118, ""), true).sort(FirebaseInstanceId$1.b(192, "")).findAll();
                        break;
                }
            }else if (position == 2) {
                switch (MoviesFragment.defaultOrder) {
                    case 0:
                        // Row 2 matches filterValue alone; only order 0 sorts ascending.
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(314, ""), filterValue).sort(FirebaseInstanceId$1.b(328, "")).findAll();
                        break;
                    case 1:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(298, ""), filterValue).sort(FirebaseInstanceId$1.b(90, ""), Sort.DESCENDING).findAll();
                        break;
                    case 2:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(312, ""), filterValue).sort(FirebaseInstanceId$1.b(62, ""), Sort.DESCENDING).findAll();
                        break;
                    default:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(5, ""), filterValue).sort(FirebaseInstanceId$1.b(4, ""), Sort.DESCENDING).findAll();
                        break;
                }
            }
            else {
                switch (MoviesFragment.defaultOrder) {
                    case 0:
                        // Rows from position 3 on match filterValue and also their own category
                        // name; only order 0 sorts ascending.
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(146, ""), filterValue).equalTo(FirebaseInstanceId$1.b(276, ""), categoryName).sort(FirebaseInstanceId$1.b(-25, "")).findAll();
                        break;
                    case 1:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(885, ""), filterValue).equalTo(FirebaseInstanceId$1.b(21, ""), categoryName).sort(FirebaseInstanceId$1.b(125, ""), Sort.DESCENDING).findAll();
                        break;
                    case 2:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(4, ""), filterValue).equalTo(FirebaseInstanceId$1.b(252, ""), categoryName).sort(FirebaseInstanceId$1.b(188, ""), Sort.DESCENDING).findAll();
                        break;
                    default:
                        filtered = realm.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(1269, ""), filterValue).equalTo(FirebaseInstanceId$1.b(6, ""), categoryName).sort(FirebaseInstanceId$1.b(168, ""), Sort.DESCENDING).findAll();
                        break;
                }
            }
            // A row is shown only if its query found items and its name is not hidden; otherwise
            // the else branch collapses it.
            if (!filtered.isEmpty() && !hiddenTitles.contains(categoryName)) {
                holderRow.itemsGrid.setVisibility(View.VISIBLE);
                holderRow.categoryTitle.setVisibility(View.VISIBLE);
                // The title gets the item count added, so ten results give the category name, a
                // separator and "10".
                holderRow.categoryTitle.setText(categoryName + FirebaseInstanceId$1.b(30, "") + filtered.size() + "");
                // A new inner adapter is built on each full bind and works directly on the live
                // query results.
                SeriesRowAdapter3 adapterMovies = new SeriesRowAdapter3(filtered, this.categoryNames, this.categoryIds, context, playbackController, position, touchMode,holderRow.categoryTitle,gridView,false);
                holderRow.itemsGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
                holderRow.itemsGrid.setAdapter(adapterMovies);
                // A single row makes the inner grid scroll horizontally.
                holderRow.itemsGrid.setNumRows(1);
                // Restores the starting selection once: currentChannel is reset to -1 before the
                // search, so later binds skip it even if no title matches.
                if (position == MoviesFragment.currentChannel) {
                    MoviesFragment.currentChannel = -1;
                    for (int i = 0; i < filtered.size(); i++) {
                        try {
                            if (MoviesFragment.defaultTitle.equals(filtered.get(i).getTitleValue())) {
                                try {
                                    // Selects one past the index of the match: a match at index 3
                                    // selects position 4.
                                    holderRow.itemsGrid.setSelectedPosition(i + 1);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Clearing defaultTitle after a match stops another row from
                                // selecting the same title.
                                MoviesFragment.defaultTitle = "";
                                break;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // A listener that returns true consumes the key event, so while
                // MoviesFragment.debugMode is set the inner grid gets no key input.
                holderRow.itemsGrid.setOnKeyInterceptListener(event -> shouldInterceptKey(event));
            } else {
                // The title goes INVISIBLE rather than GONE, so the row keeps the title's space
                // while the grid takes none.
                holderRow.categoryTitle.setText(categoryName + FirebaseInstanceId$1.b(176, ""));
                holderRow.itemsGrid.setVisibility(View.GONE);
                holderRow.categoryTitle.setVisibility(View.INVISIBLE);
            }

            // Set on every bind, whether the row is shown or collapsed, so focusing any row
            // reports its position.
            holderRow.rowLayout.setOnFocusChangeListener((view, hasFocus) -> {
                onRowFocusChange(position,view,hasFocus);
            });


            holderRow.categoryTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        Logger.log(FirebaseInstanceId$1.b(169, ""));
                    }
                }
            });


            // In touch mode a horizontal LinearLayoutManager replaces the grid's own layout
            // manager, after the adapter has been set.
            if(PlayerActivity2.touchEnabled){
                int orientation = LinearLayoutManager.HORIZONTAL;
                boolean reverseLayout = false;
                holderRow.itemsGrid.setLayoutManager(new LinearLayoutManager(context, orientation, reverseLayout));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRowFocusChange(int position,View view, boolean hasFocus){

            if(hasFocus){
                Logger.log(FirebaseStorage$2.b("", 885), new Object[0]);
                // Reports the focused row's position to the listener with false as the second
                // argument.
                playbackController.setPosition(position,false);
            }
    }
    private static boolean shouldInterceptKey(KeyEvent event) {
        return MoviesFragment.debugMode;
    }



    /**
     * Handles partial rebinds. Only a Boolean in the first payload does anything; other payload
     * types are ignored, and an empty list falls back to a full bind.
     */
    public void bindRowPayload(SeriesRowViewHolder holderRow, int position, List<Object> payloads){

        if (!payloads.isEmpty()) {
            if(payloads.get(0) instanceof Boolean){
                try {
                    // true moves the selection forward by 10, false moves it back by 10
                    if((Boolean)payloads.get(0)){
                        // A selection stored by refreshRowWithPosition takes priority and is used
                        // once; only the forward payload reads it.
                        if(pendingPosition != -1){
                            holderRow.itemsGrid.setSelectedPosition(pendingPosition);
                            pendingPosition = -1;
                        }else{
                            // Moves ten forward, or stops on the last item: with 12 items and item
                            // 5 selected, 15 is too far, so item 11 is selected.
                            if(holderRow.itemsGrid.getSelectedPosition() + 10 < holderRow.itemsGrid.getAdapter().getItemCount()) {
                                holderRow.itemsGrid.setSelectedPositionSmooth(holderRow.itemsGrid.getSelectedPosition() + 10);
                                holderRow.itemsGrid.requestFocus();
                            }else{
                                holderRow.itemsGrid.setSelectedPositionSmooth(holderRow.itemsGrid.getAdapter().getItemCount() - 1);
                                holderRow.itemsGrid.requestFocus();
                            }
                        }

                    }else{
                        // Moves ten back, or goes to the first item: from 14 to 4, and from 10 to
                        // 0, since 10 - 10 is not greater than 0.
                        if(holderRow.itemsGrid.getSelectedPosition() - 10 > 0) {
                            holderRow.itemsGrid.setSelectedPositionSmooth(holderRow.itemsGrid.getSelectedPosition() - 10);
                            holderRow.itemsGrid.requestFocus();
                        }else{
                            holderRow.itemsGrid.setSelectedPositionSmooth(0);
                            holderRow.itemsGrid.requestFocus();
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // RecyclerView.Adapter's payload version calls the two-argument onBindViewHolder,
            // which runs bindRow for a full rebind.
            super.onBindViewHolder(holderRow, position, payloads);
        }

    }

    /**
     * Replaces the hidden list with the given reference and rebinds every row, which runs each
     * row's query again.
     */
    public void setHiddenTitles(List<String> filteredHidden) {
        try {
            hiddenTitles = filteredHidden;
            notifyDataSetChanged();
        }catch (MoviesGroupsAdapter$IOException e){}
    }


    /**
     * Holds the views that bindRow fills; all ids come from whichever layout createRow inflated.
     */
    public static class SeriesRowViewHolder extends RecyclerView.ViewHolder {

        public HorizontalGridView itemsGrid ;
        public TextView categoryTitle;
        public LinearLayout rowLayout;
        /**
         * Looked up here, but bindRow never sets this view.
         */
        public TextView emptyText;



        public SeriesRowViewHolder(View rowView) {

            super(rowView);
            categoryTitle = (TextView) rowView
                    .findViewById(R.id.category);

            itemsGrid = rowView
                    .findViewById(R.id.itemsHorizontalGrid);

            rowLayout = rowView.findViewById(R.id.layout);

            emptyText = rowView.findViewById(R.id.noItems);

        }

    }


    //Stores the selection to restore and re-binds the row at position with the given payload
    public void refreshRowWithPosition(int position, boolean forward, int positionInList){
        try{
            // The stored index is only used if the payload is true; forward tells bindRowPayload
            // which way to move.
            pendingPosition = positionInList;
            notifyItemChanged(position,forward);
        }catch (MoviesGroupsAdapter$IOException e){}
    }



}
