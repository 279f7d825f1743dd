/*
 * Mutable holder for portal details: account type, expected content type, portal, M3U and EPG
 * URLs, and request method.
 */
package com.IxneRex;

import java.net.URL;

public class BoxBRPortalDataObj {

    public String accountType = null;
    public String validContentType = null;
    public URL xcPortalUrl = null;
    public URL m3uUrl = null;
    public URL m3uEpgUrl = null;
    public String requestMethod = null;
    public boolean validContentLenghtCheck;

    public BoxBRPortalDataObj() {
    }
}
