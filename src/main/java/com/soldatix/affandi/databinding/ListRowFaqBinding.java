/*
 * Holds the views of one list_row_faq row: a LinearLayout root, a nested LinearLayout, an image
 * and two text views. inflate creates the row and calls bind, which resolves each child by id in
 * field order. bind builds the object only when all four children exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divJawaban;

  @NonNull
  public final ImageView ivTombol;

  @NonNull
  public final CustomTextViewRegular tvJawaban;

  @NonNull
  public final CustomTextViewRegular tvJudul;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ListRowFaqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divJawaban,
      @NonNull ImageView ivTombol, @NonNull CustomTextViewRegular tvJawaban,
      @NonNull CustomTextViewRegular tvJudul) {
    this.rootView = rootView;
    this.divJawaban = divJawaban;
    this.ivTombol = ivTombol;
    this.tvJawaban = tvJawaban;
    this.tvJudul = tvJudul;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root instead of parent. parent is still
    // used for layout parameters, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.list_row_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowFaqBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code below, with id
    // recording which view was missing.
    missingId: {
      id = R.id.divJawaban;
      LinearLayout divJawaban = ViewBindings.findChildViewById(rootView, id);
      if (divJawaban == null) {
        break missingId;
      }

      id = R.id.ivTombol;
      ImageView ivTombol = ViewBindings.findChildViewById(rootView, id);
      if (ivTombol == null) {
        break missingId;
      }

      id = R.id.tvJawaban;
      CustomTextViewRegular tvJawaban = ViewBindings.findChildViewById(rootView, id);
      if (tvJawaban == null) {
        break missingId;
      }

      id = R.id.tvJudul;
      CustomTextViewRegular tvJudul = ViewBindings.findChildViewById(rootView, id);
      if (tvJudul == null) {
        break missingId;
      }

      return new ListRowFaqBinding((LinearLayout) rootView, divJawaban, ivTombol, tvJawaban,
          tvJudul);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
