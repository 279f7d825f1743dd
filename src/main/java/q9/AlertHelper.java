package q9;

import android.app.Activity;
import android.app.AlertDialog;

// Shows a message with a title and an OK button (a Kotlin object: its members are reached through Companion).
public class AlertHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public void showAlert(Activity activity, String title, String message) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
