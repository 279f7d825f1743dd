/*
 * Lists group names and colours the row at selectedIndex with the focus colour and every other row
 * white. Clicking a row or its title reports the row's current adapter position to the
 * SelectionListener, stores it as selectedIndex and rebinds all rows so the highlight moves. The
 * constructor renames the first group, and removeGroups deletes names by value with one removal
 * notice per name found.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.VODGroupsAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.player.SelectionListener;

import java.util.List;

public class GroupsAdapter3 extends RecyclerView.Adapter<GroupsAdapter3.GroupViewHolder> {

    /**
     * This is the caller's list itself. The constructor and removeGroups change it in place.
     */
    private final List<String> groupNames;
    private final List<String> groupKeys;
    private final Context context;
    private SelectionListener selector;
    private int selectedIndex;

    public GroupsAdapter3(List<String> groups,  List<String> groupKeys , int selectedIndex,Context context,SelectionListener selector) {
        this.groupNames = groups;
        this.context = context;
        this.groupKeys = groupKeys;
        this.selector = selector;
        this.selectedIndex=selectedIndex;
        // Replaces the first name with "Favorites" unless it is "ALL". ["Movies","Kids"] becomes
        // ["Favorites","Kids"], while ["ALL","Kids"] stays as it is. An empty list makes get(0)
        // throw, and the catch leaves the list unchanged.
        try {
            if (!groupNames.get(0).equals("ALL")) {
                groupNames.set(0,"Favorites");
            }
        }catch (Exception e){

        }
    }


    /**
     * Holds the title and row layout inflated from group_row_vod_series.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout rowLayout;

        public GroupViewHolder(View view) {
            super(view);
            titleView = (TextView)view.findViewById(R.id.name);
            rowLayout = (LinearLayout)view.findViewById(R.id.groupRowLayout);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return groupNames.size();
        } catch (VODGroupsAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        try {
            bindGroup(holder, position);
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createGroupHolder(parent, viewType);
        } catch (VODGroupsAdapter$NullPointerException e) {
            return null;
        }
    }


    public void bindGroup(final GroupViewHolder holder, final int position) {
        String name = groupNames.get(position);
        holder.titleView.setText(name);
        // Only the row whose position equals selectedIndex gets the focus colour.
        if(selectedIndex==position) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.focused_button));
        }else  holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
        // The position is read when the click happens, not when the row is bound.
        // notifyItemRemoved in removeGroups shifts rows without rebinding them, so a position
        // captured at bind time could be out of date.
        holder.rowLayout.setOnClickListener((view) -> {
           onGroupClick(holder.getAdapterPosition(), view);
        });
        holder.titleView.setOnClickListener((view) -> {
            onGroupTitleClick(holder.getAdapterPosition(), view);
        });
    }

    private void onGroupClick(int position, View view) {
        try {
            selector.onItemSelected(position);
            selectedIndex=position;
            // A full refresh rebinds both the old and the new selected rows, so the old highlight
            // is cleared and the new one is drawn.
            notifyDataSetChanged();
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }

    private void onGroupTitleClick(int position, View view) {
        try {
            selector.onItemSelected(position);
            selectedIndex=position;
            notifyDataSetChanged();
        } catch (VODGroupsAdapter$NullPointerException e) {
        }
    }


    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.group_row_vod_series, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * The index is looked up before removal so the notice names the slot the group held. For
     * example, removing "News" from ["Favorites","News","Sports"] gives notifyItemRemoved(1).
     * remove drops only the first match, and a name that is absent has indexOf -1 and sends no
     * notice.
     */
    public void removeGroups(List<String> groups) {
        for (String g: groups) {
            int position = groupNames.indexOf(g);
            groupNames.remove(g);
            if (position >= 0) {
                notifyItemRemoved(position);
            }
        }
    }
}
