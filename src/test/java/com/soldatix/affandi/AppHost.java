package com.soldatix.affandi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.affandi.application.MainV2Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's part, as a device would do it: start activities that the app starts, answer permission requests, let time pass. */
public final class AppHost {
    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The backend stand-in runs in its own JVM, started by Maven before the tests. */
    public static void awaitBackend() {
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("127.0.0.1", 443)) {
                return;
            } catch (Exception notYet) {
                sleep(100);
            }
        }
        throw new AssertionError("backend stand-in is not listening on 443");
    }

    /** Runs the main looper until the condition holds or the time is up (responses arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            if (condition.getAsBoolean()) return true;
            sleep(10);
        }
        return condition.getAsBoolean();
    }

    public static void idle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(app(), info.activityInfo.name));
    }

    /** Starts (creates, resumes and shows) the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            idle(50);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The host makes the activity again (as on rotation), restoring its saved state; returns the new one. */
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        idle(500);
        return controller.get();
    }

    /** Waits for the app to start another activity and starts it. */
    public static Activity follow(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, millis);
        if (next[0] == null) throw new AssertionError("no activity was started");
        return start(next[0]);
    }

    /** Answers the activity's last permission request as a user who allows (or refuses) all. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        if (asked != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
            shadowOf(app()).getNextStartedActivity(); // the system's permission screen, answered here
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) shadowOf(app()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(50);
    }

    /** What the user sees: the activity and its visible fragment. */
    public static String screen(Activity activity) {
        String s = activity.getClass().getSimpleName();
        if (activity instanceof AppCompatActivity) {
            for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) s += " / " + f.getClass().getSimpleName();
            }
        }
        return s;
    }

    /** Logs in through the app's own login screen, as a user would; returns once the app has stored the user. */
    public static void login(String email, String password) {
        Activity login = start(new Intent(app(), com.soldatix.affandi.application.LoginV2Activity.class));
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        if (!waitFor(() -> storedUser() != null, 20000)) throw new AssertionError("login failed for " + email);
        shadowOf(app()).clearNextStartedActivities();
    }

    /** The user the app keeps in its preferences (SoldaTix/USER), or null. */
    public static String storedUser() {
        return app().getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).getString("USER", null);
    }

    /** A device whose phone was verified before: what InputPhoneV2Activity leaves for the seeded user's phone. */
    public static void verifiedDevice() {
        app().getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).edit()
                .putString("OTP_LAST_PHONE_NUMBER", "81234567890").putString("OTP_LAST_PHONE_PREFIX", "62").commit();
    }

    /** The permissions the manifest asks for, as a user who allowed them at the gate. */
    public static void grantPermissions() {
        try {
            shadowOf(app()).grantPermissions(app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen as the app opens it after the permission gate, on a verified device. */
    public static MainV2Activity main() {
        awaitBackend();
        grantPermissions();
        verifiedDevice();
        MainV2Activity main = (MainV2Activity) start(new Intent(app(), MainV2Activity.class));
        idle(1500);
        return main;
    }

    /** The fragment the main screen shows in its frame. */
    public static Fragment current(MainV2Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /** The first ListView in the view tree (a pop-up menu's list), or null. */
    public static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** FileProvider keeps the roots it read in a static map; each test's app has its own cache folder. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the work with the backend cut off as a dead network would (connections go to a closed proxy port). */
    public static void offline(Runnable work) {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            work.run();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
