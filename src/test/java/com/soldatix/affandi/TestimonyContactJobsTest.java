/*
 * Robolectric tests that drive the testimonial and contact-us forms of MainV2Activity and then
 * check what the backend stored. Each test opens a screen with MoreJobsTest.open, fills the fields
 * through fill or contact, and clicks the send view. It then polls with AppHost.waitFor for the
 * latest toast and reads the stored rows back through sent. A testimony also needs a photo, so the
 * steps run in a fixed order: click ivSelectFile, answer the permission request, then have pick
 * answer the image picker the app started. Tests that expect a refusal compare sent(...).length()
 * before and after.
 */
package com.soldatix.affandi;

import static com.soldatix.affandi.AppHost.current;
import static com.soldatix.affandi.MoreJobsTest.fetch;
import static com.soldatix.affandi.MoreJobsTest.open;
import static com.soldatix.affandi.MoreJobsTest.outage;
import static com.soldatix.affandi.MoreJobsTest.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.ContactUsV2Fragment;
import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.MainV2Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Testimonials and contact us: forms that send to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestimonyContactJobsTest {
    /**
     * 71 characters long. MESSAGE.substring(0, 49) is therefore exactly one character short of the
     * 50-character minimum that both forms check.
     */
    static final String MESSAGE = "Perawatan wajah di klinik ini membuat kulit saya lebih sehat dan cerah.";
    /**
     * The toast the tests expect when loading the testimonial list fails.
     */
    static final String NETWORK = "Mohon maaf, terjadi kendala pada jaringan/server.";

    @Test
    public void testimonyListAndSubmitWithAPickedPhoto() throws Exception {
        // Sums the is_approved flags of the stored testimonies. For example, stored flags 1, 0 and
        // 1 give 2, so the list must show exactly two rows and leave out the unapproved one.
        int approved = 0;
        for (int i = 0; i < sent("testimonies").length(); i++) approved += sent("testimonies").getJSONObject(i).getInt("is_approved");
        MainV2Activity main = open("TESTIMONIAL");
        RecyclerView list = main.findViewById(R.id.rvTestimony);
        // Effectively final copy of the count so the lambda below can capture it.
        int shown = approved;
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == shown, 10000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.divCreatTestimony).getVisibility());

        // A nanoTime suffix makes the name unique, so the newest stored row can be matched to this
        // run.
        String name = "Penguji " + System.nanoTime();
        fill(main, name, "penguji@example.com", "Perawat", MESSAGE);
        // The click asks for permissions first. The image picker is started only after
        // answerPermissions grants them, and pick needs that started request.
        main.findViewById(R.id.ivSelectFile).performClick();
        AppHost.answerPermissions(main, true);
        File photo = smallImage();
        pick(main, Uri.fromFile(photo));
        main.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.waitFor(() -> "Terima kasih, testimoni Anda akan tampil setelah disetujui".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A successful send empties the form.
        assertEquals("", ((EditText) main.findViewById(R.id.etName)).getText().toString());

        JSONArray all = sent("testimonies");
        // The last row of the array is taken as the one this submit wrote.
        JSONObject kept = all.getJSONObject(all.length() - 1);
        assertEquals(name, kept.getString("name"));
        assertEquals("Perawat", kept.getString("profession"));
        assertEquals(MESSAGE, kept.getString("message"));
        // New testimonies are stored as not approved, so they stay out of the list counted above.
        assertEquals(0, kept.getInt("is_approved"));
        // Downloads the file at the stored photo path and compares it byte for byte with the PNG
        // that was picked, which shows the upload kept the image unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch("GET", "https://clinic-api.example/" + kept.getString("photo"), null));

        // a reply that is a server's error page frees the screen again
        fill(main, name, "penguji@example.com", "Perawat", MESSAGE);
        // The next reply to testimony/submit is an HTML error page instead of the expected answer.
        MoreJobsTest.answer("testimony/submit", "<html><body>502 Bad Gateway</body></html>");
        main.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHost.waitFor(() -> "Terjadi kesalahan saat memproses data".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A hidden overlay means the screen is usable again after the failed reply.
        assertEquals(View.GONE, main.findViewById(R.id.divLoadingOverlay).getVisibility());

        // the user goes back while the photo is on its way; the answer still comes
        main.findViewById(R.id.btnSubmit).performClick();
        // Leaves right after the click, while the upload is still running. The form still holds
        // the values filled in before the error case.
        MoreJobsTest.leave(main);
        // all was read before the error case. A count of all.length() + 1 therefore means the
        // failed submit stored nothing and this one stored exactly one row.
        assertTrue(AppHost.waitFor(() -> sent("testimonies").length() == all.length() + 1
                && "Terima kasih, testimoni Anda akan tampil setelah disetujui".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void testimonyFormChecksAnswerBeforeSending() throws Exception {
        // Baseline count. None of the refused attempts below may add a row.
        int before = sent("testimonies").length();
        MainV2Activity main = open("TESTIMONIAL");
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.divCreatTestimony).getVisibility() == View.VISIBLE, 10000));
        EditText etName = main.findViewById(R.id.etName), etMessage = main.findViewById(R.id.etMessage);

        // An empty profession is expected to put the generic error on etName, not on the
        // profession field.
        fill(main, "Penguji", "penguji@example.com", "", MESSAGE);
        submit(main);
        assertEquals("Lengkapi isian yang tersedia", String.valueOf(etName.getError()));

        // 49 characters, one below the 50-character minimum.
        fill(main, "Penguji", "penguji@example.com", "Perawat", MESSAGE.substring(0, 49));
        submit(main);
        assertEquals("Isikan testimoni minimum 50 karakter...", String.valueOf(etMessage.getError()));

        // Every field is valid but no photo was picked, so the form refuses with a toast instead
        // of a field error.
        fill(main, "Penguji", "penguji@example.com", "Perawat", MESSAGE);
        submit(main);
        assertEquals("Lengkapi testimoni dengan mengunggah foto testimoni Anda", ShadowToast.getTextOfLatestToast());

        // refusing the permissions opens no picker
        main.findViewById(R.id.ivSelectFile).performClick();
        AppHost.answerPermissions(main, false);
        // picker returns null because the app started no image request after the refusal.
        assertNull(picker(main));
        assertEquals("Aplikasi memerlukan izin akses kamera dan media penyimpanan di perangkat Anda", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent("testimonies").length());
    }

    @Test
    public void contactMessageReachesStandInThenHome() throws Exception {
        // A valid contact message is sent. On success the app shows a toast and returns to Home.
        MainV2Activity main = open("CONTACT_US");
        String name = "Sari " + System.nanoTime();
        contact(main, name, "sari.wulandari@example.com", "Jadwal perawatan", MESSAGE);
        assertTrue(AppHost.waitFor(() -> "Pesan Anda telah dikirim. Terima kasih.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Gives the fragment switch to Home time to finish before the type check.
        AppHost.idle(300);
        assertTrue(current(main) instanceof HomeV2Fragment);
        JSONArray all = sent("contact_messages");
        JSONObject kept = all.getJSONObject(all.length() - 1);
        assertEquals(name, kept.getString("name"));
        assertEquals("sari.wulandari@example.com", kept.getString("email"));
        assertEquals("Jadwal perawatan", kept.getString("subject"));
        assertEquals(MESSAGE, kept.getString("message"));
    }

    @Test
    public void contactFieldChecksAndRefusalKeepTheForm() {
        int before = sent("contact_messages").length();
        MainV2Activity main = open("CONTACT_US");
        String[][] cases = {
                {"Sari Wulandari", "sari@example.com", "Jadwal perawatan", MESSAGE.substring(0, 49), "Pesan harus diisi minimal 50 karakter"},
                {"Sari Wulandari", "sari@example.com", "Jadwal", MESSAGE, "Perihal harus diisi minimal 8 karakter"},
                {"Sari", "sari@example.com", "Jadwal perawatan", MESSAGE, "Nama harus diisi minimal 5 karakter"},
                {"Sari Wulandari", "s@mail.id", "Jadwal perawatan", MESSAGE, "Email harus diisi minimal 10 karakter"},
                {"Sari Wulandari", "sari#example.com", "Jadwal perawatan", MESSAGE, "Isikan email dengan format yang benar"},
                {"", "sari@example.com", "Jadwal perawatan", MESSAGE, "Semua kolom harus diisi"},
        };
        for (String[] c : cases) {
            // Clears the previous case's toast so it cannot satisfy this case's wait.
            ShadowToast.reset();
            contact(main, c[0], c[1], c[2], c[3]);
            // c[4] is passed as the assertion message, so a failure names the case that failed.
            assertTrue(c[4], AppHost.waitFor(() -> c[4].equals(ShadowToast.getTextOfLatestToast()), 10000));
            // A refused form keeps the user on the contact screen.
            assertTrue(current(main) instanceof ContactUsV2Fragment);
        }
        // None of the six refused messages reached the backend.
        assertEquals(before, sent("contact_messages").length());
    }

    @Test
    public void testimonyAndContactReportAServerOutage() {
        MainV2Activity main = MoreJobsTest.more();
        // Makes the testimonies listing fail before the screen opens, so the first load already
        // meets the failure.
        outage("testimonies");
        main.goToFragment("TESTIMONIAL", null);
        assertTrue(AppHost.waitFor(() -> NETWORK.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Without a loaded list, the create-testimony section stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.divCreatTestimony).getVisibility());

        // Returns from the testimonial screen before opening contact-us.
        main.getSupportFragmentManager().popBackStack();
        AppHost.idle(300);
        main.goToFragment("CONTACT_US", null);
        AppHost.idle(300);
        // Clears the earlier network toast so only the contact failure's toast can match.
        ShadowToast.reset();
        outage("contact-us");
        contact(main, "Sari Wulandari", "sari@example.com", "Jadwal perawatan", MESSAGE);
        // A failed contact send shows "ServerError" and keeps the form open.
        assertTrue(AppHost.waitFor(() -> "ServerError".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(current(main) instanceof ContactUsV2Fragment);
    }

    // ---- helpers

    static void fill(Activity a, String name, String email, String profession, String message) {
        ((EditText) a.findViewById(R.id.etName)).setText(name);
        ((EditText) a.findViewById(R.id.etEmail)).setText(email);
        ((EditText) a.findViewById(R.id.etProfession)).setText(profession);
        ((EditText) a.findViewById(R.id.etMessage)).setText(message);
    }

    /**
     * Clicks and then briefly idles, so the validation result (a field error or a toast) is set
     * before the caller reads it.
     */
    static void submit(Activity a) {
        a.findViewById(R.id.btnSubmit).performClick();
        AppHost.idle(200);
    }

    /**
     * The contact form uses its own field ids and a send container. This helper does not wait, so
     * callers poll for the resulting toast.
     */
    static void contact(Activity a, String name, String email, String subject, String message) {
        ((TextView) a.findViewById(R.id.etNama)).setText(name);
        ((TextView) a.findViewById(R.id.etEmail)).setText(email);
        ((TextView) a.findViewById(R.id.etSubjek)).setText(subject);
        ((TextView) a.findViewById(R.id.etPesan)).setText(message);
        a.findViewById(R.id.divBtnKirim).performClick();
    }

    /** A small image the user has on the device. */
    static File smallImage() throws Exception {
        // An 8x8 bitmap filled with one colour gives a tiny image with known content.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 160));
        // Same file name in the cache dir on every call, so each call overwrites the previous
        // image.
        File file = new File(AppHost.app().getCacheDir(), "wajah.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the bytes on disk are exactly what the upload must reproduce.
            // The quality value has no effect on PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The host's part: the picker the app asked for answers with the image the user chose. */
    static void pick(Activity a, Uri image) {
        // Finds the image request the app started. Without one the test fails here rather than
        // later at submit.
        ShadowActivity.IntentForResult request = picker(a);
        assertTrue("no picker was opened", request != null);
        // Delivers RESULT_OK with the image Uri as data to the activity that asked, as if the user
        // had chosen that file.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        // Lets the app handle the result before the caller submits.
        AppHost.idle(300);
    }

    /** The image picker the app started for a result, if any (permission requests are skipped). */
    static ShadowActivity.IntentForResult picker(Activity a) {
        // Reads the started-for-result intents one by one. Each read consumes an entry, so a
        // second call does not see the same request again.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            // A chooser wraps the real request in EXTRA_INTENT, so that inner intent is the one
            // inspected.
            Intent ask = Intent.ACTION_CHOOSER.equals(r.intent.getAction()) ? r.intent.getParcelableExtra(Intent.EXTRA_INTENT) : r.intent;
            // Only GET_CONTENT or PICK intents with an image/ MIME type count. Permission requests
            // and any other started intents are skipped.
            if ((Intent.ACTION_GET_CONTENT.equals(ask.getAction()) || Intent.ACTION_PICK.equals(ask.getAction()))
                    && ask.getType() != null && ask.getType().startsWith("image/")) return r;
        }
        // No image request was started.
        return null;
    }
}
