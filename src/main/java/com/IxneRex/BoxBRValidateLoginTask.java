/*
 * Runs a login check in the background. It builds a request URL from a decoded panel address, a
 * token tied to the app signature, the current timestamp, the package name and the user's
 * credentials. It fetches and decodes a portal list from that URL, probes each portal, and reports
 * the ones that accept the user. doInBackground drives the flow, and getBaseUrl must run before
 * getAllPortals because it sets the shared shift field that getAllPortals uses as the XOR key.
 * onPostExecute turns each passing portal into a copy of the user model and hands the list, or a
 * failure message, to the LoginTaskResponse. init must be called before execute, because every
 * step reads the fields it sets.
 */
package com.IxneRex;

import Logs.app.core.ui.view.base.window.LogWindow;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import protect.strings.runtime.core.codec.decoder.StringDecoder;

import unnamed.BoxBRSettings;

/**
 * The result lists the portals that passed. Null means the portal list could not be fetched or was
 * empty. An empty list means portals were fetched but none passed.
 */
public class BoxBRValidateLoginTask extends AsyncTask<Void, Void, ArrayList<BoxBRPortalDataObj>>
{
    private Context context;
    private LoginTaskResponse responseHandler;
    /**
     * Holds the millisecond timestamp as text. It is set only inside getBaseUrl and then reused as
     * the key for decoding the response.
     */
    private String shift;
    private String username, password;
    /**
     * Supplies customUrl and receives userInfo when an account check succeeds. onPostExecute
     * clones it once per valid portal.
     */
    UserAccountModel userModel;

    /**
     * Lookup table indexed by a 4-bit value from 0 to 15 in bytesToHex, so it must hold at least
     * 16 characters.
     */
    private static final char[] hexArray = StringDecoder.decode("", "").toCharArray();

    /**
     * Each character is XOR-ed with the key character at i mod key length, so the key repeats.
     * With a 13-digit timestamp as key, character 13 reuses key character 0. The output has the
     * same length as the input, and applying the same key twice restores the input. An empty key
     * makes the modulo throw ArithmeticException.
     */
    public static String xorWithKey(String data, String key) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length(); i++) {
            sb.append((char) (data.charAt(i) ^ key.charAt(i % key.length())));
        }
        return sb.toString();
    }

    /**
     * Only stores references, so nothing here touches the network. doInBackground does all the
     * work later.
     */
    public void init(Context context, LoginTaskResponse responseHandler, UserAccountModel user) {
        this.responseHandler = responseHandler;

        this.username = user.username;
        this.password = user.password;

        this.context = context;

        this.userModel = user;
    }

    private URL getBaseUrl() throws Exception {
        String urlStr = LogWindow.decode(BoxBRSettings.PanelKey);
        urlStr += StringDecoder.decode("", "");

        // One timestamp feeds the token, the query and shift, so the server can match the token,
        // and the response key equals the value that was sent.
        long currTimeStmp = System.currentTimeMillis();
        this.shift = String.valueOf(currTimeStmp);

        // The token changes with every request because it hashes the signature together with this
        // timestamp.
        urlStr += StringDecoder.decode("", "") + generateToken(currTimeStmp, context);
        urlStr += StringDecoder.decode("", "") + String.valueOf(currTimeStmp);

        urlStr += StringDecoder.decode("", "") + context.getPackageName();

        urlStr += StringDecoder.decode("", "") + username;

        urlStr += StringDecoder.decode("", "") + password;

        URL url = new URL(urlStr);
        return url;
    }
    private ArrayList<BoxBRPortalDataObj> getAllPortals(URL baseUrl) throws Exception {
        JSONTokener jtok;
        ArrayList<BoxBRPortalDataObj> portalUrlArr = new ArrayList<>();
        // Open a connection to the URL
        HttpURLConnection conn = (HttpURLConnection) baseUrl.openConnection();
        conn.setInstanceFollowRedirects(true);
        // The connect timeout is 10000 ms. No read timeout is set on this connection.
        conn.setConnectTimeout(10000);
        conn.connect();

        BufferedReader reader = new BufferedReader(
                new InputStreamReader(conn.getInputStream(), StringDecoder.decode("", ""))
        );
        StringBuilder builder = new StringBuilder();

        String line;
        while ((line = reader.readLine()) != null) {
            // readLine strips line endings, so a decoded separator is appended after each line
            // before the whole text is Base64-decoded.
            builder.append(line).append(StringDecoder.decode("", ""));
        }
        reader.close();
        conn.disconnect();

        String encoded = builder.toString();
        // The response is Base64 text XOR-ed with the request timestamp
        String decoded = xorWithKey(new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8), shift);
        jtok = new JSONTokener(decoded);

        JSONObject resJsonObj = new JSONObject(jtok);
        // Portals are read only when the response's boolean flag is true. Otherwise the empty list
        // is returned, and doInBackground treats it as failure.
        if(resJsonObj.getBoolean(StringDecoder.decode("", ""))) {
            try {
                // Any exception in this block, such as a missing array, is swallowed and keeps the
                // portals already added.
                JSONArray array = resJsonObj.getJSONArray(StringDecoder.decode("", ""));

                // Without a customUrl the server's list is used. With one, the list is ignored and
                // a single portal is built from customUrl.
                if(userModel.customUrl == null) {
                    for(int i=0;i<array.length();i++) {
                        // A bad entry, such as a missing key or a malformed URL, is skipped on its
                        // own and the loop carries on.
                        try {
                            JSONObject resDataObj = array.getJSONObject(i);
                            BoxBRPortalDataObj portalDataObj = new BoxBRPortalDataObj();

                            String portalType = resDataObj.getString(StringDecoder.decode("", ""));
                            if(portalType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                                portalDataObj.xcPortalUrl = new URL(resDataObj.getString(StringDecoder.decode("", "")));
                                portalDataObj.accountType = StringDecoder.decode("", "");
                            }
                            else if(portalType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                                portalDataObj.accountType = StringDecoder.decode("", "");

                                portalDataObj.xcPortalUrl = new URL(resDataObj.getString(StringDecoder.decode("", "")));
                                portalDataObj.m3uUrl = new URL(resDataObj.getString(StringDecoder.decode("", "")));
                                portalDataObj.m3uEpgUrl = new URL(resDataObj.getString(StringDecoder.decode("", "")));
                                // These three values set the HTTP method and the header checks
                                // that validateM3uPortal applies.
                                portalDataObj.validContentType = resDataObj.getString(StringDecoder.decode("", ""));
                                portalDataObj.validContentLenghtCheck = resDataObj.getBoolean(StringDecoder.decode("", ""));
                                portalDataObj.requestMethod = resDataObj.getString(StringDecoder.decode("", ""));
                            }
                            portalUrlArr.add(portalDataObj);
                        } catch (Exception e) {
                        }
                    }
                }
                else {
                    BoxBRPortalDataObj portalDataObj = new BoxBRPortalDataObj();
                    portalDataObj.xcPortalUrl = new URL(userModel.customUrl);
                    portalDataObj.accountType = StringDecoder.decode("", "");
                    portalUrlArr.add(portalDataObj);
                }
            } catch (Exception e) {}
        }
        return portalUrlArr;
    }
    /**
     * Returns true only for an HTTP 200 whose content-type header starts with validContentType.
     * When validContentLenghtCheck is on, the header read into contentLenght must also parse to a
     * number above zero.
     */
    private boolean validateM3uPortal(BoxBRPortalDataObj portalDataObj) throws IOException {
        boolean result = true;
        URL url = portalDataObj.m3uUrl;
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        conn.setRequestMethod(portalDataObj.requestMethod);
        conn.setInstanceFollowRedirects(true);
        // 8 * 625 gives a 5000 ms connect timeout and 25 * 400 gives a 10000 ms read timeout, the
        // same values used in validateXcUser.
        conn.setConnectTimeout(8 * 625);
        conn.setReadTimeout(25 * 400);

        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            String contentLenght = conn.getHeaderField(StringDecoder.decode("", ""));
            String contType = conn.getHeaderField(StringDecoder.decode("", ""));
            // The content type is matched as a prefix, so a value with trailing parameters still
            // passes. Because of the short-circuit, the length is parsed only when the check is
            // on. A non-numeric length throws NumberFormatException, which doInBackground catches,
            // and that portal is dropped.
            if(contType.startsWith(portalDataObj.validContentType) && (!portalDataObj.validContentLenghtCheck || Integer.valueOf(contentLenght) > 0))
                return result;
        }

        conn.disconnect();

        return false;
    }
    /**
     * Appends decoded separators, username and password to xcPortalUrl and requests it. Every
     * exception is printed and leads to false, and the finally block always disconnects.
     */
    private boolean validateXcUser(BoxBRPortalDataObj portalDataObj) {
        URL requestUrl;
        boolean isValid = false;

        HttpURLConnection httpConn = null;
        try {
            requestUrl = new URL(portalDataObj.xcPortalUrl+ StringDecoder.decode("", "") + username + StringDecoder.decode("", "") + password);

            httpConn = (HttpURLConnection) requestUrl.openConnection();

            httpConn.setRequestMethod(StringDecoder.decode("", ""));
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setConnectTimeout(8 * 625);
            httpConn.setReadTimeout(25 * 400);

            int responseCode = httpConn.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK) {

                StringBuilder response = new StringBuilder();
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(httpConn.getInputStream()));

                String inputLine;
                while ((inputLine = br.readLine()) != null)
                    response.append(inputLine);
                br.close();

                JSONObject resObj = new JSONObject(response.toString());

                if(resObj.has(StringDecoder.decode("", ""))) {
                    JSONObject accInfo = resObj.getJSONObject(StringDecoder.decode("", ""));
                    // The first field is compared case-sensitively and the second ignoring case. A
                    // missing field throws JSONException, which is caught and gives false.
                    if(accInfo.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))
                            && accInfo.getString(StringDecoder.decode("", "")).equalsIgnoreCase(StringDecoder.decode("", ""))) {
                        isValid = true;
                        // With several valid portals, each success overwrites userInfo, so the
                        // last one checked wins.
                        userModel.userInfo = accInfo;
                    }
                }
            } else {
                // The error body is read and thrown away, and isValid stays false.
                StringBuilder response = new StringBuilder();

                BufferedReader br = null;
                br = new BufferedReader(
                        new InputStreamReader(httpConn.getErrorStream()));

                String inputLine;
                while ((inputLine = br.readLine()) != null)
                    response.append(inputLine);
                br.close();
            }
        }
        catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (httpConn != null)
                httpConn.disconnect();
        }

        return isValid;
    }

    @Override
    protected ArrayList<BoxBRPortalDataObj> doInBackground(Void... params) {
        ArrayList<BoxBRPortalDataObj> validPortalUrlArr = new ArrayList<>();
        ArrayList<BoxBRPortalDataObj> portalDataArray;

        try {
            // Must come before getAllPortals, which reads the shift value this call sets.
            URL baseUrl = getBaseUrl();
            portalDataArray = getAllPortals(baseUrl);

            // An empty fetch returns null, so onPostExecute gives it the same message as a fetch
            // error.
            if(portalDataArray.isEmpty()) {
                return null;
            }
        } catch (Exception e) {
            // Any fetch or decode error logs a crash through infaLogCrash and ends the task with
            // null.
            BoxBRApplication.infaLogCrash(context);
            return null;
        }
        // Portals are checked one after another, so the total wait can add up every timeout. An
        // exception drops only the current portal.
        for (BoxBRPortalDataObj currentCheckPortal : portalDataArray) {
            if(currentCheckPortal.accountType.equalsIgnoreCase(StringDecoder.decode("", "")))
            {
                try
                {
                    if(validateXcUser(currentCheckPortal))
                        validPortalUrlArr.add(currentCheckPortal);
                }
                catch (Exception e) {}
            }
            else if(currentCheckPortal.accountType.equalsIgnoreCase(StringDecoder.decode("", ""))){
                try
                {
                    if(validateM3uPortal(currentCheckPortal))
                        validPortalUrlArr.add(currentCheckPortal);
                }
                catch (Exception e) {}
            }
        }

        return validPortalUrlArr;
    }


    @Override
    protected void onPostExecute(ArrayList<BoxBRPortalDataObj> validAccountsArr) {
        // Null gets the first message. An empty list, meaning no portal passed, gets the second.
        if(validAccountsArr == null || validAccountsArr.size() <= 0) {
            if(validAccountsArr == null) responseHandler.onLoginFailed(StringDecoder.decode("", ""));
            else responseHandler.onLoginFailed(StringDecoder.decode("", ""));
            return;
        }

        ArrayList<UserAccountModel> validUserModels = new ArrayList<>();

        for(BoxBRPortalDataObj currentAccount : validAccountsArr)
        {
            UserAccountModel tmpUserModel;
            try {
                // Each portal gets its own clone, so setting url and accountType for one account
                // cannot overwrite another. A clone failure becomes an unchecked exception on the
                // UI thread.
                tmpUserModel = (UserAccountModel) userModel.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(StringDecoder.decode("", ""));
            }

            if(currentAccount.accountType.equalsIgnoreCase(StringDecoder.decode("", "")))
            {
                tmpUserModel.accountType = StringDecoder.decode("", "");
                tmpUserModel.url = currentAccount.xcPortalUrl.toString();
                // customUrl is refreshed only when the user had set one, so server-listed accounts
                // keep it unset.
                if(userModel.customUrl != null) tmpUserModel.customUrl = currentAccount.xcPortalUrl.toString();
                validUserModels.add(tmpUserModel);
            }
            else if(currentAccount.accountType.equalsIgnoreCase(StringDecoder.decode("", "")))
            {
                tmpUserModel.accountType = StringDecoder.decode("", "");
                tmpUserModel.url = currentAccount.xcPortalUrl.toString();
                tmpUserModel.m3uUrl = currentAccount.m3uUrl.toString();
                tmpUserModel.m3uEpgUrl = currentAccount.m3uEpgUrl.toString();
                validUserModels.add(tmpUserModel);
            }
        }
        responseHandler.onLoginSuccess(validUserModels);
    }

    /**
     * Uses the signature bytes when exactly one signature is present, and the bytes of a decoded
     * fallback string otherwise. The signature's hex text is hashed first and then the decimal
     * timestamp, for example "12345" for 12345. The digest comes back as hex, two characters per
     * byte.
     */
    private String generateToken(long timestamp, Context context) throws Exception {
        // Retrieve the signature of the app

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] sigBytes;
        if(packageInfo.signatures.length == 1)
            sigBytes = packageInfo.signatures[0].toByteArray();
        else
            sigBytes = StringDecoder.decode("", "").getBytes();

        // Hash the hex signature together with the timestamp
        MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("", ""));
        digest.update(bytesToHex(sigBytes).getBytes(StringDecoder.decode("", "")));
        digest.update(String.valueOf(timestamp).getBytes(StringDecoder.decode("", "")));

        byte[] result = digest.digest();
        return bytesToHex(result);
    }

    //Convert byte array to hex-string
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Builds a DES key from the same signature bytes that generateToken uses. DESKeySpec takes the
     * first 8 bytes and throws InvalidKeyException when fewer than 8 are given.
     */
    private SecretKey generateKey(Context context) throws NoSuchAlgorithmException, InvalidKeySpecException, PackageManager.NameNotFoundException, InvalidKeyException {

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

        byte[] sigBytes;
        if(packageInfo.signatures.length == 1)
            sigBytes = packageInfo.signatures[0].toByteArray();
        else
            sigBytes = StringDecoder.decode("", "").getBytes();

        DESKeySpec keySpec = new DESKeySpec(sigBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode("", ""));
        SecretKey key = keyFactory.generateSecret(keySpec);

        return key;
    }

    /**
     * The transformation and the output charset both come from decoded strings. Padding,
     * block-size and key errors reach the caller as checked exceptions.
     */
    public static String decryptMsg(byte[] cipherText, SecretKey secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
    /* Decrypt the message with the given key. */
        Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""));
        cipher.init(Cipher.DECRYPT_MODE, secret);
        byte[] plainTextPwdBytes = cipher.doFinal(cipherText);
        return new String(plainTextPwdBytes, StringDecoder.decode("", ""));
    }
}
