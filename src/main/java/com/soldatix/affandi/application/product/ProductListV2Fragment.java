/*
 * Loads the products of one category from the backend and shows them in a two-column grid, opening
 * a product's detail page when an item is tapped. newInstance packs the id and the category into
 * arguments, and onCreate reads them back. onCreateView then picks a layout by category, and
 * onViewCreated builds the adapter and starts a Volley GET request. The response callback parses a
 * JSON array into the model list the adapter shows and refreshes it, while request errors appear
 * as toasts.
 */
package com.soldatix.affandi.application.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.soldatix.affandi.component.adapter.ProductV2Adapter;
import com.soldatix.affandi.component.model.ProductModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListV2Fragment extends Fragment {

    private static final String TAG = "HBB";
    static final String ARGS_PRODUCT_ID = "ID";
    static final String ARGS_PRODUCT_CATEGORY = "CATEGORY";

    /**
     * Both start empty and are replaced from the arguments in onCreate; PRODUCT_CATEGORY stays
     * non-null either way, so the equalsIgnoreCase call in onCreateView cannot throw.
     */
    private String PRODUCT_ID = "";
    private String PRODUCT_CATEGORY = "";

    /**
     * The cast in onCreate requires the host activity to be a MainV2Activity, otherwise it throws
     * ClassCastException; the field also serves as the context for toasts and the request queue.
     */
    private MainV2Activity mContext;
    /**
     * The adapter keeps a reference to this same list instance, so the response handler must
     * change its contents in place rather than assign a new list.
     */
    private ArrayList<ProductModel> mModels = new ArrayList<>();

    private RecyclerView rvProductList;
    private ProductV2Adapter mAdapter;

    private RequestQueue mRequestQueue;

    private String CATEGORY_ID_EKSOTIKA_SERIES = "14";

    public ProductListV2Fragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle so they survive when the system re-creates the fragment through
     * the empty constructor.
     */
    public static ProductListV2Fragment newInstance(String PARAM_ID, String PARAM_CATEGORY) {
        ProductListV2Fragment fragment = new ProductListV2Fragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PRODUCT_ID, PARAM_ID);
        args.putString(ARGS_PRODUCT_CATEGORY, PARAM_CATEGORY);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString with a default returns the default both when the key is missing and
            // when it holds null, so a null category from newInstance becomes "".
            PRODUCT_ID = getArguments().getString(ARGS_PRODUCT_ID, "0");
            PRODUCT_CATEGORY = getArguments().getString(ARGS_PRODUCT_CATEGORY, "");
        }
        mContext = (MainV2Activity) getActivity();

        Log.d(TAG, "ProductListV2Fragment.onCreate => ARGS_PRODUCT_CATEGORY : " + PRODUCT_CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A category equal to CATEGORY_ID_EKSOTIKA_SERIES gets its own layout; both layouts must
        // contain a view with id rvProductList, since onViewCreated looks it up without a null
        // check.
        if (PRODUCT_CATEGORY.equalsIgnoreCase(CATEGORY_ID_EKSOTIKA_SERIES)) {
            return inflater.inflate(R.layout.fragment_products_eksotika_series_v2, container, false);
        }
        return inflater.inflate(R.layout.fragment_products_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built on each view creation over the retained mModels, so items loaded
        // earlier show at once while the list is fetched again.
        mAdapter = new ProductV2Adapter(requireContext(), mModels, productV2 -> {
            Bundle page = new Bundle();
            // The id goes in as a string, for example 42 becomes "42", under the key the detail
            // page reads.
            page.putString("PRODUCT_ID", "" + productV2.getId());
            mContext.goToFragment("PRODUCT_DETAIL", page);
        });

        rvProductList = view.findViewById(R.id.rvProductList);
        // Vertical grid with two items per row.
        rvProductList.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false));
        rvProductList.setHasFixedSize(false);
        rvProductList.setNestedScrollingEnabled(false);
        rvProductList.setAdapter(mAdapter);

        // Runs on every view creation, so coming back to this fragment from the back stack
        // triggers a new request.
        getProductsByCategory();
    }

    private void getProductsByCategory() {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body does nothing and leaves the current list as it is.
                if (!TextUtils.isEmpty(response)) {
                    JSONArray responseArray = null;
                    try {
                        responseArray = new JSONArray(response);
                        // An empty array only shows a toast, and the previously loaded items stay
                        // on screen.
                        if (responseArray.length() > 0) {
                            if (mModels != null) {
                                // The list is cleared before refilling, so each response replaces
                                // the items instead of appending duplicates.
                                mModels.clear();
                            }
                            if (mModels == null) {
                                mModels = new ArrayList<>();
                            }
                            for (int i = 0; i < responseArray.length(); i++) {
                                JSONObject jsonObject = responseArray.optJSONObject(i);

                                ProductModel data = new ProductModel();
                                // optInt returns 0 for a missing or non-numeric field, and
                                // optString returns "" for a missing one, so absent fields come
                                // through as 0 or "" rather than as errors.
                                data.setId(jsonObject.optInt("id"));
                                data.setTitle(jsonObject.optString("title"));
                                data.setName(jsonObject.optString("name"));
                                data.setImageThumbnail(jsonObject.optString("image_thumbnail"));
                                data.setIsOTC(jsonObject.optInt("is_otc"));
                                data.setIsRecommended(jsonObject.optInt("is_recommended"));
                                data.setIsHighlighted(jsonObject.optInt("is_highlighted"));
                                data.setImage(jsonObject.optString("image"));
                                data.setPrices1Size(jsonObject.optString("prices1size"));
                                data.setPrices1Netto(jsonObject.optString("prices1netto"));
                                data.setPrices1Price(jsonObject.optString("prices1price"));
                                data.setPrices2Size(jsonObject.optString("prices2size"));
                                data.setPrices2Netto(jsonObject.optString("prices2netto"));
                                data.setPrices2Price(jsonObject.optString("prices2price"));

                                mModels.add(data);
                            }

                            // This runs once, after every item has been added, so the grid redraws
                            // with the complete result.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, "Tidak ada data produk", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError is a subclass of NetworkError in Volley, so it has to be
                // tested before the NetworkError branch to get its own message; a type matching
                // none of these branches shows no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mContext, "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mContext, "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };
        // The category is appended to the path unencoded, so a category containing characters that
        // are not valid in a URL path would change the request.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://app-backend.example/api/v1/catalog/products/category/" + PRODUCT_CATEGORY + "/0/100",
                responseListener,
                errorListener) {
        };
        // The timeout is 20000 ms with one retry and a multiplier of 1.0, so the retry also waits
        // 20000 ms and a request can take about 40 seconds before onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

        // The queue is created lazily on the first request and then reused for later fetches by
        // this fragment instance.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        mRequestQueue.add(stringRequest);
    }
}
