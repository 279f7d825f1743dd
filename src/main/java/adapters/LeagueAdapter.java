/*
 * Copies the visible leagues of one type into its own list once, in the constructor, so later
 * changes to the source list or to a league's visibility are not seen. The mark reads the
 * fragment's selectedLeague by reference on every bind, so refreshSelection only has to rebind. A
 * click hands the league and the row's position to selectLeague.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.sports.SportsFragment;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

import sportsdata.League;
import tv.implayer.styles.ImMenuItem;

// A sport's leagues of one type (the leagues row or the countries row) that are not hidden; the one chosen is marked.
public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.LeagueViewHolder> {
    private final List<League> leagues = new ArrayList<>();
    private final SportsFragment fragment;
    private final Context context;

    public LeagueAdapter(List<League> list, String type, SportsFragment fragment, Context context) {
        for (League league : list) {
            // The type match ignores case, so "Country" matches "country"; a league whose type is
            // null throws here.
            if (league.isVisible() && league.getType().equalsIgnoreCase(type)) {
                leagues.add(league);
            }
        }
        this.fragment = fragment;
        this.context = context;
    }

    public void refreshSelection() {
        // Rebinds every row so the mark follows the fragment's current selectedLeague; call this
        // after the fragment changes it.
        notifyDataSetChanged();
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        League league = leagues.get(position);
        holder.item.setTextView(league.getName());
        // Identity comparison: only the same League object is marked, not an equal copy.
        holder.item.setSelected(league == fragment.selectedLeague);
        holder.item.setOnClickListener(v -> fragment.selectLeague(league, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    public static class LeagueViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public LeagueViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.layout);
        }
    }
}
