/*
 * Shows the signed-in user's profile screen. From it the user can change the avatar, open the edit
 * and password screens, jump to the history or consultation fragments, or delete the account.
 * onViewCreated binds the views, wires the click listeners and then loads the profile with a GET
 * request; that request overwrites fields of the inherited mUser, saves it to shared preferences
 * as JSON and fills the text views. Tapping the avatar opens the EasyImage chooser, whose result
 * comes back through onActivityResult; that method uploads the file as a multipart request and
 * reloads the profile on success. Each network callback hides the loading overlay that its request
 * showed.
 */
package com.soldatix.affandi.application.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.LoginAwareFragment;
import com.soldatix.affandi.helper.VolleyMultipartRequest;
import com.urbanairship.UAirship;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import xdroid.toaster.Toaster;

/**
 * mUser, inherited from LoginAwareFragment, supplies the login token for every request here and is
 * updated in place by fetchProfileDetails.
 */
public class ProfileV2Fragment extends LoginAwareFragment {
    private final String CLASS_TAG = "[ProfileV2Fragment]";
    private final boolean mDebugMode = false;

    /**
     * Displays the avatar and is also the tap target that opens the image chooser.
     */
    private ImageView ivProfile;
    private ImageView ivChat;
    private ImageView ivPhoto;
    private ImageView ivRiwayat;
    private ImageView ivVideo;
    private TextView tvNama;
    private TextView tvJenkel;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvRM;
    private TextView tvEmail;
    private TextView tvDOB;
    private LinearLayout divBtnPassword;
    private LinearLayout divBtnDeleteAccount;
    private LinearLayout divBtnEdit;
    private FrameLayout divLoadingOverlay;

    /**
     * Set once in onCreate and used by every listener and network callback below, including
     * callbacks that arrive later.
     */
    private MainV2Activity mMainActivity;

    /**
     * Built in onViewCreated; onActivityResult calls it directly, so it must exist before any
     * activity result is delivered.
     */
    private EasyImage mEasyImageChooser;
    /**
     * Holds the most recently picked file; the upload's success listener reads this field rather
     * than a local copy.
     */
    private File mProfilePictureFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        super.mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        // The cast means this fragment only works when hosted by MainV2Activity; any other host
        // throws ClassCastException here.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Orientation is forced to portrait on every view creation; the layout is inflated with
        // attachToRoot false, leaving attachment to the fragment manager.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return inflater.inflate(R.layout.fragment_profile_v2, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeated on each resume so both bars stay hidden when the user returns from the edit or
        // password activities; onViewCreated does the same on first display.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to EasyImage, which acts only on its own chooser requests; picker
        // errors and cancellations are ignored without feedback.
        mEasyImageChooser.handleActivityResult(requestCode, resultCode, data, mMainActivity, new EasyImage.Callbacks() {
            @Override
            public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource mediaSource) {
                // The chooser was built with allowMultiple(false), so only the first entry is
                // read.
                mProfilePictureFile = mediaFiles[0].getFile();

                // Without a file nothing is uploaded; the user is asked to reopen the app.
                if (mProfilePictureFile == null) {
                    Toaster.toast("Terjadi kesalahan internal. Harap tutup aplikasi dan buka kembali.");
                    return;
                }

                // Shown before the request is queued; both the success and error listeners hide it
                // again.
                divLoadingOverlay.setVisibility(View.VISIBLE);

                Response.Listener<NetworkResponse> responseListener = new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        divLoadingOverlay.setVisibility(View.GONE);
                        try {
                            // The body is decoded with the platform default charset. optString
                            // turns a missing key into "", so the MESSAGE toast always appears
                            // (possibly empty) and a missing STATUS falls into the failure branch;
                            // "success" in any letter case counts as success.
                            JSONObject requestResponse = new JSONObject(new String(response.data));
                            String sStatus = requestResponse.optString("STATUS");
                            String sMessage = requestResponse.optString("MESSAGE");
                            Toast.makeText(mMainActivity, sMessage, Toast.LENGTH_LONG).show();
                            if (sStatus.equalsIgnoreCase("SUCCESS")) {
                                // The local file is shown at once, then the profile is refetched
                                // so the text fields and the stored avatar URL match the server.
                                Glide.with(mMainActivity)
                                        .load(mProfilePictureFile)
                                        .into(ivProfile);
                                fetchProfileDetails();
                            } else {
                                Toast.makeText(mMainActivity, "Terjadi kesalahan saat pengiriman data. Harap ulangi kembali sesaat lagi.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // By this point the overlay is already hidden, so a malformed body
                            // only produces a short message.
                            Toast.makeText(mMainActivity, "Terjadi kendala pemrosesan", Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                Response.ErrorListener volleyError = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        divLoadingOverlay.setVisibility(View.GONE);
                        Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                    }
                };

                // The token travels as the form field mobile_session, and the image goes in the
                // part named imgProfile, always labelled image/jpeg whatever the file's real
                // format.
                Map<String, String> params = new HashMap<>();
                params.put("mobile_session", mUser.getLoginToken());
                Map<String, VolleyMultipartRequest.DataPart> postData = new HashMap<>();
                postData.put("imgProfile", new VolleyMultipartRequest.DataPart(mProfilePictureFile.getName(), "image/jpeg", Config.getFileData(mProfilePictureFile)));
                VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest("https://aurora-clinic.example/api/v2/estetika/change_profile_picture", responseListener, volleyError, new HashMap<>(), params, postData);
                // A new request queue is created for each upload.
                Volley.newRequestQueue(mMainActivity).add(volleyMultipartRequest);
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
            }

            @Override
            public void onCanceled(MediaSource source) {
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because every listener wired below dereferences the bound fields.
        binding(view);

        // Single selection only; EasyImage saves captured photos under the folder name "Estetika".
        mEasyImageChooser = new EasyImage.Builder(mMainActivity)
                .setFolderName("Estetika")
                .allowMultiple(false)
                .build();

        // Covers the first display, before onResume has run.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        // Edit and password are separate activities; coming back triggers onResume, not another
        // profile fetch.
        divBtnEdit.setOnClickListener(mView -> {
            Intent intent = new Intent(requireContext(), UpdateProfileV2Activity.class);
            startActivity(intent);
        });

        divBtnPassword.setOnClickListener(mView -> {
            Intent intent = new Intent(requireContext(), UpdatePasswordV2Activity.class);
            startActivity(intent);
        });

        divBtnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // Only the positive button leads to deletion; the negative button and closing the
                // dialog do nothing.
                CustomDialog customDialog = new CustomDialog(mMainActivity, "Tindakan ini akan menghapus akun Anda dari Aurora Clinic Online.\nUntuk akses data konsultasi dan transaksi Anda harus registrasi ulang menggunakan email terakhir.", "Konfirmasi Hapus Akun", "Hapus", "Batal", new CustomDialog.ActionListener() {
                    @Override
                    public void onPositiveAction() {
                        ProfileV2Fragment.this.deleteAccountByAPI();
                    }

                    @Override
                    public void onNegativeAction() {
                    }

                    @Override
                    public void onClose() {
                    }
                });

                customDialog.showDialog();
            }
        });

        // All four shortcut icons follow the same order: clear both on-back visibility flags, then
        // navigate by a string key that must be one MainV2Activity.goToFragment accepts.
        ivRiwayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.setBottomNavigationVisibilityOnBack(false);
                mMainActivity.setToolbarVisibilityOnBack(false);
                mMainActivity.goToFragment("ORDER_HISTORY", null);
            }

            private void doNothing() {
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.setBottomNavigationVisibilityOnBack(false);
                mMainActivity.setToolbarVisibilityOnBack(false);
                mMainActivity.goToFragment("PHOTO_CONSULTATION", null);
            }

            private void doNothing() {
            }
        });
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.setBottomNavigationVisibilityOnBack(false);
                mMainActivity.setToolbarVisibilityOnBack(false);
                mMainActivity.goToFragment("CHAT_CONSULTATION", null);
            }
        });
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.setBottomNavigationVisibilityOnBack(false);
                mMainActivity.setToolbarVisibilityOnBack(false);
                mMainActivity.goToFragment("VIDEO_CONSULTATION", null);
            }

            private void doNothing() {
            }
        });

        // Passing the fragment itself routes the chooser's result to this fragment's
        // onActivityResult.
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                mEasyImageChooser.openChooser(ProfileV2Fragment.this);
            }
        });

        // onViewCreated already runs on the main thread, and runOnUiThread then executes the fetch
        // immediately rather than posting it.
        mMainActivity.runOnUiThread(this::fetchProfileDetails);
    }

    private void binding(@NonNull View view) {
        // The back arrow and the back label both delegate to the activity's back handling.
        view.findViewById(R.id.ivBack).setOnClickListener(mView -> mMainActivity.onBackPressed());
        view.findViewById(R.id.tvBack).setOnClickListener(mView -> mMainActivity.onBackPressed());
        divLoadingOverlay = view.findViewById(R.id.divLoadingOverlay);
        ivProfile = view.findViewById(R.id.ivProfile);
        ivChat = view.findViewById(R.id.ivChat);
        ivPhoto = view.findViewById(R.id.ivPhoto);
        ivRiwayat = view.findViewById(R.id.ivRiwayat);
        ivVideo = view.findViewById(R.id.ivVideo);
        tvNama = view.findViewById(R.id.tvNama);
        tvJenkel = view.findViewById(R.id.tvJenkel);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvRM = view.findViewById(R.id.tvRM);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvDOB = view.findViewById(R.id.tvDOB);
        divBtnPassword = view.findViewById(R.id.divBtnPassword);
        divBtnDeleteAccount = view.findViewById(R.id.divBtnDeleteAccount);
        divBtnEdit = view.findViewById(R.id.divBtnEdit);
    }

    private void fetchProfileDetails() {
        // With no user or an empty token nothing is requested, the overlay is never shown and the
        // fields keep their layout defaults.
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase(""))
            return;

        divLoadingOverlay.setVisibility(View.VISIBLE);
        // The token is appended unencoded as the last path segment of the profile endpoint.
        final String url = "https://aurora-clinic.example/api/v1/estetika/profile/" + mUser.getLoginToken();

        Response.Listener<String> volleyResponse = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject requestResponse = new JSONObject(response);
                    // opt getters never throw: a missing string key stores "" and a missing
                    // numeric key stores 0, so an absent city_id replaces the user's previous city
                    // with 0.
                    mUser.setGender(requestResponse.optString("gender"));
                    mUser.setPhone(requestResponse.optString("phone"));
                    mUser.setCityId(requestResponse.optInt("city_id"));
                    mUser.setProvinceId(requestResponse.optInt("province_id"));
                    mUser.setAddress(requestResponse.optString("address"));
                    mUser.setPostalCode(requestResponse.optString("postal_code"));
                    mUser.setBirthDate(requestResponse.optString("dob"));
                    mUser.setBirthDateDisplay(requestResponse.optString("dob_info"));
                    mUser.setUserName(requestResponse.optString("full_name"));
                    mUser.setUserEmail(requestResponse.optString("email"));
                    // The same resolved URL is stored on the user and loaded into the avatar view.
                    String tmpAvatar = Config.resolveImageUrl(requestResponse.optString("picture"));
                    mUser.setUserAvatar(tmpAvatar);

                    // Mode 0 is MODE_PRIVATE. The whole user object is serialized with Gson under
                    // the key USER, and commit writes synchronously on the main thread.
                    SharedPreferences sP = mMainActivity.getSharedPreferences("SoldaTix", 0);
                    sP.edit().putString("USER", new Gson().toJson(mUser)).commit();

                    Glide.with(mMainActivity)
                            .load(tmpAvatar)
                            .into(ivProfile);

                    tvEmail.setText(requestResponse.optString("email"));
                    tvNama.setText(requestResponse.optString("full_name"));
                    tvAddress.setText(requestResponse.optString("address"));
                    tvDOB.setText(requestResponse.optString("dob_info"));
                    // Only the exact value "L" selects the first label; any other value, including
                    // an empty or missing gender, shows the second.
                    tvJenkel.setText((requestResponse.optString("gender").equals("L")) ? "Laki-Laki" : "Perempuan");
                    tvPhone.setText(requestResponse.optString("phone"));
                    // The medical record number is displayed but not stored on the user.
                    tvRM.setText(requestResponse.optString("medical_record_number"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener volleyResponseError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                // This uses the activity field, like the other handlers, so it does not depend on
                // the fragment still being attached when the error arrives.
                Toast.makeText(mMainActivity, "Proses data profil mengalami kendala jaringan", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest volleyRequest = new StringRequest(Request.Method.GET, url, volleyResponse, volleyResponseError);
        // 30-second timeout, one retry and a backoff multiplier of 1.0, giving at most two
        // attempts with the same timeout.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        RequestQueue queue = Volley.newRequestQueue(mMainActivity);
        queue.add(volleyRequest);
    }

    private void deleteAccountByBrowser() {
        // The token is passed as a query parameter to a web deletion page.
        Uri webpage = Uri.parse("https://aurora-clinic.example/account/deletion?login_token=" + mUser.getLoginToken());
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // The browser is started only if some installed app can handle the intent; otherwise the
        // call does nothing.
        if (null != intent.resolveActivity(UAirship.getPackageManager())) {
            startActivity(intent);
        }
    }

    /**
     * Sends the session token as a form-encoded POST. On a reply whose trimmed STATUS equals
     * SUCCESS in any letter case (for example " success "), it logs the user out through
     * Config.forceLogout.
     */
    private void deleteAccountByAPI() {
        divLoadingOverlay.setVisibility(View.VISIBLE);

        final Map<String, String> params = new HashMap<>();
        params.put("mobile_session", mUser.getLoginToken());

        Response.Listener<String> volleyResponse = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject requestResponse = new JSONObject(response);
                    // getString throws when a key is missing. Without MESSAGE no toast appears and
                    // the catch below runs; without STATUS the message is shown but no logout
                    // happens.
                    Toast.makeText(mMainActivity, requestResponse.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                    if (requestResponse.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {
                        Config.forceLogout(mMainActivity);
                    }

                } catch (org.json.JSONException ex) {
                    divLoadingOverlay.setVisibility(View.GONE);
                }
            }
        };

        Response.ErrorListener volleyResponseError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://aurora-clinic.example/api/v2/estetika/delete_account", volleyResponse, volleyResponseError) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Same retry policy as the profile fetch, so a timed-out deletion request can be sent a
        // second time.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        RequestQueue queue = Volley.newRequestQueue(mMainActivity);
        queue.add(postRequest);
    }
}
