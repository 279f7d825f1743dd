package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.util.views.ImVerticalList;
import com.jrc.im.jrcrebrands.R;

import app.backup.DialogUtils;
import app.player.PlayerActivity2;
import app.settings2.ButtonsSettingsAdapter;
import app.settings2.SettingsAdapter3;

/**
 * The remote buttons and the customisation settings: a dialog with the list of either (ButtonsSettingsAdapter,
 * SettingsAdapter3). A switch row sets the flag the row shows; the keys they were saved under are hidden, so they
 * hold for the run. The rows that open sub-menus (remote mapping, theme, the hidden rows 8 and 9) have no body in
 * the code: they do nothing.
 */
public class KeyBindings {
    private final PlayerActivity2 activity;
    private final SharedPreferences prefs;
    private final PlayerController controller;
    private Dialog dialog;

    public KeyBindings(PlayerActivity2 activity, SharedPreferences prefs, PlayerController controller) {
        this.activity = activity;
        this.prefs = prefs;
        this.controller = controller;
    }

    // The remote buttons list; the menu's row at returnRow gets the focus back when it closes.
    public void showButtons(int returnRow) {
        show(new ButtonsSettingsAdapter(this, prefs, activity), returnRow);
    }

    // The customisation list.
    public void showCustomization(int returnRow) {
        show(new SettingsAdapter3(this, prefs, activity), returnRow);
    }

    private void show(RecyclerView.Adapter adapter, int returnRow) {
        dialog = DialogUtils.createDialog(activity, false);
        ImVerticalList list = new ImVerticalList(activity);
        list.setId(R.id.verticalList);
        list.setBackgroundColor(0xE6101010);
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels / 2,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> controller.restoreFocus(returnRow));
        dialog.show();
        list.setSelectedPosition(0);
        list.requestFocus();
    }

    public void onMapButtonsClick(boolean fromPlayer) {
    }

    public void onSecondButtonClick(boolean fromPlayer) {
    }

    public void onThirdButtonClick() {
    }

    public void onSwitchToggled(ButtonsSettingsAdapter adapter, boolean checked, int position) {
        if (position == 3) {
            PlayerActivity2.enableDownloads = checked;
        } else if (position == 4) {
            PlayerActivity2.channelGridOpen = checked;
        } else if (position == 5) {
            PlayerActivity2.isLoading = checked;
        } else if (position == 6) {
            PlayerActivity2.populateEpg = checked;
        }
        adapter.notifyItemChanged(position);
    }

    public void onRowFocused(ButtonsSettingsAdapter adapter, int position) {
    }

    public void openRowZeroOptions() {
    }

    public void openRowEightOptions() {
    }

    public void openRowNineOptions() {
    }

    public void openThemeSettings() {
    }

    // The customisation switches: each row's flag (as SettingsAdapter3 reads it back).
    public void onSwitchChanged(SettingsAdapter3 adapter, boolean checked, int position) {
        switch (position) {
            case 1: PlayerActivity2.alertMessage = checked; break;
            case 4: PlayerActivity2.autoStart = checked; break;
            case 5: PlayerActivity2.enableKids = checked; break;
            case 6: PlayerActivity2.isCastAvailable = checked; break;
            case 7: PlayerActivity2.alwaysOnClock = checked; break;
            case 10: PlayerActivity2.enableCaptions = checked; break;
            case 11: PlayerActivity2.enableGeoBlock = checked; break;
            case 12: PlayerActivity2.isAdultFilterOn = checked; break;
            case 13: PlayerActivity2.enableCollections = checked; break;
            case 14: PlayerActivity2.enableShare = checked; break;
            case 15: PlayerActivity2.darkMode = checked; break;
            case 16: PlayerActivity2.isPaused2 = checked; break;
        }
        adapter.notifyItemChanged(position);
    }

    public void onRowFocused(SettingsAdapter3 adapter, int position) {
    }
}
