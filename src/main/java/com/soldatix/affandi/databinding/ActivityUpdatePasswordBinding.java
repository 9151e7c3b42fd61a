/*
 * Binds the eight required views of the activity_update_password layout to public final fields.
 * The three editable fields and their matching text views are each reached through the binding
 * rather than looked up by callers. Inflation is routed through bind, which looks the views up one
 * by one and either builds the binding or throws NullPointerException naming the first missing id.
 * getRoot returns the RelativeLayout root.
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
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnSimpan;

  @NonNull
  public final CustomEditTextRegular etConfirmPassword;

  @NonNull
  public final CustomEditTextRegular etPasswordNew;

  @NonNull
  public final CustomEditTextRegular etPasswordOld;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final CustomTextViewRegular tvShowPasswordConfirm;

  @NonNull
  public final CustomTextViewRegular tvShowPasswordNew;

  @NonNull
  public final CustomTextViewRegular tvShowPasswordOld;

  private ActivityUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnSimpan, @NonNull CustomEditTextRegular etConfirmPassword,
      @NonNull CustomEditTextRegular etPasswordNew, @NonNull CustomEditTextRegular etPasswordOld,
      @NonNull FrameLayout loadingOverlay,
      @NonNull CustomTextViewRegular tvShowPasswordConfirm,
      @NonNull CustomTextViewRegular tvShowPasswordNew,
      @NonNull CustomTextViewRegular tvShowPasswordOld) {
    this.rootView = rootView;
    this.divBtnSimpan = divBtnSimpan;
    this.etConfirmPassword = etConfirmPassword;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.loadingOverlay = loadingOverlay;
    this.tvShowPasswordConfirm = tvShowPasswordConfirm;
    this.tvShowPasswordNew = tvShowPasswordNew;
    this.tvShowPasswordOld = tvShowPasswordOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView below. A
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the fields, divBtnSimpan first and tvShowPasswordOld last. If
    // only etPasswordNew and loadingOverlay are missing, the check stops at etPasswordNew and
    // loadingOverlay is never searched.
    missingId: {
      id = R.id.divBtnSimpan;
      LinearLayout divBtnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSimpan == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException on assignment instead of returning null.
      CustomEditTextRegular etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordNew;
      CustomEditTextRegular etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.etPasswordOld;
      CustomEditTextRegular etPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.tvShowPasswordConfirm;
      CustomTextViewRegular tvShowPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tvShowPasswordNew;
      CustomTextViewRegular tvShowPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPasswordNew == null) {
        break missingId;
      }

      id = R.id.tvShowPasswordOld;
      CustomTextViewRegular tvShowPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPasswordOld == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the layout root
      // to be a RelativeLayout.
      return new ActivityUpdatePasswordBinding((RelativeLayout) rootView, divBtnSimpan,
          etConfirmPassword, etPasswordNew, etPasswordOld, loadingOverlay, tvShowPasswordConfirm,
          tvShowPasswordNew, tvShowPasswordOld);
    }
    // The message carries the id's resource name, such as the entry for etPasswordNew, not the
    // Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
