package com.IxneRex.im.guides;

import android.os.Bundle;

import androidx.fragment.app.h_2;
import androidx.fragment.app.z_2;

import onboarding.RecordingOnboardingFragment;

import com.jrc.im.jrcrebrands.R;

public class RecordingGuideActivity extends h_2 {

    // The guide fragment shown by this activity.
    private RecordingOnboardingFragment guideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        z_2 ft = null;
        RecordingGuideActivity host = null;
        if (Integer.parseInt("0") != 0) {
        } else {
            setContentView(R.layout.activity_recording_guide);
            host = this;
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            ft = host.X().l();
            guideFragment = new RecordingOnboardingFragment();
        }

        ft.p(R.id.tv_frame_content, guideFragment);
        ft.h();
    }
}
