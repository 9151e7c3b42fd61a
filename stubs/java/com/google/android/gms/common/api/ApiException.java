// Stand-in for Play services' com.google.android.gms.common.api.ApiException (not served here):
// a failed call of the sign-in stand-in, with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super("Status code " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
