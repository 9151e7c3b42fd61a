package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.PermissionActivity;
import com.soldatix.affandi.application.SplashV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's splash, the permission gate, then the main screen; a refusal asks again. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void splashThenPermissionGateThenMainScreen() {
        AppHost.awaitBackend();
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashV2Activity);
        // The splash moves on without any input, so the gate is reached by following the next
        // started activity, given up to 5000 ms.
        Activity gate = AppHost.follow(5000);
        assertTrue(gate instanceof PermissionActivity);
        AppHost.answerPermissions(gate, true);
        Activity main = AppHost.follow(2000);
        assertTrue(main instanceof MainV2Activity);
    }

    @Test
    public void refusedPermissionsShowTheRetryDialog() {
        // Starts the gate directly, without the splash, so only the refusal path is exercised.
        Activity gate = AppHost.start(new android.content.Intent(AppHost.app(), PermissionActivity.class));
        AppHost.answerPermissions(gate, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Izin Akses Ditolak", ((TextView) dialog.findViewById(R.id.tvJudul)).getText().toString());
        // A refusal must start nothing: the main screen is started only once the permissions are
        // granted.
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());

        // Ulangi asks for the permissions again
        dialog.findViewById(R.id.divPositiveAction).performClick();
        // The second answer goes to the same gate activity, and only this grant starts the main
        // screen.
        AppHost.answerPermissions(gate, true);
        assertEquals(MainV2Activity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
