/*
 * Binds the video-call layout to typed fields. These are two frame containers for the publisher
 * and subscriber, a header card, a back icon with its label, a close area, and a process area with
 * a progress bar and text. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds each of the nine required children in turn and throws, naming the first one absent;
 * otherwise it returns an instance with every field set.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;

public final class ActivityConsultationVideoV2CallBinding implements ViewBinding {
  /**
   * The ConstraintLayout root is not exposed as a public field; getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divProcess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pb;

  /**
   * This field is resolved from the ID publisher_container, whose resource name uses underscores
   * unlike the field name.
   */
  @NonNull
  public final FrameLayout publisherContainer;

  @NonNull
  public final FrameLayout subscriberContainer;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewLight tvProcess;

  private ActivityConsultationVideoV2CallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout divClose, @NonNull CardView divHeader, @NonNull LinearLayout divProcess,
      @NonNull ImageView ivBack, @NonNull ProgressBar pb,
      @NonNull FrameLayout publisherContainer, @NonNull FrameLayout subscriberContainer,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewLight tvProcess) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divHeader = divHeader;
    this.divProcess = divProcess;
    this.ivBack = ivBack;
    this.pb = pb;
    this.publisherContainer = publisherContainer;
    this.subscriberContainer = subscriberContainer;
    this.tvBack = tvBack;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationVideoV2CallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationVideoV2CallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout parameters, and addView below does the attaching,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_consultation_video_v2_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationVideoV2CallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, the code below can name the view that
    // was not found. The order of these checks decides which view is reported when several are
    // missing.
    missingId: {
      id = R.id.divClose;
      LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
      if (divClose == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divProcess;
      LinearLayout divProcess = ViewBindings.findChildViewById(rootView, id);
      if (divProcess == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The container IDs are looked up by their underscore names, so renaming them in the layout
      // XML changes the R.id constants this code depends on.
      id = R.id.publisher_container;
      FrameLayout publisherContainer = ViewBindings.findChildViewById(rootView, id);
      if (publisherContainer == null) {
        break missingId;
      }

      id = R.id.subscriber_container;
      FrameLayout subscriberContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriberContainer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      CustomTextViewLight tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityConsultationVideoV2CallBinding((ConstraintLayout) rootView, divClose,
          divHeader, divProcess, ivBack, pb, publisherContainer, subscriberContainer, tvBack,
          tvProcess);
    }
    // The resource name, in package:type/entry form, tells which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
