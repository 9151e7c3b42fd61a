/*
 * Binds the fragment_consultation_photo_questionnaire_photo layout, whose root is a
 * NestedScrollView, to ten typed fields: four LinearLayout containers, four ImageViews, a header
 * and a bold text view. inflate builds the view tree and passes its root to bind. bind resolves
 * the ten children in declaration order and throws on the first missing one. Callers may also call
 * bind directly on a view that was inflated from this layout by other means. The binding keeps no
 * state beyond the final view references taken at bind time.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentConsultationPhotoQuestionnairePhotoBinding implements ViewBinding {
  /**
   * The scroll container itself; callers reach it through getRoot, typed as NestedScrollView so
   * scroll methods are available without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout divBtnSelectWajahDepan;

  @NonNull
  public final LinearLayout divBtnSelectWajahKanan;

  @NonNull
  public final LinearLayout divBtnSelectWajahKiri;

  @NonNull
  public final LinearLayout divBtnSelectWajahLain;

  @NonNull
  public final LinearLayout divHeader;

  @NonNull
  public final ImageView ivWajahDepan;

  @NonNull
  public final ImageView ivWajahKanan;

  @NonNull
  public final ImageView ivWajahKiri;

  @NonNull
  public final ImageView ivWajahLain;

  @NonNull
  public final CustomTextViewBold tvPertanyaan;

  /**
   * Takes all eleven views already resolved, so it performs no checks of its own; only bind calls
   * it.
   */
  private FragmentConsultationPhotoQuestionnairePhotoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout divBtnSelectWajahDepan,
      @NonNull LinearLayout divBtnSelectWajahKanan, @NonNull LinearLayout divBtnSelectWajahKiri,
      @NonNull LinearLayout divBtnSelectWajahLain, @NonNull LinearLayout divHeader,
      @NonNull ImageView ivWajahDepan, @NonNull ImageView ivWajahKanan, @NonNull ImageView ivWajahKiri,
      @NonNull ImageView ivWajahLain, @NonNull CustomTextViewBold tvPertanyaan) {
    this.rootView = rootView;
    this.divBtnSelectWajahDepan = divBtnSelectWajahDepan;
    this.divBtnSelectWajahKanan = divBtnSelectWajahKanan;
    this.divBtnSelectWajahKiri = divBtnSelectWajahKiri;
    this.divBtnSelectWajahLain = divBtnSelectWajahLain;
    this.divHeader = divHeader;
    this.ivWajahDepan = ivWajahDepan;
    this.ivWajahKanan = ivWajahKanan;
    this.ivWajahKiri = ivWajahKiri;
    this.ivWajahLain = ivWajahLain;
    this.tvPertanyaan = tvPertanyaan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationPhotoQuestionnairePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root element's layout attributes are
    // not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationPhotoQuestionnairePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value the inflated root, not the parent. Attaching is
    // done separately below so both cases still reach bind with the same view.
    View root = inflater.inflate(R.layout.fragment_consultation_photo_questionnaire_photo, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationPhotoQuestionnairePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so when the block is left early id identifies exactly
    // the view that was not found. If only ivWajahKiri is absent, the seven lookups before it
    // pass, and the error names ivWajahKiri.
    missingId: {
      id = R.id.divBtnSelectWajahDepan;
      LinearLayout divBtnSelectWajahDepan = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSelectWajahDepan == null) {
        break missingId;
      }

      id = R.id.divBtnSelectWajahKanan;
      LinearLayout divBtnSelectWajahKanan = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSelectWajahKanan == null) {
        break missingId;
      }

      id = R.id.divBtnSelectWajahKiri;
      LinearLayout divBtnSelectWajahKiri = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSelectWajahKiri == null) {
        break missingId;
      }

      id = R.id.divBtnSelectWajahLain;
      LinearLayout divBtnSelectWajahLain = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSelectWajahLain == null) {
        break missingId;
      }

      id = R.id.divHeader;
      LinearLayout divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.ivWajahDepan;
      ImageView ivWajahDepan = ViewBindings.findChildViewById(rootView, id);
      if (ivWajahDepan == null) {
        break missingId;
      }

      id = R.id.ivWajahKanan;
      ImageView ivWajahKanan = ViewBindings.findChildViewById(rootView, id);
      if (ivWajahKanan == null) {
        break missingId;
      }

      id = R.id.ivWajahKiri;
      ImageView ivWajahKiri = ViewBindings.findChildViewById(rootView, id);
      if (ivWajahKiri == null) {
        break missingId;
      }

      id = R.id.ivWajahLain;
      ImageView ivWajahLain = ViewBindings.findChildViewById(rootView, id);
      if (ivWajahLain == null) {
        break missingId;
      }

      id = R.id.tvPertanyaan;
      CustomTextViewBold tvPertanyaan = ViewBindings.findChildViewById(rootView, id);
      if (tvPertanyaan == null) {
        break missingId;
      }

      // Only reached once all ten lookups returned non-null. The cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentConsultationPhotoQuestionnairePhotoBinding((NestedScrollView) rootView,
          divBtnSelectWajahDepan, divBtnSelectWajahKanan, divBtnSelectWajahKiri,
          divBtnSelectWajahLain, divHeader, ivWajahDepan, ivWajahKanan, ivWajahKiri, ivWajahLain,
          tvPertanyaan);
    }
    // id holds the value from the failing step. getResourceName resolves it against rootView's
    // resources, so the message shows the readable resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
