/*
 * Robolectric tests that drive the account screens end to end against a local test backend reached
 * through AppHost: phone check and OTP, email and Google login, password reset, registration and
 * logout. Each test starts on a device that is past the permission gate and has a fresh
 * ANDROID_ID. Tests type into fields, tap views, then wait with AppHost.waitFor for toasts, stored
 * preferences or started screens. The screens the app opens are taken from the shadow
 * application's started-activity queue and started by the test itself. OTP codes are read from an
 * otp.txt file that the backend writes beside the file named by jdk.net.hosts.file.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.soldatix.affandi.application.DaftarV2Activity;
import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.InputPhoneV2Activity;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.VerifyOtpV2Activity;
import com.soldatix.affandi.component.model.PhotoConsultationCacheModel;
import com.soldatix.affandi.component.iface.PhotoConsultationCacheDao;
import com.soldatix.affandi.helper.AppExecutors;
import com.soldatix.affandi.helper.PhotoConsultationCacheRoomDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Phone check, phone number and OTP, log in (email, Google), forgot password, register and log out, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Source of random digits for phone numbers, so runs rarely meet a number an earlier run
     * already verified.
     */
    private static final Random RND = new Random();

    @Before
    public void device() {
        // Waits until the backend answers before any screen sends a request.
        AppHost.awaitBackend();
        // a device past the permission gate, with its own ANDROID_ID
        AppHost.grantPermissions();
        // A new ANDROID_ID per test, so device-keyed state on the backend does not carry over from
        // one test to the next.
        Settings.Secure.putString(AppHost.app().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-" + UUID.randomUUID());
    }

    // logged in, the resume refreshes the cart session (and orders, tokens, profile) before the phone check keeps the main screen
    @Test
    public void loggedInResumeRefreshesSessionThenPhoneCheckKeepsMain() throws Exception {
        AppHost.login("user@example.com", "secret123");
        JSONObject user = new JSONObject(AppHost.storedUser());
        String session = user.getString("activeCartSession");
        // Blanking activeCartSession in the stored USER lets the test see the resume write the
        // server's session value back.
        prefs().edit().putString("USER", user.put("activeCartSession", "").toString()).commit();

        MainV2Activity main = AppHost.main();
        // Passes only once the stored JSON carries the original session string again, within 10 s.
        assertTrue(AppHost.waitFor(() -> AppHost.storedUser().contains("\"activeCartSession\":\"" + session + "\""), 10000));
        AppHost.idle(1500);
        // No started screen means the phone check sent the user neither to the phone form nor to
        // OTP.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(AppHost.screen(main).endsWith("HomeV2Fragment"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.divLoggedIn).getVisibility());
    }

    // a device never verified gets the phone form; the number is kept and an OTP asked for
    @Test
    public void newDeviceEntersPhoneAndIsAskedForOtp() throws Exception {
        // A fresh device with no kept number: the main screen forwards to the phone form and
        // finishes itself.
        MainV2Activity main = (MainV2Activity) AppHost.start(new Intent(AppHost.app(), MainV2Activity.class));
        Intent toPhone = opened(InputPhoneV2Activity.class, 10000);
        assertTrue(main.isFinishing());

        Activity phone = AppHost.start(toPhone);
        String number = freshNumber();
        type(phone, R.id.etPhone, number);
        click(phone, R.id.btn_continue);
        Intent toOtp = opened(VerifyOtpV2Activity.class, 10000);
        assertEquals(number, toOtp.getStringExtra("PHONE"));
        assertEquals("62", toOtp.getStringExtra("PREFIX"));
        assertEquals(number, prefs().getString("OTP_LAST_PHONE_NUMBER", ""));
        assertEquals("62", prefs().getString("OTP_LAST_PHONE_PREFIX", ""));
        // The kept number has no leading 0, while the OTP log uses the 08 form, hence the prefix
        // added here.
        assertNotNull(lastCode("0" + number));
    }

    @Test
    public void phoneFormChecksNumberAndFollowsServerAnswer() {
        Activity phone = phoneForm();
        TextView etPhone = phone.findViewById(R.id.etPhone);
        // Five digits fail the local check with a field error and send no request; seven digits
        // pass locally, but the server refuses them and the form stays open.
        etPhone.setText("81234");
        click(phone, R.id.btn_continue);
        assertEquals("Nomor ponsel harus diisi", String.valueOf(etPhone.getError()));

        etPhone.setText("1234567");
        click(phone, R.id.btn_continue);
        toastSoon("Nomor ponsel tidak valid");
        assertFalse(phone.isFinishing());

        etPhone.setText("81234567890"); // already verified: nothing to ask, back to the main screen
        click(phone, R.id.btn_continue);
        opened(MainV2Activity.class, 10000);
        assertEquals("Nomor ponsel sudah terverifikasi", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void phoneFormOnNetworkErrorOffersTheOtpScreen() {
        Activity phone = phoneForm();
        String number = freshNumber();
        type(phone, R.id.etPhone, number);
        // AppHost.offline runs the block with the network cut, so the dialog is awaited inside it,
        // before the connection returns.
        AppHost.offline(() -> {
            click(phone, R.id.btn_continue);
            assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        });
        assertEquals("Terjadi gangguan jaringan", ShadowToast.getTextOfLatestToast());
        // The positive answer opens the OTP screen for the typed number even though the check
        // itself failed.
        answerDialog("Informasi Verifikasi", true);
        Intent toOtp = opened(VerifyOtpV2Activity.class, 2000);
        assertEquals(number, toOtp.getStringExtra("PHONE"));
    }

    // SHOW_FORM_OTP: the kept number is not verified yet; the code the stand-in sent verifies it
    @Test
    public void unverifiedNumberGetsOtpScreenAndTheSentCodeVerifies() throws Exception {
        String number = freshNumber();
        // With a number and prefix already kept, the main screen goes straight to the OTP form for
        // them.
        prefs().edit().putString("OTP_LAST_PHONE_NUMBER", number).putString("OTP_LAST_PHONE_PREFIX", "62").commit();
        MainV2Activity main = (MainV2Activity) AppHost.start(new Intent(AppHost.app(), MainV2Activity.class));
        Intent toOtp = opened(VerifyOtpV2Activity.class, 10000);
        assertEquals(number, toOtp.getStringExtra("PHONE"));
        assertEquals("62", toOtp.getStringExtra("PREFIX"));
        assertTrue(main.isFinishing());

        Activity otp = AppHost.start(toOtp);
        // Types the code the backend logged for this number, looked up in its 08 form.
        type(otp, R.id.otp_view, lastCode("0" + number));
        click(otp, R.id.btn_confirm);
        Intent back = opened(MainV2Activity.class, 10000);
        assertEquals("Nomor ponsel berhasil diverifikasi", ShadowToast.getTextOfLatestToast());
        // On success the prefix and number together are stored as PHONE, e.g. 62 and 8123... give
        // 628123....
        assertEquals("62" + number, prefs().getString("PHONE", ""));

        // the stand-in now keeps the number verified: the main screen stays
        MainV2Activity again = (MainV2Activity) AppHost.start(back);
        // A 2 s idle gives the phone check time to run; no started screen afterwards means it
        // accepted the number.
        AppHost.idle(2000);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void otpScreenRejectsEmptyAndWrongCodesAndResendsANewOne() throws Exception {
        String number = freshNumber();
        Activity otp = AppHost.start(new Intent(AppHost.app(), VerifyOtpV2Activity.class)
                .putExtra("DEVICE_ID", "d").putExtra("PHONE", number).putExtra("PREFIX", "62"));
        TextView code = otp.findViewById(R.id.otp_view);
        TextView error = otp.findViewById(R.id.tvPesanError);
        // An empty code is refused locally with an inline error, without any request.
        click(otp, R.id.btn_confirm);
        assertEquals("Kode OTP harus diisi", error.getText().toString());

        click(otp, R.id.tv_resend_code);
        toastSoon("Kode OTP telah dikirim ulang");
        // The resend adds a new line to the log, and lastCode keeps the last line for the number.
        String sent = lastCode("0" + number);
        assertNotNull(sent);
        // Only the first digit changes, so the wrong code keeps its length; e.g. 4721 becomes
        // 5721.
        code.setText(wrong(sent));
        click(otp, R.id.btn_confirm);
        // The error view must be shown and carry the wrong-code message from the server.
        assertTrue(AppHost.waitFor(() -> error.getVisibility() == View.VISIBLE && "Kode OTP salah".equals(error.getText().toString()), 10000));
        assertFalse(otp.isFinishing());

        code.setText(sent);
        click(otp, R.id.btn_confirm);
        opened(MainV2Activity.class, 10000);
    }

    // log in from the main screen's header
    @Test
    public void emailLoginStoresUserAndSwitchesHeader() throws Exception {
        MainV2Activity main = AppHost.main();
        click(main, R.id.divBtnLogin);
        // follow picks up the screen the header tap started, here the login form.
        Activity login = AppHost.follow(2000);
        type(login, R.id.etEmail, "user@example.com");
        type(login, R.id.etPassword, "secret123");
        click(login, R.id.btnLogin);
        // A successful login finishes its screen; 20 s allows for the network round trips.
        assertTrue(AppHost.waitFor(login::isFinishing, 20000));
        assertEquals("user@example.com", new JSONObject(AppHost.storedUser()).getString("userEmail"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.divLoggedIn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.divLoggedOut).getVisibility());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity()); // the verified phone asks for nothing
    }

    @Test
    public void emailLoginRefusesEmptyFieldsAndWrongPassword() {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginV2Activity.class));
        click(login, R.id.btnLogin);
        assertEquals("Harap isikan email dan password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etEmail, "user@example.com");
        type(login, R.id.etPassword, "salah-sekali");
        click(login, R.id.btnLogin);
        toastSoon("Email atau password salah");
        // A refused login stores no USER.
        assertNull(AppHost.storedUser());
        assertFalse(login.isFinishing());
        // The login buttons are shown again after the failed request, so the user can retry.
        assertEquals(View.VISIBLE, login.findViewById(R.id.divLoginButtons).getVisibility());
    }

    // no account picked does nothing (SIGN_IN_REQUIRED); the picked account goes to the server, a new one has no phone yet
    @Test
    public void googleLoginSendsPickedAccountThenAsksForPhone() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginV2Activity.class));
        click(login, R.id.btnLoginGoogle);
        Intent signIn = next(2000);
        assertEquals("com.google.android.gms.auth.SIGN_IN", signIn.getAction());
        // A cancelled result must leave no toast and the loading overlay hidden, so the same
        // button can be tapped again below.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        AppHost.idle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.divLoadingOverlay).getVisibility());

        click(login, R.id.btnLoginGoogle);
        signIn = next(2000);
        String email = "google5-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // The extras carry the account the Google sign-in returns; the random email makes it a new
        // account on the backend.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", "Rani Google").putExtra("idToken", "id-token-5"));
        assertTrue(AppHost.waitFor(() -> AppHost.storedUser() != null, 10000));
        JSONObject user = new JSONObject(AppHost.storedUser());
        assertEquals(email, user.getString("userEmail"));
        assertEquals("Rani Google", user.getString("userName"));
        assertFalse(user.getString("loginToken").isEmpty());
        // A new Google account has no phone yet, so the phone form opens and the login screen
        // finishes.
        opened(InputPhoneV2Activity.class, 10000);
        assertTrue(login.isFinishing());
    }

    // empty and unknown emails are refused, a known one gets the reset link
    @Test
    public void forgotPasswordSendsResetForKnownEmailOnly() {
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginV2Activity.class));
        click(login, R.id.tvForgotPassword);
        // Forgot-password mode hides the password field; only the email is checked and sent.
        assertEquals(View.GONE, login.findViewById(R.id.divPassword).getVisibility());
        click(login, R.id.btnForgotPassword);
        assertEquals("Harap isikan email", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etEmail, "tidak-ada@example.com");
        click(login, R.id.btnForgotPassword);
        toastSoon("Email tidak terdaftar");
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnForgotPassword).getVisibility());

        type(login, R.id.etEmail, "user@example.com");
        click(login, R.id.btnForgotPassword);
        toastSoon("Tautan atur ulang password telah dikirim ke email Anda");
        assertTrue(login.isFinishing());
    }

    // from the login screen's link; the account is created, the draft cache cleared, the main screen restarted
    @Test
    public void registerCreatesAccountClearsDraftAndRestartsMain() throws Exception {
        // Seeds one draft so the test can see registration clear the cache; Room work must run on
        // the disk thread.
        onDisk(() -> {
            drafts().insert(new PhotoConsultationCacheModel());
            return null;
        });
        MainV2Activity main = AppHost.main();
        click(main, R.id.divBtnLogin);
        Activity login = AppHost.follow(2000);
        click(login, R.id.tvDaftar);
        // The register link closes the login screen before the register form opens.
        assertTrue(login.isFinishing());
        Activity daftar = AppHost.follow(2000);
        String email = "daftar5-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        fillRegister(daftar, email, "rahasia123", "Dewi Baru", "08" + digits(10), true);
        click(daftar, R.id.btnJenkelWant);
        // After tapping btnJenkelWant, it and btnJenkelLaki must paint different colours, showing
        // which choice is selected.
        assertNotEquals(drawn(daftar, R.id.btnJenkelWant), drawn(daftar, R.id.btnJenkelLaki));
        click(daftar, R.id.btnDaftar);

        Intent restart = opened(MainV2Activity.class, 10000);
        // Clearing the task leaves no earlier screen behind the restarted main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("Pendaftaran berhasil, silakan login dengan email dan password Anda", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.storedUser()); // registering does not log in
        // Read on the disk thread after the clear the app queued there, so null means the table is
        // empty.
        assertNull(onDisk(() -> drafts().getLatestCache()));

        AppHost.login(email, "rahasia123");
        JSONObject user = new JSONObject(AppHost.storedUser());
        assertEquals("Dewi Baru", user.getString("userName"));
        // The choice made with btnJenkelWant is stored on the account as P.
        assertEquals("P", user.getString("gender"));
    }

    @Test
    public void registerChecksFieldsThenShowsServerRefusal() {
        Activity daftar = AppHost.start(new Intent(AppHost.app(), DaftarV2Activity.class));
        // Each call fills the form without a birth date and checks the error on one field, in the
        // order email, password length, then phone prefix.
        assertRegisterError(daftar, "", "", "", "", R.id.etEmail, "Email harus diisi");
        assertRegisterError(daftar, "a5@example.com", "pendek", "", "", R.id.etPassword, "Password minimal 8 karakter");
        assertRegisterError(daftar, "a5@example.com", "rahasia123", "Ani", "6281234567", R.id.etPonsel, "Nomor ponsel harus diawali dengan 08xx");
        fillRegister(daftar, "user@example.com", "rahasia123", "Ani", "081234567891", false);
        click(daftar, R.id.btnDaftar);
        // With every field valid except the missing birth date, the refusal is a toast rather than
        // a field error.
        assertEquals("Harap isikan tanggal lahir", ShadowToast.getTextOfLatestToast());

        // The birth date is now set, but the email is already registered, so the server refuses
        // and nothing opens.
        fillRegister(daftar, "user@example.com", "rahasia123", "Ani", "081234567891", true);
        click(daftar, R.id.btnDaftar);
        toastSoon("Email sudah terdaftar");
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(View.VISIBLE, daftar.findViewById(R.id.btnDaftar).getVisibility());
    }

    // the account menu's sign-out asks first (cancelled here), the header's log-out button logs out
    @Test
    public void logoutFromAccountMenuAndHeader() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        // The account menu belongs to the MORE screen, so that screen is opened before ivAccount
        // is tapped.
        main.goToFragment("MORE", null);
        AppHost.idle(200);

        click(main, R.id.ivAccount);
        AppHost.idle(100);
        chooseMenuItem(main, R.id.mnSignOut);
        // Cancelling the confirmation must keep the stored user.
        answerDialog("Konfirmasi Keluar", false);
        assertNotNull(AppHost.storedUser());

        click(main, R.id.ivLogout);
        answerDialog("Konfirmasi Keluar", true);
        AppHost.idle(200);
        assertNull(AppHost.storedUser());
        assertEquals(View.VISIBLE, main.findViewById(R.id.divLoggedOut).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.divLoggedIn).getVisibility());
        // After logout the header switches back, and home fills the container in place of the
        // account screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof HomeV2Fragment);
    }

    // ---------------------------------------------------------------- helpers

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE on the same SoldaTix file the app keeps USER in.
        return AppHost.app().getSharedPreferences("SoldaTix", 0);
    }

    /** The next screen the app asked for. */
    private static Intent next(long millis) {
        Intent[] next = new Intent[1];
        // The lambda keeps each polled intent in the array, so the one that ended the wait is
        // returned; getNextStartedActivity also removes it from the shadow's queue.
        AppHost.waitFor(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, millis);
        assertNotNull("no screen was opened", next[0]);
        return next[0];
    }

    private static Intent opened(Class<?> screen, long millis) {
        Intent next = next(millis);
        // Needs an explicit intent: the class name of its component is compared with the expected
        // screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void toastSoon(String text) {
        // Polls the latest toast for up to 10 s, since server replies arrive after the network
        // work.
        assertTrue(text, AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static void click(Activity activity, int view) {
        // performClick runs the view's click listener directly, on the test thread.
        activity.findViewById(view).performClick();
    }

    private static Activity phoneForm() {
        return AppHost.start(new Intent(AppHost.app(), InputPhoneV2Activity.class).putExtra("DEVICE_ID", "d"));
    }

    private static void answerDialog(String title, boolean positive) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title on tvJudul is checked first, so an answer never goes to the wrong dialog.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tvJudul)).getText().toString());
        dialog.findViewById(positive ? R.id.divPositiveAction : R.id.divNegativeAction).performClick();
        AppHost.idle(100);
    }

    /** Taps the item in the popup menu the activity shows. */
    private static void chooseMenuItem(Activity activity, int itemId) {
        // A popup menu shows in its own window; the shadow window manager lists the root views
        // added through the activity's window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            ListView list = AppHost.findList(root);
            // findList may return null for a root without a list, which ends the inner loop at
            // once.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                    list.performItemClick(null, i, i);
                    AppHost.idle(100);
                    return;
                }
            }
        }
        // Reached when no shown window has the item, e.g. the menu never opened.
        throw new AssertionError("no menu shows item " + itemId);
    }

    private static void fillRegister(Activity daftar, String email, String password, String name, String phone, boolean birthDate) {
        type(daftar, R.id.etEmail, email);
        type(daftar, R.id.etPassword, password);
        type(daftar, R.id.etNamaLengkap, name);
        type(daftar, R.id.etPonsel, phone);
        if (birthDate) {
            click(daftar, R.id.tvTanggalLahir);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are 0-based, so 6 is July, shown as 20 Juli 1996.
            picker.updateDate(1996, 6, 20);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle(100);
            assertEquals("20 Juli 1996", ((TextView) daftar.findViewById(R.id.tvTanggalLahir)).getText().toString());
        }
    }

    private static void assertRegisterError(Activity daftar, String email, String password, String name, String phone, int field, String error) {
        // The birth date is left out, so only the field checks run before the error is read.
        fillRegister(daftar, email, password, name, phone, false);
        click(daftar, R.id.btnDaftar);
        assertEquals(error, String.valueOf(((TextView) daftar.findViewById(field)).getError()));
    }

    /** The colour a choice button's background paints: its own shape's, with no tint laid over it. */
    private static int drawn(Activity activity, int button) {
        View b = activity.findViewById(button);
        // Both checks make sure the colour comes from the shape itself, not from a tint or filter
        // laid over it.
        assertNull(ViewCompat.getBackgroundTintList(b));
        assertNull(b.getBackground().getColorFilter());
        // The background must be a GradientDrawable; its default colour is the value compared.
        return ((GradientDrawable) b.getBackground()).getColor().getDefaultColor();
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        // Each digit is 0 to 9, so a result may start with zeros.
        for (int i = 0; i < n; i++) s.append(RND.nextInt(10));
        return s.toString();
    }

    /** A mobile number (after +62) no one has verified yet. */
    private static String freshNumber() {
        // An 8 followed by ten random digits, eleven digits in all, like the verified sample
        // 81234567890.
        return "8" + digits(10);
    }

    private static String wrong(String code) {
        // Adds one to the first digit modulo 10, so a first digit 9 becomes 0.
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    /** The last OTP the stand-in "sent" by SMS to the number (08... form). */
    private static String lastCode(String phone08) throws Exception {
        String code = null;
        // Each line holds the 08 number, a space and the code; a later line for the same number
        // overwrites an earlier one.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file")).resolveSibling("otp.txt"))) {
            if (line.startsWith(phone08 + " ")) code = line.substring(phone08.length() + 1).trim();
        }
        // Null when no code was ever logged for the number.
        return code;
    }

    /** Room refuses the main thread: runs the work after what the app queued on its (single) disk thread. */
    private static <T> T onDisk(Callable<T> work) throws Exception {
        // FutureTask lets the test wait up to 10 s for the result and rethrows any exception from
        // the work through get.
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().diskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    private static PhotoConsultationCacheDao drafts() {
        // The same singleton the app uses, so the test sees the app's own draft data.
        return PhotoConsultationCacheRoomDatabase.getInstance(AppHost.app()).photoConsultationCacheDao();
    }
}
