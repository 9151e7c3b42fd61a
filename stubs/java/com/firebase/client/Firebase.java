// Stand-in for the Firebase 2.x client's com.firebase.client.Firebase (the realtime database server
// can't be had here): a plain client for the value tree at its URL. While a listener is registered
// it reads GET <url>.json over HTTPS every 1.5 s on a background thread and calls the listener on
// the main thread with the first value and whenever the value changes. An HTTP error answer
// cancels the listener; a failed connection is retried on the next read.
package com.firebase.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Firebase {
    private static final long POLL_MILLIS = 1500;

    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, Poller> pollers = new HashMap<>();

    public Firebase(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Does nothing in this stub; the real client keeps this context and must be given it before
     * any Firebase reference is used.
     */
    public static void setAndroidContext(Context context) {
    }

    public synchronized ValueEventListener addValueEventListener(ValueEventListener listener) {
        Poller poller = new Poller(listener);
        pollers.put(listener, poller);
        poller.start();
        return listener;
    }

    public synchronized void removeEventListener(ValueEventListener listener) {
        Poller poller = pollers.remove(listener);
        if (poller != null) {
            poller.stopped = true;
            poller.interrupt();
        }
    }

    private String read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + ".json").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new HttpError("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static class HttpError extends IOException {
        HttpError(String message) {
            super(message);
        }
    }

    private class Poller extends Thread {
        private final ValueEventListener listener;
        volatile boolean stopped;
        private String lastBody;

        Poller(ValueEventListener listener) {
            super("Firebase " + url);
            setDaemon(true);
            this.listener = listener;
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    String body = read();
                    if (!body.equals(lastBody)) {
                        lastBody = body;
                        Object value = new JSONTokener(body).nextValue();
                        mainHandler.post(() -> {
                            if (!stopped) listener.onDataChange(new DataSnapshot(value));
                        });
                    }
                } catch (HttpError | JSONException e) {
                    cancel(e.getMessage());
                    return;
                } catch (IOException e) {
                    // Not reachable now; read again next time.
                }
                try {
                    Thread.sleep(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private void cancel(String message) {
            removeEventListener(listener);
            mainHandler.post(() -> listener.onCancelled(new FirebaseError(message)));
        }
    }
}
