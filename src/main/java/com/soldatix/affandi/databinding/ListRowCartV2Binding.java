/*
 * Holds the views of the list_row_cart_v2 layout as typed fields, so a row can reach its eleven
 * children without repeated lookups. Both inflate overloads load the layout and hand its root to
 * bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * when all of them are present. The first absent child ends the search with a NullPointerException
 * naming that id, and the layout root must be a RelativeLayout.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowCartV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProduk;

  @NonNull
  public final LinearLayout divDelete;

  @NonNull
  public final LinearLayout divQty;

  @NonNull
  public final ImageView ivProduk;

  @NonNull
  public final ImageView ivProdukMin;

  @NonNull
  public final ImageView ivProdukPlus;

  @NonNull
  public final ProgressBar pbChangeValue;

  @NonNull
  public final CustomTextViewRegular tvProdukDosis;

  @NonNull
  public final CustomTextViewBold tvProdukName;

  @NonNull
  public final CustomTextViewRegular tvProdukQty;

  @NonNull
  public final CustomTextViewBold tvProdukTotal;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ListRowCartV2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cvProduk,
      @NonNull LinearLayout divDelete, @NonNull LinearLayout divQty, @NonNull ImageView ivProduk,
      @NonNull ImageView ivProdukMin, @NonNull ImageView ivProdukPlus,
      @NonNull ProgressBar pbChangeValue, @NonNull CustomTextViewRegular tvProdukDosis,
      @NonNull CustomTextViewBold tvProdukName, @NonNull CustomTextViewRegular tvProdukQty,
      @NonNull CustomTextViewBold tvProdukTotal) {
    this.rootView = rootView;
    this.cvProduk = cvProduk;
    this.divDelete = divDelete;
    this.divQty = divQty;
    this.ivProduk = ivProduk;
    this.ivProdukMin = ivProdukMin;
    this.ivProdukPlus = ivProdukPlus;
    this.pbChangeValue = pbChangeValue;
    this.tvProdukDosis = tvProdukDosis;
    this.tvProdukName = tvProdukName;
    this.tvProdukQty = tvProdukQty;
    this.tvProdukTotal = tvProdukTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, so layout_ attributes on the
    // root element are dropped unless the caller supplies params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, which bind
    // needs. The parent still decides the type of the root's layout params, and attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.list_row_cart_v2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowCartV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a null result can break out of this block with id
    // still naming the missing view. Lookups stop at the first gap: with divQty and tvProdukTotal
    // both absent, only divQty is reported.
    missingId: {
      id = R.id.cvProduk;
      // A view found under this id that is not a CardView fails the assignment with
      // ClassCastException instead of being reported as missing.
      CardView cvProduk = ViewBindings.findChildViewById(rootView, id);
      if (cvProduk == null) {
        break missingId;
      }

      id = R.id.divDelete;
      LinearLayout divDelete = ViewBindings.findChildViewById(rootView, id);
      if (divDelete == null) {
        break missingId;
      }

      id = R.id.divQty;
      LinearLayout divQty = ViewBindings.findChildViewById(rootView, id);
      if (divQty == null) {
        break missingId;
      }

      id = R.id.ivProduk;
      ImageView ivProduk = ViewBindings.findChildViewById(rootView, id);
      if (ivProduk == null) {
        break missingId;
      }

      id = R.id.ivProdukMin;
      ImageView ivProdukMin = ViewBindings.findChildViewById(rootView, id);
      if (ivProdukMin == null) {
        break missingId;
      }

      id = R.id.ivProdukPlus;
      ImageView ivProdukPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivProdukPlus == null) {
        break missingId;
      }

      id = R.id.pbChangeValue;
      ProgressBar pbChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (pbChangeValue == null) {
        break missingId;
      }

      id = R.id.tvProdukDosis;
      CustomTextViewRegular tvProdukDosis = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukDosis == null) {
        break missingId;
      }

      id = R.id.tvProdukName;
      CustomTextViewBold tvProdukName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukName == null) {
        break missingId;
      }

      id = R.id.tvProdukQty;
      CustomTextViewRegular tvProdukQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukQty == null) {
        break missingId;
      }

      id = R.id.tvProdukTotal;
      CustomTextViewBold tvProdukTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ListRowCartV2Binding((RelativeLayout) rootView, cvProduk, divDelete, divQty,
          ivProduk, ivProdukMin, ivProdukPlus, pbChangeValue, tvProdukDosis, tvProdukName,
          tvProdukQty, tvProdukTotal);
    }
    // Reached only through a break. For a missing tvProdukQty, getResourceName returns the
    // package-qualified name ending in :id/tvProdukQty, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
