/*
 * Robolectric tests for the profile and its actions: the avatar upload, the shortcuts, account
 * deletion, the profile and password forms, the token journal, the loyalty web page, and behaviour
 * without a network. Tests that change a user first create one through the sign-up screen with a
 * unique e-mail, so the shared account's data and password stay untouched. Network loss is
 * simulated by replacing the default HttpsURLConnection socket factory with NoNetwork and putting
 * the saved factory back in a finally block. Results are checked through the user JSON that
 * AppHost.storedUser returns, through toasts, through EditText errors, and through the activities
 * started.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldatix.affandi.application.DaftarV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.profile.UpdatePasswordV2Activity;
import com.soldatix.affandi.application.profile.UpdateProfileV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** The profile (avatar, shortcuts, delete account), editing it, the password, tokens and the loyalty page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The image bytes the fake gallery returns for the picked URI; the avatar URL stored
     * afterwards must serve back exactly these bytes.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * Covers the profile fields, the avatar upload, the four shortcuts, the edit and password
     * buttons, and a failing account deletion.
     */
    @Test
    public void profileShowsUserUploadsAvatarAndOpensShortcuts() throws Exception {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = mainScreen();
        main.goToFragment("PROFILE", null);
        // text() returns "" for a missing view, so the poll does not throw while the profile is
        // still loading.
        assertTrue(AppHost.waitFor(() -> text(main, R.id.tvRM).equals("MR-000123"), 10000));
        assertEquals("user@example.com", text(main, R.id.tvEmail));
        assertEquals("Perempuan", text(main, R.id.tvJenkel));

        // the avatar: the picker asks the host for an image, the host answers with one from its gallery
        main.findViewById(R.id.ivProfile).performClick();
        // The avatar tap starts a chooser for a result, and that request is taken here so that it
        // can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Uri picked = Uri.parse("content://gallery.host/images/42");
        // Registers the bytes so that the app's read of the picked URI through the content
        // resolver returns them.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
        // Delivers the picked URI back to the activity as a successful result, as a gallery would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        String before = AppHost.storedUser();
        // The stored user JSON changes once the upload succeeds and the new avatar URL is saved.
        assertTrue(AppHost.waitFor(() -> !AppHost.storedUser().equals(before), 10000));
        String avatar = JsonParser.parseString(AppHost.storedUser()).getAsJsonObject().get("userAvatar").getAsString();
        // Downloads the avatar from its stored URL; byte equality shows that the upload stored the
        // image unchanged.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }

        // the shortcuts
        int[] shortcuts = {R.id.ivRiwayat, R.id.ivPhoto, R.id.ivChat, R.id.ivVideo};
        String[] screens = {"OrderV2Fragment", "PhotoConsultationV2Fragment", "ChatConsultationV2Fragment", "VideoConsultationV2Fragment"};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            // Copied into a local variable because the lambda below needs an effectively final
            // value.
            String screen = screens[i];
            assertTrue(screen, AppHost.waitFor(() -> AppHost.screen(main).endsWith(screen), 5000));
            // Each shortcut must come back to the profile with back, so that the next shortcut can
            // be tapped.
            main.onBackPressed();
            assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ProfileV2Fragment"), 5000));
        }
        main.findViewById(R.id.divBtnEdit).performClick();
        // The edit button starts the profile form activity; only the class name of the next
        // started intent is checked.
        assertEquals(UpdateProfileV2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.divBtnPassword).performClick();
        assertEquals(UpdatePasswordV2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // delete account: nothing happens when the user declines; after the confirmation the
        // deletion goes to the backend (here it is down, so the account and session stay), and
        // no browser page gets the session
        browserInstalled();
        // Clears earlier starts, so the null checks below only see activities started by the
        // deletion.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        main.findViewById(R.id.divBtnDeleteAccount).performClick();
        // Declining the confirmation must start nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.divNegativeAction).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // From here the deletion request fails; the test expects the network/server toast instead
        // of a logout.
        MoreJobsTest.outage("delete_account");
        // Resets the toasts so the poll can only match a toast raised by this deletion.
        ShadowToast.reset();
        main.findViewById(R.id.divBtnDeleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        assertTrue(AppHost.waitFor(() -> "Mohon maaf, terjadi kendala pada jaringan/server.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored user is still present, so the session survived the failed deletion.
        assertNotNull(AppHost.storedUser());
        // No activity is started, which also means that no browser receives the session.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Covers a cancelled pick and an empty image that the backend refuses, neither of which may
     * change the stored user.
     */
    @Test
    public void avatarPickCancelledOrRefusedByBackendKeepsThePicture() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = mainScreen();
        main.goToFragment("PROFILE", null);
        assertTrue(AppHost.waitFor(() -> text(main, R.id.tvRM).equals("MR-000123"), 10000));
        String before = AppHost.storedUser();
        // Resets the toasts so that the null check below only concerns the cancelled pick.
        ShadowToast.reset();
        main.findViewById(R.id.ivProfile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled result carries no data, and no toast may follow.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle(500);
        assertNull(ShadowToast.getTextOfLatestToast());

        // an empty image: the backend refuses it
        main.findViewById(R.id.ivProfile).performClick();
        pick = shadowOf(main).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://gallery.host/images/43");
        // An empty stream stands for an image with no content.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[0]));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // showedToast matches any toast shown since the reset, not just the latest, so both
        // messages can be checked.
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("Foto profil belum dipilih"), 10000));
        assertTrue(ShadowToast.showedToast("Terjadi kesalahan saat pengiriman data. Harap ulangi kembali sesaat lagi."));
        // The stored user JSON is unchanged, so the old picture stays.
        assertEquals(before, AppHost.storedUser());
    }

    /**
     * Edits a fresh user's name, address, province and city, then checks both the stored user and
     * a reopened form.
     */
    @Test
    public void editProfileSavesChangeInBackendAndStoredUser() {
        // A freshly registered user keeps this edit away from the account the other tests share.
        String email = register("Budi Santoso", "rahasia123");
        AppHost.login(email, "rahasia123");
        Activity form = openFromProfile(R.id.divBtnEdit);
        assertTrue(AppHost.waitFor(() -> text(form, R.id.etNama).equals("Budi Santoso"), 10000));
        Spinner provinces = form.findViewById(R.id.spnProvinsi);
        Spinner cities = form.findViewById(R.id.spnKota);
        // More than one entry means the province list has been loaded.
        assertTrue(AppHost.waitFor(() -> provinces.getCount() > 1, 10000));
        select(provinces, "Jawa Barat");
        // Cities load only after a province is chosen, so the adapter and the count are both
        // polled.
        assertTrue(AppHost.waitFor(() -> cities.getAdapter() != null && cities.getCount() > 1, 10000));
        select(cities, "Kota Bandung");
        type(form, R.id.etNama, "Budi S. Santoso");
        type(form, R.id.etAlamat, "Jl. Dago No. 5");
        type(form, R.id.etKodePos, "40135");
        // The old password must be given for the form to save, as the next test shows.
        type(form, R.id.etPassword, "rahasia123");
        form.findViewById(R.id.divBtnSimpan).performClick();
        assertTrue(AppHost.waitFor(() -> "Profil berhasil diperbarui".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored user changes only after the backend confirms the save.
        assertTrue(AppHost.waitFor(() -> AppHost.storedUser().contains("Budi S. Santoso"), 10000));
        JsonObject stored = JsonParser.parseString(AppHost.storedUser()).getAsJsonObject();
        // The ids are compared as numbers, which checks that the selected city and province were
        // saved with the profile.
        assertEquals(3273, stored.get("cityId").getAsInt());
        assertEquals(32, stored.get("provinceId").getAsInt());
        assertEquals("Jl. Dago No. 5", stored.get("address").getAsString());

        // opened again, the form shows what the backend now holds
        Activity again = AppHost.start(new Intent(AppHost.app(), UpdateProfileV2Activity.class));
        Spinner againCities = again.findViewById(R.id.spnKota);
        // The city spinner is only set after the province's cities have loaded, so the selected
        // city is polled.
        assertTrue(AppHost.waitFor(() -> againCities.getAdapter() != null && "Kota Bandung".equals(againCities.getSelectedItem()), 10000));
        assertEquals("Budi S. Santoso", text(again, R.id.etNama));
        assertEquals("40135", text(again, R.id.etKodePos));
    }

    /**
     * Each refused save sets an error on one field; the fields are fixed one at a time so that the
     * next rule is reached.
     */
    @Test
    public void editProfileRefusesMissingFieldsAndWrongOldPassword() {
        String email = register("Citra Lestari", "rahasia123");
        AppHost.login(email, "rahasia123");
        Activity form = openFromProfile(R.id.divBtnEdit);
        assertTrue(AppHost.waitFor(() -> text(form, R.id.etNama).equals("Citra Lestari"), 10000));
        View save = form.findViewById(R.id.divBtnSimpan);
        // An empty name is checked first.
        type(form, R.id.etNama, "");
        save.performClick();
        assertEquals("Harap isikan nama lengkap", error(form, R.id.etNama));
        type(form, R.id.etNama, "Citra L.");
        // An e-mail without an at sign is refused.
        type(form, R.id.etEmail, "citra.example.com");
        save.performClick();
        assertEquals("Periksa kembali email Anda", error(form, R.id.etEmail));
        type(form, R.id.etEmail, email);
        type(form, R.id.etAlamat, "Jl. Mawar 1");
        type(form, R.id.etKodePos, "10110");
        // With the other fields valid, the missing old password is the next error.
        save.performClick();
        assertEquals("Harap isikan password lama", error(form, R.id.etPassword));
        type(form, R.id.etPassword, "rahasia123");
        type(form, R.id.etPasswordNew, "baru12345");
        // The new password and its confirmation differ, so the confirmation field gets the error.
        type(form, R.id.etPasswordNewConfirm, "baru54321");
        save.performClick();
        assertEquals("Password baru dan konfirmasi password baru HARUS sama", error(form, R.id.etPasswordNewConfirm));
        // Clearing the new passwords leaves only the wrong old password, which the backend
        // refuses.
        type(form, R.id.etPasswordNew, "");
        type(form, R.id.etPasswordNewConfirm, "");
        type(form, R.id.etPassword, "salah999");
        save.performClick();
        assertTrue(AppHost.waitFor(() -> "Password lama salah".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Reopening the form still shows the registered name, so no refused save changed the
        // profile.
        Activity again = AppHost.start(new Intent(AppHost.app(), UpdateProfileV2Activity.class));
        assertTrue(AppHost.waitFor(() -> text(again, R.id.etNama).equals("Citra Lestari"), 10000));
    }

    /**
     * Changes a fresh user's password and then logs in with the new one.
     */
    @Test
    public void changedPasswordLogsInAfterwards() {
        String email = register("Dewi Anggraini", "rahasia123");
        AppHost.login(email, "rahasia123");
        Activity form = openFromProfile(R.id.divBtnPassword);
        type(form, R.id.etPasswordOld, "rahasia123");
        type(form, R.id.etPasswordNew, "gantiBaru88");
        type(form, R.id.etConfirmPassword, "gantiBaru88");
        form.findViewById(R.id.divBtnSimpan).performClick();
        assertTrue(AppHost.waitFor(() -> "Password berhasil diubah".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The form closes itself after a successful change.
        assertTrue(form.isFinishing());
        // Drops the stored user before logging in again, and the login with the new password must
        // then succeed.
        AppHost.app().getSharedPreferences("SoldaTix", 0).edit().remove("USER").commit();
        AppHost.login(email, "gantiBaru88");
    }

    /**
     * Steps through the form's refusals one at a time, then checks that a wrong old password
     * neither closes the form nor changes the password.
     */
    @Test
    public void changePasswordRefusesMissingFieldsMismatchAndWrongOldPassword() {
        String email = register("Eka Putri", "rahasia123");
        AppHost.login(email, "rahasia123");
        Activity form = openFromProfile(R.id.divBtnPassword);
        View save = form.findViewById(R.id.divBtnSimpan);
        // An empty form is refused first on the old password field.
        save.performClick();
        assertEquals("Harap isikan password lama", error(form, R.id.etPasswordOld));
        type(form, R.id.etPasswordOld, "rahasia123");
        type(form, R.id.etPasswordNew, "gantiBaru88");
        save.performClick();
        // With old and new filled in, the missing confirmation is refused.
        assertEquals("Harap isikan konfirmasi password baru/pengganti", error(form, R.id.etConfirmPassword));
        type(form, R.id.etConfirmPassword, "gantiBaru89");
        save.performClick();
        // A confirmation that differs by one character is refused locally.
        assertEquals("Harap samakan konfirmasi password dengan password baru/pengganti", error(form, R.id.etConfirmPassword));
        type(form, R.id.etPasswordOld, "salah999");
        type(form, R.id.etConfirmPassword, "gantiBaru88");
        save.performClick();
        assertTrue(AppHost.waitFor(() -> "Password lama salah".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // On the backend's refusal the form stays open.
        assertFalse(form.isFinishing());
        AppHost.app().getSharedPreferences("SoldaTix", 0).edit().remove("USER").commit();
        // Logging in with the old password proves that it was not changed.
        AppHost.login(email, "rahasia123");
    }

    /**
     * The very tall screen qualifier lets the list lay out every journal row, which the assertion
     * that child count equals item count depends on.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void tokenScreenShowsBalanceAndJournal() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = mainScreen();
        main.goToFragment("TOKEN", null);
        RecyclerView rows = shown(main, "TokenV2Fragment").findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() >= 2, 10000));
        // The remaining balance must equal the sum of the amounts of every row, for example rows
        // of 6 and -1 give "5".
        long sum = 0;
        boolean bought = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            sum += Long.parseLong(((TextView) rows.getChildAt(i).findViewById(R.id.tvAmount)).getText().toString());
            // At least one row must record the purchase of a six-token package.
            bought |= ((TextView) rows.getChildAt(i).findViewById(R.id.tvInfo)).getText().toString().contains("Pembelian paket 6 token");
        }
        assertTrue(bought);
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        assertEquals(String.valueOf(sum), ((TextView) shown(main, "TokenV2Fragment").findViewById(R.id.tvRemaining)).getText().toString());
    }

    @Test
    public void loyaltyPageLoadsForUsersPhoneAndBackWalksItsHistory() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = mainScreen();
        // Finds the loyalty entry among the menu items shown on the main screen.
        RecyclerView menu = main.findViewById(R.id.rvMenu);
        View loyalty = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.tvMenu)).getText().toString().contains("Loyalty")) {
                // If more than one entry matches, the last match is kept.
                loyalty = menu.getChildAt(i).findViewById(R.id.ivMenu);
            }
        }
        assertNotNull(loyalty);
        loyalty.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("TadaWebviewV2Fragment"), 5000));
        WebView web = main.findViewById(R.id.webview_tada);
        // The page URL is loaded only after the user's data has been read, so it is polled.
        assertTrue(AppHost.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        // The expected page carries the user's phone as a URL-encoded query parameter.
        String page = "https://loyalty.clinic.example/otp?phone=%2B6281234567890";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page is requested with caching disabled through an extra header.
        assertEquals("no-cache", shadowOf(web).getLastAdditionalHttpHeaders().get("Cache-Control"));

        // the user follows a link on the page, then goes back twice (the test plays the web engine's history)
        shadowOf(web).pushEntryToHistory(page);
        // The shadow WebView keeps no history, so the test records the first page, lets the app's
        // client handle the link, and records the page loaded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://loyalty.clinic.example/rewards");
        shadowOf(web).pushEntryToHistory(web.getUrl());
        assertEquals("https://loyalty.clinic.example/rewards", web.getUrl());
        // The first back moves within the web history and stays on the loyalty screen.
        main.onBackPressed();
        assertEquals(page, web.getUrl());
        assertTrue(AppHost.screen(main).endsWith("TadaWebviewV2Fragment"));
        // With no history left, back leaves the web page and returns to Home.
        main.onBackPressed();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("HomeV2Fragment"), 5000));
    }

    @Test
    public void freshUserHasNoTokensAndAnEmptyJournal() {
        // A new user has no orders, so the journal is empty and the balance is zero.
        AppHost.login(register("Fajar Nugroho", "rahasia123"), "rahasia123");
        MainV2Activity main = mainScreen();
        main.goToFragment("TOKEN", null);
        View token = shown(main, "TokenV2Fragment");
        // The empty journal is reported with a toast.
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("Tidak ada data order sesuai filter"), 10000));
        assertEquals("0", ((TextView) token.findViewById(R.id.tvRemaining)).getText().toString());
        assertEquals(0, ((RecyclerView) token.findViewById(R.id.rv)).getChildCount());
    }

    @Test
    public void withoutNetworkScreensSaySoAndTokenRefreshRecovers() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = mainScreen();
        // Saves the real factory so it can be put back whatever happens in the block.
        SSLSocketFactory network = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Every HTTPS connection made from now on fails to open a socket.
        HttpsURLConnection.setDefaultSSLSocketFactory(new NoNetwork());
        View token;
        try {
            main.goToFragment("PROFILE", null);
            assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("Proses data profil mengalami kendala jaringan"), 10000));
            main.goToFragment("VOUCHER", null);
            assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("Proses cek Estetika Loyalty Program mengalami kendala jaringan"), 10000));
            // After the voucher failure the main screen is expected to show Home.
            shown(main, "HomeV2Fragment");
            main.goToFragment("TOKEN", null);
            token = shown(main, "TokenV2Fragment");
            assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("Mohon maaf, terjadi kendala pada jaringan/server."), 10000));
        } finally {
            // Restoring in finally keeps the network working for the rest of this test and for
            // later tests, even if an assertion fails.
            HttpsURLConnection.setDefaultSSLSocketFactory(network);
        }
        RecyclerView rows = token.findViewById(R.id.rv);
        assertEquals(0, rows.getChildCount());
        // With the network back, refresh must fill the list that was empty after the failure.
        token.findViewById(R.id.divRefresh).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > 0, 10000));

        // the user goes back before a failed refresh is answered: the closed screen breaks nothing
        HttpsURLConnection.setDefaultSSLSocketFactory(new NoNetwork());
        try {
            // The refresh is started while the network is down again and the screen is left at
            // once.
            token.findViewById(R.id.divRefresh).performClick();
            MoreJobsTest.leave(main);
            // Gives the late failure time to arrive on the closed screen; the Home check below
            // shows that nothing broke.
            AppHost.idle(1500);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(network);
        }
        shown(main, "HomeV2Fragment");
    }

    /** A device without network: no connection can be made. */
    private static class NoNetwork extends SSLSocketFactory {
        /**
         * Every createSocket variant delegates to this one, so every connection attempt fails with
         * the same SocketException.
         */
        @Override public Socket createSocket() throws IOException { throw new SocketException("Network is unreachable"); }
        @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException { return createSocket(); }
        @Override public Socket createSocket(String host, int port) throws IOException { return createSocket(); }
        @Override public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException { return createSocket(); }
        @Override public Socket createSocket(InetAddress host, int port) throws IOException { return createSocket(); }
        @Override public Socket createSocket(InetAddress a, int port, InetAddress local, int localPort) throws IOException { return createSocket(); }
        /**
         * Returns no cipher suites, since no connection is ever made.
         */
        @Override public String[] getDefaultCipherSuites() { return new String[0]; }
        @Override public String[] getSupportedCipherSuites() { return new String[0]; }
    }

    /** Registers a new user through the app's sign-up screen, with the phone this device has verified; returns the e-mail. */
    private static String register(String name, String password) {
        // Waits for the backend before the sign-up form sends anything.
        AppHost.awaitBackend();
        // nanoTime makes each e-mail unique, so repeated runs and several tests never register the
        // same address.
        String email = "u" + System.nanoTime() + "@example.com";
        Activity form = AppHost.start(new Intent(AppHost.app(), DaftarV2Activity.class));
        type(form, R.id.etNamaLengkap, name);
        type(form, R.id.etPonsel, "081234567890");
        type(form, R.id.etEmail, email);
        type(form, R.id.etPassword, password);
        form.findViewById(R.id.tvTanggalLahir).performClick();
        // The birth date field opens a date picker, which is taken as the latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 6 is July.
        date.updateDate(1992, 6, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the form before sign-up is pressed.
        AppHost.idle(50);
        form.findViewById(R.id.btnDaftar).performClick();
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing.
        assertTrue(AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Pendaftaran berhasil"), 10000));
        // Clears the activities sign-up started, so callers' next-started checks see only their
        // own.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        return email;
    }

    /** Opens the profile from the main screen and taps one of its buttons; returns the activity it opens. */
    private static Activity openFromProfile(int button) {
        MainV2Activity main = mainScreen();
        main.goToFragment("PROFILE", null);
        // Waits until the profile is shown, since the button belongs to its view.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ProfileV2Fragment"), 5000));
        main.findViewById(button).performClick();
        // Returns the activity started by the tap, waiting up to 2 s for it.
        return AppHost.follow(2000);
    }

    private static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared with the label through equals, so only a string item with the
            // same text matches.
            if (label.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                AppHost.idle(100);
                return;
            }
        }
        // Fails the test when the label never appears among the loaded items.
        throw new AssertionError(label + " is not offered");
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // Returns null when the field has no error, so a test can also check that no error is set.
        return e == null ? null : e.toString();
    }

    /** The device has a web browser. */
    private static void browserInstalled() {
        // Registers a browser that answers HTTPS view intents, so that the deletion flow could
        // open a page if it tried to; the null checks then show it does not.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Returns "" when the view is not in the current layout, which makes it safe to poll while
        // a screen is still loading.
        return v == null ? "" : v.getText().toString();
    }

    private static MainV2Activity mainScreen() {
        MainV2Activity main = AppHost.main();
        // The main screen would finish if the phone check failed; the message states the answer
        // this test relies on.
        assertFalse("the main screen stays (phone check answered NONE)", main.isFinishing());
        return main;
    }

    /** Waits for the main screen to show the fragment; returns its view. */
    private static View shown(MainV2Activity main, String fragment) {
        assertTrue(fragment, AppHost.waitFor(() -> AppHost.screen(main).endsWith(fragment), 5000));
        // Returns the view of whatever fragment is in the container once the name matches.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameContainer).getView();
    }
}
