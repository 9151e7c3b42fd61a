/*
 * Lists video consultation schedule data in one of two modes chosen by the DAY argument: day mode,
 * the default, fetches the days that have sessions, and session mode fetches the time slots for
 * the date given as DAY_DATE. getAvailableBookings clears the two shared lists and sends a Volley
 * GET for the current mode. Its response listener calls parseResultHeader or parseResultDetail to
 * fill mListData or mListDetail, then builds a new VideoConsultationBookingV2Adapter over them.
 * Tapping a day in the adapter opens this fragment again with DAY false, so one class drives both
 * steps, and the refresh row repeats the fetch.
 */
package com.soldatix.affandi.application.consultation.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.adapter.VideoConsultationBookingV2Adapter;
import com.soldatix.affandi.component.model.VideoConsultationBookingHeaderModel;
import com.soldatix.affandi.component.model.VideoConsultationModel;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As with the detail screen, the host must be a MainV2Activity because of the cast in onCreate.
 */
public class VideoConsultationNewV2Fragment extends LoginAwareFragment {

    private final String CLASS_TAG = "[VideoConsultationNewV2Fragment] ";

    // Params
    private MainV2Activity mMainActivity;
    private Context mLocalContext;
    /**
     * Days with available sessions; filled only in day mode by parseResultHeader.
     */
    private ArrayList<VideoConsultationBookingHeaderModel> mListData;
    /**
     * Time slots for dayDate; filled only in session mode by parseResultDetail.
     */
    private ArrayList<VideoConsultationModel> mListDetail;
    private VideoConsultationBookingV2Adapter mAdapter;
    /**
     * Created in onViewCreated and reused by every fetch; getAvailableBookings builds one from
     * mLocalContext if it is still null.
     */
    private RequestQueue mRequestQueue;
    private RecyclerView rvConsultation;
    private ProgressBar pbConsultation;
    /**
     * true selects day mode. onCreate overwrites it from the DAY argument, and it is also handed
     * to the adapter.
     */
    private boolean isDay = true;
    private LinearLayout divDay;
    /**
     * The date used in the session-mode query and the text of the day header. Bundle.getString
     * returns null for an absent key, so an arguments bundle without these keys replaces the
     * initial values with null.
     */
    private String dayDate = "", dayName = "";
    private TextView tvDay;

    public VideoConsultationNewV2Fragment() {
        // The lists exist from construction, so they are never null before onViewCreated, which
        // replaces them with fresh instances.
        mListData = new ArrayList<VideoConsultationBookingHeaderModel>();
        mListDetail = new ArrayList<VideoConsultationModel>();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment with an empty arguments bundle.
     *
     * @return A new instance of fragment VideoConsultationNewV2Fragment.
     */
    public static VideoConsultationNewV2Fragment newInstance() {
        VideoConsultationNewV2Fragment fragment = new VideoConsultationNewV2Fragment();
        // The empty bundle keeps isDay true, because getBoolean falls back to true, so this entry
        // point starts in day mode.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds when the LoginAwareFragment base
        // runs its own onCreate.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        // Set current activity
        mMainActivity = (MainV2Activity) getActivity();
        // Load data
        if (getArguments() != null) {
            dayDate = getArguments().getString("DAY_DATE");
            dayName = getArguments().getString("DAY_NAME");
            // A missing DAY key keeps day mode.
            isDay = getArguments().getBoolean("DAY", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Portrait is requested each time the view is built, before inflation.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_consultation_video_v2_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keep the soft keyboard hidden
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Set init parameters
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        view.findViewById(R.id.tvBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        // Init spinner
        pbConsultation = view.findViewById(R.id.pbConsultation);
        pbConsultation.setVisibility(View.VISIBLE);

        // Init Day Header
        tvDay = view.findViewById(R.id.tvDay);
        divDay = view.findViewById(R.id.divDay);
        // Day mode hides the day header. Session mode shows the chosen day name and changes the
        // back label's text.
        if (isDay) {
            divDay.setVisibility(View.GONE);
        } else {
            divDay.setVisibility(View.VISIBLE);
            tvDay.setText(dayName);
            TextView tvBack = view.findViewById(R.id.tvBack);
            tvBack.setText("Pilih Sesi Konsultasi");
        }

        // Init Layout Manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mMainActivity);
        rvConsultation = view.findViewById(R.id.rvConsultation);
        rvConsultation.setLayoutManager(mLayoutManager);
        // Fresh lists per created view; the adapter is built later over these instances, so it
        // sees the clears and adds made by the fetch.
        mListData = new ArrayList<VideoConsultationBookingHeaderModel>();
        mListDetail = new ArrayList<VideoConsultationModel>();

        // Init Request Queue
        mRequestQueue = Volley.newRequestQueue(mMainActivity);

        // Get list of times
        getAvailableBookings();

        // On Refresh
        LinearLayout divRefresh = view.findViewById(R.id.divRefresh);

        // Refresh empties the adapter's data and notifies it before refetching; if no adapter
        // exists yet it only refetches, and getAvailableBookings clears the lists either way.
        divRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    mAdapter.clearData();
                    mAdapter.notifyDataSetChanged();
                }
                getAvailableBookings();
            }
        });
    }

    /**
     * A new adapter is built over the current lists and mode each time data arrives; the caller
     * then sets it on the RecyclerView. The booking success and error callbacks do nothing here.
     */
    private void redefineAdapter() {
        mAdapter = new VideoConsultationBookingV2Adapter(
                rvConsultation,
                mLocalContext,
                mListData,
                mListDetail,
                isDay,
                new VideoConsultationBookingV2Adapter.ActionListener() {
                    @Override
                    public void onSuccessBooking(int id) {
                        // do nothing
                    }

                    @Override
                    public void onErrorBooking(int id) {
                        // do nothing
                    }

                    // The bundle carries the DAY, DAY_DATE and DAY_NAME keys that onCreate reads.
                    // DAY false makes the opened screen run in session mode for the tapped date.
                    @Override
                    public void onDayClick(String date, String day) {
                        Bundle b = new Bundle();
                        b.putString("CONSULTATION_TYPE", "video");
                        b.putBoolean("DAY", false);
                        b.putString("DAY_DATE", date);
                        b.putString("DAY_NAME", day);
                        mMainActivity.goToFragment("VIDEO_CONSULTATION_NEW", b);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter, the toasts and the fallback queue all use this context.
        mLocalContext = context;
    }

    /* *******************************************
     * BOOKINGS : Get time list
     ********************************************* */
    private void getAvailableBookings() {
        // Reset
        mListData.clear();
        // Both lists are emptied before the request, so an adapter built on them shows nothing
        // until the new response is parsed.
        mListDetail.clear();

        // Generate Request
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hide Spinner
                pbConsultation.setVisibility(View.GONE);

                // An empty response only hides the spinner: no toast and no adapter change.
                if (!TextUtils.isEmpty(response)) {
                    if (mAdapter != null) mAdapter.clearData();

                    // DECIDE
                    if (isDay) {
                        // Parse result
                        parseResultHeader(response);
                        // Set/Reset adapter
                        if (mListData != null && !mListData.isEmpty()) {
                            // An adapter is set only when parsing produced at least one entry. An
                            // empty payload, a status other than SUCCESS or a JSON error all end
                            // in the "not yet available" toast, shown after any toast the parser
                            // already raised.
                            redefineAdapter();
                            rvConsultation.setAdapter(mAdapter);
                        } else {
                            Toast.makeText(mLocalContext, "Maaf, jadwal sesi konsultasi video belum tersedia", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Parse result
                        parseResultDetail(response);
                        // Set/Reset adapter
                        if (mListDetail != null && !mListDetail.isEmpty()) {
                            redefineAdapter();
                            rvConsultation.setAdapter(mAdapter);
                        } else {
                            Toast.makeText(mLocalContext, "Maaf, jadwal sesi konsultasi video belum tersedia", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide Spinner
                pbConsultation.setVisibility(View.GONE);

                // Order matters, because in Volley NoConnectionError is a subclass of
                // NetworkError; testing it first sends it to this branch. Other VolleyError types
                // show no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Day mode requests days only. Session mode passes dayDate as the date query parameter.
        // Both put the login token in the path.
        if (isDay) {
            String url = "https://api.clinic.example/api/v2/estetika/video-consultation/all-sessions/" + mUser.getLoginToken() + "?dc024=1&daysOnly=1&token=YOUR_API_TOKEN";
            StringRequest req = new StringRequest(Request.Method.GET, url, responseListener, errorListener) {
            };
            // 20 s timeout, one retry, multiplier 1.0: the retry waits 20000 + 20000 × 1.0 = 40000
            // ms.
            req.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            // Show Spinner
            pbConsultation.setVisibility(View.VISIBLE);
            // Call API
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mLocalContext);
            mRequestQueue.add(req);
        } else {
            String url = "https://api.clinic.example/api/v2/estetika/video-consultation/session/" + mUser.getLoginToken() + "?date=" + dayDate + "&token=YOUR_API_TOKEN";
            StringRequest req = new StringRequest(Request.Method.GET, url, responseListener, errorListener) {
            };
            // Same retry policy as in day mode.
            req.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            // Show Spinner
            pbConsultation.setVisibility(View.VISIBLE);
            // Call API
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mLocalContext);
            mRequestQueue.add(req);
        }
    }

    /* *******************************************
     * BOOKINGS : Parser for Booking Time
     ********************************************* */
    private void parseResultHeader(String response) {
        try {
            if (mListData == null) mListData = new ArrayList<VideoConsultationBookingHeaderModel>();

            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.optString("STATUS");
            String message = mainObj.optString("MESSAGE");

            JSONArray arr = mainObj.optJSONArray("PAYLOAD");
            // STATUS is compared case-sensitively here, so only the exact text SUCCESS fills the
            // list; anything else toasts MESSAGE.
            if (status.equals("SUCCESS")) {
                // A SUCCESS response with no PAYLOAD array returns silently with the list empty.
                if (arr == null) return;
                for (int x = 0; x < arr.length(); x++) {
                    JSONObject o = arr.optJSONObject(x);

                    VideoConsultationBookingHeaderModel data = new VideoConsultationBookingHeaderModel();
                    // The item's ID field becomes the booking date, DAY becomes the display day,
                    // and SESSIONS_AVAILABLE becomes the count, which reads as 0 when absent.
                    data.setBookingDate(o.optString("ID"));
                    data.setDay(o.optString("DAY"));
                    data.setSession_available(o.optInt("SESSIONS_AVAILABLE"));

                    mListData.add(data);
                }
            } else {
                Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(mLocalContext, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
            // After the toast the JSON error is only logged, leaving the list empty.
            e.printStackTrace();
        }
    }

    private void parseResultDetail(String response) {
        try {
            if (mListDetail == null) mListDetail = new ArrayList<VideoConsultationModel>();

            JSONObject mainObj = new JSONObject(response);

            String status = mainObj.optString("STATUS");
            String message = mainObj.optString("MESSAGE");

            // STATUS is compared case-sensitively here too; only SUCCESS reads the PAYLOAD array.
            if (status.equals("SUCCESS")) {
                JSONArray arr = mainObj.optJSONArray("PAYLOAD");
                if (arr == null) return;
                for (int x = 0; x < arr.length(); x++) {
                    JSONObject o = arr.optJSONObject(x);

                    VideoConsultationModel data = new VideoConsultationModel();
                    // The opt getters turn absent numeric fields into 0 and absent strings into
                    // empty text instead of throwing.
                    data.setId(o.optInt("id"));
                    data.setUserId(o.optString("user_id"));
                    data.setIsAvailable(o.optInt("is_available"));
                    data.setStartsAtHour(o.optString("start_hour"));
                    data.setEndsAtHour(o.optString("end_hour"));
                    data.setStartsAtAlarmYear(o.optInt("starts_at_alarm_year"));
                    data.setStartsAtAlarmMonth(o.optInt("starts_at_alarm_month"));
                    data.setStartsAtAlarmDate(o.optInt("starts_at_alarm_date"));
                    data.setStartsAtAlarmHour(o.optString("starts_at_alarm_hour"));
                    data.setStartsAtAlarmMinute(o.optString("starts_at_alarm_minute"));

                    // Check if user already booked this time
                    boolean isBookedByUser = (data.getUserId()).equals(mUser.getUserId());
                    // A slot is marked as the user's own when its user_id string equals
                    // mUser.getUserId() under Object.equals.
                    data.setBookedByUser(isBookedByUser);

                    mListDetail.add(data);
                }
            } else {
                Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(mLocalContext, "Respon tidak sesuai", Toast.LENGTH_SHORT).show();
            // After the toast the JSON error is only logged, leaving the list empty.
            e.printStackTrace();
        }
    }
}
