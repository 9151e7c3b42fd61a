/*
 * Opens app links the way the system would, resolving the activity through the manifest's intent
 * filters. It then checks what the resulting main screen shows or offers. Each test starts with
 * the backend up, permissions granted and AppHost.verifiedDevice applied. The helpers find the
 * visible fragment of a type, so polls can wait for the target screen's content.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.article.ArticleDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductV2Fragment;
import com.soldatix.affandi.application.promo.PromoNewsDetailV2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Links that open the main screen: account activation and content (affiliate product/category, posts). */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {

    @Before
    public void device() {
        AppHost.awaitBackend();
        AppHost.grantPermissions();
        AppHost.verifiedDevice();
    }

    @Test
    public void activationLinkOffersToCopyTheActivationUrl() {
        // The activation link shows a dialog whose positive action copies the link itself to the
        // clipboard and confirms with a toast.
        open("https://app-host.example/users/activate/AKT-5521");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Proses Aktivasi", ((TextView) dialog.findViewById(R.id.tvJudul)).getText().toString());
        dialog.findViewById(R.id.divPositiveAction).performClick();
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app-host.example/users/activate/AKT-5521", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("URL aktivasi telah disalin", ShadowToast.getTextOfLatestToast());
    }

    // an affiliate product link opens that product
    @Test
    public void affiliateProductLinkOpensProductDetail() {
        MainV2Activity main = open("https://app-host.example/product/perawatan-wajah/serum-vitamin-c?affId=AFF-5");
        // shown gives null until the product detail is visible, and text turns that into an empty
        // string, so the poll keeps trying.
        assertTrue(AppHost.waitFor(() -> text(shown(main, ProductDetailV2Fragment.class), R.id.tvTitle).equals("Serum Vitamin C"), 10000));
    }

    @Test
    public void affiliateCategoryLinkSelectsCategoryAndBadLinksStayHome() {
        MainV2Activity main = open("https://app-host.example/product/category/tabir-surya?affId=AFF-5");
        assertTrue(AppHost.waitFor(() -> {
            Fragment products = shown(main, ProductV2Fragment.class);
            if (products == null) return false;
            TabLayout tabs = products.getView().findViewById(R.id.tlProduct);
            // getTabAt is reached only once a tab is selected, since getSelectedTabPosition is -1
            // before that.
            return tabs.getSelectedTabPosition() >= 0
                    && "Tabir Surya".equals(String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        }, 10000));

        // An affiliate link to an unknown product shows a toast and leaves Home visible.
        MainV2Activity unknown = open("https://app-host.example/product/perawatan-wajah/tidak-ada?affId=AFF-5");
        assertTrue(AppHost.waitFor(() -> "Produk tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNotNull(shown(unknown, HomeV2Fragment.class));

        // Without affId, the product link opens nothing: after a second, Home is still shown and
        // there is no product detail.
        MainV2Activity noAffiliate = open("https://app-host.example/product/perawatan-wajah/serum-vitamin-c");
        AppHost.idle(1000);
        assertNotNull(shown(noAffiliate, HomeV2Fragment.class));
        assertNull(shown(noAffiliate, ProductDetailV2Fragment.class));
    }

    @Test
    public void postLinksOpenArticleOrPromoDetail() {
        MainV2Activity article = open("https://app-host.example/posts/articles/mengenal-jerawat");
        assertTrue(AppHost.waitFor(() -> text(shown(article, ArticleDetailV2Fragment.class), R.id.tvTitle).equals("Mengenal Penyebab Jerawat"), 10000));

        MainV2Activity promo = open("https://app-host.example/posts/promotions/diskon-serum-vitamin-c");
        // The promo detail is matched by a code inside its content rather than by a title.
        assertTrue(AppHost.waitFor(() -> text(shown(promo, PromoNewsDetailV2Fragment.class), R.id.tvContent).contains("HEMAT10"), 10000));
    }

    /** Opens the link as the system would: the manifest picks the activity. */
    private static MainV2Activity open(String url) {
        // BROWSABLE and the app's own package limit resolution to this app's filters that accept
        // links from a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(AppHost.app().getPackageName());
        ResolveInfo info = AppHost.app().getPackageManager().resolveActivity(view, 0);
        // Null means no manifest filter accepts the link.
        assertNotNull("no activity takes " + url, info);
        // Started explicitly with the resolved class; the cast fails if the link resolves to any
        // activity other than MainV2Activity.
        MainV2Activity main = (MainV2Activity) AppHost.start(view.setClassName(AppHost.app(), info.activityInfo.name));
        AppHost.idle(1000);
        return main;
    }

    private static Fragment shown(MainV2Activity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment of the type, so hidden fragments left in the
            // manager are skipped.
            if (type.isInstance(f) && f.isVisible()) return f;
        }
        return null;
    }

    private static String text(Fragment f, int id) {
        // Returns an empty string rather than throwing while the fragment is absent or has no
        // view.
        if (f == null || f.getView() == null) return "";
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
