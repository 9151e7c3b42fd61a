/*
 * Volley success callback for a form request. It logs the raw reply with the fragment's CLASS_TAG,
 * dismisses the progress dialog, and then shows the server's MESSAGE as a toast on the host
 * activity. A reply that is not valid JSON prints the stack trace and shows a fixed error toast
 * instead.
 */
package com.soldatix.affandi.application.payment;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitTestingTadaResponseListener implements Response.Listener<String> {
    final PaymentV2Fragment fragment;
    final ProgressDialog loading;

    SubmitTestingTadaResponseListener(final PaymentV2Fragment fragment, final ProgressDialog loading) {
        this.fragment = fragment;
        this.loading = loading;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing starts, so it closes on both the success path and
        // the parse-failure path.
        Log.d("HBB", fragment.CLASS_TAG + "Topup By Phone : " + response);
        loading.dismiss();

        try{
            JSONObject jsonObject = new JSONObject(response);
            String STATUS = jsonObject.optString("STATUS");
            String MESSAGE = jsonObject.optString("MESSAGE");
            // The toast is shown whatever STATUS is, and optString yields an empty toast when
            // MESSAGE is missing.
            Toast.makeText(fragment.mMainActivity,MESSAGE,Toast.LENGTH_LONG).show();
        }catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(fragment.mMainActivity,"Respon tidak sesuai",Toast.LENGTH_SHORT).show();
        }
    }
}
