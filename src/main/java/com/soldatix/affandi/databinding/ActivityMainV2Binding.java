/*
 * Binds the second main-screen layout to typed fields: a RelativeLayout root with an app bar, a
 * content frame, a loading overlay with its text, and an included toolbar. inflate builds the tree
 * from the layout resource and calls bind. bind checks each id in turn, wraps the toolbar in its
 * own binding, and throws with the resource name of the first missing id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewItalic;

public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds a nested binding rather than a view: bind finds the included toolbar's root by id and
   * passes it to ToolbarV2Binding.bind, so the toolbar's inner views are reached through this
   * field.
   */
  @NonNull
  public final ToolbarV2Binding toolbar;

  @NonNull
  public final CustomTextViewBold tvFunc;

  @NonNull
  public final CustomTextViewItalic tvLoading;

  private ActivityMainV2Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout divLoadingOverlay, @NonNull FrameLayout frameContainer,
      @NonNull ToolbarV2Binding toolbar, @NonNull CustomTextViewBold tvFunc,
      @NonNull CustomTextViewItalic tvLoading) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divLoadingOverlay = divLoadingOverlay;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.tvFunc = tvFunc;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout named activity_main_v2_; attachment follows the same rule as the other
    // inflate methods, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_v2_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarV2Binding.bind leaves this method at this point, before tvFunc
      // and tvLoading are looked up.
      ToolbarV2Binding binding_toolbar = ToolbarV2Binding.bind(toolbar);

      id = R.id.tvFunc;
      CustomTextViewBold tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      CustomTextViewItalic tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // fails with a ClassCastException only when every id was found.
      return new ActivityMainV2Binding((RelativeLayout) rootView, appbar, divLoadingOverlay,
          frameContainer, binding_toolbar, tvFunc, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
