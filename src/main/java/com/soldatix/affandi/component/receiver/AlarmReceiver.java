/*
 * Builds and posts one high-priority reminder notification each time the alarm fires. On Android 8
 * and later it first makes sure the notification channel exists. The request code taken from the
 * alarm's intent serves as both the tap intent's request code and the notification id.
 */
package com.soldatix.affandi.component.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.VideoConsultNotificationScheduler;

/**
 * Receives the alarm set by VideoConsultNotificationScheduler and posts the video consultation
 * reminder. Tapping it opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Changing this id makes a new channel on Android 8 and later, and any settings a user gave
     * the old channel do not carry over.
     */
    private static final String CHANNEL_ID = "video_consultation_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This defaults to 0 when the extra is missing. Two alarms with the same code share one
        // notification slot, so the later one replaces the earlier.
        int requestCode = intent.getIntExtra(VideoConsultNotificationScheduler.EXTRA_REQUEST_CODE, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Pengingat Konsultasi Video", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Pengingat jadwal konsultasi video");
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // getLaunchIntentForPackage returns null when the app has no launcher activity; the
        // notification is then posted with no tap action.
        Intent openApp = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = null;
        if (openApp != null) {
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is required when targeting Android 12 or later.
            contentIntent = PendingIntent.getActivity(context, requestCode, openApp,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        String text = "Jadwal konsultasi video Anda segera dimulai. Buka aplikasi untuk bergabung.";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Pengingat Konsultasi Video")
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        // Catching SecurityException here keeps a refused post from crashing the receiver.
        try {
            NotificationManagerCompat.from(context).notify(requestCode, builder.build());
        } catch (SecurityException e) {
            // Notifications not allowed on this device
            e.printStackTrace();
        }
    }
}
