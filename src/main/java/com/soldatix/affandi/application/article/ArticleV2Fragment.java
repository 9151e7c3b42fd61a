/*
 * Shows a list of articles filtered by a category that the user picks from a horizontal strip of
 * chips. When the view is created, the fragment builds the RecyclerView over mListData and then
 * requests the category list. The category response inflates one chip per category and selects the
 * first one. toggleArticleCategoryButton then restyles the chips and calls getArticlesByCategory,
 * whose response is appended to mListData by parseResult before the adapter is notified. Every
 * request is tagged with this fragment so onDestroyView can cancel them, and mBusy allows only one
 * article request at a time.
 */
package com.soldatix.affandi.application.article;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.soldatix.affandi.component.adapter.ArticleV2Adapter;
import com.soldatix.affandi.component.model.ArticleModel;
import com.soldatix.affandi.component.model.EventBusMessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleV2Fragment extends Fragment {

    private final String CLASS_TAG = "[ArticleV2Fragment] ";
    private final boolean mDebugMode = false;
    /**
     * Number of rows asked for in each article request; it is sent as the last path segment of the
     * article URL.
     */
    private static final int PAGE_SIZE = 25;
    /**
     * True from the moment an article request is queued until its response or error listener runs;
     * onDestroyView also clears it.
     */
    private boolean mBusy = false;
    private boolean mLoadMore = true;
    private MainV2Activity mMainActivity;
    private Context mLocalContext;
    private RecyclerView rvArticle;
    private ArticleV2Adapter mAdapter;
    /**
     * Replaced in onViewCreated before the adapter is built, so the adapter and parseResult share
     * that one instance; it is cleared whenever the category changes.
     */
    private ArrayList<ArticleModel> mListData = new ArrayList();
    private RequestQueue mRequestQueue;
    /**
     * Row offset sent as the second-to-last path segment of the article URL; it is set back to 0
     * on each category click and on the reset event.
     */
    private int mDataStartAtRow = 0;
    /**
     * Id text of the chosen category chip; it stays empty until the category list loads, and it is
     * compared case-insensitively when the chips are restyled.
     */
    private String mSelectedArticleCategory = "";

    /**
     * Kept hidden while the categories load, and shown only after at least one category arrives.
     */
    private HorizontalScrollView divScrollerArticleCategory;
    /**
     * Holds one inflated row per category, each carrying an id TextView and a name TextView that
     * are read back by id.
     */
    private LinearLayout divContainerArticleCategory;

    /**
     * Attaches an empty Bundle; no arguments are read anywhere in the class.
     */
    public static ArticleV2Fragment newInstance() {
        Bundle args = new Bundle();
        ArticleV2Fragment fragment = new ArticleV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host activity, so hosting this fragment in any other activity throws
        // ClassCastException. Later callbacks rely on mMainActivity being set here, before
        // onCreateView.
        this.mMainActivity = (MainV2Activity)getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mLocalContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Locks the screen to portrait while this fragment's view is created.
        mMainActivity.setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        return inflater.inflate(R.layout.fragment_article_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
        // The back arrow and the back label both pop the activity's fragment back stack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });
        TextView tvBack = (TextView) view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });
        // Hides the activity's toolbar and bottom navigation for this screen.
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        this.divScrollerArticleCategory = (HorizontalScrollView) view.findViewById(R.id.divScrollerArticleCategory);
        this.divContainerArticleCategory = (LinearLayout) view.findViewById(R.id.divContainerArticleCategory);
        // A fresh list for each created view, so a recreated view starts empty and the adapter
        // gets the same instance that parseResult appends to.
        mListData = new ArrayList();
        mAdapter = new ArticleV2Adapter(mLocalContext, mListData);
        mAdapter.setLoadMoreListener(new ArticleV2Adapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                rvArticle.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        LinearLayoutManager verticalLayout = new LinearLayoutManager(mLocalContext);
        rvArticle = (RecyclerView) view.findViewById(R.id.rvArticle);
        rvArticle.setLayoutManager(verticalLayout);
        // Turns off nested scrolling so the list does not hand scroll gestures on to an enclosing
        // scrolling parent.
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setAdapter(mAdapter);

        // Both request methods also create a queue from mLocalContext if this field is still null.
        mRequestQueue = Volley.newRequestQueue(getActivity());

        // Loading the categories triggers the first article load, through
        // toggleArticleCategoryButton.
        this.getArticleCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancelAll(this) matches every request, because both request builders tag with this
        // fragment. Volley does not deliver cancelled requests to their listeners, so mBusy is
        // cleared here or the next view could never fetch.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(this);
        }
        mBusy = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means reset events arrive only while
        // the fragment is started, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageEvent event) {
        // Only the reset event is handled, and it zeroes the row offset without clearing or
        // reloading the list.
        if (event.message.equalsIgnoreCase("EVENT_RESET_VARS")) {
            this.mDataStartAtRow = 0;
        }
    }

    /**
     * Clears the chip strip, shows the overlay and queues a GET for the category list; the
     * listeners below build the chips and start the first article load.
     */
    private void getArticleCategories() {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                mMainActivity.setOverlayVisibility(false);
                // An empty body only hides the overlay, leaving the strip hidden and no category
                // selected.
                if(!TextUtils.isEmpty(response)){
                    try {
                        JSONArray arrResponse = new JSONArray(response);
                        // For example, [{"id":3,"name":"A"},{"id":7,"name":"B"}] gives chips "3"
                        // and "7", and strCatID ends as "3", so chip 3 is highlighted and its
                        // articles are fetched.
                        if (arrResponse.length() > 0) {
                            JSONObject jsonData;
                            String strCatID = "";
                            for(int iRow = 0; iRow < arrResponse.length(); iRow++) {
                                jsonData = arrResponse.optJSONObject(iRow);
                                LayoutInflater inflater = (LayoutInflater) mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View childView = inflater.inflate(R.layout.list_row_article_category_v2, null);

                                final TextView tvArticleCategoryID = (TextView) childView.findViewById(R.id.tvArticleCategoryID);
                                // The id is kept as text in the row so that the click listener and
                                // toggleArticleCategoryButton can read it back; optInt gives 0
                                // when "id" is missing.
                                tvArticleCategoryID.setText(jsonData.optInt("id") + "");
                                final TextView tvArticleCategoryName = (TextView) childView.findViewById(R.id.tvArticleCategoryName);
                                tvArticleCategoryName.setText(jsonData.optString("name"));
                                tvArticleCategoryName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The adapter data, the list and the offset are cleared
                                        // before the toggle fetches, because parseResult appends;
                                        // otherwise the new category's rows would follow the old
                                        // ones. If an article request is still in flight,
                                        // getArticlesByCategory does nothing, so the list stays
                                        // empty after this click.
                                        mLoadMore = true;
                                        mSelectedArticleCategory = tvArticleCategoryID.getText().toString();

                                        mAdapter.clearData();
                                        mListData.clear();
                                        mDataStartAtRow = 0;

                                        toggleArticleCategoryButton();
                                    }
                                });

                                // the first category becomes the initial selection
                                if (strCatID.equalsIgnoreCase("")) {
                                    strCatID = tvArticleCategoryID.getText().toString();
                                }

                                divContainerArticleCategory.addView(childView);
                            }
                            // The strip is shown and the first category is selected only after
                            // every row has been added, so the toggle can restyle all of them at
                            // once.
                            divScrollerArticleCategory.setVisibility(View.VISIBLE);
                            mSelectedArticleCategory = strCatID;
                            toggleArticleCategoryButton();
                        } else {
                            // Reached when the server returns an empty JSON array.
                            Toast.makeText(mLocalContext, "Tidak ada data kategori artikel", Toast.LENGTH_SHORT).show();
                        }
                    } catch (final JSONException e) {
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //This indicates that the reuest has either time out or there is no connection
                mMainActivity.setOverlayVisibility(false);
                // TimeoutError and NoConnectionError are tested first. In Volley,
                // NoConnectionError is a subclass of NetworkError, so testing NetworkError earlier
                // would capture it. Error types not listed here only hide the overlay.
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
        }; //end of Response.ErrorListener()

        StringRequest mStringRequest = new StringRequest(Request.Method.GET, "https://api.example/api/v1/app/post/category/list", responseListener, errorListener) {
        };

        // The tag lets onDestroyView cancel this request together with any article request.
        mStringRequest.setTag(this);
        // 20000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Old chips are removed before the request so that repeated loads do not add duplicate
        // rows.
        divContainerArticleCategory.removeAllViews();
        divScrollerArticleCategory.setVisibility(View.GONE);

        mMainActivity.setOverlayVisibility(true);
        if(mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Walks every chip and compares its id text case-insensitively with mSelectedArticleCategory.
     * The match gets the filled primary background with white text, and every other chip gets the
     * outlined background with primary-coloured text. Each call ends by requesting articles, so
     * restyling and fetching always happen together.
     */
    private void toggleArticleCategoryButton() {
        View v;
        TextView tvItemID;
        TextView tvItemName;

        int iChildCounts = divContainerArticleCategory.getChildCount();
        for(int iRow = 0; iRow < iChildCounts; iRow++) {
            v = divContainerArticleCategory.getChildAt(iRow);
            tvItemID = (TextView) v.findViewById(R.id.tvArticleCategoryID);
            tvItemName = (TextView) v.findViewById(R.id.tvArticleCategoryName);
            if (tvItemID.getText().toString().equalsIgnoreCase(mSelectedArticleCategory)) {
                tvItemName.setBackground(mLocalContext.getResources().getDrawable(R.drawable.bg_rounded_primary_01));
                tvItemName.setTextColor(mLocalContext.getResources().getColor(R.color.colorWhite));
            } else {
                tvItemName.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_white_outlined_primary));
                tvItemName.setTextColor(mMainActivity.getResources().getColor(R.color.colorPrimary));
            }
        }

        this.getArticlesByCategory();
    }

    private void getArticlesByCategory() {
        // Only one article request runs at a time. mBusy is set just before the request is queued
        // and cleared in the response and error listeners.
        if (!mBusy) {
            // Clears mBusy and the overlay, then, for a non-empty body, appends the parsed rows,
            // refreshes the whole adapter and scrolls smoothly back to the first item.
            Response.Listener<String> responseListener = new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    mBusy = false;
                    mMainActivity.setOverlayVisibility(false);
                    if(!TextUtils.isEmpty(response)){
                        parseResult(response);
                        if(mListData != null) {
                            mAdapter.notifyDataSetChanged();

                            //back to first item
                            rvArticle.smoothScrollToPosition(0);
                        }
                    }
                }
            };

            // Clears mBusy before anything else so the next category click can fetch again, then
            // shows the same error-class toast as the category listener.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mBusy = false;
                    //This indicates that the reuest has either time out or there is no connection
                    mMainActivity.setOverlayVisibility(false);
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
            }; //end of Response.ErrorListener()

            // With category "3" and offset 0, the path ends in /category/3/0/25.
            String strURL = "https://api.example/api/v1/app/posts/category/" + mSelectedArticleCategory + "/" + mDataStartAtRow + "/" + PAGE_SIZE;

            StringRequest mStringRequest = new StringRequest(Request.Method.GET, strURL , responseListener, errorListener) {
            };

            mStringRequest.setTag(this);
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Set just before queueing. Volley calls the listeners on the main thread later, so
            // this flag and its clearing both happen on the main thread.
            mBusy = true;
            // The full-screen overlay is shown only when the list is empty, which is the case
            // after a category change.
            if (mListData.size() == 0) {
                mMainActivity.setOverlayVisibility(true);
            }
            if(mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mLocalContext);
            }
            mRequestQueue.add(mStringRequest);
        }
    }

    /**
     * Turns each array element into an ArticleModel and appends it to mListData; an empty array
     * shows a toast instead. The opt getters do not throw, so a JSONException can only come from
     * parsing the whole body, before any row is added, leaving the list unchanged.
     */
    private void parseResult(String response){
        try {
            JSONArray jsonResponse = new JSONArray(response);
            if(jsonResponse.length() > 0) {
                JSONObject jsonData;
                for(int iDataResult = 0; iDataResult < jsonResponse.length(); iDataResult++) {
                    jsonData = jsonResponse.optJSONObject(iDataResult);

                    ArticleModel article = new ArticleModel();
                    // Missing fields fall back to 0 for the id and to an empty string for each
                    // text field.
                    article.setId(jsonData.optInt("id"));
                    article.setTitle(jsonData.optString("title"));
                    article.setImage(jsonData.optString("image"));
                    article.setName(jsonData.optString("name"));
                    article.setContent(jsonData.optString("content"));
                    // The server's display-formatted timestamp, "updated_at_display", is what the
                    // model stores as its updated time.
                    article.setUpdatedAt(jsonData.optString("updated_at_display"));

                    mListData.add(article);
                }
            } else {
                Toast.makeText(getActivity(), "Tidak ada data terbaru", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 500 ms on a background thread, then animates the category strip's horizontal scroll
     * from its current position to 800 px over 2000 ms. When the animation ends it calls
     * sendScrollToLeft, which sweeps the strip back.
     */
    private void sendScrollToRight() {
        divScrollerArticleCategory.setSmoothScrollingEnabled(true);
        // Created on the calling thread so that the post below returns there, while the 500 ms
        // sleep runs off that thread and does not block it.
        final Handler h = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        final ValueAnimator slideAnimator = ValueAnimator
                                .ofInt(divScrollerArticleCategory.getScrollX(), 800);
                        slideAnimator.setDuration(2000);
                        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Integer value = (Integer) animation.getAnimatedValue();
                                divScrollerArticleCategory.scrollTo(value, 0);
                            }
                        });
                        // Chaining on animation end makes the return sweep start only after the
                        // outward sweep finishes.
                        slideAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                sendScrollToLeft();
                            }
                        });
                        slideAnimator.start();
                    }
                });
            }
        }).start();
    }

    /**
     * Mirrors sendScrollToRight, but animates back to scroll position 0 and chains nothing
     * afterwards, so one call to sendScrollToRight produces a single out-and-back sweep.
     */
    private void sendScrollToLeft() {
        final Handler h = new Handler();
        divScrollerArticleCategory.setSmoothScrollingEnabled(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        final ValueAnimator slideAnimator = ValueAnimator
                                .ofInt(divScrollerArticleCategory.getScrollX(), 0);
                        slideAnimator.setDuration(2000);
                        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Integer value = (Integer) animation.getAnimatedValue();
                                divScrollerArticleCategory.scrollTo(value, 0);
                            }
                        });
                        slideAnimator.start();
                    }
                });
            }
        }).start();
    }
}
