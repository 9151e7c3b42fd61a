/*
 * Maps the list_row_consultation_video_v2 layout, a CardView row, to typed fields for its eighteen
 * descendant views plus the card itself. inflate creates the layout and hands its root to bind;
 * bind can also be called directly on an existing row view. bind first casts the root to CardView,
 * then looks up each required child in alphabetical order of the field names. It throws on the
 * first child that is missing, so a constructed binding never holds a null field. getRoot and
 * cvItem both return the card, so callers can use either name for it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowConsultationVideoV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cvItem is never looked up: bind assigns it the root itself, so cvItem and rootView always
   * refer to the same CardView.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final LinearLayout divActionVideo;

  @NonNull
  public final LinearLayout divBeliResep;

  @NonNull
  public final LinearLayout divButtons;

  @NonNull
  public final LinearLayout divCancel;

  @NonNull
  public final LinearLayout divDetail;

  @NonNull
  public final LinearLayout divKonsultasiUlang;

  @NonNull
  public final LinearLayout divStatusResep;

  @NonNull
  public final LinearLayout divVideoCall;

  @NonNull
  public final LinearLayout divWaiting;

  @NonNull
  public final ImageView ivConsultationType;

  @NonNull
  public final ImageView ivStatusResep;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CustomTextViewLight tvAlreadyInCart;

  @NonNull
  public final CustomTextViewBold tvConsultationDate;

  @NonNull
  public final CustomTextViewLight tvConsultationHour;

  @NonNull
  public final CustomTextViewBold tvConsultationStatus;

  @NonNull
  public final CustomTextViewBold tvConsultationType;

  @NonNull
  public final CustomTextViewRegular tvStatusResep;

  /**
   * Only bind calls this constructor, with values that have already been null-checked; no field is
   * reassigned afterwards, because all are final.
   */
  private ListRowConsultationVideoV2Binding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull LinearLayout divActionVideo, @NonNull LinearLayout divBeliResep,
      @NonNull LinearLayout divButtons, @NonNull LinearLayout divCancel,
      @NonNull LinearLayout divDetail, @NonNull LinearLayout divKonsultasiUlang,
      @NonNull LinearLayout divStatusResep, @NonNull LinearLayout divVideoCall,
      @NonNull LinearLayout divWaiting, @NonNull ImageView ivConsultationType,
      @NonNull ImageView ivStatusResep, @NonNull ProgressBar pb,
      @NonNull CustomTextViewLight tvAlreadyInCart,
      @NonNull CustomTextViewBold tvConsultationDate,
      @NonNull CustomTextViewLight tvConsultationHour,
      @NonNull CustomTextViewBold tvConsultationStatus,
      @NonNull CustomTextViewBold tvConsultationType,
      @NonNull CustomTextViewRegular tvStatusResep) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.divActionVideo = divActionVideo;
    this.divBeliResep = divBeliResep;
    this.divButtons = divButtons;
    this.divCancel = divCancel;
    this.divDetail = divDetail;
    this.divKonsultasiUlang = divKonsultasiUlang;
    this.divStatusResep = divStatusResep;
    this.divVideoCall = divVideoCall;
    this.divWaiting = divWaiting;
    this.ivConsultationType = ivConsultationType;
    this.ivStatusResep = ivStatusResep;
    this.pb = pb;
    this.tvAlreadyInCart = tvAlreadyInCart;
    this.tvConsultationDate = tvConsultationDate;
    this.tvConsultationHour = tvConsultationHour;
    this.tvConsultationStatus = tvConsultationStatus;
    this.tvConsultationType = tvConsultationType;
    this.tvStatusResep = tvStatusResep;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the top CardView, the same object exposed as cvItem.
    return rootView;
  }

  @NonNull
  public static ListRowConsultationVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowConsultationVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself; parent is used only to build
    // its layout params.
    View root = inflater.inflate(R.layout.list_row_consultation_video_v2, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowConsultationVideoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view error.
      CardView cvItem = (CardView) rootView;

      // Lookups run in alphabetical order of the field names, which decides the reported id when
      // several are absent: if divCancel and tvStatusResep are both missing, the message names
      // divCancel.
      id = R.id.divActionVideo;
      LinearLayout divActionVideo = ViewBindings.findChildViewById(rootView, id);
      if (divActionVideo == null) {
        break missingId;
      }

      id = R.id.divBeliResep;
      LinearLayout divBeliResep = ViewBindings.findChildViewById(rootView, id);
      if (divBeliResep == null) {
        break missingId;
      }

      id = R.id.divButtons;
      LinearLayout divButtons = ViewBindings.findChildViewById(rootView, id);
      if (divButtons == null) {
        break missingId;
      }

      id = R.id.divCancel;
      LinearLayout divCancel = ViewBindings.findChildViewById(rootView, id);
      if (divCancel == null) {
        break missingId;
      }

      id = R.id.divDetail;
      LinearLayout divDetail = ViewBindings.findChildViewById(rootView, id);
      if (divDetail == null) {
        break missingId;
      }

      id = R.id.divKonsultasiUlang;
      LinearLayout divKonsultasiUlang = ViewBindings.findChildViewById(rootView, id);
      if (divKonsultasiUlang == null) {
        break missingId;
      }

      id = R.id.divStatusResep;
      LinearLayout divStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (divStatusResep == null) {
        break missingId;
      }

      id = R.id.divVideoCall;
      LinearLayout divVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (divVideoCall == null) {
        break missingId;
      }

      id = R.id.divWaiting;
      LinearLayout divWaiting = ViewBindings.findChildViewById(rootView, id);
      if (divWaiting == null) {
        break missingId;
      }

      id = R.id.ivConsultationType;
      ImageView ivConsultationType = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultationType == null) {
        break missingId;
      }

      id = R.id.ivStatusResep;
      ImageView ivStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusResep == null) {
        break missingId;
      }

      // R.id.pb is the same constant used by the other row bindings; the search covers only this
      // root's descendants, so a pb belonging to another row never matches.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The lookup is generic, so if the XML declares a different view class under this id, the
      // assignment fails with ClassCastException instead of the missing-view error.
      id = R.id.tvAlreadyInCart;
      CustomTextViewLight tvAlreadyInCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyInCart == null) {
        break missingId;
      }

      id = R.id.tvConsultationDate;
      CustomTextViewBold tvConsultationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationDate == null) {
        break missingId;
      }

      id = R.id.tvConsultationHour;
      CustomTextViewLight tvConsultationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationHour == null) {
        break missingId;
      }

      id = R.id.tvConsultationStatus;
      CustomTextViewBold tvConsultationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationStatus == null) {
        break missingId;
      }

      id = R.id.tvConsultationType;
      CustomTextViewBold tvConsultationType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationType == null) {
        break missingId;
      }

      id = R.id.tvStatusResep;
      CustomTextViewRegular tvStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusResep == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many neighbouring parameters
      // share a type, so a swap would still compile and would bind the wrong view.
      return new ListRowConsultationVideoV2Binding((CardView) rootView, cvItem, divActionVideo,
          divBeliResep, divButtons, divCancel, divDetail, divKonsultasiUlang, divStatusResep,
          divVideoCall, divWaiting, ivConsultationType, ivStatusResep, pb, tvAlreadyInCart,
          tvConsultationDate, tvConsultationHour, tvConsultationStatus, tvConsultationType,
          tvStatusResep);
    }
    // For example, if only divWaiting is missing, id still holds R.id.divWaiting and the message
    // ends with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
