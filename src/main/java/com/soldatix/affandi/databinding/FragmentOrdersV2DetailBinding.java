/*
 * Binds the fragment_orders_v2_detail layout, whose RelativeLayout root holds twenty-four
 * looked-up children. These are seven containers and images (header card, back icon, loading
 * overlay and four LinearLayouts) and seventeen text views of three custom types. Either inflate
 * overload builds the view tree and hands it to bind, and bind can also wrap a tree built
 * elsewhere. bind finds every child by ID in one fixed order and returns an instance only when all
 * are present, so each public field stays non-null for the binding's life. Each field's declared
 * type must match the class used for that view in the layout.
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

public final class FragmentOrdersV2DetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divContainer;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divKirim;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divProceed;

  @NonNull
  public final ImageView ivBack;

  /**
   * Fields of the Regular, SemiBold and Bold text view types are assigned from the generic lookup
   * in bind. If the layout uses a different class for an ID, the assignment fails with
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final CustomTextViewRegular tvAddress;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvCatatan;

  @NonNull
  public final CustomTextViewRegular tvCoupon;

  @NonNull
  public final CustomTextViewRegular tvDataCity;

  @NonNull
  public final CustomTextViewRegular tvDataProvince;

  @NonNull
  public final CustomTextViewSemiBold tvDiskon;

  @NonNull
  public final CustomTextViewBold tvGrandTotal;

  @NonNull
  public final CustomTextViewBold tvLabelAlamatKirim;

  @NonNull
  public final CustomTextViewBold tvLabelCatatan;

  @NonNull
  public final CustomTextViewBold tvOrderNo;

  @NonNull
  public final CustomTextViewBold tvOrderStatus;

  @NonNull
  public final CustomTextViewRegular tvPostalCode;

  @NonNull
  public final CustomTextViewBold tvProceed;

  @NonNull
  public final CustomTextViewSemiBold tvShippingCost;

  @NonNull
  public final CustomTextViewRegular tvTanggal;

  @NonNull
  public final CustomTextViewSemiBold tvTotal;

  /**
   * Private, so bind is the only way to get an instance. The twenty-five parameters are positional
   * and many share a type, so a swapped argument in bind would still compile but store the wrong
   * view in a field.
   */
  private FragmentOrdersV2DetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divContainer, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull LinearLayout divKirim,
      @NonNull FrameLayout divLoadingOverlay, @NonNull LinearLayout divProceed,
      @NonNull ImageView ivBack, @NonNull CustomTextViewRegular tvAddress,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewRegular tvCatatan,
      @NonNull CustomTextViewRegular tvCoupon, @NonNull CustomTextViewRegular tvDataCity,
      @NonNull CustomTextViewRegular tvDataProvince, @NonNull CustomTextViewSemiBold tvDiskon,
      @NonNull CustomTextViewBold tvGrandTotal, @NonNull CustomTextViewBold tvLabelAlamatKirim,
      @NonNull CustomTextViewBold tvLabelCatatan, @NonNull CustomTextViewBold tvOrderNo,
      @NonNull CustomTextViewBold tvOrderStatus, @NonNull CustomTextViewRegular tvPostalCode,
      @NonNull CustomTextViewBold tvProceed, @NonNull CustomTextViewSemiBold tvShippingCost,
      @NonNull CustomTextViewRegular tvTanggal, @NonNull CustomTextViewSemiBold tvTotal) {
    this.rootView = rootView;
    this.divContainer = divContainer;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divKirim = divKirim;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divProceed = divProceed;
    this.ivBack = ivBack;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvCatatan = tvCatatan;
    this.tvCoupon = tvCoupon;
    this.tvDataCity = tvDataCity;
    this.tvDataProvince = tvDataProvince;
    this.tvDiskon = tvDiskon;
    this.tvGrandTotal = tvGrandTotal;
    this.tvLabelAlamatKirim = tvLabelAlamatKirim;
    this.tvLabelCatatan = tvLabelCatatan;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPostalCode = tvPostalCode;
    this.tvProceed = tvProceed;
    this.tvShippingCost = tvShippingCost;
    this.tvTanggal = tvTanggal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersV2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no layout parameters from a
    // parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersV2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so attaching happens only through addView below
    // while a present parent still supplies layout parameters. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_orders_v2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersV2DetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-four lookups follow, each setting id before it searches. The first missing view
    // breaks out with id naming it: a layout lacking both divKirim and tvTotal reports only
    // divKirim.
    missingId: {
      id = R.id.divContainer;
      // findChildViewById searches below the root's children, so each view may sit at any depth
      // but cannot be rootView itself.
      LinearLayout divContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.divKirim;
      LinearLayout divKirim = ViewBindings.findChildViewById(rootView, id);
      if (divKirim == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.divProceed;
      LinearLayout divProceed = ViewBindings.findChildViewById(rootView, id);
      if (divProceed == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvCatatan;
      CustomTextViewRegular tvCatatan = ViewBindings.findChildViewById(rootView, id);
      if (tvCatatan == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      CustomTextViewRegular tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDataCity;
      CustomTextViewRegular tvDataCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCity == null) {
        break missingId;
      }

      id = R.id.tvDataProvince;
      CustomTextViewRegular tvDataProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvDataProvince == null) {
        break missingId;
      }

      id = R.id.tvDiskon;
      CustomTextViewSemiBold tvDiskon = ViewBindings.findChildViewById(rootView, id);
      if (tvDiskon == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      CustomTextViewBold tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvLabelAlamatKirim;
      CustomTextViewBold tvLabelAlamatKirim = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAlamatKirim == null) {
        break missingId;
      }

      id = R.id.tvLabelCatatan;
      CustomTextViewBold tvLabelCatatan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCatatan == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      CustomTextViewBold tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      CustomTextViewBold tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPostalCode;
      CustomTextViewRegular tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      CustomTextViewBold tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvShippingCost;
      CustomTextViewSemiBold tvShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tvTanggal;
      CustomTextViewRegular tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      // This is the last lookup. Passing it is the only way to reach the return, since any earlier
      // null leaves the block early.
      id = R.id.tvTotal;
      CustomTextViewSemiBold tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Wrapping any other root through
      // bind fails here with ClassCastException after all lookups have succeeded.
      return new FragmentOrdersV2DetailBinding((RelativeLayout) rootView, divContainer, divFilter,
          divHeader, divKirim, divLoadingOverlay, divProceed, ivBack, tvAddress, tvBack, tvCatatan,
          tvCoupon, tvDataCity, tvDataProvince, tvDiskon, tvGrandTotal, tvLabelAlamatKirim,
          tvLabelCatatan, tvOrderNo, tvOrderStatus, tvPostalCode, tvProceed, tvShippingCost,
          tvTanggal, tvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
