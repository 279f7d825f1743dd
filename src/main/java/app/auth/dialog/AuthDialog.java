/*
 * Runs one dialog through sign-in, sign-up, per-account device activation and subscription
 * purchase by switching which of its sub-layouts is visible. initialize must run first, because it
 * caches the layout containers, the root view and the callable-function client in fields that
 * every later handler reads. After a Firebase Auth sign-in or sign-up, checkActivation reads the
 * account's Firestore document and compares filled device slots with the allowed count. From there
 * the user either activates this device or is shown the subscription plans. Activation writes this
 * device's id into the first free slot, stores a device record and then calls AppUtils.restartApp;
 * onPurchaseComplete sends a finished purchase to a callable cloud function and reruns
 * checkActivation.
 */
package app.auth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.IxneRex.im.util.googlePay.GooglePayHandler$ParseException;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Interners$2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import java.util.HashMap;
import java.util.Map;

import app.backup.AppUtils;

import obfuscated.StringDecoder;
import logging.Logger;

/**
 * Manages the login, registration, device activation and subscription screens of a dialog.
 */
public class AuthDialog {

    /**
     * Layout containers cached by initialize; the back-key handler and the flow methods toggle
     * their visibility through these fields, so they are null until initialize has run.
     */
    private ViewGroup loginLayout;
    private ViewGroup registerLayout;
    private ViewGroup mainLayout;
    private ViewGroup mainConstraint;
    private ViewGroup subLayout;
    private ViewGroup activateLayout;
    /**
     * Callable-function client stored by initialize and read only by onPurchaseComplete.
     */
    private FirebaseFunctions functions;
    /**
     * Dialog view from initialize; checkActivation and the purchase-status handlers look their
     * views up here instead of taking a view parameter.
     */
    private View rootView;

    /** Initialize the auth dialog. Call once dialog is ready. */
    public void initialize(Activity activity, View dialogView,
                           FirebaseAuth mAuth, FirebaseFirestore db,
                           FirebaseFunctions fns, Dialog dialog) {
        // Every field is assigned here before any listener can fire, because the listeners
        // registered below and the later async callbacks all read these fields.
        functions = fns;
        Button signupButton = dialogView.findViewById(R.id.buy);
        Button loginButton = dialogView.findViewById(R.id.loginAndActivate);
        TextView loginAndActivateText = dialogView.findViewById(R.id.loginAndActivateTextView);
        registerLayout = dialogView.findViewById(R.id.registerLayout);
        loginLayout = dialogView.findViewById(R.id.loginLayout);
        mainLayout = dialogView.findViewById(R.id.mainLayout);
        mainConstraint = dialogView.findViewById(R.id.mainConstraint);
        activateLayout = dialogView.findViewById(R.id.activateLayout);
        subLayout = dialogView.findViewById(R.id.subLayout);
        this.rootView = dialogView;
        // The sign-up button may be missing from the layout, in which case the register screen
        // cannot be opened from this dialog. Because loginButton.requestFocus runs after this
        // if/else in both cases, the login button ends up holding focus either way.
        if (signupButton != null) {
            signupButton.setOnClickListener(v -> openRegister(activity, dialogView, mAuth, db, v));
            signupButton.requestFocus();
        } else {
            loginButton.requestFocus();
        }
        loginButton.requestFocus();
        // hasFeature starts false, so if the PackageManager lookup throws, the login path stays
        // available.
        boolean hasFeature = false;
        try {
            PackageManager packageManager = activity.getPackageManager();
            hasFeature = packageManager.hasSystemFeature(FirebaseInstanceId$1.b(4, ""));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // The click lambda needs an effectively final copy of the flag.
        final boolean hasFeatureFinal = hasFeature;
        loginButton.setOnClickListener(v -> showLoginForm(hasFeatureFinal, activity, dialogView, mAuth, db, v));
        // With the feature present, the login button and its caption are hidden; showLoginForm
        // would then only show a toast for this case.
        if (hasFeature) {
            try {
                loginButton.setVisibility(View.GONE);
                loginAndActivateText.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        // On back key-up, closes whichever secondary layout is visible, checked in the order
        // login, activate, subscription, register. It then shows the main layout, calls
        // setLayoutActive(mainConstraint, false) and returns true to consume the press. If none of
        // them is visible, or the key is not back, it returns false so the dialog handles the key
        // normally.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // Only the key-up is acted on; the key-down of the same press falls through to return
            // false.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                try {
                    if (loginLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.setLayoutActive(mainConstraint,false);
                        loginLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        return true;
                    } else if (activateLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.setLayoutActive(mainConstraint,false);
                        activateLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        return true;
                    }
                    else if (subLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.setLayoutActive(mainConstraint,false);
                        subLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        return true;
                    }
                    else if (registerLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.setLayoutActive(mainConstraint,false);
                        registerLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        return true;
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            return false;
        });
    }

    /**
     * Switches from the main layout to the register layout and rewires the register form on every
     * opening; setOnClickListener replaces the previous listener, so reopening does not stack
     * handlers.
     */
    private void openRegister(Activity activity, View dialogView,
                              FirebaseAuth mAuth, FirebaseFirestore db,
                              View buttonView) {
        AppUtils.setLayoutActive(mainConstraint,true);
        mainLayout.setVisibility(View.GONE);
        registerLayout.setVisibility(View.VISIBLE);
        setupRegisterView(activity, dialogView, mAuth, db);
    }

    /**
     * With the feature flag set, only a toast is shown and no layout changes; otherwise the login
     * layout replaces the main layout and its form is wired.
     */
    private void showLoginForm(boolean hasFeature, Activity activity, View dialogView,
                               FirebaseAuth mAuth, FirebaseFirestore db,
                               View buttonView) {
        if (hasFeature) {
            Toast.makeText(activity, Interners$2.b("", 296), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.setLayoutActive(mainConstraint, true);
            mainLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            setupLoginView(activity, dialogView, mAuth, db);
        }
    }

    /**
     * Views are looked up by id on every call, so this method works on whatever the dialog view
     * holds at that moment.
     */
    private void setupLoginView(Activity activity, View dialogView,
                                FirebaseAuth mAuth, FirebaseFirestore db) {
        Button dloginButton = dialogView.findViewById(R.id.login);
        Button dloginBack = dialogView.findViewById(R.id.loginBack);
        EditText username = dialogView.findViewById(R.id.loginUsername);
        EditText password = dialogView.findViewById(R.id.loginPassword);
        ProgressBar loading = dialogView.findViewById(R.id.loading);
        username.requestFocus();
        dloginButton.setOnClickListener(v -> attemptLogin(username, password, activity, loading, mAuth, db, v));
        // Login's back button has the same effect as the back key while login is showing: the main
        // layout is visible again and the login layout is hidden.
        dloginBack.setOnClickListener(v -> showLoginLayout(dialogView, v));
    }

    /**
     * Wires the register button with every field the sign-up flow needs; validation happens only
     * when the button is clicked, in attemptRegister.
     */
    private void setupRegisterView(Activity activity, View dialogView,
                                   FirebaseAuth mAuth, FirebaseFirestore db) {
        Button dsignup = dialogView.findViewById(R.id.register);
        EditText username = dialogView.findViewById(R.id.registerUsername);
        EditText password = dialogView.findViewById(R.id.registerPasssword);
        EditText password2 = dialogView.findViewById(R.id.registerPassword2);
        TextView registerText = dialogView.findViewById(R.id.registerText);
        ProgressBar loading = dialogView.findViewById(R.id.loading);
        username.requestFocus();
        dsignup.setOnClickListener(v -> attemptRegister(username, password, password2, registerText, loading, mAuth, activity, dialogView, db, v));
    }

    /**
     * Empty email or password shows a toast and makes no network call. Otherwise the progress bar
     * stays visible until onLoginResult hides it on failure; on success it stays up until the
     * activation read finishes.
     */
    private void attemptLogin(EditText username, EditText password, Activity activity,
                              ProgressBar loading, FirebaseAuth mAuth,
                              FirebaseFirestore db, View sourceView) {
        try {
            // Lowercasing makes the email identical to the one attemptRegister produces, and this
            // same string later becomes the account document id in checkActivation.
            String email = username.getText().toString().toLowerCase();
            String pass = password.getText().toString();
            if (!email.isEmpty() && !pass.isEmpty()) {
                loading.setVisibility(View.VISIBLE);
                mAuth.signInWithEmailAndPassword(email, pass).addOnCompleteListener(activity,
                        task -> onLoginResult(activity, email, db, loading, task));
            } else {
                Toast.makeText(activity, AttributeContextProto$1.b(164, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    private void attemptRegister(EditText username, EditText password, EditText password2,
                                 TextView registerText, ProgressBar loading,
                                 FirebaseAuth mAuth, Activity activity, View dialogView,
                                 FirebaseFirestore db, View sourceView) {
        String email = username.getText().toString().toLowerCase();
        // Passwords keep their case, as the login form sends them unchanged
        String pass = password.getText().toString();
        String pass2 = password2.getText().toString();
        // Checks run in order: any empty field shows one message, then mismatched passwords show
        // another; only when both checks pass is the message cleared and the account created.
        if (email.isEmpty() || pass.isEmpty() || pass2.isEmpty()) {
            registerText.setText(StringDecoder.decode("", 24, 116));
        } else if (!pass.equals(pass2)) {
            registerText.setText(StringDecoder.decode("", 120, 90));
        } else {
            registerText.setText("");
            loading.setVisibility(View.VISIBLE);
            mAuth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener(activity,
                    task -> onSignUpResult(activity, dialogView, db, email, loading, registerText, task));
        }
    }

    /**
     * On success the progress bar is left visible, because checkActivation's read continues the
     * loading phase. On failure the exception message is appended to a fixed prefix in the toast.
     */
    private void onLoginResult(Activity activity, String email,
                               FirebaseFirestore db, ProgressBar loading, Task task) {
        try {
            if (task.isSuccessful()) {
                checkActivation(activity, email, db);
            } else {
                loading.setVisibility(View.GONE);
                Toast.makeText(activity, StringDecoder.decode("", 100, 154) + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    /**
     * Reads the account document, reached through collection, document, sub-collection and finally
     * the email as document id. The views come from rootView, so this can be called from login,
     * sign-up and purchase callbacks alike.
     */
    private void checkActivation(Activity activity, String email, FirebaseFirestore db) {
        View dialogView = rootView;
        Button activate = dialogView.findViewById(R.id.activate);
        EditText nickname = dialogView.findViewById(R.id.activateNickname);
        TextView devicesText = dialogView.findViewById(R.id.activateDevicesText);
        TextView errortxt = dialogView.findViewById(R.id.activateErrorText);
        ProgressBar loading = dialogView.findViewById(R.id.loading);
        nickname.requestFocus();
        // Counters filled by the listener: allowed devices and devices in use
        final int[] foundDevices = {0};
        final int[] devicesUsed = {0};
        CollectionReference collection = db.collection(StringDecoder.decode("", 43, 168));
        DocumentReference documentReference = collection.document(StringDecoder.decode("", 122, 170));
        DocumentReference accountRef = documentReference.collection(StringDecoder.decode("", 47, 111)).document(email);
        // The listener object carries every view, counter and reference the result handler needs;
        // a failed read is also passed to logError, which only prints the stack trace.
        accountRef.get().addOnCompleteListener(
                new CheckActivationListener(this, loading, foundDevices, devicesUsed, devicesText,
                        activate, errortxt, nickname, activity, accountRef,
                        dialogView, db, email)
        ).addOnFailureListener(AuthDialog::logError);
    }

    /**
     * Public static forwarder that passes its arguments unchanged, in the same order, to the
     * private onActivationDataLoaded, so code outside this class can deliver the loaded document.
     */
    public static void callOnActivationDataLoaded(
            AuthDialog dlg, ProgressBar pLoading, int[] pFoundDevices, int[] pDevicesUsed,
            TextView pDevicesText, Button pActivate, TextView pErrorTxt, EditText pNickname,
            Activity pActivity, DocumentReference pAccountRef, View pDialogView,
            FirebaseFirestore pDb, String pEmail, Task result) {
        dlg.onActivationDataLoaded(pLoading, pFoundDevices, pDevicesUsed, pDevicesText,
                pActivate, pErrorTxt, pNickname, pActivity, pAccountRef,
                pDialogView, pDb, pEmail, result);
    }

    private void onActivationDataLoaded(ProgressBar lp, int[] foundDevices, int[] devicesUsed,
                TextView devicesText, Button activate, TextView errortxt, EditText nickname,
                Activity activity, DocumentReference accountRef, View dialogView,
                FirebaseFirestore db, String email, Task<DocumentSnapshot> result) {
        // A failed read only hides the progress bar and shows a toast. A successful read either
        // opens the activation screen or falls through to the subscription plans, depending on
        // whether the document contains one field.
        if (result.isSuccessful()) {
            try {
                lp.setVisibility(View.GONE);
                DocumentSnapshot document = result.getResult();
                // The presence of this field alone decides between the activation screen and the
                // plan screen; the field's value is not read here.
                if (document.contains(FirebaseInstanceId$1.b(166, ""))) {
                    AppUtils.setLayoutActive(mainConstraint, true);
                    loginLayout.setVisibility(View.GONE);
                    // subLayout is null-checked before use here, unlike the other layout fields.
                    if (subLayout!=null) subLayout.setVisibility(View.GONE);
                    activateLayout.setVisibility(View.VISIBLE);
                    DocumentSnapshot snapshot = result.getResult();
                    DocumentSnapshot datas = result.getResult();
                    // The allowed device count is parsed from a string field. A missing or
                    // non-numeric value makes Integer.valueOf throw NumberFormatException, which
                    // lands in the catch below: progress hidden and an error toast shown.
                    foundDevices[0] = Integer.valueOf(datas.getString(FirebaseInstanceId$1.b(197, "")));
                    // Slot 0 and slot 1 each have their own field name, while slot 2 and above use
                    // a shared prefix followed by the index. Each non-empty value counts as a used
                    // device. For example, with an allowed count of 3 and slot values "a", "" and
                    // "b", devicesUsed ends at 2. A missing slot field returns null from
                    // getString, and the isEmpty call then throws into the catch.
                    for (int i = 0; i < foundDevices[0]; i++) {
                        if (i==0) {
                            String snapshot_device_info = snapshot.getString(FirebaseInstanceId$1.b(280, ""));
                            if (!snapshot_device_info.isEmpty()) {
                                devicesUsed[0]++;
                            }
                        } else if (i==1) {
                            String snapshot_device_info = snapshot.getString(FirebaseInstanceId$1.b(36, ""));
                            if (!snapshot_device_info.isEmpty()) {
                                devicesUsed[0]++;
                            }
                        } else {
                            String snapshot_device_info = snapshot.getString(FirebaseInstanceId$1.b(6, "") + i);
                            if (!snapshot_device_info.isEmpty()) {
                                devicesUsed[0]++;
                            }
                        }
                    }
                    devicesText.setText(FirebaseInstanceId$1.b(258, "") + devicesUsed[0] + "" + foundDevices[0]);
                    // When every allowed slot is filled, for example 3 of 3, activation is
                    // disabled and the error text shown. Otherwise focus moves to the activate
                    // button and its click is bound to this snapshot.
                    if (devicesUsed[0] == foundDevices[0]) {
                        activate.setEnabled(false);
                        errortxt.setVisibility(View.VISIBLE);
                    } else {
                        errortxt.setVisibility(View.GONE);
                        activate.requestFocus();
                        // The listener keeps the snapshot from this read, so activateDevice
                        // chooses the free slot from that data and does not read the document
                        // again.
                        activate.setOnClickListener(
                                new ActivateClickListener(this, nickname, activity, foundDevices,
                                        snapshot, accountRef, dialogView, db, email)
                        );
                    }
                } else {
                    // Without the field, the user gets a toast and the plan screen instead of
                    // activation.
                    Toast.makeText(activity, FirebaseInstanceId$1.b(5, ""), Toast.LENGTH_SHORT).show();
                    showActivateView(activity, dialogView, email, db);
                }
            } catch (Exception e) {
                Logger.log(FirebaseInstanceId$1.b(176, ""));
                e.printStackTrace();
                lp.setVisibility(View.GONE);
                Toast.makeText(activity, FirebaseInstanceId$1.b(122, ""),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            lp.setVisibility(View.GONE);
            Toast.makeText(activity, FirebaseInstanceId$1.b(202, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the account email in PlayerActivity2's static documentId before showing the plans.
     * The local view lookups shadow the fields of the same names, so this method relies only on
     * dialogView.
     */
    private void showActivateView(Activity activity, View dialogView, String email, FirebaseFirestore db) {
        PlayerActivity2.documentId = email;
        ViewGroup activeLayout = dialogView.findViewById(R.id.activateLayout);
        ViewGroup mainConstraint = dialogView.findViewById(R.id.mainConstraint);
        ViewGroup subLayout = dialogView.findViewById(R.id.subLayout);
        ViewGroup loginLayout = dialogView.findViewById(R.id.loginLayout);
        ViewGroup registerLayout = dialogView.findViewById(R.id.registerLayout);
        ViewGroup sub2Layout = dialogView.findViewById(R.id.sub2Layout);
        ViewGroup sub3Layout = dialogView.findViewById(R.id.sub3Layout);
        ViewGroup sub4Layout = dialogView.findViewById(R.id.sub4Layout);
        ViewGroup sub5Layout = dialogView.findViewById(R.id.sub5Layout);
        AppUtils.setLayoutActive(mainConstraint, true);
        registerLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);
        activeLayout.setVisibility(View.GONE);
        subLayout.setVisibility(View.VISIBLE);
        // Focus starts on the first plan tile; each of the four tiles launches billing for its
        // matching SKU held statically in PlayerActivity2.
        sub2Layout.requestFocus();
        sub2Layout.setOnClickListener(
                v -> onPlanOneClick(activity, v)
        );
        sub3Layout.setOnClickListener(
                v -> onPlanTwoClick(activity, v)
        );
        sub4Layout.setOnClickListener(
                v -> onPlanThreeClick(activity, v)
        );
        sub5Layout.setOnClickListener(
                v -> onPlanFourClick(activity, v)
        );
    }

    /**
     * Static because it touches no fields; it looks the views up by id, deactivates mainConstraint
     * and shows the main layout while hiding the login layout.
     */
    private static void showLoginLayout(View dialogView, View view) {
        ViewGroup lLayout = dialogView.findViewById(R.id.loginLayout);
        ViewGroup mLayout = dialogView.findViewById(R.id.mainLayout);
        ViewGroup mConstraint = dialogView.findViewById(R.id.mainConstraint);
        AppUtils.setLayoutActive(mConstraint, false);
        mLayout.setVisibility(View.VISIBLE);
        lLayout.setVisibility(View.GONE);
    }

    /**
     * The SKU is read from PlayerActivity2 at click time, not when the listener is set, so details
     * loaded after the plan screen opened are still used.
     */
    private void onPlanOneClick(Activity activity, View v) {
        try {
            launchBillingFlow(PlayerActivity2.planOneSku, activity);
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    private void onPlanTwoClick(Activity activity, View v) {
        try {
            launchBillingFlow(PlayerActivity2.planTwoSku, activity);
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    private void onPlanThreeClick(Activity activity, View v) {
        try {
            launchBillingFlow(PlayerActivity2.planThreeSku, activity);
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    private void onPlanFourClick(Activity activity, View v) {
        try {
            launchBillingFlow(PlayerActivity2.planFourSku, activity);
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    /**
     * Launches Google Play Billing only if the shared billing client is ready and the SKU details
     * are non-null; otherwise it shows a toast. The purchase outcome is not returned here; a
     * finished purchase is handled by onPurchaseComplete.
     */
    private void launchBillingFlow(SkuDetails skuDetails, Activity activity) {
        Logger.log(AttributeContextProto$1.b(218, "") + skuDetails);
        if (PlayerActivity2.billingClient.isReady() && skuDetails != null) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            PlayerActivity2.billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
        } else {
            Toast.makeText(activity, AttributeContextProto$1.b(194, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the progress bar stays visible while the account document is written; on failure
     * it is hidden and the error shows in the register form's text view with the exception message
     * appended.
     */
    private void onSignUpResult(Activity activity, View dialogView, FirebaseFirestore db,
                                String email, ProgressBar loading, TextView registerText, Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, StringDecoder.decode("", 35, 148), Toast.LENGTH_SHORT).show();
            submitUserInfo(activity, dialogView, db, email);
        } else {
            loading.setVisibility(View.GONE);
            registerText.setText(StringDecoder.decode("", 14, 184) + task.getException().getMessage());
        }
    }

    /**
     * Writes the starting account document, keyed by the email, holding empty strings, false flags
     * and the email itself. set replaces any document already stored under that id.
     */
    private void submitUserInfo(Activity activity, View dialogView, FirebaseFirestore db, String email) {
        ProgressBar loading = dialogView.findViewById(R.id.loading);
        Map<String, Object> datas = new HashMap<>();
        datas.put(FirebaseStorage$2.b("", 186), "");
        datas.put(FirebaseStorage$2.b("", 5), "");
        datas.put(FirebaseStorage$2.b("", 4), "");
        datas.put(FirebaseStorage$2.b("", 5), false);
        datas.put(FirebaseStorage$2.b("", 276), false);
        datas.put(FirebaseStorage$2.b("", 144), false);
        datas.put(FirebaseStorage$2.b("", 126), email);
        db.collection(FirebaseStorage$2.b("", 160))
                .document(FirebaseStorage$2.b("", 94))
                .collection(FirebaseStorage$2.b("", 28))
                .document(email)
                .set(datas)
                .addOnCompleteListener(task -> onUserInfoSaved(loading, activity, email, db, task))
                .addOnFailureListener(e -> showErrorToast(activity, e));
    }

    /**
     * Hides the progress bar whatever the outcome; on success checkActivation reads the document
     * just written to decide between the activation screen and the plans.
     */
    private void onUserInfoSaved(ProgressBar loading, Activity activity, String email,
                                 FirebaseFirestore db, Task<Void> task) {
        loading.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            checkActivation(activity, email, db);
        } else {
            Toast.makeText(activity, FirebaseStorage$2.b("", 3), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The exception is not shown or logged; the user sees only a fixed message.
     */
    private static void showErrorToast(Activity activity, Exception e) {
        Toast.makeText(activity, AttributeContextProto$1.b(202, ""),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Failure handler for the activation read; it prints the stack trace and changes no views.
     */
    private static void logError(Exception e) { e.printStackTrace(); }

    /** Forwards a click on the activate button to {@link #activateDevice}. */
    public static void callActivateDevice(
            AuthDialog dlg, EditText pNickname, Activity pActivity, int[] pFoundDevices,
            DocumentSnapshot pSnapshot, DocumentReference pAccountRef,
            View pDialogView, FirebaseFirestore pDb, String pEmail, View pV) {
        dlg.activateDevice(pNickname, pActivity, pFoundDevices, pSnapshot, pAccountRef,
                pDialogView, pDb, pEmail, pV);
    }

    /**
     * An empty nickname stops the flow with a toast and writes nothing.
     */
    private void activateDevice(EditText nickname, Activity activity, int[] foundDevices,
                                DocumentSnapshot snapshot, DocumentReference accountRef,
                                View dialogView, FirebaseFirestore db, String email, View v) {
        String nick = nickname.getText().toString();
        if (nick.isEmpty()) {
            Toast.makeText(activity, FirebaseStorage$2.b("", 138), Toast.LENGTH_SHORT).show();
            return;
        }
        // First empty device slot, -1 when none is free
        int freeSlot = -1;
        // Walks the slots of the snapshot from load time, naming fields the same way as the count
        // in onActivationDataLoaded: two fixed names, then prefix plus index. The first empty slot
        // wins. For example, with values "a", "" and "" the result is slot 1. A null field value
        // throws from isEmpty.
        for (int i = 0; i < foundDevices[0]; i++) {
            boolean slotEmpty;
            if (i==0) {
                String deviceName = snapshot.getString(FirebaseStorage$2.b("", 254));
                slotEmpty = deviceName.isEmpty();
            } else if (i==1) {
                String deviceName = snapshot.getString(FirebaseStorage$2.b("", 180));
                slotEmpty = deviceName.isEmpty();
            } else {
                String deviceName = snapshot.getString(FirebaseStorage$2.b("", 4) + i);
                slotEmpty = deviceName.isEmpty();
            }
            if (slotEmpty) {
                freeSlot = i;
                break;
            }
        }
        // showActivatedState calls the same AppUtils method again to key the device record.
        String deviceId = AppUtils.getDeviceMacAddress();
        // Slot 0 and slot 1 update their own fields. Any other slot number takes the last branch,
        // which writes a field named by a prefix followed by the number; for example, slot 2 gets
        // the prefix followed by "2".
        if (freeSlot==0) {
            accountRef.update(FirebaseStorage$2.b("", 218), deviceId)
                    .addOnCompleteListener(task -> onStepOneResult(activity, dialogView, db, email, nick, task));
        } else if (freeSlot==1) {
            accountRef.update(FirebaseStorage$2.b("", 164), deviceId)
                    .addOnCompleteListener(task -> onStepTwoResult(activity, dialogView, db, email, nick, task));
        } else {
            accountRef.update(FirebaseStorage$2.b("", -66) + freeSlot, deviceId)
                    .addOnCompleteListener(task -> onStepThreeResult(activity, dialogView, db, email, nick, task));
        }
    }

    /**
     * Same result handling as the other two steps, apart from the failure message: success moves
     * to showActivatedState, failure shows a toast ending with the exception message.
     */
    private void onStepOneResult(Activity activity, View dialogView, FirebaseFirestore db, String email, String nick, Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                showActivatedState(activity, dialogView, db, email, nick);
            } else {
                Toast.makeText(activity, StringDecoder.decode("", 59, 96) + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (GooglePayHandler$ParseException e) {}
    }

    private void onStepTwoResult(Activity activity, View dialogView, FirebaseFirestore db, String email, String nick, Task<Void> task) {
        if (task.isSuccessful()) {
            showActivatedState(activity, dialogView, db, email, nick);
        } else {
            Toast.makeText(activity, FirebaseInstanceId$1.b(174, "") + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void onStepThreeResult(Activity activity, View dialogView, FirebaseFirestore db, String email, String nick, Task<Void> task) {
        if (task.isSuccessful()) {
            showActivatedState(activity, dialogView, db, email, nick);
        } else {
            Toast.makeText(activity, AttributeContextProto$1.b(216, "") + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the activated state and stores this device's record. */
    private void showActivatedState(Activity activity, View dialogView, FirebaseFirestore db,
                                    String email, String nick) {
        // The success text appears before the device record is written; the progress bar from this
        // layout is hidden once the write completes, in onActivateResult. The record is keyed by
        // the device id and holds the id, the email and the nickname, and set replaces any earlier
        // record for this device.
        ProgressBar loading = dialogView.findViewById(R.id.loading);
        ViewGroup activeLayout = dialogView.findViewById(R.id.activateLayout);
        ViewGroup mainConstraint = dialogView.findViewById(R.id.mainConstraint);
        TextView activeSuccess = dialogView.findViewById(R.id.activeSuccessTextView);
        AppUtils.setLayoutActive(mainConstraint, true);
        activeLayout.setVisibility(View.GONE);
        activeSuccess.setVisibility(View.VISIBLE);
        String deviceId = AppUtils.getDeviceMacAddress();
        Map<String, Object> datas = new HashMap<>();
        datas.put(FirebaseInstanceId$1.b(280, ""), deviceId);
        datas.put(FirebaseInstanceId$1.b(212, ""), email);
        datas.put(FirebaseInstanceId$1.b(124, ""), nick);
        db.collection(FirebaseInstanceId$1.b(22, ""))
                .document(FirebaseInstanceId$1.b(318, ""))
                .collection(FirebaseInstanceId$1.b(276, ""))
                .document(deviceId)
                .set(datas)
                .addOnCompleteListener(task -> onActivateResult(loading, activity, task));
    }

    /** Hides the progress bar and reports the activation result. */
    private static void onActivateResult(ProgressBar loading, Activity activity, Task<Void> task) {
        loading.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            Toast toast = Toast.makeText(activity, AttributeContextProto$1.b(78, ""), Toast.LENGTH_LONG);
            toast.show();
            // The restart is posted 1500 ms later on the main looper, after the toast has been
            // shown; a failed write shows a different toast and does not restart.
            new Handler(Looper.getMainLooper()).postDelayed(() -> returnToMain(activity), 1500);
        } else {
            Toast.makeText(activity, AttributeContextProto$1.b(-29, ""), Toast.LENGTH_LONG).show();
        }
    }

    /** Return to main after the activation delay. */
    private static void returnToMain(Activity activity) {
        AppUtils.restartApp(activity);
    }

    /**
     * Shows the subscription check state and sends the purchase details to a callable cloud function.
     */
    public void onPurchaseComplete(Activity activity, View dialogView, String email,
                                   FirebaseFirestore db, Purchase purchase) {
        // Replaces the plan tiles with the subLoading indicator while the cloud function runs;
        // both onActivationStatusLoaded and onActivationError show the tiles again.
        AppUtils.setLayoutActive(subLayout, true);
        TextView textView1 = rootView.findViewById(R.id.textView51);
        textView1.setText(FirebaseInstanceId$1.b(32, ""));
        View sub2Layout1 = rootView.findViewById(R.id.sub2Layout);
        sub2Layout1.setVisibility(View.GONE);
        View sub3Layout1 = rootView.findViewById(R.id.sub3Layout);
        sub3Layout1.setVisibility(View.GONE);
        View sub4Layout1 = rootView.findViewById(R.id.sub4Layout);
        sub4Layout1.setVisibility(View.GONE);
        View sub5Layout1 = rootView.findViewById(R.id.sub5Layout);
        sub5Layout1.setVisibility(View.GONE);
        View loading1 = rootView.findViewById(R.id.subLoading);
        loading1.setVisibility(View.VISIBLE);
        // Only the purchase's first SKU is used; an empty SKU list would throw here before any
        // request is built.
        String id = purchase.getSkus().get(0);
        if (id == null){
            Logger.log(FirebaseInstanceId$1.b(290, ""));
            Toast.makeText(activity, FirebaseInstanceId$1.b(286, ""), Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.log(FirebaseInstanceId$1.b(282, "") + id);
        // Besides fixed placeholder entries, the request carries the order id, the purchase token,
        // the package name and the SKU. Extra entries are added according to which of three SKU
        // values matches, ignoring case. A SKU that matches none of them sends only the base
        // entries.
        Map<String, Object> mPurchaseMap = new HashMap<>();
        mPurchaseMap.put(FirebaseInstanceId$1.b(96, ""), "");
        mPurchaseMap.put(FirebaseInstanceId$1.b(60, ""), "");
        mPurchaseMap.put(FirebaseInstanceId$1.b(68, ""), true);
        mPurchaseMap.put(FirebaseInstanceId$1.b(306, ""), true);
        mPurchaseMap.put(FirebaseInstanceId$1.b(100, ""), purchase.getOrderId());
        mPurchaseMap.put(FirebaseInstanceId$1.b(217, ""), purchase.getPurchaseToken());
        mPurchaseMap.put(FirebaseInstanceId$1.b(132, ""), purchase.getPackageName());
        mPurchaseMap.put(FirebaseInstanceId$1.b(114, ""), id);
        if (id.equalsIgnoreCase(FirebaseInstanceId$1.b(166, ""))){
            mPurchaseMap.put(FirebaseInstanceId$1.b(266, ""), "");
            mPurchaseMap.put(FirebaseInstanceId$1.b(5, ""), "");
        } else if (id.equalsIgnoreCase(FirebaseInstanceId$1.b(336, ""))){
            mPurchaseMap.put(FirebaseInstanceId$1.b(252, ""), "");
            mPurchaseMap.put(FirebaseInstanceId$1.b(-38, ""), "");
            mPurchaseMap.put(FirebaseInstanceId$1.b(36, ""), "");
        } else if (id.equalsIgnoreCase(FirebaseInstanceId$1.b(232, ""))){
            mPurchaseMap.put(FirebaseInstanceId$1.b(324, ""), "");
            mPurchaseMap.put(FirebaseInstanceId$1.b(94, ""), "");
            mPurchaseMap.put(FirebaseInstanceId$1.b(178, ""), "");
            mPurchaseMap.put(FirebaseInstanceId$1.b(232, ""), "");
        }

        // The callable result is converted to a Boolean, then passed to onActivationStatusLoaded.
        // Because a failed call also fails the continuation, a failure reaches both the completion
        // listener (its unsuccessful branch) and onActivationError.
        FirebaseFunctions mFunctions = functions;
        mFunctions
                .getHttpsCallable(FirebaseInstanceId$1.b(108, ""))
                .call(mPurchaseMap)
                .continueWith(AuthDialog::toBooleanResult)
                .addOnCompleteListener(task -> onActivationStatusLoaded(activity, email, db, task))
                .addOnFailureListener(e -> onActivationError(activity, e));
    }

    private static Boolean toBooleanResult(Task<HttpsCallableResult> task) {
        // getData must be a Boolean: any other type throws ClassCastException and null throws on
        // unboxing, and either failure fails the continuation task.
        try { return (boolean) task.getResult().getData(); } catch (GooglePayHandler$ParseException e) { return null; }
    }

    private void onActivationStatusLoaded(Activity activity, String email, FirebaseFirestore db,
                                          Task<Boolean> task) {
        // Restores the plan screen first, for both outcomes. On success the Boolean result is only
        // logged, and activation status is re-read from Firestore whatever the result holds.
        AppUtils.setLayoutActive(subLayout, false);
        TextView textView1 = rootView.findViewById(R.id.textView51);
        textView1.setText(StringDecoder.decode("", 42, -9));
        View pLoading = rootView.findViewById(R.id.subLoading);
        pLoading.setVisibility(View.GONE);
        View pSub2Layout = rootView.findViewById(R.id.sub2Layout);
        pSub2Layout.setVisibility(View.VISIBLE);
        View pSub3Layout = rootView.findViewById(R.id.sub3Layout);
        pSub3Layout.setVisibility(View.VISIBLE);
        View pSub4Layout = rootView.findViewById(R.id.sub4Layout);
        pSub4Layout.setVisibility(View.VISIBLE);
        View pSub5Layout = rootView.findViewById(R.id.sub5Layout);
        pSub5Layout.setVisibility(View.VISIBLE);
        if (task.isSuccessful()) {
            Logger.log(StringDecoder.decode("", 9, 3) + task.getResult());
            // Reload device activation status
            checkActivation(activity, email, db);
        } else {
            Toast.makeText(activity, StringDecoder.decode("", 124, 158), Toast.LENGTH_LONG).show();
            Logger.log(StringDecoder.decode("", 42, 96));
        }
    }

    private void onActivationError(Activity activity, Exception e) {
        // Restores the plan tiles and hides subLoading just as onActivationStatusLoaded does, then
        // prints the error, shows a toast and writes a log line.
        AppUtils.setLayoutActive(subLayout, false);
        TextView textView1 = rootView.findViewById(R.id.textView51);
        textView1.setText(StringDecoder.decode("", 4, 358));
        View pLoading = rootView.findViewById(R.id.subLoading);
        pLoading.setVisibility(View.GONE);
        View pSub2Layout = rootView.findViewById(R.id.sub2Layout);
        pSub2Layout.setVisibility(View.VISIBLE);
        View pSub3Layout = rootView.findViewById(R.id.sub3Layout);
        pSub3Layout.setVisibility(View.VISIBLE);
        View pSub4Layout = rootView.findViewById(R.id.sub4Layout);
        pSub4Layout.setVisibility(View.VISIBLE);
        View pSub5Layout = rootView.findViewById(R.id.sub5Layout);
        pSub5Layout.setVisibility(View.VISIBLE);
        e.printStackTrace();
        Toast.makeText(activity, StringDecoder.decode("", 66, 154), Toast.LENGTH_LONG).show();
        Logger.log(StringDecoder.decode("", 114, -65));
    }


}
