package ixronex.warehouseapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ixronex.warehouseapp.activity.LoginActivity;
import ixronex.warehouseapp.activity.MainActivity;
import ixronex.warehouseapp.util.PermissionsUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.sender.HttpSender;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs each test against a fresh stand-in server (stubs/warehouse_server.py), with the app's
 * AsyncTasks on one known thread, the permissions granted and ACRA kept from sending anything.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * These must match accounts the stub server accepts.
     */
    protected static final String FULL_USER = "anna";
    protected static final String FULL_PASS = "anna123";
    protected static final String LIMITED_USER = "ben";
    protected static final String LIMITED_PASS = "ben123";

    protected String serverUrl;
    protected Process server;
    private ThreadPoolExecutor executor;
    /** Tasks handed to the executor; its own getTaskCount() may miss one a worker is taking. */
    private final AtomicLong submitted = new AtomicLong();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. readLine blocks until the stub prints its first
        // line, and that line must contain the URL, since everything before "http" is dropped. If
        // the stub prints nothing, readLine returns null and substring throws.
        server = new ProcessBuilder("python3", "stubs/warehouse_server.py", "--port", "0").start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        serverUrl = line.substring(line.indexOf("http"));

        // One thread and an unbounded queue run tasks one at a time in submission order. So
        // runTasks's empty task finishes only after everything queued before it.
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable command) {
                // Counted before handing on, so a task a worker submits is counted before it can
                // run.
                submitted.incrementAndGet();
                super.execute(command);
            }
        };
        // Sends the app's AsyncTasks to this executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // Grants the permissions up front, so permission checks pass and no request dialog
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtil.REQUIRED);
        // Removing HttpSender keeps crash reports from being posted anywhere.
        ACRA.getErrorReporter().removeReportSenders(HttpSender.class);
    }

    @After
    public void stopServer() throws Exception {
        // Waits for the stub to exit, so the next test's server does not overlap this one.
        server.destroy();
        server.waitFor();
        // Interrupts a task still running and drops any queued ones.
        executor.shutdownNow();

        // ACRA keeps static state that a second Application in this JVM must not find.
        Field handler = ErrorReporter.class.getDeclaredField("mDfltExceptionHandler");
        handler.setAccessible(true);
        // Restores the handler ACRA saved when it installed itself, so the next test's ACRA wraps
        // that handler and not this test's reporter.
        Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) handler.get(ACRA.getErrorReporter()));
        // Clears each of these static fields. The names must match ACRA's private fields, or
        // getDeclaredField throws and teardown fails.
        for (String name : new String[]{"mApplication", "mReportsCrashes", "errorReporterSingleton", "mPrefListener", "configProxy"}) {
            Field field = ACRA.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the background tasks and what they post to the UI thread until nothing is left. */
    protected void runTasks() throws Exception {
        // Gives up silently after 50 rounds if tasks keep starting new ones.
        for (int i = 0; i < 50; i++) {
            // The empty task below is counted too. If the count rose by exactly that 1 after the
            // main looper idled, nothing posted new background work and the loop stops. The get
            // throws TimeoutException after 20 s.
            long before = submitted.get();
            executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
            // Runs what the finished tasks posted to the UI thread, which may submit more tasks.
            shadowOf(Looper.getMainLooper()).idle();
            if (submitted.get() == before + 1) {
                return;
            }
        }
    }

    /** Lets the time pass after which a screen handles what was typed, then runs what it started. */
    protected void waitTyping() throws Exception {
        // Advances the paused main-looper clock by 1 s, past typing delays such as the 200 ms in
        // ScanBarcodeProductView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        runTasks();
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) throws Exception {
        // setup drives the activity through create, start and resume. runTasks then finishes any
        // work those started before the test looks.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        runTasks();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // one.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so the assert catches an
        // unwired button.
        org.junit.Assert.assertTrue(view.performClick());
    }

    /** Starts the app's launcher activity as the manifest names it. */
    protected LoginActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher stops being LoginActivity.
        org.junit.Assert.assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return start(LoginActivity.class, intent);
    }

    /** Signs in through the launcher's form and returns the home screen it opens. */
    protected MainActivity signIn(String user, String pass) throws Exception {
        // Goes through the real form, so the URL field is filled with this test's server.
        LoginActivity login = launch();
        type(login, R.id.txtUrl, serverUrl);
        type(login, R.id.txtUsername, user);
        type(login, R.id.txtPassword, pass);
        click(login, R.id.btnLogin);
        return follow(login, MainActivity.class);
    }

    /** Confirms (Yes) the confirm dialog that shows last. */
    protected void confirm() {
        // getLatestDialog is null if no dialog has shown, and the dialog must contain btnYes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        // Runs only what the click posted to the UI thread. Background work still needs runTasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a TextView found in an activity, a dialog or a view. */
    protected static String text(Object in, int id) {
        // in must be an Activity, a Dialog or a View, and the id must name a TextView or a
        // subclass of it.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    protected android.content.SharedPreferences prefs() {
        // The same default preferences that MigrationManager reads and writes.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
