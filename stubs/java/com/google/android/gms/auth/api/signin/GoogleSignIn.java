// Stand-in for Play services' GoogleSignIn (com.google.android.gms.auth.api.signin, in
// play-services-auth, not used here: the sign-in service can't be had). The answer to the sign-in
// intent carries the account the user picked in the extras below; an answer without an email fails
// with an ApiException of SIGN_IN_REQUIRED. The last account signed in this way is kept in private
// prefs until signOut. Task, Tasks, ApiException, Status, GoogleSignInOptions and
// GoogleSignInAccount are the real classes Firebase Analytics brings in (play-services-base 17.0.0);
// the account is made with that version's package-private constructor.
package com.google.android.gms.auth.api.signin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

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
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_REQUIRED)));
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
        return Tasks.forResult(account(email, displayName, idToken));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(EXTRA_EMAIL, null);
        if (email == null) {
            return null;
        }
        return account(email, prefs.getString(EXTRA_DISPLAY_NAME, null), prefs.getString(EXTRA_ID_TOKEN, null));
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE);
    }

    private static GoogleSignInAccount account(String email, String displayName, String idToken) {
        // (version, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs,
        // obfuscatedIdentifier, grantedScopes, givenName, familyName)
        return new GoogleSignInAccount(3, email, idToken, email, displayName, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, new ArrayList<>(), null, null);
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
