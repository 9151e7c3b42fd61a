/*
 * Exposes seventeen views of the fragment_cart_list_v2 layout, plus its RelativeLayout root, as
 * typed final fields. Inflation and binding are separate steps that always run in the same order:
 * an inflate method creates the view tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each ID in the order written, holding the current one in a single int. Only
 * a complete set reaches the constructor. If any lookup fails, the process stops at that point and
 * reports that one ID, so one pass never reports more than one absent view.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

/**
 * A view binding class for the layout file {@code fragment_cart_list_v2.xml}.
 */
public final class FragmentCartListV2Binding implements ViewBinding {
  /**
   * Not a public field like the others; it is exposed only through the getRoot override required
   * by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnBeli;

  @NonNull
  public final LinearLayout divCartSummary;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divNoData;

  /**
   * Typed as plain View, so any view class carrying the divSeparator ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View divSeparator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final CustomTextViewBold labelTop;

  @NonNull
  public final CustomTextViewBold labelTotalHarga;

  @NonNull
  public final ProgressBar pbCart;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvJmlProduk;

  @NonNull
  public final CustomTextViewBold tvTotalHarga;

  /**
   * Private, so bind is the only way to obtain an instance and none can exist with a view left
   * unset.
   */
  private FragmentCartListV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnBeli, @NonNull LinearLayout divCartSummary,
      @NonNull LinearLayout divFilter, @NonNull CardView divHeader,
      @NonNull FrameLayout divLoadingOverlay, @NonNull LinearLayout divNoData,
      @NonNull View divSeparator, @NonNull ImageView ivBack, @NonNull ImageView ivInformation,
      @NonNull CustomTextViewBold labelTop, @NonNull CustomTextViewBold labelTotalHarga,
      @NonNull ProgressBar pbCart, @NonNull RecyclerView rvCart,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewRegular tvJmlProduk, @NonNull CustomTextViewBold tvTotalHarga) {
    this.rootView = rootView;
    this.divBtnBeli = divBtnBeli;
    this.divCartSummary = divCartSummary;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divNoData = divNoData;
    this.divSeparator = divSeparator;
    this.ivBack = ivBack;
    this.ivInformation = ivInformation;
    this.labelTop = labelTop;
    this.labelTotalHarga = labelTotalHarga;
    this.pbCart = pbCart;
    this.rvCart = rvCart;
    this.swipeRefresh = swipeRefresh;
    this.tvBack = tvBack;
    this.tvJmlProduk = tvJmlProduk;
    this.tvTotalHarga = tvTotalHarga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment; the caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentCartListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies the layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_cart_list_v2, parent, false);
    // Needs a non-null parent whenever attachToParent is true. The root is attached before bind
    // runs, so a bind failure still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must contain all seventeen IDs and must itself be a RelativeLayout;
   * otherwise a NullPointerException or, at the final cast, a ClassCastException is thrown.
   */
  @NonNull
  public static FragmentCartListV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.divBtnBeli;
      // Each lookup's type is inferred from its local variable, so a view found under this ID but
      // of an unrelated class throws ClassCastException at this assignment.
      LinearLayout divBtnBeli = ViewBindings.findChildViewById(rootView, id);
      if (divBtnBeli == null) {
        break missingId;
      }

      id = R.id.divCartSummary;
      LinearLayout divCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (divCartSummary == null) {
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

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.divNoData;
      LinearLayout divNoData = ViewBindings.findChildViewById(rootView, id);
      if (divNoData == null) {
        break missingId;
      }

      id = R.id.divSeparator;
      // Works for whatever view class the layout uses for the separator, since only View is
      // required here.
      View divSeparator = ViewBindings.findChildViewById(rootView, id);
      if (divSeparator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInformation;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.labelTop;
      CustomTextViewBold labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.labelTotalHarga;
      CustomTextViewBold labelTotalHarga = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalHarga == null) {
        break missingId;
      }

      id = R.id.pbCart;
      ProgressBar pbCart = ViewBindings.findChildViewById(rootView, id);
      if (pbCart == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvJmlProduk;
      CustomTextViewRegular tvJmlProduk = ViewBindings.findChildViewById(rootView, id);
      if (tvJmlProduk == null) {
        break missingId;
      }

      id = R.id.tvTotalHarga;
      CustomTextViewBold tvTotalHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHarga == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; reordering either one without
      // the other would store views in the wrong fields wherever their types happen to match.
      return new FragmentCartListV2Binding((RelativeLayout) rootView, divBtnBeli, divCartSummary,
          divFilter, divHeader, divLoadingOverlay, divNoData, divSeparator, ivBack, ivInformation,
          labelTop, labelTotalHarga, pbCart, rvCart, swipeRefresh, tvBack, tvJmlProduk,
          tvTotalHarga);
    }
    // Example: if only tvTotalHarga is absent, all sixteen earlier lookups succeed, and their
    // results are dropped when the block is left. id then still equals R.id.tvTotalHarga, and
    // getResourceName turns that integer into a readable full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
