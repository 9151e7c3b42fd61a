/*
 * Shows the logged-in user's order history in a pull-to-refresh list, which the user can narrow by
 * a status filter picked from a popup menu. Every load goes through getOrderHistory. It builds a
 * GET URL from the login token and the current filter and queues it on a Volley request queue. On
 * success, parseResult turns the JSON PAYLOAD array into OrderModel entries appended to mListData,
 * the list given to the adapter. Loads start on each onResume, on each swipe and on each filter
 * choice, and all of them use the context that onAttach stores before onCreate runs.
 */
package com.soldatix.affandi.application.order;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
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
import com.soldatix.affandi.component.adapter.OrderV2Adapter;
import com.soldatix.affandi.component.model.OrderModel;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderV2Fragment extends LoginAwareFragment {

	private final String CLASS_TAG = "[OrderV2Fragment] ";
	private final boolean mDebugMode = false;

	private Context mLocalContext;

	private RequestQueue mRequestQueue;

	/**
	 * Given to OrderV2Adapter when the adapter is built and appended to by parseResult;
	 * onViewCreated replaces it before building the adapter, so each new view starts with an empty
	 * list.
	 */
	private ArrayList<OrderModel> mListData = new ArrayList<>();

	private OrderV2Adapter mAdapter;

	private MainV2Activity mMainActivity;

	private SwipeRefreshLayout swipeRefresh;

	private LinearLayout divNoData;
	private LinearLayout divFilter;

	/**
	 * Values sent as the filter query parameter, one per popup menu item; any space in them
	 * becomes %20 when the URL is built.
	 */
	private static final String FILTER_ALL = "SEMUA";
	private static final String FILTER_MENUNGGU_PEMBAYARAN = "MENUNGGU PEMBAYARAN";
	private static final String FILTER_SELESAI_PEMBAYARAN = "SELESAI PEMBAYARAN";
	private static final String FILTER_PROSES_PENGIRIMAN = "PROSES PENGIRIMAN";
	private static final String FILTER_DALAM_PENGIRIMAN = "DALAM PENGIRIMAN";
	private static final String FILTER_TERKIRIM = "TERKIRIM";
	private static final String FILTER_TELAH_DITERIMA = "TELAH DITERIMA";
	private static final String FILTER_BELUM_DITERIMA = "BELUM DITERIMA";
	private static final String FILTER_DIBATALKAN = "DIBATALKAN";
	/**
	 * Read on every load, so the filter last picked also applies to swipe and resume reloads;
	 * onViewCreated resets it to FILTER_ALL.
	 */
	private String mSelectedFilter = FILTER_ALL;

	private RecyclerView rvOrder;

	/**
	 * Empty means both back controls pop the back stack; any other value sends the user to HOME
	 * instead.
	 */
	private String mWhereToOnBack = "";

	/**
	 * The bundle carries no BACK_TO key, so onCreate leaves mWhereToOnBack empty unless BACK_TO is
	 * put into these arguments before onCreate runs.
	 */
	public static OrderV2Fragment newInstance() {
		Bundle args = new Bundle();
		OrderV2Fragment fragment = new OrderV2Fragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mFlagPopBackStack = true;
		super.onCreate(savedInstanceState);
		// requireActivity throws if the fragment is not attached, and the cast throws
		// ClassCastException for any host other than MainV2Activity.
		mMainActivity = (MainV2Activity) requireActivity();
		mMainActivity.setOverlayVisibility(false);
		Bundle mArguments = getArguments();
		if (mArguments != null) {
			// A missing BACK_TO key yields the default "", which keeps the pop-back-stack
			// behaviour.
			mWhereToOnBack = mArguments.getString("BACK_TO", "");
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Kept for the popup menu, layout manager, request queue and toasts; it is set before
		// onCreate and onViewCreated run.
		mLocalContext = context;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		return inflater.inflate(R.layout.fragment_orders_v2, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		mMainActivity.setBottomNavigationVisibility(false);
		mMainActivity.setToolbarVisibility(false);

		// Fresh list and filter on each view creation, so a view rebuilt from the back stack
		// starts from FILTER_ALL with no old rows.
		mListData = new ArrayList<>();
		mAdapter = new OrderV2Adapter(mMainActivity, mListData);

		mSelectedFilter = FILTER_ALL;

		view.findViewById(R.id.ivBack).setOnClickListener(v -> {
			// Same check as the text back control below: an empty BACK_TO returns to the previous
			// screen, anything else jumps to HOME.
			if (mWhereToOnBack.equalsIgnoreCase("")) {
				mMainActivity.getSupportFragmentManager().popBackStack();
			} else {
				mMainActivity.goToFragment("HOME", null);
			}
		});

		view.findViewById(R.id.tvBack).setOnClickListener(v -> {
			if (mWhereToOnBack.equalsIgnoreCase("")) {
				mMainActivity.getSupportFragmentManager().popBackStack();
			} else {
				mMainActivity.goToFragment("HOME", null);
			}
		});

		swipeRefresh = view.findViewById(R.id.swipeRefresh);
		// A pull gesture reloads with whatever filter is currently selected.
		swipeRefresh.setOnRefreshListener(this::getOrderHistory);

		divNoData = view.findViewById(R.id.divNoData);
		divNoData.setVisibility(View.GONE);

		divFilter = view.findViewById(R.id.divFilter);
		divFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Anchored to the filter row so the menu opens next to it; each tap builds a new
				// menu and listener.
				PopupMenu popupMenu = new PopupMenu(mLocalContext, divFilter);
				popupMenu.getMenuInflater().inflate(R.menu.popup_order, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(new MenuItemListener());
				popupMenu.show();
			}
		});

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(mLocalContext);
		rvOrder = view.findViewById(R.id.rvOrder);
		rvOrder.setLayoutManager(mLayoutManager);
		rvOrder.setNestedScrollingEnabled(false);
		mAdapter = new OrderV2Adapter(mMainActivity, mListData);
		rvOrder.setAdapter(mAdapter);

		// One queue per created view; getOrderHistory creates another only if this one is still
		// null.
		mRequestQueue = Volley.newRequestQueue(mLocalContext);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so coming back from another screen fetches the list again with
		// the current filter.
		getOrderHistory();
	}

	private void getOrderHistory() {
		// No user or an empty login token means no request is sent and the list keeps its current
		// contents.
		if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
			return;
		}
		// Only spaces in the filter are encoded; for example, PROSES PENGIRIMAN is sent as
		// filter=PROSES%20PENGIRIMAN, and the login token is placed as a path segment unchanged.
		String mUrl = "https://api.clinic.example/api/v2/estetika/orders/" +
				mUser.getLoginToken() + "?filter=" + mSelectedFilter.replace(" ", "%20") + "&token=YOUR_API_TOKEN";

		Response.Listener<String> mOnSuccess = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				swipeRefresh.setRefreshing(false);
				// An empty body only stops the spinner, so the rows already shown stay as they
				// were.
				if (!TextUtils.isEmpty(response)) {
					if (mAdapter != null) {
						mAdapter.clearData();
					}
					parseResult(response);
					// An empty result after parsing covers both a non-success STATUS and a PAYLOAD
					// with no entries; both show the no-data panel and a toast.
					if (mListData == null || mListData.size() <= 0) {
						Toast.makeText(mLocalContext, "Tidak ada data order sesuai filter", Toast.LENGTH_LONG).show();
						divNoData.setVisibility(View.VISIBLE);
					} else {
						divNoData.setVisibility(View.GONE);
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		};

		Response.ErrorListener mOnError = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				swipeRefresh.setRefreshing(false);
				// NoConnectionError is a subclass of NetworkError in Volley, so checking it first
				// gives it this toast instead of the NetworkError one; an error matching none of
				// these types only stops the spinner.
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

		StringRequest mStringRequest = new StringRequest(Request.Method.GET, mUrl, mOnSuccess, mOnError) {
		};

		// 20000 ms timeout with one retry; with Volley's default backoff multiplier of 1, the
		// retry's timeout grows to 40000 ms, so there are at most two attempts.
		mStringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Turned on here and off in both listeners, so every queued request ends the spinner
		// whether it succeeds or fails.
		swipeRefresh.setRefreshing(true);

		// Covers a load that runs while the queue has not been created yet.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mLocalContext);
		}
		mRequestQueue.add(mStringRequest);

	}

	private class MenuItemListener implements PopupMenu.OnMenuItemClickListener {

		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			// Each item id is compared separately; an id matching none of them keeps the previous
			// filter, but the reload below still runs.
			if (menuItem.getItemId() == R.id.mnAll) {
				mSelectedFilter = FILTER_ALL;
			}
			if (menuItem.getItemId() == R.id.mnMenungguPembayaran) {
				mSelectedFilter = FILTER_MENUNGGU_PEMBAYARAN;
			}
			if (menuItem.getItemId() == R.id.mnSelesaiPembayaran) {
				mSelectedFilter = FILTER_SELESAI_PEMBAYARAN;
			}
			if (menuItem.getItemId() == R.id.mnProsesPengiriman) {
				mSelectedFilter = FILTER_PROSES_PENGIRIMAN;
			}

			if (menuItem.getItemId() == R.id.mnDalamPengiriman) {
				mSelectedFilter = FILTER_DALAM_PENGIRIMAN;
			}

			if (menuItem.getItemId() == R.id.mnTerkirim) {
				mSelectedFilter = FILTER_TERKIRIM;
			}

			if (menuItem.getItemId() == R.id.mnTelahDiterima) {
				mSelectedFilter = FILTER_TELAH_DITERIMA;
			}

			if (menuItem.getItemId() == R.id.mnBelumDiterima) {
				mSelectedFilter = FILTER_BELUM_DITERIMA;
			}

			if (menuItem.getItemId() == R.id.mnDibatalkan) {
				mSelectedFilter = FILTER_DIBATALKAN;
			}

			// Selecting a filter triggers a reload right away.
			getOrderHistory();

			// Returning true marks the click as handled by this listener.
			return true;
		}
	}

	/**
	 * Appends one OrderModel per PAYLOAD entry to mListData and never removes entries itself; the
	 * caller decides what is cleared before each parse.
	 */
	private void parseResult(String response) {
		try {
			if (mListData == null) {
				mListData = new ArrayList<>();
			}

			// Only this constructor can throw JSONException here, because the opt calls below
			// return defaults instead of throwing.
			JSONObject mJsonObject = new JSONObject(response);

			String mStatus = mJsonObject.optString("STATUS");
			String mMessage = mJsonObject.optString("MESSAGE");

			// STATUS is trimmed and compared case-insensitively, so " success " also counts; any
			// other value leaves the list untouched.
			if (mStatus.trim().equalsIgnoreCase("SUCCESS")) {

				JSONArray mArray = mJsonObject.optJSONArray("PAYLOAD");

				// A missing PAYLOAD, or one that is not an array, adds nothing and returns early.
				if (mArray == null) {
					return;
				}

				for (int i = 0; i < mArray.length(); i++) {
					JSONObject mObject = mArray.optJSONObject(i);
					OrderModel mModel = new OrderModel();

					// A missing key gives 0 from optInt and "" from optString, so absent fields
					// come through as zero or empty values.
					mModel.setId(mObject.optInt("id"));
					mModel.setOrderNo(mObject.optInt("order_no"));
					mModel.setEmail(mObject.optString("email"));
					mModel.setName(mObject.optString("name"));
					mModel.setBillingAddress(mObject.optString("billing_adress"));
					mModel.setBillingPostalCode(mObject.optString("billing_postal_code"));
					mModel.setBillingCityId(mObject.optInt("billing_city_id"));
					mModel.setBillingPhone(mObject.optString("billing_phone"));
					mModel.setShippingAddress(mObject.optString("shipping_address"));
					mModel.setShippingCityId(mObject.optInt("shipping_city_id"));
					mModel.setShippingPostalCode(mObject.optString("shipping_postal_code"));
					mModel.setNote(mObject.optString("note"));
					mModel.setPaymentId(mObject.optInt("payment_id"));
					mModel.setPaidAt(mObject.optString("paid_at"));
					mModel.setPaidAtDisplay(mObject.optString("paid_at_display"));
					mModel.setShippedAt(mObject.optString("shipped_at"));
					mModel.setShippedAtDisplay(mObject.optString("shipped_at_display"));
					mModel.setReceivedAt(mObject.optString("received_at"));
					mModel.setReceivedAtDisplay(mObject.optString("received_at_display"));
					mModel.setCreatedAt(mObject.optString("created_at"));
					mModel.setCreatedAtDisplay(mObject.optString("created_at_display"));
					mModel.setUpdatedAt(mObject.optString("updated_at"));
					mModel.setUpdatedAtDisplay(mObject.optString("updated_at_display"));
					mModel.setExpiredAt(mObject.optString("expired_at"));
					mModel.setExpiredAtDisplay(mObject.optString("expired_at_display"));
					mModel.setUserId(mObject.optInt("user_id"));
					mModel.setTotalWeight(mObject.optInt("total_weight"));
					mModel.setRandomToken(mObject.optString("random_token"));
					mModel.setShippingProvinceId(mObject.optInt("shipping_province_id"));
					mModel.setStatus(mObject.optString("status"));
					mModel.setStatusCode(mObject.optString("status_code"));
					mModel.setSessionId(mObject.optString("session_id"));
					mModel.setTotalPrice(mObject.optInt("total_price"));
					mModel.setShippingPrice(mObject.optInt("shipping_price"));
					mModel.setDiscount(mObject.optString("discount"));
					mModel.setDiscountValue(mObject.optInt("discount_price"));
					mModel.setPromoCode(mObject.optString("promo_code"));
					mModel.setIsExpired(mObject.optInt("is_expired"));
					mModel.setFollowedStatus(mObject.optString("followed_status"));
					mModel.setFollowedNote(mObject.optString("followed_note"));
					mModel.setBuyAgainOrderId(mObject.optInt("buy_again_order_id"));
					mModel.setIsBoughtAgain(mObject.optInt("is_bought_again"));
					mModel.setProductCount(mObject.optInt("product_count"));
					// Only two product preview slots are read from each order; product_count is
					// kept separately.
					mModel.setProductPreviewName1(mObject.optString("product_1_name"));
					mModel.setProductPreviewDosage1(mObject.optString("product_1_dosage"));
					mModel.setProductPreviewPriceFormatted1(mObject.optString("product_1_price_formatted"));
					mModel.setProductPreviewQty1(mObject.optInt("product_1_qty"));
					mModel.setProductPreviewPriceTotalFormatted1(mObject.optString("product_1_price_total_formatted"));
					mModel.setProductPreviewImage1(mObject.optString("product_1_image"));
					mModel.setProductPreviewName2(mObject.optString("product_2_name"));
					mModel.setProductPreviewDosage2(mObject.optString("product_2_dosage"));
					mModel.setProductPreviewPriceFormatted2(mObject.optString("product_2_price_formatted"));
					mModel.setProductPreviewQty2(mObject.optInt("product_2_qty"));
					mModel.setProductPreviewPriceTotalFormatted2(mObject.optString("product_2_price_total_formatted"));
					mModel.setProductPreviewImage2(mObject.optString("product_2_image"));

					mListData.add(mModel);

				}


			}

		} catch (JSONException e) {
			// Malformed JSON is only logged; the list then holds whatever was in it before this
			// call.
			e.printStackTrace();
		}
	}
}
