/*
 * Inflates or wraps the list_row_service_category layout and keeps its LinearLayout root plus
 * three child views as final fields. Both inflate overloads end in bind. bind searches
 * divServiceCategory, tvServiceCategoryID and tvServiceCategoryName in that order and returns a
 * full binding, or throws naming the first id that was missing.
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

public final class ListRowServiceCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from divServiceCategory, which is found as a child under this
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divServiceCategory;

  /**
   * Plain TextView rather than one of the custom text classes, so the lookup accepts any TextView
   * with this id.
   */
  @NonNull
  public final TextView tvServiceCategoryID;

  @NonNull
  public final CustomTextViewRegular tvServiceCategoryName;

  /**
   * Private; only bind, after all lookups succeed, creates instances.
   */
  private ListRowServiceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divServiceCategory, @NonNull TextView tvServiceCategoryID,
      @NonNull CustomTextViewRegular tvServiceCategoryName) {
    this.rootView = rootView;
    this.divServiceCategory = divServiceCategory;
    this.tvServiceCategoryID = tvServiceCategoryID;
    this.tvServiceCategoryName = tvServiceCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; attaching is a separate step that needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowServiceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the view that was not found. If
    // divServiceCategory is missing, the exception names it and the two text views are not
    // searched.
    missingId: {
      id = R.id.divServiceCategory;
      LinearLayout divServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (divServiceCategory == null) {
        break missingId;
      }

      id = R.id.tvServiceCategoryID;
      TextView tvServiceCategoryID = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategoryID == null) {
        break missingId;
      }

      id = R.id.tvServiceCategoryName;
      CustomTextViewRegular tvServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListRowServiceCategoryBinding((LinearLayout) rootView, divServiceCategory,
          tvServiceCategoryID, tvServiceCategoryName);
    }
    // Only reached via a break; getResourceName renders the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
