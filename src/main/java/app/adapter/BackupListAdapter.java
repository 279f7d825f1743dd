/*
 * Lists cloud backup files, held as Firebase Storage references, in a RecyclerView and lets the
 * user restore or delete each one from a popup menu. bindBackup fills each row with the file name
 * and, once the metadata arrives, its creation date. A click opens showBackupMenu, whose choice
 * goes to onBackupMenuItem. Restore asks for a password, downloads the file, decrypts it with
 * BackupCipher and hands the parsed JSON to the ContentListener. Delete removes the remote file,
 * then drops the reference from the shared list and updates the summary text and action button.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.CloudBackupAdapter$ParseException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;
import app.player.PlayerActivity2;

import crypto.BackupCipher;
import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import tv.implayer.styles.ImMenuItem;

public class BackupListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list object itself, so deletions made here also change
     * the caller's list; row positions index into it.
     */
    private List<StorageReference> backups = new ArrayList<>();
    private final Context context;
    private final ContentListener callback;
    /**
     * Owned by the hosting screen; it is enabled again after a delete leaves five or fewer
     * backups.
     */
    private Button actionButton;
    /**
     * Holds the "count/5" summary, which is rewritten after each successful delete.
     */
    private TextView summaryView;

    public BackupListAdapter(List<StorageReference> backups, Context context, ContentListener callback, TextView summary, Button button) {
        this.backups = backups;
        this.context = context;
        this.callback = callback;
        this.summaryView = summary;
        this.actionButton = button;
    }
    /**
     * Runs when the dialog's Restore button is pressed. If the typed text is empty, only a toast
     * is shown and nothing is downloaded. Otherwise the typed text, the key and the byte array go
     * to BackupCipher.create before the download starts, so the cipher is ready when the bytes
     * arrive.
     */
    private void onPasswordEntered(EditText input, String password, byte[] file, StorageReference minimizedJobs, DialogInterface dialog, int which) {
        try {
            BackupCipher backupCipher;
            Task<byte[]> PrepintAccess;
            if(input.getText().toString().isEmpty()) {
                Toast.makeText(context, "Password cannot be empty!", Toast.LENGTH_LONG).show();
            } else {
                backupCipher = BackupCipher.create(input.getText().toString(), password, file);
                // Firebase Storage fails this task if the object is larger than the 1024 * 1024
                // byte (1 MiB) limit, which then takes the failure path below.
                PrepintAccess = minimizedJobs.getBytes(1024 * 1024);
                PrepintAccess.addOnSuccessListener(
                        (byte[] fileBytes) -> restoreBackup(backupCipher, dialog, fileBytes))

                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e_) {
                                try {
                                    // A failed download only closes the dialog; no message is
                                    // shown.
                                    dialog.cancel();
                                }catch (CloudBackupAdapter$ParseException ignored){

                                }
                            }
                        });
            }
        }catch (CloudBackupAdapter$ParseException ignored){

        }

    }
    private static void cancelDialog(DialogInterface dialog, int which) {
        try {
            dialog.cancel();
        }catch (CloudBackupAdapter$ParseException ignored){

        }
    }
    /**
     * Decrypts the downloaded bytes and passes the resulting JSON object to callback.onRestore. A
     * null result from decrypt is taken as a wrong password. Any exception, including malformed
     * JSON after decryption, shows a generic error. Both failure paths cancel the dialog.
     */
    private void restoreBackup(BackupCipher backupCipher, DialogInterface dialog, byte[] file) {
        try {
            // The bytes are decoded into a String with the platform default charset before
            // decryption.
            String json = backupCipher.decrypt(new String(file));
            if(json != null) {
                JSONObject object = new JSONObject(json);
                Logger.log("0", new Object[0]);
                callback.onRestore(object);
            } else {
                Toast.makeText(context, "Error decrypting, wrong password!", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        } catch (Exception ex) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        }
    }

    /**
     * "position" is the entry's current index in the list. The whole list is refreshed rather
     * than a single removal being animated.
     */
    private void onBackupDeleted(int position, Void ignored) {
        backups.remove(position);
        this.notifyDataSetChanged();
        Toast.makeText(context, "Backup removed successfully", Toast.LENGTH_SHORT).show();
        // Example: with five backups, one delete leaves a size of 4, and the text becomes "4/5
        // Backups for " followed by PlayerActivity2.documentId.
        summaryView.setText(backups.size() + "/5 Backups for " + PlayerActivity2.documentId);
        // A delete always shrinks the list, so this holds whenever the list had six or fewer
        // entries; the summary turns white and the action button is enabled.
        if (backups.size() <= 5) {
            summaryView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
            this.actionButton.setEnabled(true);
        }
    }
    /**
     * Handles a popup choice. Only a title exactly equal to "Restore" starts a restore; every
     * other item deletes the backup. Returning true marks the click as handled.
     */
    private boolean onBackupMenuItem(StorageReference reference, int position, MenuItem item) {
        if (item.getTitle().equals("Restore")) {
            // The 16-byte array and the key, a name-based UUID string built from the bytes of
            // PlayerActivity2.documentId, are the same for the same document. They reach
            // BackupCipher.create through onPasswordEntered together with the typed password.
            byte[] salt = new byte[16];
            String key = UUID
                    .nameUUIDFromBytes(PlayerActivity2.documentId.getBytes())
                    .toString();
            // Ask the user for the decryption password
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle("Encryption Password");
            builder.setMessage("Insert the password used to encrypt the backup inorder to decrypt it:");
            final EditText input = new EditText(this.context);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            builder.setView(input);
            builder.setIcon(R.drawable.restore_icon);
            builder.setPositiveButton("Restore", (DialogInterface dialog, int which) ->
                                                 onPasswordEntered(input, key, salt, reference, dialog, which));
            builder.setNegativeButton("Cancel", (DialogInterface dialog, int which) -> cancelDialog(dialog, which));
            builder.show();

        } else {
            // The remote file is deleted first; the local list changes only in the success
            // listener.
            reference.delete()
                    .addOnSuccessListener( (Void result) -> {
                        // The index is looked up again when the delete finishes, because the
                        // captured row position may no longer match after other deletes. If the
                        // reference is no longer in the list, nothing changes.
                        int index = backups.indexOf(reference);
                        if (index >= 0) {
                            onBackupDeleted(index, result);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // The message shows the file name with ".backup" removed.
                            Toast.makeText(context, "Failed to delete " + reference.getName().replace(".backup", ""), Toast.LENGTH_SHORT).show();

                        }
                    });

        }
        return true;
    }

    /**
     * Builds a new popup from cloud_backup_menu, anchored on the row's ImMenuItem, on each click.
     */
    private void showBackupMenu(BackupViewHolder holder, StorageReference reference, int position, View view) {
        PopupMenu popupMenu = new PopupMenu(context, holder.menuItem);
        MenuInflater popupInflater = popupMenu.getMenuInflater();
        popupInflater.inflate(R.menu.cloud_backup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onBackupMenuItem(reference, position, item));
        popupMenu.show();
    }
    /**
     * Formats the creation time in milliseconds as dd/MM/yyyy in the device's default time zone.
     */
    private static void showBackupDate(BackupViewHolder holder, StorageMetadata storageMetadata) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(storageMetadata.getCreationTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Runs from the metadata success listener, so the date appears some time after the row is
        // bound.
        holder.menuItem.setSubTitle(format.format(calendar.getTime()));
    }
    /**
     * Metadata failures are dropped here, so such a row gets no date from this call.
     */
    private static void ignoreError(Exception e) {

    }
    /**
     * Example: a reference named "home.backup" gets the title "Nickname: home". Every occurrence
     * of ".backup" in the name is removed.
     */
    public void bindBackup(final BackupViewHolder holder, final int position) {
        StorageReference reference = backups.get(position);
        ImMenuItem menuItem = holder.menuItem;
        String title = new StringBuilder().append("Nickname: ").append(reference.getName().replace(".backup", "")).toString();
        menuItem.setTextView(title);
        View.OnClickListener onClick = view -> showBackupMenu(holder, reference, position, view);
        menuItem.setOnClickListener(onClick);
        reference.getMetadata()
                .addOnSuccessListener(metadata -> showBackupDate(holder, metadata))
                .addOnFailureListener(e -> ignoreError(e));
    }

    public BackupViewHolder createBackupHolder(final ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row view itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.settings_sub_layout, parent, false);
        return new BackupViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            this.bindBackup((BackupViewHolder) viewHolder, position);
        }catch (CloudBackupAdapter$ParseException ignored){

        }


    }

    @Override
    public int getItemCount() {
        try {
            return backups.size();
        }catch (CloudBackupAdapter$ParseException ignored){

        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return this.createBackupHolder(parent, viewType);
        }catch (CloudBackupAdapter$ParseException ignored){

        }

        return null;

    }
    public class BackupViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public BackupViewHolder(View itemView) {
            super(itemView);
            // The row's ImMenuItem is looked up by R.id.layout inside settings_sub_layout.
            this.menuItem = (ImMenuItem) itemView.findViewById(R.id.layout);
        }
    }
}
