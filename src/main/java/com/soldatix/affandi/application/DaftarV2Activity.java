/*
 * Runs the sign-up screen: it collects email, password, full name, phone, birth date, gender and
 * new or returning patient status with an optional record number, checks them in a fixed order,
 * and posts them in one Volley request. The toggle buttons write fixed codes into mCurrentJenkel
 * and mCurrentPasien, the date dialog fills mBirthDate and the three date parts, and daftar reads
 * all of these when it builds the parameter map. A busy flag and a loading overlay cover the time
 * from sending to either listener. After a successful reply it clears cached photo-consultation
 * data and restarts MainV2Activity as a fresh task.
 */
package com.soldatix.affandi.application;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class DaftarV2Activity extends AppCompatActivity {

    private final String CLASS_TAG = "[DaftarV2Activity] ";
    private final AppCompatActivity mContext = this;
    /**
     * Codes sent to the server: gender as L or P and patient type as OLD or NEW. Being final
     * instance fields, they are assigned in the constructor.
     */
    private final String JENKEL_LAKI, JENKEL_WANT, PASIEN_LAMA, PASIEN_BARU;
    private LinearLayout divMR;
    private EditText etNamaLengkap, etPonsel, etEmail, etPassword, etMR;
    private TextView tvTanggalLahir, tvLogin, tvShowPassword;
    private ImageView ivClose;
    private Button btnJenkelLaki, btnJenkelWant, btnPasienLama, btnPasienBaru, btnDaftar;
    private ProgressBar pbRegister;
    private CheckBox cbForgotMR;
    /**
     * mBirthDate stays empty until a date is picked, and daftar refuses to send while it is empty;
     * the other two start as male and new patient.
     */
    private String mBirthDate, mCurrentJenkel, mCurrentPasien;
    private FrameLayout divLoadingOverlay;
    private boolean mBusy = false;
    /**
     * Day, month and year of the last pick, with the month 1-based; all three stay 0 until the
     * dialog sets them.
     */
    private int mSelectedYear = 0, mSelectedMonth = 0, mSelectedDay = 0;
    private final boolean mDebugMode = false;
    private final MaterialDatePicker.Builder builder;
    private final MaterialDatePicker<Long> datePicker;


    /**
     * Runs before onCreate, so the defaults set here are in place before any click handler can
     * read or change them.
     */
    public DaftarV2Activity() {
        JENKEL_LAKI = "L";
        JENKEL_WANT = "P";
        PASIEN_LAMA = "OLD";
        PASIEN_BARU = "NEW";
        mBirthDate = "";
        mCurrentJenkel = JENKEL_LAKI;
        mCurrentPasien = PASIEN_BARU;
        builder = MaterialDatePicker.Builder.datePicker();
        datePicker =  builder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the content root by the system bar insets so the layout is not drawn under the
        // status and navigation bars; the insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                            systemBars.bottom);
                    return insets;
                });
        setContentView(R.layout.activity_daftar);

        bindView();
        // The record-number section starts hidden to match the default new-patient choice.
        divMR.setVisibility(View.GONE);
        // Each pair of buttons acts as a two-way switch: the clicked one gets the active
        // background and white text, the other the inactive background and black text, and the
        // clicked one's code is stored. Choosing new patient only hides the record section; any
        // text in etMR and the checkbox state remain, and daftar still sends them.
        btnPasienBaru.setOnClickListener(view -> {
            divMR.setVisibility(View.GONE);
            mCurrentPasien = PASIEN_BARU;
            btnPasienBaru.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
            btnPasienLama.setBackgroundResource(R.drawable.bg_daftar_jenkel_inactive);
            btnPasienBaru.setTextColor(Color.parseColor("#ffffff"));
            btnPasienLama.setTextColor(Color.parseColor("#000000"));
        });
        btnPasienLama.setOnClickListener(view -> {
            divMR.setVisibility(View.VISIBLE);
            mCurrentPasien = PASIEN_LAMA;
            btnPasienLama.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
            btnPasienBaru.setBackgroundResource(R.drawable.bg_daftar_jenkel_inactive);
            btnPasienLama.setTextColor(Color.parseColor("#ffffff"));
            btnPasienBaru.setTextColor(Color.parseColor("#000000"));
        });
        btnJenkelLaki.setOnClickListener(view -> {
            mCurrentJenkel = JENKEL_LAKI;
            btnJenkelLaki.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
            btnJenkelWant.setBackgroundResource(R.drawable.bg_daftar_jenkel_inactive);
            btnJenkelLaki.setTextColor(Color.parseColor("#ffffff"));
            btnJenkelWant.setTextColor(Color.parseColor("#000000"));
        });
        btnJenkelWant.setOnClickListener(view -> {
            mCurrentJenkel = JENKEL_WANT;
            btnJenkelWant.setBackgroundResource(R.drawable.bg_daftar_jenkel_active);
            btnJenkelLaki.setBackgroundResource(R.drawable.bg_daftar_jenkel_inactive);
            btnJenkelWant.setTextColor(Color.parseColor("#ffffff"));
            btnJenkelLaki.setTextColor(Color.parseColor("#000000"));
        });
        tvTanggalLahir.setOnClickListener(new View.OnClickListener() {
            private void doNothing() {}
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date every time, not on the date picked before.
                Calendar calendar = Calendar.getInstance();
                int initYear = calendar.get(Calendar.YEAR);
                int initMonth = calendar.get(Calendar.MONTH);
                int initDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePicker = new DatePickerDialog(
                        mContext,
                        AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            private void doNothing() {}
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int monthOfYear,
                                                  int dayOfMonth) {
                                // DatePicker months are 0-based, so one is added: picking 5 March
                                // 1990 gives monthOfYear 2 and stores mSelectedMonth 3.
                                tvTanggalLahir.setText(Config.formatCustomDate(year, monthOfYear + 1, dayOfMonth));
                                mBirthDate = Config.formatYMD(year, monthOfYear + 1, dayOfMonth);
                                mSelectedDay = dayOfMonth;
                                mSelectedMonth = monthOfYear + 1;
                                mSelectedYear = year;
                                // The stored string is parsed again with the pattern yyyy-MM-dd; a
                                // failure only shows a toast, and mBirthDate and the date parts
                                // keep the values already set.
                                try {
                                    SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy-MM-dd");
                                    dateFormats.parse(mBirthDate);
                                } catch (ParseException e) {
                                    Toaster.toast("ParseException : "+e.getMessage().toString());
                                }
                            }
                        }, initYear, initMonth, initDay);
                datePicker.show();
            }
        });
        ivClose.setOnClickListener(view -> onBackPressed());
        tvLogin.setOnClickListener(view -> onBackPressed());
        btnDaftar.setOnClickListener(view -> daftar());



        tvShowPassword = findViewById(R.id.tvShowPassword);

        tvShowPassword.setOnClickListener(new View.OnClickListener() {
            private void doNothing() {}
            @Override
            public void onClick(View view) {

                // The current state is read from the transformation method itself: the shared
                // PasswordTransformationMethod instance means hidden, so the text is switched to
                // plain form and the label changes; any other method switches back to hidden.
                if (etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    tvShowPassword.setText("SEMBUNYIKAN");
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    tvShowPassword.setText("TAMPILKAN");
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }

            }
        });

        etNamaLengkap.requestFocus();

    }

    /**
     * Checks run in this order and the first failure stops: busy, email empty, email format,
     * password empty, password under 8 characters, full name empty, phone empty, phone under 10
     * characters, phone not starting with 08, no birth date. Field failures set an error on that
     * EditText and focus it; the birth date uses a toast. mBusy turns true only after every check
     * passes.
     */
    private void daftar() {
        if (mBusy) {
            Toast.makeText(this, "Tunggu proses sebelumnya selesai", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString().trim()) || etEmail.getText().toString().trim().equalsIgnoreCase("")) {
            //email belum diisi
            etEmail.setError("Email harus diisi");
            etEmail.requestFocus();
            mBusy = false;
            return;
        } else {
            //cek format email
            if (!Config.checkEmailFormat(etEmail.getText().toString())) {
                etEmail.setError("Periksa kembali email Anda");
                etEmail.requestFocus();
                mBusy = false;
                return;
            }
        }


        if (TextUtils.isEmpty(etPassword.getText().toString().trim()) || etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            //password belum diisi
            etPassword.setError("Password harus diisi minimal 8 karakter");
            etPassword.requestFocus();
            mBusy = false;
            return;
        } else {
            //cek minimal karakter password
            if (etPassword.getText().toString().length() < 8) {
                etPassword.setError("Password minimal 8 karakter");
                etPassword.requestFocus();
                mBusy = false;
                return;
            }
        }

        if (TextUtils.isEmpty(etNamaLengkap.getText().toString().trim()) || etNamaLengkap.getText().toString().trim().equalsIgnoreCase("")) {
            //nama lengkap belum diisi
            etNamaLengkap.setError("Nama lengkap harus diisi");
            etNamaLengkap.requestFocus();
            mBusy = false;
            return;
        }

        if (TextUtils.isEmpty(etPonsel.getText().toString().trim()) || etPonsel.getText().toString().trim().equalsIgnoreCase("")) {
            //harap isi nomor ponsel belum diisi
            etPonsel.setError("Harap isi nomor ponsel aktif");
            etPonsel.requestFocus();
            mBusy = false;
            return;
        } else {
            //cek digit nomor ponsel
            if (etPonsel.getText().toString().length() < 10) {
                etPonsel.setError("Nomor ponsel minimal 10 digit");
                etPonsel.requestFocus();
                return;
            }
            //cek format nomor ponsel
            if (!etPonsel.getText().toString().startsWith("08")) {
                etPonsel.setError("Nomor ponsel harus diawali dengan 08xx");
                etPonsel.requestFocus();
                return;
            }

        }

        if (mBirthDate.equalsIgnoreCase("")) {
            Toast.makeText(this, "Harap isikan tanggal lahir", Toast.LENGTH_SHORT).show();
            mBusy = false;
            return;
        }


        // From here until a listener runs, the overlay covers the form and the register button is
        // hidden, so it cannot be tapped again.
        mBusy = true;
        divLoadingOverlay.setVisibility(View.VISIBLE);
        btnDaftar.setVisibility(View.GONE);

        Config.hideKeyboard(this);

        // The map is filled now, so the request carries the values as they were at the tap,
        // whatever is typed afterwards.
        final Map<String, String> params = new HashMap<>();
        params.put("email", etEmail.getText().toString().trim());
        params.put("password", etPassword.getText().toString().trim());
        // The form has one password field, so the same trimmed value is sent as both the password
        // and its confirmation.
        params.put("passwordConfirmation", etPassword.getText().toString().trim());
        params.put("phone", etPonsel.getText().toString().trim());
        params.put("gender", mCurrentJenkel);
        params.put("fullName", etNamaLengkap.getText().toString().trim());
        params.put("dob", mBirthDate);
        // The separate date parts use the 1-based month stored by the date dialog.
        params.put("dobDate", String.valueOf(mSelectedDay));
        params.put("dobYear", String.valueOf(mSelectedYear));
        params.put("dobMonth", String.valueOf(mSelectedMonth));
        params.put("platform", "Android");
        // OLD gives legacyPatient 1 and NEW gives 0; forgotMR is likewise 1 only when the checkbox
        // is ticked.
        params.put("legacyPatient", String.valueOf(mCurrentPasien.equalsIgnoreCase("OLD") ? 1 : 0));
        params.put("forgotMR", String.valueOf(cbForgotMR.isChecked() ? 1 : 0));
        // The record number is upper-cased and trimmed and is sent for either patient type, empty
        // if nothing was typed.
        params.put("mr", etMR.getText().toString().toUpperCase().trim());


        String url = "https://portal.skincare.example/api/v2/app/register";

        // Expects top-level STATUS and MESSAGE keys; STATUS is trimmed and compared ignoring case.
        // Success clears the cached photo-consultation data, shows MESSAGE and starts
        // MainV2Activity with NEW_TASK and CLEAR_TASK, which removes this activity and everything
        // beneath it. Any other status shows MESSAGE, restores the form and reopens the keyboard.
        // A missing key or a non-JSON body shows a generic toast; if STATUS is SUCCESS but MESSAGE
        // is missing, the cache is already cleared when the exception stops navigation.
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            private void doNothing() {}
            @Override
            public void onResponse(String res) {
                divLoadingOverlay.setVisibility(View.GONE);
                btnDaftar.setVisibility(View.VISIBLE);
                mBusy = false;

                try {
                    JSONObject object = new JSONObject(res);
                    if (object.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {
                        Config.clearPhotoConsultationCachedFromRoomDb(mContext);

                        Toast.makeText(mContext, object.getString("MESSAGE"), Toast.LENGTH_LONG).show();

                        Intent intentToMain = new Intent(mContext, MainV2Activity.class);
                        intentToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intentToMain);

                    } else {
                        Toast.makeText(mContext, object.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                        divLoadingOverlay.setVisibility(View.GONE);
                        btnDaftar.setVisibility(View.VISIBLE);
                        Config.showKeyboard(mContext);
                    }

                } catch (JSONException e) {
                    Toaster.toast("Respon tidak sesuai");
                    divLoadingOverlay.setVisibility(View.GONE);
                    btnDaftar.setVisibility(View.VISIBLE);
                }
            }
        };

        // Every Volley failure, whatever its type, restores the form and shows one network/server
        // toast.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            private void doNothing() {}
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                btnDaftar.setVisibility(View.VISIBLE);
                mBusy = false;

                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest request = new StringRequest(Request.Method.POST, url, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // DefaultRetryPolicy(20000, 1, 1.0f) means a 20 s timeout, one retry and backoff
        // multiplier 1, so the retry timeout grows to 20 + 20 × 1 = 40 s and the error listener
        // can take about a minute to run.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // A new request queue is created for each registration attempt.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(request);

    }

    /**
     * Must run before any listener is attached in onCreate, since those handlers and daftar use
     * the fields assigned here.
     */
    private void bindView() {
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvTanggalLahir = (TextView) findViewById(R.id.tvTanggalLahir);
        etNamaLengkap = (EditText) findViewById(R.id.etNamaLengkap);
        etPonsel = (EditText) findViewById(R.id.etPonsel);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etPassword = (EditText) findViewById(R.id.etPassword);
        btnDaftar = (Button) findViewById(R.id.btnDaftar);
        btnJenkelLaki = (Button) findViewById(R.id.btnJenkelLaki);
        btnJenkelWant = (Button) findViewById(R.id.btnJenkelWant);
        btnPasienLama = (Button) findViewById(R.id.btnPasienLama);
        btnPasienBaru = (Button) findViewById(R.id.btnPasienBaru);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        pbRegister = (ProgressBar) findViewById(R.id.pbRegister);
        divMR = (LinearLayout) findViewById(R.id.divMR);
        etMR = (EditText) findViewById(R.id.etMR);
        cbForgotMR = (CheckBox) findViewById(R.id.cbForgotMR);
        tvShowPassword = findViewById(R.id.tvShowPassword);
        divLoadingOverlay = (FrameLayout) findViewById(R.id.divLoadingOverlay);
    }


}
