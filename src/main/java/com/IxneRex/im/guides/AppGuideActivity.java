/*
 * Screen whose onCreate sets the activity_app_guide layout, creates an AppOnboardingFragment, and
 * passes it with the tv_frame_content id to p on the object returned by X().l(), then calls h on
 * that object.
 */
package com.IxneRex.im.guides;

import android.os.Bundle;

import androidx.fragment.app.h_2;
import androidx.fragment.app.z_2;

import onboarding.AppOnboardingFragment;

import com.jrc.im.jrcrebrands.R;

public class AppGuideActivity extends h_2 {
    private AppOnboardingFragment guideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        z_2 ft = null;
        AppGuideActivity host = null;
        // parseInt of "0" is zero, so both else branches always run and ft is set before use.
        if (Integer.parseInt("0") != 0) {
        } else {
            setContentView(R.layout.activity_app_guide);
            host = this;
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            ft = host.X().l();
            guideFragment = new AppOnboardingFragment();
        }

        ft.p(R.id.tv_frame_content, guideFragment);
        ft.h();
    }
}
