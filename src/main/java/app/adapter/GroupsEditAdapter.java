/*
 * Lets the user reorder a list of group names with an up and a down button on each row. Rows are
 * created through createRow and filled through bindRow, which wires both buttons to moveUp or
 * moveDown with the row's position. Those methods swap neighbouring entries in the list given to
 * the constructor, so the caller's list is reordered in place. They then notify RecyclerView so
 * the rows animate and rebind. getItems hands back a copy of the current order.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.GroupsEditAdapter$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

import listeners.DialogListener;

public class GroupsEditAdapter extends RecyclerView.Adapter {

    private final Context context;
    private List<String>items;

    public GroupsEditAdapter(List<String> items, Context context, DialogListener dialogListener) {
        this.items = items;
        this.context = context;
    }

    // Swaps the row with the one above it
    private void moveUp(int position,View view) {
        try {
            // The first row has nothing above it and is left alone. For items [A, B, C] and
            // position 2, the list becomes [A, C, B]. notifyItemMoved animates the swap, and the
            // two notifyItemChanged calls rebind both rows so their button handlers capture their
            // new positions.
            if (position != 0) {
                String tmp = items.get(position);
                items.set(position, items.get(position - 1));
                items.set(position - 1, tmp);
                notifyItemMoved(position, position - 1);
                notifyItemChanged(position - 1, items.get(position - 1));
                notifyItemChanged(position, items.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Swaps the row with the one below it
    private void moveDown(int position, View view) {
        try {
            // The last row has nothing below it and is left alone. For [A, B, C] and position 0,
            // the list becomes [B, A, C], and the notify calls run in the same order as in moveUp
            // so both swapped rows rebind with fresh positions.
            if (position != items.size() - 1) {
                String tmp = items.get(position);
                items.set(position, items.get(position + 1));
                items.set(position + 1, tmp);
                notifyItemMoved(position, position + 1);
                notifyItemChanged(position + 1, items.get(position + 1));
                notifyItemChanged(position, items.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getItems() {
        try {
            // A new list is returned, so callers reading the saved order cannot alter the rows the
            // adapter shows.
            return new ArrayList<>(items);
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException e){
            return null;
        }
    }

    public void bindRow(GroupEditHolder holder, int position) {
        holder.getBindingAdapterPosition();
        String name = items.get(position);
        holder.title.setText(name);
        holder.title.setSelected(true);
        // position is fixed when the row is bound; it stays correct only because every move
        // rebinds the two swapped rows.
        holder.upButton.setOnClickListener(v -> {
            moveUp(position,v);
        });

        holder.downButton.setOnClickListener(v -> {
            moveDown(position,v);
        });
    }

    public GroupEditHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.groups_manager_row, parent, false);
        return new GroupEditHolder(view);
    }

    public class GroupEditHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout layout;
        public ImageButton editButton;
        public ImageButton upButton;
        public ImageButton downButton;

        public GroupEditHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.name);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            editButton = (ImageButton) itemView.findViewById(R.id.edit);
            upButton = (ImageButton) itemView.findViewById(R.id.up);
            downButton = (ImageButton) itemView.findViewById(R.id.down);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindRow((GroupEditHolder) holder, i);
        }catch (GroupsEditAdapter$ArrayOutOfBoundsException ignored){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
