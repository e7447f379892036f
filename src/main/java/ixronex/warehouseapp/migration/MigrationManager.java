package ixronex.warehouseapp.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Brings what an older install left in the preferences up to this version, once per version: it
 * records the version code it ran for. This version has no step of its own.
 */
public class MigrationManager {
    private static final String TAG = MigrationManager.class.getSimpleName();
    private static final String MIGRATED_VERSION = "migratedVersion";

    private Context context;

    public MigrationManager(Context context) {
        this.context = context;
    }

    public void migrate() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The record is left unchanged, so the next call tries again.
            Log.e(TAG, e.getMessage(), e);
            return;
        }

        // A missing record reads as 0, so a fresh install writes its version code. The record only
        // rises and is never lowered when an older build is installed.
        if (sharedPref.getInt(MIGRATED_VERSION, 0) < versionCode) {
            // apply writes to disk in the background, but the new value is readable at once.
            sharedPref.edit().putInt(MIGRATED_VERSION, versionCode).apply();
        }
    }
}
