/*
 * Wraps the bottomsheet_consultation_chat_active layout resource, whose RelativeLayout root holds
 * two required children, divBtnLanjut and loadingOverlay. The inflate methods build the view tree
 * and pass it to bind, which looks both children up by id and either returns the binding or throws
 * a NullPointerException naming the first one it could not find.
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

public final class BottomsheetConsultationChatActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnLanjut;

  @NonNull
  public final FrameLayout loadingOverlay;

  private BottomsheetConsultationChatActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnLanjut, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.divBtnLanjut = divBtnLanjut;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConsultationChatActiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConsultationChatActiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_consultation_chat_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConsultationChatActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // divBtnLanjut is searched before loadingOverlay, so if both are missing, the error names
    // divBtnLanjut.
    missingId: {
      id = R.id.divBtnLanjut;
      LinearLayout divBtnLanjut = ViewBindings.findChildViewById(rootView, id);
      if (divBtnLanjut == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a root of
      // the wrong type fails with ClassCastException.
      return new BottomsheetConsultationChatActiveBinding((RelativeLayout) rootView, divBtnLanjut,
          loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
