/*
 * Wraps one inflated list_row_dokter row, whose root is a CardView, and keeps direct references to
 * fourteen of its child views so callers avoid repeated lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and then delegates to bind, or they call bind
 * themselves on a view already inflated from that layout. bind looks up every required child by
 * resource id and calls the private constructor only once all of them are found, so every public
 * field is non-null for the life of the object.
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
import com.soldatix.affandi.component.ui.CustomTextViewItalic;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowDokterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CardView, and is exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout divDetail;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDokter;

  @NonNull
  public final CustomTextViewItalic note01;

  @NonNull
  public final CustomTextViewItalic note02;

  @NonNull
  public final CustomTextViewRegular tvJabatan;

  @NonNull
  public final CustomTextViewRegular tvJumat;

  @NonNull
  public final CustomTextViewRegular tvKamis;

  @NonNull
  public final CustomTextViewRegular tvMinggu;

  @NonNull
  public final CustomTextViewBold tvNama;

  @NonNull
  public final CustomTextViewRegular tvRabu;

  @NonNull
  public final CustomTextViewRegular tvSabtu;

  @NonNull
  public final CustomTextViewRegular tvSelasa;

  @NonNull
  public final CustomTextViewRegular tvSenin;

  /**
   * Only bind calls this, after each lookup has returned a non-null view, so no argument is
   * checked here.
   */
  private ListRowDokterBinding(@NonNull CardView rootView, @NonNull LinearLayout divDetail,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDokter,
      @NonNull CustomTextViewItalic note01, @NonNull CustomTextViewItalic note02,
      @NonNull CustomTextViewRegular tvJabatan, @NonNull CustomTextViewRegular tvJumat,
      @NonNull CustomTextViewRegular tvKamis, @NonNull CustomTextViewRegular tvMinggu,
      @NonNull CustomTextViewBold tvNama, @NonNull CustomTextViewRegular tvRabu,
      @NonNull CustomTextViewRegular tvSabtu, @NonNull CustomTextViewRegular tvSelasa,
      @NonNull CustomTextViewRegular tvSenin) {
    this.rootView = rootView;
    this.divDetail = divDetail;
    this.ivArrow = ivArrow;
    this.ivDokter = ivDokter;
    this.note01 = note01;
    this.note02 = note02;
    this.tvJabatan = tvJabatan;
    this.tvJumat = tvJumat;
    this.tvKamis = tvKamis;
    this.tvMinggu = tvMinggu;
    this.tvNama = tvNama;
    this.tvRabu = tvRabu;
    this.tvSabtu = tvSabtu;
    this.tvSelasa = tvSelasa;
    this.tvSenin = tvSenin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is neither attached to nor measured against
   * any container.
   */
  @NonNull
  public static ListRowDokterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowDokterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, and bind needs that root. parent is still passed so the root's layout
    // parameters are generated from it. Attaching happens separately through addView when it is
    // requested.
    View root = inflater.inflate(R.layout.list_row_dokter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a view already inflated from this layout. Each required child is looked up in turn,
   * and any null result leaves the labeled block at once and skips the remaining lookups.
   */
  @NonNull
  public static ListRowDokterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if both tvNama and tvSenin are absent, the check for tvNama runs first and
    // tvNama is the one reported.
    missingId: {
      id = R.id.divDetail;
      LinearLayout divDetail = ViewBindings.findChildViewById(rootView, id);
      if (divDetail == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDokter;
      ImageView ivDokter = ViewBindings.findChildViewById(rootView, id);
      if (ivDokter == null) {
        break missingId;
      }

      id = R.id.note01;
      CustomTextViewItalic note01 = ViewBindings.findChildViewById(rootView, id);
      if (note01 == null) {
        break missingId;
      }

      id = R.id.note02;
      CustomTextViewItalic note02 = ViewBindings.findChildViewById(rootView, id);
      if (note02 == null) {
        break missingId;
      }

      id = R.id.tvJabatan;
      CustomTextViewRegular tvJabatan = ViewBindings.findChildViewById(rootView, id);
      if (tvJabatan == null) {
        break missingId;
      }

      id = R.id.tvJumat;
      CustomTextViewRegular tvJumat = ViewBindings.findChildViewById(rootView, id);
      if (tvJumat == null) {
        break missingId;
      }

      id = R.id.tvKamis;
      CustomTextViewRegular tvKamis = ViewBindings.findChildViewById(rootView, id);
      if (tvKamis == null) {
        break missingId;
      }

      id = R.id.tvMinggu;
      CustomTextViewRegular tvMinggu = ViewBindings.findChildViewById(rootView, id);
      if (tvMinggu == null) {
        break missingId;
      }

      id = R.id.tvNama;
      CustomTextViewBold tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvRabu;
      CustomTextViewRegular tvRabu = ViewBindings.findChildViewById(rootView, id);
      if (tvRabu == null) {
        break missingId;
      }

      id = R.id.tvSabtu;
      CustomTextViewRegular tvSabtu = ViewBindings.findChildViewById(rootView, id);
      if (tvSabtu == null) {
        break missingId;
      }

      id = R.id.tvSelasa;
      CustomTextViewRegular tvSelasa = ViewBindings.findChildViewById(rootView, id);
      if (tvSelasa == null) {
        break missingId;
      }

      id = R.id.tvSenin;
      CustomTextViewRegular tvSenin = ViewBindings.findChildViewById(rootView, id);
      if (tvSenin == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a CardView
      // fails here with ClassCastException rather than with the missing-view error.
      return new ListRowDokterBinding((CardView) rootView, divDetail, ivArrow, ivDokter, note01,
          note02, tvJabatan, tvJumat, tvKamis, tvMinggu, tvNama, tvRabu, tvSabtu, tvSelasa,
          tvSenin);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
