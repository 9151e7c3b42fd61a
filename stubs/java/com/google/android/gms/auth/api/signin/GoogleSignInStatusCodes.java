// Stand-in for Play services' GoogleSignInStatusCodes (com.google.android.gms.auth.api.signin,
// not served here): the status codes the app checks.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int DEVELOPER_ERROR = 10;

    private GoogleSignInStatusCodes() {
    }
}
