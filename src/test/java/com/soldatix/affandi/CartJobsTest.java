/*
 * Drives the cart screen end to end in Robolectric against the test backend. Setup empties the
 * logged-in user's cart over HTTP and refills it. Each test then opens the cart from the main
 * screen and clicks row buttons. Totals, quantities and dialogs are read straight from the views,
 * and waits poll until the asynchronous cart requests have landed. openCart must run before any
 * row lookup, since rows are found among attached children.
 */
package com.soldatix.affandi;

import static com.soldatix.affandi.AppHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.CartV2Fragment;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.checkout.CheckOutV2Fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The cart screen against the backend stand-in. Each test starts the seeded user's active cart over with a known content:
 * Eksotika Lulur Mandi x1 (90.000, stock 3), Sabun Wajah Lembut x1 (65.000) and the photo consultation's prescription
 * (Krim Malam Pencerah x1 120.000, Tonik Jerawat x1 70.000).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a screen tall enough to show every row
public class CartJobsTest {
    private static final String LULUR = "Eksotika Lulur Mandi", SABUN = "Sabun Wajah Lembut", KRIM = "Krim Malam Pencerah", TONIK = "Tonik Jerawat";
    /**
     * Both are read from the stored user after login, and the setup URLs carry both to address
     * this user's active cart.
     */
    private String token, session;

    @Before
    public void knownCart() throws Exception {
        AppHost.awaitBackend();
        AppHost.login("user@example.com", "secret123");
        JSONObject user = new JSONObject(AppHost.storedUser());
        token = user.getString("loginToken");
        session = user.getString("activeCartSession");
        // Lists the cart as it stands, so the loop below can delete every leftover item by id,
        // whatever earlier tests left.
        JSONArray items = new JSONArray(call("https://soldatix.com/api/v1/estetika/product/cart/1/" + token + "/" + session, null));
        for (int i = 0; i < items.length(); i++) {
            call("https://clinic.example/api/v2/store/product/cart/delete/item",
                    "session=" + session + "&mobile_session=" + token + "&id=" + items.getJSONObject(i).getInt("id"));
        }
        // Adds two products with quantity 1, then buys the prescription of a photo consultation,
        // which brings the cart to the four rows the tests expect.
        call("https://clinic.example/api/v2/clinic/product/cart/add/" + token + "/" + session + "/8?qty=1", null);
        call("https://clinic.example/api/v2/clinic/product/cart/add/" + token + "/" + session + "/2?qty=1", null);
        call("https://clinic.example/api/v2/estetika/consultations/prescription/buy/" + token + "/" + session + "/1/photo", null);
    }

    @Test
    public void cartShowsItemsChangesQuantitiesDeletesAndGoesToCheckout() {
        MainV2Activity main = main();
        RecyclerView rows = openCart(main, 4);
        View cart = current(main).getView();
        // Rp. 345.000 is 90.000 + 65.000 + 120.000 + 70.000, one unit of each of the four rows.
        assertEquals("Rp. 345.000", text(cart, R.id.tvTotalHarga));
        assertEquals("4 produk", text(cart, R.id.tvJmlProduk));
        assertEquals("Ukuran 1 dosis", text(row(rows, KRIM), R.id.tvProdukDosis));
        assertEquals("Rp 65.000", text(row(rows, SABUN), R.id.tvProdukTotal));

        row(rows, SABUN).findViewById(R.id.ivProdukPlus).performClick();
        // The total changes only after the backend answers, so the test polls. 410.000 is 345.000
        // plus one more Sabun at 65.000, and the count goes from 4 to 5.
        assertTrue(AppHost.waitFor(() -> text(cart, R.id.tvTotalHarga).equals("Rp. 410.000"), 15000));
        assertEquals("2", text(row(rows, SABUN), R.id.tvProdukQty));
        assertEquals("5 produk", text(cart, R.id.tvJmlProduk));
        // Minus from 2 returns the total to 345.000 and the quantity to 1.
        row(rows, SABUN).findViewById(R.id.ivProdukMin).performClick();
        assertTrue(AppHost.waitFor(() -> text(cart, R.id.tvTotalHarga).equals("Rp. 345.000"), 15000));
        assertEquals("1", text(row(rows, SABUN), R.id.tvProdukQty));

        // delete asks first
        row(rows, LULUR).findViewById(R.id.divDelete).performClick();
        // ShadowDialog returns the most recently created dialog, here the delete confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Hapus barang ini?\n\n" + LULUR, text(confirm.getWindow().getDecorView(), R.id.tvKonten));
        confirm.findViewById(R.id.divPositiveAction).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3, 15000));
        // The row count drops before the totals are redrawn, so the screen gets a moment before
        // they are read. 255.000 is 345.000 minus the deleted 90.000.
        AppHost.idle(200);
        assertEquals("Rp. 255.000", text(cart, R.id.tvTotalHarga));
        assertEquals("3 produk", text(cart, R.id.tvJmlProduk));

        // the stand-in keeps it: opened again, the cart reads the same
        RecyclerView again = openCart(main, 3);
        assertEquals("Rp. 255.000", text(current(main).getView(), R.id.tvTotalHarga));
        // row returns null when no attached row has the title, which here shows the deleted item
        // is gone.
        assertEquals(null, row(again, LULUR));

        current(main).getView().findViewById(R.id.divBtnBeli).performClick();
        AppHost.idle(500);
        assertTrue(current(main) instanceof CheckOutV2Fragment);
    }

    // cart rules: prescription cap, the stand-in's stock answer, minus at 1 deletes, cancelled delete, empty cart
    @Test
    public void cartQuantityRulesAndEmptyCart() {
        MainV2Activity main = main();
        RecyclerView rows = openCart(main, 4);
        View cart = current(main).getView();

        row(rows, KRIM).findViewById(R.id.ivProdukPlus).performClick();
        // 465.000 is 345.000 plus a second Krim at 120.000. The next plus is refused with a toast,
        // and the quantity stays at 2.
        assertTrue(AppHost.waitFor(() -> text(cart, R.id.tvTotalHarga).equals("Rp. 465.000"), 15000));
        row(rows, KRIM).findViewById(R.id.ivProdukPlus).performClick();
        assertEquals("Pembelian obat resep maksimal 2 pcs", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(row(rows, KRIM), R.id.tvProdukQty));

        // the stand-in refuses more than its stock; the row keeps the last accepted quantity
        for (int qty = 2; qty <= 4; qty++) {
            row(rows, LULUR).findViewById(R.id.ivProdukPlus).performClick();
            // Waiting for the row's progress indicator to hide makes each click's request finish
            // before the next. Quantities 2 and 3 are accepted; 4 exceeds the stock of 3.
            assertTrue(AppHost.waitFor(() -> row(rows, LULUR).findViewById(R.id.pbChangeValue).getVisibility() == View.GONE, 15000));
        }
        assertEquals("Stok " + LULUR + " tidak mencukupi (tersisa 3)", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(row(rows, LULUR), R.id.tvProdukQty));
        row(rows, LULUR).findViewById(R.id.ivProdukMin).performClick();
        assertTrue(AppHost.waitFor(() -> text(row(rows, LULUR), R.id.tvProdukQty).equals("2")
                && row(rows, LULUR).findViewById(R.id.pbChangeValue).getVisibility() == View.GONE, 15000));
        // 6 units: Lulur 2, Sabun 1, Krim 2, Tonik 1.
        assertEquals("6 produk", text(cart, R.id.tvJmlProduk));

        // minus at 1 deletes without asking
        Dialog before = ShadowDialog.getLatestDialog();
        row(rows, TONIK).findViewById(R.id.ivProdukMin).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3, 15000));
        // The latest dialog is unchanged, so no confirmation was shown.
        assertSame(before, ShadowDialog.getLatestDialog());

        // a cancelled delete keeps the item
        row(rows, SABUN).findViewById(R.id.divDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A new dialog proves the delete button asked before acting.
        assertNotSame(before, confirm);
        confirm.findViewById(R.id.divNegativeAction).performClick();
        AppHost.idle(500);
        assertEquals(3, rows.getAdapter().getItemCount());

        for (String title : new String[] {SABUN, KRIM, LULUR}) {
            row(rows, title).findViewById(R.id.divDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
            // Taken right after the confirm, while the count still includes the item being
            // deleted.
            int left = rows.getAdapter().getItemCount() - 1;
            assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == left, 15000));
            AppHost.idle(200);
        }
        // With no rows, the empty view shows, the buy button hides and the totals fall to zero.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.divNoData).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.divBtnBeli).getVisibility());
        assertEquals("Rp. 0", text(cart, R.id.tvTotalHarga));
        assertEquals("0 produk", text(cart, R.id.tvJmlProduk));
    }

    // ---------------------------------------------------------------- helpers

    private static MainV2Activity main() {
        // a device has an id; Robolectric's has none (the cart sends it with each quantity change)
        Settings.Secure.putString(AppHost.app().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return AppHost.main();
    }

    /** Opens the cart from the main screen's cart icon and waits for its rows. */
    private static RecyclerView openCart(MainV2Activity main, int count) {
        main.findViewById(R.id.ivCart).performClick();
        AppHost.idle(300);
        assertTrue(current(main) instanceof CartV2Fragment);
        RecyclerView rows = current(main).getView().findViewById(R.id.rvCart);
        // Polls for the adapter's item count. The extra idle afterwards lets the rows be laid out
        // as children, which row looks through.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count, 15000));
        AppHost.idle(300);
        return rows;
    }

    /**
     * Looks only at attached children, so it relies on the tall screen config to have every row
     * laid out. Returns null when no row's name matches.
     */
    private static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(text(rows.getChildAt(i), R.id.tvProdukName))) return rows.getChildAt(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        // A missing id gives null here, and the test then fails with an exception rather than an
        // assertion message.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Setup only: a GET, or a form POST when form is given, straight to the stand-in. */
    private static String call(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            // Setting doOutput makes HttpURLConnection send a POST with the form as its body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error status, so a failed setup call fails the test
        // before any screen opens.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }
}
