/*
 * Binds the views of the fragment_products_eksotika_series_v2 layout the same way as the product
 * detail binding. inflate builds the tree and passes its root to bind. bind looks up each required
 * id in order and either hands all the views to the private constructor or throws naming the first
 * id it could not find. The object then exposes the views as non-null final fields and the root
 * RelativeLayout through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProductsEksotikaSeriesV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvSearchToolbar;

  @NonNull
  public final LinearLayout divCart;

  /**
   * divEksotika is a RelativeLayout inside the tree, separate from rootView, and is found by id
   * like the other views rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout divEksotika;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final CircleImageView ivDotNotifikasi;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final DelayAutoCompleteTextView tvSearch;

  /**
   * Called only from bind with positional arguments; ivBack, ivCart and ivClear share the
   * ImageView type, so their order must match the fields or the wrong view lands in each.
   */
  private FragmentProductsEksotikaSeriesV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvSearchToolbar, @NonNull LinearLayout divCart,
      @NonNull RelativeLayout divEksotika, @NonNull CardView divHeader, @NonNull ImageView ivBack,
      @NonNull ImageView ivCart, @NonNull ImageView ivClear,
      @NonNull CircleImageView ivDotNotifikasi, @NonNull ProgressBar pb,
      @NonNull RecyclerView rvProductList, @NonNull DelayAutoCompleteTextView tvSearch) {
    this.rootView = rootView;
    this.cvSearchToolbar = cvSearchToolbar;
    this.divCart = divCart;
    this.divEksotika = divEksotika;
    this.divHeader = divHeader;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivClear = ivClear;
    this.ivDotNotifikasi = ivDotNotifikasi;
    this.pb = pb;
    this.rvProductList = rvProductList;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsEksotikaSeriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsEksotikaSeriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's LayoutParams here; with attachToParent true, a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.fragment_products_eksotika_series_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsEksotikaSeriesV2Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Any break skips the return inside the block, leaving id at the first absent view; with
    // nothing missing, the method returns before reaching the throw.
    missingId: {
      // Lookups run in this fixed order, so if cvSearchToolbar and pb were both absent, the error
      // would name cvSearchToolbar.
      id = R.id.cvSearchToolbar;
      CardView cvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchToolbar == null) {
        break missingId;
      }

      id = R.id.divCart;
      LinearLayout divCart = ViewBindings.findChildViewById(rootView, id);
      if (divCart == null) {
        break missingId;
      }

      id = R.id.divEksotika;
      RelativeLayout divEksotika = ViewBindings.findChildViewById(rootView, id);
      if (divEksotika == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDotNotifikasi;
      CircleImageView ivDotNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNotifikasi == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      // The local's declared type DelayAutoCompleteTextView decides the type the lookup result is
      // checked against, so the layout must use that class under this id.
      DelayAutoCompleteTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top element is not a
      // RelativeLayout, after all child lookups have already succeeded.
      return new FragmentProductsEksotikaSeriesV2Binding((RelativeLayout) rootView, cvSearchToolbar,
          divCart, divEksotika, divHeader, ivBack, ivCart, ivClear, ivDotNotifikasi, pb,
          rvProductList, tvSearch);
    }
    // The numeric id becomes its resource name, of the form package:id/rvProductList, so the
    // exception message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
