/*
 * Loads and displays the details of a single order. onCreate reads the order number and id from
 * the fragment arguments. onViewCreated binds the views, hides the activity's toolbar and bottom
 * navigation, and then calls fetchOrderData. That method sends a Volley GET built from the user's
 * login token and the order number, and shows a blocking overlay until either listener runs. The
 * response listener fills in status, address, totals and the action button, which is wired to an
 * OrderPaymentListener, then inflates one row per product into divContainer.
 */
package com.soldatix.affandi.application.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.soldatix.affandi.helper.LoginAwareFragment;
import com.soldatix.affandi.helper.OrderPaymentListener;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one order; it must be hosted by MainV2Activity because onCreate casts the host
 * activity to that type.
 */
public class OrderDetailV2Fragment extends LoginAwareFragment {

    private final boolean mDebugMode = false;

    private Context mLocalContext;
    private MainV2Activity mMainActivity;
    private RequestQueue mRequestQueue;
    private ProgressDialog mProgressDialog;
    private LinearLayout divProceed, divContainer;
    private TextView tvTanggal, tvOrderStatus, tvOrderNo, tvTotal, tvCoupon,tvDataProvince, tvDataCity, tvLabelAlamatKirim, tvCatatan, tvProceed ;
    private TextView tvShippingCost, tvGrandTotal,tvAddress,tvPostalCode, tvDiskon;
    /**
     * Order number taken from the arguments; it builds the request URL and the placeholder title,
     * and stays 0 when the key is absent because Bundle.getInt returns 0 then.
     */
    private int mOrderNo = 0;
    private int mOrderId = 0;

    /**
     * The bundle starts empty, so ORDER_NO and ORDER_ID read as 0 unless the caller adds them to
     * getArguments() before the fragment is created.
     */
    public static OrderDetailV2Fragment newInstance() {
        Bundle args = new Bundle();
        OrderDetailV2Fragment fragment = new OrderDetailV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set on the base class before super.onCreate runs, so the value is already in place
        // during the inherited onCreate.
        mFlagPopBackStack = true;

        super.onCreate(savedInstanceState);
        // Cached for later use; the cast throws ClassCastException if any other activity hosts
        // this fragment.
        mMainActivity = (MainV2Activity) getActivity();
        Bundle fragmentArguments = getArguments();

        // With no arguments the screen shows a toast and pops itself, and both order fields keep
        // their default of 0.
        if (fragmentArguments == null) {
            Toast.makeText(getActivity(), "Tidak ada parameter untuk modul ini", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }

        mOrderNo = fragmentArguments.getInt("ORDER_NO");
        mOrderId = fragmentArguments.getInt("ORDER_ID");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the context for the request queue, row inflation, Picasso and the payment
        // listener.
        mLocalContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_orders_v2_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the soft keyboard on entry; the toolbar and bottom navigation are hidden next,
        // while this screen uses its own back controls.
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        //region BACK BUTTON ==============================================================
        View.OnClickListener backButtonHandler = (View view1) -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        };
        view.findViewById(R.id.ivBack).setOnClickListener(backButtonHandler);
        view.findViewById(R.id.tvBack).setOnClickListener(backButtonHandler);
        //endregion

        tvAddress = view.findViewById(R.id.tvAddress);
        tvPostalCode = view.findViewById(R.id.tvPostalCode);
        tvCoupon = view.findViewById(R.id.tvCoupon);

        tvTotal = view.findViewById(R.id.tvTotal);
        tvDiskon = view.findViewById(R.id.tvDiskon);
        tvShippingCost = view.findViewById(R.id.tvShippingCost);
        tvGrandTotal = view.findViewById(R.id.tvGrandTotal);

        tvOrderNo = view.findViewById(R.id.tvOrderNo);
        // Placeholder built from the argument value; a successful response replaces it with the
        // server's order_no.
        tvOrderNo.setText("No. Pesanan #"+mOrderNo);
        tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
        tvOrderStatus.setText("Memuat status order...");
        tvTanggal = view.findViewById(R.id.tvTanggal);
        tvDataProvince = view.findViewById(R.id.tvDataProvince);
        tvDataCity = view.findViewById(R.id.tvDataCity);
        tvLabelAlamatKirim = view.findViewById(R.id.tvLabelAlamatKirim);
        tvCatatan = view.findViewById(R.id.tvCatatan);

        divProceed = view.findViewById(R.id.divProceed);
        // Hidden until the response decides whether a pay or re-buy action applies.
        divProceed.setVisibility(View.GONE);
        divContainer = view.findViewById(R.id.divContainer);
        tvProceed = (TextView) view.findViewById(R.id.tvProceed);

        // Called last because the listeners write into the views bound above.
        fetchOrderData();
    }

    private void fetchOrderData(){
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before the detached check, so every completed response removes the
                // overlay shown at request time.
                mMainActivity.setOverlayVisibility(false);
                // getActivity() is null once the fragment is detached; the views are then left
                // alone.
                if (getActivity() == null) {
                    return;
                }
                // An empty body changes nothing, so the status keeps its loading text.
                if(TextUtils.isEmpty(response)){
                    return;
                }

                try {
                    JSONObject resObj = new JSONObject(response);
                    // getString throws when STATUS or MESSAGE is missing, which jumps to the catch
                    // and leaves the screen as it was.
                    String status = resObj.getString("STATUS");
                    String message = resObj.getString("MESSAGE");

                    // The comparison trims and ignores case, so " success " also counts as
                    // success.
                    if(status.trim().equalsIgnoreCase("SUCCESS")){
                        JSONObject jsonObjPayload = resObj.optJSONObject("PAYLOAD");

                        String orderStatus =  jsonObjPayload.optString("status");
                        // Upper-cased for display; the checks below ignore case anyway.
                        orderStatus = orderStatus.toUpperCase();

                        //STATUS
                        tvOrderStatus.setText(orderStatus);
                        // Three-way choice of background: "DIBATALKAN", "MENUNGGU PEMBAYARAN", and
                        // a shared color for every other status.
                        if(orderStatus.equalsIgnoreCase("DIBATALKAN")){
                            tvOrderStatus.setBackgroundColor(Color.parseColor("#EE2337"));
                        }
                        else if(orderStatus.equalsIgnoreCase("MENUNGGU PEMBAYARAN")){
                            tvOrderStatus.setBackgroundColor(Color.parseColor("#E55629"));
                        }
                        else{
                            tvOrderStatus.setBackgroundColor(Color.parseColor("#527BA9"));
                        }

                        tvOrderNo.setText("No. Pesanan #"+jsonObjPayload.optString("order_no"));
                        tvTanggal.setText(""+jsonObjPayload.optString("created_at"));
                        tvCatatan.setText(""+jsonObjPayload.optString("note"));

                        String alamat = jsonObjPayload.optString("shipping_address");
                        // optString yields "" for a missing key, so a missing, empty or "-"
                        // address hides the field.
                        if(alamat.equalsIgnoreCase("") || alamat.equalsIgnoreCase("-")){
                            tvAddress.setVisibility(View.GONE);
                        }
                        else{
                            tvAddress.setVisibility(View.VISIBLE);
                            tvAddress.setText(alamat);
                        }

                        String postalcode = jsonObjPayload.optString("shipping_postal_code");
                        if(postalcode.equalsIgnoreCase("") || postalcode.equalsIgnoreCase("-")){
                            tvPostalCode.setVisibility(View.GONE);
                        }
                        else{
                            tvPostalCode.setVisibility(View.VISIBLE);
                            tvPostalCode.setText("" + postalcode);
                        }

                        String province_name = jsonObjPayload.optString("province_name");
                        // "Ambil di Cabang" switches the section label to the pickup text and
                        // hides the province view; any other value uses the delivery label.
                        if(province_name.equalsIgnoreCase("Ambil di Cabang")){
                            tvLabelAlamatKirim.setText("PENGAMBILAN DI CABANG");
                            tvDataProvince.setVisibility(View.GONE);
                        }
                        else{
                            tvLabelAlamatKirim.setText("ALAMAT PENGIRIMAN");
                        }
                        tvDataProvince.setText(province_name);
                        tvDataCity.setText(jsonObjPayload.optString("city_name"));

                        String coupon_code = jsonObjPayload.optString("coupon_code");
                        // Without a coupon, both the coupon and discount views are hidden;
                        // otherwise "abc" is shown as "Promo ABC".
                        if(coupon_code.equalsIgnoreCase("-") || coupon_code.equalsIgnoreCase("")){
                            tvDiskon.setVisibility(View.GONE);
                            tvCoupon.setVisibility(View.GONE);
                        }
                        else{
                            coupon_code  = "Promo "+coupon_code.toUpperCase();

                            tvDiskon.setVisibility(View.VISIBLE);
                            tvCoupon.setVisibility(View.VISIBLE);
                            tvCoupon.setText("" +coupon_code);
                        }

                        // These keys hold display strings; the numeric amounts for payment come
                        // from the separate *_num keys further down.
                        tvTotal.setText(jsonObjPayload.optString("subtotal"));
                        tvShippingCost.setText(jsonObjPayload.optString("shipping_price"));
                        tvGrandTotal.setText(jsonObjPayload.optString("total_price"));
                        tvDiskon.setText(jsonObjPayload.optString("discount_price"));

                        // Reads the raw status again and compares ignoring case, so it branches
                        // the same way as the color choice above.
                        if(jsonObjPayload.optString("status").equalsIgnoreCase("MENUNGGU PEMBAYARAN")){
                            tvProceed.setText("BAYAR SEKARANG");
                            divProceed.setVisibility(View.VISIBLE);
                        }
                        else if(jsonObjPayload.optString("status").equalsIgnoreCase("DIBATALKAN")) {
                            tvProceed.setText("BELI ULANG");
                            divProceed.setVisibility(View.VISIBLE);
                        }
                        else{
                            divProceed.setVisibility(View.GONE);
                        }

                        // The click listener is attached only when the button is shown for one of
                        // the two actionable statuses.
                        if(divProceed.getVisibility()==View.VISIBLE){
                            OrderPaymentListener paymentListener = new OrderPaymentListener( mLocalContext);
                            paymentListener.setOrderId( jsonObjPayload.optInt("id"));
                            // optInt returns 0 when order_no is missing or not numeric, even
                            // though the title above shows the raw string.
                            paymentListener.setOrderNo(jsonObjPayload.optInt("order_no"));
                            paymentListener.setOrderStatus(jsonObjPayload.optString("status"));
                            paymentListener.setOrderRandomToken(jsonObjPayload.optString("random_token"));

                            // Each amount defaults to 0 when its *_num key is missing or not a
                            // number.
                            paymentListener.setTotal(jsonObjPayload.optInt("subtotal_num"));
                            paymentListener.setShippingCost(jsonObjPayload.optInt("shipping_price_num"));
                            paymentListener.setGrandTotal(jsonObjPayload.optInt("total_price_num"));
                            paymentListener.setDiscount(jsonObjPayload.optInt("discount_num"));

                            divProceed.setOnClickListener(paymentListener);
                        }

                        JSONArray jsonArray = jsonObjPayload.optJSONArray("products");

                        // Without a products array, the method returns here and any rows already
                        // in the container stay.
                        if(jsonArray == null){
                            return;
                        }
                        // Cleared first so a repeated fetch rebuilds the list rather than
                        // appending duplicate rows.
                        divContainer.removeAllViews();
                        for(int i = 0; i < jsonArray.length(); i++){
                            JSONObject jsonObjProduct = jsonArray.optJSONObject(i);
                            View view = LayoutInflater.from( mLocalContext ).inflate( R.layout.list_row_order_v2_items, null );

                            TextView tvNama = view.findViewById(R.id.tvNama);
                            tvNama.setText(""+jsonObjProduct.optString("title"));

                            TextView tvHarga = view.findViewById(R.id.tvHarga);
                            tvHarga.setText(""+jsonObjProduct.optString("totalPrice"));

                            String dosis = jsonObjProduct.optString("size");
                            // Only the size value "2" is shown as "1/2"; any other value passes
                            // through, e.g. "1" becomes "Ukuran 1".
                            if (dosis.equalsIgnoreCase("2")) {
                                dosis = "1/2";
                            }
                            TextView tvDosis = view.findViewById(R.id.tvDosis);
                            tvDosis.setText("Ukuran "+ dosis);

                            TextView tvQty = view.findViewById(R.id.tvQtyXPrice);
                            // Quantity times unit price, e.g. qty 3 and price "50.000" gives "3 x
                            // 50.000"; qty defaults to 0 when missing.
                            tvQty.setText( jsonObjProduct.optInt( "qty" ) + " x " + jsonObjProduct.optString("price"));

                            ImageView imageView = (ImageView) view.findViewById(R.id.ivImg);
                            String imgUrl = jsonObjProduct.optString("image");
                            // The raw image path is passed through Config.resolveImageUrl, and
                            // Picasso loads the result into the row asynchronously.
                            Picasso.with( mLocalContext ).load(Config.resolveImageUrl(imgUrl)).into(imageView);

                            divContainer.addView(view);
                        }
                    }
                    else {
                        // A non-success status shows the server's MESSAGE text and leaves the
                        // views unchanged.
                        Toast.makeText(getActivity(), message,  Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e){
                }
            }
        };

        // Maps the Volley error type to a short toast. NoConnectionError extends NetworkError, so
        // it has to be tested before the NetworkError branch. Error types that match no branch
        // show nothing.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in the success path, the overlay is cleared before the detached check.
                mMainActivity.setOverlayVisibility(false);
                if (getActivity() == null) {
                    return;
                }
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    Toast.makeText(getActivity(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                }
                else if(error instanceof AuthFailureError){
                    Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                }
                else if(error instanceof ServerError){
                    Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                }
                else if(error instanceof NetworkError){
                    Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                }
                else if(error instanceof ParseError){
                    Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        //REQUEST TYPE
        int method = Request.Method.GET;

        //PATH URL
        String pathUrl = "https://clinic-api.example/";

        // The login token and order number are path segments, e.g. token T and order 42 give
        // .../orders/T/42.
        String url = pathUrl + "api/v2/estetika/user/orders/" + mUser.getLoginToken()+"/"+mOrderNo;

        // Anonymous subclass with no overrides; the request is a plain GET with no body or extra
        // headers.
        StringRequest postRequest = new StringRequest(method, url, responseListener, errorListener) {};
        // 20000 ms initial timeout, 1 retry, backoff multiplier 1.0: the retry's timeout grows by
        // 20000 × 1.0 to 40000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

        // Shown just before enqueueing; each listener hides it when the request completes.
        mMainActivity.setOverlayVisibility(true);

        // Created lazily and then reused by this fragment instance for later fetches.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue( mLocalContext );
        }

        mRequestQueue.add(postRequest);
    }

}
