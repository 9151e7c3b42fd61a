/*
 * Inflates or wraps the list_row_search_result layout and exposes its LinearLayout root and three
 * text views, text1 to text3. Both inflate overloads end in bind. bind resolves the three ids in
 * order and returns a complete binding, or throws naming the first id it could not find.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowSearchResultBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextViewBold text1;

  @NonNull
  public final CustomTextViewRegular text2;

  @NonNull
  public final CustomTextViewRegular text3;

  /**
   * Private; bind constructs it only when all three views exist.
   */
  private ListRowSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewBold text1, @NonNull CustomTextViewRegular text2,
      @NonNull CustomTextViewRegular text3) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the layout params; attaching is done below and needs a non-null parent
    // if requested.
    View root = inflater.inflate(R.layout.list_row_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the right view. If text1 resolves but text2
    // does not, the message names text2 and text3 is skipped.
    missingId: {
      id = R.id.text1;
      CustomTextViewBold text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      CustomTextViewRegular text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      CustomTextViewRegular text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListRowSearchResultBinding((LinearLayout) rootView, text1, text2, text3);
    }
    // Reached only by a break; converts id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
