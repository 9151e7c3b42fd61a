/*
 * Shows a bottom sheet that checks the logged-in user's token balance for one consultation type,
 * and shows the continue button only when that balance is positive. The type and the continue
 * listener arrive only through the constructor. onViewCreated dismisses the sheet if the type is
 * missing; otherwise it binds the views, loads the user from shared preferences and sets the
 * captions for that type. Each onResume shows a loading overlay and sends a GET request whose path
 * holds the type and the user's login token; the reply fills three balance fields and toggles the
 * button. The request queue is created on the first resume and stopped in onDestroy.
 */
package com.soldatix.affandi.application.consultation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.UserModel;

import org.json.JSONObject;

public class ConsultationPaymentBottomsheetV2Fragment extends BottomSheetDialogFragment {

    private LanjutActionListener    mListener;
    private String                  mConsultationType;
    private FrameLayout             divLoadingOverlay;
    /**
     * Chooses between the staging host and the live host when onResume builds the check URL.
     */
    private final boolean           mDebugMode = false;

    private TextView    tvJmlhToken, tvSisaToken, tvTC, tvTokenDibayar;
    private UserModel mUser;
    private RequestQueue mRequestQueue;


    public interface LanjutActionListener {
        void onClickLanjut();
    }



    /**
     * A sheet recreated by the system has neither listener nor type, and closes at once.
     */
    public ConsultationPaymentBottomsheetV2Fragment() {
        this(null, null);
    }

    /**
     * The listener and type come only through this constructor, so a system re-creation of the
     * fragment, which uses the no-argument path, does not supply them.
     */
    public ConsultationPaymentBottomsheetV2Fragment(LanjutActionListener listener, String consultationType){
        mListener = listener;
        mConsultationType = consultationType;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_consultation_payment, container, false);
    }



    /**
     * A field rather than a local, because the network response listener in onResume shows or
     * hides it.
     */
    private LinearLayout divBtnLanjut;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mConsultationType == null) {
            dismiss();
            return;
        }

        tvJmlhToken = view.findViewById(R.id.tvJmlhToken);
        tvSisaToken = view.findViewById(R.id.tvSisaToken);
        tvTokenDibayar = view.findViewById(R.id.tvTokenDibayar);
        divLoadingOverlay = view.findViewById(R.id.divLoadingOverlay);
        tvTC = view.findViewById(R.id.tvTC);
        // mUser supplies the login token that onResume appends to the request path.
        mUser = getLoginUser();

        divBtnLanjut = view.findViewById(R.id.divBtnLanjut);
        divBtnLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mListener != null ) {
                    mListener.onClickLanjut();
                }
            }

            private void doNothing() {}
        });

        // The match ignores case, so "Photo" and "photo" behave the same. Any other type sets a
        // generic caption and returns early, so the terms text then gets no click handler.
        if (mConsultationType.equalsIgnoreCase("photo")){
            ((TextView) view.findViewById(R.id.tvCaptionBiayaKonsultasi)).setText("Token untuk Photo Consultation");
            tvTC.setText(tvTC.getText() + " Photo Consultation");
        } else if (mConsultationType.equalsIgnoreCase("video")){
            ((TextView) view.findViewById(R.id.tvCaptionBiayaKonsultasi)).setText("Token untuk Video Consultation");
            tvTC.setText(tvTC.getText() + " Video Consultation");
        } else if (mConsultationType.equalsIgnoreCase("chat")){
            ((TextView) view.findViewById(R.id.tvCaptionBiayaKonsultasi)).setText("Token untuk Chat Consultation");
            tvTC.setText(tvTC.getText() + " Live Chat Consultation");
        } else {
            ((TextView) view.findViewById(R.id.tvCaptionBiayaKonsultasi)).setText("Token untuk Konsultasi Online");
            tvTC.setText(tvTC.getText() + " Online Consultation");
            return;
        }

        tvTC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be a MainV2Activity.
                MainV2Activity mainV2Activity = (MainV2Activity) getActivity();
                mainV2Activity.goToFragment("TERMS_CONDITIONS", null);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mConsultationType == null) return;
        // Kept for the toasts, which may run after the sheet is dismissed.
        final Context context = requireContext();
        divLoadingOverlay.setVisibility(View.VISIBLE);

        //STEP 0: Prepare url
        String prefixUrl = ( mDebugMode ) ? "https://staging.app-backend.example/api/v2/estetika/token/consultation/" + mConsultationType + "/check/" : "https://app-backend.example/api/v2/estetika/token/consultation/" + mConsultationType + "/check/";
        // The token is the last path segment, after the type and "/check/".
        String mCheckTokenPath = prefixUrl + mUser.getLoginToken();

        //STEP 1: Prepare response listener
        Response.Listener responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject objResp = new JSONObject(response);
                    // getJSONObject throws if PAYLOAD is absent, which lands in the catch below
                    // and shows the mismatch toast.
                    JSONObject objPayload = objResp.getJSONObject("PAYLOAD");

                    String jmlhToken = objPayload.optString("USER_TOKEN_BALANCE", "-");
                    tvJmlhToken.setText(jmlhToken);

                    // A non-numeric balance, including the "-" default, makes parseInt throw. The
                    // catch then leaves the button visibility unchanged and skips the two later
                    // fields. A balance of "3" shows the button and "0" hides it.
                    if (Integer.parseInt(jmlhToken) > 0){
                        divBtnLanjut.setVisibility(View.VISIBLE);
                    } else {
                        divBtnLanjut.setVisibility(View.GONE);
                    }

                    String sisaToken = objPayload.optString("NEW_TOKEN_BALANCE", "-");
                    tvSisaToken.setText(sisaToken);

                    String tokenDibayar = objPayload.optString("TOKEN_COST_CONSULTATION", "-");
                    tvTokenDibayar.setText(tokenDibayar);
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "Respon tidak sesuai", Toast.LENGTH_LONG).show();
                }
            }
        };

        //STEP 2: Prepare error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                error.printStackTrace();

                Toast.makeText(context, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_LONG).show();
            }
        };

        //STEP 3: Prepare stringReq
        StringRequest stringRequest = new StringRequest(Request.Method.GET, mCheckTokenPath, responseListener, errorListener);

        // Allows 30 seconds per attempt and one retry, with a backoff multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // One request queue serves every resume and stops with the sheet.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatch so queued requests are not processed after the
        // sheet is gone. Clearing the field means a later onResume would build a fresh queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }



    private UserModel getLoginUser() {
        // The session is stored as JSON under the key "USER"; when nothing is stored, the empty
        // default makes Gson return null instead of a user.
        SharedPreferences mPreferences = requireActivity().getSharedPreferences("SoldaTix", Context.MODE_PRIVATE);
        String userSession = mPreferences.getString("USER", "");
        return new Gson().fromJson(userSession, UserModel.class);
    }
}
