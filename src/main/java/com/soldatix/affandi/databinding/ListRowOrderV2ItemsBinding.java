/*
 * Binds list_row_order_v2_items, a LinearLayout row with one image view and four text views, to
 * typed fields. inflate builds the tree and passes it to bind. bind finds the five required
 * children by id and throws a NullPointerException naming the first one missing, so a returned
 * instance never holds a null field.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowOrderV2ItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CustomTextViewRegular tvDosis;

  @NonNull
  public final CustomTextViewBold tvHarga;

  @NonNull
  public final CustomTextViewBold tvNama;

  @NonNull
  public final CustomTextViewRegular tvQtyXPrice;

  private ListRowOrderV2ItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull CustomTextViewRegular tvDosis, @NonNull CustomTextViewBold tvHarga,
      @NonNull CustomTextViewBold tvNama, @NonNull CustomTextViewRegular tvQtyXPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDosis = tvDosis;
    this.tvHarga = tvHarga;
    this.tvNama = tvNama;
    this.tvQtyXPrice = tvQtyXPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowOrderV2ItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowOrderV2ItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that container
    // type. The manual add needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_order_v2_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowOrderV2ItemsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one. If both tvNama and
    // tvQtyXPrice were missing, only tvNama would be reported, because it is looked up first.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvDosis;
      CustomTextViewRegular tvDosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis == null) {
        break missingId;
      }

      id = R.id.tvHarga;
      CustomTextViewBold tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tvNama;
      CustomTextViewBold tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvQtyXPrice;
      CustomTextViewRegular tvQtyXPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyXPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all five
      // children were found.
      return new ListRowOrderV2ItemsBinding((LinearLayout) rootView, ivImg, tvDosis, tvHarga,
          tvNama, tvQtyXPrice);
    }
    // The resource name turns the numeric id into a readable package:type/entry string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
