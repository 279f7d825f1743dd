/*
 * Builds the vertical list of series rows. Each row is a category title above a one-row horizontal
 * grid, backed by its own SeriesAdapter2, and the title is read from the row's first VodItem.
 * Focusing a row reports its position to the EpisodeListener. refreshRow sends a Boolean payload
 * that pages that row's grid by ten items. filterCategories rebuilds the rows from a copy taken at
 * construction, leaving out the given categories, while setRows replaces the rows without touching
 * that copy.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.VodAppleItemsAdapter$Exception;
import com.jrc.im.jrcrebrands.R;

import app.player.ApiConstants;
import app.player.PlayerActivity2;
import app.player.EpisodeListener;

import app.vod.VodItem;

import java.util.ArrayList;
import java.util.List;

public class SeriesRowAdapter2 extends RecyclerView.Adapter {
    private List<List<VodItem>> rows;
    private EpisodeListener listener;
    /**
     * Shallow copy of the list given to the constructor. filterCategories always starts from it,
     * so each call replaces the previous filter instead of adding to it.
     */
    private List<List<VodItem>> originalRows;
    /**
     * Copy of the first row. It stays null when the constructor gets no rows, because get(0) then
     * throws and the catch only logs.
     */
    private List<VodItem> favoriteRow;
    private List<String> categoryIds;
    private List<String> categoryTitles;
    /**
     * The last list passed to filterCategories; null until then.
     */
    private List<String> hiddenCategories;
    private boolean showCounts = false;
    private final VerticalGridView rowsView;
    private boolean autoFocus = false;
    private Context context;

    public SeriesRowAdapter2(List<List<VodItem>> rows, List<String> categoryIds, List<String> categoryTitles, boolean showCounts, VerticalGridView rowsView, Context context, EpisodeListener listener) {
        this.rows = rows;
        this.context = context;
        this.listener = listener;
        originalRows = new ArrayList<>(rows);
        try {
            favoriteRow = new ArrayList<>(rows.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.categoryIds = categoryIds;
        this.categoryTitles = categoryTitles;
        this.showCounts = showCounts;
        this.rowsView = rowsView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRowHolder(parent, viewType);
        } catch (VodAppleItemsAdapter$Exception e) {
            return null;
        }
    }

    private void onRowFocus(int position, View v, boolean hasFocus) {
        if (hasFocus) {
            // On every focus gain false is passed as the second argument. Losing focus reports
            // nothing.
            listener.setPosition(position, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindRow((SeriesRowHolder) holder, position);
        } catch (VodAppleItemsAdapter$Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindRowPayload((SeriesRowHolder) holder, position, payloads);
        } catch (VodAppleItemsAdapter$Exception e) {
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // The position doubles as view type, so createRowHolder runs for every position and row
        // holders are never shared between positions.
        return position;
    }

    public SeriesRowHolder createRowHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_apple_row, parent, false);
        // In touch mode the first inflated view is discarded and the touch layout is used instead.
        if (PlayerActivity2.touchEnabled) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.series_apple_row_touch, parent, false);
        }
        return new SeriesRowHolder(v);
    }

    public void bindRow(SeriesRowHolder holder, final int position) {
        try {
            // With counts on, a row of fewer than two items shows "(0)", and five items show
            // "(5)". With counts off, the size is always shown, so a one-item row reads "(1)". An
            // empty row clears the title and the grid.
            if (rows.get(position).isEmpty()) {
                holder.category.setText("");
                holder.grid.setAdapter(null);
                return;
            }
            if (showCounts) {
                if (rows.get(position).size() < 2) {
                    holder.category.setText(rows.get(position).get(0).getUrlValue() + " (0)");
                } else {
                    holder.category.setText(rows.get(position).get(0).getUrlValue() + " (" + rows.get(position).size() + ")");
                }
            } else {
                holder.category.setText(rows.get(position).get(0).getUrlValue() + " (" + rows.get(position).size() + ")");
            }

            // Auto-focus is offered only to the row at position 1, and only while the global
            // switch is on.
            boolean autoFocusRow = position == 1 && ApiConstants.autoFocusEnabled;
            // Every bind creates a fresh SeriesAdapter2 for this row. It also receives the first
            // row, the title view and the outer grid.
            SeriesAdapter2 seriesAdapter = new SeriesAdapter2(rows.get(position), categoryIds, categoryTitles, context, listener, position, showCounts, holder.category, rowsView, rows.get(0), autoFocusRow);

            holder.layout.setOnFocusChangeListener((v, hasFocus) -> onRowFocus(position, v, hasFocus));
            // A single row keeps the items on one horizontal line. In touch mode a horizontal
            // LinearLayoutManager then replaces the grid's own layout manager.
            holder.grid.setNumRows(1);
            holder.grid.setWindowAlignment(1);
            holder.grid.setAdapter(seriesAdapter);
            if (PlayerActivity2.touchEnabled) {
                holder.grid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A Boolean payload pages the row by ten items: true forward, false back
    public void bindRowPayload(SeriesRowHolder holder, final int position, List payload) {
        if (!payload.isEmpty()) {
            if (payload.get(0) instanceof Boolean) {
                boolean nextScroll = (boolean) payload.get(0);
                try {
                    if (nextScroll) {
                        // Forward paging: with 30 items and the selection at 12, item 22 is
                        // selected. From 25, 35 is not below 30, so the selection is set to 30,
                        // the row size.
                        if (holder.grid.getSelectedPosition() + 10 < rows.get(position).size()) {
                            holder.grid.setSelectedPositionSmooth(holder.grid.getSelectedPosition() + 10);
                            holder.grid.requestFocus();
                        } else {
                            holder.grid.setSelectedPositionSmooth(rows.get(position).size());
                            holder.grid.requestFocus();
                        }
                    } else {
                        // Backward paging: from 14 the selection moves to 4. From 10, 0 is not
                        // above 0, so the selection goes to 0 by the else branch.
                        if (holder.grid.getSelectedPosition() - 10 > 0) {
                            holder.grid.setSelectedPositionSmooth(holder.grid.getSelectedPosition() - 10);
                            holder.grid.requestFocus();
                        } else {
                            holder.grid.setSelectedPositionSmooth(0);
                            holder.grid.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An empty payload falls back to RecyclerView's default, which performs a full
            // bindRow. A payload whose first element is not a Boolean does nothing.
            super.onBindViewHolder(holder, position, payload);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return rows.size();
        } catch (VodAppleItemsAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class SeriesRowHolder extends RecyclerView.ViewHolder {
        public HorizontalGridView grid;
        public TextView category;
        public LinearLayout layout;

        public SeriesRowHolder(View v) {
            super(v);
            category = v.findViewById(R.id.category);
            grid = v.findViewById(R.id.itemsHorizontalGrid);
            layout = v.findViewById(R.id.layout);
        }
    }

    // Rebuilds the rows without the given categories; the first row after "Favorites" is filtered item by item
    public void filterCategories(List<String> categoryTitles) {
        this.hiddenCategories = categoryTitles;
        try {
            List<List<VodItem>> filteredRows = new ArrayList<>(originalRows);
            rows = filteredRows;
            List<List<VodItem>> applayRows = new ArrayList<>();
            List<VodItem> movies = new ArrayList<>();
            List<VodItem> series = new ArrayList<>();
            int index = 0;
            // Only the first item of the first row is checked. When its url value is "Favorites",
            // that row is kept whole and item filtering moves to the next row.
            if (originalRows.get(0).get(0).getUrlValue().equals("Favorites")) {
                applayRows.add(originalRows.get(0));
                index = 1;
            }
            for (int position = 0; position < originalRows.get(index).size(); position++) {
                // Items in this one row are matched by their channel value. Later rows are matched
                // by the url value of their first item, which is the value shown as the row title.
                if (!categoryTitles.contains(originalRows.get(index).get(position).getChannelValue())) {
                    movies.add(originalRows.get(index).get(position));
                }
            }
            applayRows.add(movies);
            // rows still holds the unfiltered copy here, so this walks every original row after
            // the filtered one. With rows Favorites, A, B, C and ["C"] hidden, the result is
            // Favorites, A without its C items, B.
            for (int position = index + 1; position < rows.size(); position++) {
                if (!categoryTitles.contains(rows.get(position).get(0).getUrlValue())) {
                    applayRows.add(rows.get(position));
                }
            }
            rows = applayRows;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshRow(int position, boolean updateFavourites) {
        try {
            // The Boolean is delivered to bindRowPayload as the payload: true pages the row
            // forward by ten and false pages it back. If RecyclerView binds without the payload,
            // the row is fully rebound instead.
            notifyItemChanged(position, updateFavourites);
        } catch (VodAppleItemsAdapter$Exception e) {
        }
    }

    public void setRows(List<List<VodItem>> rows) {
        try {
            // originalRows is not updated here, so a later filterCategories still works from the
            // rows given to the constructor.
            this.rows = rows;
            notifyDataSetChanged();
        } catch (VodAppleItemsAdapter$Exception e) {
        }
    }
}
