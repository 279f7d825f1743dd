/*
 * Each row's click passes its sport and the content view given at construction to
 * SportsFragment.loadHiddenLeagues. The adapter keeps no selection state of its own.
 */
package hiding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.sports.SportsFragment;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import sportsdata.Sport;
import tv.implayer.styles.ImMenuItem;

// The sports settings' choice of the sport whose leagues to hide: choosing one lists its leagues in the same panel.
public class SportPickerAdapter extends RecyclerView.Adapter<SportPickerAdapter.SportViewHolder> {
    private final List<Sport> sports;
    /**
     * The panel into which the chosen sport's leagues are loaded; every row shares it.
     */
    private final View contentView;
    private final SportsFragment fragment;

    public SportPickerAdapter(List<Sport> sports, View contentView, SportsFragment fragment) {
        this.sports = sports;
        this.contentView = contentView;
        this.fragment = fragment;
    }

    @Override
    public SportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SportViewHolder holder, int position) {
        Sport sport = sports.get(position);
        holder.item.setTextView(sport.getName());
        // The sport is captured at each bind, and setOnClickListener replaces the old listener, so
        // a recycled row's click follows its newest sport.
        holder.item.setOnClickListener(v -> fragment.loadHiddenLeagues(sport, contentView));
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return sports.size();
    }

    public static class SportViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public SportViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.layout);
        }
    }
}
