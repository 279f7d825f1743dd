/*
 * Drives MainActivity's Backup settings dialog through Robolectric the way a user would. Signing
 * in is simulated by setting the static PlayerActivity2.documentId. Backups are made through the
 * dialog's add form, and rows are restored or deleted through each row's popup menu. Backup files
 * sit under the JVM temp directory at firebase-storage/<documentId>/<nickname>.backup, and the
 * tests read that folder directly. Each test starts from an empty Realm. The summary line is
 * checked as "n/5 Backups for <account>" after each change.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.MainActivity;
import com.IxneRex.im.util.views.ImVerticalList;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import java.io.File;

import model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import tv.implayer.styles.ImMenuItem;
import static app.settings.SettingsTest.idle;
import static app.settings.SettingsTest.choose;

// Settings → Backup: the signed-in account's cloud backups in the Storage replacement (a folder on this machine).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class CloudBackupTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Realm content outlives a single test in this process, so each test starts with no
        // playlists; tearDown repeats the wipe.
        main.realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void tearDown() {
        main.realm.executeTransaction(r -> r.deleteAll());
        // documentId is static, so it outlives the activity; resetting it to null means a later
        // test, such as the no-account one, does not inherit a previous account.
        if (PlayerActivity2.documentId != null) {
            new File(System.getProperty("java.io.tmpdir"), "firebase-storage/" + PlayerActivity2.documentId).delete();
        }
        PlayerActivity2.documentId = null;
    }

    // The n-th field of the alert's own view.
    private static EditText field(AlertDialog alert, int n) {
        // AlertDialog places a view given through setView under android.R.id.custom. Its first
        // child is either the single EditText itself, in which case n is ignored, or a layout
        // whose n-th child is the field. The restore prompt uses n = 0; the backup form uses 0 for
        // the nickname and 1 for the password.
        ViewGroup custom = alert.findViewById(android.R.id.custom);
        View content = custom.getChildAt(0);
        return (EditText) (content instanceof EditText ? content : ((ViewGroup) content).getChildAt(n));
    }

    private void confirm(AlertDialog alert) {
        // The positive button runs the dialog's listener, and idle() then lets the work it posted
        // finish, so the list, files and toasts are current before any assertion.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void chooseAction(RecyclerView list, String title) {
        // Every test using this overload acts on row 0; unlike the three-argument form, it idles
        // so the action completes.
        chooseAction(list, 0, title);
        idle();
    }

    // Chooses the row's action; what the action posts has not run yet.
    private void chooseAction(RecyclerView list, int row, String title) {
        // Clicking the row's layout opens a PopupMenu. Its items are matched by exact title, and
        // the match's listener is called directly through the shadow. With no match, an
        // AssertionError names the missing action.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layout).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    private void restoreWith(RecyclerView list, String password) {
        // Restore asks for the password in an alert with one field, reached as field 0.
        chooseAction(list, "Restore");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        field(ask, 0).setText(password);
        confirm(ask);
    }

    @Test
    public void aBackupIsStoredListedRestoredAndDeleted() {
        // nanoTime gives each run its own account and so its own, initially empty, storage folder;
        // the same value fixes the expected path and summary text.
        PlayerActivity2.documentId = "backup-" + System.nanoTime() + "@example.com";
        Playlist home = new Playlist();
        home.setName("Home");
        main.realm.executeTransaction(r -> r.copyToRealm(home));
        // Volume 7 is what the backup must carry. It is changed to 3 before restoring, so only a
        // successful restore can bring 7 back.
        PlayerActivity2.prefs.edit().putInt("volume", 7).apply();
        // the home's list of the stored playlists (taken at its first clock tick, before this one was stored)
        main.viewModel.recents.setValue(main.realm.where(Playlist.class).findAll());

        choose(main, R.string.menu_settings);
        choose(main, R.string.settings_backup);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImVerticalList list = dialog.findViewById(R.id.verticalList);
        TextView summary = dialog.findViewById(R.id.text);
        assertEquals(0, list.getAdapter().getItemCount());
        // The account's folder holds no backups yet, so the count reads 0 against the limit of 5.
        assertEquals("0/5 Backups for " + PlayerActivity2.documentId, summary.getText().toString());

        // back up: a nickname and a password
        dialog.findViewById(R.id.addButton).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        field(form, 0).setText("Evening");
        field(form, 1).setText("secret");
        confirm(form);
        // The nickname becomes the file name: "Evening" is stored as Evening.backup in the
        // account's folder.
        File stored = new File(System.getProperty("java.io.tmpdir"), "firebase-storage/" + PlayerActivity2.documentId + "/Evening.backup");
        assertTrue(stored.isFile());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1/5 Backups for " + PlayerActivity2.documentId, summary.getText().toString());
        ImMenuItem row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout);
        // The row's first child shows the nickname prefixed with "Nickname: ".
        assertEquals("Nickname: Evening", ((TextView) row.getChildAt(0)).getText().toString());

        // restore: a wrong password restores nothing, the right one brings the setting back
        PlayerActivity2.prefs.edit().putInt("volume", 3).apply();
        // A wrong password makes decryption fail, a toast reports it, and volume stays at 3.
        restoreWith(list, "wrong");
        assertEquals("Error decrypting, wrong password!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, PlayerActivity2.prefs.getInt("volume", 0));
        restoreWith(list, "secret");
        assertEquals(7, PlayerActivity2.prefs.getInt("volume", 0));

        // delete
        chooseAction(list, "Delete");
        // Deleting reports success by toast, removes the stored file, and brings the list and
        // summary back to 0/5.
        assertEquals("Backup removed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(stored.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("0/5 Backups for " + PlayerActivity2.documentId, summary.getText().toString());
    }

    @Test
    public void twoBackupsDeletedOneAfterTheOtherBothLeaveTheList() throws Exception {
        PlayerActivity2.documentId = "backup-" + System.nanoTime() + "@example.com";
        // Two empty files made by hand are enough for the dialog to list two rows. mkdirs succeeds
        // because the account name is new.
        File folder = new File(System.getProperty("java.io.tmpdir"), "firebase-storage/" + PlayerActivity2.documentId);
        assertTrue(folder.mkdirs() && new File(folder, "A.backup").createNewFile() && new File(folder, "B.backup").createNewFile());
        choose(main, R.string.menu_settings);
        choose(main, R.string.settings_backup);
        ImVerticalList list = ShadowDialog.getLatestDialog().findViewById(R.id.verticalList);

        // the second row is deleted before the first deletion has reached the list
        chooseAction(list, 0, "Delete");
        chooseAction(list, 1, "Delete");
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, folder.list().length);
    }

    @Test
    public void aBackupUnderANicknameAlreadyListedReplacesItsRow() {
        PlayerActivity2.documentId = "backup-" + System.nanoTime() + "@example.com";
        choose(main, R.string.menu_settings);
        choose(main, R.string.settings_backup);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImVerticalList list = dialog.findViewById(R.id.verticalList);
        TextView summary = dialog.findViewById(R.id.text);
        // Saving under the same nickname twice targets the same file name, and the list must hold
        // one row at 1/5, not two.
        for (int i = 0; i < 2; i++) {
            dialog.findViewById(R.id.addButton).performClick();
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            field(form, 0).setText("Evening");
            field(form, 1).setText("secret");
            confirm(form);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1/5 Backups for " + PlayerActivity2.documentId, summary.getText().toString());
        // A single Delete empties the list, showing that no duplicate row was left behind.
        chooseAction(list, "Delete");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withNoAccountSignedInTheAccountDialogOpens() {
        choose(main, R.string.menu_settings);
        choose(main, R.string.settings_backup);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mainLayout).isShown());
    }
}
