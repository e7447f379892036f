package ixronex.warehouseapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {
    private static final String PERMISSIONS_REQUESTED = "permissionsRequested";

    public static final String[] REQUIRED = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private Activity activity;

    public PermissionsUtil(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissions() {
        for (String permission : REQUIRED) {
            if (ContextCompat.checkSelfPermission(activity,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if any missing permission has no rationale to show, which also holds before the first
     * request ever made.
     */
    public boolean hasDeniedPermanently() {
        for (String permission : REQUIRED) {
            if ((ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) &&
                    (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            permission))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to the app settings screen when the system dialog would not appear again, that is
     * after an earlier request; does nothing if all are granted.
     */
    public void requestPermissions(int requestCode) {
        if (!checkPermissions()) {
            if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(PERMISSIONS_REQUESTED, false)
                    && hasDeniedPermanently()) {
                requestPermissionsFromAppInfo();
            } else {
                requestDirectPermissions(requestCode);
            }
        }
    }

    public void requestDirectPermissions(int requestCode) {
        // The result arrives in the activity's onRequestPermissionsResult with this requestCode.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(PERMISSIONS_REQUESTED, true).apply();
        ActivityCompat.requestPermissions(activity,
                REQUIRED, requestCode);
    }

    public void requestPermissionsFromAppInfo() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme is what the details settings screen expects to pick the app.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
