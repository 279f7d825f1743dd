package app.player;

import android.view.View;

import app.adapter.MenuAdapter;

// The player's control menu (MenuAdapter) tells it the control chosen (its key) and the view the menu opened from;
// maintenanceMode puts the "report channel" entry first.
public abstract class ControlInvoker {
    public static Boolean maintenanceMode;

    public abstract void onControlAction(MenuAdapter adapter, String key, View anchor);
}
