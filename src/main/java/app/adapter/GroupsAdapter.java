/*
 * Shows a list of group names and reports the group the user focuses or clicks to a
 * GroupSelectionHandler through scheduleFilter. The constructor copies the given names into
 * visibleItems, which backs every position, and removeItems shrinks that list while notifying the
 * recycler once per removal. Each bound row marks its name selected while the row has focus.
 * Focusing the row, clicking the row and clicking the name all schedule a filter for that row's
 * name.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.MultiGroupsAdapter.ParseException;
import com.jrc.im.jrcrebrands.R;

import app.vod.Channel;

import app.groups.GroupSelectionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups List Adapter
 */
public class GroupsAdapter extends RecyclerView.Adapter {
    private List<List<Channel>> groupItems;
    private List<String> extraItems;
    /**
     * The list that positions refer to; getItemCount and bindGroup read it and removeItems removes
     * from it.
     */
    private List<String> visibleItems;
    private List<String> allItems = new ArrayList<>();
    private final GroupSelectionHandler selectionListener;
    private final Context context;
    SparseBooleanArray checkedStates;

    public GroupsAdapter(List<String> items, List<String> extraItems, Context context, GroupSelectionHandler selectionListener) {

        this.groupItems = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.checkedStates = new SparseBooleanArray();

        // Copies are made, so later removals do not change the caller's list.
        this.visibleItems = new ArrayList<>(items);
        this.allItems = new ArrayList<>(items);
        this.context = context;
        // Kept by reference, not copied.
        this.extraItems = extraItems;

        this.selectionListener = selectionListener;
    }


    // called when the recycler view needs a new row to display
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createGroupViewHolder(parent, viewType);
        } catch (ParseException unused) {
            return null;
        }
    }

    // calls when each row is ready for data to be placed
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindGroup((GroupViewHolder) holder, position);
        } catch (ParseException unused) {
        }
    }


    /**
     * Only gaining focus triggers the callback, so moving focus from group A to group B schedules
     * a filter for B alone.
     */
    private void onGroupFocusChanged(final String name, View view,boolean hasFocus) {
        if (hasFocus) {
            selectionListener.scheduleFilter(name);
        }
    }

    /**
     * A row click follows the same path as a name click and a focus gain, so all three give the
     * same result for a name.
     */
    private void onGroupClick(final String name, View v) {
        try {
            selectionListener.scheduleFilter(name);
        } catch (ParseException unused) {
        }
    }

    private void onGroupNameClick(final String name, View v) {
        try {
            selectionListener.scheduleFilter(name);
        } catch (ParseException unused) {
        }
    }

    /**
     * Reads the name at position once and captures it in every listener it sets; a rebind replaces
     * all of them. If visibleItems changes without a rebind, the listeners still hold the old
     * name.
     */
    public void bindGroup(final GroupViewHolder holder, int position) {
        View.OnFocusChangeListener focusChangeListener;
        final String groupName;
        if (Integer.parseInt("0") != 0) {
            focusChangeListener = null;
            groupName = null;
        } else {
            groupName = visibleItems.get(position);
            focusChangeListener = new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (hasFocus) {
                            // The name's selected state follows the row's focus.
                            holder.nameView.setSelected(true);
                        } else {
                            holder.nameView.setSelected(false);
                        }
                    } catch (ParseException unused) {
                    }
                }
            };
        }

        if (!(Integer.parseInt("0") != 0)) {
            holder.rowLayout.setOnFocusChangeListener(focusChangeListener);
        }

        if (Integer.parseInt("0") == 0) {
            TextView textView = holder.nameView;
            List<String> list = this.visibleItems;
            final TextView textView2 = textView;
            textView2.setText(list.get(position));
        }

        // A View holds a single focus listener. This one replaces the listener set above, so it
        // marks the name selected itself before the group-selection callback runs.
        if (Integer.parseInt("0") == 0) {
            holder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    holder.nameView.setSelected(b);
                    // The selected state is updated first, so the name is already highlighted when
                    // the handler is called.
                    onGroupFocusChanged(groupName,view,b);
                }
            });
        }

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGroupClick(groupName,view);
            }
        });

        // Set a listener on the name TextView to handle clicks
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGroupNameClick(groupName,view);
            }
        });
    }


    /**
     * Inflates group_row without attaching it to the parent; the holder then finds its name and
     * row views.
     */
    public GroupViewHolder createGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        int parsed = Integer.parseInt("0");

        if (parsed == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.group_row, parent, false);
        }
        return new GroupViewHolder(view);
    }


    /**
     * For each name, finds its first index in visibleItems, removes it, and notifies that index;
     * names that are not present are skipped. Indexes are computed after the earlier removals, so
     * each notification matches the list as it stands. For example, visible [A,B,C] with remove
     * [A,C]: A is at 0, giving [B,C] and notify 0; C is then at 1, giving [B] and notify 1.
     */
    public void removeItems(List<String> itemsToRemove) {
        for (int i = 0; i < itemsToRemove.size(); i++) {
            int indexOf;
            String strChannel = null;
            if (Integer.parseInt("0") != 0) {
                indexOf = 1;
            } else {
                strChannel = itemsToRemove.get(i);
                indexOf = visibleItems.indexOf(strChannel);
            }
            if (indexOf >= 0) {
                // remove(Object) drops the first equal element, the same one indexOf found, so the
                // removed row and the notified index agree even with duplicate names.
                this.visibleItems.remove(strChannel);
                notifyItemRemoved(indexOf);
            }
        }
    }



    // returns the number of visible groups
    @Override
    public int getItemCount() {
        try {
            return this.visibleItems.size();
        } catch (ParseException unused) {
            return 0;
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView nameView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.rowLayout = itemView.findViewById(R.id.groupRowLayout);
        }
    }



}
