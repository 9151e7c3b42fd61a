/*
 * Binds the consultation photo layout to typed fields. The layout holds a header, a footer with
 * two button areas and their labels, a content container, a loading overlay, and progress and
 * state text. inflate builds the view tree and then runs bind, which looks up each required child
 * in turn, stops at the first one absent and throws with its resource name. On success the root
 * appears twice, as the private rootView and as the public divRoot.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityConsultationPhotoBinding implements ViewBinding {
  /**
   * This is the same object as divRoot; it is kept privately so getRoot can return it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnSebelumnya;

  @NonNull
  public final LinearLayout divBtnSelanjutnya;

  @NonNull
  public final FrameLayout divContainer;

  @NonNull
  public final LinearLayout divFooter;

  @NonNull
  public final LinearLayout divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final RelativeLayout divRoot;

  @NonNull
  public final CustomTextViewBold tvBtnSebelumnya;

  @NonNull
  public final CustomTextViewBold tvBtnSelanjutnya;

  @NonNull
  public final CustomTextViewRegular tvProgress;

  @NonNull
  public final CustomTextViewRegular tvState;

  /**
   * The constructor is private, so every instance passes through bind's checks first.
   */
  private ActivityConsultationPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnSebelumnya, @NonNull LinearLayout divBtnSelanjutnya,
      @NonNull FrameLayout divContainer, @NonNull LinearLayout divFooter,
      @NonNull LinearLayout divHeader, @NonNull FrameLayout divLoadingOverlay,
      @NonNull RelativeLayout divRoot, @NonNull CustomTextViewBold tvBtnSebelumnya,
      @NonNull CustomTextViewBold tvBtnSelanjutnya, @NonNull CustomTextViewRegular tvProgress,
      @NonNull CustomTextViewRegular tvState) {
    this.rootView = rootView;
    this.divBtnSebelumnya = divBtnSebelumnya;
    this.divBtnSelanjutnya = divBtnSelanjutnya;
    this.divContainer = divContainer;
    this.divFooter = divFooter;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divRoot = divRoot;
    this.tvBtnSebelumnya = tvBtnSebelumnya;
    this.tvBtnSelanjutnya = tvBtnSelanjutnya;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, but attaching is left to the addView call below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consultation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, so a break from this block leaves the ID of the
    // missing view for the error message. The checks run in the listed order, so only the earliest
    // missing view is reported.
    missingId: {
      id = R.id.divBtnSebelumnya;
      LinearLayout divBtnSebelumnya = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSebelumnya == null) {
        break missingId;
      }

      id = R.id.divBtnSelanjutnya;
      LinearLayout divBtnSelanjutnya = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSelanjutnya == null) {
        break missingId;
      }

      id = R.id.divContainer;
      FrameLayout divContainer = ViewBindings.findChildViewById(rootView, id);
      if (divContainer == null) {
        break missingId;
      }

      id = R.id.divFooter;
      LinearLayout divFooter = ViewBindings.findChildViewById(rootView, id);
      if (divFooter == null) {
        break missingId;
      }

      id = R.id.divHeader;
      LinearLayout divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      // The root doubles as divRoot without a lookup. The cast runs only after the six searches
      // above succeed; if divFooter is absent, for example, the error names divFooter before the
      // cast is ever reached. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout divRoot = (RelativeLayout) rootView;

      id = R.id.tvBtnSebelumnya;
      CustomTextViewBold tvBtnSebelumnya = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSebelumnya == null) {
        break missingId;
      }

      id = R.id.tvBtnSelanjutnya;
      CustomTextViewBold tvBtnSelanjutnya = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSelanjutnya == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      CustomTextViewRegular tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvState;
      CustomTextViewRegular tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // This is reached only after all ten searched children were found, and it passes the same
      // root object as both rootView and divRoot.
      return new ActivityConsultationPhotoBinding((RelativeLayout) rootView, divBtnSebelumnya,
          divBtnSelanjutnya, divContainer, divFooter, divHeader, divLoadingOverlay, divRoot,
          tvBtnSebelumnya, tvBtnSelanjutnya, tvProgress, tvState);
    }
    // getResourceName converts id into a readable package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
