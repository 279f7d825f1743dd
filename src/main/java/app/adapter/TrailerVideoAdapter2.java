/*
 * Shows ChannelItem names as focusable rows and passes the clicked item to a SelectionListener. A
 * focus change restyles the row's name text through applyFocusStyle. Each row's source line is
 * hidden at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.TrailersVideosFormatsAdapter$ParseException;
import com.jrc.im.jrcrebrands.R;

import app.player.SelectionListener;
import channels.ChannelItem;

import java.util.ArrayList;
import java.util.List;

public class TrailerVideoAdapter2 extends RecyclerView.Adapter {
    /**
     * This empty list is replaced by the constructor argument in every instance.
     */
    private List<ChannelItem> items = new ArrayList<>();
    private final Context context;
    private final SelectionListener listener;

    public TrailerVideoAdapter2(List<ChannelItem> items, Context context, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemHolder(parent, viewType);
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Gaining focus marks the name as selected and colours it with focused_button. Losing focus
     * clears the selection and restores white, so each focus change sets one of the two styles.
     */
    private void applyFocusStyle(TrailerVideoAdapter2.TrailerVideoHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.name.setSelected(true);
            holder.name.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.name.setSelected(false);
            holder.name.setTextColor(context.getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindItem((TrailerVideoAdapter2.TrailerVideoHolder) holder, position);
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position gets its own view type, so onCreateViewHolder is called for every position
        // and holders are not reused across positions.
        return position;
    }

    public TrailerVideoHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trailer_video_row, parent, false);
        return new TrailerVideoHolder(v);
    }

    public void bindItem(final TrailerVideoAdapter2.TrailerVideoHolder holder, final int position) {
        ChannelItem item = items.get(position);
        holder.name.setText(item.getName());
        // The layout includes a source view, but every bind hides it.
        holder.source.setVisibility(View.GONE);
        holder.layout.setOnFocusChangeListener((v, hasFocus) -> applyFocusStyle(holder, v, hasFocus));
        // The position is captured at bind time, and the click reports whatever item sits at that
        // index of items when the click happens.
        holder.layout.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position,View v) {
        try {
            listener.onChannelItem(items.get(position));
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (TrailersVideosFormatsAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it identifies a slot in the list rather than a particular
        // item.
        return position;
    }

    public static class TrailerVideoHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView source;
        public LinearLayout layout;

        public TrailerVideoHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            source = v.findViewById(R.id.source);
            layout = v.findViewById(R.id.layout);
        }
    }
}
