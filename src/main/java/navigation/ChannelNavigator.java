package navigation;

import java.util.List;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

// The arrows beside the group name of the live TV channel list (touch screens): they show the channels of the group
// before or after the one shown, passing over the hidden groups.
public class ChannelNavigator {

    // skipped: how many hidden groups were passed over so far; it stops once every group was tried.
    public static void navigatePrevious(ItemViewModel viewModel, PlayerActivity2 activity, List<String> hiddenGroups, List<String> groups, int skipped) {
        step(viewModel, hiddenGroups, groups, -1, skipped);
    }

    public static void navigateNext(PlayerActivity2 activity) {
        step(activity.viewModel, PlayerActivity2.groupNames, PlayerActivity2.channelNames2, 1, 0);
    }

    private static void step(ItemViewModel viewModel, List<String> hiddenGroups, List<String> groups, int direction, int skipped) {
        if (groups.isEmpty() || skipped >= groups.size()) {
            return;
        }
        int index = groups.indexOf(viewModel.name);
        if (index < 0 && direction < 0) {
            index = groups.size();
        }
        String group = groups.get((index + direction + groups.size()) % groups.size());
        viewModel.name = group;
        if (hiddenGroups.contains(group)) {
            step(viewModel, hiddenGroups, groups, direction, skipped + 1);
            return;
        }
        viewModel.search(group);
    }
}
