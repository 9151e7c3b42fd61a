/*
 * Inflates the list_row_product_list_v2 layout, or wraps one already inflated, and holds final
 * typed references to its root card and seven child views. Both inflate overloads end in bind.
 * bind looks up each required id under the root in a fixed order, then either returns a fully
 * populated instance or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;

public final class ListRowProductListV2Binding implements ViewBinding {
  /**
   * Same object as cvRow; getRoot returns it as the top view of this layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRow;

  @NonNull
  public final LinearLayout divBtnBeli;

  @NonNull
  public final CardView divImage;

  @NonNull
  public final ConstraintLayout divProduk;

  @NonNull
  public final ImageView ivGambar;

  @NonNull
  public final CustomTextViewBold tvHarga;

  @NonNull
  public final CustomTextViewLight tvRecomended;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListRowProductListV2Binding(@NonNull CardView rootView, @NonNull CardView cvRow,
      @NonNull LinearLayout divBtnBeli, @NonNull CardView divImage,
      @NonNull ConstraintLayout divProduk, @NonNull ImageView ivGambar,
      @NonNull CustomTextViewBold tvHarga, @NonNull CustomTextViewLight tvRecomended,
      @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.cvRow = cvRow;
    this.divBtnBeli = divBtnBeli;
    this.divImage = divImage;
    this.divProduk = divProduk;
    this.ivGambar = ivGambar;
    this.tvHarga = tvHarga;
    this.tvRecomended = tvRecomended;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProductListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProductListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent type, and the add happens below instead. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.list_row_product_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProductListV2Binding bind(@NonNull View rootView) {
    // The layout's top view is itself cvRow, so this cast throws ClassCastException if the root is
    // not a CardView.
    CardView cvRow = (CardView) rootView;

    int id;
    // Each step stores its id before searching, so after a break id still holds the missing view's
    // id. For example, if divBtnBeli and divImage resolve but divProduk does not, the exception
    // names divProduk and the later ids are never checked.
    missingId: {
      id = R.id.divBtnBeli;
      LinearLayout divBtnBeli = ViewBindings.findChildViewById(rootView, id);
      if (divBtnBeli == null) {
        break missingId;
      }

      id = R.id.divImage;
      CardView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      id = R.id.divProduk;
      ConstraintLayout divProduk = ViewBindings.findChildViewById(rootView, id);
      if (divProduk == null) {
        break missingId;
      }

      id = R.id.ivGambar;
      ImageView ivGambar = ViewBindings.findChildViewById(rootView, id);
      if (ivGambar == null) {
        break missingId;
      }

      id = R.id.tvHarga;
      CustomTextViewBold tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tvRecomended;
      CustomTextViewLight tvRecomended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomended == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object fills two slots, rootView and cvRow.
      return new ListRowProductListV2Binding((CardView) rootView, cvRow, divBtnBeli, divImage,
          divProduk, ivGambar, tvHarga, tvRecomended, tvTitle);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
