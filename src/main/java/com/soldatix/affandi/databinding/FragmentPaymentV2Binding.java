/*
 * Holds typed references to the views of the fragment_payment_v2 layout so callers can reach each
 * view without looking it up by id themselves. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind finds each required child by id in a fixed order
 * and only builds the holder when every lookup succeeds. Otherwise it throws, naming the first id
 * it could not find. All fields are final and set once in the private constructor, so one binding
 * stays tied to one view tree.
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
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

/**
 * Instances come only from bind, so every public field is non-null and refers to a view found
 * under rootView.
 */
public final class FragmentPaymentV2Binding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to RelativeLayout; getRoot hands back this same instance
   * on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnBayar;

  @NonNull
  public final LinearLayout divCartSummary;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divPaymentCC;

  @NonNull
  public final LinearLayout divPaymentDoku;

  @NonNull
  public final LinearLayout divPaymentMandiriClickPay;

  @NonNull
  public final LinearLayout divPaymentVAMinimarket;

  @NonNull
  public final LinearLayout divRefresh;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View divSeparator;

  @NonNull
  public final LinearLayout divTestingTada;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewBold labelTotalHarga;

  @NonNull
  public final CustomTextViewRegular tvAddress;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewSemiBold tvDiscount;

  @NonNull
  public final CustomTextViewBold tvGrandTotal;

  @NonNull
  public final CustomTextViewBold tvMetodePengiriman;

  @NonNull
  public final CustomTextViewRegular tvNote;

  @NonNull
  public final CustomTextViewSemiBold tvShippingCost;

  @NonNull
  public final CustomTextViewSemiBold tvTotal;

  /**
   * Stores its arguments as given without checking them; bind has already rejected nulls before
   * calling it.
   */
  private FragmentPaymentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnBayar, @NonNull LinearLayout divCartSummary,
      @NonNull CardView divHeader, @NonNull FrameLayout divLoadingOverlay,
      @NonNull LinearLayout divPaymentCC, @NonNull LinearLayout divPaymentDoku,
      @NonNull LinearLayout divPaymentMandiriClickPay,
      @NonNull LinearLayout divPaymentVAMinimarket, @NonNull LinearLayout divRefresh,
      @NonNull View divSeparator, @NonNull LinearLayout divTestingTada, @NonNull ImageView ivBack,
      @NonNull CustomTextViewBold labelTotalHarga, @NonNull CustomTextViewRegular tvAddress,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewSemiBold tvDiscount,
      @NonNull CustomTextViewBold tvGrandTotal, @NonNull CustomTextViewBold tvMetodePengiriman,
      @NonNull CustomTextViewRegular tvNote, @NonNull CustomTextViewSemiBold tvShippingCost,
      @NonNull CustomTextViewSemiBold tvTotal) {
    this.rootView = rootView;
    this.divBtnBayar = divBtnBayar;
    this.divCartSummary = divCartSummary;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divPaymentCC = divPaymentCC;
    this.divPaymentDoku = divPaymentDoku;
    this.divPaymentMandiriClickPay = divPaymentMandiriClickPay;
    this.divPaymentVAMinimarket = divPaymentVAMinimarket;
    this.divRefresh = divRefresh;
    this.divSeparator = divSeparator;
    this.divTestingTada = divTestingTada;
    this.ivBack = ivBack;
    this.labelTotalHarga = labelTotalHarga;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvDiscount = tvDiscount;
    this.tvGrandTotal = tvGrandTotal;
    this.tvMetodePengiriman = tvMetodePengiriman;
    this.tvNote = tvNote;
    this.tvShippingCost = tvShippingCost;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout's own root, not the parent.
    // Attaching is done by hand below, and a null parent combined with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, so the lookups below search the
    // same subtree in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // Every break sits right after id is assigned, so on exit id names the view that was just not
    // found. If a layout lacked both tvNote and tvTotal, only tvNote would be reported, because it
    // is looked up first.
    missingId: {
      id = R.id.divBtnBayar;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException here rather than breaking out.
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

      id = R.id.divPaymentCC;
      LinearLayout divPaymentCC = ViewBindings.findChildViewById(rootView, id);
      if (divPaymentCC == null) {
        break missingId;
      }

      id = R.id.divPaymentDoku;
      LinearLayout divPaymentDoku = ViewBindings.findChildViewById(rootView, id);
      if (divPaymentDoku == null) {
        break missingId;
      }

      id = R.id.divPaymentMandiriClickPay;
      LinearLayout divPaymentMandiriClickPay = ViewBindings.findChildViewById(rootView, id);
      if (divPaymentMandiriClickPay == null) {
        break missingId;
      }

      id = R.id.divPaymentVAMinimarket;
      LinearLayout divPaymentVAMinimarket = ViewBindings.findChildViewById(rootView, id);
      if (divPaymentVAMinimarket == null) {
        break missingId;
      }

      id = R.id.divRefresh;
      LinearLayout divRefresh = ViewBindings.findChildViewById(rootView, id);
      if (divRefresh == null) {
        break missingId;
      }

      id = R.id.divSeparator;
      // Any view class is accepted for this id because the variable is only typed as View.
      View divSeparator = ViewBindings.findChildViewById(rootView, id);
      if (divSeparator == null) {
        break missingId;
      }

      id = R.id.divTestingTada;
      LinearLayout divTestingTada = ViewBindings.findChildViewById(rootView, id);
      if (divTestingTada == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelTotalHarga;
      CustomTextViewBold labelTotalHarga = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalHarga == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextViewRegular tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      CustomTextViewSemiBold tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      CustomTextViewBold tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvMetodePengiriman;
      CustomTextViewBold tvMetodePengiriman = ViewBindings.findChildViewById(rootView, id);
      if (tvMetodePengiriman == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextViewRegular tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvShippingCost;
      CustomTextViewSemiBold tvShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCost == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all twenty-one children were found.
      id = R.id.tvTotal;
      CustomTextViewSemiBold tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root itself is cast only at this point, after all lookups. A layout whose root is not
      // a RelativeLayout therefore fails with ClassCastException instead of the missing-view
      // error.
      return new FragmentPaymentV2Binding((RelativeLayout) rootView, divBtnBayar, divCartSummary,
          divHeader, divLoadingOverlay, divPaymentCC, divPaymentDoku, divPaymentMandiriClickPay,
          divPaymentVAMinimarket, divRefresh, divSeparator, divTestingTada, ivBack, labelTotalHarga,
          tvAddress, tvBack, tvDiscount, tvGrandTotal, tvMetodePengiriman, tvNote, tvShippingCost,
          tvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that does not match this class fail while
    // binding, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
