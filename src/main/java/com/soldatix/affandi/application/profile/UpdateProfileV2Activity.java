/*
 * Loads the signed-in user's profile into an edit form, lets the user change it, and posts the
 * changes back to the clinic's web service with Volley. onResume calls getProfileDetails, which
 * fills mUser and the fields, then calls getProvinces. Picking a province calls getCities, and
 * each response rebuilds its spinner with a placeholder first. Pressing the save view runs
 * updateProfileDataOnly, which checks the fields in order and reloads the profile after the server
 * reports SUCCESS. The listeners set in onStart must exist before onResume runs, because loading
 * the profile clicks a gender button in code.
 */
package com.soldatix.affandi.application.profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.ItemOption;
import com.soldatix.affandi.helper.LoginAwareAppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class UpdateProfileV2Activity extends LoginAwareAppCompatActivity {

    private static final String CLASS_TAG = "[UpdateProfileV2Activity] ";
    /**
     * Gender codes sent to the server as the gender parameter; a loaded profile whose gender
     * equals "L" in any case selects the JK_PRIA button, and any other value selects the JK_WANITA
     * button.
     */
    private static final String JK_PRIA = "L";
    private static final String JK_WANITA = "P";

    private EditText etNama;
    private TextView tvTanggalLahir;
    private EditText etPonsel;
    private EditText etEmail;
    private EditText etKodePos;
    private EditText etAlamat;
    private Spinner spnProvinsi;
    private Spinner spnKota;
    private FrameLayout divLoadingOverlay;
    private Button btnJenkelWant;
    private Button btnJenkelPria;
    /**
     * Holds JK_PRIA or JK_WANITA and is set only by the two gender button listeners or by the
     * onCreate default.
     */
    private String mJenisKelamin;
    private LinearLayout divBtnSimpan;

    private EditText etPassword;
    private EditText etPasswordNew;
    private EditText etPasswordNewConfirm;
    private TextView tvShowPassword;
    private TextView tvShowPasswordNew;
    private TextView tvShowPasswordNewConfirm;

    /**
     * Birth date parts sent as dobDate, dobMonth and dobYear; after a pick or a profile load the
     * month is 1-based, but while the date dialog opens it briefly holds the 0-based Calendar
     * month.
     */
    private int mSelectedMonth;
    private int mSelectedDay;
    private int mSelectedYear;

    /**
     * mProvinceOption and mProvinceStringList are parallel lists, so spinner position i maps to
     * mProvinceOption.get(i); index 0 is always the placeholder with an empty id.
     */
    private ArrayList<ItemOption> mProvinceOption = new ArrayList<>();
    private ArrayList<String> mProvinceStringList;
    /**
     * Province id as a string; an empty string means no province is chosen, and getCities then
     * does nothing.
     */
    private String mSelectedProvince = "";

    /**
     * Parallel to mCityStringList in the same way as the province lists, and rebuilt by getCities.
     */
    private ArrayList<ItemOption> mCityOption = new ArrayList<>();
    private ArrayList<String> mCityStringList;
    /**
     * City id sent as the city parameter; an empty string (the placeholder) blocks saving with a
     * toast.
     */
    private String mSelectedCity = "";

    /**
     * Birth date string sent as dob; it comes from the profile's dob field or from
     * Config.formatYMD after a date pick.
     */
    private String mBirthDate;

    private final boolean mDebugMode = false;

    /**
     * Shared queue for the update, province and city requests, created lazily again if null and
     * stopped in onBackPressed.
     */
    private RequestQueue mRequestQueue;

    /**
     * Sets the default gender, creates the shared queue and binds the views, then wires the
     * show/hide toggles for the three password fields and a first birth date picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads the content view by the system bar insets so the form is not drawn under the status
        // or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        setContentView(R.layout.activity_update_profile);

        // Default gender, later replaced by the loaded profile through performClick.
        this.mJenisKelamin = JK_PRIA;

        this.mRequestQueue = Volley.newRequestQueue(this);

        // Must run before the listeners below, which dereference the bound views.
        this.binding();

        this.tvShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each toggle swaps between the masked and plain text transformations and relabels
                // its TextView, so clicking twice returns the field to the masked state.
                if (etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPassword.setText("SEMBUNYIKAN");
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvShowPassword.setText("TAMPILKAN");
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }

            private void doNothing() {
            }
        });

        this.tvShowPasswordNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etPasswordNew.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPasswordNew.setText("SEMBUNYIKAN");
                    etPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvShowPasswordNew.setText("TAMPILKAN");
                    etPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }

            private void doNothing() {
            }
        });

        this.tvShowPasswordNewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etPasswordNewConfirm.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPasswordNewConfirm.setText("SEMBUNYIKAN");
                    etPasswordNewConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvShowPasswordNewConfirm.setText("TAMPILKAN");
                    etPasswordNewConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }

            private void doNothing() {
            }
        });

        // onStart sets a new click listener on this same view, and a view keeps only one click
        // listener, so this one stays in effect only until onStart runs.
        this.tvTanggalLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date; Calendar.MONTH is 0-based, which is the form
                // DatePickerDialog expects.
                Calendar calendar            = Calendar.getInstance();
                mSelectedYear                = calendar.get(Calendar.YEAR);
                mSelectedMonth               = calendar.get(Calendar.MONTH);
                mSelectedDay                 = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateProfileV2Activity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int setYear, int setMonth, int setDay) {
                        // DatePicker months are 0-based, so picking 17 May 1990 gives setMonth 4,
                        // and 5 is passed to the formatters and stored in mSelectedMonth.
                        tvTanggalLahir.setText(Config.formatCustomDate(setYear, setMonth+1, setDay));
                        mBirthDate = Config.formatYMD(setYear, setMonth+1, setDay);

                        mSelectedDay   = setDay;
                        mSelectedMonth = setMonth+1;
                        mSelectedYear  = setYear;

                        // Re-parses mBirthDate with the yyyy-MM-dd pattern; a failure only shows a
                        // toast and keeps the value that was set.
                        try {
                            SimpleDateFormat sdfInput                   = new SimpleDateFormat("yyyy-MM-dd");
                            sdfInput.parse(mBirthDate);
                        } catch (ParseException e) {
                            Toaster.toast("ParseException : "+e.getMessage().toString());
                        }

                    }

                    private void doNothing() {
                    }
                }, mSelectedYear, mSelectedMonth, mSelectedDay);
                datePickerDialog.show();
            }

            private void doNothing() {
            }
        });

    }

    /**
     * Reloads the profile on every resume, not just on first open, so the fields and mUser are
     * refreshed after returning to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.getProfileDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Draws the male button as active to match the JK_PRIA default before any profile is
        // loaded.
        this.btnJenkelPria.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
        // Each gender button stores its code and swaps the active and inactive backgrounds and
        // text colours of both buttons, so one button is always shown as selected.
        this.btnJenkelPria.setOnClickListener(v -> {
            mJenisKelamin = JK_PRIA;
            btnJenkelPria.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
            btnJenkelPria.setTextColor(getResources().getColor(R.color.colorWhite));
            btnJenkelWant.setBackgroundResource(R.drawable.bg_daftar_jenkel_inactive);
            btnJenkelWant.setTextColor(getResources().getColor(R.color.colorBlack));
        });

        this.btnJenkelWant.setOnClickListener(v -> {
            mJenisKelamin = JK_WANITA;
            btnJenkelPria.setBackgroundResource(R.drawable.bg_daftar_jenkel_inactive);
            btnJenkelPria.setTextColor(getResources().getColor(R.color.colorBlack));
            btnJenkelWant.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
            btnJenkelWant.setTextColor(getResources().getColor(R.color.colorWhite));
        });

        // Replaces the onCreate listener with one that does the same thing: today's date as the
        // dialog's start, then a 1-based month stored after the pick.
        this.tvTanggalLahir.setOnClickListener(v -> {
            Calendar calendar            = Calendar.getInstance();
            mSelectedYear                = calendar.get(Calendar.YEAR);
            mSelectedMonth               = calendar.get(Calendar.MONTH);
            mSelectedDay                 = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateProfileV2Activity.this, AlertDialog.THEME_HOLO_LIGHT, (datePicker, setYear, setMonth, setDay) -> {
                tvTanggalLahir.setText(Config.formatCustomDate(setYear, setMonth+1, setDay));
                mBirthDate = Config.formatYMD(setYear, setMonth+1, setDay);

                mSelectedDay   = setDay;
                mSelectedMonth = setMonth+1;
                mSelectedYear  = setYear;

                try {
                    SimpleDateFormat sdfInput                   = new SimpleDateFormat("yyyy-MM-dd");
                    sdfInput.parse(mBirthDate);
                } catch (ParseException e) {
                    Toaster.toast("ParseException : "+e.getMessage().toString());
                }

            }, mSelectedYear, mSelectedMonth, mSelectedDay);
            datePickerDialog.show();
        });

        // The save view starts validation and the update request.
        this.divBtnSimpan.setOnClickListener(this::updateProfileDataOnly);

    }

    /**
     * Looks up every view the activity uses; it must run after setContentView or the lookups find
     * nothing.
     */
    private void binding() {
        this.divLoadingOverlay = (FrameLayout) findViewById(R.id.divLoadingOverlay);
        this.etNama = (EditText) findViewById(R.id.etNama);
        this.tvTanggalLahir = (TextView) findViewById(R.id.tvTanggalLahir);
        this.etPonsel = (EditText) findViewById(R.id.etPonsel);
        this.etEmail = (EditText) findViewById(R.id.etEmail);
        this.etKodePos = (EditText) findViewById(R.id.etKodePos);
        this.etAlamat = (EditText) findViewById(R.id.etAlamat);
        this.spnProvinsi = (Spinner) findViewById(R.id.spnProvinsi);
        this.spnKota = (Spinner) findViewById(R.id.spnKota);
        this.btnJenkelPria = (Button) findViewById(R.id.btnJenkelLaki);
        this.btnJenkelWant = (Button) findViewById(R.id.btnJenkelWant);
        this.divBtnSimpan = (LinearLayout) findViewById(R.id.divBtnSimpan);
        this.etPassword = (EditText) findViewById(R.id.etPassword);
        this.etPasswordNew = (EditText) findViewById(R.id.etPasswordNew);
        this.etPasswordNewConfirm = (EditText) findViewById(R.id.etPasswordNewConfirm);
        this.tvShowPassword = (TextView) findViewById(R.id.tvShowPassword);
        this.tvShowPasswordNew = (TextView) findViewById(R.id.tvShowPasswordNew);
        this.tvShowPasswordNewConfirm = (TextView) findViewById(R.id.tvShowPasswordNewConfirm);
    }

    /**
     * Stops the shared queue before leaving, so requests on it are no longer dispatched; the
     * profile request uses its own queue and is not affected.
     */
    @Override
    public void onBackPressed() {
        if (this.mRequestQueue != null)
            this.mRequestQueue.stop();

        super.onBackPressed();
    }

    /**
     * Fetches the profile with a GET on the user's login token, copies it into mUser, saves it to
     * preferences, fills the form, then starts the province load.
     */
    private void getProfileDetails() {
        // The overlay covers the form until the response or error callback hides it.
        this.divLoadingOverlay.setVisibility(View.VISIBLE);

        // The login token is the last path segment of the profile address.
        final String mDetailProfileUrl = "https://beauty-clinic.example/api/v1/estetika/profile/"+mUser.getLoginToken();

        Response.Listener<String> profileResponse = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before parsing so that a parse failure does not leave the overlay up.
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject jsonData = new JSONObject(response);

                    // optString and optInt give "" and 0 for missing keys, so absent fields become
                    // empty text or id 0 rather than throwing.
                    mUser.setGender(jsonData.optString("gender"));
                    mUser.setPhone(jsonData.optString("phone"));
                    mUser.setCityId(jsonData.optInt("city_id"));
                    mUser.setProvinceId(jsonData.optInt("province_id"));
                    mUser.setAddress(jsonData.optString("address"));
                    mUser.setPostalCode(jsonData.optString("postal_code"));
                    mUser.setBirthDate(jsonData.optString("dob"));
                    mUser.setBirthDateDisplay(jsonData.optString("dob_info"));
                    mUser.setUserName(jsonData.optString("full_name"));
                    mUser.setUserEmail(jsonData.optString("email"));

                    // A relative picture path without http in it is prefixed with the service's
                    // base address; for example, uploads/a.jpg becomes the base address followed
                    // by uploads/a.jpg.
                    String avatarUrl = jsonData.optString("picture");
                    if (!(avatarUrl.contains("http"))) {
                        avatarUrl = "https://beauty-clinic.example/" + avatarUrl;
                    }

                    mUser.setUserAvatar(avatarUrl);

                    // Saves the whole refreshed mUser as Gson JSON under the key USER in the
                    // SoldaTix preferences.
                    getSharedPreferences("SoldaTix", MODE_PRIVATE).edit().putString("USER", new Gson().toJson(mUser)).apply();

                    etNama.setText(mUser.getUserName());
                    etNama.requestFocus();
                    etPonsel.setText(mUser.getPhone());
                    etAlamat.setText(mUser.getAddress());
                    etKodePos.setText(mUser.getPostalCode());
                    etEmail.setText(mUser.getUserEmail());

                    // performClick runs the onStart gender listener, which both styles the buttons
                    // and sets mJenisKelamin.
                    if (mUser.getGender().equalsIgnoreCase("L")) {
                        btnJenkelPria.performClick();
                    } else {
                        btnJenkelWant.performClick();
                    }

                    mSelectedYear                = 0;
                    mSelectedMonth               = 0;
                    mSelectedDay                 = 0;

                    mBirthDate = mUser.getBirthDate();

                    // For 1990-05-17T00:00:00+07:00 the split gives 1990, 05 and
                    // 17T00:00:00+07:00; removing the time suffix leaves 17, so the day is 17, the
                    // month 5 and the year 1990, with the month 1-based as the update request
                    // expects.
                    String[] birthDatesExplode = mBirthDate.split("-");
                    birthDatesExplode[2]       = birthDatesExplode[2].replace("T00:00:00+07:00", "");

                    mSelectedDay   = Integer.parseInt(birthDatesExplode[2]);
                    mSelectedMonth = Integer.parseInt(birthDatesExplode[1]);
                    mSelectedYear  = Integer.parseInt(birthDatesExplode[0]);

                    // The label shows the server's display text dob_info, not a locally formatted
                    // date.
                    tvTanggalLahir.setText(mUser.getBirthDateDisplay());

                    // Stores the ids before the spinners are rebuilt, so getProvinces and
                    // getCities can restore these selections in their adapters.
                    mSelectedProvince = String.valueOf(mUser.getProvinceId());
                    spnProvinsi.setSelection(Config.getIndex(mProvinceOption, spnProvinsi, mSelectedProvince));

                    mSelectedCity = String.valueOf(mUser.getCityId());
                    spnKota.setSelection(Config.getIndex(mCityOption, spnKota, mSelectedCity));

                    // Province loading starts only after a successful profile parse, so
                    // mSelectedProvince already holds the user's province when the list arrives.
                    getProvinces();

                } catch (JSONException e) {
                    // A malformed profile response only removes the overlay; no message is shown
                    // and the form keeps its previous content.
                    divLoadingOverlay.setVisibility(View.GONE);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                divLoadingOverlay.setVisibility(View.GONE);
                Toast.makeText(UpdateProfileV2Activity.this, "Proses data profil mengalami kendala jaringan", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest detailsRequest = new StringRequest(Request.Method.GET, mDetailProfileUrl, profileResponse, errorListener);
        // 30 second timeout with Volley's default retry count and backoff multiplier.
        detailsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // This request goes on a queue made here, separate from mRequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(detailsRequest);

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking that field or
     * showing a toast; only when all pass does it post the form.
     */
    private void updateProfileDataOnly(View view) {
        //nama_lengkap
        if (TextUtils.isEmpty(etNama.getText().toString().trim()) || etNama.getText().length() == 0) {
            // Every text check trims first, so a field of only spaces counts as empty.
            etNama.setError("Harap isikan nama lengkap");
            etNama.requestFocus();
        } else if (TextUtils.isEmpty(etPonsel.getText().toString().trim()) || etPonsel.getText().length() == 0) {
            etPonsel.setError("Harap isikan nomor ponsel");
            etPonsel.requestFocus();
        } else if (TextUtils.isEmpty(etEmail.getText().toString().trim()) || etEmail.getText().length() == 0) {
            etEmail.setError("Harap isikan email");
            etEmail.requestFocus();
        } else if (!Config.checkEmailFormat(etEmail.getText().toString())) {
            etEmail.setError("Periksa kembali email Anda");
            etEmail.requestFocus();
        } else if (TextUtils.isEmpty(etAlamat.getText().toString().trim()) || etAlamat.getText().length() == 0) {
            etAlamat.setError("Harap isikan alamat");
            etAlamat.requestFocus();
        } else if (TextUtils.isEmpty(etKodePos.getText().toString().trim()) || etKodePos.getText().length() == 0) {
            etKodePos.setError("Harap isikan kode pos");
            etKodePos.requestFocus();
        } else if (TextUtils.isEmpty(etPassword.getText().toString().trim()) || etPassword.getText().length() == 0) {
            etPassword.setError("Harap isikan password lama");
            etPassword.requestFocus();
        } else if (this.mSelectedCity.equalsIgnoreCase("")) {
            Toaster.toast("Harap pilih kota");
        } else if (this.mJenisKelamin.equalsIgnoreCase("")) {
            Toaster.toast("Harap pilih jenis kelamin");
        } else if (TextUtils.isEmpty(this.mBirthDate)) {
            Toaster.toast("Harap isikan tanggal lahir");
        } else {
            // A new password is optional; only when one is typed must the confirmation be filled
            // and match it after trimming.
            if (!(TextUtils.isEmpty(etPasswordNew.getText().toString().trim()) || etPasswordNew.getText().toString().trim().equalsIgnoreCase(""))) {
                if (TextUtils.isEmpty(etPasswordNewConfirm.getText().toString().trim()) || etPasswordNewConfirm.getText().length() == 0) {
                    etPasswordNewConfirm.setError("Harap isikan konfirmasi password baru");
                    etPasswordNewConfirm.requestFocus();
                    return;
                } else if (!etPasswordNewConfirm.getText().toString().trim().equals(etPasswordNew.getText().toString().trim())) {
                    etPasswordNewConfirm.setError("Password baru dan konfirmasi password baru HARUS sama");
                    etPasswordNewConfirm.requestFocus();
                    return;
                }
            }

            // The server replies with a JSON object whose MESSAGE is always shown; a STATUS of
            // SUCCESS, trimmed and in any case, reloads the profile, and anything else reopens the
            // keyboard for correction.
            Response.Listener<String> responseListener = response -> {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject jsonResult = new JSONObject(response);
                    // getString throws when STATUS or MESSAGE is missing, and the catch below then
                    // ends the callback without showing anything.
                    String result = jsonResult.getString("STATUS");
                    String message = jsonResult.getString("MESSAGE");
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();

                    if (result.trim().equalsIgnoreCase("SUCCESS")) {
                        getProfileDetails();
                    } else {
                        Config.showKeyboard(UpdateProfileV2Activity.this);
                    }
                } catch (JSONException e) {
                }
            };

            // Shows the Volley error class as a toast. Timeout and no-connection are tested before
            // the general NetworkError branch, so they get their own message; an error matching
            // none of the branches shows nothing.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    divLoadingOverlay.setVisibility(View.GONE);
                    if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                        Toast.makeText(getApplicationContext(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                    } else if (volleyError instanceof AuthFailureError) {
                        Toast.makeText(getApplicationContext(), "AuthFailureError", Toast.LENGTH_LONG).show();

                    } else if (volleyError instanceof ServerError) {
                        Toast.makeText(getApplicationContext(), "ServerError", Toast.LENGTH_LONG).show();

                    } else if (volleyError instanceof NetworkError) {
                        Toast.makeText(getApplicationContext(), "NetworkError", Toast.LENGTH_LONG).show();

                    } else if (volleyError instanceof ParseError) {
                        Toast.makeText(getApplicationContext(), "ParseError", Toast.LENGTH_LONG).show();

                    }
                }

                public void doNothing() {
                }
            };

            // Volley form-encodes the map from getParams as the POST body.
            StringRequest updateDataRequest = new StringRequest(Request.Method.POST, "https://beauty-clinic.example/api/v2/estetika/change_profile", responseListener, errorListener) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> parameters  = new HashMap<>();
                    parameters.put("email", etEmail.getText().toString().trim());
                    parameters.put("phone",etPonsel.getText().toString().trim());
                    parameters.put("gender",mJenisKelamin);
                    parameters.put("fullName",etNama.getText().toString().trim());
                    parameters.put("dob",mBirthDate);
                    // Day and month are sent 1-based, from either the date pick or the parsed
                    // profile date.
                    parameters.put("dobDate",String.valueOf(mSelectedDay));
                    parameters.put("dobYear",String.valueOf(mSelectedYear));
                    parameters.put("dobMonth",String.valueOf(mSelectedMonth));
                    // The login token identifies the user to the update endpoint.
                    parameters.put("mobileSession",mUser.getLoginToken());
                    parameters.put("address",etAlamat.getText().toString().trim());
                    parameters.put("postalCode",etKodePos.getText().toString().trim());
                    parameters.put("city",mSelectedCity);
                    // The current password is sent with every update, which is why the form
                    // requires it.
                    parameters.put("oldPassword",etPassword.getText().toString().trim());
                    parameters.put("platform","Android");
                    return parameters;
                }
            };

            // The queue may be null only if it was cleared elsewhere, so it is recreated here.
            if (this.mRequestQueue == null) {
                this.mRequestQueue = Volley.newRequestQueue(this);
            }

            this.mRequestQueue.add(updateDataRequest);

        }

    }

    /**
     * Resets the province lists to just the placeholder, then GETs the province list; the response
     * appends the entries, installs a new adapter, restores the saved province and listens for
     * changes.
     */
    private void getProvinces() {
        Response.Listener<String> provinceListResponse = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Shown for any response, including an empty body, which is skipped without a
                // message.
                spnProvinsi.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray jsonData = new JSONArray(response);
                        if (jsonData.length() > 0) {
                            // Entries are added in response order to both parallel lists, after
                            // the placeholder at index 0.
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject province = jsonData.optJSONObject(i);

                                // Ids are turned from numbers into strings to match
                                // mSelectedProvince; a missing id becomes "0".
                                ItemOption itemOption = new ItemOption(String.valueOf(province.optInt("id")), province.optString("name"));
                                mProvinceOption.add(itemOption);
                                mProvinceStringList.add(itemOption.getOptLabel());
                            }

                            spnProvinsi.setAdapter(new ArrayAdapter<String>(UpdateProfileV2Activity.this, android.R.layout.simple_spinner_dropdown_item, mProvinceStringList));
                            // Restores the province from the profile; Config.getIndex looks it up
                            // by the stored id.
                            spnProvinsi.setSelection(Config.getIndex(mProvinceOption, spnProvinsi, mSelectedProvince));
                            // Android spinners also report the first selection after layout, so
                            // this listener loads the cities of the restored province as well as
                            // of later picks.
                            spnProvinsi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    String selectedItem = spnProvinsi.getSelectedItem().toString();
                                    // Position i is valid for mProvinceOption because both lists
                                    // were filled together in the same order.
                                    String itemOptId    = mProvinceOption.get(i).getOptId();
                                    String itemOptLabel = mProvinceOption.get(i).getOptLabel();

                                    mSelectedProvince   = itemOptId;

                                    // Choosing the placeholder sets an empty id, so getCities
                                    // returns without a request and the city spinner keeps its
                                    // entries.
                                    getCities();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        } else {
                            // A JSON array with no entries leaves only the placeholder list, and
                            // no adapter is installed.
                            Toast.makeText(UpdateProfileV2Activity.this, "Tidak ada data provinsi", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                    }
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same error class mapping as in the update request; province failures leave the
                // spinner as it was.
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (volleyError instanceof AuthFailureError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "AuthFailureError", Toast.LENGTH_LONG).show();

                } else if (volleyError instanceof ServerError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "ServerError", Toast.LENGTH_LONG).show();

                } else if (volleyError instanceof NetworkError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "NetworkError", Toast.LENGTH_LONG).show();

                } else if (volleyError instanceof ParseError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "ParseError", Toast.LENGTH_LONG).show();

                }
            }

            private void doNothing() {
            }
        };

        StringRequest spinnerRequest = new StringRequest(Request.Method.GET, "https://beauty-clinic.example/api/v1/estetika/provinces", provinceListResponse, errorListener) {
        };

        // 20 second timeout with Volley's default retries and backoff.
        spinnerRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Fresh lists are made before the request is queued, so the response appends to these and
        // not to an older list.
        mProvinceOption = new ArrayList<>();
        mProvinceStringList = new ArrayList<>();

        // The placeholder has an empty id, which matches the no-selection state of
        // mSelectedProvince.
        ItemOption itemOption = new ItemOption("", "-- Pilih provinsi --");
        mProvinceOption.add(itemOption);
        mProvinceStringList.add(itemOption.getOptLabel());

        if (this.mRequestQueue == null) {
            this.mRequestQueue = Volley.newRequestQueue(this);
        }

        this.mRequestQueue.add(spinnerRequest);

    }

    /**
     * Loads the cities of mSelectedProvince into the city spinner, the same way getProvinces does,
     * and restores mSelectedCity.
     */
    private void getCities() {
        Response.Listener<String> cityListResponse = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray jsonData = new JSONArray(response);
                        if (jsonData.length() > 0) {
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject city = jsonData.optJSONObject(i);

                                // Numeric ids become strings to match mSelectedCity; a missing id
                                // becomes "0".
                                ItemOption itemOption = new ItemOption(String.valueOf(city.optInt("id")), city.optString("name"));

                                mCityOption.add(itemOption);
                                mCityStringList.add(itemOption.getOptLabel());
                            }

                            spnKota.setAdapter(new ArrayAdapter<String>(UpdateProfileV2Activity.this, android.R.layout.simple_spinner_dropdown_item, mCityStringList));
                            // On the first load this restores the profile's city; after a new
                            // province is picked, an old city id that is not in the new list is
                            // resolved by Config.getIndex.
                            spnKota.setSelection(Config.getIndex(mCityOption, spnKota, mSelectedCity));
                            spnKota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    String selectedItem  = spnKota.getSelectedItem().toString();
                                    String itemOptId     = mCityOption.get(i).getOptId();
                                    String itemOptLabel  = mCityOption.get(i).getOptLabel();

                                    // Position 0 is the placeholder, whose empty id makes
                                    // validation ask for a city.
                                    mSelectedCity   = itemOptId;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        } else {
                            // An empty array keeps the city spinner as it was, since no new
                            // adapter is set.
                            Toast.makeText(UpdateProfileV2Activity.this, "Tidak ada data kota", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                    }
                }

            }

            private void doNothing() {
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same error class mapping as in the province request.
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (volleyError instanceof AuthFailureError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "AuthFailureError", Toast.LENGTH_LONG).show();

                } else if (volleyError instanceof ServerError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "ServerError", Toast.LENGTH_LONG).show();

                } else if (volleyError instanceof NetworkError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "NetworkError", Toast.LENGTH_LONG).show();

                } else if (volleyError instanceof ParseError) {
                    Toast.makeText(UpdateProfileV2Activity.this, "ParseError", Toast.LENGTH_LONG).show();

                }
            }

            private void doNothing() {
            }
        };

        // Without a province there is nothing to request; this check comes before the list reset,
        // so the old city lists and spinner stay unchanged.
        if (this.mSelectedProvince.equalsIgnoreCase("")) {
            return;
        }

        // The province id is appended as the last path segment of the cities address.
        StringRequest spinnerRequest = new StringRequest(Request.Method.GET, "https://beauty-clinic.example/api/v1/estetika/cities/"+this.mSelectedProvince, cityListResponse, errorListener) {
        };

        spinnerRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Reset right before queueing so the response fills lists that start with just the
        // placeholder.
        mCityOption = new ArrayList<>();
        mCityStringList = new ArrayList<>();

        // Index 0 has an empty id and stands for no city chosen.
        ItemOption itemOption = new ItemOption("", "-- Pilih kota/kabupaten --");
        mCityOption.add(itemOption);
        mCityStringList.add(itemOption.getOptLabel());

        // The request shares mRequestQueue, so pressing back stops it too.
        if (this.mRequestQueue == null) {
            this.mRequestQueue = Volley.newRequestQueue(this);
        }

        this.mRequestQueue.add(spinnerRequest);

    }
}
