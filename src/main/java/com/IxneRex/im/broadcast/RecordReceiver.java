/*
 * Receives a broadcast, copies its extras into fields and forwards them to a service, so the work
 * continues outside the receiver. onReceive holds a partial wake lock for the whole hand-off and
 * reads each extra from the incoming Intent. It then picks the target: RecordIntentService by
 * default, or RecordIntentServiceSecond when a running service's class name matches a looked-up
 * name. The default service is stopped before it is started again. From API 26 the service is
 * started as a foreground service, and on older versions with startService.
 */
package com.IxneRex.im.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import java.util.ArrayList;

import qg.StringDecoder;

import logging.Logger;

public class RecordReceiver extends BroadcastReceiver {

    /**
     * Each extras-backed field is overwritten on every onReceive, and a missing string extra
     * leaves it null.
     */
    private String alarmTitle;

    private String alarmId;

    private String alarmMessage;

    private String alarmTone;

    private Context context;

    /**
     * Zero when the incoming Intent lacks the extra, since getLongExtra defaults to 0.
     */
    private long triggerTime;

    private boolean repeating;
    private ArrayList<Long> scheduledTimes = new ArrayList<>();

    private boolean started = false;

    /**
     * The false initializer only matters before the first broadcast; onReceive replaces it, again
     * defaulting to false.
     */
    private boolean silent = false;

    private String category;
    private String link;
    private String note;
    private String sound;
    private String location;
    private String subtitle;
    private String priority;
    private String owner;
    private String channel;
    private String color;
    private String tag;


    /**
     * Fills tag with AttributeContextProto$1.b(154, ...); the seed test only selects which second
     * argument that lookup receives.
     */
    public RecordReceiver() {
        int seed = AttributeContextProto$1.a();
        tag = AttributeContextProto$1.b(154, seed * 2 % seed != 0 ? Interners$2.b("", 125) : "");
    }


    /**
     * Gathers every extra, chooses a target service, then starts it. The steps must stay in this
     * order because the Intent's extras are attached only after the final target is known.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored so that the service Intent and the running-service lookup below use the
        // broadcast's context.
        this.context = context;

        // Acquire wake lock to prevent device from sleeping
        int seed = AttributeContextProto$1.a();
        // The lookup supplies the system service name and the result is cast to PowerManager; the
        // wake lock's tag is an empty string.
        PowerManager.WakeLock wl = ((PowerManager) context.getSystemService(AttributeContextProto$1.b(186,
                seed * 5 % seed != 0 ? Interners$2.b("", 98) : ""))).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        // Acquired without a timeout, so it stays held until the release call at the end of this
        // method.
        wl.acquire();

        seed = AttributeContextProto$1.a();
        // getStringExtra gives null for any missing key, so this and the other string fields can
        // be null and are passed on unchanged.
        alarmTitle = intent.getStringExtra(AttributeContextProto$1.b(318,
                seed * 4 % seed == 0 ? "" : Interners$2.b("", 66)));
        seed = AttributeContextProto$1.a();
        alarmTone = intent.getStringExtra(AttributeContextProto$1.b(344,
                seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 51, 100)));
        seed = AttributeContextProto$1.a();
        alarmMessage = intent.getStringExtra(AttributeContextProto$1.b(240,
                seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 102)));
        seed = AttributeContextProto$1.a();
        alarmId = intent.getStringExtra(AttributeContextProto$1.b(194,
                seed * 5 % seed == 0 ? "" : Interners$2.b("", 32)));
        seed = AttributeContextProto$1.a();
        // A missing extra yields 0.
        triggerTime = intent.getLongExtra(AttributeContextProto$1.b(192,
                seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(30, "")), 0);
        seed = AttributeContextProto$1.a();
        // Both boolean extras default to false when absent.
        repeating = intent.getBooleanExtra(AttributeContextProto$1.b(126,
                seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(62, "")), false);
        seed = AttributeContextProto$1.a();
        silent = intent.getBooleanExtra(AttributeContextProto$1.b(224,
                seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 59, 19)), false);

        seed = AttributeContextProto$1.a();
        category = intent.getStringExtra(AttributeContextProto$1.b(260,
                seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 36) : ""));
        seed = AttributeContextProto$1.a();
        link = intent.getStringExtra(AttributeContextProto$1.b(74,
                seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(4, "") : ""));
        seed = AttributeContextProto$1.a();
        owner = intent.getStringExtra(AttributeContextProto$1.b(304,
                seed * 5 % seed != 0 ? Interners$2.b("", 125) : ""));
        seed = AttributeContextProto$1.a();
        channel = intent.getStringExtra(AttributeContextProto$1.b(4,
                seed * 2 % seed != 0 ? Interners$2.b("", 79) : ""));
        seed = AttributeContextProto$1.a();
        color = intent.getStringExtra(AttributeContextProto$1.b(44,
                seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 58) : ""));
        seed = AttributeContextProto$1.a();
        // soundDefault and subtitleDefault are empty strings used only as the other branch of two
        // key arguments further down.
        String soundDefault = "";
        sound = intent.getStringExtra(AttributeContextProto$1.b(238,
                seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(52, "")));
        seed = AttributeContextProto$1.a();
        String subtitleDefault = "";
        subtitle = intent.getStringExtra(AttributeContextProto$1.b(120,
                seed * 5 % seed == 0 ? "" : FirebaseInstanceId$1.b(97, "")));
        seed = AttributeContextProto$1.a();
        note = intent.getStringExtra(AttributeContextProto$1.b(146,
                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 113, 102)));
        seed = AttributeContextProto$1.a();
        location = intent.getStringExtra(AttributeContextProto$1.b(102,
                seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(54, "") : ""));
        seed = AttributeContextProto$1.a();
        priority = intent.getStringExtra(AttributeContextProto$1.b(3,
                seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 10, 20)));
        seed = AttributeContextProto$1.a();
        intent.getStringExtra(AttributeContextProto$1.b(152,
                seed * 5 % seed != 0 ? StringDecoder.decode("", 29, 30) : ""));

        Intent service;
        int serviceBranch;
        // Integer.parseInt("0") is 0, so the else branch runs: service targets RecordIntentService
        // and serviceBranch becomes 15.
        if (Integer.parseInt("0") != 0) {
            serviceBranch = 7;
            service = null;
        } else {
            service = new Intent(this.context, RecordIntentService.class);
            serviceBranch = 15;
        }
        Context cont;
        boolean updateService;
        // With serviceBranch at 15, cont is the stored context and updateService starts true,
        // which marks the default service for a restart.
        if (serviceBranch != 0) {
            cont = this.context;
            updateService = true;
        } else {
            cont = null;
            service = null;
            updateService = false;
        }

        // Use the second service if a matching service is already running
        seed = AttributeContextProto$1.a();
        ActivityManager manager = (ActivityManager) cont.getSystemService(AttributeContextProto$1.b(455,
                seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(67, "")));
        // Integer.MAX_VALUE asks for as many entries as the platform returns; from API 26 the list
        // holds only the caller's own services.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            ActivityManager.RunningServiceInfo info;
            int base;
            int offset;
            int branch;
            int step;
            // The same parseInt test gives 0 on every pass, so info is the current entry and the
            // else values apply.
            if (Integer.parseInt("0") != 0) {
                info = null;
                base = 0;
                offset = 0;
                branch = 10;
                step = 0;
            } else {
                info = runningServiceInfo;
                base = 85;
                offset = 85;
                branch = 13;
                step = 15;
            }
            int keyIndex;
            int keySeed;
            if (branch != 0) {
                // With base 85, offset 85 and step 15 this is 85 + (15 + (85 + 15)) = 200, the
                // first argument of the name lookup below.
                keyIndex = offset + (step + (base + 15));
                keySeed = AttributeContextProto$1.a();
            } else {
                keySeed = 1;
                keyIndex = 1;
            }
            // At the first entry whose class name equals the looked-up name, the Intent is
            // replaced by one for RecordIntentServiceSecond. updateService is cleared so that
            // running service is not stopped, and break ends the scan.
            if (AttributeContextProto$1.b(keyIndex,
                    keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode("", 48, 99)).equals(info.service.getClassName())) {
                service = new Intent(this.context, RecordIntentServiceSecond.class);
                updateService = false;
                break;
            }
        }

        seed = AttributeContextProto$1.a();
        // Logs a looked-up message once the target is fixed.
        Logger.log(AttributeContextProto$1.b(6,
                seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 39)));

        seed = AttributeContextProto$1.a();
        // Extras are attached only now because the loop may swap in a new Intent that starts
        // empty; anything put earlier would be lost on that path.
        service.putExtra(AttributeContextProto$1.b(230,
                seed * 2 % seed != 0 ? StringDecoder.decode("", 73, 55) : ""), alarmTitle);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(79,
                seed * 2 % seed != 0 ? StringDecoder.decode("", 109, 64) : ""), alarmMessage);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(284,
                seed * 2 % seed != 0 ? AttributeContextProto$1.b(74, "") : ""), alarmTone);

        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(126,
                seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(68, "")), triggerTime);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(154,
                seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 17) : ""), alarmId);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(136,
                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 70, 12)), repeating);

        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(76,
                seed * 2 % seed != 0 ? Interners$2.b("", 24) : ""), note);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(248,
                seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 7) : subtitleDefault), subtitle);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(104,
                seed * 3 % seed == 0 ? "" : Interners$2.b("", 10)), priority);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(216,
                seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 102)), location);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(320,
                seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(47, "") : ""), silent);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(21,
                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 49, 49)), category);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(250,
                seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 39, 21)), link);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(158,
                seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(5, "")), owner);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(144,
                seed * 4 % seed == 0 ? "" : Interners$2.b("", 22)), channel);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(158,
                seed * 4 % seed != 0 ? Interners$2.b("", 110) : ""), color);
        seed = AttributeContextProto$1.a();
        service.putExtra(AttributeContextProto$1.b(110,
                seed * 5 % seed != 0 ? AttributeContextProto$1.b(1, "") : soundDefault), sound);

        // Runs only for the default service. Stopping it first makes the start below create it
        // anew instead of only delivering another command to a live instance. A failing stop is
        // printed and ignored, so the start still happens.
        if (updateService) {
            try {
                context.stopService(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // From API 26 a background start must use startForegroundService, which requires the
        // service to call startForeground shortly after starting; earlier versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(service);
        else
            context.startService(service);

        // Released once the start request is handed off; nothing here keeps the device awake
        // beyond that point.
        wl.release();
    }
}
