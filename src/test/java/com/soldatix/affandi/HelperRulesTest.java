/*
 * Pins Config's pure formatting and lookup helpers to fixed examples. It then checks how
 * MainV2Activity's fragment navigation treats a user who is not logged in, or whose stored user
 * lacks a login token.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.ItemOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules of Config that the jobs rest on, and what the login-aware screens do for a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void configRules() {
        // MD5 as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Config.md5("abc"));
        assertEquals("1990-01-05", Config.formatYMD(1990, 1, 5));
        assertEquals("5 Januari 1990", Config.formatCustomDate(1990, 1, 5));
        // Both a local number with dashes and a plus-prefixed international one come out as the
        // same bare digit string.
        assertEquals("6281234567890", Config.getFormattedPhone("0812-3456-7890"));
        assertEquals("6281234567890", Config.getFormattedPhone("+6281234567890"));
        assertTrue(Config.checkEmailFormat("user@example.com"));
        assertFalse(Config.checkEmailFormat("user@"));
        assertFalse(Config.checkEmailFormat(""));
        ArrayList<ItemOption> options = new ArrayList<>(Arrays.asList(
                new ItemOption("", "-- Pilih provinsi --"), new ItemOption("31", "DKI Jakarta"), new ItemOption("34", "DI Yogyakarta")));
        // getIndex returns the position of the option whose id matches, and 0, the placeholder
        // row, when none does.
        assertEquals(2, Config.getIndex(options, null, "34"));
        assertEquals(0, Config.getIndex(options, null, "99"));
        // 1258291 bytes over 1024 × 1024 is about 1.2, shown with one decimal.
        assertEquals("1.2 MB", Config.formatFileSize(1258291));
        assertEquals("0 B", Config.formatFileSize(0));
        // The shared formatter groups thousands with dots, so 150000 becomes 150.000.
        assertEquals("Rp. 150.000", "Rp. " + Config.getDecimalFormatter().format(150000));
    }

    @Test
    public void loginOnlyScreensLeaveForLoggedOutUser() {
        MainV2Activity main = AppHost.main();
        main.goToFragment("ORDER_HISTORY", null); // pops itself
        AppHost.idle(500);
        assertEquals("Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // After the refusal, the home fragment is the screen shown.
        assertTrue(AppHost.screen(main).endsWith("HomeV2Fragment"));

        // Reset so the next check sees only toasts from the payment navigation.
        ShadowToast.reset();
        android.os.Bundle order = new android.os.Bundle();
        order.putString("RANDOM_TOKEN", "rt-1");
        main.goToFragment("PAYMENT", order); // goes home
        AppHost.idle(500);
        assertTrue(ShadowToast.showedToast("Maaf, untuk akses modul ini, Anda harus login terlebih dahulu"));
        assertEquals(HomeV2Fragment.class, main.getSupportFragmentManager().findFragmentById(R.id.frameContainer).getClass());
    }

    @Test
    public void storedUserWithoutLoginTokenIsLoggedOut() {
        MainV2Activity main = AppHost.main();
        // commit writes synchronously, so the stored user without a loginToken is in place before
        // the navigation reads it.
        AppHost.app().getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).edit().putString("USER", "{\"userId\":\"7\"}").commit();
        main.goToFragment("CONTACT_US", null);
        AppHost.idle(500);
        // Navigating with that user clears it: the stored user reads back as null.
        assertNull(AppHost.storedUser());
    }
}
