/*
 * Robolectric tests that drive the product screens of the main activity with taps, then poll with
 * AppHost.waitFor until the backend's asynchronous answers fill the views. The flows covered are
 * the category tabs and their pages, the highlight sheet, search, product detail with its quantity
 * and size rules, prescription consultations, adding to the cart, prompts for a logged-out user,
 * and error answers. Most tests log in first, open a screen either from the bottom navigation or
 * through goToFragment("PRODUCT_DETAIL") with a PRODUCT_ID, and read the top fragment through
 * current(main). The helper detailView only returns once the detail's title matches the expected
 * product. Every expected text and count comes from the backend's data file.
 */
package com.soldatix.affandi;

import static com.soldatix.affandi.AppHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.application.CartV2Fragment;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.chat.ChatConsultationV2Fragment;
import com.soldatix.affandi.application.consultation.photo.PhotoConsultationV2Fragment;
import com.soldatix.affandi.application.consultation.video.VideoConsultationV2Fragment;
import com.soldatix.affandi.application.product.ProductDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductHighlightBottomsheetV2Fragment;
import com.soldatix.affandi.application.product.ProductNeedPrescriptionBottomsheetV2Fragment;
import com.soldatix.affandi.application.product.ProductV2Fragment;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Products by category, product detail and adding to the cart, against the backend stand-in's data file. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * Walks the product list from its tabs, through two category pages and the highlight sheet, to
     * search, and ends with a recreation of the activity.
     */
    @Test
    public void productsByCategoryShowTabsPagesHighlightAndSearch() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        main.findViewById(R.id.divBottomNavProducts).performClick();
        // Lets the fragment transaction run so that current(main) returns the product list rather
        // than the previous screen.
        AppHost.idle(300);
        ProductV2Fragment products = (ProductV2Fragment) current(main);
        TabLayout tabs = products.getView().findViewById(R.id.tlProduct);
        // The tabs are built from the backend's categories once they arrive, so the count is
        // polled for up to 15 s instead of being read at once.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 4, 15000));
        assertEquals("Perawatan Wajah", tabs.getTabAt(0).getText().toString());
        assertEquals("Eksotika", tabs.getTabAt(3).getText().toString());
        // category 11's page, in the plain layout
        RecyclerView first = page(main, 0).getView().findViewById(R.id.rvProductList);
        // The page's list fills asynchronously; three rows is what the data file holds for the
        // first category.
        assertTrue(AppHost.waitFor(() -> first.getAdapter().getItemCount() == 3, 15000));
        // The plain layout lacks the category-14 block, so findViewById returns null here, while
        // the fourth page below finds it.
        assertEquals(null, page(main, 0).getView().findViewById(R.id.divEksotika));
        // the cart bar shows the active cart's count; checkout is offered only with items in it
        TextView count = products.getView().findViewById(R.id.tvKeranjang);
        // The cart count is only meaningful after the cart check ends and the progress bar is
        // hidden.
        assertTrue(AppHost.waitFor(() -> products.getView().findViewById(R.id.divProgressBar).getVisibility() == View.GONE, 15000));
        // The check is tied to whatever count arrives: a count of "0" requires checkout not to be
        // VISIBLE, and "3" requires it to be VISIBLE.
        assertEquals(Integer.parseInt(count.getText().toString()) > 0,
                products.getView().findViewById(R.id.tvCheckout).getVisibility() == View.VISIBLE);

        // the highlighted product's sheet opens by itself and its buy button opens the product
        assertTrue(AppHost.waitFor(() -> products.getChildFragmentManager().getFragments().size() > 0, 15000));
        // Takes the first child fragment, which the previous wait proved exists; the instanceof
        // check confirms that it is the highlight sheet.
        Fragment sheet = products.getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof ProductHighlightBottomsheetV2Fragment);
        // Gives the sheet time to bind its title and price before they are read.
        AppHost.idle(200);
        assertEquals("Serum Vitamin C", text(sheet.getView(), R.id.tvHighlightedTitle));
        assertEquals("Rp 150.000", text(sheet.getView(), R.id.tvHighlightedPrice));
        // The sheet's buy button leads to the detail screen, which detailView waits for by title.
        sheet.getView().findViewById(R.id.divHighlightedBuy).performClick();
        detailView(main, "Serum Vitamin C");
        // Pops the detail so that the product list and its tabs are on top again.
        back(main);

        // category 14 has its own layout
        tabs.getTabAt(3).select();
        // Gives the pager time to create the fourth page, which page(main, 3) then looks up by
        // tag.
        AppHost.idle(500);
        View eksotika = page(main, 3).getView();
        assertNotNull(eksotika.findViewById(R.id.divEksotika));
        RecyclerView list = eksotika.findViewById(R.id.rvProductList);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 15000));
        AppHost.idle(300);
        // findViewHolderForAdapterPosition only returns laid-out rows, hence the idle above;
        // position 1 is the second product of the category.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.divProduk).performClick();
        detailView(main, "Eksotika Lulur Mandi");
        back(main);

        // product search opens the product picked
        DelayAutoCompleteTextView search = products.getView().findViewById(R.id.tvSearch);
        // The field needs focus before the typed text triggers filtering and the drop-down.
        search.requestFocus();
        search.setText("sunscreen");
        // Suggestions arrive after the field's delay and the backend's answer; exactly one match
        // is expected for the query.
        assertTrue(AppHost.waitFor(() -> search.getAdapter().getCount() == 1, 15000));
        // the list drops down when the window has focus, which Robolectric's window does not report
        if (!search.isPopupShowing()) search.showDropDown();
        // Lets the drop-down's list be built before an item is clicked through the popup.
        AppHost.idle(300);
        ((ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).performItemClick(0);
        detailView(main, "Sunscreen SPF 50");

        // the screen made again (as on rotation) while the highlight sheet is open: the app starts again on Home
        main.findViewById(R.id.divBottomNavProducts).performClick();
        // The highlight helper returns null until the list is on top and its sheet has been added.
        assertTrue(AppHost.waitFor(() -> highlight(main) != null, 15000));
        // Recreating the activity while the sheet is open must land on Home, judged by the name of
        // the screen shown.
        assertTrue(AppHost.screen(AppHost.recreate(main)).endsWith("HomeV2Fragment"));
    }

    /**
     * Covers detail content, recommendations, the quantity limits and resetting the count when the
     * size changes.
     */
    @Test
    public void productDetailShowsDataRecommendationsAndQuantityRules() {
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        // Product 1 has two price options and no consultation block.
        View detail = openDetail(main, 1, "Serum Vitamin C");
        assertEquals("Serum pencerah dengan vitamin C untuk kulit kusam.", text(detail, R.id.tvDeskripsi));
        assertEquals("Rp 150.000", text(detail, R.id.tvDosis1Harga));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.divDosis2).getVisibility());
        assertEquals("Rp 85.000", text(detail, R.id.tvDosis2Harga));
        assertEquals(View.GONE, detail.findViewById(R.id.divConsultations).getVisibility());
        ViewGroup recommended = detail.findViewById(R.id.divContainer);
        // Recommendations are added as child views after a separate answer, so the count is
        // polled.
        assertTrue(AppHost.waitFor(() -> recommended.getChildCount() == 5, 15000));

        // at most 2 outside category 14, never below 1
        detail.findViewById(R.id.btnMin).performClick();
        // The counter starts at 1, and minus at 1 leaves it there.
        assertEquals("1", text(detail, R.id.tvCounter));
        detail.findViewById(R.id.btnPlus).performClick();
        // The second press would reach 3, which is over the cap of 2, so the counter stays at 2
        // and a toast explains why.
        detail.findViewById(R.id.btnPlus).performClick();
        // Lets the toast post before the latest toast is read.
        AppHost.idle(100);
        assertEquals("2", text(detail, R.id.tvCounter));
        assertEquals("Pembelian produk maksimal 2 pcs", ShadowToast.getTextOfLatestToast());
        // picking the other size starts the count again
        detail.findViewById(R.id.divDosis2).performClick();
        // Picking the second size resets the counter from 2 to 1.
        assertEquals("1", text(detail, R.id.tvCounter));

        // a recommended product opens its own detail
        recommended.getChildAt(4).findViewById(R.id.divItem).performClick();
        // The fifth recommended item is expected to be the category-14 body lotion, which opens
        // its own detail.
        View other = detailView(main, "Eksotika Body Lotion");
        // category 14 has no cap
        for (int i = 0; i < 3; i++) other.findViewById(R.id.btnPlus).performClick();
        // Three presses from 1 give 4, which is above the cap of other categories.
        assertEquals("4", text(other, R.id.tvCounter));
    }

    // a prescription product
    @Test
    public void prescriptionProductOffersConsultationsInsteadOfCart() {
        // Product 3 needs a prescription: it shows a notice and consultation options, and its
        // counter cannot be raised.
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        main.findViewById(R.id.divBottomNavProducts).performClick();
        AppHost.idle(300);
        View detail = openDetail(main, 3, "Krim Malam Pencerah");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvNotice).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.divConsultations).getVisibility());
        detail.findViewById(R.id.btnPlus).performClick();
        // Plus is ignored for this product, so the counter is still 1.
        assertEquals("1", text(detail, R.id.tvCounter));

        // Each entry is paired by index with choices, so the video button must open the video
        // consultation screen, and so on.
        Class<?>[] opened = {VideoConsultationV2Fragment.class, PhotoConsultationV2Fragment.class, ChatConsultationV2Fragment.class};
        int[] choices = {R.id.divVideoConsult, R.id.divPhotoConsult, R.id.divChatConsult};
        for (int i = 0; i < choices.length; i++) {
            // The detail is read again on each pass, after back, rather than held from an earlier
            // pass.
            ProductDetailV2Fragment screen = (ProductDetailV2Fragment) current(main);
            // For a prescription product, add-to-cart opens the prescription sheet instead of
            // adding anything.
            screen.getView().findViewById(R.id.divBtnAddToCart).performClick();
            AppHost.idle(300);
            // The sheet is expected to be the detail's first child fragment.
            Fragment sheet = screen.getChildFragmentManager().getFragments().get(0);
            assertTrue(sheet instanceof ProductNeedPrescriptionBottomsheetV2Fragment);
            sheet.getView().findViewById(choices[i]).performClick();
            AppHost.idle(500);
            // The class is compared exactly, so a subclass would fail.
            assertEquals(opened[i], current(main).getClass());
            back(main);
            // Waits for back to pop the consultation screen before the next pass taps the detail
            // again.
            assertTrue(AppHost.waitFor(() -> current(main) instanceof ProductDetailV2Fragment, 5000));
        }
        // the screen's own consultation link
        current(main).getView().findViewById(R.id.divPhotoConsultation).performClick();
        // The detail's own photo link opens the photo consultation without going through the
        // sheet.
        AppHost.idle(500);
        assertTrue(current(main) instanceof PhotoConsultationV2Fragment);
    }

    @Test
    public void addToCartAndBuyNowLandInStandInsCart() {
        // Checks the cart count before and after two additions, and which size reaches the cart.
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        main.findViewById(R.id.divBottomNavProducts).performClick();
        AppHost.idle(300);
        // The count is read from the list's cart bar once its progress bar is hidden.
        int before = cartBarCount(main);

        // Product 7 is in category 14, so it has no prescription and no cap.
        View detail = openDetail(main, 7, "Eksotika Body Lotion");
        detail.findViewById(R.id.divBtnAddToCart).performClick();
        // The toast only appears after the backend confirms the addition, so it is polled.
        assertTrue(AppHost.waitFor(() -> "Eksotika Body Lotion ditambahkan ke keranjang".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The detail marks the cart icon once an item has been added.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivDotNotifikasi).getVisibility());
        // UPDATE_CART_1: the main screen checks the active cart again
        assertEquals("Cek keranjang...", text(main.getWindow().getDecorView(), R.id.tvLoading));

        // buy now adds one more and opens the cart
        detail.findViewById(R.id.divBtnBuyNow).performClick();
        // Buy now adds the item and then moves to the cart screen.
        assertTrue(AppHost.waitFor(() -> current(main) instanceof CartV2Fragment, 15000));
        RecyclerView rows = current(main).getView().findViewById(R.id.rvCart);
        // The adapter is null until the cart's answer arrives, which is why null is checked before
        // the count.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 15000));
        // Lets the rows be laid out, because getChildCount counts only rows that are attached.
        AppHost.idle(300);
        boolean found = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Accumulates with |= so that a match in any row is kept.
            found |= "Eksotika Body Lotion".equals(text(rows.getChildAt(i), R.id.tvProdukName));
        }
        assertTrue(found);

        // back on the product list the cart bar counts both
        back(main);
        // Two pops are needed: the first removes the cart and the second removes the detail.
        back(main);
        assertTrue(AppHost.waitFor(() -> current(main) instanceof ProductV2Fragment, 5000));
        // One item from add-to-cart and one from buy now give before + 2, for example 3 becomes 5.
        assertEquals(before + 2, cartBarCount(main));

        // the second price option picked is the one the cart gets
        View serum = openDetail(main, 1, "Serum Vitamin C");
        // Selects the second price option before buying, so the cart row must show its size label.
        serum.findViewById(R.id.divDosis2).performClick();
        serum.findViewById(R.id.divBtnBuyNow).performClick();
        assertTrue(AppHost.waitFor(() -> current(main) instanceof CartV2Fragment, 15000));
        RecyclerView cart = current(main).getView().findViewById(R.id.rvCart);
        // Polls the rows until the serum row appears with the half-dose label; the loop stops
        // early while the adapter is still null, and the lambda returns false until the row is
        // found.
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; cart.getAdapter() != null && i < cart.getChildCount(); i++) {
                View row = cart.getChildAt(i);
                if ("Serum Vitamin C".equals(text(row, R.id.tvProdukName))) return "Ukuran 1/2 dosis".equals(text(row, R.id.tvProdukDosis));
            }
            return false;
        }, 15000));
    }

    // logged out
    @Test
    public void loggedOutUserIsAskedToLogIn() {
        // No login in this test; the main screen is opened as a guest.
        MainV2Activity main = AppHost.main();
        // going back before the highlighted product comes: the closed list shows no sheet
        main.findViewById(R.id.divBottomNavProducts).performClick();
        // The list is left straight after the tap, before its highlight answer arrives.
        MoreJobsTest.leave(main);
        // Gives the late answer time to land on the closed list; a sheet or crash would show here.
        AppHost.idle(1500);
        assertFalse(current(main) instanceof ProductV2Fragment);

        main.findViewById(R.id.divBottomNavProducts).performClick();
        AppHost.idle(500);
        // the product list's cart icon opens the cart, which needs a login and closes itself
        current(main).getView().findViewById(R.id.divCart).performClick();
        // The cart screen checks the login, shows a toast and closes itself.
        AppHost.idle(500);
        assertEquals("Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // Because the cart closed itself, the product list is still on top.
        assertTrue(current(main) instanceof ProductV2Fragment);

        View detail = openDetail(main, 1, "Serum Vitamin C");
        // Each of the three buttons must show the same login reminder dialog, and none of them may
        // act.
        for (int button : new int[] {R.id.btnPlus, R.id.divBtnAddToCart, R.id.divBtnBuyNow}) {
            detail.findViewById(button).performClick();
            Dialog reminder = ShadowDialog.getLatestDialog();
            assertTrue(reminder.isShowing());
            assertEquals("Silahkan LOGIN dahulu untuk mengakses fitur ini.", text(reminder.getWindow().getDecorView(), R.id.tvInfo));
            // Closes each reminder so that the next tap's dialog is the latest one.
            reminder.findViewById(R.id.divClose).performClick();
        }
        // The refused plus leaves the counter at 1.
        assertEquals("1", text(detail, R.id.tvCounter));
        detail.findViewById(R.id.divBtnAddToCart).performClick();
        // The reminder's login button starts the login activity through the application context.
        ShadowDialog.getLatestDialog().findViewById(R.id.divLogin).performClick();
        // The started intent is read from the application's shadow, because the activity was
        // started from there.
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginV2Activity.class.getName(), next.getComponent().getClassName());
    }

    // error answers
    @Test
    public void standInRefusalsAndUnknownProductAreShown() {
        // Checks that a refusal from the backend and an unknown product are reported without
        // leaving the app stuck.
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        // more than the stock of a category-14 product
        View detail = openDetail(main, 8, "Eksotika Lulur Mandi");
        // Three presses from 1 ask for 4, while the backend reports only 3 in stock.
        for (int i = 0; i < 3; i++) detail.findViewById(R.id.btnPlus).performClick();
        detail.findViewById(R.id.divBtnBuyNow).performClick();
        assertTrue(AppHost.waitFor(() -> "Stok Eksotika Lulur Mandi tidak mencukupi (tersisa 3)".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // After the refusal the detail stays on top and the cart is not opened.
        assertTrue(current(main) instanceof ProductDetailV2Fragment);

        // a product the stand-in does not know
        Bundle b = new Bundle();
        // The backend knows no product with this id, so the load ends with the ServerError toast.
        b.putString("PRODUCT_ID", "999");
        main.goToFragment("PRODUCT_DETAIL", b);
        assertTrue(AppHost.waitFor(() -> "ServerError".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The loading overlay must be hidden again after the failure.
        assertEquals(View.GONE, main.findViewById(R.id.divLoadingOverlay).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** The highlight sheet the product list shows, if any. */
    private static Fragment highlight(MainV2Activity main) {
        // Returns null when the list is not on top, so it can be polled while navigation is still
        // going on.
        if (!(current(main) instanceof ProductV2Fragment)) return null;
        for (Fragment f : current(main).getChildFragmentManager().getFragments()) if (f instanceof ProductHighlightBottomsheetV2Fragment) return f;
        return null;
    }

    private static Fragment page(MainV2Activity main, int position) {
        // Pager pages are tagged "f" followed by their item id, which here equals the position;
        // the wait's result is ignored, so the return is null if the page never appears within 5
        // s.
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f" + position) != null, 5000);
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static String text(View root, int id) {
        // Throws if the view is missing or is not a TextView, which makes the calling test fail.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void back(MainV2Activity main) {
        // popBackStack is asynchronous; the idle lets the pop run before the caller reads
        // current(main).
        main.getSupportFragmentManager().popBackStack();
        AppHost.idle(300);
    }

    private static View openDetail(MainV2Activity main, int productId, String title) {
        Bundle b = new Bundle();
        // The detail screen takes the id as a string in its arguments.
        b.putString("PRODUCT_ID", "" + productId);
        main.goToFragment("PRODUCT_DETAIL", b);
        return detailView(main, title);
    }

    /** The product detail on top once the stand-in's answer fills it. */
    private static View detailView(MainV2Activity main, String title) {
        // All three conditions are needed: a previous detail may still be on top with another
        // title, or its view may not exist yet.
        assertTrue(AppHost.waitFor(() -> current(main) instanceof ProductDetailV2Fragment && current(main).getView() != null
                && title.equals(text(current(main).getView(), R.id.tvTitle)), 15000));
        // Gives the remaining views time to bind after the title has arrived.
        AppHost.idle(200);
        return current(main).getView();
    }

    private static int cartBarCount(MainV2Activity main) {
        // The view is captured before the idle, so the read is made on the fragment that was on
        // top when the call started.
        View bar = current(main).getView();
        AppHost.idle(300);
        assertTrue(AppHost.waitFor(() -> bar.findViewById(R.id.divProgressBar).getVisibility() == View.GONE, 15000));
        // Throws NumberFormatException if the bar shows anything other than digits.
        return Integer.parseInt(text(bar, R.id.tvKeranjang));
    }
}
