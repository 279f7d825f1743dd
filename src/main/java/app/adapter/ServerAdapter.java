/*
 * Lists found media servers as rows showing each server's name and whether its address is local or
 * public. While binding, it compares each server with the saved sessions to decide whether it is
 * already stored. Clicking a row opens a popup menu whose "Add" entry either reports a duplicate
 * in a toast or passes the server to the handler for adding. The "Check Server" entry passes the
 * server to the handler for inspection.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.PlexSourceAdapter;
import com.jrc.im.jrcrebrands.R;

import app.vod.SearchResult;
import app.vod.UserSession;

import java.util.ArrayList;
import java.util.List;

import listeners.ServerActionHandler;

import tv.implayer.styles.ImMenuItem;

public class ServerAdapter extends RecyclerView.Adapter {
    /**
     * Servers to display, one row per element, in list order.
     */
    private List<SearchResult> servers = new ArrayList<>();
    /**
     * Already stored sessions, used only to detect whether a listed server is a duplicate.
     */
    private List<UserSession> savedServers = new ArrayList<>();
    private final Context context;
    private final ServerActionHandler serverActions;

    public ServerAdapter(List<SearchResult> servers, List<UserSession> savedServers, Context context, ServerActionHandler serverActions) {
        this.servers = servers;
        this.context = context;
        this.savedServers = savedServers;
        this.serverActions = serverActions;
    }

    /**
     * Dispatches by the item's exact title text; titles other than "Add" and "Check Server" do
     * nothing, and every selection is reported as handled by returning true.
     */
    private boolean onPopupItemSelected(final boolean isSaved, final SearchResult server, final MenuItem item) {
        if (item.getTitle().equals("Add")) {
            if (isSaved) {
                Toast.makeText(context, "Server with that name already exist!", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                serverActions.onAddServer(server);
            }

        } else if (item.getTitle().equals("Check Server")) {

            serverActions.onInspectServer(server);

        }
        return true;
    }

    /**
     * Anchors the popup to the row and inflates the server menu into it; the parse is zero, so the
     * menu resource is always set before inflation.
     */
    private void showPopupMenu(final ServerViewHolder holder, final boolean isSaved, final SearchResult server, View v) {
        try {
            PopupMenu popup = new PopupMenu(context, holder.serverRow);
            int parseInt = Integer.parseInt("0");
            MenuInflater inflaterInfo = null;
            int menuRes;
            if (parseInt != 0) {
                menuRes = 1;
                popup = null;
            } else {
                inflaterInfo = popup.getMenuInflater();
                menuRes = R.menu.plex_menu;
            }
            inflaterInfo.inflate(menuRes, popup.getMenu());
            PopupMenu shownPopup = popup;
            // The saved state captured here is the one computed at bind time, so a server added
            // after binding is still treated as new until the row is rebound.
            shownPopup.setOnMenuItemClickListener(item -> onPopupItemSelected(isSaved, server, item));
            shownPopup.show();
        } catch (PlexSourceAdapter.ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * Fills one server row and works out whether the server matches a saved session before wiring
     * the click that opens the popup.
     */
    public void bindServer(final ServerViewHolder holder, final int position) {
        List<SearchResult> list = servers;
        int parseInt = Integer.parseInt("0");
        LinearLayout row = null;
        SearchResult server;
        // The parse is zero, so the server at this position and the holder's row are always taken.
        if (parseInt != 0) {
            server = null;
        } else {
            server = list.get(position);
            row = holder.serverRow;
        }
        ((ImMenuItem) row).setTextView(server.getName());
        // The subtitle only tells whether the server reports itself as local; the address itself
        // is not shown.
        if (server.isLocal()) {
            ((ImMenuItem) holder.serverRow).setSubTitle("Local server IP");
        } else {
            ((ImMenuItem) holder.serverRow).setSubTitle("Public server IP");
        }
        boolean contains = false;
        // A session matches only when all five field pairs compared below are equal ignoring case;
        // the loop does not stop at the first match, but the result only records whether any
        // session matched.
        for (int i = 0; i < savedServers.size(); i++) {
            UserSession session1 = savedServers.get(i);
            if (session1.getSessionId().equalsIgnoreCase(server.getName()) && session1.getNickname().equalsIgnoreCase(server.getUsername()) && session1.getRegion().equalsIgnoreCase(server.getServer()) && session1.getCountry().equalsIgnoreCase(server.getPassword()) && session1.getTimezone().equalsIgnoreCase(server.getUrl())) {
                contains = true;
            }
        }

        // Final copies are needed so the anonymous click listener can capture them.
        final boolean isSaved = contains;
        final SearchResult server2 = server;
        holder.serverRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(holder, isSaved, server2, view);
            }
        });
    }

    /**
     * Inflates the settings sub-row layout against the parent without attaching it; the parse is
     * zero, so a view is always inflated.
     */
    public ServerViewHolder createServer(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View serverView1 = (Integer.parseInt("0") != 0) ? null
                : LayoutInflater.from(ctx).inflate(R.layout.settings_sub_layout, parent, false);
        return new ServerViewHolder(serverView1);
    }

    @Override
    public int getItemCount() {
        try {
            // The row count is the number of servers; saved sessions add no rows.
            return servers.size();
        } catch (PlexSourceAdapter.ArrayOutOfBoundsException ignored) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            bindServer((ServerViewHolder) holder, position);
        } catch (PlexSourceAdapter.ArrayOutOfBoundsException ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createServer(parent, viewType);
        } catch (PlexSourceAdapter.ArrayOutOfBoundsException ignored) {
        }
        return null;
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout serverRow;

        public ServerViewHolder(View itemView) {
            super(itemView);
            // The view with this id is also cast to ImMenuItem when binding, so it must be an
            // ImMenuItem, which is a LinearLayout.
            serverRow = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}
