/*
 * Turns a reminder broadcast into one scheduler call. onReceive reads five values from the
 * Intent's extras Bundle: a title string, two ints and two more strings. It passes them in that
 * order to the scheduler's onReminder. Each key comes from Interners$2.b applied to a seed-chosen
 * prefix and a fixed number.
 */
package com.IxneRex.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.collect.Interners$2;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import l8.ChannelEventListener;

import qg.StringDecoder;

public class RemindersBroadcastReceiver extends BroadcastReceiver {
    /**
     * Receives onReminder for every broadcast; it must be non-null before one arrives, because the
     * final call dereferences it.
     */
    private ChannelEventListener scheduler;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read the reminder's values from the extras
        Bundle extras = intent.getExtras();
        int seed = Interners$2.a();
        String titleKey;
        if (seed * 3 % seed == 0) {
            titleKey = "";
        } else {
            titleKey = StringDecoder.decode("", 118, 31);
        }
        // Integer.parseInt("0") is 0, so each such test here takes the branch that builds the key.
        // For the title, the key is Interners$2.b(titleKey, 346) and titleBranch is 9.
        int titleFlag = Integer.parseInt("0");
        int createdAtBranch = 9;
        int repeatMaskBranch = 13;
        int titleBranch;
        if (titleFlag != 0) {
            titleBranch = 13;
        } else {
            titleKey = Interners$2.b(titleKey, 346);
            titleBranch = 9;
        }
        // receiver stays null until the created-at step sets it to this; the final call goes
        // through it.
        RemindersBroadcastReceiver receiver = null;
        String title;
        if (titleBranch != 0) {
            title = extras.getString(titleKey);
            extras = intent.getExtras();
        } else {
            title = null;
        }
        seed = Interners$2.a();
        String alarmIdKey = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 68);
        int alarmIdFlag = Integer.parseInt("0");
        int createdAtKeyCode = 1;
        // Bundle.getInt returns 0 when the key is missing or holds no int.
        int alarmId = alarmIdFlag != 0 ? 1 : extras.getInt(Interners$2.b(alarmIdKey, 6));
        Bundle bundle = intent.getExtras();
        seed = Interners$2.a();
        String repeatMaskKey;
        if (seed * 4 % seed != 0) {
            repeatMaskKey = StringDecoder.decode("", 96, 13);
        } else {
            repeatMaskKey = "";
        }
        if (Integer.parseInt("0") == 0) {
            repeatMaskKey = Interners$2.b(repeatMaskKey, 276);
            repeatMaskBranch = 14;
        }
        int repeatMask;
        if (repeatMaskBranch != 0) {
            repeatMask = bundle.getInt(repeatMaskKey);
            bundle = intent.getExtras();
        } else {
            repeatMask = 1;
        }
        seed = Interners$2.a();
        String triggerKey;
        if (seed * 2 % seed == 0) {
            triggerKey = "";
        } else {
            triggerKey = AttributeContextProto$1.b(96, "");
        }
        int triggerBranch;
        if (Integer.parseInt("0") != 0) {
            triggerBranch = 10;
        } else {
            triggerKey = Interners$2.b(triggerKey, 276);
            triggerBranch = 12;
        }
        String trigger;
        if (triggerBranch != 0) {
            // getString returns null for a missing key, so trigger, title and createdAt can reach
            // onReminder as null.
            trigger = bundle.getString(triggerKey);
            bundle = intent.getExtras();
        } else {
            trigger = null;
        }
        seed = Interners$2.a();
        String createdAtKey = seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 100) : "";
        // createdAtKeyCode becomes 194 while createdAtBranch keeps its initial 9, so createdAt is
        // read and receiver is assigned.
        if (Integer.parseInt("0") != 0) {
            createdAtBranch = 14;
        } else {
            createdAtKeyCode = 194;
        }
        String createdAt;
        if (createdAtBranch != 0) {
            createdAt = bundle.getString(Interners$2.b(createdAtKey, createdAtKeyCode));
            receiver = this;
        } else {
            createdAt = null;
        }

        receiver.scheduler.onReminder(title, alarmId, repeatMask, trigger, createdAt);
    }
}
