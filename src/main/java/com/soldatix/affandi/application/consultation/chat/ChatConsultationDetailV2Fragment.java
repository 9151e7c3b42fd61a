/*
 * Shows the details of one chat consultation: its date, a prescription status badge, a link that
 * reopens the conversation, and the prescribed items with a buy button. onCreate reads the chat
 * request id from the "CR_ID" argument into mChatRequestId, which both network calls put in their
 * URLs, and onViewCreated reads the other display values from the same arguments. When the status
 * is neither "resep expired" nor "menunggu resep" and a prescription id other than "0" is present,
 * the view loads the items with getResep and shows a button that calls beliResep, which adds the
 * prescription to the cart and posts "UPDATE_CART_1" on the EventBus. Both calls are Volley GET
 * requests whose callbacks update views passed in from onViewCreated.
 */
package com.soldatix.affandi.application.consultation.chat;

import android.content.Context;
import android.content.Intent;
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
import com.android.volley.RetryPolicy;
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

// implementasi ChatConsultationDetail (V2)
public class ChatConsultationDetailV2Fragment extends LoginAwareFragment {

    /**
     * Set in onCreate by casting getActivity(), so the host must be a MainV2Activity or the cast
     * throws ClassCastException. Navigation, the overlay, toasts, inflation, Glide and the Volley
     * context all go through this field.
     */
    private MainV2Activity mMainActivity;

    private final String CLASS_TAG = "[ChatConsultationDetailV2Fragment] ";
    private final boolean mDebugMode = false;

    /**
     * Stays empty when there are no arguments. If the bundle lacks "CR_ID", getString returns null
     * and the request URLs then contain the text "null" in this position.
     */
    private String mChatRequestId = "";

    public ChatConsultationDetailV2Fragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) getActivity();

        // With no arguments, the fragment pops itself off the back stack. onCreateView and
        // onViewCreated may still run before the pop takes effect; onViewCreated then stops before
        // the bundle lookups.
        if (getArguments() == null) {
            Toast.makeText(getActivity(), "Harap pilih riwayat konsultasi chat", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }else{
            mChatRequestId = getArguments().getString("CR_ID");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Portrait is requested every time the view is created.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View v = inflater.inflate(R.layout.fragment_consultation_chat_v2_detail, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The bottom navigation and toolbar are hidden so the layout's own back controls are the
        // way out.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        // The back arrow and the back label both pop the back stack.
        v.findViewById(R.id.ivBack).setOnClickListener((view) -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        v.findViewById(R.id.tvBack).setOnClickListener((view) -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        Bundle bundle = getArguments();
        // The back listeners above are attached first, so they still work when the fragment has no
        // arguments.
        if (bundle == null) return;

        LinearLayout divChatConversation = v.findViewById(R.id.divChatConversation);
        divChatConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the conversation in ChatV2Activity with the "CR_ID" argument and
                // IS_EXPIRED set to true.
                Intent intent = new Intent(mMainActivity, ChatV2Activity.class);
                intent.putExtra("CHAT_REQUEST_ID", bundle.getString("CR_ID"));
                intent.putExtra("IS_EXPIRED", true);
                mMainActivity.startActivity(intent);
            }
        });

        String tanggalKonsultasi = bundle.getString("CR_REQUEST_CONFIRMED_DATE");
        TextView tvTglKonsultasi = v.findViewById(R.id.tvTglKonsultasi);
        // The empty-string concatenation turns a missing argument into the visible text "null"
        // rather than throwing.
        tvTglKonsultasi.setText(""+tanggalKonsultasi);

        String statusResep = bundle.getString("statusInfo");
        TextView tvStatusResep = v.findViewById(R.id.tvStatusResep);
        tvStatusResep.setText(""+statusResep);
        LinearLayout divStatusResep = v.findViewById(R.id.divStatusResep);
        // The comparisons ignore case. Any other status, or none, keeps the background defined in
        // the layout.
        if(statusResep != null && statusResep.equalsIgnoreCase("menunggu resep")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_menunggu));
        }else if(statusResep != null && statusResep.equalsIgnoreCase("resep tersedia")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_tersedia));
        }else if(statusResep != null && statusResep.equalsIgnoreCase("konsultasi ditolak")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_ditolak));
        }else if(statusResep != null && statusResep.equalsIgnoreCase("resep expired")){
            divStatusResep.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rectangle_resep_expired));
        }

        String prescriptionId = bundle.getString("CR_PRESCRIPTION_ID");

        LinearLayout divBeliResep = v.findViewById(R.id.divBeliResep);
        // The buy button starts hidden with no listener and is enabled only in the prescription
        // branch below.
        divBeliResep.setVisibility(View.GONE);
        divBeliResep.setOnClickListener(null);

        LinearLayout divResepContainer = v.findViewById(R.id.divResepContainer);

        TextView tvResepTdkTersedia = v.findViewById(R.id.tvResepTdkTersedia);
        TextView tvCatatanDokter = v.findViewById(R.id.tvCatatanDokter);

        // A missing "statusInfo" argument matches neither status here and goes to the
        // prescription check below.
        if("resep expired".equalsIgnoreCase(statusResep) || "menunggu resep".equalsIgnoreCase(statusResep)){
            tvResepTdkTersedia.setVisibility(View.VISIBLE);

            // Both branches show the uppercased status and hide the doctor's note. statusResep is
            // non-null here because the literal-first check above only matches a real string.
            if(statusResep.equalsIgnoreCase("resep expired")){
                tvResepTdkTersedia.setText(""+statusResep.toUpperCase());
                tvCatatanDokter.setVisibility(View.GONE);
                tvCatatanDokter.setText(""+statusResep.toUpperCase());
            }else{
                tvResepTdkTersedia.setText(""+statusResep.toUpperCase());
                tvCatatanDokter.setVisibility(View.GONE);
                tvCatatanDokter.setText(""+statusResep.toUpperCase());
            }

        }else{
            // Both null and "0" count as no prescription. In that case the prescription views keep
            // their layout defaults and the buy button stays hidden.
            if(prescriptionId != null && !prescriptionId.equalsIgnoreCase("0")){
                tvResepTdkTersedia.setVisibility(View.GONE);
                tvCatatanDokter.setVisibility(View.VISIBLE);

                // getResep runs asynchronously, so the buy button below appears before the items
                // have loaded.
                getResep(v, tvResepTdkTersedia, tvCatatanDokter);

                divBeliResep.setVisibility(View.VISIBLE);
                divBeliResep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        beliResep(divBeliResep);
                    }
                });
            }
        }


    }

    private void getResep(View view, TextView tvResepTdkTersedia, TextView tvCatatanDokter){
        // The path carries the login token from mUser, the chat request id and a trailing "chat"
        // segment.
        String URI = "https://backend.example/api/v2/app/consultations/prescription/list/"+ mUser.getLoginToken() +"/" + mChatRequestId + "/chat";
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject result = new JSONObject(response);

                    String status = result.optString("STATUS");
                    String message = result.optString("MESSAGE");
                    // optString returns an empty string for a missing key, so a response without
                    // STATUS takes the else branch and toasts MESSAGE, which may itself be empty.
                    if (status.equalsIgnoreCase("SUCCESS")) {

                        JSONArray eArray = result.optJSONArray("PAYLOAD");
                        // optJSONArray gives null when PAYLOAD is missing or is not an array, and
                        // both cases are treated like an empty list.
                        if(eArray == null || eArray.length() == 0){
                            tvResepTdkTersedia.setVisibility(View.VISIBLE);

                            // The toasts use the activity field, so they do not depend on the
                            // fragment still being attached when the response arrives.
                            Toast.makeText(mMainActivity, "Resep belum tersedia", Toast.LENGTH_SHORT).show();

                        }else{
                            tvResepTdkTersedia.setVisibility(View.GONE);

                            LinearLayout divResepContainer = view.findViewById(R.id.divResepContainer);
                            // Clears the container before adding rows, so the items appear only
                            // once.
                            divResepContainer.removeAllViews();
                            for (int i = 0; i < eArray.length(); i++) {
                                JSONObject itemJOb = eArray.optJSONObject(i);

                                LayoutInflater vi = (LayoutInflater) mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                // Inflating with a null parent means the row's root layout
                                // parameters are not resolved against the container.
                                View convertView = vi.inflate(R.layout.list_row_resep_obat, null);

                                TextView tvProdukName = convertView.findViewById(R.id.tvProdukName);
                                tvProdukName.setText(itemJOb.optString("title"));

                                // A missing product_size_id defaults to 1, which gives the
                                // full-dose prefix. Any other value gives the half-dose prefix;
                                // for example, size 2 with amount 3 shows "1/2 dosis x 3".
                                int sizeID = itemJOb.optInt("product_size_id", 1);

                                String dosisPrefix = "1 dosis x ";
                                if(sizeID == 1){
                                    dosisPrefix = "1 dosis x ";
                                }else{
                                    dosisPrefix = "1/2 dosis x ";
                                }
                                TextView tvProdukDosis = convertView.findViewById(R.id.tvProdukDosis);
                                // optInt returns 0 when "amount" is missing.
                                tvProdukDosis.setText(dosisPrefix + itemJOb.optInt("amount") );


                                TextView tvProdukTotal = convertView.findViewById(R.id.tvProdukTotal);
                                tvProdukTotal.setText("Rp. " + itemJOb.optString("price_total_formatted"));

                                ImageView ivProduk = convertView.findViewById(R.id.ivProduk);
                                Glide.with(mMainActivity)
                                        .load(Config.resolveImageUrl(itemJOb.optString("image_thumbnail")))
                                        .into(ivProduk);

                                divResepContainer.addView(convertView);

                                // Each pass overwrites the note, so the doctor's note shown is
                                // that of the last item in PAYLOAD.
                                tvCatatanDokter.setText(itemJOb.optString("prescription_note"));
                            }

                        }


                    } else {
                        Toast.makeText(mMainActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mMainActivity, "Terjadi kesalahan dalam pemrosesan data", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URI, listener, errorListener);
        // The initial timeout is 30000 ms, and Volley's default retry count and backoff multiplier
        // apply on top of it.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Each call builds a new request queue on the application context.
        RequestQueue requestQueue = Volley.newRequestQueue(mMainActivity.getApplicationContext());
        requestQueue.add(stringRequest);
    }

    private void beliResep(LinearLayout divBeliResep){
        // The overlay stays up until the success or error callback hides it.
        mMainActivity.setOverlayVisibility(true);
        // Besides the login token and chat request id, the path includes the active cart session
        // from mUser, which the prescription is bought into.
        String URI = "https://backend.example/api/v2/app/consultations/prescription/buy/" + mUser.getLoginToken() + "/" + mUser.getActiveCartSession()  +"/" + mChatRequestId + "/chat";
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mMainActivity.setOverlayVisibility(false);
                try {
                    JSONObject result = new JSONObject(response);

                    // getString throws JSONException when STATUS or MESSAGE is missing. The catch
                    // below then shows "Respon tidak sesuai", and the button keeps its current
                    // visibility.
                    String status = result.getString("STATUS");
                    String message = result.getString("MESSAGE");

                    // The server message is shown for every status before it is checked.
                    Toast.makeText(mMainActivity, message, Toast.LENGTH_LONG).show();

                    if ( status.trim().equalsIgnoreCase("SUCCESS") ) {
                        JSONObject payloadObj = result.optJSONObject("PAYLOAD");
                        Toast.makeText(mMainActivity, message, Toast.LENGTH_SHORT).show();

                        // Hiding the button after a successful purchase stops a second purchase
                        // from this view.
                        divBeliResep.setVisibility(View.GONE);

                        // Tells any subscriber on the default EventBus that the cart has changed.
                        EventBusMessageEvent em = new EventBusMessageEvent("UPDATE_CART_1");
                        EventBus.getDefault().post(em);

                    } else {
                        // On a non-success status the button stays visible so the purchase can be
                        // tried again.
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
                mMainActivity.setOverlayVisibility(false);
                // A network or server error also leaves the button visible for another attempt.
                divBeliResep.setVisibility(View.VISIBLE);
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URI, listener, errorListener);
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = Volley.newRequestQueue(mMainActivity.getApplicationContext());
        requestQueue.add(stringRequest);
    }


}
