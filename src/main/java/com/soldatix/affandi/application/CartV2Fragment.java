/*
 * Loads the signed-in user's cart in two chained requests: the active cart session id is fetched
 * and saved into the stored user, then the items of that session are fetched and handed to a fresh
 * adapter. The bottom totals come from the item load, and later from EventBus messages received
 * only between onStart and onStop. Swipe to refresh reruns the whole chain. binding lives from
 * onCreateView to onDestroyView, and every network callback returns early when it is null, so a
 * response that arrives after the view is gone changes nothing.
 */
package com.soldatix.affandi.application;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.soldatix.affandi.component.adapter.CartItemV2Adapter;
import com.soldatix.affandi.component.model.CartItemModel;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.databinding.FragmentCartListV2Binding;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart list of the user's active cart session. Quantity changes and deletes run in
 * CartItemV2Adapter, which reports the new totals over EventBus; "Beli" goes on to checkout.
 */
public class CartV2Fragment extends LoginAwareFragment {
    private MainV2Activity mMainActivity;
    private Context mLocalContext;
    private FragmentCartListV2Binding binding;

    private ArrayList<CartItemModel> mListData = new ArrayList<>();
    private CartItemV2Adapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already sees it during its own onCreate.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This context serves the toasts, the layout manager and the request queues.
        mLocalContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = FragmentCartListV2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        binding.ivBack.setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        binding.tvBack.setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        binding.divLoadingOverlay.setVisibility(View.GONE);
        binding.pbCart.setVisibility(View.GONE);
        binding.divNoData.setVisibility(View.GONE);

        // A new list for each new view; getCartItems later clears and refills this same instance
        // and gives it to the adapter.
        mListData = new ArrayList<>();
        binding.rvCart.setLayoutManager(new LinearLayoutManager(mLocalContext));
        binding.rvCart.setNestedScrollingEnabled(false);

        binding.swipeRefresh.setOnRefreshListener(this::getUserActiveCartSession);

        binding.divBtnBeli.setOnClickListener(v -> {
            // mListData is the same list object handed to the adapter, so this checks whatever
            // that list holds at click time.
            if (mListData.size() > 0) {
                mMainActivity.goToFragment("CHECKOUT", null);
            } else {
                Toast.makeText(mLocalContext, "Keranjang belanja masih kosong", Toast.LENGTH_SHORT).show();
            }
        });

        // Zero totals show until the item request answers.
        showTotals(0, 0);
        getUserActiveCartSession();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not received.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageEvent event) {
        if (binding == null) return;
        // UPDATE_CART_2 carries the server's grand total after a quantity change or delete.
        if (event.message.equalsIgnoreCase("UPDATE_CART_2")) {
            // The quantity is summed from the current list, e.g. items with qty 2 and 3 give "5
            // produk" next to the server's total.
            int totalQty = 0;
            for (CartItemModel item : mListData) {
                totalQty += item.getQty();
            }
            showTotals(event.payloadInt, totalQty);
        }
        // UPDATE_CART_3 carries the number of units left after a delete.
        if (event.message.equalsIgnoreCase("UPDATE_CART_3")) {
            // The payload count is shown as given, and the empty state follows from whether the
            // list still has items.
            binding.tvJmlProduk.setText(event.payloadInt + " produk");
            setEmpty(mListData.isEmpty());
        }
    }

    /**
     * grandTotal is formatted by Config's decimal formatter behind the "Rp. " prefix; totalQty is
     * shown raw.
     */
    private void showTotals(int grandTotal, int totalQty) {
        binding.tvTotalHarga.setText("Rp. " + Config.getDecimalFormatter().format(grandTotal));
        binding.tvJmlProduk.setText(totalQty + " produk");
    }

    /**
     * An empty cart shows the no-data view and hides the buy button.
     */
    private void setEmpty(boolean empty) {
        binding.divNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.divBtnBeli.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void setLoading(boolean loading) {
        binding.pbCart.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Only the false case stops the swipe spinner; the progress bar covers the true case.
        if (!loading) binding.swipeRefresh.setRefreshing(false);
    }

    // The cart session is fetched first, as on the checkout screen, so the list matches the
    // session checkout will order.
    private void getUserActiveCartSession() {
        // With no user or an empty token no request is sent, and the swipe spinner is stopped in
        // case a pull started it.
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        setLoading(true);

        Response.Listener<String> listener = response -> {
            if (binding == null) return;
            try {
                JSONObject resultResponse = new JSONObject(response);
                JSONObject payload = resultResponse.optJSONObject("PAYLOAD");
                // A JSON null comes back from optString as the text "null", which is why that text
                // is rejected together with the empty string.
                String sessionId = payload != null ? payload.optString("session_id") : "";
                if (resultResponse.optString("STATUS").equalsIgnoreCase("SUCCESS")
                        && !sessionId.equalsIgnoreCase("") && !sessionId.equalsIgnoreCase("null")) {
                    mUser.setActiveCartSession(sessionId);
                    // commit writes synchronously, so the stored user already holds the new
                    // session when getCartItems builds the adapter.
                    mMainActivity.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).edit().putString("USER", new Gson().toJson(mUser)).commit();
                    // Loading stays on here; getCartItems switches it off when its own response
                    // arrives.
                    getCartItems();
                } else {
                    setLoading(false);
                    Toast.makeText(mLocalContext, "Terjadi kesalahan internal.\nSilahkan logout dan login kembali.", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                setLoading(false);
                Toast.makeText(mLocalContext, "Terjadi kendala pemrosesan data", Toast.LENGTH_SHORT).show();
            }
        };
        Response.ErrorListener errListener = error -> {
            if (binding == null) return;
            setLoading(false);
            Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        String url = "https://soldatix.com/api/v2/estetika/product/cart/active-session/" + mUser.getLoginToken();
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errListener);
        // 20 s timeout with one retry; Volley grows the timeout by timeout × multiplier, so the
        // retry waits 40 s.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        // Each call creates its own request queue.
        Volley.newRequestQueue(mLocalContext).add(request);
    }

    private void getCartItems() {
        Response.Listener<String> listener = response -> {
            if (binding == null) return;
            setLoading(false);
            // Cleared in place rather than replaced, so the list object shared with the click
            // listener stays the same.
            mListData.clear();
            int grandTotal = 0, totalQty = 0;
            // An empty body leaves an empty list with both totals at 0.
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONArray items = new JSONArray(response);
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        CartItemModel model = new CartItemModel();
                        model.setId(item.optInt("id"));
                        model.setQty(item.optInt("qty"));
                        model.setPrice(item.optInt("price"));
                        model.setPriceFormatted(item.optString("price_formatted"));
                        model.setName(item.optString("name"));
                        model.setTitle(item.optString("title"));
                        model.setImage(item.optString("image"));
                        model.setIsOtc(item.optInt("is_otc"));
                        model.setProductSizeId(item.optInt("product_size_id"));
                        mListData.add(model);

                        // The grand total adds the server's price_total of each item instead of
                        // qty × price, e.g. 50000 and 30000 give 80000.
                        grandTotal += item.optInt("price_total");
                        totalQty += item.optInt("qty");
                    }
                } catch (JSONException e) {
                    Toast.makeText(mLocalContext, "Terjadi kendala pemrosesan data", Toast.LENGTH_SHORT).show();
                }
            }
            // Built after each load: the adapter reads the stored user (with the cart session
            // just saved) in its constructor. It never calls onChangeQty; it reports totals over
            // EventBus instead.
            mAdapter = new CartItemV2Adapter((cartItem, status, position) -> { }, mLocalContext, mListData);
            binding.rvCart.setAdapter(mAdapter);
            showTotals(grandTotal, totalQty);
            setEmpty(mListData.isEmpty());
        };
        Response.ErrorListener errListener = error -> {
            if (binding == null) return;
            setLoading(false);
            Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        // The session id read here is the one saved by getUserActiveCartSession just before.
        String url = "https://soldatix.com/api/v1/estetika/product/cart/1/" + mUser.getLoginToken() + "/" + mUser.getActiveCartSession();
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errListener);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        Volley.newRequestQueue(mLocalContext).add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the null checks in the callbacks and the event handler skip work once the
        // view is gone.
        binding = null;
    }
}
