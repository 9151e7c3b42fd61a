/*
 * Handles a tap on an order's action button, and only when the context is a MainV2Activity; any
 * other host makes the tap do nothing. The setters fill the order's fields before the listener is
 * attached. onClick reads mOrderStatus and either opens the payment screen for this order or calls
 * buyAgain. buyAgain posts the old order id with the stored login token and, on success, opens
 * payment for the keys in the server's PAYLOAD. The loading overlay goes up before that request,
 * and both the response and the error listener take it down.
 */
package com.soldatix.affandi.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.UserModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action button of an order. An unpaid order opens the payment screen for it; the payment screen
 * loads the amounts itself, so only the order keys go along. A cancelled order ("BELI ULANG") is
 * first ordered again on the server, which answers the new order's keys, and that order is paid.
 */
public class OrderPaymentListener implements View.OnClickListener {

    /**
     * Cast to MainV2Activity for navigation and the overlay, and also used for the shared
     * preferences and the Volley request queue.
     */
    private final Context mContext;

    /**
     * mOrderNo, mOrderId and mOrderRandomToken are the keys handed to payment for an unpaid order;
     * mOrderId alone is what buyAgain sends as order_id.
     */
    private int mOrderId = 0;
    private int mOrderNo = 0;
    /**
     * Must not be null, since onClick calls equalsIgnoreCase on it; with the "" default every
     * order goes to payment.
     */
    private String mOrderStatus = "";
    private String mOrderRandomToken = "";
    private int mTotal = 0;
    private int mShippingCost = 0;
    private int mGrandTotal = 0;
    private int mDiscount = 0;

    public OrderPaymentListener(Context context) {
        mContext = context;
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public void setOrderNo(int orderNo) {
        mOrderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        mOrderStatus = orderStatus;
    }

    public void setOrderRandomToken(String orderRandomToken) {
        mOrderRandomToken = orderRandomToken;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public void setShippingCost(int shippingCost) {
        mShippingCost = shippingCost;
    }

    public void setGrandTotal(int grandTotal) {
        mGrandTotal = grandTotal;
    }

    public void setDiscount(int discount) {
        mDiscount = discount;
    }

    @Override
    public void onClick(View view) {
        // The calls below cast mContext to MainV2Activity, so this check comes before any of them.
        if (!(mContext instanceof MainV2Activity)) {
            return;
        }
        // The comparison ignores case, so "Dibatalkan" also goes through buyAgain; every other
        // status, including the empty default, opens payment for this order.
        if (mOrderStatus.equalsIgnoreCase("DIBATALKAN")) {
            buyAgain();
            return;
        }
        goToPayment(mOrderNo, mOrderId, mOrderRandomToken);
    }

    /**
     * Takes the keys as arguments instead of reading the fields, so buyAgain can pass the new
     * order's keys from the server while onClick passes this order's own.
     */
    private void goToPayment(int orderNo, int orderId, String randomToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_NO", orderNo);
        bundle.putInt("ORDER_ID", orderId);
        bundle.putString("RANDOM_TOKEN", randomToken);
        // Back from payment returns to the order screen this came from
        bundle.putBoolean("FROM_ORDER_DETAIL", true);
        ((MainV2Activity) mContext).goToFragment("PAYMENT", bundle);
    }

    private void buyAgain() {
        final MainV2Activity mainActivity = (MainV2Activity) mContext;
        // The stored session is the USER JSON in the SoldaTix preferences, empty when logged out,
        // which Gson turns into a null user.
        String userJson = mContext.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).getString("USER", "");
        final UserModel user = new Gson().fromJson(userJson, UserModel.class);
        // Without a token there is no mobile_session to send, so the request is never built and
        // the overlay never shows.
        if (user == null || user.getLoginToken() == null || user.getLoginToken().equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }

        // The overlay is hidden first, so every branch below, including the JSON failure, leaves
        // it hidden.
        Response.Listener<String> listener = response -> {
            mainActivity.setOverlayVisibility(false);
            try {
                JSONObject resultResponse = new JSONObject(response);
                String message = resultResponse.optString("MESSAGE");
                JSONObject payload = resultResponse.optJSONObject("PAYLOAD");
                // Needs both a SUCCESS status (trimmed, any case) and a PAYLOAD object; e.g.
                // {"STATUS":"SUCCESS"} with no PAYLOAD shows MESSAGE in the long toast and stays
                // on the screen. Keys missing from the payload reach payment as 0 or "".
                if (resultResponse.optString("STATUS").trim().equalsIgnoreCase("SUCCESS") && payload != null) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    goToPayment(payload.optInt("ORDER_NO", 0), payload.optInt("ORDER_ID", 0), payload.optString("RANDOM_TOKEN", ""));
                } else {
                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(mContext, "Terjadi kendala pemrosesan data", Toast.LENGTH_SHORT).show();
            }
        };
        Response.ErrorListener errListener = error -> {
            mainActivity.setOverlayVisibility(false);
            Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        // getParams runs when Volley builds the body, so user is captured as final here and
        // mOrderId is read at send time.
        StringRequest request = new StringRequest(Request.Method.POST, "https://soldatix.com/api/v2/estetika/orders/buy-again", listener, errListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile_session", user.getLoginToken());
                params.put("order_id", String.valueOf(mOrderId));
                return params;
            }
        };
        // 20 s timeout with one retry and a backoff multiplier of 1, so the second attempt also
        // waits 20 s.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        mainActivity.setOverlayVisibility(true);
        // Each tap creates a new request queue for its single request.
        Volley.newRequestQueue(mContext).add(request);
    }
}
