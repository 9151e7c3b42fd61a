/*
 * Shows the signed-in user's photo consultation history, fetched over HTTP with Volley and listed
 * in a RecyclerView. onCreate hides the host activity's bottom navigation and toolbar, and
 * onViewCreated wires the views, the filter popup and the adapter. onResume, pull-to-refresh and
 * each filter choice all call getConsultationHistory, which clears the list, requests it with the
 * current filter and turns payload items of type photo into models before notifying the adapter.
 * The create button opens a payment bottom sheet that leads on to PhotoConsultationV2Activity, or
 * shows a login reminder dialog without a session, and onDestroy cancels and stops the request
 * queue.
 */
package com.soldatix.affandi.application.consultation.photo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.ConsultationPaymentBottomsheetV2Fragment;
import com.soldatix.affandi.component.adapter.PhotoConsultationV2Adapter;
import com.soldatix.affandi.component.model.PhotoConsultationModel;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class PhotoConsultationV2Fragment extends LoginAwareFragment {
    private final boolean mDebugMode = false;

    /**
     * These values are sent verbatim as the filterResep query parameter; MenuItemListener maps
     * each popup item to one of them.
     */
    private static final String FILTER_SEMUA = "SEMUA";
    private static final String FILTER_MENUNGGU_RESEP = "MENUNGGU_RESEP";
    private static final String FILTER_RESEP_TERSEDIA = "RESEP_TERSEDIA";
    private static final String FILTER_RESEP_EXPIRED = "RESEP_EXPIRED";
    private static final String FILTER_KONSULTASI_DITOLAK = "DITOLAK";

    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout divRiwayat, divBtnBuatKonsultasi;
    private PhotoConsultationV2Adapter mAdapter;
    private RecyclerView rvConsultation;
    /**
     * Replaced by a fresh list in onViewCreated before the adapter is built; the response listener
     * appends parsed models to whatever list this field holds.
     */
    private ArrayList<PhotoConsultationModel> mListData = new ArrayList<>();

    /**
     * Starts at SEMUA and only changes in MenuItemListener, so a chosen filter stays in effect
     * across swipe refreshes and onResume reloads for the life of this instance.
     */
    private String mSelectedFilter = FILTER_SEMUA;

    /**
     * Kept as fields so the close and login click handlers, created before the dialog exists, can
     * dismiss the dialog that show() returns later.
     */
    private AlertDialog.Builder mReminderDialog;
    private AlertDialog mShowReminderDialog;
    private FrameLayout divLoadingOverlay;
    private MainV2Activity mMainActivity;
    /**
     * Held in a field because the callback passed to its own constructor calls dismiss on it; the
     * lambda reads the field only when invoked, after the assignment has finished.
     */
    private ConsultationPaymentBottomsheetV2Fragment bottomsheetTokenPreview;
    /**
     * Created lazily on the first fetch; it is null before then and again after onDestroy.
     */
    private RequestQueue mRequestQueue;

    public static PhotoConsultationV2Fragment newInstance() {
        Bundle arguments = new Bundle();
        PhotoConsultationV2Fragment mInstance = new PhotoConsultationV2Fragment();
        mInstance.setArguments(arguments);
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of this flag during that call already sees
        // true.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);

        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not a MainV2Activity.
        mMainActivity = (MainV2Activity) requireActivity();
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        // The cancelAll tag matches the tag set on each history request, so a response cannot
        // reach this fragment's views after it is destroyed.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(this);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so the screen is forced back to portrait each time the view
        // is rebuilt.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_consultation_photo_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        view.findViewById(R.id.tvBack).setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());

        divRiwayat = view.findViewById(R.id.divRiwayat);
        // Both panels start hidden; the empty-history panel is shown only when a successful
        // response yields no photo items.
        divRiwayat.setVisibility(View.GONE);
        divLoadingOverlay = view.findViewById(R.id.divLoadingOverlay);
        divLoadingOverlay.setVisibility(View.GONE);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConsultationHistory();
            }
        });

        LinearLayout divFilter = view.findViewById(R.id.divFilter);
        divFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(mMainActivity, divFilter);
                popupMenu.getMenuInflater().inflate(R.menu.popup_filter_photo, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemListener());
                popupMenu.show();
            }
        });

        divBtnBuatKonsultasi = view.findViewById(R.id.divBtnBuatKonsultasi);
        divBtnBuatKonsultasi.setOnClickListener(v -> {
            // A session counts only when a user exists and its login token is not the empty
            // string; the same test guards getConsultationHistory.
            if (mUser != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                // The callback closes the sheet before starting the new-consultation activity;
                // "photo" is passed as the sheet's second argument.
                bottomsheetTokenPreview = new ConsultationPaymentBottomsheetV2Fragment(() -> {
                    bottomsheetTokenPreview.dismiss();
                    startActivity(new Intent(requireContext(), PhotoConsultationV2Activity.class));
                }, "photo");
                bottomsheetTokenPreview.show(getChildFragmentManager(), bottomsheetTokenPreview.getTag());
            } else {
                Toast.makeText(getActivity(), "Untuk melakukan konsultasi, silahkan login terlebih dahulu", Toast.LENGTH_SHORT).show();
                showLoginReminderDialog();
            }
        });

        mListData = new ArrayList<>();
        // Token and cart session are read once here, with empty strings when there is no user, so
        // a login after the view exists does not change what the adapter received.
        mAdapter = new PhotoConsultationV2Adapter(getActivity(), mListData,
                mUser != null? mUser.getLoginToken() : "",
                mUser != null? mUser.getActiveCartSession() : "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvConsultation = view.findViewById(R.id.rvConsultation);
        rvConsultation.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off on the list.
        rvConsultation.setNestedScrollingEnabled(false);
        rvConsultation.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        // Reloads on every resume, so returning from PhotoConsultationV2Activity or
        // LoginV2Activity shows fresh data with the current filter.
        getConsultationHistory();
    }

    private void getConsultationHistory() {
        if (mUser != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
            swipeRefresh.setRefreshing(true);
            divRiwayat.setVisibility(View.GONE);

            // Both the list and the adapter's data are emptied before the request, so old rows
            // vanish while the new load is pending.
            mListData.clear();
            mAdapter.clearData();
            mAdapter.notifyDataSetChanged();

            // The token goes into the path; for example, with RESEP_TERSEDIA selected the query
            // becomes ?filterResep=RESEP_TERSEDIA&type=photo&return=payload. The filter constants
            // hold only letters and underscores, so they go in without encoding.
            String mUrl = "https://clinic.example/api/v2/app/consultations/" + mUser.getLoginToken()
                    + "?filterResep=" + mSelectedFilter
                    + "&type=photo&return=payload";

            Response.Listener<String> responseListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The spinner is stopped before parsing, so it also stops when the body is not
                    // valid JSON.
                    swipeRefresh.setRefreshing(false);
                    try {
                        JSONObject responseData = new JSONObject(response);

                        // optString yields "" for a missing key, so a response without STATUS
                        // takes the failure branch and toasts MESSAGE, which may itself be empty.
                        String mStatus = responseData.optString("STATUS");
                        String mMessage = responseData.optString("MESSAGE");

                        if (mStatus.equalsIgnoreCase("SUCCESS")) {
                            JSONArray arrayData = responseData.optJSONArray("PAYLOAD");

                            // A missing or empty PAYLOAD only toasts; the empty-history panel
                            // stays hidden, as it was set at the start of the fetch.
                            if (arrayData != null && arrayData.length() > 0) {
                                for (int i = 0; i < arrayData.length(); i++) {
                                    JSONObject dataItem = arrayData.optJSONObject(i);

                                    // Items are filtered again on the client: if a payload of
                                    // three items has none of type photo, the list stays empty and
                                    // the branch below shows the empty-history panel.
                                    if (dataItem.optString("type").equalsIgnoreCase("photo")) {
                                        PhotoConsultationModel mData = new PhotoConsultationModel();
                                        // opt getters give 0 or "" for missing keys, so absent
                                        // fields become defaults rather than exceptions.
                                        mData.setId(dataItem.optInt("id"));
                                        mData.setSkinType(dataItem.optString("skin_type"));
                                        mData.setSkinTypeDisplay(dataItem.optString("skin_type_display"));
                                        mData.setHasAcne(dataItem.optInt("has_acne"));
                                        mData.setHasBlackSpots(dataItem.optInt("has_black_spots"));
                                        mData.setIsGastritis(dataItem.optInt("is_gastritis"));
                                        mData.setIsTopicalDrugAllergy(dataItem.optInt("is_topical_drug_allergy"));
                                        mData.setIsOralDrugAllergy(dataItem.optInt("is_oral_drug_allergy"));
                                        mData.setMenstrualCycle(dataItem.optString("menstrual_cycle"));
                                        mData.setPregnantStatus(dataItem.optString("pregnant_status"));
                                        mData.setComplaint(dataItem.optString("complaint"));
                                        mData.setImage(dataItem.optString("image"));
                                        mData.setImageFront(dataItem.optString("imageFront"));
                                        mData.setImageLeft(dataItem.optString("imageLeft"));
                                        mData.setImageRight(dataItem.optString("imageRight"));
                                        mData.setImageOther(dataItem.optString("imageOther"));
                                        mData.setImageFrontDetail(dataItem.optString("imageFrontDetail"));
                                        mData.setImageLeftDetail(dataItem.optString("imageLeftDetail"));
                                        mData.setImageRightDetail(dataItem.optString("imageRightDetail"));
                                        mData.setImageOtherDetail(dataItem.optString("imageOtherDetail"));
                                        mData.setStatus(dataItem.optInt("status"));
                                        mData.setType(dataItem.optString("type"));
                                        mData.setPrescriptionId(dataItem.optInt("prescription_id"));
                                        mData.setCartItems(dataItem.optInt("cart_items"));
                                        mData.setStatusDisplay(dataItem.optString("status_info"));
                                        mData.setFlagPrescriptionExpired(dataItem.optString("flag_prescription_expired"));
                                        mData.setCreatedAt(dataItem.optString("created_at"));
                                        mData.setCreatedAtDisplay(dataItem.optString("created_at_display"));
                                        mData.setUpdatedAt(dataItem.optString("updated_at"));
                                        mData.setUpdatedAtDisplay(dataItem.optString("updated_at_display"));

                                        mListData.add(mData);
                                    }
                                }

                                if (mListData.size() == 0) {
                                    Toast.makeText(mMainActivity, "Tidak ada riwayat konsultasi foto sesuai kriteria", Toast.LENGTH_SHORT).show();
                                    divRiwayat.setVisibility(View.VISIBLE);
                                } else {
                                    divRiwayat.setVisibility(View.GONE);
                                }
                                // The adapter is notified once, after every item has been added.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(mMainActivity, "Tidak ada riwayat konsultasi foto", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mMainActivity, mMessage, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toaster.toast("Respon tidak sesuai");
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                    // Volley calls this after its retries are used up; the spinner stops and a
                    // network or server error toast appears, while the list stays cleared.
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                }
            };

            StringRequest stringRequest = new StringRequest(Request.Method.GET, mUrl, responseListener, errorListener);
            // Each attempt waits up to 30 seconds, with Volley's default retry count and backoff
            // multiplier.
            int MY_SOCKET_TIMEOUT_MS = 30000;
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // One request queue, on the activity's context, serves every refresh. A load still
            // pending from an earlier call is cancelled, so only the latest response fills the list.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mMainActivity);
            }
            mRequestQueue.cancelAll(this);
            // Tagging with the fragment lets both this cancelAll and the one in onDestroy find the
            // request.
            stringRequest.setTag(this);
            mRequestQueue.add(stringRequest);

        } else {
            Toast.makeText(getActivity(), "Untuk menampilkan riwayat konsultasi, silahkan login terlebih dahulu", Toast.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Each branch compares against a different id, so at most one sets the filter; an unmatched
     * item keeps the current filter but still reloads. Returning true marks the click as handled.
     */
    private class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.mnAll) {
                mSelectedFilter = FILTER_SEMUA;
            }
            if (item.getItemId() == R.id.mnWaiting) {
                mSelectedFilter = FILTER_MENUNGGU_RESEP;
            }
            if (item.getItemId() == R.id.mnFinished) {
                mSelectedFilter = FILTER_RESEP_TERSEDIA;
            }
            if (item.getItemId() == R.id.mnExpired) {
                mSelectedFilter = FILTER_RESEP_EXPIRED;
            }
            if (item.getItemId() == R.id.mnRejected) {
                mSelectedFilter = FILTER_KONSULTASI_DITOLAK;
            }
            getConsultationHistory();
            return true;
        }
    }

    /**
     * Every call builds a new builder and dialog and overwrites both fields, so the close and
     * login handlers act on the most recently shown dialog.
     */
    private void showLoginReminderDialog() {
        LayoutInflater li = LayoutInflater.from(mMainActivity);
        // Inflated with a null parent because the dialog becomes the view's container through
        // setView.
        View promptsView = li.inflate(R.layout.dialog_reminder_login, null);
        mReminderDialog = new AlertDialog.Builder(mMainActivity);

        LinearLayout divClose = promptsView.findViewById(R.id.divClose);
        divClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mShowReminderDialog.dismiss();
            }
        });

        TextView tvInfo = promptsView.findViewById(R.id.tvInfo);
        // Html.fromHtml renders the b tags, so LOGIN appears in bold in the reminder text.
        tvInfo.setText(Html.fromHtml("Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini."));

        LinearLayout divLogin = promptsView.findViewById(R.id.divLogin);
        divLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mShowReminderDialog.dismiss();
                // The dialog is dismissed first, then the login screen starts; on return, onResume
                // reloads the history.
                startActivity(new Intent(mMainActivity, LoginV2Activity.class));
            }
        });

        mReminderDialog.setView(promptsView);
        mShowReminderDialog = mReminderDialog.show();
    }
}
