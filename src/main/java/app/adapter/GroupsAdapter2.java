/*
 * Lists channel group names in a RecyclerView and turns focus, clicks and long presses on a row
 * into group searches on the shared ItemViewModel. Focus changes are debounced on one Handler:
 * focusing a group other than the current one cancels all pending posts and selects that group
 * after 400 ms, updating currentGroup. Clicks post a search after 300 ms without updating it. A
 * long press opens a popup whose Hide item adds the group to the activity's hidden list, saves it
 * and reloads channel data. removeGroups and setCurrentGroup let callers change the list and the
 * current group.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import app.backup.DataExporter;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter2 extends RecyclerView.Adapter {
    /**
     * Working copy of the constructor list; removeGroups edits only this copy, so the caller's
     * list is untouched.
     */
    private final List<String> groups;
    private final List<String> originalGroups;
    private final List<String> allGroups;
    private final ItemViewModel presenter;
    private int selectedIndex = 0;
    private Handler handler;
    private Context context;
    private PlayerActivity2 activity;
    /**
     * Group last chosen by focus or setCurrentGroup; it starts as presenter.name and must not be
     * null, because equals is called on it.
     */
    private String currentGroup;

    public GroupsAdapter2(List<String> groups, List<String> allGroups, ItemViewModel presenter,
                          Context context, PlayerActivity2 activity) {
        this.groups = new ArrayList<>(groups);
        this.originalGroups = new ArrayList<>(groups);
        this.allGroups = allGroups;
        this.context = context;
        this.activity = activity;
        // A no-argument Handler binds to the calling thread's Looper, so the adapter must be built
        // on a thread that has one, where the delayed searches then run.
        this.handler = new Handler();
        this.presenter = presenter;
        currentGroup = presenter.name;
    }

    private static void ignoreFocus(View view, boolean hasFocus) {
    }

    /**
     * Records the group before searching, so focusing the same row again schedules nothing.
     */
    private void selectGroup(String groupName) {
        try {
            currentGroup = groupName;
            presenter.search(groupName);

        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    private void onFocusChanged(String name, View view, boolean hasFocus) {
        if (hasFocus && !currentGroup.equals(name)) {
            // Moving focus quickly across rows cancels each earlier post, so only a group that
            // keeps focus for 400 ms is searched.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> selectGroup(name), 400);
        }
    }

    private void applyGroup(String name) {
        try {
            // Searches without updating currentGroup, so a later focus on the same group still
            // schedules a search.
            presenter.search(name);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    private void scheduleCommit(String name, View view) {

        try {
            // Clicks do not cancel one another, so two quick clicks run two searches, but a focus
            // change before they fire clears them through removeCallbacksAndMessages.
            handler.postDelayed(() -> applyGroup(name), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void commitGroupNow(String name) {
        try {
            presenter.search(name);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * The same delayed search, for clicks on the name text rather than on the row.
     */
    private void scheduleClick(String name, View view) {

        try {
            handler.postDelayed(() -> commitGroupNow(name), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares the item title with the literal "Hide"; any other item does nothing but is still
     * reported as handled.
     */
    private boolean onHideMenuItem(String name, MenuItem menuItem) {
        try {
            if (menuItem.getTitle().equals("Hide")) {
                // When PlayerActivity2.allowPurchases is set, hiding is refused with a toast.
                if (PlayerActivity2.allowPurchases) {
                    Toast.makeText(context, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Adds the name to the shared hidden list, then saves that list and reloads the
                // user's channel data.
                PlayerActivity2.groupNames.add(name);

                DataExporter.saveListToPreferences(PlayerActivity2.groupNames, PlayerActivity2.cachePrefs);
                this.activity.loadChannelData(PlayerActivity2.userId);
                // The playlist is shown again only when the view model has a selected item.
                if (presenter.selectedItem.getValue() != null) {
                    activity.showPlaylistChannels(presenter.selectedItem.getValue(), true);
                }

            }

            return true;
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    private boolean showGroupMenu(GroupsAdapter2.GroupRowHolder holder, String name, View v) {

        final PopupMenu menu = new PopupMenu(activity, holder.row);
        menu.getMenuInflater().inflate(R.menu.group_menu, menu.getMenu());

        menu.setOnMenuItemClickListener(menuItem -> onHideMenuItem(name, menuItem));

        menu.show();

        // Returns true, so the long press is reported as consumed.
        return true;
    }

    /**
     * The listeners keep this bind's name, so each row acts on the group it was last bound to.
     */
    public void bindRow(GroupsAdapter2.GroupRowHolder holder, int position) {
        String name = groups.get(position);
        holder.row.setOnFocusChangeListener((view, hasFocus) -> ignoreFocus(view, hasFocus));

        holder.name.setText(groups.get(position));

        // A view holds one focus listener, so this one replaces the one set above.
        holder.row.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(name, v, hasFocus));

        holder.row.setOnClickListener(v -> scheduleCommit(name, v));

        holder.name.setOnClickListener(v -> scheduleClick(name, v));

        holder.row.setOnLongClickListener(v -> showGroupMenu(holder, name, v));

    }

    public GroupsAdapter2.GroupRowHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.group_row, parent, false);
        return new GroupsAdapter2.GroupRowHolder(view);
    }

    /**
     * The index is found before removal, so the right row is notified; names not in the list are
     * skipped, and for a duplicate name only the first occurrence is removed.
     */
    public void removeGroups(List<String> last) {
        for (String group : last) {
            int index = groups.indexOf(group);
            groups.remove(group);
            if (index >= 0) {
                notifyItemRemoved(index);
            }
        }
    }

    public void setCurrentGroup(String group) {
        // Every row is bound again only when the group actually changes.
        if (!currentGroup.equals(group)) {
            currentGroup = group;
            notifyDataSetChanged();

        }
    }

    @Override
    public int getItemCount() {
        try {
            return groups.size();
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((GroupsAdapter2.GroupRowHolder) holder, position);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The casts require group_row to contain a TextView with id name and a LinearLayout with id
     * groupRowLayout.
     */
    public static class GroupRowHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public LinearLayout row;

        public GroupRowHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            row = (LinearLayout) itemView.findViewById(R.id.groupRowLayout);
        }
    }
}
