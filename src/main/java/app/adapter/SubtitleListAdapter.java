/*
 * Shows a list of subtitle search results, one ImMenuItem row per SubtitleItem, and hands the
 * clicked item to the ChannelListener through onSubtitleResult. Rows are inflated from a single
 * layout and filled in bindRow. Any exception from the listener is printed rather than thrown, so
 * a failed selection leaves the list as it was.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.SubtitlesAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.vod.SubtitleItem;

import java.util.ArrayList;
import java.util.List;

import listeners.ChannelListener;

import tv.implayer.styles.ImMenuItem;

public class SubtitleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SubtitleItem> items = new ArrayList<>();
    private final Context context;
    private final ChannelListener selector;

    public SubtitleListAdapter(List<SubtitleItem> items, Context context, ChannelListener selector) {
        this.items = items;
        this.context = context;
        this.selector = selector;
    }

    private void onItemClick(SubtitleItem item, View v) {
        try {
            selector.onSubtitleResult(item);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The sub-text view is made visible before it is filled. The item's subtitle is then set,
     * followed by a download-count line on the same subtitle view.
     */
    public void bindRow(SubtitleListAdapter.SubtitleViewHolder holder, int position) {
        SubtitleItem currentItem = items.get(position);

        holder.menuItem.setTextView(currentItem.getTitle());
        holder.menuItem.getSubTextView().setVisibility(View.VISIBLE);
        holder.menuItem.setSubTitle(currentItem.getSubtitle());
        holder.menuItem.setSubTitle("Downloads: " + currentItem.getDownloadCount());

        // The click handler captures this row's item object, not its position.
        holder.menuItem.setOnClickListener(v -> onItemClick(currentItem, v));
    }

    public SubtitleListAdapter.SubtitleViewHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View xRow = LayoutInflater.from(context).inflate(R.layout.settings_sub_layout, parent, false);
        return new SubtitleListAdapter.SubtitleViewHolder(xRow);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (SubtitlesAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type keeps one holder per position, since RecyclerView
     * reuses holders only within a view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((SubtitleListAdapter.SubtitleViewHolder) holder, position);
        } catch (SubtitlesAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (SubtitlesAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * A static nested holder whose single view is the ImMenuItem found by id in the inflated row.
     */
    public static class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public SubtitleViewHolder(View v) {
            super(v);
            menuItem = v.findViewById(R.id.layout);
        }
    }
}
