/*
 * Lists clinic branches as tabs and shows the chosen branch's detail in a child fragment. When the
 * view is created, it hides the toolbar and bottom navigation, shows a loading overlay and sends a
 * GET for all branches. The response fills mData, adds one tab per branch, shows the first branch
 * and wires the left and right arrows. Tab positions index straight into mData, so tabs and list
 * must stay in the same order. Detail fragments are swapped in divContainer through the child
 * fragment manager, while the back controls pop the activity's own back stack.
 */
package com.soldatix.affandi.application.branch;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.BranchModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchV2Fragment extends Fragment {

    //region / *** Static Member ***
    public static boolean mDebugMode = true;
    //endregion

    //region / *** Private Member Property ***
    private FrameLayout divLoadingOverlay, divContainer;
    private MainV2Activity mMainActivity;
    private TabLayout tabLayout;
    /**
     * Captured in onCreate; detail fragments live here, so they go away with this fragment.
     */
    private FragmentManager mChildFragmentManager;
    private ImageView ivKanan, ivKiri;

    private final String CLASS_TAG = "BranchV2Fragment";
    private Context mLocalContext;
    private ArrayList<BranchModel> mData;
    private HorizontalScrollView horizontalScroll;
    //endregion

    //region / *** Constructor ***
    public BranchV2Fragment(){
        // mData is refilled from each list response, so a recreated view starts from a fresh
        // list.
        mData = new ArrayList<>();
    }
    //endregion

    //region / *** Override Method ***
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) getActivity();
        mChildFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mLocalContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_branches_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);
        binding(view);
        divLoadingOverlay.setVisibility(View.VISIBLE);
        // [1] Request for data
        Response.Listener<String> onResponseListener = new Response.Listener<String>() {
            public void onResponse(String response) {
                // A response that arrives after the view is destroyed is dropped, since the bound
                // views would belong to a gone layout.
                if (getView() == null) return;
                if(mDebugMode) {
                    Log.d("HBB", "[" + CLASS_TAG + "] Get branches onResponse : "+ response);
                }
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject rootObject = new JSONObject(response);
                    divLoadingOverlay.setVisibility(View.GONE);
                    JSONArray arrData = rootObject.optJSONArray("data");
                    if(arrData == null) return;
                    // Clearing first keeps mData's indices in step with the tabs added below.
                    mData.clear();
                    for(int i = 0; i < arrData.length(); i++){
                        JSONObject dataObject = arrData.optJSONObject(i);
                        BranchModel branch = new BranchModel();
                        // The opt getters fill missing fields with 0, empty strings or NaN instead
                        // of throwing.
                        branch.setId(dataObject.optInt("id"));
                        branch.setName(dataObject.optString("name"));
                        branch.setPhone(dataObject.optString("phone"));
                        branch.setFax(dataObject.optString("fax"));
                        branch.setAddress(dataObject.optString("address"));
                        branch.setLatitude(dataObject.optDouble("latitude"));
                        branch.setLongitude(dataObject.optDouble("longitude"));
                        branch.setMobile(dataObject.optString("mobile"));
                        mData.add(branch);
                    }
                    // Every branch in the current response gets a tab.
                    for (int j = 0; j < mData.size(); j++) {
                        View customView = LayoutInflater.from(mLocalContext).inflate(R.layout.tab_text, null);
                        TextView tvCabang = customView.findViewById(R.id.tvCabang);
                        tvCabang.setText(mData.get(j).getName() +"");
                        tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
                    }
                    // Nothing is shown if "data" is empty; otherwise the first tab's detail is
                    // shown without a tab selection event.
                    if (!mData.isEmpty()) setFragment(BranchDetailV2Fragment.newInstance(mData.get(0)));
                    ivKanan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int tabCount = tabLayout.getTabCount();
                            int currentPosition = tabLayout.getSelectedTabPosition();
                            // The right arrow asks for the next tab; selectTabAt ignores an index
                            // past the end, so on the last tab it does nothing, and with no
                            // selection the position is -1 and this check stops it.
                            if (currentPosition >= 0 && currentPosition < tabCount) {
                                selectTabAt(currentPosition + 1);
                            }
                        }
                    });
                    ivKiri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int tabCount = tabLayout.getTabCount();
                            int currentPosition = tabLayout.getSelectedTabPosition();
                            if (currentPosition >= 0 && currentPosition < tabCount) {
                                // On the first tab this passes -1, which selectTabAt rejects.
                                selectTabAt(currentPosition - 1);
                            }
                        }
                    });
                } catch (final JSONException e) {
                    e.printStackTrace();
                    if(mDebugMode) {
                        Log.d("HBB", "[" + CLASS_TAG + "] Get branches JSONException : "+ e.getMessage());
                    }
                    // A malformed body shows a generic processing-error toast; the overlay was
                    // already hidden above.
                    Toast.makeText(mLocalContext, "Terjadi kesalahan pemrosesan", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Define on error response listener
        Response.ErrorListener onErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                if(mDebugMode) {
                    Log.d("HBB", "[" + CLASS_TAG + "] Get branches onErrorResponse : "+ error.toString());
                }
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };
        String url = "https://clinic.example/api/v1/clinic/branches";

        if(mDebugMode) {
            Log.d("HBB", "[" + CLASS_TAG + "] Get branches url : "+ url);
        }
        // 1. New instance of volley stringRequest
        StringRequest req = new StringRequest(Request.Method.GET, url, onResponseListener, onErrorListener);
        // 2. Initialize the timeout for request
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // 3. Execute the request
        RequestQueue requestQueue = Volley.newRequestQueue(mLocalContext);
        requestQueue.add(req);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes mData directly, so the third tab shows mData.get(2).
                setFragment(BranchDetailV2Fragment.newInstance(mData.get(tab.getPosition())));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
    //endregion

    //region / *** Private Class Method ***

    private void selectTabAt(int position) {
        // Rejects out-of-range indices and the tab already selected, so arrow taps at either end
        // are no-ops.
        if (position < 0 || position >= tabLayout.getTabCount() || tabLayout.getSelectedTabPosition() == position) return;
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) return;
        final TabLayout.Tab targetedTab = tab;

        // Selection runs 200 ms later; selecting the tab fires onTabSelected, which swaps in that
        // branch's detail.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                targetedTab.select();
            }
        }, 200);
    }

    /**
     * Defers selecting the tab at position until a global layout pass; the listener removes
     * itself, so it runs once.
     */
    private void scrollToTabAfterLayout(final int position) {
        if (getView() == null) return;
        final ViewTreeObserver observer = tabLayout.getViewTreeObserver();

        if (observer.isAlive()) {
            // Notifies the current layout listeners right away; the listener added next only sees
            // a later layout pass.
            observer.dispatchOnGlobalLayout();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    observer.removeOnGlobalLayoutListener(this);
                    tabLayout.getTabAt(position).select();
                }
            });
        }
    }

    private void setFragment(Fragment fragment){
        // The replace is never added to a back stack, so switching tabs does not stack detail
        // fragments.
        mChildFragmentManager
            .beginTransaction()
            .replace(divContainer.getId(), fragment)
            .commit();
    }

    private void binding(View view) {

        tabLayout = view.findViewById(R.id.tabLayout);
        divContainer = view.findViewById(R.id.divContainer);
        ivKanan   = view.findViewById(R.id.ivKanan);
        ivKiri    = view.findViewById(R.id.ivKiri);
        horizontalScroll = view.findViewById(R.id.horizontalScroll);

        divLoadingOverlay   = view.findViewById(R.id.divLoadingOverlay);
        // The overlay starts hidden; onViewCreated shows it just before the request.
        divLoadingOverlay.setVisibility(View.GONE);
        // Kontrol Area
        // 1. Navigation Button
        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            // Both back controls pop the activity's back stack and leave this screen.
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        view.findViewById(R.id.tvBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
    }
    //endregion

}
