// Stand-in for the OpenTok Android SDK's com.opentok.android.OpentokError (video service with
// native code, not had here): an error reported to the app's listeners.
package com.opentok.android;

public class OpentokError {
    public enum Domain {
        SessionErrorDomain
    }

    private final Domain domain;
    private final String message;

    OpentokError(Domain domain, String message) {
        this.domain = domain;
        this.message = message;
    }

    public Domain getErrorDomain() {
        return domain;
    }

    public String getMessage() {
        return message;
    }
}
