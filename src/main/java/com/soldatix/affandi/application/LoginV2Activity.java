/*
 * Runs the sign-in screen: email and password login, a password-reset mode on the same layout, and
 * Google sign-in, each sending form data to the backend through Volley. A successful login stores
 * the returned profile in shared preferences and posts a USER_LOGGED_IN EventBus message. It then
 * calls verifyPhone, whose answer opens the phone-input screen or the OTP screen, or closes this
 * one. One mBusy flag and the loading overlay keep requests from overlapping, and each callback
 * shows or hides divLoginButtons, btnForgotPassword and the overlay to match. Google sign-in is
 * checked in onCreate and again in onStart, so an account that is already signed in goes to the
 * server without a tap.
 */
package com.soldatix.affandi.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.helper.Config;
import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class LoginV2Activity extends AppCompatActivity {
    private static final String CLASS_TAG = "LoginV2Activity";
    /**
     * Request code passed to startActivityForResult for the Google sign-in intent;
     * onActivityResult matches it to send the returned intent to googleHandleSignInResult.
     */
    private final static int RC_SIGN_IN_GOOGLE = 111;
    private final boolean mDebugMode = false;

    // Data model
    private String mPhone;

    // For OTP
    private LoginV2Activity mContext;
    /**
     * Set true when a reset, login or Google request is sent. Reset and login callbacks clear it,
     * which lets the next tap through. The Google success path leaves it set when it moves on to
     * verifyPhone.
     */
    private boolean mBusy = false;
    /**
     * Filled from the login payload's "phone" field just before verifyPhone, which puts it in the
     * query string.
     */
    private String mOtpLastPhoneNumber = "";
    /**
     * Keeps its empty initial value in this class, so verifyPhone always sends an empty prefix.
     */
    private String mOtpLastPhonePrefix = "";
    /**
     * ANDROID_ID read in onCreate; verifyPhone sends it and passes it as the DEVICE_ID extra to
     * the next screen.
     */
    private String mDeviceId = "";

    // Views
    private TextView tvHeaderCaption;
    private TextView tvHeaderDescription;
    private EditText etEmail;
    private EditText etPassword;
    private Button btnForgotPassword;
    private TextView tvForgotPassword;
    private Button btnLogin;
    private Button btnLoginGoogle;
    private FrameLayout divLoadingOverlay;
    private TextView tvDaftar;
    private ImageView ivClose;
    private LinearLayout divLoginButtons;
    private LinearLayout divPassword;
    private TextView tvShowPassword;
    private CheckBox cbRememberMe;

    // Google Login
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the root content view by the system bar insets so the form is not drawn under the
        // status or navigation bar. Returning the insets unchanged still hands them on to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        setContentView(R.layout.activity_login);
        mContext = LoginV2Activity.this;

        // Views must be bound before the listeners below, which read these fields directly.
        bindViews();
        // Per-device identifier that verifyPhone sends to the server and forwards to the
        // phone-input and OTP screens.
        mDeviceId = Settings.Secure.getString(LoginV2Activity.this.getContentResolver(), Settings.Secure.ANDROID_ID);

        tvDaftar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the login screen and opens registration in its place, so going back from
                // registration does not return here.
                finish();
                startActivity(new Intent(mContext, DaftarV2Activity.class));
            }
        });

        ivClose.setOnClickListener(view -> {
            finish();
        });

        // Turns the same layout into reset mode. It hides the password block and login buttons,
        // shows the reset button, swaps the header texts and keeps only the email field. Nothing
        // here switches back, so the screen stays in reset mode until it closes.
        tvForgotPassword.setOnClickListener(view -> {
            divPassword.setVisibility(View.GONE);
            btnForgotPassword.setVisibility(View.VISIBLE);
            divLoginButtons.setVisibility(View.GONE);
            tvForgotPassword.setVisibility(View.GONE);
            tvHeaderDescription.setText(getResources().getString(R.string.forgot_password_desc));
            tvHeaderCaption.setText(getResources().getString(R.string.forgot_password_header));
            etEmail.requestFocus();
        });



        etEmail.requestFocus();
        // On the keyboard Done action, a filled email and password trigger login; a filled email
        // with an empty password moves focus and the keyboard to the password field. Returning
        // false leaves the action unconsumed.
        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(!TextUtils.isEmpty(etEmail.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    btnLogin.performClick();
                }

                if(!TextUtils.isEmpty(etEmail.getText().toString()) && TextUtils.isEmpty(etPassword.getText().toString())) {
                    etPassword.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etPassword, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            return false;
        });

        // Mirror of the email handler: both fields filled triggers login, and a password with an
        // empty email sends focus back to the email field.
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(!TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etEmail.getText().toString())) {
                    btnLogin.performClick();
                }

                if(!TextUtils.isEmpty(etPassword.getText().toString()) && TextUtils.isEmpty(etEmail.getText().toString())) {
                    etEmail.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etEmail, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            return false;
        });

        tvShowPassword = findViewById(R.id.tvShowPassword);
        tvShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares against the shared PasswordTransformationMethod instance to tell
                // whether the password is masked, then swaps both the method and the toggle label.
                if(etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPassword.setText("SEMBUNYIKAN");
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvShowPassword.setText("TAMPILKAN");
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // The client has to be built before the Google button's handler can ask it for a sign-in
        // intent. The existing-account check then posts any cached account's ID token at once.
        googlePrepareSignIn();
        googleHandleExistingSignIn();

        btnForgotPassword.setOnClickListener(this::estetikaResetPassword);
        btnLogin.setOnClickListener(this::estetikaLogin);
        btnLoginGoogle.setOnClickListener(this::googleSignIn);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs again on every start. On the first start the request sent from onCreate has already
        // set mBusy, so this second call returns without sending a duplicate.
        googleHandleExistingSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google request code is handled; results for any other code are ignored here.
        switch (requestCode) {
            case RC_SIGN_IN_GOOGLE:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                googleHandleSignInResult(task);
                break;
        }
    }

    private void bindViews() {
        tvHeaderCaption = findViewById(R.id.tvHeaderCaption);
        tvHeaderDescription = findViewById(R.id.tvHeaderDescription);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnLoginGoogle = findViewById(R.id.btnLoginGoogle);
        divLoadingOverlay = findViewById(R.id.divLoadingOverlay);
        tvDaftar = findViewById(R.id.tvDaftar);
        ivClose = findViewById(R.id.ivClose);
        divPassword = findViewById(R.id.divPassword);
        btnForgotPassword = findViewById(R.id.btnForgotPassword);
        divLoginButtons = findViewById(R.id.divLoginButtons);

        divLoadingOverlay = findViewById(R.id.divLoadingOverlay);
        // The overlay starts hidden and is shown only while a request is pending.
        divLoadingOverlay.setVisibility(View.GONE);
    }

    /**
     * Posts the trimmed email to the reset endpoint. Rejects the tap while another request runs or
     * the email is empty, and hides the buttons behind the overlay while waiting.
     */
    private void estetikaResetPassword(View v) {
        if(mBusy) {
            Toast.makeText(mContext, "Tunggu proses sebelumnya selesai", Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(etEmail.getText().toString().trim()) || etEmail.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Harap isikan email", Toast.LENGTH_SHORT).show();
            mBusy = false;
            return;
        }

        mBusy = true;
        btnForgotPassword.setVisibility(View.GONE);
        divLoginButtons.setVisibility(View.GONE);
        divLoadingOverlay.setVisibility(View.VISIBLE);
        Config.hideKeyboard(mContext);

        Response.Listener stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Restores the reset-mode layout before parsing, so the reset button stays
                // available and the login buttons stay hidden whatever the response holds.
                divLoadingOverlay.setVisibility(View.GONE);
                btnForgotPassword.setVisibility(View.VISIBLE);
                divLoginButtons.setVisibility(View.GONE);
                mBusy = false;
                try {
                    JSONObject jsonResult = new JSONObject(response);
                    // getString throws JSONException when STATUS or MESSAGE is missing, which
                    // lands in the catch below, the same as malformed JSON.
                    String resultStatus = jsonResult.getString("STATUS");
                    String resultMessage = jsonResult.getString("MESSAGE");

                    if(resultStatus.trim().equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        // On success the server message is shown and the screen is left at once.
                        onBackPressed();
                        finish();
                    } else {
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        btnForgotPassword.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    divLoadingOverlay.setVisibility(View.GONE);
                    btnForgotPassword.setVisibility(View.VISIBLE);
                    Toaster.toast("Respon tidak sesuai");
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows no message; it only returns the button so the user can
                // try again.
                divLoadingOverlay.setVisibility(View.GONE);
                btnForgotPassword.setVisibility(View.VISIBLE);
                mBusy = false;
                error.printStackTrace();
            }
        };

        StringRequest request = new StringRequest(Request.Method.POST, "https://beautyclinic.example/api/v2/estetika/reset-password", stringListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", etEmail.getText().toString().trim());
                return params;
            }
        };
        // Waits 30 000 ms per attempt and uses Volley's default retry count and backoff
        // multiplier. Each call builds its own RequestQueue.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(mContext);
        queue.add(request);
    }

    /** OTP **/
    private void verifyPhone() {
        // Asks the server what phone step the logged-in user still needs and routes to the next
        // screen. The overlay shows while waiting, and every branch but NONE and an unknown action
        // closes this activity.
        divLoadingOverlay.setVisibility(View.VISIBLE);

        String url = "https://beautyclinic.example/api/v2/estetika/phone-verification";
        // The query carries the phone, the prefix, the device id and the fixed version value 242
        // after the endpoint path.
        url += "?phone=" + mOtpLastPhoneNumber + "&prefix=" + mOtpLastPhonePrefix + "&deviceId=" + mDeviceId + "&version=242";

        Response.Listener dataListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject jsonResult = new JSONObject(response);
                    String resultStatus = jsonResult.optString("STATUS");
                    String resultMessage = jsonResult.optString("MESSAGE");
                    // STATUS and MESSAGE are read with optString, so a missing key gives an empty
                    // string and falls to the failure branch below instead of throwing.
                    if(resultStatus.equalsIgnoreCase("SUCCESS")) {
                        JSONObject jsonPayload = jsonResult.optJSONObject("PAYLOAD");
                        // A successful reply without PAYLOAD is treated like SHOW_FORM_PHONE and
                        // opens phone input.
                        if(jsonPayload == null) {
                            Intent intent = new Intent(mContext, InputPhoneV2Activity.class);
                            intent.putExtra("DEVICE_ID", mDeviceId);

                            startActivity(intent);
                            finish();
                            return;
                        }

                        String action = jsonPayload.optString("API_ACTION");

                        // Dispatches on API_ACTION, ignoring case. An action other than the three
                        // handled here does nothing, and the login screen stays open with the
                        // overlay already hidden.
                        if(action.equalsIgnoreCase("SHOW_FORM_PHONE")) {
                            Intent intent = new Intent(mContext, InputPhoneV2Activity.class);
                            intent.putExtra("DEVICE_ID", mDeviceId);

                            startActivity(intent);
                            finish();
                        } else if(action.equalsIgnoreCase("SHOW_FORM_OTP")) {
                            String phone = jsonPayload.optString("TREG_PHONE", "");
                            int prefixLength = jsonPayload.optInt("TREG_PHONE_PREFIX_LENGTH", 0);
                            String prefix = "";
                            // Split the stored number into its prefix and the remaining digits
                            if(prefixLength > 0) {
                                // Example: TREG_PHONE "1234567" with prefix length 2 gives prefix
                                // "12" and phone "34567". A prefix length longer than the string
                                // makes substring throw StringIndexOutOfBoundsException, which the
                                // JSONException catch does not handle.
                                prefix = phone.substring(0, prefixLength);
                                phone = phone.substring(prefixLength);
                            }

                            Intent intent = new Intent(mContext, VerifyOtpV2Activity.class);
                            intent.putExtra("DEVICE_ID", mDeviceId);
                            intent.putExtra("PHONE", phone);
                            intent.putExtra("PREFIX", prefix);

                            startActivity(intent);
                            finish();
                        } else if(action.equalsIgnoreCase("NONE")) {
                            // NONE means no phone step is pending. A non-empty stored phone,
                            // formatted by Config.getFormattedPhone, becomes the UAirship named
                            // user id before the screen closes.
                            mPhone = jsonPayload.optString("TREG_PHONE", "");
                            if(!mPhone.equalsIgnoreCase("")) {
                                UAirship.shared().getNamedUser().setId(Config.getFormattedPhone(mPhone));
                            }

                            finish();
                        }
                    } else {
                        // A non-success status shows the server message and still sends the user
                        // to phone input.
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(mContext, InputPhoneV2Activity.class);
                        intent.putExtra("DEVICE_ID", mDeviceId);

                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    // Unparseable replies are handled like network failures: the user sees the
                    // network message and goes to phone input.
                    e.printStackTrace();
                    divLoadingOverlay.setVisibility(View.GONE);
                    Toast.makeText(mContext, "Proses verifikasi ponsel mengalami kendala jaringan", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, InputPhoneV2Activity.class);
                    intent.putExtra("DEVICE_ID", mDeviceId);

                    startActivity(intent);
                    finish();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                Toast.makeText(mContext, "Proses verifikasi ponsel mengalami kendala jaringan", Toast.LENGTH_SHORT).show();

                // On a network error the user is still sent to phone input, not left on the login
                // screen.
                Intent intent = new Intent(mContext, InputPhoneV2Activity.class);
                intent.putExtra("DEVICE_ID", mDeviceId);

                startActivity(intent);
                finish();
            }
        };

        StringRequest request = new StringRequest(Request.Method.GET, url, dataListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", (mOtpLastPhoneNumber.equalsIgnoreCase("") ? "" : mOtpLastPhoneNumber));
                params.put("prefix", (mOtpLastPhonePrefix.equalsIgnoreCase("") ? "" : mOtpLastPhonePrefix));
                params.put("deviceId", mDeviceId);
                params.put("version", "242");
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(mContext);
        queue.add(request);
    }

    /**
     * Login
     */
    private void estetikaLogin(View v) {
        // Sends email, password and platform "Android" to the login endpoint, then stores the user
        // and runs verifyPhone on success. Refuses to start while busy or when either trimmed
        // field is empty.
        if(mBusy) {
            Toast.makeText(mContext, "Tunggu proses sebelumnya selesai", Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(etEmail.getText().toString().trim()) || etEmail.getText().toString().trim().equalsIgnoreCase("")
                || TextUtils.isEmpty(etPassword.getText().toString().trim()) || etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Harap isikan email dan password", Toast.LENGTH_SHORT).show();
            mBusy = false;
            return;
        }

        mBusy = true;
        Config.hideKeyboard(mContext);
        // Login buttons and the reset button are hidden behind the overlay while the request is
        // pending.
        divLoginButtons.setVisibility(View.GONE);
        btnForgotPassword.setVisibility(View.GONE);
        divLoadingOverlay.setVisibility(View.VISIBLE);
        Config.hideKeyboard(mContext);

        Response.Listener stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Puts the normal login layout back first, so each branch below only has to change
                // what differs from it.
                divLoginButtons.setVisibility(View.VISIBLE);
                btnForgotPassword.setVisibility(View.GONE);
                tvForgotPassword.setVisibility(View.VISIBLE);
                divLoadingOverlay.setVisibility(View.GONE);
                mBusy = false;

                try {
                    JSONObject jsonResult = new JSONObject(response);
                    String resultStatus = jsonResult.getString("STATUS");

                    if(resultStatus.trim().equalsIgnoreCase("SUCCESS")) {
                        JSONObject jsonPayload = jsonResult.optJSONObject("PAYLOAD");
                        if(jsonPayload == null) {
                            Toaster.toast("Respon hasil login kosong");
                            divLoadingOverlay.setVisibility(View.GONE);
                            divLoginButtons.setVisibility(View.VISIBLE);
                            Config.showKeyboard(mContext);
                            mBusy= false;
                            return;
                        }

                        // MESSAGE is optional on success; a missing one shows an empty toast and
                        // does not fail.
                        String resultMessage = jsonResult.optString("MESSAGE");
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        // The user is stored and the logged-in event posted before phone
                        // verification starts, so the profile is saved even if verifyPhone then
                        // routes to another screen.
                        onLoginSuccess(jsonPayload);

                        mOtpLastPhoneNumber = jsonPayload.optString("phone");
                        verifyPhone();
                    } else {
                        // On failure MESSAGE is read with getString, so a missing message throws
                        // and ends in the "Respon tidak sesuai" catch branch.
                        String resultMessage = jsonResult.getString("MESSAGE");

                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        divLoadingOverlay.setVisibility(View.GONE);
                        divLoginButtons.setVisibility(View.VISIBLE);
                        Config.showKeyboard(mContext);
                        mBusy= false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    divLoadingOverlay.setVisibility(View.GONE);
                    divLoginButtons.setVisibility(View.VISIBLE);
                    mBusy= false;
                    Toaster.toast("Respon tidak sesuai");
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors restore the base login layout and clear mBusy so the user can tap
                // again.
                Toast.makeText(mContext, "Proses login mengalami kendala jaringan", Toast.LENGTH_SHORT).show();
                divLoadingOverlay.setVisibility(View.GONE);
                divLoginButtons.setVisibility(View.VISIBLE);
                btnForgotPassword.setVisibility(View.GONE);
                tvForgotPassword.setVisibility(View.VISIBLE);
                mBusy = false;
            }
        };

        StringRequest request = new StringRequest(Request.Method.POST, "https://beautyclinic.example/api/v2/estetika/login", stringListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", etEmail.getText().toString().trim());
                params.put("password", etPassword.getText().toString().trim());
                params.put("platform", "Android");
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(mContext);
        queue.add(request);
    }

    // Google Sign In -------------------------------------------

    private void googlePrepareSignIn() {
        // The ID token is requested for the client id held in the release string resource. Email
        // and profile are requested so the account can also give the address and display name sent
        // to the server.
        String _clientId = getString(R.string.android_client_id_release);
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(_clientId)
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
    }

    private void googleSignIn(View v) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult under RC_SIGN_IN_GOOGLE.
        startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE);
    }

    private void googleHandleExistingSignIn() {
        // Returns null when no Google account is signed in for this app, and then nothing is sent.
        GoogleSignInAccount existingSignInAccount = GoogleSignIn.getLastSignedInAccount(this);
        if(existingSignInAccount != null) {
            googleSendSignInResultToServer(existingSignInAccount.getIdToken(), existingSignInAccount.getEmail(), existingSignInAccount.getDisplayName());
        }
    }

    private void googleHandleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the status code
            // picks the message below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if(account == null) {
                Toast.makeText(mContext, "Terjadi kendala pada proses login dengan Google", Toast.LENGTH_SHORT).show();
                return;
            }

            googleSendSignInResultToServer(account.getIdToken(), account.getEmail(), account.getDisplayName());
        } catch (ApiException e) {
            e.printStackTrace();

            // DEVELOPER_ERROR logs a configuration hint (certificate fingerprint, package name or
            // client id) and shows the status code. SIGN_IN_REQUIRED shows nothing, and any other
            // code shows a generic toast with its number.
            if(e.getStatusCode() == GoogleSignInStatusCodes.DEVELOPER_ERROR) {
                Log.e("HBB", "[" + CLASS_TAG + "][googleHandleSignInResult ] DEVELOPER_ERROR : SHA-1 tidak cocok, package name salah, atau Client ID salah");
                Toast.makeText(mContext, "Terjadi kendala proses login dengan Google (Status code : " + e.getStatusCode() + ")", Toast.LENGTH_SHORT).show();
            } else if(e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_REQUIRED) {
                // Do Nothing
            } else {
                Toast.makeText(mContext, "Terjadi kendala proses login dengan Google (Status code : " + e.getStatusCode() + ")", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void googleSendSignInResultToServer(final String googleIdToken, final String googleEmail, final String googleDisplayName) {
        // Returns silently while busy, because this runs on its own from onCreate and onStart and
        // must not stack requests or show a toast.
        if(mBusy) {
            return;
        }

        Response.Listener stringRequest = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResult = new JSONObject(response);
                    String resultStatus = jsonResult.getString("STATUS");

                    if(resultStatus.trim().equalsIgnoreCase("SUCCESS")) {
                        // Same branching as the email login response, except the keyboard is not
                        // shown again after a failure.
                        JSONObject jsonPayload = jsonResult.optJSONObject("PAYLOAD");
                        if(jsonPayload == null) {
                            Toaster.toast("Respon hasil login kosong");
                            divLoadingOverlay.setVisibility(View.GONE);
                            divLoginButtons.setVisibility(View.VISIBLE);
                            mBusy= false;
                            return;
                        }

                        String resultMessage = jsonResult.optString("MESSAGE");
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        onLoginSuccess(jsonPayload);

                        mOtpLastPhoneNumber = jsonPayload.optString("phone");
                        verifyPhone();
                    } else {
                        String resultMessage = jsonResult.getString("MESSAGE");

                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        divLoadingOverlay.setVisibility(View.GONE);
                        divLoginButtons.setVisibility(View.VISIBLE);
                        mBusy= false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    divLoadingOverlay.setVisibility(View.GONE);
                    divLoginButtons.setVisibility(View.VISIBLE);
                    mBusy= false;
                    Toaster.toast("Respon tidak sesuai");
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mContext, "Proses login mengalami kendala jaringan", Toast.LENGTH_SHORT).show();
                divLoadingOverlay.setVisibility(View.GONE);
                divLoginButtons.setVisibility(View.VISIBLE);
                mBusy = false;
            }
        };

        StringRequest request = new StringRequest(Request.Method.POST, "https://beautyclinic.example/api/v2/estetika/login/google/result", stringRequest, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("googleIdToken", googleIdToken);
                params.put("googleEmail", googleEmail);
                params.put("googleDisplayName", googleDisplayName);
                params.put("platform", "Android");
                // accessToken is what Config.md5 returns for the Config.getUTCTimeForAccessToken()
                // string followed by the literal method name.
                params.put("accessToken", Config.md5(Config.getUTCTimeForAccessToken() + "googleSendSignInResultToServer"));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(mContext);
        queue.add(request);

        // The busy state is set after enqueueing. Volley delivers callbacks on the main thread, so
        // no callback can clear it before this method returns.
        mBusy = true;
        divLoginButtons.setVisibility(View.GONE);
        divLoadingOverlay.setVisibility(View.VISIBLE);
    }
    // ----------------------------------------------------------

    /** Handle successful login */
    private void onLoginSuccess(final JSONObject jsonPayload) {
        // The user is saved as Gson JSON under the key "USER" in the private SoldaTix
        // preferences. Missing fields become empty strings or 0.
        SharedPreferences mPref = getSharedPreferences("SoldaTix", MODE_PRIVATE);
        // Wraps the stored profile write, committed once the whole model is built.
        SharedPreferences.Editor prefsEditor = mPref.edit();

        UserModel User = new UserModel();
        // Every field uses opt accessors, so missing payload keys become empty strings or 0 and
        // never throw.
        User.setUserId(jsonPayload.optString("id"));
        User.setUserName(jsonPayload.optString("full_name"));
        User.setLoginToken(jsonPayload.optString("mobile_session"));
        User.setUserEmail(jsonPayload.optString("email"));

        String picture = jsonPayload.optString("picture");
        // Relative picture paths are prefixed with the site's base address. For example
        // "img/a.jpg" gets that prefix, while any value containing "http" is kept as it is.
        if(!picture.contains("http")) {
            picture = "https://beautyclinic.example/" + picture;
        }
        User.setUserAvatar(picture);
        User.setPhone(jsonPayload.optString("phone"));
        User.setCityId(jsonPayload.optInt("city_id"));
        User.setProvinceId(jsonPayload.optInt("province_id"));
        User.setAddress(jsonPayload.optString("address"));
        User.setPostalCode(jsonPayload.optString("postal_code"));
        User.setBirthDate(jsonPayload.optString("dob"));
        User.setBirthDateDisplay(jsonPayload.optString("dob_info"));
        User.setActiveCartSession(jsonPayload.optString("cart_session"));
        User.setGender(jsonPayload.optString("gender"));

        Gson gson = new Gson();
        String jsonObj = gson.toJson(User);

        // commit writes synchronously, so the user is already in preferences when subscribers
        // react to the event posted next.
        prefsEditor.putString("USER", jsonObj).commit();
        // Posted on the default EventBus so other screens can react to the new login.
        EventBus.getDefault().post(new EventBusMessageEvent("USER_LOGGED_IN"));
    }
}
