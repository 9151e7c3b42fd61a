/*
 * Binds list_row_product_category, a LinearLayout row holding two text views, to typed fields.
 * inflate builds the tree and hands it to bind. bind looks up both children by id, first
 * tvProductCategoryID and then tvProductCategoryName, and either returns an instance with both set
 * or throws naming the first missing id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowProductCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView, unlike the custom text view next to it. bind looks it up with that exact
   * type, so the layout element must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView tvProductCategoryID;

  @NonNull
  public final CustomTextViewRegular tvProductCategoryName;

  private ListRowProductCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductCategoryID,
      @NonNull CustomTextViewRegular tvProductCategoryName) {
    this.rootView = rootView;
    this.tvProductCategoryID = tvProductCategoryID;
    this.tvProductCategoryName = tvProductCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_row_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it identifies the failure. If tvProductCategoryName is
    // absent, the first lookup succeeds, id becomes R.id.tvProductCategoryName, and the message
    // ends with that resource's name.
    missingId: {
      id = R.id.tvProductCategoryID;
      TextView tvProductCategoryID = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryID == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName;
      CustomTextViewRegular tvProductCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName == null) {
        break missingId;
      }

      // Both children were found. The cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ListRowProductCategoryBinding((LinearLayout) rootView, tvProductCategoryID,
          tvProductCategoryName);
    }
    // getResourceName turns the failing numeric id into package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
