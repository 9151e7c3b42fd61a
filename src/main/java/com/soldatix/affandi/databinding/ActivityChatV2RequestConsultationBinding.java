/*
 * Binds the consultation-request layout to typed fields: a countdown area, a loading overlay with
 * a progress bar, and a timeout label. inflate builds the tree from the layout resource and passes
 * it to bind. bind searches for the four required children in order and throws, naming the first
 * one that is missing.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class ActivityChatV2RequestConsultationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout divCountdown;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTextViewBold tvTimeout;

  private ActivityChatV2RequestConsultationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout divCountdown, @NonNull FrameLayout divLoadingOverlay,
      @NonNull ProgressBar progress, @NonNull CustomTextViewBold tvTimeout) {
    this.rootView = rootView;
    this.divCountdown = divCountdown;
    this.divLoadingOverlay = divLoadingOverlay;
    this.progress = progress;
    this.tvTimeout = tvTimeout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatV2RequestConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatV2RequestConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_v2_request_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatV2RequestConsultationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so the exception after this block names the view whose
    // lookup failed. All four fields here are children found by search, and none is the root
    // itself.
    missingId: {
      id = R.id.divCountdown;
      LinearLayout divCountdown = ViewBindings.findChildViewById(rootView, id);
      if (divCountdown == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTimeout;
      CustomTextViewBold tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a layout with
      // another top element passes the checks and then fails here with ClassCastException.
      return new ActivityChatV2RequestConsultationBinding((FrameLayout) rootView, divCountdown,
          divLoadingOverlay, progress, tvTimeout);
    }
    // The message names the absent view through its resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
