/*
 * Lists the configured media sources, one ImMenuItem row per UserSession, each with a nickname
 * line and a type line. Tapping a row opens a popup menu anchored on that row and inflated from
 * the source menu resource. The chosen entry is matched by its title and routed to the
 * ServerActionHandler, which either removes the source by position or refreshes that session.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.VodSourceAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import app.vod.UserSession;

import java.util.ArrayList;
import java.util.List;

import listeners.ServerActionHandler;

import tv.implayer.styles.ImMenuItem;

public class VodSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserSession> sources = new ArrayList<>();
    private final Context context;
    private final ServerActionHandler manager;

    public VodSourceAdapter(List<UserSession> sources, Context context, ServerActionHandler manager) {
        this.sources = sources;
        this.context = context;
        this.manager = manager;
    }

    private void showPopupMenu(VodSourceAdapter.SourceViewHolder holder, int position, UserSession session, View v) {
        // Create a PopupMenu
        PopupMenu popupMenu = new PopupMenu(context, holder.menuItem);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.source_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(position, session, item));
        popupMenu.show();
    }

    /**
     * Entries are matched by their exact title text, "Delete" and "Force Update". Any other entry
     * does nothing, yet returning true still marks the click as handled.
     */
    private boolean onMenuItemSelected(int position, UserSession session, MenuItem item) {
        if (item.getTitle().equals("Delete")) {
            manager.onRemoveSource(position);
        } else if (item.getTitle().equals("Force Update")) {
            manager.onRefreshSource(session);
        }

        return true;
    }

    /**
     * The type line checks isVerified first and then isSubscribed, so a session with both flags
     * gets the first label and one with neither gets the third.
     */
    public void bindRow(VodSourceAdapter.SourceViewHolder holder, int position) {
        UserSession source = sources.get(position);
        // The nickname line shows the value returned by getAvatarUrl.
        holder.menuItem.setTextView("Nickname: " + source.getAvatarUrl());
        if (source.isVerified()) {
            holder.menuItem.setSubTitle("Type: Plex");
        } else if (source.isSubscribed()) {
            holder.menuItem.setSubTitle("Type: Emby");
        } else {
            holder.menuItem.setSubTitle("Type: Xtream Codes API");
        }

        // The position and session are captured at bind time, so a removal request reports the
        // index this row had when it was last bound.
        holder.menuItem.setOnClickListener(v -> showPopupMenu(holder, position, source, v));
    }

    /**
     * Uses the same settings sub-row layout as the subtitle list, and viewType is ignored.
     */
    public VodSourceAdapter.SourceViewHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View xRow = LayoutInflater.from(context).inflate(R.layout.settings_sub_layout, parent, false);
        return new VodSourceAdapter.SourceViewHolder(xRow);
    }

    @Override
    public int getItemCount() {
        try {
            return sources.size();
        } catch (VodSourceAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((VodSourceAdapter.SourceViewHolder) holder, position);
        } catch (VodSourceAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (VodSourceAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * An inner holder that wraps the row's ImMenuItem, found by id.
     */
    public class SourceViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public SourceViewHolder(View v) {
            super(v);
            menuItem = v.findViewById(R.id.layout);
        }
    }
}
