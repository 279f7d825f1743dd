/*
 * Handles a broadcast whose action matches a string decoded at runtime by reading saved settings
 * from the app's preference file and acting on two boolean flags. When the first flag is set, it
 * copies stored strings and longs into extras of an intent for RecordReceiver and registers that
 * intent with AlarmManager for a stored wall-clock time. When the second flag is set, it starts
 * MainActivity. Both steps run in that order inside one try block, so the scheduling step always
 * comes before the launch step.
 */
package com.IxneRex.im.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import obfuscated.StringDecoder;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // All keys are decoded at runtime; the arithmetic conditions always select the first literal.
        int AS = StringDecoder.seed();
        // Any other broadcast action is ignored and nothing is read or scheduled.
        if (StringDecoder.decode((AS * 2 % AS != 0 ? FirebaseStorage$2.b("", 6) : ""), 34, (Integer.parseInt("0") != 0 ? 1 : 249) + 39).equals(intent.getAction())) {
            // The preference file name comes from a string resource, and mode 0 opens it as
            // private to the app.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), 0);
            int AS2 = StringDecoder.seed();
            // If this flag is missing, it defaults to false, and the alarm block is skipped
            // entirely.
            boolean repetitive = sharedPreferences.getBoolean(StringDecoder.decode((3 * AS2 % AS2 != 0 ? FirebaseInstanceId$1.b(105, "") : ""), 73, 242), false);
            try {
                if (repetitive) {
                    int AS3 = StringDecoder.seed();
                    String title = sharedPreferences.getString(StringDecoder.decode((AS3 * 3 % AS3 != 0 ? Interners$2.b("", 24) : ""), 108, 296), "");
                    int AS4 = StringDecoder.seed();
                    String repeat_time = sharedPreferences.getString(StringDecoder.decode((AS4 * 4 % AS4 == 0 ? "" : Interners$2.b("", 38)), 31, 228), "");
                    int AS5 = StringDecoder.seed();
                    // Missing string settings fall back to the empty string, so the extras below
                    // are never left unset.
                    String timers = sharedPreferences.getString(StringDecoder.decode((AS5 * 5 % AS5 == 0 ? "" : StringDecoder.decode("", 13, 32)), 102, 64), "");
                    long delay;
                    // getLong throws ClassCastException when the stored value is not a long, so
                    // this inner catch turns a bad delay value into 0 instead of aborting the
                    // whole handler.
                    try {
                        int AS6 = StringDecoder.seed();
                        delay = sharedPreferences.getLong(StringDecoder.decode((5 * AS6 % AS6 == 0 ? "" : AttributeContextProto$1.b(114, "")), 73, 232), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        delay = 0;
                    }
                    int AS7 = StringDecoder.seed();
                    String timestr = sharedPreferences.getString(StringDecoder.decode((AS7 * 2 % AS7 == 0 ? "" : FirebaseInstanceId$1.b(70, "")), 25, 23), "");
                    int AS8 = StringDecoder.seed();
                    // The trigger time is read outside the inner catch, so a type mismatch here
                    // jumps to the outer catch and skips the launch check as well.
                    long triggerTime = sharedPreferences.getLong(StringDecoder.decode((AS8 * 2 % AS8 == 0 ? "" : FirebaseStorage$2.b("", 1)), 3, 265), 0);
                    // An explicit intent to RecordReceiver hands every value read above to that
                    // receiver when the alarm fires.
                    Intent alarm = new Intent(context, RecordReceiver.class);
                    int AS9 = StringDecoder.seed();
                    alarm.putExtra(StringDecoder.decode((3 * AS9 % AS9 != 0 ? Interners$2.b("", 28) : ""), 4, 72), repeat_time);
                    int AS10 = StringDecoder.seed();
                    alarm.putExtra(StringDecoder.decode((5 * AS10 % AS10 != 0 ? Interners$2.b("", 36) : ""), 106, 248), timers);
                    int AS11 = StringDecoder.seed();
                    alarm.putExtra(StringDecoder.decode((4 * AS11 % AS11 == 0 ? "" : FirebaseStorage$2.b("", 76)), 124, 132), title);
                    int AS12 = StringDecoder.seed();
                    alarm.putExtra(StringDecoder.decode((5 * AS12 % AS12 == 0 ? "" : AttributeContextProto$1.b(5, "")), 110, 68), delay);
                    int AS13 = StringDecoder.seed();
                    alarm.putExtra(StringDecoder.decode((3 * AS13 % AS13 != 0 ? StringDecoder.decode("", 57, 13) : ""), 75, 108), timestr);
                    // Using fixed request code 244 with FLAG_UPDATE_CURRENT makes each run reuse
                    // the same PendingIntent and replace its extras, so alarm.set below replaces a
                    // previous alarm instead of adding another one.
                    PendingIntent pI = PendingIntent.getBroadcast(context, 244, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
                    // RTC_WAKEUP treats triggerTime as wall-clock milliseconds and wakes the
                    // device, so a default of 0, or any past time, makes the alarm fire right
                    // away.
                    int AS14 = StringDecoder.seed();
                    ((AlarmManager) context.getSystemService(StringDecoder.decode((AS14 * 5 % AS14 == 0 ? "" : Interners$2.b("", 74)), 120, 189))).set(AlarmManager.RTC_WAKEUP, triggerTime, pI);
                }
                int AS15 = StringDecoder.seed();
                // This second flag is checked whether or not the alarm was scheduled, and it also
                // defaults to false.
                if (sharedPreferences.getBoolean(StringDecoder.decode((2 * AS15 % AS15 == 0 ? "" : FirebaseStorage$2.b("", 10)), 69, 158), false)) {
                    Intent i = new Intent(context, com.IxneRex.im.MainActivity.class);
                    // NEW_TASK is needed because a receiver's context is not an Activity, and
                    // startActivity would otherwise refuse to launch.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            } catch (Exception e3) {
            }
        }
    }
}
