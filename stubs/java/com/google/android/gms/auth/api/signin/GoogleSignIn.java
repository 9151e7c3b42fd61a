// Stand-in for Play services' GoogleSignIn (com.google.android.gms.auth.api.signin, not served
// here; the sign-in service can't be had). The sign-in intent's answer carries the account the user
// picked in the extras below; an answer without an email fails with SIGN_IN_REQUIRED. The last
// account signed in this way is kept in private prefs until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID_TOKEN = "idToken";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Task.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_REQUIRED));
        }
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);

        Context app = currentApplication();
        if (app != null) {
            prefs(app).edit()
                    .putString(EXTRA_EMAIL, email)
                    .putString(EXTRA_DISPLAY_NAME, displayName)
                    .putString(EXTRA_ID_TOKEN, idToken)
                    .apply();
        }
        return Task.forResult(new GoogleSignInAccount(email, displayName, idToken));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(EXTRA_EMAIL, null);
        if (email == null) {
            return null;
        }
        return new GoogleSignInAccount(email, prefs.getString(EXTRA_DISPLAY_NAME, null), prefs.getString(EXTRA_ID_TOKEN, null));
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE);
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
