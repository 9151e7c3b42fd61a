package com.soldatix.affandi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in Robolectric from the manifest's launcher activity and prints
 * each screen reached. Not a test: surefire runs it only when named (-Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        AppHost.awaitBackend();
        Activity splash = AppHost.launch();
        System.out.println("screen: " + AppHost.screen(splash));
        // Permissions are asked on a separate activity that the splash starts.
        Activity permissions = AppHost.follow(5000);
        System.out.println("screen: " + AppHost.screen(permissions));
        // Granting the request lets the gate hand on to the main screen, which the next follow
        // picks up.
        AppHost.answerPermissions(permissions, true);
        Activity main = AppHost.follow(5000);
        AppHost.idle(3000);
        System.out.println("screen: " + AppHost.screen(main));
        Activity next = null;
        try {
            // follow throws AssertionError when nothing else starts. The main screen staying put
            // is the expected end.
            next = AppHost.follow(1000);
        } catch (AssertionError stayed) {
            // the main screen stays
        }
        if (next != null) System.out.println("screen: " + AppHost.screen(next));
    }
}
