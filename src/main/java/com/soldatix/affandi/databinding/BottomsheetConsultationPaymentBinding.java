/*
 * Wraps the bottomsheet_consultation_payment layout resource, giving typed fields for seven
 * required children under a RelativeLayout root: a LinearLayout, a FrameLayout and five custom
 * text views, one of them a CustomTextViewBold. inflate builds the tree and hands it to bind. bind
 * searches for each id in a fixed order and either constructs the binding with all seven
 * references or throws a NullPointerException naming the first id it could not find.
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
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class BottomsheetConsultationPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnLanjut;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final CustomTextViewRegular tvCaptionBiayaKonsultasi;

  @NonNull
  public final CustomTextViewRegular tvJmlhToken;

  @NonNull
  public final CustomTextViewRegular tvSisaToken;

  @NonNull
  public final CustomTextViewRegular tvTC;

  /**
   * The only child declared as CustomTextViewBold; bind casts the found view to that class, so the
   * view with this id must be one.
   */
  @NonNull
  public final CustomTextViewBold tvTokenDibayar;

  private BottomsheetConsultationPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnLanjut, @NonNull FrameLayout divLoadingOverlay,
      @NonNull CustomTextViewRegular tvCaptionBiayaKonsultasi,
      @NonNull CustomTextViewRegular tvJmlhToken, @NonNull CustomTextViewRegular tvSisaToken,
      @NonNull CustomTextViewRegular tvTC, @NonNull CustomTextViewBold tvTokenDibayar) {
    this.rootView = rootView;
    this.divBtnLanjut = divBtnLanjut;
    this.divLoadingOverlay = divLoadingOverlay;
    this.tvCaptionBiayaKonsultasi = tvCaptionBiayaKonsultasi;
    this.tvJmlhToken = tvJmlhToken;
    this.tvSisaToken = tvSisaToken;
    this.tvTC = tvTC;
    this.tvTokenDibayar = tvTokenDibayar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConsultationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConsultationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_consultation_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConsultationPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the missing view: if the
    // first four are found and tvSisaToken is not, the message names tvSisaToken, and tvTC and
    // tvTokenDibayar are never searched.
    missingId: {
      id = R.id.divBtnLanjut;
      LinearLayout divBtnLanjut = ViewBindings.findChildViewById(rootView, id);
      if (divBtnLanjut == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.tvCaptionBiayaKonsultasi;
      CustomTextViewRegular tvCaptionBiayaKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionBiayaKonsultasi == null) {
        break missingId;
      }

      id = R.id.tvJmlhToken;
      CustomTextViewRegular tvJmlhToken = ViewBindings.findChildViewById(rootView, id);
      if (tvJmlhToken == null) {
        break missingId;
      }

      id = R.id.tvSisaToken;
      CustomTextViewRegular tvSisaToken = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaToken == null) {
        break missingId;
      }

      id = R.id.tvTC;
      CustomTextViewRegular tvTC = ViewBindings.findChildViewById(rootView, id);
      if (tvTC == null) {
        break missingId;
      }

      id = R.id.tvTokenDibayar;
      CustomTextViewBold tvTokenDibayar = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenDibayar == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing child is reported before a root
      // that is not a RelativeLayout fails.
      return new BottomsheetConsultationPaymentBinding((RelativeLayout) rootView, divBtnLanjut,
          divLoadingOverlay, tvCaptionBiayaKonsultasi, tvJmlhToken, tvSisaToken, tvTC,
          tvTokenDibayar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
