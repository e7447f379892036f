package ixronex.warehouseapp;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import ixronex.warehouseapp.migration.MigrationManager;
import ixronex.warehouseapp.util.CrashReportSender;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * A crash report holds only these fields. CUSTOM_DATA carries the values put in attachBaseContext,
 * and a toast is shown on a crash.
 */
@ReportsCrashes(
        formKey = "",
        customReportContent = {
                ReportField.DEVICE_ID,
                ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.ANDROID_VERSION,
                ReportField.PHONE_MODEL,
                ReportField.USER_COMMENT,
                ReportField.CUSTOM_DATA,
                ReportField.STACK_TRACE,
                ReportField.LOGCAT
        },
        formUri = "https://203.0.113.10:8000/mobile/warehouse/ws/error_submit.php",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.acra_toast_text
)
public class MyApplication extends Application {
    private static final String ANDROID_ID = "ANDROID_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every process start. ACRA is set up earlier in attachBaseContext, so a crash
        // during migration is still reported.
        new MigrationManager(this).migrate();
    }
    private String getAndroidId() {
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before any getErrorReporter call below. Doing it this early also covers crashes
        // in onCreate.
        ACRA.init(this);
        CrashReportSender myCrashReportSender = new CrashReportSender(this);
        ACRA.getErrorReporter().putCustomData(ANDROID_ID, getAndroidId());
        ACRA.getErrorReporter().putCustomData("USERNAME", "");

        ACRA.getErrorReporter().addReportSender(myCrashReportSender);
    }


}
