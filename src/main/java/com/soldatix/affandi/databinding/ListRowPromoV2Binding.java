/*
 * Inflates or wraps the list_row_promo_v2 layout and exposes its CardView root plus six typed
 * child views as final fields. Both inflate overloads funnel into bind. bind checks the ids in a
 * fixed order: divBtnMore, ivPromo, tvPeriodeEnd, tvPeriodeStart, tvTanggal, tvTitle. It returns a
 * complete instance or throws for the first missing one.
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

public final class ListRowPromoV2Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; unlike some sibling bindings, no child field
   * aliases it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout divBtnMore;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final CustomTextViewRegular tvPeriodeEnd;

  @NonNull
  public final CustomTextViewRegular tvPeriodeStart;

  @NonNull
  public final CustomTextViewRegular tvTanggal;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Private; only bind creates instances, and only after all six lookups succeed.
   */
  private ListRowPromoV2Binding(@NonNull CardView rootView, @NonNull LinearLayout divBtnMore,
      @NonNull ImageView ivPromo, @NonNull CustomTextViewRegular tvPeriodeEnd,
      @NonNull CustomTextViewRegular tvPeriodeStart, @NonNull CustomTextViewRegular tvTanggal,
      @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.divBtnMore = divBtnMore;
    this.ivPromo = ivPromo;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvTanggal = tvTanggal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPromoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPromoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to derive layout params; attaching happens separately below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_row_promo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPromoV2Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it at the failing view. For example, if
    // tvPeriodeEnd is missing, the exception reports tvPeriodeEnd even though divBtnMore and
    // ivPromo were found.
    missingId: {
      id = R.id.divBtnMore;
      LinearLayout divBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (divBtnMore == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tvPeriodeEnd;
      CustomTextViewRegular tvPeriodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodeStart;
      CustomTextViewRegular tvPeriodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeStart == null) {
        break missingId;
      }

      id = R.id.tvTanggal;
      CustomTextViewRegular tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the inflated or supplied root is some
      // other view type.
      return new ListRowPromoV2Binding((CardView) rootView, divBtnMore, ivPromo, tvPeriodeEnd,
          tvPeriodeStart, tvTanggal, tvTitle);
    }
    // Reached only by a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
