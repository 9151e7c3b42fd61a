// Stand-in for the Firebase 2.x client's com.firebase.client.FirebaseError (the realtime database
// server can't be had here): why a listener was cancelled.
package com.firebase.client;

public class FirebaseError {
    private final String message;

    FirebaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "FirebaseError: " + message;
    }
}
