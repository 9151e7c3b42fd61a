/*
 * Inflates or wraps the list_row_rincian_belanja_checkout layout and holds its RelativeLayout root
 * and four text views as final fields. Both inflate overloads end in bind. bind checks tvDosis,
 * tvHarga, tvNama and tvQtyXPrice in that order, then returns a complete binding or throws for the
 * first id not found under the root.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowRincianBelanjaCheckoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; none of the four text fields refers to this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewRegular tvDosis;

  @NonNull
  public final CustomTextViewBold tvHarga;

  @NonNull
  public final CustomTextViewBold tvNama;

  @NonNull
  public final CustomTextViewRegular tvQtyXPrice;

  /**
   * Private, so only a successful bind produces an instance.
   */
  private ListRowRincianBelanjaCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewRegular tvDosis, @NonNull CustomTextViewBold tvHarga,
      @NonNull CustomTextViewBold tvNama, @NonNull CustomTextViewRegular tvQtyXPrice) {
    this.rootView = rootView;
    this.tvDosis = tvDosis;
    this.tvHarga = tvHarga;
    this.tvNama = tvNama;
    this.tvQtyXPrice = tvQtyXPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowRincianBelanjaCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowRincianBelanjaCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build suitable layout params; the add below is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_rincian_belanja_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowRincianBelanjaCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the exception names the missing view. If tvHarga
    // cannot be found, id still holds R.id.tvHarga at the break, and tvNama and tvQtyXPrice are
    // never searched.
    missingId: {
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

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ListRowRincianBelanjaCheckoutBinding((RelativeLayout) rootView, tvDosis, tvHarga,
          tvNama, tvQtyXPrice);
    }
    // Runs only after a break, turning the stored numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
