/*
 * Loads the clinic FAQ once the view exists and shows it in a RecyclerView. onCreate creates the
 * model list, the FAQV2Adapter wrapping it and a Volley queue. getFAQ later clears and refills
 * that same list and calls notifyDataSetChanged, so the adapter has to keep the list it was given.
 * The host activity's overlay is shown while the request runs and is hidden in either listener.
 */
package com.soldatix.affandi.application;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.adapter.FAQV2Adapter;
import com.soldatix.affandi.component.model.FAQModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQV2Fragment extends Fragment {
    private static final String TAG = "HBB";

    private final boolean mDebugMode = false;
    private MainV2Activity mMainActivity;
    private Context mLocalContext;
    /**
     * Created in onCreate and reused for each FAQ request.
     */
    private RequestQueue mRequestQueue;

    /**
     * Shared with mAdapter and only changed in place, never replaced, so the adapter keeps seeing
     * the current data.
     */
    private ArrayList<FAQModel> mModels;
    private FAQV2Adapter mAdapter;

    private RecyclerView rvFAQ;

    public FAQV2Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainV2Activity; requireContext works here because onAttach runs before
        // onCreate.
        mMainActivity = (MainV2Activity) getActivity();

        mModels = new ArrayList<>();
        mAdapter = new FAQV2Adapter(requireContext(), mModels);

        mRequestQueue = Volley.newRequestQueue(requireContext());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return inflater.inflate(R.layout.fragment_faq_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.ivBack)
            .setOnClickListener(view1 -> mMainActivity.getSupportFragmentManager().popBackStack());
        view.findViewById(R.id.tvBack)
            .setOnClickListener(view1 -> mMainActivity.getSupportFragmentManager().popBackStack());


        rvFAQ = view.findViewById(R.id.rvFAQ);
        rvFAQ.setNestedScrollingEnabled(false);
        rvFAQ.setHasFixedSize(false);
        rvFAQ.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvFAQ.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvFAQ.setAdapter(mAdapter);

        // runOnUiThread runs the action at once when called on the UI thread, as onViewCreated is,
        // so the request starts immediately.
        mMainActivity.runOnUiThread(this::getFAQ);
    }

    /**
     * Fetches the FAQ entries and refills mModels in payload order; a missing id, title or body
     * becomes an empty string through optString.
     */
    private void getFAQ() {
        Response.Listener<String> responseListener = mResult -> {
            mMainActivity.setOverlayVisibility(false);

            try {
                JSONObject batchResultJson = new JSONObject(mResult);

                String statusAPIResponse = batchResultJson.optString("STATUS");
                String statusMessageAPIResponse = batchResultJson.optString("MESSAGE");

                if (statusAPIResponse.equalsIgnoreCase("SUCCESS")) {
                    JSONArray dataArray = batchResultJson.optJSONArray("PAYLOAD");

                    // A missing PAYLOAD array leaves the current list as it is.
                    if (dataArray == null) {
                        return;
                    }

                    if (mModels != null) {
                        mModels.clear();
                    }

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.optJSONObject(i);
                        if (jsonObject == null)
                            return;

                        FAQModel model = new FAQModel();
                        model.setId(jsonObject.optString("id"));
                        model.setTitle(jsonObject.optString("title"));
                        model.setBody(jsonObject.optString("body"));

                        mModels.add(model);
                    }
                    // A single full refresh after the loop, because the list was cleared and
                    // rebuilt as a whole.
                    mAdapter.notifyDataSetChanged();
                }
                else {
                    Toast.makeText(mMainActivity, "" + statusMessageAPIResponse, Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException aJSONException) {
                // malformed response is ignored
            }
        };
        // On a network or server error the overlay is hidden and a generic toast is shown.
        Response.ErrorListener errorListener = mError -> {
            mMainActivity.setOverlayVisibility(false);
            Toast.makeText(mMainActivity, "Terjadi kesalahan", Toast.LENGTH_SHORT)
                 .show();
        };

        mMainActivity.setOverlayVisibility(true);

        StringRequest mStringRequest = new StringRequest(
                Request.Method.GET, "https://clinic.example/api/v2/clinic/faq",
                responseListener, errorListener);

        // Recreates the queue if it was never set.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(requireContext());
        }

        mRequestQueue.add(mStringRequest);
    }

}
