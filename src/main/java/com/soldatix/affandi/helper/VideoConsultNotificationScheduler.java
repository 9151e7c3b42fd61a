package com.soldatix.affandi.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * Schedules the reminder of a booked video consultation: at the given local time the receiver gets
 * a broadcast carrying the request code (the booking id), which also keeps one alarm per booking.
 */
public class VideoConsultNotificationScheduler {

    public static final String EXTRA_REQUEST_CODE = "REQUEST_CODE";

    /**
     * Month is 0-based, as in Calendar. A time already past sets no alarm.
     */
    public static void setReminder(Context context, Class<?> receiver, int requestCode, int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set with these fields leaves the current milliseconds in place, so they are
        // cleared next. Otherwise the alarm drifts by up to a second and the past-time check is
        // off at the boundary.
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time equal to now counts as past as well.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            return;
        }

        Intent intent = new Intent(context, receiver);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        // The request code is both the PendingIntent identity and the extra. Setting a reminder
        // again with the same code replaces the earlier alarm, and FLAG_UPDATE_CURRENT puts the
        // new extras in.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Without exact-alarm permission on Android 12+, the exact calls throw
            // SecurityException. Plain set lets the system deliver late instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This variant still fires while the device is in Doze.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }
}
