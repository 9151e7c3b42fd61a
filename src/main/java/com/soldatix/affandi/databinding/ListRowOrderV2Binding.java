/*
 * Binds the views of the list_row_order_v2_ layout, a CardView row, to typed fields. The fields
 * include order texts, containers, and two numbered sets of views with suffixes 1 and 2. inflate
 * builds the tree and delegates to bind. bind checks twenty required children by id in a fixed
 * order and throws on the first missing one, so a returned instance has every field set. The root
 * is exposed twice, through getRoot and through cvItem, and both refer to the same CardView.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowOrderV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind casts the root view to this field, so cvItem and getRoot() return
   * the same object.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final LinearLayout divBayar;

  @NonNull
  public final LinearLayout divDetail;

  @NonNull
  public final LinearLayout divOrderItem1;

  @NonNull
  public final LinearLayout divOrderItem2;

  @NonNull
  public final LinearLayout divOrderItems;

  /**
   * The numbered fields form two parallel sets with suffixes 1 and 2. Each set is ivImg, tvNama,
   * tvDosis, tvQtyXPrice and tvHarga, with divOrderItem1 and divOrderItem2 found by separate
   * lookups of their own.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final CustomTextViewRegular tvDosis1;

  @NonNull
  public final CustomTextViewRegular tvDosis2;

  @NonNull
  public final CustomTextViewBold tvHarga1;

  @NonNull
  public final CustomTextViewBold tvHarga2;

  @NonNull
  public final CustomTextViewBold tvNama1;

  @NonNull
  public final CustomTextViewBold tvNama2;

  @NonNull
  public final CustomTextViewBold tvOrderCode;

  @NonNull
  public final CustomTextViewBold tvOrderDate;

  @NonNull
  public final CustomTextViewBold tvOrderStatus;

  @NonNull
  public final CustomTextViewBold tvOrderTotal;

  @NonNull
  public final CustomTextViewRegular tvProdukLainnya;

  @NonNull
  public final CustomTextViewRegular tvQtyXPrice1;

  @NonNull
  public final CustomTextViewRegular tvQtyXPrice2;

  /**
   * The parameter order must match the argument order in bind exactly. Many neighbouring
   * parameters share a type, for example tvHarga1 through tvOrderTotal are all CustomTextViewBold,
   * so a swap would still compile but bind the wrong view to a field.
   */
  private ListRowOrderV2Binding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull LinearLayout divBayar, @NonNull LinearLayout divDetail,
      @NonNull LinearLayout divOrderItem1, @NonNull LinearLayout divOrderItem2,
      @NonNull LinearLayout divOrderItems, @NonNull ImageView ivImg1, @NonNull ImageView ivImg2,
      @NonNull CustomTextViewRegular tvDosis1, @NonNull CustomTextViewRegular tvDosis2,
      @NonNull CustomTextViewBold tvHarga1, @NonNull CustomTextViewBold tvHarga2,
      @NonNull CustomTextViewBold tvNama1, @NonNull CustomTextViewBold tvNama2,
      @NonNull CustomTextViewBold tvOrderCode, @NonNull CustomTextViewBold tvOrderDate,
      @NonNull CustomTextViewBold tvOrderStatus, @NonNull CustomTextViewBold tvOrderTotal,
      @NonNull CustomTextViewRegular tvProdukLainnya, @NonNull CustomTextViewRegular tvQtyXPrice1,
      @NonNull CustomTextViewRegular tvQtyXPrice2) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.divBayar = divBayar;
    this.divDetail = divDetail;
    this.divOrderItem1 = divOrderItem1;
    this.divOrderItem2 = divOrderItem2;
    this.divOrderItems = divOrderItems;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.tvDosis1 = tvDosis1;
    this.tvDosis2 = tvDosis2;
    this.tvHarga1 = tvHarga1;
    this.tvHarga2 = tvHarga2;
    this.tvNama1 = tvNama1;
    this.tvNama2 = tvNama2;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTotal = tvOrderTotal;
    this.tvProdukLainnya = tvProdukLainnya;
    this.tvQtyXPrice1 = tvQtyXPrice1;
    this.tvQtyXPrice2 = tvQtyXPrice2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below, and only when asked. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_row_order_v2_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowOrderV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the view that failed. For example,
    // if tvOrderStatus is missing, fifteen lookups succeed, the sixteenth returns null, and the
    // thrown message names R.id.tvOrderStatus.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-id check can report anything.
      CardView cvItem = (CardView) rootView;

      id = R.id.divBayar;
      LinearLayout divBayar = ViewBindings.findChildViewById(rootView, id);
      if (divBayar == null) {
        break missingId;
      }

      id = R.id.divDetail;
      LinearLayout divDetail = ViewBindings.findChildViewById(rootView, id);
      if (divDetail == null) {
        break missingId;
      }

      id = R.id.divOrderItem1;
      LinearLayout divOrderItem1 = ViewBindings.findChildViewById(rootView, id);
      if (divOrderItem1 == null) {
        break missingId;
      }

      id = R.id.divOrderItem2;
      LinearLayout divOrderItem2 = ViewBindings.findChildViewById(rootView, id);
      if (divOrderItem2 == null) {
        break missingId;
      }

      id = R.id.divOrderItems;
      LinearLayout divOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (divOrderItems == null) {
        break missingId;
      }

      id = R.id.ivImg1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.ivImg2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.tvDosis1;
      CustomTextViewRegular tvDosis1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis1 == null) {
        break missingId;
      }

      id = R.id.tvDosis2;
      CustomTextViewRegular tvDosis2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis2 == null) {
        break missingId;
      }

      id = R.id.tvHarga1;
      CustomTextViewBold tvHarga1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga1 == null) {
        break missingId;
      }

      id = R.id.tvHarga2;
      CustomTextViewBold tvHarga2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga2 == null) {
        break missingId;
      }

      id = R.id.tvNama1;
      CustomTextViewBold tvNama1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNama1 == null) {
        break missingId;
      }

      id = R.id.tvNama2;
      CustomTextViewBold tvNama2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNama2 == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      CustomTextViewBold tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      CustomTextViewBold tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      CustomTextViewBold tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      CustomTextViewBold tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvProdukLainnya;
      CustomTextViewRegular tvProdukLainnya = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukLainnya == null) {
        break missingId;
      }

      id = R.id.tvQtyXPrice1;
      CustomTextViewRegular tvQtyXPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyXPrice1 == null) {
        break missingId;
      }

      id = R.id.tvQtyXPrice2;
      CustomTextViewRegular tvQtyXPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyXPrice2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views. The root is cast again here
      // for the rootView field, which ends up the same object as cvItem.
      return new ListRowOrderV2Binding((CardView) rootView, cvItem, divBayar, divDetail,
          divOrderItem1, divOrderItem2, divOrderItems, ivImg1, ivImg2, tvDosis1, tvDosis2, tvHarga1,
          tvHarga2, tvNama1, tvNama2, tvOrderCode, tvOrderDate, tvOrderStatus, tvOrderTotal,
          tvProdukLainnya, tvQtyXPrice1, tvQtyXPrice2);
    }
    // Only the first missing id is reported. Views later in the order are never checked once one
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
