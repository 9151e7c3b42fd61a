/*
 * Shows the payment summary for one order and lets the user start payment for it. onCreate reads
 * the order number, order id and random token from the arguments, and onViewCreated wires the back
 * controls, binds the summary text views and attaches a listener to each payment option. It then
 * clicks the refresh control at once, so getOrderData loads the summary on entry and again on
 * every manual refresh. getOrderData sends a Volley GET keyed by the random token and the user's
 * login token, shows the host overlay while it runs, and fills the totals, address and note from
 * the reply. The pay button switches the host to order history and then opens the web payment
 * activity with the same random token.
 */
package com.soldatix.affandi.application.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.LoginAwareFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses mUser and mFlagForceHome from LoginAwareFragment, and expects its host activity to be a
 * MainV2Activity.
 */
public class PaymentV2Fragment extends LoginAwareFragment {

    final String CLASS_TAG = "[PaymentV2Fragment] ";
    private final boolean mDebugMode = false;

    //variables for UI components
    MainV2Activity mMainActivity;

    //variables for data from server
    private int mOrderNo=0, mOrderId=0, mTotal=0, mShippingCost=0,mDiscount=0, mGrandTotal=0;
    /**
     * Used as a path segment of the summary request and as the extra handed to the web payment
     * activity; while it is empty, getOrderData sends nothing and shows an error toast instead.
     */
    private String mRandomToken = "";

    //variables for layout xml
    private TextView tvGrandTotal, tvShippingCost, tvDiscount, tvTotal;
    private TextView tvAddress, tvMetodePengiriman, tvNote;

    //Volley component
    private RequestQueue mRequestQueue;

    /**
     * Stores only the order number under ORDER_NO; the ORDER_ID and RANDOM_TOKEN keys read in
     * onCreate keep their defaults of 0 and "" unless a caller adds them to the arguments.
     */
    public static PaymentV2Fragment newInstance(int orderNo) {
        Bundle args = new Bundle();
        args.putInt("ORDER_NO", orderNo);
        PaymentV2Fragment fragment = new PaymentV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while the base class runs its own
        // onCreate.
        mFlagForceHome = true;
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type, and every later method relies on this field.
        mMainActivity = (MainV2Activity) getActivity();
        Bundle args = getArguments();
        // Without arguments the fragment shows a toast and pops itself off the back stack, leaving
        // every order field at its default.
        if (args == null) {
            Toast.makeText(getActivity(), "Tidak ada parameter untuk modul ini", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }
        mOrderNo = args.getInt("ORDER_NO", 0);
        mOrderId = args.getInt("ORDER_ID", 0);
        mRandomToken = args.getString("RANDOM_TOKEN", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the host activity to portrait each time the view is created.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View rootView = inflater.inflate(R.layout.fragment_payment_v2, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the soft keyboard hidden, because the screen has no text input.
        mMainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Set up toolbar UI
        ImageView ivBack = view.findViewById(R.id.ivBack);
        // The arrow checks FROM_ORDER_DETAIL, which getBoolean reads as false when it is missing:
        // when true it pops the back stack immediately, otherwise it hands the press to the
        // activity with no confirmation.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getArguments() != null) {
                    boolean fromOrderDetail = getArguments().getBoolean("FROM_ORDER_DETAIL");
                    if(fromOrderDetail) {
                        mMainActivity.getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        mMainActivity.onBackPressed();
                    }
                } else {
                    mMainActivity.onBackPressed();
                }
            }
        });

        TextView tvBack = view.findViewById(R.id.tvBack);
        // The text back control makes the same FROM_ORDER_DETAIL check, but when the flag is false
        // or there are no arguments it asks for confirmation through confirmBack instead of
        // leaving at once.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getArguments() != null) {
                    boolean fromOrderDetail = getArguments().getBoolean("FROM_ORDER_DETAIL");
                    if(fromOrderDetail) {
                        mMainActivity.getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        confirmBack(view);
                    }
                } else {
                    confirmBack(view);
                }
            }
        });

        // Hides the host's bottom navigation and toolbar so that only this screen's own toolbar
        // and back controls remain.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        tvGrandTotal = view.findViewById(R.id.tvGrandTotal);
        tvShippingCost = view.findViewById(R.id.tvShippingCost);
        tvDiscount = view.findViewById(R.id.tvDiscount);
        tvTotal = view.findViewById(R.id.tvTotal);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvMetodePengiriman = view.findViewById(R.id.tvMetodePengiriman);
        tvNote = view.findViewById(R.id.tvNote);

        LinearLayout divPaymentCC = view.findViewById(R.id.divPaymentCC);
        divPaymentCC.setOnClickListener(new PaymentCCListener());

        // Only the pay button and the three option rows get listeners; the pay button opens the
        // web payment flow.
        LinearLayout divBtnBayar = view.findViewById(R.id.divBtnBayar);
        divBtnBayar.setOnClickListener(new PaymentDokuListener());

        LinearLayout divPaymentMandiriClickPay = view.findViewById(R.id.divPaymentMandiriClickPay);
        divPaymentMandiriClickPay.setOnClickListener(new PaymentMandiriClickPayListener());

        LinearLayout divPaymentVAMinimarket = view.findViewById(R.id.divPaymentVAMinimarket);
        divPaymentVAMinimarket.setOnClickListener(new PaymentVAMinimarketListener());

        LinearLayout divTestingTada = view.findViewById(R.id.divTestingTada);
        divTestingTada.setVisibility(View.GONE);

        //Trigger getOrderData()
        LinearLayout divRefresh = view.findViewById(R.id.divRefresh);
        // Initial load and retry share this listener: performClick below runs getOrderData once
        // when the view is created.
        divRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderData();
            }
        });
        divRefresh.performClick();
    }

    /**
     * Loads the order summary asynchronously and writes it into the views. Both callbacks hide the
     * overlay first and then stop if the fragment is no longer attached to an activity. Nothing is
     * sent unless the order number is non-zero and the random token is non-empty.
     */
    private void getOrderData() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The overlay is hidden before the attachment check, so it is cleared even when
                // the reply arrives after the fragment has been detached.
                mMainActivity.setOverlayVisibility(false);

                if (getActivity() == null) {
                    return;
                }

                // An empty reply is ignored, and the views keep their previous values.
                if(!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String STATUS = jsonObject.optString("STATUS");
                        String MESSAGE = jsonObject.optString("MESSAGE");

                        // The status is compared ignoring case, and optInt gives 0 for any amount
                        // that is missing or not numeric, so such an amount is shown as zero.
                        if (STATUS.equalsIgnoreCase("SUCCESS")) {
                            JSONObject PAYLOAD = jsonObject.optJSONObject("PAYLOAD");
                            mTotal = PAYLOAD.optInt("TOTAL");
                            mShippingCost = PAYLOAD.optInt("SHIPPING");
                            mDiscount = PAYLOAD.optInt("DISCOUNT");
                            mGrandTotal = PAYLOAD.optInt("GRAND_TOTAL");

                            tvAddress.setText(PAYLOAD.optString("ADDRESS"));
                            tvNote.setText(PAYLOAD.optString("NOTE"));

                            // Every amount gets the "Rp. " prefix followed by the digits from the
                            // shared Config formatter.
                            tvGrandTotal.setText("Rp. " + Config.getDecimalFormatter().format(mGrandTotal));
                            tvTotal.setText("Rp. " + Config.getDecimalFormatter().format(mTotal));
                            tvShippingCost.setText("Rp. " + Config.getDecimalFormatter().format(mShippingCost));
                            tvDiscount.setText("Rp. " + Config.getDecimalFormatter().format(mDiscount));

                        } else {
                            // For any status other than SUCCESS, the server's MESSAGE is shown as
                            // is.
                            Toast.makeText(getActivity(), MESSAGE, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "Terjadi kesalahan internal. Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                mMainActivity.setOverlayVisibility(false);
                if (getActivity() == null) {
                    return;
                }

                // In Volley, NoConnectionError is a subclass of NetworkError, so it has to be
                // tested before the NetworkError branch. Error types not listed here show no toast
                // at all.
                if(error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if(error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if(error instanceof ServerError) {
                    Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                } else if(error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                } else if(error instanceof ParseError) {
                    Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        if (mOrderNo!=0 && !mRandomToken.equalsIgnoreCase("")) {
            // The random token and the login token are both placed in the URL path, so both must
            // be non-null when this line runs.
            String API_ORDER_SUMMARY = "https://shop.example/api/v2/clinic/order-summary/"+mRandomToken + "/" + mUser.getLoginToken() +"?token=YOUR_API_TOKEN";
            StringRequest request = new StringRequest(Request.Method.GET, API_ORDER_SUMMARY, listener, errorListener) {};
            // Sets a 20000 ms timeout, 1 retry and a backoff multiplier of 1: the retry waits
            // 20000 + 20000 × 1 = 40000 ms, so a failing call can take about 60 s before
            // errorListener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
            // Shown only after the request is ready; both the success and the error callback hide
            // it again.
            mMainActivity.setOverlayVisibility(true);

            // The queue is created on the first load and reused on each refresh.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(getActivity());
            }
            mRequestQueue.add(request);
        }else{
            Toast.makeText(getActivity(), "Terjadi kesalahan internal. Silahkan kembali ke tampilan sebelumnya dan tekan tombol LANJUT", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the user to confirm leaving while the payment is unfinished. CustomDialog is used when
     * Config.isContextValid accepts the activity; otherwise a plain AlertDialog with the same text
     * and buttons is shown. In both cases only the positive button leaves, through the activity's
     * back handling.
     */
    private void confirmBack(View anchor){
        if (Config.isContextValid(mMainActivity)) {
            String title="Konfirmasi Tindakan", btnOK="Kembali", btnCancel="Batal";
            String msg="Anda masih memiliki proses pembayaran yang harus diselesaikan. Sangat disarankan untuk melanjutkan proses hingga selesai.\n\n"
                    +"Apabila memilih 'Kembali', Anda bisa melanjutkan proses pembayaran melalui menu 'MORE - Riwayat Pemesanan'.";
            CustomDialog customDialog = new CustomDialog(mMainActivity, msg, title, btnOK, btnCancel, new CustomDialog.ActionListener() {
                @Override
                public void onPositiveAction() {
                    // Leaves through the activity's back handling, the same way the arrow does
                    // when FROM_ORDER_DETAIL is false.
                    mMainActivity.onBackPressed();
                }

                @Override
                public void onNegativeAction() {

                }

                @Override
                public void onClose() {

                }
            });
            customDialog.showDialog();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mMainActivity);
            builder.setMessage("Anda masih memiliki proses pembayaran yang harus diselesaikan. Sangat disarankan untuk melanjutkan proses hingga selesai.\n\n"
                    +"Apabila memilih 'Kembali', Anda bisa melanjutkan proses pembayaran melalui menu 'MORE - Riwayat Pemesanan'.");
            builder.setPositiveButton("Kembali", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    mMainActivity.onBackPressed();
                }
            });
            builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel only closes the dialog and keeps the user on the payment screen.
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    class SubmitTestingTadaListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Switches the host to ORDER_HISTORY with BACK_TO set to HOME before starting the web payment
     * activity, so that fragment change is requested before the new activity opens.
     */
    private class PaymentDokuListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            Bundle args = new Bundle();
            args.putString("BACK_TO", "HOME");
            mMainActivity.goToFragment("ORDER_HISTORY", args);

            Intent i = new Intent(mMainActivity, PaymentDokuWebV2Activity.class);
            // The web payment activity gets the same random token that was used to load the
            // summary.
            i.putExtra("RANDOM_TOKEN", mRandomToken);
            startActivity(i);
        }
    }

    private class PaymentCCListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {

        }
    }

    private class PaymentMandiriClickPayListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {

        }
    }

    private class PaymentVAMinimarketListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {

        }
    }

}
