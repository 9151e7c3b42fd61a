// Stand-in for the OpenTok Android SDK's com.opentok.android.Session (video service with native
// code, not had here). No network: connect() reports onConnected (or an error without a token),
// publish() reports the publisher's stream as created, subscribe() reports the subscriber as
// connected, and disconnect() tears these down and reports onDisconnected. Every report comes
// through the listeners the app set, posted on the main thread. No remote stream arrives by itself:
// a test makes the other side join with remoteStreamArrives().
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {
    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    private static Session current;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SessionListener listener;
    private boolean connected;
    private PublisherKit publisher;
    private SubscriberKit subscriber;

    private Session() {
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        handler.post(() -> {
            if (token == null || token.isEmpty()) {
                if (listener != null) {
                    listener.onError(this, new OpentokError(OpentokError.Domain.SessionErrorDomain, "No token to connect with"));
                }
                return;
            }
            connected = true;
            current = this;
            if (listener != null) listener.onConnected(this);
        });
    }

    public void publish(PublisherKit publisherKit) {
        handler.post(() -> {
            if (!connected) return;
            publisher = publisherKit;
            publisher.stream = new Stream();
            if (publisher.listener != null) publisher.listener.onStreamCreated(publisher, publisher.stream);
        });
    }

    public void subscribe(SubscriberKit subscriberKit) {
        handler.post(() -> {
            if (!connected) return;
            subscriber = subscriberKit;
            if (subscriber.listener != null) subscriber.listener.onConnected(subscriber);
        });
    }

    public void disconnect() {
        handler.post(() -> {
            if (!connected) return;
            connected = false;
            if (current == this) current = null;
            if (publisher != null && publisher.listener != null) {
                publisher.listener.onStreamDestroyed(publisher, publisher.stream);
            }
            if (subscriber != null && subscriber.listener != null) {
                subscriber.listener.onDisconnected(subscriber);
            }
            publisher = null;
            subscriber = null;
            if (listener != null) listener.onDisconnected(this);
        });
    }

    /** The other side's stream arrives in the connected session, reported through the app's listener. */
    public static void remoteStreamArrives() {
        Session s = current;
        if (s == null) return;
        s.handler.post(() -> {
            if (s.connected && s.listener != null) s.listener.onStreamReceived(s, new Stream());
        });
    }

    /**
     * Does nothing here; the real session pauses its video.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public static class Builder {
        /**
         * The API key and session id are ignored here; the real SDK uses them to reach that
         * session.
         */
        public Builder(Context context, String apiKey, String sessionId) {
        }

        public Session build() {
            return new Session();
        }
    }
}
