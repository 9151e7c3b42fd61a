/*
 * Shows one clinic branch passed in as a parcelable BranchModel. Contact text fills from the model
 * as soon as the view exists. A GET to the branch endpoint then refreshes the phone, address,
 * WhatsApp and map actions and fills the image list, which the adapter shares. Tapping a
 * thumbnail, or stepping with the back and next arrows through the adapter's OnClickListener,
 * loads a URL into the large ivActive image through Glide. newInstance must be used so the MODEL
 * argument exists, and pending requests are cancelled when the fragment is destroyed.
 */
package com.soldatix.affandi.application.branch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.adapter.BranchImageV2Adapter;
import com.soldatix.affandi.component.model.BranchModel;
import com.soldatix.affandi.component.model.ImageModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.GoogleMapsActionListener;
import com.soldatix.affandi.helper.PhoneActionListener;
import com.soldatix.affandi.helper.WhatsAppActionListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class BranchDetailV2Fragment extends Fragment {

    //region / *** Private Member Property ***
    private RequestQueue mRequestQueue;
    /**
     * Backing list shared by reference with mAdapter; it is cleared and refilled in place on each
     * detail response, so the adapter sees new items once notifyDataSetChanged runs.
     */
    private ArrayList<ImageModel> mImageModels;
    private final boolean mDebugMode = false;
    private BranchImageV2Adapter mAdapter;
    private Context mLocalContext;
    /**
     * Branch passed through newInstance; its id builds the request URL and its name, mobile and
     * coordinates feed the WhatsApp and map buttons.
     */
    private BranchModel mModel;
    private MainV2Activity mMainActivity;
    //endregion

    //region / *** View Presenter Member ***
    private LinearLayout divWA, divMap;
    private ImageView ivActive, ivBack, ivNext;
    private TextView tvWA, tvAddress, tvPhone, tvFax, tvMaps;
    private RecyclerView rvImages;
    /**
     * The adapter itself, seen through the inner OnClickListener interface; the arrows ask it for
     * the URL at an index.
     */
    private OnClickListener mListener;
    //endregion

    //region / *** Constructor ***
    public BranchDetailV2Fragment(){}

    /**
     * Stores the model under the "MODEL" key that onCreate reads back; the no-arg constructor
     * alone leaves no arguments.
     */
    public static BranchDetailV2Fragment newInstance(BranchModel model){
        Bundle args = new Bundle();
        args.putParcelable("MODEL", model);
        BranchDetailV2Fragment fragment = new BranchDetailV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region / *** Override Method ***
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainV2Activity; later lifecycle methods use it for orientation,
        // fragment popping and UI-thread posting.
        mMainActivity = (MainV2Activity) getActivity();
        if(getArguments() == null){
            Toast.makeText(mLocalContext, "Parameter tidak lengkap", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }
        mModel   = getArguments().getParcelable("MODEL");
        mImageModels   = new ArrayList<>();
        // Tapping a thumbnail loads that entry's full link into ivActive; this does not change
        // mCurrentPosition, which only the arrows move.
        mAdapter  = new BranchImageV2Adapter(mLocalContext, mImageModels, (position) -> setBranchImageDisplay(mImageModels.get(position).getUrl()));
        mListener = mAdapter;
        // The queue is owned by this fragment and torn down in onDestroy.
        mRequestQueue = Volley.newRequestQueue(mLocalContext);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onCreate, so mLocalContext is set by the time the adapter and queue are
        // built.
        this.mLocalContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_image_branch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding(view);
        // Shows the model's values at once; the detail response later overwrites phone and address
        // with server data, while fax stays from the model.
        tvAddress.setText(mModel.getAddress());
        tvWA.setText(mModel.getMobile());
        tvFax.setText(mModel.getFax());
        tvPhone.setText(mModel.getPhone());
        // Posting to the UI thread queues the request after view setup returns, so every view is
        // bound before a response can arrive.
        mMainActivity.runOnUiThread(this::fetchBranchDetails);
    }

    @Override
    public void onDestroy() {
        if(mRequestQueue != null) {
            // Cancelling every request keeps the listeners from touching views after destroy;
            // nulling the field lets fetchBranchDetails build a fresh queue if it runs again.
            mRequestQueue.cancelAll(request -> true);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    //endregion

    //region / *** Private Class Method ***

    private void fetchBranchDetails(){
        // An id of 0 means there is no branch to load, so no request is sent and the model values
        // stay on screen.
        if(mModel.getId() == 0) {
            Toast.makeText(getActivity(), "Tidak ada parameter data cabang", Toast.LENGTH_SHORT).show();
            return;
        }
        Response.Listener<String> onResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // HANDLE EMPTY RESPONSE
                if(TextUtils.isEmpty(response)){
                    // An empty body leaves the screen as filled from the model.
                    return;
                }
                try{
                    // HANDLE RESPONSE SUCCESS
                    JSONObject oResponse = new JSONObject(response);
                    JSONObject objData   = oResponse.optJSONObject("data");
                    if(objData == null) {
                        Toast.makeText(BranchDetailV2Fragment.this.getActivity(), "Maaf, terjadi kesalahan memuat data cabang", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String name     = objData.optString("name");
                    String phone    = objData.optString("phone");
                    String address  = objData.optString("address");
                    String mobile   = objData.optString("mobile");
                    // The WhatsApp action replaces the tvWA listener set in binding only when the
                    // server gives a real number; "-" or an empty string keeps the earlier
                    // listener.
                    if(mobile != null && !mobile.equalsIgnoreCase("-") && !mobile.equalsIgnoreCase("")){
                        tvWA.setVisibility(View.VISIBLE);
                        tvWA.setOnClickListener(new WhatsAppActionListener(mLocalContext, mobile));
                    }

                    // optDouble returns NaN for a missing coordinate, and that value is passed as
                    // is to the map listener.
                    double latitude = objData.optDouble("latitude");
                    double longitude = objData.optDouble("longitude");
                    tvPhone.setText(phone);
                    tvAddress.setText(address);
                    tvPhone.setOnClickListener(new PhoneActionListener(mLocalContext, phone));
                    tvMaps.setOnClickListener(new GoogleMapsActionListener(mLocalContext, latitude, longitude, "Sample Clinic "+ name));
                    // Clearing before the branch_images check means a response without images
                    // leaves the list empty.
                    if(mImageModels != null) {
                        mImageModels.clear();
                    }
                    JSONArray arrImage = objData.optJSONArray("branch_images");
                    if(arrImage == null) {
                        return;
                    }
                    for(int i = 0; i < arrImage.length(); i++){
                        JSONObject object = arrImage.optJSONObject(i);
                        ImageModel model = new ImageModel();
                        // The link is split on "_branches" to build the thumbnail name; a link
                        // without that token leaves one element and is skipped.
                        String[] strArr = object.optString("link").split("_branches");
                        if(strArr.length < 2) continue;
                        String ext = "";
                        if(strArr[1].contains(".jpg")){
                            ext = ".jpg";
                        }
                        if(strArr[1].contains(".JPG")){
                            ext = ".JPG";
                        }
                        if(strArr[1].contains(".png")){
                            ext = ".png";
                        }
                        if(strArr[1].contains(".PNG")){
                            ext = ".PNG";
                        }
                        // Example: a link of uploads/clinic_branches/12.jpg splits into
                        // uploads/clinic and /12.jpg, ext becomes .jpg, strNumber[0] is /12, and
                        // shortUrl is uploads/clinic_branches/12-image(300x300-crop).jpg. When
                        // several extensions appear, the last check that matches wins.
                        String[] strNumber = strArr[1].split(ext);

                        String shortUrl = strArr[0] + "_branches" + strNumber[0] + "-image(300x300-crop)" + ext ;
                        model.setUrlShort(shortUrl);
                        model.setUrl(object.optString("link"));
                        mImageModels.add(model);
                        // Only the array's first entry is shown at once, and only if its link
                        // contained _branches; the host is prepended here, while thumbnail taps
                        // pass the stored link as is.
                        if(i == 0){
                            setBranchImageDisplay("https://clinic.example/"+ object.optString("link"));
                        }
                    }
                    // One notify after the loop refreshes the whole thumbnail row.
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // TimeoutError and NoConnectionError are tested before NetworkError, which
                // NoConnectionError extends, so they get their own message; a VolleyError of any
                // other type shows nothing.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else
                if (error instanceof AuthFailureError) {
                    Toast.makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else
                if (error instanceof ServerError) {
                    Toast.makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG).show();
                } else
                if (error instanceof NetworkError) {
                    Toast.makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else
                if (error instanceof ParseError) {
                    Toast.makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Build http get request
        String url = "https://clinic.example/api/v1/clinic/branches/"+ mModel.getId();
        StringRequest branchRequest = new StringRequest(Request.Method.GET, url, onResponseListener, errorListener){
        };
        // Apply custom rule for timeout
        branchRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // Rebuilds the queue if onDestroy has already nulled it.
        if(mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mLocalContext);
        // Finally submit http request
        mRequestQueue.add(branchRequest);
    }

    /**
     * Config.resolveImageUrl decides the final address; the result always goes into the single
     * large ivActive view.
     */
    private void setBranchImageDisplay(String url) {
        Glide.with(mLocalContext)
                .load(Config.resolveImageUrl(url))
                .into(ivActive);
    }

    private void binding(View view) {
        tvAddress = view.findViewById(R.id.tvAddress);
        tvPhone   = view.findViewById(R.id.tvPhone);
        tvFax     = view.findViewById(R.id.tvFax);

        divWA     = view.findViewById(R.id.divWA);
        // The row opens WhatsApp with an empty message using the model's mobile, while tvWA below
        // uses the number shown in the text view and a greeting.
        divWA.setOnClickListener(new CallViaWhatsAppActionListener());
        tvWA      = view.findViewById(R.id.tvWA);
        tvWA.setOnClickListener(v -> {
            String phone = this.tvWA.getText().toString().trim();
            if(phone.startsWith("0")){
                phone = "62" + phone.substring(1, phone.length());
            }
            String text = "Halo, Sample Clinic  " + mModel.getName().trim();
            try {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.putExtra("jid", phone +"@s.whatsapp.net");
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch(Exception e) {
                // Any failure to start the intent, such as WhatsApp not being installed, ends here
                // with a toast.
                Toaster.toast("WhatsApp tidak ditemukan di perangkat Anda");
            }
        });

        divMap = view.findViewById(R.id.divMap);
        divMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the branch's coordinates as a geo: URI; the fetched coordinates go to
                // tvMaps, not here.
                String latitude = mModel.getLatitude() +","+ mModel.getLongitude();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude));
                startActivity(intent);
            }
        });
        tvMaps    = view.findViewById(R.id.tvMaps);

        ivActive  = view.findViewById(R.id.ivActive);

        ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> {
            // mCurrentPosition stays within 0 to size-1 of mImageModels; at the first image Back
            // does nothing.
            if(mCurrentPosition <= 0) return;
            mCurrentPosition -= 1;
            this.setBranchImageDisplay(mListener.onBackClick(mCurrentPosition));
        });
        ivNext    = view.findViewById(R.id.ivNext);
        ivNext.setOnClickListener(v -> {
            // At the last image, or with an empty list, Next does nothing; with 3 images it stops
            // at index 2.
            if(mCurrentPosition + 1 >= mImageModels.size()) return;
            mCurrentPosition += 1;
            this.setBranchImageDisplay(mListener.onNextClick(mCurrentPosition));
        });

        rvImages  = view.findViewById(R.id.rvImages);
        // Thumbnails scroll horizontally; the adapter is attached before any data arrives and is
        // refreshed by the response handler.
        rvImages.setLayoutManager(new LinearLayoutManager(mLocalContext, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setHasFixedSize(true);
        rvImages.setNestedScrollingEnabled(true);
        rvImages.setAdapter(mAdapter);
    }

    /**
     * Index of the image the arrows last selected; it starts at 0 to match the first image shown
     * by the response handler.
     */
    private int mCurrentPosition = 0;


    /**
     * Handles taps on the whole WhatsApp row using the model's number; a null number shows a
     * toast, and a failure to start WhatsApp is silent.
     */
    private class CallViaWhatsAppActionListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            String phone = mModel.getMobile();
            if(phone == null){
                Toaster.toast("Mohon maaf, cabang ini belum tersedia nomor WhatsApp");
                return;
            }
            if(phone.startsWith("0")){
                phone = "62" + phone.substring(1, phone.length());
            }
            try {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                sendIntent.putExtra("jid", phone +"@s.whatsapp.net");
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch(Exception e) {
            }
        }
    }
    //endregion

    //region / *** Inner Interface ***
    public interface OnClickListener {
        /**
         * Implemented by the adapter: given the new index, returns the URL to load into ivActive.
         */
        String onBackClick(int index);
        String onNextClick(int index);
    }
    //endregion

}
