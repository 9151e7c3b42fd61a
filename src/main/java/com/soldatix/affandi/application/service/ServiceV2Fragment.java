/*
 * Shows a horizontal row of service-category buttons and, under it, a list of services for the
 * selected category. onViewCreated builds the views and the Volley queue, then calls
 * getServiceCategories. Its response creates one button per category and selects the first one.
 * toggleServiceCategoryButton then restyles the buttons and calls getServicesByCategory, whose
 * response goes through parseResult into mListData and the adapter. Each button click resets the
 * list state and runs the same toggle-and-fetch path. Both requests show the host activity's
 * overlay while loading and hide it when they succeed or fail.
 */
package com.soldatix.affandi.application.service;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.soldatix.affandi.component.adapter.ServiceV2Adapter;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.ServiceModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceV2Fragment extends Fragment {
    // TAG
    private final String CLASS_TAG = "[ServiceV2Fragment]";

    // MISC
    private final boolean mDebugMode = false;
    /**
     * Created in onViewCreated; both request methods also create it if it is still null when they
     * run.
     */
    private RequestQueue mRequestQueue;

    // activity
    private MainV2Activity mMainActivity;

    // ui
    private LinearLayout divContainerServiceCategory;
    private FrameLayout divServiceGroup;
    private HorizontalScrollView divScrollerServiceCategory;
    private ImageView ivServiceGroupImg, ivServiceGroupImgDots;
    private RecyclerView rvService;
    private TextView tvServiceGroupDesc, tvServiceGroupTitle;

    // vars
    private boolean mLoadMore = true;
    /**
     * Set to 0 by the constructor, by each category click and by the reset event; nothing in this
     * class reads it.
     */
    private int mDataPage;
    /**
     * Filled by parseResult and cleared before each new category load. The adapter is given this
     * list, and notifyDataSetChanged redraws it.
     */
    private ArrayList<ServiceModel> mListData = new ArrayList<>();
    /**
     * The id of the selected category, kept as the text shown in a row's id view. It is compared
     * with that text when styling buttons and is appended to the services request path.
     */
    private String mSelectedServiceCategory;

    // adapter
    private ServiceV2Adapter mAdapter;

    public ServiceV2Fragment() {
        // Required empty public constructor
        mDataPage = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        // Every later step relies on this field.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_service_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mMainActivity.setToolbarVisibility(true);
        // The host's toolbar and bottom navigation are shown again each time this view is created.
        mMainActivity.setBottomNavigationVisibility(true);

        // views
        divScrollerServiceCategory = (HorizontalScrollView) view.findViewById(R.id.divScrollerServiceCategory);
        divContainerServiceCategory = (LinearLayout) view.findViewById(R.id.divContainerServiceCategory);
        divServiceGroup = (FrameLayout) view.findViewById(R.id.divServiceGroup);
        ivServiceGroupImg = (ImageView) view.findViewById(R.id.ivServiceGroupImg);
        ivServiceGroupImgDots = (ImageView) view.findViewById(R.id.ivServiceGroupImgDots);
        tvServiceGroupDesc = (TextView) view.findViewById(R.id.tvServiceGroupDesc);
        tvServiceGroupTitle = (TextView) view.findViewById(R.id.tvServiceGroupTitle);

        // Setup Recylerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mMainActivity);
        rvService = (RecyclerView) view.findViewById(R.id.rvService);
        rvService.setLayoutManager(linearLayoutManager);

        // Setup Adapter
        mAdapter = new ServiceV2Adapter(mMainActivity, mListData);
        rvService.setAdapter(mAdapter);

        // request
        mRequestQueue = Volley.newRequestQueue(mMainActivity);
        // Runs last, because its response handler uses the category container and adapter set up
        // above.
        getServiceCategories();
    }

    /**
     * Replaces whatever is in the serviceContainer view with the given fragment, using the child
     * fragment manager. commit() is asynchronous, so the swap happens on a later main-thread pass.
     */
    private void setFragment(Fragment fragment) {
        FragmentManager childFm = getChildFragmentManager();
        FragmentTransaction childFt = childFm.beginTransaction();
        childFt.replace(R.id.serviceContainer, fragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started and the bus holds no reference after it stops.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageEvent event) {
        // The match ignores case. Any other message is ignored.
        if (event.message.equalsIgnoreCase("EVENT_RESET_VARS"))
            mDataPage = 0;
    }

    private void getServiceCategories() {
        Response.Listener<String> stringRequestSuccessListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String serviceCategory) {
                mMainActivity.setOverlayVisibility(false);
                // An empty body does nothing more: the scroller stays hidden and no category is
                // selected.
                if (!TextUtils.isEmpty(serviceCategory)) {
                    try {
                        String firstCategoryId = "";
                        JSONArray jsonArray = new JSONArray(serviceCategory);
                        if (jsonArray.length() > 0) {
                            // looping through all children
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);

                                // Each element gets its own inflated row. Passing a null parent
                                // means the row's root layout params are not applied until
                                // addView.
                                LayoutInflater inflater = (LayoutInflater) mMainActivity.getSystemService(mMainActivity.LAYOUT_INFLATER_SERVICE);
                                View listView = inflater.inflate(R.layout.list_row_service_category_v2, null);

                                final TextView tvServiceCategoryID = listView.findViewById(R.id.tvServiceCategoryID);
                                // optInt returns 0 when "id" is missing, so such a row gets the id
                                // "0".
                                tvServiceCategoryID.setText(jsonObject.optInt("id") + "");
                                final TextView tvServiceCategoryName = (TextView) listView.findViewById(R.id.tvServiceCategoryName);
                                tvServiceCategoryName.setText(jsonObject.optString("name"));
                                tvServiceCategoryName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadMore = true;
                                        // Reads the id from this row's own id view, captured when
                                        // the listener was made, so each button selects its own
                                        // category.
                                        mSelectedServiceCategory = tvServiceCategoryID.getText().toString();
                                        mAdapter.clearData();
                                        mListData.clear();
                                        mDataPage = 0;
                                        // The list is emptied first, so getServicesByCategory sees
                                        // size 0 and shows the overlay. The toggle also starts the
                                        // load for the new category.
                                        toggleServiceCategoryButton();
                                    }
                                });

                                // The id text is never empty once set (optInt plus "" gives
                                // digits), so only the first row's id is kept. Example: ids 5, 7,
                                // 9 give "5".
                                if (firstCategoryId.equalsIgnoreCase(""))
                                    firstCategoryId = tvServiceCategoryID.getText().toString();

                                divContainerServiceCategory.addView(listView);
                            }

                            divScrollerServiceCategory.setVisibility(View.VISIBLE);
                            mSelectedServiceCategory = firstCategoryId;
                            // Highlights the first category and loads its services straight away.
                            // The user does not have to tap anything first.
                            toggleServiceCategoryButton();
                        } else {
                            Toast.makeText(mMainActivity, "Tidak ada data kategori layanan", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        };

        Response.ErrorListener stringRequestErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Uses the stored activity, so the overlay is hidden even if the fragment has
                // already been detached. The toasts need the check that follows.
                mMainActivity.setOverlayVisibility(false);
                if (getActivity() == null) return;
                // NoConnectionError is a subclass of Volley's NetworkError, so this test must come
                // before the NetworkError branch. Error types not listed show no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://app.example/api/v1/estetika/services/groups", stringRequestSuccessListener, stringRequestErrorListener) {
        };
        // 20-second socket timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                /*timeout ms*/20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Hidden until the response has built the buttons again.
        divScrollerServiceCategory.setVisibility(View.GONE);
        //set progress cursor
        mMainActivity.setOverlayVisibility(true);
        // Clears the rows from any earlier load, so a repeated call does not duplicate the
        // buttons.
        divContainerServiceCategory.removeAllViews();

        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mMainActivity);
        mRequestQueue.add(stringRequest);
    }

    private void toggleServiceCategoryButton() {
        // Styles every row. The selected one gets the filled background with white text, and the
        // others get the outlined background with primary-colour text.
        int totalCategory = divContainerServiceCategory.getChildCount();
        for (int i = 0; i < totalCategory; i++) {
            View child = divContainerServiceCategory.getChildAt(i);
            TextView tvServiceCategoryID = child.findViewById(R.id.tvServiceCategoryID);
            TextView tvServiceCategoryName = (TextView) child.findViewById(R.id.tvServiceCategoryName);
            // If no row's id text matches the selected id, every button gets the outlined style,
            // but the fetch below still runs.
            if (tvServiceCategoryID.getText().toString().equalsIgnoreCase(mSelectedServiceCategory)) {
                tvServiceCategoryName.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_primary_01));
                tvServiceCategoryName.setTextColor(mMainActivity.getResources().getColor(R.color.colorWhite));
            } else {
                tvServiceCategoryName.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_white_outlined_primary));
                tvServiceCategoryName.setTextColor(mMainActivity.getResources().getColor(R.color.colorPrimary));
            }
        }
        // Every restyle also starts a network load, so each call to this method costs one request.
        getServicesByCategory();
    }

    private void getServicesByCategory() {
        Response.Listener<String> stringRequestSuccessListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                mMainActivity.setOverlayVisibility(false);
                if (!TextUtils.isEmpty(data)) {
                    // The old items are cleared only when the body is not empty. An empty body
                    // leaves the current list on screen.
                    if (mListData != null) mListData.clear();
                    parseResult(data);
                    if (mListData != null) {
                        mAdapter.notifyDataSetChanged();
                        // Scrolls back to the top, so a new category's list starts at its first
                        // item.
                        rvService.smoothScrollToPosition(0);
                    }
                }
            }
        };

        Response.ErrorListener stringRequestErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same handling as the category request: hide the overlay, then show a toast only
                // if the fragment still has an activity.
                mMainActivity.setOverlayVisibility(false);
                if (getActivity() == null) return;
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        // The path ends with the selected id as text. After the first load this is the first
        // category, for example ".../groups/5".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://app.example/api/v2/estetika/services/groups/" + mSelectedServiceCategory, stringRequestSuccessListener, stringRequestErrorListener) {
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                /*timeout ms*/20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The overlay appears only when the list is empty, which is true on the first load and
        // after a category click.
        if (mListData.size() == 0) mMainActivity.setOverlayVisibility(true);
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mMainActivity);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Expects an object with STATUS, MESSAGE and PAYLOAD. getString or getJSONObject throws
     * JSONException if any of these is missing. The exception is caught below, so the list stays
     * as it was when the call began.
     */
    private void parseResult(String result) {
        try {
            JSONObject JO = new JSONObject(result);
            String status = JO.getString("STATUS");
            String message = JO.getString("MESSAGE");
            // Any status other than SUCCESS, in any letter case, shows the server's MESSAGE as a
            // toast and adds nothing.
            if (status.equalsIgnoreCase("SUCCESS")) {
                JSONObject payload = JO.getJSONObject("PAYLOAD");
                JSONObject serviceGroup = payload.optJSONObject("SERVICE_GROUP");
                JSONArray jsonArray = payload.optJSONArray("SERVICE_LIST");

                tvServiceGroupTitle.setText(serviceGroup.getString("name").toUpperCase() + "");
                // Concatenating with "" turns the Spanned from Html.fromHtml into plain text, so
                // the HTML tags are removed but no styling is kept.
                tvServiceGroupDesc.setText(Html.fromHtml(serviceGroup.getString("description")) + "");

                // value unused, but a missing field still aborts parsing
                serviceGroup.getString("image_display");

                // The header texts are already set before this point. If a later getString throws,
                // the header shows the new group but no items are added.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    ServiceModel serviceModel = new ServiceModel();
                    // The opt getters fill missing fields with defaults, 0 for numbers and "" for
                    // strings, so an item with missing fields is still added.
                    serviceModel.setId(jsonObject.optInt("id"));
                    serviceModel.setTitle(jsonObject.optString("title"));
                    serviceModel.setImage(jsonObject.optString("image"));
                    serviceModel.setName(jsonObject.optString("name"));
                    serviceModel.setDescription(jsonObject.optString("description"));
                    serviceModel.setUpdatedAt(jsonObject.optString("updated_at"));
                    serviceModel.setServiceGroupId(jsonObject.optInt("service_group_id"));
                    mListData.add(serviceModel);
                }
            } else {
                Toast.makeText(mMainActivity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parse failures only print a stack trace. The user sees no message, and the overlay
            // was already hidden by the caller.
            e.printStackTrace();
        }
    }

}
