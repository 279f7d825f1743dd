/*
 * Hosts RecordingDatePickerFragment as the root guided step in the content view and receives its
 * title and start and end times through DateSelectionListener, packing them into a result Intent
 * marked RESULT_OK. The fragment casts its attaching context to that listener, so this activity
 * must keep implementing it.
 */
package com.IxneRex.im.guides;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import obfuscated.StringDecoder;

public class RecordingDatePickerActivity extends FragmentActivity implements RecordingDatePickerFragment.DateSelectionListener {
    @Override
    public void onDateSelected(String title, long startTime, long endTime) {
        Intent intent = new Intent();

        String b;
        // Each extra key is whatever Interners$2.b returns for its chosen input; title, start
        // millis and end millis are stored in that order.
        int i = Interners$2.a();
        b = Interners$2.b(i * 3 % i == 0 ? "" : AttributeContextProto$1.b(84, ""), 6);
        intent.putExtra(b, title);
        long v;
        int i2 = Interners$2.a();
        b = Interners$2.b(i2 * 3 % i2 != 0 ? StringDecoder.decode("", 94, 68) : "", 118);
        v = startTime;
        intent.putExtra(b, v);
        int i3 = Interners$2.a();
        b = Interners$2.b(i3 * 3 % i3 == 0 ? "" : FirebaseInstanceId$1.b(69, ""), 140);
        v = endTime;
        intent.putExtra(b, v);
        // Only the result is set here; the fragment closes the step after this callback returns.
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecordingDatePickerActivity host = null;
        if (Integer.parseInt("0") != 0) {
        } else {
            setContentView(R.layout.activity_recording_date_picker);
            host = this;
        }
        GuidedStepSupportFragment.addAsRoot(host, new RecordingDatePickerFragment(), android.R.id.content);
    }
}
