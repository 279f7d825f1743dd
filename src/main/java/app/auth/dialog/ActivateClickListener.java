/*
 * Carries the account dialog's state into a button click. The constructor stores the dialog, the
 * views, the account snapshot and the Firestore handles. onClick hands all of them, plus the
 * clicked view, to the static AuthDialog.callActivateDevice, which does the work.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

// The activate button of AuthDialog: this device takes a free slot of the account read.
public class ActivateClickListener implements View.OnClickListener {
    private final AuthDialog dialog;
    private final EditText nickname;
    private final Activity activity;
    /**
     * The caller's array is kept by reference, not copied, so a count written into it after
     * construction is the one callActivateDevice sees.
     */
    private final int[] foundDevices;
    /**
     * This is the account document as read when the listener was built. A click does not read it
     * again, so it can lag behind the stored account.
     */
    private final DocumentSnapshot snapshot;
    private final DocumentReference accountRef;
    private final View dialogView;
    private final FirebaseFirestore db;
    private final String email;

    public ActivateClickListener(AuthDialog dialog, EditText nickname, Activity activity, int[] foundDevices,
                                 DocumentSnapshot snapshot, DocumentReference accountRef, View dialogView,
                                 FirebaseFirestore db, String email) {
        this.dialog = dialog;
        this.nickname = nickname;
        this.activity = activity;
        this.foundDevices = foundDevices;
        this.snapshot = snapshot;
        this.accountRef = accountRef;
        this.dialogView = dialogView;
        this.db = db;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        AuthDialog.callActivateDevice(dialog, nickname, activity, foundDevices, snapshot, accountRef, dialogView, db,
                email, v);
    }
}
