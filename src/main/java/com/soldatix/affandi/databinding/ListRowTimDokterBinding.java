/*
 * Binds a doctor-team list row: a LinearLayout root with a circular image, a bold name and a
 * regular description. inflate builds the layout and calls bind. bind resolves the three children
 * by ID and throws naming the first one it cannot find.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowTimDokterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final CustomTextViewRegular tvDesc;

  @NonNull
  public final CustomTextViewBold tvNama;

  private ListRowTimDokterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivImage, @NonNull CustomTextViewRegular tvDesc,
      @NonNull CustomTextViewBold tvNama) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvNama = tvNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowTimDokterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowTimDokterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not add the view itself. addView below does so
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_tim_dokter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowTimDokterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout's IDs use underscores, while the fields use camel case: iv_image maps to
      // ivImage, and likewise for tv_desc and tv_nama.
      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomTextViewRegular tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_nama is checked last. A layout lacking both iv_image and tv_nama therefore reports
      // iv_image.
      id = R.id.tv_nama;
      CustomTextViewBold tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ListRowTimDokterBinding((LinearLayout) rootView, ivImage, tvDesc, tvNama);
    }
    // The message uses the underscored resource name, for example com.soldatix.affandi:id/tv_nama,
    // not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
