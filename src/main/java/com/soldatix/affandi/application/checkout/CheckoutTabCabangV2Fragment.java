/*
 * Lets the user pick a branch from a list fetched over HTTP and type a free-text note, and reports
 * both to a listener as a map whenever either changes. onViewCreated wires a watcher on the note
 * field and then calls getBranches. getBranches resets the option lists to a single placeholder,
 * queues a GET request, and on success appends one option per JSON array element and binds them to
 * the spinner. The chosen branch id lives in mSelectedBranch and the note in etCatatan, and
 * setCallbackValues is the only place that copies them into mHash and hands it to the listener.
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

public class CheckoutTabCabangV2Fragment extends LoginAwareFragment {
    private static final String CLASS_TAG = "[CheckoutTabCabangV2Fragment] ";
    private Context             mLocalContext;
    /**
     * One map is reused for every callback, so a listener that keeps the reference sees it change
     * on later calls.
     */
    private HashMap<String, String>     mHash                = new HashMap<>();
    /**
     * Kept parallel to mBranchStringList: spinner position i maps to mBranchOption.get(i), and the
     * placeholder sits at index 0.
     */
    private ArrayList<ItemOption>       mBranchOption       = new ArrayList<>();
    private ArrayList<String>           mBranchStringList;
    private Spinner spnCabang;
    private EditText    etCatatan;

    private RequestQueue mRequestQueue;
    /**
     * Empty means no branch is chosen; the placeholder option also has an empty id.
     */
    private String               mSelectedBranch = "";
    private final String AMBIL_CABANG_PROVINCE_ID = "34";
    /**
     * Static, so it is shared by every instance, and each call to newInstance replaces the
     * listener for all of them.
     */
    private static Listener mListener;


    public static CheckoutTabCabangV2Fragment newInstance(Listener listener) {
        CheckoutTabCabangV2Fragment fragment = new CheckoutTabCabangV2Fragment();
        mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_v2_delivery_branch, container, false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spnCabang = view.findViewById(R.id.spnCabang);

        etCatatan = view.findViewById(R.id.etCatatan);
        // Each change to the note triggers a callback, which also carries the branch selected at
        // that moment.
        etCatatan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCallbackValues();
            }


            @Override
            public void afterTextChanged(Editable editable) { }
        });

        getBranches();
    }


    /**
     * The lists are rebuilt further down, before the request is queued, so the response appends
     * after the placeholder. For example, a two-element array leaves both lists at size 3, with
     * the branches at positions 1 and 2.
     */
    private void getBranches() {
        Response.Listener responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body is ignored, and the spinner is left without an adapter.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray responseArray = new JSONArray(response);

                        // Parse Array
                        if ( responseArray.length() > 0 ) {
                            for ( int i = 0; i < responseArray.length(); i++ ) {
                                JSONObject objProdCat = responseArray.optJSONObject(i);

                                // optInt turns a missing id into 0, so the stored id becomes "0";
                                // optString turns a missing name into an empty label.
                                ItemOption itemBranch = new ItemOption(String.valueOf(objProdCat.optInt("id")), objProdCat.optString("name"));
                                mBranchOption.add(itemBranch);

                                mBranchStringList.add(itemBranch.getOptLabel());
                            }

                            // Add Arrayadapter
                            spnCabang.setAdapter(new ArrayAdapter<>(mLocalContext, android.R.layout.simple_spinner_dropdown_item, mBranchStringList));
                            spnCabang.setSelection(Config.getIndex(mBranchOption, spnCabang, mSelectedBranch));
                            spnCabang.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int pos, long id) {
                                    String fetchedVal2 = spnCabang.getSelectedItem().toString();
                                    // pos indexes mBranchOption directly, because the adapter was
                                    // built from the parallel label list; choosing the placeholder
                                    // sets the id back to empty.
                                    String fetchedID2  = mBranchOption.get(pos).getOptId();
                                    String fetchedLabel2 = mBranchOption.get(pos).getOptLabel();
                                    mSelectedBranch = fetchedID2;
                                    setCallbackValues();
                                }

                                @Override
                                public void onNothingSelected(android.widget.AdapterView<?> parent) {}
                            });
                        }
                        else {
                            // An empty array shows this toast and binds no adapter.
                            Toast.makeText(mLocalContext, "Tidak ada data cabang", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (JSONException e) {
                        // malformed response is ignored
                    }
                }
            }

            private void doNothing() {}
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // before the NetworkError branch. Error types not listed here produce no message.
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

            private void doNothing() {}
        };

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, "https://app-backend.example/api/v1/estetika/cities/" + AMBIL_CABANG_PROVINCE_ID, responseListener, errorListener) {
        };

        // The request waits 20 seconds per attempt, with Volley's default retry count and backoff.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                20 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mBranchOption = new ArrayList<>();
        mBranchStringList = new ArrayList<>();
        ItemOption defaultEmptyOption = new ItemOption("", "-- Pilih cabang --");
        mBranchOption.add(defaultEmptyOption);
        mBranchStringList.add(defaultEmptyOption.getOptLabel());
        // The queue is built once per fragment instance and reused by later calls.
        if ( mRequestQueue == null ) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }

        mRequestQueue.add(jsonArrayRequest);
    }


    /**
     * Sends the current selection under the keys CABANG and CATATAN; the note is trimmed first.
     */
    private void setCallbackValues() {
        mHash.put("CABANG",   String.valueOf(mSelectedBranch));
        mHash.put("CATATAN",  etCatatan.getText().toString().trim());

        if ( mListener != null ) {
            mListener.onSelectedBranch(mHash);
        }
    }


    public interface Listener {
        void onSelectedBranch(HashMap<String, String> valMap);
    }
}
