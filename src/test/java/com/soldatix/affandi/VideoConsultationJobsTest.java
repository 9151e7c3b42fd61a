/*
 * Robolectric tests for the video consultation flow. They cover history filtering, cancelling,
 * buying prescriptions, booking a slot with its alarm and notification, the detail screen, and the
 * call activity. Most tests begin with history, which logs in the seeded user and taps Home's
 * video button. Helpers then find the attached fragment of a given class and read RecyclerView
 * rows by scrolling each position into view. Filters are picked by index from a popup menu. Token
 * balances are read from the payment sheet, which tokens opens and dismisses each time. Expected
 * rows follow the backend's seeded consultations listed in the class comment.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.opentok.android.Session;
import com.soldatix.affandi.application.HomeV2Fragment;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.video.VideoConsultationCallV2Activity;
import com.soldatix.affandi.application.consultation.video.VideoConsultationDetailV2Fragment;
import com.soldatix.affandi.application.consultation.video.VideoConsultationNewV2Fragment;
import com.soldatix.affandi.application.consultation.video.VideoConsultationV2Fragment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Video consultation history, booking with the reminder, detail and the call, as the seeded user.
 * The stand-in's data file gives video consultations 2 (finished, prescription available), 3 (on now),
 * 21 (finished, prescription expired), 22 (waiting, in two days) and 23 (finished, prescription available).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoConsultationJobsTest {

    /**
     * Positions of the entries in the history's filter popup, passed as n to filter.
     */
    private static final int ALL = 0, WAITING_RX = 1, RX_AVAILABLE = 2, RX_EXPIRED = 3, WAITING_SESSION = 4, ACTIVE_SESSION = 5;

    @Test
    public void historyFiltersSessionsAndJoinsTheOneThatIsOn() {
        MainV2Activity main = history();
        List<String> all = rows(main, R.id.tvConsultationStatus);
        // The unfiltered history must mix sessions in progress with finished ones.
        assertTrue(all.toString(), all.contains("Sesi dalam Proses") && all.contains("Sesi Selesai"));

        filter(main, ACTIVE_SESSION);
        // Only consultation 3 is on now, so the active filter leaves a single row.
        assertEquals(List.of("Sesi dalam Proses"), rows(main, R.id.tvConsultationStatus));
        View row = rowAt(main, 0);
        // A session in progress shows no prescription status.
        assertEquals(View.GONE, row.findViewById(R.id.divStatusResep).getVisibility());
        row.findViewById(R.id.divVideoCall).performClick();
        // A one-element array lets the waiting lambda store the intent it finds.
        Intent[] call = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (call[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10000));
        assertEquals(VideoConsultationCallV2Activity.class.getName(), call[0].getComponent().getClassName());
        // The join button passes the row's consultation id to the call screen.
        assertEquals(3, call[0].getIntExtra("consultation_id", 0));
    }

    @Test
    public void cancellingAWaitingSessionRemovesItAndGivesTheTokenBack() {
        MainV2Activity main = history();
        // The balance is read before cancelling, so the refund can be checked below.
        int tokens = tokens(main);
        filter(main, WAITING_SESSION);
        List<String> statuses = rows(main, R.id.tvConsultationStatus);
        int waiting = statuses.size();
        assertTrue(waiting > 0);
        for (String status : statuses) assertEquals("Menunggu Sesi", status);
        // Waiting sessions have no join button.
        assertEquals(View.GONE, rowAt(main, 0).findViewById(R.id.divVideoCall).getVisibility());

        rowAt(main, 0).findViewById(R.id.divCancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Batalkan sesi konsultasi video call?", ((TextView) confirm.findViewById(R.id.tvKonten)).getText().toString());
        confirm.findViewById(R.id.divPositiveAction).performClick();
        assertTrue(AppHost.waitFor(() -> "Sesi konsultasi dibatalkan, token dikembalikan".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The row disappears from the shown list without a reload.
        assertEquals(waiting - 1, rows(main, R.id.tvConsultationStatus).size());

        // Reloading from the backend confirms the cancellation was stored.
        filter(main, WAITING_SESSION);
        assertEquals(waiting - 1, rows(main, R.id.tvConsultationStatus).size());
        // Cancelling returns the 2 tokens a video consultation costs. For example, a balance of 6
        // becomes 8.
        assertEquals(tokens + 2, tokens(main));
    }

    @Test
    public void prescriptionIsBoughtFromItsRowOnceAndAnExpiredOneOffersANewConsultation() {
        MainV2Activity main = history();
        filter(main, RX_AVAILABLE);
        // Consultations 2 and 23 have available prescriptions. Row 1 is consultation 2 and row 0
        // is consultation 23.
        assertEquals(List.of("RESEP TERSEDIA", "RESEP TERSEDIA"), rows(main, R.id.tvStatusResep));
        View row = rowAt(main, 1); // consultation 2
        // Rows with an available prescription offer no new consultation.
        assertEquals(View.GONE, row.findViewById(R.id.divKonsultasiUlang).getVisibility());
        row.findViewById(R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep dimasukkan ke keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A successful purchase hides the buy button on that row.
        assertEquals(View.GONE, rowAt(main, 1).findViewById(R.id.divBeliResep).getVisibility());

        // the stand-in keeps it in the cart: after a reload, buying it again is refused and the button comes back
        filter(main, RX_AVAILABLE);
        rowAt(main, 1).findViewById(R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep ini sudah ada di keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the refusal, the buy button is shown again.
        assertEquals(View.VISIBLE, rowAt(main, 1).findViewById(R.id.divBeliResep).getVisibility());

        filter(main, RX_EXPIRED);
        // Only consultation 21's prescription has expired.
        assertEquals(List.of("RESEP EXPIRED"), rows(main, R.id.tvStatusResep));
        row = rowAt(main, 0);
        assertEquals(View.GONE, row.findViewById(R.id.divBeliResep).getVisibility());
        // Keeps the current list fragment, so the wait below can detect a new instance by
        // identity.
        Fragment list = fragment(main, VideoConsultationV2Fragment.class);
        row.findViewById(R.id.divKonsultasiUlang).performClick();
        // Picks the video option in the dialog. That option opens a fresh video consultation
        // history.
        ShadowDialog.getLatestDialog().findViewById(R.id.divVideoConsult).performClick();
        assertTrue(AppHost.waitFor(() -> fragment(main, VideoConsultationV2Fragment.class) != list
                && rows(main, R.id.tvConsultationStatus).size() > 0, 10000));
        // The choice dialog is closed once the new screen appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bookingAFreeSlotTakesATokenMarksItAndItsReminderPostsANotification() {
        MainV2Activity main = history();
        Fragment sheet = sheet(main);
        // Balance before booking, used at the end to check that 2 tokens were taken.
        int tokens = Integer.parseInt(text(sheet.requireView(), R.id.tvJmlhToken));
        // a video consultation costs the stand-in's 2 tokens
        assertEquals("2", text(sheet.requireView(), R.id.tvTokenDibayar));
        // Remaining = balance − 2. For example, 10 tokens show "8".
        assertEquals(String.valueOf(tokens - 2), text(sheet.requireView(), R.id.tvSisaToken));
        // Continue leads to the booking screen, which lists days.
        sheet.requireView().findViewById(R.id.divBtnLanjut).performClick();

        // the bookable days from today; tomorrow always has free slots
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("VideoConsultationNewV2Fragment") && bookingRows(main).size() == 5, 10000));
        // Row 1 is tomorrow, the day the alarm time below is computed for.
        View day = bookingRows(main).get(1);
        String dayName = text(day, R.id.tvSchedule);
        // tvCount reads like "4 sesi tersedia". Splitting on spaces takes the leading number, here
        // 4.
        int free = Integer.parseInt(text(day, R.id.tvCount).split(" ")[0]);
        // Tapping a day switches the same list to that day's slots. The wait checks that tvDay
        // names the chosen day and the rows are filled again.
        day.findViewById(R.id.divSchedule).performClick();
        assertTrue(AppHost.waitFor(() -> text(main, VideoConsultationNewV2Fragment.class, R.id.tvDay).equals(dayName)
                && bookingRows(main).size() == 5, 10000));
        View slot = freeSlot(main);
        // The slot text starts with its HH:mm start time, which the alarm check below parses.
        String hours = text(slot, R.id.tvSchedule);
        slot.findViewById(R.id.divBooking).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tvInfo), 0).startsWith("Booking sesi berhasil."));
        // The booked slot shows a check mark and loses its booking button.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.divBooking).getVisibility());

        // the reminder is set for the slot's time
        ShadowAlarmManager alarms = shadowOf((AlarmManager) AppHost.app().getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm is expected to be the reminder this booking just set.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Expected trigger time is tomorrow's date at the slot's first five characters, taken in
        // the device zone. For example, a slot starting "09:00" gives tomorrow 09:00 local time,
        // in epoch milliseconds.
        long at = LocalDate.now().plusDays(1).atTime(LocalTime.parse(hours.substring(0, 5))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(at, alarm.triggerAtTime);
        // An RTC_WAKEUP alarm fires at wall-clock time even while the device sleeps.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // read back: the day has one free slot less, the slot is marked as mine, the history has it and a token was taken
        ShadowDialog.getLatestDialog().findViewById(R.id.divClose2).performClick();
        // Back from the slot list returns to the day list. A hidden divDay marks that state.
        view(main, VideoConsultationNewV2Fragment.class, R.id.ivBack).performClick();
        // Tomorrow's free count must have dropped by one. For example, 4 becomes "3 sesi
        // tersedia".
        assertTrue(AppHost.waitFor(() -> view(main, VideoConsultationNewV2Fragment.class, R.id.divDay).getVisibility() == View.GONE
                && bookingRows(main).size() == 5
                && text(bookingRows(main).get(1), R.id.tvCount).equals((free - 1) + " sesi tersedia"), 10000));
        bookingRows(main).get(1).findViewById(R.id.divSchedule).performClick();
        assertTrue(AppHost.waitFor(() -> text(main, VideoConsultationNewV2Fragment.class, R.id.tvDay).equals(dayName) && bookingRows(main).size() == 5, 10000));
        for (View r : bookingRows(main)) {
            // The slot with the booked hours carries the check mark when the day is reopened.
            if (text(r, R.id.tvSchedule).equals(hours)) assertEquals(View.VISIBLE, r.findViewById(R.id.ivCheck).getVisibility());
        }
        // Two pops leave the booking screen and return to the history.
        main.getSupportFragmentManager().popBackStack();
        main.getSupportFragmentManager().popBackStack();
        // The history now lists a session at the booked hours.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("VideoConsultationV2Fragment") && rows(main, R.id.tvConsultationHour).contains(hours), 10000));
        assertEquals(tokens - 2, tokens(main));

        // when the alarm goes off, the reminder is posted
        NotificationManager notifications = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted before the alarm fires.
        assertEquals(0, shadowOf(notifications).size());
        // Firing delivers the alarm's PendingIntent. The idle that follows lets the app post the
        // notification.
        alarms.fireAlarm(alarm);
        AppHost.idle(200);
        assertEquals(1, shadowOf(notifications).size());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Pengingat Konsultasi Video", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification opens something when tapped.
        assertTrue(n.contentIntent != null);
    }

    @Test
    public void detailListsThePrescriptionAndBuysItOnce() {
        MainV2Activity main = history();
        filter(main, RX_AVAILABLE);
        // Under this filter, row 0 is consultation 23.
        rowAt(main, 0).findViewById(R.id.divDetail).performClick(); // consultation 23
        // Waits until the detail screen has built both prescription items.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("VideoConsultationDetailV2Fragment")
                && ((ViewGroup) view(main, VideoConsultationDetailV2Fragment.class, R.id.divResepContainer)).getChildCount() == 2, 10000));
        // The detail screen receives the consultation id as its "id" argument.
        assertEquals(23, fragment(main, VideoConsultationDetailV2Fragment.class).requireArguments().getInt("id"));
        assertEquals("resep tersedia", text(main, VideoConsultationDetailV2Fragment.class, R.id.tvStatusResep));
        ViewGroup items = (ViewGroup) view(main, VideoConsultationDetailV2Fragment.class, R.id.divResepContainer);
        assertEquals("Serum Vitamin C", text(items.getChildAt(0), R.id.tvProdukName));
        assertEquals("1/2 dosis x 1", text(items.getChildAt(0), R.id.tvProdukDosis));
        assertEquals("Rp. 85.000", text(items.getChildAt(0), R.id.tvProdukTotal));
        assertEquals("1 dosis x 2", text(items.getChildAt(1), R.id.tvProdukDosis));
        assertEquals("Rp. 190.000", text(items.getChildAt(1), R.id.tvProdukTotal));
        assertEquals("Pakai setiap pagi", text(main, VideoConsultationDetailV2Fragment.class, R.id.tvCatatanDokter));

        view(main, VideoConsultationDetailV2Fragment.class, R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep dimasukkan ke keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The detail screen hides its buy button after a successful purchase.
        assertEquals(View.GONE, view(main, VideoConsultationDetailV2Fragment.class, R.id.divBeliResep).getVisibility());

        // back in the history and in again: the stand-in has it in the cart already
        view(main, VideoConsultationDetailV2Fragment.class, R.id.ivBack).performClick();
        // Two rows with a prescription status mark the history as reloaded under the same filter.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("VideoConsultationV2Fragment") && rows(main, R.id.tvStatusResep).size() == 2, 10000));
        rowAt(main, 0).findViewById(R.id.divDetail).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("VideoConsultationDetailV2Fragment"), 10000));
        view(main, VideoConsultationDetailV2Fragment.class, R.id.divBeliResep).performClick();
        assertTrue(AppHost.waitFor(() -> "Obat resep ini sudah ada di keranjang".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The backend refuses a second purchase, and the button is shown again.
        assertEquals(View.VISIBLE, view(main, VideoConsultationDetailV2Fragment.class, R.id.divBeliResep).getVisibility());
    }

    @Test
    public void callConnectsShowsBothSidesAndClosesWithConfirmationAndAfterDialog() {
        // Consultation 3 is the session that is on now.
        Activity call = call(3);
        ViewGroup publisher = call.findViewById(R.id.publisher_container), subscriber = call.findViewById(R.id.subscriber_container);
        // The user's own video view fills the publisher container. The waiting notice stays
        // visible while no one else has joined.
        assertTrue(AppHost.waitFor(() -> publisher.getChildCount() == 1, 10000));
        assertEquals(View.VISIBLE, call.findViewById(R.id.tvProcess).getVisibility());
        assertEquals(0, subscriber.getChildCount());
        // The call keeps the screen on.
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        Session.remoteStreamArrives(); // the doctor joins
        // The doctor's stream adds a view to the subscriber container and hides the waiting
        // notice.
        assertTrue(AppHost.waitFor(() -> subscriber.getChildCount() == 1, 5000));
        assertEquals(View.GONE, call.findViewById(R.id.divProcess).getVisibility());

        // Back does not leave the call. It only tells the user to tap the X.
        call.onBackPressed();
        assertEquals("Untuk keluar dari sesi video call, tekan icon X", ShadowToast.getTextOfLatestToast());
        assertFalse(call.isFinishing());

        call.findViewById(R.id.divClose).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Keluar dari sesi konsultasi live video?", text(confirm.findViewById(R.id.tvKonten), 0));
        confirm.findViewById(R.id.divPositiveAction).performClick();
        // Confirming closes the question dialog and opens a different dialog that reports the
        // session ended.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog after = ShadowDialog.getLatestDialog();
        assertTrue(text(after.findViewById(R.id.tvInfo), 0).startsWith("Sesi video call selesai."));
        after.findViewById(R.id.divClose2).performClick();
        assertFalse(after.isShowing());
        // Closing that final dialog finishes the call activity.
        assertTrue(call.isFinishing());
    }

    @Test
    public void callScreenLeavesAFinishedSessionAndOneThatIsNotTheUsers() {
        // Consultation 2 has finished, so the call screen closes itself with a toast.
        Activity finished = call(2);
        assertTrue(AppHost.waitFor(finished::isFinishing, 10000));
        assertEquals("Maaf, sesi sudah selesai", ShadowToast.getTextOfLatestToast());

        // An id the user does not own is refused before any video view is added.
        Activity unknown = call(999999);
        assertTrue(AppHost.waitFor(unknown::isFinishing, 10000));
        assertEquals("Parameter ID konsultasi tidak sesuai", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) unknown.findViewById(R.id.publisher_container)).getChildCount());
    }

    @Test
    public void historyOnNetworkErrorTellsAndShowsNothing() {
        MainV2Activity main = history();
        // The reload runs while AppHost.offline applies. The toast and the empty list are checked
        // after it returns.
        AppHost.offline(() -> filter(main, ALL));
        assertEquals("Mohon maaf, terjadi kendala pada jaringan/server.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(main, R.id.tvConsultationStatus).size());
    }

    @Test
    public void newUserWithoutTokensHasNoHistoryNoContinueAndIsRefusedABooking() {
        AppHost.awaitBackend();
        // A user the backend has not seen yet, with no tokens and no history.
        googleUser();
        MainV2Activity main = AppHost.main();
        view(main, HomeV2Fragment.class, R.id.divVideoConsultation).performClick();
        assertTrue(AppHost.waitFor(() -> "Tidak ada riwayat konsultasi video".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, rows(main, R.id.tvConsultationStatus).size());
        Fragment sheet = sheet(main);
        assertEquals("0", text(sheet.requireView(), R.id.tvJmlhToken));
        // With a balance of 0, the payment sheet hides its continue button.
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.divBtnLanjut).getVisibility());
        ((DialogFragment) sheet).dismiss();

        // Opens the booking screen directly with the type and DAY arguments, because the sheet
        // offers no way forward.
        Bundle b = new Bundle();
        b.putString("CONSULTATION_TYPE", "video");
        b.putBoolean("DAY", true);
        main.goToFragment("VIDEO_CONSULTATION_NEW", b);
        assertTrue(AppHost.waitFor(() -> bookingRows(main).size() == 5, 10000));
        bookingRows(main).get(1).findViewById(R.id.divSchedule).performClick();
        assertTrue(AppHost.waitFor(() -> !text(main, VideoConsultationNewV2Fragment.class, R.id.tvDay).isEmpty() && bookingRows(main).size() == 5, 10000));
        View slot = freeSlot(main);
        slot.findViewById(R.id.divBooking).performClick();
        // Booking a free slot is refused for lack of tokens.
        assertTrue(AppHost.waitFor(() -> "Token konsultasi Anda tidak mencukupi".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.VISIBLE, slot.findViewById(R.id.divBooking).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ivCheck).getVisibility());
        // A refused booking leaves the slot unchanged and schedules no reminder alarm.
        assertNull(shadowOf((AlarmManager) AppHost.app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    // ---- the user's way there: Home's video consultation button opens the history

    private static MainV2Activity history() {
        // Waits for the backend before logging in the seeded user.
        AppHost.awaitBackend();
        AppHost.login("user@example.com", "secret123");
        MainV2Activity main = AppHost.main();
        view(main, HomeV2Fragment.class, R.id.divVideoConsultation).performClick();
        // The history counts as loaded once it shows at least one row.
        assertTrue(AppHost.waitFor(() -> AppHost.screen(main).endsWith("VideoConsultationV2Fragment")
                && rows(main, R.id.tvConsultationStatus).size() > 0, 10000));
        return main;
    }

    /** The call screen as the history's join button starts it. */
    private static Activity call(int consultationId) {
        AppHost.awaitBackend();
        AppHost.login("user@example.com", "secret123");
        // Permissions are granted before the activity starts, so the call screen does not stop at
        // a permission request.
        AppHost.grantPermissions();
        return AppHost.start(new Intent(AppHost.app(), VideoConsultationCallV2Activity.class).putExtra("consultation_id", consultationId));
    }

    /** Logs in with a Google account the stand-in has not seen: a new user with no tokens. */
    private static void googleUser() {
        // The login button starts a sign-in activity, whose result is answered below.
        Activity login = AppHost.start(new Intent(AppHost.app(), LoginV2Activity.class));
        login.findViewById(R.id.btnLoginGoogle).performClick();
        Intent signIn = shadowOf(AppHost.app()).getNextStartedActivity();
        // A random address makes each run a new account.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", "video-" + UUID.randomUUID() + "@example.com")
                .putExtra("displayName", "Tina Video").putExtra("idToken", "id-token-video"));
        // Login is complete once a user is stored.
        assertTrue(AppHost.waitFor(() -> AppHost.storedUser() != null, 10000));
        // Clears the sign-in intent, so later getNextStartedActivity checks do not see it.
        shadowOf(AppHost.app()).clearNextStartedActivities();
    }

    /** Opens the consultation payment sheet from the history ("Buat Konsultasi Baru") once it shows the balance. */
    private static Fragment sheet(MainV2Activity main) {
        // The sheet is a child fragment of the history list, not of the activity.
        Fragment list = fragment(main, VideoConsultationV2Fragment.class);
        list.requireView().findViewById(R.id.divBtnBuatKonsultasi).performClick();
        Fragment[] sheet = new Fragment[1];
        assertTrue(AppHost.waitFor(() -> {
            // The last child fragment that has a view is taken as the sheet.
            for (Fragment f : list.getChildFragmentManager().getFragments()) if (f.getView() != null) sheet[0] = f;
            // A hidden loading overlay means the balance has arrived.
            return sheet[0] != null && sheet[0].requireView().findViewById(R.id.divLoadingOverlay).getVisibility() == View.GONE;
        }, 10000));
        return sheet[0];
    }

    /** The user's token balance as the payment sheet shows it. */
    private static int tokens(MainV2Activity main) {
        DialogFragment sheet = (DialogFragment) sheet(main);
        int tokens = Integer.parseInt(text(sheet.requireView(), R.id.tvJmlhToken));
        // Dismisses the sheet so the test continues on the plain history.
        sheet.dismiss();
        AppHost.idle(100);
        return tokens;
    }

    /** Picks the n-th entry of the filter menu and waits for the reload. */
    private static void filter(MainV2Activity main, int n) {
        view(main, VideoConsultationV2Fragment.class, R.id.divFilter).performClick();
        AppHost.idle(200);
        // The filter button opens a PopupWindow. The menu ListView is found inside its content
        // view.
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        ListView menu = AppHost.findList(popup.getContentView());
        // Clicks item n as a user would, which starts the reload.
        menu.performItemClick(menu.getChildAt(n), n, menu.getItemIdAtPosition(n));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view(main, VideoConsultationV2Fragment.class, R.id.swipeRefresh);
        // The reload is done when the swipe refresh stops. The short idle afterwards lets the rows
        // bind.
        assertTrue(AppHost.waitFor(() -> !swipe.isRefreshing(), 10000));
        AppHost.idle(50);
    }

    /** The text of the given view in every row of the history. */
    private static List<String> rows(MainV2Activity main, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) view(main, VideoConsultationV2Fragment.class, R.id.rvConsultation);
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View row = rowAt(rv, i);
            // Only rows where the view is VISIBLE contribute. For example, rows(main,
            // R.id.tvStatusResep) lists only rows that show a prescription status. Rows that could
            // not be bound are skipped.
            if (row != null && row.findViewById(id).getVisibility() == View.VISIBLE) texts.add(text(row, id));
        }
        return texts;
    }

    private static View rowAt(MainV2Activity main, int position) {
        return rowAt((RecyclerView) view(main, VideoConsultationV2Fragment.class, R.id.rvConsultation), position);
    }

    /** The rows (days or slots) of the booking screen. */
    private static List<View> bookingRows(MainV2Activity main) {
        List<View> rows = new ArrayList<>();
        RecyclerView rv = (RecyclerView) view(main, VideoConsultationNewV2Fragment.class, R.id.rvConsultation);
        // Rows are added as returned, so an entry is null if its holder could not be bound.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) rows.add(rowAt(rv, i));
        return rows;
    }

    /** The first slot of the shown day that can be booked. */
    private static View freeSlot(MainV2Activity main) {
        // Returns the first row whose booking button is visible, and fails the test if the day has
        // none.
        for (View r : bookingRows(main)) if (r.findViewById(R.id.divBooking).getVisibility() == View.VISIBLE) return r;
        throw new AssertionError("no free slot");
    }

    private static View rowAt(RecyclerView rv, int position) {
        // Scrolls first so the holder at that position is bound, then idles so layout can run.
        rv.scrollToPosition(position);
        AppHost.idle(20);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Returns null if the position is still not laid out.
        return holder == null ? null : holder.itemView;
    }

    private static Fragment fragment(MainV2Activity main, Class<? extends Fragment> type) {
        Fragment found = null;
        // Among the fragments of the given type that have a view, the last listed one wins. That
        // is usually the newest screen.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) found = f;
        }
        // The failure message names the screen that is showing, to help diagnose a wrong
        // navigation.
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " in " + AppHost.screen(main));
        return found;
    }

    private static View view(MainV2Activity main, Class<? extends Fragment> type, int id) {
        return fragment(main, type).requireView().findViewById(id);
    }

    private static String text(MainV2Activity main, Class<? extends Fragment> type, int id) {
        return text(view(main, type, id), 0);
    }

    /** The text of the view with the given id inside v (0: v itself). */
    private static String text(View v, int id) {
        // An id of 0 reads v itself instead of a child view.
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }
}
