package listeners;

import app.settings2.ChannelsGroupsSettingsAdapter;

// The host of the channels & groups settings list (GroupsChannelsDialog): the list's rows call it.
public interface DialogListener {

    void showGroupsManager();

    void showHiddenGroups();

    void showFavoritesEditor();

    void showPrefixes();

    void showChannelsOrder();

    void onSwitchToggled(ChannelsGroupsSettingsAdapter adapter, boolean isChecked, int position);

    void onItemSelected(ChannelsGroupsSettingsAdapter adapter, int position);
}
