/*
 * Binds the nine required views of the activity_verify_otp_v2 layout, among them an OtpView, to
 * public final fields. Several ids are snake_case while the fields are camelCase; for example,
 * R.id.btn_confirm binds btnConfirm, and R.id.tvPesanError keeps its name. Inflation goes through
 * bind, which either resolves every id and builds the binding, or throws NullPointerException
 * naming the first id with no view. getRoot returns the RelativeLayout root.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewItalic;
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;
import com.mukesh.OtpView;

public final class ActivityVerifyOtpV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextViewLight tvCaption;

  @NonNull
  public final CustomTextViewSemiBold tvPesanError;

  @NonNull
  public final CustomTextViewSemiBold tvResendCode;

  @NonNull
  public final CustomTextViewItalic tvReset;

  /**
   * Private; reached only from bind once all nine views exist, so no field is ever null.
   */
  private ActivityVerifyOtpV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnConfirm, @NonNull OtpView otpView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull CustomTextViewLight tvCaption, @NonNull CustomTextViewSemiBold tvPesanError,
      @NonNull CustomTextViewSemiBold tvResendCode, @NonNull CustomTextViewItalic tvReset) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCaption = tvCaption;
    this.tvPesanError = tvPesanError;
    this.tvResendCode = tvResendCode;
    this.tvReset = tvReset;
  }

  /**
   * Callers that inflated without attaching use this root to show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself when asked. A null parent with
    // attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_verify_otp_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from appbar to tv_reset. If otp_view and tv_reset are both absent, the exception
    // reports otp_view, the earlier of the two.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.otp_view;
      // The generic lookup casts on assignment, so a view under otp_view that is not an OtpView
      // throws ClassCastException instead of reporting a missing id.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      CustomTextViewLight tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvPesanError;
      CustomTextViewSemiBold tvPesanError = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanError == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      CustomTextViewSemiBold tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      CustomTextViewItalic tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type fails here with
      // ClassCastException.
      return new ActivityVerifyOtpV2Binding((RelativeLayout) rootView, appbar, btnConfirm, otpView,
          progressBar, toolbar, tvCaption, tvPesanError, tvResendCode, tvReset);
    }
    // The message uses the resource entry name, such as btn_confirm, rather than the field name
    // btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
