/*
 * Volley error callback for a form request. It dismisses the progress dialog it was given and
 * shows one fixed network or server failure toast on the fragment's host activity, whatever the
 * error type.
 */
package com.soldatix.affandi.application.payment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubmitTestingTadaErrorListener implements Response.ErrorListener {
    final PaymentV2Fragment fragment;
    final ProgressDialog loading;

    SubmitTestingTadaErrorListener(final PaymentV2Fragment fragment, final ProgressDialog loading) {
        this.fragment = fragment;
        this.loading = loading;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading.dismiss();
        Toast.makeText(fragment.mMainActivity,"Mohon maaf, terjadi kendala pada jaringan/server.",Toast.LENGTH_SHORT).show();
    }
}
