/*
 * Shows the signed-in user's chat consultations, lets the user narrow them by status, buy a row's
 * prescription into the active cart, and start a new chat. The view is wired in onViewCreated, and
 * onResume then loads the list, so every return to the screen reloads it; the filter popup,
 * pull-to-refresh and a successful purchase reload it through the same getConsultationHistory.
 * Each load reads the shared mSelectedFilter and goes through mRequestQueue, where a newer load
 * cancels an older one. New-chat and purchase requests use queues of their own and announce
 * success with EventBus messages.
 */
package com.soldatix.affandi.application.consultation.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.ConsultationPaymentBottomsheetV2Fragment;
import com.soldatix.affandi.component.adapter.ChatConsultationV2Adapter;
import com.soldatix.affandi.component.model.ChatConsultationModel;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.databinding.FragmentConsultationChatV2Binding;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * Screen that lists the signed-in user's chat consultations, with a filter popup, pull-to-refresh
 * and a button that starts a new chat through the token bottom sheet.
 */
public class ChatConsultationV2Fragment extends LoginAwareFragment {

    /**
     * Sent as-is in the filter query parameter.
     */
    private static final String FILTER_SEMUA = "SEMUA";
    /**
     * One value per status item of the filter popup; MenuItemListener picks which one the next
     * load sends.
     */
    private static final String FILTER_MENUNGGU_RESEP = "MENUNGGU_RESEP";
    private static final String FILTER_RESEP_TERSEDIA = "RESEP_TERSEDIA";
    private static final String FILTER_RESEP_EXPIRED = "RESEP_EXPIRED";
    private static final String FILTER_KONSULTASI_DITOLAK = "DITOLAK";

    /**
     * Set in onCreate by casting the host activity, so this fragment only works inside
     * MainV2Activity; any other host fails there with a ClassCastException.
     */
    private MainV2Activity mMainActivity;
    /**
     * Context from onAttach, used for toasts, the filter popup and the adapter.
     */
    private Context mLocalContext;
    /**
     * Non-null only between onCreateView and onDestroyView. The Volley callbacks check it first
     * because a response can arrive after the view is gone.
     */
    private FragmentConsultationChatV2Binding binding;

    private ChatConsultationV2Adapter mAdapter;
    /**
     * Rows parsed by the latest load; the response appends to it and then notifies mAdapter, which
     * is given this list in onViewCreated.
     */
    private ArrayList<ChatConsultationModel> mListData = new ArrayList<>();
    /**
     * Kept across reloads, so pull-to-refresh and onResume repeat the filter last chosen in the
     * popup.
     */
    private String mSelectedFilter = FILTER_SEMUA;
    /**
     * Held in a field so the confirm callback can dismiss the very sheet it was passed to.
     */
    private ConsultationPaymentBottomsheetV2Fragment bottomsheetTokenPreview;
    /**
     * Created by the first list load and reused; list requests are tagged with this fragment so
     * cancelAll(this) drops only those.
     */
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the inherited flag already holds true when the base
        // class's onCreate runs.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) requireActivity();
        // Hides the host's bottom navigation and toolbar; onResume does the same again each time
        // the screen comes back.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Locks the host activity to portrait before the layout is inflated.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = FragmentConsultationChatV2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        binding.tvBack.setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());

        // Both panels start hidden: the empty-history panel shows only after a successful load
        // with no rows, and the overlay only while a new chat is being requested.
        binding.divRiwayat.setVisibility(View.GONE);
        binding.divLoadingOverlay.setVisibility(View.GONE);

        // Pull-to-refresh runs the same load as onResume, with the current filter.
        binding.swipeRefresh.setOnRefreshListener(this::getConsultationHistory);

        binding.divFilter.setOnClickListener(v -> {
            // The popup is anchored to the filter button; MenuItemListener sets the filter and
            // reloads.
            PopupMenu popupMenu = new PopupMenu(mLocalContext, binding.divFilter);
            popupMenu.getMenuInflater().inflate(R.menu.popup_filter_chat, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new MenuItemListener());
            popupMenu.show();
        });

        binding.divBtnBuatKonsultasi.setOnClickListener(v -> {
            // Logged in here means a user object with a non-empty login token; otherwise only a
            // toast is shown and no sheet opens.
            if (mUser != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                // The callback runs when the user confirms in the sheet: the sheet is dismissed
                // first, then the request that opens the chat is sent.
                bottomsheetTokenPreview = new ConsultationPaymentBottomsheetV2Fragment(() -> {
                    bottomsheetTokenPreview.dismiss();
                    requestNewChat();
                }, "chat");
                // Shown through the child fragment manager, so the sheet belongs to this
                // fragment's lifecycle.
                bottomsheetTokenPreview.show(getChildFragmentManager(), bottomsheetTokenPreview.getTag());
            } else {
                Toast.makeText(mLocalContext, "Untuk melakukan konsultasi, silahkan login terlebih dahulu", Toast.LENGTH_SHORT).show();
            }
        });

        // A new list each time the view is made; it is the list passed to the adapter below and
        // the one later responses append to.
        mListData = new ArrayList<>();
        mAdapter = new ChatConsultationV2Adapter(mLocalContext, mListData, new ChatConsultationV2Adapter.Listener() {
            @Override
            public void onDetailClicked(ChatConsultationModel item) {
                // The detail screen gets the row's id, confirmed date, status text and
                // prescription id under these keys.
                Bundle bundle = new Bundle();
                bundle.putString("CR_ID", item.getCR_ID());
                bundle.putString("CR_REQUEST_CONFIRMED_DATE", item.getCR_REQUEST_CONFIRMED_DATE());
                bundle.putString("statusInfo", item.getStatusInfo());
                bundle.putString("CR_PRESCRIPTION_ID", item.getCR_PRESCRIPTION_ID());
                mMainActivity.goToFragment("CHAT_CONSULTATION_DETAIL", bundle);
            }

            @Override
            public void onBeliObatClicked(ChatConsultationModel item) {
                beliResep(item);
            }
        });
        binding.rvConsultation.setLayoutManager(new LinearLayoutManager(mLocalContext));
        // With nested scrolling off, the list scrolls inside its parent instead of on its own.
        binding.rvConsultation.setNestedScrollingEnabled(false);
        binding.rvConsultation.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        // Reloads on every resume, including the first after onViewCreated, so coming back from
        // the detail or a live chat shows fresh rows.
        getConsultationHistory();
    }

    @Override
    public void onDestroy() {
        // Cancels any list load still pending under this fragment's tag, stops the queue's threads
        // and drops the queue.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(this);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so late Volley callbacks see a dead view and return early.
        binding = null;
    }

    private void getConsultationHistory() {
        // Without a logged-in user the spinner is turned off and nothing is requested.
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            Toast.makeText(mLocalContext, "Untuk menampilkan riwayat konsultasi, silahkan login terlebih dahulu", Toast.LENGTH_SHORT).show();
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        // Before the request the spinner is shown, the empty panel hidden and the adapter cleared;
        // rows come back only through the response.
        binding.swipeRefresh.setRefreshing(true);
        binding.divRiwayat.setVisibility(View.GONE);
        mAdapter.clearData();

        // The login token is a path segment and the filter the query value, for example the list
        // URL ending in ?filter=SEMUA for the default.
        String mUrl = "https://clinic-app.example/api/v2/clinic/chat/list/" + mUser.getLoginToken()
                + "?filter=" + mSelectedFilter;

        Response.Listener<String> responseListener = response -> {
            if (binding == null) return;
            binding.swipeRefresh.setRefreshing(false);
            try {
                JSONObject responseData = new JSONObject(response);
                // Only STATUS equal to SUCCESS, case ignored, fills the list; any other status
                // shows the server's MESSAGE as a long toast.
                if (responseData.optString("STATUS").equalsIgnoreCase("SUCCESS")) {
                    // A missing or non-array PAYLOAD skips the loop; the row count after it then
                    // decides whether the empty panel shows.
                    JSONArray arrayData = responseData.optJSONArray("PAYLOAD");
                    if (arrayData != null) {
                        for (int i = 0; i < arrayData.length(); i++) {
                            JSONObject dataItem = arrayData.optJSONObject(i);
                            // Fields are read with optString, so a missing key yields an empty
                            // string instead of an exception; only a body that is not JSON reaches
                            // the catch below.
                            ChatConsultationModel mData = new ChatConsultationModel();
                            mData.setCR_ID(dataItem.optString("CR_ID"));
                            mData.setCR_ID_PADDING(dataItem.optString("CR_ID_PADDING"));
                            mData.setCR_SESSION_END_DATE(dataItem.optString("CR_SESSION_END_DATE"));
                            mData.setCR_REQUEST_START_DATE(dataItem.optString("CR_REQUEST_START_DATE"));
                            mData.setCR_REQUEST_CONFIRMED_DATE(dataItem.optString("CR_REQUEST_CONFIRMED_DATE"));
                            mData.setCR_PRESCRIPTION_ID(dataItem.optString("CR_PRESCRIPTION_ID"));
                            mData.setFullName(dataItem.optString("full_name"));
                            mData.setPicture(dataItem.optString("picture"));
                            mData.setC_DATE(dataItem.optString("C_DATE"));
                            mData.setC_MESSAGE(dataItem.optString("C_MESSAGE"));
                            mData.setC_IMG_PATH(dataItem.optString("C_IMG_PATH"));
                            mData.setC_VIDEO_PATH(dataItem.optString("C_VIDEO_PATH"));
                            mData.setC_FILE_PATH(dataItem.optString("C_FILE_PATH"));
                            mData.setCartSessionId(dataItem.optString("cart_session_id"));
                            mData.setCartAddTime(dataItem.optString("cart_add_time"));
                            mData.setStatusInfo(dataItem.optString("status_info"));
                            mData.setFlagPrescriptionExpired(dataItem.optString("flag_prescription_expired"));
                            mListData.add(mData);
                        }
                    }
                    // No rows after a successful load shows a toast and the empty-history panel.
                    if (mListData.size() == 0) {
                        Toast.makeText(mLocalContext, "Tidak ada riwayat konsultasi chat", Toast.LENGTH_SHORT).show();
                        binding.divRiwayat.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mLocalContext, responseData.optString("MESSAGE"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toaster.toast("Respon tidak sesuai");
            }
        };
        // Runs on a network error or a timeout once the retries are spent; it only stops the
        // spinner and tells the user.
        Response.ErrorListener errorListener = error -> {
            if (binding == null) return;
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, mUrl, responseListener, errorListener);
        // 30 s initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One queue serves the list loads. A load still pending from an earlier call is cancelled,
        // so only the latest response fills the list.
        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mMainActivity);
        mRequestQueue.cancelAll(this);
        // The tag is what lets cancelAll(this), in the next load and in onDestroy, find this
        // request.
        stringRequest.setTag(this);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Opens a new chat request (one consultation token is spent by the server) and moves into the
     * live chat for it.
     */
    private void requestNewChat() {
        // The overlay covers the screen until either callback hides it.
        binding.divLoadingOverlay.setVisibility(View.VISIBLE);

        Response.Listener<String> responseListener = response -> {
            // The overlay is hidden only if the view still exists, but everything after it still
            // runs on the activity, so the paid chat opens even if the user has left this list.
            if (binding != null) binding.divLoadingOverlay.setVisibility(View.GONE);
            try {
                JSONObject result = new JSONObject(response);
                JSONObject payload = result.optJSONObject("PAYLOAD");
                // Success needs both STATUS SUCCESS and a non-empty chat_request_id; a missing
                // PAYLOAD gives an empty id and falls through to the MESSAGE toast.
                String chatRequestId = payload != null ? payload.optString("chat_request_id") : "";
                if (result.optString("STATUS").equalsIgnoreCase("SUCCESS") && !chatRequestId.isEmpty()) {
                    // Posted before the chat opens so anything listening for UPDATE_TOKEN can
                    // refresh the token balance.
                    EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_TOKEN"));
                    Intent intent = new Intent(mMainActivity, ChatV2Activity.class);
                    intent.putExtra("CHAT_REQUEST_ID", chatRequestId);
                    // false opens the chat as a live session rather than a read-only transcript.
                    intent.putExtra("IS_EXPIRED", false);
                    mMainActivity.startActivity(intent);
                } else {
                    Toast.makeText(mMainActivity, result.optString("MESSAGE"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toaster.toast("Respon tidak sesuai");
            }
        };
        Response.ErrorListener errorListener = error -> {
            if (binding != null) binding.divLoadingOverlay.setVisibility(View.GONE);
            Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://clinic-app.example/api/v2/clinic/chat/request", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The form body carries the login token as mobileSession; getParams is read when
                // Volley builds the body, not when the request is created.
                params.put("mobileSession", mUser.getLoginToken());
                return params;
            }
        };
        // With zero retries Volley does not send the POST a second time after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A queue of its own: the list queue's cancelAll(this) in a later load cannot cancel this
        // request, which is untagged anyway.
        Volley.newRequestQueue(mMainActivity).add(request);
    }

    /**
     * Puts the prescription of a chat consultation into the active cart session, as the chat
     * detail screen does.
     */
    private void beliResep(ChatConsultationModel item) {
        // Without an active cart session nothing is sent and the user is told to log out first.
        if (TextUtils.isEmpty(mUser.getActiveCartSession())) {
            Toast.makeText(mLocalContext, "Tidak ada sesi keranjang aktif. Harap logout dahulu.\nProses dibatalkan", Toast.LENGTH_LONG).show();
            return;
        }
        // The host activity's overlay is used, and both callbacks clear it without needing this
        // fragment's view.
        mMainActivity.setOverlayVisibility(true);
        // Path order: login token, cart session, consultation id, then the consultation kind chat.
        String url = "https://backend.example/api/v2/app/consultations/prescription/buy/" + mUser.getLoginToken()
                + "/" + mUser.getActiveCartSession() + "/" + item.getCR_ID() + "/chat";

        Response.Listener<String> listener = response -> {
            mMainActivity.setOverlayVisibility(false);
            try {
                JSONObject result = new JSONObject(response);
                // getString throws when STATUS or MESSAGE is missing, so such a body ends in the
                // "Respon tidak sesuai" toast; MESSAGE is shown on success and on refusal alike.
                String status = result.getString("STATUS");
                String message = result.getString("MESSAGE");
                Toast.makeText(mMainActivity, message, Toast.LENGTH_LONG).show();
                if (status.trim().equalsIgnoreCase("SUCCESS")) {
                    // UPDATE_CART_1 tells listeners the cart changed.
                    EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_1"));
                    // Reload so the row shows it is now in the cart.
                    if (binding != null) getConsultationHistory();
                }
            } catch (JSONException e) {
                Toaster.toast("Respon tidak sesuai");
            }
        };
        Response.ErrorListener errorListener = error -> {
            mMainActivity.setOverlayVisibility(false);
            Toast.makeText(mMainActivity, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A separate queue, so the list reload that a success starts cannot cancel it.
        Volley.newRequestQueue(mMainActivity).add(request);
    }

    /**
     * Maps popup filter items to the filter constants, then reloads the list.
     */
    private class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Each id is tested in turn; an item matching none leaves the filter unchanged but
            // still reloads. Returning true marks the click as handled.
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
}
