// Stand-in for Play services' GoogleSignInStatusCodes (com.google.android.gms.auth.api.signin, in
// play-services-auth, not used here: the sign-in service can't be had): the status codes the app
// checks, taken from the real CommonStatusCodes that Firebase Analytics brings in.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_REQUIRED = CommonStatusCodes.SIGN_IN_REQUIRED;
    public static final int DEVELOPER_ERROR = CommonStatusCodes.DEVELOPER_ERROR;

    private GoogleSignInStatusCodes() {
    }
}
