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
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.article.ArticleDetailV2Fragment;
import com.soldatix.affandi.application.article.ArticleV2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Articles by category, article detail by id and by slug with its sharing. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /**
     * Runs before every test because FileProvider caches its roots in a static map that outlives
     * one test's application; without clearing it, a later test would resolve shared images
     * against an earlier app's cache folder.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        AppHost.forgetFileProviderRoots();
    }

    /**
     * The first category is selected on arrival, shown by white chip text. The test then switches
     * to the second category and opens its second row, whose detail is loaded by the post's id.
     */
    @Test
    public void articlesOfFirstCategoryListedAndAnotherCategoryOpensItsPostById() {
        MainV2Activity main = AppHost.main();
        main.findViewById(R.id.divBtnNews).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof ArticleV2Fragment);
        ViewGroup chips = main.findViewById(R.id.divContainerArticleCategory);
        RecyclerView list = main.findViewById(R.id.rvArticle);
        // Waiting on the joined string covers both the asynchronous load and the row layout, since
        // a row not yet laid out reads as "?" and keeps the match false.
        assertTrue(AppHost.waitFor(() -> titles(list).equals("Cara Memilih Tabir Surya|Rutinitas Pagi untuk Kulit Cerah"), 10000));
        assertEquals(3, chips.getChildCount());
        assertEquals("Tips Kecantikan", chip(chips, 0).getText().toString());
        assertEquals(Color.WHITE, chip(chips, 0).getCurrentTextColor());

        chip(chips, 1).performClick();
        assertTrue(AppHost.waitFor(() -> titles(list).equals("Flek Hitam dan Cara Mengatasinya|Mengenal Penyebab Jerawat"), 10000));
        assertEquals(Color.WHITE, chip(chips, 1).getCurrentTextColor());
        // Only the selected chip is white, so picking the second chip must also recolour the
        // first.
        assertTrue(Color.WHITE != chip(chips, 0).getCurrentTextColor());

        // row idles first so the layout manager has placed position 1 before it is looked up; an
        // unplaced row would come back null.
        row(list, 1).findViewById(R.id.divItem).performClick();
        AppHost.idle(100);
        assertTrue(current(main) instanceof ArticleDetailV2Fragment);
        TextView content = main.findViewById(R.id.tvContent);
        // tvContent stays hidden until the detail arrives, so its visibility is the signal that
        // title and category are already filled.
        assertTrue(AppHost.waitFor(() -> content.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Mengenal Penyebab Jerawat", text(main, R.id.tvTitle));
        assertEquals("Kesehatan Kulit", text(main, R.id.tvCategory));
        assertTrue(content.getText().toString().startsWith("Jerawat muncul karena pori tersumbat"));
    }

    /**
     * The slug comes from the opening link. Once the share bar shows, the clipboard already holds
     * the title followed by the post's web link, and the WhatsApp button sends that same text
     * together with the image.
     */
    @Test
    public void articleBySlugFromSharedLinkSharesTextAndImageThroughFileProvider() {
        MainV2Activity main = openLink("flek-hitam");
        assertTrue(current(main) instanceof ArticleDetailV2Fragment);
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.divShare).getVisibility() == View.VISIBLE, 10000));
        assertEquals("Flek Hitam dan Cara Mengatasinya", text(main, R.id.tvTitle));
        String shared = "Flek Hitam dan Cara Mengatasinya https://clinic.example/posts/kesehatan-kulit/flek-hitam";
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Drops activities queued during launch, so the next intent read is the one the share
        // button starts.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        main.findViewById(R.id.divShareWA).performClick();
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(shared, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/jpeg", share.getType());
        // The read-grant flag lets the receiving app open the content Uri without holding any
        // permission on the provider.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertSharedImage(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void feedSharesAskFirstAndEachAppGetsItsOwnIntent() {
        MainV2Activity main = openLink("flek-hitam");
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.divShare).getVisibility() == View.VISIBLE, 10000));
        String link = "Flek Hitam dan Cara Mengatasinya https://clinic.example/posts/kesehatan-kulit/flek-hitam";
        // Clearing the queue here makes each later getNextStartedActivity return the intent of the
        // button pressed just before it.
        shadowOf(AppHost.app()).clearNextStartedActivities();

        // Twitter: the stand-in's instruction first; closing it shares nothing, confirming shares
        main.findViewById(R.id.divShareTwitter).performClick();
        // getLatestDialog returns the most recently created dialog, here the instruction that the
        // Twitter button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bagikan artikel ini kepada teman Anda.", ((TextView) dialog.findViewById(R.id.tvInfo)).getText().toString().trim());
        dialog.findViewById(R.id.divClose1).performClick();
        assertTrue(!dialog.isShowing());
        // Null proves that dismissing through divClose1 started nothing; only divClose2 goes on to
        // share.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        main.findViewById(R.id.divShareTwitter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.divClose2).performClick();
        Intent twitter = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals(link, twitter.getStringExtra(Intent.EXTRA_TEXT));

        // Instagram: a chooser whose extra entry is the story intent with the image as data
        main.findViewById(R.id.divShareIG).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.divClose2).performClick();
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent feed = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", feed.getPackage());
        assertEquals(link, feed.getStringExtra(Intent.EXTRA_TITLE));
        Intent story = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
        assertSharedImage(story.getData());

        // TikTok: no question, the text leads with the post's service group
        main.findViewById(R.id.divShareTiktok).performClick();
        Intent tiktok = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.trill", tiktok.getPackage());
        assertEquals("Perawatan Wajah - " + link, tiktok.getStringExtra(Intent.EXTRA_TEXT));
        assertSharedImage(tiktok.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * An empty bundle carries neither id nor slug, so the detail shows a toast and closes back to
     * the list opened just before it. A slug the backend does not know ends in a "ServerError"
     * toast, with the content, the share bar and the progress bar all hidden.
     */
    @Test
    public void detailWithoutIdOrSlugClosesAndUnknownSlugShowsServerError() {
        MainV2Activity main = AppHost.main();
        // Opening the list first gives the closing detail a screen to fall back to.
        main.goToFragment("ARTICLES", null);
        AppHost.idle(300);
        main.goToFragment("ARTICLE_DETAIL", new Bundle());
        AppHost.idle(300);
        assertEquals("Parameter tidak ada", ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof ArticleV2Fragment);

        MainV2Activity linked = openLink("tidak-ada");
        assertTrue(current(linked) instanceof ArticleDetailV2Fragment);
        assertTrue(AppHost.waitFor(() -> "ServerError".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, linked.findViewById(R.id.tvContent).getVisibility());
        assertEquals(View.GONE, linked.findViewById(R.id.divShare).getVisibility());
        assertEquals(View.GONE, linked.findViewById(R.id.pb).getVisibility());
    }

    /** The main screen as the system opens it for a shared article link. */
    private static MainV2Activity openLink(String slug) {
        // Same setup as AppHost.main, but the activity receives an ACTION_VIEW intent whose data
        // is the article link, which makes it open the detail by slug. Only 300 ms pass here;
        // callers wait for the detail's content themselves.
        AppHost.awaitBackend();
        AppHost.grantPermissions();
        AppHost.verifiedDevice();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/posts/articles/" + slug))
                .setClass(AppHost.app(), MainV2Activity.class);
        MainV2Activity main = (MainV2Activity) AppHost.start(link);
        AppHost.idle(300);
        return main;
    }

    /** The image goes out as a content Uri of the app's FileProvider that the provider can serve. */
    private static void assertSharedImage(Uri uri) {
        assertEquals("content", uri.getScheme());
        assertEquals("com.soldatix.affandi.provider", uri.getAuthority());
        // The query goes through the content resolver to the provider; a row whose display name
        // ends in .jpg and whose size is positive shows the file exists under a root the provider
        // knows. try-with-resources closes the cursor.
        try (Cursor c = AppHost.app().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)).endsWith(".jpg"));
            assertTrue(c.getLong(c.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    /**
     * Each child of the container is one chip layout; its name TextView carries both the label and
     * the colour that marks the selection.
     */
    private static TextView chip(ViewGroup chips, int i) {
        return chips.getChildAt(i).findViewById(R.id.tvArticleCategoryName);
    }

    private static View row(RecyclerView list, int position) {
        AppHost.idle(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Iterates up to the adapter's item count, not the number of laid-out views, so two items
     * titled A and B give "A|B", an unplaced row gives "?" in its slot, and an empty adapter gives
     * "".
     */
    private static String titles(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            s.append(i == 0 ? "" : "|").append(row == null ? "?" : ((TextView) row.findViewById(R.id.tvArticleTitle)).getText());
        }
        return s.toString();
    }

    private static String text(MainV2Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
