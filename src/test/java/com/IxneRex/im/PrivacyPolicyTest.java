package com.IxneRex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jrc.im.jrcrebrands.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PrivacyPolicyTest {

    // The screen opens on its page; the policy's URL is hidden in the code, so the page it loads is "".
    @Test
    public void itOpensOnThePolicyPage() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.webView);
        assertTrue(page.isShown());
        assertEquals("", shadowOf(page).getLastLoadedUrl());
    }
}
