/*
 * Binds the item_message_received_v2 layout: a ConstraintLayout root plus twelve required
 * children. The profile image among them is typed as a CircleImageView from the hdodenhof library.
 * Both inflate methods inflate the layout without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind fetches the children by id in a fixed order and returns a binding
 * holding all of them, or throws an exception naming the first one that could not be found. Field
 * references never change after construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageReceivedV2Binding implements ViewBinding {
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
  public final CircleImageView ivMsgProfile;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final CustomTextViewBold tvFileName;

  @NonNull
  public final CustomTextViewRegular tvMsgBody;

  @NonNull
  public final CustomTextViewRegular tvMsgTime;

  private ItemMessageReceivedV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMsg, @NonNull RelativeLayout divFilePreview,
      @NonNull RelativeLayout divImgDownload, @NonNull LinearLayout divMsg,
      @NonNull ImageView ivDownload, @NonNull ImageView ivImgDownload, @NonNull ImageView ivMsg,
      @NonNull CircleImageView ivMsgProfile, @NonNull ProgressBar pbDownload,
      @NonNull CustomTextViewBold tvFileName, @NonNull CustomTextViewRegular tvMsgBody,
      @NonNull CustomTextViewRegular tvMsgTime) {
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
    this.tvMsgTime = tvMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent. A true attachToParent is honoured by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_received_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits this labeled block with id set to the view just looked up, skipping the
    // return. For example, if divMsg is absent, cvMsg, divFilePreview and divImgDownload are found
    // first, the error names divMsg, and nothing after it is looked up.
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

      id = R.id.ivMsgProfile;
      // The generic lookup result is cast to CircleImageView on assignment. The layout must
      // therefore use that class or a subclass under this id, or this line throws
      // ClassCastException.
      CircleImageView ivMsgProfile = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvMsgTime;
      CustomTextViewRegular tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the bound root is of another type.
      return new ItemMessageReceivedV2Binding((ConstraintLayout) rootView, cvMsg, divFilePreview,
          divImgDownload, divMsg, ivDownload, ivImgDownload, ivMsg, ivMsgProfile, pbDownload,
          tvFileName, tvMsgBody, tvMsgTime);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable, and it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
