/*
 * Binds the list_row_coupon_v2 layout, a CardView row, to typed fields for five required child
 * views. inflate creates the layout and passes its root to bind; bind can also take a view that is
 * already inflated. bind looks up the children in alphabetical order and throws on the first one
 * missing, so a returned binding has every field set.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowCouponV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout divBtnMore;

  @NonNull
  public final CustomTextViewRegular tvContent;

  @NonNull
  public final CustomTextViewBold tvPeriodeEnd;

  @NonNull
  public final CustomTextViewBold tvPeriodeStart;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Private: bind is the only caller and passes it only non-null views, after all five lookups
   * succeed.
   */
  private ListRowCouponV2Binding(@NonNull CardView rootView, @NonNull LinearLayout divBtnMore,
      @NonNull CustomTextViewRegular tvContent, @NonNull CustomTextViewBold tvPeriodeEnd,
      @NonNull CustomTextViewBold tvPeriodeStart, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.divBtnMore = divBtnMore;
    this.tvContent = tvContent;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root that bind received, the view a caller adds to a list.
    return rootView;
  }

  @NonNull
  public static ListRowCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowCouponV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the flag below; the returned view is the card itself, with layout
    // params taken from parent when one is given.
    View root = inflater.inflate(R.layout.list_row_coupon_v2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowCouponV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Checked first, so if divBtnMore and tvTitle are both missing, the error names divBtnMore.
      id = R.id.divBtnMore;
      LinearLayout divBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (divBtnMore == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextViewRegular tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPeriodeEnd;
      CustomTextViewBold tvPeriodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodeStart;
      CustomTextViewBold tvPeriodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView; any other type throws
      // ClassCastException here.
      return new ListRowCouponV2Binding((CardView) rootView, divBtnMore, tvContent, tvPeriodeEnd,
          tvPeriodeStart, tvTitle);
    }
    // Only a break reaches this line, so id is the failed lookup's id, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
