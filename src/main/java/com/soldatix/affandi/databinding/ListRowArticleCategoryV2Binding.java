/*
 * Binds the list_row_article_category_v2 layout, whose LinearLayout root holds two required text
 * views. inflate creates the tree and forwards it to bind; bind finds both children, or throws
 * naming the first one absent.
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

public final class ListRowArticleCategoryV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView, unlike the name field, which uses the custom regular-weight type.
   */
  @NonNull
  public final TextView tvArticleCategoryID;

  @NonNull
  public final CustomTextViewRegular tvArticleCategoryName;

  private ListRowArticleCategoryV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArticleCategoryID,
      @NonNull CustomTextViewRegular tvArticleCategoryName) {
    this.rootView = rootView;
    this.tvArticleCategoryID = tvArticleCategoryID;
    this.tvArticleCategoryName = tvArticleCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowArticleCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowArticleCategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_article_category_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the constructor call throws ClassCastException.
   */
  @NonNull
  public static ListRowArticleCategoryV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. If both
    // views are missing, tvArticleCategoryID is reported because it is checked first.
    missingId: {
      id = R.id.tvArticleCategoryID;
      TextView tvArticleCategoryID = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategoryID == null) {
        break missingId;
      }

      id = R.id.tvArticleCategoryName;
      CustomTextViewRegular tvArticleCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategoryName == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ListRowArticleCategoryV2Binding((LinearLayout) rootView, tvArticleCategoryID,
          tvArticleCategoryName);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
