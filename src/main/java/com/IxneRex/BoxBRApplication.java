package com.IxneRex;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.IxneRex.core.SnapshotWrapper;

import java.util.List;

// The Application: keeps the accounts that the login stored and the defaults of each playlist it added.
public class BoxBRApplication extends Application implements androidx.work.Configuration.Provider {

    private static final String TAG = "BoxBRApplication";

    public static boolean enableCustomLogin = false;
    public static List accounts;
    private static BoxBRApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // WorkManager (VODUpdateWorker) starts on demand with its defaults: its start-up initializer lies in its
    // library's manifest, which this build does not merge.
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    public static Context getContext() {
        return instance;
    }

    // Reloads the stored accounts (BoxBRLoginActivity's file) into the running app.
    public static void initAcc(Context context) {
        SnapshotWrapper wrapper = new SnapshotWrapper();
        wrapper.loadAccounts(context);
        accounts = wrapper.getList();
    }

    // Makes the playlist that the login just added the one the app opens.
    public static void setDefaultPerPlaylist(Context context, String playlistName) {
        context.getSharedPreferences(BoxBRLoginActivity.INFA_LOGIN_PREF, Context.MODE_PRIVATE).edit()
                .putString(BoxBRLoginActivity.PK_PLAYLIST_ID, playlistName).apply();
    }

    // The panel could not be asked or its answer not read.
    public static void infaLogCrash(Context context) {
        Log.e(TAG, "login panel request failed for " + context.getPackageName());
    }

    // A panel that gives no expiry (unlimited account) reads as the epoch: say so instead of 1970.
    public static String infaExpireDateFix(String text) {
        return text.matches(".* (1969|1970)") ? text.substring(0, text.indexOf(':') + 1) + " Unlimited" : text;
    }
}
