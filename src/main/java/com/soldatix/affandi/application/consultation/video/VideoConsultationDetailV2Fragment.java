/*
 * Shows one video consultation from values passed in the fragment arguments and, when a
 * prescription exists, loads its items from the server and lets the user add them to the cart.
 * onCreate reads the consultation id. onCreateView locks portrait and inflates the layout.
 * onViewCreated fills date, time and status, applies three visibility flags taken straight from
 * the arguments, then either shows a not-available label or starts the prescription fetch. The
 * fetch and the buy action are separate Volley GET requests whose callbacks update the same views,
 * captured as final locals, and a successful buy posts an EventBus cart-update message.
 */
package com.soldatix.affandi.application.consultation.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.LoginAwareFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * The host activity must be a MainV2Activity, because onCreate casts getActivity() to it and every
 * later step goes through that reference.
 */
public class VideoConsultationDetailV2Fragment extends LoginAwareFragment {

    private final String CLASS_TAG = "[VideoConsultationDetailV2Fragment] ";
    private MainV2Activity mMainActivity;
    /**
     * Context stored in onAttach; the request queues, Glide and the toasts inside the network
     * callbacks use it rather than the activity reference.
     */
    private Context mLocalContext;
    /**
     * Read from the "id" argument; Bundle.getInt returns 0 when the key is absent. It is part of
     * both the prescription list path and the buy path.
     */
    private int mConsultationId;

    public VideoConsultationDetailV2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds when the LoginAwareFragment base
        // runs its own onCreate.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        // Set current activity
        mMainActivity = (MainV2Activity) getActivity();
        // LOAD DATA
        if (getArguments() == null) {
            // With no arguments there is nothing to show, so the fragment toasts and pops itself
            // off the back stack; the return leaves mConsultationId at 0.
            Toast.makeText(getActivity(), "Harap pilih riwayat konsultasi video", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }
        mConsultationId = getArguments().getInt("id");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Portrait is requested each time the view is built, before inflation.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_consultation_video_v2_detail, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set init parameters
        mMainActivity.setBottomNavigationVisibility(false);
        // This screen hides both the toolbar and the bottom navigation, so the back icon and the
        // back label below are its way out; each pops the back stack.
        mMainActivity.setToolbarVisibility(false);

        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        view.findViewById(R.id.tvBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        Bundle b = getArguments();
        // Same null guard as onCreate; with no arguments the layout stays as inflated and no
        // request is made.
        if (b == null) return;
        // Set Tanggal
        String date = b.getString("starts_at_date_display");
        TextView tv = view.findViewById(R.id.tvTglKonsultasi);
        // The + "" turns the value into a String; a missing key gives null from getString, which
        // then prints as the text "null".
        tv.setText(date+"");

        // Set Waktu
        String time = b.getString("starts_at_hour") + " s.d " +b.getString("ends_at_hour");
        // Example: starts_at_hour "09:00" and ends_at_hour "09:30" are shown as "09:00 s.d 09:30".
        tv = view.findViewById(R.id.tvJamKonsultasi);
        tv.setText(time+"");

        // Status Konsultasi
        String status_info = b.getString("status_info");
        tv = view.findViewById(R.id.tvStatusResep);
        tv.setText(status_info+"");

        // Layouting
        int divWaiting = b.getInt("divWaiting");
        // Each divX argument is used directly as a View visibility constant, so the caller must
        // store VISIBLE (0), INVISIBLE (4) or GONE (8); a missing key reads as 0 and leaves that
        // section visible.
        LinearLayout div = view.findViewById(R.id.divWaiting);
        div.setVisibility(divWaiting);

        int divVideoCall = b.getInt("divVideoCall");
        div = view.findViewById(R.id.divVideoCall);
        div.setVisibility(divVideoCall);

        int divCancel = b.getInt("divCancel");
        div = view.findViewById(R.id.divCancel);
        div.setVisibility(divCancel);

        // LAYOUT STATUS KONSULTASI
        div = view.findViewById(R.id.divStatusResep);
        // The status text is matched case-insensitively against four fixed values to pick a
        // background; any other value, or null, keeps the layout's default background.
        if (status_info != null && status_info.equalsIgnoreCase("menunggu resep")) {
            div.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_menunggu));
        } else if (status_info != null && status_info.equalsIgnoreCase("resep tersedia")) {
            div.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_tersedia));
        } else if (status_info != null && status_info.equalsIgnoreCase("konsultasi ditolak")) {
            div.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_ditolak));
        } else if (status_info != null && status_info.equalsIgnoreCase("resep expired")) {
            div.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_expired));
        }

        // EVENT BELI RESEP
        int prescription_id = b.getInt("prescription_id");
        // prescription_id reads as 0 when absent; together with the status check below it decides
        // whether the prescription is fetched at all.
        final LinearLayout divBeliResep = view.findViewById(R.id.divBeliResep);
        // The buy button starts hidden with no listener and is enabled only in the prescription
        // branch below.
        divBeliResep.setVisibility(View.GONE);
        divBeliResep.setOnClickListener(null);
        LinearLayout divResepContainer = view.findViewById(R.id.divResepContainer);
        // EVENT CATATAN DOKTER
        final TextView tvResepTdkTersedia = view.findViewById(R.id.tvResepTdkTersedia);
        final TextView tvCatatanDokter = view.findViewById(R.id.tvCatatanDokter);
        // The waiting and expired statuses take priority over prescription_id: the upper-cased
        // status fills the not-available label and nothing is fetched. When neither matches and
        // prescription_id is 0 or less, both labels keep their layout defaults.
        if (status_info != null && (status_info.equalsIgnoreCase("resep expired") || status_info.equalsIgnoreCase("menunggu resep"))) {
            tvResepTdkTersedia.setVisibility(View.VISIBLE);
            tvResepTdkTersedia.setText(""+ status_info.toUpperCase());
            tvCatatanDokter.setVisibility(View.GONE);
            tvCatatanDokter.setText(""+ status_info.toUpperCase());
        } else if (prescription_id > 0) {
            tvResepTdkTersedia.setVisibility(View.GONE);
            tvCatatanDokter.setVisibility(View.VISIBLE);

            // The list endpoint path carries the user's login token and the consultation id.
            String url = "https://api.clinic.example/api/v2/estetika/consultations/prescription/list/" + mUser.getLoginToken() + "/" + mConsultationId + "/video";
            Response.Listener<String> resepListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        String status = responseObj.optString("STATUS");
                        String message = responseObj.optString("MESSAGE");

                        // A missing STATUS never equals SUCCESS, so such a response falls to the
                        // else branch and toasts MESSAGE.
                        if (status.equalsIgnoreCase("SUCCESS")) {
                            JSONArray arrPayload = responseObj.optJSONArray("PAYLOAD");

                            // An empty or missing PAYLOAD shows the not-available label instead of
                            // rows.
                            if (arrPayload != null && arrPayload.length() > 0) {
                                tvResepTdkTersedia.setVisibility(View.GONE);
                                LinearLayout divResepContainer = view.findViewById(R.id.divResepContainer);
                                // The container is cleared first so a repeated response does not
                                // append duplicate rows; one list_row_resep_obat row is then
                                // inflated per payload item.
                                divResepContainer.removeAllViews();
                                // Each pass also overwrites the doctor's note text, so after the
                                // loop it holds the prescription_note of the last item.
                                for (int x = 0; x < arrPayload.length(); x++) {
                                    JSONObject o = arrPayload.optJSONObject(x);
                                    LayoutInflater mInflater = (LayoutInflater) mMainActivity.getSystemService(mMainActivity.LAYOUT_INFLATER_SERVICE);
                                    View mLinearView = mInflater.inflate(R.layout.list_row_resep_obat, null);
                                    // Produk Name
                                    TextView tvProdukName = mLinearView.findViewById(R.id.tvProdukName);
                                    tvProdukName.setText(o.optString("title"));
                                    // Produk Dosis
                                    TextView tvProdukDosis = mLinearView.findViewById(R.id.tvProdukDosis);
                                    // Add Dosis Text
                                    String qty = null;
                                    // product_size_id defaults to 1 when absent; 1 gives a full
                                    // dose, any other value a half dose. Example: product_size_id
                                    // 2 with amount 3 shows "1/2 dosis x 3".
                                    if (o.optInt("product_size_id", 1) == 1) qty = "1 dosis x ";
                                    else qty = "1/2 dosis x ";
                                    tvProdukDosis.setText(qty + o.optInt("amount"));
                                    // Produk Total
                                    TextView tvProdukTotal = mLinearView.findViewById(R.id.tvProdukTotal);
                                    tvProdukTotal.setText("Rp. " + o.optString("price_total_formatted"));
                                    // Produk Image
                                    ImageView ivProduk = mLinearView.findViewById(R.id.ivProduk);
                                    String thumbnail = o.optString("image_thumbnail");
                                    // The thumbnail path goes through Config.resolveImageUrl
                                    // before Glide loads it, bound to the attach-time context.
                                    Glide.with(mLocalContext)
                                            .load(Config.resolveImageUrl(thumbnail))
                                            .into(ivProduk);

                                    // Add Linear
                                    divResepContainer.addView(mLinearView);
                                    // Set Catatan Dokter/Apoteker
                                    tvCatatanDokter.setText(o.optString("prescription_note"));
                                }
                            } else {
                                tvResepTdkTersedia.setVisibility(View.VISIBLE);
                                Toaster.toast("Resep belum tersedia");
                            }
                        } else {
                            Toaster.toast(message);
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing or binding, including a JSONException from
                        // the constructor, ends here with a generic toast; rows added before the
                        // failure stay in the container.
                        ex.printStackTrace();
                        Toaster.toast("Terjadi kesalahan saat memproses data");
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server failure only toasts; the labels keep the state they had
                    // before the request.
                    Toast.makeText(
                            mLocalContext,
                            "Mohon maaf, terjadi kendala pada jaringan/server.",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            };
            StringRequest req = new StringRequest(
                    Request.Method.GET,
                    url,
                    resepListener,
                    errorListener
            );
            // 30 s timeout, one retry, backoff multiplier 1.0: Volley grows the timeout by 30000 ×
            // 1.0, so the retry waits 60 s.
            req.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            // A new RequestQueue is created for this one request rather than shared.
            Volley.newRequestQueue(mLocalContext).add(req);

            // Resep Tersedia
            divBeliResep.setVisibility(View.VISIBLE);
            // The buy button appears as soon as the list request is queued, not when it succeeds.
            divBeliResep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loading
                    mMainActivity.setOverlayVisibility(true);
                    // Buy prescription into the active cart session
                    String url = "https://api.clinic.example/api/v2/estetika/consultations/prescription/buy/"+mUser.getLoginToken()+"/"+mUser.getActiveCartSession()+"/"+mConsultationId+"/video";
                    // The buy path uses the active cart session read at click time, together with
                    // the login token and consultation id.
                    Response.Listener<String> responseListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The overlay is hidden before parsing, so it clears on every server
                            // response, including malformed ones.
                            mMainActivity.setOverlayVisibility(false);
                            try {
                                JSONObject mainObj = new JSONObject(response);
                                // getString throws JSONException when STATUS or MESSAGE is absent;
                                // the catch turns that into a toast and leaves the button as it
                                // was.
                                String status = mainObj.getString("STATUS");
                                String message = mainObj.getString("MESSAGE");

                                Toast.makeText(mLocalContext, message, Toast.LENGTH_LONG).show();

                                // On SUCCESS the button is hidden and an EventBusMessageEvent
                                // "UPDATE_CART_1" is posted on the default bus for any subscriber.
                                if (status.trim().equalsIgnoreCase("SUCCESS")) {
                                    JSONObject obj = mainObj.optJSONObject("PAYLOAD");
                                    Toast.makeText(mLocalContext, mainObj.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                                    divBeliResep.setVisibility(View.GONE);
                                    // Update Cart in Cart Fragment
                                    EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_1"));
                                } else {
                                    // Any other status keeps the button visible so the purchase
                                    // can be tried again.
                                    divBeliResep.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toaster.toast("Respon tidak sesuai");
                            }
                        }
                    };
                    Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error, both the overlay and the button are
                            // restored.
                            mMainActivity.setOverlayVisibility(false);
                            divBeliResep.setVisibility(View.VISIBLE);
                        }
                    };
                    StringRequest req = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
                    req.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    Volley.newRequestQueue(mLocalContext).add(req);
                }
            });
        }
    }
}
