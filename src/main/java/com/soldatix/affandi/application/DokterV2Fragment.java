/*
 * Shows a clinic's doctor branches as a row of selectable chips and a spinner, then lists the
 * doctors of the chosen branch, each with a collapsible weekly schedule. When the view is created,
 * getBranchDoctor fetches the branches, builds one chip per branch, selects the first one and
 * calls getDoctors. Tapping a chip or picking a spinner entry sets mSelectedBranchDoctorId,
 * repaints the chips through toggleBranchButton and calls getDoctors again. Both fetches are
 * Volley GET requests that show the host activity's overlay before sending and hide it in their
 * response and error listeners. The host must be MainV2Activity, because its toolbar, navigation,
 * overlay and back stack are driven directly.
 */
package com.soldatix.affandi.application;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.ItemOption;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class DokterV2Fragment extends Fragment
{
    private final String CLASS_TAG = "[DokterV2Fragment] ";

    private final boolean mDebugMode = false;
    /**
     * Context received in onAttach and used for toasts, the spinner adapter, resources in
     * toggleBranchButton, Picasso and the Volley queues.
     */
    private Context mLocalContext;
    /**
     * Host activity cast in onCreate, so hosting this fragment in any other activity fails with a
     * ClassCastException there.
     */
    private MainV2Activity mMainActivity;

    private Spinner spnDokter;
    /**
     * Spinner labels, kept index-aligned with mBranchDoctorOption because both are filled in the
     * same loop; the spinner listener relies on that alignment to map a position back to an id.
     */
    private ArrayList<String> mBranchDoctorStringList;
    private LinearLayout divContainer;
    /**
     * Holds one inflated chip row per branch; toggleBranchButton reads its children back to find
     * the selected one.
     */
    private LinearLayout divContainerBranch;

    /**
     * Each entry pairs a branch id, stored as text, with its name, in payload order.
     */
    private ArrayList<ItemOption> mBranchDoctorOption = new ArrayList<ItemOption>();
    /**
     * Id of the branch whose doctors are shown, empty until the branch list arrives; it is
     * compared case-insensitively with each chip's hidden id text and appended to the doctors URL.
     */
    private String mSelectedBranchDoctorId = "";

    /**
     * No-argument constructor, which the fragment manager needs to re-instantiate the fragment.
     */
    public DokterV2Fragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Cast here because onCreateView already calls into the activity, and onCreate runs before
        // it.
        mMainActivity = (MainV2Activity) getActivity();
    }

    /**
     * The portrait lock is set on the whole host activity, not only on this fragment's view.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    )
    {
        // Inflate the layout for this fragment
        mMainActivity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_dokter_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The back arrow and its label both pop the top entry from the activity's back stack.
        view.findViewById(R.id.ivBack).setOnClickListener(
                view1 -> mMainActivity.getSupportFragmentManager().popBackStack());
        view.findViewById(R.id.tvBack).setOnClickListener(
                view1 -> mMainActivity.getSupportFragmentManager().popBackStack());

        // Hides the bottom navigation and toolbar for this screen, and passes false to the
        // activity's two OnBack setters as well.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setToolbarVisibilityOnBack(false);
        mMainActivity.setBottomNavigationVisibilityOnBack(false);

        spnDokter = view.findViewById(R.id.spnDokter);
        divContainer = view.findViewById(R.id.divContainer);

        divContainerBranch = view.findViewById(R.id.divContainerBranch);

        // The branch row stays hidden until a non-empty branch list arrives.
        divContainerBranch.setVisibility(View.GONE);

        // Starts the chain: the branch response ends by calling getDoctors for the first branch.
        getBranchDoctor();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Stored before onCreate runs, so the asynchronous listeners below have a context to use.
        mLocalContext = context;
    }

    /**
     * Fetches all branches, rebuilds the chip row and spinner from them, selects the first branch
     * and loads its doctors.
     */
    private void getBranchDoctor()
    {
        mBranchDoctorOption = new ArrayList<>();
        mBranchDoctorStringList = new ArrayList<>();

        // The overlay is hidden again as the first step of whichever listener fires.
        mMainActivity.setOverlayVisibility(true);

        Response.Listener<String> responseListener = new Response.Listener<String>()
        {
            @Override
            public void onResponse(String mResult)
            {
                mMainActivity.setOverlayVisibility(false);

                try
                {
                    // Expects an object with STATUS, MESSAGE and a PAYLOAD array; any STATUS other
                    // than SUCCESS, ignoring case, shows MESSAGE as a toast instead.
                    JSONObject batchResultJson = new JSONObject(mResult);
                    String statusAPIResponse = batchResultJson.optString(
                            "STATUS");
                    String statusMessageAPIResponse = batchResultJson.optString(
                            "MESSAGE");

                    if (statusAPIResponse.equalsIgnoreCase("SUCCESS"))
                    {
                        JSONArray payloadJSONArray = batchResultJson.optJSONArray(
                                "PAYLOAD");
                        // A missing or non-array PAYLOAD leaves the existing chips and spinner
                        // untouched and only shows a toast, while an empty array continues and
                        // hides the row further down.
                        if (payloadJSONArray == null)
                        {
                            Toaster.toast("Tidak ada data cabang");
                            return;
                        }

                        // Cleared again so the lists and chips describe only this response.
                        mBranchDoctorOption.clear();
                        mBranchDoctorStringList.clear();

                        divContainerBranch.removeAllViews();

                        // Receives the id of the first branch in payload order, which becomes the
                        // default selection.
                        String tempIdFirstBranchDoctor = "";

                        for (int i = 0; i < payloadJSONArray.length(); i++)
                        {
                            // A non-object entry yields null here, so the optInt call below throws
                            // and the catch reports the internal-error toast.
                            JSONObject aData = payloadJSONArray.optJSONObject(
                                    i);

                            // A missing or non-numeric id becomes 0, giving "0"; the chip text and
                            // the click handler use the same String.valueOf(optInt) conversion, so
                            // all three stay comparable.
                            ItemOption aItemOption = new ItemOption(String.valueOf(
                                    aData.optInt("id")
                            ), aData.optString("name"));

                            mBranchDoctorOption.add(aItemOption);

                            mBranchDoctorStringList.add(aItemOption.getOptLabel());

                            // The row is inflated without a parent, and it is attached to
                            // divContainerBranch only at the end of the loop.
                            LayoutInflater layoutInflater = (LayoutInflater) mMainActivity.getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                            View viewHeader = layoutInflater.inflate(
                                    R.layout.list_row_service_category_v2,
                                    null
                            );

                            // This view holds the branch id as text, which toggleBranchButton
                            // matches against mSelectedBranchDoctorId.
                            TextView tvServiceCategoryID = (TextView) viewHeader.findViewById(
                                    R.id.tvServiceCategoryID);

                            tvServiceCategoryID.setText(String.valueOf(
                                    aData.optInt("id")
                            ));

                            TextView tvServiceCategoryName = (TextView) viewHeader.findViewById(
                                    R.id.tvServiceCategoryName);

                            tvServiceCategoryName.setText(aData.optString(
                                    "name"));

                            // Tapping a chip selects its branch, repaints all chips and reloads
                            // the doctors; the spinner's selection is not changed here.
                            tvServiceCategoryName.setOnClickListener(
                                    new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View view)
                                        {
                                            mSelectedBranchDoctorId = String.valueOf(
                                                    aData.optInt("id"));
                                            toggleBranchButton();

                                            getDoctors();
                                        }
                                    });

                            // Only the first pass sets it, because afterwards the string is no
                            // longer empty; for ids 3 and 7 it holds "3".
                            if (tempIdFirstBranchDoctor.isEmpty())
                            {
                                tempIdFirstBranchDoctor = tvServiceCategoryID.getText().toString();
                            }

                            divContainerBranch.addView(viewHeader);
                        }

                        if (payloadJSONArray.length() > 0)
                        {
                            divContainerBranch.setVisibility(View.VISIBLE);
                        } else
                        {
                            divContainerBranch.setVisibility(View.GONE);
                        }

                        // Example: a payload with ids 3 and 7 selects "3", highlights the first
                        // chip and requests .../branches/3. With an empty payload the id stays
                        // empty.
                        mSelectedBranchDoctorId = tempIdFirstBranchDoctor;
                        toggleBranchButton();

                        getDoctors();

                        // The adapter wraps mBranchDoctorStringList, which the loop above filled
                        // in payload order.
                        ArrayAdapter<String> spn_DataAdapter = new ArrayAdapter<String>(
                                mLocalContext,
                                android.R.layout.simple_spinner_dropdown_item,
                                mBranchDoctorStringList
                        );

                        spnDokter.setAdapter(spn_DataAdapter);
                        // The position comes from Config.getIndex, given the options, the spinner
                        // and the selected id; the listener is attached only after this call.
                        spnDokter.setSelection(Config.getIndex(
                                mBranchDoctorOption,
                                spnDokter,
                                mSelectedBranchDoctorId
                        ));
                        spnDokter.setOnItemSelectedListener(
                                new AdapterView.OnItemSelectedListener()
                                {
                                    @Override
                                    public void onItemSelected(
                                            AdapterView<?> parent, View view,
                                            int position, long id
                                    )
                                    {
                                        String selectedItem = spnDokter.getSelectedItem()
                                                                       .toString();

                                        // position indexes mBranchDoctorOption directly, which
                                        // works because that list was filled in the same order as
                                        // the adapter's labels.
                                        String selectedId = mBranchDoctorOption.get(
                                                                                       position)
                                                                               .getOptId();

                                        String selectedName = mBranchDoctorOption.get(
                                                position).getOptLabel();

                                        // The spinner and the chips share mSelectedBranchDoctorId,
                                        // so choosing here also moves the chip highlight.
                                        mSelectedBranchDoctorId = selectedId;
                                        toggleBranchButton();

                                        getDoctors();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent)
                                    {

                                    }
                                });
                    } else
                    {
                        Toast.makeText(
                                mLocalContext,
                                statusMessageAPIResponse,
                                Toast.LENGTH_SHORT
                        )
                             .show();
                    }
                } catch (Exception aException)
                {
                    // Any exception thrown while parsing or building the views ends up here and is
                    // reported with a generic toast.
                    aException.printStackTrace();
                    Toast.makeText(
                            mLocalContext,
                            "Terjadi kesalahan internal",
                            Toast.LENGTH_LONG
                    )
                         .show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError mError)
            {
                // Volley calls this for network failures and non-2xx responses once the retry
                // policy is used up.
                mMainActivity.setOverlayVisibility(false);
                Toast.makeText(
                        mLocalContext,
                        "Mohon maaf, terjadi kendala pada jaringan/server.",
                        Toast.LENGTH_SHORT
                )
                     .show();
            }
        };

        StringRequest mStringRequest = new StringRequest(
                Request.Method.GET,
                "https://clinic.example/api/v2/clinic/doctors/branches",
                responseListener,
                errorListener
        );

        // 30 s initial timeout and one retry; with the default multiplier of 1, Volley doubles the
        // timeout for the retry, so it may wait 60 s, about 90 s in all.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                30 * 1000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );
        mStringRequest.setRetryPolicy(defaultRetryPolicy);

        RequestQueue mRequestQueue = Volley.newRequestQueue(mLocalContext);
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Repaints every chip in divContainerBranch. The chip whose hidden id text equals
     * mSelectedBranchDoctorId, ignoring case, gets the filled primary background and white text,
     * and every other chip gets the outlined background and primary text. With no chips it does
     * nothing, and if no id matches, all chips are drawn outlined.
     */
    private void toggleBranchButton()
    {
        int childCount = divContainerBranch.getChildCount();

        for (int i = 0; i < childCount; i++)
        {
            View viewHeader = divContainerBranch.getChildAt(i);

            // Each child is expected to be a row inflated from list_row_service_category_v2 that
            // contains both of these views.
            final TextView tvServiceCategoryID = (TextView) viewHeader.findViewById(
                    R.id.tvServiceCategoryID);

            final TextView tvServiceCategoryName = (TextView) viewHeader.findViewById(
                    R.id.tvServiceCategoryName);

            if (tvServiceCategoryID.getText()
                                   .toString()
                                   .equalsIgnoreCase(mSelectedBranchDoctorId))
            {
                tvServiceCategoryName.setBackground(mLocalContext.getResources()
                                                                 .getDrawable(
                                                                         R.drawable.bg_rounded_primary_01));
                tvServiceCategoryName.setTextColor(mLocalContext.getResources()
                                                                .getColor(
                                                                        R.color.colorWhite));
            } else
            {
                tvServiceCategoryName.setBackground(mLocalContext.getResources()
                                                                 .getDrawable(
                                                                         R.drawable.bg_rounded_white_outlined_primary));
                tvServiceCategoryName.setTextColor(mLocalContext.getResources()
                                                                .getColor(
                                                                        R.color.colorPrimary));
            }
        }
    }

    /**
     * Loads the doctors of mSelectedBranchDoctorId and lists them as one collapsible card per
     * doctor. The container is cleared before the request, so earlier doctors are gone while the
     * new branch loads.
     */
    private void getDoctors()
    {
        divContainer.removeAllViews();
        mMainActivity.setOverlayVisibility(true);

        // The branch id becomes the last path segment, so "3" gives .../doctors/branches/3.
        String finalUrl = "https://clinic.example/api/v2/clinic/doctors/branches/" +
                mSelectedBranchDoctorId;

        Response.Listener<String> responseListener = new Response.Listener<String>()
        {
            @Override
            public void onResponse(String mResult)
            {
                mMainActivity.setOverlayVisibility(false);

                try
                {
                    JSONObject batchResultJson = new JSONObject(mResult);
                    String statusAPIResponse = batchResultJson.optString(
                            "STATUS");
                    String statusMessageAPIResponse = batchResultJson.optString(
                            "MESSAGE");

                    if (statusAPIResponse.equalsIgnoreCase("SUCCESS"))
                    {
                        JSONArray payloadJSONArray = batchResultJson.optJSONArray(
                                "PAYLOAD");
                        // A missing PAYLOAD is taken to mean no doctors for this branch and shows
                        // a toast, while an empty array just leaves the list empty.
                        if (payloadJSONArray == null)
                        {
                            Toaster.toast("Mohon maaf, belum ada dokter praktik pada cabang yang dipilih");
                            return;
                        }

                        // Cleared again so that each response shows only its own doctors, even
                        // when several getDoctors calls overlap.
                        divContainer.removeAllViews();

                        for (int i = 0; i < payloadJSONArray.length(); i++)
                        {
                            JSONObject aData = payloadJSONArray.optJSONObject(
                                    i);

                            LayoutInflater layoutInflaterHeader = (LayoutInflater) mMainActivity.getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                            View viewHeader = layoutInflaterHeader.inflate(
                                    R.layout.list_row_dokter,
                                    null
                            );

                            TextView tvNama = viewHeader.findViewById(R.id.tvNama);
                            tvNama.setText(aData.optString("DOCTOR_NAME", ""));

                            TextView tvJabatan = viewHeader.findViewById(R.id.tvJabatan);
                            // An empty or missing title hides the title view instead of showing a
                            // blank line.
                            String tempDsTitle = aData.optString(
                                    "DS_TITLE",
                                    ""
                            );
                            if (!tempDsTitle.equalsIgnoreCase(""))
                            {
                                tvJabatan.setVisibility(View.VISIBLE);
                                tvJabatan.setText(tempDsTitle);
                            } else
                            {
                                tvJabatan.setVisibility(View.GONE);
                            }

                            // The schedule section starts collapsed and is opened with the arrow.
                            final LinearLayout divDetail = viewHeader.findViewById(R.id.divDetail);
                            divDetail.setVisibility(View.GONE);

                            // One text per weekday from the DS_ fields; a missing field shows the
                            // fallback given in each call.
                            TextView tvSenin = viewHeader.findViewById(R.id.tvSenin);
                            tvSenin.setText(aData.optString("DS_SENIN", ""));

                            TextView tvSelasa = viewHeader.findViewById(R.id.tvSelasa);
                            tvSelasa.setText(aData.optString(
                                    "DS_SELASA",
                                    "- N/A -"
                            ));

                            TextView tvRabu = viewHeader.findViewById(R.id.tvRabu);
                            tvRabu.setText(aData.optString(
                                    "DS_RABU",
                                    "- N/A -"
                            ));

                            TextView tvKamis = viewHeader.findViewById(R.id.tvKamis);
                            tvKamis.setText(aData.optString(
                                    "DS_KAMIS",
                                    "- N/A -"
                            ));

                            TextView tvJumat = viewHeader.findViewById(R.id.tvJumat);
                            tvJumat.setText(aData.optString(
                                    "DS_JUMAT",
                                    "- N/A -"
                            ));

                            TextView tvSabtu = viewHeader.findViewById(R.id.tvSabtu);
                            tvSabtu.setText(aData.optString(
                                    "DS_SABTU",
                                    "- N/A -"
                            ));

                            TextView tvMinggu = viewHeader.findViewById(R.id.tvMinggu);
                            tvMinggu.setText(aData.optString(
                                    "DS_MINGGU",
                                    "- N/A -"
                            ));

                            final ImageView ivArrow = viewHeader.findViewById(R.id.ivArrow);
                            // The rotation marks the state: 90 degrees while collapsed, 270 while
                            // expanded.
                            ivArrow.setRotation(90);
                            ivArrow.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // The toggle takes its state from divDetail's visibility.
                                    if (divDetail.getVisibility() == View.GONE)
                                    {
                                        ivArrow.setRotation(270);
                                        divDetail.setVisibility(View.VISIBLE);
                                    } else
                                    {
                                        ivArrow.setRotation(90);
                                        divDetail.setVisibility(View.GONE);
                                    }
                                }
                            });

                            ImageView ivDokter = viewHeader.findViewById(R.id.ivDokter);

                            // The null default lets the check below tell a missing path apart from
                            // an empty one.
                            String tempImagePath = aData.optString(
                                    "DOCTOR_IMG_PATH",
                                    null
                            );

                            // Only a non-empty path other than "-" is loaded, after
                            // Config.resolveImageUrl turns it into the URL; otherwise no image is
                            // requested.
                            if (tempImagePath != null &&
                                    !tempImagePath.isEmpty() &&
                                    !tempImagePath.equalsIgnoreCase("-"))
                            {
                                Picasso.with(mLocalContext)
                                       .load(Config.resolveImageUrl(tempImagePath))
                                       .into(ivDokter);
                            }

                            divContainer.addView(viewHeader);
                        }
                    } else
                    {
                        Toast.makeText(
                                mLocalContext,
                                statusMessageAPIResponse,
                                Toast.LENGTH_SHORT
                        )
                             .show();
                    }
                } catch (Exception aException)
                {
                    aException.printStackTrace();
                    Toast.makeText(
                            mLocalContext,
                            "Terjadi kesalahan internal",
                            Toast.LENGTH_LONG
                    )
                         .show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError mError)
            {
                mMainActivity.setOverlayVisibility(false);
                Toast.makeText(
                        mLocalContext,
                        "Mohon maaf, terjadi kendala pada jaringan/server.",
                        Toast.LENGTH_SHORT
                )
                     .show();
            }
        };

        StringRequest mStringRequest = new StringRequest(
                Request.Method.GET,
                finalUrl,
                responseListener,
                errorListener
        );

        // Same timeout and retry settings as the branch request.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                30 * 1000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );
        mStringRequest.setRetryPolicy(defaultRetryPolicy);

        RequestQueue mRequestQueue = Volley.newRequestQueue(mLocalContext);
        mRequestQueue.add(mStringRequest);
    }
}
