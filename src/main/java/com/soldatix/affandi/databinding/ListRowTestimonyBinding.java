/*
 * Binds a testimony card: a CardView root containing a circular photo, next and previous arrow
 * images, a semi-bold name and regular text views for occupation, period start and end, and the
 * testimony text. The two inflate paths both finish in bind, which checks all eight children in a
 * fixed order. Either a fully populated binding is returned, or a NullPointerException reports the
 * first missing ID. Fields are final and set only in the private constructor, so a binding cannot
 * be built with a child left unset.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowTestimonyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * CircleImageView comes from an external image library, so the layout must declare that exact
   * view type for this field to bind without a cast failure.
   */
  @NonNull
  public final CircleImageView imgFoto;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final CustomTextViewSemiBold tvNama;

  @NonNull
  public final CustomTextViewRegular tvPekerjaan;

  @NonNull
  public final CustomTextViewRegular tvPeriodeEnd;

  @NonNull
  public final CustomTextViewRegular tvPeriodeStart;

  @NonNull
  public final CustomTextViewRegular tvTesti;

  private ListRowTestimonyBinding(@NonNull CardView rootView, @NonNull CircleImageView imgFoto,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev,
      @NonNull CustomTextViewSemiBold tvNama, @NonNull CustomTextViewRegular tvPekerjaan,
      @NonNull CustomTextViewRegular tvPeriodeEnd,
      @NonNull CustomTextViewRegular tvPeriodeStart, @NonNull CustomTextViewRegular tvTesti) {
    this.rootView = rootView;
    this.imgFoto = imgFoto;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.tvNama = tvNama;
    this.tvPekerjaan = tvPekerjaan;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvTesti = tvTesti;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTestimonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTestimonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_row_testimony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTestimonyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run photo, next arrow, previous arrow, name, occupation, period end, period start,
      // then text. With only tvNama and tvTesti absent, the error names tvNama because it is
      // checked earlier.
      id = R.id.imgFoto;
      CircleImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.tvNama;
      CustomTextViewSemiBold tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvPekerjaan;
      CustomTextViewRegular tvPekerjaan = ViewBindings.findChildViewById(rootView, id);
      if (tvPekerjaan == null) {
        break missingId;
      }

      id = R.id.tvPeriodeEnd;
      CustomTextViewRegular tvPeriodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodeStart;
      CustomTextViewRegular tvPeriodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeStart == null) {
        break missingId;
      }

      id = R.id.tvTesti;
      CustomTextViewRegular tvTesti = ViewBindings.findChildViewById(rootView, id);
      if (tvTesti == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null views. The root is cast to
      // CardView, so a layout with a different top element fails here.
      return new ListRowTestimonyBinding((CardView) rootView, imgFoto, imgNext, imgPrev, tvNama,
          tvPekerjaan, tvPeriodeEnd, tvPeriodeStart, tvTesti);
    }
    // The resource name comes from the root's resources, so the ID must belong to this app's
    // resource table for getResourceName to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
