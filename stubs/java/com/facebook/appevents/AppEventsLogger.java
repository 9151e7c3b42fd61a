// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (analytics needing its
// server, not had here): plain, events are only written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * Only logs here; the real SDK sends events to Facebook.
     */
    public void logEvent(String eventName) {
        Log.d(TAG, eventName);
    }
}
