/*
 * Exposes a CardView-rooted row from list_row_consultation_photo_v2 as sixteen public view fields,
 * three of them SquareImageView instances. The inflate overloads load the layout and pass its root
 * to bind, which casts the root to CardView and then resolves fifteen child ids in a fixed order.
 * The private constructor runs only when all fifteen resolve, so every public field is non-null
 * afterwards. The first missing id instead raises a NullPointerException naming it, and cvItem is
 * the root itself, not a child.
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
import com.soldatix.affandi.component.ui.SquareImageView;

public final class ListRowConsultationPhotoV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView and getRoot; bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final LinearLayout divBeliResep;

  @NonNull
  public final LinearLayout divDetail;

  @NonNull
  public final LinearLayout divKonsultasiUlang;

  @NonNull
  public final LinearLayout divStatusResep;

  /**
   * Declared as SquareImageView, so the view under this id must be that class or a subclass; a
   * plain ImageView there fails bind with ClassCastException.
   */
  @NonNull
  public final SquareImageView ivConsultationPhotoFront;

  @NonNull
  public final SquareImageView ivConsultationPhotoLeft;

  @NonNull
  public final SquareImageView ivConsultationPhotoRight;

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
  public final CustomTextViewBold tvConsultationStatus;

  @NonNull
  public final CustomTextViewBold tvConsultationType;

  @NonNull
  public final CustomTextViewRegular tvStatusResep;

  /**
   * Several parameters share a type, such as the four LinearLayouts and three CustomTextViewBold
   * views. Swapping two of them in the call from bind would still compile but would wire views to
   * the wrong fields.
   */
  private ListRowConsultationPhotoV2Binding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull LinearLayout divBeliResep, @NonNull LinearLayout divDetail,
      @NonNull LinearLayout divKonsultasiUlang, @NonNull LinearLayout divStatusResep,
      @NonNull SquareImageView ivConsultationPhotoFront,
      @NonNull SquareImageView ivConsultationPhotoLeft,
      @NonNull SquareImageView ivConsultationPhotoRight, @NonNull ImageView ivConsultationType,
      @NonNull ImageView ivStatusResep, @NonNull ProgressBar pb,
      @NonNull CustomTextViewLight tvAlreadyInCart, @NonNull CustomTextViewBold tvConsultationDate,
      @NonNull CustomTextViewBold tvConsultationStatus,
      @NonNull CustomTextViewBold tvConsultationType,
      @NonNull CustomTextViewRegular tvStatusResep) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.divBeliResep = divBeliResep;
    this.divDetail = divDetail;
    this.divKonsultasiUlang = divKonsultasiUlang;
    this.divStatusResep = divStatusResep;
    this.ivConsultationPhotoFront = ivConsultationPhotoFront;
    this.ivConsultationPhotoLeft = ivConsultationPhotoLeft;
    this.ivConsultationPhotoRight = ivConsultationPhotoRight;
    this.ivConsultationType = ivConsultationType;
    this.ivStatusResep = ivStatusResep;
    this.pb = pb;
    this.tvAlreadyInCart = tvAlreadyInCart;
    this.tvConsultationDate = tvConsultationDate;
    this.tvConsultationStatus = tvConsultationStatus;
    this.tvConsultationType = tvConsultationType;
    this.tvStatusResep = tvStatusResep;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowConsultationPhotoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row has no layout params until a container
    // assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowConsultationPhotoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; the parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_row_consultation_photo_v2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowConsultationPhotoV2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks here on null, so the code after the block knows which
    // view was absent. The photo views are searched after the four LinearLayouts, so a row missing
    // both divStatusResep and ivConsultationPhotoLeft reports divStatusResep.
    missingId: {
      // Cast before any lookup; a root that is not a CardView throws ClassCastException rather
      // than the missing-view error.
      CardView cvItem = (CardView) rootView;

      id = R.id.divBeliResep;
      LinearLayout divBeliResep = ViewBindings.findChildViewById(rootView, id);
      if (divBeliResep == null) {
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

      id = R.id.ivConsultationPhotoFront;
      SquareImageView ivConsultationPhotoFront = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultationPhotoFront == null) {
        break missingId;
      }

      id = R.id.ivConsultationPhotoLeft;
      SquareImageView ivConsultationPhotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultationPhotoLeft == null) {
        break missingId;
      }

      id = R.id.ivConsultationPhotoRight;
      SquareImageView ivConsultationPhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultationPhotoRight == null) {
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

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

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

      // Fifteen lookups have succeeded; this cast repeats the one done for cvItem and so cannot
      // fail.
      return new ListRowConsultationPhotoV2Binding((CardView) rootView, cvItem, divBeliResep,
          divDetail, divKonsultasiUlang, divStatusResep, ivConsultationPhotoFront,
          ivConsultationPhotoLeft, ivConsultationPhotoRight, ivConsultationType, ivStatusResep, pb,
          tvAlreadyInCart, tvConsultationDate, tvConsultationStatus, tvConsultationType,
          tvStatusResep);
    }
    // Only reachable through a break. getResourceName turns the int id into a package-qualified
    // name, for example one ending in :id/ivConsultationPhotoRight, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
