/*
 * Binds each league's name and switch state from the shared set of hidden league ids. Each toggle
 * goes to SportsFragment.setLeagueHidden together with that same set, and the next bind reads
 * whatever the set then holds.
 */
package hiding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.sports.SportsFragment;
import com.jrc.im.jrcrebrands.R;

import java.util.List;
import java.util.Set;

import sportsdata.League;
import sportsdata.Sport;
import tv.implayer.styles.ImSwitch;

// The sports settings' list of a sport's leagues, each with a switch that hides it (on: hidden).
public class LeagueHideAdapter extends RecyclerView.Adapter<LeagueHideAdapter.SwitchViewHolder> {
    private final List<League> leagues;
    /**
     * Ids of hidden leagues; a league's switch is on exactly when its id is in this set.
     */
    private final Set<String> hiddenLeagues;
    private final Sport sport;
    private final SportsFragment fragment;

    public LeagueHideAdapter(List<League> leagues, Set<String> hiddenLeagues, Sport sport, SportsFragment fragment) {
        this.leagues = leagues;
        this.hiddenLeagues = hiddenLeagues;
        this.sport = sport;
        this.fragment = fragment;
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_switch_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SwitchViewHolder holder, int position) {
        League league = leagues.get(position);
        holder.item.setText(league.getName());
        // Drops the listener that a recycled holder kept from its previous league, so that
        // setChecked below does not report a change for the wrong league.
        holder.item.getSwitch().setOnCheckedChangeListener(null);
        holder.item.getSwitch().setChecked(hiddenLeagues.contains(league.getId()));
        holder.item.getSwitch().setOnCheckedChangeListener((button, isChecked) ->
                fragment.setLeagueHidden(sport, league, isChecked, hiddenLeagues));
        holder.item.setClickable(true);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return leagues == null ? 0 : leagues.size();
    }

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch item;

        public SwitchViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.layout);
        }
    }
}
