/*
 * Robolectric tests that drive the chat consultation screens end to end against a test backend
 * reached over HTTPS: the list with its filter and prescription purchase, the detail screen, a new
 * chat through the token sheet, the live chat until it ends, and failures without network. Each
 * test logs in through the real login screen with AppHost, opens the list from Home, and runs the
 * main looper until network results arrive. A test that opens a chat keeps its id in liveChatId,
 * and the @After hook ends that chat on the backend. Helpers find list rows by their date text,
 * tap popup items through the window manager shadow, and serve picked files from a small content
 * provider.
 */
package com.soldatix.affandi;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.chat.ChatFinishedV2Activity;
import com.soldatix.affandi.application.consultation.chat.ChatV2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;

/** Chat consultations against the backend stand-in: the list and its filter, a new chat, the detail, the live chat and its end. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * The doctor name these tests expect on a new chat; checked in the chat header, the first
     * message and the summary.
     */
    private static final String DOCTOR = "dr. Ratna Dewi, Sp.KK";
    /**
     * The network-failure toast text; tests wait for it after cutting the connection with
     * AppHost.offline.
     */
    private static final String NETWORK = "Mohon maaf, terjadi kendala pada jaringan/server.";
    private String liveChatId;

    @After
    public void endLiveChat() throws Exception {
        // Zero minutes left ends the chat on the backend, which refuses a new chat while one is
        // still active.
        if (liveChatId != null) standIn(liveChatId, "time-left", "minutes=0"); // so another test may start its own chat
    }

    // the user's chats from the stand-in, the filter, buying a prescription, consulting again on an expired one
    @Test
    public void chatListFiltersBuysPrescriptionAndOffersToConsultAgain() {
        MainV2Activity main = chatList();
        // a pull to refresh while a load is still on its way: the list is not doubled
        RecyclerView rows = main.findViewById(R.id.rvConsultation);
        int count = rows.getAdapter().getItemCount();
        // The refresh listener is read by reflection so it can fire twice with no swipe gesture;
        // the second call cancels the first load, and the row count must stay as before.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.findViewById(R.id.swipeRefresh), "mListener");
        pull.onRefresh();
        pull.onRefresh();
        AppHost.idle(1500);
        assertEquals(count, rows.getAdapter().getItemCount());
        // Rows are found by the date their card shows, not by position.
        View waiting = row(main, "20 Mei 2024 08:00");
        assertEquals("MENUNGGU RESEP", text(waiting, R.id.tvStatusResep));
        // A row still waiting for its prescription offers no buy button.
        assertEquals(View.GONE, waiting.findViewById(R.id.divBeliResep).getVisibility());

        View rx = row(main, "2 Mei 2024 10:00");
        assertEquals("RESEP TERSEDIA", text(rx, R.id.tvStatusResep));
        assertEquals(View.GONE, rx.findViewById(R.id.tvAlreadyInCart).getVisibility());
        // Buying makes the fragment reload after success, and the row's in-cart marker then
        // appears; a second tap is refused by the backend, whose MESSAGE the fragment toasts
        // unchanged.
        rx.findViewById(R.id.divBeliResep).performClick();
        toastSoon("Obat resep dimasukkan ke keranjang");
        assertTrue(AppHost.waitFor(() -> inCart(main, "2 Mei 2024 10:00"), 10000));
        row(main, "2 Mei 2024 10:00").findViewById(R.id.divBeliResep).performClick();
        toastSoon("Obat resep ini sudah ada di keranjang");

        assertEquals(View.VISIBLE, main.findViewById(R.id.divFilter).getVisibility());
        main.findViewById(R.id.divFilter).performClick();
        // The expired filter leaves exactly one row in the list.
        chooseMenuItem(main, R.id.mnExpired);
        RecyclerView list = main.findViewById(R.id.rvConsultation);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000));
        View expired = row(main, "1 Desember 2023 20:10");
        assertEquals("RESEP EXPIRED", text(expired, R.id.tvStatusResep));
        assertEquals(View.GONE, expired.findViewById(R.id.divBeliResep).getVisibility());

        // The consult-again dialog's chat choice closes it and leads back to the chat list, which
        // shows at least four rows again rather than only the expired one.
        expired.findViewById(R.id.divKonsultasiUlang).performClick();
        AppHost.idle(100);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.divChatConsult).performClick();
        AppHost.idle(300);
        assertFalse(choose.isShowing());
        assertTrue(AppHost.screen(main).endsWith("ChatConsultationV2Fragment"));
        RecyclerView fresh = main.findViewById(R.id.rvConsultation);
        assertTrue(AppHost.waitFor(() -> fresh.getAdapter().getItemCount() >= 4, 10000));
    }

    // the detail lists the prescription and buys it; the transcript opens read-only
    @Test
    public void chatDetailBuysPrescriptionAndOpensTranscriptAsExpired() {
        MainV2Activity main = chatList();
        // Tapping a row's detail area opens the detail screen with that row's bundle.
        row(main, "9 Mei 2024 16:00").findViewById(R.id.divDetail).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationDetailV2Fragment"), 5000));
        assertEquals("9 Mei 2024 16:00", text(main, R.id.tvTglKonsultasi));
        ViewGroup items = main.findViewById(R.id.divResepContainer);
        // The prescription items arrive from a later request, so the test waits for both to be
        // added.
        assertTrue(AppHost.waitFor(() -> items.getChildCount() == 2, 10000));
        assertEquals("Krim Malam Pencerah", text(items.getChildAt(0), R.id.tvProdukName));
        assertEquals("1 dosis x 1", text(items.getChildAt(0), R.id.tvProdukDosis));
        assertEquals("Tonik Jerawat", text(items.getChildAt(1), R.id.tvProdukName));
        assertEquals("Pagi dan malam setelah cuci muka", text(main, R.id.tvCatatanDokter));
        // After a successful purchase the detail hides its buy button.
        main.findViewById(R.id.divBeliResep).performClick();
        toastSoon("Obat resep dimasukkan ke keranjang");
        assertEquals(View.GONE, main.findViewById(R.id.divBeliResep).getVisibility());
        // Going back resumes the list, whose onResume reload shows the row as in the cart.
        main.findViewById(R.id.ivBack).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationV2Fragment")
                && inCart(main, "9 Mei 2024 16:00"), 10000));

        row(main, "1 Desember 2023 20:10").findViewById(R.id.divDetail).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationDetailV2Fragment"), 5000));
        assertEquals("RESEP EXPIRED", text(main, R.id.tvResepTdkTersedia));
        assertEquals(View.GONE, main.findViewById(R.id.divBeliResep).getVisibility());
        // Cleared so opened() can only see the activity started by the next tap.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        main.findViewById(R.id.divChatConversation).performClick();
        Intent open = opened(ChatV2Activity.class);
        // An expired consultation opens its transcript with IS_EXPIRED true.
        assertTrue(open.getBooleanExtra("IS_EXPIRED", false));
        Activity chat = AppHost.start(open);
        RecyclerView rv = chat.findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 2, 10000));
        // Read-only transcript: no typing bar, no close button, no timer.
        assertEquals(View.GONE, chat.findViewById(R.id.divTypingLayout).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.divClose).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tvTimer).getVisibility());
        assertMessage(rv, 0, "Jerawat di dagu saya meradang, dok.", true);
        assertMessage(rv, 1, "Saya resepkan krim jerawat, oles malam hari.", false);

        // leaving a detail before its prescriptions come, without network: the failure is still told
        main.getSupportFragmentManager().popBackStack();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationV2Fragment") && rowOrNull(main, "9 Mei 2024 16:00") != null, 10000));
        AppHost.offline(() -> {
            // Clears earlier toasts so toastSoon can only match one shown inside this offline
            // block.
            ShadowToast.reset();
            row(main, "9 Mei 2024 16:00").findViewById(R.id.divDetail).performClick();
            MoreJobsTest.leave(main);
            toastSoon(NETWORK);
        });

        // a detail opened without its arguments closes; one without a status still opens
        main.goToFragment("CHAT_CONSULTATION_DETAIL", null);
        toastSoon("Harap pilih riwayat konsultasi chat");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationV2Fragment"), 5000));
        Bundle noStatus = new Bundle();
        noStatus.putString("CR_ID", "1");
        // A bundle with only CR_ID still opens the detail, without a buy button.
        main.goToFragment("CHAT_CONSULTATION_DETAIL", noStatus);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationDetailV2Fragment"), 5000));
        assertEquals(View.GONE, main.findViewById(R.id.divBeliResep).getVisibility());
    }

    // new chat, live chat and the end: history, text, image and PDF kept by the stand-in, the doctor's reply, the warning, time up, the summary
    @Test
    public void newChatRunsUntilTimeIsUpAndShowsItsSummary() throws Exception {
        MainV2Activity main = chatList();
        ChatV2Activity chat = startNewChat(main);
        RecyclerView rv = chat.findViewById(R.id.rv);
        // the timer comes from the stand-in's Firebase poll, apart from the history
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 1 && DOCTOR.equals(text(chat, R.id.tvTerhubungDenganDokter))
                && "Sisa 30 menit".equals(text(chat, R.id.tvTimer)), 10000));
        assertMessage(rv, 0, "Halo, saya " + DOCTOR + ". Silakan ceritakan keluhan kulit Anda.", false);

        // send types, taps send and waits for two messages in the list.
        send(chat, "Kulit saya berminyak dan berjerawat", 2);
        assertMessage(rv, 1, "Kulit saya berminyak dan berjerawat", true);

        // Written into the app's cache folder; the gallery result hands back its file Uri.
        File photo = file("wajah.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ShadowActivity.IntentForResult pick = attach(chat, R.id.btnGallery);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult feeds the picked Uri back as if the gallery had answered the request.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.filePreview).getVisibility());
        assertEquals("wajah.png", text(chat.findViewById(R.id.filePreview), R.id.tvFileName));
        send(chat, "Foto pipi kiri", 3);
        // The preview closes once the message with the image is sent.
        assertEquals(View.GONE, chat.findViewById(R.id.filePreview).getVisibility());
        assertEquals(View.VISIBLE, message(rv, 2).findViewById(R.id.cvMsg).getVisibility());

        // The PDF comes back as a content Uri from Picker, so the app learns its type from
        // getType.
        File pdf = file("hasil-lab.pdf", "%PDF-1.4\n%%EOF\n".getBytes(UTF_8));
        pick = attach(chat, R.id.btnFile);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(shared(pdf)));
        assertTrue(text(chat.findViewById(R.id.filePreview), R.id.tvFileName).endsWith(".pdf"));
        // An empty text is accepted when a file is attached; compare the empty send without one in
        // activeChatRulesAndEndingByHand.
        send(chat, "", 4);
        assertTrue(text(message(rv, 3), R.id.tvFileName).endsWith(".pdf"));

        // The reply action makes the backend add a doctor message, which the chat picks up on its
        // own.
        standIn(liveChatId, "reply", "cMessage=" + URLEncoder.encode("Baik, saya lihat fotonya.", "UTF-8"));
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 5, 10000));
        assertMessage(rv, 4, "Baik, saya lihat fotonya.", false);

        // Two minutes left changes the timer text and raises the warning toast.
        standIn(liveChatId, "time-left", "minutes=2");
        assertTrue(AppHost.waitFor(() -> "Sisa 2 menit".equals(text(chat, R.id.tvTimer)), 10000));
        assertTrue(ShadowToast.showedToast("Waktu konsultasi tersisa 2 menit lagi."));

        // Six seconds of looper time pass first, past the 5 s window deviceUpFor describes, so the
        // end below is not ignored.
        deviceUpFor(6);
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // Zero minutes left makes the chat open its summary, finish itself and hide the typing
        // bar.
        standIn(liveChatId, "time-left", "minutes=0");
        Intent end = opened(ChatFinishedV2Activity.class);
        assertTrue(chat.isFinishing());
        assertEquals(View.GONE, chat.findViewById(R.id.divTypingLayout).getVisibility());
        Activity summary = AppHost.start(end);
        assertTrue(AppHost.waitFor(() -> DOCTOR.equals(text(summary, R.id.tvDokter)), 10000));
        // The consultation code is CR and the chat id padded to six digits, e.g. id 42 gives
        // CR000042.
        assertEquals(String.format("CR%06d", Long.parseLong(liveChatId)), text(summary, R.id.tvKodeKonsultasi));
        // One token spent and one paid, with a grand total of zero.
        assertEquals("1", text(summary, R.id.tvJmlhToken));
        assertEquals("1", text(summary, R.id.tvTokenDibayar));
        assertEquals("Rp. 0", text(summary, R.id.tvGrandTotal));
        summary.findViewById(R.id.divFilter).performClick(); // "Kembali"
        assertTrue(summary.isFinishing());

        // the stand-in kept every message: the chat, opened again, is read-only and shows them all
        Activity again = AppHost.start(chat.getIntent());
        RecyclerView kept = again.findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> kept.getAdapter().getItemCount() == 5
                && again.findViewById(R.id.divTypingLayout).getVisibility() == View.GONE, 10000));
        assertMessage(kept, 1, "Kulit saya berminyak dan berjerawat", true);
        assertEquals(View.VISIBLE, message(kept, 2).findViewById(R.id.cvMsg).getVisibility());
        assertTrue(text(message(kept, 3), R.id.tvFileName).endsWith(".pdf"));
        assertMessage(kept, 4, "Baik, saya lihat fotonya.", false);
    }

    // right after logging in from the toolbar: the main screen, stopped under the login screen, gets the chat's URL when it comes back
    @Test
    public void newChatRightAfterLoggingInFromTheToolbar() {
        AppHost.awaitBackend();
        AppHost.grantPermissions();
        AppHost.verifiedDevice();
        // The main screen is built by hand so it can be paused and stopped under the login screen
        // and then resumed, as a device would.
        ActivityController<MainV2Activity> shell = Robolectric.buildActivity(MainV2Activity.class).setup();
        AppHost.idle(1500);
        shell.get().findViewById(R.id.divBtnLogin).performClick();
        // The intent the toolbar's login button started, taken before the main screen stops.
        Intent toLogin = shadowOf(AppHost.app()).getNextStartedActivity();
        shell.pause().stop();
        Activity login = AppHost.start(toLogin);
        ((TextView) login.findViewById(R.id.etEmail)).setText("nadia@example.com");
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing, 20000));
        // The main screen resumes only after login has finished, then a new chat must still reach
        // a running timer.
        shell.restart().resume();

        ChatV2Activity chat = startNewChat(chatList(shell.get()));
        assertTrue(AppHost.waitFor(() -> "Sisa 30 menit".equals(text(chat, R.id.tvTimer)), 10000));
    }

    // A chat spends one token and a second one is refused while it runs; an empty message and a non-PDF file are not taken;
    // Back asks before ending; ending by hand opens the summary
    @Test
    public void activeChatRulesAndEndingByHand() throws Exception {
        MainV2Activity main = chatList();
        // The balance before any chat, read from the sheet, which is then closed.
        int tokens = Integer.parseInt(text(tokenSheet(main), R.id.tvJmlhToken));
        ShadowDialog.getLatestDialog().dismiss();
        // the user goes back from the list at once: the chat the token paid for still opens
        Dialog first = tokenSheet(main);
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // Continue sends the chat request; leaving at once means its response comes after the
        // list's view is gone.
        first.findViewById(R.id.divBtnLanjut).performClick();
        MoreJobsTest.leave(main);
        Intent open = opened(ChatV2Activity.class);
        // Kept so the @After hook can end this chat, since startNewChat is not used here.
        liveChatId = open.getStringExtra("CHAT_REQUEST_ID");
        ChatV2Activity chat = (ChatV2Activity) AppHost.start(open);
        RecyclerView rv = chat.findViewById(R.id.rv);
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 1, 10000));

        // Sending with an empty box and no file adds nothing; the list keeps its single greeting.
        chat.findViewById(R.id.ivSend).performClick();
        AppHost.idle(1000);
        assertEquals(1, rv.getAdapter().getItemCount());

        // a pull to reload keeps what the user is typing
        ((TextView) chat.findViewById(R.id.etChatBox)).setText("Kulit saya kering");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(chat.findViewById(R.id.swipeRefresh), "mListener")).onRefresh();
        AppHost.idle(1500);
        assertEquals("Kulit saya kering", text(chat, R.id.etChatBox));

        // Picker reports this file as image/png, so the file button refuses it with a toast and
        // shows no preview.
        File png = file("bukan-pdf.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ShadowActivity.IntentForResult pick = attach(chat, R.id.btnFile);
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(shared(png)));
        assertEquals("Harap pilih file PDF", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chat.findViewById(R.id.filePreview).getVisibility());

        // The balance has dropped by exactly one, and a second chat is refused while the first
        // runs.
        Dialog sheet = tokenSheet(chatList(main));
        assertEquals(String.valueOf(tokens - 1), text(sheet, R.id.tvJmlhToken));
        shadowOf(AppHost.app()).clearNextStartedActivities();
        sheet.findViewById(R.id.divBtnLanjut).performClick();
        toastSoon("Anda masih memiliki sesi chat yang aktif");
        // No screen was started by the refused request.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // Back opens a confirm dialog; cancelling it keeps the chat open.
        chat.onBackPressed();
        AppHost.idle(100);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.divCancel).performClick();
        AppHost.idle(100);
        assertFalse(ask.isShowing());
        assertFalse(chat.isFinishing());

        // Moves the clock past the 5 s window before ending by hand.
        deviceUpFor(6);
        // Closing and confirming ends the chat, opens the summary with the same chat id and
        // finishes the chat screen.
        chat.findViewById(R.id.divClose).performClick();
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.divOK).performClick();
        Intent end = opened(ChatFinishedV2Activity.class);
        assertEquals("Sesi chat telah selesai", ShadowToast.getTextOfLatestToast());
        assertEquals(liveChatId, end.getStringExtra("CHAT_REQUEST_ID"));
        assertTrue(chat.isFinishing());
    }

    // Without network the list says so; once back, choosing a filter loads it
    @Test
    public void chatListWithoutNetworkSaysSoThenLoads() {
        MainV2Activity main = signedIn();
        AppHost.offline(() -> {
            // Opening the list while offline gives only the network toast.
            main.findViewById(R.id.divChatConsultation).performClick();
            toastSoon(NETWORK);
        });
        RecyclerView list = main.findViewById(R.id.rvConsultation);
        // The failed load left no rows.
        assertEquals(0, list.getAdapter().getItemCount());
        main.findViewById(R.id.divFilter).performClick();
        // With the network back, choosing All reloads the list through MenuItemListener.
        chooseMenuItem(main, R.id.mnAll);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 4, 10000));
    }

    /** The chat user's consultation list, opened from Home as the user does. */
    private static MainV2Activity chatList() {
        return chatList(signedIn());
    }

    private static MainV2Activity chatList(MainV2Activity main) {
        main.findViewById(R.id.divChatConsultation).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("ChatConsultationV2Fragment"), 5000));
        RecyclerView list = main.findViewById(R.id.rvConsultation);
        // The test user's data holds at least four chat consultations, so four rows mean the load
        // finished.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 4, 10000));
        return main;
    }

    /** The main screen of the chat user (seeded in the stand-in's data file for these jobs). */
    private static MainV2Activity signedIn() {
        AppHost.awaitBackend();
        // Logs in first, so the main screen starts with the user already stored.
        AppHost.login("nadia@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        // Waits until the app has stored a non-empty FIREBASE_URL preference before the test goes
        // on.
        assertTrue(AppHost.waitFor(() -> !AppHost.app().getSharedPreferences("SoldaTix", 0).getString("FIREBASE_URL", "").isEmpty(), 10000));
        return main;
    }

    /** Opens the token sheet from "Buat Konsultasi Baru" and waits for the balance the stand-in gives. */
    private static Dialog tokenSheet(MainV2Activity main) {
        main.findViewById(R.id.divBtnBuatKonsultasi).performClick();
        AppHost.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is ready when its continue button shows and the balance reads as digits.
        assertTrue(AppHost.waitFor(() -> sheet.findViewById(R.id.divBtnLanjut).getVisibility() == View.VISIBLE
                && text(sheet, R.id.tvJmlhToken).matches("\\d+"), 10000));
        return sheet;
    }

    /** A new chat through the token sheet: the app opens the live chat for the request the stand-in made. */
    private ChatV2Activity startNewChat(MainV2Activity main) {
        Dialog sheet = tokenSheet(main);
        shadowOf(AppHost.app()).clearNextStartedActivities();
        sheet.findViewById(R.id.divBtnLanjut).performClick();
        Intent open = opened(ChatV2Activity.class);
        // A new chat must open live, so a missing extra fails here by defaulting to true.
        assertFalse(open.getBooleanExtra("IS_EXPIRED", true));
        liveChatId = open.getStringExtra("CHAT_REQUEST_ID");
        assertNotNull(liveChatId);
        return (ChatV2Activity) AppHost.start(open);
    }

    /** Taps the attach button and a choice of its popup; returns what the app asked the system for. */
    private static ShadowActivity.IntentForResult attach(Activity chat, int choice) {
        chat.findViewById(R.id.ivAttach).performClick();
        AppHost.idle(100);
        // The attach popup is its own window, so each window root is searched for the visible
        // choice.
        ShadowWindowManagerImpl windows = Shadow.extract(chat.getWindowManager());
        for (View root : windows.getViews()) {
            View button = root.findViewById(choice);
            if (button != null && button.isShown()) {
                button.performClick();
                AppHost.idle(100);
                // The choice must have started an activity for a result, such as the gallery or
                // file picker.
                ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
                assertNotNull(asked);
                return asked;
            }
        }
        throw new AssertionError("the attach popup is not shown");
    }

    /** Types the text, sends it with any attachment and waits until the list holds that many messages. */
    private static void send(Activity chat, String message, int count) {
        ((TextView) chat.findViewById(R.id.etChatBox)).setText(message);
        chat.findViewById(R.id.ivSend).performClick();
        RecyclerView rv = chat.findViewById(R.id.rv);
        // Waits for the message count and for the send icon to show again, then expects an empty
        // text box.
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == count
                && chat.findViewById(R.id.ivSend).getVisibility() == View.VISIBLE, 15000));
        assertEquals("", text(chat, R.id.etChatBox));
    }

    /** The message row at that position; scrolls back to it while a late second history load scrolls the list to its end. */
    private static View message(RecyclerView rv, int position) {
        // Scrolls again on every check until the row has a view holder, since a late reload can
        // scroll the list away.
        rv.scrollToPosition(position);
        assertTrue("no message at " + position, AppHost.waitFor(() -> {
            if (rv.findViewHolderForAdapterPosition(position) != null) return true;
            rv.scrollToPosition(position);
            return false;
        }, 5000));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user's own messages are drawn as sent (no sender picture), the doctor's as received. */
    private static void assertMessage(RecyclerView rv, int position, String body, boolean mine) {
        View row = message(rv, position);
        assertEquals(body, text(row, R.id.tvMsgBody));
        // A sent message's layout has no profile picture view, so a null lookup means the user's
        // own message.
        assertEquals(mine, row.findViewById(R.id.ivMsgProfile) == null);
    }

    /** The consultation row showing that date, scrolled into view. */
    private static View row(MainV2Activity main, String date) {
        View row = rowOrNull(main, date);
        assertNotNull("no chat row dated " + date, row);
        return row;
    }

    private static View rowOrNull(MainV2Activity main, String date) {
        RecyclerView list = main.findViewById(R.id.rvConsultation);
        // Scrolls to each position and idles briefly so its view holder is bound before its date
        // is read.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && date.equals(text(holder.itemView, R.id.tvConsultationDate))) return holder.itemView;
        }
        return null;
    }

    private static boolean inCart(MainV2Activity main, String date) {
        View row = rowOrNull(main, date);
        return row != null && row.findViewById(R.id.tvAlreadyInCart).getVisibility() == View.VISIBLE;
    }

    private static String text(Object in, int id) {
        // Looks the id up in an Activity, a Dialog or a View, whichever is passed.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Intent opened(Class<?> screen) {
        Intent[] next = new Intent[1];
        // Waits up to 15 s for a started activity, then checks it is the expected screen.
        AppHost.waitFor(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 15000);
        assertNotNull("no screen was opened", next[0]);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void toastSoon(String text) {
        // showedToast matches any toast shown since the last reset, not only the latest.
        assertTrue(text, AppHost.waitFor(() -> ShadowToast.showedToast(text), 10000));
    }

    /** Taps the item in the popup menu the activity shows. */
    private static void chooseMenuItem(Activity activity, int itemId) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            ListView list = AppHost.findList(root);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                    // Clicks by position with no view, the way the popup's list handles a tap.
                    list.performItemClick(null, i, i);
                    AppHost.idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no menu shows item " + itemId);
    }

    /** A small file the user has on the device. */
    private static File file(String name, byte[] content) throws Exception {
        // Placed in the cache folder, where Picker looks files up by name.
        File f = new File(AppHost.app().getCacheDir(), name);
        Files.write(f.toPath(), content);
        return f;
    }

    /** The content Uri the system's document picker hands back for a file. */
    private static Uri shared(File f) {
        // Registers Picker under the picker.host authority, so the Uri below resolves to it.
        Robolectric.setupContentProvider(Picker.class, "picker.host");
        return Uri.parse("content://picker.host/" + f.getName());
    }

    /** The system document picker's side: it serves the picked file with its type. */
    public static class Picker extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The type follows the extension: .pdf gives application/pdf, anything else image/png.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".pdf") ? "application/pdf" : "image/png"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the cache file named by the Uri's last segment, read-only.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Lets the device's clock run on (the chat ignores a second end within 5 s of uptime). */
    private static void deviceUpFor(int seconds) {
        // idleFor advances the main looper's clock and runs what falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A test-only call to the stand-in: the doctor's reply or the chat's time left. */
    private static void standIn(String chatId, String action, String form) throws Exception {
        // A form POST to the backend's test route for that chat; a body without SUCCESS fails the
        // test with the body as its message.
        HttpURLConnection c = (HttpURLConnection) new URL("https://clinic-app.example/api/test/chat/" + chatId + "/" + action).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), UTF_8);
        assertTrue(body, body.contains("SUCCESS"));
    }
}
