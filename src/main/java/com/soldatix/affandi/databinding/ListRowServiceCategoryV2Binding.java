/*
 * Gives typed access to the views of one list-row layout: a LinearLayout root holding an ID text
 * view and a name text view. Both inflate overloads pass the new view to bind, and callers that
 * already have a view can call bind directly. bind looks up each child by ID. It returns a binding
 * only when every view is present, and otherwise throws naming the first one that is absent.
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

public final class ListRowServiceCategoryV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceCategoryID;

  @NonNull
  public final CustomTextViewRegular tvServiceCategoryName;

  private ListRowServiceCategoryV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServiceCategoryID, @NonNull CustomTextViewRegular tvServiceCategoryName) {
    this.rootView = rootView;
    this.tvServiceCategoryID = tvServiceCategoryID;
    this.tvServiceCategoryName = tvServiceCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowServiceCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowServiceCategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters and the
    // view is added by hand below. attachToParent set to true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.list_row_service_category_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowServiceCategoryV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, while id keeps the ID
    // that was being searched for at that moment.
    missingId: {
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

      return new ListRowServiceCategoryV2Binding((LinearLayout) rootView, tvServiceCategoryID,
          tvServiceCategoryName);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.soldatix.affandi:id/tvServiceCategoryName, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
