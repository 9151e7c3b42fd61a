/*
 * Drives the order screens of MainV2Activity under Robolectric as a logged-in user. Every test
 * starts from history(), which logs in, opens the profile and taps into the order list, and then
 * clicks rows, filter entries and buttons. After each action the test polls AppHost.waitFor until
 * the top screen and its texts match what is expected. fragment() finds the live fragment of a
 * class in the support fragment manager, and view()/text() read from its view, so every lookup
 * sees whatever screen is current at that moment. The list helpers scroll the RecyclerView to each
 * position before reading it, because only bound positions have view holders.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.order.OrderDetailV2Fragment;
import com.soldatix.affandi.application.order.OrderV2Fragment;
import com.soldatix.affandi.application.payment.PaymentDokuWebV2Activity;
import com.soldatix.affandi.application.payment.PaymentV2Fragment;
import com.soldatix.affandi.application.profile.ProfileV2Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Payment, order history, order detail, as the seeded user: orders 100001 (sent), 100002 (cancelled) and
 * 100003 (waiting for payment, Rp 130.000 + Rp 20.000 shipping) are in the stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Test
    public void historyFiltersWaitingOrdersAndPaysOneFromItsRow() {
        // history() returns only once the list has at least one bound row, so rows() below reads
        // real data.
        MainV2Activity main = history();
        List<String> all = rows(main, R.id.tvOrderCode);
        // The failure message is the whole list of order codes, so a failed run shows which orders
        // were actually bound.
        assertTrue(all.toString(), all.contains("100001") && all.contains("100002") && all.contains("100003"));

        filter(main, 1); // Menunggu Pembayaran
        // The filtered data has replaced the full list once no TERKIRIM row is left. Reading
        // statuses before that could still see the unfiltered rows.
        assertTrue(AppHost.waitFor(() -> !rows(main, R.id.tvOrderStatus).contains("TERKIRIM"), 10000));
        // Every bound row must carry the waiting status, so a filter that lets any other status
        // through fails here.
        for (String status : rows(main, R.id.tvOrderStatus)) assertEquals("MENUNGGU PEMBAYARAN", status);
        View row = row(main, "100003");
        // The list total includes shipping: 130.000 + 20.000 = 150.000. It is shown with the "Rp.
        // " prefix.
        assertEquals("Rp. 150.000", ((TextView) row.findViewById(R.id.tvOrderTotal)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.divBayar).getVisibility());

        // The row's own pay button goes straight to payment, without the detail screen in between.
        row.findViewById(R.id.divBayar).performClick();
        // The screen check comes first so that text() runs only once a PaymentV2Fragment exists;
        // otherwise fragment() would throw inside the lambda. The grand total keeps the wait going
        // until the payment data has loaded, not just until the fragment is attached.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("PaymentV2Fragment")
                && text(main, PaymentV2Fragment.class, R.id.tvGrandTotal).equals("Rp. 150.000"), 10000));
        // The payment fragment receives the order's token as its RANDOM_TOKEN argument. The test
        // checks that the row passes it on.
        assertEquals("rt-seed-100003", fragment(main, PaymentV2Fragment.class).requireArguments().getString("RANDOM_TOKEN"));
    }

    @Test
    public void payNowShowsTheSummaryOpensThePaymentPageAndTheOrderStaysUnpaid() {
        MainV2Activity main = history();
        // divDetail opens the detail screen, unlike divBayar in the previous test.
        row(main, "100003").findViewById(R.id.divDetail).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderDetailV2Fragment")
                && text(main, OrderDetailV2Fragment.class, R.id.tvProceed).equals("BAYAR SEKARANG"), 10000));
        // On a waiting order the detail's proceed button leads to the same payment screen as the
        // row's pay button.
        view(main, OrderDetailV2Fragment.class, R.id.divProceed).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("PaymentV2Fragment")
                && text(main, PaymentV2Fragment.class, R.id.tvGrandTotal).equals("Rp. 150.000"), 10000));
        // The summary splits the 150.000 grand total into the item total and the shipping cost.
        assertEquals("Rp. 130.000", text(main, PaymentV2Fragment.class, R.id.tvTotal));
        assertEquals("Rp. 20.000", text(main, PaymentV2Fragment.class, R.id.tvShippingCost));
        assertEquals("Jl. Dago No. 1", text(main, PaymentV2Fragment.class, R.id.tvAddress));

        // divBtnBayar starts a separate activity rather than a fragment. Robolectric only records
        // the intent, so the test launches it itself through AppHost.start.
        view(main, PaymentV2Fragment.class, R.id.divBtnBayar).performClick();
        Intent page = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(PaymentDokuWebV2Activity.class.getName(), page.getComponent().getClassName());
        Activity web = AppHost.start(page);
        // The loaded URL ends in the same token that the payment arguments carried.
        assertEquals("https://shop.example/payment/doku/rt-seed-100003",
                shadowOf((WebView) web.findViewById(R.id.wvPaymentDoku)).getLastLoadedUrl());
        // divClose finishes the web activity, which returns control to the order history below it.
        web.findViewById(R.id.divClose).performClick();
        assertTrue(web.isFinishing());

        // underneath, the order history: the stand-in's page answered unpaid, so the order still waits
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderV2Fragment") && rows(main, R.id.tvOrderCode).contains("100003"), 10000));
        // The row is looked up again because the list may have been rebound, so View references
        // taken before the payment page would be stale.
        View row = row(main, "100003");
        assertEquals("MENUNGGU PEMBAYARAN", ((TextView) row.findViewById(R.id.tvOrderStatus)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.divBayar).getVisibility());
    }

    @Test
    public void detailShowsItemsTotalsStatusAndBuysACancelledOrderAgainOnce() {
        MainV2Activity main = history();
        // Order 100001 has the sent status, so its detail should offer no proceed action.
        row(main, "100001").findViewById(R.id.divDetail).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderDetailV2Fragment")
                && text(main, OrderDetailV2Fragment.class, R.id.tvOrderStatus).equals("TERKIRIM"), 10000));
        // divContainer is expected to hold exactly two children, and child 1 is read as an item
        // line.
        ViewGroup items = (ViewGroup) view(main, OrderDetailV2Fragment.class, R.id.divContainer);
        assertEquals(2, items.getChildCount());
        assertEquals("Sunscreen SPF 50", ((TextView) items.getChildAt(1).findViewById(R.id.tvNama)).getText().toString());
        // The line shows quantity times unit price (2 x 95.000), not the line total of 190.000.
        // The detail screen uses the "Rp " prefix, while the list and payment screens use "Rp. ".
        assertEquals("2 x Rp 95.000", ((TextView) items.getChildAt(1).findViewById(R.id.tvQtyXPrice)).getText().toString());
        assertEquals("Rp 340.000", text(main, OrderDetailV2Fragment.class, R.id.tvTotal));
        assertEquals("Rp 34.000", text(main, OrderDetailV2Fragment.class, R.id.tvDiskon));
        // The grand total is checked as its own field; the test does not derive it from the total
        // and discount shown above.
        assertEquals("Rp 321.000", text(main, OrderDetailV2Fragment.class, R.id.tvGrandTotal));
        assertEquals("Promo HEMAT10", text(main, OrderDetailV2Fragment.class, R.id.tvCoupon));
        // A sent order offers neither paying nor buying again, so divProceed is gone.
        assertEquals(View.GONE, view(main, OrderDetailV2Fragment.class, R.id.divProceed).getVisibility());

        view(main, OrderDetailV2Fragment.class, R.id.ivBack).performClick();
        // The wait also requires row 100002 to be bound, so that row() below can find it.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderV2Fragment") && rows(main, R.id.tvOrderCode).contains("100002"), 10000));
        row(main, "100002").findViewById(R.id.divDetail).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderDetailV2Fragment")
                && text(main, OrderDetailV2Fragment.class, R.id.tvProceed).equals("BELI ULANG"), 10000));
        // On the cancelled order, BELI ULANG creates a new order and jumps straight to its payment
        // screen.
        view(main, OrderDetailV2Fragment.class, R.id.divProceed).performClick();
        // a new order for the same items, at today's price (Tonik Jerawat Rp 70.000, picked up: no shipping)
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("PaymentV2Fragment")
                && text(main, PaymentV2Fragment.class, R.id.tvGrandTotal).equals("Rp. 70.000"), 10000));
        // The new order number arrives as the payment fragment's ORDER_NO argument. The test uses
        // it to build the exact toast it expects.
        int newOrder = fragment(main, PaymentV2Fragment.class).requireArguments().getInt("ORDER_NO");
        assertEquals("Pesanan #" + newOrder + " berhasil dibuat, silakan lakukan pembayaran", ShadowToast.getTextOfLatestToast());

        // back on the cancelled order, buying it again a second time is refused
        view(main, PaymentV2Fragment.class, R.id.ivBack).performClick();
        // Back from this payment screen returns to the cancelled order's detail, not to the
        // history list.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderDetailV2Fragment")
                && text(main, OrderDetailV2Fragment.class, R.id.tvProceed).equals("BELI ULANG"), 10000));
        view(main, OrderDetailV2Fragment.class, R.id.divProceed).performClick();
        // A second buy-again of the same order is refused with a toast that names the original
        // order number.
        assertTrue(AppHost.waitFor(() -> "Pesanan #100002 sudah dibeli ulang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No navigation happens on refusal: the detail screen stays on top.
        assertTrue(AppHost.screen(main).endsWith("OrderDetailV2Fragment"));
    }

    @Test
    public void emptyFilterUnknownOrderAndMissingTokenAreTold() {
        MainV2Activity main = history();
        // Entry 7 of the filter menu yields no orders for the seeded user.
        filter(main, 7); // Belum Diterima: none
        assertTrue(AppHost.waitFor(() -> "Tidak ada data order sesuai filter".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An empty result is shown three ways: a toast, the divNoData panel and an adapter with
        // zero items.
        assertEquals(View.VISIBLE, view(main, OrderV2Fragment.class, R.id.divNoData).getVisibility());
        assertEquals(0, ((RecyclerView) view(main, OrderV2Fragment.class, R.id.rvOrder)).getAdapter().getItemCount());

        Bundle unknown = new Bundle();
        unknown.putInt("ORDER_NO", 999999);
        // The detail fragment is opened directly with an order number the data does not contain.
        // It still appears, but only shows the not-found toast.
        main.goToFragment("ORDER_HISTORY_DETAIL", unknown);
        assertTrue(AppHost.waitFor(() -> "Pesanan tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // With no order loaded, the detail offers no proceed action.
        assertEquals(View.GONE, view(main, OrderDetailV2Fragment.class, R.id.divProceed).getVisibility());

        Bundle noToken = new Bundle();
        noToken.putInt("ORDER_NO", 100003);
        // The payment arguments carry ORDER_NO but no RANDOM_TOKEN. The screen reports an internal
        // error and fills no address.
        main.goToFragment("PAYMENT", noToken);
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Terjadi kesalahan internal."), 10000));
        assertEquals("", text(main, PaymentV2Fragment.class, R.id.tvAddress));
    }

    // ---- the user's way there: Profil, then "Riwayat" opens the order history

    private static MainV2Activity history() {
        // The backend must be ready before login, since the login and the order list both depend
        // on its answers.
        AppHost.awaitBackend();
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        // The order history is reached the way a user gets there: the profile first, then its
        // ivRiwayat button.
        main.goToFragment("PROFILE", null);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ProfileV2Fragment"), 10000));
        view(main, ProfileV2Fragment.class, R.id.ivRiwayat).performClick();
        // Waiting for at least one bound row ensures every test starts with real data in the list.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("OrderV2Fragment") && rows(main, R.id.tvOrderCode).size() > 0, 10000));
        return main;
    }

    /** Picks the n-th entry of the filter menu. */
    private static void filter(MainV2Activity main, int n) {
        // divFilter opens a PopupWindow whose content holds the menu ListView.
        view(main, OrderV2Fragment.class, R.id.divFilter).performClick();
        // The idle gives the popup time to be shown before the shadow application is asked for it.
        AppHost.idle(200);
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        ListView menu = AppHost.findList(popup.getContentView());
        // Child n matches position n only while the menu starts at its first entry, which holds
        // for a freshly opened menu.
        menu.performItemClick(menu.getChildAt(n), n, menu.getItemIdAtPosition(n));
        // The fragment reloads its list after the pick; callers still poll for the result.
        AppHost.idle(200);
    }

    /** The text of the given view in every row of the order list. */
    private static List<String> rows(MainV2Activity main, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) view(main, OrderV2Fragment.class, R.id.rvOrder);
        // The adapter null check in the loop condition makes an unset list return an empty result,
        // so waitFor conditions stay false instead of throwing.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View row = rowAt(rv, i);
            // A position that got no view holder after scrolling is skipped, so the result can be
            // shorter than the item count.
            if (row != null) texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View row(MainV2Activity main, String orderNo) {
        RecyclerView rv = (RecyclerView) view(main, OrderV2Fragment.class, R.id.rvOrder);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rowAt(rv, i);
            if (row != null && ((TextView) row.findViewById(R.id.tvOrderCode)).getText().toString().equals(orderNo)) return row;
        }
        // A missing order fails as an assertion that names the order number, rather than as a null
        // dereference later on.
        throw new AssertionError("no row for order " + orderNo);
    }

    private static View rowAt(RecyclerView rv, int position) {
        // Scrolling to the position and idling make the RecyclerView bind it. Without that,
        // off-screen positions have no holder.
        rv.scrollToPosition(position);
        AppHost.idle(20);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // The result is null when the position is still unbound; both callers skip such rows.
        return holder == null ? null : holder.itemView;
    }

    private static Fragment fragment(MainV2Activity main, Class<? extends Fragment> type) {
        // The first fragment of the requested class wins. If none exists, the error names the
        // current screen.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + AppHost.screen(main));
    }

    private static View view(MainV2Activity main, Class<? extends Fragment> type, int id) {
        // requireView() throws when the fragment has no view yet, which fails the calling step at
        // once.
        return fragment(main, type).requireView().findViewById(id);
    }

    private static String text(MainV2Activity main, Class<? extends Fragment> type, int id) {
        return ((TextView) view(main, type, id)).getText().toString();
    }
}
