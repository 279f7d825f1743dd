/*
 * Shows the recording guide: onCreate sets the activity_recording_guide layout, then puts a new
 * OnboardingFragment into the tv_frame_content container with a committed fragment transaction.
 */
package com.IxneRex.im.guides;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.onboarding.OnboardingFragment;

import com.jrc.im.jrcrebrands.R;

public class RecordingGuideActivity extends FragmentActivity {

    // The guide fragment shown by this activity.
    private OnboardingFragment guideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction ft = null;
        RecordingGuideActivity host = null;
        // Integer.parseInt of "0" is zero, so each else branch runs and ft is never null when
        // replace is called.
        if (Integer.parseInt("0") != 0) {
        } else {
            setContentView(R.layout.activity_recording_guide);
            host = this;
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            ft = host.getSupportFragmentManager().beginTransaction();
            guideFragment = new OnboardingFragment();
        }

        ft.replace(R.id.tv_frame_content, guideFragment);
        ft.commit();
    }
}
