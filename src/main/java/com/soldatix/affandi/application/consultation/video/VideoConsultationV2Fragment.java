/*
 * Shows a logged-in user's video consultation history from a remote endpoint, lets the user narrow
 * it with a status filter chosen from a popup menu, and opens a payment bottom sheet to start a
 * new consultation. onCreate hides the host activity's bottom navigation and toolbar, and
 * onViewCreated wires the views and the list adapter. Each resume, swipe-to-refresh and filter
 * choice calls getConsultationHistory, which clears the shared list, sends a Volley GET and
 * refills mListData from the JSON payload. mSelectedFilter is the state that every request reads.
 * mRequestQueue is created on first use and torn down in onDestroy. Without a login token no load
 * is sent, and the new-consultation button opens a login reminder dialog instead.
 */
package com.soldatix.affandi.application.consultation.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.ConsultationPaymentBottomsheetV2Fragment;
import com.soldatix.affandi.component.adapter.VideoConsultationV2Adapter;
import com.soldatix.affandi.component.model.VideoConsultationModel;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses mUser and mFlagPopBackStack, which come from LoginAwareFragment rather than being declared
 * here.
 */
public class VideoConsultationV2Fragment extends LoginAwareFragment {

    private final String CLASS_TAG = "[VideoConsultationV2Fragment] ";

    /**
     * Each of these values is sent unchanged as the filterResep query parameter of the history
     * request.
     */
    final private static String FILTER_SEMUA = "SEMUA";
    final private static String FILTER_MENUNGGU_RESEP = "MENUNGGU_RESEP";
    final private static String FILTER_RESEP_TERSEDIA = "RESEP_TERSEDIA";
    final private static String FILTER_RESEP_EXPIRED = "RESEP_EXPIRED";
    final private static String FILTER_MENUNGGU_SESI = "MENUNGGU_SESI";
    final private static String FILTER_SESI_AKTIF = "SESI_AKTIF";

    private Context mLocalContext;
    private MainV2Activity mMainActivity;

    private FrameLayout divLoadingOverlay;
    private LinearLayout divRiwayat;
    private RecyclerView rvConsultation;
    private LinearLayout divBtnBuatKonsultasi;
    private SwipeRefreshLayout swipeRefresh;
    
    /**
     * getConsultationHistory clears this list and calls mAdapter.clearData before each load, then
     * refills only this list and notifies the adapter.
     */
    private ArrayList<VideoConsultationModel> mListData = new ArrayList<>();
    private VideoConsultationV2Adapter mAdapter;
    private ConsultationPaymentBottomsheetV2Fragment bottomsheet;

    /**
     * The builder and the dialog it shows are rebuilt on each reminder. The dialog's click
     * handlers read mShowReminderDialog, which is assigned only once show() returns.
     */
    private AlertDialog.Builder mReminderDialog;
    private AlertDialog mShowReminderDialog;

    /**
     * Created on the first load, reused by later loads, and stopped and set to null in onDestroy.
     */
    private RequestQueue mRequestQueue;

    /**
     * Starts as FILTER_SEMUA. Only MenuItemListener changes it, and the chosen value carries over
     * to later reloads, including those started from onResume.
     */
    private String mSelectedFilter = FILTER_SEMUA;

    /**
     * Attaches an empty argument bundle, so the fragment carries no arguments.
     */
    public static VideoConsultationV2Fragment newInstance() {
        Bundle args = new Bundle();
        VideoConsultationV2Fragment fragment = new VideoConsultationV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the value is already set while the base class's
        // onCreate executes.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainV2Activity. Any other host throws
        // ClassCastException here.
        mMainActivity = (MainV2Activity) getActivity();
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, which runs before onCreate, and used for toasts, inflation, the
        // popup menu and the request queue.
        mLocalContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the host activity to portrait each time this view is created.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View v = inflater.inflate(R.layout.fragment_consultation_video_v2, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The back icon and the back text both pop the host's fragment back stack.
        View mBtnBack = view.findViewById(R.id.ivBack);
        mBtnBack.setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        View mTvBack = view.findViewById(R.id.tvBack);
        mTvBack.setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        // Stays hidden until a successful load keeps no video rows.
        divRiwayat = view.findViewById(R.id.divRiwayat); divRiwayat.setVisibility(View.GONE);
        divLoadingOverlay = view.findViewById(R.id.divLoadingOverlay);
        divLoadingOverlay.setVisibility(View.GONE);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // A swipe only triggers a reload. The spinner is turned off by the login check, the
        // response listener or the error listener.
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
                // A new popup anchored to the filter row is built on every click, and
                // MenuItemListener handles the selection.
                PopupMenu popupMenu = new PopupMenu(mLocalContext, divFilter);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.popup_filter_video, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemListener());
                popupMenu.show();
            }
        });
            
        divBtnBuatKonsultasi = view.findViewById(R.id.divBtnBuatKonsultasi);
        divBtnBuatKonsultasi.setOnClickListener(v -> {
            // A null user or an empty login token counts as logged out.
            if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext,
                        "Untuk melakukan konsultasi, silahkan login terlebih dahulu", Toast.LENGTH_SHORT).show();
                showLoginReminderDialog();
            } else {
                // The callback dismisses the sheet, then navigates to VIDEO_CONSULTATION_NEW with
                // CONSULTATION_TYPE "video" and DAY true. It reads the bottomsheet field, which is
                // already assigned by the time the callback can run.
                bottomsheet = new ConsultationPaymentBottomsheetV2Fragment(() -> {
                    bottomsheet.dismiss();
                    Bundle b = new Bundle();
                    b.putString("CONSULTATION_TYPE", "video");
                    b.putBoolean("DAY", true);
                    mMainActivity.goToFragment("VIDEO_CONSULTATION_NEW", b);
                }, "video");
                bottomsheet.show(getChildFragmentManager(), bottomsheet.getTag());
            }
        });

        mListData = new ArrayList<>();
        mAdapter = new VideoConsultationV2Adapter(mLocalContext, mListData, new VideoConsultationV2Adapter.ActionListener() {
            @Override
            public void onSuccessCancel(int id) {

            }
            @Override
            public void onErrorCancel(int id) {

            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mLocalContext);
        rvConsultation = view.findViewById(R.id.rvConsultation);
        rvConsultation.setLayoutManager(mLinearLayoutManager);
        rvConsultation.setNestedScrollingEnabled(false);
        rvConsultation.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        // Reloads on every resume, so the list is fetched again after returning from the login or
        // new-consultation screens.
        getConsultationHistory();
    }

    private void getConsultationHistory() {
        // Logged out, the method stops any spinner a swipe may have started and returns before
        // clearing, so rows already shown stay on screen.
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            Toast.makeText(mLocalContext,
                    "Untuk menampilkan riwayat konsultasi, silahkan login terlebih dahulu", Toast.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
            return;
        }

        // The old rows are cleared before the request is sent, so stale entries from the previous
        // filter disappear while the new load is pending.
        swipeRefresh.setRefreshing(true);

        divRiwayat.setVisibility(View.GONE);
        mListData.clear();
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();

        // The login token goes into the URL path; the selected filter and type=video go into the
        // query string.
        String mUrl = "https://clinic.example/api/v2/clinic/consultations/" + mUser.getLoginToken() +
                "?filterResep=" + mSelectedFilter + "&type=video&return=payload";

        Response.Listener<String> mListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                 // The spinner is stopped before parsing, so it ends even if parsing throws.
                 swipeRefresh.setRefreshing(false);
                try {
                    JSONObject jObj             = new JSONObject(response);
                    String responseStatus       = jObj.optString("STATUS");
                    String responseMessage      = jObj.optString("MESSAGE");
                    // STATUS is compared case-insensitively. Any other status shows the server's
                    // MESSAGE and leaves the list empty, since it was already cleared.
                    if (responseStatus.equalsIgnoreCase("SUCCESS")) {
                        JSONArray jMembers      = jObj.optJSONArray("PAYLOAD");
                        // A missing or empty PAYLOAD shows a toast and nothing more: divRiwayat
                        // stays hidden and the adapter is not notified again, as it was already
                        // notified after clearing.
                        if (jMembers == null || jMembers.length() == 0) {
                            Toast.makeText(requireActivity(),
                                    "Tidak ada riwayat konsultasi video", Toast.LENGTH_SHORT).show();

                        } else {
                            for (int i = 0; i < jMembers.length(); i++) {
                                JSONObject item = jMembers.optJSONObject(i);
                                String type = item.optString("type");
                                // Only items whose type matches "video" ignoring case are kept.
                                // For example, a payload of five items with three video entries
                                // gives three rows.
                                if (type.equalsIgnoreCase("video")) {

                                    if (mSelectedFilter.equalsIgnoreCase(FILTER_MENUNGGU_RESEP)
                                            && !item.optString("status").equalsIgnoreCase("finished")) {
                                        item.optInt("is_finished");
                                    }

                                    VideoConsultationModel data = new VideoConsultationModel();

                                    // With org.json's opt getters, missing keys fall back to 0 for
                                    // ints, an empty string for strings and false for booleans, so
                                    // no field lookup throws.
                                    data.setId(item.optInt("id"));
                                    data.setUpdatedAt(item.optString("updated_at"));
                                    data.setStatus(item.optString("status"));
                                    data.setType(item.optString("type"));
                                    data.setBookedAt(item.optString("booked_at"));
                                    data.setDoctorId(item.optString("doctor_id"));
                                    data.setStartsAt(item.optString("starts_at"));
                                    data.setStartsAtDisplay(item.optString("starts_at_display"));
                                    data.setStartsAtDateDisplay(item.optString("starts_at_date_display"));
                                    data.setStartsAtHour(item.optString("starts_at_hour"));
                                    data.setEndsAt(item.optString("ends_at"));
                                    data.setEndsAtDisplay(item.optString("ends_at_date_display"));
                                    data.setEndsAtHour(item.optString("ends_at_hour"));
                                    data.setUserId(item.optString("user_id"));
                                    data.setPrescriptionId(item.optInt("prescription_id"));
                                    data.setOpenTokToken(item.optString("opentok_token"));
                                    data.setIsFinished(item.optInt("is_finished"));
                                    data.setIsAvailable(item.optInt("is_available"));
                                    data.setCartItems(item.optInt("cart_items"));
                                    data.setBeforeStart(item.optBoolean("is_before_start"));
                                    data.setBeforeEnd(item.optBoolean("is_before_end"));
                                    data.setMinutesDifference(item.optInt("diff_minutes"));
                                    data.setDaysDifference(item.optInt("diff_days"));
                                    data.setStatusInfo(item.optString("status_info"));
                                    data.setFlagPrescriptionExpired(item.optString("flag_prescription_expired"));

                                    mListData.add(data);

                                }
                            }
                            // If every payload item was dropped by the type check, the
                            // empty-history view is shown; otherwise it is hidden.
                            if (mListData.size() == 0) {
                                Toast.makeText(mLocalContext, "Tidak ada riwayat konsultasi video sesuai kriteria", Toast.LENGTH_SHORT).show();
                                divRiwayat.setVisibility(View.VISIBLE);
                            } else {
                                divRiwayat.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();

                        }

                    } else {
                        Toast.makeText(mLocalContext, responseMessage, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mLocalContext, "Terjadi kesalahan internal", Toast.LENGTH_LONG).show();

                }
            }
        };

        Response.ErrorListener mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs for network failures, non-success HTTP responses and timeouts that remain
                // after the retry.
                swipeRefresh.setRefreshing(false);
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };


        StringRequest mRequest = new StringRequest(Request.Method.GET, mUrl, mListener, mErrorListener);
        // DefaultRetryPolicy(30000, 1, 1) allows one retry, and the backoff multiplier of 1 grows
        // the timeout to 30000 + 30000 × 1 = 60000 ms for the second attempt.
        int timeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(timeout, 1, 1);
        mRequest.setRetryPolicy(policy);
        // One RequestQueue is shared by all loads. A load still pending from an earlier call is
        // cancelled, so only the latest response fills the list.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.cancelAll(this);
        // Tagging with the fragment itself lets cancelAll(this), both here and in onDestroy,
        // target exactly this fragment's history requests.
        mRequest.setTag(this);
        mRequestQueue.add(mRequest);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled so their listeners are not delivered after the fragment
        // is destroyed. The queue is then stopped and nulled, so a later load would build a fresh
        // one.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(this);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Each item id is tested on its own. An id that matches none of them leaves the filter as it
     * was but still triggers a reload. Returning true marks the click as handled.
     */
    private class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.mnAll) {
                mSelectedFilter = FILTER_SEMUA;
            }
            if (menuItem.getItemId() == R.id.mnWaiting) {
                mSelectedFilter = FILTER_MENUNGGU_RESEP;
            }
            if (menuItem.getItemId() == R.id.mnFinished) {
                mSelectedFilter = FILTER_RESEP_TERSEDIA;
            }
            if (menuItem.getItemId() == R.id.mnExpired) {
                mSelectedFilter = FILTER_RESEP_EXPIRED;
            }
            if (menuItem.getItemId() == R.id.mnWaitingSession) {
                mSelectedFilter = FILTER_MENUNGGU_SESI;
            }
            if (menuItem.getItemId() == R.id.mnActiveSession) {
                mSelectedFilter = FILTER_SESI_AKTIF;
            }
            getConsultationHistory();
            return true;
        }
    }

    /**
     * Builds a new builder and dialog on each call. The close option only dismisses the dialog;
     * the login option dismisses it and starts LoginV2Activity, and onResume reloads the history
     * when the user comes back.
     */
    private void showLoginReminderDialog() {
        View rl = LayoutInflater.from(mLocalContext).inflate(R.layout.dialog_reminder_login, null);
        mReminderDialog = new AlertDialog.Builder(mLocalContext);

        LinearLayout divCancel = (LinearLayout)rl.findViewById(R.id.divClose);
        divCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowReminderDialog.dismiss();
            }
        });

        TextView tvInfo = (TextView)rl.findViewById(R.id.tvInfo);
        String info = "Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini.";
        // Html.fromHtml turns the b tag into bold text for the word LOGIN.
        tvInfo.setText(Html.fromHtml(info));

        LinearLayout divGoToLogin = (LinearLayout)rl.findViewById(R.id.divLogin);
        divGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowReminderDialog.dismiss();
                Intent intent = new Intent(mLocalContext, LoginV2Activity.class);
                startActivity(intent);
            }
        });

        mReminderDialog.setView(rl);
        mShowReminderDialog = mReminderDialog.show();
    }

}
