/*
 * Wraps the list_row_consultation_video_booking layout, whose root is a LinearLayout, and exposes
 * three of its children as typed fields. inflate loads the layout and passes the root to bind,
 * which resolves the three ids in order and builds the instance only when all are found; otherwise
 * it throws a NullPointerException naming the first missing one.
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

public final class ListRowConsultationVideoBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by an id lookup in bind, not taken from the root, even though it has the same type as
   * rootView.
   */
  @NonNull
  public final LinearLayout divSchedule;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final CustomTextViewBold tvSchedule;

  private ListRowConsultationVideoBookingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divSchedule, @NonNull ImageView ivSchedule,
      @NonNull CustomTextViewBold tvSchedule) {
    this.rootView = rootView;
    this.divSchedule = divSchedule;
    this.ivSchedule = ivSchedule;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowConsultationVideoBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowConsultationVideoBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_consultation_video_booking, parent, false);
    // attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowConsultationVideoBookingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a null result can break out with the missing view's id. If
    // only tvSchedule is absent, the first two lookups pass and the message names tvSchedule.
    missingId: {
      id = R.id.divSchedule;
      LinearLayout divSchedule = ViewBindings.findChildViewById(rootView, id);
      if (divSchedule == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      CustomTextViewBold tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ListRowConsultationVideoBookingBinding((LinearLayout) rootView, divSchedule,
          ivSchedule, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
