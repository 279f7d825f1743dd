/*
 * Reaches the account dialog through Robolectric by clicking a premium row: the groups manager,
 * the first row of Channels & groups. While the static PlayerActivity2.shouldExitOnError is false
 * the row opens the account dialog; when it is true the row opens the groups manager itself. The
 * tests check three things: a sign-in attempt leaves the login form up, a subscription choice
 * without a ready store pays nothing and leaves the row locked, and setting the flag unlocks the
 * row. setUp and tearDown reset the shared static fields around each test.
 */
package app.auth.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;


import com.IxneRex.im.MainActivity;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static app.settings.SettingsTest.idle;
import static app.settings.SettingsTest.choose;

// The account dialog as a user reaches it: a premium row of the settings (Channels & groups → groups manager) opens it
// while unpaid.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class AuthDialogTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // The flag is set before the activity is built, so nothing left by another test can make
        // the premium row open.
        PlayerActivity2.shouldExitOnError = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        PlayerActivity2.shouldExitOnError = false;
        PlayerActivity2.documentId = null;
    }

    // Channels & groups, then its first row (the groups manager, a premium row); the dialog on screen after it.
    private Dialog openGroupsManager() {
        choose(main, R.string.menu_settings);
        choose(main, R.string.settings_channels_groups);
        Dialog groups = ShadowDialog.getLatestDialog();
        ImVerticalList list = groups.findViewById(R.id.verticalList);
        // RecyclerView returns no view holder for a row that is not laid out, so the list is
        // scrolled to the top and idled before row 0 is looked up.
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        // This idle lets the click's posted work open the next dialog before the caller reads the
        // latest dialog.
        idle();
        return groups;
    }

    @Test
    public void signingInIsRefusedWithTheDialogsOwnMessage() {
        Dialog groups = openGroupsManager();
        Dialog account = ShadowDialog.getLatestDialog();
        // A new dialog on top of the groups dialog shows the row was refused and the account
        // dialog shown instead.
        assertNotSame(groups, account);
        assertTrue(account.findViewById(R.id.mainLayout).isShown());

        account.findViewById(R.id.loginAndActivate).performClick();
        assertTrue(account.findViewById(R.id.loginLayout).isShown());
        ((EditText) account.findViewById(R.id.loginUsername)).setText("User@Example.com");
        ((EditText) account.findViewById(R.id.loginPassword)).setText("secret");
        account.findViewById(R.id.login).performClick();
        idle();
        // the dialog's text before the service's message is hidden ("" here)
        assertEquals("No sign-in service on this machine: signed out", ShadowToast.getTextOfLatestToast());
        // After the refusal the loading bar is hidden and the dialog stays on the login layout
        // rather than moving to activation.
        assertFalse(account.findViewById(R.id.loading).isShown());
        assertTrue(account.findViewById(R.id.loginLayout).isShown());
        assertFalse(account.findViewById(R.id.activateLayout).isShown());
    }

    @Test
    public void choosingASubscriptionAnswersUnpaidAndThePremiumRowStaysLocked() {
        Dialog groups = openGroupsManager();
        Dialog account = ShadowDialog.getLatestDialog();
        // The subscriptions show for a signed-in account that has no activation; the sign-in stand-in signs no one in,
        // so the test hands the dialog such an account's document as its account read does.
        DocumentReference accountRef = FirebaseFirestore.getInstance().collection("accounts").document("user@example.com");
        View view = main.authView;
        // The handler receives the dialog's loading bar, its activation views and the account
        // document's get() task. It must respond by showing the subscription layout.
        AuthDialog.callOnActivationDataLoaded(main.authDialog, (ProgressBar) view.findViewById(R.id.loading),
                new int[1], new int[1], view.findViewById(R.id.activateDevicesText), (Button) view.findViewById(R.id.activate),
                view.findViewById(R.id.activateErrorText), (EditText) view.findViewById(R.id.activateNickname), main,
                accountRef, view, FirebaseFirestore.getInstance(), "user@example.com", accountRef.get());
        assertTrue(account.findViewById(R.id.subLayout).isShown());

        // Clearing earlier toasts lets shownToastCount count only what the subscription click
        // produces: exactly one.
        ShadowToast.reset();
        account.findViewById(R.id.sub2Layout).performClick();
        idle();
        // the store is unavailable here: the dialog says so with its own (hidden, "") message; nothing is paid
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The billing client is not ready and the flag is still false, so no purchase went through
        // and the user still counts as unpaid.
        assertFalse(PlayerActivity2.billingClient.isReady());
        assertFalse(PlayerActivity2.shouldExitOnError);

        account.dismiss();
        ImVerticalList list = groups.findViewById(R.id.verticalList);
        // Clicking the premium row again after dismissing must open a fresh account dialog and
        // keep the groups manager layout hidden.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        idle();
        assertNotSame(account, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mainLayout).isShown());
        assertFalse(groups.findViewById(R.id.groupsManagerLayout).isShown());
    }

    @Test
    public void withPaidSetByTheTestThePremiumRowOpens() {
        // Setting the flag first counts as paid, so the click opens the groups manager inside the
        // same dialog and no new dialog appears.
        PlayerActivity2.shouldExitOnError = true;
        Dialog groups = openGroupsManager();
        assertSame(groups, ShadowDialog.getLatestDialog());
        assertTrue(groups.findViewById(R.id.groupsManagerLayout).isShown());
    }
}
