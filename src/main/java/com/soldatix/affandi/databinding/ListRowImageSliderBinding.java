/*
 * Binds a list_row_image_slider row, a CardView root holding three image views. inflate leaves the
 * row detached from parent unless attaching is requested, and then bind resolves imgNext, imgPrev
 * and ivPost by id in that order. bind returns an instance only if all three exist, so callers can
 * use every field without null checks.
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

public final class ListRowImageSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final ImageView ivPost;

  private ListRowImageSliderBinding(@NonNull CardView rootView, @NonNull ImageView imgNext,
      @NonNull ImageView imgPrev, @NonNull ImageView ivPost) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.ivPost = ivPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the CardView root rather than parent, and attaching
    // is done separately with addView.
    View root = inflater.inflate(R.layout.list_row_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowImageSliderBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. With imgPrev missing, for
    // example, ivPost is never looked up and the exception names imgPrev.
    missingId: {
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

      id = R.id.ivPost;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      // The root is cast to CardView here, and any other root type raises ClassCastException.
      return new ListRowImageSliderBinding((CardView) rootView, imgNext, imgPrev, ivPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
