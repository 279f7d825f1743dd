/*
 * Shows a list of group names in a RecyclerView and tracks one selected row, drawn in the focused
 * color while every other row is white. A click on either the row layout or its name label reports
 * the row's current adapter position to the SelectionListener, stores it as the selection and
 * rebinds the rows so the highlight moves. removeGroups drops rows by name and keeps the selection
 * index on the same row when rows above it are removed. The adapter works on its own copy of the
 * item list, so removals never change the caller's list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.adapters.VODGroupsAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.player.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter {
    private SelectionListener listener;
    private final Context context;
    private List<String>    items;
    private final List<String>    groupNames;
    /**
     * Position of the highlighted row; bindViewHolder compares each bound position with it, and
     * removeGroups shifts it down.
     */
    private int selectedIndex;

    public GroupsAdapter(List<String> items, List<String> groupNames, int selectedIndex, Context context, SelectionListener listener) {
        this.items = new ArrayList<>(items);
        this.context = context;
        this.groupNames = groupNames;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    /**
     * The listener is told first and the selection updated after; notifyDataSetChanged rebinds
     * every row, since both the old and the new highlighted rows must be redrawn.
     */
    private void onSelectClick(int position, View view) {
        try {
            listener.onItemSelected(position);
            selectedIndex = position;
            notifyDataSetChanged();
        } catch (VODGroupsAdapter$NullPointerException e) {}
    }

    /**
     * Does the same as onSelectClick, for clicks that land on the name label instead of the row
     * around it.
     */
    private void onLabelClick(int position, View view) {
        try {
            listener.onItemSelected(position);
            selectedIndex = position;
            notifyDataSetChanged();
        } catch (VODGroupsAdapter$NullPointerException e) {}
    }

    public void bindViewHolder(GroupViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position));
        if (selectedIndex == position) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
        }
        // The position is read when the click happens, not captured at bind time, so it stays
        // correct after removeGroups shifts rows; RecyclerView gives NO_POSITION (-1) while a
        // layout update is pending.
        holder.rowLayout.setOnClickListener(v -> onSelectClick(holder.getAdapterPosition(), v));
        holder.nameText.setOnClickListener(v -> onLabelClick(holder.getAdapterPosition(), v));
    }

    public  GroupViewHolder inflateRow(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View view = null;
            if (Integer.parseInt("0") == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.group_row_vod_series, parent, false);
            }
            return new GroupViewHolder(view);
        } catch (VODGroupsAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Names not in the list are skipped. The index is read before removal, so notifyItemRemoved
     * gets the row's old position, and a selection below the row moves up with it. For example,
     * removing [B] from [A, B, C] notifies position 1 and leaves [A, C].
     */
    public void removeGroups(List<String> names) {
        try {
            for (String name : names) {
                int index = items.indexOf(name);
                if (index != -1) {
                    // remove(Object) drops the first match, the same one indexOf found; a name
                    // listed twice in names removes two matching rows.
                    items.remove(name);
                    // If the selected row itself is removed, the index is left as is, and the row
                    // that moves into its place becomes highlighted. Example: with [A, B, C] and C
                    // selected at 2, removing A gives index 0 < 2, so the selection becomes 1,
                    // still C.
                    if (index < selectedIndex) {
                        selectedIndex--;
                    }
                    notifyItemRemoved(index);
                }
            }
        } catch (VODGroupsAdapter$NullPointerException e) {}
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (VODGroupsAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            this.bindViewHolder((GroupViewHolder) holder, position);
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return this.inflateRow(parent, viewType);
        } catch (VODGroupsAdapter$NullPointerException e) {
            return null;
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout rowLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.groupRowLayout);
        }
    }

}
