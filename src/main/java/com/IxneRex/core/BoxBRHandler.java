/*
 * Static helpers for activities. initLoginBtn restarts the login screen with a relogin extra and
 * closes the caller. dp drops an account by playlist name from the serialized account file and
 * reloads the accounts. The last helper moves focus to a view's parent.
 */
package com.IxneRex.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.IxneRex.BoxBRApplication;
import com.IxneRex.BoxBRLoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class BoxBRHandler {

    public static void initLoginBtn(Activity act) {
        Intent registrationIntent = new Intent(act, BoxBRLoginActivity.class);
        // The login activity is started with relogin set to true.
        registrationIntent.putExtra("relogin", true);
        act.startActivity(registrationIntent);
        // Finishing the caller removes it from the back stack, so going back does not return to
        // it.
        act.finish();
    }

    // Removes the stored account with the given playlist name and reloads the accounts.
    public static void dp(Activity context, String plName) {

        // The File is built the same way as in SnapshotWrapper.loadAccounts, so both read and
        // write the same stored list.
        File appDir = new File(context.getFilesDir(), new String(new byte[]{}, StandardCharsets.UTF_8));

        try {
            ArrayList<ASerializable> list = BoxBRLoginActivity.readSerialized(appDir);
            ArrayList<ASerializable> newObjects = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Every entry whose name differs is kept, so all entries with a matching name are
                // removed, duplicates included. A null name throws here, the exception is caught
                // and nothing is written.
                if (!list.get(i).name.equals(plName)) {
                    newObjects.add(list.get(i));
                }
            }
            // The filtered list is written before initAcc runs, so the reload sees the new
            // contents.
            BoxBRLoginActivity.writeSerialized(newObjects, appDir);

            BoxBRApplication.initAcc(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void channelsViewRequesrFocus(View v) {
        ViewGroup parente = (ViewGroup) v.getParent();
        // The parent is cast to ViewGroup, and focus is requested on it as if from touch.
        parente.requestFocusFromTouch();
    }

    private void test() {
        BoxBRHandler.initLoginBtn(null);
        BoxBRHandler.dp(null, null);
    }
}
