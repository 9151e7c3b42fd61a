/*
 * Opens the main activity against the test backend and checks that it stays there, with Home
 * filled from backend data.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.MainV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The app reaches the backend stand-in with no code change: the phone check keeps the main screen, Home is filled from the data file. */
@RunWith(RobolectricTestRunner.class)
public class HomeFromBackendTest {

    @Test
    public void verifiedPhoneKeepsMainScreenAndHomeShowsBackendData() {
        MainV2Activity main = AppHost.main();
        // Gives the startup requests two seconds before checking for a redirect.
        AppHost.idle(2000);
        // No activity was started in the meantime, so the phone check did not send the user
        // elsewhere.
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(AppHost.screen(main).endsWith("HomeV2Fragment"));
        RecyclerView products = main.findViewById(R.id.rvProduct);
        RecyclerView testimonies = main.findViewById(R.id.rvTestimony);
        // Polls until both lists have adapters holding at least one item. Articles load separately
        // and get their own shorter wait.
        assertTrue(AppHost.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0
                && testimonies.getAdapter() != null && testimonies.getAdapter().getItemCount() > 0, 10000));
        RecyclerView articles = main.findViewById(R.id.rvPost);
        assertTrue(AppHost.waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0, 5000));
    }
}
