/*
 * Runs the checkout screen: it loads the user's active cart, shows each item with a price summary,
 * lets the user choose branch pickup or home delivery and apply a promo code, then posts the order
 * and opens the payment screen. On view creation it fetches the cart session id, which is saved
 * into mUser and shared preferences; then it loads the cart items, which rebuild the subtotal;
 * then it loads the profile. The two delivery tab fragments and the promo sheet report back
 * through the listener methods here, which update the shared delivery maps and the money fields
 * and call recalculate. createOrder reads all of that state, so it only produces a useful order
 * after the cart session and items have loaded.
 */
package com.soldatix.affandi.application.checkout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.CartItemModel;
import com.soldatix.affandi.component.model.SizeModel;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the host and listener for both delivery tab fragments, the tab strip and the promo
 * bottom sheet, so the child screens reach this fragment's totals and delivery data only through
 * these callbacks.
 */
public class CheckOutV2Fragment extends LoginAwareFragment implements CheckoutTabCabangV2Fragment.Listener, CheckoutTabAlamatV2Fragment.Listener, TabLayout.OnTabSelectedListener, CheckoutPromoBottomsheetV2Fragment.Listener {

    //Constant
    private static final String TAG = "HBB";

    //Flag
    private final String CLASS_TAG = "[CheckOutV2Fragment] ";
    private final boolean mDebugMode = false;

    /**
     * Set in onAttach, which runs before onCreate, so it is available for toasts, row inflation
     * and new Volley queues throughout the later lifecycle.
     */
    private Context mLocalContext;
    /**
     * Cast in onCreate; any other host activity would throw a ClassCastException there.
     */
    private MainV2Activity mMainActivity;
    /**
     * Receives one inflated summary row per cart item, appended by getCartItems.
     */
    private LinearLayout divRincianProduk;
    /**
     * Loading overlay for the session, cart, profile and order requests; the promo request uses
     * the activity's overlay instead.
     */
    private FrameLayout divLoadingOverlay;

    /**
     * Position 0 is branch pickup and position 1 is delivery to an address; onTabSelected maps
     * these positions to mSelectedDelivery.
     */
    private TabLayout tabPengiriman;

    private LinearLayout divPromo;
    /**
     * Price labels filled by recalculate; the discount and shipping labels are also set and
     * animated directly by the promo and shipping callbacks.
     */
    private TextView tvPromoTitle, tvPromoCaption, tvTotalHarga01, tvTotalHarga02, tvSubtotal, tvDiskonPromo, tvOngkosKirim;
    private ImageView ivPromoCaption;

    /**
     * Holds "CABANG" or "ALAMAT" and decides which delivery map createOrder reads; the default
     * matches tab 0, which is selected at startup.
     */
    private String mSelectedDelivery = "CABANG";
    /**
     * Stays empty until a coupon is accepted in onPromoSubmitted; it is sent as the coupon
     * parameter of the order either way.
     */
    private String mPromoCode = "";

    /**
     * Created once in onViewCreated and shown again on each promo tap, so the same instance keeps
     * this fragment as its listener.
     */
    private CheckoutPromoBottomsheetV2Fragment bottomsheet;

    private LinearLayout divBtnBayar;

    /**
     * Replaced wholesale by the child tab callbacks; createOrder reads the keys CABANG and CATATAN
     * from the pickup map and PROVINSI, KOTA, CATATAN, KODE_POS and ALAMAT from the address map,
     * and checks for a null map before reading.
     */
    private HashMap<String, String> mAmbilCabangData = new HashMap<>();
    private HashMap<String, String> mKirimAlamatData = new HashMap<>();

    /**
     * Whole-currency amounts; mBigGrandTotal is only derived in recalculate, e.g. items 150000
     * plus shipping 20000 minus discount 10000 gives 160000.
     */
    private int mGrandTotalItems = 0, mDiscount = 0, mShippingCost = 0, mBigGrandTotal = 0;
    /**
     * Rebuilt from scratch on each cart response; the list is cleared before parsing, so a
     * repeated load does not duplicate models.
     */
    private ArrayList<CartItemModel> mListData = new ArrayList<>();

    /**
     * Created lazily and shared by the order, profile and promo requests, while the session and
     * cart requests each build their own queue.
     */
    private RequestQueue mRequestQueue;

    /**
     * Sent as the province for branch pickup, because the pickup form supplies only a branch and a
     * note.
     */
    private final String AMBIL_CABANG_PROVINCE_ID = "34"; //DEFAULT PROVINSI UNTUK PILIHAN AMBIL DI CABANG

    public CheckOutV2Fragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle stays empty; nothing in this class reads fragment arguments.
     */
    public static CheckOutV2Fragment newInstance() {
        Bundle args = new Bundle();
        CheckOutV2Fragment fragment = new CheckOutV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gate for logged-out users: without a stored user or with an empty token it shows a toast,
     * pops this screen and restores the bottom navigation and toolbar.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) getActivity();

        // getLoginUser returns null when no user JSON is stored, which the null check below
        // covers.
        mUser = getLoginUser();
        if(mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();

            // popBackStack is queued rather than immediate, so the later lifecycle calls still
            // run; getUserActiveCartSession and getProfileDetails repeat the token check before
            // using mUser.
            mMainActivity.getSupportFragmentManager().popBackStack();
            mMainActivity.setBottomNavigationVisibility(true);
            mMainActivity.setToolbarVisibility(true);
        }
    }

    /**
     * Keeps the attach context for later requests and views; onAttach precedes onCreate.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    /**
     * Reloads mUser from shared preferences on every resume, which picks up values persisted by
     * the request callbacks and ejects a user whose login was cleared in the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        mUser = getLoginUser();
        if(mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();

            mMainActivity.getSupportFragmentManager().popBackStack();
            mMainActivity.setBottomNavigationVisibility(true);
            mMainActivity.setToolbarVisibility(true);
        }
    }

    /**
     * Locks the screen to portrait before inflating the checkout layout.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_checkout_v2, container, false);
    }

    /**
     * Builds the whole screen in a fixed order: back buttons, hidden nav bars, tabs, pay button,
     * promo row, price labels, the promo sheet, the default tab fragment and finally the network
     * chain that loads the cart.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //BACK TO MAIN_ACTIVITY
        ImageView ivBack = view.findViewById(R.id.ivBack);
        // Both the back icon and the back label pop this fragment from the activity's back stack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });
        TextView tvBack = view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });
        // Hides the activity chrome; only the logged-out path in onCreate and onResume turns it
        // back on.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        //INISIALISASI WIDGET VIEWs
        divRincianProduk = view.findViewById(R.id.divRincianProduk);

        divLoadingOverlay = view.findViewById(R.id.divLoadingOverlay);
        // Hidden at first; each request shows it and each of that request's callbacks hides it.
        divLoadingOverlay.setVisibility(View.GONE);

        //-----# TAB PENGIRIMAN --------------------------------------------
        tabPengiriman = view.findViewById(R.id.tabPengiriman);
        // Tab labels are upper-cased at runtime; their order must match the position checks in
        // onTabSelected.
        tabPengiriman.addTab(tabPengiriman.newTab().setText("Ambil di Cabang".toUpperCase()));
        tabPengiriman.addTab(tabPengiriman.newTab().setText("Kirim ke Alamat".toUpperCase()));
        tabPengiriman.addOnTabSelectedListener(this);
        // The branch-pickup fragment is also loaded explicitly by the toFragment call further down
        // rather than relying on this selection alone.
        tabPengiriman.selectTab(tabPengiriman.getTabAt(0));

        //-----# BTN BAYAR
        divBtnBayar = view.findViewById(R.id.divBtnBayar);
        // The pay button only opens the confirmation dialog; the order is sent from the dialog's
        // positive action.
        divBtnBayar.setOnClickListener(this::confirmOrder);

        //-----# BOTTOM SHEET list promo tersedia ----------------------------------
        divPromo = view.findViewById(R.id.divPromo);
        // This listener is removed after a coupon is accepted, which stops a second promo from
        // being applied on the same screen.
        divPromo.setOnClickListener(this::showBottomSheet);
        tvPromoTitle = view.findViewById(R.id.tvPromoTitle);
        tvPromoCaption = view.findViewById(R.id.tvPromoCaption);
        ivPromoCaption = view.findViewById(R.id.ivPromoCaption);

        //# Rincian Harga
        tvTotalHarga01 = view.findViewById(R.id.tvTotalHarga01);
        tvTotalHarga02 = view.findViewById(R.id.tvTotalHarga02);
        tvSubtotal = view.findViewById(R.id.tvSubtotal);
        tvDiskonPromo = view.findViewById(R.id.tvDiskonPromo);
        tvOngkosKirim = view.findViewById(R.id.tvOngkosKirim);

        //TEMPAT DATA LIST
        mListData = new ArrayList<>();

        //CUSTOM BOTTOMSHEET FOR PROMO
        bottomsheet = CheckoutPromoBottomsheetV2Fragment.newInstance(this);

        //DEFAULT FRAGMENT
        toFragment(CheckoutTabCabangV2Fragment.newInstance(this));

        //USER blm punya session untuk order, maka ambil terlebih dahulu
        getUserActiveCartSession();
    }

    //Request untuk mengambil session id dari user yg login
    private void getUserActiveCartSession() {
        // Skips the whole load chain when no logged-in user is present; the cart and profile
        // requests then never run.
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) return;

        // Shown before the request; the response and error listeners below hide it again.
        divLoadingOverlay.setVisibility(View.VISIBLE);

        // On success, stores the session id and chains into getCartItems; every failure path ends
        // with a toast and no further requests.
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                divLoadingOverlay.setVisibility(View.GONE);

                try {
                    JSONObject resultResponse = new JSONObject(response);
                    divLoadingOverlay.setVisibility(View.GONE);

                    // The server signals success through a STATUS text field, compared ignoring
                    // case.
                    if (resultResponse.optString("STATUS").equalsIgnoreCase("SUCCESS")) {

                        JSONObject PAYLOAD = resultResponse.optJSONObject("PAYLOAD");
                        // A success without a PAYLOAD object is treated the same as a failure.
                        if(PAYLOAD == null) {
                            Toast.makeText(mLocalContext, "Terjadi kesalahan internal.\nSilahkan logout dan login kembali.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Rejects an empty session id and the literal text null, which Android's
                        // optString yields for a JSON null value.
                        if(PAYLOAD.optString("session_id") == null || PAYLOAD.optString("session_id").equalsIgnoreCase("") || PAYLOAD.optString("session_id").equalsIgnoreCase("null")) {
                            Toast.makeText(mLocalContext, "Terjadi kesalahan internal.\nSilahkan logout dan login kembali.", Toast.LENGTH_LONG).show();
                            return;
                        }

                        //SIMPAN session Id untuk order yg masih aktif
                        mUser.setActiveCartSession(PAYLOAD.optString("session_id"));
                        // commit writes synchronously, so a later getLoginUser call, such as the
                        // one in onResume, already sees the new cart session.
                        mMainActivity.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).edit().putString("USER", new Gson().toJson(mUser)).commit();

                        //GET DATA CART ITEMS CALLING API -----------------------------
                        getCartItems();

                    } else {
                        // Any STATUS other than SUCCESS ends the chain here, so no cart items
                        // load.
                        Toast.makeText(mLocalContext, "Terjadi kesalahan internal.\nSilahkan logout dan login kembali.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException jsone) {
                    // A response that is not a JSON object lands here.
                    jsone.printStackTrace();
                    Toast.makeText(mLocalContext, "Terjadi kendalan pemrosesan data", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Any network or server failure only hides the overlay and shows a generic message,
        // without retrying further.
        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);

                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();

            }
        };

        // The login token is passed as the last path segment of the active-session endpoint.
        String url = "https://soldatix.com/api/v2/estetika/product/cart/active-session/" + mUser.getLoginToken();

        // Plain GET with the two listeners above; results arrive on the main thread.
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errListener);
        // На случай долгого ответа от сервера увеличиваем таймаут
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        // With the retry policy above, one retry is allowed and its timeout grows by the 1.0
        // multiplier from 20000 to 40000 ms, so a failing call can take about a minute before
        // errListener runs.
        Volley.newRequestQueue(mLocalContext).add(request);
    }

    //-----# Menampilkan Dialog konfirmasi sebelum order otw. bayar
    private void confirmOrder(View view) {
        // Uses the app's CustomDialog when Config accepts the context, otherwise falls back to a
        // standard AlertDialog with the same message; in both, only the positive button calls
        // createOrder.
        if(Config.isContextValid(mLocalContext)) {
            CustomDialog customDialog = new CustomDialog(mLocalContext,
                    "Harap pastikan data telah diisi dengan benar karena setelah order dibuat, data tidak bisa diubah.\n\nProses order sekarang ?",
                    "Konfirmasi Pemesanan",
                    "Ya",
                    "Batal",
                    new CustomDialog.ActionListener() {
                        @Override
                        public void onPositiveAction() {
                            // The order is created only on explicit confirmation, because the
                            // message warns that order data cannot be changed afterwards.
                            createOrder();
                        }

                        @Override
                        public void onNegativeAction() {
                            //do nothing
                        }

                        @Override
                        public void onClose() {
                            // do nothing
                        }
                    });
            customDialog.showDialog();
        }
        else {
            // The fallback dialog has no title, unlike the CustomDialog path.
            AlertDialog.Builder alert = new AlertDialog.Builder(mLocalContext);
            alert.setMessage("Harap pastikan data telah diisi dengan benar karena setelah order dibuat, data tidak bisa diubah.\n\nProses order sekarang ?");
            alert.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    createOrder();
                }
            });

            alert.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss(); // Cancel
                }
            });

            // The cancel button just dismisses; no state is changed.
            alert.create().show();
        }
    }

    //-----# kirim data order
    private void createOrder() {
        //SETTING VARIABLES REQUEST BODY
        int selectedTab = tabPengiriman.getSelectedTabPosition();

        //STC-PROCESSOR
        Response.Listener<String> listener = new Response.Listener<String>() {
            // On SUCCESS, passes the order identifiers from PAYLOAD to the activity's PAYMENT
            // screen; otherwise shows the server's MESSAGE.
            @Override
            public void onResponse(String response) {

                // Hidden first so the overlay disappears even when parsing below fails.
                divLoadingOverlay.setVisibility(View.GONE);

                try {
                    JSONObject resultResponse = new JSONObject(response);

                    // getString throws when STATUS is missing, which drops into the catch block
                    // with only a printed stack trace.
                    if (resultResponse.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {

                        JSONObject PAYLOAD = resultResponse.optJSONObject("PAYLOAD");
                        Toast.makeText(mLocalContext, resultResponse.getString("MESSAGE"), Toast.LENGTH_SHORT).show();

                        //-----# GO TO PAYMENT PAGE ------------------------------------------------------------
                        Bundle bdl = new Bundle();
                        // optInt and optString fall back to 0 and an empty string when PAYLOAD
                        // lacks these fields.
                        bdl.putInt("ORDER_NO", PAYLOAD.optInt("ORDER_NO", 0));
                        bdl.putString("RANDOM_TOKEN", PAYLOAD.optString("RANDOM_TOKEN", ""));
                        bdl.putInt("ORDER_ID", PAYLOAD.optInt("ORDER_ID", 0));
                        // FROM_ORDER_DETAIL false tells the payment screen it was opened from
                        // checkout.
                        bdl.putBoolean("FROM_ORDER_DETAIL", false);

                        // Navigation is left to the activity, which receives the destination by
                        // the key PAYMENT.
                        mMainActivity.goToFragment("PAYMENT", bdl);

                    } else {
                        // A rejected order shows the server's own MESSAGE for a longer time.
                        Toast.makeText(mLocalContext, resultResponse.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException jsone) {
                    // A malformed response only prints the stack trace; the user sees no message.
                    jsone.printStackTrace();
                }
            }
        };

        //-----# ERROR LISTENER -------------------------------------------------------------------------------
        Response.ErrorListener errListener = new Response.ErrorListener() {
            // Maps the Volley error type to a toast; NoConnectionError is a subclass of
            // NetworkError, so it must be tested before the NetworkError branch, and error types
            // outside these five show nothing.
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);

                String errMsg = "";
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    errMsg = "TimeoutError || NoConnectionError";
                    Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    errMsg = "AuthFailureError";
                    Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    errMsg = "ServerError";
                    Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    errMsg = "NetworkError";
                    Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    errMsg = "ParseError";
                    Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                }
            }
        };

        //-----# Membuat Request Body ------------------------------------------------------------------------
        String province, city, note, postalCode, address;

        // Validation runs before the overlay is shown, so each early return leaves the screen
        // interactive.
        if(mSelectedDelivery.equalsIgnoreCase("CABANG")) {
            // The pickup callback may hand over a null map, so it is checked before reading keys.
            if(mAmbilCabangData == null) {
                Toast.makeText(mLocalContext, "Harap pilih cabang", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the branch is required; the note may be null or empty.
            city = mAmbilCabangData.get("CABANG");
            note = mAmbilCabangData.get("CATATAN");

            // An empty branch counts as no selection, e.g. a map holding CABANG mapped to "" stops
            // here.
            if(city == null || city.equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext, "Harap pilih cabang", Toast.LENGTH_SHORT).show();
                return;
            }

            // Pickup orders send the fixed province id and dash placeholders, which satisfy the
            // same server fields as a delivery address.
            province = AMBIL_CABANG_PROVINCE_ID;
            postalCode = "-";
            address = "-";
        }
        else {
            // Delivery requires the address map plus province, city, postal code and address,
            // checked in that order so the first missing field decides the message.
            if(mKirimAlamatData == null) {
                Toast.makeText(mLocalContext, "Harap isikan alamat tujuan pengiriman", Toast.LENGTH_SHORT).show();
                return;
            }

            // Values come exactly as the address tab reported them; nothing is trimmed here.
            province = mKirimAlamatData.get("PROVINSI");
            city = mKirimAlamatData.get("KOTA");
            note = mKirimAlamatData.get("CATATAN");
            postalCode = mKirimAlamatData.get("KODE_POS");
            address = mKirimAlamatData.get("ALAMAT");

            if(province == null || province.equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext, "Harap pilih provinsi tujuan pengiriman", Toast.LENGTH_SHORT).show();
                return;
            }
            if(city == null || city.equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext, "Harap pilih kota tujuan pengiriman", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only emptiness and length are checked: "12345" and "123" pass, "123456" is rejected,
            // and non-digits are not tested.
            if(postalCode == null || postalCode.equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext, "Harap isi kode pos tujuan pengiriman", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (postalCode.length() > 5) {
                Toast.makeText(mLocalContext, "Harap periksa kembali kode pos tujuan pengiriman", Toast.LENGTH_SHORT).show();
                return;
            }
            if(address == null || address.equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext, "Harap isi alamat tujuan pengiriman", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //---- purchase data ---------------------------------------------------------------------------------
        final String postalCodeFinal = postalCode;
        // Copies to final locals so the anonymous request class below can capture them.
        final String addressFinal = address;
        final String cityFinal = city;
        final String provinceFinal = province;
        final String noteFinal = note;

        // Order creation is a form POST whose fields come from getParams.
        String url = "https://soldatix.com/api/v2/estetika/checkout_shipping";

        // Volley calls getParams when it builds the body, after createOrder has returned, so the
        // totals and cart session are read at send time rather than at this line.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errListener) {
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The login token and the cart session saved by getUserActiveCartSession identify
                // the user and the cart being ordered.
                params.put("mobile_session", mUser.getLoginToken());
                params.put("session", mUser.getActiveCartSession());
                params.put("mobile_platform", "Android");

                //TAB PENGIRIMAN: CABANG / ALAMAT
                params.put("postal_code", postalCodeFinal);
                // For pickup these carry the dash placeholders and the fixed province id set
                // above.
                params.put("address", addressFinal);
                params.put("city", cityFinal);
                params.put("province", provinceFinal);

                //TOTAL PEMBELIAN BERIKUT ONGKIR ----------
                params.put("total_price", String.valueOf(mBigGrandTotal));
                // The server receives the grand total, shipping, discount and item subtotal
                // separately, all as decimal strings of the int fields.
                params.put("shipping_price", String.valueOf(mShippingCost));
                params.put("discount", String.valueOf(mDiscount));
                // An empty string when no coupon was accepted.
                params.put("coupon", mPromoCode);
                params.put("subtotal", String.valueOf(mGrandTotalItems));

                //TANDAI APAKAH USER BARU atau TIDAK
                params.put("newUser", "0");

                //NOTE dari user utk pengiriman
                params.put("note", noteFinal);
                // newUser is always sent as 0, and the note may be null when the user left it
                // blank.
                return params;
            }
        };


        // На случай долгого ответа от сервера увеличиваем таймаут
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        // Shown only after validation passed; the listeners above hide it again.
        divLoadingOverlay.setVisibility(View.VISIBLE);
        // Reuses the shared queue, creating it on first use.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.add(request);
    }

    /**
     * Derives the grand total from subtotal, shipping and discount and refreshes all four price
     * labels; it runs after the cart loads, after a branch choice, after a shipping quote and
     * after a coupon is accepted, e.g. 200000 + 15000 - 25000 gives 190000.
     */
    private void recalculate() {
        //BIG TOTAL
        mBigGrandTotal = mGrandTotalItems + mShippingCost - mDiscount;

        // All amounts go through the shared decimal formatter with an Rp. prefix.
        tvSubtotal.setText("Rp. " + Config.getDecimalFormatter().format(mGrandTotalItems));
        tvDiskonPromo.setText("Rp. " + Config.getDecimalFormatter().format(mDiscount));
        tvOngkosKirim.setText("Rp. " + Config.getDecimalFormatter().format(mShippingCost));
        tvTotalHarga01.setText("Rp. " + Config.getDecimalFormatter().format(mBigGrandTotal));

        // Only the second total label bounces each time the totals change.
        Animation bounce;
        bounce = AnimationUtils.loadAnimation(mLocalContext, R.anim.bounce);
        tvTotalHarga02.startAnimation(bounce);
        tvTotalHarga02.setText("Rp. " + Config.getDecimalFormatter().format(mBigGrandTotal));
    }

    //Request Data Keranjang Barang
    private void getCartItems() {
        // Shown for the cart request; the listener hides it before parsing.
        divLoadingOverlay.setVisibility(View.VISIBLE);

        // Expects a JSON array of cart lines, unlike the other endpoints here, which return an
        // object with STATUS.
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // An empty response body leaves the list, the subtotal and the labels untouched.
                divLoadingOverlay.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(response)) {

                    //clear list
                    if (mListData != null) mListData.clear();

                    //INISIALISASI MAIN PROPERTIES
                    mGrandTotalItems = 0;

                    // The subtotal is reset before parsing, and the finally block always
                    // recalculates, so after a JSON failure the labels show whatever was summed up
                    // to the failing item.
                    try {

                        // A body that is not an array throws here and skips all rows.
                        JSONArray jo = new JSONArray(response);

                        // An empty array shows the no-items toast and does not load the profile.
                        if (jo.length() > 0) {
                            for (int i = 0; i < jo.length(); i++) {
                                JSONObject PAYLOAD = jo.optJSONObject(i);

                                //GENERATE LIST (MODEL)
                                CartItemModel model = new CartItemModel();
                                // Missing numeric fields become 0 and missing text fields become
                                // an empty string through the opt getters.
                                model.setId(PAYLOAD.optInt("id"));
                                model.setQty(PAYLOAD.optInt("qty"));
                                model.setPrice(PAYLOAD.optInt("price"));
                                model.setPriceFormatted(PAYLOAD.optString("price_formatted"));
                                model.setName(PAYLOAD.optString("name"));
                                model.setTitle(PAYLOAD.optString("title"));
                                model.setImage(PAYLOAD.optString("image"));
                                model.setIsOtc(PAYLOAD.optInt("is_otc"));
                                // getJSONArray and getString are strict: a missing size_available
                                // or sizes array, or an empty size_available, throws and stops the
                                // loop at this item.
                                model.setSizeAvailable(PAYLOAD.getJSONArray("size_available").getString(0));
                                JSONArray oids = PAYLOAD.getJSONArray("sizes");
                                // Gson maps the sizes array to SizeModel objects; Arrays.asList
                                // wraps them in a fixed-size list.
                                model.setSizes(Arrays.asList(new Gson().fromJson(oids.toString(), SizeModel[].class)));
                                model.setProductSizeId(PAYLOAD.optInt("product_size_id"));

                                //tambahkan ke list
                                mListData.add(model);

                                //-----# CALCULATE TOTAL HARGA Shop items -------------------------------------------
                                int subTotal = PAYLOAD.optInt("price_total");
                                int qty = PAYLOAD.optInt("qty");
                                // The subtotal sums the server's price_total per line rather than
                                // multiplying qty by price, e.g. lines of 50000 and 120000 give
                                // 170000.
                                mGrandTotalItems += subTotal;

                                // Each row is inflated without a parent and then added to
                                // divRincianProduk below.
                                View v = LayoutInflater.from(mLocalContext).inflate(R.layout.list_row_rincian_belanja_checkout, null);
                                TextView tvNama = v.findViewById(R.id.tvNama);
                                tvNama.setText("" + PAYLOAD.optString("title"));
                                TextView tvHarga = v.findViewById(R.id.tvHarga);
                                tvHarga.setText("" + PAYLOAD.optString("price_total_formatted"));

                                TextView tvDosis = v.findViewById(R.id.tvDosis);
                                // The size name is shown inside a fixed caption around it.
                                tvDosis.setText("Ukuran " + PAYLOAD.optString("name") + " dosis");

                                TextView tvQtyXPrice = v.findViewById(R.id.tvQtyXPrice);
                                // Shows quantity times the formatted unit price, e.g. 2 x the
                                // price_formatted text.
                                tvQtyXPrice.setText(PAYLOAD.optInt("qty") + " x " + PAYLOAD.optString("price_formatted"));

                                //add to linear layout
                                divRincianProduk.addView(v);
                            }

                            //--# Setelah semua data produk user, ambil profil user
                            if(mListData.size() > 0) {
                                // The profile request starts only after the cart items have been
                                // parsed.
                                getProfileDetails();
                            }
                            else {
                                Toast.makeText(mLocalContext, "Maaf, tidak ada data keranjang belanja", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Shown when the server returns an empty array.
                            Toast.makeText(mLocalContext, "Tidak ada data barang yang dibeli", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException jsone) {
                        // Parsing errors are only printed here; the recalculation in the finally
                        // block still runs.
                        jsone.printStackTrace();
                    } finally {
                        //RECALCULATE prices
                        recalculate();
                    }

                }
            }
        };

            //-----# ERROR LISTENER -------------------------------------------------------------------------------
            Response.ErrorListener errListener = new Response.ErrorListener() {
                // Same error-type mapping as in createOrder: NoConnectionError is checked before
                // its parent NetworkError.
                @Override
                public void onErrorResponse(VolleyError error) {

                    divLoadingOverlay.setVisibility(View.GONE);

                    String errMsg = "";
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        errMsg = "TimeoutError || NoConnectionError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof AuthFailureError) {
                        errMsg = "AuthFailureError";

                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof ServerError) {
                        errMsg = "ServerError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof NetworkError) {
                        errMsg = "NetworkError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof ParseError) {
                        errMsg = "ParseError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    }
                }
            };

            // Uses the v1 cart endpoint with the login token and the cart session in the path, so
            // it relies on getUserActiveCartSession having stored the session first.
            String url = "https://soldatix.com/api/v1/estetika/product/cart/1/" + mUser.getLoginToken() + "/" + mUser.getActiveCartSession();
            StringRequest request = new StringRequest(Request.Method.GET, url, listener, errListener) {
            };

            // На случай долгого ответа от сервера увеличиваем таймаут
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

            // Creates a separate queue for this request instead of the shared mRequestQueue.
            Volley.newRequestQueue(mLocalContext).add(request);
        }

        //-----# BOTTOM SHEET
        private void showBottomSheet (View view){
            // Shows the single sheet built in onViewCreated on the activity's fragment manager.
            bottomsheet.show(mMainActivity.getSupportFragmentManager(), bottomsheet.getTag());
        }


        //Request detail profil user yang login, lalu simpan ke SharedPreferences
        private void getProfileDetails () {
            // Same logged-in guard as the session request.
            if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) return;

            // Shown for the profile request only; the cart request's listener has already hidden
            // it.
            divLoadingOverlay.setVisibility(View.VISIBLE);

            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Copies the profile fields into mUser and persists it; nothing on this screen
                    // is redrawn from them.
                    divLoadingOverlay.setVisibility(View.GONE);

                    try {
                        // Missing text fields become empty strings and missing ids become 0
                        // through the opt getters.
                        JSONObject profil = new JSONObject(response);
                        mUser.setGender(profil.optString("gender"));
                        mUser.setPhone(profil.optString("phone"));
                        mUser.setCityId(profil.optInt("city_id"));
                        mUser.setProvinceId(profil.optInt("province_id"));
                        mUser.setPostalCode(profil.optString("postal_code"));
                        mUser.setAddress(profil.optString("address"));
                        mUser.setBirthDate(profil.optString("dob"));
                        mUser.setBirthDateDisplay(profil.optString("dob_info"));

                        mUser.setUserName(profil.optString("full_name"));
                        mUser.setUserEmail(profil.optString("email"));
                        String myProfilePic = profil.optString("picture");
                        // A picture value without http is treated as a relative path and prefixed
                        // with the site root, e.g. uploads/a.jpg becomes the root followed by
                        // uploads/a.jpg.
                        if (!myProfilePic.contains("http"))
                            myProfilePic = "https://soldatix.com/" + myProfilePic;
                        mUser.setUserAvatar(myProfilePic);

                        // Overwrites the stored user, keeping the cart session set earlier because
                        // it is the same mUser object.
                        mMainActivity.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).edit().putString("USER", new Gson().toJson(mUser)).commit();
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        // A non-JSON profile response only shows a processing-error toast.
                        Toast.makeText(mLocalContext, "Terjadi kesalahan pemrosesan", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            //-----# ERROR LISTENER -------------------------------------------------------------------------------
            Response.ErrorListener errListener = new Response.ErrorListener() {
                // Profile failures do not block checkout; they only hide the overlay and show a
                // toast.
                @Override
                public void onErrorResponse(VolleyError error) {
                    divLoadingOverlay.setVisibility(View.GONE);

                    Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                }
            };

            // Profile data is requested by login token in the path.
            String url = "https://soldatix.com/api/v1/estetika/profile/" + mUser.getLoginToken();

            StringRequest request = new StringRequest(Request.Method.GET, url, listener, errListener);
            // На случай долгого ответа от сервера увеличиваем таймаут
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
            // Reuses or lazily creates the shared queue.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mLocalContext);
            }
            mRequestQueue.add(request);
        }

        /**
         * Replaces whatever is in R.id.container, so each tab switch discards the previous tab
         * fragment; only the data its listener has already reported survives, in the delivery
         * maps.
         */
        private void toFragment (Fragment targetFragment){
            mMainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, targetFragment).commit();
        }

        /**
         * Branch pickup has no shipping cost, so it zeroes mShippingCost before recalculating,
         * then bounces the shipping label.
         */
        @Override
        public void onSelectedBranch (HashMap < String, String > data) {
            this.mAmbilCabangData = data;
            mShippingCost = 0;
            recalculate();
            tvOngkosKirim.startAnimation(AnimationUtils.loadAnimation(mLocalContext, R.anim.bounce));
            tvOngkosKirim.setText("Rp. " + Config.getDecimalFormatter().format(mShippingCost));
        }

        /**
         * Only stores the address; the shipping cost arrives separately through
         * onShippingPriceCalculated.
         */
        @Override
        public void onSetDeliveryAddress (HashMap < String, String > data) {
            this.mKirimAlamatData = data;
        }

        /**
         * Receives a shipping quote from the address tab and folds it into the totals, e.g. 18000
         * raises a 100000 subtotal to 118000 with no discount.
         */
        @Override
        public void onShippingPriceCalculated ( int shippingPrice){
            mShippingCost = shippingPrice;
            recalculate();
            tvOngkosKirim.startAnimation(AnimationUtils.loadAnimation(mLocalContext, R.anim.bounce));
            tvOngkosKirim.setText("Rp. " + Config.getDecimalFormatter().format(mShippingCost));
        }

        //-----# TAB PENGIRIMAN
        @Override
        public void onTabSelected (TabLayout.Tab tab){
            // Sets the delivery mode first, so createOrder reads the matching map, then loads a
            // fresh tab fragment; the other map keeps its old data but is ignored.
            if (tab.getPosition() == 0) {
                mSelectedDelivery = "CABANG";
                toFragment(CheckoutTabCabangV2Fragment.newInstance(this));
            } else {
                mSelectedDelivery = "ALAMAT";
                toFragment(CheckoutTabAlamatV2Fragment.newInstance(this));
            }
        }

        /**
         * Reselecting or leaving a tab needs no action; all work happens on selection.
         */
        @Override
        public void onTabUnselected (TabLayout.Tab tab){

        }

        /**
         * Tapping the current tab again does not reload its fragment.
         */
        @Override
        public void onTabReselected (TabLayout.Tab tab){

        }

        //-----# CHECKOUT PROMO BOTTOMSHEET ---------------------------------
        @Override
        public void onLihatSemuaClicked () {
            // The sheet's view-all action only closes the sheet here.
            bottomsheet.dismiss();
        }

        /**
         * Validates a coupon with the server; on success it locks the promo row, stores the code,
         * sets mDiscount from PAYLOAD and recalculates, and on failure it shows the server's
         * message.
         */
        @Override
        public void onPromoSubmitted (final String promoTxt){
            // The sheet is dismissed first, even when the code turns out to be blank and no
            // request is sent.
            bottomsheet.dismiss();

            //-----# STC-PROCESSOR
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The promo request uses the activity's overlay rather than divLoadingOverlay.
                    mMainActivity.setOverlayVisibility(false);

                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject resultResponse = new JSONObject(response);

                            String status = resultResponse.optString("STATUS");
                            String message = resultResponse.optString("MESSAGE");
                            // STATUS decides success; MESSAGE is shown in both cases.
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                tvPromoTitle.setText(Html.fromHtml("Promo <b>" + promoTxt + "</b>"));
                                // Removing the click listener stops the sheet from opening again,
                                // allowing one accepted coupon per visit.
                                divPromo.setOnClickListener(null);
                                tvPromoCaption.setText(Html.fromHtml("Promo <b>" + promoTxt + "</b> telah dipasang"));
                                ivPromoCaption.setVisibility(View.GONE);

                                // Stores the text exactly as typed, while the request URL used an
                                // upper-cased form with spaces removed.
                                mPromoCode = promoTxt;

                                Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
                                JSONObject data = resultResponse.optJSONObject("PAYLOAD");
                                // The discount is taken as an absolute amount from PAYLOAD and
                                // applied in recalculate.
                                mDiscount = data.optInt("discount");

                                Animation bounce = AnimationUtils.loadAnimation(mLocalContext, R.anim.bounce);
                                tvDiskonPromo.startAnimation(bounce);
                                tvDiskonPromo.setText("Rp. " + Config.getDecimalFormatter().format(mDiscount));

                                //RECALCULATE SEMUA HARGA
                                recalculate();
                            } else {
                                // A rejected coupon changes no state; the row stays tappable for
                                // another try.
                                Toast.makeText(mLocalContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException jsone) {
                            jsone.printStackTrace();
                            // A non-JSON coupon response leaves the discount unchanged.
                            Toast.makeText(mLocalContext, "Kode promo tidak bisa digunakan karena kendala internal", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };

            //-----# ERROR LISTENER -------------------------------------------------------------------------------
            Response.ErrorListener errListener = new Response.ErrorListener() {
                // Same error mapping as the other requests, but it hides the activity overlay.
                @Override
                public void onErrorResponse(VolleyError error) {
                    mMainActivity.setOverlayVisibility(false);

                    String errMsg = "";
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        errMsg = "TimeoutError || NoConnectionError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof AuthFailureError) {
                        errMsg = "AuthFailureError";

                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof ServerError) {
                        errMsg = "ServerError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof NetworkError) {
                        errMsg = "NetworkError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    } else if (error instanceof ParseError) {
                        errMsg = "ParseError";
                        Toast.makeText(mLocalContext, errMsg, Toast.LENGTH_LONG).show();
                    }
                }
            };

            // A blank or whitespace-only code sends no request.
            if (TextUtils.isEmpty(promoTxt.trim()) || promoTxt.trim().equalsIgnoreCase("")) {
                return;
            }

            //-----# REQUEST
            String url = "https://soldatix.com/api/v2/estetika/promos/coupons/" + promoTxt.toUpperCase().replace(" ", "").trim()+"?subtotal="+ mGrandTotalItems+"&platform=android&mobileSession="+ mUser.getLoginToken();
            // The coupon code is upper-cased with spaces removed, e.g. "hemat 10" becomes HEMAT10,
            // and the current item subtotal is sent with it as a query value.
            StringRequest request = new StringRequest(Request.Method.GET, url, listener, errListener) {
            };

            // На случай долгого ответа от сервера увеличиваем таймаут
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

            //hide keyboard
            Config.hideKeyboard(mMainActivity);
            // The keyboard is hidden and the overlay shown just before the request is queued; both
            // listeners turn the overlay off.
            mMainActivity.setOverlayVisibility(true);
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mLocalContext);
            }
            // Reuses or lazily creates the shared queue.
            mRequestQueue.add(request);
        }

        /**
         * Reads the stored user JSON from shared preferences; Gson returns null for the empty
         * default, which the callers treat as logged out. It needs mMainActivity, so it works only
         * after onCreate has set it.
         */
        private UserModel getLoginUser () {
            //validasi user login
            SharedPreferences jsonPref = mMainActivity.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE);
            String userJson = jsonPref.getString("USER", "");
            return new Gson().fromJson(userJson, UserModel.class);
        }
    }
