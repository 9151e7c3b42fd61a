/*
 * Binds the fragment_orders_v2 layout: a RelativeLayout root with header, filter, empty-state and
 * loading-overlay containers, a swipe-refresh view, an order list, and back and title controls.
 * Callers inflate through either overload or wrap an existing tree with bind. Every route ends in
 * bind, which looks up nine children by ID in a fixed order. An instance exists only after all
 * nine are found, so each public field is non-null for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentOrdersV2Binding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private FragmentOrdersV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divFilter, @NonNull CardView divHeader,
      @NonNull FrameLayout divLoadingOverlay, @NonNull LinearLayout divNoData,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvOrder,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divNoData = divNoData;
    this.ivBack = ivBack;
    this.rvOrder = rvOrder;
    this.swipeRefresh = swipeRefresh;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching while a present parent still supplies layout
    // parameters. The addView below then attaches only when asked. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orders_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and id is set before each one. For example, if both
    // divNoData and tvTitle are missing, the break fires at divNoData, so only that ID is
    // reported.
    missingId: {
      id = R.id.divFilter;
      // findChildViewById searches below the root's children, so a view may sit at any depth but
      // cannot be rootView itself.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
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

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout, or ClassCastException follows even after
      // every lookup succeeded.
      return new FragmentOrdersV2Binding((RelativeLayout) rootView, divFilter, divHeader,
          divLoadingOverlay, divNoData, ivBack, rvOrder, swipeRefresh, tvBack, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
