/*
 * Lists channel group names in a RecyclerView and highlights the selected one. A tap, or focus
 * resting on a row for 300 ms while PlayerActivity2.enableAutoPlay is on, passes the name to the
 * ItemViewModel's search and rebinds all rows so the highlight moves. A long press opens a menu
 * whose Hide item adds the name to PlayerActivity2.groupNames, saves that list, and has the host
 * activity reload its channels.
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

import com.IxneRex.im.adapter.GroupAdapterException;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import java.util.ArrayList;
import java.util.List;

import app.backup.DataExporter;

public class GroupAdapter extends RecyclerView.Adapter {

    /**
     * This is a copy of the caller's list, so removeGroups shrinks this adapter's rows without
     * changing the list it was built from.
     */
    private final List<String> groups;
    private final List<String> hiddenGroups;
    private final Context context;
    private final PlayerActivity2 host;
    private String selectedGroup = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * construction must happen on a thread with a Looper, such as the main thread.
     */
    private Handler handler;
    private ItemViewModel settings;
    /**
     * Holds the position of the selected group and is updated whenever that group's row is bound.
     */
    private int selectedPosition = 0;


    public GroupAdapter(List<String> list, List<String> list2, ItemViewModel itemViewModel, Context context2, PlayerActivity2 playerActivity2) {
        this.groups = new ArrayList(list);
        this.settings = itemViewModel;
        this.selectedGroup = itemViewModel.name;
        this.context = context2;
        this.hiddenGroups = list2;
        this.host = playerActivity2;
        this.handler = new Handler();
    }

    /**
     * Runs the model's search before recording the group as selected. Every row is then rebound
     * because both the old and the new highlighted rows change colour.
     */
    private void selectGroup(String str) {
        try {
            this.settings.search(str);
            this.selectedGroup = str;
            notifyDataSetChanged();
        } catch (GroupAdapterException e) {
        }
    }

    /**
     * When the selected group's row gains focus its text turns white, and when focus leaves it
     * goes back to focused_button. Focusing another group with auto-play on clears all pending
     * callbacks on the handler and schedules selectGroup after 300 ms. Moving quickly across A, B
     * and C therefore selects only C, the row where focus stays.
     */
    private void onGroupFocusChange(GroupViewHolder groupViewHolder, String str, View view, boolean z) {
        groupViewHolder.groupName.setSelected(z);
        if (z) {
            if (this.selectedGroup.equals(str)) {
                groupViewHolder.groupName.setTextColor(this.context.getResources().getColor(android.R.color.white));
            }
            if (!this.selectedGroup.equals(str) && PlayerActivity2.enableAutoPlay) {
                Handler handler2 = null;
                if (Integer.parseInt("0") == 0) {
                    this.handler.removeCallbacksAndMessages((Object) null);
                    handler2 = this.handler;
                }
                handler2.postDelayed(() -> {
                    selectGroup(str);
                }, 300);
            }
        } else if (this.selectedGroup.equals(str)) {
            groupViewHolder.groupName.setTextColor(this.context.getResources().getColor(R.color.focused_button));
        }
    }

    /**
     * Taps on the row and on the name select the group at once, with no delay and regardless of
     * enableAutoPlay.
     */
    private void onGroupClick(String str, View view) {
        try {
            this.settings.search(str);
            this.selectedGroup = str;
            notifyDataSetChanged();
        } catch (GroupAdapterException e) {
        }
    }

    private void onGroupNameClick(String str, View view) {
        try {
            this.settings.search(str);
            this.selectedGroup = str;
            notifyDataSetChanged();
        } catch (GroupAdapterException e) {
        }
    }

    /**
     * Only the Hide item has any effect, and true is returned for every item. If
     * PlayerActivity2.allowPurchases is set, a toast appears and nothing is hidden. Otherwise the
     * name is added, the list is saved to cachePrefs, and the host reloads channels for
     * PlayerActivity2.userId. The playlist channels are redrawn only when the model has a selected
     * item.
     */
    private boolean onHideMenuItem(String str, MenuItem menuItem) {
        GroupAdapter groupAdapter;
        if (menuItem.getTitle().equals("Hide")) {
            if (PlayerActivity2.allowPurchases) {
                Toast.makeText(this.context, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                return true;
            }
            PlayerActivity2.groupNames.add(str);
            if (Integer.parseInt("0") != 0) {
                groupAdapter = null;
            } else {
                DataExporter.saveListToPreferences(PlayerActivity2.groupNames, PlayerActivity2.cachePrefs);
                groupAdapter = this;
            }
            groupAdapter.host.loadChannelData(PlayerActivity2.userId);
            if (this.settings.selectedItem.getValue() == null) {
                return true;
            }
            this.host.showPlaylistChannels(this.settings.selectedItem.getValue(), true);
        }
        return true;
    }

    private boolean showGroupMenu(GroupViewHolder groupViewHolder, String str, View view) {
        // The popup is anchored to the row layout.
        PopupMenu popupMenu = new PopupMenu(this.context, groupViewHolder.rowLayout);
        popupMenu.getMenuInflater().inflate(R.menu.group_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            return onHideMenuItem(str, menuItem);
        });
        popupMenu.show();
        // Returning true reports the long click as consumed.
        return true;
    }

    /**
     * Runs the same Hide steps as onHideMenuItem, for the menu opened by a long press on the group
     * name.
     */
    private boolean onHideMenuItemSecondary(String str, MenuItem menuItem) {
        GroupAdapter groupAdapter;
        if (menuItem.getTitle().equals("Hide")) {
            if (PlayerActivity2.allowPurchases) {
                Toast.makeText(this.context, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                return true;
            }
            PlayerActivity2.groupNames.add(str);
            if (Integer.parseInt("0") != 0) {
                groupAdapter = null;
            } else {
                DataExporter.saveListToPreferences(PlayerActivity2.groupNames, PlayerActivity2.cachePrefs);
                groupAdapter = this;
            }
            groupAdapter.host.loadChannelData(PlayerActivity2.userId);
            if (this.settings.selectedItem.getValue() == null) {
                return true;
            }
            this.host.showPlaylistChannels(this.settings.selectedItem.getValue(), true);
        }
        return true;
    }

    private boolean showGroupMenuFromName(GroupViewHolder groupViewHolder, String str, View view) {
        PopupMenu popupMenu = new PopupMenu(this.context, groupViewHolder.rowLayout);
        popupMenu.getMenuInflater().inflate(R.menu.group_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            return onHideMenuItemSecondary(str, menuItem);
        });
        popupMenu.show();
        return true;
    }

    /**
     * Colours the row on both branches because holders are recycled, and records the selected
     * row's position. The listeners capture the name str rather than the position, so a later tap
     * acts on the group bound here.
     */
    public void bindGroup(GroupViewHolder groupViewHolder, int i) {
        GroupAdapter groupAdapter;
        String str = groups.get(i);
        if (this.selectedGroup.equals(str)) {
            if (Integer.parseInt("0") != 0) {
                groupAdapter = null;
            } else {
                groupViewHolder.groupName.setTextColor(this.context.getResources().getColor(R.color.focused_button));
                groupAdapter = this;
            }
            groupAdapter.selectedPosition = i;
        } else {
            groupViewHolder.groupName.setTextColor(this.context.getResources().getColor(android.R.color.white));
        }
        groupViewHolder.groupName.setText(groups.get(i));
        groupViewHolder.rowLayout.setOnFocusChangeListener((view, z) -> {
            onGroupFocusChange(groupViewHolder, str, view, z);
        });
        groupViewHolder.rowLayout.setOnClickListener(view -> {
            onGroupClick(str, view);
        });
        groupViewHolder.groupName.setOnClickListener(view2 -> {
            onGroupNameClick(str, view2);
        });
        groupViewHolder.rowLayout.setOnLongClickListener(view3 -> {
            return showGroupMenu(groupViewHolder, str, view3);
        });
        groupViewHolder.groupName.setOnLongClickListener(view4 -> {
            return showGroupMenuFromName(groupViewHolder, str, view4);
        });
    }

    public GroupViewHolder createGroupView(ViewGroup viewGroup, int i) {
        View view = null;
        Context context2 = viewGroup.getContext();
        if (Integer.parseInt("0") == 0) {
            view = LayoutInflater.from(context2).inflate(R.layout.group_row, viewGroup, false);
        }
        return new GroupViewHolder(view);
    }

    /**
     * Finds each name's index before removing it, so notifyItemRemoved gets the position the row
     * held at that moment. With groups A, B, C and input A, C: A is at 0, leaving B, C; then C is
     * at 1, leaving B. A name not in the list gives -1 and sends no notification.
     */
    public void removeGroups(List<String> list) {
        for (String str : list) {
            int indexOf = Integer.parseInt("0") != 0 ? 1 : this.groups.indexOf(str);
            this.groups.remove(str);
            if (indexOf >= 0) {
                notifyItemRemoved(indexOf);
            }
        }
    }

    /**
     * Skips the full rebind when the group is already selected.
     */
    public void setSelectedGroup(String str) {
        if (!this.selectedGroup.equals(str)) {
            this.selectedGroup = str;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 if reading the size throws GroupAdapterException.
     */
    @Override
    public int getItemCount() {
        try {
            return this.groups.size();
        } catch (GroupAdapterException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindGroup((GroupViewHolder) viewHolder, i);
        } catch (GroupAdapterException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createGroupView(viewGroup, i);
        } catch (GroupAdapterException e) {
            return null;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public LinearLayout rowLayout;

        public GroupViewHolder(View view) {
            super(view);
            this.groupName = (TextView) view.findViewById(R.id.name);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.groupRowLayout);
        }

    }
}
