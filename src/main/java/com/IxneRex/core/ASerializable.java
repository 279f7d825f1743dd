/*
 * Serializable account record holding credentials, playlist name, M3U and EPG addresses, and a
 * custom-login flag that defaults to false.
 */
package com.IxneRex.core;

import java.io.Serializable;

public class ASerializable implements Serializable {

    public String password;
    public String epg;
    public String name;
    public String m3u;
    public String url;
    public String username;
    public boolean isCustomLogin = false;

    public ASerializable() {
    }
}
