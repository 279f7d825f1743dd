package com.IxneRex;

import org.json.JSONObject;

// One account as the login form enters it and as the panel validates it (a copy per valid portal).
public class UserAccountModel implements Cloneable {

    public String accountName;
    public String username;
    public String password;
    public String customUrl;
    public String accountType;
    public String url;
    public String m3uUrl;
    public String m3uEpgUrl;
    public JSONObject userInfo;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
