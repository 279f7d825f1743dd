/*
 * Lists past search queries from a live Realm result, one row per SearchHistory entry showing its
 * query text. Each bound row gets a focus listener that switches the text to black when focused
 * and white otherwise, and a click listener that hands the entry to the SearchFragment through
 * onHistoryItemSelected. Every position reports its own view type and uses its position as its id.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.search.SearchFragment;
import com.IxneRex.im.search.adapters.SearchHistoryAdapter$ParseException;
import com.jrc.im.jrcrebrands.R;

import history.SearchHistory;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class SearchHistoryAdapter extends RealmRecyclerViewAdapter {

    private RealmResults<SearchHistory> items;
    private final Context context;
    private final SearchFragment searchFragment;

    public SearchHistoryAdapter(RealmResults<SearchHistory> items, Context context, SearchFragment searchFragment) {
        // autoUpdate true makes the adapter refresh itself when the Realm results change.
        super(items, true);
        this.items = items;
        this.context = context;
        this.searchFragment = searchFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        try {
            return createHistoryRow(parent, viewType);
        } catch (SearchHistoryAdapter$ParseException ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowViewHolder, final int position) {
        try {
            bindHistoryRow((HistoryViewHolder) rowViewHolder, position);
        } catch (SearchHistoryAdapter$ParseException ignored) {
        }
    }

    public HistoryViewHolder createHistoryRow(ViewGroup parent, final int viewType) {
        View rowView;
        if (Integer.parseInt("0") != 0) {
            rowView = null;
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself.
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_row, parent, false);
        }
        return new HistoryViewHolder(rowView);
    }

    public void bindHistoryRow(final HistoryViewHolder rowViewHolder, final int position) {
        // getItem can return null; such a row gets no text and no listeners.
        SearchHistory item = (SearchHistory) getItem(position);
        ViewGroup viewGroup = null;
        if (item != null) {
            TextView titleView = rowViewHolder.nameView;
            String str = "0";
            if (Integer.parseInt(str) != 0) {
                titleView = null;
            } else {
                titleView.setText(item.getQuery());
                viewGroup = rowViewHolder.rowLayout;
            }
            // Listeners are set again on every bind, replacing those from the holder's earlier
            // position.
            viewGroup.setOnFocusChangeListener((v, hasFocus) -> setFocusTextColor(rowViewHolder, v, hasFocus));
            rowViewHolder.rowLayout.setOnClickListener(v -> onItemClicked(item, v));
        }
    }

    private void onItemClicked(final SearchHistory item, final View view) {
        try {
            // The clicked entry is passed to the fragment as an object, not just its query text.
            searchFragment.onHistoryItemSelected(item);
        } catch (SearchHistoryAdapter$ParseException ignored) {
        }
    }

    private void setFocusTextColor(final HistoryViewHolder rowViewHolder, View view, boolean hasFocus) {
        try {
            if (hasFocus) {
                // Black text on focus and white text otherwise, read from color resources on each
                // focus change.
                rowViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                rowViewHolder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        } catch (SearchHistoryAdapter$ParseException ignored) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (SearchHistoryAdapter$ParseException ignored) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not entries, so after entries shift a given id belongs to a
        // different query.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so RecyclerView only reuses a holder for the same
        // position; createHistoryRow ignores the type and inflates the same layout.
        return position;
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ViewGroup rowLayout;

        public HistoryViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.rowLayout = (ViewGroup) view.findViewById(R.id.layout);
        }
    }
}
