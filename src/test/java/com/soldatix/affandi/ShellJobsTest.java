/*
 * Tests the MainV2Activity shell. It covers bottom navigation and the back-stack rules, the
 * logged-out and logged-in toolbar header, the account menu, the cart reminder dialog, global
 * search through DelayAutoCompleteTextView, and links that arrive as ACTION_VIEW intents. tap()
 * and back() act and then idle the looper for 200 ms, and state is read through current(main),
 * ShadowDialog's latest dialog and the application's queue of started activities. Pop-up lists
 * such as the account menu and the search drop-down are found by scanning the root views held by
 * Robolectric's window manager shadow. Logged-in tests go through loggedInMain(), which logs in
 * before the activity starts and then waits for the loading overlay to disappear.
 */
package com.soldatix.affandi;

import static com.soldatix.affandi.AppHost.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.CartV2Fragment;
import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.MoreV2Fragment;
import com.soldatix.affandi.application.TokenV2Fragment;
import com.soldatix.affandi.application.article.ArticleDetailV2Fragment;
import com.soldatix.affandi.application.article.ArticleV2Fragment;
import com.soldatix.affandi.application.product.ProductDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductV2Fragment;
import com.soldatix.affandi.application.profile.ProfileV2Fragment;
import com.soldatix.affandi.application.promo.PromoNewsDetailV2Fragment;
import com.soldatix.affandi.application.promo.PromoV2Fragment;
import com.soldatix.affandi.application.service.ServiceDetailV2Fragment;
import com.soldatix.affandi.application.service.ServiceV2Fragment;
import com.soldatix.affandi.component.model.GenericSearchResultModel;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The main shell (bottom navigation, toolbar, back, cart reminder, EventBus messages) and global search. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Test
    public void bottomNavigationOpensEachTabAndBackLeadsHomeThenAsksToExit() {
        MainV2Activity main = AppHost.main();
        assertTrue(current(main) instanceof HomeV2Fragment);
        // The two arrays run in parallel: tapping tabs[i] must show screens[i].
        int[] tabs = {R.id.divBottomNavProducts, R.id.divBottomNavServices, R.id.divBottomNavPromo, R.id.divBottomNavMore};
        Class<?>[] screens = {ProductV2Fragment.class, ServiceV2Fragment.class, PromoV2Fragment.class, MoreV2Fragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            assertTrue(screens[i].isInstance(current(main)));
        }

        // A tab goes back to home, not to the tab before it
        back(main);
        // Back from a tab returns to home, not to the previously opened tab.
        assertTrue(current(main) instanceof HomeV2Fragment);
        assertTrue(main.isBottomNavigationVisible());

        // A screen below home is popped
        tap(main, R.id.divBtnNews);
        // divBtnNews on home opens the article list, which sits as a screen below home.
        assertTrue(current(main) instanceof ArticleV2Fragment);
        back(main);
        assertTrue(current(main) instanceof HomeV2Fragment);

        // Logged out, back at home asks before leaving; "Batal" stays, "Ya" closes the app
        back(main);
        // Logged out, back at home shows an exit confirmation instead of leaving at once.
        assertEquals("Keluar aplikasi?", dialogText(R.id.tvKonten));
        ShadowDialog.getLatestDialog().findViewById(R.id.divNegativeAction).performClick();
        // The negative action only closes the dialog; the activity keeps running.
        assertFalse(main.isFinishing());
        back(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        // The positive action finishes the main activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedOutToolbarSendsToLoginAndLoginSwitchesTheHeader() {
        MainV2Activity main = AppHost.main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.divLoggedOut).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.divLoggedIn).getVisibility());

        // The cart needs a login: the icon shows, and the reminder offers it
        assertTrue(main.findViewById(R.id.ivCart).isShown());
        // Logged out, the cart icon shows a reminder offering login instead of opening the cart.
        tap(main, R.id.ivCart);
        assertTrue(dialogText(R.id.tvInfo).contains("LOGIN"));
        ShadowDialog.getLatestDialog().findViewById(R.id.divLogin).performClick();
        // divLogin starts LoginV2Activity, and the cart screen is not opened.
        assertEquals(LoginV2Activity.class.getName(), next().getComponent().getClassName());
        assertFalse(current(main) instanceof CartV2Fragment);

        // The header's login button opens the login screen; logging in there tells the main screen (USER_LOGGED_IN)
        tap(main, R.id.divBtnLogin);
        // The login intent is only recorded by Robolectric, so the test starts that activity
        // itself.
        Activity login = AppHost.start(next());
        ((TextView) login.findViewById(R.id.etEmail)).setText("user@example.com");
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();
        // The header changes only when the main screen reacts to the finished login, so the test
        // polls for up to 20 seconds.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.divLoggedIn).getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, main.findViewById(R.id.divLoggedOut).getVisibility());
        // A successful login leaves a stored user behind.
        assertNotNull(AppHost.storedUser());
    }

    @Test
    public void accountMenuOpensProfileAndTokensAndSignsOut() {
        MainV2Activity main = loggedInMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.divLoggedIn).getVisibility());

        // Account menu entries are picked by their visible title through accountMenu().
        accountMenu(main, "Akun Saya");
        assertTrue(current(main) instanceof ProfileV2Fragment);
        back(main);
        accountMenu(main, "Token Saya");
        assertTrue(current(main) instanceof TokenV2Fragment);
        back(main);
        assertTrue(current(main) instanceof HomeV2Fragment);

        // Logged in, back at home leaves the app running in the background without asking
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Logged in, back at home opens no dialog and does not finish the activity.
        back(main);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(main.isFinishing());

        accountMenu(main, "Keluar");
        // Signing out asks for confirmation first.
        assertEquals("Logout dari aplikasi ?", dialogText(R.id.tvKonten));
        ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
        AppHost.idle(100);
        // After confirming, the stored user is gone, the logged-out header returns and home is
        // shown.
        assertEquals(null, AppHost.storedUser());
        assertEquals(View.VISIBLE, main.findViewById(R.id.divLoggedOut).getVisibility());
        assertTrue(current(main) instanceof HomeV2Fragment);
    }

    @Test
    public void cartReminderAfterAddingToCartLeadsToTheCart() {
        MainV2Activity main = loggedInMain();
        // Adding a product to the cart posts UPDATE_CART_1: the main screen refreshes the cart session, without a reminder
        Bundle args = new Bundle();
        // PRODUCT_ID is passed as a String, not an int.
        args.putString("PRODUCT_ID", "7");
        main.goToFragment("PRODUCT_DETAIL", args);
        // A non-empty title signals that the product detail has loaded. The wait's result is not
        // asserted.
        AppHost.waitFor(() -> title(main).length() > 0, 10000);
        // The regex pulls the activeCartSession value out of the stored user JSON. For example,
        // {"activeCartSession":"abc",...} gives abc.
        String user = AppHost.storedUser(), session = user.replaceAll(".*\"activeCartSession\":\"([^\"]*)\".*", "$1");
        // The stored USER entry is rewritten with the session replaced by "stale", and commit()
        // writes it synchronously. Seeing the original session return afterwards proves that
        // adding to the cart refreshed it.
        AppHost.app().getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).edit().putString("USER", user.replace(session, "stale")).commit();
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.findViewById(R.id.divBtnAddToCart).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.storedUser().contains("\"activeCartSession\":\"" + session + "\""), 10000));
        // An unchanged count of shown dialogs means no reminder appeared while the product was
        // added.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Opening the app again with items in the cart shows the reminder; "to cart" opens the cart with that many lines
        MainV2Activity again = AppHost.main();
        // A newly started main activity checks the cart. The wait ends once the reminder with its
        // divToCart button is shown.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.divToCart) != null, 10000));
        String info = dialogText(R.id.tvInfo);
        assertTrue(info, info.matches("Anda masih memiliki \\d+ barang di keranjang\\."));
        // Stripping every non-digit leaves the count. For example, "Anda masih memiliki 3 barang
        // di keranjang." gives 3.
        int lines = Integer.parseInt(info.replaceAll("\\D", ""));
        assertTrue(lines >= 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.divToCart).performClick();
        AppHost.idle(100);
        assertTrue(current(again) instanceof CartV2Fragment);
        RecyclerView cart = again.findViewById(R.id.rvCart);
        // The cart must list exactly as many lines as the reminder announced.
        assertTrue(AppHost.waitFor(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() == lines, 10000));
    }

    @Test
    public void noCartReminderOnceTheCartIsEmpty() {
        MainV2Activity main = loggedInMain();
        // The cart icon opens the cart for a logged-in user; the user removes every line
        tap(main, R.id.ivCart);
        assertTrue(current(main) instanceof CartV2Fragment);
        RecyclerView cart = main.findViewById(R.id.rvCart);
        // Either an adapter or the no-data panel ends the wait, because an empty cart may never
        // get an adapter.
        AppHost.waitFor(() -> cart.getAdapter() != null || main.findViewById(R.id.divNoData).getVisibility() == View.VISIBLE, 10000);
        // The loop stops after at most 20 deletions, so it stays bounded even if the cart keeps
        // reporting items.
        for (int left = 20; left > 0 && cart.getAdapter() != null && cart.getAdapter().getItemCount() > 0; left--) {
            int before = cart.getAdapter().getItemCount();
            AppHost.waitFor(() -> cart.getChildCount() > 0, 5000);
            // The first laid-out row is deleted each time, and the confirmation dialog is
            // accepted.
            cart.getChildAt(0).findViewById(R.id.divDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.divPositiveAction).performClick();
            // Each pass must shrink the item count, otherwise the test fails.
            assertTrue(AppHost.waitFor(() -> cart.getAdapter().getItemCount() < before, 10000));
        }

        int dialogs = ShadowDialog.getShownDialogs().size();
        MainV2Activity again = AppHost.main();
        // The extra idle after the overlay disappears gives a late reminder time to appear before
        // the dialog count is compared.
        AppHost.waitFor(() -> again.findViewById(R.id.divLoadingOverlay).getVisibility() == View.GONE, 10000);
        AppHost.idle(1000);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void searchFromHomeFindsEveryKindAndAPickedProductOpensItsDetail() {
        MainV2Activity main = AppHost.main();
        // The search starts on home, which searches all content kinds at once.
        List<GenericSearchResultModel> found = search(main, "serum vitamin");
        List<String> kinds = new ArrayList<>();
        for (GenericSearchResultModel r : found) kinds.add(r.getContentType());
        // The failure message lists the kinds actually found.
        assertTrue(kinds.toString(), kinds.contains("Produk") && kinds.contains("Artikel") && kinds.contains("Promo"));

        pick(main, found, "Produk");
        assertTrue(current(main) instanceof ProductDetailV2Fragment);
        assertTrue(AppHost.waitFor(() -> "Serum Vitamin C".equals(title(main)), 10000));
        // Back closes the search box first; then it leaves the detail and brings back the bars the detail hid
        back(main);
        // The first back only closes the search box; the product detail stays on top.
        assertEquals(View.GONE, main.findViewById(R.id.divSearchBox).getVisibility());
        assertTrue(current(main) instanceof ProductDetailV2Fragment);
        back(main);
        assertTrue(current(main) instanceof HomeV2Fragment);
        // The second back leaves the detail for home and brings back the toolbar and bottom
        // navigation that the detail hid.
        assertTrue(main.isToolbarVisible() && main.isBottomNavigationVisible());
    }

    @Test
    public void searchIsNarrowedToTheScreenKindAndOpensThatKindsDetail() {
        MainV2Activity main = AppHost.main();
        tap(main, R.id.divBottomNavServices);
        List<GenericSearchResultModel> services = search(main, "laser");
        assertFalse(services.isEmpty());
        // On the services tab, every result is of kind Service.
        for (GenericSearchResultModel r : services) assertEquals("Service", r.getContentType());
        pick(main, services, "Service");
        assertTrue(current(main) instanceof ServiceDetailV2Fragment);

        tap(main, R.id.divBottomNavPromo);
        List<GenericSearchResultModel> promos = search(main, "diskon");
        for (GenericSearchResultModel r : promos) assertEquals("Promo", r.getContentType());
        pick(main, promos, "Promo");
        assertTrue(current(main) instanceof PromoNewsDetailV2Fragment);

        // The article list is opened directly, and its search returns only articles.
        main.goToFragment("ARTICLES", null);
        AppHost.idle(200);
        List<GenericSearchResultModel> articles = search(main, "jerawat");
        for (GenericSearchResultModel r : articles) assertEquals("Artikel", r.getContentType());
        pick(main, articles, "Artikel");
        assertTrue(current(main) instanceof ArticleDetailV2Fragment);
        assertTrue(AppHost.waitFor(() -> "Mengenal Penyebab Jerawat".equals(title(main)), 10000));
    }

    @Test
    public void searchAsksNothingBelowFiveLettersAndShowsNoResultsForAnUnknownWord() {
        MainV2Activity main = AppHost.main();
        tap(main, R.id.ivSearch);
        DelayAutoCompleteTextView box = main.findViewById(R.id.tvSearchToolbar);
        // "seru" has four letters, so no query is made and the adapter stays empty.
        box.setText("seru");
        // Idling 1.5 s lets any delayed query run, so an empty adapter really means nothing was
        // asked.
        AppHost.idle(1500);
        assertEquals(0, box.getAdapter().getCount());

        box.setText("zzzzzzqqq");
        AppHost.idle(3000);
        assertEquals(0, box.getAdapter().getCount());
        // An unknown word leaves the adapter empty, and no drop-down is shown.
        assertFalse(box.isPopupShowing());

        // Back closes the search box first
        back(main);
        assertEquals(View.GONE, main.findViewById(R.id.divSearchBox).getVisibility());
        assertTrue(current(main) instanceof HomeV2Fragment);
    }

    private static MainV2Activity loggedInMain() {
        AppHost.awaitBackend();
        // The login happens before the activity is created, so the activity starts with the
        // logged-in header.
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        AppHost.waitFor(() -> main.findViewById(R.id.divLoadingOverlay).getVisibility() == View.GONE, 10000);
        return main;
    }

    private static List<GenericSearchResultModel> search(MainV2Activity main, String words) {
        tap(main, R.id.ivSearch);
        assertEquals(View.VISIBLE, main.findViewById(R.id.divSearchBox).getVisibility());
        DelayAutoCompleteTextView box = main.findViewById(R.id.tvSearchToolbar);
        box.setText(words);
        // The query text serves as the failure message if no result arrives within 10 seconds.
        assertTrue(words, AppHost.waitFor(() -> box.getAdapter().getCount() > 0, 10000));
        List<GenericSearchResultModel> found = new ArrayList<>();
        // The adapter's items are copied into a list, so callers can inspect the kinds and pick by
        // index.
        for (int i = 0; i < box.getAdapter().getCount(); i++) found.add((GenericSearchResultModel) box.getAdapter().getItem(i));
        return found;
    }

    /** Taps the first result of a kind in the drop-down. */
    private static void pick(MainV2Activity main, List<GenericSearchResultModel> found, String kind) {
        DelayAutoCompleteTextView box = main.findViewById(R.id.tvSearchToolbar);
        // -1 marks "not found". The loop condition at < 0 stops the scan at the first result of
        // the requested kind.
        int at = -1;
        for (int i = 0; i < found.size() && at < 0; i++) if (found.get(i).getContentType().equals(kind)) at = i;
        assertTrue(kind, at >= 0);
        // Robolectric reports the window as not visible to the app, so the view does not open its drop-down itself
        if (!box.isPopupShowing()) box.showDropDown();
        // The drop-down list is found by adapter identity, so another pop-up's list is never
        // picked.
        ListView list = shownList(main, box.getAdapter());
        AppHost.idle(100);
        // Child indexes are offset by the first visible position. For example, at = 5 with
        // position 3 first visible gives child 2.
        View row = list.getChildAt(at - list.getFirstVisiblePosition());
        // (nor lays out the list of a window it deems hidden: the row is the one the adapter makes for it)
        list.performItemClick(row != null ? row : list.getAdapter().getView(at, null, list), at, at);
        AppHost.idle(300);
    }

    private static void accountMenu(MainV2Activity main, String title) {
        tap(main, R.id.ivAccount);
        ListView list = shownList(main, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The menu item's String.valueOf form must equal the title exactly.
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // A null view is passed because the click handler uses only the position.
                list.performItemClick(null, i, i);
                AppHost.idle(300);
                return;
            }
        }
        // A title that no menu item has fails with its name in the message.
        throw new AssertionError("no menu item " + title);
    }

    /** The list of the newest pop-up window shown over the main screen (with the given adapter, if any). */
    private static ListView shownList(MainV2Activity main, Object adapter) {
        ListView list = null;
        // Every window root is scanned, and the last matching list is kept. With a null adapter,
        // any list matches.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            ListView l = AppHost.findList(root);
            if (l != null && (adapter == null || l.getAdapter() == adapter)) list = l;
        }
        // Failing here means no pop-up list was shown at all.
        assertNotNull("pop-up list shown", list);
        return list;
    }

    @Test
    public void aLinkIsFollowedOnceAndALinkWithoutItsPartsOpensNothing() {
        AppHost.main();
        // Activities started by the earlier AppHost.main() call are cleared, so only intents from
        // the links are seen.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // A link the app has no screen for goes to the browser, and not again when the screen resumes
        ActivityController<MainV2Activity> linked = Robolectric.buildActivity(MainV2Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/promo/lebaran"))).setup();
        AppHost.idle(300);
        // A link the app has no screen for is handed to the browser with its URL unchanged.
        assertEquals("https://app-host.example/promo/lebaran", next().getDataString());
        linked.pause().resume();
        AppHost.idle(300);
        // Pausing and resuming starts nothing new, so the link is followed only once.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // No path, or a prefix without the part it needs: the main screen stays; only the
        // bare "users" link, like any link without a screen, goes to the browser
        for (String link : new String[]{"https://app-host.example/", "https://app-host.example/product", "https://app-host.example/users"}) {
            // Each link starts its own MainV2Activity, aimed at that class explicitly.
            MainV2Activity main = (MainV2Activity) AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(AppHost.app(), MainV2Activity.class));
            AppHost.idle(300);
            // Whatever the link, home stays the current screen.
            assertTrue(link, current(main) instanceof HomeV2Fragment);
            Intent opened = shadowOf(AppHost.app()).getNextStartedActivity();
            // The expected browser URL is the link itself only for the bare "users" link; for the
            // others no activity may start. The link text is the failure message.
            assertEquals(link, link.endsWith("users") ? link : null, opened == null ? null : opened.getDataString());
        }
    }

    private static void tap(MainV2Activity main, int id) {
        // Every tap idles for 200 ms, so fragment transactions and dialogs settle before the next
        // check.
        main.findViewById(id).performClick();
        AppHost.idle(200);
    }

    private static void back(MainV2Activity main) {
        // onBackPressed is called directly, and the idle lets the resulting navigation finish.
        main.onBackPressed();
        AppHost.idle(200);
    }

    private static String title(MainV2Activity main) {
        View screen = current(main).getView();
        // A fragment without a view yet yields "", which keeps waitFor title checks false instead
        // of throwing.
        return screen == null ? "" : ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must exist and still be showing. A dismissed dialog would make the
        // text check meaningless.
        assertNotNull(d);
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        Intent i = shadowOf(AppHost.app()).getNextStartedActivity();
        // An empty queue of started activities fails with a message rather than a null
        // dereference.
        assertNotNull("an activity was started", i);
        return i;
    }
}
