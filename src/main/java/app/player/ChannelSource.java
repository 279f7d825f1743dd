package app.player;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jrc.im.jrcrebrands.R;

// The live TV screen's direction to itself: it opens live TV anew in place of the one shown (after a source change).
public class ChannelSource {
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_liveTvFragment_self);
    }
}
