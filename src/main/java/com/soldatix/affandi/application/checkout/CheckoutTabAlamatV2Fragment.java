/*
 * Collects a delivery address for checkout and reports it, plus a shipping price, to a listener.
 * Opening the view fills province and city from the logged-in user and starts a chain of GET
 * requests: the province list, then cities for the chosen province, then the shipping price for
 * the chosen city. Each spinner selection stores its id and starts the next request. Every text
 * edit and selection rebuilds one shared map and passes it to the listener. All three requests go
 * through one lazily created Volley queue.
 */
package com.soldatix.affandi.application.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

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
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.ItemOption;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutTabAlamatV2Fragment extends LoginAwareFragment {
    private final String CLASS_TAG = "[CheckoutTabAlamatV2Fragment] ";
    private Context mLocalContext;
    /**
     * Static, so every instance of this fragment shares it and uses the listener from the most
     * recent newInstance call; the fragment never clears it.
     */
    private static CheckoutTabAlamatV2Fragment.Listener mListener;

    // view
    private Spinner spnProvinsi;
    private Spinner spnKota;
    private EditText etKodePos;
    private EditText etAlamat;
    private EditText etCatatan;

    // requestqueue
    private RequestQueue mRequestQueue;

    // callback data
    private HashMap<String, String> mHash = new HashMap<>();

    // province
    private ArrayList<ItemOption> mProvinceOption = new ArrayList<>();
    /**
     * Created only in getProvinces, so the province response handler depends on that method having
     * set it up before the request returns.
     */
    private ArrayList<String> mProvinceStringList;
    private String mSelectedProvince = "";

    // city
    private ArrayList<ItemOption> mCityOption = new ArrayList<>();
    /**
     * Parallel to mCityOption: index i in both lists is the same city, and that is what lets the
     * spinner position index mCityOption.
     */
    private ArrayList<String> mCityStringList;
    private String mSelectedCity = "";

    // shippingcost
    private int mShippingCost = 0;

    /**
     * Province id left out of the province spinner; it is compared as a string against ids that
     * getProvinces and getCitiesBySelectedProvinceId build with String.valueOf.
     */
    private final String AMBIL_CABANG_PROVINCE_ID = "34";

    public CheckoutTabAlamatV2Fragment() {
        // Required empty public constructor
    }

    /**
     * The listener is written to the static field rather than to the new instance, so calling this
     * again replaces it for instances that already exist.
     */
    public static CheckoutTabAlamatV2Fragment newInstance(CheckoutTabAlamatV2Fragment.Listener listener) {
        CheckoutTabAlamatV2Fragment fragment = new CheckoutTabAlamatV2Fragment();
        mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_v2_delivery_address, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mLocalContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because the watchers and setText calls below dereference the bound
        // views.
        binding(view);

        // onTextChanged fires on each edit, including the setText calls at the end of
        // onViewCreated, so the listener gets a full address snapshot after every keystroke.
        etKodePos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCallbackValues();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAlamat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCallbackValues();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCatatan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCallbackValues();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Seeds the ids from the user held by the base class, so setCallbackValues reports them
        // even before any spinner has loaded.
        mSelectedProvince = String.valueOf(mUser.getProvinceId());
        mSelectedCity = String.valueOf(mUser.getCityId());

        // Only queues the request; the province spinner is filled later, when the response
        // arrives.
        getProvinces();

        // Runs after the request is queued, and each setText triggers setCallbackValues through
        // the watcher above, so the listener gets the user's saved values at once.
        etKodePos.setText(""+mUser.getPostalCode());
        etAlamat.setText(""+mUser.getAddress());
    }

    private void binding(View view) {
        spnProvinsi = view.findViewById(R.id.spnProvinsi);
        spnKota = view.findViewById(R.id.spnKota);
        etKodePos = view.findViewById(R.id.etKodePos);
        etAlamat = view.findViewById(R.id.etAlamat);
        etCatatan = view.findViewById(R.id.etCatatan);
    }

    /**
     * Overwrites the same five keys in one map instance on each call, so the listener always
     * receives that same object rather than a new copy. Province and city come from the
     * selected-id fields, and the three text fields are trimmed.
     */
    private void setCallbackValues() {
        mHash.put("PROVINSI", String.valueOf(mSelectedProvince));
        mHash.put("KOTA", String.valueOf(mSelectedCity));
        mHash.put("KODE_POS", String.valueOf(etKodePos.getText().toString().trim()));
        mHash.put("ALAMAT", String.valueOf(etAlamat.getText().toString().trim()));
        mHash.put("CATATAN", String.valueOf(etCatatan.getText().toString().trim()));

        // Null only when newInstance was never called; the map is still updated in that case.
        if (mListener != null)
            mListener.onSetDeliveryAddress(mHash);
    }

    /**
     * Fills the province spinner from the server. The option lists are reset with a placeholder at
     * index 0 before the request is queued, so the response appends after it and spinner positions
     * line up with mProvinceOption.
     */
    private void getProvinces() {
        Response.Listener<String> responseListenerGetProvinces = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Shown on any successful response, even an empty or unparsable one.
                spnProvinsi.setVisibility(View.VISIBLE);

                // On an empty body, or on a JSONException, which the catch swallows, the spinner
                // keeps no adapter and no message is shown.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {
                            // parsing json
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objProvince = jsonArray.optJSONObject(i);

                                // add province data to spinner
                                if (!String.valueOf(objProvince.optInt("id")).equalsIgnoreCase(AMBIL_CABANG_PROVINCE_ID)) {
                                    // Ids are read with optInt and turned into strings, so a
                                    // missing or non-numeric id becomes "0".
                                    ItemOption itemOption = new ItemOption(String.valueOf(objProvince.optInt("id")), objProvince.optString("name"));
                                    mProvinceOption.add(itemOption);
                                    mProvinceStringList.add(itemOption.getOptLabel());
                                }
                            } //for

                            // set up combo province
                            mSelectedProvince = String.valueOf(mUser.getProvinceId());

                            // The adapter is built over mProvinceStringList while mProvinceOption
                            // stays the source of ids; the two must keep the same order.
                            spnProvinsi.setAdapter(new ArrayAdapter<String>(mLocalContext, android.R.layout.simple_spinner_dropdown_item, mProvinceStringList));
                            // Reselects the user's saved province using the index that
                            // Config.getIndex finds for that id.
                            spnProvinsi.setSelection(Config.getIndex(mProvinceOption, spnProvinsi, mSelectedProvince));
                            // The listener is attached after setSelection, so selection changes
                            // call back through it.
                            spnProvinsi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = spnProvinsi.getSelectedItem().toString();
                                    String itemValue = mProvinceOption.get(position).getOptId();
                                    String itemText = mProvinceOption.get(position).getOptLabel();

                                    // Picking the placeholder at position 0 sets the id to "",
                                    // which makes the city request below return without a network
                                    // call.
                                    mSelectedProvince = itemValue;
                                    setCallbackValues();

                                    // Each province change reloads cities, which in turn can
                                    // trigger a new shipping price request.
                                    getCitiesBySelectedProvinceId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // A valid but empty array leaves only the placeholder and no adapter.
                            Toast.makeText(mLocalContext, "Tidak ada data provinsi", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException je) {
                    }
                }
            }

            private void doNothing() {
            }
        };

        // NoConnectionError is a subclass of NetworkError in Volley, so it has to be tested first
        // to get the combined message. Error types not listed here show no toast.
        Response.ErrorListener errorListenerGetProvinces = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

            private void doNothing() {
            }
        };

        final String requestUrl = "https://clinic.example/api/v1/clinic/provinces";
        StringRequest mRequest = new StringRequest(Request.Method.GET, requestUrl, responseListenerGetProvinces, errorListenerGetProvinces) {
        };

        // A 20000 ms initial timeout with Volley's default retry count and backoff multiplier.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Fresh lists are assigned before the request is queued, so a response from an earlier
        // call cannot append to the lists of this one.
        mProvinceOption = new ArrayList<ItemOption>();
        mProvinceStringList = new ArrayList<String>();

        ItemOption itemOption = new ItemOption("", "-- Pilih provinsi --");
        mProvinceOption.add(itemOption);
        mProvinceStringList.add(itemOption.getOptLabel());

        // Created once on first use and then shared by the city and shipping price requests.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mLocalContext);

        mRequestQueue.add(mRequest);
    }

    /**
     * Loads the cities for mSelectedProvince into the city spinner. For example, with province id
     * "12" it requests .../cities/12 and lists the returned cities under a placeholder at index 0.
     */
    private void getCitiesBySelectedProvinceId() {
        Response.Listener<String> responseListenerGetCities = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {
                            // parsing json
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objCity = jsonArray.optJSONObject(i);

                                // add city data to spinner
                                ItemOption itemOption = new ItemOption(String.valueOf(objCity.optInt("id")), objCity.optString("name"));
                                mCityOption.add(itemOption);
                                mCityStringList.add(itemOption.getOptLabel());
                            } //for

                            // set up combo city
                            mSelectedCity = mUser.getCityId() + "";

                            // The adapter is replaced on each response, so cities from an earlier
                            // province do not remain.
                            spnKota.setAdapter(new ArrayAdapter<String>(mLocalContext, android.R.layout.simple_spinner_dropdown_item, mCityStringList));
                            // mSelectedCity is reset to the user's saved city before this lookup,
                            // so changing province tries to reselect that city in the new list.
                            spnKota.setSelection(Config.getIndex(mCityOption, spnKota, mSelectedCity));
                            spnKota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = spnKota.getSelectedItem().toString();
                                    String itemValue = mCityOption.get(position).getOptId();
                                    String itemText = mCityOption.get(position).getOptLabel();

                                    // The placeholder gives "", which makes getShippingPrice
                                    // return without a request.
                                    mSelectedCity = itemValue;
                                    setCallbackValues();

                                    // The price request is sent for the city just chosen; the
                                    // listener hears about it only when the response arrives.
                                    getShippingPrice();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            Toast.makeText(mLocalContext, "Tidak ada data kota", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException je) {
                    }
                }
            }

            private void doNothing() {
            }
        };

        Response.ErrorListener errorListenerGetCities = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

            private void doNothing() {
            }
        };

        // This check comes after the listeners are built but before the lists are reset, so
        // returning here leaves the previous city list and adapter as they were.
        if (mSelectedProvince.equalsIgnoreCase(""))
            return;

        final String requestUrl = "https://clinic.example/api/v1/clinic/cities/" + mSelectedProvince;
        StringRequest mRequest = new StringRequest(Request.Method.GET, requestUrl, responseListenerGetCities, errorListenerGetCities) {
        };

        mRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Reset here, just before the request is queued, so the response handler appends to these
        // new lists.
        mCityOption = new ArrayList<ItemOption>();
        mCityStringList = new ArrayList<String>();

        final String txtPilihKota = "-- Pilih kota/kabupaten --";
        final String txtPilihCabang = "-- Pilih cabang --";
        String txtPilih = "";

        // Only the placeholder label depends on the province; the request and parsing are the same
        // for both cases.
        if (mSelectedProvince.equalsIgnoreCase(AMBIL_CABANG_PROVINCE_ID))
            txtPilih = txtPilihCabang;
        else
            txtPilih = txtPilihKota;

        // The empty id marks the placeholder, which the selection listener passes on as an empty
        // mSelectedCity.
        ItemOption itemOption = new ItemOption("", txtPilih);
        mCityOption.add(itemOption);
        mCityStringList.add(itemOption.getOptLabel());

        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mLocalContext);

        mRequestQueue.add(mRequest);
    }

    /**
     * Asks the server for the shipping price of mSelectedCity and passes the integer result to the
     * listener. No request is made when no city is selected.
     */
    private void getShippingPrice() {
        Response.Listener<String> responseListenerGetShippingPrice = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);

                        JSONObject objData = object.getJSONObject("data");
                        // A missing "data" object throws a JSONException, which the catch below
                        // ignores. A missing price becomes 0.
                        mShippingCost = objData.optInt("shipping_price");

                        // The cost is stored in mShippingCost before this, so it is kept even when
                        // no listener is set.
                        if (mListener != null)
                            mListener.onShippingPriceCalculated(mShippingCost);
                    } catch (JSONException je) {
                    }
                }
            }

            private void doNothing() {
            }
        };

        Response.ErrorListener errorListenerGetShippingPrice = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

            private void doNothing() {
            }
        };

        // "" comes from the placeholder or from the initial field value; either way no request is
        // sent.
        if (mSelectedCity.equalsIgnoreCase(""))
            return;

        // For example, city id "151" requests .../get_shipping_price/151 and expects an object
        // with data.shipping_price.
        final String requestUrl = "https://clinic.example/api/v1/clinic/get_shipping_price/" + mSelectedCity;
        StringRequest mRequest = new StringRequest(Request.Method.GET, requestUrl, responseListenerGetShippingPrice, errorListenerGetShippingPrice) {
        };

        mRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mLocalContext);

        mRequestQueue.add(mRequest);
    }

    /**
     * onSetDeliveryAddress receives the single map that setCallbackValues keeps rewriting, and
     * onShippingPriceCalculated receives 0 when the response has no shipping_price.
     */
    public interface Listener {
        void onSetDeliveryAddress(final HashMap<String, String> hash);
        void onShippingPriceCalculated(final int shippingPrice);
    }
}
