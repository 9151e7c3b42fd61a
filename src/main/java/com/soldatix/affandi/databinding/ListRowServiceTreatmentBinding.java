/*
 * Wraps one list-row layout whose root is a CardView holding a button, an image and a text label,
 * and exposes each of them as a public final field. The inflate overloads create the view and hand
 * it to bind. bind checks each child in turn and throws on the first absent ID, so a built binding
 * has every field set.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowServiceTreatmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnTreatment;

  @NonNull
  public final ImageView ivTreatment;

  @NonNull
  public final CustomTextViewRegular tvTreatment;

  private ListRowServiceTreatmentBinding(@NonNull CardView rootView, @NonNull Button btnTreatment,
      @NonNull ImageView ivTreatment, @NonNull CustomTextViewRegular tvTreatment) {
    this.rootView = rootView;
    this.btnTreatment = btnTreatment;
    this.ivTreatment = ivTreatment;
    this.tvTreatment = tvTreatment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowServiceTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowServiceTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_service_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowServiceTreatmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: button, image, text. If both the button and the text are
      // absent, the message names only the button.
      id = R.id.btnTreatment;
      Button btnTreatment = ViewBindings.findChildViewById(rootView, id);
      if (btnTreatment == null) {
        break missingId;
      }

      id = R.id.ivTreatment;
      ImageView ivTreatment = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatment == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      CustomTextViewRegular tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type raises
      // ClassCastException here rather than a missing-view error.
      return new ListRowServiceTreatmentBinding((CardView) rootView, btnTreatment, ivTreatment,
          tvTreatment);
    }
    // id still holds the ID that failed, so its resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
