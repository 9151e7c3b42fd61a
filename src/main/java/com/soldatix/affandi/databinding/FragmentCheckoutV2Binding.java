/*
 * Gives typed access to twenty-one views of the fragment_checkout_v2 layout and its RelativeLayout
 * root. Creation goes one way: inflate turns the layout resource into a tree, may attach it to a
 * parent, and then calls bind. bind fetches each view by ID under the root and keeps the ID being
 * tried in one variable. It builds the instance only when every lookup has returned a view. The
 * fields are final and public, and the root is private, so the set of views is fixed for the life
 * of an instance.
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

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

/**
 * A view binding class for the layout file {@code fragment_checkout_v2.xml}.
 */
public final class FragmentCheckoutV2Binding implements ViewBinding {
  /**
   * Returned by getRoot, which is the view a caller places on screen or attaches to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named container and matched to R.id.container in bind; unlike most fields here, it carries no
   * div, iv, tv or label prefix.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout divBtnBayar;

  @NonNull
  public final LinearLayout divCartSummary;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divPromo;

  @NonNull
  public final LinearLayout divRincianProduk;

  @NonNull
  public final View divSeparator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPromoCaption;

  @NonNull
  public final CustomTextViewBold labelTop;

  /**
   * Typed CustomTextViewRegular in this layout, so code using it must not expect the bold text
   * class.
   */
  @NonNull
  public final CustomTextViewRegular labelTotalHarga;

  @NonNull
  public final TabLayout tabPengiriman;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvDiskonPromo;

  @NonNull
  public final CustomTextViewRegular tvOngkosKirim;

  @NonNull
  public final CustomTextViewRegular tvPromoCaption;

  @NonNull
  public final CustomTextViewRegular tvPromoTitle;

  @NonNull
  public final CustomTextViewRegular tvSubtotal;

  /**
   * tvTotalHarga01 and tvTotalHarga02 are distinct views with separate IDs; bind requires both,
   * and a layout with only one of them fails to bind.
   */
  @NonNull
  public final CustomTextViewBold tvTotalHarga01;

  @NonNull
  public final CustomTextViewBold tvTotalHarga02;

  /**
   * Takes the root first, then the twenty-one views in the same order bind looks them up; only
   * bind calls it.
   */
  private FragmentCheckoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout divBtnBayar,
      @NonNull LinearLayout divCartSummary, @NonNull CardView divHeader,
      @NonNull FrameLayout divLoadingOverlay, @NonNull LinearLayout divPromo,
      @NonNull LinearLayout divRincianProduk, @NonNull View divSeparator, @NonNull ImageView ivBack,
      @NonNull ImageView ivPromoCaption, @NonNull CustomTextViewBold labelTop,
      @NonNull CustomTextViewRegular labelTotalHarga, @NonNull TabLayout tabPengiriman,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewRegular tvDiskonPromo,
      @NonNull CustomTextViewRegular tvOngkosKirim, @NonNull CustomTextViewRegular tvPromoCaption,
      @NonNull CustomTextViewRegular tvPromoTitle, @NonNull CustomTextViewRegular tvSubtotal,
      @NonNull CustomTextViewBold tvTotalHarga01, @NonNull CustomTextViewBold tvTotalHarga02) {
    this.rootView = rootView;
    this.container = container;
    this.divBtnBayar = divBtnBayar;
    this.divCartSummary = divCartSummary;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divPromo = divPromo;
    this.divRincianProduk = divRincianProduk;
    this.divSeparator = divSeparator;
    this.ivBack = ivBack;
    this.ivPromoCaption = ivPromoCaption;
    this.labelTop = labelTop;
    this.labelTotalHarga = labelTotalHarga;
    this.tabPengiriman = tabPengiriman;
    this.tvBack = tvBack;
    this.tvDiskonPromo = tvDiskonPromo;
    this.tvOngkosKirim = tvOngkosKirim;
    this.tvPromoCaption = tvPromoCaption;
    this.tvPromoTitle = tvPromoTitle;
    this.tvSubtotal = tvSubtotal;
    this.tvTotalHarga01 = tvTotalHarga01;
    this.tvTotalHarga02 = tvTotalHarga02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root keeps no parent-derived layout parameters until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static FragmentCheckoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this call returns the inflated root itself; the
    // parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_checkout_v2, parent, false);
    // A true attachToParent with a null parent fails at addView. Because adding happens before
    // bind, a later binding error leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every ID below to be present and the root to be a RelativeLayout. A missing ID raises
   * a NullPointerException; a root of the wrong class raises a ClassCastException at the cast.
   */
  @NonNull
  public static FragmentCheckoutV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.container;
      // The lookup's generic result takes the type of this variable, so a view with the right ID
      // but another class throws ClassCastException instead of reaching the null check.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divBtnBayar;
      LinearLayout divBtnBayar = ViewBindings.findChildViewById(rootView, id);
      if (divBtnBayar == null) {
        break missingId;
      }

      id = R.id.divCartSummary;
      LinearLayout divCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (divCartSummary == null) {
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

      id = R.id.divPromo;
      LinearLayout divPromo = ViewBindings.findChildViewById(rootView, id);
      if (divPromo == null) {
        break missingId;
      }

      id = R.id.divRincianProduk;
      LinearLayout divRincianProduk = ViewBindings.findChildViewById(rootView, id);
      if (divRincianProduk == null) {
        break missingId;
      }

      id = R.id.divSeparator;
      // Declared as plain View, so this lookup succeeds for any view class the layout gives
      // divSeparator.
      View divSeparator = ViewBindings.findChildViewById(rootView, id);
      if (divSeparator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPromoCaption;
      ImageView ivPromoCaption = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCaption == null) {
        break missingId;
      }

      id = R.id.labelTop;
      CustomTextViewBold labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.labelTotalHarga;
      CustomTextViewRegular labelTotalHarga = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalHarga == null) {
        break missingId;
      }

      id = R.id.tabPengiriman;
      // Example: if tabPengiriman, the thirteenth lookup, is missing, the twelve earlier views are
      // found and then discarded. id holds R.id.tabPengiriman when the block is left, and the
      // eight later IDs are never searched.
      TabLayout tabPengiriman = ViewBindings.findChildViewById(rootView, id);
      if (tabPengiriman == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDiskonPromo;
      CustomTextViewRegular tvDiskonPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiskonPromo == null) {
        break missingId;
      }

      id = R.id.tvOngkosKirim;
      CustomTextViewRegular tvOngkosKirim = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkosKirim == null) {
        break missingId;
      }

      id = R.id.tvPromoCaption;
      CustomTextViewRegular tvPromoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCaption == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      CustomTextViewRegular tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      CustomTextViewRegular tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotalHarga01;
      CustomTextViewBold tvTotalHarga01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHarga01 == null) {
        break missingId;
      }

      id = R.id.tvTotalHarga02;
      CustomTextViewBold tvTotalHarga02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHarga02 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swap would still compile but bind the wrong views.
      return new FragmentCheckoutV2Binding((RelativeLayout) rootView, container, divBtnBayar,
          divCartSummary, divHeader, divLoadingOverlay, divPromo, divRincianProduk, divSeparator,
          ivBack, ivPromoCaption, labelTop, labelTotalHarga, tabPengiriman, tvBack, tvDiskonPromo,
          tvOngkosKirim, tvPromoCaption, tvPromoTitle, tvSubtotal, tvTotalHarga01, tvTotalHarga02);
    }
    // getResourceName maps the integer in id to its full resource name, so the message shows a
    // name such as one ending in id/tabPengiriman rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so no caller can hold a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
