/*
 * Shows playlist groups as a list of settings buttons and lets the user pick one or refresh its
 * source. Tapping a row pins that group in the ItemViewModel, records its name in selectedGroup
 * and rebinds every row so only buttons with that name look selected. A long press opens a popup
 * menu; its update entry passes the group to the shared PlaybackController, and the controller
 * method depends on the group's source type. setFilter stores a name that bindGroup compares
 * against each group to set the button status, so selectedGroup and filter are the state every
 * bind reads.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.adapters.GroupPlaylistAdapter$Exception;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import app.playlists.PlaybackController;

import model.Playlist;

import app.vod.UserSession;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImSettingsButton;

import java.util.List;

public class PlaylistGroupAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so outside edits to this list show only after a notify call.
     */
    private final List<Playlist> groups;
    private final PlayerActivity2 activity;
    private Playlist firstGroup;
    private ItemViewModel dataSource;
    /**
     * Rows are matched by name, not by position, so two groups with the same name would both show
     * as selected.
     */
    private String selectedGroup = "";
    /**
     * Compared with each group name in bindGroup; starts empty and changes only through setFilter.
     */
    private String filter = "";

    public PlaylistGroupAdapter(List<Playlist> groups, ItemViewModel dataSource, PlayerActivity2 activity) {

        this.groups = groups;
        this.activity = activity;
        try {
            // Reads the pinned item's current value once, so a group pinned before the adapter is
            // built starts out highlighted.
            firstGroup = dataSource.getPinnedItem().getValue();
            if (firstGroup != null) {
                this.selectedGroup = firstGroup.getName();
            }
            this.dataSource = dataSource;
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return groups.size();
        } catch (GroupPlaylistAdapter$Exception e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        try {
            // All rows share one layout, so the view type is passed along but never changes the
            // result.
            return createGroup(parent, i);
        } catch (GroupPlaylistAdapter$Exception e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindGroup((GroupViewHolder) holder, i);
        } catch (GroupPlaylistAdapter$Exception e) {

        }
    }

    /**
     * Only a matching menu title starts the source update. Every click returns true, which consumes it.
     * While the controller is busy, a long toast is shown and nothing is updated.
     */
    private boolean onMenuItemClick(int position, MenuItem item) {
        CharSequence title = item.getTitle();
        int titleSeed = StringDecoder.seed();
        if (title.equals(StringDecoder.decode(titleSeed * 3 % titleSeed != 0 ? StringDecoder.decode("=4f.5k\"$u", 42, 94) : "S4s$hsL/!j%r", 70, 162))) {
            try {
                if (PlaybackController.getInstance(activity).updating) {
                    int messageSeed = StringDecoder.seed();
                    Toast.makeText(activity,
                            StringDecoder.decode(messageSeed * 4 % messageSeed == 0
                                    ? "Cbx\"&v`o/#;'/fdfg*!ajjp?+rg}bp6d\"zyq73-|nv5<3+!vfy&'!ilb{~e(g{p72j*qjbgra"
                                    : FirebaseInstanceId$1.b(65, "\u001e 4t:;4.c.&><r1=(~evfz~<3uqym\"Gi~j~}y6=\u00a0c6,%!7"),
                                    19, 25 + (Integer.parseInt("0") != 0 ? 1 : 267)), 1).show();
                } else {
                    // Checks run in a fixed order: Xtream API, Stalker, single URL not imported,
                    // single URL imported, then everything else (M3U).
                    if (groups.get(position).getApi()) {
                        // Non-imported single-URL groups reach this same update method through the
                        // third branch below.
                        PlaybackController.getInstance(activity).updateXcPlaylist(groups.get(position), null, dataSource, activity.realm);
                    } else if (groups.get(position).isStalker()) {
                        PlaybackController.getInstance(activity).updateStalkerPlaylist(groups.get(position), null, dataSource, activity.realm);
                    } else if (groups.get(position).isSingleUrl() && !groups.get(position).isImported()) {
                        PlaybackController.getInstance(activity).updateXcPlaylist(groups.get(position), null, dataSource, activity.realm);
                    } else if (groups.get(position).isSingleUrl() && groups.get(position).isImported()) {
                        // For an imported single-URL group, the update runs for the first session
                        // whose getAvatarUrl equals the group name. If no session matches, nothing
                        // is updated.
                        for (final UserSession program : PlayerActivity2.playlist) {
                            if (program.getAvatarUrl().equals(groups.get(position).getName())) {
                                PlaybackController.getInstance(activity).updateXcPlaylist(groups.get(position), null, dataSource, activity.realm);
                                break;
                            }
                        }
                    } else {
                        PlaybackController.getInstance(activity).updateM3uPlaylist(groups.get(position), null, dataSource, activity.realm);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Returning true consumes the long press, so the button's click listener does not also select
     * the group.
     */
    private boolean showPopupMenu(GroupViewHolder vh, int position, View v) {
        PopupMenu popup = new PopupMenu(activity,  vh.button);
        (Integer.parseInt("0") != 0 ? null : popup.getMenuInflater()).inflate(R.menu.source_update_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(menuItem -> {
            // Uses the position captured when the row was bound, not the holder's current adapter
            // position.
            return onMenuItemClick(position, menuItem);
        });
        popup.show();

        return true;
    }

    private void onGroupClick(int position, View v) {
        // The group is pinned in the view model before selectedGroup changes, and
        // notifyDataSetChanged then rebinds every row so the previously selected button is
        // cleared.
        dataSource.loadPinnedItem((Integer.parseInt("0") != 0 ? null : groups.get(position)).getName());
        selectedGroup = groups.get((Integer.parseInt("0") != 0 ? 1 : position)).getName();
        notifyDataSetChanged();
    }

    public void bindGroup(GroupViewHolder vh, int position) {
        vh.button.setText(groups.get(position).getName());

        try {
            if (selectedGroup.equals(groups.get(position).getName())) {
                vh.button.setButtonSelected(true);
            } else {
                vh.button.setButtonSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are set again on every bind, replacing those from the group the recycled
        // holder showed before.
        vh.button.setOnLongClickListener(view -> {
            return showPopupMenu(vh, position, view);
        });

        vh.button.setOnClickListener((Integer.parseInt("0") != 0 ? null : (view -> {
            onGroupClick(position, view);
        })));

        // Passes whether this group's name equals the current filter, plus the group's
        // last-updated value and URL, to the button.
        vh.button.setStatus((Integer.parseInt("0") != 0 ? null : groups).get(position).getName().equals((Integer.parseInt("0") != 0 ? null : (!(Integer.parseInt("0") != 0) ? this : null)).filter), (Integer.parseInt("0") != 0 ? null : groups.get(position)).getLastUpdated(), (Integer.parseInt("0") != 0 ? null : groups).get((Integer.parseInt("0") != 0 ? 1 : position)).getUrl());
    }

    public GroupViewHolder createGroup(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groups_playlist_row, parent, false);
        return new GroupViewHolder(view);
    }

    public void setFilter(String filter) {
        try {
            this.filter = filter;
            // Any row's status may depend on the new filter, so the whole list is rebound.
            notifyDataSetChanged();
        } catch (GroupPlaylistAdapter$Exception e) {

        }
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter that created it.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public ImSettingsButton button;

        public GroupViewHolder(View view) {
            super(view);
            this.button = view.findViewById(R.id.button);
        }
    }


}
