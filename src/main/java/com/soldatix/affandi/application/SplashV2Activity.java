/*
 * Shows the splash layout for about 1.5 seconds, then hands off to PermissionActivity. Before
 * drawing, it logs an appStart analytics event carrying today's date and the device id from
 * Config. A background thread does the wait and starts the next activity, and onPause finishes
 * this activity once it is covered, so it does not stay behind.
 */
package com.soldatix.affandi.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;

import java.util.Calendar;

public class SplashV2Activity extends Activity {
    private final Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        /// Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // Note: zero based!
        int day = cal.get(Calendar.DAY_OF_MONTH);
        Bundle params = new Bundle();
        // Calendar.MONTH counts from zero, so it is shifted by one: March is read as 2 and passed
        // as 3.
        String vStartDate = Config.formatYMD(year, (month+1), day);
        params.putString("startAt",vStartDate);
        params.putString("deviceId", Config.getRegisterId(mContext));
        mFirebaseAnalytics.logEvent("appStart", params);


        // Set up window insets listener to handle padding for system bars
        final View mainView = findViewById(android.R.id.content);
        // Pads the content view by the system bar insets so the splash is not drawn under the
        // bars; the insets are returned unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            // Get system bars insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply padding to the view
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Return insets unchanged
            return insets;
        });





        // atur tampilan dan isi
        setContentView(R.layout.activity_splash);

        // tunggu 1,5 detik menpertontoin splash screen
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread, so the UI thread is not blocked while the splash
                    // is shown.
                    sleep(1500);
                }
                catch(InterruptedException ex){
                    ex.printStackTrace();
                } finally {
                    // In finally so PermissionActivity still starts even if the sleep is
                    // interrupted.
                    startActivity(new Intent(SplashV2Activity.this, PermissionActivity.class));
                }
            }

            private void doNothing() {
            }
        };
        splashThread.start();
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause takes the splash off the back stack once PermissionActivity covers
        // it, so Back does not return here; any other pause closes it too.
        finish();
    }

}
