package ixronex.warehouseapp.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

public class CrashReportSender implements ReportSender {
    Context ctx;

    public CrashReportSender(Context ctx){
        super();
        this.ctx = ctx;
    }

    @Override
    public void send(CrashReportData errorContent) throws ReportSenderException {
        // Schedule a restart of the app one second after the crash
        PackageManager packageManager = this.ctx.getPackageManager();
        // The launch intent can be null if the package has no launcher activity.
        Intent it = packageManager.getLaunchIntentForPackage(this.ctx.getPackageName());
        // FLAG_CANCEL_CURRENT replaces any pending restart from an earlier crash, so only one
        // restart is ever scheduled.
        PendingIntent intent = PendingIntent.getActivity(this.ctx, 0, it, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) this.ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires even if the device is asleep; the 1000 ms delay lets the crashing
        // process exit first.
        mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, intent);
    }
}
