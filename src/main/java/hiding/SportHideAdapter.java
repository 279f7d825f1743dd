/*
 * Binds each sport's name and switch state from the set of hidden sport ids. Each toggle goes to
 * SportsFragment.setSportHidden along with the switch view itself and the sport.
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

import sportsdata.Sport;
import tv.implayer.styles.ImSwitch;

// The sports settings' list of sports, each with a switch that hides it (on: hidden).
public class SportHideAdapter extends RecyclerView.Adapter<SportHideAdapter.SwitchViewHolder> {
    private final List<Sport> sports;
    /**
     * Ids of hidden sports; a switch is on exactly when its sport's id is in this set.
     */
    private final Set<String> hiddenSports;
    private final SportsFragment fragment;

    public SportHideAdapter(List<Sport> sports, Set<String> hiddenSports, SportsFragment fragment) {
        this.sports = sports;
        this.hiddenSports = hiddenSports;
        this.fragment = fragment;
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_switch_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SwitchViewHolder holder, int position) {
        Sport sport = sports.get(position);
        holder.item.setText(sport.getName());
        // Clears the listener left from the row's earlier binding, so that setting the checked
        // state below does not call setSportHidden for a sport the user never touched.
        holder.item.getSwitch().setOnCheckedChangeListener(null);
        holder.item.getSwitch().setChecked(hiddenSports.contains(sport.getId()));
        holder.item.getSwitch().setOnCheckedChangeListener((button, isChecked) ->
                fragment.setSportHidden(holder.item, sport, isChecked));
        holder.item.setClickable(true);
    }

    @Override
    public int getItemCount() {
        // The list must not be null here.
        return sports.size();
    }

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch item;

        public SwitchViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.layout);
        }
    }
}
