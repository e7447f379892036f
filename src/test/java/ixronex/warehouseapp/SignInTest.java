package ixronex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ixronex.warehouseapp.activity.MainActivity;

import org.junit.Test;

public class SignInTest extends AppTestBase {

    @Test
    public void signInFromTheLauncherOpensTheHomeScreenOfTheUser() throws Exception {
        MainActivity main = signIn(FULL_USER, FULL_PASS);

        assertEquals("anna", ((android.widget.TextView) main.findViewById(R.id.tvDivisionName)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPicking).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnShipping).getVisibility());
        assertTrue(prefs().getBoolean("loginHistory", false));
    }
}
