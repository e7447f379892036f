package ixronex.warehouseapp.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.StrictMode;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ActivityLoginBinding;
import ixronex.warehouseapp.util.PermissionsUtil;

/**
 * Sign-in screen and launcher: opens PermissionsView until the permissions are granted, signs a
 * saved, still active user in again at once, and otherwise signs in from the form.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Form fields come from the saved url, username and pass preferences.
     */
    private ActivityLoginBinding mBinding;
    /**
     * Set once the saved sign-in has been tried, so later onResume calls do not sign in again,
     * e.g. when returning from a dialog.
     */
    private boolean savedSignInTried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // login() talks to the server on the UI thread while its progress dialog shows.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mBinding.txtUrl.setText(getPreferenceString("url", ""));
        mBinding.txtUsername.setText(getPreferenceString("username", ""));
        mBinding.txtPassword.setText(getPreferenceString("pass", ""));
        mBinding.btnLogin.setOnClickListener(v -> actionLogin());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This check repeats on every resume, and nothing else runs until the permissions are
        // granted.
        if (!new PermissionsUtil(this).checkPermissions()) {
            startActivity(new Intent(this, PermissionsView.class));
        } else if (!savedSignInTried) {
            savedSignInTried = true;
            // The checks run left to right, so login() runs only when loginHistory is set and the
            // user is still active.
            if (getPreferenceBoolean("loginHistory", false) && checkUserActive() && login()) {
                openMainPage();
            }
        }
    }

    private void actionLogin() {
        if (login(mBinding.txtUsername.getText().toString(),
                mBinding.txtPassword.getText().toString(),
                mBinding.txtUrl.getText().toString())) {
            openMainPage();
        }
    }

    private void openMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes this screen, so Back from MainActivity does not return here.
        finish();
    }

    /**
     * Back asks for exit confirmation instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        exitConfirm();
    }
}
