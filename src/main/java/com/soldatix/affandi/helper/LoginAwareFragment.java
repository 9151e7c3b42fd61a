package com.soldatix.affandi.helper;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.UserModel;

/**
 * Base of the screens that know the signed-in user. mUser is read from the stored session in
 * onCreate and again on every resume (so a login made meanwhile shows up), and is null when nobody
 * is logged in. Subclasses set the flags before super.onCreate; they decide what happens there
 * when no user with a login token is stored:
 * - mFlagForceLogout (default true): a stored user without a login token is a broken session and
 *   is logged out. Guests (nothing stored) stay, so guest screens work with the default.
 * - mFlagPopBackStack: login-only screen, it closes itself with a message.
 * - mFlagForceHome: the screen is replaced by home.
 */
public class LoginAwareFragment extends Fragment {

    protected UserModel mUser;

    protected boolean mFlagForceLogout = true;
    protected boolean mFlagPopBackStack = false;
    protected boolean mFlagForceHome = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the check, so the flags below see the stored user.
        mUser = loadLoginUser();
        if (!isLoggedIn()) {
            leaveWhenLoggedOut();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reloads the user. A logout while paused just clears mUser here; no redirect
        // happens.
        mUser = loadLoginUser();
    }

    private boolean isLoggedIn() {
        return mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().isEmpty();
    }

    private void leaveWhenLoggedOut() {
        FragmentActivity host = getActivity();
        // A fragment that is not attached can neither show a message nor navigate.
        if (host == null) {
            return;
        }

        // Reached only by a stored user without a token. The logout wins over the other flags, and
        // the screen stays as a guest screen.
        if (mFlagForceLogout && mUser != null) {
            Config.forceLogout(host);
            mUser = null;
            return;
        }

        // mFlagPopBackStack is checked first, so with both flags set only the pop happens.
        if (mFlagPopBackStack) {
            Toast.makeText(host, "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();
            // The screen left behind gets its bottom navigation and toolbar shown again.
            host.getSupportFragmentManager().popBackStack();
            if (host instanceof MainV2Activity) {
                ((MainV2Activity) host).setBottomNavigationVisibility(true);
                ((MainV2Activity) host).setToolbarVisibility(true);
            }
        } else if (mFlagForceHome) {
            Toast.makeText(host, "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();
            if (host instanceof MainV2Activity) {
                // Set together with the navigation, so the remembered section matches the one
                // shown.
                FragmentToVisit.setFragmentName("HOME");
                ((MainV2Activity) host).goToFragment("HOME", null);
            }
        }
    }

    /**
     * Null when detached (no context), and for an empty or malformed stored session.
     */
    private UserModel loadLoginUser() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        String json = context.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).getString("USER", "");
        try {
            // Gson gives null for the empty default, which means logged out
            return new Gson().fromJson(json, UserModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
