/*
 * Gives typed access to the eight child views of the fragment_promo_v2 layout and to its
 * RelativeLayout root. The inflate overloads build that layout and hand the root to bind. bind
 * finds every child by id, stops at the first one missing, and only then builds the binding
 * through the private constructor.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentPromoV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divPromoCoupon;

  @NonNull
  public final LinearLayout divPromoNews;

  @NonNull
  public final RecyclerView rvPromo;

  /**
   * The lookups search all levels below the root, so rvPromo is found even if it sits inside this
   * refresh layout rather than directly under the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextViewRegular tvPromoCoupon;

  @NonNull
  public final CustomTextViewRegular tvPromoNews;

  @NonNull
  public final CustomTextViewRegular tvSwitchJenisPromo;

  @NonNull
  public final CustomTextViewRegular tvSwitchJenisPromoLabel;

  private FragmentPromoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divPromoCoupon, @NonNull LinearLayout divPromoNews,
      @NonNull RecyclerView rvPromo, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CustomTextViewRegular tvPromoCoupon, @NonNull CustomTextViewRegular tvPromoNews,
      @NonNull CustomTextViewRegular tvSwitchJenisPromo,
      @NonNull CustomTextViewRegular tvSwitchJenisPromoLabel) {
    this.rootView = rootView;
    this.divPromoCoupon = divPromoCoupon;
    this.divPromoNews = divPromoNews;
    this.rvPromo = rvPromo;
    this.swipeRefresh = swipeRefresh;
    this.tvPromoCoupon = tvPromoCoupon;
    this.tvPromoNews = tvPromoNews;
    this.tvSwitchJenisPromo = tvSwitchJenisPromo;
    this.tvSwitchJenisPromoLabel = tvSwitchJenisPromoLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_promo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any failed check jumps past the return to the code after the block, with id
    // naming the first view that was absent.
    missingId: {
      id = R.id.divPromoCoupon;
      LinearLayout divPromoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (divPromoCoupon == null) {
        break missingId;
      }

      id = R.id.divPromoNews;
      LinearLayout divPromoNews = ViewBindings.findChildViewById(rootView, id);
      if (divPromoNews == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvPromoCoupon;
      CustomTextViewRegular tvPromoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCoupon == null) {
        break missingId;
      }

      id = R.id.tvPromoNews;
      CustomTextViewRegular tvPromoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoNews == null) {
        break missingId;
      }

      id = R.id.tvSwitchJenisPromo;
      CustomTextViewRegular tvSwitchJenisPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchJenisPromo == null) {
        break missingId;
      }

      id = R.id.tvSwitchJenisPromoLabel;
      CustomTextViewRegular tvSwitchJenisPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchJenisPromoLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what makes the @NonNull
      // fields hold; the cast requires a RelativeLayout root.
      return new FragmentPromoV2Binding((RelativeLayout) rootView, divPromoCoupon, divPromoNews,
          rvPromo, swipeRefresh, tvPromoCoupon, tvPromoNews, tvSwitchJenisPromo,
          tvSwitchJenisPromoLabel);
    }
    // Example: if divPromoCoupon and divPromoNews are found but rvPromo is not, the third check
    // breaks out and the message ends in :id/rvPromo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
