/*
 * Binds the dialog_share_content layout: a root LinearLayout, two LinearLayouts divClose1 and
 * divClose2, and one text view. bind is the single place where views are found, and both inflate
 * overloads route through it. A layout lacking any of the three IDs therefore fails when the
 * binding is created, not when a field is first used.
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
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class DialogShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divClose1;

  @NonNull
  public final LinearLayout divClose2;

  @NonNull
  public final CustomTextViewRegular tvInfo;

  private DialogShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divClose1, @NonNull LinearLayout divClose2,
      @NonNull CustomTextViewRegular tvInfo) {
    this.rootView = rootView;
    this.divClose1 = divClose1;
    this.divClose2 = divClose2;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no parent-derived layout parameters are
    // produced for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divClose1, divClose2, then tvInfo. If both divClose views are missing, only
    // divClose1 is reported, because the first null breaks out.
    missingId: {
      id = R.id.divClose1;
      LinearLayout divClose1 = ViewBindings.findChildViewById(rootView, id);
      if (divClose1 == null) {
        break missingId;
      }

      id = R.id.divClose2;
      LinearLayout divClose2 = ViewBindings.findChildViewById(rootView, id);
      if (divClose2 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextViewRegular tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Casting requires the bound root to be a LinearLayout.
      return new DialogShareContentBinding((LinearLayout) rootView, divClose1, divClose2, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
