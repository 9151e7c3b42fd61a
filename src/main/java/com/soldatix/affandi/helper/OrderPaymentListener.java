package com.soldatix.affandi.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.soldatix.affandi.application.MainV2Activity;

/**
 * Pay button of an unpaid order: opens the payment screen for it. The payment screen loads the
 * amounts itself, so only the order keys go along.
 */
public class OrderPaymentListener implements View.OnClickListener {

    private final Context mContext;

    private int mOrderId = 0;
    private int mOrderNo = 0;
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
        if (!(mContext instanceof MainV2Activity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_NO", mOrderNo);
        bundle.putInt("ORDER_ID", mOrderId);
        bundle.putString("RANDOM_TOKEN", mOrderRandomToken);
        // Back from payment returns to the order screen this came from
        bundle.putBoolean("FROM_ORDER_DETAIL", true);
        ((MainV2Activity) mContext).goToFragment("PAYMENT", bundle);
    }
}
