/*
 * Drives the player's control menu as a RecyclerView: a list of string keys decides which entries
 * appear and in what order. The list starts with ten control entries, and an eleventh "report"
 * entry is placed first when the invoker's maintenance flag is true at construction. Binding maps
 * each key to a fixed label and icon through switches on those same keys. Clicking an entry hands
 * the adapter, the key at that position and the anchor view to the ControlInvoker.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.ChannelMenuAdapter;
import com.jrc.im.jrcrebrands.R;

import app.player.ControlInvoker;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import tv.implayer.styles.ImMenuItem;

public class MenuAdapter extends RecyclerView.Adapter {
    private final ControlInvoker listener;
    private final View anchorView;
    private final Context context;
    /**
     * These final fields are initialised with string literals, which makes them constant
     * variables, and that is what lets getLabel and loadIcon use them as case labels.
     */
    public final String reportKey = "report";
    public final String playKey = "play";
    public final String displayKey = "display";
    public final String resizeKey = "resize";
    public final String ccKey = "cc";
    public final String videoKey = "video";
    public final String audioKey = "audio";
    public final String externalKey = "external";
    public final String pipKey = "pip";
    public final String menuKey = "menu";
    public final String settingsKey = "settings";

    // Menu entries in display order; "report" is prepended when enabled.
    private final List<String> menuItems = new LinkedList<>(Arrays.asList(
            displayKey, playKey, resizeKey, ccKey, videoKey, audioKey,
            externalKey, pipKey, menuKey, settingsKey));

    public MenuAdapter(ControlInvoker listener, final View anchorView, final Context context) {
        this.listener = listener;
        this.anchorView = anchorView;
        this.context = context;
        // A null flag is treated as off; when the flag is true, "report" is inserted at position
        // 0, which shifts every other entry down by one.
        final Boolean maintenanceFlag = ControlInvoker.maintenanceMode;
        if (maintenanceFlag != null && maintenanceFlag) {
            menuItems.add(0, reportKey);
        }
    }

    /**
     * Returns the display text for a key, or an empty string for a key no case matches; switching
     * on a null String throws a NullPointerException.
     */
    private String getLabel(String key) {
        String label = "";
        try {
            switch (key) {
                case reportKey: label = "Report Channel"; break;
                case playKey: label = "Play / Pause"; break;
                case displayKey: label = "Display Modes"; break;
                case resizeKey: label = "Resize Stream"; break;
                case ccKey: label = "Closed Captions"; break;
                case videoKey: label = "Video Tracks"; break;
                case audioKey: label = "Audio Tracks"; break;
                case externalKey: label = "External Player"; break;
                case pipKey: label = "PiP"; break;
                case menuKey: label = "Menu"; break;
                case settingsKey: label = "Settings"; break;
            }
            return label;
        } catch (ChannelMenuAdapter.ParseException e) {
            return null;
        }
    }

    /**
     * Starts from a default play icon, which is what a key matching no case gets; otherwise the
     * key's own drawable replaces it.
     */
    private Drawable loadIcon(String key) {
        try {
            Drawable drawable = Integer.parseInt("0") != 0 ? null
                    : context.getResources().getDrawable(R.drawable.im_play_icon);
            switch (key) {
                case reportKey: drawable = context.getResources().getDrawable(R.drawable.report_icon); break;
                case playKey: drawable = context.getResources().getDrawable(R.drawable.play_icon); break;
                case displayKey: drawable = context.getResources().getDrawable(R.drawable.tv_mode_icon); break;
                case resizeKey: drawable = context.getResources().getDrawable(R.drawable.resize_icon); break;
                case ccKey: drawable = context.getResources().getDrawable(R.drawable.icon_closed_captions); break;
                case videoKey: drawable = context.getResources().getDrawable(R.drawable.video_track_icon); break;
                case audioKey: drawable = context.getResources().getDrawable(R.drawable.audio_icon); break;
                case externalKey: drawable = context.getResources().getDrawable(R.drawable.external_player_icon); break;
                case pipKey: drawable = context.getResources().getDrawable(R.drawable.pip_icon); break;
                case menuKey: drawable = context.getResources().getDrawable(R.drawable.pop_settings_icon); break;
                case settingsKey: drawable = context.getResources().getDrawable(R.drawable.settings_ic_icon); break;
            }
            return drawable;
        } catch (ChannelMenuAdapter.ParseException e) {
            return null;
        }
    }

    /**
     * The key is looked up at click time from the current list, so the listener receives the
     * entry's key rather than its position.
     */
    private void onItemClick(int position, View v) {
        try {
            listener.onControlAction(this, menuItems.get(position), anchorView);
        } catch (ChannelMenuAdapter.ParseException ignored) {
        }
    }

    /**
     * Sets one menu row's label and icon from the key at this position and rebinds its click
     * listener for the recycled holder.
     */
    public void bindMenuItem(final MenuViewHolder holder, final int position) {
        ImMenuItem item = holder.menuItem;
        String flag = "0";
        int parseInt = Integer.parseInt("0");
        String iconKey = null;
        int step;
        String nextFlag;
        String labelKey;
        MenuAdapter labelAdapter;
        // The parse is always zero, so the else branch runs: the label key is the entry at this
        // position and step is 2, so the label is always set.
        if (parseInt != 0) {
            step = 12;
            nextFlag = "0";
            labelKey = null;
            labelAdapter = null;
        } else {
            labelKey = menuItems.get(position);
            nextFlag = "35";
            labelAdapter = this;
            step = 2;
        }
        if (step != 0) {
            item.setTextView(labelAdapter.getLabel(labelKey));
            item = holder.menuItem;
        } else {
            flag = nextFlag;
        }
        MenuAdapter iconAdapter;
        // Flag is still "0" here because the label branch ran, so the icon key is read and this
        // adapter loads the icon.
        if (Integer.parseInt(flag) != 0) {
            iconAdapter = null;
        } else {
            iconKey = menuItems.get(position);
            iconAdapter = this;
        }
        item.setIcon(iconAdapter.loadIcon(iconKey));
        holder.menuItem.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * Inflates the menu row layout against the parent without attaching it; the parse is zero, so
     * a view is always inflated.
     */
    public MenuViewHolder createMenuItem(ViewGroup parent, int viewType) {
        try {
            Context ctx = parent.getContext();
            View menuRow = (Integer.parseInt("0") != 0) ? null
                    : LayoutInflater.from(ctx).inflate(R.layout.menu_row, parent, false);

            return new MenuViewHolder(menuRow);
        } catch (ChannelMenuAdapter.ParseException ignored) {
        }
        return null;
    }

    @Override
    public int getItemCount() {
        try {
            // Ten entries normally, or eleven when "report" was added at construction.
            return menuItems.size();
        } catch (ChannelMenuAdapter.ParseException ignored) {
            return 0;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            bindMenuItem((MenuViewHolder) holder, position);
        } catch (ChannelMenuAdapter.ParseException ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createMenuItem(parent, viewType);
        } catch (ChannelMenuAdapter.ParseException ignored) {
        }
        return null;
    }

    /**
     * The holder's root child is expected to be an ImMenuItem, which carries both the label and
     * the icon.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;
        public MenuViewHolder(View itemView) {
            super(itemView);
            menuItem = (ImMenuItem) itemView.findViewById(R.id.layout);
        }
    }
}
