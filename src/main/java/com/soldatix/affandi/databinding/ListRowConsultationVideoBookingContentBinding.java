/*
 * Binds the views of the list_row_consultation_video_booking_content layout to typed fields so
 * callers can reach them without repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind, which looks up six required descendants in alphabetical order and then
 * builds the binding through the private constructor. bind also works on its own for a view that
 * is already inflated. It throws instead of returning a partial binding.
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
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowConsultationVideoBookingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final CustomTextViewRegular tvSchedule;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each public
   * field is non-null for the whole life of the binding.
   */
  private ListRowConsultationVideoBookingContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divBooking, @NonNull LinearLayout divSchedule,
      @NonNull ImageView ivCheck, @NonNull ImageView ivSchedule, @NonNull ProgressBar pb,
      @NonNull CustomTextViewRegular tvSchedule) {
    this.rootView = rootView;
    this.divBooking = divBooking;
    this.divSchedule = divSchedule;
    this.ivCheck = ivCheck;
    this.ivSchedule = ivSchedule;
    this.pb = pb;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top LinearLayout, the same object that was passed to bind and the view
    // a caller places in a list or container.
    return rootView;
  }

  @NonNull
  public static ListRowConsultationVideoBookingContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowConsultationVideoBookingContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only supplies layout
    // params, and the result is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.list_row_consultation_video_booking_content, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowConsultationVideoBookingContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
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

      id = R.id.tvSchedule;
      CustomTextViewRegular tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ListRowConsultationVideoBookingContentBinding((LinearLayout) rootView, divBooking,
          divSchedule, ivCheck, ivSchedule, pb, tvSchedule);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
