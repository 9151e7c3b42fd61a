/*
 * Shows one list that switches between promo news and promo coupons, both fetched from a web API
 * into a single RecyclerView. onCreate builds both backing lists, their adapters and a Volley
 * queue once, and onViewCreated binds the views and starts the first fetch for news. Each toggle
 * flips mCurrentPromoType, swaps the adapter and fetches again, while pull-to-refresh refetches
 * the current kind. The success listener clears the list for the current kind, parseResult refills
 * it from the JSON PAYLOAD, and the adapter is notified. Item clicks either open a detail fragment
 * through the host activity or offer to open a link in a browser.
 */
package com.soldatix.affandi.application.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.soldatix.affandi.component.adapter.PromoCouponV2Adapter;
import com.soldatix.affandi.component.adapter.PromoNewsV2Adapter;
import com.soldatix.affandi.component.model.PromoCouponModel;
import com.soldatix.affandi.component.model.PromoNewsModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menampilkan informasi Promo terbaru (bisa berupa news / coupon)
 */

public class PromoV2Fragment extends Fragment
    implements
        PromoNewsV2Adapter.Listener,
        PromoCouponV2Adapter.Listener {

    /**
     * Host activity cast from getActivity() in onCreate, so this fragment must live in a
     * MainV2Activity or the cast throws ClassCastException; it supplies resources, navigation and
     * the context for the adapters and the queue.
     */
    private MainV2Activity mMainActivity;
    /**
     * Context saved in onAttach; used for the error toasts and for the CustomDialog context check.
     */
    private Context mLocalContext;
    /**
     * Final and true, so request URLs, raw responses and click details are always logged under tag
     * "HBB".
     */
    private final boolean mDebugMode = true;

    // List untuk promo news
    private ArrayList<PromoNewsModel> mPromoItems;
    /**
     * Bound to mPromoItems; each fetch clears and refills that same list instance, so
     * notifyDataSetChanged is enough to show new content.
     */
    private PromoNewsV2Adapter mPromoAdapter;

    // List untuk promo coupon
    private ArrayList<PromoCouponModel> mCouponItems;
    /**
     * Bound to mCouponItems, refilled the same way as the news list.
     */
    private PromoCouponV2Adapter mCouponAdapter;

    // Komponen UI
    private RecyclerView rvPromo;
    private SwipeRefreshLayout swipeRefresh;

    // Komponen UI toggle (news / coupon)
    private LinearLayout divPromoNews;
    private TextView tvPromoNews;
    private LinearLayout divPromoCoupon;
    private TextView tvPromoCoupon;

    // Komponen UI
    private TextView tvSwitchJenisPromo;
    private TextView tvSwitchJenisPromoLabel;

    // Request Queue
    private RequestQueue mRequestQueue;

    // Harus bisa mengakomodir opsi untuk toggle switch (news / coupon)
    private String mCurrentPromoType = "PROMO";
    /**
     * Text for tvSwitchJenisPromoLabel: the PROMO label is set when switching back to news, the
     * COUPON label when switching to coupons.
     */
    private final String PROMO_TYPE_PROMO_LABEL = "Ingin mendapatkan diskon ? Coba cek kupon ";
    private final String PROMO_TYPE_COUPON_LABEL = "Ingin tahu promo terbaru ? Coba cek promo ";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lists, adapters and the queue are made once per fragment instance here, and
        // onViewCreated attaches them to the views.
        mMainActivity = (MainV2Activity) getActivity();

        mPromoItems = new ArrayList<>();
        mCouponItems = new ArrayList<>();
        mPromoAdapter = new PromoNewsV2Adapter(mMainActivity, mPromoItems, this);
        mCouponAdapter = new PromoCouponV2Adapter(mMainActivity, mCouponItems, this);
        // fetchPromo recreates this queue if it is ever null.
        mRequestQueue = Volley.newRequestQueue(mMainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Sets the orientation on the whole host activity, not only on this fragment.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = inflater.inflate(R.layout.fragment_promo_v2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvSwitchJenisPromoLabel = view.findViewById(R.id.tvSwitchJenisPromoLabel);
        tvSwitchJenisPromo = view.findViewById(R.id.tvSwitchJenisPromo);
        rvPromo = view.findViewById(R.id.rvPromo);

        rvPromo.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvPromo.setNestedScrollingEnabled(false);
        rvPromo.setHasFixedSize(false);
        // Starts on the news adapter, matching the "PROMO" type set at the end of this method.
        rvPromo.setAdapter(mPromoAdapter);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh refetches the current kind with id 0, which adds no ?id= parameter and
                // skips the id filter in parseResult.
                fetchPromo(0);
            }
        });


        divPromoNews = view.findViewById(R.id.divPromoNews);
        tvPromoNews = view.findViewById(R.id.tvPromoNews);
        divPromoCoupon = view.findViewById(R.id.divPromoCoupon);
        tvPromoCoupon = view.findViewById(R.id.tvPromoCoupon);

        // This is the one switch handler, and it flips the kind rather than selecting news, so
        // clicking the news tab while news is shown moves to coupons.
        divPromoNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPromoType();
                fetchPromo(0);
            }
        });

        divPromoCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through performClick so all three toggles share the flip-then-fetch path
                // above.
                divPromoNews.performClick();
            }
        });

        tvSwitchJenisPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divPromoNews.performClick();
            }
        });


        // Resets to news so the type matches the news adapter attached above before the first
        // fetch.
        mCurrentPromoType = "PROMO";
        fetchPromo(0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    /**
     * Flips between "PROMO" and "COUPON" and restyles the tabs: the active one gets the filled
     * primary background and white text, the other the outlined background and primary text. Any
     * value other than "PROMO" (compared ignoring case) falls to the else branch and becomes
     * "PROMO".
     */
    private void switchPromoType() {
        if (mCurrentPromoType.equalsIgnoreCase("PROMO")) {
            mCurrentPromoType = "COUPON";
            tvSwitchJenisPromoLabel.setText(PROMO_TYPE_COUPON_LABEL);

            tvPromoCoupon.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_primary_01));
            tvPromoCoupon.setTextColor(mMainActivity.getResources().getColor(R.color.colorWhite));
            tvPromoNews.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_white_outlined_primary));
            tvPromoNews.setTextColor(mMainActivity.getResources().getColor(R.color.colorPrimary));
            // The swapped-in adapter shows whatever mCouponItems holds until the fetch that
            // follows refills it.
            rvPromo.setAdapter(mCouponAdapter);
        }
        else {
            mCurrentPromoType = "PROMO";
            tvSwitchJenisPromoLabel.setText(PROMO_TYPE_PROMO_LABEL);

            tvPromoNews.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_primary_01));
            tvPromoNews.setTextColor(mMainActivity.getResources().getColor(R.color.colorWhite));
            tvPromoCoupon.setBackground(mMainActivity.getResources().getDrawable(R.drawable.bg_rounded_white_outlined_primary));
            tvPromoCoupon.setTextColor(mMainActivity.getResources().getColor(R.color.colorPrimary));
            rvPromo.setAdapter(mPromoAdapter);
        }
    }

    private void fetchPromo(final int selectedPromoId) {
        // Captures the kind at send time. Example: a news request is sent, the user switches to
        // coupons before it returns; the reply carries "PROMO", the current type is "COUPON", so
        // the reply is dropped and news JSON never fills the coupon list.
        final String requestedPromoType = mCurrentPromoType;
        Response.Listener<String> onRespSuccess = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (mDebugMode) Log.d("HBB", "[fetchPromo] onResponse : " + response);

                // A reply for a type that is no longer selected is ignored.
                if (!requestedPromoType.equalsIgnoreCase(mCurrentPromoType)) return;

                // Runs only after the type check, so a dropped reply leaves the spinner to the
                // newer request.
                swipeRefresh.setRefreshing(false);
                // An empty body leaves both lists and adapters as they were.
                if (!TextUtils.isEmpty(response)) {

                    // The type here matches the one the request was sent for, since replies for
                    // another type were ignored above.
                    if (mCurrentPromoType.equalsIgnoreCase("PROMO")) {
                        if (null != mPromoItems) {
                            mPromoItems.clear();
                        }
                    }
                    if (mCurrentPromoType.equalsIgnoreCase("COUPON")) {
                        if (null != mCouponItems) {
                            mCouponItems.clear();
                        }
                    }

                    // Appends into the list just cleared; on a non-SUCCESS status the list stays
                    // empty and the notify below shows an empty screen.
                    parseResult(response, selectedPromoId);

                    if (mCurrentPromoType.equalsIgnoreCase("PROMO")) {
                        mPromoAdapter.notifyDataSetChanged();
                    }
                    else {
                        mCouponAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        Response.ErrorListener onRespError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Has no type check, so it stops the spinner and toasts for any failed request,
                // including one for a kind no longer shown. TimeoutError and NoConnectionError are
                // tested before NetworkError because Volley's NoConnectionError extends
                // NetworkError; other VolleyError kinds show no toast.
                swipeRefresh.setRefreshing(false);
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

        // Endpoint follows the current kind, and only a positive id adds a query: coupons with id
        // 12 gives the coupons path plus "?id=12", id 0 gives the bare path.
        String URL = "";
        if (mCurrentPromoType.equalsIgnoreCase("PROMO")) {
            URL = "https://clinic.example/api/v2/estetika/promos/news" +
                    ((selectedPromoId > 0) ? ("?id=" + selectedPromoId) : "");
        }
        else {
            URL = "https://clinic.example/api/v2/estetika/promos/coupons" +
                    ((selectedPromoId > 0) ? ("?id=" + selectedPromoId) : "");
        }

        if (mDebugMode) Log.d("HBB", "fetchPromo : " + URL);

        final StringRequest sr = new StringRequest(Request.Method.GET, URL, onRespSuccess, onRespError) {
        };

        // 20000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turned off again in whichever listener runs.
        swipeRefresh.setRefreshing(true);
        if (null == mRequestQueue) {
            mRequestQueue = Volley.newRequestQueue(mMainActivity);
        }
        mRequestQueue.add(sr);
    }

    /**
     * Expects a JSON object with STATUS and a PAYLOAD array and appends the matching items to the
     * list of the current kind, which the success listener has already matched to the request. A
     * body that is not a JSON object throws JSONException, which is printed, leaving the list as
     * cleared.
     */
    private void parseResult(String jsonResponse, int selectedPromoId) {
        try {
            JSONObject obj = new JSONObject(jsonResponse);
            // A missing STATUS reads as an empty string and so counts as failure.
            if (obj.optString("STATUS").equalsIgnoreCase("SUCCESS")) {

                JSONArray jsonArray = obj.optJSONArray("PAYLOAD");
                // A missing or non-array PAYLOAD returns quietly: empty list, no toast.
                if (null == jsonArray) return;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject promoObject = jsonArray.optJSONObject(i);
                    // optInt gives 0 when is_active is absent, so such items are skipped like
                    // inactive ones.
                    if (0 == promoObject.optInt("is_active")) continue;

                    // With a positive id only that single item is kept, e.g. id 7 drops every
                    // entry whose "id" is not 7.
                    if (selectedPromoId > 0) {
                        if (promoObject.optInt("id") != selectedPromoId) {
                            continue;
                        }
                    }

                    if (mCurrentPromoType.equalsIgnoreCase("PROMO")) {
                        PromoNewsModel promoNewsItem = new PromoNewsModel();
                        promoNewsItem.setId(promoObject.optInt("id"));
                        promoNewsItem.setTitle(promoObject.optString("title"));
                        promoNewsItem.setImage(promoObject.optString("image"));
                        String link = promoObject.optString("link");
                        // Relative links are prefixed with the site base, e.g. "promo/abc" becomes
                        // the base plus "promo/abc"; an absent link reads as "" and so becomes the
                        // base address itself.
                        if (!link.startsWith("http")) {
                            link = "https://clinic.example/" + link;
                        }
                        promoNewsItem.setLink(link);
                        promoNewsItem.setIsActive(promoObject.optInt("is_active"));
                        // The *_display fields are strings taken as the server sends them, with no
                        // date parsing here.
                        promoNewsItem.setUpdatedAt(promoObject.optString("updated_at_display"));
                        promoNewsItem.setArticleId(promoObject.optInt("article_id"));
                        mPromoItems.add(promoNewsItem);
                    }
                    else {
                        PromoCouponModel promoCouponItem = new PromoCouponModel();
                        promoCouponItem.setId(promoObject.optInt("id"));
                        promoCouponItem.setName(promoObject.optString("name"));
                        promoCouponItem.setDescription(promoObject.optString("description"));
                        promoCouponItem.setIsActive(promoObject.optInt("is_active"));
                        promoCouponItem.setCreatedAt(promoObject.optString("created_at_display"));
                        promoCouponItem.setUpdatedAt(promoObject.optString("updated_at_display"));
                        promoCouponItem.setSlug(promoObject.optString("slug"));
                        promoCouponItem.setStartAt(promoObject.optString("start_at_display"));
                        promoCouponItem.setEndAt(promoObject.optString("end_at_display"));
                        promoCouponItem.setTnC(promoObject.optString("tnc"));
                        // Absent numeric fields read as 0 through optInt.
                        promoCouponItem.setMinTransaction(promoObject.optInt("min_transaction"));
                        promoCouponItem.setMaxDiscount(promoObject.optInt("max_discount"));
                        promoCouponItem.setOutputAmount(promoObject.optInt("output_amount"));
                        promoCouponItem.setOutputType(promoObject.optString("output_type"));
                        mCouponItems.add(promoCouponItem);
                    }
                }
            }
            else {
                // Shown for any STATUS other than SUCCESS, including a missing one.
                Toast.makeText(getActivity(), "Maaf, belum ada promo Dermacare", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /** Konfigurasi interface callback untuk tampilan "promo news" list */

    @Override
    public void onPromoNewsClick(final PromoNewsModel item, int position) {
        // A positive article id takes priority over the link: the item opens in-app even when it
        // also has a link.
        if (item.getArticleId() > 0) {
            if (mDebugMode) Log.d("HBB", "promo detail fragment : " + item.getArticleId() + " -> " + item.getTitle());
            Bundle b = new Bundle();
            b.putInt("id", item.getArticleId());
            b.putString("title", item.getTitle());
            b.putString("image", item.getImage());
            b.putString("updated_at", item.getUpdatedAt());

            // Tells the host to show the bottom navigation and toolbar again on back, then
            // navigates by the "PROMO_NEWS_DETAIL" tag with the item's fields in the Bundle.
            mMainActivity.setBottomNavigationVisibilityOnBack(true);
            mMainActivity.setToolbarVisibilityOnBack(true);
            mMainActivity.goToFragment("PROMO_NEWS_DETAIL", b);
        }
        else if (!item.getLink().equalsIgnoreCase("")) {
            if (mDebugMode) Log.d("HBB", "buka browser : " + item.getLink());

            try {
                // Uses CustomDialog when Config.isContextValid accepts the saved context;
                // otherwise an AlertDialog on the host activity asks the same question.
                if (Config.isContextValid(mLocalContext)) {
                    CustomDialog dialog = new CustomDialog(mLocalContext,
                            "Informasi lengkap promo ini tersedia di website. Buka sekarang ?",
                            "Konfirmasi Tindakan", "Ya", "Tidak",
                            new CustomDialog.ActionListener() {
                                @Override
                                public void onPositiveAction() {
                                    // ACTION_VIEW on the link hands it to whichever installed app
                                    // handles that URI.
                                    mMainActivity.startActivity(
                                            new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                                }

                                // Declining or closing the dialog does nothing further.
                                @Override
                                public void onNegativeAction() { }

                                @Override
                                public void onClose() {}
                            });
                    dialog.showDialog();
                }
                else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mMainActivity);
                    alertDialogBuilder.setMessage("Informasi lengkap promo ini tersedia di website. Buka sekarang ?");
                    alertDialogBuilder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mMainActivity.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                        }
                    });
                    alertDialogBuilder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button only dismisses; nothing is opened.
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            } catch (ActivityNotFoundException anfe) {
                // Shown when ActivityNotFoundException is caught, i.e. no app can handle the link.
                Toast.makeText(requireContext(), "Tidak ada browser di perangkat Anda untuk membuka link promo ini", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Reached when the item has neither a positive article id nor a non-empty link.
            Toast.makeText(requireContext(), "Tidak ada artikel/link informasi promo ini", Toast.LENGTH_SHORT).show();
        }
    }


    /** Konfigurasi interface callback untuk tampilan "promo coupon" list */

    @Override
    public void onPromoCouponClick(final PromoCouponModel item, int position) {
        // Coupon clicks always open the detail screen. Each field parsed in parseResult goes into
        // the Bundle under its JSON name, except the date fields, which drop the _display suffix.
        Bundle b = new Bundle();
        b.putInt("id", item.getId());
        b.putString("name", item.getName());
        b.putString("slug", item.getSlug());
        b.putString("description", item.getDescription());
        b.putInt("is_active", item.getIsActive());
        b.putString("updated_at", item.getUpdatedAt());
        b.putString("start_at", item.getStartAt());
        b.putString("end_at", item.getEndAt());
        b.putString("created_at", item.getCreatedAt());
        b.putString("tnc", item.getTnC());
        b.putInt("min_transaction", item.getMinTransaction());
        b.putInt("max_discount", item.getMaxDiscount());
        b.putInt("output_amount", item.getOutputAmount());
        b.putString("output_type", item.getOutputType());

        // Same back-visibility setup as the news detail path, then navigates by the
        // "PROMO_COUPON_DETAIL" tag.
        mMainActivity.setBottomNavigationVisibilityOnBack(true);
        mMainActivity.setToolbarVisibilityOnBack(true);
        mMainActivity.goToFragment("PROMO_COUPON_DETAIL", b);
    }
}
