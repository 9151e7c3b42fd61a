/*
 * Exercises the home dashboard in Robolectric against the test backend. Each test waits in
 * loadedHome until banners, products, testimonies and posts are laid out, then clicks into views
 * and checks which fragment MainV2Activity shows. Views are found by their text with a depth-first
 * search, and clicks go to the list row or banner slide that holds them, found by climbing
 * parents. After a screen change the tests call back, which presses back and idles. Dialogs and
 * started activities are read from Robolectric's shadows.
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.TestimoniFragment;
import com.soldatix.affandi.application.article.ArticleDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductV2Fragment;
import com.soldatix.affandi.application.service.ServiceV2Fragment;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home dashboard and its videos section. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void homeShowsBannersProductsTestimoniesPostsAndMenu() {
        MainV2Activity main = loadedHome();
        View slider = main.findViewById(R.id.sliderInfo);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertNotNull(withText(slider, "Kulit Sehat Bersama Dokter"));
        assertNotNull(withText(slider, "Diskon Serum Vitamin C"));

        RecyclerView products = main.findViewById(R.id.rvProduct);
        assertNotNull(withText(products, "Serum Vitamin C"));
        assertNotNull(withText(main.findViewById(R.id.rvTestimony), "Dewi Lestari"));
        // Latest posts, newest first
        assertNotNull(withText(main.findViewById(R.id.rvPost), "Diskon 10% Serum Vitamin C"));

        RecyclerView menu = main.findViewById(R.id.rvMenu);
        // Six menu items show for a logged-out user.
        assertEquals(6, menu.getAdapter().getItemCount());
    }

    @Test
    public void articleBannerOpensItsArticle() {
        MainV2Activity main = loadedHome();
        View title = withText(main.findViewById(R.id.sliderInfo), "Kulit Sehat Bersama Dokter");
        // With no list given, rowOf climbs to the banner slide, the direct child of the slider's
        // pager, and clicks it.
        rowOf(title, null).performClick();
        AppHost.idle(200);
        assertTrue(current(main) instanceof ArticleDetailV2Fragment);
        // The detail screen loads asynchronously, so its title is polled; text gives an empty
        // string while the view is missing.
        assertTrue(AppHost.waitFor(() -> "Rutinitas Pagi untuk Kulit Cerah".equals(text(main, R.id.tvTitle)), 10000));
        back(main);
        assertTrue(current(main) instanceof HomeV2Fragment);
    }

    @Test
    public void recommendedProductAndReadMoreOpenTheirDetails() {
        MainV2Activity main = loadedHome();
        RecyclerView products = main.findViewById(R.id.rvProduct);
        // The click goes to the row's divProduk area rather than the row itself.
        rowOf(withText(products, "Serum Vitamin C"), products).findViewById(R.id.divProduk).performClick();
        AppHost.idle(200);
        assertTrue(current(main) instanceof ProductDetailV2Fragment);
        assertTrue(AppHost.waitFor(() -> "Serum Vitamin C".equals(text(main, R.id.tvTitle)), 10000));
        back(main);
        assertTrue(current(main) instanceof HomeV2Fragment);

        RecyclerView posts = main.findViewById(R.id.rvPost);
        AppHost.waitFor(() -> posts.getChildCount() > 0, 5000);
        // The first post row is the newest, the same post checked in the home test.
        posts.getChildAt(0).findViewById(R.id.divReadMore).performClick();
        AppHost.idle(200);
        assertTrue(current(main) instanceof ArticleDetailV2Fragment);
        assertTrue(AppHost.waitFor(() -> "Diskon 10% Serum Vitamin C".equals(text(main, R.id.tvTitle)), 10000));
    }

    @Test
    public void loggedOutMenuItemsNeedingLoginAskToLogInAndTheOthersOpen() {
        MainV2Activity main = loadedHome();
        RecyclerView menu = main.findViewById(R.id.rvMenu);
        // Photo consultation needs a login
        menu.getChildAt(0).findViewById(R.id.ivMenu).performClick();
        AppHost.idle(100);
        // A logged-out tap opens a dialog asking to log in. Its login action starts the login
        // activity while Home stays current.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tvInfo)).getText().toString().contains("LOGIN"));
        d.findViewById(R.id.divLogin).performClick();
        assertEquals(LoginV2Activity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(current(main) instanceof HomeV2Fragment);
        // Each consultation button opens a fresh dialog, different from the one before it. Each is
        // closed with divClose before the next tap.
        for (int id : new int[]{R.id.divVideoConsultation, R.id.divChatConsultation, R.id.divPhotoConsultation}) {
            main.findViewById(id).performClick();
            AppHost.idle(100);
            assertTrue(ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());
            d = ShadowDialog.getLatestDialog();
            d.findViewById(R.id.divClose).performClick();
            assertTrue(current(main) instanceof HomeV2Fragment);
        }

        // "All Products" needs none
        View all = withText(menu, "All Products");
        ((View) all.getParent()).findViewById(R.id.ivMenu).performClick();
        AppHost.idle(200);
        assertTrue(current(main) instanceof ProductV2Fragment);
        back(main);

        // Each of these buttons opens its screen, and back returns to Home.
        tapAndBack(main, R.id.divBtnSolutions, ServiceV2Fragment.class);
        tapAndBack(main, R.id.divBtnProducts, ProductV2Fragment.class);
        tapAndBack(main, R.id.divBtnTestimony, TestimoniFragment.class);
    }

    @Test
    public void loggedInMenuItemOpensItsScreen() {
        AppHost.awaitBackend();
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = loadedHome();
        RecyclerView menu = main.findViewById(R.id.rvMenu);
        // After login, the third menu item opens the chat consultation screen.
        menu.getChildAt(2).findViewById(R.id.ivMenu).performClick();
        AppHost.idle(300);
        assertEquals("ChatConsultationV2Fragment", current(main).getClass().getSimpleName());
    }

    @Test
    public void videosListTheBackendsVideosAndPlayThePickedOne() {
        MainV2Activity main = loadedHome();
        LinearLayout rows = main.findViewById(R.id.divVideosContainer);
        // Polls until both videos from the backend have been added as rows.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 2, 10000));
        assertNotNull(withText(rows, "Cara Memakai Serum yang Benar"));
        WebView player = main.findViewById(R.id.wvVideo);
        // The first video is loaded at once, with JavaScript on
        assertEquals("https://clinic.example/videos/1", shadowOf(player).getLastLoadedUrl());
        assertTrue(player.getSettings().getJavaScriptEnabled());
        rowOf(withText(rows, "Tips Merawat Kulit Berjerawat"), rows).performClick();
        // Tapping the second video's row loads its URL in the same player.
        assertEquals("https://clinic.example/videos/2", shadowOf(player).getLastLoadedUrl());

        // The videos button opens the clinic's channel in the YouTube app
        main.findViewById(R.id.divBtnVideos).performClick();
        // The videos button starts a view intent aimed at a specific package, with a channel URL
        // as its data.
        Intent channel = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("com.google.android.youtube", channel.getPackage());
        assertTrue(channel.getDataString().startsWith("https://www.youtube.com/channel/"));
    }

    private static MainV2Activity loadedHome() {
        MainV2Activity main = AppHost.main();
        // Waits for laid-out children rather than adapter counts, since the tests click child
        // views right away. Fails after 15 seconds.
        assertTrue(AppHost.waitFor(() -> {
            RecyclerView p = main.findViewById(R.id.rvProduct), t = main.findViewById(R.id.rvTestimony), a = main.findViewById(R.id.rvPost);
            return p.getChildCount() > 0 && t.getChildCount() > 0 && a.getChildCount() > 0
                    && main.findViewById(R.id.sliderInfo).getVisibility() == View.VISIBLE;
        }, 15000));
        return main;
    }

    /**
     * If the tapped button opens another screen, the assertion fails with the expected class's
     * simple name as its message.
     */
    private static void tapAndBack(MainV2Activity main, int id, Class<?> screen) {
        main.findViewById(id).performClick();
        AppHost.idle(200);
        assertTrue(screen.getSimpleName(), screen.isInstance(current(main)));
        back(main);
        assertTrue(current(main) instanceof HomeV2Fragment);
    }

    /** The row of a list (or, with none, the slide of the banner pager) that holds a view. */
    private static View rowOf(View inside, ViewGroup list) {
        View v = inside;
        while (list != null ? v.getParent() != list : !(v.getParent() instanceof ViewPagerEx)) v = (View) v.getParent();
        return v;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        View found = null;
        // Searches depth-first over children in order and stops at the first match. Returns null
        // when no TextView under root has exactly this text.
        for (int i = 0; root instanceof ViewGroup && found == null && i < ((ViewGroup) root).getChildCount(); i++) found = withText(((ViewGroup) root).getChildAt(i), text);
        return found;
    }

    private static String text(MainV2Activity main, int id) {
        View screen = current(main).getView();
        // Returning an empty string while the fragment has no view keeps the polling lambdas from
        // throwing during a transition.
        return screen == null ? "" : ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void back(MainV2Activity main) {
        // Back pops the current fragment, and the idle lets the previous screen return before the
        // next check.
        main.onBackPressed();
        AppHost.idle(200);
    }
}
