/*
 * Binds a token list row: a LinearLayout root that doubles as the divItem field, two bold text
 * views for amount and date, and a regular info text view. inflate creates the layout and defers
 * to bind. bind finds each text view under the root and throws on the first missing one.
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

public final class ListRowTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divItem;

  @NonNull
  public final CustomTextViewBold tvAmount;

  @NonNull
  public final CustomTextViewBold tvDate;

  @NonNull
  public final CustomTextViewRegular tvInfo;

  private ListRowTokenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divItem,
      @NonNull CustomTextViewBold tvAmount, @NonNull CustomTextViewBold tvDate,
      @NonNull CustomTextViewRegular tvInfo) {
    this.rootView = rootView;
    this.divItem = divItem;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attachment is left to addView. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTokenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divItem is the root itself, not a child lookup, so it has no null check. This also means
      // the error path can only name one of the three text views.
      LinearLayout divItem = (LinearLayout) rootView;

      // tvAmount is the first ID checked. If it is absent, the message names it even when tvDate
      // or tvInfo are missing too.
      id = R.id.tvAmount;
      CustomTextViewBold tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // tvAmount and tvDate are both bold views. The layout must declare that type for each, or
      // the assignment from the lookup fails with a ClassCastException.
      id = R.id.tvDate;
      CustomTextViewBold tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextViewRegular tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Both the root field and divItem receive rootView, so getRoot and divItem refer to one
      // view.
      return new ListRowTokenBinding((LinearLayout) rootView, divItem, tvAmount, tvDate, tvInfo);
    }
    // id holds the last ID tried, which on this path is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
