/*
 * Connects the photo consultation detail layout to typed view references, so callers get each view
 * by field rather than by id lookups. The inflate methods build the view tree from the layout
 * resource, may add it to a parent, and then pass it to bind. bind finds the 26 child views by id,
 * one at a time in a fixed order. It then builds an instance that keeps all of them and cannot be
 * changed afterwards. If any view is absent, bind stops at the first missing one and throws
 * instead of returning a partial object.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

/**
 * Instances come only from bind, because the constructor is private, so every field here has been
 * checked as present.
 */
public final class FragmentConsultationPhotoV2DetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to LinearLayout, so the layout's top
   * view must be a LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divBeliResep;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divMenstrualCycle;

  @NonNull
  public final LinearLayout divPregnantStatus;

  @NonNull
  public final LinearLayout divResep;

  @NonNull
  public final LinearLayout divResepContainer;

  @NonNull
  public final LinearLayout divStatusResep;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four ImageViews beside ivBack have the same type, so only their ids in bind keep each one
   * tied to the right view.
   */
  @NonNull
  public final ImageView ivWajahDepan;

  @NonNull
  public final ImageView ivWajahKanan;

  @NonNull
  public final ImageView ivWajahKiri;

  @NonNull
  public final ImageView ivWajahLain;

  @NonNull
  public final CustomTextViewBold tvAlergiObatKulit;

  @NonNull
  public final CustomTextViewBold tvAlergiObatOral;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvCatatanDokter;

  @NonNull
  public final CustomTextViewBold tvFlek;

  @NonNull
  public final CustomTextViewBold tvHamil;

  @NonNull
  public final CustomTextViewBold tvJenisKulit;

  @NonNull
  public final CustomTextViewBold tvJerawat;

  @NonNull
  public final CustomTextViewBold tvKeluhan;

  @NonNull
  public final CustomTextViewBold tvMaag;

  @NonNull
  public final CustomTextViewBold tvMenstruasi;

  @NonNull
  public final CustomTextViewRegular tvResepTdkTersedia;

  @NonNull
  public final CustomTextViewBold tvStatusResep;

  @NonNull
  public final CustomTextViewBold tvTglKonsultasi;

  /**
   * Parameters are in the same order as the fields, and bind passes them by position. Swapping two
   * of the same type, such as the ImageViews or any two CustomTextViewBold views, would still
   * compile but would attach the wrong views.
   */
  private FragmentConsultationPhotoV2DetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divBeliResep, @NonNull CardView divHeader,
      @NonNull LinearLayout divMenstrualCycle, @NonNull LinearLayout divPregnantStatus,
      @NonNull LinearLayout divResep, @NonNull LinearLayout divResepContainer,
      @NonNull LinearLayout divStatusResep, @NonNull ImageView ivBack,
      @NonNull ImageView ivWajahDepan, @NonNull ImageView ivWajahKanan,
      @NonNull ImageView ivWajahKiri, @NonNull ImageView ivWajahLain,
      @NonNull CustomTextViewBold tvAlergiObatKulit, @NonNull CustomTextViewBold tvAlergiObatOral,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewRegular tvCatatanDokter,
      @NonNull CustomTextViewBold tvFlek, @NonNull CustomTextViewBold tvHamil,
      @NonNull CustomTextViewBold tvJenisKulit, @NonNull CustomTextViewBold tvJerawat,
      @NonNull CustomTextViewBold tvKeluhan, @NonNull CustomTextViewBold tvMaag,
      @NonNull CustomTextViewBold tvMenstruasi, @NonNull CustomTextViewRegular tvResepTdkTersedia,
      @NonNull CustomTextViewBold tvStatusResep, @NonNull CustomTextViewBold tvTglKonsultasi) {
    this.rootView = rootView;
    this.divBeliResep = divBeliResep;
    this.divHeader = divHeader;
    this.divMenstrualCycle = divMenstrualCycle;
    this.divPregnantStatus = divPregnantStatus;
    this.divResep = divResep;
    this.divResepContainer = divResepContainer;
    this.divStatusResep = divStatusResep;
    this.ivBack = ivBack;
    this.ivWajahDepan = ivWajahDepan;
    this.ivWajahKanan = ivWajahKanan;
    this.ivWajahKiri = ivWajahKiri;
    this.ivWajahLain = ivWajahLain;
    this.tvAlergiObatKulit = tvAlergiObatKulit;
    this.tvAlergiObatOral = tvAlergiObatOral;
    this.tvBack = tvBack;
    this.tvCatatanDokter = tvCatatanDokter;
    this.tvFlek = tvFlek;
    this.tvHamil = tvHamil;
    this.tvJenisKulit = tvJenisKulit;
    this.tvJerawat = tvJerawat;
    this.tvKeluhan = tvKeluhan;
    this.tvMaag = tvMaag;
    this.tvMenstruasi = tvMenstruasi;
    this.tvResepTdkTersedia = tvResepTdkTersedia;
    this.tvStatusResep = tvStatusResep;
    this.tvTglKonsultasi = tvTglKonsultasi;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationPhotoV2DetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate paths end in bind, so they give the same checks and the same exception when a
   * view is missing.
   */
  @NonNull
  public static FragmentConsultationPhotoV2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When true, LayoutInflater returns the parent instead of
    // the inflated view, and bind needs the inflated view. The parent is still passed so the
    // root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.fragment_consultation_photo_v2_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because it is dereferenced
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not just one made by inflate, so it can wrap a
   * view that was inflated somewhere else.
   */
  @NonNull
  public static FragmentConsultationPhotoV2DetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return at its end, so the statements after the
    // block run only when a lookup has failed.
    missingId: {
      id = R.id.divBeliResep;
      LinearLayout divBeliResep = ViewBindings.findChildViewById(rootView, id);
      // Any null here means the view was not found. Control jumps out with id still holding
      // R.id.divBeliResep, and the later views are never looked up.
      if (divBeliResep == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divMenstrualCycle;
      LinearLayout divMenstrualCycle = ViewBindings.findChildViewById(rootView, id);
      // For example, if divBeliResep and divHeader are found but divMenstrualCycle is not, the
      // break happens here with id = R.id.divMenstrualCycle. The exception then names that
      // resource and not the first or last one.
      if (divMenstrualCycle == null) {
        break missingId;
      }

      id = R.id.divPregnantStatus;
      LinearLayout divPregnantStatus = ViewBindings.findChildViewById(rootView, id);
      if (divPregnantStatus == null) {
        break missingId;
      }

      id = R.id.divResep;
      LinearLayout divResep = ViewBindings.findChildViewById(rootView, id);
      if (divResep == null) {
        break missingId;
      }

      id = R.id.divResepContainer;
      LinearLayout divResepContainer = ViewBindings.findChildViewById(rootView, id);
      if (divResepContainer == null) {
        break missingId;
      }

      id = R.id.divStatusResep;
      LinearLayout divStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (divStatusResep == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvAlergiObatKulit;
      CustomTextViewBold tvAlergiObatKulit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlergiObatKulit == null) {
        break missingId;
      }

      id = R.id.tvAlergiObatOral;
      CustomTextViewBold tvAlergiObatOral = ViewBindings.findChildViewById(rootView, id);
      if (tvAlergiObatOral == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCatatanDokter;
      CustomTextViewRegular tvCatatanDokter = ViewBindings.findChildViewById(rootView, id);
      if (tvCatatanDokter == null) {
        break missingId;
      }

      id = R.id.tvFlek;
      CustomTextViewBold tvFlek = ViewBindings.findChildViewById(rootView, id);
      if (tvFlek == null) {
        break missingId;
      }

      id = R.id.tvHamil;
      CustomTextViewBold tvHamil = ViewBindings.findChildViewById(rootView, id);
      if (tvHamil == null) {
        break missingId;
      }

      id = R.id.tvJenisKulit;
      CustomTextViewBold tvJenisKulit = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisKulit == null) {
        break missingId;
      }

      id = R.id.tvJerawat;
      CustomTextViewBold tvJerawat = ViewBindings.findChildViewById(rootView, id);
      if (tvJerawat == null) {
        break missingId;
      }

      id = R.id.tvKeluhan;
      CustomTextViewBold tvKeluhan = ViewBindings.findChildViewById(rootView, id);
      if (tvKeluhan == null) {
        break missingId;
      }

      id = R.id.tvMaag;
      CustomTextViewBold tvMaag = ViewBindings.findChildViewById(rootView, id);
      if (tvMaag == null) {
        break missingId;
      }

      id = R.id.tvMenstruasi;
      CustomTextViewBold tvMenstruasi = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruasi == null) {
        break missingId;
      }

      id = R.id.tvResepTdkTersedia;
      CustomTextViewRegular tvResepTdkTersedia = ViewBindings.findChildViewById(rootView, id);
      if (tvResepTdkTersedia == null) {
        break missingId;
      }

      id = R.id.tvStatusResep;
      CustomTextViewBold tvStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusResep == null) {
        break missingId;
      }

      id = R.id.tvTglKonsultasi;
      CustomTextViewBold tvTglKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTglKonsultasi == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have succeeded. rootView is cast to LinearLayout at this
      // point, after the children are checked.
      return new FragmentConsultationPhotoV2DetailBinding((LinearLayout) rootView, divBeliResep,
          divHeader, divMenstrualCycle, divPregnantStatus, divResep, divResepContainer,
          divStatusResep, ivBack, ivWajahDepan, ivWajahKanan, ivWajahKiri, ivWajahLain,
          tvAlergiObatKulit, tvAlergiObatOral, tvBack, tvCatatanDokter, tvFlek, tvHamil,
          tvJenisKulit, tvJerawat, tvKeluhan, tvMaag, tvMenstruasi, tvResepTdkTersedia,
          tvStatusResep, tvTglKonsultasi);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. Resources throws NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, lets callers use the result and its fields
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
