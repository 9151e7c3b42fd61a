/*
 * Drives the photo consultation flows under the Robolectric runner against the test backend: the
 * token sheet, the history list with its filters and prescription purchase, the questionnaire
 * activity with its saved draft, and the consultation detail. Each test signs in with open(),
 * reaches the history through history(), opens the sheet with sheet() and the form with lanjut(),
 * then steps through pages with answer(), next(), type() and pick(). freshDraftDatabase clears the
 * Room singleton before and after every test, so no draft carries over. Snackbars already read are
 * kept in SHOWN, so snackbar() returns only a newly shown one.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldatix.affandi.application.DaftarV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.photo.PhotoConsultationV2Activity;
import com.soldatix.affandi.helper.PhotoConsultationCacheRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

/**
 * The token sheet, the photo consultation history, a new photo consultation and its detail,
 * against the backend stand-in. bayu@example.com (gender L) has his own consultations in data.json;
 * user@example.com (gender P) submits a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoConsultationJobsTest {
    /**
     * SEEDED's questionnaire has ten pages and BAYU's has eight, as the page counters checked
     * below show.
     */
    private static final String SEEDED = "user@example.com", BAYU = "bayu@example.com";

    @Before
    @After
    public void freshDraftDatabase() throws Exception {
        // Each test is a fresh install; the app keeps its Room database in a static, as one process would.
        Field f = PhotoConsultationCacheRoomDatabase.class.getDeclaredField("sInstance");
        // The field is private static, so reflection opens it; the previous instance is closed
        // before being nulled so that its database is released and no instance remains for the
        // next test to reuse.
        f.setAccessible(true);
        if (f.get(null) != null) ((PhotoConsultationCacheRoomDatabase) f.get(null)).close();
        f.set(null, null);
    }

    @Test
    public void tokenSheetShowsBalanceCostAndLeadsToTerms() throws Exception {
        MainV2Activity main = history(open(BAYU));
        Dialog sheet = sheet(main);
        // The balance comes from the backend, so the test reads it instead of fixing it.
        int balance = Integer.parseInt(text(sheet, R.id.tvJmlhToken));
        assertTrue(balance > 0);
        assertEquals("1", text(sheet, R.id.tvTokenDibayar));
        // One token is paid, so the remaining count is balance minus one, e.g. 5 leaves "4".
        assertEquals(String.valueOf(balance - 1), text(sheet, R.id.tvSisaToken));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.divBtnLanjut).getVisibility());
        assertTrue(text(sheet, R.id.tvTC).endsWith("Photo Consultation"));
        // The terms link in the sheet opens the terms screen.
        sheet.findViewById(R.id.tvTC).performClick();
        AppHost.idle(300);
        assertTrue(AppHost.screen(main).endsWith("TermsConditionV2Fragment"));
    }

    // a newly registered user has no tokens and no consultations
    @Test
    public void newUserHasNoHistoryAndNoLanjutWithoutTokens() throws Exception {
        // nanoTime makes each run register an address the backend has not seen.
        String email = "pasien" + System.nanoTime() + "@example.com";
        register(email);
        MainV2Activity main = history(open(email));
        // An empty history is reported with a toast and leaves the list empty.
        assertTrue(AppHost.waitFor(() -> "Tidak ada riwayat konsultasi foto".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvConsultation)).getAdapter().getItemCount());
        Dialog sheet = sheet(main);
        assertEquals("0", text(sheet, R.id.tvJmlhToken));
        // With a balance of zero the continue button is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.divBtnLanjut).getVisibility());

        // the screen made again (as on rotation) with the sheet open: the app starts again on Home
        MainV2Activity again = AppHost.recreate(main);
        // After recreation the app shows Home, not the screen that had the sheet open.
        assertTrue(AppHost.screen(again).endsWith("HomeV2Fragment"));

        // the sheet closed before its balance comes, without network: it goes quietly
        history(again);
        // The list fragment is kept so its child fragment manager, which hosts the sheet, can be
        // inspected afterwards.
        Fragment list = AppHost.current(again);
        // Inside the offline block the sheet is opened, flushed into the child manager and
        // dismissed before its balance request fails; the idle gives the failed request time to
        // come back to the closed sheet.
        AppHost.offline(() -> {
            again.findViewById(R.id.divBtnBuatKonsultasi).performClick();
            list.getChildFragmentManager().executePendingTransactions();
            ((DialogFragment) list.getChildFragmentManager().getFragments().get(0)).dismiss();
            list.getChildFragmentManager().executePendingTransactions();
            AppHost.idle(1500);
        });
        // Nothing remains in the child manager, so the late failure did not reopen or keep the
        // sheet.
        assertTrue(list.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void historyFiltersByStatusBuysPrescriptionAndOffersConsultAgain() throws Exception {
        MainV2Activity main = history(open(BAYU));
        RecyclerView rv = main.findViewById(R.id.rvConsultation);
        // BAYU's seeded history has five consultations.
        assertEquals(5, rv.getAdapter().getItemCount());
        // a pull to refresh while a load is still on its way: the list is not doubled
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.findViewById(R.id.swipeRefresh), "mListener");
        pull.onRefresh();
        pull.onRefresh();
        loaded(main);
        AppHost.idle(1000);
        // Still five after both loads finish, so the list is not doubled.
        assertEquals(5, rv.getAdapter().getItemCount());

        // filter() reloads the list for that status and waits for the load to end.
        filter(main, rv, "Resep Kedaluwarsa");
        assertEquals(1, rv.getAdapter().getItemCount());
        View expired = row(rv, 0);
        assertEquals("RESEP EXPIRED", text(expired, R.id.tvStatusResep));
        assertEquals(View.GONE, expired.findViewById(R.id.divBeliResep).getVisibility());
        expired.findViewById(R.id.divKonsultasiUlang).performClick();
        // The consult-again dialog offers the consultation types; its photo option opens a new
        // photo consultation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.divPhotoConsult).performClick();
        AppHost.idle(300);
        assertTrue(AppHost.screen(main).endsWith("PhotoConsultationV2Fragment"));

        // The screen was replaced, so the list view is looked up again instead of reusing the
        // detached one.
        rv = main.findViewById(R.id.rvConsultation);
        filter(main, rv, "Resep Tersedia");
        assertEquals(3, rv.getAdapter().getItemCount());
        View r = rowByDate(rv, "7 Mei 2024");
        assertEquals("RESEP TERSEDIA", text(r, R.id.tvStatusResep));
        assertEquals(View.GONE, r.findViewById(R.id.tvAlreadyInCart).getVisibility());
        r.findViewById(R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep dimasukkan ke keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // the stand-in now has it in the cart: the reloaded row says so
        filter(main, rv, "Resep Tersedia");
        assertEquals(View.VISIBLE, rowByDate(rv, "7 Mei 2024").findViewById(R.id.tvAlreadyInCart).getVisibility());

        filter(main, rv, "Menunggu Resep");
        // Every row under this filter carries the waiting status.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) assertEquals("MENUNGGU RESEP", text(row(rv, i), R.id.tvStatusResep));
    }

    // what the stand-in refuses
    @Test
    public void historyShowsStandInRefusals() throws Exception {
        MainV2Activity main = history(open(BAYU));
        RecyclerView rv = main.findViewById(R.id.rvConsultation);
        // a prescription already in the cart is refused
        filter(main, rv, "Resep Tersedia");
        // The first purchase of this prescription succeeds; the second, after a reload, is
        // refused.
        rowByDate(rv, "9 Mei 2024").findViewById(R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep dimasukkan ke keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ShadowToast.reset();
        filter(main, rv, "Resep Tersedia");
        View again = rowByDate(rv, "9 Mei 2024");
        again.findViewById(R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep ini sudah ada di keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After a refusal the buy button stays visible.
        assertEquals(View.VISIBLE, again.findViewById(R.id.divBeliResep).getVisibility());

        // a session the stand-in no longer knows
        AppHost.app().getSharedPreferences("SoldaTix", 0).edit()
                .putString("USER", AppHost.storedUser().replace("sess-user-12-7d2e41", "sess-expired")).commit();
        ShadowToast.reset();
        main.goToFragment("PHOTO_CONSULTATION", null);
        assertTrue(AppHost.waitFor(() -> "Sesi login tidak valid, silakan login kembali".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // going back before that answer comes breaks nothing
        main.goToFragment("PHOTO_CONSULTATION", null);
        // leave() pops the screen before its request is answered.
        MoreJobsTest.leave(main);
        AppHost.idle(1500);
        // Popping the second screen leaves the first one, opened above, on top.
        assertTrue(AppHost.screen(main).endsWith("PhotoConsultationV2Fragment"));
    }

    @Test
    public void newConsultationKeepsDraftAcrossVisitsAndSubmitSpendsToken() throws Exception {
        MainV2Activity main = history(open(SEEDED));
        Dialog sheet = sheet(main);
        int balance = Integer.parseInt(text(sheet, R.id.tvJmlhToken));
        Activity form = lanjut(sheet);
        // SEEDED starts on page 1 of 10.
        assertEquals("Halaman 1 dari 10", text(form, R.id.tvState));
        assertEquals("Apakah jenis kulit Anda?", text(form, R.id.tvPertanyaan));
        // Each answer() checks an option and moves on, so three answers lead to page 4.
        answer(form, 213); // Berminyak
        answer(form, 1);   // jerawat: Ada
        answer(form, 4);   // flek: Tidak Ada
        assertEquals("Halaman 4 dari 10", text(form, R.id.tvState));

        // leave and come back: the draft and the page are restored
        form.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        assertTrue(form.isFinishing());
        // A new form from the sheet resumes at the saved page.
        form = lanjut(sheet(main));
        assertEquals("Halaman 4 dari 10", text(form, R.id.tvState));
        form.findViewById(R.id.divBtnSebelumnya).performClick();
        AppHost.idle(200);
        // The previous page shows the answer restored from the draft.
        assertTrue(((RadioButton) form.findViewById(4)).isChecked());
        form.findViewById(R.id.divBtnSelanjutnya).performClick();
        AppHost.idle(200);

        answer(form, 6);   // maag: Tidak Ada
        // Clicked without moving on, because this option reveals the note field that must be
        // filled first.
        form.findViewById(7).performClick(); // alergi obat oles: Ada, which asks for its name
        AppHost.idle(100);
        assertEquals(View.VISIBLE, form.findViewById(R.id.divCatatan).getVisibility());
        type(form, "Salep kortikosteroid");
        next(form);
        answer(form, 10);  // alergi obat minum: Tidak Ada
        answer(form, 120); // hamil: Tidak
        answer(form, 130); // menstruasi teratur: Ya
        assertEquals("Apa saja keluhan kulit Anda ?", text(form, R.id.tvPertanyaan));
        type(form, "Jerawat kecil di kening");
        next(form);
        // On the last page the next button reads SELESAI and submits.
        assertEquals("Halaman 10 dari 10", text(form, R.id.tvState));
        assertEquals("SELESAI", text(form, R.id.tvBtnSelanjutnya));
        pick(form, R.id.divBtnSelectWajahDepan);
        pick(form, R.id.divBtnSelectWajahKiri);
        pick(form, R.id.divBtnSelectWajahKanan);

        // Submitting asks for confirmation first; the result dialog with its close button may take
        // up to 20 s while the photos upload.
        form.findViewById(R.id.divBtnSelanjutnya).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.divClose1) != null, 20000));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvInfo).startsWith("Konsultasi foto telah terkirim"));
        ShadowDialog.getLatestDialog().findViewById(R.id.divClose1).performClick();
        assertTrue(form.isFinishing());

        // the stand-in keeps it (newest first) and has spent a token
        RecyclerView rv = main.findViewById(R.id.rvConsultation);
        // Filtering by "Semua" reloads the full list; the newest consultation is first, so row 0
        // is the one just sent.
        filter(main, rv, "Semua");
        View top = row(rv, 0);
        assertEquals("MENUNGGU RESEP", text(top, R.id.tvStatusResep));
        top.findViewById(R.id.divDetail).performClick();
        AppHost.idle(300);
        assertEquals("Berminyak", text(main, R.id.tvJenisKulit));
        assertEquals("Ada", text(main, R.id.tvJerawat));
        assertEquals("Tidak", text(main, R.id.tvFlek));
        assertEquals("Ada", text(main, R.id.tvAlergiObatKulit));
        assertEquals("Teratur", text(main, R.id.tvMenstruasi));
        assertEquals("Tidak", text(main, R.id.tvHamil));
        assertEquals("Jerawat kecil di kening", text(main, R.id.tvKeluhan));
        // The face photos in the detail respond to taps.
        assertTrue(main.findViewById(R.id.ivWajahKanan).hasOnClickListeners());
        main.findViewById(R.id.ivBack).performClick();
        AppHost.idle(300);
        // Reopening the sheet shows the balance one lower than before the submit.
        assertEquals(String.valueOf(balance - 1), text(sheet(main), R.id.tvJmlhToken));

        // the draft is gone: a new consultation starts empty
        form = lanjut(ShadowDialog.getLatestDialog());
        assertEquals("Halaman 1 dari 10", text(form, R.id.tvState));
        // The first page's option is unchecked, so the draft was cleared by the submit.
        assertFalse(((RadioButton) form.findViewById(213)).isChecked());
    }

    // the form's own checks, the pages for men, and what the stand-in refuses
    @Test
    public void questionnaireChecksAndStandInRefusalKeepDraft() throws Exception {
        MainV2Activity main = history(open(BAYU));
        Dialog sheet = sheet(main);
        int balance = Integer.parseInt(text(sheet, R.id.tvJmlhToken));
        Activity form = lanjut(sheet);
        // BAYU's questionnaire has two pages fewer than SEEDED's ten.
        assertEquals("Halaman 1 dari 8", text(form, R.id.tvState));
        // Pages can be passed unanswered; the checks run only on submit and name the first
        // unanswered question.
        for (int i = 0; i < 7; i++) next(form);
        assertEquals("Halaman 8 dari 8", text(form, R.id.tvState));
        assertEquals("Harap isi jawaban pertanyaan ke-1 \"Apakah jenis kulit Anda?\"", submitRefusal(form));

        // Seven steps back return to page 1.
        for (int i = 0; i < 7; i++) form.findViewById(R.id.divBtnSebelumnya).performClick();
        AppHost.idle(200);
        // Six answers fill pages 1 to 6 and land on the complaint page; the allergy answer "Ada"
        // leaves its required name empty.
        for (int id : new int[]{123, 2, 4, 6, 7, 10}) answer(form, id); // Normal, Tidak Ada.., alergi oles: Ada
        next(form);                                                      // no complaint typed
        assertEquals("Harap isikan nama obat kulit/oles yang menyebabkan alergi", submitRefusal(form));

        // From page 8, three steps back reach the allergy page, whose answer is changed so no name
        // is needed.
        for (int i = 0; i < 3; i++) form.findViewById(R.id.divBtnSebelumnya).performClick();
        AppHost.idle(200);
        answer(form, 8); // alergi obat oles: Tidak Ada
        next(form);
        next(form);
        assertEquals("Harap lampirkan foto wajah depan, kiri, dan kanan", submitRefusal(form));
        pick(form, R.id.divBtnSelectWajahDepan);
        pick(form, R.id.divBtnSelectWajahKanan);
        // Two of the three photos still fail the same check.
        assertEquals("Harap lampirkan foto wajah depan, kiri, dan kanan", submitRefusal(form));
        pick(form, R.id.divBtnSelectWajahKiri);

        // the app sends an empty complaint; the stand-in refuses it and spends nothing
        form.findViewById(R.id.divBtnSelanjutnya).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        assertEquals("Keluhan harus diisi", snackbar(form));
        form.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        sheet = sheet(main);
        // The refusal spent no token.
        assertEquals(String.valueOf(balance), text(sheet, R.id.tvJmlhToken));
        form = lanjut(sheet);
        // The draft resumes on the last page with the earlier answers restored.
        assertEquals("Halaman 8 dari 8", text(form, R.id.tvState));
        form.findViewById(R.id.divBtnSebelumnya).performClick();
        AppHost.idle(200);
        assertEquals("Apa saja keluhan kulit Anda ?", text(form, R.id.tvPertanyaan));
        form.findViewById(R.id.divBtnSebelumnya).performClick();
        AppHost.idle(200);
        assertTrue(((RadioButton) form.findViewById(10)).isChecked());
    }

    @Test
    public void detailShowsAnswersZoomsPhotosListsPrescriptionAndBuysIt() throws Exception {
        MainV2Activity main = history(open(BAYU));
        RecyclerView rv = main.findViewById(R.id.rvConsultation);
        filter(main, rv, "Resep Tersedia");
        // Opens the detail of one consultation that has a prescription.
        rowByDate(rv, "6 Mei 2024").findViewById(R.id.divDetail).performClick();
        AppHost.idle(300);
        assertTrue(AppHost.screen(main).endsWith("PhotoConsultationDetailV2Fragment"));
        assertEquals("Berminyak", text(main, R.id.tvJenisKulit));
        assertEquals("Ada", text(main, R.id.tvMaag));
        assertEquals("Ada", text(main, R.id.tvAlergiObatKulit));
        assertEquals("Tidak", text(main, R.id.tvAlergiObatOral));
        // The pregnancy row is hidden for this account.
        assertEquals(View.GONE, main.findViewById(R.id.divPregnantStatus).getVisibility());
        assertEquals("Jerawat meradang di pipi.", text(main, R.id.tvKeluhan));

        main.findViewById(R.id.ivWajahLain).performClick();
        // Tapping a photo opens a zoom dialog captioned with the photo's kind.
        assertEquals("Foto Keluhan Lain", text(ShadowDialog.getLatestDialog(), R.id.info));
        ShadowDialog.getLatestDialog().dismiss();

        ViewGroup rx = main.findViewById(R.id.divResepContainer);
        // Prescription items load after the detail, so the test waits for both rows.
        assertTrue(AppHost.waitFor(() -> rx.getChildCount() == 2, 10000));
        assertEquals("Krim Malam Pencerah", text(rx.getChildAt(0), R.id.tvProdukName));
        assertEquals("1 dosis x 1", text(rx.getChildAt(0), R.id.tvProdukDosis));
        assertEquals("Tonik Jerawat", text(rx.getChildAt(1), R.id.tvProdukName));
        assertEquals("Pagi dan malam setelah cuci muka", text(main, R.id.tvCatatanDokter));

        View buy = main.findViewById(R.id.divBeliResep);
        buy.performClick();
        // A successful purchase hides the buy button.
        assertTrue(AppHost.waitFor(() -> buy.getVisibility() == View.GONE, 10000));
        assertEquals("Obat resep dimasukkan ke keranjang", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ivBack).performClick();
        AppHost.idle(300);
        rv = main.findViewById(R.id.rvConsultation);
        filter(main, rv, "Resep Tersedia");
        // Back on the reloaded list the row shows the in-cart mark.
        assertEquals(View.VISIBLE, rowByDate(rv, "6 Mei 2024").findViewById(R.id.tvAlreadyInCart).getVisibility());
    }

    // a consultation still waiting has no prescription to list or buy
    @Test
    public void detailOfWaitingConsultationOffersNoPrescription() throws Exception {
        MainV2Activity main = history(open(BAYU));
        RecyclerView rv = main.findViewById(R.id.rvConsultation);
        rowByDate(rv, "8 Mei 2024").findViewById(R.id.divDetail).performClick();
        AppHost.idle(1000);
        // A waiting consultation shows its status in place of the prescription and offers nothing
        // to buy.
        assertEquals("MENUNGGU RESEP", text(main, R.id.tvResepTdkTersedia));
        assertEquals(View.GONE, main.findViewById(R.id.divBeliResep).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.divResepContainer)).getChildCount());
    }

    // ---------------------------------------------------------------- what the user and the host do

    private static MainV2Activity open(String email) throws Exception {
        // Waits for the backend, grants permissions and signs in before the main screen is
        // created.
        AppHost.awaitBackend();
        AppHost.grantPermissions();
        AppHost.login(email, "secret123");
        MainV2Activity main = AppHost.main();
        // The main screen must stay open after sign-in, which the message ties to a verified
        // phone.
        assertFalse("the main screen stays for a verified phone", main.isFinishing());
        return main;
    }

    /** Home's photo consultation button, then the list as the stand-in answers it. */
    private static MainV2Activity history(MainV2Activity main) {
        // Home's photo consultation button opens the history screen.
        main.findViewById(R.id.divPhotoConsultation).performClick();
        AppHost.idle(300);
        assertTrue(AppHost.screen(main).endsWith("PhotoConsultationV2Fragment"));
        return loaded(main);
    }

    private static MainV2Activity loaded(MainV2Activity main) {
        View spinner = main.findViewById(R.id.swipeRefresh);
        // Waits up to 10 s for the refresh spinner to stop without asserting it; the idle after it
        // lets the adapter bind its rows.
        AppHost.waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) spinner).isRefreshing(), 10000);
        AppHost.idle(300);
        return main;
    }

    private static void register(String email) {
        Activity a = AppHost.start(new Intent(AppHost.app(), DaftarV2Activity.class));
        ((EditText) a.findViewById(R.id.etNamaLengkap)).setText("Pasien Baru");
        ((EditText) a.findViewById(R.id.etPonsel)).setText("081234567890");
        ((EditText) a.findViewById(R.id.etEmail)).setText(email);
        ((EditText) a.findViewById(R.id.etPassword)).setText("secret123");
        // The birth date is set through the date picker dialog, not typed.
        a.findViewById(R.id.tvTanggalLahir).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1994, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        a.findViewById(R.id.btnDaftar).performClick();
        // On failure the message joins the latest toast, the email field's error and the birth
        // date text to show why registration did not go through; success is any activity started
        // from the app.
        assertTrue("" + ShadowToast.getTextOfLatestToast() + ((EditText) a.findViewById(R.id.etEmail)).getError() + ((TextView) a.findViewById(R.id.tvTanggalLahir)).getText(),
                AppHost.waitFor(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, 10000));
        // Cleared so later checks of started activities do not see the registration's.
        shadowOf(AppHost.app()).clearNextStartedActivities();
    }

    private static void filter(MainV2Activity main, RecyclerView rv, String title) {
        main.findViewById(R.id.divFilter).performClick();
        AppHost.idle(100);
        // The filter menu opens as a popup whose ListView holds MenuItem entries; the one whose
        // title matches is clicked, and an unknown title clicks nothing.
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, 0);
            }
        }
        loaded(main);
    }

    private static Dialog sheet(MainV2Activity main) {
        main.findViewById(R.id.divBtnBuatKonsultasi).performClick();
        // The sheet's overlay turning GONE marks the balance as loaded.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.divLoadingOverlay) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.divLoadingOverlay).getVisibility() == View.GONE, 10000));
        return ShadowDialog.getLatestDialog();
    }

    private static Activity lanjut(Dialog sheet) {
        sheet.findViewById(R.id.divBtnLanjut).performClick();
        // AppHost.follow must yield the started form within 5 s, and it must be the photo
        // consultation activity.
        Activity form = AppHost.follow(5000);
        assertTrue(form instanceof PhotoConsultationV2Activity);
        // Ready once the next button exists and the page counter is filled.
        assertTrue(AppHost.waitFor(() -> form.findViewById(R.id.tvBtnSelanjutnya) != null
                && text(form, R.id.tvState).startsWith("Halaman"), 5000));
        AppHost.idle(200);
        return form;
    }

    /** Checks the answer on the current page, then goes on. */
    private static void answer(Activity form, int answerId) {
        // Answer ids are view ids of the radio buttons; the message names the question shown when
        // the id is missing.
        View b = form.findViewById(answerId);
        assertNotNull("answer " + answerId + " on " + text(form, R.id.tvPertanyaan), b);
        b.performClick();
        AppHost.idle(100);
        next(form);
    }

    private static void next(Activity form) {
        form.findViewById(R.id.divBtnSelanjutnya).performClick();
        AppHost.idle(200);
    }

    private static void type(Activity form, String s) {
        ((EditText) form.findViewById(R.id.etCatatan)).setText(s);
        AppHost.idle(100);
    }

    /** The system's picker answers with a small JPEG the user chose. */
    private static void pick(Activity form, int slot) throws Exception {
        form.findViewById(slot).performClick();
        // The picker request is taken from the shadow so the result can be delivered to it.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(asked);
        // An 8x8 image with one pixel set is encoded as JPEG in memory.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xC08060);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", jpeg);
        // Each slot gets its own content URI, so the three photos are distinct.
        Uri uri = Uri.parse("content://com.example.gallery/images/" + slot);
        // The supplier returns a fresh stream on every open, so the app can read the image more
        // than once.
        shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The result goes back as RESULT_OK with the URI as data, answering the request taken
        // above.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        AppHost.idle(300);
    }

    /** Taps SELESAI on the photo page and returns what the form tells the user. */
    private static String submitRefusal(Activity form) {
        form.findViewById(R.id.divBtnSelanjutnya).performClick();
        return snackbar(form);
    }

    /** The text of the next snackbar the form shows. */
    private static String snackbar(Activity form) {
        // A one-slot array lets the lambda hand the found view back out.
        TextView[] bar = new TextView[1];
        AppHost.waitFor(() -> (bar[0] = newSnackbar(form.getWindow().getDecorView())) != null, 20000);
        assertNotNull("no snackbar", bar[0]);
        // Recorded so a later call does not return this snackbar again while it is still attached.
        SHOWN.add(bar[0]);
        return bar[0].getText().toString();
    }

    /**
     * Compares views by reference, not by equals.
     */
    private static final java.util.Set<View> SHOWN = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * Depth-first search that returns the first snackbar text view not yet in SHOWN, or null.
     */
    private static TextView newSnackbar(View v) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text && !SHOWN.contains(v)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = newSnackbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first makes the row bound before its holder is looked up.
        rv.scrollToPosition(position);
        AppHost.idle(100);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    private static View rowByDate(RecyclerView rv, String date) {
        // Goes through the rows in order, scrolling to each, and returns the first whose date text
        // starts with the given one; none matching fails the test.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            if (text(r, R.id.tvConsultationDate).startsWith(date)) return r;
        }
        throw new AssertionError("no row of " + date);
    }

    /**
     * Depth-first search that returns the first view of the given type, or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static String text(Object in, int id) {
        // Accepts an Activity, a Dialog or a View; anything else fails with ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
