/*
 * Drives the More tab end to end under the Robolectric runner against a test backend reached over
 * HTTP. Each test signs in or stays a guest, opens the More tab through more() or a screen key
 * through open(), then taps rows and views and checks the fragment on top, its texts, its dialogs
 * and the intents the app starts. Data arrives asynchronously, so checks go through AppHost.idle
 * and AppHost.waitFor. The static helpers are package-visible and shared with other tests, such as
 * PhotoConsultationJobsTest's use of leave. outage and answer change the backend's next reply for
 * one API path, so they must run before the screen that makes that request is opened.
 */
package com.soldatix.affandi;

import static com.soldatix.affandi.AppHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.application.AboutV2Fragment;
import com.soldatix.affandi.application.ContactUsV2Fragment;
import com.soldatix.affandi.application.DokterV2Fragment;
import com.soldatix.affandi.application.FAQV2Fragment;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.MoreV2Fragment;
import com.soldatix.affandi.application.TermsConditionV2Fragment;
import com.soldatix.affandi.application.TestimoniFragment;
import com.soldatix.affandi.application.branch.BranchV2Fragment;
import com.soldatix.affandi.application.profile.ProfileV2Fragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The more menu and the screens it opens (testimonials and contact us: TestimonyContactJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Test
    public void moreMenuRowsOpenTheirScreens() {
        // The whole loop runs signed in; akunAsksGuestToLogIn covers what the first row does for a
        // guest.
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = more();
        assertEquals("Version 2.4.2", ((TextView) main.findViewById(R.id.tvAppVersion)).getText().toString().trim());
        // Index i is both the row's adapter position in rvMoreList and the fragment that row must
        // open, so this order must match the menu's row order.
        Class<?>[] screens = {ProfileV2Fragment.class, BranchV2Fragment.class, AboutV2Fragment.class, DokterV2Fragment.class,
                TestimoniFragment.class, FAQV2Fragment.class, TermsConditionV2Fragment.class, ContactUsV2Fragment.class};
        for (int i = 0; i < screens.length; i++) {
            View row = row(main, i);
            // The label is read before the click and used as the assertion message, so a failure
            // names the row that broke.
            String label = ((TextView) row.findViewById(R.id.tvText)).getText().toString();
            row.findViewById(R.id.divList).performClick();
            AppHost.idle(300);
            assertEquals(label, screens[i], current(main).getClass());
            View screen = current(main).getView();
            // loaded() only checks the data views the current screen has, so screens without any
            // pass at once; waiting here means the screen's request is answered before it is
            // popped.
            assertTrue(label, AppHost.waitFor(() -> loaded(screen), 10000)); // the user waits for the data before going back
            AppHost.idle(500);
            // popBackStack is asynchronous; the idle after it lets the pop run before
            // MoreV2Fragment is expected back on top.
            main.getSupportFragmentManager().popBackStack();
            AppHost.idle(300);
            assertTrue(current(main) instanceof MoreV2Fragment);
        }
    }

    @Test
    public void akunAsksGuestToLogIn() {
        MainV2Activity main = more();
        // No login in this test, so tapping the first row's right icon meets the guest path.
        row(main, 0).findViewById(R.id.ivRight).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof MoreV2Fragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvInfo)).getText().toString().contains("LOGIN"));
        dialog.findViewById(R.id.divLogin).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        assertEquals(LoginV2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void branchesShowTabsDetailGalleryAndContactIntents() {
        MainV2Activity main = open("BRANCHES");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // One tab per branch the backend returns; the first tab's name is read from its custom
        // view.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 2, 10000));
        assertEquals("Klinik Cabang Menteng", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvCabang)).getText());
        RecyclerView images = main.findViewById(R.id.rvImages);
        TextView wa = main.findViewById(R.id.tvWA);
        // Both conditions are awaited together because the gallery and the WhatsApp link fill only
        // when the first branch's detail has arrived, after the tabs.
        assertTrue(AppHost.waitFor(() -> images.getAdapter().getItemCount() == 2 && wa.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Jl. Cikini Raya No. 5, Menteng, Jakarta Pusat", text(main, R.id.tvAddress));
        assertEquals("021-3100001", text(main, R.id.tvPhone));
        assertEquals("021-3100002", text(main, R.id.tvFax));

        wa.performClick();
        // started() consumes the next started intent and checks its action, so each click must be
        // checked before the next one is made.
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=6281200000001"), started(main, Intent.ACTION_VIEW).getData());
        main.findViewById(R.id.tvPhone).performClick();
        assertEquals(Uri.parse("tel:021-3100001"), started(main, Intent.ACTION_DIAL).getData());
        main.findViewById(R.id.tvMaps).performClick();
        // The expected query is encoded with Uri.encode in the same way, so the spaces, comma and
        // parentheses compare equal in encoded form.
        assertEquals("geo:0,0?q=" + Uri.encode("-6.1925,106.8412(Sample Clinic Klinik Cabang Menteng)"),
                started(main, Intent.ACTION_VIEW).getData().toString());
        main.findViewById(R.id.divMap).performClick();
        assertEquals("geo:-6.1925,106.8412", started(main, Intent.ACTION_VIEW).getData().toString());

        // the second tab: a branch with one image and no WhatsApp number
        tabs.getTabAt(1).select();
        // The detail views are reused across tabs and keep the first branch's values until the new
        // answer lands, so the wait is on the phone text changing.
        assertTrue(AppHost.waitFor(() -> "022-2500001".equals(text(main, R.id.tvPhone)), 10000));
        assertEquals("Jl. Ir. H. Juanda No. 99, Dago, Bandung", text(main, R.id.tvAddress));
        RecyclerView images2 = main.findViewById(R.id.rvImages);
        assertTrue(AppHost.waitFor(() -> images2.getAdapter().getItemCount() == 1, 10000));
        // A branch without a WhatsApp number hides the link entirely.
        assertEquals(View.GONE, main.findViewById(R.id.tvWA).getVisibility());
    }

    @Test
    public void doctorsScheduleFollowsTheChosenBranch() {
        MainV2Activity main = open("TIM_DOKTER");
        LinearLayout branches = main.findViewById(R.id.divContainerBranch);
        LinearLayout doctors = main.findViewById(R.id.divContainer);
        // Two branch entries, and two doctors for the branch selected first.
        assertTrue(AppHost.waitFor(() -> branches.getChildCount() == 2 && doctors.getChildCount() == 2, 10000));
        View ratna = doctors.getChildAt(0);
        assertEquals("dr. Ratna Dewi, Sp.KK", text(ratna, R.id.tvNama));
        assertEquals("Dokter Spesialis Kulit", text(ratna, R.id.tvJabatan));
        assertEquals("09.00 - 15.00", text(ratna, R.id.tvSenin));
        assertEquals("13.00 - 19.00", text(ratna, R.id.tvKamis));
        // Each doctor's schedule starts collapsed and the arrow expands it.
        assertEquals(View.GONE, ratna.findViewById(R.id.divDetail).getVisibility());
        ratna.findViewById(R.id.ivArrow).performClick();
        assertEquals(View.VISIBLE, ratna.findViewById(R.id.divDetail).getVisibility());

        TextView dago = branches.getChildAt(1).findViewById(R.id.tvServiceCategoryName);
        assertEquals("Klinik Cabang Dago", dago.getText().toString());
        dago.performClick();
        // The count drops from 2 to 1, which shows the doctor list is replaced for the chosen
        // branch rather than appended to.
        assertTrue(AppHost.waitFor(() -> doctors.getChildCount() == 1, 10000));
        assertEquals("dr. Maya Sari", text(doctors.getChildAt(0), R.id.tvNama));
        assertEquals("09.00 - 12.00", text(doctors.getChildAt(0), R.id.tvMinggu));
        // A day without practice hours shows a dash.
        assertEquals("-", text(doctors.getChildAt(0), R.id.tvSelasa));
    }

    @Test
    public void faqShowsQuestionsWithPlainAnswers() {
        MainV2Activity main = open("FAQ");
        RecyclerView list = main.findViewById(R.id.rvFAQ);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3, 10000));
        // holder() forces a layout if the row is not bound yet.
        View first = holder(list, 0);
        assertEquals("Bagaimana cara konsultasi online?", text(first, R.id.tvJudul));
        assertEquals("Pilih menu Konsultasi, lalu pilih foto, chat atau video. Setiap konsultasi memakai token.", text(first, R.id.tvJawaban));
        // The answer starts collapsed; the toggle icon opens it.
        assertEquals(View.GONE, first.findViewById(R.id.divJawaban).getVisibility());
        first.findViewById(R.id.ivTombol).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.divJawaban).getVisibility());
    }

    @Test
    public void termsShowTheirTextAndBackReturnsToMore() {
        MainV2Activity main = more();
        row(main, 6).findViewById(R.id.divList).performClick();
        AppHost.idle(300);
        assertTrue(current(main) instanceof TermsConditionV2Fragment);
        // Compared with the string resource, so the check follows whatever text the resource
        // holds.
        assertEquals(main.getString(R.string.syarat_ketentuan), text(main, R.id.tvTC));
        main.findViewById(R.id.ivBack).performClick();
        AppHost.idle(300);
        assertTrue(current(main) instanceof MoreV2Fragment);
    }

    @Test
    public void aboutShowsTheClinicText() {
        MainV2Activity main = open("ABOUT");
        assertTrue(current(main) instanceof AboutV2Fragment);
        assertEquals(main.getString(R.string.about_content), text(main, R.id.tvAbout));
    }

    @Test
    public void branchesDoctorsAndFaqReportAServerOutage() {
        String network = "Mohon maaf, terjadi kendala pada jaringan/server.";
        MainV2Activity main = more();
        // The switch applies to the next call on that path, so it is set before the screen that
        // makes the call is opened.
        outage("branches");
        main.goToFragment("BRANCHES", null);
        assertTrue(AppHost.waitFor(() -> network.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No tabs are added after a failed load.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        // The loading overlay is hidden again after the failure.
        assertEquals(View.GONE, current(main).getView().findViewById(R.id.divLoadingOverlay).getVisibility());

        // Reset so the previous screen's toast cannot satisfy the next wait.
        ShadowToast.reset();
        outage("doctors/branches");
        main.goToFragment("TIM_DOKTER", null);
        // The fragment type is awaited too, since the toast alone could come before the new screen
        // is on top.
        assertTrue(AppHost.waitFor(() -> current(main) instanceof DokterV2Fragment && network.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, main.findViewById(R.id.divContainerBranch).getVisibility());

        ShadowToast.reset();
        outage("faq");
        main.goToFragment("FAQ", null);
        // FAQ reports its failure with a different toast text than branches and doctors.
        assertTrue(AppHost.waitFor(() -> current(main) instanceof FAQV2Fragment && "Terjadi kesalahan".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvFAQ)).getAdapter().getItemCount());
    }

    // ---- helpers

    /** The main screen with the More tab open. The gate does not ask READ_EXTERNAL_STORAGE on SDK 33+, so it is not held. */
    static MainV2Activity more() {
        MainV2Activity main = AppHost.main();
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The bottom navigation's More item; the idle lets the fragment transaction commit before
        // the check.
        main.findViewById(R.id.divBottomNavMore).performClick();
        AppHost.idle(300);
        assertTrue(current(main) instanceof MoreV2Fragment);
        return main;
    }

    /** Opens a screen from the More menu through the key its row hands to MainV2Activity.goToFragment. */
    static MainV2Activity open(String key) {
        MainV2Activity main = more();
        // The idle lets the transaction that goToFragment starts commit, so current(main) returns
        // the new screen.
        main.goToFragment(key, null);
        AppHost.idle(300);
        return main;
    }

    /** Whether a screen that asks the stand-in for data shows it. */
    static boolean loaded(View s) {
        // Each of these views is looked up on every screen; a null means the screen has no such
        // view and its condition counts as met.
        TabLayout tabs = s.findViewById(R.id.tabLayout);
        RecyclerView faq = s.findViewById(R.id.rvFAQ);
        View branches = s.findViewById(R.id.divContainerBranch), form = s.findViewById(R.id.divCreatTestimony);
        return (tabs == null || tabs.getTabCount() > 0) && (faq == null || faq.getAdapter().getItemCount() > 0)
                && (branches == null || branches.getVisibility() == View.VISIBLE) && (form == null || form.getVisibility() == View.VISIBLE);
    }

    static View row(MainV2Activity main, int i) {
        // Row i of the More menu's list.
        return holder(main.findViewById(R.id.rvMoreList), i);
    }

    static View holder(RecyclerView list, int i) {
        // Waits up to 2 s for the row to be bound; if it is still missing, a forced measure at
        // 1080 px wide and up to 5000 px tall, then a layout, binds the rows that fit, and a row
        // beyond that still fails with a NullPointerException.
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null, 2000);
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if it is
        // absent.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent started(Activity a, String action) {
        // The assertion fails with "nothing started" when the queue is empty, and the returned
        // intent is already removed from it.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(action, i.getAction());
        return i;
    }

    /** The stand-in's test-only switch: the next call to the API path answers 503. */
    static void outage(String path) {
        // Waits for the backend to be reachable before sending the switch.
        AppHost.awaitBackend();
        call("POST", "https://clinic.example/api/test/outage", "path=" + path);
    }

    /** The same switch with a body: the next call to the API path answers it (a server's error page, or JSON the app does not expect). */
    static void answer(String path, String body) {
        AppHost.awaitBackend();
        // The body is URL-encoded so that any '&' or '=' inside it does not split the form fields.
        call("POST", "https://clinic.example/api/test/outage", "path=" + path + "&body=" + URLEncoder.encode(body, StandardCharsets.UTF_8));
    }

    /** The user goes back at once, before the screen's request is answered. */
    static void leave(MainV2Activity main) {
        // The first flush commits the transaction that opened the screen, so the pop removes that
        // screen; the second runs the pop at once, before the screen's request is answered.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStack();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /** What the stand-in keeps of a form sent to it (test-only read). */
    static JSONArray sent(String what) {
        try {
            // A GET with no body; a failed request or a reply that is not a JSON array both become
            // an AssertionError.
            return new JSONArray(call("GET", "https://clinic.example/api/test/sent/" + what, null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String call(String method, String url, String form) {
        // The reply bytes are decoded as UTF-8.
        return new String(fetch(method, url, form), StandardCharsets.UTF_8);
    }

    static byte[] fetch(String method, String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            // Only a form switches on output and writes the body; writing before getInputStream
            // means the body goes out with the request.
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an HTTP error status, which the catch turns into an
            // AssertionError, so a refused test call fails the test.
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
