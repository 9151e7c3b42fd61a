/*
 * Gives typed access to the views of the item_message_sent_v2 layout so callers need no repeated
 * lookups. Either inflate creates the tree and forwards it to bind, or a caller binds an existing
 * tree directly. bind requires twelve child views, the same set as the sent-alt binding plus
 * ivMsgAlreadyRead. The private constructor runs only once all twelve are found. The binding keeps
 * only final references, so each instance belongs to the single tree it was built from.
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

public final class ItemMessageSentV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. It is a ConstraintLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public field after it hold a child found by bind. A binding never exists with
   * any of them null, because bind throws first.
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

  /**
   * Looked up between ivMsg and pbDownload. A layout lacking this view fails bind even when all
   * the other views are present.
   */
  @NonNull
  public final ImageView ivMsgAlreadyRead;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final CustomTextViewBold tvFileName;

  @NonNull
  public final CustomTextViewRegular tvMsgBody;

  @NonNull
  public final CustomTextViewRegular tvMsgTime;

  /**
   * Reached only from bind, with views already verified non-null and passed in field order.
   */
  private ItemMessageSentV2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMsg,
      @NonNull RelativeLayout divFilePreview, @NonNull RelativeLayout divImgDownload,
      @NonNull LinearLayout divMsg, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImgDownload, @NonNull ImageView ivMsg,
      @NonNull ImageView ivMsgAlreadyRead, @NonNull ProgressBar pbDownload,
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
    this.ivMsgAlreadyRead = ivMsgAlreadyRead;
    this.pbDownload = pbDownload;
    this.tvFileName = tvFileName;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgTime = tvMsgTime;
  }

  /**
   * Returns the same root object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is neither attached nor given container layout params; the caller
   * must add it.
   */
  @NonNull
  public static ItemMessageSentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // never left to the inflater.
    View root = inflater.inflate(R.layout.item_message_sent_v2, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any add, so a failed bind can leave the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. A root that is not a ConstraintLayout throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemMessageSentV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report.
    int id;
    // Every step sets id before looking the view up, so a break leaves id naming the failed view.
    // With checks in field order, a tree missing both ivMsgAlreadyRead and tvMsgBody reports only
    // ivMsgAlreadyRead.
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

      id = R.id.ivMsgAlreadyRead;
      ImageView ivMsgAlreadyRead = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgAlreadyRead == null) {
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

      // Runs only after all twelve lookups succeed. The root cast comes last, so a missing child
      // is reported ahead of a wrong root type.
      return new ItemMessageSentV2Binding((ConstraintLayout) rootView, cvMsg, divFilePreview,
          divImgDownload, divMsg, ivDownload, ivImgDownload, ivMsg, ivMsgAlreadyRead, pbDownload,
          tvFileName, tvMsgBody, tvMsgTime);
    }
    // Resolves the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here with a NullPointerException that names it, instead of a null field
    // failing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
