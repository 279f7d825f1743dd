/*
 * Presents stored accounts through SnapshotWrapperImpl. Each instance carries one account's
 * playlist name, M3U, EPG, username, password and URL, answers setting lookups by key, and returns
 * fixed answers for dates, sync checks, flags and extras. loadAccounts reads the serialized
 * account list from the app files directory, copies each entry into a new SnapshotWrapper in
 * accList, and getList returns that list. Whether the list stays filled depends on the shared
 * BoxBRApplication.enableCustomLogin flag, which loadAccounts may set.
 */
package com.IxneRex.core;

import android.content.Context;

import com.IxneRex.BoxBRApplication;
import com.IxneRex.BoxBRLoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SnapshotWrapper implements SnapshotWrapperImpl {

    public String playlistName = null;
    public String m3u = null;
    public String epg = null;
    public String username = null;
    public String password = null;
    public String url = null;
    private ArrayList<SnapshotWrapper> accList = new ArrayList<>();

    public SnapshotWrapper() {
    }

    @Override
    public String getSetting(String key) {
        // Keys are compared ignoring case. An unmatched key returns null, and a null key throws.
        if (key.equalsIgnoreCase("nickname")) {
            return playlistName;
        } else if (key.equalsIgnoreCase("")) {
            return m3u;
        } else if (key.equalsIgnoreCase("")) {
            return epg;
        } else if (key.equalsIgnoreCase("username")) {
            return username;
        } else if (key.equalsIgnoreCase("password")) {
            return password;
        } else if (key.equalsIgnoreCase("url")) {
            return url;
        }
        return null;
    }

    @Override
    public Date getDate(String key) {
        return null;
    }

    @Override
    public boolean isSyncable(String key) {
        // Only lastUpdated and ignoreVod, in any case, report false. Every other key is syncable.
        if (key.equalsIgnoreCase("lastUpdated")) {
            return false;
        } else if (key.equalsIgnoreCase("ignoreVod")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Boolean getFlag(String key) {

        // Only the key stalker, in any case, yields false. Any other key yields true.
        if (key.equalsIgnoreCase("stalker")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Map getExtras() {
        // The map returned is immutable, so callers cannot add extras to it.
        return Collections.emptyMap();
    }


    /**
     * The current list object is returned, not a copy. loadAccounts later replaces accList, so a
     * list obtained earlier keeps its old contents.
     */
    public List getList() {
        return accList;
    }

    private void test() {
        getList();

    }

    public void loadAccounts(Context c) {

        File appDir = new File(c.getFilesDir(), new String(new byte[]{}, StandardCharsets.UTF_8));
        // When the file does not exist, accList keeps its previous contents.
        if (appDir.exists()) {
            ArrayList<ASerializable> array = new ArrayList<>();
            try {
                // If the read fails, array stays the empty list, so the size check below skips the
                // rebuild.
                array = BoxBRLoginActivity.readSerialized(appDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (array.size() > 0) {
                accList = null;
                // A fresh list replaces the old one instead of clearing it, so lists returned
                // earlier by getList are not emptied.
                accList = new ArrayList<>();
                for (ASerializable aS : array) {
                    SnapshotWrapper obj = new SnapshotWrapper();
                    obj.playlistName = aS.name;
                    obj.m3u = aS.m3u;
                    obj.epg = aS.epg;
                    obj.username = aS.username;
                    obj.password = aS.password;
                    obj.url = aS.url;
                    // Any entry with isCustomLogin false sets the shared flag to true. This method
                    // never sets it back to false.
                    if (aS.isCustomLogin == false) {
                        BoxBRApplication.enableCustomLogin = true;
                    }
                    accList.add(obj);
                }
                // Example: two entries, both with isCustomLogin true, and the flag was false
                // before the call. The flag stays false, so the list just built is emptied.
                if (!BoxBRApplication.enableCustomLogin) {
                    accList.clear();
                }
            }
        }
    }
}
