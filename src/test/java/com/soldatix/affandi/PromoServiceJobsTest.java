/*
 * Drives the promotion and service tabs of MainV2Activity under Robolectric. Tests tap
 * bottom-navigation entries and list buttons, then compare row texts joined with "|" against
 * expected strings, and check current(), dialog texts, clipboard content and started intents. Two
 * row readers are used. row()/rows() scroll the RecyclerView to each position, while laidOut()
 * reads only positions already laid out, for the service list inside a scrolling parent.
 * assertSharedImage checks that a shared content URI points into the app's cache images folder and
 * that the file there is non-empty.
 */
package com.soldatix.affandi;

import static com.soldatix.affandi.AppHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.branch.BranchV2Fragment;
import com.soldatix.affandi.application.promo.PromoCouponDetailV2Fragment;
import com.soldatix.affandi.application.promo.PromoNewsDetailV2Fragment;
import com.soldatix.affandi.application.promo.PromoV2Fragment;
import com.soldatix.affandi.application.service.ServiceDetailV2Fragment;
import com.soldatix.affandi.application.service.ServiceV2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Promotions, promo news detail, coupon detail, services by group, service detail. */
@RunWith(RobolectricTestRunner.class)
public class PromoServiceJobsTest {

    /**
     * Runs AppHost.forgetFileProviderRoots before every test, because the share tests below
     * resolve content URIs under the app's provider authority.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        AppHost.forgetFileProviderRoots();
    }

    @Test
    public void promotionsShowActiveNewsThenActiveCouponsAndBack() {
        MainV2Activity main = promoTab();
        RecyclerView list = main.findViewById(R.id.rvPromo);
        // rows() puts "?" for a row it cannot find, so a partly laid-out list never matches and
        // the wait continues.
        assertTrue(AppHost.waitFor(() -> rows(list, R.id.tvTitle).equals("Diskon 10% Serum Vitamin C|Pembukaan Cabang Baru"), 10000));
        assertEquals("12 Mei 2024", text(row(list, 0), R.id.tvTanggal));

        // The same RecyclerView is reused for coupons, so the expected titles are polled on it
        // again after the switch.
        main.findViewById(R.id.divPromoCoupon).performClick();
        assertTrue(AppHost.waitFor(() -> rows(list, R.id.tvTitle).equals("Hemat 10%|Potongan Rp 100.000"), 10000));
        // The label keeps its trailing space because the tappable link text follows it.
        assertEquals("Ingin tahu promo terbaru ? Coba cek promo ", text(main, R.id.tvSwitchJenisPromoLabel));
        // The selected tab's text turns white.
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tvPromoCoupon)).getCurrentTextColor());
        assertEquals("1 Januari 2024", text(row(list, 0), R.id.tvPeriodeStart));
        // In the list, the end date carries its own " - " separator. The coupon detail screen
        // shows it without one.
        assertEquals(" - 31 Desember 2030", text(row(list, 0), R.id.tvPeriodeEnd));

        // The text link under the list toggles back to news, and the label text changes with it.
        main.findViewById(R.id.tvSwitchJenisPromo).performClick();
        assertTrue(AppHost.waitFor(() -> rows(list, R.id.tvTitle).equals("Diskon 10% Serum Vitamin C|Pembukaan Cabang Baru"), 10000));
        assertEquals("Ingin mendapatkan diskon ? Coba cek kupon ", text(main, R.id.tvSwitchJenisPromoLabel));
    }

    @Test
    public void newsWithoutArticleAsksBeforeOpeningItsLinkInTheBrowser() {
        MainV2Activity main = promoTab();
        RecyclerView list = main.findViewById(R.id.rvPromo);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        // Clearing started activities means later getNextStartedActivity calls see only intents
        // from this test.
        shadowOf(AppHost.app()).clearNextStartedActivities();

        // The second news row has no article, so its button asks before leaving the app.
        row(list, 1).findViewById(R.id.divBtnMore).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Informasi lengkap promo ini tersedia di website. Buka sekarang ?", text(ask.findViewById(R.id.tvKonten)));
        ask.findViewById(R.id.divNegativeAction).performClick();
        // Declining starts nothing and the promo list stays on screen.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(current(main) instanceof PromoV2Fragment);

        row(list, 1).findViewById(R.id.divBtnMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Accepting starts an ACTION_VIEW intent that carries the news item's link.
        assertEquals("https://clinic.example/promo/cabang-baru", browser.getDataString());
    }

    @Test
    public void promoNewsWithArticleShowsPostSharesAndInfoOpensBranches() {
        MainV2Activity main = promoTab();
        RecyclerView list = main.findViewById(R.id.rvPromo);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        // The first news row has an article, so its button opens the in-app detail.
        row(list, 0).findViewById(R.id.divBtnMore).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof PromoNewsDetailV2Fragment);
        assertEquals("Diskon 10% Serum Vitamin C", text(main, R.id.tvTitle));
        assertEquals("12 Mei 2024", text(main, R.id.tvDate));
        // divShare becomes visible once the content has loaded. The clipboard is read only after
        // that.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.divShare).getVisibility() == View.VISIBLE, 10000));
        assertTrue(text(main, R.id.tvContent).startsWith("Gunakan kupon HEMAT10 untuk potongan 10%"));
        // The shared text is the title, one space and the post URL. Opening the detail has already
        // put it on the clipboard.
        String shared = "Diskon 10% Serum Vitamin C https://clinic-web.example/posts/promo/diskon-serum-vitamin-c";
        assertEquals(shared, clipboard(main));

        shadowOf(AppHost.app()).clearNextStartedActivities();
        // This share button targets one fixed app package. The intent carries the same text plus
        // an image stream.
        main.findViewById(R.id.divShareWA).performClick();
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(shared, share.getStringExtra(Intent.EXTRA_TEXT));
        assertSharedImage(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // divInfoDetil leads to the branch screen.
        main.findViewById(R.id.divInfoDetil).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof BranchV2Fragment);
    }

    @Test
    public void couponOpensItsDetailFromTheList() {
        MainV2Activity main = promoTab();
        RecyclerView list = main.findViewById(R.id.rvPromo);
        // The tab starts on news, so tapping divPromoNews switches it to coupons.
        main.findViewById(R.id.divPromoNews).performClick(); // either tab toggles news and coupons
        assertTrue(AppHost.waitFor(() -> rows(list, R.id.tvTitle).equals("Hemat 10%|Potongan Rp 100.000"), 10000));
        row(list, 0).findViewById(R.id.divBtnMore).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof PromoCouponDetailV2Fragment);
        assertEquals("Hemat 10%", text(main, R.id.tvName));
        // The description spells out the coupon's rule: 10% off, a minimum purchase of 100.000 and
        // a cap of 50.000.
        assertEquals("Potongan 10% untuk belanja minimal Rp 100.000, maksimal Rp 50.000.", text(main, R.id.tvDescription));
        assertEquals("1 Januari 2024", text(main, R.id.tvPeriodeStart));
        assertEquals("31 Desember 2030", text(main, R.id.tvPeriodeEnd));
        assertEquals("Berlaku untuk semua produk.", text(main, R.id.tvTnC));
        // The minimum transaction uses the "Rp. " prefix, as on the other amount fields in this
        // app.
        assertEquals("Rp. 100.000", text(main, R.id.tvMinTransaction));
        main.findViewById(R.id.divInfoDetil).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof BranchV2Fragment);
    }

    @Test
    public void servicesOfFirstGroupListedAndAnotherGroupOpensItsServiceDetail() {
        // The service tab needs no login, so the plain main activity is used.
        MainV2Activity main = AppHost.main();
        main.findViewById(R.id.divBottomNavServices).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof ServiceV2Fragment);
        ViewGroup chips = main.findViewById(R.id.divContainerServiceCategory);
        RecyclerView list = main.findViewById(R.id.rvService);
        // laidOut is used because the surrounding scroll view lays out every row and the list
        // itself never scrolls.
        assertTrue(AppHost.waitFor(() -> laidOut(list, R.id.tvServiceTitle).equals("Facial Acne|Chemical Peeling"), 10000));
        assertEquals(2, chips.getChildCount());
        // There is one chip per group, and the first chip is preselected, shown by white text.
        assertEquals(Color.WHITE, groupChip(chips, 0).getCurrentTextColor());
        assertEquals("PERAWATAN WAJAH", text(main, R.id.tvServiceGroupTitle));

        // Picking another chip replaces the list and the group title and description above it.
        groupChip(chips, 1).performClick();
        assertTrue(AppHost.waitFor(() -> laidOut(list, R.id.tvServiceTitle).equals("Laser Flek|Laser Rejuvenation"), 10000));
        assertEquals("LASER", text(main, R.id.tvServiceGroupTitle));
        assertTrue(text(main, R.id.tvServiceGroupDesc).startsWith("Tindakan laser untuk flek"));
        // trim() is needed because the description text has surrounding whitespace.
        assertEquals("Laser untuk menyamarkan flek hitam.", text(row(list, 0), R.id.tvServiceDesc).trim());

        // divItem opens the service detail. The category there is "Laser", unlike the upper-case
        // group title in the list.
        row(list, 0).findViewById(R.id.divItem).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof ServiceDetailV2Fragment);
        assertEquals("Laser Flek", text(main, R.id.tvTitle));
        assertEquals("Laser", text(main, R.id.tvCategory));
    }

    @Test
    public void serviceDetailShowsDescriptionAndSharesWithItsGroup() {
        MainV2Activity main = AppHost.main();
        main.findViewById(R.id.divBottomNavServices).performClick();
        AppHost.idle(100);
        RecyclerView list = main.findViewById(R.id.rvService);
        assertTrue(AppHost.waitFor(() -> laidOut(list, R.id.tvServiceTitle).equals("Facial Acne|Chemical Peeling"), 10000));
        // Row 1 of the first group is Chemical Peeling.
        row(list, 1).findViewById(R.id.divItem).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof ServiceDetailV2Fragment);
        // The wait for divShare makes sure the detail has loaded before its text and the clipboard
        // are read.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.divShare).getVisibility() == View.VISIBLE, 10000));
        assertEquals("Pengelupasan kulit mati dengan cairan khusus.", text(main, R.id.tvContent).trim());
        // The shared text joins the group name and the service title with " - ", then adds a space
        // and the service URL.
        String shared = "Perawatan Wajah - Chemical Peeling https://service-host.example/services/perawatan-wajah/chemical-peeling";
        assertEquals(shared, clipboard(main));

        shadowOf(AppHost.app()).clearNextStartedActivities();
        // This share button first shows an information dialog. The share intent starts only after
        // divClose2 dismisses it.
        main.findViewById(R.id.divShareFb).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Bagikan layanan ini.", text(ask.findViewById(R.id.tvInfo)).trim());
        ask.findViewById(R.id.divClose2).performClick();
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(shared, share.getStringExtra(Intent.EXTRA_TEXT));
        // The share is sent as a JPEG image together with the text.
        assertEquals("image/jpeg", share.getType());
        assertSharedImage(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static MainV2Activity promoTab() {
        MainV2Activity main = AppHost.main();
        // The idle lets the fragment transaction finish before current() is checked.
        main.findViewById(R.id.divBottomNavPromo).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof PromoV2Fragment);
        return main;
    }

    private static void assertSharedImage(Uri uri) {
        // The regex strips the last path segment. For example ".../cache/images/a.jpg" becomes
        // ".../cache/images/", so only the folder is compared.
        assertEquals("content://com.soldatix.affandi.provider/cache/images/", uri.toString().replaceAll("[^/]*$", ""));
        // length() is 0 for a missing file, so this checks both that the image exists and that it
        // has content.
        assertTrue(new java.io.File(AppHost.app().getCacheDir(), "images/" + uri.getLastPathSegment()).length() > 0);
    }

    private static String clipboard(MainV2Activity main) {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static TextView groupChip(ViewGroup chips, int i) {
        // Each chip is a child of the container that holds a tvServiceCategoryName label.
        return chips.getChildAt(i).findViewById(R.id.tvServiceCategoryName);
    }

    /** The row as the user sees it after scrolling the list to it. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the layout manager lay out the position.
        // findViewByPosition returns null if it still is not laid out.
        list.scrollToPosition(position);
        AppHost.idle(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rows(RecyclerView list, int textId) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A "?" placeholder stands for a row that has no view, so a joined string with
            // placeholders never equals the expected titles.
            s.append(i == 0 ? "" : "|").append(row == null ? "?" : text(row, textId));
        }
        return s.toString();
    }

    /** The rows of a list that a scroll view around it scrolls: all of them are laid out, the list itself never scrolls. */
    private static String laidOut(RecyclerView list, int textId) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Nothing is scrolled here; a position that is not laid out shows as "?".
            View row = list.getLayoutManager().findViewByPosition(i);
            s.append(i == 0 ? "" : "|").append(row == null ? "?" : text(row, textId));
        }
        return s.toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(MainV2Activity main, int id) {
        return text(main.findViewById(id));
    }

    private static String text(View view) {
        // Every text overload ends here, casting to TextView and copying the text into a String.
        return ((TextView) view).getText().toString();
    }
}
