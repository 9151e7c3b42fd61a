/*
 * Binds a list_row_menu_more row with a LinearLayout root, two image views and a bold text view.
 * inflate inflates the row and calls bind, which resolves the icon, the right image and the text
 * by id. bind exposes the root twice, through getRoot and as divList. It returns an instance only
 * when all three lookups succeed; otherwise it throws an exception naming the first missing id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class ListRowMenuMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so changes to its visibility, padding or children apply
   * to the whole row.
   */
  @NonNull
  public final LinearLayout divList;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CustomTextViewBold tvText;

  private ListRowMenuMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divList,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRight, @NonNull CustomTextViewBold tvText) {
    this.rootView = rootView;
    this.divList = divList;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMenuMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the divList view.
      LinearLayout divList = (LinearLayout) rootView;

      // divList is not looked up by id, so a layout without a divList id still binds. The cast
      // above runs before any lookup and throws ClassCastException for a root that is not a
      // LinearLayout.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextViewBold tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ListRowMenuMoreBinding((LinearLayout) rootView, divList, ivIcon, ivRight, tvText);
    }
    // Only the three ids looked up above can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
