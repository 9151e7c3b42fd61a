/*
 * Binds the eighteen required views of the activity_update_profile layout to public final fields.
 * These include two buttons, eight edit fields, two spinners and four text views. Callers use
 * either inflate overload or bind on an existing view. Every path ends in bind, which checks all
 * eighteen ids in field order before the private constructor runs. If any id has no view, bind
 * throws NullPointerException naming the first missing one, so no partly filled binding ever
 * exists. getRoot hands back the RelativeLayout root.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextBold;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * Not public; getRoot is the only accessor and narrows the ViewBinding contract's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJenkelLaki;

  @NonNull
  public final Button btnJenkelWant;

  @NonNull
  public final LinearLayout divBtnSimpan;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final CustomEditTextRegular etAlamat;

  @NonNull
  public final CustomEditTextRegular etEmail;

  @NonNull
  public final CustomEditTextRegular etKodePos;

  @NonNull
  public final CustomEditTextBold etNama;

  @NonNull
  public final CustomEditTextRegular etPassword;

  @NonNull
  public final CustomEditTextRegular etPasswordNew;

  @NonNull
  public final CustomEditTextRegular etPasswordNewConfirm;

  @NonNull
  public final CustomEditTextRegular etPonsel;

  @NonNull
  public final Spinner spnKota;

  @NonNull
  public final Spinner spnProvinsi;

  @NonNull
  public final CustomTextViewRegular tvShowPassword;

  @NonNull
  public final CustomTextViewRegular tvShowPasswordNew;

  @NonNull
  public final CustomTextViewRegular tvShowPasswordNewConfirm;

  @NonNull
  public final CustomTextViewRegular tvTanggalLahir;

  /**
   * Private; bind is the only caller, and it passes the root plus each view in the same order as
   * the fields.
   */
  private ActivityUpdateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnJenkelLaki, @NonNull Button btnJenkelWant,
      @NonNull LinearLayout divBtnSimpan, @NonNull FrameLayout divLoadingOverlay,
      @NonNull CustomEditTextRegular etAlamat, @NonNull CustomEditTextRegular etEmail,
      @NonNull CustomEditTextRegular etKodePos, @NonNull CustomEditTextBold etNama,
      @NonNull CustomEditTextRegular etPassword, @NonNull CustomEditTextRegular etPasswordNew,
      @NonNull CustomEditTextRegular etPasswordNewConfirm,
      @NonNull CustomEditTextRegular etPonsel, @NonNull Spinner spnKota,
      @NonNull Spinner spnProvinsi, @NonNull CustomTextViewRegular tvShowPassword,
      @NonNull CustomTextViewRegular tvShowPasswordNew,
      @NonNull CustomTextViewRegular tvShowPasswordNewConfirm,
      @NonNull CustomTextViewRegular tvTanggalLahir) {
    this.rootView = rootView;
    this.btnJenkelLaki = btnJenkelLaki;
    this.btnJenkelWant = btnJenkelWant;
    this.divBtnSimpan = divBtnSimpan;
    this.divLoadingOverlay = divLoadingOverlay;
    this.etAlamat = etAlamat;
    this.etEmail = etEmail;
    this.etKodePos = etKodePos;
    this.etNama = etNama;
    this.etPassword = etPassword;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewConfirm = etPasswordNewConfirm;
    this.etPonsel = etPonsel;
    this.spnKota = spnKota;
    this.spnProvinsi = spnProvinsi;
    this.tvShowPassword = tvShowPassword;
    this.tvShowPasswordNew = tvShowPasswordNew;
    this.tvShowPasswordNewConfirm = tvShowPasswordNewConfirm;
    this.tvTanggalLahir = tvTanggalLahir;
  }

  /**
   * Returns the same root that was passed to bind, so it can be attached or set as content after
   * inflate with attachToParent false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, giving a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params; attachToRoot stays false and the
    // explicit addView below does the attaching. attachToParent true requires a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With eighteen sequential checks, cost grows with the number of views. A missing
    // tvTanggalLahir is reported only after the seventeen earlier lookups succeed. If
    // btnJenkelWant and spnKota are both missing, only btnJenkelWant is named.
    missingId: {
      id = R.id.btnJenkelLaki;
      Button btnJenkelLaki = ViewBindings.findChildViewById(rootView, id);
      if (btnJenkelLaki == null) {
        break missingId;
      }

      id = R.id.btnJenkelWant;
      Button btnJenkelWant = ViewBindings.findChildViewById(rootView, id);
      if (btnJenkelWant == null) {
        break missingId;
      }

      id = R.id.divBtnSimpan;
      LinearLayout divBtnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSimpan == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.etAlamat;
      CustomEditTextRegular etAlamat = ViewBindings.findChildViewById(rootView, id);
      if (etAlamat == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditTextRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etKodePos;
      CustomEditTextRegular etKodePos = ViewBindings.findChildViewById(rootView, id);
      if (etKodePos == null) {
        break missingId;
      }

      id = R.id.etNama;
      // The only field typed CustomEditTextBold. Because the lookup is generic, an element of
      // another class at this id raises ClassCastException on assignment rather than taking the
      // null path.
      CustomEditTextBold etNama = ViewBindings.findChildViewById(rootView, id);
      if (etNama == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditTextRegular etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordNew;
      CustomEditTextRegular etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.etPasswordNewConfirm;
      CustomEditTextRegular etPasswordNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNewConfirm == null) {
        break missingId;
      }

      id = R.id.etPonsel;
      CustomEditTextRegular etPonsel = ViewBindings.findChildViewById(rootView, id);
      if (etPonsel == null) {
        break missingId;
      }

      id = R.id.spnKota;
      // Same rule for the spinners: the layout elements at these ids must be Spinner or a subclass
      // of it.
      Spinner spnKota = ViewBindings.findChildViewById(rootView, id);
      if (spnKota == null) {
        break missingId;
      }

      id = R.id.spnProvinsi;
      Spinner spnProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (spnProvinsi == null) {
        break missingId;
      }

      id = R.id.tvShowPassword;
      CustomTextViewRegular tvShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPassword == null) {
        break missingId;
      }

      id = R.id.tvShowPasswordNew;
      CustomTextViewRegular tvShowPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPasswordNew == null) {
        break missingId;
      }

      id = R.id.tvShowPasswordNewConfirm;
      CustomTextViewRegular tvShowPasswordNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPasswordNewConfirm == null) {
        break missingId;
      }

      id = R.id.tvTanggalLahir;
      CustomTextViewRegular tvTanggalLahir = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalLahir == null) {
        break missingId;
      }

      // Every argument has passed its null check by now. The cast requires the inflated root to be
      // a RelativeLayout, else ClassCastException.
      return new ActivityUpdateProfileBinding((RelativeLayout) rootView, btnJenkelLaki,
          btnJenkelWant, divBtnSimpan, divLoadingOverlay, etAlamat, etEmail, etKodePos, etNama,
          etPassword, etPasswordNew, etPasswordNewConfirm, etPonsel, spnKota, spnProvinsi,
          tvShowPassword, tvShowPasswordNew, tvShowPasswordNewConfirm, tvTanggalLahir);
    }
    // getResourceName yields the full package:type/entry name of the id left by the last
    // assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
