/*
 * Inflates or wraps the list_row_resep_obat layout and holds final typed references to its
 * RelativeLayout root and six child views. The inflate overloads both finish in bind. bind
 * searches for cvProduk, divLine, ivProduk, tvProdukDosis, tvProdukName and tvProdukTotal in that
 * order. It returns a populated binding or throws, naming the first id it could not resolve.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ListRowResepObatBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProduk;

  /**
   * Declared as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View divLine;

  @NonNull
  public final ImageView ivProduk;

  @NonNull
  public final CustomTextViewRegular tvProdukDosis;

  @NonNull
  public final CustomTextViewBold tvProdukName;

  @NonNull
  public final CustomTextViewSemiBold tvProdukTotal;

  /**
   * Private; bind is the only caller, and it calls only once every view is present.
   */
  private ListRowResepObatBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvProduk,
      @NonNull View divLine, @NonNull ImageView ivProduk,
      @NonNull CustomTextViewRegular tvProdukDosis, @NonNull CustomTextViewBold tvProdukName,
      @NonNull CustomTextViewSemiBold tvProdukTotal) {
    this.rootView = rootView;
    this.cvProduk = cvProduk;
    this.divLine = divLine;
    this.ivProduk = ivProduk;
    this.tvProdukDosis = tvProdukDosis;
    this.tvProdukName = tvProdukName;
    this.tvProdukTotal = tvProdukTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowResepObatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowResepObatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Whether the root is added
    // depends solely on attachToParent, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_row_resep_obat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowResepObatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so breaking out leaves the id of the view that was
    // missing. If only tvProdukTotal is absent, the five earlier lookups succeed, and the
    // exception then names tvProdukTotal.
    missingId: {
      id = R.id.cvProduk;
      CardView cvProduk = ViewBindings.findChildViewById(rootView, id);
      if (cvProduk == null) {
        break missingId;
      }

      id = R.id.divLine;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.ivProduk;
      ImageView ivProduk = ViewBindings.findChildViewById(rootView, id);
      if (ivProduk == null) {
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

      id = R.id.tvProdukTotal;
      CustomTextViewSemiBold tvProdukTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a RelativeLayout.
      return new ListRowResepObatBinding((RelativeLayout) rootView, cvProduk, divLine, ivProduk,
          tvProdukDosis, tvProdukName, tvProdukTotal);
    }
    // Only reached through a break; getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
