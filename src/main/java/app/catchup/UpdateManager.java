/*
 * Shows a single update dialog with a numbered change log and, when the update button is pressed,
 * downloads a file from a URL to the path held by the player activity. A background DownloadTask
 * streams the file in 1 KB chunks, sends percentage progress to the dialog's progress bar and
 * records success in a shared flag. When it finishes, the dialog swaps its buttons for an install
 * button and starts an install intent: through a FileProvider URI on API 23 and above, or a file
 * URI below that. The dialog's view, label and progress bar are kept in fields so the task can
 * reach them, so showUpdateDialog must run before any download starts.
 */
package app.catchup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.IxneRex.im.modules.UpdaterModule$ParseException;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import imaging.ImageLoader;

import strings.StringDecoder;

import res.ResourceStrings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class UpdateManager {
    /**
     * Cached manager. getInstance replaces it whenever the stored activity reference differs from
     * the one passed in.
     */
    private static volatile UpdateManager instance;

    private final Context context;
    private final PlayerActivity2 appConfig;
    // Shared across download task and dialog
    private View updateView;
    private TextView downloadText;
    private ProgressBar progressBar;
    /**
     * Set true when a dialog is built and reset only by the dialog's cancel listener. While it is
     * true, further showUpdateDialog calls do nothing.
     */
    private boolean dialogShowing;
    /**
     * Written on the background thread by downloadFile and read in onPostExecute to choose between
     * the install path and the retry path.
     */
    private boolean downloadSucceeded;

    public UpdateManager(Context context, PlayerActivity2 appConfig) {
        this.dialogShowing = false;
        this.context = context;
        this.appConfig = appConfig;
    }
    /**
     * Compares activities by reference, so a recreated activity gets a fresh manager bound to its
     * own window and inflater.
     */
    public static UpdateManager getInstance(Context applicationContext, PlayerActivity2 config) {
        if (instance == null || instance.appConfig != config) {
            instance = new UpdateManager(applicationContext, config);
        }
        return instance;
    }

    public class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Holds the message of the last download failure. It becomes the text "null" when the
         * exception carries no message, because String.valueOf is given a null reference.
         */
        String errorMessage = "";

        @Override
        protected String doInBackground(String... urls) {
            // A ParseException here hands null to onPostExecute instead of a path.
            try {
                return downloadFile(urls);
            } catch (UpdaterModule$ParseException e) {
                return null;
            }
        }

        /**
         * Uses only the first URL. It returns the target path even when the download fails;
         * callers must check downloadSucceeded rather than the return value.
         */
        protected String downloadFile(String... url) {
            String path = appConfig.updateFile.getAbsolutePath();
            try {
                URL urlValue = new URL(url[0]);
                URLConnection connection = urlValue.openConnection();
                connection.connect();
                // Used as the divisor for the percentage. For a 512000-byte file, 256000 bytes
                // read gives 256000*100/512000 = 50.
                int totalLength = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(urlValue.openStream());
                OutputStream output = new FileOutputStream(path);

                byte[] data = new byte[1024];
                // Kept as a long so total*100 does not overflow, which an int would do for files
                // past about 21 MB.
                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // progress is set directly from this thread
                    updateProgress((int) (total * 100 / totalLength));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // Set only after every chunk has been written and both streams are closed. Any
                // exception before this point leaves it false.
                downloadSucceeded = true;
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = String.valueOf(e.getMessage());
                downloadSucceeded = false;
            }
            return path;
        }

        @Override
        protected void onPreExecute() {
            try {
                // Runs on the UI thread before doInBackground, so the label changes as soon as the
                // task is executed.
                downloadText.setText(ResourceStrings.get(R.string.updating));
            } catch (UpdaterModule$ParseException e) {
            }
        }

        @Override
        protected void onPostExecute(String downloadPath) {
            try {
                onDownloadFinished(downloadPath);
            } catch (UpdaterModule$ParseException e) {
            }
        }

        /**
         * Only the first value is applied. API 24 and above use the animated setProgress overload.
         */
        protected final void updateProgress(int... progress) {
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    progressBar.setProgress(progress[0], true);
                } else {
                    progressBar.setProgress(progress[0]);
                }

            } catch (UpdaterModule$ParseException ignored) {
            }
        }

        /**
         * On success, hides the close and update buttons, shows the install button and immediately
         * launches an install intent; the install button lets the user start it again. On failure,
         * sets the label and re-enables the update button that startDownload disabled, so the user
         * can retry.
         */
        protected void onDownloadFinished(String downloadPath) {
            try {
                if (downloadSucceeded) {
                    try {
                        Button continueUpdateButton = updateView.findViewById(R.id.installUpdateButton);
                        Button installUpdate = updateView.findViewById(R.id.update);
                        Button closeButton = updateView.findViewById(R.id.updateCloseButton);

                        closeButton.setVisibility(View.GONE);
                        installUpdate.setVisibility(View.GONE);
                        continueUpdateButton.setVisibility(View.VISIBLE);

                        continueUpdateButton.requestFocus();
                        // The lambda captures downloadPath, so later clicks install the same file.
                        continueUpdateButton.setOnClickListener((View view) -> installApk(downloadPath, continueUpdateButton, view));

                        downloadText.setText(ResourceStrings.get(R.string.complete));
                        if (Build.VERSION.SDK_INT >= 24) {
                            progressBar.setProgress(100, true);
                        } else {
                            progressBar.setProgress(100);
                        }

                        // From API 23 this branch shares a content URI with a read grant instead
                        // of exposing a raw file path.
                        if (Build.VERSION.SDK_INT >= 23) { // M
                            Intent install = new Intent();
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            int key = StringDecoder.seed();
                            install.setAction(StringDecoder.decode(key * 2 % key == 0 ? ""
                                    : FirebaseInstanceId$1.b(22, ""), 114, 5));
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // FileProvider.getUriForFile throws when no provider with this
                            // authority (package name plus suffix) is declared or the file lies
                            // outside its configured paths. The catch below then takes the
                            // fallback.
                            Uri apkURI = FileProvider.getUriForFile(context, context.getPackageName() + ResourceStrings.get(R.string.packageid), new File(downloadPath));
                            install.setDataAndType(apkURI, ResourceStrings.get(R.string.packageid2));
                            context.startActivity(install);
                        } else {
                            int key = StringDecoder.seed();
                            Intent install = new Intent(StringDecoder.decode(key * 2 % key != 0
                                    ? AttributeContextProto$1.b(79, "")
                                    : "", 29, 278));

                            int typeKey = StringDecoder.seed();
                            install.setDataAndType(Uri.fromFile(new File(downloadPath)),
                                    StringDecoder.decode(typeKey * 4 % typeKey == 0 ? ""
                                    : AttributeContextProto$1.b(81, ""), 44, 228));
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(install);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            int key = StringDecoder.seed();
                            Intent intent = new Intent(StringDecoder.decode(key * 5 % key == 0
                                    ? ""
                                    : StringDecoder.decode("", 26, 25), 33, 172));
                            Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ResourceStrings.get(R.string.packageid), new File(downloadPath));
                            intent.setDataAndType(data, ResourceStrings.get(R.string.packageid4));
                            context.startActivity(intent);
                        } catch (Exception e2) {
                            Toast.makeText(context, ResourceStrings.get(R.string.cant), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Failure branch: the dialog stays open with its buttons unchanged apart from
                    // re-enabling update.
                    int key = StringDecoder.seed();
                    downloadText.setText(StringDecoder.decode(key * 2 % key != 0 ? FirebaseStorage$2.b("", 44) : "", 17, 206));
                    updateView.findViewById(R.id.update).setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Launches the same intents as the automatic install, but from the install button. It has
         * no try/catch, so a failing startActivity propagates out of the click handler.
         */
        private void installApk (String filePath, Button continueButton, View view) {
            if(Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                int key = FirebaseInstanceId$1.a();
                intent.setAction(FirebaseInstanceId$1.b(68,
                        key * 2 % key == 0 ? ""
                        : AttributeContextProto$1.b(33, "")));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ResourceStrings.get(R.string.packageid), new File(filePath));
                intent.setDataAndType(data, ResourceStrings.get(R.string.packageid2));
                context.startActivity(intent);
            } else {
                int key = FirebaseInstanceId$1.a();
                Intent intent = new Intent(FirebaseInstanceId$1.b(292,
                        key * 4 % key == 0
                        ? ""
                        : AttributeContextProto$1.b(1, "")));

                int typeKey = FirebaseInstanceId$1.a();
                intent.setDataAndType(Uri.fromFile(new File(filePath)),
                        FirebaseInstanceId$1.b(188,
                        typeKey * 4 % typeKey == 0 ? ""
                        : FirebaseStorage$2.b("", 120)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // Returns focus to the install button so key navigation stays on it.
            continueButton.requestFocus();
        }
    }

    /**
     * The static override URL, when its flag is set, replaces the URL from the dialog.
     */
    private void startDownload(String url, Button button, View view) {
        new DownloadTask().execute(new String[] { (PlayerActivity2.useUpdateUrlOverride) ? PlayerActivity2.updateUrlOverride : url });

        // Disabled so repeated presses cannot start parallel downloads writing the same file.
        // onDownloadFinished re-enables it only on failure.
        button.setEnabled(false);
    }

    /**
     * Dialog.cancel also fires the cancel listener, which resets dialogShowing through
     * onDialogCancel.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        try {
            dialog.cancel();
            PlayerActivity2.updateDialogOpen = false;
        } catch (UpdaterModule$ParseException e) {
        }
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        try {
            dialogShowing = false;
        } catch (UpdaterModule$ParseException e) {
        }
    }

    /**
     * Does nothing when change_log is null or a dialog is already showing. The caller's
     * pending-check flag is cleared only when a dialog is actually built.
     */
    public void showUpdateDialog(List<String> change_log, String url, boolean canSkip, SharedPreferences preferences) {
        try {
            if (change_log != null && !dialogShowing) {
                PlayerActivity2.updateCheckPending = false;
                Dialog dialog;
                Button update;
                Button skip;

                // goes through changelog and appends to dialog items
                StringBuilder sb = new StringBuilder();

                // only one dialog at a time
                dialogShowing = true;

                dialog = new Dialog(context, R.style.DialogBlack);

                // Back presses cannot close the dialog. The only way out is the skip button, which
                // appears just when canSkip is true.
                dialog.setCancelable(false);
                LayoutInflater inflater = appConfig.getLayoutInflater();

                // Chooses the touch or non-touch layout. Both must contain every view id looked up
                // below.
                if (PlayerActivity2.touchLayout) {
                    updateView = inflater.inflate(R.layout.update_layout_touch, null);
                } else {
                    updateView = inflater.inflate(R.layout.update_layout, null);
                }

                ImageView imgView = updateView.findViewById(R.id.imageView);

                View rootView = appConfig.getWindow().getDecorView();

                try {
                    // Captures the activity's decor view with radius 10 and sampling 5 into the
                    // dialog's image view. Any failure is ignored so the dialog still opens.
                    ImageLoader.with(context)
                            .radius(10)
                            .sampling(5)
                            .capture(rootView)
                            .into(imgView);
                } catch (Exception e) {
                }

                dialog.setContentView(updateView);
                dialog.show();

                update = updateView.findViewById(R.id.update);
                skip = updateView.findViewById(R.id.updateCloseButton);

                // Stored in fields rather than locals because DownloadTask updates them from its
                // callbacks.
                downloadText = updateView.findViewById(R.id.downloadText);
                progressBar = updateView.findViewById(R.id.downloadProgressBar);

                TextView desc = updateView.findViewById(R.id.descTextView);
                TextView optional = updateView.findViewById(R.id.optionalTextView);

                // Numbers entries from 1 and starts each with a newline. For ["Fix","Add"] the
                // text is "\n1", a separator, "Fix", then "\n2", a separator, "Add", so the
                // description begins with a blank line.
                for (int i = 0; i < change_log.size(); ++i) {
                    int key = AttributeContextProto$1.a();
                    sb.append("\n" + (i + 1)
                        + AttributeContextProto$1.b(40,
                            key * 3 % key == 0 ? "" : FirebaseInstanceId$1.b(48, "")));
                    sb.append(change_log.get(i));
                }

                desc.setText(sb.toString());

                update.requestFocus();
                update.setOnClickListener(v -> startDownload(url, update, v));

                // When canSkip is false, the skip button and the optional label keep their layout
                // visibility and no dismiss handler is attached.
                if (canSkip) {
                    skip.setVisibility(View.VISIBLE);
                    optional.setVisibility(View.VISIBLE);
                    skip.setOnClickListener(v -> dismissDialog(dialog, v));
                }

                // Registered after show; it runs when dismissDialog cancels the dialog.
                dialog.setOnCancelListener(this::onDialogCancel);
            }
        } catch (Exception e) {
            // Any failure while building the dialog shows a short toast and prints the stack
            // trace.
            int key = AttributeContextProto$1.a();
            Toast.makeText(context, AttributeContextProto$1.b(156,
                    key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 3)),
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
