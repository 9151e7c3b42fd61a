// Stand-in for the OpenTok Android SDK's com.opentok.android.SubscriberKit (video service with
// native code, not had here): a remote stream being watched; its view is a plain View.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {
    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    SubscriberListener listener;

    /**
     * Stream ignored here; the real subscriber shows its video.
     */
    SubscriberKit(Context context, Stream stream) {
        view = new View(context);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public void setStyle(String key, String value) {
        renderer.setStyle(key, value);
    }

    public View getView() {
        return view;
    }
}
