/*
 * Click handler that hands a stored phone number to the dialer, or shows a toast when there is no
 * number or no dialer app.
 */
package com.soldatix.affandi.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the dialer with the number filled in; the user still starts the call.
 */
public class PhoneActionListener implements View.OnClickListener {

    private final Context mContext;
    private final String mPhone;

    public PhoneActionListener(Context context, String phone) {
        mContext = context;
        mPhone = phone;
    }

    @Override
    public void onClick(View view) {
        // Null, blank and a lone "-" all count as no number; the same trimmed value goes into the
        // tel: URI.
        if (mPhone == null || mPhone.trim().isEmpty() || mPhone.trim().equals("-")) {
            Toast.makeText(mContext, "Mohon maaf, nomor telepon belum tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone.trim()));
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; an Activity opens the dialer in its own task.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "Aplikasi telepon tidak tersedia", Toast.LENGTH_SHORT).show();
        }
    }
}
