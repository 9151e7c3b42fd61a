/*
 * Binds the grid_row_product layout, a FrameLayout root with three required children found by id.
 * The inflate methods inflate without attaching, optionally add the root to the parent, and then
 * call bind. bind checks divNotice, ivProdImg and tvProdName in that order and throws on the first
 * one that is absent.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.SquareImageView;

public final class GridRowProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout divNotice;

  @NonNull
  public final FrameLayout divProduct;

  @NonNull
  public final SquareImageView ivProdImg;

  @NonNull
  public final CustomTextViewRegular tvProdName;

  private GridRowProductBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout divNotice,
      @NonNull FrameLayout divProduct, @NonNull SquareImageView ivProdImg,
      @NonNull CustomTextViewRegular tvProdName) {
    this.rootView = rootView;
    this.divNotice = divNotice;
    this.divProduct = divProduct;
    this.ivProdImg = ivProdImg;
    this.tvProdName = tvProdName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_row_product, parent, false);
    // This step needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRowProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divNotice;
      LinearLayout divNotice = ViewBindings.findChildViewById(rootView, id);
      if (divNotice == null) {
        break missingId;
      }

      // divProduct needs no lookup because it is the root view itself. divProduct and getRoot()
      // therefore refer to the same FrameLayout object, and a change made through one shows
      // through the other. No null check is needed since rootView is non-null.
      FrameLayout divProduct = (FrameLayout) rootView;

      id = R.id.ivProdImg;
      SquareImageView ivProdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProdImg == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      CustomTextViewRegular tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      return new GridRowProductBinding((FrameLayout) rootView, divNotice, divProduct, ivProdImg,
          tvProdName);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    // getResourceName turns that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
