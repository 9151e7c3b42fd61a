/*
 * Gives typed access to the views of the list_row_consultation_video_schedule layout: the root
 * LinearLayout plus eight required descendants. Callers either use inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a view that is already inflated.
 * bind looks up each child in alphabetical order of the field names and throws on the first one
 * that is absent, so a returned binding has every field set. It shares field names with the
 * booking content binding, but it adds divAction and tvCount, and its tvSchedule is a bold text
 * view.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowConsultationVideoScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divAction;

  @NonNull
  public final LinearLayout divBooking;

  @NonNull
  public final LinearLayout divSchedule;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CustomTextViewRegular tvCount;

  /**
   * Unlike in the booking content row, tvSchedule is declared CustomTextViewBold here, so code
   * that handles both rows cannot treat the two fields as the same type.
   */
  @NonNull
  public final CustomTextViewBold tvSchedule;

  private ListRowConsultationVideoScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divAction, @NonNull LinearLayout divBooking,
      @NonNull LinearLayout divSchedule, @NonNull ImageView ivCheck, @NonNull ImageView ivSchedule,
      @NonNull ProgressBar pb, @NonNull CustomTextViewRegular tvCount,
      @NonNull CustomTextViewBold tvSchedule) {
    this.rootView = rootView;
    this.divAction = divAction;
    this.divBooking = divBooking;
    this.divSchedule = divSchedule;
    this.ivCheck = ivCheck;
    this.ivSchedule = ivSchedule;
    this.pb = pb;
    this.tvCount = tvCount;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowConsultationVideoScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowConsultationVideoScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching under the control of the flag below, so the returned view is always
    // this layout's root and never the parent.
    View root = inflater.inflate(R.layout.list_row_consultation_video_schedule, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowConsultationVideoScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // divAction is checked first, so when several views are missing, for example divAction and
      // tvCount, the error names divAction.
      id = R.id.divAction;
      LinearLayout divAction = ViewBindings.findChildViewById(rootView, id);
      if (divAction == null) {
        break missingId;
      }

      id = R.id.divBooking;
      LinearLayout divBooking = ViewBindings.findChildViewById(rootView, id);
      if (divBooking == null) {
        break missingId;
      }

      id = R.id.divSchedule;
      LinearLayout divSchedule = ViewBindings.findChildViewById(rootView, id);
      if (divSchedule == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // tvCount appears only in this row's binding; if it is removed from the XML, every bind of
      // this layout throws.
      id = R.id.tvCount;
      CustomTextViewRegular tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      CustomTextViewBold tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ListRowConsultationVideoScheduleBinding((LinearLayout) rootView, divAction,
          divBooking, divSchedule, ivCheck, ivSchedule, pb, tvCount, tvSchedule);
    }
    // The block is left only by a break, so id still holds the id of the failed lookup, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
