/*
 * Gives typed access to the views of the item_message_sent_alt layout so callers need no repeated
 * lookups. Either inflate builds the view tree and passes it to bind, or a caller calls bind
 * directly on a tree inflated elsewhere. bind looks up eleven required child views. The private
 * constructor runs only once every one of them is found. The binding holds final references and no
 * other state, so each instance stays tied to the one tree it was built from.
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

public final class ItemMessageSentAltBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. Its type is ConstraintLayout because
   * bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public field below hold a child that bind found under the root. None can be null
   * once a binding exists, because bind throws before construction if any lookup fails.
   */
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
  public final ProgressBar pbDownload;

  @NonNull
  public final CustomTextViewBold tvFileName;

  @NonNull
  public final CustomTextViewRegular tvMsgBody;

  @NonNull
  public final CustomTextViewRegular tvMsgTime;

  /**
   * Called only from bind, with views already checked for null, in the same order as the fields.
   */
  private ItemMessageSentAltBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMsg,
      @NonNull RelativeLayout divFilePreview, @NonNull RelativeLayout divImgDownload,
      @NonNull LinearLayout divMsg, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImgDownload, @NonNull ImageView ivMsg,
      @NonNull ProgressBar pbDownload, @NonNull CustomTextViewBold tvFileName,
      @NonNull CustomTextViewRegular tvMsgBody, @NonNull CustomTextViewRegular tvMsgTime) {
    this.rootView = rootView;
    this.cvMsg = cvMsg;
    this.divFilePreview = divFilePreview;
    this.divImgDownload = divImgDownload;
    this.divMsg = divMsg;
    this.ivDownload = ivDownload;
    this.ivImgDownload = ivImgDownload;
    this.ivMsg = ivMsg;
    this.pbDownload = pbDownload;
    this.tvFileName = tvFileName;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgTime = tvMsgTime;
  }

  /**
   * Returns the exact object that was passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached.
   * The caller must place it.
   */
  @NonNull
  public static ItemMessageSentAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Adding is done by hand below when asked for.
    View root = inflater.inflate(R.layout.item_message_sent_alt, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so a lookup failure throws while the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout. rootView must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ItemMessageSentAltBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report.
    int id;
    // Each step stores its id in id before the lookup, so after a break id names the view that
    // failed. The checks run in field order and stop at the first miss: if divFilePreview and
    // tvMsgTime were both absent, only divFilePreview would be reported.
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

      // Reached only when all eleven lookups returned a view. The root is cast here, after the
      // lookups, so a missing view is reported before a wrong root type.
      return new ItemMessageSentAltBinding((ConstraintLayout) rootView, cvMsg, divFilePreview,
          divImgDownload, divMsg, ivDownload, ivImgDownload, ivMsg, pbDownload, tvFileName,
          tvMsgBody, tvMsgTime);
    }
    // Converts the numeric id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here as a NullPointerException naming it, instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
