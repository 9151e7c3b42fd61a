package com.soldatix.affandi.helper;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.soldatix.affandi.component.model.UserModel;

/**
 * Base of the activities only a signed-in user may open. mUser is read from the stored session in
 * onCreate; without a user holding a login token the activity closes with a message.
 */
public class LoginAwareAppCompatActivity extends AppCompatActivity {

    protected UserModel mUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = loadLoginUser();
        // A null or empty token also counts as logged out. finish() does not stop onCreate, so
        // subclass code after super.onCreate still runs with mUser possibly null.
        if (mUser == null || mUser.getLoginToken() == null || mUser.getLoginToken().isEmpty()) {
            Toast.makeText(this, "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private UserModel loadLoginUser() {
        // This must be the same preferences file and key that the other session readers use.
        String json = getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).getString("USER", "");
        try {
            // Gson gives null for the empty default, which means logged out
            return new Gson().fromJson(json, UserModel.class);
        } catch (Exception e) {
            // Malformed JSON is treated as logged out.
            e.printStackTrace();
            return null;
        }
    }
}
