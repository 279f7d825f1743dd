/*
 * Contract for account snapshots: settings looked up by key, dates, sync and flag checks, and an
 * extras map.
 */
package com.IxneRex.core;

import java.util.Date;
import java.util.Map;

public interface SnapshotWrapperImpl {

    public String getSetting(String key);

    public Date getDate(String key);

    public boolean isSyncable(String key);

    public Boolean getFlag(String key);

    public Map getExtras();

    /**
     * Interface fields are implicitly public static final, so these are null constants.
     * SnapshotWrapper's instance fields of the same names hide them.
     */
    public String playlistName = null;
    public String m3u = null;
    public String epg = null;
    public String username = null;
    public String password = null;
    public String url = null;
}
