/*
 * Shows a list of catch-up entries as rows with a title and a rounded thumbnail, and keeps one
 * selected row whose name is drawn in the highlight colour. Each bind gives the row a one-element
 * boolean flag that its focus listener and its three click listeners share, so a click reports
 * whether the row had focus. A click on the row, the name or the logo reports the entry to the
 * listener, moves the selection there and rebinds every row. updateChannels swaps in a new list
 * only when it is non-empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerActivity2;
import app.vod.CatchupEntry;
import com.IxneRex.im.adapter.CatchupChannelsAdapter$ArrayOutOfBoundsException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;
import java.util.List;
import listeners.ProgramListener;

public class CatchupChannelsAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first row is highlighted before any click; bindChannel and the focus
     * handler both compare against it.
     */
    private int selectedPosition = 0;
    private List<CatchupEntry> channels;
    private Context context;
    private ProgramListener listener;

    public CatchupChannelsAdapter(List<CatchupEntry> channels, Context context, ProgramListener listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Mirrors focus into the row's shared flag and the listener; only the selected row changes
     * colour here, and other rows keep the white set in bindChannel.
     */
    private void onItemFocusChange(CatchupChannelViewHolder holder, boolean[] pressed, int position, View view, boolean hasFocus) {
        holder.nameView.setSelected(hasFocus);
        pressed[0] = hasFocus;
        this.listener.onFocusChanged(hasFocus);
        // The selected row shows white text while focused and the highlight colour otherwise.
        if (hasFocus) {
            if (this.selectedPosition == position) {
                holder.nameView.setTextColor(this.context.getResources().getColor(android.R.color.white));
            }
        } else if (this.selectedPosition == position) {
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        }
    }

    /**
     * When the static touch flag is set, pressed is forced true and focus gain is reported before
     * selection; otherwise pressed holds whatever the last focus change left. notifyDataSetChanged
     * rebinds all rows, so the old selection turns white and the new one takes the highlight
     * colour.
     */
    private void onRowClick(boolean[] pressed, int position, View view) {
        if (PlayerActivity2.touchEnabled) {
            pressed[0] = true;
            this.listener.onFocusChanged(true);
        }
        this.listener.onChannelSelected(pressed[0], this.channels.get(position));
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Same steps as onRowClick, for a click on the name text.
     */
    private void onNameClick(boolean[] pressed, int position, View view) {
        if (PlayerActivity2.touchEnabled) {
            pressed[0] = true;
            this.listener.onFocusChanged(true);
        }
        this.listener.onChannelSelected(pressed[0], this.channels.get(position));
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Same steps as onRowClick, for a click on the thumbnail.
     */
    private void onLogoClick(boolean[] pressed, int position, View view) {
        if (PlayerActivity2.touchEnabled) {
            pressed[0] = true;
            this.listener.onFocusChanged(true);
        }
        this.listener.onChannelSelected(pressed[0], this.channels.get(position));
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The listeners capture the position at bind time, which stays correct because every selection
     * change rebinds the whole list.
     */
    public void bindChannel(CatchupChannelViewHolder holder, int position) {
        holder.nameView.setText(this.channels.get(position).getTitle());
        // Corners are rounded with a 16 pixel radius, and the fallback drawable is shown when the
        // image fails to load.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(16));
        options.error(R.drawable.fallback);
        Glide.with(this.context).load(this.channels.get(position).getThumbnailUrl()).apply(options).into(holder.logoView);
        // A new flag per bind resets pressed to false on every rebind. Example: row 3 gains focus,
        // so the flag is true; a click sends onChannelSelected(true, entry 3), sets
        // selectedPosition to 3, and the rebind clears the flag.
        boolean[] pressed = new boolean[1];
        pressed[0] = false;
        holder.layout.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChange(holder, pressed, position, v, hasFocus));
        holder.layout.setOnClickListener(v -> onRowClick(pressed, position, v));
        holder.nameView.setOnClickListener(v -> onNameClick(pressed, position, v));
        holder.logoView.setOnClickListener(v -> onLogoClick(pressed, position, v));
        // Both branches set a colour because holders are reused and would otherwise keep the
        // colour of an earlier row.
        if (this.selectedPosition == position) {
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        } else {
            holder.nameView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
    }

    public CatchupChannelViewHolder inflateViewHolder(ViewGroup viewGroup,
                                                      int i) {
        try {
            Context context = viewGroup.getContext();
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.catchup_channel_row, viewGroup, false);
            return new CatchupChannelViewHolder(view);
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * An empty list is ignored, so the rows already shown stay; selectedPosition is left as it
     * was.
     */
    public void updateChannels(List<CatchupEntry> channels) {
        if (!channels.isEmpty()) {
            this.channels = channels;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return this.channels.size();
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindChannel((CatchupChannelViewHolder) holder, position);
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (CatchupChannelsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Caches the name, container and logo views found by id so that binding does no lookups.
     */
    public static class CatchupChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout layout;
        public ImageView logoView;

        public CatchupChannelViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.layout = (LinearLayout) itemView.findViewById(R.id.layout);
            this.logoView = (ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
