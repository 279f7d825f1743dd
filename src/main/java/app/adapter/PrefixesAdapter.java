/*
 * Shows a list of prefix strings, each row with its text and a delete button, and deleting removes
 * that entry and tells the recycler which rows moved. The adapter holds the caller's list itself
 * rather than a copy, so deletions show up in the caller's list and getPrefixes returns that same
 * list. Binding fills the name, marks it selected, and wires the delete button to the row's
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.PrefixesListAdapter.IOException;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;

import java.util.ArrayList;
import java.util.List;

public class PrefixesAdapter extends RecyclerView.Adapter {
    private List<String> prefixes = new ArrayList();
    private final Context context;

    public PrefixesAdapter(List<String> list, Context context2, ContentListener contentListener) {
        // Stored by reference, so each deletion also changes the list the caller passed in.
        this.prefixes = list;
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        try {
            return this.prefixes.size();
        } catch (IOException unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindPrefix((PrefixViewHolder) viewHolder, i);
        } catch (IOException unused) {
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        try {
            return createPrefixViewHolder(viewGroup, i);
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Removes index i, notifies that removal, then marks the rows from i onward as changed so they
     * rebind. For example, [a,b,c] with a delete at 1 gives [a,c], notifyItemRemoved(1), then
     * notifyItemRangeChanged(1, 2).
     */
    private void onDeleteClick(final int i, View view) {
        Exception e;
        try {
            List<String> list = this.prefixes;
            PrefixesAdapter prefixesAdapter;
            int position;
            if (!(Integer.parseInt("0") != 0)) {
                list.remove(i);
                prefixesAdapter = this;
                position = i;
            } else {
                position = 1;
                prefixesAdapter = null;
            }
            prefixesAdapter.notifyItemRemoved(position);
            // The rows after i rebind so their delete listeners capture their new positions;
            // without this, c would still delete index 2.
            notifyItemRangeChanged(i, this.prefixes.size());
        } catch (Exception e2) {
            e = e2;
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a snapshot.
     */
    public List<String> getPrefixes() {
        return this.prefixes;
    }

    /**
     * The position is captured as a final value in the delete listener, so it stays valid only
     * until the rows are rebound.
     */
    public void bindPrefix(final PrefixViewHolder holder, final int position) {
        TextView nameView;
        String str;
        holder.getBindingAdapterPosition();

        if (Integer.parseInt("0") != 0) {
            str = null;
            nameView = null;
        } else {
            nameView = holder.nameView;
            str = this.prefixes.get(position);
        }

        nameView.setText(str);


        if (Integer.parseInt("0") == 0) {
            nameView = holder.nameView;
        }
        // The name is marked selected on every bind, whatever the focus.
        nameView.setSelected(true);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onDeleteClick(position, view);
            }
        });
    }

    /**
     * Inflates prefixes_row without attaching it, leaving RecyclerView to attach it.
     */
    public PrefixViewHolder createPrefixViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (!(Integer.parseInt("0") != 0)) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.prefixes_row, parent, false);
        }
        return new PrefixViewHolder(view);
    }


    public class PrefixViewHolder extends RecyclerView.ViewHolder {
        public ImageButton deleteButton;
        public LinearLayout layout;
        public TextView nameView;

        /**
         * The casts need the views with ids name, layout and delete to be a TextView, a
         * LinearLayout and an ImageButton.
         */
        public PrefixViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.layout = (LinearLayout) itemView.findViewById(R.id.layout);
            this.deleteButton = (ImageButton) itemView.findViewById(R.id.delete);
        }
    }
}
