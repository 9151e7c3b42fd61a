/*
 * Shows one photo consultation using values passed in the fragment's argument bundle. Coded
 * answers (skin type, yes/no flags, menstrual cycle, pregnancy status) are turned into Indonesian
 * labels, and up to four face photos load with tap-to-zoom. The status text picks a coloured
 * background and decides whether the prescription section appears. When a positive prescription id
 * is present and the status is neither expired nor waiting, a GET request fills a list of
 * prescribed products. A buy button then sends a second GET that adds the prescription to the cart
 * and posts a cart-update event. onCreate must run first, because it stores the activity and
 * consultation id that the view code and both request URLs use.
 */
package com.soldatix.affandi.application.consultation.photo;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
import com.soldatix.affandi.helper.image_zoom.ImageZoomListener;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class PhotoConsultationDetailV2Fragment extends LoginAwareFragment {

    private final String CLASS_TAG = "[PhotoConsultationDetailV2Fragment] ";
    private final boolean mDebugMode = false;

    // Activity reference.
    private MainV2Activity mMainActivity;

    // Argument(s).
    private static final String ARG_CONSULTATION_ID = "ARG_PARAM1";
    /**
     * Consultation id used in both the prescription list URL and the buy URL; it stays 0 when the
     * fragment has no arguments.
     */
    private int mConsultationId;

    public PhotoConsultationDetailV2Fragment() {
        // Required empty public constructor
    }

    /**
     * Only the id is stored here, under ARG_PARAM1. onViewCreated reads many other keys from the
     * same arguments (skin_type, the image keys, statusInfo, prescription_id and more), which this
     * factory does not set.
     */
    public static PhotoConsultationDetailV2Fragment newInstance(int consultationID) {
        PhotoConsultationDetailV2Fragment fragment = new PhotoConsultationDetailV2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CONSULTATION_ID, consultationID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);

        // Get reference to the main activity.
        mMainActivity = (MainV2Activity) getActivity();

        // Without arguments a toast is shown and this fragment is popped, and mConsultationId
        // keeps its default of 0.
        if (getArguments() == null) {
            Toast.makeText(mMainActivity, "Silahkan pilih data konsultasi foto", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
        } else {
            // Get argument(s).
            mConsultationId = getArguments().getInt("id", getArguments().getInt(ARG_CONSULTATION_ID));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Portrait is requested on the activity every time the view is created, not only once.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_consultation_photo_v2_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bottom navigation and toolbar are hidden, so the ivBack/tvBack views below are this
        // screen's way back.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        View ivBack = view.findViewById(R.id.ivBack);
        View tvBack = view.findViewById(R.id.tvBack);

        // Both back controls do the same thing: pop the activity's back stack.
        ivBack.setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        tvBack.setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        Bundle bundle = getArguments();
        // Without arguments only the back buttons are wired and every field keeps its layout
        // default.
        if (bundle == null) {
            return;
        }


        // Consult date.
        String createdDisplay = bundle.getString("created_at_display");
        TextView tvTglKonsultasi = view.findViewById(R.id.tvTglKonsultasi);
        tvTglKonsultasi.setText("" + createdDisplay);

        // Skin Type.
        String skinType = bundle.getString("skin_type", "");
        // Known English skin type codes map to Indonesian labels, matched case-insensitively. Any
        // other value is shown unchanged. A missing key gives an empty label.
        if(skinType.equalsIgnoreCase("normal")){skinType = "Normal";}
        if(skinType.equalsIgnoreCase("dry")){skinType = "Kering";}
        if(skinType.equalsIgnoreCase("oily")){skinType = "Berminyak";}
        if(skinType.equalsIgnoreCase("combination")){skinType = "Kombinasi";}
        TextView tvJenisKulit = view.findViewById(R.id.tvJenisKulit);
        tvJenisKulit.setText("" + skinType);

        // Acne.
        int hasAcne = bundle.getInt("has_acne");
        // Only the value 1 becomes "Ada". 0, a missing key (getInt returns 0) or any other number
        // shows "Tidak". The same rule is repeated for black spots, gastritis and both
        // drug-allergy flags below.
        String viewAcne = "Tidak";
        if (hasAcne == 1) {
            viewAcne = "Ada";
        }

        TextView tvJerawat = view.findViewById(R.id.tvJerawat);
        tvJerawat.setText(viewAcne);

        // Black spot.
        int hasBlackSpots = bundle.getInt("has_black_spots");
        String viewBlackSpots = "Tidak";
        if (hasBlackSpots == 1) {
            viewBlackSpots = "Ada";
        }
        TextView tvFlek = view.findViewById(R.id.tvFlek);
        tvFlek.setText("" + viewBlackSpots);

        // Gastritis
        int gastritis = bundle.getInt("is_gastritis");
        String viewGastritis = "Tidak";
        if (gastritis == 1) {
            viewGastritis = "Ada";
        }
        TextView tvMaag = view.findViewById(R.id.tvMaag);
        tvMaag.setText("" + viewGastritis);

        // Topical allergy
        int isTopicalDrugAllergy = bundle.getInt("is_topical_drug_allergy");
        String viewAlergyObatTopikal = "Tidak";
        if (isTopicalDrugAllergy == 1) {
            viewAlergyObatTopikal = "Ada";
        }
        TextView tvAlergiObatKulit = view.findViewById(R.id.tvAlergiObatKulit);
        tvAlergiObatKulit.setText("" + viewAlergyObatTopikal);

        // Oral allergy
        int isOralDrugAllergy = bundle.getInt("is_oral_drug_allergy");
        String viewAlergiObatOral = "Tidak";
        if (isOralDrugAllergy == 1) {
            viewAlergiObatOral = "Ada";
        }
        TextView tvAlergiObatOral = view.findViewById(R.id.tvAlergiObatOral);
        tvAlergiObatOral.setText("" + viewAlergiObatOral);

        // Menstrual cycle.
        LinearLayout divMenstruasi = view.findViewById(R.id.divMenstrualCycle);
        // The row is made visible first and hidden again below when the value is neither of the
        // two known cycle codes.
        divMenstruasi.setVisibility(View.VISIBLE);

        String menstrualCycle = bundle.getString("menstrual_cycle");
        String viewMenstrualCycle = menstrualCycle;
        // The match is case-insensitive, so "IRREGULAR" shows "Tidak teratur". Any other value
        // hides the row, although its text is still set to the raw value.
        if (menstrualCycle.equalsIgnoreCase("normal")) {
            viewMenstrualCycle = "Teratur";
        }else if(menstrualCycle.equalsIgnoreCase("irregular")) {
            viewMenstrualCycle = "Tidak teratur";
        }else{
            divMenstruasi.setVisibility(View.GONE);
        }

        TextView tvMenstruasi = view.findViewById(R.id.tvMenstruasi);
        tvMenstruasi.setText("" + viewMenstrualCycle);

        // Pregnant status.
        LinearLayout divPregnantStatus = view.findViewById(R.id.divPregnantStatus);
        divPregnantStatus.setVisibility(View.VISIBLE);

        // Gender "L" hides the pregnancy row without reading pregnant_status at all. For anyone
        // else, "pregnant" shows "Ya", "not pregnant" shows the default "Tidak", and any other
        // value hides the row.
        if(mUser.getGender().equalsIgnoreCase("L")){
            divPregnantStatus.setVisibility(View.GONE);
        }else {
            String pregnantStatus = bundle.getString("pregnant_status");
            String viewPregnantStatus = "Tidak";
            if (pregnantStatus.equalsIgnoreCase("pregnant")) {
                viewPregnantStatus = "Ya";
            } else if (pregnantStatus.equalsIgnoreCase("not pregnant")) {
                // Keeps the default "Tidak".
            }else{
                viewPregnantStatus = pregnantStatus;
                divPregnantStatus.setVisibility(View.GONE);
            }

            TextView tvHamil = view.findViewById(R.id.tvHamil);
            tvHamil.setText("" + viewPregnantStatus);
        }

        // Complaint.
        String complaint = bundle.getString("complaint");
        TextView tvKeluhan = view.findViewById(R.id.tvKeluhan);
        tvKeluhan.setText("" + complaint);


        // Photo.
        ImageView ivWajahDepan = view.findViewById(R.id.ivWajahDepan);
        ImageView ivWajahKiri = view.findViewById(R.id.ivWajahKiri);
        ImageView ivWajahKanan = view.findViewById(R.id.ivWajahKanan);
        ImageView ivWajahLain = view.findViewById(R.id.ivWajahLain);


        // Each of the four photos is loaded only when its key holds a non-empty string; otherwise
        // the view and its click behaviour stay as the layout defines them. The value is resolved
        // through Config.resolveImageUrl for loading, a logo placeholder shows while loading, and
        // a fallback drawable shows on failure. The zoom listener is given the unresolved bundle
        // value.
        if (bundle.getString("imageFront") != null && !bundle.getString("imageFront").equalsIgnoreCase("")) {
            Picasso.with(mMainActivity)
                    .load(Config.resolveImageUrl(bundle.getString("imageFront")))
                    .placeholder(R.drawable.rsz_logo_estetika_1b)
                    .error(R.drawable.placeholder)
                    .into(ivWajahDepan);

            ivWajahDepan.setOnClickListener(new ImageZoomListener(mMainActivity, ivWajahDepan, bundle.getString("imageFront"), "Foto Wajah Depan"));
        }
        if (bundle.getString("imageLeft") != null && !bundle.getString("imageLeft").equalsIgnoreCase("")) {
            Picasso.with(mMainActivity)
                    .load(Config.resolveImageUrl(bundle.getString("imageLeft")))
                    .placeholder(R.drawable.rsz_logo_estetika_1b)
                    .error(R.drawable.placeholder)
                    .into(ivWajahKiri);
            ivWajahKiri.setOnClickListener(new ImageZoomListener(mMainActivity, ivWajahKiri, bundle.getString("imageLeft"), "Foto Wajah Sisi Kiri"));
        }
        if (bundle.getString("imageRight") != null && !bundle.getString("imageRight").equalsIgnoreCase("")) {
            Picasso.with(mMainActivity)
                    .load(Config.resolveImageUrl(bundle.getString("imageRight")))
                    .placeholder(R.drawable.rsz_logo_estetika_1b)
                    .error(R.drawable.placeholder)
                    .into(ivWajahKanan);
            ivWajahKanan.setOnClickListener(new ImageZoomListener(mMainActivity, ivWajahKanan, bundle.getString("imageRight"), "Foto Wajah Sisi Kanan"));
        }
        if (bundle.getString("imageOther") != null && !bundle.getString("imageOther").equalsIgnoreCase("")) {
            Picasso.with(mMainActivity)
                    .load(Config.resolveImageUrl(bundle.getString("imageOther")))
                    .placeholder(R.drawable.rsz_logo_estetika_1b)
                    .error(R.drawable.placeholder)
                    .into(ivWajahLain);
            ivWajahLain.setOnClickListener(new ImageZoomListener(mMainActivity, ivWajahLain, bundle.getString("imageOther"), "Foto Keluhan Lain"));
        }


        String statusInfo = bundle.getString("statusInfo");
        TextView tvStatusResep = view.findViewById(R.id.tvStatusResep);
        tvStatusResep.setText("" + statusInfo);

        //status resep color
        LinearLayout divStatusResep = view.findViewById(R.id.divStatusResep);
        // Four status texts, matched case-insensitively, choose the background drawable. A null or
        // unknown status leaves the layout's own background.
        if(statusInfo != null && statusInfo.equalsIgnoreCase("menunggu resep")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_menunggu));
        }else if(statusInfo != null && statusInfo.equalsIgnoreCase("resep tersedia")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_tersedia));
        }else if(statusInfo != null && statusInfo.equalsIgnoreCase("konsultasi ditolak")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_ditolak));
        }else if(statusInfo != null && statusInfo.equalsIgnoreCase("resep expired")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_expired));
        }



        //RESEP OBAT
        int prescription_id = bundle.getInt("prescription_id", 0);

        //start custom resep
        LinearLayout divBeliResep = view.findViewById(R.id.divBeliResep);
        // The buy button and the not-available text start hidden, and the button has no click
        // action. Only the branches below reveal them.
        divBeliResep.setVisibility(View.GONE);
        divBeliResep.setOnClickListener(null);
        TextView tvResepTdkTersedia = view.findViewById(R.id.tvResepTdkTersedia);
        tvResepTdkTersedia.setVisibility(View.GONE);

        TextView tvCatatanDokter = view.findViewById(R.id.tvCatatanDokter);

        // Expired or waiting prescriptions show the upper-cased status in the not-available text
        // and hide the doctor's note. Example: "menunggu resep" shows "MENUNGGU RESEP".
        if(statusInfo != null && (statusInfo.equalsIgnoreCase("resep expired") || statusInfo.equalsIgnoreCase("menunggu resep"))) {
            tvResepTdkTersedia.setVisibility(View.VISIBLE);
           tvResepTdkTersedia.setText("" + statusInfo.toUpperCase());
           //hide catatan dokter
            tvCatatanDokter.setVisibility(View.GONE);
            tvCatatanDokter.setText("" + statusInfo.toUpperCase());
        }else{
            // For any other status, nothing further is shown when prescription_id is 0 or less.
            if (prescription_id > 0) {
                tvResepTdkTersedia.setVisibility(View.GONE);
                tvCatatanDokter.setVisibility(View.VISIBLE);

                // The login token and consultation id are path segments, so this URL changes per
                // user and per consultation.
                String URL_RESEP = "https://clinic.example/api/v2/estetika/consultations/prescription/list/" + mUser.getLoginToken() + "/" + mConsultationId + "/photo";

                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject o = new JSONObject(response);
                            String status = o.optString("STATUS");
                            String message = o.optString("MESSAGE");

                            // optString returns "" for a missing STATUS, which falls through to
                            // the else branch. That branch toasts MESSAGE, which is also "" when
                            // absent.
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                    JSONArray jArrResepList = o.optJSONArray("PAYLOAD");
                                    // A null or empty PAYLOAD reveals the not-available text and
                                    // toasts that no prescription exists yet. The product
                                    // container is left untouched.
                                    if(jArrResepList == null || jArrResepList.length() == 0){
                                        tvResepTdkTersedia.setVisibility(View.VISIBLE);

                                        Toaster.toast("Resep belum tersedia");
                                    } else {
                                        tvResepTdkTersedia.setVisibility(View.GONE);

                                        LinearLayout divResepContainer = view.findViewById(R.id.divResepContainer);
                                        // The container is cleared before rows are added, so rows
                                        // from an earlier response are not doubled.
                                        divResepContainer.removeAllViews();

                                        for (int i = 0; i < jArrResepList.length(); i++) {
                                            JSONObject objResep = jArrResepList.optJSONObject(i);

                                            LayoutInflater inflater = (LayoutInflater) mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View inflatedLayout = inflater.inflate(R.layout.list_row_resep_obat, null);

                                            TextView tvProdukName = inflatedLayout.findViewById(R.id.tvProdukName);
                                            tvProdukName.setText(objResep.optString("title"));
                                            TextView tvProdukDosis = inflatedLayout.findViewById(R.id.tvProdukDosis);
                                            String qty = "1 dosis x ";
                                            // A product_size_id of 1, or a missing value, gives "1
                                            // dosis x ", and any other value gives "1/2 dosis x ".
                                            // Example: size 2 and amount 3 give "1/2 dosis x 3".
                                            int product_size_id = objResep.optInt("product_size_id", 1);
                                            if (product_size_id == 1) {
                                                qty = "1 dosis x ";
                                            } else {
                                                qty = "1/2 dosis x ";
                                            }
                                            tvProdukDosis.setText(qty + objResep.optInt("amount"));

                                            TextView tvProdukTotal = inflatedLayout.findViewById(R.id.tvProdukTotal);
                                            tvProdukTotal.setText("Rp. " + objResep.optString("price_total_formatted"));

                                            final ImageView ivProduk = inflatedLayout.findViewById(R.id.ivProduk);
                                            Glide.with(mMainActivity).load(Config.resolveImageUrl(objResep.optString("image_thumbnail"))).into(ivProduk);

                                            divResepContainer.addView(inflatedLayout);

                                            // The note is overwritten for every item, so the last
                                            // product's prescription_note is the one left showing.
                                            tvCatatanDokter.setText(objResep.optString("prescription_note"));
                                        }
                                    }
                            } else {
                                Toaster.toast(message);
                            }
                        } catch (JSONException e) {
                            // Only a response body that is not a JSON object reaches here; fields
                            // inside are read with opt* methods, which do not throw.
                            Toaster.toast("Respon tidak sesuai");
                            e.printStackTrace();
                        }
                    }
                };

                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                    }
                };

                StringRequest request = new StringRequest(Request.Method.GET, URL_RESEP, listener, errorListener);
                // 30-second initial timeout, with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A new request queue is created for every request rather than shared.
                RequestQueue requestQueue = Volley.newRequestQueue(mMainActivity);
                requestQueue.add(request);

                // The buy button is shown as soon as the list request is queued, before its
                // response arrives.
                divBeliResep.setVisibility(View.VISIBLE);
                divBeliResep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // The overlay stays up until one of the two listeners below hides it.
                        mMainActivity.setOverlayVisibility(true);
                        // The buy URL inserts the user's active cart session between the login
                        // token and the consultation id.
                        String BUY_RESEP = "https://clinic.example/api/v2/estetika/consultations/prescription/buy/" + mUser.getLoginToken() + "/" + mUser.getActiveCartSession() + "/" + mConsultationId + "/photo";

                        Response.Listener<String> buyResepRespListener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // The overlay is hidden before parsing, so a malformed response
                                // still clears it.
                                mMainActivity.setOverlayVisibility(false);
                                try {
                                    JSONObject objHasil = new JSONObject(response);
                                    // Unlike the list response, getString throws JSONException
                                    // when STATUS or MESSAGE is missing, which leads to the
                                    // "Respon tidak sesuai" toast.
                                    String status = objHasil.getString("STATUS");
                                    String message = objHasil.getString("MESSAGE");

                                    // The server message is shown for both success and failure.
                                    Toast.makeText(mMainActivity, message, Toast.LENGTH_LONG).show();
                                    // Success hides the buy button so the same prescription cannot
                                    // be bought again from this view. Any other status keeps it
                                    // visible for another try.
                                    if (status.trim().equalsIgnoreCase("SUCCESS")) {
                                        //SUKSES
                                        divBeliResep.setVisibility(View.GONE);

                                        // Announce the cart update.
                                        EventBusMessageEvent evt = new EventBusMessageEvent("UPDATE_CART_1");
                                        // The message goes to every subscriber registered on the
                                        // default EventBus.
                                        EventBus.getDefault().post(evt);
                                    } else {
                                        divBeliResep.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    Toaster.toast("Respon tidak sesuai");
                                    e.printStackTrace();
                                }
                            }
                        };

                        Response.ErrorListener errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network or server error shows no message here; it only clears
                                // the overlay and leaves the buy button available.
                                mMainActivity.setOverlayVisibility(false);
                                divBeliResep.setVisibility(View.VISIBLE);
                            }
                        };

                        StringRequest buyRequest = new StringRequest(Request.Method.GET, BUY_RESEP, buyResepRespListener, errorListener);
                        buyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        RequestQueue buyQueue = Volley.newRequestQueue(mMainActivity);
                        buyQueue.add(buyRequest);
                    }
                });
            }
        }

        //end custom resep
    }
}
