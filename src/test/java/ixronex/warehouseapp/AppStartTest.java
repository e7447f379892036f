package ixronex.warehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import ixronex.warehouseapp.activity.LoginActivity;
import ixronex.warehouseapp.migration.MigrationManager;
import ixronex.warehouseapp.util.CrashReportSender;

import org.acra.ACRA;
import org.acra.collector.CrashReportData;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class AppStartTest extends AppTestBase {

    @Test
    public void aCrashReportSchedulesTheLauncherAboutASecondLater() throws Exception {
        // Signing in sets the USERNAME custom data, so this check proves the sign-in ran before
        // the crash report.
        signIn(FULL_USER, FULL_PASS);
        assertEquals("anna", ACRA.getErrorReporter().getCustomData("USERNAME"));

        Application app = RuntimeEnvironment.getApplication();
        // Taken before send, so the trigger should be about now + 1000 ms.
        long now = System.currentTimeMillis();
        new CrashReportSender(app).send(new CrashReportData());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Allows 500 ms either side, for the time send itself takes.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - (now + 1000)) < 500);
        assertEquals(LoginActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theMigrationRunsOncePerVersion() {
        // The test build's version code is 1, and it is already recorded before this test calls
        // migrate.
        assertEquals(1, prefs().getInt("migratedVersion", 0));

        // Lowering the record below the version code makes migrate write it again.
        prefs().edit().putInt("migratedVersion", 0).apply();
        new MigrationManager(RuntimeEnvironment.getApplication()).migrate();
        assertEquals(1, prefs().getInt("migratedVersion", 0));
    }
}
