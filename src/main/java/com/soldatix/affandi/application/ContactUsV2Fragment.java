/*
 * Presents a four-field contact form, checks the input on the device, and sends it as form
 * parameters in a single Volley POST request, then reports the server's answer with toasts. The
 * fragment only works inside MainV2Activity: onCreate casts the host, and the host is then used to
 * lock portrait orientation, hide the toolbar and bottom navigation, show a loading overlay while
 * a request runs, and go to the home screen after success. A busy flag shared by submitMessage and
 * both Volley listeners stops a second send while one is in flight.
 */
package com.soldatix.affandi.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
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
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsV2Fragment extends LoginAwareFragment {

    private final boolean mDebugMode = false;
    /**
     * True from the moment a request is queued until either listener runs; the validation branches
     * also set it back to false when they reject input.
     */
    private boolean mBusy = false;
    /**
     * Set by casting getActivity() in onCreate, so a host of any other type fails with
     * ClassCastException; onCreateView and every later handler rely on it being non-null.
     */
    private MainV2Activity mMainActivity;
    private EditText etNama, etEmail, etSubjek, etPesan;
    private ProgressDialog mProgressDialog;
    private Context mLocalContext;
    /**
     * Created once per fragment instance in onCreate and reused for every send; submitMessage only
     * builds a new one if this is still null.
     */
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) getActivity();
        mRequestQueue = Volley.newRequestQueue(requireContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The orientation lock is applied to the host activity, so it stays in force after this
        // fragment is popped unless another screen changes it.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_contact_us_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // binding must run before the listeners and requestFocus below, because they read the
        // EditText fields it assigns.
        binding(v);

        v.findViewById(R.id.divBtnKirim).setOnClickListener(view -> {
            submitMessage();
        });
        etNama.requestFocus();
        //toolbar and bottom nav visibility
        mMainActivity.setToolbarVisibilityOnBack(false);
        mMainActivity.setBottomNavigationVisibilityOnBack(false);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

    }

    private void binding(View v) {
        // The back icon and the back label both pop the host's fragment back stack, so either one
        // returns to the previous fragment.
        v.findViewById(R.id.ivBack).setOnClickListener(view -> mMainActivity.getSupportFragmentManager().popBackStack());
        v.findViewById(R.id.tvBack).setOnClickListener(view -> mMainActivity.getSupportFragmentManager().popBackStack());
        etNama = (EditText) v.findViewById(R.id.etNama);
        etEmail = (EditText) v.findViewById(R.id.etEmail);
        etSubjek = (EditText) v.findViewById(R.id.etSubjek);
        etPesan = (EditText) v.findViewById(R.id.etPesan);
    }


    /**
     * Validates the form, then builds and queues the POST. Checks run in a fixed order and the
     * first failure shows its toast and returns: any empty field, then message under 50
     * characters, subject under 8, name under 5, email under 10, then email format. Lengths count
     * the raw text, spaces included; only the format check trims. Example: name "Budi" (4
     * characters) with a valid message and subject stops at the name rule.
     */
    private void submitMessage() {

        // Length and format checks only run once every field is filled
        if ((TextUtils.isEmpty(etNama.getText().toString()) || etNama.getText().toString().equalsIgnoreCase("")
                || TextUtils.isEmpty(etEmail.getText().toString()) || etEmail.getText().toString().equalsIgnoreCase("")
                || TextUtils.isEmpty(etSubjek.getText().toString()) || etSubjek.getText().toString().equalsIgnoreCase("")
                || TextUtils.isEmpty(etPesan.getText().toString()) || etPesan.getText().toString().equalsIgnoreCase(""))) {
            Toast.makeText(getActivity(), "Semua kolom harus diisi", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (etPesan.getText().toString().length() < 50) {
                Toast.makeText(getActivity(), "Pesan harus diisi minimal 50 karakter", Toast.LENGTH_SHORT).show();
                mBusy = false;
                return;
            }
            //subject
            if (etSubjek.getText().toString().length() < 8) {
                Toast.makeText(getActivity(), "Perihal harus diisi minimal 8 karakter", Toast.LENGTH_SHORT).show();
                mBusy = false;
                return;
            }
            //name
            if (etNama.getText().toString().length() < 5) {
                Toast.makeText(getActivity(), "Nama harus diisi minimal 5 karakter", Toast.LENGTH_SHORT).show();
                mBusy = false;
                return;
            }
            //email
            if (etEmail.getText().toString().length() < 10) {
                Toast.makeText(getActivity(), "Email harus diisi minimal 10 karakter", Toast.LENGTH_SHORT).show();
                mBusy = false;
                return;
            }
            //Check email format
            if (!Config.checkEmailFormat(etEmail.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Isikan email dengan format yang benar", Toast.LENGTH_SHORT).show();
                mBusy = false;
                return;
            }

        }
        // The busy check comes after validation, so a tap during an in-flight request still runs
        // every check and only then stops here with the wait toast.
        if (mBusy) {
            Toast.makeText(getActivity(), "Tunggu proses sebelumnya selesai", Toast.LENGTH_SHORT).show();
            return;
        } else
            mBusy = true;

        String url = "https://portal.skincare.example/api/v1/app/contact-us?token=YOUR_API_TOKEN";

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                // Both listeners reset the overlay and the busy flag before the getActivity()
                // check, so sending works again even if the fragment was detached when the answer
                // arrived.
                mMainActivity.setOverlayVisibility(false);
                mBusy = false;
                if (getActivity() == null)
                    return;

                try {
                    JSONObject object = new JSONObject(res);
                    // Expects a top-level data object. Status 1 means sent; any other value,
                    // including a missing key (optInt gives 0), takes the failure toast. A missing
                    // data object throws JSONException, which is only printed, so the user sees no
                    // toast.
                    int status = object.getJSONObject("data").optInt("contact_us_status");
                    object.optJSONObject("data").optString("message");
                    if (status == 1) {
                        //Sukses kirim kontak
                        Toast.makeText(getActivity(), "Pesan Anda telah dikirim. Terima kasih.", Toast.LENGTH_LONG).show();
                        ((MainV2Activity) getActivity()).goToFragment("HOME", null);
                    } else {
                        //Gagal kirim kontak
                        Toast.makeText(getActivity(), "Maaf, proses pengiriman pesan gagal. Silahkan coba kembali.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void doNothing() {
            }


        };


        // Maps Volley error types to short toasts naming the type. Timeout and no-connection are
        // tested first; NoConnectionError is a subclass of NetworkError in Volley, so reversing
        // the order would report it as NetworkError. A plain VolleyError matching none of these
        // shows nothing.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                mMainActivity.setOverlayVisibility(false);
                mBusy = false;
                if (getActivity() == null)
                    return;

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                }

            }

            private void doNothing() {
            }


        };


        // getParams is called when Volley builds the request body, so the four field values are
        // read at that point rather than at the moment of the tap.
        StringRequest request = new StringRequest(Request.Method.POST, url, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", etNama.getText().toString());
                map.put("email", etEmail.getText().toString());
                map.put("subject", etSubjek.getText().toString());
                map.put("message", etPesan.getText().toString());
                return map;
            }
        };
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getActivity());

        mRequestQueue.add(request);
        // The overlay is shown after queueing; both listeners hide it again.
        mMainActivity.setOverlayVisibility(true);
    }

}
