/*
 * Wraps one inflated fragment_branches_v2 layout in typed references to ten of its views. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up every required ID
 * in a fixed order, and only when all are found does it call the private constructor. The first ID
 * it cannot find ends the process with a NullPointerException naming that ID. A built instance
 * keeps the root and the views in final fields and never reassigns them.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

/**
 * A view binding class for the layout file {@code fragment_branches_v2.xml}.
 */
public final class FragmentBranchesV2Binding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which already returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout divContainer;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivKanan;

  @NonNull
  public final ImageView ivKiri;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextViewBold tvBack;

  /**
   * Called only from bind, so each instance holds views found under one root; the constructor
   * performs no checks of its own.
   */
  private FragmentBranchesV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout divContainer, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull FrameLayout divLoadingOverlay,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView ivBack,
      @NonNull ImageView ivKanan, @NonNull ImageView ivKiri, @NonNull TabLayout tabLayout,
      @NonNull CustomTextViewBold tvBack) {
    this.rootView = rootView;
    this.divContainer = divContainer;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.horizontalScroll = horizontalScroll;
    this.ivBack = ivBack;
    this.ivKanan = ivKanan;
    this.ivKiri = ivKiri;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's own root layout attributes have no parent to
   * be resolved against, and the view stays detached.
   */
  @NonNull
  public static FragmentBranchesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout attributes are resolved against it; false keeps the
    // return value the inflated root rather than the parent, and attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.fragment_branches_v2, parent, false);
    // When attachToParent is true, parent must be non-null; addView runs before bind, so if bind
    // throws, the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchesV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.divContainer;
      // The result type comes from the assignment, so a view with this ID but of another class
      // fails with a ClassCastException here instead of breaking out.
      FrameLayout divContainer = ViewBindings.findChildViewById(rootView, id);
      if (divContainer == null) {
        break missingId;
      }

      id = R.id.divFilter;
      LinearLayout divFilter = ViewBindings.findChildViewById(rootView, id);
      if (divFilter == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivKanan;
      ImageView ivKanan = ViewBindings.findChildViewById(rootView, id);
      if (ivKanan == null) {
        break missingId;
      }

      id = R.id.ivKiri;
      ImageView ivKiri = ViewBindings.findChildViewById(rootView, id);
      if (ivKiri == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must be a RelativeLayout or this cast
      // throws.
      return new FragmentBranchesV2Binding((RelativeLayout) rootView, divContainer, divFilter,
          divHeader, divLoadingOverlay, horizontalScroll, ivBack, ivKanan, ivKiri, tabLayout,
          tvBack);
    }
    // Example: if divContainer is found but divFilter is not, id still holds R.id.divFilter, so
    // the message names divFilter and the eight later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
