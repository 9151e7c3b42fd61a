/*
 * Gives typed access to the views of the fragment_image_branch layout: eleven required child views
 * under a LinearLayout root. The inflate methods inflate that layout and pass it to bind, and bind
 * checks each view in turn. bind throws, naming the first absent id, unless every view is present.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

/**
 * Nothing changes once built: all fields are final, and only bind constructs an instance, after
 * every lookup has succeeded.
 */
public final class FragmentImageBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divMap;

  @NonNull
  public final LinearLayout divWA;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  /**
   * Stored without an adapter or layout manager; until the caller supplies both, this RecyclerView
   * shows nothing.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final CustomTextViewRegular tvAddress;

  @NonNull
  public final CustomTextViewBold tvFax;

  @NonNull
  public final CustomTextViewBold tvMaps;

  @NonNull
  public final CustomTextViewBold tvPhone;

  @NonNull
  public final CustomTextViewBold tvWA;

  /**
   * Private, so every argument has already passed bind's null checks; the order matches the
   * lookups there.
   */
  private FragmentImageBranchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divMap,
      @NonNull LinearLayout divWA, @NonNull ImageView ivActive, @NonNull ImageView ivBack,
      @NonNull ImageView ivNext, @NonNull RecyclerView rvImages,
      @NonNull CustomTextViewRegular tvAddress, @NonNull CustomTextViewBold tvFax,
      @NonNull CustomTextViewBold tvMaps, @NonNull CustomTextViewBold tvPhone,
      @NonNull CustomTextViewBold tvWA) {
    this.rootView = rootView;
    this.divMap = divMap;
    this.divWA = divWA;
    this.ivActive = ivActive;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.rvImages = rvImages;
    this.tvAddress = tvAddress;
    this.tvFax = tvFax;
    this.tvMaps = tvMaps;
    this.tvPhone = tvPhone;
    this.tvWA = tvWA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, while a non-null parent still gives it
    // suitable layout params.
    View root = inflater.inflate(R.layout.fragment_image_branch, parent, false);
    if (attachToParent) {
      // parent is dereferenced here when attachToParent is true, so it must be supplied then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBranchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries out the id that failed. The block
    // is only left by a break, because success returns from inside it.
    missingId: {
      id = R.id.divMap;
      LinearLayout divMap = ViewBindings.findChildViewById(rootView, id);
      if (divMap == null) {
        break missingId;
      }

      id = R.id.divWA;
      LinearLayout divWA = ViewBindings.findChildViewById(rootView, id);
      if (divWA == null) {
        break missingId;
      }

      id = R.id.ivActive;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextViewRegular tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFax;
      CustomTextViewBold tvFax = ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tvMaps;
      CustomTextViewBold tvMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvMaps == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      CustomTextViewBold tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWA;
      CustomTextViewBold tvWA = ViewBindings.findChildViewById(rootView, id);
      if (tvWA == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here despite all children being found.
      return new FragmentImageBranchBinding((LinearLayout) rootView, divMap, divWA, ivActive, ivBack,
          ivNext, rvImages, tvAddress, tvFax, tvMaps, tvPhone, tvWA);
    }
    // Only reached after a break, where getResourceName turns the id into its full resource name.
    // For example, a layout missing only tvPhone is reported as missing tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
