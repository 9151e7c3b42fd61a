/*
 * Shows a fixed about text from a string resource in portrait, with back controls that pop the
 * host activity's fragment back stack.
 */
package com.soldatix.affandi.application;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldatix.affandi.R;
import com.soldatix.affandi.databinding.FragmentAboutV2Binding;

/**
 * Static "about" screen: the clinic's description from a string resource.
 */
public class AboutV2Fragment extends Fragment {
    private MainV2Activity mMainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainV2Activity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Portrait is requested again on each view creation, not just once per fragment.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FragmentAboutV2Binding binding = FragmentAboutV2Binding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        binding.tvBack.setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        binding.tvAbout.setText(R.string.about_content);
        // The layout's post list is hidden so only the about text shows.
        binding.rvPost.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
