/*
 * Wraps the bottomsheet_need_prescription layout resource: a RelativeLayout root with three
 * LinearLayout children, divChatConsult, divPhotoConsult and divVideoConsult, and a FrameLayout
 * named loadingOverlay. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind finds all four children by id or throws a NullPointerException naming the first
 * absent one.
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

public final class BottomsheetNeedPrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divChatConsult;

  @NonNull
  public final LinearLayout divPhotoConsult;

  @NonNull
  public final LinearLayout divVideoConsult;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Private; bind is its only caller and passes references it has already checked against null.
   */
  private BottomsheetNeedPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divChatConsult, @NonNull LinearLayout divPhotoConsult,
      @NonNull LinearLayout divVideoConsult, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.divChatConsult = divChatConsult;
    this.divPhotoConsult = divPhotoConsult;
    this.divVideoConsult = divVideoConsult;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetNeedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNeedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.bottomsheet_need_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNeedPrescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is divChatConsult, divPhotoConsult, divVideoConsult, loadingOverlay; if
    // divPhotoConsult and loadingOverlay are both missing, the message names divPhotoConsult,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.divChatConsult;
      LinearLayout divChatConsult = ViewBindings.findChildViewById(rootView, id);
      if (divChatConsult == null) {
        break missingId;
      }

      id = R.id.divPhotoConsult;
      LinearLayout divPhotoConsult = ViewBindings.findChildViewById(rootView, id);
      if (divPhotoConsult == null) {
        break missingId;
      }

      id = R.id.divVideoConsult;
      LinearLayout divVideoConsult = ViewBindings.findChildViewById(rootView, id);
      if (divVideoConsult == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only here, after every child was found.
      return new BottomsheetNeedPrescriptionBinding((RelativeLayout) rootView, divChatConsult,
          divPhotoConsult, divVideoConsult, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
