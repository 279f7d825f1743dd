/*
 * Collects account credentials, checks them with a background login task, and stores the accounts
 * it gets back as a Java-serialized list of ASerializable in the app's files directory before
 * opening MainActivity. onCreate finds the views by tag, attaches the listeners and then runs
 * migrate, which turns an older JSON playlist file or an older serialized list into the current
 * serialized file, or skips to MainActivity when that file already exists. Login results come back
 * through the LoginTaskResponse callbacks, and both of them post their work with runOnUiThread, so
 * the views are only changed on the main thread. readSerialized and writeSerialized are static and
 * take only a File, so they need no activity instance; readSerialized rewrites the file in the
 * current format when it finds the older class.
 */
package com.IxneRex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.IxneRex.core.ASerializable;
import com.IxneRex.core.OldAS;
import com.IxneRex.im.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringcodec.runtime.support.internal.text.decoder.StringDecoder;

/**
 * The activity is its own focus listener, click listener and login-task callback, so
 * onFocusChange, onClick, onLoginSuccess and onLoginFailed all receive events for views and tasks
 * created here.
 */
public class BoxBRLoginActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener, LoginTaskResponse{
    /**
     * These type codes choose the background colour in showMessage; any other value leaves the
     * colour unchanged.
     */
    private static final int MESSAGE_TYPE_NORMAL = 0;
    private static final int MESSAGE_TYPE_ERROR = 1;
    private static final int MESSAGE_TYPE_SUCCESS = 2;

    /**
     * Created in onCreate and used only by saveUser.
     */
    BoxBRMUDBHelper dbHelper;
    /**
     * Holds the current state of the show/hide password toggle and is flipped on each click of
     * btnShowHidePass.
     */
    private boolean passwordVisible = false;
    ImageButton btnShowHidePass;
    Button btnAddAccount, btn_login;
    LinearLayout multiAccountContainer, loginFormContainer;
    FrameLayout messageContainer;
    TextView messageText;
    EditText et_username, et_password, etAccountName, etCustomUrl;
    ArrayList<BoxBRMUDBHelper.UserModel> userModelArrayList;

    /**
     * These static strings are decoded once, when the class is initialized.
     */
    public static String INFA_LOGIN_PREF = StringDecoder.decode("","");
    public static String PK_USERNAME = StringDecoder.decode("","");
    public static String PK_STATUS = StringDecoder.decode("","");
    public static String PK_EXPIRY = StringDecoder.decode("","");
    public static String PK_IS_TRIAL = StringDecoder.decode("","");
    public static String PK_ACTIVE_CONNECTIONS = StringDecoder.decode("","");
    public static String PK_CREATED_AT = StringDecoder.decode("","");
    public static String PK_MAX_CONNECTIONS = StringDecoder.decode("","");
    public static String PK_PLAYLIST_ID = StringDecoder.decode("","");
    /**
     * While true, onCreate shows the login form and hides the account list, and onLoginSuccess
     * saves the accounts and opens MainActivity instead of going back to the list.
     */
    private static boolean IS_SINGLE_APP = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this local is false, the custom URL field keeps whatever visibility the layout
        // gives it.
        boolean enableCustomLogin = false;
        // The layout is looked up by resource name through getIdentifier, and its child views are
        // then found by tag rather than by id.
        int layoutId = getResources().getIdentifier(StringDecoder.decode("",""),StringDecoder.decode("",""),getPackageName());
        View layout = getLayoutInflater().inflate(layoutId, null);
        setContentView(layout);

        // Initialize UI elements
        et_username = layout.findViewWithTag(StringDecoder.decode("",""));
        // findViewWithTag returns null when no view carries the tag, so every tag used here must
        // exist in the layout, or the listener calls below will fail.
        et_password = layout.findViewWithTag(StringDecoder.decode("",""));
        btn_login = layout.findViewWithTag(StringDecoder.decode("",""));
        btnAddAccount = layout.findViewWithTag(StringDecoder.decode("",""));
        multiAccountContainer = layout.findViewWithTag(StringDecoder.decode("",""));
        loginFormContainer = layout.findViewWithTag(StringDecoder.decode("",""));
        messageContainer = layout.findViewWithTag(StringDecoder.decode("",""));
        messageText = layout.findViewWithTag(StringDecoder.decode("",""));
        etAccountName = layout.findViewWithTag(StringDecoder.decode("",""));
        etCustomUrl = layout.findViewWithTag(StringDecoder.decode("",""));
        btnShowHidePass = layout.findViewWithTag(StringDecoder.decode("",""));
        if(enableCustomLogin){
            etCustomUrl.setVisibility(View.VISIBLE);
        }
        // Initialize database manager
        dbHelper = new BoxBRMUDBHelper(this);

        // Set up focus listeners
        if (!getPackageManager().hasSystemFeature(StringDecoder.decode("",""))) {
            // Focus-scaling listeners are attached only when the device lacks the system feature
            // named by the decoded string.
            et_username.setOnFocusChangeListener(this);
            et_password.setOnFocusChangeListener(this);
            etAccountName.setOnFocusChangeListener(this);
            btn_login.setOnFocusChangeListener(this);
            // Clearing focus after the listener is attached makes onFocusChange run with hasFocus
            // false for the username field.
            et_username.clearFocus();
        }

        btn_login.setOnClickListener(this);
        btnAddAccount.setOnClickListener(this);
        btnShowHidePass.setOnClickListener(this);
        // In single-app mode the form is shown at once, with no scale animation, because the
        // account list is never used.
        if (IS_SINGLE_APP) {
            multiAccountContainer.setVisibility(View.GONE);
            loginFormContainer.setVisibility(View.VISIBLE);
        }
        // migrate runs last because it may call showMessage and toggleInputFields, or finish the
        // activity, and those need the views and listeners set up above.
        migrate();
    }

    /**
     * Decides what happens on launch. If the current data file exists, the user goes straight to
     * MainActivity unless the intent flag asks to stay. Otherwise a JSON playlist file is
     * converted, or failing that an older serialized file is copied through readSerialized. If
     * none of these files exists, the login form simply stays open.
     */
    private void migrate() {
        File src = new File(getFilesDir(), StringDecoder.decode("",""));
        // The older and current file names are built from byte arrays rather than decoded strings.
        File oldFile = new File(getFilesDir(), new String(new byte[]{}, StandardCharsets.UTF_8));
        File dest = new File(getFilesDir(), new String(new byte[]{},
                StandardCharsets.UTF_8));
        ArrayList<ASerializable> accountsArray = new ArrayList<>();
        if (!dest.exists()){
            if (src.exists()) {
                // Inputs are disabled while converting and are re-enabled only on the branch where
                // no account could be read.
                toggleInputFields(false);
                showMessage(MESSAGE_TYPE_NORMAL, StringDecoder.decode("",""));
                try {
                    String current = readOldPlaylist();
                    JSONObject rootObject = null;
                    if (current != null) {
                        try {
                            rootObject = new JSONObject(current.trim());
                        } catch (JSONException e) {
                            // Invalid JSON, treat as new
                            rootObject = new JSONObject();
                        }
                    } else {
                        rootObject = new JSONObject();
                    }
                    // Each top-level key must map to a JSON array, and only its first object is
                    // used; a key whose value is not an array, or is an empty array, throws
                    // JSONException and is logged and skipped.
                    Iterator<String> keys = rootObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            JSONArray plArray = rootObject.getJSONArray(key);

                            JSONObject accObj = plArray.getJSONObject(0);
                            ASerializable account = new ASerializable();
                            // The name falls back to a decoded default; every other field falls
                            // back to an empty string.
                            account.name = accObj.optString(StringDecoder.decode("",""),StringDecoder.decode("",""));
                            account.m3u =accObj.optString(StringDecoder.decode("",""),"");
                            account.epg =accObj.optString(StringDecoder.decode("",""),"");
                            account.username =accObj.optString(StringDecoder.decode("",""),"");
                            account.password =accObj.optString(StringDecoder.decode("",""),"");
                            account.url =accObj.optString(StringDecoder.decode("",""),"");
                            accountsArray.add(account);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Data is written and the user is moved on only when at least one key gave an
                    // account; for example, a file with two keys where one is malformed still
                    // writes a list of one.
                    if (accountsArray.size()>0){
                        writeSerialized(accountsArray, dest);
                        jumpToMainAct();
                    }else{
                        showMessage(MESSAGE_TYPE_NORMAL, StringDecoder.decode("",""));
                        toggleInputFields(true);
                        hideMessageLater();
                    }
                } catch (IOException e) {
                    // readOldPlaylist handles its own read errors, so an IOException here comes
                    // from writeSerialized.
                    e.printStackTrace();
                    showMessage(MESSAGE_TYPE_NORMAL, StringDecoder.decode("",""));
                }
            }else if (oldFile.exists()) {
                try {
                    // readSerialized may convert an older class layout and rewrite oldFile itself
                    // before the result is copied to dest.
                    writeSerialized(readSerialized(oldFile), dest);
                    jumpToMainAct();
                }catch (Exception e) {
                    // Any failure leaves the user on the login form with no message.
                    e.printStackTrace();
                }
            }

        }else {
            // When the intent carries this flag as true the activity stays open; otherwise the
            // existing data sends the user straight to MainActivity.
            boolean fromMain = getIntent().getBooleanExtra(StringDecoder.decode("",""), false);
            if (!fromMain){
                jumpToMainAct();
            }
        }
    }

    /**
     * Writes the whole list as one object and replaces any existing file; missing parent
     * directories are created first. Every element must be Serializable or writeObject throws.
     */
    public static void writeSerialized(ArrayList<ASerializable> list, File output) throws IOException {
        if(!output.getParentFile().exists()){
            output.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(output);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(list);
        oos.close(); fos.close();
    }

    /**
     * First reads the list with the current classes. On InvalidClassException, meaning the stored
     * class does not match the local one, it reads the file again through getSwapOIS, copies the
     * six shared fields from each OldAS into a new ASerializable, and writes the converted list
     * back so the next read succeeds on the first try.
     */
    public static ArrayList<ASerializable> readSerialized(File input) throws Exception {
        FileInputStream fis = new FileInputStream(input);
        ObjectInputStream ois = new ObjectInputStream(fis);
        ArrayList<ASerializable> data;
        try {
            // The cast is unchecked; a file holding some other object type fails only when the
            // elements are used.
            data = (ArrayList<ASerializable>)ois.readObject();
            ois.close();
            fis.close();
        }catch (InvalidClassException e){
            e.printStackTrace();
            ois.close(); fis.close();
            // A fresh stream is needed because the failed ObjectInputStream has already consumed
            // part of the file.
            fis = new FileInputStream(input);
            ois = getSwapOIS(fis, StringDecoder.decode("",""), StringDecoder.decode("",""));
            ArrayList<OldAS> oldAccs = (ArrayList<OldAS>)ois.readObject();
            data = new ArrayList<>();
            for(OldAS oldAcc : oldAccs){
                ASerializable acc = new ASerializable();
                acc.name = oldAcc.name;
                acc.m3u = oldAcc.m3u;
                acc.epg = oldAcc.epg;
                acc.username = oldAcc.username;
                acc.password = oldAcc.password;
                acc.url = oldAcc.url;
                data.add(acc);
            }
            ois.close(); fis.close();
            // Overwrites the input file in the current format.
            writeSerialized(data, input);
        }
        return data;
    }

    /**
     * Returns an ObjectInputStream that renames class names as it reads, so data written under one
     * class name can load into another. Names are changed with replaceFirst, which treats from and
     * fromArray as regular expressions, so a dot in a class name matches any character.
     */
    public static ObjectInputStream getSwapOIS(InputStream in, final String fromClass, final String toClass) throws IOException, ClassNotFoundException
    {
        final String from = StringDecoder.decode("","")+fromClass;  final String fromArray = StringDecoder.decode("","")+fromClass;
        final String toArray =  StringDecoder.decode("","")+toClass;
        return new ObjectInputStream(in)
        {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // A name matching from is replaced by toClass itself, with no prefix; a name
                // matching fromArray is replaced by toArray, so array descriptors keep their
                // prefix.
                final String name = desc.getName().replaceFirst(from, toClass);
                return Class.forName(name.replaceFirst(fromArray, toArray));
            }

            @Override
            protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
                ObjectStreamClass cd = super.readClassDescriptor();
                String name = cd.getName().replaceFirst(from, toClass);
                name =  name.replaceFirst(fromArray, toArray);
                // When the name changed, the stored descriptor is replaced by the local class's
                // descriptor, so fields are matched against the local class; lookup returns null
                // for a class that is not Serializable.
                if (!name.equals(cd.getName())) cd = ObjectStreamClass.lookup(Class.forName(name));
                return cd;
            }
        };
    }

    /**
     * Enables or disables the three text fields and the login button together; the custom URL
     * field and the password toggle are not affected.
     */
    void toggleInputFields(boolean isEnabled){
        et_username.setEnabled(isEnabled);
        et_password.setEnabled(isEnabled);
        etAccountName.setEnabled(isEnabled);
        btn_login.setEnabled(isEnabled);
        btn_login.clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUsers();
    }

    @Override
    public void onClick(View v) {
        // Inputs are disabled at once so the login cannot be started twice while it is being
        // checked.
        if (v == btn_login) {
            toggleInputFields(false);
            String un = et_username.getText().toString();
            String pw = et_password.getText().toString();
            String accountName = etAccountName.getText().toString();
            String customUrl = etCustomUrl.getText().toString();

            // Validate URL if provided
            if (customUrl != null && !(customUrl.length() <=1 || customUrl == null)) {
                try {
                    new URL(customUrl);
                } catch (Exception e) {
                    showMessage(MESSAGE_TYPE_ERROR, StringDecoder.decode("",""));
                    hideMessageLater();
                    toggleInputFields(true);
                    return;
                }
            } else {
                customUrl = null;
            }

            // All three fields must be non-empty; a field holding only spaces still counts as
            // filled.
            if (!un.isEmpty() && !pw.isEmpty() && !accountName.isEmpty()) {
                UserAccountModel user = new UserAccountModel();
                user.setAccountName(accountName);
                user.setUsername(un);
                user.setPassword(pw);
                user.customUrl = customUrl;
                showMessage(MESSAGE_TYPE_NORMAL, StringDecoder.decode("",""));
                try {
                    // The task receives this activity both as the context and as the
                    // LoginTaskResponse that gets the result.
                    BoxBRValidateLoginTask task = new BoxBRValidateLoginTask();
                    task.init(this, this, user);
                    task.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showMessage(MESSAGE_TYPE_ERROR, StringDecoder.decode("",""));
                hideMessageLater();
                toggleInputFields(true);
            }
        } else if (v == btnAddAccount) {
            showLoginForm();
        } else if (v == btnShowHidePass) {
            // Switching the input type between plain text and text-password shows or hides the
            // characters; the matching icon is found by resource name.
            if (passwordVisible) {
                passwordVisible = false;
                et_password.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                btnShowHidePass.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(StringDecoder.decode("",""),StringDecoder.decode("",""),
                        getPackageName())));
            } else {
                passwordVisible = true;
                et_password.setInputType(InputType.TYPE_CLASS_TEXT);
                btnShowHidePass.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(StringDecoder.decode("",""),StringDecoder.decode("",""),
                        getPackageName())));
            }
        }
    }

    public void refreshUsers() {
    }

    private void saveUser(BoxBRMUDBHelper.UserModel user) {
        // Stores the user through the database helper.
        dbHelper.addUser(user);
    }

    /**
     * Shrinks the account list from full size to zero and grows the form from zero around their
     * centres over 300 ms. The form becomes visible when its animation starts and the list is set
     * to GONE when its animation ends; fillAfter keeps both at their final scale. Inputs are
     * enabled before the animations start.
     */
    private void showLoginForm() {
        int duration = 300;
        Animation scaleUp = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                loginFormContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleUp.setFillEnabled(true);
        scaleUp.setFillAfter(true);
        scaleUp.setDuration(duration);

        Animation scaleDown = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                multiAccountContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleDown.setFillEnabled(true);
        scaleDown.setFillAfter(true);
        scaleDown.setDuration(duration);
        toggleInputFields(true);
        multiAccountContainer.startAnimation(scaleDown);
        loginFormContainer.startAnimation(scaleUp);
    }

    @Override
    public void onBackPressed(){
        boolean fromMain = getIntent().getBooleanExtra(StringDecoder.decode("",""), false);
        if (fromMain){
            jumpToMainAct();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * The reverse of showLoginForm: clears and disables the fields, then shrinks the form to GONE
     * while the account list grows back into view.
     */
    private void hideLoginForm() {
        int duration = 300;
        etAccountName.setText("");
        et_username.setText("");
        et_password.setText("");
        toggleInputFields(false);
        Animation scaleUp = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                multiAccountContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleUp.setFillEnabled(true);
        scaleUp.setFillAfter(true);
        scaleUp.setDuration(duration);

        Animation scaleDown = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loginFormContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleDown.setFillEnabled(true);
        scaleDown.setFillAfter(true);
        scaleDown.setDuration(duration);
        loginFormContainer.startAnimation(scaleDown);
        multiAccountContainer.startAnimation(scaleUp);
    }

    /**
     * After 2 seconds, shrinks the message box over 200 ms toward its top centre (the Y pivot is
     * 0) and then sets it to GONE. Each call schedules its own runnable, so several calls give
     * several hide animations.
     */
    private void hideMessageLater() {
        messageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = new ScaleAnimation(1f, 0f, 1f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
                anim.setFillAfter(true);
                anim.setDuration(200L);

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        messageContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                messageContainer.startAnimation(anim);
            }
        }, 2000L);
    }

    /**
     * Sets the background for the type, then posts the text change to the message view's queue.
     * The grow animation runs only when the box is GONE, so a message that is already visible just
     * gets its new text and colour; after hideMessageLater sets it to GONE, the next message
     * animates in again.
     */
    private void showMessage(int messageType, final String message) {
        switch (messageType) {
            case MESSAGE_TYPE_NORMAL:
                messageContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("","")));
                break;
            case MESSAGE_TYPE_ERROR:
                messageContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("","")));
                break;
            case MESSAGE_TYPE_SUCCESS:
                messageContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("","")));
                break;
        }
        messageText.post(new Runnable() {
            @Override
            public void run() {
                messageText.setText(message);
            }
        });
        if (messageContainer.getVisibility() == View.GONE){
            Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    messageContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            anim.setFillAfter(true);
            anim.setDuration(300L);
            messageContainer.startAnimation(anim);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scaleView(v, 0.9f, 1f);
        } else {
            scaleView(v, 1f, 0.9f);
        }
    }

    /**
     * Scales the view around its centre over 300 ms; the view's layout bounds do not change, only
     * how it is drawn.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(300);
        v.startAnimation(anim);
    }

    /**
     * Returns null when the file is missing. Otherwise each line is added followed by the system
     * line separator, and on a read error the text read so far is returned; migrate trims the
     * result, which removes the trailing separator.
     */
    private String readOldPlaylist() {
        File file = new File(getFilesDir(), StringDecoder.decode("",""));
        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        if (!file.exists()){
            return null;
        }
        try {
            br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append(System.lineSeparator());
            }

        } catch (Exception e) {
            // keep whatever was read so far
        }finally {
            try {
                br.close();
            } catch (Exception e) {
            }
        }
        return text.toString();
    }
    @Override
    public void onLoginSuccess(final ArrayList<UserAccountModel> userModels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(MESSAGE_TYPE_SUCCESS, "Login Success!");
                hideMessageLater();
                if (IS_SINGLE_APP){
                    if (userModels.size()<=0){
                        onLoginFailed("Unknown Error");
                    }else{
                        File dataFile = new File(getFilesDir(), new String(new byte[]{},
                                StandardCharsets.UTF_8));
                        ArrayList<ASerializable> accountsArray;
                        try {
                            // A missing or unreadable file gives an empty list, so new accounts
                            // are added to whatever was stored before.
                            accountsArray = readSerialized(dataFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            accountsArray = new ArrayList<>();
                        }
                        // The first account keeps its name and later ones get a counter suffix;
                        // three accounts each named "Home" become "Home", "Home-2" and "Home-3".
                        int addedAccountCount = 1;
                        for(UserAccountModel model : userModels){
                            if (addedAccountCount > 1) {
                                model.accountName = model.accountName + "-" + addedAccountCount;
                            }
                            String m3uUrl,epgUrl;
                            // accountType decides whether the URLs are built from the server URL
                            // and the credentials or taken from the model as given. For url U,
                            // user u and password p, the built m3u URL is
                            // U/get.php?username=u&password=p&type=m3u_plus&output=ts.
                            if (model.accountType.equalsIgnoreCase("")){
                                m3uUrl = model.url + "/get.php?username="+model.username+"&password="+model.password+"&type=m3u_plus&output=ts";
                                epgUrl = model.url + ""+model.username+"&password="+model.password;
                            }else{
                                m3uUrl = model.m3uUrl;
                                epgUrl = model.m3uEpgUrl;
                            }
                            ASerializable data = new ASerializable();
                            data.name = model.accountName;
                            data.m3u = m3uUrl;
                            data.epg = epgUrl;
                            data.username = model.username;
                            data.password = model.password;
                            // The stored server URL always ends with a slash added here.
                            data.url = model.url + "/";
                            // Any non-null custom URL marks the account as a custom login; onClick
                            // has already turned very short entries into null.
                            if(model.customUrl != null) data.isCustomLogin = true;
                            accountsArray.add(data);
                            BoxBRApplication.setDefaultPerPlaylist(BoxBRLoginActivity.this, model.accountName);
                            addedAccountCount++;
                        }

                        try {
                            // The whole list, old and new accounts together, is written in one go;
                            // on failure the user stays here with an error message and the
                            // accounts are not saved.
                            writeSerialized(accountsArray, dataFile);
                            jumpToMainAct();
                        } catch (IOException e) {
                            e.printStackTrace();
                            showMessage(MESSAGE_TYPE_ERROR, "Failed to write data to storage. please try again!");
                            hideMessageLater();
                        }
                    }
                }else{
                    hideLoginForm();
                    refreshUsers();
                }
            }
        });
    }

    private void jumpToMainAct() {
        // Account state is initialized before MainActivity starts. With CLEAR_TOP and NEW_TASK, an
        // existing MainActivity in the task is brought forward, and finish removes this activity
        // from the back stack.
        BoxBRApplication.initAcc(this);
        Intent i = new Intent(BoxBRLoginActivity.this, MainActivity.class);
        // start in a new task and clear the activities on top
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onLoginFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(MESSAGE_TYPE_ERROR, "Login Failed! : " + message);
                hideMessageLater();
                toggleInputFields(true);
            }
        });
    }
}
