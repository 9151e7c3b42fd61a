/*
 * StringRequest that sends a caller-supplied map as its form parameters. Volley calls getParams
 * when it builds the request body, and this returns the stored map unchanged.
 */
package com.soldatix.affandi.application.payment;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class SubmitTestingTadaRequest extends StringRequest {
    final PaymentV2Fragment fragment;
    final Map params;

    SubmitTestingTadaRequest(final PaymentV2Fragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, final Map params) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
