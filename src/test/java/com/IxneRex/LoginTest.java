/*
 * Robolectric tests of the login flow. The first test checks that the launcher intent resolves to
 * BoxBRLoginActivity and that setting that activity up throws Resources.NotFoundException. The
 * second runs a BoxBRValidateLoginTask against a local LoginPanel and expects it to report one
 * failure. The third writes an account list to a file and reads it back. The fourth checks that
 * BoxBRHandler.initLoginBtn sends MainActivity back to the login. Apart from the application
 * context, the tests share no state.
 */
package com.IxneRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.IxneRex.core.ASerializable;
import com.IxneRex.core.BoxBRHandler;
import com.IxneRex.im.MainActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.LoginPanel;
import unnamed.BoxBRSettings;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The Robolectric application, which serves as the package manager source, the files directory
     * and the task's context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theLauncherIsTheLoginAndItStopsAtItsHiddenLayout() {
        // This resolves the manifest's launcher entry for the app's own package; if there were
        // none, launch would be null and the next line would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(BoxBRLoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume, so the exception may come from any of these
        // steps.
        assertThrows(Resources.NotFoundException.class,
                () -> Robolectric.buildActivity(BoxBRLoginActivity.class, launch).setup());
    }

    @Test
    public void thePanelRefusesTheLogin() throws Exception {
        UserAccountModel user = new UserAccountModel();
        user.setAccountName("home");
        user.setUsername("user");
        user.setPassword("pass");
        ArrayList<String> failures = new ArrayList<>();
        ArrayList<UserAccountModel> accepted = new ArrayList<>();
        try (LoginPanel panel = new LoginPanel()) {
            // The panel's address goes into the static PanelKey before the task is created. The
            // try block closes the panel only after the result has been delivered.
            BoxBRSettings.PanelKey = panel.url();
            BoxBRValidateLoginTask task = new BoxBRValidateLoginTask();
            task.init(context, new LoginTaskResponse() {
                @Override
                public void onLoginSuccess(ArrayList<UserAccountModel> models) {
                    accepted.addAll(models);
                }

                @Override
                public void onLoginFailed(String error) {
                    failures.add(error);
                }
            }, user);
            // doInBackground is called directly on the test thread and its result is passed to
            // onPostExecute, so the callbacks have run before the assertions below.
            task.onPostExecute(task.doInBackground());
        }
        // Exactly one failure callback and no success callback.
        assertEquals(1, failures.size());
        assertTrue(accepted.isEmpty());
    }

    @Test
    public void storedAccountsAreWrittenAndReadBack() throws Exception {
        ASerializable account = new ASerializable();
        account.name = "home";
        account.m3u = "http://127.0.0.1/get.php?username=u&password=p&type=m3u_plus&output=ts";
        account.url = "http://127.0.0.1/";
        account.isCustomLogin = true;
        ArrayList<ASerializable> list = new ArrayList<>();
        list.add(account);
        // The target file sits under an "accounts" subdirectory of the app's files directory.
        File file = new File(context.getFilesDir(), "accounts/stored");

        BoxBRLoginActivity.writeSerialized(list, file);
        // A round trip through the same file; the checks cover the name, the m3u string and the
        // boolean flag.
        ArrayList<ASerializable> read = BoxBRLoginActivity.readSerialized(file);

        assertEquals(1, read.size());
        assertEquals("home", read.get(0).name);
        assertEquals(account.m3u, read.get(0).m3u);
        assertTrue(read.get(0).isCustomLogin);
    }

    @Test
    public void reloginLeavesMainForTheLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BoxBRHandler.initLoginBtn(main);
        // getNextStartedActivity removes the intent it returns. The second call at the end,
        // returning null, therefore proves only one activity was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BoxBRLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("relogin", false));
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
