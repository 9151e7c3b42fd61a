/*
 * Wraps the fragment_contact_us_v2 layout as a RelativeLayout root plus ten views exposed as final
 * fields, including four CustomEditTextRegular inputs and a FrameLayout overlay. The inflate
 * overloads create the tree and pass it to bind, which must find every view by ID before the
 * private constructor stores them. Reading the inputs or toggling the overlay is left to the
 * caller through these fields.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentContactUsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnKirim;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final CustomEditTextRegular etEmail;

  @NonNull
  public final CustomEditTextRegular etNama;

  @NonNull
  public final CustomEditTextRegular etPesan;

  @NonNull
  public final CustomEditTextRegular etSubjek;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewBold tvBack;

  /**
   * Private; the only route to an instance is bind, so all ten references are non-null.
   */
  private FragmentContactUsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnKirim, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull FrameLayout divLoadingOverlay,
      @NonNull CustomEditTextRegular etEmail, @NonNull CustomEditTextRegular etNama,
      @NonNull CustomEditTextRegular etPesan, @NonNull CustomEditTextRegular etSubjek,
      @NonNull ImageView ivBack, @NonNull CustomTextViewBold tvBack) {
    this.rootView = rootView;
    this.divBtnKirim = divBtnKirim;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.etEmail = etEmail;
    this.etNama = etNama;
    this.etPesan = etPesan;
    this.etSubjek = etSubjek;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the method returns the inflated root itself; the parent,
    // if any, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_contact_us_v2, parent, false);
    // Manual attach after inflation; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout holding each of the ten IDs with a matching view
   * class; whichever requirement fails first decides the exception.
   */
  @NonNull
  public static FragmentContactUsV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the last ID tried, so the code after this labeled block can report it without
    // tracking which lookup failed.
    missingId: {
      id = R.id.divBtnKirim;
      LinearLayout divBtnKirim = ViewBindings.findChildViewById(rootView, id);
      if (divBtnKirim == null) {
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

      id = R.id.etEmail;
      // The result is assigned to CustomEditTextRegular; a view of another class under the etEmail
      // ID raises ClassCastException here, not the missing-view error.
      CustomEditTextRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNama;
      CustomEditTextRegular etNama = ViewBindings.findChildViewById(rootView, id);
      if (etNama == null) {
        break missingId;
      }

      id = R.id.etPesan;
      CustomEditTextRegular etPesan = ViewBindings.findChildViewById(rootView, id);
      if (etPesan == null) {
        break missingId;
      }

      id = R.id.etSubjek;
      CustomEditTextRegular etSubjek = ViewBindings.findChildViewById(rootView, id);
      if (etSubjek == null) {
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

      // The cast to RelativeLayout runs only after all lookups succeed, so a wrong root type
      // surfaces only once every child has been found.
      return new FragmentContactUsV2Binding((RelativeLayout) rootView, divBtnKirim, divFilter,
          divHeader, divLoadingOverlay, etEmail, etNama, etPesan, etSubjek, ivBack, tvBack);
    }
    // For a missing etPesan the message ends with the full name ending in :id/etPesan, as returned
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
