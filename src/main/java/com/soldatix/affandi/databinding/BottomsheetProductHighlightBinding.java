/*
 * Wraps the bottomsheet_product_highlight layout resource, giving typed access to eight required
 * children of a RelativeLayout root: a CardView, a RelativeLayout, a LinearLayout, a FrameLayout,
 * an ImageView and three custom text views. Both inflate methods stop the inflater from attaching
 * the tree, add it to the parent by hand when asked, and hand it to bind. bind looks up each child
 * by id in declaration order and either returns a binding holding all eight references or throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class BottomsheetProductHighlightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvHighlighted;

  /**
   * Looked up by id among the root's children, unlike the view returned by getRoot, which is the
   * view passed to bind.
   */
  @NonNull
  public final RelativeLayout divHighlighted;

  @NonNull
  public final LinearLayout divHighlightedBuy;

  @NonNull
  public final FrameLayout divHighlightedClose;

  @NonNull
  public final ImageView ivHighlighted;

  @NonNull
  public final CustomTextViewRegular tvHighlightedDescription;

  /**
   * Price and title are declared CustomTextViewBold while the description is
   * CustomTextViewRegular; bind casts each found view to its declared class, so the view types in
   * the layout must match.
   */
  @NonNull
  public final CustomTextViewBold tvHighlightedPrice;

  @NonNull
  public final CustomTextViewBold tvHighlightedTitle;

  private BottomsheetProductHighlightBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvHighlighted, @NonNull RelativeLayout divHighlighted,
      @NonNull LinearLayout divHighlightedBuy, @NonNull FrameLayout divHighlightedClose,
      @NonNull ImageView ivHighlighted, @NonNull CustomTextViewRegular tvHighlightedDescription,
      @NonNull CustomTextViewBold tvHighlightedPrice,
      @NonNull CustomTextViewBold tvHighlightedTitle) {
    this.rootView = rootView;
    this.cvHighlighted = cvHighlighted;
    this.divHighlighted = divHighlighted;
    this.divHighlightedBuy = divHighlightedBuy;
    this.divHighlightedClose = divHighlightedClose;
    this.ivHighlighted = ivHighlighted;
    this.tvHighlightedDescription = tvHighlightedDescription;
    this.tvHighlightedPrice = tvHighlightedPrice;
    this.tvHighlightedTitle = tvHighlightedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProductHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProductHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; the addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_product_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProductHighlightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cvHighlighted through ivHighlighted are found but tvHighlightedDescription is missing, id
    // is left on tvHighlightedDescription, the error names it, and the price and title views are
    // never searched.
    missingId: {
      id = R.id.cvHighlighted;
      CardView cvHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (cvHighlighted == null) {
        break missingId;
      }

      id = R.id.divHighlighted;
      RelativeLayout divHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (divHighlighted == null) {
        break missingId;
      }

      id = R.id.divHighlightedBuy;
      LinearLayout divHighlightedBuy = ViewBindings.findChildViewById(rootView, id);
      if (divHighlightedBuy == null) {
        break missingId;
      }

      id = R.id.divHighlightedClose;
      FrameLayout divHighlightedClose = ViewBindings.findChildViewById(rootView, id);
      if (divHighlightedClose == null) {
        break missingId;
      }

      id = R.id.ivHighlighted;
      ImageView ivHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlighted == null) {
        break missingId;
      }

      id = R.id.tvHighlightedDescription;
      CustomTextViewRegular tvHighlightedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedDescription == null) {
        break missingId;
      }

      id = R.id.tvHighlightedPrice;
      CustomTextViewBold tvHighlightedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedPrice == null) {
        break missingId;
      }

      id = R.id.tvHighlightedTitle;
      CustomTextViewBold tvHighlightedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed, so a missing
      // child is reported ahead of a wrong root type.
      return new BottomsheetProductHighlightBinding((RelativeLayout) rootView, cvHighlighted,
          divHighlighted, divHighlightedBuy, divHighlightedClose, ivHighlighted,
          tvHighlightedDescription, tvHighlightedPrice, tvHighlightedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind receive it without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
