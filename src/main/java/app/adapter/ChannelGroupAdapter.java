/*
 * Shows catch-up groups as a list of focusable rows, one row per inner list, and reports the row
 * that gains focus to a ProgramListener. Row 0 is always labelled "All Channels". Every other row
 * is labelled with the start time of its group's first entry. A click on a row or on its label
 * only moves focus to the row layout, so both paths end in the same onGroupFocused(position)
 * callback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.CatchupGroupAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import app.vod.CatchupEntry;
import listeners.ProgramListener;

import java.util.List;

public class ChannelGroupAdapter extends RecyclerView.Adapter {
    /**
     * The outer index is the row position. Each group past row 0 must hold at least one entry,
     * because bindGroup reads get(0).
     */
    private List<List<CatchupEntry>> groups;
    private Context context;
    private ProgramListener channelListener;

    public ChannelGroupAdapter(List<List<CatchupEntry>> groups, Context context, ProgramListener channelListener) {
        this.groups = groups;
        this.context = context;
        this.channelListener = channelListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createGroupHolder(parent, viewType);
        } catch (CatchupGroupAdapter$IOException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindGroup((ChannelGroupHolder) holder, position);
        } catch (CatchupGroupAdapter$IOException e) {
        }
    }

    public ChannelGroupHolder createGroupHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.catchup_group_row, parent, false);
        return new ChannelGroupHolder(v);
    }

    public void bindGroup(ChannelGroupHolder holder, int position) {
        // Position 0 never reads its group, so groups.get(0) can hold anything, even nothing.
        if (position==0) {
            holder.name.setText("All Channels");
        } else {
            holder.name.setText(groups.get(position).get(0).getStartTime());
        }
        // Set listener
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    channelListener.onGroupFocused(position);
                }
            }
        });
        // Both click handlers only request focus on the row layout, which fires the focus listener
        // above. A click on a row that already has focus causes no focus change, so onGroupFocused
        // is not called again.
        holder.layout.setOnClickListener(v -> onHeaderFocus(holder, v));
        holder.name.setOnClickListener(v -> onHeaderClick(holder, v));
    }

    private static void onHeaderFocus(ChannelGroupHolder holder, View v) {
        try {
            holder.layout.requestFocus();
        } catch (CatchupGroupAdapter$IOException e) {
        }
    }
    private static void onHeaderClick(ChannelGroupHolder holder, View v) {
        try {
            holder.layout.requestFocus();
        } catch (CatchupGroupAdapter$IOException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // The count includes the group at position 0, which is shown as All Channels.
            return groups.size();
        } catch (CatchupGroupAdapter$IOException e) {
            return 0;
        }
    }

    /**
     * Holds the row label and the focusable container inflated from catchup_group_row.
     */
    public static class ChannelGroupHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public LinearLayout layout;

        public ChannelGroupHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            layout = v.findViewById(R.id.layout);
        }
    }
}
