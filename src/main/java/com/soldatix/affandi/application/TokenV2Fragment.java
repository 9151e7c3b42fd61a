/*
 * Shows the logged-in user's remaining token balance and a journal of token entries loaded from a
 * remote API. onViewCreated sets up the list and calls getTokenJournals, which builds the URL from
 * mUser's login token. It sends a Volley GET through mRequestQueue and fills tvRemaining and the
 * RecyclerView from a two-element PAYLOAD array. Tapping divRefresh repeats the fetch, and
 * onDestroy stops the queue. The host activity must be a MainV2Activity.
 */
package com.soldatix.affandi.application;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.adapter.TokenJournalV2Adapter;
import com.soldatix.affandi.component.model.TokenJournalModel;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenV2Fragment extends LoginAwareFragment {

    private static final String TAG = "HBB";

    private Context mLocalContext;
    private MainV2Activity mMainActivity;

    private final boolean mDebugMode = false;

    private TextView tvRemaining;
    private RecyclerView rv;
    private ProgressBar pb;

    private ArrayList<TokenJournalModel> mListData = new ArrayList<>();
    private TokenJournalV2Adapter mAdapter;
    private LinearLayout divRefresh;
    /**
     * Created lazily on the first fetch and reused by later ones. onDestroy stops it and sets it
     * back to null.
     */
    private RequestQueue mRequestQueue;

    public TokenV2Fragment() {}

    public static TokenV2Fragment newInstance() {
        Bundle args = new Bundle();
        TokenV2Fragment fragment = new TokenV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before the super call, so any use of this flag inside the superclass's onCreate
        // already sees true.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mLocalContext = context;
    }

    @Override
    public void onDestroy() {
        // Stopping halts the queue's dispatchers. Clearing the field makes any later fetch build a
        // new queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = inflater.inflate(R.layout.fragment_token_v2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        view.findViewById(R.id.tvBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setToolbarVisibilityOnBack(true);

        tvRemaining = view.findViewById(R.id.tvRemaining);

        // This adapter is not set on rv here. rv receives an adapter only when a response contains
        // at least one journal entry.
        mListData = new ArrayList<>();
        mAdapter = new TokenJournalV2Adapter(mLocalContext, mListData);

        pb = (ProgressBar) view.findViewById(R.id.pb);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);

        getTokenJournals();

        divRefresh = view.findViewById(R.id.divRefresh);
        divRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.clearData();
                mAdapter.notifyDataSetChanged();

                getTokenJournals();
            }
        });
    }

    private void getTokenJournals() {
        pb.setVisibility(View.VISIBLE);

        mListData.clear();
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();

        // Needs mUser to be set, since its login token forms the last path segment.
        String URL = "https://clinic-api.example/api/v2/estetika/token/" + mUser.getLoginToken();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseString) {
                pb.setVisibility(View.GONE);
                try {
                    JSONObject responseJSONObj = new JSONObject(responseString);
                    String status = responseJSONObj.optString("STATUS");
                    String message = responseJSONObj.optString("MESSAGE");

                    // Case-sensitive match. Any other status shows the server's MESSAGE.
                    if (status.equals("SUCCESS")) {
                        mListData.clear();

                        // PAYLOAD is read as [balance, [entries...]]. For example, [12, [{...}]]
                        // shows "12" in tvRemaining and one journal row.
                        JSONArray jaPayload = responseJSONObj.optJSONArray("PAYLOAD");

                        tvRemaining.setText("" + jaPayload.optString(0));

                        JSONArray jaPayloadDetail = jaPayload.optJSONArray(1);
                        for (int i = 0; i < jaPayloadDetail.length(); i++) {
                            JSONObject jo = jaPayloadDetail.optJSONObject(i);

                            TokenJournalModel m = new TokenJournalModel();
                            m.setTJ_ID(jo.optInt("TJ_ID"));
                            m.setTJ_DATE(jo.optString("TJ_DATE"));
                            m.setTJ_AMOUNT(jo.optInt("TJ_AMOUNT"));
                            // Missing keys give 0 or an empty string through optInt and optString.
                            m.setTJ_INFO(jo.optString("TJ_INFO"));

                            mListData.add(m);
                        }

                        // With no entries a toast is shown and rv keeps its previous adapter.
                        // Otherwise a new adapter over mListData replaces mAdapter and is set on
                        // rv.
                        if (mListData == null || mListData.size() <= 0) {
                            Toast.makeText(mLocalContext, "Tidak ada data order sesuai filter", Toast.LENGTH_LONG).show();
                        } else {
                            mAdapter = new TokenJournalV2Adapter(getActivity(), mListData);
                            rv.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mLocalContext, "Respon tidak sesuai", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.GONE);
                error.printStackTrace();
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        });
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Reuses one queue across refreshes instead of creating one per request.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.add(stringRequest);
    }
}
