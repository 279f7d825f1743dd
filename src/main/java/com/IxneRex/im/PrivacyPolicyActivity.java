/*
 * Activity that shows a page in a WebView. It sets its layout, reads a boolean extra from the
 * launching intent, and loads one of two addresses depending on that extra.
 */
package com.IxneRex.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.jrc.im.jrcrebrands.R;

import strings.StringDecoder;

public class PrivacyPolicyActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // n is always zero, so the else branch runs: the layout is set and d1 is this activity.
        int n = Integer.parseInt("0");

        Activity d1, d2 = null;
        if (n != 0) {d1 = null;} else {setContentView(R.layout.activity_privacy_policy);d1 = this;}

        Intent intent = d1.getIntent();

        int k = StringDecoder.seed();
        String a1 = k*4%k != 0 ? Interners$2.b("",11) :  "";

        int q;
        // This condition is false, so a1 passes through StringDecoder.decode and q becomes 9.
        if (Integer.parseInt("0") != 0) {
            q = 10;
        } else {
            a1 = StringDecoder.decode(a1, 76, 111);
            q = 9;
        }

        boolean v;
        PrivacyPolicyActivity host;
        // q is nonzero, so the extra keyed by a1 is read, defaulting to false, and the WebView is
        // looked up on this activity.
        if (q != 0) {
            v = intent.getBooleanExtra(a1, false);
            host = this;
            d2 = host;
        } else {
            v = true;
            host = null;
        }
        host.webView = (WebView) d2.findViewById(R.id.webView);


        // A true extra loads the first address. A false or missing extra loads the second.
        if (v) {
            int k1 = StringDecoder.seed();
            webView.loadUrl(StringDecoder.decode(k1*3%k1 == 0 ? "" : FirebaseInstanceId$1.b(54,""),58,-6));
        } else {
            int k1 = StringDecoder.seed();
            webView.loadUrl(StringDecoder.decode(k1*3%k1 == 0 ? "" : FirebaseStorage$2.b("",51),24,-18));
        }
    }
}
