/*
 * Shows a list of testimonies fetched from a remote API and a form for submitting a new testimony
 * with a photo. onResume and pull-to-refresh both call fetchTestimonies, which clears mListData,
 * sends a Volley GET and rebuilds the list from the PAYLOAD array. The submit button runs
 * submitTestimony. It checks the form fields and needs mSelectedImageFile, which onActivityResult
 * sets from the EasyImage picker once permissions are held. Only then does doSubmitTestimony post
 * a multipart request. The host activity must be a MainV2Activity, because onCreate casts it and
 * later code uses it for the toolbar, the navigation bar and the overlay.
 */
package com.soldatix.affandi.application;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.adapter.TestimonyAllAdapter;
import com.soldatix.affandi.component.model.TestimonyModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import pub.devrel.easypermissions.EasyPermissions;

import xdroid.toaster.Toaster;

/**
 * Implements the EasyPermissions callbacks so that a permission request started from the photo
 * tile can continue into the image chooser.
 */
public class TestimoniFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    private final String CLASS_TAG = TestimoniFragment.class.getSimpleName();
    private final boolean mDebugMode = false;

    private EditText etName, etEmail, etProfession, etMessage;
    private RecyclerView rvTestimony;
    private LinearLayout divTestimoniNull, divCreatTestimony;

    private Button btnSubmit;
    private String sName, sEmail, sProfession, sMessage;
    /**
     * Replaced with a fresh list in onViewCreated and handed to the adapter there.
     * fetchTestimonies clears it and appends one model per PAYLOAD entry.
     */
    private ArrayList<TestimonyModel> mListData = new ArrayList<>();
    private TestimonyAllAdapter mAdapter;
    private SwipeRefreshLayout swipeRefresh;

    private Context mLocalContext;
    private MainV2Activity mMainActivity;

    private EasyImage mEasyImage;
    /**
     * Set by onMediaFilesPicked and read by submitTestimony, which blocks submission while it is
     * null, and by doSubmitTestimony for the file name and bytes. A successful submit resets only
     * the preview image, not this field.
     */
    private File mSelectedImageFile;
    private ImageView ivSelectFile;

    private final int mCodeImage = 640;
    /**
     * Request code given to EasyPermissions.requestPermissions. onPermissionsGranted and
     * onPermissionsDenied do not inspect it.
     */
    private final int PERMISSION_CODE_ALL = 3690;
    private int mSelectedCode = mCodeImage;

    /**
     * hasPermissions checks the whole array, so the chooser opens directly only when all three are
     * granted. Otherwise all three are requested together.
     */
    private String[] PERMISSIONS = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public TestimoniFragment() {
    }

    /**
     * Attaches an empty argument bundle. Nothing in this fragment reads arguments.
     */
    public static TestimoniFragment newInstance() {
        TestimoniFragment fragment = new TestimoniFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity. Later lifecycle methods use
        // mMainActivity without a null check.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for toasts, the adapter, the layout manager and the Volley queues created in the
        // fetch and submit methods.
        this.mLocalContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Locks the activity to portrait before the layout is inflated.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = inflater.inflate(R.layout.fragment_testimoni, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the soft keyboard hidden when the screen first appears, even though the form has
        // text fields.
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // EasyImage
        mEasyImage = new EasyImage.Builder(requireContext())
                .setFolderName("Clinic Photos")
                .allowMultiple(false)
                .build();

        divCreatTestimony = view.findViewById(R.id.divCreatTestimony);
        // Both panels start hidden. fetchTestimonies decides which to show from the response.
        divCreatTestimony.setVisibility(View.GONE);

        divTestimoniNull = view.findViewById(R.id.divTestimoniNull);
        divTestimoniNull.setVisibility(View.GONE);

        etName = view.findViewById(R.id.etName);
        etEmail = view.findViewById(R.id.etEmail);
        etProfession = view.findViewById(R.id.etProfession);
        etMessage = view.findViewById(R.id.etMessage);

        ivSelectFile = view.findViewById(R.id.ivSelectFile);
        // With all permissions held the chooser opens at once. Otherwise it opens later from
        // onPermissionsGranted, after the user answers the request.
        ivSelectFile.setOnClickListener((v) -> {
            mSelectedCode = mCodeImage;
            if (!EasyPermissions.hasPermissions(requireContext(), PERMISSIONS)) {
                // Requested from this fragment, so the result comes back to its
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "Aplikasi membutuhkan izin akses perangkat", PERMISSION_CODE_ALL, PERMISSIONS);
            } else {
                mEasyImage.openChooser(this);
            }
        });

        btnSubmit = view.findViewById(R.id.btnSubmit);

        sName = etName.getText().toString();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTestimony();
            }
        });

        // Hides the activity's toolbar and bottom navigation. onResume repeats this so they stay
        // hidden when the user returns to this screen.
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        // Pull to Refresh
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchTestimonies();
            }
        });

        // A new list each time the view is created. The fetch that onResume starts after this
        // fills it.
        mListData = new ArrayList<>();
        mAdapter = new TestimonyAllAdapter(mLocalContext, mListData);

        LinearLayoutManager manager = new LinearLayoutManager(mLocalContext);

        rvTestimony = view.findViewById(R.id.rvTestimony);
        rvTestimony.setLayoutManager(manager);
        rvTestimony.setNestedScrollingEnabled(false);
        rvTestimony.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        // Fetches on every resume, so coming back from the image chooser or another screen also
        // reloads the list.
        fetchTestimonies();
    }

    private void fetchTestimonies() {
        // Shows the spinner and empties the list and adapter before the request, so stale entries
        // disappear while the response is pending.
        swipeRefresh.setRefreshing(true);

        divTestimoniNull.setVisibility(View.GONE);
        divCreatTestimony.setVisibility(View.GONE);

        mListData.clear();
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();

        String urlApiTestimonies = "https://clinic-api.example/api/v2/estetika/testimonies";

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner stops on every response before parsing. The error listener stops it
                // as well.
                swipeRefresh.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("STATUS");
                    String message = jsonObject.optString("MESSAGE");

                    // Status is matched case-insensitively. Any other status shows the server's
                    // MESSAGE and leaves both panels hidden.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        JSONArray jaPayload = jsonObject.optJSONArray("PAYLOAD");

                        // A missing or empty PAYLOAD shows the empty-state panel together with the
                        // form, then returns with the list still empty.
                        if (jaPayload == null || jaPayload.length() == 0) {
                            Toast.makeText(mLocalContext, "Tidak ada testimoni", Toast.LENGTH_SHORT).show();
                            divTestimoniNull.setVisibility(View.VISIBLE);
                            divCreatTestimony.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Clears again right before filling. If two fetches overlap, for example a
                        // pull-to-refresh during the onResume fetch, each response starts from an
                        // empty list and entries are not doubled.
                        if (mListData != null) {
                            mListData.clear();
                            mAdapter.clearData();
                            mAdapter.notifyDataSetChanged();
                        }

                        for (int i = 0; i < jaPayload.length(); i++) {
                            // Missing keys fall back to 0 from optInt and an empty string from
                            // optString, so a partial entry still yields a model.
                            JSONObject jo = jaPayload.optJSONObject(i);

                            TestimonyModel m = new TestimonyModel();
                            m.setId(jo.optInt("id"));
                            m.setName(jo.optString("name"));
                            m.setEmail(jo.optString("email"));
                            m.setProfession(jo.optString("profession"));
                            m.setMessage(jo.optString("message"));
                            m.setIs_approved(jo.optInt("is_approved"));
                            m.setIs_featured(jo.optInt("is_featured"));
                            m.setPhoto(jo.optString("photo"));
                            m.setCreated_at(jo.optString("created_at"));
                            m.setUpdated_at(jo.optString("updated_at"));

                            mListData.add(m);
                        }
                        // One notify after the loop redraws the whole list at once.
                        mAdapter.notifyDataSetChanged();

                        // The form is revealed only after a successful load or an empty payload.
                        // On network or parse errors it stays hidden.
                        divCreatTestimony.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mLocalContext, "Terjadi kesalahan pemrosesan", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefresh.setRefreshing(false);
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest request = new StringRequest(Request.Method.GET, urlApiTestimonies, listener, errorListener);
        // Allows 20 seconds per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each fetch creates a new RequestQueue rather than reusing one.
        Volley.newRequestQueue(mLocalContext).add(request);
    }

    /**
     * Checks run in order: all four fields must be non-blank after trimming, then the message
     * length, then a picked photo. Only the first failing check is reported. A blank field always
     * puts the error on etName. For example, if the name is filled but the email is blank, the
     * error still appears on etName.
     */
    private void submitTestimony() {
        if (TextUtils.isEmpty(etName.getText().toString().trim()) ||
            etName.getText().toString().trim().equalsIgnoreCase("") ||
            TextUtils.isEmpty(etEmail.getText().toString().trim()) ||
            etEmail.getText().toString().trim().equalsIgnoreCase("") ||
            TextUtils.isEmpty(etProfession.getText().toString().trim()) ||
            etProfession.getText().toString().trim().equalsIgnoreCase("") ||
            TextUtils.isEmpty(etMessage.getText().toString().trim()) ||
            etMessage.getText().toString().trim().equalsIgnoreCase("")) {
            etName.setError("Lengkapi isian yang tersedia");
            etName.requestFocus();
        } else {
            // Reached only when all four fields passed the blank check. The photo check runs only
            // once the message reaches 50 characters.
            if (etMessage.getText().toString().length() < 50) {
                etMessage.setError("Isikan testimoni minimum 50 karakter...");
                etMessage.requestFocus();
            } else {
                if (mSelectedImageFile == null) {
                    Toaster.toast("Lengkapi testimoni dengan mengunggah foto testimoni Anda");
                } else {
                    doSubmitTestimony();
                }
            }
        }
    }

    /**
     * Shows the activity overlay for the whole upload. Every outcome hides it again: a response
     * with any status, a JSON parse failure, or a network error.
     */
    private void doSubmitTestimony() {
        String urlApiTestimoniesSubmit = "https://clinic-api.example/api/v2/estetika/testimony/submit";

        mMainActivity.setOverlayVisibility(true);

        RequestQueue rq = Volley.newRequestQueue(mLocalContext);

        // The four text fields are sent trimmed, as plain form parameters.
        Map<String, String> params = new HashMap<>();
        params.put("name", etName.getText().toString().trim());
        params.put("email", etEmail.getText().toString().trim());
        params.put("profession", etProfession.getText().toString().trim());
        params.put("message", etMessage.getText().toString().trim());

        Map<String, VolleyMultipartRequest.DataPart> files = new HashMap<>();
        // The photo is sent under the part name imgTestimony, with a fixed image/jpeg type
        // whatever the picked file is. Its bytes are read through Config.getFileData.
        files.put("imgTestimony", new VolleyMultipartRequest.DataPart(mSelectedImageFile.getName(), "image/jpeg", Config.getFileData(mSelectedImageFile)));

        HashMap<String, String> headers = new HashMap<String, String>();

        Response.Listener<NetworkResponse> listener = new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // Decodes the raw response bytes with the platform default charset.
                    JSONObject jsonObject = new JSONObject(new String(response.data));
                    String status = jsonObject.optString("STATUS");
                    String message = jsonObject.optString("MESSAGE");

                    mMainActivity.setOverlayVisibility(false);
                    // The server's MESSAGE is shown for success and failure alike.
                    Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
                    // On success the form fields are emptied and the preview returns to the upload
                    // placeholder. The testimony list is not fetched again here.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        mMainActivity.setOverlayVisibility(false);
                        etName.setText("");
                        etEmail.setText("");
                        etProfession.setText("");
                        etMessage.setText("");
                        Glide.with(mLocalContext).load(R.drawable.ic_upload_foto_v2).into(ivSelectFile);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mMainActivity.setOverlayVisibility(false);
                    Toast.makeText(mLocalContext, "Terjadi kesalahan saat memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mMainActivity.setOverlayVisibility(false);
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(urlApiTestimoniesSubmit,
                listener, errorListener, headers, params, files);

        rq.add(multipartRequest);
    }

    /**
     * Encodes the bitmap as PNG. Because PNG is lossless, the quality value 80 has no effect.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to EasyImage, which calls one of the three callbacks below for results
        // that came from its chooser.
        mEasyImage.handleActivityResult(requestCode, resultCode, data, mMainActivity, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Throwable throwable, MediaSource mediaSource) {
                throwable.printStackTrace();
            }

            @Override
            public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource mediaSource) {
                // Only the first file is read because the picker allows one. A null file
                // overwrites any earlier selection, so submitting stays blocked until another
                // pick.
                mSelectedImageFile = mediaFiles[0].getFile();
                if (mSelectedImageFile == null) {
                    Toaster.toast("Terjadi kesalahan internal. Harap tutup aplikasi dan buka kembali.");
                    return;
                }

                // Shows the picked image in place of the upload tile.
                Glide.with(requireContext()).load(mSelectedImageFile).into(ivSelectFile);
            }

            // Cancelling keeps whatever file was selected before.
            @Override
            public void onCanceled(MediaSource mediaSource) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions route the result to this fragment's onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Continues the tap on the photo tile that started the request by opening the chooser.
        mEasyImage.openChooser(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a toast. The next tap on the tile asks again.
        Toast.makeText(requireContext(), "Aplikasi memerlukan izin akses kamera dan media penyimpanan di perangkat Anda", Toast.LENGTH_SHORT).show();
    }
}
