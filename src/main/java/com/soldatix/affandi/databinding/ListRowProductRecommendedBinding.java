/*
 * Inflates or wraps the list_row_product_recommended layout and keeps final typed references to
 * its RelativeLayout root and six views. Every path to an instance goes through bind. bind
 * resolves each child id in turn and either builds the binding or throws with the resource name of
 * the first id that was not found.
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

public final class ListRowProductRecommendedBinding implements ViewBinding {
  /**
   * Same object as divItem; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProduk;

  @NonNull
  public final RelativeLayout divItem;

  @NonNull
  public final View divLine;

  @NonNull
  public final ImageView ivProduk;

  @NonNull
  public final CustomTextViewRegular tvProdukDeskripsi;

  @NonNull
  public final CustomTextViewBold tvProdukNama;

  /**
   * Private, so only bind, once all views are found, can construct an instance.
   */
  private ListRowProductRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvProduk, @NonNull RelativeLayout divItem, @NonNull View divLine,
      @NonNull ImageView ivProduk, @NonNull CustomTextViewRegular tvProdukDeskripsi,
      @NonNull CustomTextViewBold tvProdukNama) {
    this.rootView = rootView;
    this.cvProduk = cvProduk;
    this.divItem = divItem;
    this.divLine = divLine;
    this.ivProduk = ivProduk;
    this.tvProdukDeskripsi = tvProdukDeskripsi;
    this.tvProdukNama = tvProdukNama;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProductRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProductRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params. The
    // add then depends only on attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.list_row_product_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProductRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it pointing at the missing view. If
    // cvProduk is absent, the message names cvProduk and nothing else is checked.
    missingId: {
      id = R.id.cvProduk;
      CardView cvProduk = ViewBindings.findChildViewById(rootView, id);
      if (cvProduk == null) {
        break missingId;
      }

      // divItem is the root itself, not a child, so it needs no lookup. The cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout divItem = (RelativeLayout) rootView;

      id = R.id.divLine;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.ivProduk;
      ImageView ivProduk = ViewBindings.findChildViewById(rootView, id);
      if (ivProduk == null) {
        break missingId;
      }

      id = R.id.tvProdukDeskripsi;
      CustomTextViewRegular tvProdukDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukDeskripsi == null) {
        break missingId;
      }

      id = R.id.tvProdukNama;
      CustomTextViewBold tvProdukNama = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukNama == null) {
        break missingId;
      }

      return new ListRowProductRecommendedBinding((RelativeLayout) rootView, cvProduk, divItem,
          divLine, ivProduk, tvProdukDeskripsi, tvProdukNama);
    }
    // Runs only after a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
