/*
 * Displays a list of date strings as clickable rows in a RecyclerView and reports which row was
 * clicked. RecyclerView calls onCreateViewHolder, which delegates to createRow to inflate one row
 * layout and wrap it in a CatchupDateHolder. It then calls onBindViewHolder, which delegates to
 * bindRow to set the text and attach the click handler. A click passes the row index to the
 * ItemClickListener's onDaySelected, so the index only means something against the items list this
 * adapter holds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.CatchupDateAdapter$ParseException;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import listeners.ItemClickListener;

public class CatchupDateAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference rather than copied, so the caller's later changes appear on the next count
     * or bind, though the adapter sends no change notifications for them.
     */
    private List<String> items;
    private ItemClickListener listener;


    public CatchupDateAdapter(List<String> items, Context context, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    /**
     * The click handler captures the position passed in at bind time, so if items changes without
     * a rebind, a click reports the old index.
     */
    public void bindRow(CatchupDateHolder holder, int position) {

        holder.date.setText(items.get(position));
        holder.row.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });



        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    listener.onDaySelected(position);
                } catch (CatchupDateAdapter$ParseException ignored) {

                }
            }
        });
    }

    public CatchupDateHolder createRow(ViewGroup parent, int i) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are built against it.
        View view = inflater.inflate(R.layout.catchup_date_row, parent, false);
        return new CatchupDateHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (CatchupDateAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindRow((CatchupDateHolder) holder, i);
        }catch (CatchupDateAdapter$ParseException ignored){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (CatchupDateAdapter$ParseException e) {
            return null;
        }
    }

    public static class CatchupDateHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public LinearLayout row;


        public CatchupDateHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            row = (LinearLayout) itemView.findViewById(R.id.row);

        }
    }
}
