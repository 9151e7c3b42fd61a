/*
 * Shows one product's detail screen. It loads the product by id or slug, then fills in the title,
 * image, usage text and up to two price options, and lets the user pick an option and a quantity
 * before adding to the cart or buying now. onCreate works out which product from the arguments;
 * onViewCreated binds the views, wires the handlers, then sends three GET requests (cart summary,
 * product detail, recommended products) through one Volley queue created on first use. The detail
 * response sets mIsOTC and mProductCategoryId, which decide how the quantity buttons, the
 * consultation panel and the add-to-cart action behave. Account-only actions check the inherited
 * mUser's login token and otherwise show a login reminder dialog. A toolbar search box with
 * delayed autocomplete sends a picked result to a product, article, service or promo screen
 * through the host activity.
 */
package com.soldatix.affandi.application.product;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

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
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.LoginV2Activity;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.adapter.GenericAutoCompleteAdapter;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.GenericSearchResultModel;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.LoginAwareFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * Expects to run inside MainV2Activity and uses its goToFragment, overlay and visibility helpers
 * for navigation and chrome; mUser and mFlagForceLogout come from LoginAwareFragment.
 */
public class ProductDetailV2Fragment extends LoginAwareFragment {
    /**
     * Sets the starting state before any arguments are read: no product, quantity 1 and mIsOTC 0.
     * Until the detail response arrives, the screen therefore acts as a prescription-only product.
     */
    public ProductDetailV2Fragment() {
        CLASS_TAG = "[ProductDetailV2Fragment] ";

        mProductId = 0;
        mProductSlug = "";
        mProductCategoryId = 0;
        mRequestQueue = null;
        mCurrentCounter = 1;
        mIsOTC = 0;
        mFromRecommendedProducts = false;

        // This category id is the only one for which changeQty lets the quantity go past 2.
        PRODUCT_CATEGORY_EKSOTIKA = 14;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared on every creation, before the superclass onCreate runs with it.
        mFlagForceLogout = false;
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host activity is not a MainV2Activity. Every
        // later call on mMainActivity depends on it.
        mMainActivity = (MainV2Activity) getActivity();

        Bundle args = getArguments();
        if (args != null) {
            // Deep links pass the id as an int under "itemId"; every other caller passes it as a
            // string under "PRODUCT_ID".
            boolean fromDeeplink = args.getBoolean("FROM_DEEPLINK", false);

            if (fromDeeplink) {
                mProductId = args.getInt("itemId", 0);
            } else {
                boolean fromSearch = args.getBoolean("FROM_SEARCH", false);
                mFromRecommendedProducts = args.getBoolean("FROM_RECOMMENDED_PRODUCTS", false);

                // The string is parsed, so "123" gives 123 and a missing key gives "0" and so 0. A
                // non-numeric string throws NumberFormatException here.
                mProductId = Integer.parseInt(args.getString("PRODUCT_ID", "0"));
            }

            // An id of 0 means no id was given, so the slug becomes the lookup key;
            // getProductDetailData uses the slug only while mProductId is 0.
            if (mProductId == 0) {
                if (args.getString("PRODUCT_SLUG") != null) {
                    mProductSlug = args.getString("PRODUCT_SLUG", "none");
                } else {
                    // Neither an id nor a slug was given, so the screen leaves by popping itself
                    // off the back stack.
                    mMainActivity.getSupportFragmentManager().popBackStack();
                }
            }
        } else {
            mMainActivity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used for toasts, animations, the request queue and the login dialog, so
        // it must be set before any of those run.
        mLocalContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden again on every resume, not only in onViewCreated, so coming back to this screen
        // from another one keeps the toolbar and bottom bar hidden.
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        // Refreshes the cart dot each time the screen returns, for example after the user logs in
        // through the reminder dialog or edits the cart. This runs only when a non-empty token
        // exists.
        if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
            getCartSummary();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks this screen to portrait before its layout is inflated.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return inflater.inflate(R.layout.fragment_product_detail_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        // Must run before the handlers below, because they use the fields that binding assigns.
        binding(view);

        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        view.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // The search box starts hidden. Tapping divSearch shows it in place of the back text, the
        // cart and the search icon.
        divSearchBox.setVisibility(View.GONE);

        divSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divSearchBox.setVisibility(View.VISIBLE);
                tvSearchToolbar.requestFocus();
                tvBack.setVisibility(View.GONE);
                divCart.setVisibility(View.GONE);
                divSearch.setVisibility(View.GONE);
            }
        });

        // No suggestions are requested until at least 5 characters are typed.
        tvSearchToolbar.setThreshold(5);
        tvSearchToolbar.setAdapter(new GenericAutoCompleteAdapter(mMainActivity));

        // The progress bar shows while suggestions load; the clear icon is the same view that
        // ivClearToolbar's two-step handler below uses.
        tvSearchToolbar.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pbToolbar));
        tvSearchToolbar.setClearIndicator((ImageView) view.findViewById(R.id.ivClearToolbar));

        // Sends the picked suggestion to a screen chosen by its content type, compared without
        // regard to case. A type matching none of the four cases only fills the text box and hides
        // the keyboard.
        tvSearchToolbar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Config.hideKeyboard(mMainActivity);

                GenericSearchResultModel genericSearchResultModel = (GenericSearchResultModel) adapterView.getItemAtPosition(position);

                tvSearchToolbar.setText(genericSearchResultModel.getTitle());

                // Bundle process will be started here
                Bundle bundle = new Bundle();

                // These result keys go into every bundle whatever the type; the branches below add
                // the keys their target screen reads.
                bundle.putBoolean("FROM_SEARCH", true);
                bundle.putString("RESULT_ID", "" + genericSearchResultModel.getId());
                bundle.putString("RESULT_TITLE", genericSearchResultModel.getTitle());
                bundle.putString("RESULT_CONTENT_TYPE", genericSearchResultModel.getContentType());
                bundle.putString("RESULT_CONTENT_SUMMARY", genericSearchResultModel.getContentSummary());

                tvSearchToolbar.setText(genericSearchResultModel.getTitle());

                // The id is passed as a string because a new instance of this fragment reads
                // PRODUCT_ID with Integer.parseInt in onCreate.
                if (genericSearchResultModel.getContentType().equalsIgnoreCase("Produk")) {
                    bundle.putBoolean("FROM_SEARCH", true);
                    bundle.putString("PRODUCT_ID", "" + genericSearchResultModel.getId());

                    mMainActivity.goToFragment("PRODUCT_DETAIL", bundle);
                }

                // An EVENT_RESET_VARS event is posted before opening the article screen. The
                // product, promo and cart paths never post it.
                if (genericSearchResultModel.getContentType().equalsIgnoreCase("Artikel")) {
                    bundle.putInt("id", genericSearchResultModel.getId());
                    bundle.putString("title", genericSearchResultModel.getTitle());
                    bundle.putString("image", genericSearchResultModel.getImage());
                    bundle.putString("name", genericSearchResultModel.getName());
                    bundle.putString("content", genericSearchResultModel.getContent());
                    bundle.putString("updated_at", genericSearchResultModel.getUpdatedAt());

                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));

                    mMainActivity.goToFragment("ARTICLE_DETAIL", bundle);
                }

                // Same as the article case but without the "content" key.
                if (genericSearchResultModel.getContentType().equalsIgnoreCase("Service")) {
                    bundle.putInt("id", genericSearchResultModel.getId());
                    bundle.putString("title", genericSearchResultModel.getTitle());
                    bundle.putString("image", genericSearchResultModel.getImage());
                    bundle.putString("name", genericSearchResultModel.getName());
                    bundle.putString("updated_at", genericSearchResultModel.getUpdatedAt());

                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));

                    mMainActivity.goToFragment("SERVICE_DETAIL", bundle);
                }

                // Promo results carry only id, title, image and updated_at and post no reset
                // event.
                if (genericSearchResultModel.getContentType().equalsIgnoreCase("Promo")) {
                    bundle.putInt("id", genericSearchResultModel.getId());
                    bundle.putString("title", genericSearchResultModel.getTitle());
                    bundle.putString("image", genericSearchResultModel.getImage());
                    bundle.putString("updated_at", genericSearchResultModel.getUpdatedAt());

                    mMainActivity.goToFragment("PROMO_NEWS_DETAIL", bundle);
                }
            }
        });

        // Works in two steps: the first tap clears any typed text and keeps focus, and a tap on an
        // already empty box closes it and brings back the back text, the cart and the search icon.
        ivClearToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSearchToolbar.getText().length() > 0) {
                    tvSearchToolbar.setText("");
                    tvSearchToolbar.requestFocus();
                } else {
                    divSearchBox.setVisibility(View.GONE);
                    tvBack.setVisibility(View.VISIBLE);
                    divCart.setVisibility(View.VISIBLE);
                    divSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        // Switching dosage changes the highlight, resets the counter to 1 and picks the option
        // sent with the add-to-cart request.
        divDosis1.setOnClickListener(v -> updateDosageView("1"));
        divDosis2.setOnClickListener(v -> updateDosageView("2"));

        // Opens the cart with no arguments; the cart screen loads its own data.
        divCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.goToFragment("CART", null);
            }
        });

        // Both buttons share addProductToCartInServer and differ only in whether the cart opens on
        // success. The prescription notice also acts as add-to-cart, which for a non-OTC product
        // opens the consultation bottom sheet.
        divBtnAddToCart.setOnClickListener(this::addCart);
        divBtnBuyNow.setOnClickListener(this::buyNow);
        tvNotice.setOnClickListener(this::addCart);

        // Emptied before the recommended rows are requested, so a view re-created from the back
        // stack does not show the rows twice.
        divContainer = view.findViewById(R.id.divContainer);
        divContainer.removeAllViews();

        // The three requests run on one queue and may finish in any order; each callback updates
        // only its own views. getCartSummary returns early when mUser is null.
        getCartSummary();
        getProductDetailData();
        getRecommendedProducts();
    }

    /**
     * Looks up every view in the layout once, and hides the parts that depend on server data until
     * a response decides whether to show them.
     */
    private void binding(View view) {
        tvBack = (TextView) view.findViewById(R.id.tvBack);
        ivBack = (ImageView) view.findViewById(R.id.ivBack);

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ivProduct = (ImageView) view.findViewById(R.id.ivGambar);
        tvDeskripsi = (TextView) view.findViewById(R.id.tvDeskripsi);
        tvCaraPakai = (TextView) view.findViewById(R.id.tvCaraPakai);
        divDosis1 = (LinearLayout) view.findViewById(R.id.divDosis1);
        divDosis2 = (LinearLayout) view.findViewById(R.id.divDosis2);
        divDalamanDosis1 = (LinearLayout) view.findViewById(R.id.divDalamanDosis1);
        divDalamanDosis2 = (LinearLayout) view.findViewById(R.id.divDalamanDosis2);
        tvDosis1Ukuran = (TextView) view.findViewById(R.id.tvDosis1Ukuran);
        tvDosis2Ukuran = (TextView) view.findViewById(R.id.tvDosis2Ukuran);
        tvDosis1Netto = (TextView) view.findViewById(R.id.tvDosis1Netto);
        tvDosis2Netto = (TextView) view.findViewById(R.id.tvDosis2Netto);
        tvDosis1Harga = (TextView) view.findViewById(R.id.tvDosis1Harga);
        tvDosis2Harga = (TextView) view.findViewById(R.id.tvDosis2Harga);

        tvRecommended = (TextView) view.findViewById(R.id.tvRecommended);
        // The notice, "already in cart" label and cart dot start hidden; the detail and
        // cart-summary responses turn them on.
        tvRecommended.setVisibility(View.GONE);

        tvNotice = (TextView) view.findViewById(R.id.tvNotice);
        tvNotice.setVisibility(View.GONE);

        tvAlreadyInCart = (TextView) view.findViewById(R.id.tvAlreadyInCart);
        tvAlreadyInCart.setVisibility(View.GONE);

        ivDotNotifikasi = (CircleImageView) view.findViewById(R.id.ivDotNotifikasi);
        ivDotNotifikasi.setVisibility(View.GONE);

        divCart = (LinearLayout) view.findViewById(R.id.divCart);

        btnMin = (Button) view.findViewById(R.id.btnMin);
        btnPlus = (Button) view.findViewById(R.id.btnPlus);

        tvCounter = (TextView) view.findViewById(R.id.tvCounter);

        divBtnBuyNow = (LinearLayout) view.findViewById(R.id.divBtnBuyNow);
        divBtnAddToCart = (LinearLayout) view.findViewById(R.id.divBtnAddToCart);

        divSearch = (LinearLayout) view.findViewById(R.id.divSearch);
        divSearchBox = (LinearLayout) view.findViewById(R.id.divSearchBox);
        cvSearchToolbar = (CardView) view.findViewById(R.id.cvSearchToolbar);
        ivClearToolbar = (ImageView) view.findViewById(R.id.ivClearToolbar);
        tvSearchToolbar = (DelayAutoCompleteTextView) view.findViewById(R.id.tvSearchToolbar);

        divConsultations = (LinearLayout) view.findViewById(R.id.divConsultations);
        divPhotoConsultation = (LinearLayout) view.findViewById(R.id.divPhotoConsultation);
        divVideoConsultation = (LinearLayout) view.findViewById(R.id.divVideoConsultation);
        divChatConsultation = (LinearLayout) view.findViewById(R.id.divChatConsultation);

        // The consultation panel stays hidden unless the detail response reports is_otc as 0.
        divConsultations.setVisibility(View.GONE);
    }

    /**
     * Steps the quantity by one for a logged-in user. "-" never goes below 1. "+" goes freely from
     * 1 to 2, but past 2 only for PRODUCT_CATEGORY_EKSOTIKA. For example, at 2 with category 5 it
     * shows a toast and stays 2, and with the matching category it becomes 3. Any mode other than
     * "-" counts as "+".
     */
    private void changeQty(String mode) {
        if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
            if (mode.equalsIgnoreCase("-")) {
                // At 1 nothing changes and no animation plays.
                if (mCurrentCounter <= 1) {
                    return;
                }

                mCurrentCounter = mCurrentCounter - 1;

                tvCounter.startAnimation(AnimationUtils.loadAnimation(mLocalContext, R.anim.slide_out_down));
                tvCounter.setText("" + mCurrentCounter);
            } else {
                // The cap check runs only once the counter already holds 2 or more, so the step
                // from 1 to 2 is always allowed.
                if (mCurrentCounter >= 2) {
                    if (mProductCategoryId == PRODUCT_CATEGORY_EKSOTIKA) {
                        mCurrentCounter = mCurrentCounter + 1;

                        tvCounter.setText("" + mCurrentCounter);
                        tvCounter.startAnimation(AnimationUtils.loadAnimation(mLocalContext, R.anim.slide_up_dialog));
                    } else {
                        Toaster.toast("Pembelian produk maksimal 2 pcs");
                    }
                } else {
                    mCurrentCounter = mCurrentCounter + 1;

                    tvCounter.setText("" + mCurrentCounter);
                    tvCounter.startAnimation(AnimationUtils.loadAnimation(mLocalContext, R.anim.slide_up_dialog));
                }
            }
        } else {
            showLoginReminderDialog();
        }
    }

    /**
     * Logged-in users of a prescription product (mIsOTC 0) get the consultation bottom sheet and
     * no request is sent. For OTC products it sends one GET that adds mCurrentCounter units of the
     * selected size; proceedToCheckout then opens the cart once the server reports success.
     */
    private void addProductToCartInServer(boolean proceedToCheckout) {
        if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
            // mIsOTC stays 0 from the constructor until the detail response sets it, so a tap
            // before the details load also opens this sheet.
            if (mIsOTC == 0) {
                bottomsheet = new ProductNeedPrescriptionBottomsheetV2Fragment(new ProductNeedPrescriptionBottomsheetV2Fragment.Listener() {
                    @Override
                    public void onVideoConsultationSelected() {
                        mMainActivity.goToFragment("VIDEO_CONSULTATION", null);
                    }

                    @Override
                    public void onPhotoConsultationSelected() {
                        mMainActivity.goToFragment("PHOTO_CONSULTATION", null);
                    }

                    @Override
                    public void onChatConsultationSelected() {
                        mMainActivity.goToFragment("CHAT_CONSULTATION", null);
                    }
                });
                // Shown through the child fragment manager, so the sheet belongs to this fragment,
                // and each consultation choice opens its screen through the activity.
                bottomsheet.show(getChildFragmentManager(), bottomsheet.getTag());
            } else {
                // Runs on success; the overlay shown before queueing is hidden first, so it is
                // cleared even when the body is empty or cannot be parsed.
                Response.Listener<String> stringListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // DISMISS PROGRESS DIALOG
                        mMainActivity.setOverlayVisibility(false);

                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                String RESPONSE_STATUS = jsonObject.optString("STATUS");
                                String RESPONSE_MESSAGE = jsonObject.optString("MESSAGE");

                                // Only a STATUS of SUCCESS, in any case, counts as added; any
                                // other status shows the server's MESSAGE in a long toast.
                                if (RESPONSE_STATUS.equalsIgnoreCase("SUCCESS")) {
                                    Toast
                                            .makeText(mLocalContext, RESPONSE_MESSAGE, Toast.LENGTH_SHORT)
                                            .show();

                                    // Posted before any navigation, so screens listening for cart
                                    // changes refresh even when the cart screen opens right after.
                                    EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_1"));

                                    if (proceedToCheckout) {
                                        mMainActivity.goToFragment("CART", null);
                                    }

                                    // Shows the cart dot at once, without waiting for the next
                                    // cart summary.
                                    ivDotNotifikasi.setVisibility(View.VISIBLE);
                                } else {
                                    Toast
                                            .makeText(mLocalContext, RESPONSE_MESSAGE, Toast.LENGTH_LONG)
                                            .show();
                                }
                            } catch (JSONException ex) {

                            }
                        }
                    }
                };

                // Hides the overlay, then shows a toast naming the Volley error class.
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // before NetworkError to get its combined message; errors of other types get no
                // toast.
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mMainActivity.setOverlayVisibility(false);

                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Toast
                                    .makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG)
                                    .show();
                        } else if (error instanceof AuthFailureError) {
                            Toast
                                    .makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG)
                                    .show();
                        } else if (error instanceof ServerError) {
                            Toast
                                    .makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG)
                                    .show();
                        } else if (error instanceof NetworkError) {
                            Toast
                                    .makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG)
                                    .show();
                        } else if (error instanceof ParseError) {
                            Toast
                                    .makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                };

                // The path carries the login token, the active cart session and the product id;
                // the query carries the quantity and the selected price option as product_size_id.
                // A fresh screen sends product_size_id=1 until a dosage box is tapped. The timeout
                // is 20 seconds, with Volley's default retry count and backoff.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://clinic.example/api/v2/clinic/product/cart/add/" + mUser.getLoginToken() + "/" + mUser.getActiveCartSession() + "/" + mProductId + "?qty=" + mCurrentCounter + "&product_size_id=" + mSelectedDosage, stringListener, errorListener) {
                };

                // PREPARE REQUEST QUEUE
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // SHOW PROGRESS DIALOG
                mMainActivity.setOverlayVisibility(true);

                if (mRequestQueue == null) {
                    mRequestQueue = Volley.newRequestQueue(mLocalContext);
                }

                // Volley delivers both listeners on the main thread, so they can update views
                // directly.
                mRequestQueue.add(stringRequest);
            }
        } else {
            showLoginReminderDialog();
        }
    }

    /**
     * Matches View.OnClickListener so it can be passed as a method reference; the clicked view is
     * ignored.
     */
    private void addCart(View v) {
        addProductToCartInServer(false);
    }

    /**
     * Same as addCart but asks for the cart to open after a successful add.
     */
    private void buyNow(View v) {
        addProductToCartInServer(true);
    }

    /**
     * Sets the cart dot from the server's item count. It only reads the dot and toasts, so it can
     * run any number of times.
     */
    private void getCartSummary() {
        // No user means no token to query with, so nothing is requested.
        if (mUser == null) {
            return;
        }

        String url = "https://clinic.example/api/v2/clinic/cart/summary/" + mUser.getLoginToken();

        Response.Listener<String> stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String RESPONSE_STATUS = jsonObject.optString("STATUS");
                    String RESPONSE_MESSAGE = jsonObject.optString("MESSAGE");

                    // PAYLOAD.CART_SUMMARY_ITEM_COUNT drives the dot; a missing count reads as 0
                    // through optInt and hides it.
                    if (RESPONSE_STATUS.equalsIgnoreCase("SUCCESS")) {
                        JSONObject JSONObjPayload = jsonObject.optJSONObject("PAYLOAD");
                        int CART_SUMMARY_ITEM_COUNT = JSONObjPayload.optInt("CART_SUMMARY_ITEM_COUNT");

                        if (CART_SUMMARY_ITEM_COUNT > 0) {
                            ivDotNotifikasi.setVisibility(View.VISIBLE);
                        } else {
                            ivDotNotifikasi.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success status shows the server's MESSAGE.
                        Toast.makeText(mLocalContext, RESPONSE_MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException jsonEx) {
                    jsonEx.printStackTrace();
                    // A body that is not a JSON object shows a generic parsing toast and leaves
                    // the dot as it was.
                    Toast.makeText(mLocalContext, "JSON Parsing Error", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error here gets the same general network/server message; no overlay
                // was shown, so none is hidden.
                Toast
                        .makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT)
                        .show();
            }
        };

        // The timeout here is 30 seconds, longer than the 20 used by the other requests.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, stringListener, errorListener);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Reuses the fragment's shared request queue, creating it on first use.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }

        mRequestQueue.add(stringRequest);
    }

    /**
     * Loads the product, fills the detail views and switches the screen between its prescription
     * and OTC modes. It shows the overlay while loading and hides it in both listeners.
     */
    private void getProductDetailData() {
        Response.Listener<String> stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // DISMISS PROGRESS DIALOG
                mMainActivity.setOverlayVisibility(false);

                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;

                    try {
                        jsonObject = new JSONObject(response);

                        // Picasso loads the image asynchronously into ivProduct, using the URL
                        // that Config.resolveImageUrl builds from the "image" field.
                        Picasso.with(mLocalContext).load(Config.resolveImageUrl(jsonObject.optString("image"))).into(ivProduct);
                        tvTitle.setText(jsonObject.optString("title"));
                        tvDeskripsi.setText(jsonObject.optString("Fungsi"));
                        tvCaraPakai.setText(jsonObject.optString("CaraPakai"));
                        // A missing is_otc reads as 0 through optInt, which treats the product as
                        // needing a prescription.
                        mIsOTC = jsonObject.optInt("is_otc");

                        // Read here so changeQty can apply the quantity cap.
                        mProductCategoryId = jsonObject.optInt("product_category_id");

                        // The first price option is always shown, even if its fields are empty.
                        divDosis1.setVisibility(View.VISIBLE);

                        tvDosis1Ukuran.setText(jsonObject.optString("prices1size"));
                        tvDosis1Netto.setText(jsonObject.optString("prices1netto"));
                        tvDosis1Harga.setText(jsonObject.optString("prices1price"));

                        divDosis2.setVisibility(View.GONE);
                        String dosis2Size = jsonObject.optString("prices2size");
                        // The second option appears only when prices2size is non-empty. For
                        // example, an empty or missing size keeps divDosis2 hidden, so only option
                        // "1" can be picked.
                        if (!dosis2Size.equalsIgnoreCase("")) {
                            tvDosis2Ukuran.setText(dosis2Size);
                            tvDosis2Netto.setText(jsonObject.optString("prices2netto"));
                            tvDosis2Harga.setText(jsonObject.optString("prices2price"));

                            divDosis2.setVisibility(View.VISIBLE);
                        }

                        // The prescription notice shows only for non-OTC products.
                        tvNotice.setVisibility(mIsOTC == 0 ? View.VISIBLE : View.GONE);
                        // Any positive cart_count shows the "already in cart" label; a missing
                        // count reads as 0 and hides it.
                        tvAlreadyInCart.setVisibility(jsonObject.optInt("cart_count") > 0 ? View.VISIBLE : View.GONE);

                        // Both branches set every quantity and consultation listener, so the final
                        // state depends only on this response and on nothing set before.
                        if (mIsOTC == 0) {
                            // With no listeners, the quantity stays at 1 for prescription
                            // products.
                            btnMin.setOnClickListener(null);
                            btnPlus.setOnClickListener(null);

                            divConsultations.setVisibility(View.VISIBLE);

                            divPhotoConsultation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Like the other login checks, this one treats a null token
                                    // as logged out.
                                    if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                                        mMainActivity.goToFragment("PHOTO_CONSULTATION", null);
                                    } else {
                                        showLoginReminderDialog();
                                    }
                                }
                            });

                            divVideoConsultation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                                        mMainActivity.goToFragment("VIDEO_CONSULTATION", null);
                                    } else {
                                        showLoginReminderDialog();
                                    }
                                }
                            });

                            divChatConsultation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                                        mMainActivity.goToFragment("CHAT_CONSULTATION", null);
                                    } else {
                                        showLoginReminderDialog();
                                    }
                                }
                            });
                        } else {
                            // OTC products get working quantity buttons, and the consultation
                            // panel is hidden with its listeners removed.
                            btnMin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeQty("-");
                                }
                            });

                            btnPlus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeQty("+");
                                }
                            });

                            divConsultations.setVisibility(View.GONE);

                            divPhotoConsultation.setOnClickListener(null);
                            divVideoConsultation.setOnClickListener(null);
                            divChatConsultation.setOnClickListener(null);
                        }
                    } catch (JSONException ex) {
                    }
                }
            }
        };

        // Same mapping as the cart-add error listener: hide the overlay, then toast the error
        // class; NoConnectionError is tested before its parent NetworkError.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mMainActivity.setOverlayVisibility(false);

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast
                            .makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof AuthFailureError) {
                    Toast
                            .makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof ServerError) {
                    Toast
                            .makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof NetworkError) {
                    Toast
                            .makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof ParseError) {
                    Toast
                            .makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG)
                            .show();
                }
            }
        };

        // Uses the id when it is positive, otherwise the slug; for example, id 0 with slug "abc"
        // ends the path in "abc".
        String url = "https://clinic.example/api/v2/clinic/product/" + (mProductId > 0 ? mProductId : mProductSlug);

        // CEK APAKAH USER SUDAH LOGIN ATAU SELUM
        if (mUser != null) {
            // The token is appended whenever a user object exists, so the server can report
            // cart_count for that user.
            url += "/" + mUser.getLoginToken();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, stringListener, errorListener) {
        };

        // PREPARE REQUEST QUEUE
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // SHOW PROGRESS DIALOG
        mMainActivity.setOverlayVisibility(true);

        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }

        // Uses the same shared queue as the other requests; the overlay shown above stays until a
        // listener hides it.
        mRequestQueue.add(stringRequest);
    }

    /**
     * Selects a price option and highlights its inner box. Only "1" picks the first box; any other
     * value highlights the second box and is still stored as the option to send.
     */
    private void updateDosageView(String whichDosage) {
        mSelectedDosage = whichDosage;
        if (whichDosage.equalsIgnoreCase("1")) {
            divDalamanDosis1.setBackgroundResource(R.drawable.bg_rectangle_07);
            divDalamanDosis2.setBackgroundResource(R.drawable.bg_rectangle_01);
        } else {
            divDalamanDosis1.setBackgroundResource(R.drawable.bg_rectangle_01);
            divDalamanDosis2.setBackgroundResource(R.drawable.bg_rectangle_07);
        }

        // Resets to 1 so a quantity chosen for one option does not carry over to the other.
        mCurrentCounter = 1;
        tvCounter.setText("" + mCurrentCounter);
    }

    /**
     * Fetches the recommended list and adds one tappable row per item to divContainer. No overlay
     * is used, so the rows appear whenever the response arrives.
     */
    private void getRecommendedProducts() {
        Response.Listener<String> stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body or an empty array adds nothing; a body that is not a JSON array is
                // ignored.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() <= 0) {
                            return;
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                LayoutInflater inflater = (LayoutInflater) mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                JSONObject jsonObject = jsonArray.optJSONObject(i);

                                // Held in a final local so each row's click handler keeps its own
                                // id; a missing id reads as 0, and the fragment it opens then
                                // leaves at once because it has neither id nor slug.
                                final int productId = jsonObject.optInt("id");
                                // Inflated with divContainer as the parent for layout params but
                                // not attached yet; the row is attached after its views are
                                // filled.
                                View addView = inflater.inflate(R.layout.list_row_product_recommended, divContainer, false);

                                TextView tvTitle = (TextView) addView.findViewById(R.id.tvProdukNama);
                                tvTitle.setText(jsonObject.optString("title"));

                                TextView tvDescription = (TextView) addView.findViewById(R.id.tvProdukDeskripsi);
                                tvDescription.setText(jsonObject.optString("description_text"));

                                ImageView ivImage = (ImageView) addView.findViewById(R.id.ivProduk);

                                // Glide loads the image against the activity's lifecycle.
                                Glide.with(mMainActivity).load(Config.resolveImageUrl(jsonObject.optString("image"))).into(ivImage);

                                RelativeLayout itemDiv = (RelativeLayout) addView.findViewById(R.id.divItem);
                                itemDiv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();

                                        bundle.putString("PRODUCT_ID", "" + productId);
                                        bundle.putBoolean("FROM_RECOMMENDED_PRODUCTS", true);

                                        // Tells the activity to keep the toolbar and bottom
                                        // navigation hidden when the user comes back from the
                                        // opened product, since that return lands on another
                                        // product detail screen.
                                        mMainActivity.setToolbarVisibilityOnBack(false);
                                        mMainActivity.setBottomNavigationVisibilityOnBack(false);

                                        // Opens a new instance of this same screen for the
                                        // recommended product.
                                        mMainActivity.goToFragment("PRODUCT_DETAIL", bundle);
                                    }
                                });

                                divContainer.addView(addView);
                            }
                        }
                    } catch (JSONException jsonEx) {
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error toasts only; this request never showed the overlay.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast
                            .makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof AuthFailureError) {
                    Toast
                            .makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof ServerError) {
                    Toast
                            .makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof NetworkError) {
                    Toast
                            .makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG)
                            .show();
                } else if (error instanceof ParseError) {
                    Toast
                            .makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG)
                            .show();
                }
            }
        };

        // This list does not depend on the user or the current product.
        String url = "https://clinic.example/api/v2/clinic/products/featured/recommended";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, stringListener, errorListener) {
        };

        // PREPARE REQUEST QUEUE
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }

        mRequestQueue.add(stringRequest);
    }

    /**
     * Builds and shows the reminder dialog each time it is called. The builder and the shown
     * dialog are kept in fields so the buttons can dismiss it.
     */
    private void showLoginReminderDialog() {
        // LOAD LOGIN REMINDER DIALOG
        LayoutInflater inflater = LayoutInflater.from(mLocalContext);
        // Inflated with no parent because the AlertDialog supplies the container.
        View view = inflater.inflate(R.layout.dialog_reminder_login, null);

        mReminderDialog = new AlertDialog.Builder(mLocalContext);

        LinearLayout closeButton = (LinearLayout) view.findViewById(R.id.divClose);
        // The handler reads mShowReminderDialog when clicked, which is after show() has assigned
        // it below.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DISMISS LOGIN REMINDER DIALOG
                mShowReminderDialog.dismiss();
            }
        });

        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        // Html.fromHtml turns the <b> tags into bold text.
        tvInfo.setText(Html.fromHtml("Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini."));

        LinearLayout loginButton = (LinearLayout) view.findViewById(R.id.divLogin);
        // Dismisses before starting the login activity; when the user returns, onResume refreshes
        // the cart dot if a token now exists.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowReminderDialog.dismiss();

                startActivity(new Intent(mLocalContext, LoginV2Activity.class));
            }
        });

        mReminderDialog.setView(view);
        // Assigned after the listeners are set but before any click can reach them.
        mShowReminderDialog = mReminderDialog.show();
    }

    /**
     * Kept as a field so the sheet instance outlives the method that shows it.
     */
    private ProductNeedPrescriptionBottomsheetV2Fragment bottomsheet;

    private AlertDialog.Builder mReminderDialog;
    private AlertDialog mShowReminderDialog;

    private MainV2Activity mMainActivity;
    /**
     * Set in onAttach; null until then.
     */
    private Context mLocalContext;
    private final String CLASS_TAG;

    private TextView tvBack;
    private ImageView ivBack;

    private TextView tvTitle;
    private ImageView ivProduct;
    private TextView tvDeskripsi;
    private TextView tvCaraPakai;
    private LinearLayout divDosis1;
    private LinearLayout divDosis2;
    private LinearLayout divDalamanDosis1;
    private LinearLayout divDalamanDosis2;
    private TextView tvDosis1Ukuran;
    private TextView tvDosis2Ukuran;
    private TextView tvDosis1Netto;
    private TextView tvDosis2Netto;
    private TextView tvDosis1Harga;
    private TextView tvDosis2Harga;
    private TextView tvRecommended;
    private TextView tvNotice;
    private TextView tvAlreadyInCart;
    private CircleImageView ivDotNotifikasi;
    private LinearLayout divCart;

    private Button btnMin;
    private Button btnPlus;

    private TextView tvCounter;

    private LinearLayout divBtnBuyNow;
    private LinearLayout divBtnAddToCart;

    private LinearLayout divSearch;
    private LinearLayout divSearchBox;
    private CardView cvSearchToolbar;
    private ImageView ivClearToolbar;
    private DelayAutoCompleteTextView tvSearchToolbar;

    /**
     * Holds the recommended rows; emptied in onViewCreated before they are requested.
     */
    private LinearLayout divContainer;

    private LinearLayout divConsultations;
    private LinearLayout divPhotoConsultation;
    private LinearLayout divVideoConsultation;
    private LinearLayout divChatConsultation;

    /**
     * 0 means no id; the slug is then used to look up the product.
     */
    private int mProductId;
    private String mProductSlug;

    /**
     * Comes from the detail response; 0 until it loads.
     */
    private int mProductCategoryId;

    /**
     * Created on first use by whichever request runs first, then shared by all requests from this
     * fragment.
     */
    private RequestQueue mRequestQueue;

    /**
     * The quantity sent to the cart: at least 1, capped at 2 except for PRODUCT_CATEGORY_EKSOTIKA,
     * and reset to 1 whenever the price option changes.
     */
    private int mCurrentCounter;
    // The price option picked, "1" or "2", sent with the add-to-cart request.
    private String mSelectedDosage = "1";

    /**
     * 0 is the prescription mode (notice, consultations, add-to-cart opens the sheet); any other
     * value is the OTC mode with working quantity buttons.
     */
    private int mIsOTC;

    private boolean mFromRecommendedProducts;

    private final int PRODUCT_CATEGORY_EKSOTIKA;
}
