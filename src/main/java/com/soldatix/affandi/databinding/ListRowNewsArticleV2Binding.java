/*
 * Binds the views of the list_row_news_article_v2 layout to typed fields, so callers use them
 * without their own findViewById calls. inflate builds the view tree and hands it to bind. bind
 * can also be called directly on a tree that is already inflated. bind looks up each required
 * child by id and either returns an instance or throws, so every public field of a returned
 * instance is non-null. The root view must be a CardView.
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
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

public final class ListRowNewsArticleV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout divReadMore;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final CustomTextViewBold tvJudul;

  @NonNull
  public final CustomTextViewSemiBold tvKategori;

  @NonNull
  public final CustomTextViewItalic tvReadMore;

  @NonNull
  public final CustomTextViewRegular tvTanggal;

  private ListRowNewsArticleV2Binding(@NonNull CardView rootView, @NonNull LinearLayout divReadMore,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull ImageView ivPost,
      @NonNull CustomTextViewBold tvJudul, @NonNull CustomTextViewSemiBold tvKategori,
      @NonNull CustomTextViewItalic tvReadMore, @NonNull CustomTextViewRegular tvTanggal) {
    this.rootView = rootView;
    this.divReadMore = divReadMore;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.ivPost = ivPost;
    this.tvJudul = tvJudul;
    this.tvKategori = tvKategori;
    this.tvReadMore = tvReadMore;
    this.tvTanggal = tvTanggal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowNewsArticleV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowNewsArticleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while always passing false lets it build layout params for
    // the parent's type without adding the view; the add below happens only on request. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_row_news_article_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowNewsArticleV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on a break id names the first missing view in
    // this fixed order. For example, a layout lacking tvJudul passes four lookups, breaks with id
    // equal to R.id.tvJudul, and the thrown message ends with that resource's name.
    missingId: {
      id = R.id.divReadMore;
      LinearLayout divReadMore = ViewBindings.findChildViewById(rootView, id);
      if (divReadMore == null) {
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

      id = R.id.ivPost;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.tvJudul;
      CustomTextViewBold tvJudul = ViewBindings.findChildViewById(rootView, id);
      if (tvJudul == null) {
        break missingId;
      }

      id = R.id.tvKategori;
      CustomTextViewSemiBold tvKategori = ViewBindings.findChildViewById(rootView, id);
      if (tvKategori == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      CustomTextViewItalic tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvTanggal;
      CustomTextViewRegular tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all eight
      // children were found.
      return new ListRowNewsArticleV2Binding((CardView) rootView, divReadMore, imgNext, imgPrev,
          ivPost, tvJudul, tvKategori, tvReadMore, tvTanggal);
    }
    // getResourceName gives the package:type/entry form of the id; it is used only to make the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
