package com.IxneRex.im.vod;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jrc.im.jrcrebrands.R;

// The live TV screen's direction to the movies screen.
public class VodSource {
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_liveTvFragment_to_moviesFragment);
    }
}
