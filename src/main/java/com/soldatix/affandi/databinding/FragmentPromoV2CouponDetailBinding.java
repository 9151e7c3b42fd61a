/*
 * Gives typed, non-null access to the twelve child views of the fragment_promo_v2_coupon_detail
 * layout and to its RelativeLayout root. inflate builds that layout and, when asked, attaches it
 * to a parent before calling bind. bind finds the views one by one in field order and calls the
 * private constructor only when none is missing. Otherwise it throws with the resource name of the
 * first absent view, so no partly filled instance is ever returned.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentPromoV2CouponDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divInfoDetil;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewBold tvBack;

  /**
   * This is the only field typed as CustomTextViewLight, so the view under this id must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextViewLight tvCategory;

  @NonNull
  public final CustomTextViewRegular tvDescription;

  @NonNull
  public final CustomTextViewRegular tvMinTransaction;

  @NonNull
  public final CustomTextViewBold tvName;

  @NonNull
  public final CustomTextViewBold tvPeriodeEnd;

  @NonNull
  public final CustomTextViewBold tvPeriodeStart;

  @NonNull
  public final CustomTextViewRegular tvTnC;

  private FragmentPromoV2CouponDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divFilter, @NonNull CardView divHeader,
      @NonNull LinearLayout divInfoDetil, @NonNull ImageView ivBack,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewLight tvCategory,
      @NonNull CustomTextViewRegular tvDescription,
      @NonNull CustomTextViewRegular tvMinTransaction, @NonNull CustomTextViewBold tvName,
      @NonNull CustomTextViewBold tvPeriodeEnd, @NonNull CustomTextViewBold tvPeriodeStart,
      @NonNull CustomTextViewRegular tvTnC) {
    this.rootView = rootView;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divInfoDetil = divInfoDetil;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvMinTransaction = tvMinTransaction;
    this.tvName = tvName;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvTnC = tvTnC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoV2CouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoV2CouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says; the parent is used only to give
    // the root fitting layout params.
    View root = inflater.inflate(R.layout.fragment_promo_v2_coupon_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps one code path ending in bind. A true
      // flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoV2CouponDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the shared failure exit: each check that finds null breaks out,
    // skipping the constructor call, and leaves id holding the id it failed on.
    missingId: {
      id = R.id.divFilter;
      // findChildViewById looks below the root, not at the root itself, and gives null when no
      // view has this id.
      LinearLayout divFilter = ViewBindings.findChildViewById(rootView, id);
      if (divFilter == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divInfoDetil;
      LinearLayout divInfoDetil = ViewBindings.findChildViewById(rootView, id);
      if (divInfoDetil == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      CustomTextViewLight tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextViewRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMinTransaction;
      CustomTextViewRegular tvMinTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTransaction == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextViewBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeriodeEnd;
      CustomTextViewBold tvPeriodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodeStart;
      CustomTextViewBold tvPeriodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeStart == null) {
        break missingId;
      }

      id = R.id.tvTnC;
      CustomTextViewRegular tvTnC = ViewBindings.findChildViewById(rootView, id);
      if (tvTnC == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; the argument order must
      // match the constructor's twelve view parameters.
      return new FragmentPromoV2CouponDetailBinding((RelativeLayout) rootView, divFilter, divHeader,
          divInfoDetil, ivBack, tvBack, tvCategory, tvDescription, tvMinTransaction, tvName,
          tvPeriodeEnd, tvPeriodeStart, tvTnC);
    }
    // Example: if the first eight lookups succeed and tvPeriodeEnd is absent, the ninth check
    // breaks out and getResourceName yields a name ending in :id/tvPeriodeEnd.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
