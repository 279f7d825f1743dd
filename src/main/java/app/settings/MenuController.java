package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

import app.player.PlayerActivity2;
import app.settings2.AndroidTvSettingsAdapter;
import app.settings2.MainMenuAdapter;
import model.Playlist;

// The home's main menu: its entries, what each opens, and the rows of the settings menus built on it.
public class MenuController {
    // The entries, one per icon of MainMenuAdapter.
    private static final int[] ENTRIES = {R.string.menu_live_tv, R.string.menu_vod, R.string.menu_tv_series,
            R.string.menu_catchup, R.string.menu_record, R.string.menu_schedule, R.string.menu_multi,
            R.string.menu_sleep, R.string.menu_wifi, R.string.menu_provider_code, R.string.menu_close};

    // The two sources of the menu; while both are set one entry reads otherwise (MainMenuAdapter). Nothing sets them yet.
    public Playlist primarySource;
    public Playlist secondarySource;

    private final PlayerActivity2 activity;
    private final RecyclerView menuList;
    private final List<String> items = new ArrayList<>();
    private int selectedRow;

    public MenuController(PlayerActivity2 activity) {
        this.activity = activity;
        this.menuList = activity.findViewById(R.id.mainMenu);
        menuList.setLayoutManager(new LinearLayoutManager(activity));
    }

    // Shows the menu (built at the first call) with the entry chosen last focused.
    public void showMainMenu() {
        if (menuList.getAdapter() == null) {
            for (int entry : ENTRIES) {
                items.add(activity.getString(entry));
            }
            menuList.setAdapter(new MainMenuAdapter(items, this, activity));
        }
        menuList.setVisibility(View.VISIBLE);
        menuList.post(() -> restoreFocus(selectedRow));
    }

    public void onMenuItemSelected(String label) {
        selectedRow = items.indexOf(label);
        if (label.equals(activity.getString(R.string.menu_close))) {
            activity.finish();
        } else if (label.equals(activity.getString(R.string.menu_wifi))) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (label.equals(activity.getString(R.string.menu_live_tv))) {
            openScreen(R.id.liveTvFragment);
        } else if (label.equals(activity.getString(R.string.menu_vod)) || label.equals(activity.getString(R.string.menu_tv_series))) {
            Bundle args = new Bundle();
            args.putBoolean("series", label.equals(activity.getString(R.string.menu_tv_series)));
            openScreen(R.id.moviesFragment, args);
        } else if (label.equals(activity.getString(R.string.menu_catchup)) || label.equals(activity.getString(R.string.menu_record))) {
            openScreen(R.id.recordingsRemindersFragment);
        } else if (label.equals(activity.getString(R.string.menu_schedule))) {
            openScreen(R.id.sportsFragment);
        } else {
            notAvailable();
        }
    }

    // Opens a screen of the navigation graph in place of the menu, when its fragment is in the build.
    public void openScreen(int destination) {
        openScreen(destination, null);
    }

    // The same with the destination's arguments.
    public void openScreen(int destination, Bundle args) {
        NavDestination node = activity.playerController2.getGraph().findNode(destination);
        try {
            Class.forName(((FragmentNavigator.Destination) node).getClassName());
        } catch (ClassNotFoundException e) {
            notAvailable();
            return;
        }
        menuList.setVisibility(View.GONE);
        activity.playerController2.navigate(destination, args);
    }

    private void notAvailable() {
        Toast.makeText(activity, R.string.not_available_yet, Toast.LENGTH_SHORT).show();
    }

    // Focuses the menu's row at that position (a settings dialog that closes gives its own row back).
    public void restoreFocus(int position) {
        menuList.setVisibility(View.VISIBLE);
        RecyclerView.ViewHolder holder = menuList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.findViewById(R.id.layout).requestFocus();
        }
    }

    // The settings menu's sections: their dialogs are not in the build yet.
    public void onSettingsItemSelected(String label) {
        notAvailable();
    }

    // The Android TV settings: rows 0 and 1 are switches, row 2 a button whose label and job are hidden.
    public void onButtonClick(AndroidTvSettingsAdapter adapter) {
        notAvailable();
    }

    public void onSwitchToggled(AndroidTvSettingsAdapter adapter, boolean checked, int position) {
        if (position == 0) {
            PlayerActivity2.autoStartPlayback = checked;
        } else if (position == 1) {
            PlayerActivity2.isAutoPlay = checked;
        }
        adapter.notifyItemChanged(position);
    }

    // The rows show their own text; nothing else follows the focus.
    public void onRowFocused(AndroidTvSettingsAdapter adapter, int position) {
    }
}
