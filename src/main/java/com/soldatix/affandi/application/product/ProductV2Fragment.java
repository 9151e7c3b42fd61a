/*
 * Runs a product browsing screen inside the main activity: a scrollable row of category tabs
 * paired with a paged product view, a delayed autocomplete search box, a cart summary bar, and a
 * highlighted-product banner with a bottom sheet. Views are looked up once in onViewCreated. Each
 * onResume then sends three independent Volley requests on one shared queue (categories, cart
 * summary, highlight), and their callbacks fill those views. Tab selection and page swipes mirror
 * each other through a pair of listeners, and a category id passed in the arguments picks the
 * starting tab once the categories arrive. The queue is stopped and dropped in onDestroy.
 */
package com.soldatix.affandi.application.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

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
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.adapter.ProductAutoCompleteAdapter;
import com.soldatix.affandi.component.adapter.ProductPagerV2Adapter;
import com.soldatix.affandi.component.model.ProductModel;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.ItemOption;
import com.soldatix.affandi.helper.LoginAwareFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mUser and mFlagForceLogout are not declared here; they come from the LoginAwareFragment base,
 * and mUser is read for every login check and for the cart token.
 */
public class ProductV2Fragment extends LoginAwareFragment {
    private final String CLASS_TAG = "[ProductV2Fragment] ";
    /**
     * Set in onAttach and used as the context for toasts, the request queue, Glide loads and the
     * login dialog.
     */
    private Context mLocalContext;
    /**
     * A category id of 0 means "no preselected tab"; these values are read only when mFromDeepLink
     * is true.
     */
    private int mPassedCtgId = 0, mPassedItemId =0;
    private String mPassedItemTitle = "";
    private boolean mFromDeepLink = false;

    /**
     * Replaced with a new empty list on each successful category load.
     */
    private ArrayList<ItemOption> mProductCategoryOption = new ArrayList<>();
    private ArrayList<String> mProductCategoryStringList;
    private String mSelectedProductCategory = "";
    /**
     * Category ids in tab order, so index i is both tab i and pager page i; it maps a passed
     * category id to a tab position.
     */
    private ArrayList<Integer> mTabId = new ArrayList<>();
    /**
     * The same ids as strings, handed to the pager adapter, giving one page per category.
     */
    private ArrayList<String> mListPager = new ArrayList<>();

    /**
     * Cast in onCreate, so the host activity must be a MainV2Activity or the cast throws
     * ClassCastException.
     */
    private MainV2Activity mMainActivity;
    /**
     * Shared by all three loaders; nulled in onDestroy so a later setup creates a fresh one.
     */
    private RequestQueue mRequestQueue;

    /**
     * Visible only while the cart summary reports more than zero items.
     */
    private CircleImageView ivDotNotifikasi;

    private ProgressBar pbPrdCtg;
    /**
     * Hidden when a category load starts; the scroll helpers animate its horizontal offset.
     */
    private HorizontalScrollView divScrollerProdCtg;
    private LinearLayout divContainerPrdCtg;
    private ViewPager2 pagerProduct;
    private ProductPagerV2Adapter mPagerAdapter;
    private TabLayout tlProduct;

    private LinearLayout divCart;
    private TextView tvKeranjang, tvEstimasiHarga, tvCheckout;

    private DelayAutoCompleteTextView tvSearch;

    // highlight product
    private FrameLayout divProgressBar;
    /**
     * Rebuilt on every successful highlight load; the sheet's callbacks dismiss through this
     * field, so they act on the newest sheet.
     */
    private ProductHighlightBottomsheetV2Fragment bottomSheetHighlightProduct;

    /**
     * Attaches an empty Bundle so getArguments is never null; callers add the deep-link keys to
     * this same bundle.
     */
    public static ProductV2Fragment newInstance() {
        Bundle args = new Bundle();
        ProductV2Fragment fragment = new ProductV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag is already false when the base class's
        // onCreate runs.
        mFlagForceLogout = false;
        super.onCreate(savedInstanceState);

        // getActivity is non-null here because onAttach has already run.
        mMainActivity = (MainV2Activity) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // FROM_DEEPLINK defaults to false, and the ids are read only when it is true. A
            // missing categoryId reads as 0, which leaves tab preselection off.
            mFromDeepLink = bundle.getBoolean("FROM_DEEPLINK", false);
            if (mFromDeepLink) {
                mPassedCtgId = bundle.getInt("categoryId");
                mPassedItemId = bundle.getInt("itemId");
                mPassedItemTitle = bundle.getString("itemTitle");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    @Override
    public void onDestroy() {
        // Stopping halts the queue's dispatcher threads; nulling the field drops the reference
        // with the fragment.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the activity to portrait every time this view is built.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View contentView = inflater.inflate(R.layout.fragment_products_list_v2, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set SOFT-KEYBOARD not popup if not requested
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // show global activity TOOLBAR and hide bottom navigation...
        mMainActivity.setToolbarVisibility(true);
        mMainActivity.setBottomNavigationVisibility(false);

        // One queue serves the category, cart and highlight loads, and stops with the fragment.
        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mLocalContext);

        // Back pops the activity's fragment back stack rather than finishing the activity.
        ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        divCart = (LinearLayout) view.findViewById(R.id.divCart);
        divCart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the checkout button, the cart area navigates without a login check.
                mMainActivity.goToFragment("CART", null);
            }
        });

        ivDotNotifikasi = (CircleImageView) view.findViewById(R.id.ivDotNotifikasi);
        // Starts hidden; getCartSummary shows it when the count is positive.
        ivDotNotifikasi.setVisibility(View.GONE);

        pbPrdCtg = (ProgressBar) view.findViewById(R.id.pbPrdCtg);

        divScrollerProdCtg = (HorizontalScrollView) view.findViewById(R.id.divScrollerProdCtg);
        divContainerPrdCtg = (LinearLayout) view.findViewById(R.id.divContainerPrdCtg);

        pagerProduct = (ViewPager2) view.findViewById(R.id.pagerProduct);
        tlProduct = (TabLayout) view.findViewById(R.id.tlProduct);
        tlProduct.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab taps move the pager, and the page callback below selects the matching tab. Calling
        // setCurrentItem on the page already shown, or select on the tab already selected, does
        // not fire the selection callbacks again, so the pair settles after one round.
        tlProduct.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerProduct.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        pagerProduct.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // getTabAt(position) relies on the tab count matching the page count. Both are
                // built from the same category array in the same loop, so they stay equal.
                tlProduct.getTabAt(position).select();
            }

        });

        tvSearch = (DelayAutoCompleteTextView) view.findViewById(R.id.tvSearch);
        // Suggestions are requested only once at least five characters are typed.
        tvSearch.setThreshold(5);
        tvSearch.setAdapter(new ProductAutoCompleteAdapter(mMainActivity));
        tvSearch.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb));
        tvSearch.setClearIndicator((ImageView) view.findViewById(R.id.ivClear));

        tvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hide keyboard
                Config.hideKeyboard(mMainActivity);

                // The adapter's items are ProductModel objects; the chosen title is written back
                // into the box before navigating.
                ProductModel product = (ProductModel) parent.getItemAtPosition(position);
                tvSearch.setText(product.getTitle());

                Bundle b = new Bundle();
                b.putBoolean("FROM_SEARCH", true);
                // The detail screen receives the id as a string, plus a flag marking that it came
                // from search.
                b.putString("PRODUCT_ID", "" + product.getId());
                mMainActivity.goToFragment("PRODUCT_DETAIL", b);
            }
        });

        ImageView ivClear = (ImageView) view.findViewById(R.id.ivClear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the query and refocuses the box so typing can resume at once.
                tvSearch.setText("");
                tvSearch.requestFocus();
            }
        });

        tvKeranjang = (TextView) view.findViewById(R.id.tvKeranjang);
        tvEstimasiHarga= (TextView) view.findViewById(R.id.tvEstimasiHarga);
        tvCheckout= (TextView) view.findViewById(R.id.tvCheckout);
        tvCheckout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // must login
                if (mUser != null && (mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase(""))) {
                    mMainActivity.goToFragment("CART", null);
                } else {
                    showLoginReminderDialog();
                }
            }
        });

        divProgressBar = (FrameLayout) view.findViewById(R.id.divProgressBar);
        divProgressBar.setVisibility(View.GONE);

        // highlight product
        divHighlighted = (RelativeLayout) view.findViewById(R.id.divHighlighted);
        divHighlighted.setVisibility(View.GONE);
        tvHighlightedTitle = (TextView) view.findViewById(R.id.tvHighlightedTitle);
        tvHighlightedDescription = (TextView) view.findViewById(R.id.tvHighlightedDescription);
        ivHighlighted = (ImageView) view.findViewById(R.id.ivHighlighted);
        tvHighlightedPrice = (TextView) view.findViewById(R.id.tvHighlightedPrice);
        divHighlightedBuy = (LinearLayout) view.findViewById(R.id.divHighlightedBuy);
        FrameLayout divHighlightedClose = (FrameLayout) view.findViewById(R.id.divHighlightedClose);
        divHighlightedClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                divHighlighted.setVisibility(View.GONE);
                // Invalidates the activity's content root so the area left by the hidden banner is
                // redrawn.
                mMainActivity.getWindow().getDecorView().findViewById(android.R.id.content).invalidate();
            }
        });
    }

    /**
     * Reloads all three data sets on every resume. Returning from cart, detail or login therefore
     * refreshes the counts, rebuilds the category tabs and offers the highlight sheet again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // show global activity TOOLBAR and hide bottom navigation...
        mMainActivity.setToolbarVisibility(true);
        mMainActivity.setBottomNavigationVisibility(false);

        // forcing repaint UI
        if (mUser != null && (mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase(""))) mMainActivity.setLoginUI(true);
        else mMainActivity.setLoginUI(false);

        // get list of product categories
        getProductCategories();

        // get cart summary
        getCartSummary();

        // get highlighted product
        getHighlightedProduct();
    }

    /**
     * Declared here but assigned in onViewCreated, which always runs before the resume-triggered
     * loads that use them.
     */
    private RelativeLayout divHighlighted;
    private TextView tvHighlightedTitle, tvHighlightedDescription, tvHighlightedPrice;
    private ImageView ivHighlighted;
    private LinearLayout divHighlightedBuy;

    /**************************************************************
     * GET CART SUMMARY
     ***** --------------------------------------------------------------
     * [GET] /api/v2/estetika/cart/summary/{loginToken}
     ***** --------------------------------------------------------------
     * RETURN: {
     *          "STATUS" : "...",
     *          "MESSAGE" : "...",
     *          "PAYLOAD" : {
     *              "CART_SUMMARY_ITEM_COUNT" : ...,
     *              "CART_SUMMARY_AMOUNT" : ...
     *          }
     *       }
     **************************************************************/
    private void getCartSummary() {
        // Without a user no request is sent, and the cart views keep their layout values.
        if (mUser == null) return;

        // The overlay stays up until either the success or the error listener hides it.
        divProgressBar.setVisibility(View.VISIBLE);
        String url = "https://shop.example/api/v2/estetika/cart/summary/" + mUser.getLoginToken();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        divProgressBar.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response);

                            String status = object.optString("STATUS");
                            String message = object.optString("MESSAGE");
                            // The STATUS value is compared ignoring case; any other status shows
                            // the server's MESSAGE as a toast.
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                JSONObject obj = object.optJSONObject("PAYLOAD");
                                tvKeranjang.setText(String.valueOf(obj.optInt("CART_SUMMARY_ITEM_COUNT")));
                                // The amount is shown exactly as sent, after the currency prefix;
                                // an amount of 150000 displays as "Rp. 150000".
                                tvEstimasiHarga.setText("Rp. " + obj.optString("CART_SUMMARY_AMOUNT"));

                                // A missing count reads as 0 through optInt. With 3 items the bar
                                // shows "3" and the checkout button and dot appear; with 0 both
                                // are hidden.
                                if (obj.optInt("CART_SUMMARY_ITEM_COUNT") > 0) {
                                    tvCheckout.setVisibility(View.VISIBLE);
                                    ivDotNotifikasi.setVisibility(View.VISIBLE);
                                } else {
                                    tvCheckout.setVisibility(View.GONE);
                                    ivDotNotifikasi.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mLocalContext, "JSON parsing error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        divProgressBar.setVisibility(View.GONE);
                        Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                    }
                });
        // Under Volley's DefaultRetryPolicy, the 30000 ms first timeout with one default retry and
        // a multiplier of 1 gives the retry a 60000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(stringRequest);
    }

    /**************************************************************
     * GET PRODUCT CATEGORIES
     ***** --------------------------------------------------------------
     * [GET] /api/v1/estetika/product/category
     ***** --------------------------------------------------------------
     * RETURN: [ { "id" : ..., "name" : "..." }, ... ]
     **************************************************************/
    private void getProductCategories() {
        // Expects a JSON array of objects with id and name, in the order the tabs should appear.
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pbPrdCtg.setVisibility(View.GONE);

                // An empty body only hides the spinner; tabs, pager and deep-link selection are
                // left untouched.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray arr = new JSONArray(response);
                        if (arr.length() > 0) {
                            // The lists are recreated rather than cleared on each reload.
                            mProductCategoryOption = new ArrayList<>();
                            mProductCategoryStringList = new ArrayList<>();

                            if (mListPager != null) mListPager.clear();
                            // rebuild tabs from scratch on every reload
                            tlProduct.removeAllTabs();
                            // Cleared together with the tabs so that mTabId index i keeps matching
                            // tab i.
                            mTabId.clear();

                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject ctg = arr.optJSONObject(i);

                                // A missing id reads as 0. The same value goes into both lists, so
                                // the page ids and the tab ids line up.
                                mListPager.add("" + ctg.optInt("id"));
                                mTabId.add(ctg.optInt("id"));

                                TabLayout.Tab tab = tlProduct.newTab();
                                tab.setText(ctg.optString("name"));
                                tlProduct.addTab(tab);
                            }

                            // A new adapter is built from the fresh id list on every load, which
                            // returns the pager to its first page.
                            mPagerAdapter = new ProductPagerV2Adapter(mMainActivity, mListPager);
                            pagerProduct.setAdapter(mPagerAdapter);
                        } else {
                            // An empty array keeps the previous tabs and pager and skips deep-link
                            // selection because of the return.
                            Toast.makeText(mLocalContext, "Tidak ada data kategori produk", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (JSONException e) {
                    }

                    // Runs after every successful load, so each resume reselects the passed
                    // category. With mTabId [4, 7, 9] and id 7, indexOf gives 1 and the second tab
                    // is selected, which moves the pager through the tab listener. An id of 5
                    // gives -1, getTabAt returns null, and nothing changes.
                    if (mPassedCtgId != 0 && mFromDeepLink) {
                        int index = mTabId.indexOf(mPassedCtgId);
                        TabLayout.Tab tab = tlProduct.getTabAt(index);
                        if (tab != null) tab.select();
                    }
                }
            }
        };

        // Hides the spinner and names the error class in a toast. NoConnectionError extends
        // NetworkError in Volley, so it must be tested before NetworkError to get the first
        // message. Error types not listed produce no toast.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pbPrdCtg.setVisibility(View.GONE);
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

        StringRequest request = new StringRequest(Request.Method.GET, "https://shop.example/api/v1/estetika/product/category", responseListener, errorListener) {
        };

        // A 20000 ms first timeout with Volley's default single retry and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // show progress bar
        divScrollerProdCtg.setVisibility(View.GONE);
        // The category scroller was hidden just above and the spinner is shown until one of the
        // listeners answers.
        pbPrdCtg.setVisibility(View.VISIBLE);
        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mLocalContext);
        mRequestQueue.add(request);
    }

    /**************************************************************
     * GET HIGHLIGHTED PRODUCT
     ***** --------------------------------------------------------------
     * [GET] /api/v2/estetika/products/featured/highlighted
     ***** --------------------------------------------------------------
     * RETURN: [ { product }, ... ]
     **************************************************************/
    private void getHighlightedProduct() {
        // Only the first element of the returned array is used; an empty array makes
        // optJSONObject(0) return null, and the method leaves the screen as it was.
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray arr = new JSONArray(response);
                    final JSONObject jsonProduct = arr.optJSONObject(0);
                    if (jsonProduct == null) return;

                    tvHighlightedTitle.setText(jsonProduct.optString("title"));
                    tvHighlightedDescription.setText(jsonProduct.optString("description_text"));
                    tvHighlightedPrice.setText(jsonProduct.optString("prices1price"));
                    // The banner loads the thumbnail field through Config.resolveImageUrl, while
                    // the bottom sheet receives the raw "image" field.
                    Glide.with(mLocalContext).load(Config.resolveImageUrl(jsonProduct.optString("image_thumbnail"))).into(ivHighlighted);

                    // The listener captures this load's product object, so a later load replaces
                    // both the target and the listener.
                    divHighlightedBuy.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // ke detail produk
                            Bundle b = new Bundle();
                            // The id is passed as a string, matching the search path's PRODUCT_ID
                            // format.
                            b.putString("PRODUCT_ID", "" + jsonProduct.optInt("id"));
                            mMainActivity.goToFragment("PRODUCT_DETAIL", b);
                        }
                    });

                    // bottom-sheet highlight modal
                    bottomSheetHighlightProduct = new ProductHighlightBottomsheetV2Fragment(
                            jsonProduct.optString("title"),
                            jsonProduct.optString("description_text"),
                            jsonProduct.optString("prices1price"),
                            jsonProduct.optString("image"),
                            new ProductHighlightBottomsheetV2Fragment.BottomSheetCustomActionListener() {
                                @Override
                                public void onClickBuyNow() {
                                    // dismiss sheet dialog
                                    bottomSheetHighlightProduct.dismiss();
                                    // ke detail produk
                                    Bundle b = new Bundle();
                                    b.putString("PRODUCT_ID", "" + jsonProduct.optInt("id"));
                                    mMainActivity.goToFragment("PRODUCT_DETAIL", b);
                                }

                                @Override
                                public void onClose() {
                                    // dismiss sheet dialog
                                    bottomSheetHighlightProduct.dismiss();
                                }
                            });
                    // Uses the child manager, so the sheet is tied to this fragment. It is shown
                    // only while this screen is resumed; the next resume loads it again.
                    if (isResumed()) bottomSheetHighlightProduct.show(getChildFragmentManager(), bottomSheetHighlightProduct.getTag());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Highlight failures are not reported; the screen simply shows no new highlight.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };

        StringRequest request = new StringRequest(Request.Method.GET, "https://shop.example/api/v2/estetika/products/featured/highlighted", responseListener, errorListener);

        // The same 30000 ms first timeout and default retry settings as the cart summary request.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Uses the queue created in onViewCreated, which precedes the onResume call that leads
        // here.
        mRequestQueue.add(request);
    }

    /**
     * Waits 500 ms on a new thread, then posts to a Handler bound to the calling thread's Looper,
     * so it must be called from a Looper thread such as the main thread. The scroller is animated
     * to x 1300 over 2000 ms and then sendScrollToLeft is chained.
     */
    private void sendScrollToRight() {
        divScrollerProdCtg.setSmoothScrollingEnabled(true);
        // fake Thread.sleep
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                handler.post(new Runnable() {    // signal the UI its time to process the runnable
                    public void run() {
                        // scroll aja ke kanan
                        ValueAnimator animator = ValueAnimator.ofInt(divScrollerProdCtg.getScrollX(), 1300);
                        animator.setDuration(2000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int i = (Integer) animation.getAnimatedValue();
                                divScrollerProdCtg.scrollTo(i, 0);
                            }
                        });
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Chaining on animation end makes the row scroll right and then
                                // back left, once.
                                sendScrollToLeft();
                            }
                        });
                        animator.start();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Same delay-then-animate pattern as sendScrollToRight, returning the offset to 0 over 2000 ms
     * with no further chaining.
     */
    private void sendScrollToLeft() {
        divScrollerProdCtg.setSmoothScrollingEnabled(true);
        // fake Thread.sleep
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                handler.post(new Runnable() {    // signal the UI its time to process the runnable
                    public void run() {
                        // scroll ke kiri
                        ValueAnimator animator = ValueAnimator.ofInt(divScrollerProdCtg.getScrollX(), 0);
                        animator.setDuration(2000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int i = (Integer) animation.getAnimatedValue();
                                divScrollerProdCtg.scrollTo(i, 0);
                            }
                        });
                        animator.start();
                    }
                });
            }
        });
        thread.start();
    }

    // show dialog reminder to login, if empty login-token
    private AlertDialog mShowReminderDialog;
    /**
     * A new builder is made on each call. The dialog that show() returns is kept so the button
     * listeners can dismiss it; they read that field at click time, after show() has assigned it.
     */
    private AlertDialog.Builder mReminderDialog;
    /**
     * The reminder layout is inflated with no parent because the AlertDialog takes it as its whole
     * content view.
     */
    private void showLoginReminderDialog() {
        // set the layout of the dialog
        View customDialogView = LayoutInflater.from(mLocalContext).inflate(R.layout.dialog_reminder_login, null);

        // create alert builder
        mReminderDialog = new AlertDialog.Builder(mLocalContext);

        // handling events and interaction
        LinearLayout divClose = (LinearLayout) customDialogView.findViewById(R.id.divClose);
        divClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mShowReminderDialog.dismiss();
            }
        });

        TextView tvInfo = (TextView) customDialogView.findViewById(R.id.tvInfo);
        // Html.fromHtml renders the bold tag inside the message.
        tvInfo.setText(Html.fromHtml("Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini."));

        LinearLayout divLogin = (LinearLayout) customDialogView.findViewById(R.id.divLogin);
        divLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mShowReminderDialog.dismiss();
                // Dismisses first, then opens the login activity; when the user comes back,
                // onResume refreshes the login UI and the cart summary.
                startActivity(new Intent(mLocalContext, LoginV2Activity.class));
            }
        });

        // set the custom layout
        mReminderDialog.setView(customDialogView);
        // show() both builds and displays the dialog, and its result is what the close and login
        // buttons dismiss.
        mShowReminderDialog = mReminderDialog.show();
    }

}
