/*
 * Collects a phone number and country prefix, saves both to shared preferences, and posts them
 * with the device id to a phone-verification endpoint through Volley. onCreate wires the views;
 * the continue button's handler checks the input, stores the values, swaps the button for a
 * progress bar and queues the request. The success and error listeners then restore the button and
 * decide where to go next. A SUCCESS reply whose payload asks for the OTP form, or the dialog
 * shown on a network error, opens VerifyOtpV2Activity with DEVICE_ID, PHONE and PREFIX. onResume
 * refills both fields from the same preference keys the handler writes.
 */
package com.soldatix.affandi.application;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class InputPhoneV2Activity extends AppCompatActivity {
    private final String CLASS_TAG = "[InputPhoneV2Activity] ";
    private final boolean mDebugMode = false;

    private EditText etPhone, etPrefixNegara;
    private Button btnContinue;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached to the root content view, so the padding also applies to
        // whatever layout setContentView installs on the next step.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Pad the content view by the system bar insets on all sides.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Return CONSUMED if you don't want the window insets to keep passing
            // down to descendant views.
            return windowInsets;
        });
        setContentView(R.layout.activity_input_phone_v2);
        // DEVICE_ID falls back to an empty string when the extra is absent. It is read once here
        // and reused by the request parameters and by every intent to the OTP screen.
        final String DEVICE_ID = getIntent().getExtras().getString("DEVICE_ID", "");
        etPhone = findViewById(R.id.etPhone);
        // Puts the cursor at the end of the current text. The watcher below repeats this after
        // every edit, so typing continues at the end, including after onResume replaces the text.
        Selection.setSelection(etPhone.getText(), etPhone.getText().length());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                Selection.setSelection(etPhone.getText(), etPhone.getText().length());
            }
        });
        progressBar = findViewById(R.id.progress_bar);
        etPrefixNegara = findViewById(R.id.etPrefixNegara);
        // The prefix field starts disabled and becomes editable only after the flag label is
        // tapped. Until then it shows whatever onResume restored or defaulted.
        etPrefixNegara.setEnabled(false);
        TextView tvFlagPrefixNegara = findViewById(R.id.tvFlagPrefixNegara);
        tvFlagPrefixNegara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrefixNegara.setEnabled(true);
                etPrefixNegara.requestFocus();
                Toast.makeText(InputPhoneV2Activity.this, "Masukkan kode prefix negara", Toast.LENGTH_SHORT).show();
            }

            private void doNothing() {}
        });

        btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Numbers of five characters or fewer are rejected. For example, 81234 (5
                // characters) shows the error, while 812345 (6) continues.
                if(etPhone.getText().toString().isEmpty() || etPhone.getText().toString().length() <= 5){
                    etPhone.setError("Nomor ponsel harus diisi");
                }else{

                    // An empty prefix is replaced with 62 before saving, so an empty field is both
                    // stored and sent as 62.
                    if(etPrefixNegara.getText().toString().isEmpty() || etPrefixNegara.getText().toString().length() <= 0){
                        etPrefixNegara.setText("62");
                    }

                    // Simpan data nomor telepon
                    SharedPreferences sharedPreferences = getSharedPreferences("SoldaTix", 0);
                    // commit writes synchronously, so the values are persisted before the request
                    // is queued and onResume can read them back when the user returns here.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("OTP_LAST_PHONE_NUMBER", etPhone.getText().toString().trim());
                    editor.putString("OTP_LAST_PHONE_PREFIX", etPrefixNegara.getText().toString().trim());
                    editor.commit();
                    // EOS Simpan data nomor telepon

                    btnContinue.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    Response.Listener<String> responseListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The button is restored before parsing, so it reappears on every
                            // response, whether or not the body parses.
                            btnContinue.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.optString("STATUS");
                                // Only STATUS equal to SUCCESS, in any letter case, moves on. Any
                                // other value, including a missing key (optString gives an empty
                                // string), shows MESSAGE and leaves the user here to retry.
                                if(status.equalsIgnoreCase("SUCCESS")){
                                    JSONObject jsonPayload = jsonObject.optJSONObject("PAYLOAD");
                                    if(jsonPayload == null){
                                        Toast.makeText(InputPhoneV2Activity.this, "Terjadi kesalahan internal", Toast.LENGTH_SHORT).show();
                                    }else {
                                        // SHOW_FORM_OTP opens the OTP screen with the same three
                                        // values the request sent. Any other API_ACTION shows the
                                        // top-level MESSAGE and opens MainV2Activity instead.
                                        if(jsonPayload.optString("API_ACTION").equalsIgnoreCase("SHOW_FORM_OTP")){
                                            Intent intent = new Intent(InputPhoneV2Activity.this, VerifyOtpV2Activity.class);
                                            intent.putExtra("DEVICE_ID", DEVICE_ID);
                                            intent.putExtra("PHONE", etPhone.getText().toString().trim());
                                            intent.putExtra("PREFIX", etPrefixNegara.getText().toString().trim());
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(InputPhoneV2Activity.this, jsonObject.optString("MESSAGE"), Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(InputPhoneV2Activity.this, MainV2Activity.class);
                                            startActivity(intent);
                                        }
                                        // Both branches finish this activity, so pressing back
                                        // from the next screen does not return here.
                                        finish();
                                    }
                                }else{
                                    final String message = jsonObject.optString("MESSAGE");
                                    Toast.makeText(InputPhoneV2Activity.this, message, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e){
                                // Reached when the body is not a JSON object. Resetting the views
                                // repeats what the start of onResponse already did.
                                Toaster.toast("Respon tidak sesuai");
                                btnContinue.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    };
                    Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            btnContinue.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(InputPhoneV2Activity.this, "Terjadi gangguan jaringan", Toast.LENGTH_SHORT).show();
                            // CustomDialog is used only when Config reports the context valid;
                            // otherwise a plain AlertDialog with the same text and actions is
                            // shown, unless the activity is finishing or destroyed.
                            if (Config.isContextValid(InputPhoneV2Activity.this)) {
                                final CustomDialog customDialog = new CustomDialog(
                                        InputPhoneV2Activity.this,
                                        "Jika Anda menerima SMS OTP dari GRIYA AYU, silahkan tekan LANJUT untuk proses verifikasi OTP.\n\n(Anda mungkin harus menunggu beberapa saat hingga SMS OTP masuk)",
                                        "Informasi Verifikasi",
                                        "Lanjut",
                                        "Tutup",
                                        new CustomDialog.ActionListener() {
                                            @Override
                                            public void onPositiveAction() {
                                                Intent intent = new Intent(InputPhoneV2Activity.this, VerifyOtpV2Activity.class);
                                                intent.putExtra("DEVICE_ID", DEVICE_ID);
                                                intent.putExtra("PHONE", etPhone.getText().toString().trim());
                                                intent.putExtra("PREFIX", etPrefixNegara.getText().toString().trim());
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onNegativeAction() {}
                                            @Override
                                            public void onClose() {}
                                        }
                                );
                                customDialog.showDialog();
                            } else if (!InputPhoneV2Activity.this.isFinishing() && !InputPhoneV2Activity.this.isDestroyed()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InputPhoneV2Activity.this);
                                builder.setMessage("Jika Anda menerima SMS OTP dari GRIYA AYU, silahkan tekan LANJUT untuk proses verifikasi OTP.\n\n(Anda mungkin harus menunggu beberapa saat hingga SMS OTP masuk)");
                                builder.setPositiveButton("Lanjut", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(InputPhoneV2Activity.this, VerifyOtpV2Activity.class);
                                        intent.putExtra("DEVICE_ID", DEVICE_ID);
                                        intent.putExtra("PHONE", etPhone.getText().toString().trim());
                                        intent.putExtra("PREFIX", etPrefixNegara.getText().toString().trim());
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                // This button only closes the dialog; the continue button is
                                // already visible again, so the user can retry.
                                builder.setNegativeButton("Tutup", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    };
                    StringRequest request = new StringRequest(Request.Method.POST,
                            "https://clinic.example/api/v2/app/phone-verification", responseListener, errorListener) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("deviceId", DEVICE_ID);
                            params.put("phone", etPhone.getText().toString().trim());
                            params.put("prefix", etPrefixNegara.getText().toString().trim());
                            params.put("platform", "Android");
                            params.put("version", "242");
                            return params;
                        }
                    };
                    // Each attempt waits up to 30 000 ms before timing out, with Volley's default
                    // retry count and backoff multiplier. The listeners run only once the final
                    // attempt succeeds or fails.
                    request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    RequestQueue queue = Volley.newRequestQueue(InputPhoneV2Activity.this);
                    queue.add(request);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("SoldaTix", 0);
        final String lastPhoneNumber = sharedPreferences.getString("OTP_LAST_PHONE_NUMBER", "");
        String lastPhonePrefix = sharedPreferences.getString("OTP_LAST_PHONE_PREFIX", "62");
        // The prefix falls back to 62 both when the key is missing and when it was stored as an
        // empty string.
        if(lastPhonePrefix.equalsIgnoreCase("")){
            lastPhonePrefix = "62";
        }
        // This runs on every resume, so unsaved edits are replaced by the last saved values. On
        // first use the number is empty and the prefix is 62.
        etPhone.setText(""+lastPhoneNumber);
        etPrefixNegara.setText(""+lastPhonePrefix);
    }
}
