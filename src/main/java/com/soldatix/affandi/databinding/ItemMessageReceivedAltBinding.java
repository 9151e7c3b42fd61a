/*
 * Binds the item_message_received_alt layout: a ConstraintLayout root and thirteen required child
 * views. These are a CardView, two RelativeLayouts, a LinearLayout, four ImageViews, a ProgressBar
 * and four custom text views. Callers get an instance from either inflate method, which inflates
 * the layout and passes its root to bind, or by calling bind on a view they inflated themselves.
 * bind fetches every child by id in declaration order and stops at the first missing one, so a
 * layout lacking several views reports only the earliest in that order. Field references never
 * change after construction.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ItemMessageReceivedAltBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object on each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMsg;

  @NonNull
  public final RelativeLayout divFilePreview;

  @NonNull
  public final RelativeLayout divImgDownload;

  @NonNull
  public final LinearLayout divMsg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImgDownload;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsgProfile;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final CustomTextViewBold tvFileName;

  @NonNull
  public final CustomTextViewRegular tvMsgBody;

  @NonNull
  public final CustomTextViewBold tvMsgName;

  @NonNull
  public final CustomTextViewRegular tvMsgTime;

  private ItemMessageReceivedAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMsg, @NonNull RelativeLayout divFilePreview,
      @NonNull RelativeLayout divImgDownload, @NonNull LinearLayout divMsg,
      @NonNull ImageView ivDownload, @NonNull ImageView ivImgDownload, @NonNull ImageView ivMsg,
      @NonNull ImageView ivMsgProfile, @NonNull ProgressBar pbDownload,
      @NonNull CustomTextViewBold tvFileName, @NonNull CustomTextViewRegular tvMsgBody,
      @NonNull CustomTextViewBold tvMsgName, @NonNull CustomTextViewRegular tvMsgTime) {
    this.rootView = rootView;
    this.cvMsg = cvMsg;
    this.divFilePreview = divFilePreview;
    this.divImgDownload = divImgDownload;
    this.divMsg = divMsg;
    this.ivDownload = ivDownload;
    this.ivImgDownload = ivImgDownload;
    this.ivMsg = ivMsg;
    this.ivMsgProfile = ivMsgProfile;
    this.pbDownload = pbDownload;
    this.tvFileName = tvFileName;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgName = tvMsgName;
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedAltBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and no attachment, so the returned root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand means the binding always wraps the
    // inflated root rather than the parent. With a null parent and attachToParent true, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_received_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedAltBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup so that, after a break, it names the failing view. For
    // example, if only tvMsgTime is missing, the first twelve lookups pass and the error names
    // tvMsgTime.
    missingId: {
      id = R.id.cvMsg;
      CardView cvMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvMsg == null) {
        break missingId;
      }

      id = R.id.divFilePreview;
      RelativeLayout divFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (divFilePreview == null) {
        break missingId;
      }

      id = R.id.divImgDownload;
      RelativeLayout divImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (divImgDownload == null) {
        break missingId;
      }

      id = R.id.divMsg;
      LinearLayout divMsg = ViewBindings.findChildViewById(rootView, id);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImgDownload;
      ImageView ivImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDownload == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // The profile image is looked up as a plain ImageView, so any ImageView subclass declared
      // under this id in the layout satisfies it.
      id = R.id.ivMsgProfile;
      ImageView ivMsgProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgProfile == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      CustomTextViewBold tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvMsgBody;
      CustomTextViewRegular tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tvMsgName;
      CustomTextViewBold tvMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      CustomTextViewRegular tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemMessageReceivedAltBinding((ConstraintLayout) rootView, cvMsg,
          divFilePreview, divImgDownload, divMsg, ivDownload, ivImgDownload, ivMsg, ivMsgProfile,
          pbDownload, tvFileName, tvMsgBody, tvMsgName, tvMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form of the id, so a crash log shows which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
