package ixronex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import ixronex.warehouseapp.activity.BaseActivity;
import ixronex.warehouseapp.activity.LoginActivity;
import ixronex.warehouseapp.activity.MainActivity;
import ixronex.warehouseapp.activity.SettingsActivity;

import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests of the home screen after sign-in: which feature buttons each account sees, recovery of a
 * dropped session, the session timeout setting and the three ways to sign out.
 */
public class HomeScreenTest extends AppTestBase {

    @Test
    public void theHomeScreenShowsOnlyTheUsersFeaturesAndStoresThePickingOptions() throws Exception {
        MainActivity main = signIn(LIMITED_USER, LIMITED_PASS);

        assertEquals("ben", text(main, R.id.tvDivisionName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPicking).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnStockCard).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnPacking).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnSetItemBarcode).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnShipping).getVisibility());
        // The defaults are the opposite of the expected values, so the assertion fails if sign-in
        // never stored the key.
        assertEquals(0, prefs().getInt("splitMode", -1));
        assertFalse(prefs().getBoolean("pickOrderSummary", true));

        main = signIn(FULL_USER, FULL_PASS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPacking).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnSetItemBarcode).getVisibility());
        // The full account's sign-in must overwrite what the limited account stored just before.
        assertEquals(1, prefs().getInt("splitMode", -1));
        assertTrue(prefs().getBoolean("pickCase", false));
        assertTrue(prefs().getBoolean("pickLoose", false));
        assertTrue(prefs().getBoolean("pickOrderSummary", false));
    }

    @Test
    public void aDroppedSessionSignsInAgainByItselfOrFallsBackToTheSignInScreen() throws Exception {
        MainActivity main = signIn(FULL_USER, FULL_PASS);

        // A fresh BasicHttpContext holds no attributes, so the next request goes out without the
        // session of the earlier sign-in.
        HttpContext dropped = new BasicHttpContext();
        BaseActivity.HTTPHEADER = dropped;
        ((TextView) main.findViewById(R.id.tvDivisionName)).setText("");
        // The name was cleared above, so "anna" below can only come from a sync that signed in
        // again by itself.
        shadowOf(main).clickMenuItem(R.id.action_sync);
        runTasks();
        assertEquals("anna", text(main, R.id.tvDivisionName));
        // Signing in again installs a new context instead of reusing the dropped one.
        assertNotSame(dropped, BaseActivity.HTTPHEADER);

        // With both the session and the stored password no longer valid, the home screen shows
        // "-", opens the sign-in screen and finishes.
        BaseActivity.HTTPHEADER = new BasicHttpContext();
        prefs().edit().putString("pass", "changed").apply();
        MainActivity again = start(MainActivity.class, new Intent());
        assertEquals("-", text(again, R.id.tvDivisionName));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theSessionTimeoutIsSetInSettingsFromTheDrawer() throws Exception {
        MainActivity main = signIn(FULL_USER, FULL_PASS);
        drawer(main, R.id.nav_setting);
        SettingsActivity settings = follow(main, SettingsActivity.class);

        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        EditTextPreference refreshTime = (EditTextPreference) fragment.findPreference("refreshTime");
        // The setting reads "0" until it is first changed.
        assertEquals("0", refreshTime.getText());
        refreshTime.setText("60");
        assertEquals("60", prefs().getString("refreshTime", ""));

        // Last activity is 120000 ms (two minutes) ago; with refreshTime at 60, the launch still
        // starts no other screen.
        prefs().edit().putLong("lastActive", System.currentTimeMillis() - 120000).apply();
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void signingOutFromTheDrawerTheMenuOrBackReturnsToTheSignInForm() throws Exception {
        MainActivity main = signIn(FULL_USER, FULL_PASS);
        main.onBackPressed();
        // Answering No keeps the user signed in: nothing starts and loginHistory stays true.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(prefs().getBoolean("loginHistory", false));

        confirmSignOut(main, () -> main.onBackPressed());

        MainActivity fromMenu = signIn(FULL_USER, FULL_PASS);
        confirmSignOut(fromMenu, () -> shadowOf(fromMenu).clickMenuItem(R.id.action_signout));

        MainActivity fromDrawer = signIn(FULL_USER, FULL_PASS);
        confirmSignOut(fromDrawer, () -> drawer(fromDrawer, R.id.nav_signout));
    }

    /**
     * Runs one sign-out trigger, accepts the confirmation and checks that the stored session is
     * gone and that only the sign-in form opens.
     */
    private void confirmSignOut(MainActivity main, Runnable action) throws Exception {
        action.run();
        confirm();
        // The default of true makes this fail unless sign-out wrote false explicitly.
        assertFalse(prefs().getBoolean("loginHistory", true));
        assertFalse(prefs().contains("lastActive"));
        LoginActivity login = follow(main, LoginActivity.class);
        // The sign-in screen must not sign in again and move on by itself.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private void drawer(MainActivity main, int itemId) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // Goes through the menu's item handling as a tap on the drawer entry would.
        navigation.getMenu().performIdentifierAction(itemId, 0);
    }
}
