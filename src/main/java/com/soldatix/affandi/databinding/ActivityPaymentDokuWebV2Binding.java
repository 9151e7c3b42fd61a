/*
 * Binds the views of the activity_payment_doku_web_v2 layout to typed final fields so callers need
 * no lookups of their own. Both inflate overloads end in bind, and bind can also wrap a view
 * inflated elsewhere. bind resolves six required views by id, in a fixed order, and calls the
 * private constructor only when all six are found. Otherwise it throws NullPointerException naming
 * the first missing id. getRoot returns the RelativeLayout root.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityPaymentDokuWebV2Binding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final WebView wvPaymentDoku;

  private ActivityPaymentDokuWebV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divClose, @NonNull CardView divHeader,
      @NonNull FrameLayout divLoadingOverlay, @NonNull ImageView ivBack,
      @NonNull CustomTextViewBold tvBack, @NonNull WebView wvPaymentDoku) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
    this.wvPaymentDoku = wvPaymentDoku;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDokuWebV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDokuWebV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the view is then added by hand. parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_doku_web_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDokuWebV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before its null check, so a break carries that id out. With divClose
    // and ivBack both absent, the message names divClose because it is checked first.
    missingId: {
      id = R.id.divClose;
      LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
      if (divClose == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.wvPaymentDoku;
      WebView wvPaymentDoku = ViewBindings.findChildViewById(rootView, id);
      if (wvPaymentDoku == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type passed to
      // bind fails here with ClassCastException.
      return new ActivityPaymentDokuWebV2Binding((RelativeLayout) rootView, divClose, divHeader,
          divLoadingOverlay, ivBack, tvBack, wvPaymentDoku);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
