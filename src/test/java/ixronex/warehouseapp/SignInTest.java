package ixronex.warehouseapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import ixronex.warehouseapp.activity.LoginActivity;
import ixronex.warehouseapp.activity.MainActivity;
import ixronex.warehouseapp.activity.PermissionsView;
import ixronex.warehouseapp.util.PermissionsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each sign-in path drives the real screens; no test here mocks the login outcome.
 */
public class SignInTest extends AppTestBase {

    @Test
    public void signInFromTheLauncherOpensTheHomeScreenOfTheUser() throws Exception {
        MainActivity main = signIn(FULL_USER, FULL_PASS);

        assertEquals("anna", ((TextView) main.findViewById(R.id.tvDivisionName)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPicking).getVisibility());
        assertTrue(prefs().getBoolean("loginHistory", false));
    }

    @Test
    public void aFailedSignInShowsWhyAndKeepsTheForm() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.btnLogin);
        // Submitting the empty form must complain before any server call is tried.
        assertAlert("Required field", "Enter the server URL, user name and password.");

        type(login, R.id.txtUrl, serverUrl);
        type(login, R.id.txtUsername, FULL_USER);
        type(login, R.id.txtPassword, "wrong");
        click(login, R.id.btnLogin);
        assertAlert("Error", "Wrong user name or password.");

        // With no active network, even the right password gives the network alert, so the
        // connection check comes before the credential check.
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(login, R.id.txtPassword, FULL_PASS);
        click(login, R.id.btnLogin);
        assertAlert("Alert", "No network connection. Check your connection and try again.");

        // None of the three failures may leave the sign-in screen or start another one.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSavedSignInGoesStraightHomeWhileTheSessionIsActive() throws Exception {
        signIn(FULL_USER, FULL_PASS);

        // refreshTime 0: no timeout
        assertEquals(MainActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());

        // 30 s idle stays within a refreshTime of 60, while 120 s idle below goes past it; the
        // value is stored as a string.
        prefs().edit().putString("refreshTime", "60").putLong("lastActive", System.currentTimeMillis() - 30000).apply();
        assertEquals(MainActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());

        prefs().edit().putLong("lastActive", System.currentTimeMillis() - 120000).apply();
        // A null next activity means the saved sign-in expired and the form stays.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void thePermissionsScreenCoversTheAppUntilTheyAreGranted() throws Exception {
        // Permissions are denied before launch so the sign-in screen sends the user on to the
        // permissions screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionsUtil.REQUIRED);
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(PermissionsView.class.getName(), next.getComponent().getClassName());

        ActivityController<PermissionsView> controller = Robolectric.buildActivity(PermissionsView.class, next).setup();
        PermissionsView permissions = controller.get();
        // Back must not close the screen while permissions are missing.
        permissions.onBackPressed();
        assertFalse(permissions.isFinishing());

        click(permissions, R.id.btnPermission);
        assertArrayEquals(PermissionsUtil.REQUIRED, shadowOf(permissions).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtil.REQUIRED);
        // The pause and resume make the screen check permissions again and close once they are
        // granted.
        controller.pause().resume();
        assertTrue(permissions.isFinishing());
    }

    /**
     * Dismissing the dialog makes the next call fail on isShowing unless a new alert was shown.
     */
    private void assertAlert(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }
}
