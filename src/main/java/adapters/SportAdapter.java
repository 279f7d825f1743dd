/*
 * Shows only the sports whose isVisible is true. The count and the row lookup both skip hidden
 * sports, so row positions index the visible sports alone. The selection is kept here as a
 * reference; a click tells the fragment first, then marks the sport and rebinds every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.sports.SportsFragment;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import sportsdata.Sport;
import tv.implayer.styles.ImMenuItem;

// The sports grid of the sports screen: a sport hidden in the settings takes no place in it; the one chosen is marked.
public class SportAdapter extends RecyclerView.Adapter<SportAdapter.SportViewHolder> {
    private final List<Sport> sports;
    private final SportsFragment fragment;
    private final Context context;
    private Sport selected;

    public SportAdapter(List<Sport> sports, SportsFragment fragment, Context context) {
        this.sports = sports;
        this.fragment = fragment;
        this.context = context;
    }

    public void setSelected(Sport sport, int position) {
        selected = sport;
        // Rebinds all rows because the positions of the old and new marked rows are not tracked.
        notifyDataSetChanged();
    }

    @Override
    public SportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SportViewHolder holder, int position) {
        Sport sport = visibleAt(position);
        holder.itemView.setVisibility(sport.isVisible() ? View.VISIBLE : View.GONE);
        holder.item.setTextView(sport.getName());
        // Compared by reference with the sport last passed to setSelected.
        holder.item.setSelected(sport == selected);
        holder.item.setOnClickListener(v -> {
            fragment.selectSport(sport);
            setSelected(sport, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Recounts on every call, so a change to a sport's visibility shows up in the count once
        // the adapter is notified.
        int count = 0;
        for (Sport sport : sports) {
            if (sport.isVisible()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the sport at that rank among the visible ones, or null when the position is past the
     * last visible sport.
     */
    private Sport visibleAt(int position) {
        for (Sport sport : sports) {
            // The && skips hidden sports without spending a decrement; with [A hidden, B, C],
            // position 1 passes A, drops to 0 at B and returns C.
            if (sport.isVisible() && position-- == 0) {
                return sport;
            }
        }
        return null;
    }

    public static class SportViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public SportViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.layout);
        }
    }
}
