/*
 * Lists named toggle switches, each string serving as both the switch label and the key handed to
 * the fragment. On bind, the fragment receives the switch and key through updateSwitch, the row's
 * progress bar is hidden, and a click listener is attached. A click passes the switch, the
 * progress bar and the key to the fragment's startDownload. The adapter keeps the caller's list
 * itself, without a copy.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.MoviesFragment;
import com.IxneRex.im.vod.adapters.AndroidTVAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import java.util.List;

import tv.implayer.styles.ImSwitch;

public class SettingsSwitchAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final MoviesFragment fragment;
    private PlayerActivity2 callback;
    /**
     * Same list object the caller passed; if the caller changes it, getItemCount follows, but this
     * adapter sends no change notification for it.
     */
    private List<String> items;


    public SettingsSwitchAdapter(List<String> names, MoviesFragment fragment, PlayerActivity2 callback, Context context) {
        this.items = names;
        this.fragment = fragment;
        this.callback = callback;
        this.context = context;
    }

    private void onSwitchClick(SwitchViewHolder holder, int position, View view) {
        // position is the one captured when the row was bound, so it indexes items as they were at
        // that bind.
        this.fragment.startDownload(holder.switchView, holder.progressBar, items.get(position));
    }

    public void bindItem(SwitchViewHolder holder, int position) {
        String key = null;
        ImSwitch switchView = holder.switchView;
        if (Integer.parseInt("0") == 0) {
            switchView.setText(items.get(position));
            key = items.get(position);
        }
        if (Integer.parseInt("0") == 0) {
            this.fragment.updateSwitch(holder.switchView, key);
        }
        // Hidden on every bind, so a recycled row does not show a progress bar left over from
        // another item.
        holder.progressBar.setVisibility(View.GONE);
        holder.switchView.setOnClickListener(v -> onSwitchClick(holder, position, v));
    }

    public  SwitchViewHolder inflateSwitch(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        if (Integer.parseInt("0") == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.settings_switch_layout, parent, false);
        }
        return new SwitchViewHolder(view);
    }


    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (AndroidTVAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            this.bindItem((SwitchViewHolder) holder, position);
        } catch (AndroidTVAdapter$NullPointerException e) {
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return this.inflateSwitch(parent, viewType);
        } catch (AndroidTVAdapter$NullPointerException e) {
            return null;
        }
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch switchView;
        public ProgressBar progressBar;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            // The switch is looked up by the id layout inside settings_switch_layout.
            switchView = itemView.findViewById(R.id.layout);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
