/*
 * Lists strings in menu rows, one for each name, and leaves the work of a choice to the fragment:
 * a click passes the name and the row's current adapter position to showSportFixtures.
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

import tv.implayer.styles.ImMenuItem;

// The names of the channels known to show a fixture; choosing one looks for it among the playlist's channels.
public class KnownChannelAdapter extends RecyclerView.Adapter<KnownChannelAdapter.NameViewHolder> {
    private final List<String> names;
    private final SportsFragment fragment;
    private final Context context;

    public KnownChannelAdapter(List<String> names, SportsFragment fragment, Context context) {
        this.names = names;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's; the row layout must
        // contain an ImMenuItem with the id layout.
        return new NameViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        String name = names.get(position);
        holder.item.setTextView(name);
        // getAdapterPosition is read at click time, so it reflects moves made since binding and
        // can be NO_POSITION (-1) while the list is being laid out.
        holder.item.setOnClickListener(v -> fragment.showSportFixtures(name, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class NameViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public NameViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.layout);
        }
    }
}
