/*
 * Forwards the result of an account-document read to AuthDialog.callOnActivationDataLoaded. The
 * constructor stores the loading bar, the two device counters, the text views, the activate button
 * and the Firestore handles. onComplete passes them on with the finished task. Because
 * OnCompleteListener fires on failure as well as success, the dialog receives every outcome of the
 * read.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

// The account document read by AuthDialog.checkActivation: it goes to the dialog with the views and counters given.
public class CheckActivationListener implements OnCompleteListener<DocumentSnapshot> {
    private final AuthDialog dialog;
    private final ProgressBar loading;
    /**
     * foundDevices and devicesUsed are the caller's arrays kept by reference, so anything written
     * into them through these fields is seen by every other holder of the same arrays.
     */
    private final int[] foundDevices;
    private final int[] devicesUsed;
    private final TextView devicesText;
    private final Button activate;
    private final TextView errorText;
    private final EditText nickname;
    private final Activity activity;
    private final DocumentReference accountRef;
    private final View dialogView;
    private final FirebaseFirestore db;
    private final String email;

    public CheckActivationListener(AuthDialog dialog, ProgressBar loading, int[] foundDevices, int[] devicesUsed,
                                   TextView devicesText, Button activate, TextView errorText, EditText nickname,
                                   Activity activity, DocumentReference accountRef, View dialogView,
                                   FirebaseFirestore db, String email) {
        this.dialog = dialog;
        this.loading = loading;
        this.foundDevices = foundDevices;
        this.devicesUsed = devicesUsed;
        this.devicesText = devicesText;
        this.activate = activate;
        this.errorText = errorText;
        this.nickname = nickname;
        this.activity = activity;
        this.accountRef = accountRef;
        this.dialogView = dialogView;
        this.db = db;
        this.email = email;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        // The task is passed on unchecked, whether it succeeded or failed, so all handling of a
        // failed or missing document happens in callOnActivationDataLoaded.
        AuthDialog.callOnActivationDataLoaded(dialog, loading, foundDevices, devicesUsed, devicesText, activate,
                errorText, nickname, activity, accountRef, dialogView, db, email, task);
    }
}
