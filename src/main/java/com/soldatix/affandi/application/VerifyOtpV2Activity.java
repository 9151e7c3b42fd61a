/*
 * Verifies an OTP for the device id, phone and prefix passed in the intent and can ask the server
 * to send a new one. Confirm posts all three with the entered code; on success the returned phone
 * and the verified number go into the "SoldaTix" preferences before MainV2Activity starts and this
 * screen finishes. Resend posts the same three without a code. While either request runs, setBusy
 * replaces the confirm button with a progress bar and disables resend until the response or error
 * arrives.
 */
package com.soldatix.affandi.application;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.databinding.ActivityVerifyOtpV2Binding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * Checks the OTP sent to the phone given by the caller (extras DEVICE_ID, PHONE, PREFIX) and can
 * ask for it again. A verified phone goes back to the main screen.
 */
public class VerifyOtpV2Activity extends AppCompatActivity {
    private ActivityVerifyOtpV2Binding binding;
    /**
     * Empty defaults keep these non-null when the intent has no extras.
     */
    private String mDeviceId = "", mPhone = "", mPrefix = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyOtpV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default argument also covers a bundle that lacks the key.
            mDeviceId = extras.getString("DEVICE_ID", "");
            mPhone = extras.getString("PHONE", "");
            mPrefix = extras.getString("PREFIX", "");
        }

        binding.toolbar.setTitle("Verifikasi OTP");
        binding.tvCaption.setText("Masukkan kode OTP yang dikirim ke +" + mPrefix + " " + mPhone);
        binding.tvPesanError.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        binding.btnConfirm.setOnClickListener(v -> {
            // A null text is treated as empty, and a code of only spaces is trimmed to empty and
            // rejected.
            String otp = binding.otpView.getText() == null ? "" : binding.otpView.getText().toString().trim();
            if (otp.isEmpty()) {
                showError("Kode OTP harus diisi");
            } else {
                verifyOtp(otp);
            }
        });

        binding.tvResendCode.setOnClickListener(v -> resendOtp());

        // Another number: back to the phone form.
        binding.tvReset.setOnClickListener(v -> {
            // Only the device id is passed on; the phone form starts without the old number.
            Intent intent = new Intent(VerifyOtpV2Activity.this, InputPhoneV2Activity.class);
            intent.putExtra("DEVICE_ID", mDeviceId);
            startActivity(intent);
            finish();
        });
    }

    private void showError(String message) {
        binding.tvPesanError.setText(message);
        binding.tvPesanError.setVisibility(View.VISIBLE);
    }

    private void setBusy(boolean busy) {
        binding.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.btnConfirm.setVisibility(busy ? View.GONE : View.VISIBLE);
        binding.tvResendCode.setEnabled(!busy);
    }

    private void verifyOtp(final String otp) {
        // An earlier error message is hidden before each new attempt.
        binding.tvPesanError.setVisibility(View.GONE);
        setBusy(true);

        Response.Listener<String> responseListener = response -> {
            // Busy is cleared first, so the controls come back in both the success and failure
            // branches.
            setBusy(false);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("MESSAGE");
                if (jsonObject.optString("STATUS").equalsIgnoreCase("SUCCESS")) {
                    JSONObject payload = jsonObject.optJSONObject("PAYLOAD");
                    // Empty when the payload or the key is missing.
                    String tregPhone = payload != null ? payload.optString("TREG_PHONE") : "";

                    // MainV2Activity reads these on its next resume for the phone check.
                    SharedPreferences.Editor editor = getSharedPreferences("SoldaTix", 0).edit();
                    // PHONE is only overwritten when the server returns a value; otherwise the
                    // previous value stays.
                    if (!tregPhone.isEmpty()) {
                        editor.putString("PHONE", tregPhone);
                    }
                    editor.putString("OTP_LAST_PHONE_NUMBER", mPhone);
                    editor.putString("OTP_LAST_PHONE_PREFIX", mPrefix);
                    // commit writes synchronously, so the values are stored before MainV2Activity
                    // starts.
                    editor.commit();

                    if (!message.isEmpty()) {
                        Toast.makeText(VerifyOtpV2Activity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    startActivity(new Intent(VerifyOtpV2Activity.this, MainV2Activity.class));
                    finish();
                } else {
                    // A fixed message stands in when the server gives none.
                    showError(message.isEmpty() ? "Kode OTP salah" : message);
                }
            } catch (JSONException e) {
                // A body that is not JSON only shows a toast; the busy state was already cleared
                // above.
                Toaster.toast("Respon tidak sesuai");
            }
        };
        Response.ErrorListener errorListener = error -> {
            setBusy(false);
            Toast.makeText(VerifyOtpV2Activity.this, "Terjadi gangguan jaringan", Toast.LENGTH_SHORT).show();
        };

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://clinic.example/api/v2/app/phone-verification/otp", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("deviceId", mDeviceId);
                params.put("phone", mPhone);
                params.put("prefix", mPrefix);
                params.put("otp", otp);
                params.put("platform", "Android");
                params.put("version", "242");
                return params;
            }
        };
        // 30 s timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(VerifyOtpV2Activity.this).add(request);
    }

    private void resendOtp() {
        binding.tvPesanError.setVisibility(View.GONE);
        setBusy(true);

        Response.Listener<String> responseListener = response -> {
            setBusy(false);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("MESSAGE");
                if (jsonObject.optString("STATUS").equalsIgnoreCase("SUCCESS")) {
                    // On success the server's message is toasted as given, even when empty.
                    Toast.makeText(VerifyOtpV2Activity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    // Unlike verifyOtp, no fallback text is used, so an empty server message shows
                    // an empty error line.
                    showError(message);
                }
            } catch (JSONException e) {
                Toaster.toast("Respon tidak sesuai");
            }
        };
        Response.ErrorListener errorListener = (VolleyError error) -> {
            setBusy(false);
            Toast.makeText(VerifyOtpV2Activity.this, "Terjadi gangguan jaringan", Toast.LENGTH_SHORT).show();
        };

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://clinic.example/api/v2/app/phone-verification/otp/resend", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("deviceId", mDeviceId);
                params.put("phone", mPhone);
                params.put("prefix", mPrefix);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(VerifyOtpV2Activity.this).add(request);
    }
}
