/*
 * Shows a fixed terms-and-conditions layout in portrait, with a back icon and label that both pop
 * the fragment off the activity's back stack.
 */
package com.soldatix.affandi.application;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldatix.affandi.R;

public class TermsConditionV2Fragment extends Fragment {
    private MainV2Activity mMainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cast here, so onCreateView and both back listeners rely on the host
        // being a MainV2Activity.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mMainActivity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_terms_condition_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each back view pops the activity's back stack directly; no other history is involved.
        view.findViewById(R.id.ivBack).setOnClickListener(view1 -> mMainActivity.getSupportFragmentManager().popBackStack());
        view.findViewById(R.id.tvBack).setOnClickListener(view1 -> mMainActivity.getSupportFragmentManager().popBackStack());
    }
}
