/*
 * Robolectric tests that drive the checkout screens the way a user reaches them, then check the
 * amounts the screens show. Each test starts with checkoutWith, which logs in, opens a product's
 * detail, buys it into the cart and moves on to CheckOutV2Fragment. The test then picks a branch,
 * fills the address tab or applies a coupon, and reads back shipping, discount and totals. Most
 * tests confirm with bayar or pay and expect PaymentV2Fragment to show the same figures. Screen
 * updates are asynchronous, so values are polled through AppHost.waitFor, and the idle pauses let
 * spinners and sheets settle.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.application.CartV2Fragment;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.checkout.CheckOutV2Fragment;
import com.soldatix.affandi.application.checkout.CheckoutPromoBottomsheetV2Fragment;
import com.soldatix.affandi.application.checkout.CheckoutTabAlamatV2Fragment;
import com.soldatix.affandi.application.checkout.CheckoutTabCabangV2Fragment;
import com.soldatix.affandi.application.payment.PaymentV2Fragment;
import com.soldatix.affandi.application.product.ProductDetailV2Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout (pick-up at a branch, delivery), coupon at checkout: from the cart, as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * Pick-up path: product 4 must give a subtotal of at least 95000 and a row titled "Sunscreen
     * SPF 50", and choosing a branch must add no shipping.
     */
    @Test
    public void pickUpAtBranchCreatesOrderAndOpensItsPayment() {
        MainV2Activity main = checkoutWith("4");
        long subtotal = rupiah(text(main, CheckOutV2Fragment.class, R.id.tvSubtotal));
        assertTrue(subtotal >= 95000);
        ViewGroup items = (ViewGroup) view(main, CheckOutV2Fragment.class, R.id.divRincianProduk);
        List<String> titles = new ArrayList<>();
        // Each child row of divRincianProduk holds its own tvNama, and the whole title list is the
        // assert message, so a failure prints every row.
        for (int i = 0; i < items.getChildCount(); i++) titles.add(((TextView) items.getChildAt(i).findViewById(R.id.tvNama)).getText().toString());
        assertTrue(titles.toString(), titles.contains("Sunscreen SPF 50"));
        // branches() returns only once the spinner holds exactly three entries, so position 1
        // exists here.
        Spinner branches = branches(main);
        assertEquals("Klinik Cabang Menteng", branches.getItemAtPosition(1));
        select(branches, 1);
        assertEquals(0, rupiah(text(main, CheckOutV2Fragment.class, R.id.tvOngkosKirim)));
        // With shipping at 0 the grand total must equal the subtotal unchanged.
        assertEquals(subtotal, rupiah(text(main, CheckOutV2Fragment.class, R.id.tvTotalHarga02)));

        // The number parsed from the success toast must match the ORDER_NO argument that
        // PaymentV2Fragment was opened with.
        int orderNo = pay(main);
        Bundle args = fragment(main, PaymentV2Fragment.class).requireArguments();
        assertEquals(orderNo, args.getInt("ORDER_NO"));
        assertFalse(args.getString("RANDOM_TOKEN").isEmpty());
        // the payment screen reads the new order back from the stand-in by its random token
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, PaymentV2Fragment.class, R.id.tvGrandTotal)) == subtotal, 10000));
        // A pick-up order carries no shipping cost, and the payment screen shows "-" in place of
        // an address.
        assertEquals(0, rupiah(text(main, PaymentV2Fragment.class, R.id.tvShippingCost)));
        assertEquals("-", text(main, PaymentV2Fragment.class, R.id.tvAddress));
    }

    @Test
    public void deliveryAddsTheCitysShippingPrice() {
        // Delivery path: the total moves with each city's shipping price, and the payment screen
        // must echo the last price and the typed address.
        MainV2Activity main = checkoutWith("6");
        long subtotal = rupiah(text(main, CheckOutV2Fragment.class, R.id.tvSubtotal));
        ((TabLayout) view(main, CheckOutV2Fragment.class, R.id.tabPengiriman)).getTabAt(1).select();
        // the profile's city (Jakarta Pusat) is preselected and priced
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, CheckOutV2Fragment.class, R.id.tvOngkosKirim)) == 15000, 10000));
        Spinner provinces = (Spinner) view(main, CheckoutTabAlamatV2Fragment.class, R.id.spnProvinsi);
        // Choosing a province reloads the city spinner asynchronously, so the test polls until
        // "Kota Bandung" sits at a position above 0 before using the city list.
        select(provinces, position(provinces, "Jawa Barat"));
        Spinner cities = (Spinner) view(main, CheckoutTabAlamatV2Fragment.class, R.id.spnKota);
        assertTrue(AppHost.waitFor(() -> position(cities, "Kota Bandung") > 0, 10000));
        // a price answer without its data is passed over; the city's next answer prices it
        MoreJobsTest.answer("get_shipping_price/3276", "{\"message\": \"Kota tidak ditemukan\"}");
        select(cities, position(cities, "Kota Depok"));
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, CheckOutV2Fragment.class, R.id.tvOngkosKirim)) == 18000, 10000));
        select(cities, position(cities, "Kota Bandung"));
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, CheckOutV2Fragment.class, R.id.tvOngkosKirim)) == 20000, 10000));
        // Worked example: a subtotal of 100000 with Bandung priced at 20000 must show 120000 as
        // the total.
        assertEquals(subtotal + 20000, rupiah(text(main, CheckOutV2Fragment.class, R.id.tvTotalHarga02)));
        ((TextView) view(main, CheckoutTabAlamatV2Fragment.class, R.id.etAlamat)).setText("Jl. Dago No. 7");
        ((TextView) view(main, CheckoutTabAlamatV2Fragment.class, R.id.etKodePos)).setText("40135");

        // Address and postal code are filled only after the price settles, just before paying.
        pay(main);
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, PaymentV2Fragment.class, R.id.tvGrandTotal)) == subtotal + 20000, 10000));
        assertEquals(20000, rupiah(text(main, PaymentV2Fragment.class, R.id.tvShippingCost)));
        assertEquals("Jl. Dago No. 7", text(main, PaymentV2Fragment.class, R.id.tvAddress));
    }

    /**
     * Each missing or malformed field must stop the order with its own toast, and the screen must
     * stay on checkout.
     */
    @Test
    public void missingBranchOrAddressFieldsStopTheOrder() {
        MainV2Activity main = checkoutWith("7");
        // Called only for its wait, so the branch list is loaded but no branch is chosen.
        branches(main);
        // bayar rather than pay, because no order and no payment screen are expected, so the toast
        // is read straight away.
        bayar(main);
        assertEquals("Harap pilih cabang", ShadowToast.getTextOfLatestToast());

        ((TabLayout) view(main, CheckOutV2Fragment.class, R.id.tabPengiriman)).getTabAt(1).select();
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, CheckOutV2Fragment.class, R.id.tvOngkosKirim)) == 15000, 10000));
        TextView postalCode = (TextView) view(main, CheckoutTabAlamatV2Fragment.class, R.id.etKodePos);
        TextView address = (TextView) view(main, CheckoutTabAlamatV2Fragment.class, R.id.etAlamat);
        postalCode.setText("");
        bayar(main);
        assertEquals("Harap isi kode pos tujuan pengiriman", ShadowToast.getTextOfLatestToast());
        // Six digits are rejected with a different message than an empty code. The five-digit
        // "10310" below passes, so the address check is reached.
        postalCode.setText("103101");
        bayar(main);
        assertEquals("Harap periksa kembali kode pos tujuan pengiriman", ShadowToast.getTextOfLatestToast());
        postalCode.setText("10310");
        address.setText("");
        bayar(main);
        assertEquals("Harap isi alamat tujuan pengiriman", ShadowToast.getTextOfLatestToast());
        // After a pause the current screen must still be checkout, proving none of the four
        // attempts moved on.
        AppHost.idle(1000);
        assertTrue(AppHost.screen(main).contains("CheckOutV2Fragment"));
    }

    /**
     * A valid coupon lowers both the checkout total and the payment total by the same discount.
     */
    @Test
    public void validCouponLowersTheTotalByTheStandInsDiscount() {
        MainV2Activity main = checkoutWith("1");
        long subtotal = rupiah(text(main, CheckOutV2Fragment.class, R.id.tvSubtotal));
        // Worked example: a subtotal of 180000 gives 18000, while 700000 gives 70000, which the
        // cap cuts to 50000.
        long discount = Math.min(subtotal / 10, 50000); // HEMAT10: 10%, at most Rp 50.000
        // Entered in lowercase, yet the caption must show the code as HEMAT10.
        coupon(main, "hemat10");
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, CheckOutV2Fragment.class, R.id.tvDiskonPromo)) == discount, 10000));
        assertEquals(subtotal - discount, rupiah(text(main, CheckOutV2Fragment.class, R.id.tvTotalHarga02)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kupon berhasil dipakai"));
        assertEquals("Promo HEMAT10 telah dipasang", text(main, CheckOutV2Fragment.class, R.id.tvPromoCaption));

        // A branch must still be chosen before paying; index 2 is the last of the three entries.
        select(branches(main), 2);
        pay(main);
        assertTrue(AppHost.waitFor(() -> rupiah(text(main, PaymentV2Fragment.class, R.id.tvGrandTotal)) == subtotal - discount, 10000));
        assertEquals(discount, rupiah(text(main, PaymentV2Fragment.class, R.id.tvDiscount)));
    }

    /**
     * Each rejected code must leave the discount at 0 and the total unchanged.
     */
    @Test
    public void emptyUnknownTooSmallOrEndedCouponsLeaveTheTotal() {
        MainV2Activity main = checkoutWith("4");
        long total = rupiah(text(main, CheckOutV2Fragment.class, R.id.tvTotalHarga02));
        // An empty code is rejected at once, without a wait, and the promo sheet stays visible.
        coupon(main, "");
        assertEquals("Masukkan kode promo", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(main, CheckoutPromoBottomsheetV2Fragment.class).isVisible());
        fragment(main, CheckoutPromoBottomsheetV2Fragment.class).requireView().findViewById(R.id.tvLihatSemua).performClick();
        String[][] cases = {{"NGAWUR", "Kupon tidak ditemukan"}, {"BORONG1JT", "Minimal transaksi untuk kupon ini Rp 1.000.000"},
                {"LAMA25", "Kupon sudah tidak berlaku"}};
        for (String[] c : cases) {
            // Resetting clears the earlier toast, so the wait can only be satisfied by this case's
            // own message.
            ShadowToast.reset();
            coupon(main, c[0]);
            assertTrue(c[0], AppHost.waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertEquals(0, rupiah(text(main, CheckOutV2Fragment.class, R.id.tvDiskonPromo)));
            assertEquals(total, rupiah(text(main, CheckOutV2Fragment.class, R.id.tvTotalHarga02)));
        }
    }

    // ---- the user's way there: product detail "Beli sekarang" opens the cart, "Beli" opens checkout

    private static MainV2Activity checkoutWith(String productId) {
        // Backend readiness and login come first, because the product, cart and checkout screens
        // below all load data for the seeded user.
        AppHost.awaitBackend();
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        Bundle product = new Bundle();
        product.putString("PRODUCT_ID", productId);
        main.goToFragment("PRODUCT_DETAIL", product);
        assertTrue(AppHost.waitFor(() -> !text(main, ProductDetailV2Fragment.class, R.id.tvTitle).isEmpty(), 10000));
        view(main, ProductDetailV2Fragment.class, R.id.divBtnBuyNow).performClick();
        // The cart total must differ from the exact text "Rp. 0" before "Beli" is pressed, so
        // checkout opens with the item in the cart.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("CartV2Fragment")
                && !text(main, CartV2Fragment.class, R.id.tvTotalHarga).equals("Rp. 0"), 10000));
        view(main, CartV2Fragment.class, R.id.divBtnBeli).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).contains("CheckOutV2Fragment")
                && rupiah(text(main, CheckOutV2Fragment.class, R.id.tvSubtotal)) > 0, 10000));
        // A short pause after the subtotal appears lets the rest of checkout finish loading before
        // the test acts.
        AppHost.idle(300);
        return main;
    }

    /**
     * The three-entry count is what the tests picking positions 1 and 2 rely on.
     */
    private static Spinner branches(MainV2Activity main) {
        Spinner s = (Spinner) view(main, CheckoutTabCabangV2Fragment.class, R.id.spnCabang);
        assertTrue(AppHost.waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() == 3, 10000));
        return s;
    }

    private static int position(Spinner s, String label) {
        // Returns -1 when the label is absent or no adapter is set yet. Callers that poll for a
        // label compare against 0, so position 0 never counts as found.
        for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
            if (label.equals(s.getItemAtPosition(i))) return i;
        }
        return -1;
    }

    private static void select(Spinner s, int position) {
        // The pause after setSelection gives the spinner's selection handling time to run before
        // the caller reads any result.
        s.setSelection(position);
        AppHost.idle(300);
    }

    private static void coupon(MainV2Activity main, String code) {
        // The pause lets the promo bottom sheet attach, since requireView below fails if it has no
        // view yet.
        view(main, CheckOutV2Fragment.class, R.id.divPromo).performClick();
        AppHost.idle(300);
        View sheet = fragment(main, CheckoutPromoBottomsheetV2Fragment.class).requireView();
        ((TextView) sheet.findViewById(R.id.etPromo)).setText(code);
        sheet.findViewById(R.id.divBtnSubmitPromo).performClick();
        AppHost.idle(300);
    }

    /** Bayar, then "Ya" in the confirmation dialog. */
    private static void bayar(MainV2Activity main) {
        view(main, CheckOutV2Fragment.class, R.id.divBtnBayar).performClick();
        // The most recent dialog is taken to be the confirmation, and its divPositiveAction is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        AppHost.idle(100);
    }

    /** Pays and returns the number of the order the stand-in created. */
    private static int pay(MainV2Activity main) {
        bayar(main);
        // The screen must reach PaymentV2Fragment before the toast is read, so the toast belongs
        // to the order just created.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("PaymentV2Fragment"), 10000));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.matches("Pesanan #\\d+ berhasil dibuat, silakan lakukan pembayaran"));
        // Worked example: "Pesanan #42 berhasil dibuat, silakan lakukan pembayaran" with every
        // non-digit removed leaves "42". This works because the pattern check above allows no
        // other digits in the message.
        return Integer.parseInt(toast.replaceAll("\\D", ""));
    }

    private static long rupiah(String shown) {
        // Worked example: "Rp. 95.000" becomes "95000", which parses to 95000. Text with no
        // digits, such as "-", gives -1 so it is never mistaken for 0.
        String digits = shown.replaceAll("\\D", "");
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }

    private static Fragment fragment(MainV2Activity main, Class<? extends Fragment> type) {
        // Looks only in the activity's own fragment manager and returns the first match. On
        // failure, the error names the current screen.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + AppHost.screen(main));
    }

    private static View view(MainV2Activity main, Class<? extends Fragment> type, int id) {
        // requireView throws if the fragment has no view yet.
        return fragment(main, type).requireView().findViewById(id);
    }

    private static String text(MainV2Activity main, Class<? extends Fragment> type, int id) {
        // Every id read through this helper must be a TextView, or the cast fails.
        return ((TextView) view(main, type, id)).getText().toString();
    }
}
