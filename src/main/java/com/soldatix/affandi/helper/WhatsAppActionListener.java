/*
 * Click handler that turns a stored mobile number into international form through
 * Config.getFormattedPhone and opens a WhatsApp chat link for it. It shows a toast when there is
 * no number or nothing can open the link.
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
 * Opens a WhatsApp chat with the number, written in international form ("0812..." becomes
 * "62812...").
 */
public class WhatsAppActionListener implements View.OnClickListener {

    private final Context mContext;
    private final String mMobile;

    public WhatsAppActionListener(Context context, String mobile) {
        mContext = context;
        mMobile = mobile;
    }

    @Override
    public void onClick(View view) {
        String phone = Config.getFormattedPhone(mMobile);
        // isEmpty is called on the result, so getFormattedPhone must return a non-null string; an
        // empty one means there is nothing to open.
        if (phone.isEmpty()) {
            Toast.makeText(mContext, "Mohon maaf, nomor WhatsApp belum tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + phone));
            // Starting an activity from a context that is not an Activity requires a new task.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "Aplikasi WhatsApp tidak tersedia", Toast.LENGTH_SHORT).show();
        }
    }
}
