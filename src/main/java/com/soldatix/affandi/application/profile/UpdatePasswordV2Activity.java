/*
 * Lets a signed-in user change their password: three password fields, each with a tap-to-reveal
 * label, and a save button that checks the input locally before posting it to the server's
 * change-password endpoint through Volley. onCreate binds the views, creates the request queue and
 * wires the listeners. updatePassword stops at the first field that fails a check; otherwise it
 * builds the request, queues it and shows the loading overlay. The response and error listeners
 * hide the overlay again, and a successful reply closes the screen.
 */
package com.soldatix.affandi.application.profile;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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
import com.soldatix.affandi.helper.LoginAwareAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordV2Activity extends LoginAwareAppCompatActivity {

    private final boolean mDebugMode = true;

    //xml
    private FrameLayout loadingOverlay;

    private TextView tvShowPasswordOld;
    private TextView tvShowPasswordNew;
    private TextView tvShowPasswordConfirm;

    private LinearLayout divBtnSimpan;

    private EditText etPasswordOld;
    private EditText etPasswordNew;
    private EditText etConfirmPassword;
    //end xml

    private RequestQueue mRequestQueue = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View rootView = findViewById(android.R.id.content);
        // Pads the content root by the system-bar insets so the layout is not drawn under the
        // status or navigation bars. The listener is attached before setContentView, so it already
        // covers the layout inflated next.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        setContentView(R.layout.activity_update_password);

        binding();

        mRequestQueue = Volley.newRequestQueue(this);

        tvShowPasswordOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is masked while it uses PasswordTransformationMethod. A tap then
                // switches it to plain text and shows the hide label, and the next tap masks it
                // again. Each of the three fields toggles on its own.
                if (etPasswordOld.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPasswordOld.setText("SEMBUNYIKAN");
                    etPasswordOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());;
                } else {
                    tvShowPasswordOld.setText("TAMPILKAN");
                    etPasswordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        tvShowPasswordNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPasswordNew.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPasswordNew.setText("SEMBUNYIKAN");
                    etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());;
                } else {
                    tvShowPasswordNew.setText("TAMPILKAN");
                    etPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        tvShowPasswordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etConfirmPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPasswordConfirm.setText("SEMBUNYIKAN");
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());;
                } else {
                    tvShowPasswordConfirm.setText("TAMPILKAN");
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Saving goes through updatePassword, which receives the tapped view but does not use it.
        divBtnSimpan.setOnClickListener(this::updatePassword);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Must run after setContentView, because findViewById looks the ids up in the inflated layout.
     */
    private void binding(){
        loadingOverlay = findViewById(R.id.loadingOverlay);
        divBtnSimpan = findViewById(R.id.divBtnSimpan);

        etPasswordOld = findViewById(R.id.etPasswordOld);
        etPasswordNew = findViewById(R.id.etPasswordNew);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        tvShowPasswordOld = findViewById(R.id.tvShowPasswordOld);
        tvShowPasswordNew = findViewById(R.id.tvShowPasswordNew);
        tvShowPasswordConfirm = findViewById(R.id.tvShowPasswordConfirm);
    }

    /**
     * Fields are checked in screen order, and only the first failure gets an error and focus. The
     * length checks look at the raw text, while the match check trims both values. For example, a
     * new password of "abc" and a confirmation of "abc " pass.
     */
    private void updatePassword(View v){
        if (etPasswordOld.getText().length() == 0){
            etPasswordOld.setError("Harap isikan password lama");
            etPasswordOld.requestFocus();
            return;
        } else if (etPasswordNew.getText().length() == 0){
            etPasswordNew.setError("Harap isikan password baru/pengganti");
            etPasswordNew.requestFocus();
            return;
        } else if (etConfirmPassword.getText().length() == 0){
            etConfirmPassword.setError("Harap isikan konfirmasi password baru/pengganti");
            etConfirmPassword.requestFocus();
            return;
        } else if (!etConfirmPassword.getText().toString().trim().equals(etPasswordNew.getText().toString().trim())){
            etConfirmPassword.setError("Harap samakan konfirmasi password dengan password baru/pengganti");
            etConfirmPassword.requestFocus();
            return;
        }

        //conf for Volley Request
        Response.Listener<String> responseListener = response -> {
            // Hiding the overlay first clears it on every path, including the JSONException catch.
            loadingOverlay.setVisibility(View.GONE);
            try {
                Log.d("HBB", "[updatePassword] onResponse :\n" + response);

                JSONObject jsonObject = new JSONObject(response);
                // STATUS is trimmed and compared without regard to case, so " success" counts as
                // success. A reply missing STATUS or MESSAGE throws JSONException and ends in the
                // catch below.
                if (jsonObject.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {
                    Toast.makeText(UpdatePasswordV2Activity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                    // On success the screen closes. On failure it stays open and the keyboard is
                    // brought back so the user can retype.
                    onBackPressed();
                } else {
                    Toast.makeText(UpdatePasswordV2Activity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                    Config.showKeyboard(UpdatePasswordV2Activity.this);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("HBB", "updatePassword Exception : " + e.getMessage());
                Toast.makeText(UpdatePasswordV2Activity.this, "JSONException : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingOverlay.setVisibility(View.GONE);
                // In Volley, NoConnectionError is a subclass of NetworkError, so it has to be
                // tested before the NetworkError branch. Error types matched by none of these
                // branches only hide the overlay, with no toast.
                if(error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(),"TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if(error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(),"AuthFailureError", Toast.LENGTH_LONG).show();
                } else if(error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(),"ServerError", Toast.LENGTH_LONG).show();
                } else if(error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(),"NetworkError", Toast.LENGTH_LONG).show();
                } else if(error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(),"ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        // The request is a form-encoded POST whose fields come from getParams.
        final StringRequest strReq = new StringRequest (Request.Method.POST, "https://beauty-clinic.example/api/v2/clinic/change_password", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //adding parameters to request
                Map<String, String> params = new HashMap<String, String>();
                // Adding All values to Params.
                params.put("mobileSession", mUser.getLoginToken());
                // Volley calls getParams when it builds the body, so the field values are read at
                // send time, trimmed, not at the moment of the tap.
                params.put("oldPassword", etPasswordOld.getText().toString().trim());
                params.put("newPassword", etPasswordNew.getText().toString().trim());
                params.put("confirmPassword", etConfirmPassword.getText().toString().trim());
                params.put("platform", "Android");
                return params;
            }
        };

        // onCreate already creates the queue; this recreates it only if it is null here.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }

        mRequestQueue.add(strReq);
        // The overlay is shown right after queueing. Volley delivers the listeners on the main
        // thread, so they run only after this method returns and cannot hide the overlay before it
        // is shown.
        loadingOverlay.setVisibility(View.VISIBLE);

    }
}
