/*
 * Wraps one inflated list_row_estetika_solution row, rooted at a LinearLayout, and keeps
 * references to its button, its image and its two text views. Both inflate overloads inflate the
 * layout detached and hand the root to bind. bind resolves all four children by id before it
 * constructs the object, so each public field is non-null once an instance exists.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowEstetikaSolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMoreDetails;

  @NonNull
  public final ImageView ivEstetikaSolution;

  @NonNull
  public final CustomTextViewRegular tvDescEstetika;

  @NonNull
  public final CustomTextViewBold tvTitleEstetika;

  private ListRowEstetikaSolutionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMoreDetails, @NonNull ImageView ivEstetikaSolution,
      @NonNull CustomTextViewRegular tvDescEstetika, @NonNull CustomTextViewBold tvTitleEstetika) {
    this.rootView = rootView;
    this.btnMoreDetails = btnMoreDetails;
    this.ivEstetikaSolution = ivEstetikaSolution;
    this.tvDescEstetika = tvDescEstetika;
    this.tvTitleEstetika = tvTitleEstetika;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowEstetikaSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent by addView after inflation. The
   * inflater itself is always told not to attach, so it returns the row root that bind requires.
   */
  @NonNull
  public static ListRowEstetikaSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_estetika_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowEstetikaSolutionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, image, description, title. The first one that returns null
    // breaks out with id still set to that view's id, and later views are not checked.
    missingId: {
      id = R.id.btnMoreDetails;
      Button btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.ivEstetikaSolution;
      ImageView ivEstetikaSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivEstetikaSolution == null) {
        break missingId;
      }

      id = R.id.tvDescEstetika;
      CustomTextViewRegular tvDescEstetika = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEstetika == null) {
        break missingId;
      }

      id = R.id.tvTitleEstetika;
      CustomTextViewBold tvTitleEstetika = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEstetika == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new ListRowEstetikaSolutionBinding((LinearLayout) rootView, btnMoreDetails,
          ivEstetikaSolution, tvDescEstetika, tvTitleEstetika);
    }
    // Reached only through a break, and the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
