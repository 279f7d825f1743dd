/*
 * Tests UpdateManager's update dialog against a JDK HttpServer on loopback that serves a fixed
 * 5000-byte body at /app.apk. setUp fills the bytes and starts the server before each test, and
 * tearDown stops it. Each download test clicks the dialog's update button, then polls: it sleeps,
 * idles the main looper, and stops once the install button shows or the button is enabled again.
 * The last test checks which activity the dialog is shown in after the home is recreated.
 */
package app.catchup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.IxneRex.im.MainActivity;
import com.jrc.im.jrcrebrands.R;
import com.sun.net.httpserver.HttpServer;

import app.player.PlayerActivity2;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// An update offered by a server on loopback: the dialog downloads it and hands the file to the installer intent.
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * Static and shared by all tests; setUp rewrites the same pattern each time, so its content
     * never depends on test order.
     */
    private static final byte[] APK = new byte[5000];

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The cast keeps the low 8 bits, so i=255 gives -1 and i=256 gives 0; the pattern repeats
        // every 256 bytes, so a dropped or shifted chunk fails the byte comparison.
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which the tests read back with
        // getAddress().getPort(); backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path has a handler, so any other path, such as /missing.apk, gets the server's
        // 404 reply.
        server.createContext("/app.apk", exchange -> {
            // Declaring the exact length sends Content-Length 5000 rather than a chunked body.
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void anOfferedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        new UpdateManager(main, main).showUpdateDialog(Collections.singletonList("Fixes"), url, true, PlayerActivity2.prefs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.descTextView)).getText().toString().endsWith("Fixes"));

        dialog.findViewById(R.id.update).performClick();
        // At most 200 rounds of 25 ms, about five seconds; idling on each round runs whatever the
        // download posted to the main looper.
        for (int i = 0; i < 200 && !dialog.findViewById(R.id.installUpdateButton).isShown(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(dialog.findViewById(R.id.installUpdateButton).isShown());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.downloadProgressBar)).getProgress());
        assertArrayEquals(APK, Files.readAllBytes(main.updateFile.toPath()));

        // the installer intent carries the file through the app's FileProvider (its action is hidden: "")
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("content://com.jrc.im.jrcrebrands.provider/files/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aFailedDownloadLetsTheUpdateBeTriedAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the server has no such file (404), and the update can't be skipped
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.apk";
        new UpdateManager(main, main).showUpdateDialog(Collections.singletonList("Fixes"), url, false, PlayerActivity2.prefs);
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        update.performClick();
        // The button is already disabled right after the click, before the failed download ends.
        assertFalse(update.isEnabled());
        for (int i = 0; i < 200 && !update.isEnabled(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(update.isEnabled());
    }

    // The manager kept for the app shows its dialog in the home that asks for it, not in one destroyed before.
    @Test
    public void anUpdateOfferedToARecreatedHomeShowsInIt() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        UpdateManager.getInstance(first.get(), first.get());
        // The first home is fully destroyed, so a manager still bound to it would show its dialog
        // in a dead activity.
        first.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateManager.getInstance(second, second).showUpdateDialog(Collections.singletonList("Fixes"), "http://127.0.0.1/app.apk", true, PlayerActivity2.prefs);
        // The dialog's context wraps the activity, so getBaseContext is needed to compare it with
        // the second home.
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }
}
